package unnamed;

import android.app.Activity;

/**
 * The built-in categories of the channel list, each made once on first use: all channels,
 * favourites, recently watched, recently added and the providers category.
 */
public final class DefaultSourceRegistry {
    public static final SynchronizedLazyImpl all = new SynchronizedLazyImpl(new SwitchingSupplier(2));
    public static final SynchronizedLazyImpl favorites = new SynchronizedLazyImpl(new ActionRunner2(1));
    public static final SynchronizedLazyImpl recent = new SynchronizedLazyImpl(new TaskSupplier(2));
    public static final SynchronizedLazyImpl latest = new SynchronizedLazyImpl(new LazyValueSupplier2(2));
    public static final SynchronizedLazyImpl provider = new SynchronizedLazyImpl(new DefaultValueSupplier(3));

    private DefaultSourceRegistry() {
    }

    /**
     * Whether a category needs the parental code first, as GuideDialog picks its group: an adult
     * category while the parental lock is locked (DialogHelper's RESTRICTED kind, the same test
     * that DispatchTask makes before it opens an adult category's menu). Bits 8 and 16 of mask
     * leave out onUnlocked and onOpen (GuideDialog leaves out both, so it only asks). Given,
     * onUnlocked runs once the code is entered, and onOpen runs at once when no code is needed.
     */
    public static boolean requiresUnlock(Activity activity, Category category, Action onUnlocked, Action onOpen, int mask) {
        if ((mask & 8) != 0) {
            onUnlocked = null;
        }
        if ((mask & 16) != 0) {
            onOpen = null;
        }
        boolean locked = category != null && category.kind == ChannelCategory.Adult && DialogHelper.isEnabled(DialogHelper.RESTRICTED);
        if (locked) {
            if (onUnlocked != null) {
                DialogHelper.run(DialogHelper.RESTRICTED, onUnlocked, activity);
            }
        } else if (onOpen != null) {
            onOpen.invoke();
        }
        return locked;
    }
}
