/*
 * Records a named game event by logging it. When a tracking URL is built in, it also fires one
 * HTTP request for the event.
 */
package com.quavalin.cs;

import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Tracks game events: each is logged, and sent to BuildConfig.TRACK_URL with TRACK_PFID when that
 * URL is set.
 */
public class Reporter {
    private static final String TAG = "Reporter";

    public static void track(final String event) {
        Log.i(TAG, "track " + event);
        if (BuildConfig.TRACK_URL.isEmpty()) {
            return;
        }
        // Sent off the main thread; a failure is logged and dropped.
        new Thread(() -> {
            try {
                // Both values are URL-encoded, so pfid "p 1" and event "SDK_LOGIN_END" append
                // ?pfid=p+1&event=SDK_LOGIN_END to TRACK_URL.
                URL url = new URL(BuildConfig.TRACK_URL + "?pfid=" + URLEncoder.encode(BuildConfig.TRACK_PFID, "UTF-8")
                        + "&event=" + URLEncoder.encode(event, "UTF-8"));
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                // getResponseCode sends the request and waits for the answer; the body is never
                // read.
                Log.i(TAG, "track " + event + " sent: " + connection.getResponseCode());
                connection.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }
}
