/*
 * Bundles the callback, request code, result listener, selection source, renderer reference and
 * dialog handed to one request. It also keeps a bit set of ad slots that can be switched on or off
 * from any thread.
 */
package unnamed;

public final class AdConfig {
    public final ChoiceCallbacks.ItemCallback callback;
    public final androidx.appcompat.app.AlertDialog activityHost;
    public final ResultListener listener;
    public final SelectionProvider.Source provider;
    public final PlayerFactory.RendererRef dialogSink;
    public final int requestCode;

    public AdConfig(ChoiceCallbacks.ItemCallback callback, int requestCode, ResultListener resultListener, SelectionProvider.Source provider, PlayerFactory.RendererRef dialogSink, androidx.appcompat.app.AlertDialog activityHost) {
        this.callback = callback;
        this.requestCode = requestCode;
        this.listener = resultListener;
        this.provider = provider;
        this.dialogSink = dialogSink;
        this.activityHost = activityHost;
    }

    /** The ad slots that a configuration switches on or off (MainActivity reads them on resume). */
    public static final int appOpenSlot = 0;
    public static final int interstitialSlot = 1;
    /** The switch shared by all the full-screen slots. */
    public static final int sharedSlot = 2;
    /**
     * Bit n is set while slot n is on, and volatile lets isEnabled read it without the lock. For
     * example, slots 0 and 2 on gives 5, and isEnabled(1) tests 5 & 2 == 0, which is false.
     */
    private volatile int enabledSlots;

    public final boolean isEnabled(int slot) {
        return (this.enabledSlots & (1 << slot)) != 0;
    }

    /**
     * Synchronized so two concurrent updates cannot lose each other's bit. Slot must be 0 to 31,
     * because Java masks int shift counts and slot 32 would land on bit 0.
     */
    public final synchronized void setEnabled(int slot, boolean on) {
        this.enabledSlots = on ? (this.enabledSlots | (1 << slot)) : (this.enabledSlots & ~(1 << slot));
    }
}
