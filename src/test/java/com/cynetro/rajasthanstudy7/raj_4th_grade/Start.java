package com.cynetro.rajasthanstudy7.raj_4th_grade;

import static org.robolectric.Shadows.shadowOf;

import com.google.appinventor.components.runtime.Form;
import com.sun.net.httpserver.HttpServer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import sheets.SheetServer;

/**
 * The README's start command: serves a sheets folder (stubs/sheets, or -Dsheets=DIR) with
 * SheetServer, launches the manifest's launcher activity (or -Dscreen=NAME with -Dstart=JSON)
 * under Robolectric, and prints the screen's visible texts, buttons in brackets, and any toast.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /** Serves folder and points the app's sheet URLs at it. */
    static HttpServer serve(String folder) throws IOException {
        HttpServer server = SheetServer.start(new File(folder), 0);
        System.setProperty("sheets.host", "http://127.0.0.1:" + server.getAddress().getPort());
        return server;
    }

    /** The launcher activity's intent, or the named screen's, with the start value as JSON. */
    static Intent screen(String name, String startValue) {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = name == null
            ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
            : new Intent().setClassName(context, context.getPackageName() + "." + name);
        return startValue == null ? intent : intent.putExtra(Form.START_VALUE, startValue);
    }

    static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The intent that the screen started last. */
    static Intent started(Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    static List<String> texts(Activity screen) {
        List<TextView> views = new ArrayList<>();
        shown(screen.findViewById(android.R.id.content), views);
        List<String> texts = new ArrayList<>();
        for (TextView view : views) {
            texts.add(view instanceof Button ? "[" + view.getText() + "]" : view.getText().toString());
        }
        return texts;
    }

    /** Clicks the nth (from 1) button shown with this text. */
    static void click(Activity screen, String text, int nth) {
        List<TextView> views = new ArrayList<>();
        shown(screen.findViewById(android.R.id.content), views);
        views.removeIf(view -> !(view instanceof Button && view.getText().toString().equals(text)));
        views.get(nth - 1).performClick();
    }

    static void shown(View view, List<TextView> views) {
        if (view instanceof TextView && view.isShown()) {
            views.add((TextView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shown(((ViewGroup) view).getChildAt(i), views);
        }
    }

    @Test
    public void start() throws Exception {
        HttpServer server = serve(System.getProperty("sheets", "stubs/sheets"));
        try {
            Activity screen = launch(screen(System.getProperty("screen"), System.getProperty("start")));
            System.out.println("== " + screen.getLocalClassName() + ": " + screen.getTitle());
            texts(screen).forEach(System.out::println);
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
        } finally {
            server.stop(0);
        }
    }
}
