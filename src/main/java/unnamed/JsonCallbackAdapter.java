/*
 * Adapts a JSON request to a string callback. A success must be a JSONObject and is passed on as
 * its toString text. A failure goes first to RequestCallback and then to the wrapped callback.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonCallbackAdapter extends RequestCallback {
    final RequestCallback callback;
    final MachineManager manager;

    public JsonCallbackAdapter(MachineManager machineManager, RequestCallback callback) {
        this.manager = machineManager;
        this.callback = callback;
    }

    public void onSuccess(Object result) {
        this.callback.onSuccess(((JSONObject) result).toString());
    }

    protected void onFailure(String message, Integer code) {
        super.onFailure(message, code);
        this.callback.onFailure(message, code);
    }
}
