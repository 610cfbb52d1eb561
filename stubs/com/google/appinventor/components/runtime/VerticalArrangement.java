// Stand-in for App Inventor's VerticalArrangement: a column that can be shown or hidden.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.widget.LinearLayout;

public class VerticalArrangement {
    final LinearLayout layout;

    public VerticalArrangement(Form form) {
        layout = new LinearLayout(form);
        layout.setOrientation(LinearLayout.VERTICAL);
        form.layout.addView(layout);
    }

    public void Visible(boolean visible) {
        layout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
