package studio.daldefen.ottnavigator;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import studio.daldefen.ottnavigator.ui.views.WallpaperGlow;

import unnamed.Action;
import unnamed.Analytics;
import unnamed.BaseFragment;
import unnamed.KeyHandler;
import unnamed.ChannelListManager;
import unnamed.ChannelOpener;
import unnamed.Flags;
import unnamed.OptionalTitled;
import unnamed.KotlinPair;
import unnamed.ResultHolder;
import unnamed.SearchFragment;

/**
 * The main screen's controller, hosted by MainActivity: it shows one page (a BaseFragment) at a
 * time in its container, remembers which pages have loaded, what the start intent asked to open
 * (channel, VOD item, recording, position) and where focus came from before it entered a list.
 * state follows the fragment's life: 1 created, 3 view created, 5 started, 7 resumed.
 */
public final class MainController extends BaseFragment {
    public static final int STATE_CREATED = 1;
    public static final int STATE_VIEW_CREATED = 3;
    public static final int STATE_STARTED = 5;
    public static final int STATE_RESUMED = 7;

    /**
     * An action that a player left for the main screen as it finished: (the time it was stored,
     * the action). The controller runs it once, on its next resume.
     */
    public static KotlinPair<Long, Object> pendingAction;
    /** The main screen's job in flight, cancelled before a row's action runs (ContextAction kind 2); none until one is started. */
    public unnamed.PendingJob pendingJob;
    /** The row actions by key (ContextAction kind 2): each is handed the row's channel info. */
    public final java.util.Map<Key, unnamed.Callback1<Object, unnamed.UnitObject>> actions = new java.util.HashMap<>();

    /** A row of the main screen's lists (ContextAction kind 2 reads its view). */
    public static class ItemHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public ItemHolder(View itemView) {
            super(itemView);
        }
    }

    /** What a row's action belongs to: the main screen's controller. */
    public static final class Owner {
        public final MainController controller;

        public Owner(MainController controller) {
            this.controller = controller;
        }
    }

    /** The name a row's action is registered under in actions. */
    public static final class Key {
        public final String name;

        public Key(String name) {
            this.name = name;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Key && ((Key) other).name.equals(name);
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }
    }
    /** Like pendingAction, but its first value is the deadline after which it is dropped. */
    public static KotlinPair<Long, Object> delayedAction;

    public int state;
    /** Set once the controller releases its pages; getCurrentPlayer then passes it over. */
    public boolean finishing;
    /** Set by MainActivity on a fresh start or after screen-off: reopen the last page on resume. */
    public boolean restoreOnResume;
    public String channelId;
    public String vodId;
    public boolean playVod;
    public String recordingId;
    /** The open request the controller still waits for; RecordStartTask acts only on this one. */
    public int currentRequestId;
    /** The "_auto_open_vid_from" and "_auto_open_vid_pos" extras of the start intent. */
    public KotlinPair<Long, Long> positionToOpen;
    /** The channel lists in which the ids to open are looked up. */
    public ChannelListManager openSource = Analytics.channelManager;
    /** The view that had focus before focus entered a list (FocusTracker). */
    public WeakReference<View> lastFocusedView;
    /** The tag of the selected row; a view whose tag equals it shows as selected (SwitchCallback kind 3). */
    public Object selectedTag;
    /** The placeholder focus of the main screen; while it is shown, a page may take default focus (TaskRunner3 kind 4). */
    public unnamed.FocusState focusState;
    /** The list of channel categories, once a page shows one (TaskRunner3 kind 2 re-selects in it). */
    public unnamed.DpadListController<unnamed.Category> categoryList;
    /** The list of the main menu's entries, once a menu shows one (ActionDispatcher4 kind 5 reads it). */
    public unnamed.DpadListController<MenuEntry> listController;
    /** The handler of the open panel; MainActivity hands it each key event and back press. */
    public KeyHandler keyHandler;
    /** Posts the controller's repeating tasks (RepeatingTask) on the main thread. */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The analytics records of the screens, made when first asked for. */
    public final kotlin.Lazy<Analytics> analyticsHolder = kotlin.LazyKt.lazy(() -> Analytics.INSTANCE);

    /** One id for the page container in this process, so pages restored after a configuration change find it. */
    private static final int containerId = View.generateViewId();
    private final Set<BaseFragment> loadedPages = new LinkedHashSet<>();
    private BaseFragment currentPage;

    /** The name that the main screen reports with its analytics events. */
    public static final String SCREEN_NAME = "main";

    /**
     * The main screen's sections, in menu order: SearchFragment goes back to the section it was
     * opened from by ordinal (1 the guide, 3 the settings, 4 to 6 the VOD sections, 7 radio, 8 the
     * archive).
     */
    public enum Screen {
        Live, TvGuide, Search, Settings, VOD, Movies, Series, Radio, Archive, Sports;

        /** The section's key where settings store it. */
        public final String code = name().toLowerCase(Locale.ROOT);
        /** Whether the section is offered on its own; every section is until it is switched off (onViewCreated reads the switches). */
        public boolean available = true;
        /**
         * The section's icon in the launcher menu (the icon slot of LauncherMenuController.MenuItem2):
         * a resource or glyph number, or an IconRes; the menu's default icon (MenuItem2's) until set.
         */
        public Action<Object> icon = new unnamed.ConfigSupplier(3);
    }

    /** A controller's refresh posted to the main thread (DispatchTask10 kind 11 posts it). */
    public static final class DeferredTask implements Runnable {
        public final MainController controller;

        public DeferredTask(MainController controller) {
            this.controller = controller;
        }

        @Override
        public void run() {
            controller.refresh();
        }
    }

    public static final Companion Companion = new Companion();

    /** The category the category list has selected; none without a list. */
    public final unnamed.Category getSelectedCategory() {
        return this.categoryList != null ? this.categoryList.getSelectedItem() : null;
    }

    public static final class Companion {
        /**
         * Set while the main screen is busy (SwitchedLambda kind 11 offers the archive entry of the
         * menu only while it is not). Only its reader is in the tree: nothing sets it.
         */
        public volatile boolean busy;

        /** The archive counts as the VOD section where it is not a section of its own. */
        public boolean useVodScreen() {
            return !Screen.Archive.available;
        }

        public boolean isBusy() {
            return busy;
        }
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        state = STATE_CREATED;
        tvMode = unnamed.DeviceProfileProvider.currentUiConfig().tv;
        // A link in the launching intent: MainActivity.handleIntent, run at the end of its onCreate
        // before this controller could take it, stored its ids on the intent under onCreate's keys.
        Bundle extras = requireActivity().getIntent().getExtras();
        if (extras != null) {
            channelId = extras.getString("_auto_open_ch_id");
            vodId = extras.getString("_auto_open_vod_id");
            playVod = extras.getBoolean("_auto_play_vod", false);
        }
    }

    /**
     * The main screen's views: rootView, the wallpaper glow behind everything and host, the
     * container in which the pages are shown.
     */
    public static final class PlayerViews {
        public final View rootView;
        public final ViewGroup host;
        public final WallpaperGlow wallpaperGlow;
        /** The details panel over the pages, while one is shown; this screen builds none, so it stays null. */
        public View detailsView;

        public PlayerViews(View rootView, ViewGroup host, WallpaperGlow wallpaperGlow) {
            this.rootView = rootView;
            this.host = host;
            this.wallpaperGlow = wallpaperGlow;
        }

        /** True when view is the main screen's root or lies inside it. */
        public boolean contains(View view) {
            for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
                if (v == rootView) {
                    return true;
                }
            }
            return false;
        }
    }

    /** Set while the controller has its views. */
    public PlayerViews playerViews;
    /** The container in which the pages are shown, while the controller has its views. */
    public ViewGroup contentView;
    /**
     * Whether the main screen is laid out for a TV: the UI profile that the app works out
     * (DeviceProfileProvider, with the user's overrides), read as the controller is created.
     */
    public boolean tvMode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        WallpaperGlow glow = new WallpaperGlow(inflater.getContext());
        root.addView(glow, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The launcher menu (its grid and bottom strip) stands left of the pages.
        android.widget.LinearLayout row = new android.widget.LinearLayout(inflater.getContext());
        View menu = inflater.inflate(appnovatica.stbp.R.layout.main_menu, row, false);
        row.addView(menu);
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setId(containerId);
        row.addView(frame, new android.widget.LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        root.addView(row, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        playerViews = new PlayerViews(root, frame, glow);
        contentView = frame;
        launcherMenu = new unnamed.LauncherMenuController(requireActivity(), this,
                menu.findViewById(appnovatica.stbp.R.id.main_menu_grid), menu.findViewById(appnovatica.stbp.R.id.main_menu_bottom));
        return root;
    }

    /** The main screen's menu (its sections, settings, profiles and exit), made with the views. */
    public unnamed.LauncherMenuController launcherMenu;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        state = STATE_VIEW_CREATED;
        // A section is offered while the main screen settings' switch that names it is on (DefaultSettingsSet.defaultGroup).
        Screen.Live.available = unnamed.Prefs.MAIN_SWITCH_FIRST.getBoolean(true);
        Screen.TvGuide.available = unnamed.Prefs.MAIN_SWITCH_SECOND.getBoolean(true);
        Screen.Archive.available = unnamed.Prefs.MAIN_SWITCH_FOURTH.getBoolean(true);
        launcherMenu.rebuild();
        launcherMenu.updateVisibility();
    }

    /**
     * Focus goes into the menu (left from a page's first item, BACK or MENU on a page): the items
     * follow the sections offered now and the first one takes focus; the page's focused view is
     * kept for closeMenu. False when the menu has no item to focus.
     */
    public boolean showMenu() {
        unnamed.LauncherMenuController menu = launcherMenu;
        if (menu == null || rootView == null) {
            return false;
        }
        View focused = rootView.findFocus();
        if (focused != null && !isMenuFocused()) {
            lastFocusedView = new WeakReference<>(focused);
        }
        menu.updateVisibility();
        if (rootView.isInTouchMode()) {
            // Reached by a key (BACK, MENU, left), which leaves touch mode as a device does.
            rootView.requestFocusFromTouch();
        }
        menu.focusFirstVisible();
        return isMenuFocused();
    }

    /** Whether an item of the menu holds focus. */
    public boolean isMenuFocused() {
        unnamed.LauncherMenuController menu = launcherMenu;
        return menu != null && (menu.gridContainer.hasFocus() || menu.bottomContainer.hasFocus());
    }

    @Override
    public void onStart() {
        super.onStart();
        state = STATE_STARTED;
    }

    @Override
    public void onResume() {
        super.onResume();
        state = STATE_RESUMED;
        KotlinPair<Long, Object> pending = pendingAction;
        pendingAction = null;
        if (pending != null) {
            runLeftAction(pending.second);
        }
        KotlinPair<Long, Object> delayed = delayedAction;
        delayedAction = null;
        if (delayed != null && delayed.first != null && System.currentTimeMillis() <= delayed.first) {
            runLeftAction(delayed.second);
        }
        if (restoreOnResume) {
            restoreOnResume = false;
            performStart();
        }
        // A channel that the start intent asked for opens once the channel lists are ready; a VOD
        // item or recording as soon as it is found: now, or when a load of the lists ends.
        openPending();
        if (channelId != null || vodId != null) {
            unnamed.LifecycleDispatcher.listeners.addIfAbsent(listsReady);
        }
    }

    private void openPending() {
        if ((channelId != null && (Flags.state & 2) == 2) || vodId != null || recordingId != null) {
            new ChannelOpener(openSource, this).run();
        }
    }

    /**
     * Tries the pending ids again at the end of a load (ProviderRefresher's onComplete or onStop,
     * a state bit's onCancel) while the screen is resumed; leaves once none is pending.
     */
    public final unnamed.LifecycleDispatcher.LifecycleListener listsReady = new unnamed.LifecycleDispatcher.LifecycleListener() {
        @Override
        public void onComplete() {
            onStop();
        }

        @Override
        public void onCancel() {
            onStop();
        }

        @Override
        public void onStop() {
            if (state == STATE_RESUMED) {
                openPending();
            }
            if (state != STATE_RESUMED || (channelId == null && vodId == null)) {
                unnamed.LifecycleDispatcher.unregister(this);
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        state = STATE_STARTED;
        unnamed.LifecycleDispatcher.unregister(listsReady);
    }

    @Override
    public void onStop() {
        super.onStop();
        state = STATE_VIEW_CREATED;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        playerViews = null;
        contentView = null;
        launcherMenu = null;
        state = STATE_CREATED;
    }

    /** Added to a living activity and not detached. */
    public boolean isActive() {
        FragmentActivity activity = getActivity();
        return isAdded() && !isDetached() && activity != null && !activity.isFinishing();
    }

    /** Being removed, or its activity is finishing. */
    public boolean isClosing() {
        FragmentActivity activity = getActivity();
        return isRemoving() || (activity != null && activity.isFinishing());
    }

    /** The page shown now, or null. */
    public BaseFragment getCurrentFragment() {
        return currentPage;
    }

    public BaseFragment getCurrentPage() {
        return currentPage;
    }

    /** The shown page, under the name ActionDispatcher4 asks for it. */
    public BaseFragment currentOwner() {
        return currentPage;
    }

    /** The views stand and the controller is active and not closing: its pages may be shown. */
    public boolean isReady() {
        return state >= STATE_VIEW_CREATED && isActive() && !isClosing();
    }

    /** The activity that hosts the main screen; IllegalStateException when detached. */
    public FragmentActivity currentChannel() {
        return requireActivity();
    }

    /** Focus goes into the shown page's content; false when the page took none. */
    public boolean focusContent() {
        BaseFragment page = currentPage;
        return page != null && page.isAdded() && page.focusPage();
    }

    /** Resumed, active and not closing: the controller may act on a request now. */
    public boolean canProceed() {
        return state >= STATE_RESUMED && isActive() && !isClosing() && !finishing;
    }

    /** Shows the page that was shown last again (at first the home page), once the view stands, and gives it focus. */
    public void performStart() {
        if (!canProceed()) {
            restoreOnResume = true;
            return;
        }
        BaseFragment page = currentPage;
        if (page == null) {
            // Nothing shown yet: the section the start screen setting names (a Screen's code, which
            // is its page's screen name); blank or a section without a page of its own: the home
            // page, the live section (LiveFragment).
            String start = unnamed.ConfigKeys.startScreen.getString(true);
            if (Screen.Search.code.equals(start)) {
                startSearch(this, null, 1);
            } else {
                loadChannel(sectionPage(Screen.Radio.code.equals(start) ? Screen.Radio
                        : Screen.Sports.code.equals(start) ? Screen.Sports
                        : Screen.VOD.code.equals(start) ? Screen.VOD
                        : Screen.Movies.code.equals(start) ? Screen.Movies
                        : Screen.Series.code.equals(start) ? Screen.Series
                        : Screen.Archive.code.equals(start) ? Screen.Archive : Screen.Live), false, null, null);
            }
        } else if (!page.isAdded()) {
            showPage(page);
        }
        if (rootView != null) {
            rootView.requestFocus();
        }
    }

    /**
     * Shows page; preload true when no provider has credentials yet (the page is shown but its
     * state is not asked for). The holder's progress ends once the page stands.
     */
    public void loadChannel(BaseFragment page, boolean preload, OptionalTitled pageState, ResultHolder holder) {
        showPage(page);
        if (!preload && pageState != null && pageState.getTitle() != null && getActivity() != null) {
            getActivity().setTitle(pageState.getTitle());
        }
        if (holder != null) {
            holder.complete();
        }
        markLoaded(page);
    }

    /** Records page as loaded and current. */
    public void markLoaded(BaseFragment page) {
        loadedPages.add(page);
        currentPage = page;
    }

    /** Re-creates the current page's view, so it shows the settings and data of now. */
    public void refresh() {
        refresh(true, false);
    }

    /**
     * recreate: the current page's view is made again, else it is laid out and drawn again;
     * restoreFocus: focus goes back to the view that held it last when nothing holds it.
     */
    public void refresh(boolean recreate, boolean restoreFocus) {
        BaseFragment page = currentPage;
        if (recreate && page != null && page.isAdded() && isAdded()) {
            getChildFragmentManager().beginTransaction().detach(page).commitNowAllowingStateLoss();
            getChildFragmentManager().beginTransaction().attach(page).commitNowAllowingStateLoss();
        } else if (page != null && page.rootView != null) {
            // Without recreate the page's view stays and is laid out and drawn again.
            page.rootView.requestLayout();
            page.rootView.invalidate();
        }
        if (restoreFocus) {
            refreshLayout();
        }
    }

    public static void refresh(MainController controller) {
        controller.refresh();
    }

    /** The form with defaults: bit 0 of defaults set means recreate takes its default, true. */
    public static void refresh(MainController controller, boolean recreate, int defaults) {
        controller.refresh((defaults & 1) != 0 || recreate, false);
    }

    /** After a layout pass: focus goes back to the last focused view when nothing holds it. */
    public void refreshLayout() {
        View root = rootView;
        if (root == null || root.findFocus() != null) {
            return;
        }
        View last = (lastFocusedView != null) ? lastFocusedView.get() : null;
        if (last != null && last.isAttachedToWindow() && last.isShown()) {
            last.requestFocus();
        } else {
            lastFocusedView = null;
        }
    }

    /** Removes every page; playback that a page holds ends with it. */
    public void releasePlayer() {
        finishing = true;
        if (isAdded() && !getChildFragmentManager().isStateSaved()) {
            getChildFragmentManager().popBackStackImmediate(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
            androidx.fragment.app.FragmentTransaction tx = getChildFragmentManager().beginTransaction();
            for (BaseFragment page : loadedPages) {
                if (page.isAdded()) {
                    tx.remove(page);
                }
            }
            tx.commitNowAllowingStateLoss();
        }
        loadedPages.clear();
        currentPage = null;
    }

    @SuppressWarnings("unchecked")
    private void runLeftAction(Object action) {
        if (action instanceof kotlin.jvm.functions.Function2) {
            // The player's left actions (PlayerKeyHandler 61 to 63) take (activity, controller).
            ((kotlin.jvm.functions.Function2<Object, Object, Object>) action).invoke(getActivity(), this);
        } else if (action instanceof Action) {
            ((Action) action).invoke();
        } else if (action instanceof Runnable) {
            ((Runnable) action).run();
        } else if (action instanceof Function1) {
            ((Function1<Object, Object>) action).invoke(this);
        }
    }

    private void showPage(BaseFragment page) {
        if (!isAdded() || rootView == null || page.isAdded()) {
            return;
        }
        boolean first = getChildFragmentManager().findFragmentById(containerId) == null;
        androidx.fragment.app.FragmentTransaction tx = getChildFragmentManager().beginTransaction()
                .replace(containerId, page);
        if (!first) {
            // A page opened over another goes back to it on back.
            tx.addToBackStack(page.getScreenName());
        }
        tx.commitAllowingStateLoss();
        getChildFragmentManager().executePendingTransactions();
    }

    /**
     * Back: the shown page goes back within itself first (BaseFragment.isFullscreen doubles as its
     * back handling), else back goes to the page shown before this one; on the first page the menu
     * takes focus; false when the menu has it.
     */
    public boolean handleBackPressed() {
        BaseFragment page = currentPage;
        if (page != null && page.isAdded() && page.isFullscreen()) {
            return true;
        }
        if (!isAdded() || getChildFragmentManager().isStateSaved()
                || getChildFragmentManager().getBackStackEntryCount() == 0) {
            // Back on the first page goes to the menu; from the menu it leaves the screen.
            return !isMenuFocused() && showMenu();
        }
        getChildFragmentManager().popBackStackImmediate();
        androidx.fragment.app.Fragment shown = getChildFragmentManager().findFragmentById(containerId);
        currentPage = shown instanceof BaseFragment ? (BaseFragment) shown : null;
        return true;
    }

    /** Back from a key (the guide key, when it is set to act as back); the callers give no view or event. */
    public boolean handleBack(View source, android.view.KeyEvent event) {
        return handleBackPressed();
    }

    /**
     * Opens the search page, with queries (a deep link's or the system search's) in its field, or
     * empty and focused for typing when there are none. defaults is the callers' mask of left-out
     * arguments.
     */
    public static void startSearch(MainController controller, List<String> queries, int defaults) {
        SearchFragment page = new SearchFragment();
        page.initialQuery = queries;
        page.initialFocus = queries == null || queries.isEmpty();
        controller.loadChannel(page, false, null, null);
    }

    public static void showSearch(MainController controller, List<String> queries, int defaults) {
        startSearch(controller, queries, defaults);
    }

    /**
     * Opens the VOD screen at group (OpenItemTask: an item with children opens as a group);
     * section and focus are left-out arguments of the callers (defaults, their mask).
     */
    public static void openGroup(MainController controller, Object section, unnamed.VodItem group, boolean flag, Object focus, int defaults) {
        unnamed.VodScreen screen = new unnamed.VodScreen();
        screen.pendingGroup = group;
        controller.loadChannel(screen, false, null, null);
    }

    /**
     * Goes back to the first page shown (the home page): the pages opened over it are dropped.
     * arg is a left-out argument of the callers (defaults, their mask).
     */
    public static void showHome(MainController controller, Object arg, int defaults) {
        if (!controller.isAdded() || controller.getChildFragmentManager().isStateSaved()) {
            return;
        }
        androidx.fragment.app.FragmentManager fm = controller.getChildFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStackImmediate(fm.getBackStackEntryAt(0).getId(), androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        androidx.fragment.app.Fragment shown = fm.findFragmentById(containerId);
        controller.currentPage = shown instanceof BaseFragment ? (BaseFragment) shown : null;
        controller.refreshLayout();
    }

    /**
     * Goes back to the page shown under the current one (the section a search was opened from):
     * the back stack's top is dropped. False when no page lies under it.
     */
    private boolean backToSection() {
        if (!isAdded() || getChildFragmentManager().isStateSaved()
                || getChildFragmentManager().getBackStackEntryCount() == 0) {
            return false;
        }
        getChildFragmentManager().popBackStackImmediate();
        androidx.fragment.app.Fragment shown = getChildFragmentManager().findFragmentById(containerId);
        currentPage = shown instanceof BaseFragment ? (BaseFragment) shown : null;
        refreshLayout();
        return true;
    }

    /** Back to the guide section (Screen.TvGuide) from the page over it. */
    public void openChannelInfo() {
        backToSection();
    }

    /** Back to the settings section (Screen.Settings) from the page over it. */
    public void openVideoSettings() {
        backToSection();
    }

    /** Back to a VOD section (Screen.VOD, Movies, Series) from the page over it. */
    public void openContent() {
        backToSection();
    }

    /**
     * The radio section (Screen.Radio): back to it from the page over it; where the page under is
     * another one (or none, as from the menu's radio entry), its page (PlaybackFragment) opens.
     */
    public void openPictureInPicture() {
        if (!backToSection() || !(currentPage instanceof unnamed.PlaybackFragment)) {
            loadChannel(new unnamed.PlaybackFragment(), false, null, null);
        }
    }

    /** Back to the archive section (Screen.Archive) from the page over it. */
    public void openHistory() {
        backToSection();
    }

    /**
     * Opens the section of the given Screen ordinal (the menu's items, ContinueAction): the home
     * page for Live, the guide over the screen, the search page, the settings menu (as
     * BooleanActivityInvoker opens it from the main screen), or the section's page.
     */
    public static void switchMode(MainController controller, int screen) {
        Screen section = Screen.values()[screen];
        FragmentActivity activity = controller.getActivity();
        if (activity == null) {
            return;
        }
        switch (section) {
            case Live:
                showHome(controller, null, 0);
                break;
            case TvGuide:
                // A channel picked in the guide plays; a programme plays from the archive (ScanCallback).
                new unnamed.GuideDialog(null, null, (unnamed.KtFunction2<unnamed.Channel, unnamed.Category, Object>) (channel, category) -> {
                    unnamed.PlayerLauncher.openPlayer(activity, channel, null, category);
                    return unnamed.UnitObject.instance;
                }, new unnamed.ScanCallback(activity), 6).show(activity);
                break;
            case Search:
                startSearch(controller, null, 1);
                break;
            case Settings:
                new unnamed.BooleanActivityInvoker(false).invoke(activity);
                break;
            case Radio:
                controller.openPictureInPicture();
                break;
            default:
                controller.loadChannel(sectionPage(section), false, null, null);
                controller.focusContent();
                break;
        }
    }

    /** A new page of a section that has its own page: the VOD sections open on their tab. */
    private static BaseFragment sectionPage(Screen section) {
        switch (section) {
            case Radio:
                return new unnamed.PlaybackFragment();
            case Sports:
                return new unnamed.SportsScreen();
            case Archive:
                return new unnamed.ArchiveBrowser();
            case VOD:
            case Movies:
            case Series:
                unnamed.VodLibraryFragment vod = new unnamed.VodLibraryFragment();
                vod.pendingTab = section == Screen.Movies ? unnamed.VodTab.Movies : section == Screen.Series ? unnamed.VodTab.Series : null;
                return vod;
            default:
                return new unnamed.LiveFragment();
        }
    }

    public static void applyMode(MainController controller, int screen) {
        switchMode(controller, screen);
    }

    /** A main-screen setting changed: the shown page is made again with it. */
    public void applySetting(boolean enabled) {
        refresh();
    }

    /** The shown page moved to another section: the glow behind it is drawn again and focus kept. */
    public void onSectionChanged() {
        PlayerViews views = playerViews;
        if (views != null && views.wallpaperGlow != null) {
            views.wallpaperGlow.refresh();
        }
        refreshLayout();
    }

    /** Closes the main screen: its pages go, then its activity finishes. */
    public void close() {
        releasePlayer();
        FragmentActivity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /** Shows the player's page again with the settings of now, and restores focus. */
    public void refreshPlayer() {
        refresh();
        refreshLayout();
    }

    /** A menu entry: its title is read when the entry is drawn or measured. */
    public static class MenuEntry {
        public final Action<String> title;

        public MenuEntry(Action<String> title) {
            this.title = title;
        }
    }

    /** Left from the first item of a page's list: focus leaves the page for the menu. */
    public void handleLeft() {
        showMenu();
    }

    /** The menu key: the menu takes focus, or gives it back to the page when it has it. */
    public boolean toggleMenu() {
        if (isMenuFocused()) {
            closeMenu();
            return true;
        }
        return showMenu();
    }

    /**
     * The main menu is left after a launcher slot changed (LauncherMenuController.closeMainThen):
     * focus goes back out of the menu, as closeMenu does, before the caller's step runs.
     */
    public void closeMain() {
        closeMenu();
    }

    /**
     * Focus leaves the menu: back to the view that held it before it entered the menu's list
     * (as the right key does in KeyHandler2), else into the page shown now.
     */
    public void closeMenu() {
        View last = (lastFocusedView != null) ? lastFocusedView.get() : null;
        lastFocusedView = null;
        if (last != null && last.isAttachedToWindow() && last.isShown() && last.requestFocus()) {
            return;
        }
        BaseFragment page = currentPage;
        View content = page != null ? page.rootView : null;
        if (content != null) {
            content.requestFocus();
        }
    }
}
