package unnamed;

/** Stand-in for the ad SDK's internals: the settings of an ad's web page; mode says how the page is shown (3 once an overlay closes it). */
public final class PageSettings {
    public int mode;

    public synchronized void setMode(int mode) {
        this.mode = mode;
    }
}
