/*
 * Looks up a channel by number through the overlay's provider and, when one is found, derives its
 * genre category text. It then posts a ShowChannelTask carrying the request id, overlay, number,
 * channel and category to TaskUtils.mainHandler and returns the unit value.
 */
package unnamed;

import android.os.Handler;

public final class CacheLoadAction implements Action {
    public final int channelNumber;
    public final ChannelNumberOverlay overlay;
    public final int requestId;

    @Override // unnamed.Action
    public final Object invoke() {
        ChannelNumberOverlay b = this.overlay;
        // A null result means no channel matched this number, and the category then stays null.
        Channel findByNumber = ChannelRepository.findByNumber(this.channelNumber, true, b.provider);
        String category = findByNumber != null
                ? ChannelListManager.createGuideItem(Analytics.channelList, findByNumber, false, 0L, 6).formatGenreCategory()
                : null;
        // This always evaluates to -1, so the check below always takes the immediate post branch.
        long delay = Integer.valueOf(-1).longValue();
        ShowChannelTask task = new ShowChannelTask(this.requestId, b, this.channelNumber, findByNumber, category);
        if (delay <= 0L) {
            TaskUtils.mainHandler.getValue().post(task);
        } else {
            TaskUtils.mainHandler.getValue().postDelayed(task, delay);
        }
        return UnitObject.instance;
    }

    public CacheLoadAction(int i, ChannelNumberOverlay channelNumberOverlay, int i2) {
        this.channelNumber = i;
        this.overlay = channelNumberOverlay;
        this.requestId = i2;
    }
}
