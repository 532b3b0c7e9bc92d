package unnamed;

/** Stand-in for the ad SDK's internals: the size of an interstitial's close button and the padding around it, in dp. */
public class AdSpec {
    public int buttonSize;
    public int paddingLeft;
    public int paddingRight;
    public int paddingBottom;
}
