package unnamed;

/**
 * Unwraps a String result for callback.
 */
public final class StringCallbackAdapter extends ResultCallback2 {
    final ResultCallback2 callback;
    final MachineManager manager;

    public StringCallbackAdapter(MachineManager machineManager, ResultCallback2 resultCallback2) {
        this.manager = machineManager;
        this.callback = resultCallback2;
    }

    public void onSuccess(Object obj) {
        this.callback.onSuccess((String) obj);
    }

    /**
     * Failures stop at ResultCallback2. The wrapped callback does not hear about them.
     */
    protected void onFailure(String str, Integer num) {
        super.onFailure(str, num);
    }
}
