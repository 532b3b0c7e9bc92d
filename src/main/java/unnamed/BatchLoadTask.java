/*
 * Runs one provider's search for a key as a Callable, with HttpUtils.bypassFlag set to true on the
 * calling thread for the duration of the search. The first ten results are then tagged with the
 * provider's id and position 1, and given a key built by CacheKeyBuilder when they lack one.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

public final class BatchLoadTask implements Callable {

  public final ProviderRegistry.ProviderEntry source;
  public final String key;
  public final AtomicInteger counter;


  public BatchLoadTask(ProviderRegistry.ProviderEntry source, String key, AtomicInteger counter) {
    this.source = source;
    this.key = key;
    this.counter = counter;
  }

  /**
   * Searches with the bypass flag set, keeps the first 10 results and marks them as coming
   * from this source.
   */
  @Override
  public final List<VodItem> call() {
    ProviderRegistry.ProviderEntry sourcex = this.source;
    String key = this.key;
    AtomicInteger counter = this.counter;

    List<VodItem> results;

    ThreadLocal<Boolean> flag = HttpUtils.bypassFlag;
    Boolean old = flag.get();
    flag.set(true);
    try {
      BaseProvider handler = sourcex.handler;
      results = handler.search(key, counter);
    } finally {
      // Restores the previous value even if search throws, so a pooled thread does not keep the
      // flag for later work.
      flag.set(old);
    }

    Iterable<VodItem> iterable = (Iterable<VodItem>) ListUtils.take(results, 10);
    for(VodItem item : iterable) {
      item.index = sourcex.id;
      item.position = 1;
      if (item.key == null) {
        item.key = CacheKeyBuilder.build(item);
      }
    }

    return (List<VodItem>) iterable;
  }
}
