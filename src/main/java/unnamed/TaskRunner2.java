/*
 * Packs one of many small UI and background tasks into a single Action, picked by kind and fed
 * with payload and argument. invoke switches on kind (0 to 12, with every other value treated as
 * the default case) and casts both fields to the types that case expects, so a mismatched pair
 * throws ClassCastException. The tasks send an account request, toggle a preference, report a
 * multi-select result, edit a stored comma-separated id list, start playback, register playlist
 * providers, set an item attribute, build a menu, reset a cooldown, run a task with a pending
 * counter or post a runnable to the main handler. Every case returns UnitObject.INSTANCE except
 * case 11, which returns the deepest cause of an error.
 */
package unnamed;

import studio.daldefen.ottnavigator.ui.Bread;

import unnamed.ProviderRegistry.ProviderEntry;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.PlayerActivity;

public final class TaskRunner2 implements Action {
   /**
    * Selects the branch of invoke; it never changes after construction.
    */
   public final int kind;
   /**
    * Main input of the chosen branch, such as a String, an item, a callback or a Throwable.
    */
   public final Object payload;
   /**
    * Second input of the chosen branch, usually the context, listener or collection that the
    * payload acts on.
    */
   public final Object argument;

   public TaskRunner2(Object payload, int kind, Object argument) {
      super();
      this.kind = kind;
      this.payload = payload;
      this.argument = argument;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      String s = null;
      int i = 0;
      switch (kind) {
         case 0: {
            String value = (String)this.payload;
            ResultListener c1 = (ResultListener) argument;
            AccountState a1 = Session3.current;
            // Nothing is sent unless there is a current account state with a non-null name.
            if(a1 != null) {
               String a2 = a1.name;
               if(a2 != null) {
                  String s1 = RequestStrings.get(2);
                  String s2 = StringDecoder21.decode(2);
                  // Two parameters: the account name and the payload value, each paired with a key
                  // from a string table.
                  KotlinPair[] was = new KotlinPair[2];
                  String s3 = StringDecoder12.decodeString(1);
                  was[0] = new KotlinPair<>(s3, a2);
                  String s4 = StringTable32.decodeString(2);
                  was[1] = new KotlinPair<>(s4, value);
                  Map map = MapUtils.mapOf(was);
                  HttpRequest httpRequest = new HttpRequest(s1, s2, map, 4);

                  // The success and error callbacks share this TaskUtils4 wrapper, so both results
                  // reach the same listener.
                  TaskUtils4 p = new TaskUtils4(1, c1);
                  ServiceLocator.getInstance().enqueue(httpRequest, new SuccessCallback(p, httpRequest), new ErrorCallback(p, httpRequest));

               }
            }
            return UnitObject.INSTANCE;
         }

         case 1: {
            PrefToggleItem toggleItem = (PrefToggleItem)this.payload;
            ActivityContext c1 = (ActivityContext) argument;
            Prefs.Companion i1 = Prefs.companion;
            Prefs g = toggleItem.pref;
            // Writes back the inverse of the stored boolean, reports the change under the pref
            // key, then lets the item's listener react.
            Prefs.Companion.setValue(i1, g, !g.getBoolean(true));
            AnalyticsTrackers.onChanged(g.key);
            Function1<ActivityContext, UnitObject> n = toggleItem.listener;
            if(n != null) {
               n.invoke(c1);
            }

            if(c1.activity instanceof MainActivity) {
               SynchronizedLazyImpl c2 = TaskUtils.mainHandler;
               // The delay is -1, so the `<= 0` branch always posts the task at once instead of
               // delaying it.
               long longValue = Integer.valueOf(-1).longValue();
               DelayedTask d1 = new DelayedTask(c1);
               if(longValue <= 0L) {
                  TaskUtils.mainHandler.getValue().post(d1);
               } else {
                  TaskUtils.mainHandler.getValue().postDelayed(d1, longValue);
               }
            }
            return UnitObject.INSTANCE;
         }

         case 2: {
            Function2 callback = (Function2) this.payload;
            MultiSelectDialogBuilder c1 = (MultiSelectDialogBuilder) argument;
            LinkedHashSet h = c1.selected;
            Iterable b1 = (Iterable) c1.items;
            // The callback gets the selected set and a list of the items that pass the
            // ActionCallback2 filter.
            callback.invoke(h, kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.filter(new IterableSequence(b1), new ActionCallback2(5, c1))));
            return UnitObject.INSTANCE;
         }

         case 3: {
            AppPanel.SettingKey settingKey = (AppPanel.SettingKey) this.payload;
            // e is 1 when the key is currently selected and 0 otherwise; i1 is its inverse.
            int e = SettingsUtils.isSelected(settingKey, (List)this.argument)?1:0;
            String a1 = settingKey.id;
            int i1 = e ^ 1;
            List<AppPanel.SettingKey> invertedKeys = SettingsUtils.invertedKeys;
            Labels qi;
            if(invertedKeys.contains(settingKey)) {
               qi = ConfigKeys.invertedList;
            } else {
               qi = ConfigKeys.regularList;
            }

            Collection collection = (Collection)SettingsUtils.readList(qi);
            ArrayList list = new ArrayList<>(collection);
            // Inverted keys take i = e and regular keys take i = !e. For example, a selected
            // regular key gives i = 0, so its id is removed from the regular list, while a
            // selected inverted key gives i = 1 and is added to the inverted list.
            if(invertedKeys.contains(settingKey)) {
               if(e != 0) {
                  i = 1;
               }
            } else {
               i = i1;
            }

            // The contains check stops the same id from being added twice.
            if(i != 0 && list.contains(a1) == false) {
               list.add(a1);
            } else if(i == 0) {
               list.remove(a1);
            }
            // The updated list is stored again as one comma-joined string in the same list it was
            // read from.
            qi.set(ListUtils.joinToString(list, ",", null, null, null, 62));
            return UnitObject.INSTANCE;
         }

         case 4: {
            PlaybackController request = (PlaybackController) this.payload;
            PlayerActivity c1 = (PlayerActivity) argument;
            KotlinPair found = PlaybackSourceFinder.find(request.currentItem);
            UnitObject a1;
            // When no source is found for the current item, the request goes to the player
            // launcher instead of starting playback here.
            if(found == null) {
               Semaphore lock = PlayerLauncher.playbackLock;
               PlayerLauncher.postPlayerAction(request, c1);
               a1 = UnitObject.INSTANCE;
            } else {
               Channel a2 = (Channel)found.first;
               ListItem b1 = (ListItem)found.second;
               Category f = a2.category;
               if(f != null) {
                  s = f.label;
               } else if(f != null) {
                  s = f.label;
               }

               String title = a2.tag;
               // The breadcrumb pairs the channel's category label (null when it has no category)
               // with the channel tag, and the inactivity timers reset once playback starts.
               PlayerActivity.startPlaybackWithDefaults(c1, 1, b1, a2, new Bread(s, title), 1, 0L, false, 96);
               c1.resetInactivityTimers(true);
               a1 = UnitObject.INSTANCE;
            }
            return a1;
         }

         case 5: {
            PlaylistSource source = (PlaylistSource)this.payload;
            Map entries = (LinkedHashMap)this.argument;
            ProviderRegistry registry = ProviderRegistry.instance;
            ProviderRegistry.ProviderEntry current = source.settings;
            ProviderRegistry.ProviderEntry existing;
            // The registry is first updated with the source's own settings entry, or with null
            // when it has none.
            if(source.settings == null) {
               existing = null;
            } else {
               existing = current;
            }

            Prefs.companion.getClass();
            registry.update(existing, Prefs.TrackingState.getPreferences());
            Iterator iterator = entries.entrySet().iterator();

            while(iterator.hasNext()) {
               Map.Entry entry = (Map.Entry)iterator.next();
               String key = (String)entry.getKey();
               String value = (String)entry.getValue();
               ProviderRegistry target = ProviderRegistry.instance;
               ProviderRegistry.ProviderEntry programme = new ProviderRegistry.ProviderEntry();
               // Each new provider gets a random id in 1..Integer.MAX_VALUE; its name and URL come
               // from the map key and value.
               kotlin.ranges.IntRange q = new kotlin.ranges.IntRange(1, Integer.MAX_VALUE);

               programme.id = MathUtils.random(q, RandomSource.defaultInstance);
               programme.type = StringResources2.get(26);
               programme.name = key;
               programme.url = value;
               boolean enabled;

               // Only the first entry is always enabled
               resolveEnabled: {
                  // "First" means the first key in the map's iteration order, which for a
                  // LinkedHashMap is insertion order. Any other entry is enabled only when the
                  // application reports full access.
                  if(!Objects2.areEqual(key, ((Map.Entry)entries.entrySet().iterator().next()).getKey())) {
                     BaseApplication g = BaseApplication.instance;
                     if(g == null) {
                        g = null;
                     }

                     if(!g.hasFullAccess()) {
                        enabled = false;
                        break resolveEnabled;
                     }
                  }

                  enabled = true;
               }

               programme.enabled = enabled;
               Prefs.companion.getClass();
               target.update(programme, Prefs.TrackingState.getPreferences());
            }

            // After all entries are registered, the channel list refreshes asynchronously and a
            // message joining the added names is shown.
            Analytics.INSTANCE.getClass();
            ChannelListManager.refreshAsync(Analytics.channelList, null, null, null, 27);
            UiUtils.showMessage(UiUtils.INSTANCE, null, ListUtils.joinToString((Iterable)entries.keySet(), null, null, null, new ActionInvoker(1), 31));
            return UnitObject.INSTANCE;
         }

         case 6: {
            String selected = (String)this.payload;
            ItemEditor editor = (ItemEditor)this.argument;
            ProviderRegistry.ProviderEntry programme = editor.config;
            Context g = BaseApplication.instance;
            boolean a1;
            if(g == null) {
               g = null;
            }

            // Choosing the localized auto-detected label stores null for the attribute; any other
            // choice stores the chosen text.
            a1 = Objects2.areEqual(selected, g.getString(appnovatica.stbp.R.string.auto_detected));
            if(a1) {
               programme.attributes.put(StringKeys.get(2), null);
            } else {
               programme.attributes.put(StringKeys.get(2), selected);
            }

            ItemEditor.runAndSave(null);
            editor.buildMenu();
            // Only an explicit choice marks channels for reload, and only those whose number
            // equals the edited entry's id.
            if(!a1) {
               Analytics.INSTANCE.getClass();
               Iterable channels = (Iterable)ChannelListManager.queryChannels(Analytics.channelList, null, false, true, false, false, 51);
               ArrayList matching = new ArrayList();
               Iterator channelIterator = channels.iterator();

               while(channelIterator.hasNext()) {
                  Object item = channelIterator.next();
                  if(((Channel)item).number == programme.id) {
                     matching.add(item);
                  }
               }

               Iterator matchingIterator = matching.iterator();

               while(matchingIterator.hasNext()) {
                  Channel channel = (Channel)matchingIterator.next();
                  channel.needsReload = true;
               }
            }
            return UnitObject.INSTANCE;
         }

         case 7: {
            Activity activity = (Activity) this.payload;
            MenuBuilder.buildMenuWithDefaults(12, (Action) this.argument, activity);
            return UnitObject.INSTANCE;
         }

         case 8:
            CooldownRegistry.resetCooldown((CooldownRegistry.CooldownEntry) this.payload, (PlayerStartAction) this.argument);
            return UnitObject.INSTANCE;

         case 9:
            ((CaseDispatchLambda) this.payload).invoke((List) this.argument);
            return UnitObject.INSTANCE;

         case 10: {
            Action task = (Action) this.payload;
            AtomicInteger s1 = ((VlcPlayerEngine) this.argument).pendingTasks;

            // The finally block decrements the engine's pending counter even when the task throws,
            // so the counter never stays raised by a failed task.
            try {
               task.invoke();
               return UnitObject.INSTANCE;
            } finally {
               s1.decrementAndGet();
            }
         }

         case 11: {
            Throwable error = (Throwable) this.payload;
            Throwable c2 = (Exception) this.argument;
            // A null payload falls back to the argument.
            if(error == null) {
               error = c2;
            }

            // Walks the cause chain to its end. For example, a wrapper whose cause is an I/O
            // exception with no cause returns that I/O exception.
            while(error.getCause() != null) {
               error = error.getCause();
            }

            return error;
         }

         case 12: {
            Activity activity = (Activity) this.payload;
            VodItem item = (VodItem) this.argument;
            Analytics.INSTANCE.getClass();
            ActivityNavigator.openItem(Analytics.navigator, activity, item, false, 48);
            return UnitObject.INSTANCE;
         }

         default: {
            WeakReference wr = (WeakReference) this.payload;
            Integer c2 = (Integer) this.argument;

            SynchronizedLazyImpl c1 = TaskUtils.mainHandler;
            // As in case 1, the delay is -1, so the runnable holding the weak reference and the
            // integer is posted at once.
            long longValue = Integer.valueOf(-1).longValue();
            MainHandlerRunnable bj = new MainHandlerRunnable(wr, c2);
            if(longValue <= 0L) {
               TaskUtils.mainHandler.getValue().post(bj);
            } else {
               TaskUtils.mainHandler.getValue().postDelayed(bj, longValue);
            }
            return UnitObject.INSTANCE;
         }
      }
   }
}
