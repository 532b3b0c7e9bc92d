/*
 * Shows channels in a RecyclerView, each with the program on air now, and keeps a list of recent
 * entries in settings. load reports the "just started" title with an empty list at once, then
 * schedules further work; JustStartedNotifier later reports the same title with the items found
 * and the first one selected. At bind time each row reads statusByItem for its channel's program,
 * shows it only if it runs at the adjusted current time, and otherwise falls back to a guide item.
 * ProgramOrderComparator orders channels by their program keys, with the original index breaking
 * ties.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import appnovatica.stbp.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import np.NPFog;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.ui.views.ChannelIconView;
import studio.daldefen.ottnavigator.ui.views.LiveProgressView;

public final class LiveChannelAdapter extends BaseItemBinder<RecyclerView.ViewHolder, Object> {
    public final Activity activity;
    /**
     * Read on every bind; it starts as the shared EmptyAttributes map, so rows bound before a
     * status map is set use guide items.
     */
    public volatile Map<Channel, ? extends ListItem> statusByItem;

    public LiveChannelAdapter(Activity activity) {
        // Without an explicit action, a DefaultAction with code 6 is passed to the base class.
        this(activity, new DefaultAction(6));
    }

    public LiveChannelAdapter(Activity activity, Action<UnitObject> action) {
        super(action, false);
        this.activity = activity;
        this.statusByItem = EmptyAttributes.INSTANCE;
    }

    /**
     * Blank strings are ignored, and so is a value already in the stored list; the check and the
     * stored text use str as given, not trimmed.
     */
    public static void addRecent(String str) {
        if (AppUtils.trimToNull(str) != null) {
            List listLoadRecentList = loadRecentList();
            if (ListUtils.contains((Iterable) listLoadRecentList, str)) {
                return;
            }
            // The new value goes last, so the stored text keeps oldest first; for example, stored
            // "a|b" plus "c" becomes "a|b|c".
            SettingsDefaults2.recentEntries.set(ListUtils.joinToString(ListUtils.plus((Collection) listLoadRecentList, str), "|", null, null, null, 62));
        }
    }

    /**
     * Returns EmptyList when nothing is stored, otherwise the trimmed, non-blank entries in stored
     * order.
     */
    public static List loadRecentList() {
        String strC = SettingsDefaults2.recentEntries.get();
        if (strC == null) {
            return EmptyList.INSTANCE;
        }
        // Stored entries are "|"-separated; each one is normalized and rejected ones are dropped
        ArrayList<String> list = new ArrayList<>();
        for (String part : (Iterable<String>) StringUtils.split(strC, new String[]{"|"}, 0, 6)) {
            String trimmed = AppUtils.trimToNull(part);
            if (trimmed != null) {
                list.add(trimmed);
            }
        }
        return list;
    }

    @Override
    public final void load() {
        // The listener gets the title with an empty list and no selection right away, before any
        // results exist.
        this.onSelect.invoke(BaseApplication.context.getString(R.string.streams_just_started), EmptyList.INSTANCE, null);
        final ResultHolder resultHolder = new ResultHolder(this.activity);
        // The rest of the load runs later through TaskUtils.schedule2, with a ResultHolder made
        // for this activity.
        TaskUtils.schedule2(new DeferredTask(this, 4, resultHolder));
    }

    @Override
    public final void reset() {
        // Calls onDismiss first and then onStart.
        this.onDismiss.invoke();
        this.onStart.invoke();
    }

    @Override
    public final void bindItem(final Object obj) {
        // Opens the channel menu for the item in this activity, with a JsonFieldParser2 built from
        // the item and this adapter.
        ChannelMenu.showChannelMenuWithDefaults$default((Channel) obj, this.activity, null, null, new JsonFieldParser2(obj, 1, this), 12);
    }

    @Override
    public final ItemBinder<RecyclerView.ViewHolder, Object> createAdapter() {
        // Rows use the d_list_item_ch_w_show layout, and their holders come from a
        // ViewHolderFactory with code 8.
        final ViewHolderFactory viewHolderFactory = new ViewHolderFactory(8);
        return (ItemBinder<RecyclerView.ViewHolder, Object>) (ItemBinder) new LayoutAdapter(R.layout.d_list_item_ch_w_show, viewHolderFactory) {

            @Override
            public final void bind(RecyclerView.ViewHolder holder, Object item) {
                ChannelViewHolder channelViewHolder = (ChannelViewHolder) holder;
                Channel channel = (Channel) item;
                // In touch mode the row view is tagged with its item, and a layout listener on the
                // icon gets the same holder and item.
                if (channelViewHolder.icon.isInTouchMode()) {
                    channelViewHolder.itemView.setTag(item);
                }
                channelViewHolder.icon.loadChannelLogo(channel);
                if (channelViewHolder.icon.isInTouchMode()) {
                    channelViewHolder.icon.addOnLayoutChangeListener(new ItemTagListener(channelViewHolder, item));
                }
                ListItem listItem = LiveChannelAdapter.this.statusByItem.get(item);
                if (listItem != null) {
                    long start = listItem.program.startTime;
                    long end = listItem.program.endTime;
                    // The current time is shifted by TaskUtils.retryDelay. A program counts as
                    // running when start <= now < end; for start 1000 and end 2000, now 2000
                    // rejects it because the end is exclusive.
                    long jCurrentTimeMillis = System.currentTimeMillis() + TaskUtils.retryDelay;
                    if (start > jCurrentTimeMillis || jCurrentTimeMillis >= end) {
                        listItem = null;
                    }
                }
                // Without a currently running entry, fall back to the guide item of the channel
                if (listItem == null) {
                    // Used both when the channel has no status and when its status program is not
                    // on air at the shifted time.
                    listItem = ChannelListManager.createGuideItem(Analytics.channelManager, channel, false, 0L, 6);
                }
                channelViewHolder.title.setText(listItem.getTitle());
                TextView textView = channelViewHolder.subtitle;
                Category category = channel.category;
                // Two lines: the category label, then the display name; with no category the first
                // line reads "null", because string concatenation prints a null label that way.
                textView.setText((category != null ? category.label : null) + "\n" + channel.displayName());
                LiveProgressView.refreshProgress(channelViewHolder.progress, listItem);
                // Click and long-click handlers are set again on each bind, so a recycled holder
                // acts on the item it now shows.
                channelViewHolder.itemView.setOnClickListener(new DispatchClickListener(LiveChannelAdapter.this, 0, item));
                channelViewHolder.itemView.setOnLongClickListener(new LiveChannelLongClick(LiveChannelAdapter.this, item));
            }
        };
    }

    public static final class ChannelViewHolder extends RecyclerView.ViewHolder {
        public final ChannelIconView icon;
        public final TextView title;
        public final TextView subtitle;
        public final LiveProgressView progress;
        /**
         * Told the channel once the icon has been laid out in touch mode while the row still shows
         * it (ItemTagListener); by default it loads the logo again now that the icon has its size.
         */
        public SelectListener listener = new SelectListener() {
            @Override
            public void onSelect(Channel channel) {
                icon.loadChannelLogo(channel);
            }
        };

        public interface SelectListener {
            void onSelect(Channel channel);
        }

        public ChannelViewHolder(View view) {
            super(view);
            this.icon = (ChannelIconView) view.findViewById(NPFog.d(2137090175));
            this.title = (TextView) view.findViewById(NPFog.d(2137090166));
            this.subtitle = (TextView) view.findViewById(NPFog.d(2137089476));
            this.progress = (LiveProgressView) view.findViewById(NPFog.d(2137091589));
        }
    }

    // Orders by descending primary key, then descending secondary key, then ascending index
    public static final class ProgramOrderComparator implements Comparator {
        public final HashMap<Channel, ListItem> statuses;
        public final HashMap<Channel, Integer> indexes;

        public ProgramOrderComparator(HashMap<Channel, ListItem> hashMap, HashMap<Channel, Integer> hashMap2) {
            this.statuses = hashMap;
            this.indexes = hashMap2;
        }

        /**
         * When either channel has no status, the pair compares as equal. Example: primary keys 5
         * and 3 give -1, so a goes first; with equal primary and secondary keys, indexes 2 and 7
         * give -1.
         */
        @Override
        public final int compare(Object o, Object o1) {
            Channel a = (Channel) o;
            Channel b = (Channel) o1;
            ListItem listItem = this.statuses.get(a);
            if (listItem != null) {
                ListItem listItem2 = this.statuses.get(b);
                if (listItem2 != null) {
                    if (listItem.primaryKey() > listItem2.primaryKey()) {
                        return -1;
                    }
                    if (listItem.primaryKey() >= listItem2.primaryKey()) {
                        if (listItem.secondaryKey() > listItem2.secondaryKey()) {
                            return -1;
                        }
                        if (listItem.secondaryKey() >= listItem2.secondaryKey()) {
                            Integer num = this.indexes.get(a);
                            // A channel missing from indexes counts as index -1, so it sorts ahead
                            // of indexed channels that otherwise tie.
                            int iIntValue = num != null ? num.intValue() : -1;
                            Integer num2 = this.indexes.get(b);
                            int iIntValue2 = num2 != null ? num2.intValue() : -1;
                            if (iIntValue < iIntValue2) {
                                return -1;
                            }
                            if (iIntValue2 < iIntValue) {
                                return 1;
                            }
                            return 0;
                        }
                        return 1;
                    }
                    return 1;
                }
            }
            // Reached when a or b has no status.
            return 0;
        }
    }

    /**
     * Delivers the final results to the adapter's onSelect callback: the title, the item list, and
     * its first item (or null for an empty list) as the selection.
     */
    public static final class JustStartedNotifier implements Runnable {
        public final LiveChannelAdapter adapter;
        public final List items;

        public JustStartedNotifier(LiveChannelAdapter adapter, List items) {
            this.adapter = adapter;
            this.items = items;
        }

        @Override
        public final void run() {
            try {
                // Exceptions thrown by the callback are logged through TaskUtils.logError rather
                // than passed on to whatever runs this task.
                this.adapter.onSelect.invoke(BaseApplication.context.getString(R.string.streams_just_started), this.items, ListUtils.firstOrNull(this.items));
            } catch (Exception e) {
                TaskUtils.logError(e, null);
            }
        }
    }
}
