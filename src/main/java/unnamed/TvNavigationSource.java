/*
 * Playlist source with two modes fixed at construction by tvMode. It builds the playlist URI from
 * the provider token and turns each channel's logo URL into stream and archive URLs. Show details,
 * season groups, downloads and non-TV search go to a ShowCatalog. shouldSkip records channels with
 * a parent code or a matching adult value in excludedItems, and loadChannels clears that set
 * around the inherited load and a retainAll pass with a ChannelFilter bound to this source. Item
 * lists come from an XmlLoader built from the token or an item's etag, or from the catalog for
 * deferred groups.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import javax.xml.stream.XMLStreamException;

import org.xmlpull.v1.XmlPullParserException;

import studio.daldefen.ottnavigator.AppGlobals;

public final class TvNavigationSource extends PlaylistSource {
    public final boolean tvMode;
    public final Set<Channel> excludedItems;
    public final ShowCatalog linkResolver;

    public TvNavigationSource(boolean showMode) {
        super(null, null, null, 15);
        this.tvMode = showMode;
        // Identity-based set: channels match by reference, not equals, so two equal but distinct
        // Channel objects are tracked separately.
        this.excludedItems = Collections.newSetFromMap(new IdentityHashMap<>());
        this.linkResolver = new ShowCatalog(new ValueFactory2(0), new ViewsInitLambda(2, this));
    }

    @Override
    public final void onItemPrepared(VodItem item, Action callback) {
        // The callback runs only when fillDetails returns true; otherwise it is not invoked from
        // here.
        if (this.linkResolver.fillDetails(item)) {
            callback.invoke();
        }
    }

    @Override
    public final List<Channel> loadChannels() {
        Set<Channel> excluded = this.excludedItems;
        // Cleared before loading so marks from an earlier load cannot affect this one, and again
        // in finally so the set is empty afterwards even if loading throws.
        excluded.clear();
        try {
            List<String> keys = Collections.emptyList();
            List<Channel> channels = super.loadChannels();
            // retainAll keeps only the channels the filter accepts; the filter receives this
            // source, whose excludedItems were filled during the load above.
            kotlin.collections.CollectionsKt.retainAll(channels, new ChannelFilter(0, this));
            return channels;
        } finally {
            excluded.clear();
        }
    }

    @Override
    public final List<VodItem> fetchItems(VodItem item, ActivityNavigator.LoadContext context) throws IOException, XMLStreamException, XmlPullParserException {
        ProviderRegistry.ProviderEntry provider = this.settings;
        if (provider == null) {
            provider = null;
        }
        String token = provider.token;
        // Without a provider token nothing is fetched, and the shared empty list is returned.
        if (token != null) {
            // A null item stands for the root: the XML list comes from a URL built from a catalog
            // string with the token and a path string appended.
            if (item == null) {
                XmlLoader loader = new XmlLoader(null);
                PatternHolder2 matcher = UrlBuilder.DOUBLE_SCHEME_PATTERN;
                UrlBuilder builder = ((UrlBuilder.UrlFactory) null).createUrlFlagged(6, CatalogUrlStrings.get(0));
                UrlBuilder.appendPath(builder, StringBuilders.of(token).append(CatalogPathStrings.get(2)).toString());
                return loader.loadFromUrl(builder.builder.toString(), context);
            }
            // Deferred groups are resolved by the catalog rather than from XML; any other item
            // needs an etag, or the empty list is returned.
            if (ShowCatalog.isDeferredGroup(item)) {
                return this.linkResolver.loadSeasonGroups(item);
            }
            if (item.etag != null) {
                return new XmlLoader(null).loadItems(item, context, context.path);
            }
        }
        return EmptyList.INSTANCE;
    }

    @Override
    public final void fetchItemsTo(VodItem item, ActivityNavigator.LoadContext context, ItemSink consumer) throws IOException, XMLStreamException, XmlPullParserException {
        ProviderRegistry.ProviderEntry provider = this.settings;
        if (provider == null) {
            provider = null;
        }
        // Streaming counterpart of fetchItems: the same token and deferred-group checks apply, but
        // results go to the consumer and there is no root branch.
        if (provider.token != null) {
            ShowCatalog linkResolver = this.linkResolver;
            if (ShowCatalog.isDeferredGroup(item)) {
                consumer.accept(linkResolver.loadSeasonGroups(item));
            } else if (item.etag != null) {
                XmlLoader loader = new XmlLoader(null);
                String path = context.path;
                // context.path takes precedence; the item's etag is the fallback.
                if (path == null) {
                    path = item.etag;
                    if (path == null) return;
                }
                // prepare is called on the same path before loadInto streams items into the
                // consumer.
                loader.prepare(path);
                loader.loadInto(path, item, context, consumer);
            }
        }
    }

    @Override
    public final int getSourceType() {
        return 1;
    }

    @Override
    public final Uri getUri() {
        ProviderRegistry.ProviderEntry provider = this.settings;
        if (provider == null) {
            provider = null;
        }
        String token = provider.token;
        // A null token gives a null URI.
        if (token == null) return null;
        // The base address that the provider's entry gives (normalized), as DelegatingRequestHandler
        // takes its own (LambdaTask kind 11); none when the entry has no address.
        ProviderRegistry.ProviderEntry entry = provider;
        Action<String> supplier = () -> entry.url == null ? null : UrlBuilder.UrlFactory.normalizeUrl(entry.url, false);
        LazyValue factory = new LazyValue<>(supplier);
        PatternHolder2 matcher;
        UrlBuilder builder;
        // In TV mode the URI uses a fixed host and path. Otherwise it uses the provider's base
        // address when present, else one of two fixed hosts depending on the isHostMatching check.
        // Every branch ends with the token plus the same suffix as the last path segment.
        if (this.tvMode) {
            matcher = UrlBuilder.DOUBLE_SCHEME_PATTERN;
            builder = ((UrlBuilder.UrlFactory) null).createUrlFlagged(4, TvHostStrings.get(2));
            UrlBuilder.appendPath(builder, TvPathStrings.get(3));
            UrlBuilder.appendPath(builder, token + PlaylistSuffixStrings.get(2));
        } else {
            // The supplier is consulted only here, in the non-TV branch.
            String baseUrl = (String) factory.getValue();
            if (baseUrl != null) {
                matcher = UrlBuilder.DOUBLE_SCHEME_PATTERN;
                builder = ((UrlBuilder.UrlFactory) null).createUrlFlagged(4, baseUrl);
                UrlBuilder.appendPath(builder, PlaylistPathStrings.get(1));
                UrlBuilder.appendPath(builder, token + PlaylistSuffixStrings.get(2));
            } else {
                HashMap<String, String> config = AppGlobals.stringMap;
                if (AppGlobals.isHostMatching(XorStringDecoder2.decodeString(4))) {
                    matcher = UrlBuilder.DOUBLE_SCHEME_PATTERN;
                    builder = ((UrlBuilder.UrlFactory) null).createUrlFlagged(4, MirrorHostStrings.get(1));
                    UrlBuilder.appendPath(builder, PlaylistPathStrings.get(1));
                    UrlBuilder.appendPath(builder, token + PlaylistSuffixStrings.get(2));
                } else {
                    matcher = UrlBuilder.DOUBLE_SCHEME_PATTERN;
                    builder = ((UrlBuilder.UrlFactory) null).createUrlFlagged(4, DefaultHostStrings.get(2));
                    UrlBuilder.appendPath(builder, PlaylistPathStrings.get(1));
                    UrlBuilder.appendPath(builder, token + PlaylistSuffixStrings.get(2));
                }
            }
        }
        return builder.builder.build();
    }

    @Override
    public final boolean shouldSkip(Channel channel, Map<M3uEntry.Attr, String> data) {
        // A channel is marked when PARENT_CODE is present at all or when ADULT equals a fixed
        // table string. Marking does not skip it; the inherited shouldSkip still decides the
        // return value.
        if (data.get(M3uEntry.Attr.PARENT_CODE) != null || Objects2.areEqual(data.get(M3uEntry.Attr.ADULT), StringTable20.getString(4))) {
            this.excludedItems.add(channel);
        }
        return super.shouldSkip(channel, data);
    }

    public final List<String> splitPath(String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        String path;
        if (this.tvMode) {
            String raw = uri.getPathSegments().get(2);
            path = StringUtils.substringBefore('.', raw, raw);
        } else {
            path = uri.getPathSegments().get(2);
        }
        return Arrays.asList(host, path, uri.getPathSegments().get(1));
    }

    @Override
    public final String getTitle(Channel channel) {
        String logo = channel.logo;
        // Without a logo URL a fixed table string is returned instead of a URL.
        if (logo == null) {
            return PackedStringTableAlt.decodeString(3);
        }
        List<String> parts = splitPath(logo);
        String host = parts.get(0);
        String mid = parts.get(1);
        String query = parts.get(2);
        // The result is a fixed prefix plus the logo's host, then segment 2, then a last segment
        // chosen by the container preference, with segment 1 added as a query parameter.
        Uri.Builder builder = Uri.parse(MessageResources.lookup(2) + host).buildUpon();
        if (mid != null) {
            builder.appendPath(mid);
        }
        // Any container value other than "ts" takes the first branch.
        if (!Objects2.areEqual(PrefKeys.STREAM_CONTAINER.read(true), "ts")) {
            builder.appendPath(MessageResources.lookup(1));
        } else {
            builder.appendPath(StringDecoder15.decodeString(2));
        }
        if (query != null) {
            builder.appendQueryParameter(QueryKeyStrings.get(4), query);
        }
        return builder.toString();
    }

    @Override
    public final List<String> getCategoryNames(SessionState ss) {
        if (this.tvMode) {
            // TV mode reports a single fixed category name instead of the inherited list.
            return Collections.singletonList(CategoryStrings.get(0));
        }
        return super.getCategoryNames(ss);
    }

    @Override
    public final String getPlaybackUrl(Channel channel, ListItem listItem, int offset) {
        String logo = channel.logo;
        if (logo == null) {
            return PackedStringTableAlt.decodeString(3);
        }
        List<String> parts = splitPath(logo);
        String host = parts.get(0);
        String mid = parts.get(1);
        String query = parts.get(2);
        // Program start plus offset: a start of 1000 and an offset of 60 put 1060 into the path,
        // in whatever units getStartTime uses.
        long timestamp = listItem.getStartTime() + offset;
        Uri.Builder builder = Uri.parse(MessageResources.lookup(2) + host).buildUpon();
        if (mid != null) {
            builder.appendPath(mid);
        }
        // Non-ts streams encode both the start and the duration (held in id) in the last segment;
        // ts streams encode only the start.
        if (!Objects2.areEqual(PrefKeys.STREAM_CONTAINER.read(true), "ts")) {
            int id = listItem.getDuration();
            builder.appendPath(StringTable210.decode(2) + timestamp + StringTable16.getString(3) + id + PlaylistSuffixStrings.get(2));
        } else {
            builder.appendPath(TimeshiftPrefixStrings.get(3) + timestamp + TimeshiftSuffixStrings.get(0));
        }
        if (query != null) {
            builder.appendQueryParameter(QueryKeyStrings.get(4), query);
        }
        return builder.toString();
    }

    @Override
    public final String getDisplayName(VodItem item) {
        String subtitle = item.subtitle;
        if (subtitle != null) {
            // A subtitle is returned only if it contains the lookup string; otherwise the
            // catalog's resolved file path is used.
            if (!StringUtils.contains(subtitle, LookupTableText.lookup(4), false)) {
                subtitle = null;
            }
            if (subtitle != null) {
                return subtitle;
            }
        }
        String path = this.linkResolver.resolveCblFile(item);
        if (path != null) {
            // Paths containing "://" are returned as they are. Relative paths are appended to the
            // access token, get a "token" parameter holding the refresh token, and need
            // credentials; without credentials the method returns null.
            if (StringUtils.contains(path, "://", false)) {
                return path;
            }
            ShowCatalog.Credentials creds = this.linkResolver.getCredentials();
            if (creds != null) {
                PatternHolder2 matcher = UrlBuilder.DOUBLE_SCHEME_PATTERN;
                UrlBuilder builder = ((UrlBuilder.UrlFactory) null).createUrlFlagged(6, creds.accessToken + path);
                builder.addParam(creds.refreshToken, "token");
                return builder.builder.toString();
            }
        }
        return null;
    }

    @Override
    public final boolean handleAction(ValueStore taskCtx, ActivityNavigator.LoadContext loadCtx) {
        // The && short-circuits, so in TV mode download is never called and the result is false.
        return !this.tvMode && this.linkResolver.download(taskCtx);
    }

    @Override
    public final List search(String query, AtomicInteger counter) {
        // TV mode uses the inherited search with the counter; otherwise the catalog searches by
        // query and the counter is not used.
        if (this.tvMode) {
            return super.search(query, counter);
        }
        return this.linkResolver.searchItems(query);
    }
}
