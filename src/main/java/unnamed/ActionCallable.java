/*
 * Runs one of three jobs chosen by mode, and each returns the shared unit object. Mode 0 resolves
 * a playback URL for a channel through its provider and posts a start task to a handler. Mode 1
 * searches the navigator tree for items that match a list of names and passes each hit to a
 * callback until the callback answers false. Any other mode serialises a VodItem under a cache key
 * built from a split string. Any throwable, checked or not, leaves invoke unwrapped through
 * sneakyThrow.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class ActionCallable implements Action {
   /**
    * 0, 1 or any other value selects the job in invoke, and target and argument are cast to types
    * that depend on it.
    */
   public final int mode;
   public final Object target;
   /**
    * In mode 0 this is handed to the start task, in mode 1 it keys the cancellation check, and
    * otherwise it is the split position in the key string.
    */
   public final int index;
   public final Object argument;

   public ActionCallable(int index, int mode, Object target, Object argument) {
      this.mode = mode;
      this.target = target;
      this.index = index;
      this.argument = argument;
   }

   @Override
   public final Object invoke() {
      try {
         int mode = this.mode;
         String url = null;
         int position = 0;
         Object argument = this.argument;
         int index = this.index;
         Object target = this.target;
         switch(mode) {
         case 0: {
            Channel channel = (Channel)target;
            VideoPlayerController2 controller = (VideoPlayerController2)argument;
            try {
               BaseProvider provider = ProviderRegistry.findHandler(channel);
               if (provider != null) {
                  String title = provider.getTitle(channel);
                  if (title != null) {
                     // Drops any query and then any fragment, and lowercases the rest before the
                     // suffix test; each step passes the title as the fallback value.
                     String withoutQuery = StringUtils.substringBefore('?', title, title);
                     String path = StringUtils.substringBefore('#', withoutQuery, withoutQuery).toLowerCase(Locale.ROOT);
                     if ((kotlin.text.StringsKt.endsWith(path, "", false) || kotlin.text.StringsKt.endsWith(path, "", false))
                           && kotlin.text.StringsKt.startsWith(title, "http", false)) {
                        try {
                           // Falls back to the raw title when no host is found, when the rewrite
                           // returns null or when either call throws, so url is never null once a
                           // title exists.
                           String host = UrlUtils.findHost(title);
                           if (host != null) {
                              url = UrlUtils.rewrite(host, title);
                              if (url == null) {
                                 url = title;
                              }
                           } else {
                              url = title;
                           }
                        } catch (Exception e) {
                           url = title;
                        }
                     } else {
                        url = title;
                     }
                  }
               }
            } catch (Exception e) {
               // A failed lookup leaves the url unset.
            }

            long delay = Integer.valueOf(-1).longValue();
            // url is still null here when no provider was found, the provider gave no title or the
            // lookup threw; the task is posted anyway.
            StartRunnable startTask = new StartRunnable(index, url, controller, channel);
            // delay is -1, so the task is posted to the handler from TaskUtils.mainHandler with no
            // delay instead of running inline.
            if (delay <= 0L) {
               TaskUtils.mainHandler.getValue().post(startTask);
            } else {
               TaskUtils.mainHandler.getValue().postDelayed(startTask, delay);
            }

            return UnitObject.instance;
         }
         case 1: {
            List names = (List)target;
            DispatchCallback callback = (DispatchCallback)argument;
            int[] subtitleIds = SettingsApplier.getSelectedSubtitleIds();
            boolean restricted;
            // restricted is true only when the store is active and hidden mode is off; the hidden
            // flag is read from prefs once, with a default of true, and is then cached in
            // ExitHelper.hidden.
            if (Prefs.store.isActive()) {
               Boolean cached = ExitHelper.hidden;
               boolean hidden;
               if (cached != null) {
                  hidden = cached;
               } else {
                  hidden = Prefs.HIDDEN_MODE.getBoolean(true);
                  ExitHelper.hidden = hidden;
               }

               if (!hidden) {
                  restricted = true;
               } else {
                  restricted = false;
               }
            } else {
               restricted = false;
            }

            boolean deepSearch = ConfigKeys.deepSearch.isEnabled();
            // Checked before each step of the search; once it returns true, the search stops.
            KeyedTask cancelled = new KeyedTask(index, 1);
            ArrayList sourced = new ArrayList<>();
            // The breadth-first queue starts with the non-leaf children of the tree root, so
            // top-level leaf children are never visited in this phase.
            Iterator<VodItem> rootIterator = Analytics.activityNavigator.tree.children.iterator();
            ArrayList branches = new ArrayList<>();
            while(rootIterator.hasNext()) {
               VodItem item = rootIterator.next();
               if (!item.kind.leaf) {
                  branches.add(item);
               }
            }

            LinkedList queue = new LinkedList<>(branches);

            while(true) {
               VodItem item = (VodItem)queue.poll();
               // The queue has drained: phase two checks the candidates collected from the
               // navigator, then the match filter, and then, only if needed, the sourced branches.
               if (item == null) {
                  HashSet matched = new HashSet<>();
                  ArrayList candidates = ActivityNavigator.collectItems(Analytics.activityNavigator, true, new ItemPredicate(4, names), 6);
                  int size = candidates.size();

                  // position indexes candidates. Each accepted candidate is recorded in matched so
                  // the deep scan below skips it, and a false answer from the callback ends the
                  // search.
                  while(true) {
                     if (position >= size) {
                        BooleanRef found = new BooleanRef();
                        Analytics.activityNavigator.forEachMatch(new MatchFilter(cancelled, found, matched, names, deepSearch, callback, subtitleIds, restricted));
                        // Stops when the filter found something or deep search is off; only
                        // otherwise are the sourced branches scanned.
                        if (found.value || !deepSearch) {
                           break;
                        }

                        // For each sourced branch, the do-while skips descendants that have a
                        // source, were already matched, are rejected, don't match by info, or that
                        // the callback accepts. Reaching one that the callback rejects ends the
                        // scan of all branches, while an exhausted branch moves on to the next.
                        outer:
                        for (VodItem branch : (ArrayList<VodItem>)sourced) {
                           if (cancelled.invoke()) {
                              break;
                           }

                           Iterator<VodItem> descendants = branch.descendants().iterator();
                           VodItem descendant;
                           do {
                              if (!descendants.hasNext()) {
                                 continue outer;
                              }

                              descendant = descendants.next();
                           } while (descendant.source != null || matched.contains(descendant) || !MatchFilter.accepts(subtitleIds, restricted, descendant)
                                 || !MatchFilter.matchesInfo(names, descendant.info) || (Boolean)callback.invoke(descendant));
                           break;
                        }
                        // Whether the branches were exhausted or the callback stopped the scan,
                        // the search ends here and falls through to the return.
                        break;
                     }

                     VodItem candidate = (VodItem)candidates.get(position);
                     position++;
                     if (cancelled.invoke()) {
                        break;
                     }

                     if (MatchFilter.accepts(subtitleIds, restricted, candidate)) {
                        matched.add(candidate);
                        if (!(Boolean)callback.invoke(candidate)) {
                           break;
                        }
                     }
                  }
               } else if (!cancelled.invoke()
                     && (!MatchFilter.matchesName(item.info.title, names) && (!deepSearch || !MatchFilter.matchesInfo(names, item.info)) || (Boolean)callback.invoke(item))) {
                  // Items with a source are kept for the deep descendant scan that runs after the
                  // queue drains.
                  if (item.source != null) {
                     sourced.add(item);
                  }

                  Iterator<VodItem> childIterator = item.children.iterator();
                  ArrayList accepted = new ArrayList<>();
                  while(childIterator.hasNext()) {
                     VodItem child = childIterator.next();
                     // Children rejected by MatchFilter.accepts are not queued, so their whole
                     // subtrees are skipped.
                     if (MatchFilter.accepts(subtitleIds, restricted, child)) {
                        accepted.add(child);
                     }
                  }

                  int size = accepted.size();
                  int i = 0;
                  while(i < size) {
                     Object child = accepted.get(i);
                     i++;
                     queue.offer((VodItem)child);
                  }
                  continue;
               }

               // Reached on cancellation, on a false callback answer in phase one, or after phase
               // two finishes.
               return UnitObject.instance;
            }
         }
         default: {
            String key = (String)target;
            VodItem item = (VodItem)argument;
            // The character at index is dropped. For key "ab:cd" with index 2, prefix is "ab" and
            // suffix is "cd"; an index outside the string throws StringIndexOutOfBoundsException.
            String prefix = key.substring(0, index);
            String suffix = key.substring(index + 1);
            StringBuilder builder = new StringBuilder();
            String cacheKey = CacheRegistry.statKey(prefix).concat(CacheRegistry.shortKey(suffix));
            ByteArrayPacker packer = StreamFactory.create();

            byte[] bytes;
            try {
               ProtoWriter writer = new ProtoWriter(packer);
               // The record layout is the two bytes 1 and 7, then the suffix, then the item,
               // written in that order.
               writer.writeByte((byte)1);
               writer.writeByte((byte)7);
               writer.writeString(suffix);
               Closeables.writeVodItem(writer, item, builder, 0);
               bytes = packer.toByteArray();
            } catch (Throwable e) {
               try {
                  throw e;
               } finally {
                  kotlin.io.CloseableKt.closeFinally(packer, e);
               }
            }

            // Closed here only on the success path, since the failure path closes it above.
            packer.close();
            FileKeyValueStore.put(cacheKey, bytes, null);
            return UnitObject.instance;
         }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * The unchecked cast lets a checked exception escape invoke without being declared or wrapped;
    * the return type only lets callers write throw at the call site.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
