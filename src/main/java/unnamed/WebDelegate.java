package unnamed;


/** The delegate that an ad web view reports page events to (WebViewHost.setDelegate). */
public interface WebDelegate {
}
