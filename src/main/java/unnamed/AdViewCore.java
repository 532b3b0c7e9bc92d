package unnamed;

/** The core of an ad view: the ad service's handle on its ad (none while no ad is shown). */
public final class AdViewCore {
    public RemoteAdHandle adHandle;
}
