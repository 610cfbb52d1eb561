// Stand-in for the list-view extension that the app used: rows of (image, title, subtitle), each
// shown with its title, subtitle and a button labelled ButtonText that raises ButtonClick(index).
package com.google.appinventor.components.runtime;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class ListView {
    final Form form;
    LinearLayout list;
    String buttonText = "";

    public ListView(Form form) {
        this.form = form;
    }

    /** Puts a fresh empty list into the arrangement, in place of the one made before. */
    public void CreateListView(VerticalArrangement arrangement) {
        if (list != null) {
            ((ViewGroup) list.getParent()).removeView(list);
        }
        list = new LinearLayout(form);
        list.setOrientation(LinearLayout.VERTICAL);
        arrangement.layout.addView(list);
    }

    public void AddItems(List<?> items) {
        for (Object item : items) {
            int index = list.getChildCount() + 1;
            LinearLayout row = new LinearLayout(form);
            row.setOrientation(LinearLayout.VERTICAL);
            for (int part = 1; part <= 2; part++) {
                TextView text = new TextView(form);
                text.setText(String.valueOf(((List<?>) item).get(part)));
                row.addView(text);
            }
            android.widget.Button button = new android.widget.Button(form);
            button.setText(buttonText);
            button.setOnClickListener(v -> form.dispatchEvent(this, "ButtonClick", index));
            row.addView(button);
            list.addView(row);
        }
    }

    /** Labels the buttons of the rows shown and of the rows to come. */
    public void ButtonText(String text) {
        buttonText = text;
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            ((TextView) ((ViewGroup) list.getChildAt(i)).getChildAt(2)).setText(text);
        }
    }
}
