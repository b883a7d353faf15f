package unnamed;

/**
 * Unwraps a String result for callback.
 */
public class StringCallbackAdapter extends RequestCallback {
    final RequestCallback callback;
    final MachineManager manager;

    public StringCallbackAdapter(MachineManager machineManager, RequestCallback callback) {
        this.manager = machineManager;
        this.callback = callback;
    }

    public void onSuccess(Object result) {
        this.callback.onSuccess((String) result);
    }

    /**
     * Failures stop at RequestCallback. The wrapped callback does not hear about them.
     */
    protected void onFailure(String message, Integer code) {
        super.onFailure(message, code);
    }
}
