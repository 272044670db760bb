/*
 * Stand-in for the Fast Android Networking library, which no registry here serves: only what
 * SplashFirst calls. A GET runs for real with HttpURLConnection off the main thread, and its
 * result reaches the listener on the main thread.
 */
package com.androidnetworking;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class AndroidNetworking {

    public static Request get(String url) {
        return new Request(url);
    }

    /** A GET request; build() hands it back ready to run. */
    public static class Request {
        private final String url;

        Request(String url) {
            this.url = url;
        }

        public Request build() {
            return this;
        }

        /**
         * Answers onResponse with the body as a JSON object; a failed connection, a status outside
         * 2xx or a body that is no JSON object answers onError with the cause.
         */
        public void getAsJSONObject(JSONObjectRequestListener listener) {
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    try {
                        int status = connection.getResponseCode();
                        if (status / 100 != 2) {
                            throw new IOException("HTTP status " + status + " from " + url);
                        }
                        try (InputStream in = connection.getInputStream()) {
                            JSONObject response = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                            main.post(() -> listener.onResponse(response));
                        }
                    } finally {
                        connection.disconnect();
                    }
                } catch (IOException | JSONException e) {
                    main.post(() -> listener.onError(new ANError(e)));
                }
            }).start();
        }
    }
}
