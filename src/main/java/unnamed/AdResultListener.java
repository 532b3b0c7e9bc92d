package unnamed;

/** Stand-in for the ad SDK's internals: told the response an RTB ad load ended with. */
public interface AdResultListener {
    void onAdResult(ResponseInfoParcel response);
}
