/*
 * Packs one deferred step into an Action. Each constructor stores a mode and four untyped slots,
 * and invoke() switches on the mode, casts the slots to that case's types and runs it. The cases
 * cover channel editing, access-checked actions, menu selection, restarting VLC playback,
 * delivering a resolved card on the main thread, unhiding a VOD item, parsing a JSON group and
 * changing a filter. The slot types must match the case the mode selects, or the casts throw
 * ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.util.JsonReader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

public final class ActionTask implements Action {
   // selects which of the captured actions invoke() runs
   public final int mode;
   public final Object first;
   public final Object third;
   public final Object second;
   public final Object fourth;

   /**
    * Stores the mode-6 slots so that case 6 reads the item from first, the activity from second,
    * the details request from third and the title from fourth.
    */
   public ActionTask(VodItem first, MediaDetailsMenus.DetailsRequest third, Activity second, String fourth) {
      this.mode = 6;
      this.first = first;
      this.third = third;
      this.second = second;
      this.fourth = fourth;
   }

   /**
    * Mode-1 access request: the activity goes in second, the target in first, the lazy value in
    * fourth and the callback in third, as case 1's second path reads them.
    */
   public ActionTask(Activity second, ActionTarget first, SynchronizedLazy fourth, KtFunction0 third) {
      this.mode = 1;
      this.second = second;
      this.first = first;
      this.fourth = fourth;
      this.third = third;
   }

   /**
    * The caller must pass objects in the slot order of the chosen case. Any mode other than 0 to 7 and 15
    * runs the default case.
    */
   public ActionTask(Object first, Object second, Object third, Object fourth, int mode) {
      this.mode = mode;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   /**
    * DeferredCall3 kind 6's retry of a channel's guide item (its mode 1): runs that DeferredCall3
    * kind again. Case 1 tells it from the access request by what it holds.
    */
   public ActionTask(int mode, ChannelJsonLambda appendSeparators, Channel channel, ConditionalTask fetchAction, ChannelPresenter.Binding binding) {
      this.mode = mode;
      this.first = appendSeparators;
      this.second = channel;
      this.third = fetchAction;
      this.fourth = binding;
   }

   @Override
   public final Object invoke() {
      int mode = this.mode;
      Activity activity = null;
      switch (mode) {
      case 0: {
         Category source = (Category) this.first;
         Activity host = (Activity) this.second;
         KtFunction0 callback = (KtFunction0) this.third;
         KtFunction1 listener = (KtFunction1) this.fourth;
         // The four slots move into a DispatchTask of kind 0, which
         // ChannelManageDialog.EditGuard.runIfEditable receives together with the host activity.
         ChannelManageDialog.EditGuard.runIfEditable(new DispatchTask(source, host, callback, listener, 0), host);
         return KotlinUnit.INSTANCE;
      }
      case 1: {
         // A ChannelJsonLambda in first marks the guide-item retry built by the five-argument
         // constructor; anything else is taken as the access request.
         if (this.first instanceof ChannelJsonLambda) {
            // The retry hands the slots to DeferredCall3 in the order second, fourth, first, third
            // (channel, binding, lambda, fetch action) and returns that call's result rather than
            // KotlinUnit.INSTANCE.
            return new DeferredCall3(this.second, this.fourth, this.first, this.third, 6).invoke();
         }
         Activity host = (Activity) this.second;
         ActionTarget target = (ActionTarget) this.first;
         SynchronizedLazy lazy = (SynchronizedLazy) this.fourth;
         KtFunction0 callback = (KtFunction0) this.third;
         SynchronizedLazyImpl lazyValue = DialogHelper.primaryCode;
         // DialogHelper.requestAccess gets the host, the constants 2 and true, and a GrantedAction
         // that bundles the host, target, lazy value and callback.
         DialogHelper.requestAccess(host, 2, true, new GrantedAction(host, target, lazy, callback));
         return KotlinUnit.INSTANCE;
      }
      case 2: {
         AppLifecycle item = (AppLifecycle) this.first;
         ActivityContext state = (ActivityContext) this.second;
         AppLifecycle parent = (AppLifecycle) this.third;
         AppLifecycle next = (AppLifecycle) this.fourth;
         Function1<ActivityContext, ?> interceptor = item.interceptor;
         if (interceptor != null) {
            // The continuation is stored on the state before the interceptor runs, so the
            // interceptor sees it; onSelected and the page re-render are then skipped.
            state.continuation = new MenuContinuation(state, parent, next, 1);
            interceptor.invoke(state);
         } else {
            Function1<ActivityContext, ?> onSelected = item.onSelected;
            if (onSelected != null) {
               onSelected.invoke(state);
            }

            // Back to the page below on the menu stack (showNextItem); with none, the parent's
            // page opens again with the item selected (flags 16, as appendItem renders it).
            if (!ActionMenus.showNextItem(state, parent, null)) {
               ActionMenus.renderItemsDefaults(state, parent, item, null, 16);
            }
         }

         return KotlinUnit.INSTANCE;
      }
      case 3: {
         AppLifecycle item = (AppLifecycle) this.first;
         ActivityContext state = (ActivityContext) this.second;
         AppLifecycle parent = (AppLifecycle) this.third;
         OptionSheet menu = (OptionSheet) this.fourth;
         ActionRunner runner = new ActionRunner(state, parent, item, menu, 1);
         // Guarded items run behind the settings code (DialogHelper.show) with the state's activity
         // instead of running at once.
         if (item.guarded) {
            SynchronizedLazyImpl lazyValue = DialogHelper.primaryCode;
            Activity host = state.activity;
            DialogHelper.show(new SwitchAction2(7, runner), host);
         } else {
            runner.invoke();
         }

         return KotlinUnit.INSTANCE;
      }
      case 4: {
         VlcPlayer player = (VlcPlayer) this.first;
         LibVLC libVlc = (LibVLC) this.second;
         String url = (String) this.third;
         String userAgent = (String) this.fourth;
         MediaPlayer mediaPlayer = player.mediaPlayer;
         KotlinUnit result;
         // Without a player nothing happens, and the result is KotlinUnit.a either way.
         if (mediaPlayer == null) {
            result = KotlinUnit.INSTANCE;
         } else {
            mediaPlayer.stop();
            Media media = new Media(libVlc, Uri.parse(url));
            if (userAgent != null) {
               media.addOption(":http-user-agent=" + userAgent);
            }

            int[] mapping = VideoResolutions.BITRATE_TABLE;
            // The caching option is the current buffer level passed through
            // VideoResolutions.clampBitrateIndex.
            media.addOption(":network-caching=" + VideoResolutions.clampBitrateIndex(BufferSettings.level(BufferSettings.current())));
            mediaPlayer.setMedia(media);
            player.hasMedia = true;
            // The local Media reference is released after setMedia hands it to the player, and
            // play() follows.
            media.release();
            mediaPlayer.play();
            result = KotlinUnit.INSTANCE;
         }

         return result;
      }
      case 5: {
         Card card = (Card) this.first;
         ItemPolicy policy = (ItemPolicy) this.second;
         ResultCallback resultCallback = (ResultCallback) this.third;
         KtFunction1 listener = (KtFunction1) this.fourth;
         VodItem item;
         try {
            CopyOnWriteArrayList<ChannelRegistry.Listener> listeners = ChannelRegistry.listeners;
            // On any exception while resolving, the error goes to TaskUtils.logError and the item
            // becomes null, so the result is still delivered, with no item.
            item = ChannelRegistry.resolve(card);
         } catch (Exception error) {
            SynchronizedLazy handler = TaskUtils.mainHandler;
            TaskUtils.logError(error, null);
            item = null;
         }

         SynchronizedLazy handler = TaskUtils.mainHandler;
         Activity current = policy.activity;
         // With no policy activity this falls back to the null local, so the weak reference may
         // hold null.
         Activity target = current != null ? current : activity;
         // The delay is -1, so the delivery is posted to the main thread without a delay.
         long delay = Integer.valueOf(-1).longValue();
         // A weak reference lets the activity be collected while the delivery waits in the queue.
         WeakReference reference = new WeakReference<>(target);
         ResultDelivery delivery = new ResultDelivery(reference, resultCallback, policy, item, listener);
         if (delay <= 0L) {
            TaskUtils.mainHandler.getValue().post(delivery);
         } else {
            TaskUtils.mainHandler.getValue().postDelayed(delivery, delay);
         }

         return KotlinUnit.INSTANCE;
      }
      case 15: {
         // End of playback with no next item to offer: the player screen closes.
         ((studio.daldefen.ottnavigator.VodPlayer) this.first).activity.finish();
         return KotlinUnit.INSTANCE;
      }
      case 6: {
         VodItem item = (VodItem) this.first;
         MediaDetailsMenus.DetailsRequest request = (MediaDetailsMenus.DetailsRequest) this.third;
         Activity host = (Activity) this.second;
         String title = (String) this.fourth;
         // The item is unhidden in the store before the done message shows, and onPrimary runs
         // last when the request has one.
         AppServices.vodStore.setHidden(item, false);
         MediaDetailsMenus.showMessage(host, request, title, appnovatica.stbp.R.string.vod_menu_done_unhidden);
         Action<UnitObject> onPrimary = request.onPrimary;
         if (onPrimary != null) {
            onPrimary.invoke();
         }

         return KotlinUnit.INSTANCE;
      }
      case 7: {
         VodItem parent = (VodItem) this.first;
         JsonReader reader = (JsonReader) this.second;
         ObjectRef fallbackText = (ObjectRef) this.third;
         ArrayList items = (ArrayList) this.fourth;
         // Builds one deferred group under the parent and fills its fields from the reader's
         // current JSON object through ActionDispatcher8 of kind 10.
         VodItem group = new VodItem(parent, ContentGroup.DeferredGroup);
         JsonUtils.forEachField(reader, new ActionDispatcher8(group, 10, reader));
         // The ObjectRef comes from the caller, so it can carry over between calls: an item with
         // no subtitle, no etag and a kind other than Group fills it from its trimmed summary
         // while it is still null.
         if (group.subtitle == null && group.etag == null && group.kind != ContentGroup.Group && fallbackText.element == null) {
            fallbackText.element = StringUtils.getTrimToNull(group.info.getSummary());
         }

         ProgramEntry info = group.info;
         String summary = StringUtils.getTrimToNull(info.getSummary());
         // The title text is the item's own trimmed summary, else the shared fallback, else an
         // empty string; for example, a null summary with the fallback "Drama" gives "Drama".
         if (summary == null) {
            summary = (String) fallbackText.element;
            if (summary == null) {
               summary = "";
            }
         }

         XmlLoader.instance.applyTitle(info, summary, null, LocaleUtil.isEastSlavic());
         items.add(group);
         return KotlinUnit.INSTANCE;
      }
      default: {
         SortOrderMenu menu = (SortOrderMenu) this.first;
         String value = (String) this.second;
         OptionSheet actionMenu = (OptionSheet) this.third;
         LanguageFilter filter = (LanguageFilter) this.fourth;
         // Modes 8 to 14 and any other unmatched value land here: the sort menu's state takes the
         // new filter value, then the option sheet's checks are reapplied from the list the
         // LanguageFilter returns.
         menu.state.setFilter(value);
         actionMenu.applyChecks((List) filter.invoke());
         return KotlinUnit.INSTANCE;
      }
      }
   }
}
