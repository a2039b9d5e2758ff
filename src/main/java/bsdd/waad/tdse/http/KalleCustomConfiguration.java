/*
 * Issues an HTTP GET through the Kalle library and turns its callback into a two-method interface
 * that deals only in strings. A successful response body goes to onSuccess; a failure body, or the
 * text of an exception, goes to onFailed. The start, end and cancel hooks do nothing.
 */
package bsdd.waad.tdse.http;

import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.Callback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

/**
 * 自定义网络请求配置.
 */
public class KalleCustomConfiguration {

    /**
     * A null callback is allowed: every hook checks it first, so results are then simply dropped.
     */
    public static void getKalle(String url, final ObjectCallback callback) {
        Kalle.get(url)
                .perform(new Callback<String, String>() {
                    @Override public void onStart() {
                    }

                    /**
                     * Response callback.
                     *
                     * @param response the parsed response data.
                     */
                    @Override public void onResponse(SimpleResponse<String, String> response) {
                        // Both type parameters are String, so succeed() and failed() hand over the
                        // body text with no further parsing.
                        if (response.isSucceed()) {
                            String succeed = response.succeed();
                            if (callback != null) {
                                callback.onSuccess(succeed);
                            }
                        } else {
                            String failed = response.failed();
                            if (callback != null) {
                                callback.onFailed(failed);
                            }
                        }
                    }

                    /**
                     * Reports the exception to the callback.
                     *
                     * @param e this exception.
                     */
                    @Override public void onException(Exception e) {
                        // Only the exception's toString() is passed on, so its stack trace is lost
                        // to the caller.
                        if (callback != null) {
                            callback.onFailed(e.toString());
                        }
                    }

                    @Override
                    public void onEnd() {
                    }

                    // Cancellation itself produces no call to the callback here.
                    @Override public void onCancel() {
                    }
    });
    }

    /**
     * onSuccess receives the succeeded body as a String; onFailed receives the failed body or
     * exception text.
     */
    public interface ObjectCallback {

        void onSuccess(String value);

        void onFailed(String error);
    }
}
