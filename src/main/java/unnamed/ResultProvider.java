package unnamed;

/**
 * The ad SDK's result module (a stand-in: the SDK's service is not rebuilt): it gives the result
 * that completes a call and the handler of the results.
 */
public final class ResultProvider implements Provider2 {
    public final SuccessResult successResult;

    public ResultProvider(SuccessResult successResult) {
        this.successResult = successResult;
    }

    @Override
    public Object get() {
        return successResult;
    }

    public static ResultHandler getResultHandler() {
        return new ResultHandler();
    }
}
