/*
 * Full-screen card for one archived programme and its list of airings. show sets up views and
 * listeners, shows the dialog and calls requestLoad, which schedules a SetupTask carrying a fresh
 * loadToken value. ApplyStateRunnable checks that token before calling applyState. applyState
 * installs the state and, once rebuildCard has chosen a layout, calls updateRow, which renders the
 * list and then calls updateTitle and updateButtons. Airing details load lazily: loadCard
 * schedules an EntryLoadTask, and CacheAndSelectRunnable stores each result in cache and calls
 * updateSelection. loadToken and archive are shared with those runnables so that stale results are
 * ignored.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import appnovatica.stbp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import net.steamcrafted.materialiconlib.MaterialIconView;

import np.NPFog;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.recording.RecordingRepository;
import studio.daldefen.ottnavigator.recording.RecordingStorage;
import studio.daldefen.ottnavigator.ui.views.ChannelIconView;
import studio.daldefen.ottnavigator.ui.views.ListScreen;

public final class ProgrammeDetailDialog extends BaseDialog {
    /**
     * Controls the more button and the per-row menu buttons. rebuildCard sets it to true on non-TV
     * devices or while in touch mode.
     */
    public boolean showAction;
    /**
     * Parent width and height at the last rebuildCard; an unchanged size (with unchanged flags)
     * skips the rebuild.
     */
    public KotlinPair<Integer, Integer> lastSize;
    /**
     * Key of the button set last built by updateButtons. Null means no build yet, which forces a
     * full inflate with auto-focus; rebuildCard clears it whenever it inflates a new card.
     */
    public String lastStateKey;
    public int spareInt;
    public boolean spareFlag;
    public WindowFocusListener windowFocusListener;
    public GlobalFocusListener globalFocusListener;
    public Activity activity;
    public LayoutInflater inflater;
    public View dialogRoot;
    public ViewGroup container;
    public View cardView;
    /**
     * Controller for the airing list. It is null until rebuildCard inflates the card, so updateRow
     * and the focus code check it first.
     */
    public DpadListController<RowItem> rowList;
    /**
     * Null until the first applyState; every rendering method returns early while it is null.
     */
    public ArchiveState state;
    /**
     * Data object that the keys of cache and requested index into. applyState and
     * CacheAndSelectRunnable compare it by identity.
     */
    public ArchiveData archive;
    /**
     * Null until rebuildCard runs; applyState renders only once a layout has been chosen. TRUE
     * selects the narrow card and FALSE the wide grid buttons.
     */
    public Boolean narrowLayout;
    public boolean wideGrid;
    /**
     * Replaced on each applyState. buildState reuses programmeIndex directly when the new snapshot
     * shares this data object.
     */
    public ArchiveIndex snapshot;
    public int programmeIndex;
    /**
     * When non-null, buildState limits airings to this channel and produces no state if the
     * channel is absent from the snapshot.
     */
    public final String channelKey;
    /**
     * Read once from the first snapshot. It is used to find the programme again in newer data and
     * as the key for the follow store.
     */
    public final long programmeId;
    public final String title;
    /**
     * Incremented by requestLoad and onDismissed; runnables compare their captured token against
     * it.
     */
    public final AtomicInteger loadToken = new AtomicInteger();
    /**
     * Index of the focused airing in the archive data, not a list position; -1 when there is none.
     */
    public int focusIndex = -1;
    public final HashMap<Integer, ProgramEntry> cache = new HashMap<>();
    /**
     * Airing indices already scheduled for loading, so loadCard schedules each index at most once
     * per archive.
     */
    public final HashSet<Integer> requested = new HashSet<>();

    public ProgrammeDetailDialog(ArchiveIndex snapshot, int programmeIndex, String channelKey) {
        super(27);
        this.snapshot = snapshot;
        this.programmeIndex = programmeIndex;
        this.channelKey = channelKey;
        fullScreenOverride = Boolean.FALSE;

        // Both values come from the initial snapshot and never change; later snapshots are matched
        // through programmeId.
        programmeId = snapshot.data.programmeIdAt(programmeIndex);
        title = this.snapshot.data.titleAt(this.programmeIndex);
    }

    /**
     * Runs after an entry lands in the cache. When the entry has a non-blank episode title, the
     * row whose id equals index is found and redrawn; the synopsis is refreshed if that airing is
     * focused. Example: caching index 42 with rows [40, 42, 45] notifies position 1.
     */
    public static final void updateSelection(ProgrammeDetailDialog dialog, int index) {
        ProgramEntry entry = dialog.cache.get(index);
        if (AppUtils.trimToNull(entry != null ? entry.episodeTitle : null) != null) {
            DpadListController<RowItem> rows = dialog.rowList;
            if (rows != null) {
                Iterator<RowItem> iterator = rows.getItems().iterator();
                int position = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        // No row carries this id, so nothing is notified.
                        position = -1;
                        break;
                    }
                    if (iterator.next().id == index) {
                        break;
                    }
                    position++;
                }
                if (position >= 0) {
                    rows.notifyItemChanged(position);
                }
            }
        }
        if (index == dialog.focusIndex) {
            dialog.updateTitle();
        }
    }

    /**
     * Installs a new state. A different archive data object clears cache and requested, because
     * their keys index the old data.
     */
    public static final void applyState(ProgrammeDetailDialog dialog, ArchiveState next) {
        ArchiveState previous = dialog.state;
        dialog.state = next;

        ArchiveIndex nextSnapshot = next.snapshot;
        int[] ids = next.programmeIds;

        dialog.snapshot = nextSnapshot;
        dialog.programmeIndex = next.programmeIndex;

        ArchiveData currentArchive = dialog.archive;
        ArchiveData nextArchive = nextSnapshot.data;
        if (currentArchive != nextArchive) {
            if (currentArchive != null) {
                // On the very first state there is no previous archive, so a focusIndex set
                // earlier by showItem is kept if the new list contains it.
                dialog.focusIndex = -1;
            }

            dialog.cache.clear();
            dialog.requested.clear();

            dialog.archive = nextArchive;
        }

        // When the focused airing is not among the new ids, focus falls back to the state's resume
        // airing or, if that is -1, the first id. ids must be non-empty, which buildState ensures
        // for the states it returns.
        if (!ArrayUtils.contains(dialog.focusIndex, ids)) {
            dialog.focusIndex = next.focusedIndex < 0 ? ids[0] : next.focusedIndex;
        }

        if (dialog.narrowLayout != null) {
            // With the same data object and identical ids, updateRow only rebinds rows; otherwise
            // it rebuilds the list items.
            boolean lightweight = previous != null &&
                    previous.snapshot.data == nextArchive &&
                    Arrays.equals(previous.programmeIds, ids);
            dialog.updateRow(lightweight);
        }
    }

    public final void requestLoad() {
        // The increment invalidates results still pending from earlier loads before the new task
        // is scheduled.
        int opToken = loadToken.incrementAndGet();
        TaskUtils.scheduleDelayed(1L, new SetupTask(this, opToken, 1));
    }

    /**
     * Moves the card to the airing at index (the button for the series' first airing): it
     * becomes the focused airing, the list scrolls to it and, outside touch mode, takes focus.
     */
    public final void showItem(int index) {
        focusIndex = index;
        updateRow(false);
        DpadListController<RowItem> rows = rowList;
        if (rows != null && dialogRoot != null && !dialogRoot.isInTouchMode()) {
            rows.requestFocusNow();
        }
    }

    /**
     * Opens the airing list at index with this dialog's callbacks; onKeyDown reaches it through
     * the menu key.
     */
    public final void showMenu(int index) {
        ArchiveUi.openAiringList(activity, snapshot, index,
                new DismissCallback(19, this),
                new SwitchTask5(11, this),
                new TwoArgFunction(0, activity));
    }

    /**
     * Opens the same list as showMenu, but playback is built from the snapshot and index captured
     * here, so a later state change does not alter what it plays.
     */
    public final void showContextMenu(int index) {
        Activity ctx = activity;
        final ArchiveIndex contextSnapshot = snapshot;
        LambdaTask close = new LambdaTask(14, this);
        ActionDispatcher4 refresh = new ActionDispatcher4(12, this);
        SwitchTask3 update = new SwitchTask3(13, this);

        ArchiveUi.openAiringList(ctx, contextSnapshot, index, close, refresh,
                new ArchivePlayback(contextSnapshot, index, ctx, update));
    }

    /**
     * Returns true when the application reports support. Otherwise it hands the activity to the
     * active premium sink when one is set, or rechecks the license and shows a message; it returns
     * false in both of those cases.
     */
    public final boolean checkPremium() {
        if (BaseApplication.instance.isSupported()) {
            return true;
        }
        PremiumAction handler = ActionMenus.activeSink;
        if (handler != null) {
            handler.invoke(activity, null);
            return false;
        }
        BaseApplication.Companion.getLicenseManager().recheck();
        UiUtils.showMessage(UiUtils.INSTANCE, activity,
                BaseApplication.instance.getString(R.string.feature_requires_premium));
        return false;
    }

    /**
     * Returns the cached entry for an airing, or null while it is unknown. The first miss for an
     * index schedules an EntryLoadTask against the current state's data; later misses return null
     * without rescheduling.
     */
    public final ProgramEntry loadCard(int index) {
        Integer key = index;
        HashMap<Integer, ProgramEntry> entries = this.cache;
        // containsKey separates an index stored with a null entry from one never stored.
        if (entries.containsKey(key)) {
            return entries.get(index);
        }
        ArchiveState currentState = this.state;
        if (currentState != null) {
            ArchiveData data = currentState.snapshot.data;
            if (requested.add(index)) {
                Channel channel = ProgrammeCache.programmeAt(data, index);
                // With no channel for the airing, the index stays in requested, so it is not
                // retried until the archive changes.
                if (channel != null) {
                    TaskUtils.scheduleDelayed(1L, new EntryLoadTask(data, index, channel, this, 0));
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Fills an inflated button view with its icon, the highlight colour when selected, its label
     * and its click listener. The label is written only when it differs from the current text.
     */
    public final void bindButton(View view, ButtonItem button) {
        MaterialIconView icon = (MaterialIconView) view.findViewById(NPFog.d(2137093024));
        int iconCode = button.icon;
        String text = button.label;

        icon.setIcon(iconCode);
        icon.setColor(UiUtils.getThemeColor(
                (button.selected) ? R.attr.fg_highlight : R.attr.fg_normal, activity));
        TextView textView = (TextView) view.findViewById(NPFog.d(2137093051));
        CharSequence currentText = textView.getText();
        String current = (currentText != null) ? currentText.toString() : null;
        if (!Objects2.equal(current, text)) {
            textView.setText(text);
        }
        view.setOnClickListener(new ButtonClickListener(0, button));
    }

    @Override
    public final boolean isFloating() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.vod_card_widget;
    }

    @Override
    public final void onDismissed() {
        // Invalidates any pending ApplyStateRunnable before the listeners are detached.
        loadToken.incrementAndGet();

        WindowFocusListener windowListener = windowFocusListener;
        if (windowListener != null) {
            ViewTreeObserver alive = dialogRoot.getViewTreeObserver();
            // A ViewTreeObserver that is no longer alive throws when used, so removal is skipped
            // in that case.
            if (!alive.isAlive()) {
                alive = null;
            }

            if (alive != null) {
                alive.removeOnWindowFocusChangeListener(windowListener);
            }
        }

        windowFocusListener = null;

        GlobalFocusListener globalListener = globalFocusListener;
        if (globalListener != null) {
            ViewTreeObserver alive = dialogRoot.getViewTreeObserver();
            if (!alive.isAlive()) {
                alive = null;
            }

            if (alive != null) {
                alive.removeOnGlobalFocusChangeListener(globalListener);
            }
        }

        globalFocusListener = null;
    }

    /**
     * Consumes only menu-key down events and opens the airing menu for the focused airing; other
     * keys and actions return false.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }

        if (keyCode != KeyEvent.KEYCODE_MENU) {
            return false;
        }

        int i = focusIndex;
        if (i >= 0) {
            showMenu(i);
        }

        // Returns true even with no focused airing, so the menu key is always swallowed.
        return true;
    }

    @Override
    public final void show(Activity activity) {
        super.show(activity);
        this.activity = activity;

        inflater = LayoutInflater.from(dialog.getContext());
        dialogRoot = dialog.findViewById(NPFog.d(2137093048));
        container = (ViewGroup) dialog.findViewById(NPFog.d(2137093069));

        View root = dialogRoot;
        // Forces full alpha on the theme colour so the card is opaque. Example: 0x80202020 becomes
        // 0xFF202020.
        root.setBackgroundColor((int) (UiUtils.getThemeColor(R.attr.bg_dark, activity) | 0xff000000L));
        // The card is not inflated here; rebuildCard returns early until the parent has a measured
        // width.
        dialog.findViewById(NPFog.d(2137089255)).addOnLayoutChangeListener(new LayoutChangeListener(1, this));

        Window window = dialog.getWindow();
        if (window != null) {
            try {
                BaseActivity.applySystemBars(window);
                WindowManager.LayoutParams windowParams = window.getAttributes();
                // Lets the window extend into display cutout areas on the short edges.
                windowParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                window.setAttributes(windowParams);
                if (activity instanceof BaseActivity) {
                    BaseActivity.applySystemBars(window);
                }
            } catch (Exception e) {
                TaskUtils.logError(e, null);
            }
        }

        ViewHooks.impl.setListener(container, new InsetsListener(11));

        windowFocusListener = new WindowFocusListener(this);
        root = dialogRoot;
        root.getViewTreeObserver().addOnWindowFocusChangeListener(windowFocusListener);

        DialogTouchModeListener touchModeListener = new DialogTouchModeListener(this);
        root = dialogRoot;
        TreeObserverListeners.addTouchModeListener(root, touchModeListener);

        globalFocusListener = new GlobalFocusListener(this);
        root = dialogRoot;
        root.getViewTreeObserver().addOnGlobalFocusChangeListener(globalFocusListener);

        // The dialog is shown before the load starts, so ApplyStateRunnable's isShowing check
        // passes when the result arrives.
        dialog.show();
        requestLoad();
    }

    /**
     * Builds the play, first-airing, follow, watch-later and save buttons from the state. A key
     * made from the buttons, the focus, the resume index and the state identity decides between
     * returning early, rebinding in place and reinflating.
     */
    public final void updateButtons() {
        final View root = cardView;
        ViewGroup container = (root != null) ? (ViewGroup) root.findViewById(NPFog.d(2137091159)) : null;
        if (container == null) {
            return;
        }

        ArchiveState currentState = state;
        if (currentState == null) {
            return;
        }

        int[] programmes = currentState.programmeIds;
        ArchiveData data = currentState.snapshot.data;
        ArrayList<ButtonItem> buttons = new ArrayList<>(4);
        int resumeIndex = currentState.focusedIndex;

        // With a resume airing, the label names it by series number or, failing that, by
        // formatDuration of its start seconds, followed by the remaining time from
        // formatRemaining.
        if (resumeIndex >= 0) {
            String airing = ArchiveUi.formatSeriesNumberAt(data, resumeIndex);
            if (airing == null) {
                airing = ArchiveUi.formatDuration(data.startSecondsAt(resumeIndex));
            }
            String arg0 = airing;
            String label = ListUtils.joinToString(ArrayUtils.toList(new String[]{
                            String.format(BaseApplication.instance.getString(NPFog.d(2138595788)), arg0),
                            formatRemaining(currentState, resumeIndex)}),
                    JoinSeparators.get(4), null, null, null, 62);
            buttons.add(new ButtonItem(R.id.btn_prog_play, 1033,
                    label,
                    true, true, new PlayAction(this, resumeIndex)));
        } else {
            buttons.add(new ButtonItem(R.id.btn_prog_play, 1033,
                    BaseApplication.instance.getString(NPFog.d(2138595783)),
                    true, true, new ArchiveActionHandler(this, 6, currentState)));
        }

        // Offered only with several airings and when the programme's kind is not 1, the kind
        // buildState labels as a movie.
        if (programmes.length > 1) {
            int kind = data.kindAt(currentState.programmeIndex);
            if (kind != 1) {
                int i = programmes[programmes.length - 1];
                buttons.add(new ButtonItem(R.id.btn_prog_first, 1197,
                        BaseApplication.instance.getString(NPFog.d(2138595779)),
                        false,
                        new PlaybackActionThunk(i, 1, this),
                        24));
            }
        }

        ChannelStoreCache config = ChannelStoreCache.INSTANCE;
        long seriesId = programmeId;
        ChannelStore store = config.loadConfig();
        boolean contains;
        int i, stringRes;
        // The follow state is read under the store's lock, so the icon, label and selected flag
        // come from one consistent read.
        synchronized (store.entries) {
            contains = store.entries.containsKey(seriesId);
            i = (contains) ? 1229 : 1233;
            stringRes = (contains) ? R.string.archive_list_following : R.string.archive_card_follow;
        }
        buttons.add(new ButtonItem(R.id.btn_prog_follow, i,
                BaseApplication.instance.getString(stringRes),
                contains, new DelayedTask(this, 0), 16));

        int currentFocus = focusIndex;
        if (currentFocus >= 0) {
            // markedIds holds only airings of this programme, as filtered in buildState.
            boolean selected = currentState.markedIds.contains(currentFocus);
            buttons.add(new ButtonItem(R.id.btn_prog_later, selected ? 299 : 335,
                    BaseApplication.instance.getString(NPFog.d(2138595776)),
                    selected, new LaterToggle(this, currentFocus, selected), 16));
        }

        Channel channel = (currentFocus >= 0) ?
                ProgrammeCache.programmeAt(data, currentFocus) : null;
        if (channel != null) {
            // Archive times are in seconds; they are converted to milliseconds for the recording
            // lookup and the clock comparison.
            long startMs = data.startSecondsAt(currentFocus) * 1000L;
            long endMs = data.endSecondsAt(currentFocus) * 1000L;
            if (RecordingStorage.isStorageAvailable() &&
                    !ProviderRegistry.allProviders.isEmpty() &&
                    MediaRequestUtil.getDrmTag(channel) == null) {
                // Save is offered only for an airing that has no recording yet, has already ended,
                // is on a favourite channel and starts no earlier than the channel's expiry time.
                if (RecordingRepository.findRecordingByStart(startMs, channel.channelKey) == null
                        && (endMs <= System.currentTimeMillis() && channel.favorite
                        && startMs >= channel.getExpiryTime())) {
                    String text = BaseApplication.instance.getString(NPFog.d(2138596642));
                    buttons.add(new ButtonItem(R.id.btn_prog_save, 473,
                            text, false, new SetupTask(this, currentFocus, 0), 24));
                }
            }
        }

        // The buttons are only rebuilt when this key changes.
        String buttonsKey = ListUtils.joinToString(buttons, KeySeparators.get(2), null, null,
                new SettingsFunction(22), 30);
        // Including the state's identity means any new state object forces at least a rebind, even
        // when the labels match.
        int stateIdentity = System.identityHashCode(currentState);
        String stateKey = new StringBuilder(buttonsKey).append(KeyDelimiters.get(3)).append(currentFocus)
                .append(KeyDelimiters.get(3)).append(resumeIndex).append(KeyDelimiters.get(3))
                .append(stateIdentity).toString();
        // The early return also requires children, so an emptied container is always refilled.
        if (stateKey.equals(lastStateKey) && container.getChildCount() > 0) {
            return;
        }

        // Rebinding in place needs an earlier build and a child id matching the button at every
        // position; this keeps the existing views, and with them their focus.
        boolean sameIds = lastStateKey != null && container.getChildCount() == buttons.size();
        if (sameIds) {
            kotlin.ranges.IntRange indices = CollectionsHelper.indicesOf(buttons);
            if (!indices.isEmpty()) {
                Iterator indexIterator = indices.iterator();
                while (indexIterator.hasNext()) {
                    int index = ((kotlin.collections.IntIterator) indexIterator).nextInt();
                    if (container.getChildAt(index).getId() != buttons.get(index).id) {
                        sameIds = false;
                        break;
                    }
                }
            }
        }

        if (sameIds) {
            int idx = 0;
            for (ButtonItem button : buttons) {
                bindButton(container.getChildAt(idx++), button);
            }

            lastStateKey = stateKey;
            return;
        }

        // Auto-focus applies only to the first build after a card rebuild; later builds only
        // restore focus to the button with the remembered id.
        boolean autoFocus = lastStateKey == null;
        Dialog currentDialog = dialog;
        View activeFocus = currentDialog.getCurrentFocus();
        // Focus is remembered only when a direct child of the button container holds it.
        if (activeFocus != null && activeFocus.getParent() != container) {
            activeFocus = null;
        }
        Integer focus = (activeFocus != null) ? activeFocus.getId() : null;

        container.removeAllViews();
        for (ButtonItem button : buttons) {
            View buttonView = inflater.inflate(R.layout.vod_card_button, container, false);
            int btnId = button.id;
            boolean btnPrimary = button.primary;
            buttonView.setId(btnId);
            bindButton(buttonView, button);

            if (btnPrimary) {
                TextView textView = (TextView) buttonView.findViewById(NPFog.d(2137093051));
                textView.setTypeface(UiUtils.getTypeface(true));
            }

            // In the wide layout the container acts as a grid with one column, or two when
            // wideGrid is set; the column count is set only while the grid is still empty.
            if (Objects2.equal(narrowLayout, Boolean.FALSE)) {
                int columns = (wideGrid) ? 2 : 1;
                GridLayout grid = (container instanceof GridLayout) ? (GridLayout) container : null;
                if (grid != null && grid.getChildCount() == 0) {
                    grid.setColumnCount(columns);
                }

                // Integer.MIN_VALUE is GridLayout.UNDEFINED, so cells are placed automatically.
                // Width 0 with weight 1 shares the column width equally.
                GridLayout.LayoutParams p = new GridLayout.LayoutParams(
                        GridLayout.spec(Integer.MIN_VALUE),
                        GridLayout.spec(Integer.MIN_VALUE, 1f));
                p.width = 0;
                p.topMargin = UiUtils.dpToPx(4);
                if (columns > 1) {
                    p.setMarginEnd(UiUtils.dpToPx(4));
                }

                buttonView.setLayoutParams(p);
                LinearLayout linear = (buttonView instanceof LinearLayout) ? (LinearLayout) buttonView : null;
                if (linear != null) {
                    linear.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                }
            }

            buttonView.setBackground(ListScreen.Backgrounds.create(activity, btnPrimary ? 120 : 56, false, 150));
            View[] animated = {buttonView};
            UiUtils.applyFocusAnimator(animated);
            buttonView.setOnKeyListener(new GridKeyNavigationListener(container, buttonView, this));
            container.addView(buttonView);
        }

        lastStateKey = stateKey;
        View defaultFocus = container.getChildAt(0);
        if (defaultFocus != null) {
            // Marks the first button as the default focus for the container.
            defaultFocus.setFocusedByDefault(true);
        }

        // Focus moves only outside touch mode. On a first build it goes to the first button unless
        // the airing list already has focus. Otherwise it returns to the button with the
        // remembered id, or the first button if that id is gone.
        if (!dialogRoot.isInTouchMode()) {
            if (autoFocus) {
                DpadListController<RowItem> focusRowList = rowList;
                View listView = (focusRowList != null) ? focusRowList.recyclerView : null;
                if (listView == null || !listView.hasFocus()) {
                    if (defaultFocus != null) {
                        defaultFocus.requestFocus();
                        return;
                    }
                    return;
                }
            }

            Integer focusId = focus;
            if (focusId == null) {
                return;
            }
            View matchingChild = container.findViewById(focusId);
            View target = (matchingChild != null) ? matchingChild : defaultFocus;
            if (target != null) {
                target.requestFocus();
            }
        }
    }

    /**
     * Builds a state from a fresh snapshot. It returns null when there is no snapshot, when the
     * programme or the required channel is missing, or when there are no airings. The state holds
     * the airing ids, progress per airing, a resume airing, marked airings and a detail line.
     */
    public final ArchiveState buildState() {
        ArchiveIndex sn = ProgrammeCache.buildSnapshot();
        if (sn == null) {
            return null;
        }

        ArchiveData a = sn.data;
        // The same data object keeps indices valid, so the stored index is reused; otherwise the
        // programme is found again by its id, and -1 gives null.
        int displayIndex = (a == snapshot.data) ? programmeIndex : a.indexOfProgramme(programmeId);
        if (displayIndex < 0) {
            return null;
        }

        final int sourceIndex;
        if (channelKey != null) {
            int key = ProgrammeCache.indexOfKey(a, channelKey);
            Integer channelIndex = key >= 0 ? Integer.valueOf(key) : null;
            if (channelIndex != null) {
                sourceIndex = channelIndex;
            } else {
                return null;
            }
        } else {
            sourceIndex = -1;
        }

        int[] targetIds = SharedUtils.collectItemIndices(sn, displayIndex, sourceIndex);
        if (targetIds.length == 0) {
            return null;
        }

        // A capacity of twice the count keeps the map under the default load factor, so it never
        // resizes while filling.
        HashMap<Integer, Float> map = new HashMap<>(targetIds.length * 2);
        for (int index : targetIds) {
            map.put(index, ArchiveBuckets.progressAt(sn, index));
        }

        int[] active = ArchiveBuckets.listAllIndices(sn);
        Integer target = null;
        // The resume airing is the first entry from listAllIndices whose seasonAt equals this
        // programme's index, else -1.
        for (int watch : active) {
            if (a.seasonAt(watch) == displayIndex) {
                target = watch;
                break;
            }
        }
        int focusedIndex = (target != null) ? target : -1;
        int[] marked = ArchiveBuckets.listRecentIndices(sn);
        ArrayList<Integer> markedFiltered = new ArrayList<>();
        for (int entry : marked) {
            if (a.seasonAt(entry) == displayIndex) {
                markedFiltered.add(entry);
            }
        }
        Set<Integer> markedIds = ListUtils.toSet(markedFiltered);
        // Collects distinct channels of the airings in order, keyed by channel id. The loop stops
        // at three, which is enough to tell that more than two exist.
        LinkedHashMap<Object, Channel> channels = new LinkedHashMap<>();
        for (int entry : targetIds) {
            if (channels.size() > 2) {
                break;
            }
            if (!channels.containsKey(a.channelIdAt(entry))) {
                Channel ch = ProgrammeCache.programmeAt(a, entry);
                if (ch != null) {
                    channels.put(a.channelIdAt(entry), ch);
                }
            }
        }
        Iterable<Channel> sample = (Iterable<Channel>) ListUtils.take(channels.values(), 2);
        ArrayList<String> names = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(sample, 10));
        for (Channel ch : sample) {
            names.add(ch.displayName());
        }
        String recordingLabel = null;
        if (a.kindAt(displayIndex) == 1) {
            recordingLabel = BaseApplication.instance.getString(R.string.archive_kind_movie);
        }

        long categoryMask = a.categoryMaskAt(displayIndex);
        ArrayList<String> categories = new ArrayList<>(3);
        // Walks the set bits from lowest to highest, clearing the lowest each time, for at most
        // three genres. Example: mask 0b1010 yields bit 1, then bit 3.
        for (long bits = categoryMask; bits != 0L && categories.size() < 3; bits &= bits - 1L) {
            int bit = Long.numberOfTrailingZeros(bits);
            categories.add(DistinctList.formatGenre(a.categoryNames[bit]));
        }
        // Days the first airing stays in the archive, rounded to the nearest day.
        int keepDays = (sn.endTimeOf(targetIds[0]) -
                a.startSecondsAt(targetIds[0]) + 43200) / 86400;
        // Joins at most two channel names, followed by OverflowSuffixes text when a third channel
        // was found and DefaultTexts text otherwise.
        String source = PaddingUtils.concat(ListUtils.joinToString(names, ListSeparators.get(3),
                        null, null, null, 62),
                channels.size() > 2 ? OverflowSuffixes.get(3) : DefaultTexts.get(3));
        String sourceText = source.length() > 0 ? source : null;
        String metadataText = ListUtils.joinToString(categories, ListSeparators.get(3),
                null, null, null, 62);
        if (metadataText.length() <= 0) {
            metadataText = null;
        }
        int totalEpisodes = a.episodeCountAt(displayIndex);
        Integer episodeCount = totalEpisodes > 0 ? Integer.valueOf(totalEpisodes) : null;
        String episodeCountText = episodeCount != null ? String.valueOf(episodeCount.intValue()) : null;
        String airingsText = String.format(BaseApplication.instance.getString(R.string.archive_tile_airings),
                targetIds.length);
        String keepingText = null;

        // No keep text when rounding gives 0 days. Example: 30000 seconds gives
        // (30000+43200)/86400 = 0, while 129600 gives 2.
        if (keepDays > 0) {
            keepingText = String.format(BaseApplication.instance.getString(R.string.archive_card_kept), keepDays);
        }

        // These parts, in this order, form the line stored as the state's title and shown by
        // updateRow.
        String detail = ListUtils.joinToString(ArrayUtils.toList(new String[]{
                        sourceText, recordingLabel, metadataText, episodeCountText, airingsText, keepingText}),
                JoinSeparators.get(4), null, null, null, 62);
        // The first channel found is kept as the thumbnail fallback in updateRow.
        return new ArchiveState(sn, displayIndex, targetIds, map, focusedIndex, markedIds, detail,
                ListUtils.firstOrNull(channels.values()));
    }

    /**
     * Shows the focused airing's summary in the view that rebuildCard treats as the synopsis,
     * requesting a load through loadCard while it is not cached. Until then, or with no focus, the
     * view gets DefaultTexts text; in the narrow layout it is hidden when that text is empty.
     */
    public final void updateTitle() {
        View root = cardView;
        if (root == null) {
            return;
        }
        TextView titleView = root.findViewById(NPFog.d(2137091157));
        if (titleView == null) {
            return;
        }

        String synopsis = null;
        int selection = focusIndex;
        if (selection >= 0) {
            ProgramEntry entry = loadCard(selection);
            synopsis = AppUtils.trimToNull((entry != null) ? entry.getSummary() : null);
        }

        String safeTitle = synopsis;
        if (safeTitle == null) {
            safeTitle = DefaultTexts.get(3);
        }
        CharSequence current = titleView.getText();
        String currentText = (current != null) ? current.toString() : null;
        if (!Objects2.equal(currentText, safeTitle)) {
            titleView.setText(safeTitle);
        }

        if (Objects2.equal(narrowLayout, Boolean.TRUE)) {
            int visibility = (safeTitle.length() > 0) ? View.VISIBLE : View.GONE;
            titleView.setVisibility(visibility);
        }
    }

    /**
     * Renders the state into the card: the detail line, the thumbnail (captured frame, else the
     * first channel's logo, else a fixed icon), then the list, synopsis and buttons. With
     * fastUpdate and an unchanged row count, rows are only rebound; otherwise items are rebuilt
     * with day headers.
     */
    public final void updateRow(boolean fastUpdate) {
        View root = cardView;
        if (root == null) {
            return;
        }

        ArchiveState currentState = state;
        if (currentState == null) {
            return;
        }

        int[] ids = currentState.programmeIds;
        // In the state, title holds buildState's detail line, not the programme title.
        String title = currentState.title;
        ArchiveIndex snapshot = currentState.snapshot;
        ArchiveData data = snapshot.data;

        TextView titleView = root.findViewById(NPFog.d(2137091178));
        CharSequence current = titleView.getText();
        String currentText = (current != null) ? current.toString() : null;
        if (!Objects2.equal(currentText, title)) {
            titleView.setText(title);
        }

        ChannelIconView thumbnail = root.findViewById(NPFog.d(2137091156));
        String frame = ArchiveFrameCapturer.INSTANCE.getFramePath(data, currentState.programmeIndex);

        if (frame != null) {
            thumbnail.loadPictureUrl(frame);
        } else {
            Channel thumb = currentState.firstProgramme;
            if (thumb != null) {
                thumbnail.loadChannelLogo(thumb);
            } else {
                thumbnail.showIconResource(729);
            }
        }

        DpadListController<RowItem> currentRowList = rowList;
        // Without a list controller the synopsis and buttons are not updated either.
        if (currentRowList == null) {
            return;
        }

        if (fastUpdate && (currentRowList.items.size() == ids.length)) {
            currentRowList.notifyItemsChanged();
        } else {
            // Today and yesterday are taken from the snapshot's time rather than the device clock.
            long referenceMs = snapshot.now * 1000L;
            String todayLabel = DateFormats.formatShortDate(referenceMs);
            String yesterdayLabel = DateFormats.formatShortDate(referenceMs - 86400000L);
            int capacity = ids.length;

            String previousDayLabel = null;
            java.util.ArrayList<RowItem> rows = new java.util.ArrayList<>(capacity);
            for (int programmeIdx : ids) {
                long startMs = data.startSecondsAt(programmeIdx) * 1000L;
                String dayKey = DateFormats.formatShortDate(startMs);
                String prefix = null;
                // A header goes only on the first row of each day; later rows of the same day get
                // a null label. Example: airings on Mon, Mon, Tue put headers on rows 0 and 2.
                if (!Objects2.equal(dayKey, previousDayLabel)) {
                    if (Objects2.equal(dayKey, todayLabel)) {
                        prefix = BaseApplication.instance.getString(R.string.today);
                    } else if (Objects2.equal(dayKey, yesterdayLabel)) {
                        prefix = BaseApplication.instance.getString(R.string.yesterday);
                    } else {
                        prefix = dayKey;
                    }

                    // Uppercases a lowercase first character and keeps the rest. Example: today
                    // becomes Today.
                    if (prefix.length() > 0) {
                        String original = prefix;
                        char first = original.charAt(0);
                        String capitalized = Character.isLowerCase(first) ?
                                CharUtils.titlecase(first, Locale.getDefault()) : String.valueOf(first);
                        prefix = TextBuilders.appendFrom(new StringBuilder(), capitalized, original, 1);
                    }
                }

                rows.add(new RowItem(programmeIdx, prefix));
                previousDayLabel = dayKey;
            }

            currentRowList.submitList(rows, false);

            // Finds the list position of the focused airing; the list scrolls only when it is
            // present.
            int focusPos = -1;
            int idx = 0;
            for (RowItem item : rows) {
                if (item.id == focusIndex) {
                    focusPos = idx;
                    break;
                }
                idx++;
            }

            int adapterPos = focusPos;
            Integer boxedPos = (adapterPos >= 0) ? Integer.valueOf(adapterPos) : null;
            if (boxedPos != null) {
                currentRowList.scrollToPosition(boxedPos);
            }
        }

        updateTitle();
        updateButtons();
    }

    /**
     * Inflates the narrow or wide card to suit the parent size, device type and touch mode, then
     * creates a new list controller and renders. It returns early before layout (width 0) and when
     * the layout, grid mode, action visibility and size are all unchanged.
     */
    public final void rebuildCard() {
        View parent = (View) dialogRoot.getParent();
        if (parent.getWidth() <= 0) {
            return;
        }
        boolean narrow = ViewMetrics.isNarrow(dialogRoot);
        boolean shortScreen = ViewMetrics.isCompact(dialogRoot);
        // Actions show off TV devices, or on TV only while in touch mode.
        boolean menuVisible = !DeviceProfileProvider.current().config.tv || dialogRoot.isInTouchMode();
        KotlinPair<Integer, Integer> size = new KotlinPair<>(parent.getWidth(), parent.getHeight());
        if (Objects2.equal(narrowLayout, narrow) && wideGrid == shortScreen && showAction == menuVisible
                && size.equals(lastSize)) {
            return;
        }
        lastSize = size;
        DpadListController<RowItem> previousRows = rowList;
        View listView;
        // Read before the old views are removed, so focus can move back to the new list
        // afterwards.
        boolean listFocused = previousRows != null && (listView = previousRows.recyclerView) != null
                && listView.hasFocus();
        narrowLayout = narrow;
        wideGrid = shortScreen;
        showAction = menuVisible;

        container.removeAllViews();
        int layoutId = narrow ? R.layout.programme_card_narrow : R.layout.programme_card_wide;
        View card = inflater.inflate(layoutId, container, false);
        container.addView(card);
        cardView = card;

        int horizontalPadding = DeviceProfileProvider.current().config.phone ? UiUtils.dpToPx(16) : UiUtils.dpToPx(32);
        int verticalPadding;
        if (shortScreen) {
            verticalPadding = UiUtils.dpToPx(8);
        } else if (DeviceProfileProvider.current().config.phone) {
            verticalPadding = UiUtils.dpToPx(16);
        } else {
            verticalPadding = UiUtils.dpToPx(24);
        }
        card.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        // The new card has an empty button container, so clearing the key makes updateButtons
        // inflate the buttons and auto-focus.
        lastStateKey = null;

        View moreButton = card.findViewById(NPFog.d(2137091152));
        moreButton.setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        moreButton.setOnClickListener(new ClickDispatcher2(4, this));
        ((TextView) card.findViewById(NPFog.d(2137091177))).setText(title);
        if (!narrow) {
            TextView synopsisView = (TextView) card.findViewById(NPFog.d(2137091157));
            synopsisView.addOnLayoutChangeListener(new TextViewLayoutListener(synopsisView));
        }

        RecyclerView recycler = (RecyclerView) card.findViewById(NPFog.d(2137091179));
        ProgrammeRowAdapter adapter = new ProgrammeRowAdapter();
        KeyEventListener rowCallback = new KeyEventListener(0, this);
        DpadListController<RowItem> controller = new DpadListController<>(recycler, adapter, null, rowCallback,
                new RowFocusCallback(7, this), null, null, 0, new ViewHolderFactory(21), 0, 0, null, 7396);
        controller.applyScrollSpeed(1, false);
        controller.isReady = true;
        controller.excludedViewIds = Collections.singleton(R.id.prog_row_more);
        controller.keyHandler = new ProgrammeKeyHandler(narrow, this);
        rowList = controller;
        // Renders the current state into the new views; while state is still null the list stays
        // empty until applyState.
        updateRow(false);

        if (listFocused && !dialogRoot.isInTouchMode()) {
            DpadListController<RowItem> focusRows = rowList;
            if (focusRows != null) {
                focusRows.requestFocusNow();
            }
        }
    }

    /**
     * Returns remaining-time text, or null when progress is unknown, zero or at least 0.95.
     * Seconds left are (1 - progress) × duration minutes × 60, with a minimum of 60. Example: 0.25
     * of a 40-minute airing gives 1800 seconds.
     */
    public final String formatRemaining(ArchiveState currentState, int programmeIndex) {
        Float progress = currentState.progress.get(programmeIndex);
        if (progress == null) {
            return null;
        }
        float value = progress;
        boolean hasRemaining = !(value <= 0.0F) && !(value >= 0.95);
        if (!hasRemaining) {
            return null;
        }

        ArchiveData a = currentState.snapshot.data;
        int clip = (int) ((1.0F - value) * a.durationMinutesAt(programmeIndex) * 60.0F);
        String resolved = DateFormats.formatOffsetDuration(activity.getResources(),
                Math.max(60, clip));
        if (resolved != null) {
            return String.format(BaseApplication.instance.getString(R.string.archive_card_left), resolved);
        }

        return null;
    }

    /**
     * Immutable result of buildState. programmeIds and the progress keys index into
     * snapshot.data, and title holds the joined detail line.
     */
    public static final class ArchiveState {
        public final ArchiveIndex snapshot;
        public final int programmeIndex;
        public final int[] programmeIds;
        public final HashMap<Integer, Float> progress;
        /**
         * Resume airing index from buildState, or -1 when there is none.
         */
        public final int focusedIndex;
        /**
         * Airings of this programme found in ArchiveBuckets.listRecentIndices; drives the
         * watch-later button.
         */
        public final Set<Integer> markedIds;
        public final String title;
        public final Channel firstProgramme;

        public ArchiveState(ArchiveIndex snapshot, int programmeIndex, int[] programmeIds, HashMap<Integer, Float> progress, int focusedIndex, Set<Integer> markedIds, String title, Channel firstProgramme) {
            this.snapshot = snapshot;
            this.programmeIndex = programmeIndex;
            this.programmeIds = programmeIds;
            this.progress = progress;
            this.focusedIndex = focusedIndex;
            this.markedIds = markedIds;
            this.title = title;
            this.firstProgramme = firstProgramme;
        }
    }

    /**
     * List item for one airing: id is its index into the archive data and label is its day header
     * or null. equals and hashCode cover both fields.
     */
    public static final class RowItem {
        public final int id;
        public final String label;

        public RowItem(int id, String label) {
            this.id = id;
            this.label = label;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof RowItem)) {
                return false;
            }
            RowItem other = (RowItem) o;
            if (id != other.id) {
                return false;
            }
            return Objects2.equal(label, other.label);
        }

        @Override
        public final int hashCode() {
            int result = Integer.hashCode(id) * 31;
            return result + (label == null ? 0 : label.hashCode());
        }

        @Override
        public final String toString() {
            return ToStringPrefix.get(0) + id + ToStringSeparator.get(0) + label + ToStringSuffix.get(0);
        }
    }

    /**
     * Reads the dialog's current state at bind time, so rebinding after applyState shows new
     * progress without creating new items.
     */
    public final class ProgrammeRowAdapter extends LayoutAdapter {
        public ProgrammeRowAdapter() {
            super(R.layout.programme_card_row, new ViewHolderFactory(21));
        }

        @Override
        public final void bind(RecyclerView.ViewHolder viewHolder, Object item) {
            RowViewHolder holder = (RowViewHolder) viewHolder;
            RowItem row = (RowItem) item;
            ArchiveState currentState = ProgrammeDetailDialog.this.state;
            if (currentState == null) {
                return;
            }
            ArchiveIndex currentSnapshot = currentState.snapshot;
            ArchiveData data = currentSnapshot.data;
            int id = row.id;
            View dayView = holder.dayLabel;
            String day = row.label;
            dayView.setVisibility(day != null ? View.VISIBLE : View.GONE);
            TextView dayText = holder.dayLabel;
            String dayLabel = row.label;
            dayText.setText(dayLabel == null ? DefaultTexts.get(3) : dayLabel);
            holder.time.setText(DateFormats.formatTimeFlag(data.startSecondsAt(id) * 1000L, false));
            String seriesNumber = ArchiveUi.formatSeriesNumberAt(data, id);
            ProgramEntry entry = ProgrammeDetailDialog.this.loadCard(id);
            String leavesToday = null;
            // Series number joined with the episode title. The title appears once the loadCard
            // entry is cached, after which updateSelection redraws this row.
            String text = ListUtils.joinToString(ArrayUtils.toList(new String[]{seriesNumber,
                    AppUtils.trimToNull(entry != null ? entry.episodeTitle : null)}), JoinSeparators.get(4), null, null, null, 62);
            TextView titleView = holder.title;
            // With nothing to show, the row falls back to the channel's display name, else
            // DefaultTexts text.
            if (text.length() == 0) {
                Channel channel = ProgrammeCache.programmeAt(data, id);
                if (channel == null || (text = channel.displayName()) == null) {
                    text = DefaultTexts.get(3);
                }
            }
            titleView.setText(text);
            Float progress = currentState.progress.get(id);
            float value;
            if (progress != null) {
                value = progress;
            } else {
                value = 0.0F;
            }
            TextView statusView = holder.status;
            double watched = value;
            String progressText;
            // At 0.95 or more the airing counts as watched; below that, formatRemaining gives the
            // remaining time or null.
            if (watched >= 0.95) {
                progressText = BaseApplication.instance.getString(R.string.archive_card_watched);
            } else {
                progressText = ProgrammeDetailDialog.this.formatRemaining(currentState, id);
            }
            // Times are in seconds; the airing leaves today when its archive end is within 86400
            // seconds of the snapshot's time.
            if (currentSnapshot.endTimeOf(id) - currentSnapshot.now <= 86400) {
                leavesToday = BaseApplication.instance.getString(R.string.archive_card_leaves_today);
            }
            statusView.setText(ListUtils.joinToString(ArrayUtils.toList(new String[]{progressText, leavesToday}),
                    JoinSeparators.get(4), null, null, null, 62));
            TextView status = holder.status;
            status.setVisibility(status.getText().length() > 0 ? View.VISIBLE : View.GONE);
            // The bar shows only for partial progress and is clamped to 1..100, so a tiny nonzero
            // value still shows. Example: 0.004 gives (int) 0.4 = 0, then 1.
            boolean showProgress = value > 0.0F && watched < 0.95;
            holder.progressBar.setVisibility(showProgress ? View.VISIBLE : View.GONE);
            if (showProgress) {
                holder.progressBar.setProgress(RangeUtils.coerceIn((int) (value * 100.0F), 1, 100));
            }
            holder.menuButton.setVisibility(ProgrammeDetailDialog.this.showAction ? View.VISIBLE : View.GONE);
            holder.menuButton.setOnClickListener(new ClickHandler(ProgrammeDetailDialog.this, id));
            holder.itemView.setOnClickListener(new RowClickListener(ProgrammeDetailDialog.this, id));
            holder.itemView.setOnLongClickListener(new ItemLongClickListener(ProgrammeDetailDialog.this, id));
        }
    }

    public static final class RowViewHolder extends RecyclerView.ViewHolder {
        public final TextView dayLabel;
        public final TextView time;
        public final TextView title;
        public final TextView status;
        public final View menuButton;
        public final ProgressBar progressBar;

        public RowViewHolder(View view) {
            super(view);
            dayLabel = (TextView) view.findViewById(NPFog.d(2137091176));
            time = (TextView) view.findViewById(NPFog.d(2137091170));
            title = (TextView) view.findViewById(NPFog.d(2137091182));
            status = (TextView) view.findViewById(NPFog.d(2137091171));
            menuButton = view.findViewById(NPFog.d(2137091183));
            progressBar = (ProgressBar) view.findViewById(NPFog.d(2137091180));
        }
    }

    /**
     * Data for one action button; id becomes the view id that updateButtons matches against
     * existing children.
     */
    public static final class ButtonItem {
        public final int id;
        public final int icon;
        public final String label;
        public final boolean selected;
        public final boolean primary;
        public final Action<UnitObject> onClick;

        /**
         * Shorter form: primary is always false, and selected is forced false when bit 8 of mask
         * is set, as with the masks of 24 passed in updateButtons.
         */
        public ButtonItem(int id, int icon, String label, boolean selected, Action onClick, int mask) {
            this(id, icon, label, (mask & 8) != 0 ? false : selected, false, onClick);
        }

        public ButtonItem(int id, int icon, String label, boolean selected, boolean primary, Action<UnitObject> onClick) {
            this.id = id;
            this.icon = icon;
            this.label = label;
            this.selected = selected;
            this.primary = primary;
            this.onClick = onClick;
        }
    }
}
