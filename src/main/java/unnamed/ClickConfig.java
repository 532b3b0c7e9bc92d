package unnamed;

/** Stand-in for the ad SDK's internals: the asset names whose views count as clickable; none here. */
public final class ClickConfig {
    public static final RegularArrayList clickableAssets = RegularArrayList.EMPTY2;

    private ClickConfig() {
    }
}
