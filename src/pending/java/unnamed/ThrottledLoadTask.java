/*
 * Deferred load work in two forms set by the constructor: kind 0 resolves a VOD item from an id
 * and posts the result to the main handler, and kind 1 loads a category for a navigation screen
 * unless a newer generation has started. In both, generation tags the request and retainReference
 * travels along to whoever receives the result.
 */
package unnamed;

import android.os.Handler;

import java.lang.ref.WeakReference;

public final class ThrottledLoadTask implements Action {
  public final int kind;
  public final int generation;
  public final Object key;
  public final Object source;
  public final Object payload;
  public final boolean retainReference;

  public ThrottledLoadTask(int generation, Navigation oh, VodCategory payload, ChannelEntry source, boolean retainReference) {
    this.kind = 1;
    this.generation = generation;
    this.key = oh;
    this.payload = payload;
    this.source = source;
    this.retainReference = retainReference;
  }

  public ThrottledLoadTask(String key, Consumer2 payload, LoadListener source, int generation, boolean retainReference) {
    this.kind = 0;
    this.key = key;
    this.payload = payload;
    this.source = source;
    this.generation = generation;
    this.retainReference = retainReference;
  }

  @Override
  public final Object invoke() {
    KotlinUnit result;
    LoadHandle handle;
    VodItem found = null;
    switch (this.kind) {
      case 0:
        String id = (String) this.key;
        Consumer2 loadCallback = (Consumer2) this.payload;
        LoadListener debugSink = (LoadListener) this.source;

        VodItem item = null;
        // A null id skips the lookup and posts a null item. One branch looks up the id minus its
        // first three characters with findItem; the other scans the filtered items and keeps the
        // first whose url equals the id, or null if none does.
        if (id != null) {
          GlobalContext.Companion.getClass();
          StreamRepository loaders = GlobalContext.repository;
          if (StringExt.startsWith(id, "", false)) {
            String substring = id.substring(3);

            item = loaders.findItem(substring, null);
          } else {
            ItemFilter filter = new ItemFilter(2, id);
            loop:
            for (Object obj : StreamRepository.filterItems(loaders, filter, 1)) {
              VodItem candidate = (VodItem) obj;
              String url = candidate.info.getUrl();
              if (Objects2.areEqual(url, id)) {
                found = candidate;
                break loop;
              }
            }
            item = found;
          }
        }

        SynchronizedLazy lazy = Log2.handler;
        long delayMs = Integer.valueOf(-1).longValue();
        // The callback goes in both weakly and directly; with a delay of -1 the task is posted at
        // once, not delayed.
        LoadResultTask retryableTask = new LoadResultTask(new WeakReference(loadCallback), debugSink, this.generation, item, loadCallback, this.retainReference);
        if (delayMs <= 0) {
          ((Handler) Log2.handler.getValue()).post(retryableTask);
        } else {
          ((Handler) Log2.handler.getValue()).postDelayed(retryableTask, delayMs);
        }

        result = KotlinUnit.a;

        return result;
      default:
        Navigation oh = (Navigation) this.key;
        VodCategory item2 = (VodCategory) this.payload;
        ChannelEntry channel = (ChannelEntry) this.source;
        boolean persist = this.retainReference;
        int currentGeneration = oh.generationCounter.get();
        // A generation that differs from the navigation's counter means a newer load began, so
        // this one returns without doing any work.
        if (this.generation != currentGeneration) {
          result = KotlinUnit.a;
          return result;
        }

        GenerationGuard guard = new GenerationGuard(this.generation, 3, oh);
        try {
          GlobalContext.Companion.getClass();
          String channelBundle = oh.channelKey();
          int generation = this.generation;
          StreamRepository streamRepository = GlobalContext.repository;
          WatchStats watchStats = new WatchStats(oh, generation, item2, channel);

          handle = streamRepository.load(channelBundle, item2, guard, watchStats);

          // The guard is asked after loading, and only a true answer lets onLoaded deliver the
          // handle.
          boolean isPended = (boolean) guard.invoke();
          if (isPended) {
            oh.onLoaded(this.generation, item2, handle, channel, true, persist);
          }
        } catch (Exception e) {
          // A failed load is logged and, if the guard still answers true, reported as
          // LoadHandle.NONE with persist forced to false.
          SynchronizedLazy value = Log2.handler;
          Log2.logError(e, null);
          boolean isPended = (boolean) guard.invoke();
          if (isPended) {
            oh.onLoaded(this.generation, item2, LoadHandle.NONE, channel, true, false);
          }
        }
        result = KotlinUnit.a;
        return result;
    }
  }
}
