package unnamed;

public interface BillingResultListener {
    /**
     * Called with a billing result and an accompanying EmojiInputHelper.
     */
    void onBillingResult(com.android.billingclient.api.BillingResult billingResult, EmojiInputHelper emojiInputHelper);
}
