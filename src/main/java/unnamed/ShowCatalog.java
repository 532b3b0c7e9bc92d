/*
 * Fetches credentials, catalog pages and show details from an HTTP service. getCredentials fetches
 * tokens and flags from the auth/info endpoint and caches them, sending the public key header that
 * getHeaders builds. download and searchItems go ahead only when those credentials are authorized.
 * fillDetails and resolveCblFile fetch details for one show and copy cast, runtime, summary,
 * trailer and a cbl-file attribute onto the item. loadSeasonGroups turns a series' seasons into
 * group items holding episode items.
 */
package unnamed;

import android.content.Context;

import appnovatica.stbp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import studio.daldefen.ottnavigator.BaseApplication;

public final class ShowCatalog {
    public final KtFunction0<UrlBuilder> urlProvider; // returns UrlBuilder
    public final KtFunction0<String> publicKeyProvider; // returns String
    /**
     * Cache filled by the first successful getCredentials call; nothing in this class clears it,
     * so later calls skip the network.
     */
    public volatile Credentials credentials;

    public ShowCatalog(KtFunction0<? extends UrlBuilder> urlProvider, KtFunction0<String> publicKeyProvider) {
 // The unchecked cast lets a provider of a UrlBuilder subtype be stored as a provider of
 // UrlBuilder; it is only ever invoked for a value.
 this.urlProvider = (KtFunction0<UrlBuilder>)urlProvider;
        this.publicKeyProvider = publicKeyProvider;
    }

    /**
     * True only for DeferredGroup items whose etag is non-null and for which kotlin.text.StringsKt.toIntOrNull(etag, 10)
     * returns non-null.
     */
    public static boolean isDeferredGroup(VodItem item) {
        if (item.kind != ContentGroup.DeferredGroup) return false;
        String etag = item.etag;
        return (etag != null ? kotlin.text.StringsKt.toIntOrNull(etag, 10) : null) != null;
    }

    public final Credentials getCredentials() {
        Credentials cached = this.credentials;
        if (cached != null) return cached;

        // Without a key no request is made and nothing is cached, so a later call with a key tries
        // again.
        String publicKey = this.publicKeyProvider.invoke();
        if (publicKey == null) return null;

        ObjectRef accessToken = new ObjectRef<>();
        ObjectRef refreshToken = new ObjectRef<>();
        // Filled by AuthInfoReader during the fetch; authorized starts true and searchEnabled
        // false, so fields the reader leaves unset keep these values.
        BooleanBox authorized = new BooleanBox();
        authorized.element = true;
        BooleanBox searchEnabled = new BooleanBox();

        try {
            HttpUtils http = HttpUtils.instance;
            // The URL is the provider's base with the path segments auth and then info appended.
            UrlBuilder builder = UrlBuilder.UrlFactory.createUrlFlagged(6, this.urlProvider.invoke().builder.toString());
            UrlBuilder.appendPath(builder, "auth");
            UrlBuilder.appendPath(builder, "info");
            Map headers = getHeaders();
            AuthInfoReader action = new AuthInfoReader(1, searchEnabled, accessToken, refreshToken, authorized);
            HttpUtils.fetch(http, builder.builder.toString(), headers, action, 4);
        } catch (Exception e) {
            TaskUtils.logError(e, null);
            return null;
        }

        // Both tokens must be present; a response missing either gives null and leaves the cache
        // empty.
        String t1 = (String) accessToken.element;
        if (t1 == null) return null;
        String t2 = (String) refreshToken.element;
        if (t2 == null) return null;

        boolean auth = authorized.element;
        boolean search = searchEnabled.element;
        // searchEnabled is stored as sessionRequired, the flag that download and searchItems pass
        // to MediaLibraryLoader.
        this.credentials = new Credentials(t1, t2, auth, search);
        return this.credentials;
    }

    /**
     * The provider is invoked on every call, so a changed key applies to the next request. Without
     * a key, the empty map is returned instead.
     */
    public final Map<String, String> getHeaders() {
        String publicKey = this.publicKeyProvider.invoke();
        if (publicKey != null) {
            return Collections.singletonMap("x-public-key", publicKey);
        }
        return kotlin.collections.MapsKt.emptyMap();
    }

    /**
     * Returns false without loading when credentials are missing or unauthorized.
     */
    public final boolean download(ValueStore taskContext) {
        Credentials creds = getCredentials();
        if (creds == null || !creds.authorized) return false;

        // The counter is shared with the wrapper, and its value on failure decides the outcome
        // below.
        IntRef counter = new IntRef();
        CountingValueStore progressCallback = new CountingValueStore(taskContext, counter);

        try {
            new MediaLibraryLoader().loadAllPages(this.urlProvider.invoke(), getHeaders(), creds.sessionRequired, progressCallback);
            return true;
        } catch (Exception e) {
            // A failure while the counter is still 0 is logged and reported as false; once it is
            // positive, the exception is rethrown, so the caller sees a partial load fail.
            if (counter.element <= 0) {
                TaskUtils.logError(e, null);
                return false;
            }
            throw e;
        }
    }

    /**
     * Lookup order: trimmed subtitle, then the cbl-file attribute, then a detail fetch that may
     * fill that attribute; only the last step touches the network.
     */
    public final String resolveCblFile(VodItem item) {
        String subtitle = AppUtils.trimToNull(item.subtitle);
        if (subtitle != null) return subtitle;

        Map attributes = item.attributes;
        if (attributes != null) {
            String cblFile = (String) attributes.get("cbl-file");
            if (cblFile != null) return cblFile;
        }

        // fillDetails can succeed without setting cbl-file, e.g. when details have no genres, so
        // the re-read below may still give null.
        if (!this.fillDetails(item)) return null;

        Map attrs = item.attributes;
        return attrs != null ? (String) attrs.get("cbl-file") : null;
    }

    public final boolean fillDetails(VodItem item) {
        int code;
        Integer order = item.order;
        // Only items with a non-null order and kind Show are fetched; order is the code passed to
        // fetchVideo.
        if (order == null) return false;
        code = order;
        if (item.kind != ContentGroup.Show) return false;

        MediaLibraryLoader.VideoDetails details = null;
        try {
            details = new MediaLibraryLoader().fetchVideo(code, this.urlProvider.invoke(), this.getHeaders());
        } catch (Exception e) {
            // A fetch error is logged and leaves details null, which returns false below.
            TaskUtils.logError(e, null);
        }

        if (details == null) return false;

        new HashMap();
        new HashMap();

        // actors
        String actors = AppUtils.trimToNull(details.actors);
        // Comma-separated names are trimmed, blanks are dropped and duplicates removed in
        // first-seen order, e.g. "A, B,,A" gives [A, B]; an absent field leaves the old list
        // untouched.
        if (actors != null) {
            Iterable parts = (Iterable) kotlin.text.StringsKt.split(actors, new char[]{','}, false, 0);
            ArrayList result = new ArrayList();
            for (Object part : parts) {
                String value = AppUtils.trimToNull((String) part);
                if (value != null) result.add(value);
            }
            item.info.actors = kotlin.collections.CollectionsKt.distinct(result);
        }

        // directors
        String directors = AppUtils.trimToNull(details.directors);
        if (directors != null) {
            Iterable parts = (Iterable) kotlin.text.StringsKt.split(directors, new char[]{','}, false, 0);
            ArrayList result = new ArrayList();
            for (Object part : parts) {
                String value = AppUtils.trimToNull((String) part);
                if (value != null) result.add(value);
            }
            item.info.directors = kotlin.collections.CollectionsKt.distinct(result);
        }

        // runtime
        String runtime = AppUtils.trimToNull(details.runtime);
        if (runtime != null) {
            // Text after the last '+' is cut off, and the whole string is kept when there is none:
            // "120+" becomes 120, while "90 min" fails to parse and runtime is left as is.
            String replaced = kotlin.text.StringsKt.substringBeforeLast(runtime, '+', runtime);
            if (replaced != null) {
                Integer val = kotlin.text.StringsKt.toIntOrNull(replaced, 10);
                if (val != null) item.info.runtime = val;
            }
        }

        // summary
        String summary = AppUtils.trimToNull(details.summary);
        if (summary != null) item.info.summary = summary;

        // trailer attribute
        String trailer = AppUtils.trimToNull(details.trailer);
        if (trailer != null) item.setAttribute("trl", trailer);

        // genres → cbl-file
        String cblFile = null;
        // Only the first genre counts; a blank label leaves the attributes unchanged, and a
        // missing map is created before the put.
        List genres = details.genres;
        if (genres != null) {
            MediaLibraryLoader.Genre first = (MediaLibraryLoader.Genre) kotlin.collections.CollectionsKt.firstOrNull(genres);
            if (first != null) {
                String label = first.label;
                if (label != null) {
                    cblFile = AppUtils.trimToNull(label);
                }
            }
        }
        if (cblFile != null) {
            Map attrs = item.attributes;
            if (attrs == null) attrs = new HashMap();
            attrs.put("cbl-file", cblFile);
            item.attributes = attrs;
        }

        // True means details were fetched, even if no field was filled.
        return true;
    }

    /**
     * Returns EmptyList.INSTANCE when unauthorized or when the search throws; errors are logged, not rethrown.
     */
    public final List searchItems(String query) {
        List emptyList = EmptyList.INSTANCE;
        Credentials creds = this.getCredentials();
        if (creds == null || !creds.authorized) return emptyList;

        try {
            return new MediaLibraryLoader().searchByName(this.urlProvider.invoke(), this.getHeaders(), query, creds.sessionRequired);
        } catch (Exception e) {
            TaskUtils.logError(e, null);
            return emptyList;
        }
    }

    /**
     * Returns EmptyList.INSTANCE when the etag is missing or ql4.H yields null. Unlike fillDetails, an
     * exception from fetchVideo propagates to the caller.
     */
    public final List<VodItem> loadSeasonGroups(VodItem seriesItem) {
        int code;
        String etag = seriesItem.etag;
        List emptyList = EmptyList.INSTANCE;
        if (etag == null) return emptyList;
        Integer order = kotlin.text.StringsKt.toIntOrNull(etag, 10);
        if (order == null) return emptyList;
        code = order;

        MediaLibraryLoader.VideoDetails details = new MediaLibraryLoader().fetchVideo(code, this.urlProvider.invoke(), this.getHeaders());
        if (details == null) return emptyList;

        new HashMap();
        new HashMap();

        List seasons = details.seasons;
        if (seasons == null) seasons = emptyList;

        // Presized to the season count, or to 10 when seasons is not a collection.
        ArrayList<VodItem> result = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault((Iterable) seasons, 10));
        for (Object sAny : (Iterable) seasons) {
            MediaLibraryLoader.Season s = (MediaLibraryLoader.Season) sAny;
            // Each season becomes a parentless Group item; its episodes below are created with it
            // as parent and added to its children.
            VodItem seasonGroup = new VodItem(null, ContentGroup.Group);

            // title
            Context ctx = BaseApplication.instance;
            // The title is the season string resource, a space and the season number.
            String seasonTitle = ctx.getString(R.string.player_episode_details_season) + " " + s.number;
            seasonGroup.setTitle(seasonTitle);

            seasonGroup.info.seasonNumber = s.number;

            String seasonNameRaw = AppUtils.trimToNull(s.title);
            ProgramEntry info = seasonGroup.info;
            // With a season name, episodeTitle joins the number, the season word and the name with
            // a dash; without one, Format4.concat builds it from the number and the word.
            if (seasonNameRaw != null) {
                Context c2 = BaseApplication.instance;
                info.episodeTitle = s.number + " " + c2.getString(R.string.player_episode_details_season) + " — " + seasonNameRaw;
            } else {
                Context c2 = BaseApplication.instance;
                info.episodeTitle = Format4.concat(s.number, " ", c2.getString(R.string.player_episode_details_season));
            }

            // copy metadata from details
            MediaLibraryLoader.applyMetadata(seasonGroup, details);
            seasonGroup.adult = details.adult;

            List episodes = s.episodes;
            if (episodes == null) episodes = emptyList;

            for (Object epAny : (Iterable) episodes) {
                MediaLibraryLoader.PageInfo ep = (MediaLibraryLoader.PageInfo) epAny;
                VodItem epItem = new VodItem(seasonGroup, ContentGroup.Show);
                // Every episode takes the show's title; its numbers and name come from the season
                // and from the page entry fields.
                epItem.setTitle(details.title);

                epItem.info.seasonNumber = s.number;
                epItem.info.episodeNumber = ep.perPage;
                epItem.info.episodeTitle = AppUtils.trimToNull(ep.nextToken);

                // first genre → subtitle
                String subtitle = "";
                List epGenres = ep.genres;
                if (epGenres != null) {
                    MediaLibraryLoader.Genre g = (MediaLibraryLoader.Genre) kotlin.collections.CollectionsKt.firstOrNull(epGenres);
                    if (g != null) {
                        String label = g.label;
                        if (label != null) {
                            String trimmed = AppUtils.trimToNull(label);
                            if (trimmed != null) {
                                subtitle = trimmed;
                            }
                        }
                    }
                }
                epItem.subtitle = subtitle;

                int streamRef = ep.count;
                // A count of 0 leaves key unset; any other count is joined with the "@e" suffix.
                if (streamRef != 0) {
                    epItem.key = Texts.concat(streamRef, "@e");
                }

                MediaLibraryLoader.applyMetadata(epItem, details);
                epItem.adult = details.adult;

                seasonGroup.children.add(epItem);
            }

            result.add(seasonGroup);
        }

        return result;
    }

    /**
     * Built only by getCredentials, and only when both tokens are non-null.
     */
    public static final class Credentials {
        public final String accessToken;
        public final String refreshToken;
        public final boolean authorized;
        public final boolean sessionRequired;

        public Credentials(String accessToken, String refreshToken, boolean authorized, boolean sessionRequired) {
            this.accessToken = accessToken;
            this.refreshToken = refreshToken;
            this.authorized = authorized;
            this.sessionRequired = sessionRequired;
        }
    }
}
