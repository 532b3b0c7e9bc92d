/*
 * Enriches program entries with movie, series and episode details from TMDB and keeps each result
 * as one file in a disk cache. loadMetadata checks whether an entry lacks summary, poster or
 * rating, tries the cache under a key built from the entry's TMDB or IMDb id plus a season/episode
 * suffix, and fills only the empty fields. If that fills nothing and an API key is set, it
 * schedules a TmdbLookupTask. findByImdbId and fetchByTmdbId resolve one id through cache, network
 * and cache write, while searchBestMatch resolves a title and year through the search endpoint.
 * All requests go through the shared httpGet function, all cache files live in the lazily created
 * cacheDir, and the request language is resolved once and then shared through
 * LocaleUtil.cachedLanguage.
 */
package unnamed;

import android.content.SharedPreferences;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import studio.daldefen.ottnavigator.AppGlobals;
import studio.daldefen.ottnavigator.BaseApplication;

public final class TmdbMetadata {
    /**
     * Invoked with a complete request URL and its result cast to String. Every caller treats a
     * null result as no answer from the service.
     */
    public static final SwitchFunction5 httpGet;
    /**
     * Lazily created directory value, cast to File at each use. Each cache entry is the key plus
     * ".zst", and writes go to the key plus ".zst.tmp" first.
     */
    public static final SynchronizedLazy cacheDir;

    /**
     * Result of searchBestMatch: the TMDB id as a decimal string, the tv flag it was searched
     * with, and full image URLs rather than the relative paths TmdbData holds.
     */
    public static final class ResolvedMetadata {
        public final String id;
        public final boolean isTv;
        public final String title;
        public final String posterUrl;
        public final String backdropUrl;
        public final double rating;
        public final int year;
        public final List<String> actors;
        public final List<String> directors;
        public final List<String> genres;

        public ResolvedMetadata(String id, boolean isTv, String title, String posterUrl, String backdropUrl, double rating, int year, List<String> actors, List<String> directors, List<String> genres) {
            this.id = id;
            this.isTv = isTv;
            this.title = title;
            this.posterUrl = posterUrl;
            this.backdropUrl = backdropUrl;
            this.rating = rating;
            this.year = year;
            this.actors = actors;
            this.directors = directors;
            this.genres = genres;
        }
    }

    /**
     * Parsed detail or episode payload, and also the exact shape written to and read from the
     * cache. Image fields are relative paths that get a size prefix later. A null list means the
     * source had no such data, and rating 0 or year 0 means unknown.
     */
    public static final class TmdbData {
        public final String overview;
        public final String posterPath;
        public final String backdropPath;
        public final double rating;
        public final int year;
        public final List<String> actors;
        public final List<String> directors;
        public final List<String> genres;

        public TmdbData(String overview, String posterPath, String backdropPath, double rating, int year, List<String> actors, List<String> directors, List<String> genres) {
            this.overview = overview;
            this.posterPath = posterPath;
            this.backdropPath = backdropPath;
            this.rating = rating;
            this.year = year;
            this.actors = actors;
            this.directors = directors;
            this.genres = genres;
        }

        /**
         * Compares all eight fields. Rating goes through Double.compare, so two NaN ratings count
         * as equal while 0.0 and -0.0 do not.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TmdbData)) {
                return false;
            }
            TmdbData tmdbData = (TmdbData) obj;
            if (!Objects2.areEqual(this.overview, tmdbData.overview)) {
                return false;
            }
            if (!Objects2.areEqual(this.posterPath, tmdbData.posterPath)) {
                return false;
            }
            if (!Objects2.areEqual(this.backdropPath, tmdbData.backdropPath)) {
                return false;
            }
            if (Double.compare(this.rating, tmdbData.rating) != 0) {
                return false;
            }
            if (this.year != tmdbData.year) {
                return false;
            }
            if (!Objects2.areEqual(this.actors, tmdbData.actors)) {
                return false;
            }
            if (!Objects2.areEqual(this.directors, tmdbData.directors)) {
                return false;
            }
            if (!Objects2.areEqual(this.genres, tmdbData.genres)) {
                return false;
            }
            return true;
        }

        /**
         * Folds the same fields in the same order as equals, with multiplier 31 and null as 0; the
         * year is mixed in through HashCodes.combine. A field added to equals must be added here
         * too, or equal objects could hash differently.
         */
        @Override
        public final int hashCode() {
            String str = this.overview;
            int i = (str == null ? 0 : str.hashCode()) * 31;
            String str2 = this.posterPath;
            int i2 = (i + (str2 == null ? 0 : str2.hashCode())) * 31;
            String str3 = this.backdropPath;
            int i3 = (i2 + (str3 == null ? 0 : str3.hashCode())) * 31;
            int i4 = (Double.hashCode(this.rating) + i3) * 31;
            int combined = HashCodes.combine(this.year, i4, 31);
            List<String> list = this.actors;
            int i5 = (combined + (list == null ? 0 : list.hashCode())) * 31;
            List<String> list2 = this.directors;
            int i6 = (i5 + (list2 == null ? 0 : list2.hashCode())) * 31;
            List<String> list3 = this.genres;
            return i6 + (list3 != null ? list3.hashCode() : 0);
        }

        @Override
        public final String toString() {
            return "TmdbData(overview=" + this.overview + ", posterPath=" + this.posterPath + ", backdropPath=" + this.backdropPath + ", rating=" + this.rating + ", year=" + this.year + ", actors=" + this.actors + ", directors=" + this.directors + ", genres=" + this.genres + ')';
        }

        /**
         * Returns a copy with only the overview replaced. The three list fields are the same list
         * objects as in the source, not copies.
         */
        public static TmdbData withOverview(TmdbData tmdbData, String str) {
            String str2 = tmdbData.posterPath;
            String str3 = tmdbData.backdropPath;
            double d = tmdbData.rating;
            int i = tmdbData.year;
            List<String> list = tmdbData.actors;
            List<String> list2 = tmdbData.directors;
            List<String> list3 = tmdbData.genres;
            return new TmdbData(str, str2, str3, d, i, list, list2, list3);
        }
    }

    /**
     * Serialises tmdbData to JSON under the file name given by str. Null strings are written as ""
     * and null lists are left out, which loadFromCache turns back into null through emptyToNull
     * and optJSONArray. Every failure ends in a silent return, so callers never see an exception
     * and cannot tell whether the entry was written.
     */
    public static void saveToCache(TmdbData tmdbData, String str) {
        JSONObject jSONObject;
        File file2;
        File file3;
        FileOutputStream fileOutputStream;
        try {
            jSONObject = new JSONObject();
            String str2 = tmdbData.overview;
            if (str2 == null) {
                str2 = "";
            }
            jSONObject.put("overview", str2);
            str2 = tmdbData.posterPath;
            if (str2 == null) {
                str2 = "";
            }
            jSONObject.put("posterPath", str2);
            str2 = tmdbData.backdropPath;
            if (str2 == null) {
                str2 = "";
            }
            jSONObject.put("backdropPath", str2);
            jSONObject.put("rating", tmdbData.rating);
            jSONObject.put("year", tmdbData.year);
            List<String> list = tmdbData.actors;
            if (list != null) {
                jSONObject.put("actors", new JSONArray(list));
            }
            list = tmdbData.directors;
            if (list != null) {
                jSONObject.put("directors", new JSONArray(list));
            }
            list = tmdbData.genres;
            if (list != null) {
                jSONObject.put("genres", new JSONArray(list));
            }
            // The key is used directly as a file name, so keys must not contain path separators.
            // Callers build them from numeric or "tt" ids and episode suffixes.
            file2 = new File((File) cacheDir.getValue(), str.concat(".zst"));
            file3 = new File((File) cacheDir.getValue(), str.concat(".zst.tmp"));
            // If building the JSON or opening the temporary file fails, the method returns before
            // anything is written.
            fileOutputStream = new FileOutputStream(file3);
        } catch (Exception e) {
            SynchronizedLazy log = Log2.logger;
            return;
        }
        try {
            try {
                // Writes through Crypto.writeCompressed with CryptoKey.standard, with the JSON
                // handed over inside an ActionCallback2. On a throw the stream is passed to
                // gz.closeFinally with the throwable and then rethrown, which lands in the outer
                // catch.
                Crypto.writeCompressed(CryptoKey.standard, fileOutputStream, new ActionCallback2(12, jSONObject));
                KotlinUnit unit = KotlinUnit.INSTANCE;
            } catch (Throwable th) {
                gz.closeFinally(fileOutputStream, th);
                throw th;
            }
            // The stream is closed only after a write that did not throw, and before the rename.
            fileOutputStream.close();
            // written to a temporary file first so a partial write never replaces the cache entry
            file3.renameTo(file2);
        } catch (Exception e) {
            SynchronizedLazy log = Log2.logger;
            return;
        }
        SynchronizedLazy log = Log2.logger;
    }

    /**
     * The entry's iconUrl is used as the TMDB id and its coverUrl as the IMDb id, and z is the tv
     * flag. Nothing happens when both ids are blank. An entry that already has a summary, a poster
     * and a positive rating returns without invoking the callback. A cache hit that fills at least
     * one field invokes the callback at once on the calling thread. Otherwise the lookup and the
     * callback go to a TmdbLookupTask, but only when an API key is configured.
     */
    public static void loadMetadata(ProgramEntry programEntry, boolean z, KtFunction0 callback3) {
        String iconUrl = programEntry.iconUrl;
        String imdbValue = null;
        String tmdbId;
        if (iconUrl != null) {
            tmdbId = StringUtils.emptyToNull(iconUrl);
        } else {
            tmdbId = null;
        }
        String coverUrl = programEntry.coverUrl;
        String imdbId;
        if (coverUrl != null) {
            imdbId = StringUtils.emptyToNull(coverUrl);
        } else {
            imdbId = null;
        }
        int seasonNumber = programEntry.seasonNumber;
        int episodeNumber = programEntry.episodeNumber;
        // Enrichment needs at least one usable id. With neither, the method does nothing.
        if (tmdbId != null && !kotlin.text.StringsKt.isBlank(tmdbId) || imdbId != null && !kotlin.text.StringsKt.isBlank(imdbId)) {
            String summary = programEntry.getSummary();
            if (summary != null && !kotlin.text.StringsKt.isBlank(summary)) {
                String posterUrl = programEntry.posterUrl;
                if (posterUrl != null && !kotlin.text.StringsKt.isBlank(posterUrl) && programEntry.rating > 0.0) {
                    SynchronizedLazy log = Log2.logger;
                    return;
                }
            }
            String currentIcon = programEntry.iconUrl;
            String cachedTmdbId;
            if (currentIcon != null) {
                cachedTmdbId = StringUtils.emptyToNull(currentIcon);
            } else {
                cachedTmdbId = null;
            }
            String currentCover = programEntry.coverUrl;
            if (currentCover != null) {
                imdbValue = StringUtils.emptyToNull(currentCover);
            }
            boolean filled = false;
            if (cachedTmdbId != null && !kotlin.text.StringsKt.isBlank(cachedTmdbId) || imdbValue != null && !kotlin.text.StringsKt.isBlank(imdbValue)) {
                String currentSummary = programEntry.getSummary();
                String currentPoster = programEntry.posterUrl;
                boolean complete = currentSummary != null && !kotlin.text.StringsKt.isBlank(currentSummary) && currentPoster != null && !kotlin.text.StringsKt.isBlank(currentPoster) && programEntry.rating > 0.0;
                if (!complete) {
                    // Both cache keys end in this suffix, so an episode entry and its whole series
                    // are stored under different keys.
                    String episodeKey = episodeKey(programEntry.seasonNumber, programEntry.episodeNumber);
                    String cacheKey = null;
                    // The TMDB id wins when both are present, and this key matches the one
                    // fetchByTmdbId writes. The IMDb key below matches the one findByImdbId
                    // writes, so whatever either method stored is found here.
                    if (cachedTmdbId != null && !kotlin.text.StringsKt.isBlank(cachedTmdbId)) {
                        cacheKey = buildCacheKey(cachedTmdbId, programEntry.seasonNumber, programEntry.episodeNumber, z);
                    } else if (imdbValue != null && !kotlin.text.StringsKt.isBlank(imdbValue)) {
                        cacheKey = PaddingUtils.concat("imdb_", normalizeImdbId(imdbValue), episodeKey);
                    }
                    if (cacheKey != null) {
                        TmdbData cached = loadFromCache(cacheKey);
                        if (cached != null) {
                            // Becomes true only when at least one field of the entry was empty and
                            // the cached data had a value for it. A cache hit that adds nothing
                            // still falls through to a network lookup.
                            filled = fillMissingFields(programEntry, cached);
                        }
                    }
                }
            }
            if (filled) {
                SynchronizedLazy log = Log2.logger;
                callback3.invoke();
                return;
            }
            // The key comes from Prefs.apiKey. Without a key no lookup is scheduled and the
            // callback is never invoked.
            String apiKey = StringUtils.emptyToNull(Prefs.apiKey.stringValue(true));
            if (apiKey != null && !kotlin.text.StringsKt.isBlank(apiKey)) {
                SynchronizedLazy log = Log2.logger;
                // The task gets the ids as first read, together with season, episode, the tv flag,
                // the entry itself and the callback.
                Log2.schedule(new TmdbLookupTask(tmdbId, apiKey, seasonNumber, episodeNumber, z, imdbId, programEntry, callback3));
            }
        }
    }

    /**
     * str is the API key, i the wanted year (0 or less means none), str2 the search text and z
     * selects tv over movie. Search failures and empty results give null. Unlike the fetch
     * helpers, unexpected exceptions are not swallowed here but rethrown unchanged through
     * sneakyThrow.
     */
    public static ResolvedMetadata searchBestMatch(String str, int i, String str2, boolean z) {
        try {
            // The language is resolved once and then kept in LocaleUtil.cachedLanguage. The order
            // is the content language setting, then the "ui-lang" option, then the device locale,
            // with an empty setting treated as unset.
            String language = LocaleUtil.cachedLanguage;
            if (language == null) {
                BaseApplication app = BaseApplication.instance;
                SharedPreferences preferences = Prefs.of(app);
                String uiLanguage = AppGlobals.options.get("ui-lang");
                if (uiLanguage == null) {
                    uiLanguage = Locale.getDefault().getLanguage();
                }
                language = StringUtils.emptyToNull(preferences.getString(Prefs.METADATA_LANGUAGE.key, uiLanguage));
                if (language == null) {
                    language = uiLanguage;
                }
                LocaleUtil.cachedLanguage = language;
            }
            // The same segment selects the search endpoint and, further down, the detail path, so
            // the id always comes from a search of the same type.
            String str3 = z ? "tv" : "movie";
            // The first search adds the year filter when i is positive.
            JSONArray results = searchTmdb(str2, i, z, str3, str, language, true);
            if (results == null) {
                return null;
            }
            // The retry without a year happens only when the filtered search came back as an empty
            // array. A null result means an error was already reported, so there is no retry.
            if (results.length() == 0 && i > 0) {
                results = searchTmdb(str2, i, z, str3, str, language, false);
            }
            if (results == null || results.length() == 0) {
                return null;
            }
            // getJSONObject throws if an entry is not an object, and that exception leaves through
            // sneakyThrow.
            kotlin.ranges.IntRange range = kotlin.ranges.RangesKt.until(0, results.length());
            ArrayList<JSONObject> candidates = new ArrayList<>(IterableUtils.sizeOrDefault(range, 10));
            for (Integer index : range) {
                candidates.add(results.getJSONObject(index));
            }
            // prefer a result released within a year of the requested one
            JSONObject match = null;
            // A result counts as close if its parsed year is within one of i. For i = 2010,
            // results from 2008 and 2011 give 2011, since |2011 - 2010| = 1. A result with unknown
            // year parses as 0 and never matches, and with i of 0 or less nothing matches, so the
            // first result is used.
            for (JSONObject candidate : candidates) {
                if (i > 0 && Math.abs(parseYear(candidate) - i) <= 1) {
                    match = candidate;
                    break;
                }
            }
            // A missing or non-positive id becomes 0 or less and ends the lookup with null.
            int id = (match == null ? kotlin.collections.CollectionsKt.first(candidates) : match).optInt("id");
            Integer idValue = id;
            if (id <= 0) {
                idValue = null;
            }
            if (idValue == null) {
                return null;
            }
            String idString = String.valueOf(idValue.intValue());
            if (idString == null) {
                return null;
            }
            // Fetches, for example, "/movie/42" in the resolved language, with the English
            // overview fallback of fetchMovieOrShow.
            TmdbData fetchMovieOrShow = fetchMovieOrShow(str, "/" + str3 + "/" + idString, language);
            if (fetchMovieOrShow == null) {
                KeyFormatUtils.report("TMDB did not answer");
                return null;
            }
            String posterPath = fetchMovieOrShow.posterPath;
            // Posters get the w500 size prefix and backdrops w1280, for example "/abc.jpg" becomes
            // the w500 base plus "/abc.jpg". A missing path stays null.
            String posterUrl = posterPath != null ? "https://image.tmdb.org/t/p/w500".concat(posterPath) : null;
            String backdropPath = fetchMovieOrShow.backdropPath;
            String backdropUrl = backdropPath != null ? "https://image.tmdb.org/t/p/w1280".concat(backdropPath) : null;
            return new ResolvedMetadata(idString, z, fetchMovieOrShow.overview, posterUrl, backdropUrl, fetchMovieOrShow.rating, fetchMovieOrShow.year, fetchMovieOrShow.actors, fetchMovieOrShow.directors, fetchMovieOrShow.genres);
        } catch (Throwable thrown) {
            // sneakyThrow always throws the original throwable itself, so this throw statement is
            // only there to end the method; no wrapping exception is made.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Fetches details in language str3, and when their overview is blank and the language is not
     * "en", fetches again in English and keeps only that overview. Every other field comes from
     * the first response. If the English fetch fails or is blank too, the first result is returned
     * unchanged. That is at most two requests, and null only when the first fetch failed.
     */
    public static TmdbData fetchMovieOrShow(String str, String str2, String str3) {
        TmdbData fetchDetails = fetchDetails(str, str2, str3);
        if (fetchDetails != null) {
            String str4 = fetchDetails.overview;
            if ((str4 == null || kotlin.text.StringsKt.isBlank(str4)) && !Objects2.areEqual(str3, "en")) {
                SynchronizedLazy log = Log2.logger;
                TmdbData english = fetchDetails(str, str2, "en");
                if (english != null) {
                    String str5 = english.overview;
                    if (str5 != null && !kotlin.text.StringsKt.isBlank(str5)) {
                        return TmdbData.withOverview(fetchDetails, str5);
                    }
                }
            }
        }
        return fetchDetails;
    }

    /**
     * str is the search text, URL-encoded as UTF-8; str3 and str4 are the API key and language and
     * are inserted as given. The year filter is only added when z2 is set and i is positive, and
     * its parameter name depends on z. Returns null when there is no answer or the body is an
     * error object, and an empty array when an answer has no results. Malformed JSON throws
     * JSONException to the caller.
     */
    public static final JSONArray searchTmdb(String str, int i, boolean z, String str2, String str3, String str4, boolean z2) throws UnsupportedEncodingException, JSONException {
        String encode = URLEncoder.encode(str, "UTF-8");
        String str5 = "";
        if (z2 && i > 0) {
            if (z) {
                str5 = "first_air_date_year";
            } else {
                str5 = "year";
            }
            // For example z true with i = 2015 gives "&first_air_date_year=2015", and z false
            // gives "&year=2015".
            str5 = "&" + str5 + '=' + i;
        }
        String response = (String) httpGet.invoke("https://api.themoviedb.org/3/search/" + str2 + "?api_key=" + str3 + "&language=" + str4 + "&include_adult=false&query=" + encode + str5);
        if (response != null) {
            JSONObject jSONObject = new JSONObject(response);
            // An error answer carries status_code and no results, and is reported through
            // KeyFormatUtils.report.
            if (jSONObject.has("status_code") && !jSONObject.has("results")) {
                KeyFormatUtils.report("TMDB: " + jSONObject.optString("status_message"));
                return null;
            }
            JSONArray optJSONArray = jSONObject.optJSONArray("results");
            return optJSONArray == null ? new JSONArray() : optJSONArray;
        }
        KeyFormatUtils.report("TMDB did not answer");
        return null;
    }

    /**
     * str is the API key and str2 a path such as "/tv/1399". append_to_response=credits makes the
     * same answer carry the cast and crew that parseMovie reads. A missing answer or any exception
     * gives null.
     */
    public static TmdbData fetchDetails(String str, String str2, String str3) {
        String url = "https://api.themoviedb.org/3" + str2 + "?api_key=" + str + "&language=" + str3 + "&append_to_response=credits";
        try {
            String response = (String) httpGet.invoke(url);
            if (response == null) {
                return null;
            }
            return parseMovie(response);
        } catch (Exception e) {
            SynchronizedLazy log = Log2.logger;
            return null;
        }
    }

    /**
     * Turns a movie or tv detail body into TmdbData. A non-zero status_code marks an error answer
     * and gives null. Any parse exception is passed to Log2.logError and also gives null.
     */
    public static TmdbData parseMovie(String str) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.has("status_code") && jSONObject.optInt("status_code") != 0) {
                SynchronizedLazy log = Log2.logger;
                return null;
            }
            String posterPath = StringUtils.emptyToNull(jSONObject.optString("poster_path"));
            String backdropPath = StringUtils.emptyToNull(jSONObject.optString("backdrop_path"));
            JSONObject credits = jSONObject.optJSONObject("credits");
            ArrayList<String> directors;
            ArrayList<String> actors;
            if (credits != null) {
                JSONArray cast = credits.optJSONArray("cast");
                // A missing or empty cast gives null actors rather than an empty list.
                if (cast != null && cast.length() > 0) {
                    // Only the first ten cast entries are read, and blank names are dropped
                    // afterwards, so the list can end up shorter than ten.
                    kotlin.ranges.IntRange range = kotlin.ranges.RangesKt.until(0, Math.min(cast.length(), 10));
                    ArrayList<String> names = new ArrayList<>(IterableUtils.sizeOrDefault(range, 10));
                    for (Integer index : range) {
                        names.add(cast.getJSONObject(index).optString("name"));
                    }
                    actors = new ArrayList<>();
                    for (String name : names) {
                        if (!kotlin.text.StringsKt.isBlank(name)) {
                            actors.add(name);
                        }
                    }
                } else {
                    actors = null;
                }
                JSONArray crew = credits.optJSONArray("crew");
                // A crew array that is present but has no director gives an empty, non-null list.
                // Only a missing crew array gives null.
                if (crew != null) {
                    kotlin.ranges.IntRange range = kotlin.ranges.RangesKt.until(0, crew.length());
                    ArrayList<JSONObject> members = new ArrayList<>(IterableUtils.sizeOrDefault(range, 10));
                    for (Integer index : range) {
                        members.add(crew.getJSONObject(index));
                    }
                    ArrayList<JSONObject> directing = new ArrayList<>();
                    for (JSONObject member : members) {
                        // The job has to equal "Director" exactly, so other crew jobs are left
                        // out.
                        if (Objects2.areEqual(member.optString("job"), "Director")) {
                            directing.add(member);
                        }
                    }
                    ArrayList<String> directorNames = new ArrayList<>(IterableUtils.sizeOrDefault(directing, 10));
                    for (JSONObject member : directing) {
                        directorNames.add(member.optString("name"));
                    }
                    directors = new ArrayList<>();
                    for (String name : directorNames) {
                        if (!kotlin.text.StringsKt.isBlank(name)) {
                            directors.add(name);
                        }
                    }
                } else {
                    directors = null;
                }
            } else {
                actors = null;
                directors = null;
            }
            JSONArray genresArray = jSONObject.optJSONArray("genres");
            List<String> genres;
            if (genresArray != null && genresArray.length() > 0) {
                kotlin.ranges.IntRange range = kotlin.ranges.RangesKt.until(0, genresArray.length());
                ArrayList<String> names = new ArrayList<>(IterableUtils.sizeOrDefault(range, 10));
                for (Integer index : range) {
                    names.add(genresArray.getJSONObject(index).optString("name"));
                }
                // Duplicate genre names are removed through CollectionUtils.distinct. An empty
                // genres array gives null.
                genres = CollectionUtils.distinct(names);
            } else {
                genres = null;
            }
            // An empty overview becomes null, a missing vote_average becomes 0.0, and the year
            // comes from parseYear.
            return new TmdbData(StringUtils.emptyToNull(jSONObject.optString("overview")), posterPath, backdropPath, jSONObject.optDouble("vote_average", 0.0d), parseYear(jSONObject), actors, directors, genres);
        } catch (Exception e) {
            SynchronizedLazy log = Log2.logger;
            Log2.logError(e, null);
            return null;
        }
    }

    /**
     * Uses release_date, or first_air_date when that is empty, so one method covers movies and
     * series. The first four characters are parsed in base 10: "2019-05-03" gives 2019, while a
     * missing date or one like "TBA" gives 0.
     */
    public static int parseYear(JSONObject jSONObject) {
        String date = StringUtils.emptyToNull(jSONObject.optString("release_date"));
        if (date == null) {
            date = StringUtils.emptyToNull(jSONObject.optString("first_air_date"));
        }
        if (date != null) {
            Integer parsed = NumberParser.toIntOrNull(10, kotlin.text.StringsKt.take(date, 4));
            if (parsed != null) {
                return parsed;
            }
        }
        return 0;
    }

    /**
     * Gives null when no entry exists, when the stream cannot be opened or is null, and on any
     * read or parse error, so a damaged file behaves like a cache miss.
     */
    public static TmdbData loadFromCache(String str) {
        // The file name must match the one saveToCache renames to.
        File file2 = new File((File) cacheDir.getValue(), str.concat(".zst"));
        if (!file2.exists()) {
            return null;
        }
        try {
            FileInputStream fileInputStream = new FileInputStream(file2);
            String text;
            try {
                BufferedInputStream bufferedStream = new BufferedInputStream(fileInputStream);
                try {
                    // The buffered file stream goes through Crypto.openDecompressed, and a null
                    // stream ends the load with a null result.
                    InputStream decompressed = Crypto.openDecompressed(bufferedStream);
                    if (decompressed == null) {
                        text = null;
                    } else {
                        try {
                            // Read as UTF-8 with an 8192-character buffer. The streams are closed
                            // from the inside out, and on a throw each layer goes to
                            // gz.closeFinally before rethrowing to the outer catch.
                            BufferedReader reader = new BufferedReader(new InputStreamReader(decompressed, KotlinCharsets.UTF_8), 8192);
                            try {
                                text = kotlin.io.TextStreamsKt.readText(reader);
                            } catch (Throwable th) {
                                gz.closeFinally(reader, th);
                                throw th;
                            }
                            reader.close();
                        } catch (Throwable th) {
                            gz.closeFinally(decompressed, th);
                            throw th;
                        }
                        decompressed.close();
                    }
                } catch (Throwable th) {
                    gz.closeFinally(bufferedStream, th);
                    throw th;
                }
                bufferedStream.close();
            } catch (Throwable th) {
                gz.closeFinally(fileInputStream, th);
                throw th;
            }
            fileInputStream.close();
            if (text == null) {
                return null;
            }
            JSONObject jSONObject = new JSONObject(text);
            // Undoes the "" written by saveToCache for null strings.
            String overview = StringUtils.emptyToNull(jSONObject.optString("overview"));
            String posterPath = StringUtils.emptyToNull(jSONObject.optString("posterPath"));
            String backdropPath = StringUtils.emptyToNull(jSONObject.optString("backdropPath"));
            double optDouble = jSONObject.optDouble("rating", 0.0d);
            int optInt = jSONObject.optInt("year", 0);
            JSONArray actorsArray = jSONObject.optJSONArray("actors");
            ArrayList<String> actors;
            if (actorsArray != null) {
                kotlin.ranges.IntRange range = kotlin.ranges.RangesKt.until(0, actorsArray.length());
                actors = new ArrayList<>(IterableUtils.sizeOrDefault(range, 10));
                for (Integer index : range) {
                    // getString throws if an element is not a string, which turns the whole load
                    // into a cache miss.
                    actors.add(actorsArray.getString(index));
                }
            } else {
                actors = null;
            }
            JSONArray directorsArray = jSONObject.optJSONArray("directors");
            ArrayList<String> directors;
            if (directorsArray != null) {
                kotlin.ranges.IntRange range = kotlin.ranges.RangesKt.until(0, directorsArray.length());
                directors = new ArrayList<>(IterableUtils.sizeOrDefault(range, 10));
                for (Integer index : range) {
                    directors.add(directorsArray.getString(index));
                }
            } else {
                directors = null;
            }
            JSONArray genresArray = jSONObject.optJSONArray("genres");
            List<String> genres;
            if (genresArray != null) {
                kotlin.ranges.IntRange range = kotlin.ranges.RangesKt.until(0, genresArray.length());
                ArrayList<String> names = new ArrayList<>(IterableUtils.sizeOrDefault(range, 10));
                for (Integer index : range) {
                    names.add(genresArray.getString(index));
                }
                // Genres are deduplicated again on load, just as parseMovie does before saving.
                genres = CollectionUtils.distinct(names);
            } else {
                genres = null;
            }
            TmdbData tmdbData = new TmdbData(overview, posterPath, backdropPath, optDouble, optInt, actors, directors, genres);
            SynchronizedLazy log = Log2.logger;
            // pushes the modification time forward to mark the entry as recently used
            file2.setLastModified(System.currentTimeMillis() + Log2.lastModifiedOffset);
            return tmdbData;
        } catch (Exception e) {
            SynchronizedLazy log = Log2.logger;
            return null;
        }
    }

    /**
     * Same as fetchDetails but without credits, because the episode answer carries guest stars and
     * crew itself. No answer or any exception gives null.
     */
    public static TmdbData fetchEpisode(String str, String str2, String str3) {
        String url = "https://api.themoviedb.org/3" + str2 + "?api_key=" + str + "&language=" + str3;
        try {
            String response = (String) httpGet.invoke(url);
            if (response == null) {
                return null;
            }
            return parseEpisode(response);
        } catch (Exception e) {
            SynchronizedLazy log = Log2.logger;
            return null;
        }
    }

    /**
     * Parses an episode body. still_path fills both the poster and the backdrop, and genres are
     * always null.
     */
    public static TmdbData parseEpisode(String str) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.has("status_code") && jSONObject.optInt("status_code") != 0) {
                SynchronizedLazy log = Log2.logger;
                return null;
            }
            String stillPath = StringUtils.emptyToNull(jSONObject.optString("still_path"));
            JSONArray guestStars = jSONObject.optJSONArray("guest_stars");
            int year = 0;
            ArrayList<String> actors;
            // Actors are the first ten guest stars with blank names dropped. With no guest stars
            // they are null.
            if (guestStars != null && guestStars.length() > 0) {
                kotlin.ranges.IntRange range = kotlin.ranges.RangesKt.until(0, Math.min(guestStars.length(), 10));
                ArrayList<String> names = new ArrayList<>(IterableUtils.sizeOrDefault(range, 10));
                for (Integer index : range) {
                    names.add(guestStars.getJSONObject(index).optString("name"));
                }
                actors = new ArrayList<>();
                for (String name : names) {
                    if (!kotlin.text.StringsKt.isBlank(name)) {
                        actors.add(name);
                    }
                }
            } else {
                actors = null;
            }
            JSONArray crew = jSONObject.optJSONArray("crew");
            ArrayList<String> directors;
            if (crew != null) {
                kotlin.ranges.IntRange range = kotlin.ranges.RangesKt.until(0, crew.length());
                ArrayList<JSONObject> members = new ArrayList<>(IterableUtils.sizeOrDefault(range, 10));
                for (Integer index : range) {
                    members.add(crew.getJSONObject(index));
                }
                ArrayList<JSONObject> directing = new ArrayList<>();
                for (JSONObject member : members) {
                    if (Objects2.areEqual(member.optString("job"), "Director")) {
                        directing.add(member);
                    }
                }
                ArrayList<String> directorNames = new ArrayList<>(IterableUtils.sizeOrDefault(directing, 10));
                for (JSONObject member : directing) {
                    directorNames.add(member.optString("name"));
                }
                directors = new ArrayList<>();
                for (String name : directorNames) {
                    if (!kotlin.text.StringsKt.isBlank(name)) {
                        directors.add(name);
                    }
                }
            } else {
                directors = null;
            }
            // The year is the first four digits of air_date, and 0 when the date is missing or
            // unparseable.
            String airDate = StringUtils.emptyToNull(jSONObject.optString("air_date"));
            if (airDate != null) {
                Integer parsed = NumberParser.toIntOrNull(10, kotlin.text.StringsKt.take(airDate, 4));
                if (parsed != null) {
                    year = parsed;
                }
            }
            return new TmdbData(StringUtils.emptyToNull(jSONObject.optString("overview")), stillPath, stillPath, jSONObject.optDouble("vote_average", 0.0d), year, actors, directors, null);
        } catch (Exception e) {
            SynchronizedLazy log = Log2.logger;
            Log2.logError(e, null);
            return null;
        }
    }

    static {
        // Runs before any method of the class, so both shared fields are set by the time httpGet
        // or cacheDir is first used.
        httpGet = new SwitchFunction5(21);
        cacheDir = new SynchronizedLazy<>(new LazyFactory(1));
    }

    /**
     * With an episode suffix the key is "tmdb_" plus the id plus the suffix whatever z is. Without
     * one, z picks "tmdb_tv_" plus the id over "tmdb_" plus the id, so a movie and a series with
     * the same number never share a cache file.
     */
    public static String buildCacheKey(String str, int i, int i2, boolean z) {
        String episodeKey = episodeKey(i, i2);
        if (!z || episodeKey.length() != 0) {
            return PaddingUtils.concat("tmdb_", str, episodeKey);
        }
        return FormatUtil.concat("tmdb_tv_", str);
    }

    /**
     * Gives "" unless both season and episode are positive, so season 1 with episode 0 counts as
     * no episode.
     */
    public static String episodeKey(int i, int i2) {
        if (i <= 0 || i2 <= 0) {
            return "";
        }
        return StringJoiner.newBuilderWithValue(i, "_s", "e").append(i2).toString();
    }

    /**
     * Keeps the text after the last "/" and adds "tt" unless it already starts with lowercase
     * "tt". "title/tt123" gives "tt123" and "123" gives "tt123". A trailing slash leaves an empty
     * tail, which becomes just "tt".
     */
    public static String normalizeImdbId(String str) {
        if (kotlin.text.StringsKt.contains(str, "/", false)) {
            int slashIndex = kotlin.text.StringsKt.lastIndexOf(str, "/", kotlin.text.StringsKt.getLastIndex(str), false);
            if (slashIndex != -1) {
                str = str.substring(slashIndex + 1, str.length());
            }
        }
        if (kotlin.text.StringsKt.startsWith(str, "tt", false)) {
            return str;
        }
        return "tt".concat(str);
    }

    /**
     * i and i2 are season and episode, str the API key and str2 the IMDb id or link. After
     * normalising, the id must be "tt" followed only by digits. The "imdb_" cache key is checked
     * first, and a network result is saved under that key. fetchByTmdbId also saves it under its
     * own "tmdb_" key.
     */
    public static TmdbData findByImdbId(int i, String str, int i2, String str2) {
        String normalizeImdbId = normalizeImdbId(str2);
        // For example "tt0133093" passes, while "tt" alone, or "ttabc" with letters after the
        // prefix, gives null.
        if (normalizeImdbId.length() >= 3) {
            String substring = normalizeImdbId.substring(2);
            boolean numeric = true;
            for (int i3 = 0; i3 < substring.length(); i3++) {
                if (!Character.isDigit(substring.charAt(i3))) {
                    numeric = false;
                    break;
                }
            }
            if (numeric) {
                String cacheKey = PaddingUtils.concat("imdb_", normalizeImdbId, episodeKey(i, i2));
                TmdbData loadFromCache = loadFromCache(cacheKey);
                if (loadFromCache != null) {
                    return loadFromCache;
                }
                String language = LocaleUtil.cachedLanguage;
                if (language == null) {
                    BaseApplication app = BaseApplication.instance;
                    SharedPreferences preferences = Prefs.of(app);
                    String uiLanguage = AppGlobals.options.get("ui-lang");
                    if (uiLanguage == null) {
                        uiLanguage = Locale.getDefault().getLanguage();
                    }
                    language = StringUtils.emptyToNull(preferences.getString(Prefs.METADATA_LANGUAGE.key, uiLanguage));
                    if (language == null) {
                        language = uiLanguage;
                    }
                    LocaleUtil.cachedLanguage = language;
                }
                // The find endpoint maps an external IMDb id to TMDB entries, which come back
                // split into movie_results and tv_results.
                String url = "https://api.themoviedb.org/3/find/" + normalizeImdbId + "?api_key=" + str + "&language=" + language + "&external_source=imdb_id";
                try {
                    String response = (String) httpGet.invoke(url);
                    if (response != null) {
                        JSONObject jSONObject = new JSONObject(response);
                        JSONArray movieResults = jSONObject.optJSONArray("movie_results");
                        // Movie matches come first. tv_results are looked at only when
                        // movie_results is missing or empty, and only the first entry of the
                        // chosen list is used.
                        if (movieResults != null && movieResults.length() > 0) {
                            // The found id goes through fetchByTmdbId with the matching tv flag,
                            // which adds its own cache check and the English overview fallback.
                            TmdbData fetchByTmdbId = fetchByTmdbId(str, String.valueOf(movieResults.getJSONObject(0).optInt("id")), i, i2, false);
                            if (fetchByTmdbId != null) {
                                saveToCache(fetchByTmdbId, cacheKey);
                                return fetchByTmdbId;
                            }
                        } else {
                            JSONArray tvResults = jSONObject.optJSONArray("tv_results");
                            if (tvResults != null && tvResults.length() > 0) {
                                TmdbData fetchByTmdbId2 = fetchByTmdbId(str, String.valueOf(tvResults.getJSONObject(0).optInt("id")), i, i2, true);
                                if (fetchByTmdbId2 != null) {
                                    saveToCache(fetchByTmdbId2, cacheKey);
                                    return fetchByTmdbId2;
                                }
                            }
                        }
                    }
                    // A missing answer, or no usable result in either list, gives null and saves
                    // nothing.
                    return null;
                } catch (Exception e) {
                    SynchronizedLazy log = Log2.logger;
                    return null;
                }
            }
        }
        SynchronizedLazy log = Log2.logger;
        return null;
    }

    /**
     * str is the API key, str2 the TMDB id, i and i2 season and episode, and z the preferred type.
     * The id must be non-blank and made only of digits. The cache is checked first, and any
     * non-null network result is saved under the same key.
     */
    public static TmdbData fetchByTmdbId(String str, String str2, int i, int i2, boolean z) {
        boolean numeric;
        if (!kotlin.text.StringsKt.isBlank(str2)) {
            numeric = true;
            for (int i3 = 0; i3 < str2.length(); i3++) {
                if (!Character.isDigit(str2.charAt(i3))) {
                    numeric = false;
                    break;
                }
            }
        } else {
            numeric = false;
        }
        if (!numeric) {
            SynchronizedLazy log = Log2.logger;
            return null;
        }
        String buildCacheKey = buildCacheKey(str2, i, i2, z);
        TmdbData loadFromCache = loadFromCache(buildCacheKey);
        if (loadFromCache != null) {
            return loadFromCache;
        }
        // Same resolution as in searchBestMatch, with the default handled by reassignment instead
        // of a second variable. Whichever method resolves the language first fixes it in
        // LocaleUtil.cachedLanguage for all the others.
        String language = LocaleUtil.cachedLanguage;
        if (language == null) {
            BaseApplication app = BaseApplication.instance;
            SharedPreferences preferences = Prefs.of(app);
            language = AppGlobals.options.get("ui-lang");
            if (language == null) {
                language = Locale.getDefault().getLanguage();
            }
            String preferred = StringUtils.emptyToNull(preferences.getString(Prefs.METADATA_LANGUAGE.key, language));
            if (preferred != null) {
                language = preferred;
            }
            LocaleUtil.cachedLanguage = language;
        }
        TmdbData fetchMovieOrShow;
        // With id 1399, season 2 and episode 5 the path is "/tv/1399/season/2/episode/5". The
        // episode endpoint is always used under tv, whatever z says.
        if (i > 0 && i2 > 0) {
            String path = "/tv/" + str2 + "/season/" + i + "/episode/" + i2;
            fetchMovieOrShow = fetchEpisode(str, path, language);
            if (fetchMovieOrShow != null) {
                String overview = fetchMovieOrShow.overview;
                // The English fallback mirrors fetchMovieOrShow: only the overview is taken from
                // the English answer.
                if ((overview == null || kotlin.text.StringsKt.isBlank(overview)) && !Objects2.areEqual(language, "en")) {
                    SynchronizedLazy log = Log2.logger;
                    TmdbData english = fetchEpisode(str, path, "en");
                    if (english != null) {
                        String englishOverview = english.overview;
                        if (englishOverview != null && !kotlin.text.StringsKt.isBlank(englishOverview)) {
                            fetchMovieOrShow = TmdbData.withOverview(fetchMovieOrShow, englishOverview);
                        }
                    }
                }
            }
        } else {
            // z decides which type is tried first. The other type is tried only when the first
            // fetch returns null, so a bare id still resolves when the flag is wrong.
            SerializablePair pair;
            if (z) {
                pair = new SerializablePair<>("tv", "movie");
            } else {
                pair = new SerializablePair<>("movie", "tv");
            }
            String first = (String) pair.a;
            String second = (String) pair.b;
            fetchMovieOrShow = fetchMovieOrShow(str, "/" + first + "/" + str2, language);
            if (fetchMovieOrShow == null) {
                fetchMovieOrShow = fetchMovieOrShow(str, "/" + second + "/" + str2, language);
            }
        }
        if (fetchMovieOrShow != null) {
            saveToCache(fetchMovieOrShow, buildCacheKey);
        }
        return fetchMovieOrShow;
    }

    /**
     * Copies fields into programEntry only where the entry's own value is missing, so non-empty
     * data is never overwritten. The poster is stored as a full w500 URL, genres go into
     * categories, and lists are assigned by reference. The backdrop is not used. Returns true when
     * at least one field changed.
     */
    public static boolean fillMissingFields(ProgramEntry programEntry, TmdbData tmdbData) {
        boolean z;
        boolean z2;
        String summary = programEntry.getSummary();
        if ((summary == null || kotlin.text.StringsKt.isBlank(summary)) && tmdbData.overview != null && !kotlin.text.StringsKt.isBlank(tmdbData.overview)) {
            programEntry.summary = tmdbData.overview;
            z = true;
        } else {
            z = false;
        }
        String str = programEntry.posterUrl;
        if (str == null || kotlin.text.StringsKt.isBlank(str)) {
            if (tmdbData.posterPath != null && !kotlin.text.StringsKt.isBlank(tmdbData.posterPath)) {
                programEntry.posterUrl = "https://image.tmdb.org/t/p/w500" + tmdbData.posterPath;
                z = true;
            }
        }
        // A rating below 1.0 counts as missing and is replaced only by a positive one. For example
        // 0.5 with a TMDB rating of 7.3 becomes 7.3.
        if (programEntry.rating < 1.0d && tmdbData.rating > 0.0d) {
            programEntry.rating = tmdbData.rating;
            z = true;
        }
        // A year below 1900 counts as missing, and only a TMDB year above 1900 replaces it. Year 0
        // with a TMDB year of 1900 stays 0.
        if (programEntry.year < 1900 && tmdbData.year > 1900) {
            programEntry.year = tmdbData.year;
            z = true;
        }
        List actors = programEntry.getActors();
        if (actors == null || actors.isEmpty()) {
            z2 = false;
        } else {
            z2 = true;
        }
        if (!z2 && tmdbData.actors != null && !tmdbData.actors.isEmpty()) {
            programEntry.actors = tmdbData.actors;
            z = true;
        }
        List directors = programEntry.getDirectors();
        if (directors == null || directors.isEmpty()) {
            z2 = false;
        } else {
            z2 = true;
        }
        if (!z2 && tmdbData.directors != null && !tmdbData.directors.isEmpty()) {
            programEntry.directors = tmdbData.directors;
            z = true;
        }
        List categories = programEntry.getCategories();
        if (categories == null || categories.isEmpty()) {
            z2 = false;
        } else {
            z2 = true;
        }
        if (!z2 && tmdbData.genres != null && !tmdbData.genres.isEmpty()) {
            programEntry.categories = tmdbData.genres;
            z = true;
        }
        if (z) {
            SynchronizedLazy log = Log2.logger;
        }
        return z;
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes the cast to T do nothing at run time, so the original throwable,
        // checked or not, propagates unchanged without being declared.
        throw (T) thrown;
    }
}
