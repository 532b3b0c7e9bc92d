package unnamed;

/* Stand-in for the ad SDK's internals (ActionCallback's remote and web-view branches); no ad is ever really loaded. */
/** A web-view host: o() gives its client, whose h is the page listener; loadUrl loads nothing here. */
public class AdWebView {
    public static class Client {
        public PageLoadListener h;
    }

    public final Client client = new Client();

    public Client o() {
        return client;
    }

    public void loadUrl(String url) {
    }
}
