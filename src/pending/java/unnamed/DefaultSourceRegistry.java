package unnamed;

/**
 * The built-in categories of the channel list, each made once on first use: all channels,
 * favourites, recently watched, recently added and the providers category.
 */
public final class DefaultSourceRegistry {
    public static final LazyValue2 all = new LazyValue2(new SwitchingSupplier(2));
    public static final LazyValue2 favorites = new LazyValue2(new ActionRunner2(1));
    public static final LazyValue2 recent = new LazyValue2(new TaskSupplier(2));
    public static final LazyValue2 latest = new LazyValue2(new LazyValueSupplier2(2));
    public static final LazyValue2 provider = new LazyValue2(new DefaultValueSupplier(3));

    private DefaultSourceRegistry() {
    }
}
