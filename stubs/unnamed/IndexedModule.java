package unnamed;

/**
 * A binding of the ad SDK's component graph (a stand-in for the SDK's generated factory): the
 * value that its module gives, asked once and kept; kind tells which binding of the module it is.
 */
public final class IndexedModule extends MemoProvider {

    public IndexedModule(int kind, Object module) {
        super(kind, module);
    }

    /** The ad view holder the binding gives (SessionFactory3, TrackerFactory): its value when it is one, else an empty one. */
    public AdVideoHolder getVideoHolder() {
        Object value = get();
        return value instanceof AdVideoHolder ? (AdVideoHolder) value : new AdVideoHolder();
    }
}
