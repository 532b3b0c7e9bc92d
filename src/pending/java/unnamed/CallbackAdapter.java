package unnamed;

import org.json.JSONObject;

public final class CallbackAdapter implements JsonCallback {
    public final ResultCallback delegate;

    public CallbackAdapter(ResultCallback delegate) {
        this.delegate = delegate;
    }

    @Override public final void onError(String errorMessage) {
        CallbackException e = new CallbackException(errorMessage);
        delegate.onFailure(e);
    }

    @Override public final void onSuccess(JSONObject result) {
        delegate.onSuccess(result);
    }
}
