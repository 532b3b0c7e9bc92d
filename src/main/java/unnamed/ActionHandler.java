package unnamed;

/**
 * A provider's row in the load dialog: besides the load item's state, when its saved copy was
 * made (the address it was loaded from is LoadItem.sourceTitle).
 */
public final class ActionHandler extends LoadItem {
    public volatile String savedCopyInfo;

    public ActionHandler(String name, LoadGroup group, int defaultsMask) {
        super(name, group, defaultsMask);
    }
}
