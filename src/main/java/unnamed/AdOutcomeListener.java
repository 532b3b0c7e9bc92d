package unnamed;

/** A full-screen ad's outcome, as MultiDelegate receives it: ready, finished, failed (the response) or rewarded. */
public interface AdOutcomeListener {
    void onReady();

    void onFinish();

    void onEvent(ResponseInfoParcel info);

    void onRequest(RewardItem reward, String message, String extra);
}
