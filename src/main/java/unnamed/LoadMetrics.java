package unnamed;


/** The load timings of an ad web view (WebViewHost.getLoadMetrics). */
public class LoadMetrics {
}
