package unnamed;

/** Stand-in for the ad SDK's internals: the ad overlay that an offline ad's notification (OfflineUtilsParams) was opened from. */
public class AdOverlay {
}
