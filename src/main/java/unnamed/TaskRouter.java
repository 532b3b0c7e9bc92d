package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

import org.videolan.libvlc.LibVLC;

import studio.daldefen.ottnavigator.MainController;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.recording.Recording;

/**
 * Dispatches on kind to one of many small jobs. Payload is the object the job was built around,
 * and the argument of invoke is its input, so one class serves as both a Callback1 and a
 * UnaryFunction. Kinds 12 and 14 return a Boolean, kinds 0, 3 and 11 return a computed value, and
 * the others return UnitObject. Callback and Registry support kind 2, which may ask a registered
 * provider for item values under a time limit.
 */
public final class TaskRouter implements Callback1, UnaryFunction {
   public final int kind;
   public final Object payload;

   public TaskRouter(int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
   }

   /** A router with no kind (-1) and no payload, as ActionRunner2 kind 8 builds one to run at once. */
   public TaskRouter() {
      this(-1, null);
   }

   /** Runs the router with no argument. */
   public final void run() {
      invoke(null);
   }

   @Override
   public final Object invoke(Object arg) {
      int kind = this.kind;
      DpadListController<VodItem> listFallback = null;
      PlaybackController controllerFallback = null;
      PlayerEngine engineFallback = null;
      boolean success = true;
      int index = 0;
      Object payload = this.payload;
      // Kinds 0 to 15 have their own branches and kind -1 does nothing. Any other kind falls to the default branch, which
      // expects a VodScreenRef payload and a String arg.
      switch (kind) {
         case 0:
            return ResolvedIntMapper.resolve((Dimension) payload, (ScaleType) arg);
         case 1: {
            SwitchFunction4 function4 = (SwitchFunction4) payload;
            // The parsed state becomes Session3.current before the groups are rebuilt. The
            // callback therefore gets true when arg parsed to a state and false when parsing gave
            // null.
            AccountState doc = ((AccountState.Parser) null).parse((String) arg);
            Session3.current = doc;
            List<ChannelGroups2.Group> groups = ChannelGroups2.groups;
            List<AccountState.CacheEntry> entries;
            List result;
            // Each cache entry's key and value become one group. A missing state or entry list
            // replaces the groups with an empty list rather than keeping the old ones.
            if (doc != null && (entries = doc.cacheEntries) != null) {
               Iterable<AccountState.CacheEntry> iterable = entries;
               ArrayList mapped = new ArrayList<>(IterableUtils.sizeOrDefault(iterable, 10));
               result = mapped;
               for (AccountState.CacheEntry entry : iterable) {
                  mapped.add(new ChannelGroups2.Group(entry.key, entry.value));
               }
            } else {
               result = EmptyList.INSTANCE;
            }
            ChannelGroups2.groups = result;
            function4.invoke(Session3.current == null ? false : success);
            return UnitObject.instance;
         }
         case 2: {
            SettingsScreen2 screen = (SettingsScreen2) payload;
            List list = (List) arg;
            SwitchLambda3 logger = new SwitchLambda3(0, screen);
            // Null, empty and a single item of type 0 are each answered at once with their own
            // task; only other lists need the provider's values.
            if (list == null) {
               logger.invoke(new ActionTask6(0, screen));
            } else if (list.isEmpty()) {
               logger.invoke(new ActionLambda(0, screen));
            } else if (list.size() == 1 && ((ItemHolder) CollectionUtils.first(list)).type == 0) {
               logger.invoke(new ListAction(screen, 1, list));
            } else {
               CaseDispatchLambda done = new CaseDispatchLambda(logger, screen, list, 0);
               ItemProvider provider = Registry.provider;
               // Without a registered provider, done receives Defaults.EMPTY immediately.
               if (provider == null) {
                  done.invoke(Defaults.EMPTY);
               } else {
                  // A fresh flag for each query means separate queries never block each other. The
                  // timeout task is scheduled before the query, and both it and the provider
                  // report to the same Callback.
                  AtomicBoolean fired = new AtomicBoolean(false);
                  Callback callback = new Callback(fired, 0, done);
                  SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                  TaskUtils.scheduleDelayed(SettingsScreen2.delayMillis, new ActionTask4(0, callback));
                  provider.query(list, callback);
               }
            }
            return UnitObject.instance;
         }
         case 3: {
            VodAdapter.Holder holder = (VodAdapter.Holder) payload;
            View view = (View) arg;
            // Creates a Row view holder as an inner instance tied to this holder.
            return holder.new Row(view);
         }
         case 4:
            SelectionMenu.rebuild((SelectionMenu) payload, AppUtils.trimToNull((String) arg), 2);
            return UnitObject.instance;
         case 5: {
            GuideDialog dialog = (GuideDialog) payload;
            Channel channel = (Channel) arg;
            GuideState state = dialog.guideState;
            // The list is rebuilt only when the changed channel is the selected one and nothing is
            // loading; rows for the channel are still repainted below either way.
            if (Objects2.equal(channel, (state == null ? null : state).selectedChannel())) {
               GuideState currentState = dialog.guideState;
               if ((currentState == null ? null : currentState).loading.size == 0) {
                  dialog.updateList();
               }
            }
            ViewGroup container = dialog.recyclerView;
            if (container == null) {
               container = null;
            }
            int childCount = container.getChildCount();
            // Only child rows whose program view, found by its class tag, shows this channel get
            // their content description updated and are invalidated to redraw.
            for (; index < childCount; index++) {
               GuideProgramView programView = (GuideProgramView) container.getChildAt(index).findViewWithTag(GuideProgramView.class);
               if (programView != null) {
                  if (!Objects2.equal(programView.getChannel(), channel)) {
                     programView = null;
                  }
                  if (programView != null) {
                     programView.updateContentDescription();
                     programView.invalidate();
                  }
               }
            }
            return UnitObject.instance;
         }
         case 6: {
            MainController controller = (MainController) payload;
            Activity activity = (Activity) arg;
            MainController.refresh(controller);
            return UnitObject.instance;
         }
         case 7: {
            // Because the set is a HashSet, a group named by several entries is added only once.
            HashSet set = (HashSet) payload;
            MultiValueMap.Pair2 pair = (MultiValueMap.Pair2) arg;
            Object value = pair.value;
            Object key = pair.key;
            // Only entries whose restricted flag is exactly TRUE count; null and FALSE are ignored.
            // substring(5) drops the five-character "/grp/" prefix, so "/grp/News" adds "News".
            if (Objects2.equal(((ChannelMeta) value).restricted, Boolean.TRUE)) {
               String path = (String) key;
               if (kotlin.text.StringsKt.startsWith(path, "/grp/", false)) {
                  set.add(path.substring(5));
               }
            }
            return UnitObject.instance;
         }
         case 8: {
            AppPanel panel = (AppPanel) payload;
            PlayerEngine engine = (PlayerEngine) arg;
            // Marks the panel controller's current player engine as active.
            PlayerEngine current = panel.controller.activity.player;
            (current != null ? current : engineFallback).setActive(true);
            return UnitObject.instance;
         }
         case 9: {
            PlayerActivity activity = ((PlayerTimerTask) payload).activity;
            ProgramEntry entry = (ProgramEntry) arg;
            // Only when hudOption reads false and playback is running is the HUD time moved to
            // now, using the clock shifted by TaskUtils.retryDelay.
            if (!Prefs.hudOption.get(true)) {
               PlaybackController controller = activity.playbackSession;
               if ((controller != null ? controller : controllerFallback).isPlaying()) {
                  SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                  activity.hudShowTime = System.currentTimeMillis() + TaskUtils.retryDelay;
               }
            }
            return UnitObject.instance;
         }
         case 10: {
            Activity activity = (Activity) payload;
            Channel channel = (Channel) arg;
            Semaphore lock = PlayerLauncher.playbackLock;
            PlayerLauncher.openChannel(activity, channel, null);
            return UnitObject.instance;
         }
         case 11: {
            String name = (String) payload;
            // A history of 40 lines plus the new one gives 41, and takeLast keeps the newest 40,
            // dropping the oldest.
            Recording rec = (Recording) arg;
            // The log line (RecordingPatcher.logMessage) is appended to the history, which is then
            // cut to its last 40 lines.
            return Recording.copy(rec, null, null, null, null, null, null, 0, 0L,
                  0L, 0L, 0, 0L, 0L, ListUtils.takeLast(40, (List) CollectionUtils.plusElement((Collection) rec.history, name)), 0, 0L, false, null, false,
                  null, null, -134217729, 15);
         }
         case 12: {
            ArchiveIndex archive = (ArchiveIndex) payload;
            Channel channel = (Channel) arg;
            // True only when the channel is visible and either no archive is given or the
            // archive's data has no entry for the channel's key. A visible channel already in the
            // archive gives false.
            if (!channel.isHidden()) {
               if (archive != null) {
                  File cacheDir = ProgrammeCache.cacheDir;
                  if (ProgrammeCache.containsKey(archive.data, channel.channelKey)) {
                     success = false;
                  }
               }
            } else {
               success = false;
            }
            return success;
         }
         case 13: {
            VlcPlayerEngine engine = (VlcPlayerEngine) payload;
            LibVLC vlc = (LibVLC) arg;
            SynchronizedLazyImpl handler = TaskUtils.mainHandler;
            // A delay of -1 is not positive, so VlcInitTask is posted to the main handler to run
            // without delay.
            long delay = Integer.valueOf(-1).longValue();
            VlcInitTask runnable = new VlcInitTask(engine, vlc);
            if (delay <= 0L) {
               TaskUtils.mainHandler.getValue().post(runnable);
            } else {
               TaskUtils.mainHandler.getValue().postDelayed(runnable, delay);
            }
            return UnitObject.instance;
         }
         case 14: {
            Counter counter = (Counter) payload;
            String text = (String) arg;
            // Acts as a limited filter. With remaining 2, the first two texts lacking the string
            // from StringDecryptor4.decode(3) return true and bring the count to 0, after which
            // every text returns false. A text that contains the string returns false without
            // using up the count.
            if (counter.remaining > 0 && !StringUtils.contains(text, StringDecryptor4.decode(3), false)) {
               counter.remaining--;
            } else {
               success = false;
            }
            return success;
         }
         case 15: {
            VodScreen screen = (VodScreen) payload;
            VodItem item = (VodItem) arg;
            DpadListController<VodItem> sideList = screen.sideList;
            // If the side list accepts the item, the screen enters paging mode and the side list
            // is cleared. Otherwise the main list gets the item, paging ends, the main list is
            // cleared and, when the device profile is enabled, the player controls are reset.
            if ((sideList != null ? sideList.selectItem(item, null) : null) != null) {
               screen.pagingMode = true;
               DpadListController<VodItem> currentSideList = screen.sideList;
               if (currentSideList != null) {
                  currentSideList.clear();
               }
            } else {
               DpadListController<VodItem> mainList = screen.mainList;
               (mainList == null ? null : mainList).selectItem(item, null);
               screen.pagingMode = false;
               DpadListController<VodItem> currentMainList = screen.mainList;
               (currentMainList != null ? currentMainList : listFallback).clear();
               if (DeviceProfileProvider.current().config.enabled) {
                  PlayerControls controls = UriCryptoHelper.getWrappedContext(screen);
                  if (controls != null) {
                     controls.onContentReset();
                  }
               }
            }
            return UnitObject.instance;
         }
         case -1:
            return UnitObject.instance;
         default: {
            VodScreen screen = ((VodScreenRef) payload).screen;
            String url = AppUtils.trimToNull((String) arg);
            // Nothing happens unless the trimmed url is non-null and the screen has both a host
            // and content.
            if (url != null && screen.hasHost() && screen.content != null) {
               Analytics.instance.getClass();
               VodItem root = Analytics.catalog.rootGroup;
               VodItem group = new VodItem(root, ContentGroup.Show);
               String afterScheme = StringUtils.substringAfter(url, "://", url);
               String host = StringUtils.substringBefore('/', afterScheme, afterScheme);
               Format format = new SimpleDateFormat("MMM dd, HH:mm", Locale.getDefault());
               SynchronizedLazyImpl handler = TaskUtils.mainHandler;
               // The title is the host followed by the current time, shifted by
               // TaskUtils.retryDelay, in the default locale's "MMM dd, HH:mm" form. The new Show
               // group is appended to the catalog root and opened with 5.
               group.setTitle(host + " " + format.format(Long.valueOf(System.currentTimeMillis() + TaskUtils.retryDelay)));
               group.subtitle = url;
               root.getChildren().add(group);
               VodScreen.openGroup(screen, null, group, 5);
            }
            return UnitObject.instance;
         }
      }
   }

   /**
    * The answer of TaskRouter 2's item provider: done hears the first answer only, the provider's
    * values or the empty map that the delayed task (ActionTask4 kind 0) gives when it runs first.
    */
   public static final class Callback implements KtFunction1 {
      public final AtomicBoolean fired;
      public final int kind;
      public final KtFunction1 done;

      public Callback(AtomicBoolean fired, int kind, KtFunction1 done) {
         this.fired = fired;
         this.kind = kind;
         this.done = done;
      }

      @Override
      public final Object invoke(Object values) {
         // compareAndSet flips the flag atomically, so done runs once even when the provider and
         // the delayed task answer on different threads at the same moment; any later answer is
         // dropped.
         if (fired.compareAndSet(false, true)) {
            done.invoke(values);
         }
         return UnitObject.instance;
      }
   }

   /** Where the item provider that settings lists ask for their items' values registers; none is registered in the tree. */
   public static final class Registry {
      /**
       * Being volatile, a provider set on one thread is visible to the next reader on any other
       * thread without locking.
       */
      public static volatile ItemProvider provider;

      private Registry() {
      }
   }
}
