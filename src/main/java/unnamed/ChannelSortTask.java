/*
 * Sorts a list of channels by display name and hands the sorted list to the UI thread. invoke gets
 * the channels from the source action and pairs each channel with a lowercase sort key. It sorts
 * the pairs with a NameComparator and then strips the keys off again. On success a
 * ReloadAndShowRunnable carrying the sorted list is posted to the shared main Handler. On any
 * failure a ReloadRunnable without a list is posted instead and the throwable is rethrown, so the
 * same listener, activity, dialog and title reach the UI in both cases.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Locale;

public final class ChannelSortTask implements Action {
    public final Action source;
    public final ResultHolder listener;
    public final Activity activity;
    public final ChannelManageDialog owner;
    public final String title;

    public ChannelSortTask(Action source,
                           ResultHolder listener,
                           Activity activity,
                           ChannelManageDialog owner,
                           String title) {
        this.source = source;
        this.listener = listener;
        this.activity = activity;
        this.owner = owner;
        this.title = title;
    }

    @Override public final Object invoke() {
        // Fixed at -1, so both posting branches below take the immediate post path and never
        // postDelayed.
        long delayMillis = -1L;
        ArrayList channels;
        try {
            Iterable channels1 = (Iterable) source.invoke();

            ArrayList pairs = new ArrayList(CollectionSizes.sizeOrDefault(channels1, 10));

            for (Object item: channels1) {
                Channel channel = (Channel) item;
                String key = channel.displayName();

                // Empty names are kept as they are. Others are lowercased with Locale.ROOT so the
                // order does not change with the device language; under a Turkish locale, for
                // example, 'I' would lowercase differently.
                if (key.length() != 0) {
                    key = key.toLowerCase(Locale.ROOT);
                }
                // The channel travels in the pair next to its key so it can be taken back out once
                // the pairs are sorted by key.
                pairs.add(new KotlinPair(channel, key));
            }
            Iterable pairs_ = (Iterable) ListUtils.sortedWith(pairs, new NameComparator<>());

            channels = new ArrayList(CollectionSizes.sizeOrDefault(pairs_, 10));

            for (Object item: pairs_) {
                KotlinPair pair = (KotlinPair) item;

                // Only the channel half of each pair is kept, in the sorted order.
                channels.add((Channel) pair.first);
            }
        } catch (Throwable ex) {
            ReloadRunnable reload = new ReloadRunnable(
                    listener,
                    activity,
                    owner,
                    title
            );
            // The UI is still told to reload before the original throwable reaches the caller.
            if (delayMillis <= 0L) {
                TaskUtils.mainHandler.getValue().post(reload);
            } else {
                TaskUtils.mainHandler.getValue().postDelayed(reload, delayMillis);
            }

            throw ex;
        }
        ReloadAndShowRunnable show = new ReloadAndShowRunnable(
                listener,
                channels,
                activity,
                owner,
                title
        );
        if (delayMillis <= 0L) {
            TaskUtils.mainHandler.getValue().post(show);
        } else {
            TaskUtils.mainHandler.getValue().postDelayed(show, delayMillis);
        }
        return UnitObject.instance;
    }
}
