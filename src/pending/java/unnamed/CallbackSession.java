/*
 * Session bound to a service key; its onFinish callback does nothing.
 */
package unnamed;

public final class CallbackSession extends BaseSession implements SessionListener {
    public CallbackSession(ElementContext.Key2 serviceKey) {
        super(serviceKey);
    }

    @Override
    public final void onFinish() {
    }
}
