package unnamed;


/** The state of an ad web view's page, current or pending (WebViewHost.getPageState); the ad SDK stand-in keeps none. */
public class PageState {
}
