// Stand-in for App Inventor's Form: a screen, an Activity whose components the compiled blocks define.
package com.google.appinventor.components.runtime;

import com.google.youngandroid.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONTokener;

public abstract class Form extends Activity {
    /** The intent extra that carries the start value, as JSON. */
    public static final String START_VALUE = "APP_INVENTOR_START";
    /** The form whose blocks run now. */
    public static Form activeForm;
    /** Components, by name, and global variables, by g$name. */
    public final Map<String, Object> environment = new HashMap<>();
    public Object startValue = "";
    LinearLayout layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activeForm = this;
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        setContentView(layout);
        try {
            String json = getIntent().getStringExtra(START_VALUE);
            if (json != null) {
                startValue = fromJson(new JSONTokener(json).nextValue());
            }
            $define();
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
        dispatchEvent(this, "Initialize");
    }

    static Object fromJson(Object value) throws Exception {
        if (!(value instanceof JSONArray)) {
            return value;
        }
        ArrayList<Object> list = new ArrayList<>();
        for (int i = 0; i < ((JSONArray) value).length(); i++) {
            list.add(fromJson(((JSONArray) value).get(i)));
        }
        return list;
    }

    /** Adds the components and global variables to the environment. */
    public abstract void $define() throws Throwable;

    public void Title(String title) {
        setTitle(title);
    }

    /** Runs the handler named component$event, if the blocks have one; a runtime error is shown as a toast. */
    public void dispatchEvent(Object component, String event, Object... args) {
        activeForm = this;
        for (Map.Entry<String, Object> entry : new ArrayList<>(environment.entrySet())) {
            if (entry.getValue() != component) {
                continue;
            }
            for (Method handler : getClass().getMethods()) {
                if (handler.getName().equals(entry.getKey() + "$" + event)) {
                    try {
                        handler.invoke(this, args);
                    } catch (InvocationTargetException e) {
                        if (!(e.getCause() instanceof runtime.YailRuntimeError)) {
                            throw new RuntimeException(e.getCause());
                        }
                        Toast.makeText(this, e.getCause().getMessage(), Toast.LENGTH_LONG).show();
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }
}
