package unnamed;

import org.json.JSONObject;

/**
 * Used by fetchToken. It expects a JSONObject and hands on its text form.
 */
final class JsonCallbackAdapter extends ResultCallback2 {
    final ResultCallback2 callback;
    final MachineManager manager;

    JsonCallbackAdapter(MachineManager machineManager, ResultCallback2 resultCallback2) {
        this.manager = machineManager;
        this.callback = resultCallback2;
    }

    public void onSuccess(Object obj) {
        this.callback.onSuccess(((JSONObject) obj).toString());
    }

    /**
     * The base handling runs first, then the same arguments go to callback.
     */
    protected void onFailure(String str, Integer num) {
        super.onFailure(str, num);
        this.callback.onFailure(str, num);
    }
}
