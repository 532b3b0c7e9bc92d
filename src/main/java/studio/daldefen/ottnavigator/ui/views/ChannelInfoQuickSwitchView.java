/*
 * Overlay used during playback to step to the previous or next channel of a category and switch
 * playback to it. findAdjacentChannel first asks resolveCategory which category to use, from
 * preferences and the playback breadcrumb. It then builds or reuses a cached ChannelList snapshot
 * that drops parentally locked channels and indexes the rest, and picks the neighbour of
 * selectedChannel, or of the playing channel, wrapping at both ends of the visible list. A
 * PendingSwitch, a runnable that hideQuickSwitch removes from the activity's HUD handler, later
 * starts the chosen channel, clears the selection, expires the cached list and hides the overlay.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import appnovatica.stbp.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import np.NPFog;

import studio.daldefen.ottnavigator.PlayerActivity;

import unnamed.ActionDispatcher4;
import unnamed.Analytics;
import unnamed.AnalyticsTrackers;
import unnamed.ParentalLock;
import unnamed.ArchiveTriple;
import studio.daldefen.ottnavigator.ui.Bread;
import unnamed.Category;
import unnamed.Channel;
import unnamed.ChannelCategory;
import unnamed.ChannelListManager;
import unnamed.ChannelRepository;
import unnamed.CollectionsHelper;
import unnamed.DefaultSourceRegistry;
import unnamed.ExitHelper;
import unnamed.SynchronizedLazyImpl;
import unnamed.ListUtils;
import unnamed.MainThreadHandler;
import unnamed.Objects2;
import unnamed.KotlinPair;
import unnamed.PlaybackController;
import unnamed.Prefs;
import unnamed.CategoryLoadTask;
import unnamed.ResourceUtils;
import unnamed.ReversedList;
import unnamed.TaskUtils;
import unnamed.UpdateAction;
import unnamed.UsageEvent;

public final class ChannelInfoQuickSwitchView extends FrameLayout {
    /**
     * Initial value of lastPosition.
     */
    public static final int NO_POSITION = 0;

    /**
     * Source of the playing channel, the activity and the breadcrumb used by every lookup and
     * switch.
     */
    public PlaybackController playbackState;
    /**
     * Channel the user has stepped to; while it is null, lookups start from the playing channel,
     * and PendingSwitch.run clears it.
     */
    public Channel selectedChannel;
    /**
     * Non-null exactly while a switch is waiting; isSwitchPending only tests this field.
     */
    public PendingSwitch pendingSwitch;
    public long lastTimestamp;
    public int lastPosition = NO_POSITION;
    /**
     * Cached snapshot reused across steps; volatile so that replacements made on one thread are
     * visible to others.
     */
    public volatile ChannelList channelList;
    /**
     * Category whose background refresh was last scheduled; it stops a second refresh from being
     * queued for the same category.
     */
    public volatile Category cachedCategory;
    public final SynchronizedLazyImpl views;

    public ChannelInfoQuickSwitchView(Context context) {
        this(context, null);
    }

    public ChannelInfoQuickSwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChannelInfoQuickSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ActionDispatcher4 viewsInitializer = new ActionDispatcher4(3, this);
        views = new SynchronizedLazyImpl<>(viewsInitializer);
        View.inflate(context, R.layout.channel_info_quickswitch, this);

        // When the quickSwitchBackdrop preference is on, one inflated child gets a transparent
        // background.
        if (Prefs.quickSwitchBackdrop.get(true)) {
            findViewById(NPFog.d(2137089479)).setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Builds a snapshot stamped with the manager's current visibleVersion; channels keeps the full
     * input list, while visibleChannels omits locked channels.
     */
    public static ChannelList buildChannelList(Category category, List channels) {
        int changeVersion = Analytics.listManager.visibleVersion;

        ArrayList visibleChannels = new ArrayList<>();
        for (Object item : channels) {
            Channel channel = (Channel) item;
            if (!ParentalLock.isLocked(channel)) {
                visibleChannels.add(item);
            }
        }

        // Maps each visible channel to the position of its first occurrence
        HashMap channelIndex = new HashMap<>(visibleChannels.size() * 2);
        int size = visibleChannels.size();
        int channelPosition = 0;
        int listIndex = 0;
        // For example, a visible list [A, B, A] maps A to 0 and B to 1; the second A keeps 0, so a
        // duplicate always resolves to its first position.
        while (listIndex < size) {
            Object item = visibleChannels.get(listIndex);
            listIndex++;
            int nextPosition = channelPosition + 1;
            // The counter turns negative only after int overflow, and that case throws.
            if (channelPosition < 0) {
                CollectionsHelper.throwIndexOverflow();
                throw null;
            }
            Channel channel = (Channel) item;
            boolean alreadyMapped = channelIndex.containsKey(channel);
            if (!alreadyMapped) {
                channelIndex.put(channel, channelPosition);
            }
            channelPosition = nextPosition;
        }
        return new ChannelList(category, changeVersion, channels, visibleChannels, channelIndex);
    }

    /**
     * Marks a pending switch inactive, so a copy that is already running returns early, and
     * removes it from the HUD handler; the overlay is hidden only when instant is true.
     */
    public final void hideQuickSwitch(boolean instant) {
        ChannelInfoQuickSwitchView switchView = this;
        if (switchView.isSwitchPending()) {
            PendingSwitch pending = switchView.pendingSwitch;
            if (pending != null) {
                pending.active = false;
            }
            if (pending != null) {
                PlayerActivity playerActivity = switchView.playbackState.activity;
                MainThreadHandler hudHandler = (MainThreadHandler) playerActivity.hudHandler.getValue();
                hudHandler.removeCallbacks(pending);
            }
            switchView.pendingSwitch = null;
        }

        if (instant) {
            // delayMs is fixed at -1, so the hide always goes through post, never postDelayed.
            long delayMs = -1L;
            // HideRunnable checks through this weak reference that the view still exists and is
            // attached before hiding it.
            WeakReference weakRef = new WeakReference(switchView);
            HideRunnable hideRunnable = new HideRunnable(weakRef, switchView);
            Handler mainHandler = TaskUtils.mainHandler.getValue();
            long postDelay = delayMs;
            if (postDelay <= 0) {
                mainHandler.post(hideRunnable);
            } else {
                mainHandler.postDelayed(hideRunnable, postDelay);
            }
        }
    }

    /**
     * Picks the category, in order: the all-channels category when the cached allChannelsMode flag
     * or useCategoryFallback is on; otherwise the breadcrumb's source unless it is Recent;
     * otherwise favorites when the playing channel has the repository flag and minRank is at least
     * 0; otherwise the channel's own category, which may be null.
     */
    public final Category resolveCategory() {
        // allChannelsMode is read once and kept in ExitHelper.cachedFlag, so later preference
        // changes are ignored while the cache is set.
        Boolean quickSwitchDisabledFlag = ExitHelper.cachedFlag;
        boolean quickSwitchDisabled;
        if (quickSwitchDisabledFlag != null) {
            quickSwitchDisabled = quickSwitchDisabledFlag;
        } else {
            quickSwitchDisabled = Prefs.allChannelsMode.get(true);
            ExitHelper.cachedFlag = quickSwitchDisabled;
        }

        if (!quickSwitchDisabled) {
            boolean useFallback = Prefs.useCategoryFallback.get(true);
            if (!useFallback) {
                Bread breadCrumb = this.playbackState.breadcrumb;
                if (breadCrumb != null) {
                    Category breadCategory = breadCrumb.resolveSource();
                    Category filteredCategory = breadCategory;
                    if (filteredCategory != null) {
                        ChannelCategory channelCategory = filteredCategory.kind;
                        // Recent is never used as a category to step through; the search falls
                        // through to the playing channel.
                        if (channelCategory == ChannelCategory.Recent) {
                            filteredCategory = null;
                        }
                        Category validCategory = filteredCategory;
                        if (validCategory != null) {
                            return validCategory;
                        }
                    }
                }

                Channel currentChannel = this.playbackState.channel;
                boolean searchRecent = ChannelRepository.hasFlag(currentChannel);
                if (searchRecent) {
                    long minRank = Prefs.minRank.getLong(true);
                    // The long preference is narrowed to int before the sign test.
                    int rankThreshold = (int) minRank;
                    if (rankThreshold >= 0) {
                        return (Category) DefaultSourceRegistry.favorites.getValue();
                    }
                }
                return currentChannel.category;
            }
        }
        return (Category) DefaultSourceRegistry.all.getValue();
    }

    /**
     * Returns the target channel, its index in the visible list and that list; returns null when
     * no category resolves or fewer than two channels are visible.
     */
    public final ArchiveTriple<Channel, Integer, List<Channel>> findAdjacentChannel(boolean forward) {
        ChannelInfoQuickSwitchView infoQuickSwitchView = this;
        Category categoryVal = infoQuickSwitchView.resolveCategory();
        Category category = categoryVal;
        if (category == null) {
            return null;
        }

        ChannelListManager channelListManager = Analytics.listManager;
        int changeVersion = channelListManager.visibleVersion;
        ChannelList channelList = infoQuickSwitchView.channelList;

        ChannelList channelListSnapshot;
        // With no cache yet, the list is queried and built on this thread.
        if (channelList == null) {
            List channels = ChannelListManager.queryChannels(
                    channelListManager, category, false, false, false, false, 62);
            channelList = buildChannelList(category, channels);
            infoQuickSwitchView.channelList = channelList;
            channelListSnapshot = channelList;
        } else {
            // A cache built for a different category is discarded and replaced by a fresh query
            // below.
            if (channelList.category.equals(category)) {
                channelListSnapshot = channelList;
            } else {
                channelListSnapshot = null;
            }
            if (channelListSnapshot != null) {
                long now = System.currentTimeMillis();
                long retryDelayMs = TaskUtils.retryDelay;
                int cacheExpiryMillis = (int) ResourceUtils.multiply(5, 1000.0);
                long expiresAt = channelList.expiresAt;
                long expiryWithMargin = cacheExpiryMillis + expiresAt;

                // Refresh the cached list in the background once it is stale
                long nowWithRetry = now + retryDelayMs;
                // Both sides add retryDelay, so the list is stale when more than E =
                // cacheExpiryMillis has passed since the last lookup; for example, a lookup at t=0
                // followed by one at t=E+1 triggers a refresh.
                if (expiryWithMargin < nowWithRetry && !Objects2.equal(infoQuickSwitchView.cachedCategory, category)) {
                    infoQuickSwitchView.cachedCategory = category;
                    CategoryLoadTask refreshRunnable = new CategoryLoadTask(infoQuickSwitchView, 2, category);
                    TaskUtils.schedule2(refreshRunnable);
                }

                // Each lookup pushes the expiry forward, so steps taken close together keep
                // reusing the same snapshot.
                long expiryTime = System.currentTimeMillis() + TaskUtils.retryDelay;
                channelList.expiresAt = expiryTime;
                // categoryId holds the visibleVersion from build time; a changed version rebuilds
                // the visible list and index from the cached full list without a new query.
                if (channelList.categoryId == changeVersion) {
                    channelListSnapshot = channelList;
                } else {
                    List cachedChannels = channelList.channels;
                    ChannelList rebuilt = buildChannelList(category, cachedChannels);
                    infoQuickSwitchView.channelList = rebuilt;
                    channelListSnapshot = rebuilt;
                }
            } else {
                List freshChannels = ChannelListManager.queryChannels(
                        channelListManager, category, false, false, false, false, 62);
                ChannelList freshList = buildChannelList(category, freshChannels);
                infoQuickSwitchView.channelList = freshList;
                channelListSnapshot = freshList;
            }
        }

        int index;
        KotlinPair found = null;
        List channels = channelListSnapshot.channels;
        ChannelList snapshot = channelListSnapshot;
        ArrayList visible = snapshot.visibleChannels;

        // Stepping needs at least two visible channels; with fewer there is nothing to switch to.
        if (visible.size() < 2) {
            return null;
        }

        // A channel already selected by an earlier step takes priority over the playing one.
        Channel channelObj = infoQuickSwitchView.selectedChannel;
        if (channelObj == null) {
            channelObj = infoQuickSwitchView.playbackState.channel;
        }
        Channel channel = channelObj;
        HashMap idxMap = snapshot.channelIndex;
        Integer idxResult = (Integer) idxMap.get(channel);
        int currentIndex = idxResult != null ? (int) idxResult : -1;

        if (forward) {
            int nextIndex = currentIndex + 1;
            if (currentIndex != -1) {
                // For example, with 4 visible channels, stepping forward from index 3 wraps to 0.
                index = nextIndex < visible.size() ? nextIndex : 0;
            } else {
                // The channel has no visible index, so the playing channel is found in the full
                // list and the search continues from there.
                currentIndex = channels.indexOf(infoQuickSwitchView.playbackState.channel);
                if (currentIndex != -1) {
                    // Channels after the current one, then those before it
                    List afterCurrent = ListUtils.drop(channels, currentIndex + 1);
                    List startSlice = ListUtils.take(channels, currentIndex);
                    List reorderedChannels = ListUtils.plus(afterCurrent, startSlice);

                    // Picks the first visible channel after the current one in circular order; for
                    // example, with full list [A,B,C,D], B playing and C locked, the order [C,D,A]
                    // yields D.
                    for (Object item : reorderedChannels) {
                        Channel candidate = (Channel) item;
                        Integer mapped = (Integer) idxMap.get(candidate);
                        Integer candidateIndex = mapped != null ? mapped.intValue() : -1;
                        KotlinPair pair = new KotlinPair<>(candidate, candidateIndex);
                        if (candidateIndex.intValue() != -1) {
                            found = pair;
                            break;
                        }
                    }
                    if (found != null) {
                        index = ((Number) found.second).intValue();
                    } else {
                        // No visible channel was found, so the lookup falls back to the first
                        // visible index.
                        index = 0;
                    }
                } else {
                    index = 0;
                }
            }
        } else {
            int prevIndex = currentIndex - 1;
            if (currentIndex != -1) {
                if (prevIndex < 0) {
                    // For example, stepping back from index 0 wraps to the last visible index.
                    prevIndex = visible.size() - 1;
                }
                index = prevIndex;
            } else {
                currentIndex = channels.indexOf(infoQuickSwitchView.playbackState.channel);
                if (currentIndex != -1) {
                    List afterCurrent2 = ListUtils.drop(channels, currentIndex + 1);
                    List startSlice2 = ListUtils.take(channels, currentIndex);
                    List reorderedChannels2 = ListUtils.plus(afterCurrent2, startSlice2);

                    // Walk the reordered list from its end to find the nearest visible channel before the current one
                    ReversedList.ReverseIterator reverseIterator =
                            (ReversedList.ReverseIterator) new ReversedList<>(reorderedChannels2).iterator();
                    // Iterates the reversed list's underlying iterator directly; with order
                    // [C,D,A] from the example above, A is tried first as the nearest channel
                    // before B.
                    while (reverseIterator.delegate.hasPrevious()) {
                        Channel candidate = (Channel) reverseIterator.delegate.previous();
                        Integer mapped = (Integer) idxMap.get(candidate);
                        Integer candidateIndex = mapped != null ? mapped.intValue() : -1;
                        KotlinPair pair = new KotlinPair<>(candidate, candidateIndex);
                        if (candidateIndex.intValue() != -1) {
                            found = pair;
                            break;
                        }
                    }
                    if (found != null) {
                        index = ((Number) found.second).intValue();
                    } else {
                        index = 0;
                    }
                } else {
                    index = 0;
                }
            }
        }

        // index always comes from visible.size() arithmetic or from channelIndex values, so it is
        // within bounds of visible.
        Channel targetChannel = (Channel) visible.get(index);
        return new ArchiveTriple<>(targetChannel, index, visible);
    }

    public final boolean isSwitchPending() {
        ChannelInfoQuickSwitchView infoQuickSwitchView = this;
        PendingSwitch pending = infoQuickSwitchView.pendingSwitch;
        if (pending != null) {
            return true;
        }
        return false;
    }

    /**
     * Queues an UpdateAction carrying the reset flag through TaskUtils.schedule2 instead of
     * running it on the caller's thread.
     */
    public final void updateInBackground(boolean reset) {
        ChannelInfoQuickSwitchView infoQuickSwitchView = this;
        UpdateAction updateRunnable = new UpdateAction(infoQuickSwitchView, reset);
        TaskUtils.schedule2(updateRunnable);
    }

    /**
     * Snapshot of one category's channels; only expiresAt changes after construction, extended by
     * lookups and set to 0 by PendingSwitch.run.
     */
    public static final class ChannelList {
        public final Category category;
        /**
         * Holds the list manager's visibleVersion at build time, not an id of the category.
         */
        public final int categoryId;
        public final List<Channel> channels;
        public final ArrayList visibleChannels;
        public final HashMap channelIndex;
        public volatile long expiresAt;

        public ChannelList(Category categoryVal, int version, List channelsList, ArrayList visibleChannels, HashMap idxMap) {
            this.category = categoryVal;
            this.categoryId = version;
            this.channels = channelsList;
            this.visibleChannels = visibleChannels;
            this.channelIndex = idxMap;
            // Sets the initial expiry with the same now-plus-retryDelay formula used by later
            // lookups.
            long now = System.currentTimeMillis();
            long retryDelayMs = TaskUtils.retryDelay;
            long expiryTime = now + retryDelayMs;
            this.expiresAt = expiryTime;
        }
    }

    /**
     * Finds one slot's icon, title and subtitle views inside the given container.
     */
    public final class ChannelItemHolder {
        public final ViewGroup container;
        public final ChannelIconView icon;
        public final TextView titleView;
        public final TextView subtitleView;

        public ChannelItemHolder(ViewGroup container) {
            this.container = container;
            View iconView = container.findViewById(NPFog.d(2137089484));
            this.icon = (ChannelIconView) iconView;
            View titleField = container.findViewById(NPFog.d(2137089478));
            this.titleView = (TextView) titleField;
            View subtitleField = container.findViewById(NPFog.d(2137089072));
            this.subtitleView = (TextView) subtitleField;
            ((ChannelIconView) iconView).setBackground(null);
        }
    }

    /**
     * Deferred switch to channel; active lets hideQuickSwitch cancel it even after the handler has
     * dequeued it.
     */
    public final class PendingSwitch implements Runnable {
        public final Channel channel;
        public boolean active;

        public PendingSwitch(Channel target) {
            this.channel = target;
            this.active = true;
        }

        @Override
        public final void run() {
            String categoryKey;
            ChannelInfoQuickSwitchView infoQuickSwitchView = ChannelInfoQuickSwitchView.this;
            if (!active) {
                return;
            }

            Channel currentChannel = infoQuickSwitchView.playbackState.channel;
            String currentKey = currentChannel.channelKey;
            String targetKey = channel.channelKey;
            // When the target is already playing, the restart is skipped, but the state is still
            // cleared and the overlay still hidden.
            boolean sameChannel = Objects2.equal(currentKey, targetKey);
            if (!sameChannel) {
                AnalyticsTrackers.report(UsageEvent.of(4));
                PlayerActivity playerActivity = infoQuickSwitchView.playbackState.activity;

                // When resolveCategory returns null, the target's own category is used instead.
                Category resolvedCategory = infoQuickSwitchView.resolveCategory();
                Category categoryOrChannel = resolvedCategory;
                if (categoryOrChannel == null) {
                    categoryOrChannel = channel.category;
                }
                Category category = categoryOrChannel;
                // categoryKey is null only when both the resolved category and the channel's
                // category are null.
                if (category != null) {
                    categoryKey = category.key;
                } else {
                    Category channelCategory = channel.category;
                    if (channelCategory != null) {
                        categoryKey = channelCategory.key;
                    } else {
                        categoryKey = null;
                    }
                }
                String catKey = categoryKey;
                Channel targetChannel = channel;
                Bread breadCrumb = new Bread(catKey, targetChannel.channelKey);
                int position = 0;
                int categoryMode = 0;
                long startPos = 0;
                boolean autoPiP = false;
                int flags = 112;
                PlayerActivity.startPlaybackWithDefaults(playerActivity, position, null, targetChannel, breadCrumb, categoryMode, startPos, autoPiP, flags);
            }

            infoQuickSwitchView.pendingSwitch = null;
            infoQuickSwitchView.selectedChannel = null;
            ChannelList cachedList = infoQuickSwitchView.channelList;
            if (cachedList != null) {
                // A zero expiry makes the next lookup's staleness test pass, which schedules a
                // refresh unless cachedCategory already matches.
                cachedList.expiresAt = 0L;
            }

            PlayerActivity playerActivity2 = infoQuickSwitchView.playbackState.activity;
            // Goes through the activity's quickSwitchView and posts the hide rather than hiding
            // the view directly.
            playerActivity2.quickSwitchView.hideQuickSwitch(true);
        }
    }

    /**
     * Looks up the overlay's logo, icon, info panel, name and number views and its four item
     * slots; the lookups need the layout inflated in the constructor.
     */
    public final class QuickSwitchViews {
        public final ImageView logoView;
        public final ChannelIconView channelIcon;
        public final View infoPanel;
        public final TextView nameView;
        public final TextView numberView;
        public final ChannelItemHolder leftItem;
        public final ChannelItemHolder centerItem;
        public final ChannelItemHolder rightItem;
        public final ChannelItemHolder farItem;

        public QuickSwitchViews() {
            ChannelInfoQuickSwitchView infoQuickSwitchView = ChannelInfoQuickSwitchView.this;
            View logoChild = infoQuickSwitchView.findViewById(NPFog.d(2137091134));
            this.logoView = (ImageView) logoChild;
            View iconChild = infoQuickSwitchView.findViewById(NPFog.d(2137089473));
            this.channelIcon = (ChannelIconView) iconChild;
            View panelChild = infoQuickSwitchView.findViewById(NPFog.d(2137091748));
            this.infoPanel = panelChild;
            View nameChild = infoQuickSwitchView.findViewById(NPFog.d(2137089472));
            this.nameView = (TextView) nameChild;
            View numberChild = infoQuickSwitchView.findViewById(NPFog.d(2137089474));
            this.numberView = (TextView) numberChild;

            View leftContainer = infoQuickSwitchView.findViewById(NPFog.d(2137091162));
            // Each slot holder is an inner instance bound to this overlay.
            this.leftItem = infoQuickSwitchView.new ChannelItemHolder((ViewGroup) leftContainer);

            View centerContainer = infoQuickSwitchView.findViewById(NPFog.d(2137091163));
            this.centerItem = infoQuickSwitchView.new ChannelItemHolder((ViewGroup) centerContainer);

            View rightContainer = infoQuickSwitchView.findViewById(NPFog.d(2137091501));
            this.rightItem = infoQuickSwitchView.new ChannelItemHolder((ViewGroup) rightContainer);

            View farContainer = infoQuickSwitchView.findViewById(NPFog.d(2137091500));
            this.farItem = infoQuickSwitchView.new ChannelItemHolder((ViewGroup) farContainer);
        }
    }
}
