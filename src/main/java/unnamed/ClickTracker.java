package unnamed;


/** Tracks the clicks on an ad web view (WebViewHost.getClickTracker). */
public class ClickTracker {
}
