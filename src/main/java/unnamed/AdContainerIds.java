package unnamed;

/** A stand-in for the ad SDK's internals: no ad is ever loaded, so no media container asset id is known: the list is empty. */
public final class AdContainerIds {
    public static final RegularArrayList IDS = ImmutableList.fromArray(0, new Object[0]);

    private AdContainerIds() {
    }
}
