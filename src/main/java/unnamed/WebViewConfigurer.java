package unnamed;

/** Stand-in for the ad SDK's internals: told when the ad's web view records its impression (the web view host is given). */
public interface WebViewConfigurer {
    void recordImpression(Object webViewHost);
}
