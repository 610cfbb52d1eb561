// Stand-in for App Inventor's ActivityStarter: starts an activity with an Action and a DataUri.
package com.google.appinventor.components.runtime;

import android.content.Intent;
import android.net.Uri;

public class ActivityStarter {
    final Form form;
    String action = "";
    String dataUri = "";

    public ActivityStarter(Form form) {
        this.form = form;
    }

    public void Action(String action) {
        this.action = action;
    }

    public void DataUri(String dataUri) {
        this.dataUri = dataUri;
    }

    public void StartActivity() {
        form.startActivity(new Intent(action, Uri.parse(dataUri)));
    }
}
