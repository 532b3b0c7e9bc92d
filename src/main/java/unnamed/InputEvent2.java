package unnamed;

import java.util.Locale;
import java.util.Set;

/**
 * The player's actions: what a key, a button or a panel asks the player to do. The ordinal is what
 * the players' dispatchers (PlayerKeyHandler.performAction, VodPlayer.processAction) switch on, so
 * the order of the constants is fixed: NONE is 0, PLAY_PAUSE 37, SELECT 39, TOGGLE_LOCK 43, the
 * recording actions 67 to 73. The constants from DEFAULT on have no case there: other handlers
 * (panels, dialogs, the HUD's event queue) act on them. key is the value stored for a key's
 * action in the settings; an action with requiresPremium is refused without premium; flag is
 * handed to the HUD's inactivity timers; a tvOnly action keeps its built-in behaviour only on a TV.
 */
public enum InputEvent2 {
    NONE(false, false, false),
    CHANNEL_LIST(false, false, false),
    PRIMARY_LIST(false, false, false),
    SECONDARY_LIST(false, false, false),
    CATEGORY_LIST(false, false, false),
    MENU(false, false, false),
    CYCLE_ASPECT(false, false, false),
    RESIZE_FIT(false, false, false),
    RESIZE_ZOOM(false, false, false),
    PICTURE_IN_PICTURE(true, false, false),
    LAST_CHANNEL(false, false, false),
    MULTI_VIEW(true, false, false),
    CLOSE(false, false, false),
    PIP_SWITCH(true, false, false),
    OPTIONS_MENU(false, false, false),
    VIDEO_TRACK(false, false, false),
    AUDIO_TRACK(false, false, false),
    SUBTITLE_TRACK(false, false, false),
    HIDE(false, false, false),
    INFO(false, true, false),
    CHANNEL_MENU(false, false, false),
    STREAM_PANEL(false, false, false),
    SEEK_DIALOG(true, false, false),
    REWIND(false, true, false),
    FORWARD(false, true, false),
    VOLUME_DOWN(false, false, false),
    VOLUME_UP(false, false, false),
    VOLUME_BAR(false, false, false),
    VOLUME_OVERLAY(false, false, false),
    GUIDE(false, false, false),
    ARCHIVE(false, false, false),
    START_CATCHUP_CHECK(false, false, false),
    STOP_CATCHUP_CHECK(false, false, false),
    PLAYBACK_SETTINGS(false, false, false),
    PREVIOUS(false, true, false),
    NEXT(false, true, false),
    PIP_MENU(true, false, false),
    PLAY_PAUSE(false, true, false),
    SEARCH(false, false, false),
    SELECT(false, true, false),
    BRIGHTNESS_BAR(false, false, false),
    QUICK_SETTINGS(false, false, false),
    ACTION_PANEL(false, false, false),
    TOGGLE_LOCK(false, false, false),
    SWITCH_SOURCE(false, false, false),
    FAVORITE(false, false, false),
    DIM(false, false, false),
    TOGGLE_PANEL(false, false, false),
    STOP(false, false, false),
    PROVIDERS(false, false, false),
    STREAM_INFO(false, false, false),
    OVERVIEW(false, false, false),
    DISPLAY_MODE(true, false, false),
    EDIT_CHANNEL(false, false, false),
    RECENT_CHANNELS(false, false, false),
    CHANNEL_PICKER(false, false, false),
    QUICK_OPTIONS(false, false, false),
    MAIN_MENU(false, false, false),
    NUMBER_ENTRY(false, false, false),
    RESTART(false, false, false),
    ARCHIVE_MENU(false, false, false),
    MAIN_ACTION(false, false, false),
    MAIN_ADAPTER_ACTION(false, false, false),
    MAIN_HANDLER_ACTION(false, false, false),
    MEDIA_NEXT(false, true, false),
    MEDIA_PREVIOUS(false, true, false),
    ACTION_KEY(false, false, false),
    RECORD(true, false, false),
    RECORD_OPTIONS(true, false, false),
    RECORD_TOGGLE(true, false, false),
    RECORD_SETUP(true, false, false),
    OPEN_RECORDING(true, false, false),
    LIVE_RECORDINGS(true, false, false),
    RECORDING_ACTIONS(true, false, false),
    DEFAULT(false, false, true),
    BACK(false, false, false),
    DISMISS(false, false, false),
    CONFIRM(false, false, false),
    OVERLAY_CLOSED(false, false, false),
    CONTROL_EVENT(false, false, false),
    SECONDARY_CONTROL_EVENT(false, false, false),
    PANEL_EVENT(false, false, false),
    SEEK(false, false, false),
    KEY_A(false, false, false),
    KEY_Z(false, false, false),
    KEY_SLASH(false, false, false),
    KEY_LEFT_BRACKET(false, false, false),
    KEY_RIGHT_BRACKET(false, false, false),
    KEY_BACKSLASH(false, false, false);

    /** The name the lock toggle has where it lets a locked screen go. */
    public static final InputEvent2 UNLOCK = TOGGLE_LOCK;
    /** The name the fit mode has in the aspect settings. */
    public static final InputEvent2 ASPECT = RESIZE_FIT;

    /** The actions that are refused in limited mode (the list that TaskSwitch(13) gives). */
    public static final SynchronizedLazyImpl<Set<InputEvent2>> allowedSet = new SynchronizedLazyImpl<>(new TaskSwitch(13));

    public final String key;
    public final boolean requiresPremium;
    public final boolean flag;
    public final boolean tvOnly;
    /** A check the VOD player runs before an action: no constant in the tree sets one, so it stays null. */
    public Action<Boolean> interceptor;

    InputEvent2(boolean requiresPremium, boolean flag, boolean tvOnly) {
        this.key = name().toLowerCase(Locale.ROOT);
        this.requiresPremium = requiresPremium;
        this.flag = flag;
        this.tvOnly = tvOnly;
    }

    /** The title that menus show: the name in words, first letter upper-case ("Play pause"). */
    public String getTitle() {
        String words = name().replace('_', ' ').toLowerCase(Locale.ROOT);
        return Character.toUpperCase(words.charAt(0)) + words.substring(1);
    }
}
