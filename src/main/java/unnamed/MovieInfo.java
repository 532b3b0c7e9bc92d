/*
 * Holds film or episode metadata, writes it to compact JSON and reads it back from JSON or from
 * NFO text. toJson writes short keys, and Parser.fromJson reads the same keys back. parseNfo cuts
 * the XML block out of NFO text and hands it to parseXml. parseXml walks pull-parser events with a
 * stack of lowercased local tag names. It reads the text of direct children of the first movie,
 * tvshow or episodedetails element into locals, collects actor names, fanart thumbs and nested
 * rating values from deeper elements, and settles fallbacks between related tags only after the
 * walk. EMPTY stands in for a failed parse.
 */
package unnamed;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.xml.stream.XMLStreamException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class MovieInfo {
    /**
     * Shared instance with nothing set: null strings, zero numbers and EmptyItemList for every
     * list. parseNfo returns it when there is nothing to parse or parsing throws.
     */
    public static final MovieInfo EMPTY;

    public final String title;
    /**
     * Zero means unknown; toJson writes only positive years, and fromJson turns a missing "y" back
     * into 0.
     */
    public final int year;
    public final String plot;
    public final List<String> genres;
    public final List<String> countries;
    public final List<String> directors;
    public final List<String> actors;
    /**
     * 0.0 means no rating; only positive values are serialized.
     */
    public final double rating;
    /**
     * From parseXml this is either a digits-only tmdbid value or a uniqueid of type tmdb.
     */
    public final String tmdbId;
    /**
     * From parseXml this comes from imdbid, id or uniqueid; values from id and imdbid must start
     * with "tt".
     */
    public final String imdbId;
    public final String poster;
    /**
     * Follows the same URL rule as poster, but comes from a thumb inside fanart.
     */
    public final String fanart;
    /**
     * season, episode and runtime use 0 for unset, which matches toJson's positive-only checks.
     */
    public final int season;
    public final int episode;
    public final int runtime;

    /**
     * Stores every argument as given, list references included. toJson calls isEmpty on each list,
     * so none of them may be null.
     */
    public MovieInfo(String title, int year, String plot, List<String> genres, List<String> countries, List<String> directors, List<String> actors, double rating, String tmdbId, String imdbId, String poster, String fanart, int season, int episode, int runtime) {
        this.title = title;
        this.year = year;
        this.plot = plot;
        this.genres = genres;
        this.countries = countries;
        this.directors = directors;
        this.actors = actors;
        this.rating = rating;
        this.tmdbId = tmdbId;
        this.imdbId = imdbId;
        this.poster = poster;
        this.fanart = fanart;
        this.season = season;
        this.episode = episode;
        this.runtime = runtime;
    }

    /**
     * Writes each field under a short key only when it is set, so EMPTY gives {}. Example: title
     * "Alpha", year 1995, rating 8.3 and nothing else set give {"t":"Alpha","y":1995,"r":8.3}.
     */
    public final JSONObject toJson() throws JSONException {
        final JSONObject jsonObject = new JSONObject();
        // An empty title is still written as "", but fromJson turns it back into null through
        // optNonEmptyString.
        if (this.title != null) {
            jsonObject.put("t", (Object)this.title);
        }
        if (this.year > 0) {
            jsonObject.put("y", this.year);
        }
        if (this.plot != null) {
            jsonObject.put("p", (Object)this.plot);
        }
        // Lists go out as JSON arrays and are left out entirely when empty.
        if (!this.genres.isEmpty()) {
            jsonObject.put("g", (Object)new JSONArray((Collection)this.genres));
        }
        if (!this.countries.isEmpty()) {
            jsonObject.put("c", (Object)new JSONArray((Collection)this.countries));
        }
        if (!this.directors.isEmpty()) {
            jsonObject.put("d", (Object)new JSONArray((Collection)this.directors));
        }
        if (!this.actors.isEmpty()) {
            jsonObject.put("a", (Object)new JSONArray((Collection)this.actors));
        }
        if (this.rating > 0.0) {
            jsonObject.put("r", this.rating);
        }
        if (this.tmdbId != null) {
            jsonObject.put("tm", (Object)this.tmdbId);
        }
        if (this.imdbId != null) {
            jsonObject.put("im", (Object)this.imdbId);
        }
        if (this.poster != null) {
            jsonObject.put("po", (Object)this.poster);
        }
        if (this.fanart != null) {
            jsonObject.put("fa", (Object)this.fanart);
        }
        if (this.season > 0) {
            jsonObject.put("s", this.season);
        }
        if (this.episode > 0) {
            jsonObject.put("e", this.episode);
        }
        if (this.runtime > 0) {
            jsonObject.put("rt", this.runtime);
        }
        return jsonObject;
    }

    static {
        // One empty list instance serves all four list fields.
        final EmptyItemList instance = EmptyItemList.instance;
        EMPTY = new MovieInfo(null, 0, null, instance, instance, instance, instance, 0.0, null, null, null, null, 0, 0, 0);
    }

    public static final class Parser {
        /**
         * Inverse of toJson. Absent ints read as 0 through optInt, an absent rating as 0.0, absent
         * or empty strings as null, and absent arrays as EmptyItemList. Keys it doesn't know are
         * ignored.
         */
        public static MovieInfo fromJson(final JSONObject jsonObject) throws JSONException {
            return new MovieInfo(optNonEmptyString("t", jsonObject), jsonObject.optInt("y"), optNonEmptyString("p", jsonObject), parseStringList("g", jsonObject), parseStringList("c", jsonObject), parseStringList("d", jsonObject), parseStringList("a", jsonObject), jsonObject.optDouble("r", 0.0), optNonEmptyString("tm", jsonObject), optNonEmptyString("im", jsonObject), optNonEmptyString("po", jsonObject), optNonEmptyString("fa", jsonObject), jsonObject.optInt("s"), jsonObject.optInt("e"), jsonObject.optInt("rt"));
        }

        /**
         * Builds a new ArrayList with one getString call for each index the range yields. A
         * missing key, or a value that isn't an array, gives the shared EmptyItemList instead.
         */
        public static final List<String> parseStringList(final String s, final JSONObject jsonObject) throws JSONException {
            final JSONArray optJSONArray = jsonObject.optJSONArray(s);
            if (optJSONArray != null) {
                final kotlin.ranges.IntRange range = MathUtils.range(0, optJSONArray.length());
                final Collection collection = new ArrayList<Object>(IterableUtils.sizeOrDefault(range, 10));
                final Iterator iterator = range.iterator();
                while (((kotlin.collections.IntIterator)iterator).hasNext()) {
                    collection.add(optJSONArray.getString(((kotlin.collections.IntIterator)iterator).nextInt()));
                }
                return (List<String>)collection;
            }
            return (List<String>)EmptyItemList.instance;
        }

        /**
         * optString yields "" for an absent key, so an absent key and an empty string both come
         * back as null.
         */
        public static final String optNonEmptyString(final String s, final JSONObject jsonObject) {
            final String optString = jsonObject.optString(s);
            String s2;
            if (optString.length() > 0) {
                s2 = optString;
            }
            else {
                s2 = null;
            }
            return s2;
        }

        public static MovieInfo parseNfo(final String s) {
            MovieInfo empty = MovieInfo.EMPTY;
            final int indexOfChar = StringUtils.indexOfChar(s, '<', 0, 6);
            // Without any '<' there is no XML to read.
            if (indexOfChar < 0) {
                return MovieInfo.EMPTY;
            }
            // The largest of the three closing-tag positions marks the end of the block; it is
            // used only when it lies past the opening '<'.
            final int max = Math.max(StringUtils.indexOfString(6, s, "</movie>"), Math.max(StringUtils.indexOfString(6, s, "</tvshow>"), StringUtils.indexOfString(6, s, "</episodedetails>")));
            String substring2;
            if (max > indexOfChar) {
                // The end index is one past the '>' that closes the found tag, so the closing tag
                // itself is included.
                substring2 = s.substring(indexOfChar, StringUtils.indexOfChar(s, '>', max, 4) + 1);
            }
            else {
                substring2 = s.substring(indexOfChar);
            }
            final String s2 = substring2;
            try {
                empty = parseXml(s2);
                return empty;
            }
            catch (final Exception ex) {
                // Malformed XML and any other exception from parsing come back as EMPTY instead of
                // being thrown.
                return MovieInfo.EMPTY;
            }
        }

        /**
         * Makes one pass over the events. depth is the stack size at the first movie, tvshow or
         * episodedetails start tag. Start tags exactly one level below it are direct fields, read
         * in the switch. A name under actor, a thumb under fanart and a value under rating are
         * read wherever they sit. Single-value fields stay in locals and are combined only after
         * the loop, so the order of the tags matters little. The reader is closed even when
         * parsing throws, and the exception then reaches the caller.
         */
        public static MovieInfo parseXml(final String s) throws IOException, XMLStreamException, XmlPullParserException {
            final StringReader reader = new StringReader(s);
            final XmlReader xmlDocumentReader = new XmlReader(reader, false);
            final XmlPullParser parser = xmlDocumentReader.parser;
            final ArrayList<String> genres = new ArrayList<String>();
            final ArrayList<String> countries = new ArrayList<String>();
            final ArrayList<String> directors = new ArrayList<String>();
            final ArrayList<String> actors = new ArrayList<String>();
            // Lowercased local names of the open elements, innermost last; its size is the current
            // nesting level.
            final ArrayList<String> tagStack = new ArrayList<String>();
            int episode = 0;
            int runtime = 0;
            String fanart = null;
            String plot = null;
            String outline = null;
            double rating = 0.0;
            double ratingValue = 0.0;
            String posterThumb = null;
            String tmdbId = null;
            String imdbId = null;
            int season = 0;
            int year = 0;
            String title = null;
            // Year taken from premiered or aired; it is used only when no positive year tag was
            // found.
            int premieredYear = 0;
            // First general thumb URL; posterThumb takes its place at the end when one was found.
            String thumb = null;
            try {
                int eventType = parser.getEventType();
                // Stays -1 until a root element is seen and never changes after that, so a second
                // root inside the first is treated as an ordinary tag.
                int depth = -1;
                // True when the most recent rating start tag had default="true"; the nested value
                // elements read it when they arrive.
                boolean defaultRating = false;
                // Lowercased type attribute of the latest uniqueid start tag, or null.
                String uniqueIdType = null;
                // Lowercased aspect attribute of the latest thumb start tag, or null. It is set
                // before the text of that same thumb is read below.
                String thumbAspect = null;
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                    if (eventType != XmlPullParser.START_TAG) {
                        if (eventType == XmlPullParser.END_TAG) {
                            // The guard keeps a stray end tag from popping an empty stack.
                            if (!tagStack.isEmpty()) {
                                tagStack.remove(tagStack.size() - 1);
                            }
                            // Stop once the root element is closed
                            if (depth > 0 && tagStack.size() < depth) {
                                break;
                            }
                        }
                    }
                    else {
                        final String name2 = parser.getName();
                        // The namespace prefix is dropped, so media:thumb matches thumb. The ROOT
                        // locale keeps the lowercasing the same whatever the device language.
                        final String afterChar = StringUtils.afterChar(':', name2, name2);
                        final Locale root = Locale.ROOT;
                        final String lowerCase = afterChar.toLowerCase(root);
                        tagStack.add(lowerCase);
                        // The depth < 0 test means only the first matching root sets depth.
                        if (depth < 0 && (lowerCase.equals("movie") || lowerCase.equals("tvshow") || lowerCase.equals("episodedetails"))) {
                            depth = tagStack.size();
                        }
                        // This hash switch, each branch confirmed by equals, only records
                        // attributes. It runs for these tags at any depth, before their text is
                        // read further down.
                        final int hashCode = lowerCase.hashCode();
                        if (hashCode != -938102371) {
                            if (hashCode != -294459220) {
                                if (hashCode == 110342614 && lowerCase.equals("thumb")) {
                                    final String attributeValue = parser.getAttributeValue((String)null, "aspect");
                                    String lowerCase2;
                                    if (attributeValue != null) {
                                        lowerCase2 = attributeValue.toLowerCase(root);
                                    }
                                    else {
                                        lowerCase2 = null;
                                    }
                                    thumbAspect = lowerCase2;
                                }
                            }
                            else if (lowerCase.equals("uniqueid")) {
                                final String attributeValue2 = parser.getAttributeValue((String)null, "type");
                                String lowerCase3;
                                if (attributeValue2 != null) {
                                    lowerCase3 = attributeValue2.toLowerCase(root);
                                }
                                else {
                                    lowerCase3 = null;
                                }
                                uniqueIdType = lowerCase3;
                            }
                        }
                        else if (lowerCase.equals("rating")) {
                            // No attribute, or any value other than exactly "true", gives false.
                            defaultRating = Objects2.equal(parser.getAttributeValue((String)null, "default"), "true");
                        }
                        // Name of the enclosing element, or null when nothing encloses it; the
                        // nested actor, fanart and rating cases use it.
                        final String parentTag = ListUtils.getOrNull(tagStack.size() - 2, tagStack);
                        // Direct children of the root element
                        if (depth > 0 && tagStack.size() == depth + 1) {
                            // TaskInvoker2 is built from the reader and the tag stack, and each
                            // case below calls invoke() once to get the element's text as a
                            // string.
                            final TaskInvoker2 taskInvoker2 = new TaskInvoker2(xmlDocumentReader, 9, tagStack);
                            switch (lowerCase) {
                                case "episode": {
                                    // Text that parseIntOrNull rejects sets episode back to 0; a
                                    // later episode tag replaces an earlier one.
                                    final Integer parseIntOrNull = NumberParser.parseIntOrNull(10, (String)taskInvoker2.invoke());
                                    episode = parseIntOrNull != null ? parseIntOrNull.intValue() : 0;
                                    continue;
                                }
                                case "imdbid":
                                case "id": {
                                    String value = (String)taskInvoker2.invoke();
                                    // The "tt" check is case-sensitive: "tt123" is kept, while
                                    // "123" and "TT123" are dropped.
                                    if (!kotlin.text.StringsKt.startsWith(value, "tt", false)) {
                                        value = null;
                                    }
                                    if (value != null) {
                                        // The first accepted value wins over any later id tags.
                                        if (imdbId == null) {
                                            imdbId = value;
                                        }
                                    }
                                    continue;
                                }
                                case "outline": {
                                    String value = (String)taskInvoker2.invoke();
                                    if (value.length() == 0) {
                                        value = null;
                                    }
                                    // The last outline tag wins, and an empty one clears it. It
                                    // only matters when plot is still null after the loop.
                                    outline = value;
                                    continue;
                                }
                                case "premiered":
                                case "aired": {
                                    // Only the first four characters are parsed, so a full date
                                    // string still gives its year. Leading characters that don't
                                    // parse give 0.
                                    final Integer parseIntOrNull = NumberParser.parseIntOrNull(10, StringTake.take(4, (String)taskInvoker2.invoke()));
                                    if (parseIntOrNull != null) {
                                        premieredYear = parseIntOrNull;
                                    }
                                    else {
                                        premieredYear = 0;
                                    }
                                    continue;
                                }
                                case "rating": {
                                    // Commas become dots before parsing, so "7,5" reads as 7.5,
                                    // and text that doesn't parse gives 0.0. A positive nested
                                    // rating value replaces this after the loop.
                                    final Double parseDoubleOrNull = NumberParser.parseDoubleOrNull(((String)taskInvoker2.invoke()).replace(',', '.'));
                                    rating = parseDoubleOrNull != null ? parseDoubleOrNull.doubleValue() : 0.0;
                                    continue;
                                }
                                case "season": {
                                    // Text that doesn't parse resets season to 0.
                                    final Integer parseIntOrNull = NumberParser.parseIntOrNull(10, (String)taskInvoker2.invoke());
                                    if (parseIntOrNull != null) {
                                        season = parseIntOrNull;
                                    }
                                    else {
                                        season = 0;
                                    }
                                    continue;
                                }
                                case "tmdbid": {
                                    // Accepted only when it is non-empty and every character is a
                                    // digit: "603" is kept, "603a" is rejected. The first accepted
                                    // value wins.
                                    final String value = (String)taskInvoker2.invoke();
                                    String digits = value;
                                    if (value.length() > 0) {
                                        for (int i = 0; i < value.length(); ++i) {
                                            if (!Character.isDigit(value.charAt(i))) {
                                                digits = null;
                                                break;
                                            }
                                        }
                                    }
                                    else {
                                        digits = null;
                                    }
                                    if (digits != null) {
                                        if (tmdbId == null) {
                                            tmdbId = digits;
                                        }
                                    }
                                    continue;
                                }
                                case "uniqueid": {
                                    // Empty text is ignored.
                                    String value = (String)taskInvoker2.invoke();
                                    if (value.length() <= 0) {
                                        value = null;
                                    }
                                    if (value != null) {
                                        // type="tmdb" always overwrites tmdbId, even one taken
                                        // from tmdbid, and without the digit check. type="imdb"
                                        // always overwrites imdbId. Any other type fills imdbId
                                        // only when the value starts with "tt" and imdbId is still
                                        // null.
                                        if (Objects2.equal(uniqueIdType, "tmdb")) {
                                            tmdbId = value;
                                        }
                                        else if (Objects2.equal(uniqueIdType, "imdb") || kotlin.text.StringsKt.startsWith(value, "tt", false) && imdbId == null) {
                                            imdbId = value;
                                        }
                                    }
                                    continue;
                                }
                                case "plot": {
                                    String value = (String)taskInvoker2.invoke();
                                    if (value.length() == 0) {
                                        value = null;
                                    }
                                    plot = value;
                                    continue;
                                }
                                case "year": {
                                    final Integer parseIntOrNull = NumberParser.parseIntOrNull(10, StringTake.take(4, (String)taskInvoker2.invoke()));
                                    if (parseIntOrNull != null) {
                                        year = parseIntOrNull;
                                    }
                                    else {
                                        year = 0;
                                    }
                                    continue;
                                }
                                case "genre": {
                                    // Each piece from DistinctList.of is added unless the list
                                    // already holds it ignoring case. So "Drama" followed by
                                    // "drama" keeps only "Drama", and genres stay in first-seen
                                    // order.
                                    final ArrayList parsedGenres = DistinctList.of((String)taskInvoker2.invoke());
                                    final int size = parsedGenres.size();
                                    int index = 0;
                                    nextGenre:
                                    while (index < size) {
                                        final String genre = (String)parsedGenres.get(index);
                                        index++;
                                        if (!genres.isEmpty()) {
                                            for (final String known : genres) {
                                                if (kotlin.text.StringsKt.equals(known, genre, true)) {
                                                    continue nextGenre;
                                                }
                                            }
                                        }
                                        genres.add(genre);
                                    }
                                    continue;
                                }
                                case "thumb": {
                                    String value = (String)taskInvoker2.invoke();
                                    if (value.length() <= 0) {
                                        value = null;
                                    }
                                    if (value != null) {
                                        // Thumbs with aspect="poster" feed posterThumb, and only
                                        // the first is kept.
                                        if (Objects2.equal(thumbAspect, "poster") && posterThumb == null) {
                                            posterThumb = value;
                                        }
                                        // Any thumb whose aspect is not banner, logo or clearart
                                        // can be the fallback, including one with no aspect. A
                                        // poster thumb can fill both.
                                        if (thumb == null && !Objects2.equal(thumbAspect, "banner") && !Objects2.equal(thumbAspect, "logo") && !Objects2.equal(thumbAspect, "clearart")) {
                                            thumb = value;
                                        }
                                    }
                                    continue;
                                }
                                case "title": {
                                    String value = (String)taskInvoker2.invoke();
                                    if (value.length() == 0) {
                                        value = null;
                                    }
                                    // Each title tag replaces the previous one, and an empty one
                                    // resets it to null.
                                    title = value;
                                    continue;
                                }
                                case "director": {
                                    String value = (String)taskInvoker2.invoke();
                                    if (value.length() <= 0) {
                                        value = null;
                                    }
                                    if (value != null) {
                                        // Every non-empty director is appended, duplicates
                                        // included.
                                        directors.add(value);
                                    }
                                    continue;
                                }
                                case "country": {
                                    // One tag may list several countries. "USA / UK" splits into
                                    // "USA" and "UK" after trimming, and empty pieces, such as the
                                    // one after "USA/", are dropped.
                                    final Iterable split$default = (Iterable)StringUtils.split$default((CharSequence)taskInvoker2.invoke(), new String[] { " / ", "/" }, 0, 6);
                                    final ArrayList<String> trimmed = new ArrayList<String>(IterableUtils.sizeOrDefault(split$default, 10));
                                    for (final String part : (Iterable<String>)split$default) {
                                        trimmed.add(StringUtils.trim(part).toString());
                                    }
                                    final ArrayList<String> list = new ArrayList<String>();
                                    final int size = trimmed.size();
                                    int index = 0;
                                    while (index < size) {
                                        final String part = trimmed.get(index);
                                        index++;
                                        if (part.length() > 0) {
                                            list.add(part);
                                        }
                                    }
                                    // Appended, so several country tags add up.
                                    countries.addAll(list);
                                    continue;
                                }
                                case "runtime": {
                                    // Text that doesn't parse sets runtime to 0.
                                    final Integer parseIntOrNull = NumberParser.parseIntOrNull(10, (String)taskInvoker2.invoke());
                                    runtime = parseIntOrNull != null ? parseIntOrNull.intValue() : 0;
                                    continue;
                                }
                                default: {
                                    continue;
                                }
                            }
                        }
                        // nextText() moves to the end tag, so the element is popped here
                        if (lowerCase.equals("name") && Objects2.equal(parentTag, "actor")) {
                            // Reached for any name whose parent is actor, even outside the root,
                            // because depth is not checked here. Names are kept in document order
                            // and empty ones are skipped.
                            String text = StringUtils.trim(parser.nextText()).toString();
                            tagStack.remove(tagStack.size() - 1);
                            if (text.length() <= 0) {
                                text = null;
                            }
                            if (text != null) {
                                actors.add(text);
                            }
                        }
                        else if (lowerCase.equals("thumb") && Objects2.equal(parentTag, "fanart")) {
                            String text = StringUtils.trim(parser.nextText()).toString();
                            tagStack.remove(tagStack.size() - 1);
                            if (text.length() <= 0) {
                                text = null;
                            }
                            if (text != null) {
                                // Only the first non-empty fanart thumb is kept.
                                if (fanart == null) {
                                    fanart = text;
                                }
                            }
                        }
                        else if (lowerCase.equals("value") && Objects2.equal(parentTag, "rating")) {
                            final String text = StringUtils.trim(parser.nextText()).toString();
                            tagStack.remove(tagStack.size() - 1);
                            // Uses the same comma-to-dot handling as the direct rating tag.
                            final Double parseDoubleOrNull2 = NumberParser.parseDoubleOrNull(text.replace(',', '.'));
                            if (parseDoubleOrNull2 != null) {
                                final double doubleValue = parseDoubleOrNull2.doubleValue();
                                // The first parsed value is kept unless a later one sits under a
                                // rating marked default="true". Example: 6.1 and then 7.4 under
                                // default="true" give 7.4. In the reverse order, 7.4 stays,
                                // because the rating holding 6.1 has no default flag.
                                if (defaultRating || ratingValue == 0.0) {
                                    ratingValue = doubleValue;
                                }
                            }
                        }
                    }
                }
            }
            finally {
                // Closed on both normal and exceptional exit.
                xmlDocumentReader.close();
            }
            // The year tag comes first, and the premiered or aired year is the fallback.
            final int year3 = (year > 0) ? year : premieredYear;
            // outline stands in when plot is null after the last plot tag.
            if (plot == null) {
                plot = outline;
            }
            // The lists pass through toImmutable before they go into the object.
            final List immutable = ListUtils.toImmutable(genres);
            final List immutable2 = ListUtils.toImmutable(countries);
            final List list2 = ListUtils.toImmutable(directors);
            // Keeps at most 20 actors, the first 20 in document order.
            final List list3 = ListUtils.take((Iterable)ListUtils.toImmutable(actors), 20);
            // A positive nested rating value outranks the direct rating tag.
            if (ratingValue > 0.0) {
                rating = ratingValue;
            }
            // A poster-aspect thumb outranks the general fallback thumb.
            if (posterThumb != null) {
                thumb = posterThumb;
            }
            String s30;
            // The prefix check is case-sensitive; local paths and other schemes leave the poster
            // null.
            if (thumb != null && (kotlin.text.StringsKt.startsWith(thumb, "http://", false) || kotlin.text.StringsKt.startsWith(thumb, "https://", false))) {
                s30 = thumb;
            }
            else {
                s30 = null;
            }
            String s31;
            // Fanart follows the same URL rule as the poster.
            if (fanart != null && (kotlin.text.StringsKt.startsWith(fanart, "http://", false) || kotlin.text.StringsKt.startsWith(fanart, "https://", false))) {
                s31 = fanart;
            }
            else {
                s31 = null;
            }
            return new MovieInfo(title, year3, plot, immutable, immutable2, list2, list3, rating, tmdbId, imdbId, s30, s31, season, episode, runtime);
        }
    }
}
