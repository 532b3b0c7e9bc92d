/*
 * Bundles many small UI and background actions behind one Action. invoke switches on taskId and
 * casts payload to the type that branch expects, so an id paired with the wrong payload fails with
 * ClassCastException. Most branches act for their side effects and return UnitObject.INSTANCE,
 * while ids 6, 9, 11, 15, 17, 19, 22 and the default return a computed value. Several branches
 * hand work to the TaskUtils main-thread handler: a fixed delay of zero or less means post,
 * anything larger means postDelayed. Any id without a case, including negatives and values above
 * 22, reaches the default branch.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Process;

import appnovatica.stbp.R;

import np.NPFog;

import org.videolan.libvlc.MediaPlayer;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.LiveHudController;
import studio.daldefen.ottnavigator.MainController;

public final class DispatchTask4 implements Action {
    /**
     * Argument for the selected branch; its runtime type must match what that branch casts it to.
     */
    public final Object payload;
    /**
     * Selects the branch in invoke and stays fixed for the object's lifetime.
     */
    public final int taskId;

    public DispatchTask4(int taskId, Object payload) {
        this.taskId = taskId;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.taskId) {
            case 0: {
                PasswordPromptDialog listener = (PasswordPromptDialog) this.payload;
                // Fixed at -1, so the retry runnable is always posted without delay.
                long delayMs = -1L;
                PasswordPromptDialog.RetryRunnable runnable = new PasswordPromptDialog.RetryRunnable(listener);
                if (delayMs <= 0L) {
                    TaskUtils.mainHandler.getValue().post(runnable);
                } else {
                    TaskUtils.mainHandler.getValue().postDelayed(runnable, delayMs);
                }
                return UnitObject.INSTANCE;
            }
            case 1: {
                Action task = (Action) this.payload;
                // TaskHooks.beforeRun is called before the wrapped action on every run.
                TaskHooks.beforeRun();
                task.invoke();
                return UnitObject.INSTANCE;
            }
            case 2:
                ((BackupOptions) this.payload).settings ^= true;
                return UnitObject.INSTANCE;
            case 3: {
                OptionSheet optionSheet = (OptionSheet) this.payload;
                // The section is rebuilt from the currently selected option before refresh, so
                // refresh works with the new section.
                optionSheet.section = optionSheet.new Section(optionSheet.options.selected);
                optionSheet.refresh();
                // The focus task is posted with a 50 ms delay after the synchronous refresh.
                long delayMs = 50L;
                OptionSheet.FocusTask focusTask = new OptionSheet.FocusTask(optionSheet);
                if (delayMs <= 0L) {
                    TaskUtils.mainHandler.getValue().post(focusTask);
                } else {
                    TaskUtils.mainHandler.getValue().postDelayed(focusTask, delayMs);
                }
                return UnitObject.INSTANCE;
            }
            case 4:
                new ChannelLoader(0).load((FragmentActivity) this.payload);
                return UnitObject.INSTANCE;
            case 5: {
                ProviderMenu providerMenu = (ProviderMenu) this.payload;
                // The provider limit applies only when isSupported is false and the provider's
                // account has no key.
                if (!BaseApplication.instance.isSupported() && providerMenu.provider.getAccount().getKey() == null) {
                    ProviderRegistry registry = Analytics.providers;
                    PredicateTask predicate = new PredicateTask(3, providerMenu);
                    Counter counter = new Counter();
                    // Each registry entry is passed to a CountingVisitor built from the predicate
                    // and the counter; counter.count is then read as the tally.
                    registry.entries.forEach(new CountingVisitor(predicate, 2, counter));
                    // without premium only a limited number of providers is allowed
                    if (counter.count >= 5) {
                        // With five or more counted, the message is shown and the SafeTaskRunner
                        // below is never posted.
                        UiUtils.showMessage(UiUtils.INSTANCE, providerMenu.activity,
                                BaseApplication.instance.getString(R.string.feature_requires_premium));
                        return UnitObject.INSTANCE;
                    }
                }
                // Fixed at -1, so SafeTaskRunner is posted immediately.
                long delayMs = -1L;
                SafeTaskRunner runnable = new SafeTaskRunner(providerMenu);
                if (delayMs <= 0L) {
                    TaskUtils.mainHandler.getValue().post(runnable);
                } else {
                    TaskUtils.mainHandler.getValue().postDelayed(runnable, delayMs);
                }
                return UnitObject.INSTANCE;
            }
            case 6: {
                String value = (String) this.payload;
                // The prefix test is case-sensitive because ignoreCase is false. A data:image/ URI
                // yields the bytes from DataUris and any other string is returned unchanged, so
                // callers can receive either type.
                return kotlin.text.StringsKt.startsWith(value, "data:image/", false) ? DataUris.createBytesFromUri(value) : value;
            }
            case 7: {
                ToggleRequest toggleRequest = (ToggleRequest) this.payload;
                Analytics.flags.set(toggleRequest.toggle, true);
                return UnitObject.INSTANCE;
            }
            case 8: {
                VodCatalogRoot catalogRoot = (VodCatalogRoot) this.payload;
                // Android priorities count lower-is-higher, and 10 is THREAD_PRIORITY_BACKGROUND,
                // so only a thread running above background priority is lowered.
                int threadPriority = Process.getThreadPriority(Process.myTid());
                // temporarily drop to background priority
                boolean lowerPriority = threadPriority < 10;
                if (lowerPriority) {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                }
                try {
                    CacheRegistry.pruneKey(catalogRoot.key());
                    return UnitObject.INSTANCE;
                } finally {
                    if (lowerPriority) {
                        Process.setThreadPriority(threadPriority);
                    }
                }
            }
            case 9:
                // Pairs the category with a null second element.
                return new KotlinPair<>((Category) this.payload, null);
            case 10:
                ((Releasable) this.payload).release();
                return UnitObject.INSTANCE;
            case 11: {
                BaseApplication baseApplication = (BaseApplication) this.payload;
                RequestConfig.RequestBuilder requestBuilder = new RequestConfig.RequestBuilder(baseApplication);
                // The ratio of 0.25 is set on the builder before build, and the built config is
                // the return value.
                requestBuilder.ratio = 0.25d;
                return requestBuilder.build();
            }
            case 12:
                ((MainController) this.payload).refresh(false, true);
                return UnitObject.INSTANCE;
            case 13: {
                VodLibraryFragment vodLibraryFragment = (VodLibraryFragment) this.payload;
                // Refreshes only while the fragment is added and its rootView is set.
                if (vodLibraryFragment.isAdded() && vodLibraryFragment.rootView != null) {
                    vodLibraryFragment.refreshTabs();
                }
                return UnitObject.INSTANCE;
            }
            case 14:
                ((PipController) ((PlaybackController) this.payload).activity.pipLazy.getValue()).switchChannel();
                return UnitObject.INSTANCE;
            case 15:
                return new Registry.Entry();
            case 16: {
                MediaScanResult mediaScanResult = (MediaScanResult) this.payload;
                Activity activity = mediaScanResult.activity;
                // The snackbar appears only on TV profiles whose manufacturer does not start,
                // ignoring case, with the table string. It is shown with a duration of 1000.
                if (DeviceProfileProvider.getUiConfigProvider().isTv && !kotlin.text.StringsKt.startsWith(Build.MANUFACTURER, XorStringTable22.decode(1), true)) {
                    String message = BaseApplication.instance.getString(NPFog.d(2138595419));
                    Integer duration = 1000;
                    UiUtils.showSnackbar(activity, message, duration);
                }
                BaseActivity baseActivity = null;
                // The result callback is registered under request code 1014 only when the activity
                // is a BaseActivity. Otherwise registration is skipped, and the callback below is
                // still posted.
                if (activity instanceof BaseActivity) {
                    baseActivity = (BaseActivity) activity;
                }
                if (baseActivity != null) {
                    baseActivity.activityResultCallbacks.put(1014, new ActivityCallback(9, mediaScanResult));
                }
                // The scan callback is posted 250 ms later, after any registration above.
                long delayMs = 250L;
                MediaScanResult.Callback callback = new MediaScanResult.Callback(mediaScanResult);
                if (delayMs <= 0L) {
                    TaskUtils.mainHandler.getValue().post(callback);
                } else {
                    TaskUtils.mainHandler.getValue().postDelayed(callback, delayMs);
                }
                return UnitObject.INSTANCE;
            }
            case 17:
                // Returns a Boolean that is true while the loader's activity is not finishing.
                return !((PlaylistLoader) this.payload).activity.isFinishing();
            case 18:
                ((Refresher) this.payload).updateData();
                return UnitObject.INSTANCE;
            case 19:
                // Returns the side-menu width in pixels as a boxed Integer.
                return ((PlayerHudUpdater) this.payload).activity.getResources().getDimensionPixelSize(R.dimen.player_side_menu_width);
            case 20: {
                MediaPlayer mediaPlayer = ((VlcPlayer) this.payload).mediaPlayer;
                // Does nothing when the player has no MediaPlayer.
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                }
                return UnitObject.INSTANCE;
            }
            case 21: {
                PlayerFocusHost playerFocusHost = (PlayerFocusHost) this.payload;
                // Users without premium get the premium action instead of the toggle, and the item
                // is left unchanged.
                if (!BaseApplication.instance.isSupported()) {
                    Activity activity2 = playerFocusHost.activity;
                    if (activity2 == null) {
                        activity2 = null;
                    }
                    PremiumAction sink = ActionMenus.activeSink;
                    // An active sink handles the prompt. Without one, the manager is started and a
                    // message is shown with a null context.
                    if (sink != null) {
                        sink.invoke(activity2, null);
                    } else {
                        BaseApplication.Companion.getManager().start();
                        UiUtils.showMessage(UiUtils.INSTANCE, null,
                                BaseApplication.instance.getString(R.string.feature_requires_premium));
                    }
                    return UnitObject.INSTANCE;
                }
                // usePrimary picks which of the two items the toggle applies to.
                VodItem vodItem = playerFocusHost.usePrimary ? playerFocusHost.primary : playerFocusHost.secondary;
                ActivityNavigator navigator = Analytics.channels;
                // The same toggle as ClickAction kind 5 (the VOD card's favourite button).
                if (navigator.contains(vodItem, navigator.keyOf(vodItem))) {
                    // An item already held under its key goes through ActionTask3 kind 11. A new
                    // item goes through ItemAction kind 9 and is then remembered.
                    navigator.launch(new ActionTask3(navigator, 11, vodItem));
                } else {
                    navigator.launch(new ItemAction(navigator, 9, vodItem));
                    navigator.remember(vodItem);
                }
                // The host is notified in both branches after the action is launched.
                playerFocusHost.notifyChanged();
                return UnitObject.INSTANCE;
            }
            case 22: {
                ActivityNavigator activityNavigator = (ActivityNavigator) this.payload;
                ActivityNavigator.Listener listener = new ActivityNavigator.Listener(activityNavigator);
                // The listener is registered with LifecycleDispatcher and also returned to the
                // caller.
                LifecycleDispatcher.register(listener);
                return listener;
            }
            default:
                // Handles every id that has no case, casting payload to LiveHudController.
                return ((LiveHudController) this.payload).controller.navigation.dispatch();
        }
    }
}
