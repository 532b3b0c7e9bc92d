package unnamed;

public interface ResourceResolver {

    LocalResource resolveLocal(MediaItem item);

    ChildList findCached(MediaItem source);

    final class DefaultResourceResolver implements ResourceResolver {

        public static final DefaultResourceResolver INSTANCE = new DefaultResourceResolver();

        @Override
        public final LocalResource resolveLocal(MediaItem item) {
            return null;
        }

        @Override
        public final ChildList findCached(MediaItem source) {
            if (source.source != null) {
                return source.children;
            }

            ChildList<MediaItem> cached = null;
            if (source.remoteSource != null) {
                String key = source.source != null
                        ? source.source.provider + "/" + source.source.category + "/" + source.source.id
                        : StringUtil.concat("", source.remoteSource.provider, "/", source.remoteSource.id);
                synchronized (CacheRegistry.entries) {
                    CacheRegistry.Entry entry = (CacheRegistry.Entry) CacheRegistry.entries.get(key);
                    if (entry != null) {
                        cached = entry.children;
                    }
                }
                return cached;
            }

            if (source.kind == ItemType.DeferredGroup && source.children.isEmpty()) {
                return null;
            }

            return source.children;
        }
    }
}
