package unnamed;

/**
 * Asks the home rows to be built again once new guide data is in (EpgLoader starts one after a
 * load that brought records): start(now) queues HomeCategoryCache's rebuild, at once when now
 * is true. source is who asked; EpgLoader names none.
 */
public final class ReloadTrigger {
    public final Object source;

    public ReloadTrigger(Object source) {
        this.source = source;
    }

    public void start(boolean now) {
        HomeCategoryCache.requestRefresh(now, false);
    }
}
