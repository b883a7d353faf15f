package unnamed;

import org.json.JSONObject;

/**
 * Expects a JSONObject result and passes callback its string form.
 */
public final class JsonCallbackAdapterAlt extends ResultCallback2 {
    final ResultCallback2 callback;
    final MachineManager manager;

    public JsonCallbackAdapterAlt(MachineManager machineManager, ResultCallback2 resultCallback2) {
        this.manager = machineManager;
        this.callback = resultCallback2;
    }

    public void onSuccess(Object obj) {
        this.callback.onSuccess(((JSONObject) obj).toString());
    }

    /**
     * After ResultCallback2 handles a failure, the same message and code go to callback.
     */
    protected void onFailure(String str, Integer num) {
        super.onFailure(str, num);
        this.callback.onFailure(str, num);
    }
}
