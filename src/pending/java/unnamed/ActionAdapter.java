package unnamed;

public final class ActionAdapter implements ResponseListener {
    public final MediaSourceRegistry dispatcher;
    public final Object target;

    public ActionAdapter(MediaSourceRegistry act, Object obj) {
        dispatcher = act;
        target = obj;
    }

    @Override
    public void onResponse(final ManagedComponent component, final Timeline value) {
        // Forwards each response unchanged, with the captured target as the first argument.
        dispatcher.dispatch(target, component, value);
    }
}
