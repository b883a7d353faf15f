package unnamed;

/**
 * A StringCallbackAdapter that also passes failures on.
 */
public final class ForwardingStringCallbackAdapter extends StringCallbackAdapter {

    public ForwardingStringCallbackAdapter(MachineManager machineManager, RequestCallback callback) {
        super(machineManager, callback);
    }

    /**
     * After RequestCallback handles a failure, the same message and code go to callback.
     */
    protected void onFailure(String message, Integer code) {
        super.onFailure(message, code);
        this.callback.onFailure(message, code);
    }
}
