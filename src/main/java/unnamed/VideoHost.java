package unnamed;


/** The video player that an ad web view hands its video to (WebViewHost.setVideoHost). */
public interface VideoHost {
}
