package unnamed;

/** The ad flags' registry under the name some callers give it (AdsConstants.INSTANCE.flags is FlagRegistry's flags). */
public final class AdsConstants {
    public static final FlagRegistry INSTANCE = FlagRegistry.INSTANCE;
}
