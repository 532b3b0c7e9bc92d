/*
 * Wraps one captured payload with an integer kind and runs the behaviour for that kind when
 * invoke() is called. Each branch casts payload to its own type, so a kind paired with the wrong
 * payload fails with ClassCastException. Several branches queue a task on TaskUtils.mainHandler
 * instead of doing the work at once. The one-argument invoke handles only kind 8 given
 * HintProvider2.Options.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import java.util.HashMap;
import java.util.List;

import org.videolan.libvlc.LibVLC;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainController;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.ui.views.ChannelInfoQuickSwitchView;
import studio.daldefen.ottnavigator.ui.views.PlayerLayerOverlayView;

public final class ActionDispatcher4 implements Action, kotlin.jvm.functions.Function1 {
    /**
     * Picks the branch in invoke(); it must agree with the runtime type of payload, because no
     * branch checks the type before casting.
     */
    public final int kind;
    public final Object payload;

    /**
     * Always builds kind 4 around the listener; the VodItem argument is not stored anywhere.
     */
    public ActionDispatcher4(LifecycleDispatcher.LifecycleListener listener, VodItem item) {
        this.kind = 4;
        this.payload = listener;
    }

    public ActionDispatcher4(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /** A kind that captures nothing: the test of a hint rule (DefaultValueSupplier2 kind 3). */
    public ActionDispatcher4(int kind) {
        this(kind, null);
    }

    /**
     * Kind 8 given HintProvider2.Options: the test of its hint rule. The tree names no condition
     * for it, so it is the rule's default one (RuleDefaults): the hint applies.
     */
    @Override
    public final Object invoke(Object options) {
        if (this.kind == 8 && options instanceof HintProvider2.Options) {
            return Boolean.TRUE;
        }
        // Any other kind, or an argument that is not HintProvider2.Options, throws, with the kind
        // in the message.
        throw new IllegalArgumentException("ActionDispatcher4 kind " + this.kind);
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 18 have their own branches; every other value, negative ones included, falls
        // to default and casts payload to VodScreen.
        switch (this.kind) {
            case 0: {
                Action action = (Action)this.payload;
                // The wrapped action runs only while the account session (Session3.current, which
                // every caller checked before scheduling it) is still set. Otherwise this is a
                // no-op that still returns the unit value.
                if (Session3.current == null) {
                    return UnitObject.instance;
                }
                action.invoke();
                return UnitObject.instance;
            }
            case 1: {
                ProviderMenu2 menu = (ProviderMenu2)this.payload;
                String msg = BaseApplication.instance.getString(R.string.activate_by_id_number);
                // Shows a text input dialog with the activation-by-id prompt on the menu's
                // activity; SwitchAction2 kind 3 and ResizeCallback kind 2, both bound to the same
                // menu, are passed as its two callbacks.
                new TextInputDialog(msg, true, null, null, 12).show(menu.activity, new SwitchAction2(3, menu), new ResizeCallback(2, menu));
                return UnitObject.instance;
            }
            case 2: {
                LiveBrowser liveBrowser = (LiveBrowser)this.payload;
                liveBrowser.refresh(null);
                return UnitObject.instance;
            }
            case 3: {
                ChannelInfoQuickSwitchView switchView = (ChannelInfoQuickSwitchView)this.payload;
                // Each call builds a new QuickSwitchViews bound to the given view.
                return switchView.new QuickSwitchViews();
            }
            case 4: {
                LifecycleDispatcher.LifecycleListener listener = (LifecycleDispatcher.LifecycleListener)this.payload;
                // Its only effect is a null check: a null listener throws NullPointerException
                // here, otherwise nothing happens.
                listener.getClass();
                return UnitObject.instance;
            }
            case 5: {
                MainController controller = (MainController)this.payload;
                MainController.PlayerViews playerViews = controller.playerViews;
                // A visible details view, or a hidden list
                // container, gives false. A visible player root gives true. Otherwise the result
                // is true only when the current owner is attached and has a parent.
                if (playerViews.detailsView.getVisibility() == View.VISIBLE) {
                    return false;
                }
                DpadListController<MainController.MenuEntry> dpad = controller.listController;
                if (dpad.containerView.getVisibility() != View.VISIBLE) {
                    return false;
                }
                MainController.PlayerViews pv = controller.playerViews;
                if (pv.rootView.getVisibility() == View.VISIBLE) {
                    return true;
                }
                ParentOwner br = controller.currentOwner();
                if (br == null || !br.isAttached() || br.getParentFragment() == null) {
                    return false;
                }
                return true;
            }
            case 6: {
                Channel channel = (Channel)this.payload;
                // Channel.getCachedInfo passes this kind to getOrPut as the supplier that builds a
                // ChannelData from channelKey when none is stored.
                return new ChannelData(channel.channelKey);
            }
            case 7: {
                BaseProvider provider = (DelegatingRequestHandler)this.payload;
                BaseProvider copy = new XtreamProvider(null, 0x2c);
                // The new provider shares the source's settings object by reference, so a change
                // made through either provider is seen by both.
                copy.settings = provider.settings;
                return copy;
            }
            case 8: {
                PlayerActivity activity = (PlayerActivity)this.payload;
                // Each call makes a new MainThreadHandler for the activity.
                return new MainThreadHandler(activity);
            }
            case 9: {
                PlayerLayerOverlayView parent = (PlayerLayerOverlayView)this.payload;
                PlaybackController controller = parent.player;
                // Kind 9 passes true to resetInactivityTimers, while kind 10 passes false for the
                // same activity method.
                controller.activity.resetInactivityTimers(true);
                return UnitObject.instance;
            }
            case 10: {
                PlayerTimerTask task = (PlayerTimerTask)this.payload;
                task.activity.resetInactivityTimers(false);
                return UnitObject.instance;
            }
            case 11: {
                PlayerPanelDialog dialog = (PlayerPanelDialog)this.payload;
                dialog.dialog.dismiss();
                // delay is always -1, so the post branch is the one taken and PanelDismissedTask
                // is queued right after the dialog is dismissed.
                long delay = ((Integer)(-1)).longValue();
                PanelDismissedTask task = new PanelDismissedTask(dialog);
                if (delay <= 0L) {
                    TaskUtils.mainHandler.getValue().post(task);
                } else {
                    TaskUtils.mainHandler.getValue().postDelayed(task, delay);
                }
                return UnitObject.instance;
            }
            case 12: {
                ProgrammeDetailDialog dialog = (ProgrammeDetailDialog)this.payload;
                dialog.requestLoad();
                return UnitObject.instance;
            }
            case 13: {
                ProviderRegistry.ProviderEntry provider1 = (ProviderRegistry.ProviderEntry)this.payload;
                // With no token the result is null. Otherwise it is the built URL: a fixed scheme,
                // then the server, the token and a fixed final path segment.
                String token = provider1.token;
                Object obj = null;
                if (token != null) {
                    String server = provider1.server;
                    // A provider without its own server falls back to a fixed server string.
                    if (server == null) {
                        server = ServerStrings.getString(2);
                    }
                    String flagsVal = SchemeStrings.getString(3);
                    // the factory is reached through a typed null reference
                    UrlBuilder builder = ((UrlBuilder.UrlFactory) null).createUrlFlagged(4, flagsVal);
                    UrlBuilder.appendPath(builder, server);
                    UrlBuilder.appendPath(builder, token);
                    UrlBuilder.appendPath(builder, PathStrings.getString(1));
                    obj = builder.builder.build();
                }
                return obj;
            }
            case 14: {
                PlaybackFragment fragment = (PlaybackFragment)this.payload;
                // This keeps the category name for each channel key. It skips channels with no
                // category or no name, and names that start with the title of the channel's
                // provider.
                // the radio stations: the visible radio channels, sorted (as PlaylistLoader lists them)
                List<Channel> channels = Analytics.channelListManager.getVisibleChannels();
                // Maps channelKey to category label, only for the channels that pass the checks
                // below.
                HashMap subtitleMap = new HashMap<>();
                for (Channel channel : channels) {
                    Category category = channel.category;
                    if (category != null) {
                        String name = category.label;
                        if (name == null) {
                            continue;
                        }
                        BaseProvider provider = ProviderRegistry.findHandler(channel);
                        String subtitle = null;
                        if (provider != null) {
                            ProviderRegistry.ProviderEntry proEntry = provider.settings;
                            if (proEntry != null) {
                                subtitle = proEntry.name;
                            }
                        }
                        if (subtitle != null && StringUtils.startsWith(name, subtitle, false)) {
                            continue;
                        }
                        subtitleMap.put(channel.channelKey, name);
                    }
                }
                // Twice the channel count keeps HashMap from resizing while it is filled. For 30
                // channels the table is 64 with a threshold of 48, which is above 30.
                int initialCapacity = channels.size() * 2;
                HashMap channelMap = new HashMap<>(initialCapacity);
                for (Channel channel : channels) {
                    // When two channels share a key, the later one in list order replaces the
                    // earlier.
                    channelMap.put(channel.channelKey, channel);
                }
                long delay = ((Integer)(-1)).longValue();
                // The fragment gets the list, the key-to-channel map and the key-to-label map
                // together in one task on the main handler.
                FragmentUpdateTask task = new FragmentUpdateTask(fragment, channels, channelMap, subtitleMap);
                if (delay <= 0L) {
                    TaskUtils.mainHandler.getValue().post(task);
                } else {
                    TaskUtils.mainHandler.getValue().postDelayed(task, delay);
                }
                return UnitObject.instance;
            }
            case 15: {
                PlaybackControllerRef video = (PlaybackControllerRef)this.payload;
                PlaybackController controller1 = video.controller;
                PlayerLayerOverlayView overlay = controller1.activity.overlayView;
                // The overlay layer is cleared before the app panel is shown.
                overlay.setLayer(null);
                new AppPanel(controller1).show(null);
                return UnitObject.instance;
            }
            case 16: {
                Context ctx = (Context)this.payload;
                return UiUtils.getThemeColor(R.attr.fg_normal, ctx);
            }
            case 17: {
                VideoPlayerController ctrl = (VideoPlayerController)this.payload;
                long delay = ((Integer)(-1)).longValue();
                // Release is not done here; PlayerReleaseTask is queued on the main handler, since
                // delay is -1.
                PlayerReleaseTask task = new PlayerReleaseTask(ctrl);
                if (delay <= 0L) {
                    TaskUtils.mainHandler.getValue().post(task);
                } else {
                    TaskUtils.mainHandler.getValue().postDelayed(task, delay);
                }
                return UnitObject.instance;
            }
            case 18: {
                LibVLC vlc = (LibVLC)this.payload;
                // Unlike kind 17, this releases the LibVLC instance at once, on the calling
                // thread.
                vlc.release();
                return UnitObject.instance;
            }
            default: {
                VodScreen screen = (VodScreen)this.payload;
                // A horizontal layout always gives false; otherwise the vodListMode preference
                // decides.
                return screen.isHorLayout ? false : Prefs.vodListMode.isEnabled(true);
            }
        }
    }
}
