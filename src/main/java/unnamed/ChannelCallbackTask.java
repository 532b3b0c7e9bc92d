package unnamed;

import android.os.Bundle;

/**
 * Passes a message that the browser posted on the session's channel on to its callback. Built for
 * a channel (DispatchTask 4), it is the retry of a guide item that had no programmes yet: the item
 * is made again and handed to the callback.
 */
public final class ChannelCallbackTask implements Runnable, Action {
    public final CustomTabsCallbackImpl host;
    public final String message;
    public final Bundle extras;

    public ChannelCallbackTask(CustomTabsCallbackImpl host, String message, Bundle extras) {
        this.host = host;
        this.message = message;
        this.extras = extras;
    }

    public Channel channel;
    public ConditionalTask condition;
    public ChannelCallback callback;
    public long delayMillis;

    public ChannelCallbackTask(Channel channel, ConditionalTask condition, ChannelCallback callback, long delayMillis) {
        this(null, null, null);
        this.channel = channel;
        this.condition = condition;
        this.callback = callback;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void run() {
        if (this.channel != null) {
            this.callback.invoke(ChannelListManager.createGuideItem(Analytics.channelManager, this.channel, false, this.delayMillis, 2));
            return;
        }
        this.host.provider.onPostMessage(this.message, this.extras);
    }

    @Override
    public final Object invoke() {
        run();
        return UnitObject.instance;
    }
}
