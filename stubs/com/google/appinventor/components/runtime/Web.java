// Stand-in for App Inventor's Web: an HTTP GET of Url that raises GotText. When the system property
// sheets.host is set, it takes the place of https://docs.google.com in the Url (see sheets.SheetServer).
package com.google.appinventor.components.runtime;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class Web {
    final Form form;
    String url = "";

    public Web(Form form) {
        this.form = form;
    }

    public void Url(String url) {
        this.url = url;
    }

    public void Get() throws Exception {
        String host = System.getProperty("sheets.host");
        String target = host == null ? url : url.replaceFirst("^https://docs\\.google\\.com", host);
        HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
        int responseCode = connection.getResponseCode();
        InputStream body = responseCode < 400 ? connection.getInputStream() : connection.getErrorStream();
        String responseContent = body == null ? "" : new String(body.readAllBytes(), StandardCharsets.UTF_8);
        form.dispatchEvent(this, "GotText", url, responseCode, connection.getContentType(), responseContent);
    }
}
