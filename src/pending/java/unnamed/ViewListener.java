package unnamed;

/** The full-screen ad view's lifecycle and outcome events, as MultiDelegate receives them. */
public interface ViewListener {
    void onCreate();

    void onStart();

    void onResume();

    void onStop();

    void onDestroy();

    void onBack();

    void onClose();

    void onSettled();

    void onProgress(int progress);

    void onReady();

    void onFinish();

    void onEvent(ResponseInfoParcel info);

    void onRequest(RewardItem reward, String message, String extra);
}
