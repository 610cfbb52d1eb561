// Stand-in for App Inventor's Button: a labelled button that raises Click.
package com.google.appinventor.components.runtime;

public class Button {
    final android.widget.Button view;

    public Button(Form form) {
        view = new android.widget.Button(form);
        view.setOnClickListener(v -> form.dispatchEvent(this, "Click"));
        form.layout.addView(view);
    }

    public void Text(String text) {
        view.setText(text);
    }
}
