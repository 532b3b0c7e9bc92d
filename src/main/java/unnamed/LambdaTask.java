/*
 * Single Action whose invoke runs one of several unrelated tasks, chosen by kind. Kinds 0 to 18
 * each cast target to their own type, and any other kind takes the RecyclerOwner branch. The
 * caller must pair kind with a target of the matching type, or the cast throws ClassCastException.
 * Most branches return UnitObject.instance. Kinds 2 and 14 return a Boolean, and kinds 10, 11 and
 * 18 return a looked-up value.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import np.NPFog;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainController;
import studio.daldefen.ottnavigator.ui.views.StackedIconView;

public final class LambdaTask implements Action {
  /**
   * Определяет, какое действие должно быть выполнено при вызове {@link #invoke()}.
   * <p>
   * Позволяет использовать этот класс как лямбда-выражение для разных задач.
   */
  public final int kind;
  /**
   * The object the chosen branch acts on. Its type has to match what that kind casts to.
   */
  public final Object target;

  /**
   * kind and target are not checked against each other here; a mismatch surfaces only when invoke
   * runs.
   */
  public LambdaTask(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * Создание задачи для {@link LifecycleDispatcher.LifecycleListener}.
   *
   * @param owner  слушатель, у которого вызывается {@code onFlush()}
   * @param param  не используется
   */
  public LambdaTask(LifecycleDispatcher.LifecycleListener owner, Channel param) {
    // Fixing kind at 6 routes invoke to the branch that calls onFlush.
    this.kind = 6;
    this.target = owner;
  }


  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
      {
        PasswordPromptDialog passwordPromptDialog = (PasswordPromptDialog)target;
        passwordPromptDialog.confirm();
        return UnitObject.instance;
      }
      case 1:
      {
        ProviderMenu2 providerMenu = (ProviderMenu2)target;
        CastDialogHelper castDialogHelper = providerMenu.host;
        Activity activity = providerMenu.activity;
        BaseApplication instance = BaseApplication.instance;
        String string = instance.getString(appnovatica.stbp.R.string.btn_add_provider);
        // Replaces every occurrence of Widths.widthOf(3) with Digits.digitAt(2) in the formatted
        // locale, case-sensitively, since the last argument is false.
        String string2 = kotlin.text.StringsKt.replace(LocaleHolder.format(Constants.getLocale()), Widths.widthOf(3), Digits.digitAt(2), false);
        String message = UrlAnalyzer.escapeChar(2) + string2;
        long timeoutInterval = (long)ResourceUtils.multiply(3, 1000.0);
        TimeoutMs longTimeoutMs = new TimeoutMs(timeoutInterval);
        DialogAction dialogAction = new DialogAction(activity, 5, castDialogHelper);
        QrCodeDialog qrCodeDialog = new QrCodeDialog(string, message, false, longTimeoutMs, dialogAction);
        qrCodeDialog.show(activity);
        return UnitObject.instance;
      }

      case 2: {
        LiveBrowser rowTypes = (LiveBrowser)target;
        // true only when the browser is loaded and its header is set.
        return Boolean.valueOf(rowTypes.isLoaded() && rowTypes.header != null);
      }

      case 3: {
        DispatchTask2 dispatchTask = (DispatchTask2)target;
        dispatchTask.invoke();
        return UnitObject.instance;
      }

      case 4: {
        List channelList = (List)target;
        // The map is built on the first getValue and reused for every channel and for both
        // lookups.
        SynchronizedLazyImpl lazy = new SynchronizedLazyImpl<>(new SizedFactory(1));
        Iterator<Channel> channelIter = channelList.iterator();
        while (channelIter.hasNext()) {
          Channel channel = channelIter.next();
          Map tagDist = (Map)lazy.getValue();
          String tag = channel.tag;
          // An empty tag is looked up as "". Other tags are lower-cased with Locale.ROOT so the
          // lookup ignores case.
          if (tag.length() != 0) {
            tag = tag.toLowerCase(Locale.ROOT);
          }
          String possibleName = (String)tagDist.get(tag);
          if (possibleName == null) {
            Map customNameDist = (Map)lazy.getValue();
            String customName = channel.customName;
            // A null custom name stays null and an empty one stays "". Anything else is
            // lower-cased before the second lookup.
            customName = customName != null ? (customName.length() != 0 ? customName.toLowerCase(Locale.ROOT) : customName) : null;
            possibleName = (String)customNameDist.get(customName);
          }
          // Set even when neither lookup matched, in which case the value is null.
          channel.setAttribute("", possibleName);
        }
        return UnitObject.instance;
      }

      case 5: {
        SubtitleSearch subtitleSearch = (SubtitleSearch)target;
        subtitleSearch.query = null;
        subtitleSearch.showSearchDialog();
        return UnitObject.instance;
      }

      case 6: {
        LifecycleDispatcher.LifecycleListener lifecycleListener = (LifecycleDispatcher.LifecycleListener)target;
        lifecycleListener.onFlush();
        return UnitObject.instance;
      }

      case 7: {
        BaseApplication baseApplication = (BaseApplication)target;
        ContentHelper.refreshCache(false, null);
        String applicationContextLocale = Constants.getLocale();
        AnalyticsTrackers.setLocale(LocaleHolder.format(applicationContextLocale));
        if (BuildFlags.isRelease) {
          int localeHash = applicationContextLocale != null ? applicationContextLocale.hashCode() : 0;
          kotlin.text.CharsKt.checkRadix(36);
          // Stores the locale hash as an unsigned base-36 number. For example, hash -1 becomes
          // 0xFFFFFFFF, which is "1z141z3". A null locale gives "0".
          HttpUtils.deviceInfo = Long.toString(localeHash & 0xFFFFFFFFL, 36);
        }
        SwitchTask3 saveAction = new SwitchTask3(5, baseApplication);
        Analytics.execute(Analytics.INSTANCE, saveAction);
        PremiumManager premiumManager = baseApplication.manager;
        if (premiumManager != null) {
          premiumManager.verifyIntegrity();
        }
        CastBridge.initialize(baseApplication);
        int lastCheck = ConfigKeys.lastCheckTime.get();
        // lastCheckTime is read as seconds and scaled to milliseconds before being compared with
        // the current time shifted by TaskUtils.retryDelay.
        if (lastCheck * 1000L + (long)ResourceUtils.multiply(10, 1000.0) >= System.currentTimeMillis() + TaskUtils.retryDelay) {
          LifecycleDispatcher.notifyEvent(new SwitchFunction3(9));
        }
        // Sent every time, whatever the outcome of the check above.
        LifecycleDispatcher.notifyEvent(new SwitchLambda2(10));
        return UnitObject.instance;
      }

      case 8: {
        MainController mainController = (MainController)target;
        mainController.refresh();
        return UnitObject.instance;
      }

      case 9: {
        StackedIconView iconView = (StackedIconView)target;
        if (NetworkUtils.isNetworkStable()) {
          iconView.setLabel("net");
        } else {
          StackedIconView.showIcon(iconView, "net", 2291, null, null, null, 60);
        }
        // Compares the shifted current time with a fixed millisecond threshold; past it, only the
        // label is set.
        if (System.currentTimeMillis() + TaskUtils.retryDelay > 1794399514556L) {
          iconView.setLabel("time");
        } else {
          StackedIconView.showIcon(iconView, "time", 1485, null, null, null, 60);
        }
        Iterable<ProviderRegistry.ProviderEntry> providers = (Iterable)ProviderRegistry.visibleProviders;
        // A provider source that is not a Collection counts as non-empty and is iterated.
        boolean isEmpty = (providers instanceof Collection) && ((Collection<ProviderRegistry.ProviderEntry>)providers).isEmpty();
        if (!isEmpty) {
          for (ProviderRegistry.ProviderEntry providerEntry : providers) {
            // The first pinned provider shows the cache icon and ends the branch; the label is set
            // only when no provider is pinned.
            if (providerEntry.pinned) {
              StackedIconView.showIcon(iconView, "cache", 355, null, null, null, 60);
              return UnitObject.instance;
            }
          }
        }
        iconView.setLabel("cache");
        return UnitObject.instance;
      }

      case 10: {
        ThemeDialog themeDialog = (ThemeDialog)target;
        return themeDialog.findViewById(NPFog.d(2137089255));
      }

      case 11: {
        DelegatingRequestHandler delegatingRequestHandler = (DelegatingRequestHandler)target;
        ProviderRegistry.ProviderEntry providerEntry = delegatingRequestHandler.settings;
        Object providerUrl = null;
        // A provider without a URL returns null instead of a normalized string.
        if (providerEntry.url != null) {
          String entryUrl = providerEntry.url;
          providerUrl = UrlBuilder.UrlFactory.normalizeUrl(entryUrl == null ? "" : entryUrl, false);
        }
        return providerUrl;
      }

      case 12: {
        PipController pipController = (PipController)target;
        pipController.toggleMode();
        return UnitObject.instance;
      }

      case 13: {
        PlayerPanelDialog playerPanelDialog = (PlayerPanelDialog)target;
        Runnable block;
        long pm = -1L;
        WatchDialog watchDialog = playerPanelDialog.dialog;
        watchDialog.dismiss();
        block = new PlayerRunnable(playerPanelDialog);
        // With pm at -1, the block is posted to the main handler right away, after the dialog has
        // been dismissed.
        if (pm <= 0L) TaskUtils.mainHandler.getValue().post(block);
        else TaskUtils.mainHandler.getValue().postDelayed(block, pm);
        return UnitObject.instance;
      }

      case 14: {
        ProgrammeDetailDialog programmeDetailDialog = (ProgrammeDetailDialog)target;
        WatchDialog watchDialog = programmeDetailDialog.dialog;
        return Boolean.valueOf(watchDialog.isShowing());
      }

      case 15: {
        ItemEditor itemEditor = (ItemEditor)target;
        PlaylistHolder playlistHolder = new PlaylistHolder(itemEditor.config, null, null, null, null, 62);
        playlistHolder.open(itemEditor.activity);
        return UnitObject.instance;
      }

      case 16: {
        PlaybackFragment playbackFragment = (PlaybackFragment)target;
        playbackFragment.tryUpdateBitmap();
        return UnitObject.instance;
      }

      case 17: {
        PlayerHolder playerHolder = (PlayerHolder)target;
        playerHolder.controller.dispatch(InputEvent2.ACTION_KEY);
        return UnitObject.instance;
      }

      case 18: {
        Holder holder = (Holder)target;
        // The holder's value must be a SectionRow; its section is returned.
        SportsScreen.SectionRow sectionRow = (SportsScreen.SectionRow)holder.value;
        return sectionRow.section;
      }

      default:
      {
        RecyclerOwner recyclerOwner = (RecyclerOwner)target;
        // The selection setting is emptied before reloadItems runs.
        ConfigKeys.selectedItem.set("");
        recyclerOwner.reloadItems();
        return UnitObject.instance;
      }
    }
  }
}
