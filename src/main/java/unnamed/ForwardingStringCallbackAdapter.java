package unnamed;

/**
 * Casts the result to String and hands it to callback.
 */
public final class ForwardingStringCallbackAdapter extends RequestCallback {
    final RequestCallback callback;
    final MachineManager manager;

    public ForwardingStringCallbackAdapter(MachineManager machineManager, RequestCallback callback) {
        this.manager = machineManager;
        this.callback = callback;
    }

    public void onSuccess(Object result) {
        this.callback.onSuccess((String) result);
    }

    /**
     * After RequestCallback handles a failure, the same message and code go to callback.
     */
    protected void onFailure(String message, Integer code) {
        super.onFailure(message, code);
        this.callback.onFailure(message, code);
    }
}
