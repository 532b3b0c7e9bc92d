/*
 * Wraps a call for later: invoke asks the Xtream provider to load info for the captured VOD item
 * with the given mode and listener, then returns the Kotlin unit value.
 */
package unnamed;

public final class DelayedUpdateTask implements Action {
    public final XtreamProvider target;
    public final VodItem session;
    public final int mode;
    public final Action listener;

    public DelayedUpdateTask(XtreamProvider provider, VodItem item, int mode, Action listener) {
        this.target = provider;
        this.session = item;
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        this.target.loadVodInfo(this.session, this.mode, this.listener);
        return KotlinUnit.INSTANCE;
    }
}
