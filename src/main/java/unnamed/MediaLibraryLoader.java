package unnamed;

import android.util.JsonReader;

import java.io.StringReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class MediaLibraryLoader {

    public final HashMap<String, String> videoCache = new HashMap<>();
    public final HashMap<String, String> groupCache = new HashMap<>();
    public String name;
    public ValueStore host;
    public String url;

    public static void applyMetadata(VodItem item, VideoDetails details) {
        item.info.summary = AppUtils.nullIfBlank(details.summary);
        ProgramEntry meta = item.info;
        List<Tag> tags = details.categories;
        List categories;
        if (tags != null) {
            ArrayList names = new ArrayList<>();
            for (Tag tag : tags) {
                String value = AppUtils.nullIfBlank(tag.value);
                if (value != null) {
                    names.add(value);
                }
            }
            categories = ListUtils.toList(names);
        } else {
            categories = null;
        }
        meta.categories = categories;
        item.info.episodeTitle = AppUtils.nullIfBlank(details.subtitle);

        String directorsText = AppUtils.nullIfBlank(details.directors);
        List directors;
        if (directorsText != null) {
            ArrayList parts = new ArrayList<>();
            for (String part : (Iterable<String>) StringUtils.split(directorsText, new char[]{','}, 0, 6)) {
                String value = AppUtils.nullIfBlank(part);
                if (value != null) {
                    parts.add(value);
                }
            }
            directors = ListUtils.toList(parts);
        } else {
            directors = null;
        }
        item.info.directors = directors;

        String actorsText = AppUtils.nullIfBlank(details.actors);
        List actors;
        if (actorsText != null) {
            ArrayList parts = new ArrayList<>();
            for (String part : (Iterable<String>) StringUtils.split(actorsText, new char[]{','}, 0, 6)) {
                String value = AppUtils.nullIfBlank(part);
                if (value != null) {
                    parts.add(value);
                }
            }
            actors = ListUtils.toList(parts);
        } else {
            actors = null;
        }
        item.info.actors = actors;

        String castText = AppUtils.nullIfBlank(details.castMembers);
        List castMembers = null;
        if (castText != null) {
            ArrayList parts = new ArrayList<>();
            for (String part : (Iterable<String>) StringUtils.split(castText, new char[]{','}, 0, 6)) {
                String value = AppUtils.nullIfBlank(part);
                if (value != null) {
                    parts.add(value);
                }
            }
            castMembers = ListUtils.toList(parts);
        }
        item.info.castMembers = castMembers;

        String yearText = AppUtils.nullIfBlank(details.year);
        Integer year;
        int yearValue;
        if (yearText != null && (year = NumberParser.parseInt(10, yearText)) != null) {
            yearValue = year;
        } else {
            yearValue = 0;
        }
        item.info.year = yearValue;

        Integer seasonCount = details.seasonCount;
        item.info.seasonCount = seasonCount != null ? seasonCount.intValue() : 0;

        String runtimeText = AppUtils.nullIfBlank(details.runtime);
        Integer runtime;
        int minutes;
        if (runtimeText != null && (runtime = NumberParser.parseInt(10, runtimeText)) != null) {
            minutes = runtime;
        } else {
            minutes = 0;
        }
        // runtime is given in minutes
        item.info.endTime = minutes * 60000L;

        // age limits come as e.g. "16+"
        int ageLimit = 0;
        String ageText = AppUtils.nullIfBlank(details.ageLimit);
        if (ageText != null) {
            String digits = StringUtils.substringBefore('+', ageText, ageText);
            if (digits != null) {
                Integer age = NumberParser.parseInt(10, digits);
                if (age != null) {
                    ageLimit = age;
                }
            }
        }
        item.info.ageLimit = ageLimit;

        String ratingText = AppUtils.nullIfBlank(details.rating);
        Double rating;
        double ratingValue;
        if (ratingText != null && (rating = NumberParser.parseDouble(ratingText)) != null) {
            ratingValue = rating;
        } else {
            ratingValue = 0.0;
        }
        item.info.rating = ratingValue;
    }

    public static final int parseJsonPage(Counter counter, Counter counter2, MediaLibraryLoader mediaLibraryLoader, JsonReader jsonReader, HashSet hashSet, boolean z) {
        Counter itemCount = new Counter();
        Counter addedCount = new Counter();
        JsonUtils.readObject(jsonReader, new LibraryPageFields(jsonReader, mediaLibraryLoader, itemCount, hashSet, addedCount, z, counter, counter2));
        return itemCount.count;
    }

    public static final String buildPageUrl(UrlBuilder urlBuilder, int i) {
        UrlBuilder builder = UrlBuilder.UrlFactory.createUrlFlagged(6, urlBuilder.builder.toString());
        UrlBuilder.appendPath(builder, "filter");
        UrlBuilder.appendPath(builder, "new");
        builder.addParam(i, "page");
        builder.addParam(500, "per_page");
        return builder.builder.toString();
    }

    public static VodItem toGroupItem(VideoDetails details) {
        VodItem info = new VodItem(null, details.deferred ? ContentGroup.DeferredGroup : ContentGroup.Show);
        info.setTitle(details.title);
        if (details.deferred) {
            info.etag = String.valueOf(details.index);
        } else {
            info.order = details.index;
        }
        applyMetadata(info, details);
        info.adult = details.adult;
        return info;
    }

    public final void loadAllPages(UrlBuilder urlBuilder, Map map, boolean z, ValueStore mediaHost) {
        try {
            this.host = mediaHost;
            HashSet seenIds = new HashSet();
            Counter pageCount = new Counter();
            pageCount.count = 1;
            Counter totalCount = new Counter();
            HttpUtils.fetch(HttpUtils.instance, buildPageUrl(urlBuilder, 1), map, new PageRetryHandler(1, this, seenIds, z, pageCount, totalCount), 4);
            if (pageCount.count >= 2) {
                int maxConcurrent = 4;
                ExecutorService newFixedThreadPool = Executors.newFixedThreadPool(maxConcurrent);
                try {
                    ArrayDeque arrayDeque = new ArrayDeque();
                    int lastPage = pageCount.count;
                    int nextPage = 2;
                    for (; nextPage <= lastPage && arrayDeque.size() < maxConcurrent; nextPage++) {
                        Integer valueOf = nextPage;
                        Future submit = newFixedThreadPool.submit(new KeyedValueCall(nextPage, urlBuilder, map));
                        arrayDeque.add(new ValuePair<>(valueOf, submit));
                    }
                    while (!arrayDeque.isEmpty()) {
                        ValuePair entry = (ValuePair) arrayDeque.poll();
                        int page = ((Number) entry.first).intValue();
                        Future future = (Future) entry.second;
                        String str;
                        try {
                            str = (String) future.get();
                        } catch (ExecutionException e) {
                            Throwable cause = e.getCause();
                            Exception e2 = cause instanceof Exception ? (Exception) cause : null;
                            throw e2 != null ? e2 : e;
                        }
                        if (nextPage <= lastPage) {
                            Integer valueOf2 = nextPage;
                            Future submit2 = newFixedThreadPool.submit(new KeyedValueCall(nextPage, urlBuilder, map));
                            arrayDeque.add(new ValuePair<>(valueOf2, submit2));
                            nextPage++;
                        }
                        JsonReader jsonReader = JsonUtils.newReader(new StringReader(str));
                        int pageItems;
                        try {
                            pageItems = parseJsonPage(pageCount, totalCount, this, jsonReader, seenIds, z);
                        } catch (Throwable th) {
                            kotlin.io.CloseableKt.closeFinally(jsonReader, th);
                            throw th;
                        }
                        jsonReader.close();
                        // a short page that is not the last one is requested again
                        if (pageItems < 500 && page < lastPage) {
                            HttpUtils.fetch(HttpUtils.instance, buildPageUrl(urlBuilder, page), map, new PageRetryHandler(page, this, seenIds, z, pageCount, totalCount), 4);
                        }
                    }
                } finally {
                    newFixedThreadPool.shutdownNow();
                }
                if (totalCount.count > 0 && seenIds.size() < totalCount.count - 50) {
                    Diagnostics.warn(StringConcat.concat("media library incomplete: ", seenIds.size(), " of ", totalCount.count));
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final ArrayList searchByName(UrlBuilder urlBuilder, Map map, String str, boolean z) {
        ArrayList arrayList = new ArrayList<>();
        UrlBuilder instance = UrlBuilder.UrlFactory.createUrlFlagged(6, urlBuilder.builder.toString());
        UrlBuilder.appendPath(instance, "filter");
        UrlBuilder.appendPath(instance, "by_name");
        instance.addParam(str, "name");
        instance.addParam(1, "page");
        instance.addParam(10, "per_page");
        HttpUtils.fetch(HttpUtils.instance, instance.builder.toString(), map, new JsonChannelParser(this, z, arrayList), 4);
        return arrayList;
    }

    public final String getGroup(String parent, String str) {
        String concat = "\u0000";
        String concat2;
        if (str.length() == 0) {
            concat2 = str;
        } else {
            concat2 = str.toLowerCase(Locale.ROOT);
        }
        String concat3 = PaddingUtils.concat(parent, concat, concat2);
        String value = videoCache.get(concat3);
        if (value == null) {
            VodItem item = new VodItem(null, ContentGroup.Group);
            item.setTitle(str);
            value = host.addGroup(item, parent);
            videoCache.put(concat3, value);
        }
        return value;
    }

    public final VideoDetails fetchVideo(int i, UrlBuilder urlBuilder, Map map) {
        Holder holder = new Holder();
        HttpUtils instance = HttpUtils.instance;
        UrlBuilder baseUrl = UrlBuilder.UrlFactory.createUrlFlagged(6, urlBuilder.builder.toString());
        UrlBuilder.appendPath(baseUrl, "video");
        UrlBuilder.appendPath(baseUrl, String.valueOf(i));
        HttpUtils.fetch(instance, baseUrl.builder.toString(), map, new ActionTask3(holder, 10, this), 4);
        VideoDetails details = (VideoDetails) holder.value;
        return (details == null || details.index == 0) ? null : details;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Season {
        public java.util.List<MediaLibraryLoader.PageInfo> episodes;
        public String title;
        public int number;
    }

    public static final class PageInfo {
        public String nextToken;
        public java.util.List<MediaLibraryLoader.Genre> genres;
        public int perPage;
        public int count;
    }

    public static final class Genre {
        public String label = "";
    }

    public static final class Tag {
        public String value = "";
    }

    public static final class VideoDetails {
        public String country;
        public String directors;
        public boolean adult;
        public Integer seasonCount;
        public java.util.List<MediaLibraryLoader.Season> seasons;
        public java.util.List<MediaLibraryLoader.Genre> genres;
        public String posterUrl;
        public String iconUrl;
        public String castMembers;
        public String summary;
        public String year;
        public String rating;
        public String ageLimit;
        public String subtitle;
        public String runtime;
        public boolean deferred;
        public int index;
        public String title = "";
        public java.util.List<MediaLibraryLoader.Tag> categories;
        public String actors;
        public String trailer;
        public int added;
    }
}
