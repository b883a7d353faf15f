package unnamed;

import android.util.Log;

/**
 * The answer to a request or a listener. A result arrives through onSuccess. A failure enters
 * through onError(tag, message, code), reaches onFailure(message, code), which adapters override,
 * and then onError(message, code), which screens override.
 */
public abstract class RequestCallback<T> {

    public abstract void onSuccess(T result);

    public void onError(String tag, String message, Integer code) {
        Log.w(tag, "Error " + code + ": " + message);
        onFailure(message, code);
    }

    protected void onFailure(String message, Integer code) {
        onError(message, code);
    }

    protected void onError(String message, Integer code) {
    }
}
