package unnamed;

/**
 * A type of the ad SDK's component graph (a stand-in for the SDK's obfuscated interface of that
 * name): a provider of one binding that the web view suppliers are handed; L gives the value.
 */
public interface rv9 extends wv9 {
    Object L();
}
