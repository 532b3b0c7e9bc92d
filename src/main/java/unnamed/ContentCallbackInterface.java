package unnamed;

/** Stand-in for the ad SDK's internals: FullScreenCallback under the name AppOpenAdStub reads it by. */
public interface ContentCallbackInterface extends FullScreenCallback {
}
