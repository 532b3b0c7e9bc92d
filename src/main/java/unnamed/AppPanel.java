package unnamed;

import studio.daldefen.ottnavigator.ui.Bread;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import appnovatica.stbp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.PlayerActivity;

/**
 * The player's option sheet for one playback. Its pages (kind): 1 audio, 2 video and 3 subtitle
 * tracks, 0 the track kinds that have choices. The player menus it opens are the setting keys
 * (SettingKey) in a PlayerSideMenu; the use counts of those keys are kept here too.
 */
public final class AppPanel extends BaseDialog {
    public static final int KIND_TRACKS = 0;

    public static final Companion companion = new Companion();
    public static final Companion launcher = companion;
    public static final Holder holder = new Holder();
    public static final Counters counters = holder.create();
    public static final TrackStats stats = new TrackStats();
    /** The key clicked last in a player menu; a click on a channel row counts as LAST_CHANNEL. */
    public static SettingKey lastSetting;
    /** ClickHandler3 0 reads it before launcher.open (a companion read; the value is not used there). Nothing sets it. */
    public static SettingKey KEY;

    public final PlaybackController controller;
    public final OptionInfo info = new OptionInfo();
    /** The page shown: a track kind, or KIND_TRACKS. */
    public int kind = KIND_TRACKS;
    public String title;
    /** Closes the player's sheets after a choice, for a selector opened from a key. */
    public boolean finishAfter;
    /** Set while the text track is off: the subtitle row is then shown dimmed. */
    public boolean hidden;
    public boolean collapsed;
    /** The time the sheet closes by itself unless a key moves the selection again. */
    public long idleDeadline;
    public DpadListController<Object> list;
    public TextView titleView;
    public final ArrayList<Object> rows = new ArrayList<>();
    private final ArrayList<Action> queue = new ArrayList<>();

    public AppPanel(PlaybackController controller) {
        // The dialog id keeps one option window per activity at a time.
        super(3);
        this.controller = controller;
    }

    @Override
    public int getLayoutId() {
        return R.layout.bottom_sheet;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    /** A row of the track-kinds page: the track kind, its label and whether it can be opened. */
    public static final class Row {
        public final int kind;
        public final String label;
        public final boolean enabled;

        public Row(int kind, String label, boolean enabled) {
            this.kind = kind;
            this.label = label;
            this.enabled = enabled;
        }
    }

    /** When the sheet last came up: clicks within two seconds of that are the key that opened it. */
    public static final class OptionInfo {
        public long lastClickTime;
    }

    public final PlayerEngine engine() {
        return this.controller.activity.player;
    }

    // ---- Pages

    /** The player menu: the default keys and recent channels, or one group's keys. */
    public final void showMenu(SettingsHelper.SettingGroup group) {
        new PlayerSideMenu(this.controller, null, group).show(this.controller.activity);
    }

    /** The secondary menu lists every key, with none pinned on top. */
    public final void showSecondaryMenu() {
        new PlayerSideMenu(this.controller, Collections.emptyList(), null).show(this.controller.activity);
    }

    /** The menu while an archive (catch-up) item plays: the keys that apply to it. */
    public final void showArchiveMenu() {
        showMenu(null);
    }

    /** The player menu of the given playback, over its own activity. */
    public final void showFor(PlaybackController playback) {
        new PlayerSideMenu(playback, null, null).show(playback.activity);
    }

    /** The buttons panel of the playback, with the transport and recent channels. */
    public final void showOverview() {
        new PlayerPanelDialog(this.controller).show(this.controller.activity);
    }

    /** The guide's details of what plays now. */
    public final void showInfo(Activity activity) {
        // resolveStream(true), as the INFO action (PlayerKeyHandler 50) reads it: a programme still on air too.
        Companion.show(activity != null ? activity : this.controller.activity, this.controller.resolveStream(true), true);
    }

    /** The page of track kinds, each opening its selector. */
    public final void showTracks(Activity activity) {
        this.kind = KIND_TRACKS;
        this.title = BaseApplication.instance.getString(R.string.media_tracks);
        show(activity);
    }

    public final void open(Activity activity) {
        show(activity);
    }

    /**
     * Chooses a track (kind 1 audio, 2 video, 3 subtitles) in the given engine of the channel's
     * playback, as a track row's click does (SessionActionTask), for the call DeferredAction13
     * makes with the engine at hand.
     */
    public static void open(PlayerEngine engine, Channel channel, int kind, int trackId) {
        engine.selectTrack(kind, trackId);
    }

    public final void show() {
        show((Activity) null);
    }

    /** Opens the track-kinds page; with finish set, a choice also closes the sheet. */
    public final void show(boolean finish) {
        this.finishAfter = finish;
        showTracks(null);
    }

    /** The choices of one track kind (1 audio, 2 video, 3 subtitles) under the given title. */
    public final void showTrackSelector(int type, String title, boolean finish) {
        this.kind = type;
        this.title = title;
        this.finishAfter = finish;
        show((Activity) null);
    }

    public final void showIn(Activity activity) {
        show(activity);
    }

    /**
     * The name the guide dialog's watcher button (ClickDispatcher3 kind 0) calls on a new sheet of
     * the playback, with no activity, as its record-watcher button calls open(null): the sheet shows.
     */
    public final void setOverlayImage(Activity activity) {
        show(activity);
    }

    @Override
    public void show(Activity activity) {
        Activity host = activity != null ? activity : this.controller.activity;
        super.show(host);
        this.info.lastClickTime = System.currentTimeMillis() + TaskUtils.retryDelay;
        this.titleView = findFirst(this.dialog.getWindow().getDecorView(), TextView.class);
        RecyclerView recyclerView = findFirst(this.dialog.getWindow().getDecorView(), RecyclerView.class);
        this.list = new DpadListController<>(recyclerView, new RowBinder(this), null, null, null, null, null, 0, null, 0, 0, null, 7676);
        refresh();
        this.dialog.show();
    }

    private static <V> V findFirst(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = findFirst(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---- Rows

    /** Rebuilds the rows of the page shown. */
    public final void refresh() {
        refresh(this.kind);
    }

    public final void refresh(Activity activity) {
        refresh(this.kind);
    }

    public final void refresh(int page) {
        this.kind = page;
        this.rows.clear();
        PlayerEngine engine = engine();
        if (page == KIND_TRACKS) {
            addTrackKinds();
        } else if (engine != null) {
            this.rows.addAll(engine.getTracks(page));
        }
        update();
    }

    /** The track-kinds page: a row for each kind that has a choice; subtitles always, dimmed without any. */
    private void addTrackKinds() {
        this.hidden = this.controller.subtitleTrack == null && stats.countOf(3, this.controller) == 0;
        if (stats.countOf(1, this.controller) > 0) {
            addItem(1, BaseApplication.instance.getString(R.string.media_tracks_audio), true);
        }
        if (stats.countOf(2, this.controller) > 0) {
            addItem(2, BaseApplication.instance.getString(R.string.media_tracks_video), true);
        }
        new SubtitleMenuAction(this, 1).invoke();
    }

    public final void addItem(int type, String label, boolean enabled) {
        this.rows.add(new Row(type, label, enabled));
    }

    /** Hands the rows to the list and the page's title to the header. */
    public final void update() {
        if (this.titleView != null) {
            this.titleView.setText(this.title);
        }
        if (this.list != null) {
            this.list.submitList(new ArrayList<>(this.rows), false);
        }
    }

    /** Re-reads the tracks: a player that just prepared its media lists them only now. */
    public final void reload() {
        refresh(this.kind);
    }

    /** Controls follow the player: the rows are re-read once a setting changed the layout. */
    public final void updateControls() {
        post(new AppPanelAction(this, 0));
    }

    public final void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
        if (this.dialog != null) {
            this.dialog.getWindow().getDecorView().setVisibility(collapsed ? View.GONE : View.VISIBLE);
        }
        if (!collapsed) {
            ArrayList<Action> pending = new ArrayList<>(this.queue);
            this.queue.clear();
            for (Action action : pending) {
                post(action);
            }
        }
    }

    public final void setShown(boolean shown) {
        if (shown) {
            show((Activity) null);
        } else {
            hide(false);
        }
    }

    /** Closes the sheet; with back, the player's panel takes the focus again. */
    public final void hide(boolean back) {
        if (this.dialog != null && this.dialog.isShowing()) {
            dismissDialog();
        }
        if (back) {
            this.controller.dispatchEvent(InputEvent2.DISMISS);
        }
    }

    public final boolean isShowing() {
        return this.dialog != null && this.dialog.isShowing();
    }

    /** The sheet closes after a choice when it was opened to choose once. */
    public final void finishPanel() {
        hide(false);
        if (this.finishAfter) {
            this.controller.dispatchEvent(InputEvent2.CLOSE);
        }
    }

    public final void finish() {
        finishPanel();
    }

    // ---- Work after the list settled

    /** Runs an action once the list laid its rows out, or at once without a list. */
    public final void post(Action action) {
        if (this.list == null) {
            action.invoke();
            return;
        }
        this.list.recyclerView.post(new Runnable() {
            @Override
            public void run() {
                action.invoke();
            }
        });
    }

    /** Queues actions while the sheet is collapsed; they run when it comes back. */
    public final void enqueue(Action action) {
        if (this.collapsed) {
            this.queue.add(action);
            return;
        }
        post(action);
    }

    public final void setContent(List<?> content) {
        this.rows.clear();
        if (content != null) {
            this.rows.addAll(content);
        }
        update();
    }

    // ---- Clicks

    /** A row picked whose click is still to be handled (DeferredAction9 kind 0 hands it on). */
    public Object pendingState;

    /** Handles a picked row as a click on it, once; none does nothing. */
    public final void dispatch(Object state) {
        this.pendingState = null;
        if (state != null) {
            onRowClick(state);
        }
    }

    /** What a click on a row does: a track kind opens its selector, a track is chosen. */
    public final void onRowClick(Object row) {
        if (row instanceof Row) {
            Row r = (Row) row;
            if (r.enabled) {
                this.title = r.label;
                refresh(r.kind);
            }
        } else if (row instanceof ProfileState) {
            new SessionActionTask(this, this.kind, (ProfileState) row, this.finishAfter).invoke();
            refresh();
        }
    }

    /** One line for each row: a track kind's label, or a track's label and language. */
    public static final class RowBinder implements ItemBinder<RecyclerView.ViewHolder, Object> {
        public final AppPanel panel;

        public RowBinder(AppPanel panel) {
            this.panel = panel;
        }

        @Override
        public int getLayoutRes() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public RecyclerView.ViewHolder createViewHolder(View view) {
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void bind(RecyclerView.ViewHolder holder, Object item) {
            TextView text = (TextView) holder.itemView.findViewById(android.R.id.text1);
            if (item instanceof Row) {
                Row row = (Row) item;
                text.setText(row.label);
                text.setAlpha(row.enabled ? 1.0f : 0.5f);
            } else if (item instanceof ProfileState) {
                ProfileState track = (ProfileState) item;
                text.setText(track.language == null ? track.label : track.label + " (" + track.language + ")");
                text.setAlpha(track.supported ? 1.0f : 0.5f);
            }
            holder.itemView.setFocusable(true);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    panel.onRowClick(item);
                }
            });
        }
    }

    // ---- Menu keys and their counts

    /**
     * An action of the player menu: its stored key and id (its name), whether it is switched on, whether
     * only premium users may run it, when it shows (isAvailable) and whether the menu stays open
     * after it ran (isEnabled), and what a click runs.
     */
    public enum SettingKey {
        PAUSE(true, false,
                new Function1<PlaybackController, Boolean>() {
                    @Override
                    public Boolean invoke(PlaybackController c) {
                        return c.activity.player != null && c.activity.player.hasMedia();
                    }
                },
                new Function1<PlaybackController, Boolean>() {
                    @Override
                    public Boolean invoke(PlaybackController c) {
                        return true;
                    }
                },
                new Function1<PlaybackController, Unit>() {
                    @Override
                    public Unit invoke(PlaybackController c) {
                        c.dispatchEvent(InputEvent2.PLAY_PAUSE);
                        return Unit.INSTANCE;
                    }
                }),
        FAVORITE(true, false,
                new Function1<PlaybackController, Boolean>() {
                    @Override
                    public Boolean invoke(PlaybackController c) {
                        return c.channel != null;
                    }
                },
                new Function1<PlaybackController, Boolean>() {
                    @Override
                    public Boolean invoke(PlaybackController c) {
                        return true;
                    }
                },
                new Function1<PlaybackController, Unit>() {
                    @Override
                    public Unit invoke(PlaybackController c) {
                        ChannelRepository.setFlag(c.channel, !ChannelRepository.hasFlag(c.channel));
                        return Unit.INSTANCE;
                    }
                }),
        LAST_CHANNEL(true, false,
                new Function1<PlaybackController, Boolean>() {
                    @Override
                    public Boolean invoke(PlaybackController c) {
                        return c.previousSelection != null;
                    }
                },
                new Function1<PlaybackController, Boolean>() {
                    @Override
                    public Boolean invoke(PlaybackController c) {
                        return false;
                    }
                },
                new Function1<PlaybackController, Unit>() {
                    @Override
                    public Unit invoke(PlaybackController c) {
                        c.dispatchEvent(InputEvent2.LAST_CHANNEL);
                        return Unit.INSTANCE;
                    }
                });

        public final String key;
        public final String id;
        public boolean active;
        public final boolean premiumOnly;
        public final Function1<PlaybackController, Boolean> isAvailable;
        public final Function1<PlaybackController, Boolean> isEnabled;
        public final Function1<PlaybackController, Unit> onClick;
        public final Function2<PlaybackController, AppPanel, Unit> onClickWithPanel;
        /** What a long press on the key's row runs: its click, with the panel at hand. */
        public final Function2<PlaybackController, AppPanel, Unit> action;

        SettingKey(boolean active, boolean premiumOnly, Function1<PlaybackController, Boolean> isAvailable,
                Function1<PlaybackController, Boolean> isEnabled, Function1<PlaybackController, Unit> onClick) {
            // The stored key (use counts, pinned keys) is the constant's own name.
            this.key = name();
            this.id = this.key;
            this.active = active;
            this.premiumOnly = premiumOnly;
            this.isAvailable = isAvailable;
            this.isEnabled = isEnabled;
            this.onClick = onClick;
            this.onClickWithPanel = null;
            this.action = new Function2<PlaybackController, AppPanel, Unit>() {
                @Override
                public Unit invoke(PlaybackController c, AppPanel panel) {
                    onClick.invoke(c);
                    return Unit.INSTANCE;
                }
            };
        }
    }

    /** The category keys picked for the menu, stored comma-joined. */
    public static List<String> selectedCategoryKeys() {
        String value = SettingsDefaults2.categoryKeysSetting.get();
        if (value == null || value.isEmpty()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(value.split(",")));
    }

    /** Makes the use counts of the menu keys. */
    public static final class Holder {
        public Counters create() {
            return new Counters("125");
        }
    }

    /** How often each menu key was clicked, stored as "key:count" pairs joined by commas. */
    public static final class Counters {
        public final String preference;

        public Counters(String preference) {
            this.preference = preference;
        }

        public LinkedHashMap<String, Integer> getCounts() {
            LinkedHashMap<String, Integer> counts = new LinkedHashMap<>();
            String stored = SettingsApplier.getPreferenceValue(this.preference);
            if (stored == null || stored.isEmpty()) {
                return counts;
            }
            for (String pair : stored.split(",")) {
                int colon = pair.lastIndexOf(':');
                if (colon <= 0) {
                    continue;
                }
                try {
                    counts.put(pair.substring(0, colon), Integer.parseInt(pair.substring(colon + 1)));
                } catch (NumberFormatException e) {
                    // A pair that is not "key:number" is left out.
                }
            }
            return counts;
        }
    }

    /** How many choices the playing media has of a track kind (1 audio, 2 video, 3 subtitles). */
    public static final class TrackStats {
        public int countOf(int type, PlaybackController controller) {
            PlayerEngine engine = controller.activity.player;
            if (engine == null) {
                return 0;
            }
            List<?> tracks = engine.getTracks(type);
            return tracks == null ? 0 : tracks.size();
        }

        /** An external subtitle file was loaded for this playback. */
        public boolean hasPending(PlaybackController controller) {
            return controller.subtitleTrack != null;
        }
    }

    /** Opens the guide's details of a programme, or plays a channel. */
    public static final class Companion {
        public static void show(Activity activity, ProgramEntry entry, boolean inPlayer) {
            new EpgInfoDialog(entry, entry, inPlayer).show(activity);
        }

        public static void openProgram(Activity activity, ProgramEntry entry, boolean inPlayer) {
            show(activity, entry, inPlayer);
        }

        public void open(Activity activity, Channel channel, boolean finishCurrent) {
            Category category = channel.category;
            PlayerActivity.startPlaybackWithDefaults((PlayerActivity) activity, 0, null, channel,
                    new Bread(category != null ? category.key : null, channel.channelKey), 0, 0L, finishCurrent, 112);
        }
    }
}
