package unnamed;


/** The tracking data that an ad web view carries (WebViewHost.setTrackingInfo). */
public class TrackingInfo {
}
