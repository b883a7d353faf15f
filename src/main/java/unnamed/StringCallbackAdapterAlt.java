package unnamed;

/**
 * Casts the result to String and hands it to callback.
 */
public final class StringCallbackAdapterAlt extends ResultCallback2 {
    final ResultCallback2 callback;
    final MachineManager manager;

    public StringCallbackAdapterAlt(MachineManager machineManager, ResultCallback2 resultCallback2) {
        this.manager = machineManager;
        this.callback = resultCallback2;
    }

    public void onSuccess(Object obj) {
        this.callback.onSuccess((String) obj);
    }

    /**
     * After ResultCallback2 handles a failure, the same message and code go to callback.
     */
    protected void onFailure(String str, Integer num) {
        super.onFailure(str, num);
        this.callback.onFailure(str, num);
    }
}
