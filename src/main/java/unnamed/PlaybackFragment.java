package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import appnovatica.stbp.R;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainController;

/**
 * The radio page of the main screen: the sections (all, favourites, recent) in rowList, the
 * stations of the chosen section in channelList, the now-playing card and one row of controls.
 * MainActivity hands it the media, channel and digit keys while state is 7 (resumed).
 */
public final class PlaybackFragment extends BaseFragment {

    /** The controls; ActionClickListener acts on their ordinals. */
    public enum ControlId { PREVIOUS, PLAY, NEXT, MANAGE, SLEEP, HISTORY, OPEN }

    /** What the station list shows. */
    public enum Section { ALL, FAVORITES, RECENT }

    /** The section shown and the station selected in it. */
    public static final class NavState {
        public Section section = Section.ALL;
        public String selectedKey;
    }

    /** A section's row in rowList. */
    public static final class RowHolder {
        public final Section section;
        public final String title;

        public RowHolder(Section section, String title) {
            this.section = section;
            this.title = title;
        }
    }

    /** The holder of one station's (or section's) row: a text line. */
    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public ItemHolder(View view) {
            super(view);
            TextView text = view instanceof TextView ? (TextView) view : (TextView) view.findViewById(android.R.id.text1);
            if (text == null && view instanceof ViewGroup) {
                text = new TextView(view.getContext());
                text.setId(android.R.id.text1);
                text.setPadding(UiUtils.dpToPx(12), UiUtils.dpToPx(8), UiUtils.dpToPx(12), UiUtils.dpToPx(8));
                ((ViewGroup) view).addView(text);
            }
            this.title = text;
            view.setFocusable(true);
        }
    }

    /** Media and channel keys; while a switch is pending they go on to the key checks. */
    public static final Set<Integer> CONSUMED_KEYS = new HashSet<>(Arrays.asList(
            KeyEvent.KEYCODE_CHANNEL_UP, KeyEvent.KEYCODE_CHANNEL_DOWN,
            KeyEvent.KEYCODE_MEDIA_NEXT, KeyEvent.KEYCODE_MEDIA_PREVIOUS,
            KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_4,
            KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_6, KeyEvent.KEYCODE_7, KeyEvent.KEYCODE_8, KeyEvent.KEYCODE_9));
    /** The keys that MainActivity acts on when they go down; their other actions are swallowed. */
    public static final Set<Integer> PASS_KEYS;

    static {
        Set<Integer> keys = new HashSet<>(CONSUMED_KEYS);
        keys.addAll(Arrays.asList(KeyEvent.KEYCODE_MEDIA_PLAY, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
                KeyEvent.KEYCODE_HEADSETHOOK, KeyEvent.KEYCODE_MEDIA_STOP, KeyEvent.KEYCODE_MEDIA_PAUSE));
        PASS_KEYS = Collections.unmodifiableSet(keys);
    }

    /** The sleep timer's presets in minutes: the first six of the player's sleep timer choices. */
    public static final int[] SLEEP_MINUTES = {10, 15, 20, 30, 45, 60};

    /** Ordinal maps of the enums that the page's callers switch on (ordinal to 1-based case). */
    public static final int[] focusOrder = ordinalMap(ControlId.values().length);
    public static final int[] ids = ordinalMap(Section.values().length);
    public static final int[] sectionSwitchMap = ordinalMap(Section.values().length);
    public static final int[] layoutIds = ordinalMap(Section.values().length);
    public static final int[] INTRO_SKIP_ACTION_ICON_RES = ordinalMap(ControlId.values().length);

    private static int[] ordinalMap(int size) {
        int[] map = new int[size];
        for (int i = 0; i < size; i++) {
            map[i] = i + 1;
        }
        return map;
    }

    /** How long a stepped station waits before it plays, so that quick steps skip stations. */
    private static final long SWITCH_DELAY = 700L;

    /** 1 created, 3 view created, 5 started, 7 resumed (as MainController). */
    public int state;
    /** Elapsed-realtime of the last key or touch that MainActivity saw. */
    public long lastInputTime;
    /** The key of the station that a key step chose and that plays when the delay ends, or null. */
    public String pendingKey;
    /** Digits typed so far (at most four). */
    public String numberBuffer = "";
    /** Counts the list loads; a hide task that finds another id is stale. */
    public long requestId;
    /** The station filter that the search field holds. */
    public String searchText = "";
    public Boolean controlsLocked = Boolean.FALSE;
    public final NavState navState = new NavState();
    public final Map<ControlId, View> controlViews = new EnumMap<>(ControlId.class);
    public MainController host;

    public FrameLayout container;
    public TextView labelView;
    public TextView emptyView;
    public DpadListController<Channel> channelList;
    public DpadListController<RowHolder> rowList;
    public NowPlayingCard card;

    /** What the last load gave: the stations, the stations by key and their category names. */
    public List<Channel> pendingList;
    public HashMap pendingMap;
    public HashMap pendingSecondMap;
    public List<Channel> stations = new ArrayList<>();
    public Map<String, String> subtitles = new HashMap<>();
    public Map<String, Channel> stationsByKey = new HashMap<>();
    /** The station that plays now, or null. */
    public Channel channel;
    /** The stations that the current section shows. */
    public List<Channel> currentState = new ArrayList<>();
    private final Handler handler = new Handler(android.os.Looper.getMainLooper());

    @Override
    public String getScreenName() {
        return "radio";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        state = MainController.STATE_CREATED;
        Fragment parent = getParentFragment();
        host = parent instanceof MainController ? (MainController) parent : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        container = new FrameLayout(context);
        LinearLayout columns = new LinearLayout(context);
        columns.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout left = new LinearLayout(context);
        left.setOrientation(LinearLayout.VERTICAL);
        RecyclerView rows = new RecyclerView(context);
        rows.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        left.addView(rows, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        emptyView = new TextView(context);
        emptyView.setText(R.string.radio_stations);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setVisibility(View.GONE);
        left.addView(emptyView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        left.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        columns.addView(left, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));

        LinearLayout right = new LinearLayout(context);
        right.setOrientation(LinearLayout.VERTICAL);
        FragmentActivity activity = getActivity();
        card = new NowPlayingCard(activity, new LambdaTask(16, this));
        right.addView(card.root, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout controls = new LinearLayout(context);
        controls.setGravity(Gravity.CENTER);
        for (ControlId id : ControlId.values()) {
            TextView button = new TextView(context);
            button.setText(id.name());
            button.setFocusable(true);
            button.setPadding(UiUtils.dpToPx(10), UiUtils.dpToPx(6), UiUtils.dpToPx(10), UiUtils.dpToPx(6));
            button.setOnClickListener(new ActionClickListener(this, 1, id));
            controlViews.put(id, button);
            controls.addView(button);
        }
        right.addView(controls, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        columns.addView(right, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 2f));
        container.addView(columns, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        labelView = new TextView(context);
        labelView.setVisibility(View.GONE);
        FrameLayout.LayoutParams labelParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        container.addView(labelView, labelParams);

        rowList = new DpadListController<>(rows, new RowBinder(), null, null, null, null, null, 0, null, 0, 0, null, 0x1CFC);
        channelList = new DpadListController<>(list, new StationBinder(), null, new KeyHandler3(this, 0), null, null, null, 0, null, 0, 0, null, 0x1CF4);
        List<RowHolder> sections = new ArrayList<>();
        for (Section section : Section.values()) {
            sections.add(new RowHolder(section, section.name()));
        }
        rowList.submitList(sections, false);
        return container;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        state = MainController.STATE_VIEW_CREATED;
        refreshContent();
    }

    @Override
    public void onStart() {
        super.onStart();
        state = MainController.STATE_STARTED;
    }

    @Override
    public void onResume() {
        super.onResume();
        state = MainController.STATE_RESUMED;
        resetOverlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        state = MainController.STATE_STARTED;
        if (card != null) {
            card.paused = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        state = MainController.STATE_CREATED;
        handler.removeCallbacksAndMessages(null);
        controlViews.clear();
        channelList = null;
        rowList = null;
        card = null;
        container = null;
    }

    /** Resumed and showing its views. */
    public boolean isReady() {
        return state >= MainController.STATE_RESUMED && rootView != null;
    }

    /** The station that plays now, or null. */
    public Channel getChannel() {
        return channel;
    }

    /** Digits jump only within a station that has a list to be numbered in. */
    public static boolean isChannelSupported(Channel channel) {
        return channel != null && channel.category != null;
    }

    /** The menus of the controls need a living activity. */
    public static boolean canShowMenu(FragmentActivity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** "Minutes left" of the running sleep timer, rounded up. */
    public static String sleepTimerLabel() {
        long left = PlayerManager.sleepAt - (System.currentTimeMillis() + TaskUtils.retryDelay);
        long minutes = Math.max(0L, (left + 59_999L) / 60_000L);
        return String.format(BaseApplication.instance.getString(R.string.radio_minutes), minutes);
    }

    /** A title chosen in the history: the system's web search looks it up. */
    public static void onTrackChosen(FragmentActivity activity, String title) {
        Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
        intent.putExtra(SearchManager.QUERY, title);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }

    /** Lets FragmentUpdateTask's callers know that the list changed: the card shows the new state. */
    public static void notifyUpdated(PlaybackFragment fragment) {
        fragment.requestId++;
        fragment.tryUpdateBitmap();
    }

    /** Loads the stations off the main thread; FragmentUpdateTask brings them back. */
    public void refreshContent() {
        AppServices.submit(AppServices.instance, new ActionDispatcher4(14, this));
    }

    /** Takes what the last load gave. */
    public void applyPending() {
        if (pendingList != null) {
            stations = new ArrayList<>(pendingList);
        }
        if (pendingMap != null) {
            stationsByKey = pendingMap;
        }
        if (pendingSecondMap != null) {
            subtitles = pendingSecondMap;
        }
        pendingList = null;
        pendingMap = null;
        pendingSecondMap = null;
        reloadList(true);
    }

    /** The stations that the current section shows, in list order. */
    private List<Channel> sectionStations() {
        List<Channel> result = new ArrayList<>();
        for (Channel station : stations) {
            if (navState.section == Section.FAVORITES && !ChannelRepository.hasFlag(station)) {
                continue;
            }
            if (navState.section == Section.RECENT && station.lastWatched <= 0L) {
                continue;
            }
            String filter = searchText.trim();
            if (!filter.isEmpty() && !station.displayName().toLowerCase().contains(filter.toLowerCase())) {
                continue;
            }
            result.add(station);
        }
        if (navState.section == Section.RECENT) {
            Collections.sort(result, (a, b) -> Long.compare(b.lastWatched, a.lastWatched));
        }
        return result;
    }

    /** Builds the section's list again; keepSelection keeps the selected station in view. */
    public void reloadList(boolean keepSelection) {
        currentState = sectionStations();
        if (keepSelection) {
            refresh(currentState);
        }
    }

    /** Shows stations in the list, and the empty text when there are none. */
    public void refresh(List<Channel> stations) {
        DpadListController<Channel> list = channelList;
        if (list == null) {
            return;
        }
        list.submitList(stations, false);
        emptyView.setVisibility(stations.isEmpty() ? View.VISIBLE : View.GONE);
        if (navState.selectedKey != null) {
            selectChannel(navState.selectedKey);
        }
    }

    /** The load has been shown: the empty text hides once the list stands, unless a search holds it. */
    public void finishUpdate() {
        if (emptyView != null && !currentState.isEmpty()) {
            handler.postDelayed(new ViewHideTask(new WeakReference<>(emptyView), this, requestId), 300L);
        }
    }

    /** Selects the station with key in the list. */
    public void selectChannel(String key) {
        navState.selectedKey = key;
        DpadListController<Channel> list = channelList;
        if (list == null) {
            return;
        }
        for (int i = 0; i < currentState.size(); i++) {
            if (currentState.get(i).channelKey.equals(key)) {
                list.scrollToPosition(i);
                return;
            }
        }
    }

    /** Marks the controls for the station that plays: the play control shows the state. */
    public void updateViews() {
        View play = controlViews.get(ControlId.PLAY);
        if (play != null) {
            play.setActivated(channel != null);
        }
        boolean hasStation = channel != null;
        for (ControlId id : new ControlId[]{ControlId.MANAGE, ControlId.HISTORY, ControlId.OPEN}) {
            View view = controlViews.get(id);
            if (view != null) {
                view.setEnabled(hasStation);
            }
        }
        tryUpdateBitmap();
    }

    /** Shows the now-playing card from the beginning: text, cover and clock. */
    public void resetOverlay() {
        NowPlayingCard nowPlaying = card;
        if (nowPlaying == null) {
            return;
        }
        nowPlaying.paused = false;
        nowPlaying.currentCoverKey = null;
        tryUpdateBitmap();
        nowPlaying.updateClock();
    }

    /** Binds the card to what plays now, when there is a card and a station. */
    public void tryUpdateBitmap() {
        NowPlayingCard nowPlaying = card;
        if (nowPlaying != null && channel != null && isAdded()) {
            nowPlaying.bindNowPlaying();
        }
    }

    /** Shows text (a station's name, or the digits typed) in the label; null hides it. */
    public void updateLabel(Channel station, String text) {
        TextView label = labelView;
        if (label == null) {
            return;
        }
        String shown = text != null ? text : (station != null ? station.displayName() : null);
        label.setText(shown);
        label.setVisibility(shown == null ? View.GONE : View.VISIBLE);
    }

    /** Plays the station, and records it as the one playing now. */
    public void play(Channel station) {
        pendingKey = null;
        channel = station;
        navState.selectedKey = station.channelKey;
        station.lastWatched = System.currentTimeMillis();
        PlayerManager.startPlayback(PlayerManager.activeToken, station);
        updateLabel(null, null);
        updateViews();
    }

    /** A key from MainActivity: steps the station, as the controls do. */
    public void switchChannel(boolean forward, boolean delayed) {
        lastInputTime = SystemClock.elapsedRealtime();
        stepChannel(forward, delayed);
    }

    /**
     * Steps to the next (forward) or previous station of the list, wrapping at its ends. A delayed
     * step shows the station's name at once and plays it SWITCH_DELAY later, unless another step
     * came first.
     */
    public void stepChannel(boolean forward, boolean delayed) {
        List<Channel> list = currentState;
        if (list.isEmpty()) {
            return;
        }
        String fromKey = pendingKey != null ? pendingKey : (channel != null ? channel.channelKey : null);
        int index = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).channelKey.equals(fromKey)) {
                index = i;
                break;
            }
        }
        int size = list.size();
        int next = index < 0 ? 0 : (forward ? index + 1 : index - 1 + size) % size;
        final Channel target = list.get(next);
        selectChannel(target.channelKey);
        if (!delayed) {
            play(target);
            return;
        }
        pendingKey = target.channelKey;
        updateLabel(target, null);
        handler.postDelayed(() -> {
            if (target.channelKey.equals(pendingKey)) {
                play(target);
            }
        }, SWITCH_DELAY);
    }

    /** Plays the pending station now, if a step left one. */
    public void refreshOwner() {
        String key = pendingKey;
        if (key == null) {
            return;
        }
        Channel target = stationsByKey.get(key);
        if (target == null) {
            pendingKey = null;
            updateLabel(null, null);
            return;
        }
        handler.removeCallbacksAndMessages(null);
        play(target);
    }

    /** The digits typed: the station with that number in from's list plays, and the buffer empties. */
    public void jumpToNumber(String digits, Channel from) {
        numberBuffer = "";
        updateLabel(null, null);
        int number;
        try {
            number = Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return;
        }
        Channel target = ChannelRepository.findByNumber(number, false, from.category);
        if (target != null) {
            play(target);
        }
    }

    /** The station's menu (favourite, history) from the list's menu key. */
    public void onChannelMenu(FragmentActivity activity, Channel station) {
        if (canShowMenu(activity)) {
            ChannelManageDialog.EditGuard.runIfEditable(new RefreshTask(station, !ChannelRepository.hasFlag(station), this), activity);
        }
    }

    /** Left in the list: focus goes to the sections. */
    public void onLeftKey() {
        DpadListController<RowHolder> rows = rowList;
        if (rows != null && rows.recyclerView.getVisibility() == View.VISIBLE) {
            rows.focusWhenReady();
        }
    }

    /** The first control that can take focus, or null. */
    public View findFallbackView() {
        for (View view : controlViews.values()) {
            if (view.isFocusable() && view.isEnabled() && view.getVisibility() == View.VISIBLE) {
                return view;
            }
        }
        return null;
    }

    /** Opens the station on the main screen's player, as the channel list does. */
    public void openChannel(FragmentActivity activity, Channel station) {
        PlayerManager.stopPlayback();
        channel = null;
        PlayerLauncher.openChannel(activity, station, station.category);
    }

    /** Selects the section of a row, and shows its stations. */
    public void showSection(Section section) {
        navState.section = section;
        reloadList(true);
        DpadListController<RowHolder> rows = rowList;
        if (rows != null) {
            rows.recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    private final class RowBinder implements ItemBinder<ItemHolder, RowHolder> {
        @Override
        public int getLayoutRes() {
            return R.layout.cell_category_row;
        }

        @Override
        public ItemHolder createViewHolder(View view) {
            return new ItemHolder(view);
        }

        @Override
        public void bind(ItemHolder holder, RowHolder row) {
            holder.title.setText(row.title);
            holder.itemView.setSelected(row.section == navState.section);
            holder.itemView.setOnClickListener(v -> showSection(row.section));
        }
    }

    private final class StationBinder implements ItemBinder<ItemHolder, Channel> {
        @Override
        public int getLayoutRes() {
            return R.layout.cell_channel_row;
        }

        @Override
        public ItemHolder createViewHolder(View view) {
            return new ItemHolder(view);
        }

        @Override
        public void bind(ItemHolder holder, Channel station) {
            String subtitle = subtitles.get(station.channelKey);
            holder.title.setText(subtitle != null ? station.displayName() + " · " + subtitle : station.displayName());
            holder.itemView.setOnClickListener(v -> play(station));
        }
    }
}
