package unnamed;

/**
 * The rules that channel grouping (ActionRunner2 kind 5) matches names by: the quality suffixes
 * ("hd", "fhd", "4k", ...) that it strips from a tag after the configured ones, the list that
 * ValueProvider2 kind 14 makes.
 */
public final class ChannelNameRules {
    public static final SynchronizedLazyImpl defaultSuffixes = new SynchronizedLazyImpl<>(new ValueProvider2(14));
}
