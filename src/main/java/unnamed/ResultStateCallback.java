package unnamed;

/**
 * Stand-in for the ad SDK's listener on the result of its error holder (ExtractorHolder's
 * no-argument form, whose state is a counter starting at 0); the SDK is not served and its error
 * reporting is not rebuilt. It is told when the result finishes, with a value or a failure, and
 * keeps nothing: nothing in the app reads what the SDK would record.
 */
public final class ResultStateCallback implements FutureCallback {
    public final ExtractorHolder holder;

    public ResultStateCallback(ExtractorHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResult(Object value) {
    }

    @Override
    public void fail(Throwable error) {
    }
}
