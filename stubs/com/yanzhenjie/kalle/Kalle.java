// Stand-in for the Kalle HTTP client (not served by Maven Central): a real GET over HttpURLConnection
// on a background thread, with the callbacks delivered on the main looper.
package com.yanzhenjie.kalle;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.kalle.simple.Callback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Kalle {

    public static Request get(String url) {
        return new Request(url);
    }

    public static class Request {
        private final String url;

        Request(String url) {
            this.url = url;
        }

        /**
         * This returns nothing, so a request here cannot be cancelled and onCancel never runs;
         * Kalle's perform returns a Canceller for that.
         */
        public void perform(final Callback<String, String> callback) {
            final Handler main = new Handler(Looper.getMainLooper());
            main.post(callback::onStart);
            new Thread(() -> {
                Runnable result;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    int code = connection.getResponseCode();
                    boolean succeed = code >= 200 && code < 300;
                    String body = read(succeed ? connection.getInputStream() : connection.getErrorStream());
                    connection.disconnect();
                    SimpleResponse<String, String> response = new SimpleResponse<>(code, succeed ? body : null, succeed ? null : body);
                    result = () -> callback.onResponse(response);
                } catch (Exception e) {
                    result = () -> callback.onException(e);
                }
                main.post(result);
                main.post(callback::onEnd);
            }).start();
        }
    }

    static String read(InputStream in) throws java.io.IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
