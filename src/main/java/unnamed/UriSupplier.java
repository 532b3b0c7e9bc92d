/*
 * Action that, depending on kind, either builds a URI from a provider entry's token or drops that
 * entry from the cache and from disk.
 */
package unnamed;

import android.net.Uri;

public final class UriSupplier implements Action {

    public final ProviderRegistry.ProviderEntry source;
    public final int kind;

    public UriSupplier(ProviderRegistry.ProviderEntry entry, int kind) {
        this.kind = kind;
        this.source = entry;
    }

    @Override public final Object invoke() {
      switch (kind) {
         case 0:
             ProviderRegistry.ProviderEntry source = this.source;
             // Without a token no URI is made and null is returned. Otherwise the formatted token
             // followed by extension 1 is appended as a path to a URL made from suffix 0 with flag
             // 6.
             if (source.token == null) {
                 return null;
             }
             PatternHolder2 pat = UrlBuilder.DOUBLE_SCHEME_PATTERN;
             UrlBuilder j = ((UrlBuilder.UrlFactory) null).createUrlFlagged(6, UrlSuffixes.get(0));

             StringBuilder sbp = Format4.format(source.token);

             sbp.append(ExtensionTable.get(1));

             String p = sbp.toString();
             UrlBuilder.appendPath(j, p);

             return j.builder.build();
         default:
             // Drops the entry from the in-memory cache and deletes its file.
             CacheRegistry cache = CacheRegistry.INSTANCE;

             // The entry id as a string keys both the in-memory removal and the stamped disk key.
             String cid = "" + this.source.id;

             CacheRegistry.removeAll(cid);

             String diskKey = CacheRegistry.stampKey(cid);

             FileKeyValueStore.delete(diskKey);

             return UnitObject.instance;
     }
    }
}
