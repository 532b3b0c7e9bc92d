package unnamed;

/**
 * A type of the ad SDK's component graph (a stand-in for the SDK's obfuscated interface of that
 * name): a provider of one binding (the generated factories implement it); L gives the value.
 */
public interface sv9 extends wv9 {
    Object L();
}
