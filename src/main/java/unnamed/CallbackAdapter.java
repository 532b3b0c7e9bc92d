package unnamed;

import org.json.JSONObject;

public final class CallbackAdapter implements JsonCallback {
    public final ResultCallback delegate;
    /** Kind 8 (FocusRunnable's portal request) hands the answer to target, a one-argument function. */
    public final int kind;
    public final Object target;

    public CallbackAdapter(ResultCallback delegate) {
        this.delegate = delegate;
        this.kind = 0;
        this.target = null;
    }

    public CallbackAdapter(int kind, Object target) {
        this.delegate = null;
        this.kind = kind;
        this.target = target;
    }

    /** The answer: to the delegate as its success, or (kind 8) to the target function. */
    @Override
    public final void onResult(JSONObject result) {
        if (this.delegate != null) {
            onSuccess(result);
        } else {
            ((UnaryFunction) this.target).invoke(result);
        }
    }

    @Override
    public final void onError(String errorMessage) {
        CallbackException e = new CallbackException(errorMessage);
        if (this.delegate != null) delegate.onFailure(e);
    }

    public final void onSuccess(JSONObject result) {
        delegate.onSuccess(result);
    }
}
