package unnamed;

public interface ResourceResolver {

    ShowSummary resolveLocal(VodItem item);

    SynchronizedList<VodItem> findCached(VodItem source);

    final class DefaultResourceResolver implements ResourceResolver {

        public static final DefaultResourceResolver INSTANCE = new DefaultResourceResolver();

        @Override
        public final ShowSummary resolveLocal(VodItem item) {
            return null;
        }

        @Override
        public final SynchronizedList<VodItem> findCached(VodItem source) {
            if (source.source != null) {
                return source.children;
            }

            ChildList<VodItem> cached = null;
            if (source.remoteSource != null) {
                String key = source.source != null
                        ? source.source.key + "/" + source.source.version + "/" + source.source.variant
                        : Strings2.concat("x/", source.remoteSource.provider, "/", source.remoteSource.folder);
                synchronized (CacheRegistry.lruCache) {
                    CacheRegistry.CacheEntry entry = (CacheRegistry.CacheEntry) CacheRegistry.lruCache.get(key);
                    if (entry != null) {
                        cached = entry.items;
                    }
                }
                return cached;
            }

            if (source.kind == ContentGroup.DeferredGroup && source.children.isEmpty()) {
                return null;
            }

            return source.children;
        }
    }
}
