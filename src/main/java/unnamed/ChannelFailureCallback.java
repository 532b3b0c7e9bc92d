package unnamed;

/**
 * Posted by DelayedReport when a provider's settings could not be packed for sending (packing
 * failed, or the packed text is over the 5120 characters a send takes): the settings screen gets
 * the answer a failed send gets (ChannelCallback with false), the error message and the screen
 * shown again.
 */
public final class ChannelFailureCallback implements Runnable {
    public final SettingsScreen2 owner;

    public ChannelFailureCallback(SettingsScreen2 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        new ErrorFeedbackTask(false, this.owner).run();
    }
}
