package unnamed;

/** Events of the ad's page that MultiDelegate hands on: the page loaded, a message from it, a refresh. */
public interface PageListener {
    void onPageLoaded();

    void onMessage(String action, String message);

    void onRefresh();
}
