/*
 * Static helpers behind the player's controls: they build the program item to play for a channel
 * at a given time, turn Android key codes into player actions (mostly read from user preferences),
 * and start playback in a way that depends on which activity makes the call. They also open the
 * guide, picture-in-picture and live-notification sheets. Most methods read the
 * PlaybackController's activity, channel and breadcrumb, and the posting helpers hand their work
 * to AppServices.runAsync. getLanguagePreferences combines preferences with the device language,
 * which it caches in LocaleUtil.overrideLanguage.
 */
package unnamed;

import studio.daldefen.ottnavigator.ui.Bread;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import appnovatica.stbp.R;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.Semaphore;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.PlayerActivity;

public final class PlayerLauncher {
    /**
     * A single-permit semaphore, so only one holder at a time; an acquire that is never released
     * blocks every later acquire.
     */
    public static final Semaphore playbackLock = new Semaphore(1);

    /**
     * Returns the placeholder item for the channel at that time, unless the guide entry that
     * findEntry gives for the same channel and time starts before the placeholder's program ends.
     * In that case it returns a copy that ends just before the entry. Entry times are in
     * milliseconds and the copy is in seconds: an entry at 1,000,000 ms gives end (1,000,000 - 1)
     * / 1000 = 999, one second before the entry's 1000 s start.
     */
    public static ListItem resolveStreamItem(long time, Channel channel) {
        // Each getClass call only forces a NullPointerException if that singleton is null, before
        // any guide lookup runs.
        AppServices.INSTANCE.getClass();
        Analytics.teleguide.getClass();
        ListItem item = TeleguideManager.createPlaceholder(time, channel);
        ProgramEntry entry = TeleguideManager.findEntry(channel, time, true);
        // A null entry, or one starting at or after the placeholder's end, means nothing overlaps,
        // so the placeholder is used as is.
        if (entry == null || entry.startTime >= item.program.endTime) {
            return item;
        }
        String id = item.program.title;
        int start = (int) item.startSeconds();
        int end = (int) ((entry.startTime - 1) / 1000);
        String key = channel.channelKey;
        // The copy keeps the placeholder's title, start second and the channel key; only the end
        // changes, and kind 6 marks the cut copy.
        ListItem trimmed = new ListItem(start, id, end, key);
        trimmed.kind = 6;
        return trimmed;
    }

    /**
     * Queues a DelayedCheckTask holding the controller, the flag and a fixed 60000L on the app's
     * async runner, then returns at once.
     */
    public static void postDelayedCheck(PlaybackController playbackController, boolean enabled) {
        AppServices.runAsync(AppServices.INSTANCE, new DelayedCheckTask(playbackController, enabled, 60000L));
    }

    // Maps an Android key code to the player action configured for it
    public static InputEvent2 mapKeyCode(int keyCode, PlaybackController playbackController) {
        // Codes are tested in order and the first match returns, so order decides when a code fits
        // two groups; for example, A and Z win even if they are in confirmKeys. Keys with a
        // preference return the user's chosen action, the rest return fixed actions, and anything
        // unmatched ends as NONE.
        InputEvent2 action;
        if (keyCode == KeyEvent.KEYCODE_A) {
            return InputEvent2.KEY_A;
        }
        if (keyCode == KeyEvent.KEYCODE_Z) {
            return InputEvent2.KEY_Z;
        }
        if (KeyCodes.confirmKeys.contains(keyCode)) {
            // Confirm keys start from the configured action; with a null controller the HUD check
            // is skipped and that action is returned unchanged.
            InputEvent2 confirmAction = Prefs.confirmKeyAction.getAction();
            if (playbackController != null) {
                PlayerActivity playerActivity = playbackController.activity;
                View view = playerActivity.hud;
                if (view == null) {
                    view = null;
                }
                // A hidden or gone HUD keeps the configured action.
                if (view != null && view.getVisibility() == View.VISIBLE && confirmAction == InputEvent2.INFO) {
                    // With the HUD visible and confirm set to INFO, the press resets the
                    // activity's inactivity timers and becomes SELECT instead of INFO.
                    playerActivity.resetInactivityTimers(true);
                    confirmAction = InputEvent2.SELECT;
                }
            }
            return confirmAction;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            // Archive playback always uses the seek action. Otherwise the plain left action
            // applies when there is no controller, when the stream is not seekable, or when it is
            // near its live edge. Only a seekable stream away from the live edge seeks: a seekable
            // live stream well behind live gets leftSeekKeyAction.
            if (playbackController != null && playbackController.isArchive()) {
                action = Prefs.leftSeekKeyAction.getAction();
            } else if (playbackController == null || !playbackController.isSeekable()) {
                action = Prefs.leftKeyAction.getAction();
            } else if (playbackController.isNearLiveEdge()) {
                action = Prefs.leftKeyAction.getAction();
            } else {
                action = Prefs.leftSeekKeyAction.getAction();
            }
            return action;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            // Same order as left: archive seeks; a missing controller, a non-seekable stream or a
            // position near the live edge gets the plain action; anything else seeks.
            if (playbackController != null && playbackController.isArchive()) {
                return Prefs.rightSeekKeyAction.getAction();
            }
            if (playbackController == null || !playbackController.isSeekable()) {
                return Prefs.rightKeyAction.getAction();
            }
            if (playbackController.isNearLiveEdge()) {
                return Prefs.rightKeyAction.getAction();
            }
            return Prefs.rightSeekKeyAction.getAction();
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            return Prefs.upKeyAction.getAction();
        } else {
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                return Prefs.downKeyAction.getAction();
            }
            if (keyCode == KeyEvent.KEYCODE_PROG_BLUE) {
                return Prefs.blueKeyAction.getAction();
            }
            if (keyCode == KeyEvent.KEYCODE_PROG_GREEN) {
                return Prefs.greenKeyAction.getAction();
            }
            if (keyCode == KeyEvent.KEYCODE_PROG_RED) {
                return Prefs.redKeyAction.getAction();
            }
            if (keyCode == KeyEvent.KEYCODE_PROG_YELLOW) {
                return Prefs.yellowKeyAction.getAction();
            }
            if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                return Prefs.searchKeyAction.getAction();
            }
            if (keyCode == KeyEvent.KEYCODE_CHANNEL_UP) {
                return Prefs.channelUpKeyAction.getAction();
            }
            if (keyCode == KeyEvent.KEYCODE_CHANNEL_DOWN) {
                return Prefs.channelDownKeyAction.getAction();
            }
            // Last channel, guide (also right Alt), space or headset hook (SELECT) and right Ctrl
            // or info (INFO) ignore preferences.
            if (keyCode == KeyEvent.KEYCODE_LAST_CHANNEL) {
                return InputEvent2.LAST_CHANNEL;
            }
            if (keyCode == KeyEvent.KEYCODE_GUIDE || keyCode == KeyEvent.KEYCODE_ALT_RIGHT) {
                return InputEvent2.GUIDE;
            }
            if (keyCode == KeyEvent.KEYCODE_MENU) {
                return Prefs.menuKeyAction.getAction();
            }
            if (keyCode == KeyEvent.KEYCODE_SPACE || keyCode == KeyEvent.KEYCODE_HEADSETHOOK) {
                return InputEvent2.SELECT;
            }
            if (keyCode == KeyEvent.KEYCODE_CTRL_RIGHT || keyCode == KeyEvent.KEYCODE_INFO) {
                return InputEvent2.INFO;
            }
            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                return Prefs.volumeUpKeyAction.getAction();
            }
            if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                return Prefs.volumeDownKeyAction.getAction();
            }
            // MEDIA_PLAY_PAUSE follows the play/pause preference, unlike the separate play, pause
            // and gamepad start keys further down, which always give PLAY_PAUSE.
            if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                return Prefs.playPauseKeyAction.getAction();
            }
            if (keyCode == KeyEvent.KEYCODE_BACKSLASH) {
                return InputEvent2.KEY_BACKSLASH;
            }
            // Each of F1 to F12 returns NONE on a phone device profile and its own preference
            // otherwise; the twelve branches differ only in which preference they read.
            if (keyCode == KeyEvent.KEYCODE_F1) {
                InputEvent2 none = InputEvent2.NONE;
                SynchronizedLazyImpl appLazy = NetworkUtils.appLazy;
                if (DeviceProfileProvider.resolveUiConfig().phone) {
                    return none;
                }
                return Prefs.f1KeyAction.getAction();
            } else if (keyCode == KeyEvent.KEYCODE_F2) {
                InputEvent2 none = InputEvent2.NONE;
                SynchronizedLazyImpl appLazy = NetworkUtils.appLazy;
                if (DeviceProfileProvider.resolveUiConfig().phone) {
                    return none;
                }
                return Prefs.f2KeyAction.getAction();
            } else if (keyCode == KeyEvent.KEYCODE_F3) {
                InputEvent2 none = InputEvent2.NONE;
                SynchronizedLazyImpl appLazy = NetworkUtils.appLazy;
                if (DeviceProfileProvider.resolveUiConfig().phone) {
                    return none;
                }
                return Prefs.f3KeyAction.getAction();
            } else if (keyCode == KeyEvent.KEYCODE_F4) {
                InputEvent2 none = InputEvent2.NONE;
                SynchronizedLazyImpl appLazy = NetworkUtils.appLazy;
                if (DeviceProfileProvider.resolveUiConfig().phone) {
                    return none;
                }
                return Prefs.f4KeyAction.getAction();
            } else if (keyCode == KeyEvent.KEYCODE_F5) {
                InputEvent2 none = InputEvent2.NONE;
                SynchronizedLazyImpl appLazy = NetworkUtils.appLazy;
                if (DeviceProfileProvider.resolveUiConfig().phone) {
                    return none;
                }
                return Prefs.f5KeyAction.getAction();
            } else if (keyCode == KeyEvent.KEYCODE_F6) {
                InputEvent2 none = InputEvent2.NONE;
                SynchronizedLazyImpl appLazy = NetworkUtils.appLazy;
                if (DeviceProfileProvider.resolveUiConfig().phone) {
                    return none;
                }
                return Prefs.f6KeyAction.getAction();
            } else if (keyCode == KeyEvent.KEYCODE_F7) {
                InputEvent2 none = InputEvent2.NONE;
                SynchronizedLazyImpl appLazy = NetworkUtils.appLazy;
                if (DeviceProfileProvider.resolveUiConfig().phone) {
                    return none;
                }
                return Prefs.f7KeyAction.getAction();
            } else if (keyCode == KeyEvent.KEYCODE_F8) {
                InputEvent2 none = InputEvent2.NONE;
                SynchronizedLazyImpl appLazy = NetworkUtils.appLazy;
                if (DeviceProfileProvider.resolveUiConfig().phone) {
                    return none;
                }
                return Prefs.f8KeyAction.getAction();
            } else if (keyCode == KeyEvent.KEYCODE_F9) {
                InputEvent2 none = InputEvent2.NONE;
                SynchronizedLazyImpl appLazy = NetworkUtils.appLazy;
                if (DeviceProfileProvider.resolveUiConfig().phone) {
                    return none;
                }
                return Prefs.f9KeyAction.getAction();
            } else if (keyCode == KeyEvent.KEYCODE_F10) {
                InputEvent2 none = InputEvent2.NONE;
                SynchronizedLazyImpl appLazy = NetworkUtils.appLazy;
                if (DeviceProfileProvider.resolveUiConfig().phone) {
                    return none;
                }
                return Prefs.f10KeyAction.getAction();
            } else if (keyCode == KeyEvent.KEYCODE_F11) {
                InputEvent2 none = InputEvent2.NONE;
                SynchronizedLazyImpl appLazy = NetworkUtils.appLazy;
                if (DeviceProfileProvider.resolveUiConfig().phone) {
                    return none;
                }
                return Prefs.f11KeyAction.getAction();
            } else if (keyCode == KeyEvent.KEYCODE_F12) {
                InputEvent2 none = InputEvent2.NONE;
                SynchronizedLazyImpl appLazy = NetworkUtils.appLazy;
                if (DeviceProfileProvider.resolveUiConfig().phone) {
                    return none;
                }
                return Prefs.f12KeyAction.getAction();
            } else if (keyCode == KeyEvent.KEYCODE_DEL) {
                return Prefs.deleteKeyAction.getAction();
            } else {
                if (keyCode == KeyEvent.KEYCODE_VOLUME_MUTE) {
                    return Prefs.muteKeyAction.getAction();
                }
                if (keyCode == KeyEvent.KEYCODE_MEDIA_PREVIOUS) {
                    // Media previous and next give the MEDIA_ variants when any registered handler
                    // is enabled. Otherwise they give plain PREVIOUS or NEXT, which L1 and R1
                    // always produce.
                    ProviderRegistry registry = ProviderRegistry.instance;
                    if (ProviderRegistry.anyHandlerEnabled()) {
                        return InputEvent2.MEDIA_PREVIOUS;
                    }
                    return InputEvent2.PREVIOUS;
                } else if (keyCode == KeyEvent.KEYCODE_MEDIA_NEXT) {
                    ProviderRegistry registry = ProviderRegistry.instance;
                    if (ProviderRegistry.anyHandlerEnabled()) {
                        return InputEvent2.MEDIA_NEXT;
                    }
                    return InputEvent2.NEXT;
                } else if (keyCode == KeyEvent.KEYCODE_BUTTON_L1) {
                    return InputEvent2.PREVIOUS;
                } else {
                    if (keyCode == KeyEvent.KEYCODE_BUTTON_R1) {
                        return InputEvent2.NEXT;
                    }
                    if (keyCode == KeyEvent.KEYCODE_BUTTON_START || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
                        return InputEvent2.PLAY_PAUSE;
                    }
                    if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP) {
                        return InputEvent2.STOP;
                    }
                    if (keyCode == KeyEvent.KEYCODE_SLASH) {
                        return InputEvent2.KEY_SLASH;
                    }
                    if (keyCode == KeyEvent.KEYCODE_LEFT_BRACKET) {
                        return InputEvent2.KEY_LEFT_BRACKET;
                    }
                    if (keyCode == KeyEvent.KEYCODE_RIGHT_BRACKET) {
                        return InputEvent2.KEY_RIGHT_BRACKET;
                    }
                    if (keyCode == KeyEvent.KEYCODE_PAGE_UP) {
                        return Prefs.pageUpKeyAction.getAction();
                    }
                    if (keyCode == KeyEvent.KEYCODE_PAGE_DOWN) {
                        return Prefs.pageDownKeyAction.getAction();
                    }
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return Prefs.backKeyAction.getAction();
                    }
                    if (keyCode == KeyEvent.KEYCODE_MEDIA_STEP_BACKWARD || keyCode == KeyEvent.KEYCODE_MEDIA_REWIND) {
                        return Prefs.rewindKeyAction.getAction();
                    }
                    if (keyCode == KeyEvent.KEYCODE_MEDIA_STEP_FORWARD || keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) {
                        return Prefs.fastForwardKeyAction.getAction();
                    }
                    // Every code not handled above gets NONE, never null.
                    return InputEvent2.NONE;
                }
            }
        }
    }

    /**
     * Shows a single-option sheet (type 14) titled with the live-notification title. Its option
     * carries the notification text and the session entry's key title, and choosing it runs a
     * LambdaAction holding the callback and channel.
     */
    public static void showLiveSheet(Activity activity, Channel channel, SessionTracker.Entry entry, KtFunction1 callback) {
        Context context;
        // Needs BaseApplication.instance set; otherwise the ternary yields null and getString
        // throws NullPointerException.
        OptionSheet sheet = new OptionSheet(14, null, ((context = BaseApplication.instance) == null ? null : context).getString(R.string.notify_live_sheet_title), false);
        Context context2 = BaseApplication.instance;
        OptionSheet.addOption$default(sheet, (context2 != null ? context2 : null).getString(R.string.notify_live_sheet_text), entry.key.title, null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, new LambdaAction(callback, 8, channel), 524284);
        sheet.show(activity);
    }

    /**
     * Starts playback of item in mode 1, branching on the host activity. Inside PlayerActivity it
     * records two analytics values and restarts playback there, taking the breadcrumb from the
     * channel's own category rather than the argument. From MainActivity or any other activity it
     * goes through StreamLauncher, using the argument category and falling back to the channel's.
     */
    public static void openPlayer(Activity activity, Channel channel, ListItem item, Category category) {
        if (activity instanceof PlayerActivity) {
            AnalyticsTrackers.track(TextTable2.decode(4), channel.tag);
            AnalyticsTrackers.track(KeyPool.decode(3), item.program.title);
            Category current = channel.category;
            PlayerActivity.startPlaybackWithDefaults((PlayerActivity) activity, 1, item, channel, new Bread(current != null ? current.key : null, channel.channelKey), 0, 0L, false, 112);
        } else if (activity instanceof MainActivity) {
            // Breadcrumb key: the argument category if non-null, else channel.category, else null.
            // A null argument on a channel in category K gives Bread(K.key, channelKey).
            PlaybackController.StreamLauncher.launch(activity, 1, channel, item, new Bread((category != null ? category : channel.category) != null ? (category != null ? category : channel.category).key : null, channel.channelKey), 0L, null, false, false, 992);
        } else {
            // Same as the MainActivity call except the eighth argument is true and the final int
            // is 864 instead of 992.
            PlaybackController.StreamLauncher.launch(activity, 1, channel, item, new Bread((category != null ? category : channel.category) != null ? (category != null ? category : channel.category).key : null, channel.channelKey), 0L, null, true, false, 864);
        }
    }

    /**
     * Passes the channel's own category, so every branch of openPlayer builds the breadcrumb from
     * it.
     */
    public static void openWithCurrent(Activity activity, Channel channel, ListItem item) {
        openPlayer(activity, channel, item, channel.category);
    }

    /**
     * Mode 0 with no item; otherwise shaped like openPlayer. Here the PlayerActivity branch does
     * use the category argument, falling back to the channel's, and records only one analytics
     * value.
     */
    public static void openChannel(Activity activity, Channel channel, Category category) {
        if (activity instanceof PlayerActivity) {
            AnalyticsTrackers.track(LabelPool.decode(3), channel.tag);
            PlayerActivity.startPlaybackWithDefaults((PlayerActivity) activity, 0, null, channel, new Bread((category == null ? channel.category : category) != null ? (category == null ? channel.category : category).key : null, channel.channelKey), 0, 0L, false, 112);
        } else if (activity instanceof MainActivity) {
            PlaybackController.StreamLauncher.launch(activity, 0, channel, null, new Bread((category == null ? channel.category : category) != null ? (category == null ? channel.category : category).key : null, channel.channelKey), 0L, null, false, false, 1000);
        } else {
            // Differs from the MainActivity call only by the true eighth argument and the final
            // int 872 instead of 1000.
            PlaybackController.StreamLauncher.launch(activity, 0, channel, null, new Bread((category == null ? channel.category : category) != null ? (category == null ? channel.category : category).key : null, channel.channelKey), 0L, null, true, false, 872);
        }
    }

    /**
     * Opens the guide dialog for the current channel. Flag bit 2 drops the passed category. The
     * guide is inline only on non-phone profiles when the feature gate is off, guideInPlayer is
     * set and the guideOverlay setting is on; inline mode first shows the black effect view and
     * puts the player in overlay mode. On a phone, inline is false, nothing is shown behind the
     * dialog, no SwitchAction2 is passed and the dialog's last argument is true.
     */
    public static void showSheet(PlaybackController playbackController, Category category, int flags) {
        boolean inline;
        if ((flags & 2) != 0) {
            category = null;
        }
        SynchronizedLazyImpl appLazy = NetworkUtils.appLazy;
        if (!DeviceProfileProvider.resolveUiConfig().phone) {
            SynchronizedLazyImpl stateLazy = MainActivity.featureFlag;
            if (!MainActivity.FeatureGate.isEnabled() && Prefs.guideInPlayer.getBoolean(true) && SettingsDefaults2.guideOverlay.isOn()) {
                inline = true;
            } else {
                inline = false;
            }
        } else {
            inline = false;
        }
        if (inline) {
            View view = playbackController.activity.viewEffectBlack;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            PlayerEngine player = playbackController.activity.player;
            if (player == null) {
                player = null;
            }
            player.setOverlayMode(true);
        }
        // With no category left, it tries the breadcrumb's source category and then the channel's
        // own category.
        if (category == null) {
            Bread breadCrumb = playbackController.breadcrumb;
            if (breadCrumb != null) {
                category = breadCrumb.resolveSource();
            } else {
                category = null;
            }
            if (category == null) {
                category = playbackController.channel.category;
            }
        }
        // Both callbacks receive the inline flag; only inline mode gets a SwitchAction2, and the
        // final argument is the negation of inline.
        new GuideDialog(true, category, playbackController.channel, new GuideDialogCallback(playbackController, inline), new PlayerPlaybackStarter(playbackController, inline), inline ? new SwitchAction2(15, playbackController) : null, !inline).show(playbackController.activity);
    }

    /**
     * With flag bit 2 clear, preferredLanguages is read; with bit 2 set and bit 4 clear,
     * fallbackLanguages; with both set, neither. The chosen text is split on commas, entries that
     * trimToNull turns to null are dropped, and the device language is appended last. So flags 2
     * reads only fallbackLanguages and flags 6 returns just the device language. Duplicates are
     * kept, so a device language already listed appears twice.
     */
    public static String[] getLanguagePreferences(int flags) {
        boolean useFallback = false;
        boolean usePreferred = (flags & 2) == 0;
        if ((flags & 4) == 0) {
            useFallback = true;
        }
        ArrayList<String> arrayList = new ArrayList<>();
        String text = usePreferred ? Prefs.preferredLanguages.getString(true) : useFallback ? Prefs.fallbackLanguages.getString(true) : null;
        String joined = AppUtils.trimToNull(text);
        if (joined != null) {
            Iterable<String> parts = (Iterable<String>) StringUtils.split(joined, new char[]{','}, 0, 6);
            ArrayList<String> arrayList2 = new ArrayList<>();
            for (String part : parts) {
                String trimmedPart = AppUtils.trimToNull(part);
                if (trimmedPart != null) {
                    arrayList2.add(trimmedPart);
                }
            }
            arrayList.addAll(arrayList2);
        }
        String language = LocaleUtil.overrideLanguage;
        // Reuses the cached language when set. Otherwise it reads the default locale's
        // three-letter ISO 639-2 code, using English's when that lookup throws, and stores the
        // result for later calls.
        if (language == null) {
            try {
                language = Locale.getDefault().getISO3Language();
            } catch (Exception e) {
                language = Locale.ENGLISH.getISO3Language();
            }
            LocaleUtil.overrideLanguage = language;
        }
        arrayList.add(language);
        // A final pass runs trimToNull over every entry, the device language included, before the
        // list becomes an array.
        ArrayList arrayList3 = new ArrayList();
        for (String entry : arrayList) {
            String trimmedEntry = AppUtils.trimToNull(entry);
            if (trimmedEntry != null) {
                arrayList3.add(trimmedEntry);
            }
        }
        return (String[]) arrayList3.toArray(new String[0]);
    }

    /**
     * When the application reports isSupported, offers picture-in-picture choices; otherwise it
     * only shows the feature_requires_premium message. The target is the previous selection, or
     * the first other channel in the all category when there is no previous selection or it equals
     * the current channel. If no such channel exists, nothing happens. With the PiP controller
     * showing, a sheet offers swap, main-screen and PiP options; otherwise the target simply
     * starts in the player.
     */
    public static void showPipMenu(PlaybackController controller) {
        BaseApplication app = BaseApplication.instance;
        if ((app == null ? null : app).isSupported()) {
            KotlinPair<Channel, Bread> previous = controller.previousSelection;
            PlayerActivity activity = controller.activity;
            SynchronizedLazyImpl pipCtrl = activity.chatHandler;
            if (previous == null || Objects2.areEqual(previous.first, controller.channel)) {
                // Falls back to the first other channel of the "all" category
                Channel alt = null;
                AppServices.INSTANCE.getClass();
                // Takes the first queried channel that differs from the current one; a list
                // holding only the current channel leaves alt null.
                for (Object candidate : (Iterable) ChannelListManager.queryChannels(AppServices.channelListManager, (Category) DefaultSourceRegistry.all.getValue(), false, false, false, false, 62)) {
                    if (!Objects2.areEqual((Channel) candidate, controller.channel)) {
                        alt = (Channel) candidate;
                        break;
                    }
                }
                // The breadcrumb is left null here and rebuilt below from the target's category.
                previous = alt != null ? new KotlinPair<>(alt, null) : null;
            }
            if (previous != null) {
                Channel chTarget = previous.first;
                Bread crumb = previous.second;
                // A missing breadcrumb is built from the target's category key (null without a
                // category) and its channel key.
                if (crumb == null) {
                    Category cat = chTarget.category;
                    crumb = new Bread((cat != null ? cat.key : null), chTarget.channelKey);
                }
                // getValue creates the lazily held PiP controller on first access.
                if (((PipController) pipCtrl.getValue()).isShowing()) {
                    OptionSheet sheet = new OptionSheet(14, null, chTarget.displayName(), false);
                    Context ctx = BaseApplication.instance;
                    String titleSwap = (ctx == null ? null : ctx).getString(R.string.player_menu_pip_swap_details);
                    String ch1 = controller.channel.displayName();
                    Channel pip = ((PipController) pipCtrl.getValue()).getChannel();
                    String ch2 = pip != null ? pip.displayName() : null;
                    // The swap option names the current channel and then the channel in PiP; that
                    // second name is null when PiP holds no channel.
                    OptionSheet.addOption$default(sheet, titleSwap, StringBuilders.of(ch1).append(StringDecoder29.decodeString(3)).append(ch2).toString(), null, false, false, new IconRes(61), null, null, null, null, null, false, null, null, false, null, null, null, new DispatchTask4(14, controller), 524252);
                    Context ctx2 = BaseApplication.instance;
                    String titleMain = (ctx2 == null ? null : ctx2).getString(R.string.player_select_screen_main);
                    String ch3 = controller.channel.displayName();
                    String ch4 = chTarget.displayName();
                    // The main-screen option runs SwapPlaybackAction with the target pair and
                    // breadcrumb; the PiP option runs DispatchTask2 with the pair.
                    OptionSheet.addOption$default(sheet, titleMain, StringBuilders.of(ch3).append(StringPool.get(2)).append(ch4).toString(), null, false, false, new IconRes(15), null, null, null, null, null, false, null, null, false, null, null, null, new SwapPlaybackAction(controller, previous, crumb, 3), 524252);
                    Context ctx3 = BaseApplication.instance;
                    String titlePip = (ctx3 == null ? null : ctx3).getString(R.string.player_menu_pip_title);
                    Channel pip2 = ((PipController) pipCtrl.getValue()).getChannel();
                    String ch5 = pip2 != null ? pip2.displayName() : null;
                    String ch6 = chTarget.displayName();
                    OptionSheet.addOption$default(sheet, titlePip, StringBuilders.of(ch5).append(StringPool.get(2)).append(ch6).toString(), null, false, false, new IconRes(60), null, null, null, null, null, false, null, null, false, null, null, null, new DispatchTask2(controller, 10, previous), 524252);
                    sheet.show(activity);
                } else {
                    // With no PiP showing, the main player switches straight to the target in mode
                    // 0 with the breadcrumb built above.
                    PlayerActivity.startPlaybackWithDefaults(activity, 0, null, chTarget, crumb, 0, 0L, false, 112);
                }
            }
        } else {
            UiUtils ui = UiUtils.INSTANCE;
            PlayerActivity act = controller.activity;
            Context ctx = BaseApplication.instance;
            UiUtils.showMessage(ui, act, (ctx != null ? ctx : null).getString(R.string.feature_requires_premium));
        }
    }

    /**
     * Queues an ArchiveActionTask only for archive playback; otherwise nothing happens.
     */
    public static void postPlayerAction(PlaybackController playbackController, PlayerActivity playerActivity) {
        if (playbackController.isArchive()) {
            AppServices.runAsync(AppServices.INSTANCE, new ArchiveActionTask(playbackController, 13, playerActivity));
        }
    }

    /**
     * Queues TaskRunner11 only when the current channel is a favorite.
     */
    public static void postWhenLoaded(PlaybackController playbackController, PlayerActivity playerActivity) {
        if (playbackController.channel.favorite) {
            AppServices.runAsync(AppServices.INSTANCE, new TaskRunner11(playbackController, 11, playerActivity));
        }
    }
}
