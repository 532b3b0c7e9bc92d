/*
 * Reads an XMLTV guide from a character stream and either forwards raw channel and programme data
 * to callbacks or builds programme entries for the session's own channels. parseXml walks the
 * document and hands each channel element to parseChannel and each programme element to
 * parseProgramme. Each of these reads its element up to the matching end tag. In collector mode,
 * parseChannel fills the id, name and icon maps that parseProgramme later uses, through
 * collectChannels, to find target channels. fillProgramme decodes episode numbers and ratings into
 * each entry. At the end parseXml flushes the batched entries, applies channel logos and reports
 * whether the guide covers the session start time.
 */
package unnamed;

import kotlin.jvm.functions.Function4;

import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.SSLException;
import javax.xml.stream.XMLStreamException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class EpgXmlParser {
    public final SessionState context;
    public final SessionState.SearchIndex channelIndex;
    public final EpgLoader.Callback aliasIndex;
    public final StreamInfo request;
    public final TripleHandler<String, List<String>, String, UnitObject> channelSink;
    public final Function4<String, Long, Long, String, UnitObject> programmeSink;
    /**
     * Set to true as soon as any programme element is reached, whether or not it matches a
     * channel.
     */
    public boolean hasProgrammes;
    /**
     * Counts distinct non-null ids returned by parseChannel. In channel-sink mode parseChannel
     * returns null, so this stays zero.
     */
    public int channelCount;
    /**
     * XMLTV channel id to the session channels matched through the search index's byCategory
     * lookup or through channelFilters. Created on first access.
     */
    public final SynchronizedLazyImpl<HashMap<String, HashSet<Channel>>> channelsById;
    /**
     * XMLTV channel id to the session channels whose lower-cased display name matched one of the
     * element's display-name texts.
     */
    public final SynchronizedLazyImpl<HashMap<String, HashSet<Channel>>> channelsByName;
    /**
     * XMLTV channel id to the icon URL of that channel element. It is stored only for ids that
     * matched by id or by name.
     */
    public final SynchronizedLazyImpl<HashMap<String, String>> iconsByChannel;
    /**
     * Per-programme collectors, cleared at the start of every programme and copied into the entry
     * by fillProgramme. The countries list ends up in castMembers.
     */
    public final ArrayList<String> categories;
    public final ArrayList<String> actors;
    public final ArrayList<String> directors;
    public final ArrayList<String> countries;
    /**
     * Scratch buffer for the words of a free-form episode-num text, refilled on each fillProgramme
     * call.
     */
    public final ArrayList<String> tokens;
    /**
     * Reused list of the target channels for the programme being read. It is cleared at the start
     * of each parseProgramme.
     */
    public final ArrayList<Channel> matchedChannels;
    /**
     * Holds the title, desc and sub-title texts of the current programme, grouped by the key read
     * from each text element. Entries are returned to its pool between programmes.
     */
    public final TitleTextStore titleTexts;
    /**
     * Earliest and latest start time in milliseconds over every programme with a start attribute,
     * matched or not. The value -1 means no programme was seen yet.
     */
    public long minStart;
    public long maxStart;
    /**
     * Earliest and latest start time over programmes that matched at least one channel, or over
     * all programmes when programmeSink is set. The value -1 means none.
     */
    public long matchStart;
    public long matchEnd;
    public final BatchingMultiMap<Channel, ProgramEntry> programmeStore;
    /**
     * Selects the lookups collectChannels uses. A negative value means names only, 2 means ids
     * only, 0 means both but drops name matches of channels already claimed by an id match, and
     * any other value means both.
     */
    public final int matchMode;
    public final String requestId;
    /**
     * Pairs of (third, first) from the session listener triples whose second equals the request
     * URL. parseXml sets it before any channel is read; until then it is empty.
     */
    public List<KotlinPair<String, Channel>> channelFilters;
    /**
     * When true, the XMLTV id is looked up in byCategory exactly as written instead of
     * lower-cased.
     */
    public final boolean caseSensitive;
    /**
     * Lower-cased XMLTV id to the original ids that received id matches. This lets collectChannels
     * match a programme whose channel attribute differs only in case.
     */
    public final HashMap<String, Set<String>> lowerNameIndex;
    /**
     * Per channel key, the pair computed by getTimeOffsets. It is kept for the life of this
     * parser.
     */
    public final HashMap<String, long[]> timeOffsetCache;
    public final DecodeErrorHandler decodeErrorHandler;
    /**
     * Lets channelCount count a channel id once even if several channel elements repeat it.
     */
    public final HashSet<String> seenChannelIds;
    public final ArrayList<Channel> pendingChannels;

    public EpgXmlParser(SessionState context, SessionState.SearchIndex channelIndex, EpgLoader.Callback aliasIndex, StreamInfo request, TripleHandler channelSink, Function4 programmeSink) {
        this.context = context;
        this.channelIndex = channelIndex;
        this.aliasIndex = aliasIndex;
        this.request = request;
        this.channelSink = channelSink;
        this.programmeSink = programmeSink;
        this.channelsById = new SynchronizedLazyImpl<>(HashMap::new);
        this.channelsByName = new SynchronizedLazyImpl<>(HashMap::new);
        this.iconsByChannel = new SynchronizedLazyImpl<>(HashMap::new);
        this.categories = new ArrayList<>();
        this.actors = new ArrayList<>();
        this.directors = new ArrayList<>();
        this.countries = new ArrayList<>();
        this.tokens = new ArrayList<>();
        this.matchedChannels = new ArrayList<>();
        this.titleTexts = new TitleTextStore();
        this.minStart = -1L;
        this.maxStart = -1L;
        this.matchStart = -1L;
        this.matchEnd = -1L;
        this.programmeStore = new BatchingMultiMap<>(new KeyFactories(1), new BiFunctionDispatcher(0, this));
        // The match mode is read from the preference once per parser. A change to the preference
        // does not affect a parse already in progress. The long value is narrowed to int.
        int read = (int) (long) Prefs.matchModePref.read(true);
        this.matchMode = read;
        this.requestId = String.valueOf(request.id);
        this.channelFilters = EmptyList.INSTANCE;
        caseSensitive = BuildFlags.isEpgEnabled;
        this.lowerNameIndex = new HashMap<>();
        this.timeOffsetCache = new HashMap<>();
        this.decodeErrorHandler = new DecodeErrorHandler(this);
        this.seenChannelIds = new HashSet<>();
        this.pendingChannels = new ArrayList<>();
    }

    /**
     * Returns a copy of the collected list when it has items, otherwise the entry's existing list
     * if that is non-empty, otherwise null. The copy is needed because the collector lists are
     * cleared and refilled for the next programme, so handing out the list itself would let later
     * programmes overwrite it.
     */
    public static List pickNonEmpty(ArrayList arrayList, List list) {
        if (!arrayList.isEmpty()) {
            return new ArrayList(arrayList);
        }
        Collection collection = list;
        if (collection != null && !collection.isEmpty()) {
            return list;
        }
        return null;
    }

    /**
     * Only in collector mode, where both sinks are null, is the stream wrapped in
     * ProgrammeInputStream, which scans the raw bytes for the programme open tag. UTF-8 and
     * US-ASCII qualify directly. Any other charset is checked first and otherwise the plain
     * buffered stream is returned unchanged.
     */
    public final InputStream wrapForCharset(BufferedInputStream bufferedInputStream, Charset charset) {
        if (this.programmeSink == null && this.channelSink == null) {
            byte[] openTag = ProgrammeInputStream.programmeOpenTag;
            if (!Objects2.equal(charset, Charsets.UTF_8) && !Objects2.equal(charset, Charsets.US_ASCII)) {
                // only single-byte charsets that encode the tag like ASCII can be scanned byte-wise
                try {
                    CharsetEncoder newEncoder = charset.newEncoder();
                    // A charset that may use more than one byte per character, such as UTF-16,
                    // cannot have the tag found byte by byte.
                    if (newEncoder.maxBytesPerChar() != 1.0f) {
                        return bufferedInputStream;
                    }
                    ByteBuffer encoded = newEncoder.encode(CharBuffer.wrap("<programme>"));
                    // The encoded tag must take exactly one byte for each of the 11 characters of
                    // "<programme>" and start with the ASCII '<' byte. Otherwise its byte pattern
                    // would differ from the one the wrapper looks for.
                    if (encoded.remaining() != 11) {
                        return bufferedInputStream;
                    }
                    if (encoded.get(0) != '<') {
                        return bufferedInputStream;
                    }
                } catch (Exception unused) {
                    // Any failure while encoding the probe text falls back to the unwrapped stream
                    // rather than failing the load.
                    return bufferedInputStream;
                }
            }
            return new ProgrammeInputStream(bufferedInputStream, charset, this.decodeErrorHandler);
        }
        return bufferedInputStream;
    }

    public final HashMap<String, HashSet<Channel>> getChannelsById() {
        return (HashMap) this.channelsById.getValue();
    }

    /**
     * Fills result with the session channels a programme's channel attribute refers to. Id matches
     * come first: the exact id, or, when that id has none, every original id sharing its
     * lower-cased form in lowerNameIndex. Unless matchMode is 2, display-name matches that are not
     * already present are appended after them. Negative modes skip the id step entirely.
     */
    public final void collectChannels(String channelId, ArrayList<Channel> result) {
        result.clear();
        final int mode = this.matchMode;
        if (mode >= 0) {
            HashSet<Channel> byId = getChannelsById().get(channelId);
            if (byId != null) {
                result.addAll(byId);
            } else {
                // Case-insensitive fallback, used only when the exact id had no entry.
                String lowerCase = channelId.length() == 0 ? channelId : channelId.toLowerCase(Locale.ROOT);
                Set<String> ids = this.lowerNameIndex.get(lowerCase);
                if (ids != null) {
                    for (String id : ids) {
                        HashSet<Channel> byOtherId = getChannelsById().get(id);
                        if (byOtherId != null) {
                            result.addAll(byOtherId);
                        }
                    }
                }
            }
        }
        if (mode != 2) {
            HashSet byName = (HashSet) ((HashMap) this.channelsByName.getValue()).get(channelId);
            if (byName != null) {
                Iterator it = byName.iterator();
                while (it.hasNext()) {
                    Channel channel = (Channel) it.next();
                    // In mode 0 a channel whose key is in sortedKeys was already claimed by an id
                    // match in some channel element, so its name match is skipped here.
                    if (!result.contains(channel) && (mode != 0 || !this.context.sortedKeys.contains(channel.channelKey))) {
                        result.add(channel);
                    }
                }
            }
        }
    }

    /**
     * Copies the current programme's extra data into entry. It decodes the episode-num text into
     * season, episode and total, and the age rating text into entry.runtime. It also maps the
     * collected categories and people and turns the star rating into a number. Callers drop the
     * programme if this throws.
     */
    public final void fillProgramme(ProgramEntry entry, String episodeTitle, String episodeNum, String posterUrl, String ageRating, String starRating, String iconUrl, String coverUrl) {
        String episodeText = episodeNum;
        String ratingKey = ageRating;
        entry.episodeTitle = episodeTitle;
        episode: {
            if (episodeNum != null && episodeNum.length() != 0) {
                // zero-based "season.episode.part/total" numbering
                if (StringUtils.containsChar(episodeNum, '.')) {
                    String totalText = null;
                    List split = StringUtils.split(episodeNum, new char[]{'.'}, 0, 6);
                    String seasonText = CoroutineIntrinsics.trimToNull((String) split.get(0));
                    String episodePart = (String) ListUtils.getOrNull(1, split);
                    String episodeNumberText = episodePart != null ? CoroutineIntrinsics.trimToNull(episodePart) : null;
                    // A missing or non-digit season or episode part skips the dotted form, and the
                    // text is then read as words below.
                    Integer season = (seasonText == null || !GeneralUtils.isAllDigits(seasonText)) ? null : NumberParser.parseOrNull(10, seasonText);
                    Integer episodeNumber = (episodeNumberText == null || !GeneralUtils.isAllDigits(episodeNumberText)) ? null : NumberParser.parseOrNull(10, episodeNumberText);
                    if (season != null && episodeNumber != null) {
                        // The dotted numbers are zero-based, so one is added: "0.4." gives season
                        // 1 and episode 5.
                        entry.seasonNumber = season.intValue() + 1;
                        entry.episodeNumber = episodeNumber.intValue() + 1;
                        String partText = (String) ListUtils.getOrNull(2, split);
                        // The total is taken from the third dotted part, from the text after its
                        // '/', and also gets one added.
                        if (partText != null && (totalText = StringUtils.substringAfter('/', partText, partText)) != null) {
                            totalText = CoroutineIntrinsics.trimToNull(totalText);
                        }
                        if (totalText != null && GeneralUtils.isAllDigits(totalText)) {
                            Number total = NumberParser.parseOrNull(10, totalText);
                            if (total != null) {
                                entry.episodeTotal = total.intValue() + 1;
                            }
                        }
                        break episode;
                    }
                }
                // Word-based form, for texts such as "S2 E5". The text is lower-cased and split
                // into words in the reused tokens list.
                String lowerCase = episodeNum.length() != 0 ? episodeNum.toLowerCase(Locale.ROOT) : episodeText;
                ArrayList<String> tokenList = this.tokens;
                GeneralUtils.splitWords(lowerCase, tokenList);
                // a marker token announces that the next token is the episode or season number
                boolean episodeMarker = false;
                boolean seasonMarker = false;
                for (String token : tokenList) {
                    // The hash is checked before equals to find marker words: 101 is "e", 115 is
                    // "s" and 3243 is "ep". A marker sets its flag and moves to the next word
                    // without further work.
                    int tokenHash = token.hashCode();
                    marker: {
                        if (tokenHash != 101) {
                            if (tokenHash != 115) {
                                if (tokenHash == 3243 && token.equals("ep")) {
                                    break marker;
                                }
                            } else if (token.equals("s")) {
                                seasonMarker = true;
                                continue;
                            }
                        } else if (token.equals("e")) {
                            break marker;
                        }
                        number: {
                            episodeCheck: {
                                // A number right after a marker is stored as written, with no one
                                // added. For example, the words "s", "2", "e", "5" give season 2
                                // and episode 5.
                                if (episodeMarker) {
                                    for (int index = 0; index < token.length(); index++) {
                                        char charAt = token.charAt(index);
                                        // ':' is the character right after '9', so this rejects
                                        // any non-digit. A non-numeric word after a marker simply
                                        // cancels that marker.
                                        if ('0' > charAt || charAt >= ':') {
                                            break episodeCheck;
                                        }
                                    }
                                    Integer parsed = NumberParser.parseOrNull(10, token);
                                    entry.episodeNumber = parsed != null ? parsed.intValue() : 0;
                                    break number;
                                }
                            }
                            if (seasonMarker) {
                                for (int index = 0; index < token.length(); index++) {
                                    char charAt = token.charAt(index);
                                    if ('0' > charAt || charAt >= ':') {
                                        break number;
                                    }
                                }
                                Integer parsed = NumberParser.parseOrNull(10, token);
                                entry.seasonNumber = parsed != null ? parsed.intValue() : 0;
                            }
                        }
                        // With no pending marker, a compact word of two or more characters is
                        // read. One starting with 's' and containing 'e' carries both numbers, one
                        // starting with 's' gives the season ("s3" gives 3), and one starting with
                        // 'e' gives the episode, taking the text after '/'. parseIntOrDefault
                        // keeps the current value when a piece does not parse.
                        if (!episodeMarker && !seasonMarker && token.length() > 1) {
                            if (StringUtils.startsWithChar(token, 's') && StringUtils.containsChar(token, 'e')) {
                                String afterSeason = StringUtils.substringBefore('s', token, token);
                                entry.seasonNumber = GeneralUtils.parseIntOrDefault(entry.seasonNumber, StringUtils.substringAfter('e', afterSeason, afterSeason));
                                String afterEpisode = StringUtils.substringBefore('e', token, token);
                                entry.episodeNumber = GeneralUtils.parseIntOrDefault(entry.episodeNumber, StringUtils.substringAfter('/', afterEpisode, afterEpisode));
                            } else if (StringUtils.startsWithChar(token, 's')) {
                                String substring = token.substring(1);
                                entry.seasonNumber = GeneralUtils.parseIntOrDefault(entry.seasonNumber, substring);
                            } else if (StringUtils.startsWithChar(token, 'e')) {
                                String substring = token.substring(1);
                                entry.episodeNumber = GeneralUtils.parseIntOrDefault(entry.episodeNumber, StringUtils.substringAfter('/', substring, substring));
                            }
                        }
                        // A marker only applies to the single word that follows it.
                        episodeMarker = false;
                        seasonMarker = false;
                        continue;
                    }
                    episodeMarker = true;
                }
            }
        }
        entry.posterUrl = posterUrl;
        entry.iconUrl = iconUrl;
        entry.coverUrl = coverUrl;
        SynchronizedLazyImpl lazyValue2 = GenreMapper.table;
        // Category texts are translated through GenreMapper, and the result replaces any
        // categories the entry had.
        entry.categories = GenreMapper.map(this.categories);
        entry.actors = pickNonEmpty(this.actors, entry.getActors());
        entry.directors = pickNonEmpty(this.directors, entry.getDirectors());
        entry.castMembers = pickNonEmpty(this.countries, entry.getCastMembers());
        rating: {
            // The age goes into entry.runtime. An all-digit text is parsed directly. A text with a
            // letter code listed below maps to a fixed age. Any other text falls back to the
            // digits it contains.
            if (ageRating != null && ageRating.length() != 0) {
                int index = 0;
                // If the scan runs to the end, every character was a digit and the parse after the
                // loop applies. The first non-digit sends control into the code below, which
                // always leaves the rating block.
                while (index < ageRating.length()) {
                    char charAt = ageRating.charAt(index);
                    if ('0' <= charAt && charAt < ':') {
                        index++;
                        continue;
                    }
                    if (kotlin.text.StringsKt.startsWith(ageRating, "+", false)) {
                        char first = ageRating.charAt(0);
                        if ('0' <= first && first < ':') {
                            Integer parsed = NumberParser.parseOrNull(10, StringUtils.substringAfter('+', ageRating, ageRating));
                            entry.runtime = parsed != null ? parsed.intValue() : 0;
                            break rating;
                        }
                    }
                    if (ageRating.length() != 0) {
                        ratingKey = ageRating.toLowerCase(Locale.ROOT);
                    }
                    // The hash is checked before equals. Known lower-cased codes map to ages, for
                    // example "tv14" to 14, "tvma" to 17, "e10+" to 10 and "ec" to 3.
                    switch (ratingKey.hashCode()) {
                        case 109:
                            if (ratingKey.equals("m")) {
                                entry.runtime = 17;
                                break rating;
                            }
                            break;
                        case 116:
                            if (ratingKey.equals("t")) {
                                entry.runtime = 13;
                                break rating;
                            }
                            break;
                        case 3118:
                            if (ratingKey.equals("ao")) {
                                entry.runtime = 18;
                                break rating;
                            }
                            break;
                        case 3230:
                            if (ratingKey.equals("ec")) {
                                entry.runtime = 3;
                                break rating;
                            }
                            break;
                        case 3057511:
                            if (ratingKey.equals("e10+")) {
                                entry.runtime = 10;
                                break rating;
                            }
                            break;
                        case 3570725:
                            if (ratingKey.equals("tv14")) {
                                entry.runtime = 14;
                                break rating;
                            }
                            break;
                        case 3572630:
                            if (ratingKey.equals("tvma")) {
                                entry.runtime = 17;
                                break rating;
                            }
                            break;
                        default:
                            break;
                    }
                    // fall back to the digits in the text, if they form a plausible age
                    StringBuilder sb = new StringBuilder();
                    int length = ageRating.length();
                    for (int position = 0; position < length; position++) {
                        char digit = ageRating.charAt(position);
                        if ('0' <= digit && digit < ':') {
                            sb.append(digit);
                        }
                    }
                    // The digits are joined and accepted only as an age from 3 to 29. For example,
                    // "PG-13" gives 13, while "R" has no digits and leaves runtime unchanged.
                    if (sb.length() > 0) {
                        Number parsedAge = NumberParser.parseOrNull(10, sb.toString());
                        if (parsedAge != null) {
                            int intValue = parsedAge.intValue();
                            if (3 > intValue || intValue >= 30) {
                                parsedAge = null;
                            }
                            if (parsedAge != null) {
                                entry.runtime = parsedAge.intValue();
                            }
                        }
                    }
                    break rating;
                }
                // An all-digit rating such as "16" gives 16. When parseOrNull returns null, 0 is
                // stored.
                Integer parsed = NumberParser.parseOrNull(10, ageRating);
                entry.runtime = parsed != null ? parsed.intValue() : 0;
            }
        }
        // A rating in "x/y" form is stored as x * 10 / y. If either part is empty or not all
        // digits, the rating is left unchanged. A plain value is parsed as a double, and 0.0 is
        // stored if it does not parse.
        if (starRating != null) {
            boolean hasSlash = StringUtils.containsChar(starRating, '/');
            double value = 0.0d;
            if (hasSlash) {
                // "x/y" is scaled to a 0..10 rating
                Iterable split = StringUtils.split(starRating, new char[]{'/'}, 2, 2);
                ArrayList parts = new ArrayList(IterableUtils.sizeOrDefault(split, 10));
                for (String part : (Iterable<String>) split) {
                    parts.add(StringUtils.trim(part).toString());
                }
                String numerator = (String) parts.get(0);
                String denominator = (String) parts.get(1);
                if (TextUtils.isDigitsOnly(numerator) && numerator.length() > 0 && TextUtils.isDigitsOnly(denominator) && denominator.length() > 0) {
                    try {
                        value = Double.parseDouble(numerator);
                    } catch (NumberFormatException unused) {
                    }
                    double scale = 10.0d;
                    double scaled = value * 10.0d;
                    try {
                        scale = Double.parseDouble(denominator);
                    } catch (NumberFormatException unused) {
                    }
                    // For example, "7/10" gives 70 / 10 = 7.0, and "3/5" gives 30 / 5 = 6.0.
                    entry.rating = scaled / scale;
                    return;
                }
            } else {
                try {
                    value = Double.parseDouble(starRating);
                } catch (NumberFormatException unused) {
                }
                entry.rating = value;
            }
        }
    }

    /**
     * Returns 0 on success or sink mode, 1 on error, 2 when the source has no programmes,
     * 3 when the data does not cover the current time, 4 when no programme matched a channel.
     */
    public final int parseXml(BufferedReader reader) throws XMLStreamException, XmlPullParserException, IOException {
        LoadProblem errorState = LoadProblem.ERROR;
        LoadProblem unreachableState = LoadProblem.UNREACHABLE;
        // The XML reader wraps the given BufferedReader and is closed in the finally block on
        // every path, including the early returns.
        XmlReader xmlReader = XmlReaders.open(XmlReaders.shared, reader);
        try {
            // channelFilters must be built before the first channel element, because parseChannel
            // reads it while matching ids. It is built only when no channel sink is set, since
            // only then are ids matched.
            if (this.channelSink == null) {
                CopyOnWriteArrayList<ArchiveTriple<Channel, String, String>> mappings = context.listeners;
                ArrayList matching = new ArrayList<>();
                for (Object mapping : mappings) {
                    if (Objects2.equal(((ArchiveTriple) mapping).second, request.url)) {
                        matching.add(mapping);
                    }
                }
                ArrayList filters = new ArrayList<>(IterableUtils.sizeOrDefault(matching, 10));
                int size = matching.size();
                int index = 0;
                while (index < size) {
                    Object mapping = matching.get(index);
                    index++;
                    ArchiveTriple triple = (ArchiveTriple) mapping;
                    Object third = triple.third;
                    Object first = triple.first;
                    filters.add(new KotlinPair(third, first));
                }
                channelFilters = filters;
            }
            // Only top-level channel and programme start tags are handled here. Each helper
            // consumes its element through the closing tag, and the next() below then moves past
            // it.
            while (xmlReader.parser.getEventType() != XmlPullParser.END_DOCUMENT) {
                if (xmlReader.parser.getEventType() == XmlPullParser.START_TAG) {
                    String name = xmlReader.parser.getName();
                    if (name.equals("channel")) {
                        String channelId = parseChannel(xmlReader);
                        // A null result (blank id, or channel-sink mode) is not counted. The set's
                        // add returns false for an id seen before, so repeats count once.
                        if (channelId != null && seenChannelIds.add(channelId)) {
                            channelCount++;
                        }
                    } else if (name.equals("programme")) {
                        hasProgrammes = true;
                        parseProgramme(xmlReader);
                    }
                }
                xmlReader.next();
            }
            // In either sink mode the data has already gone to the callbacks, so no flush, logo
            // update or coverage check follows.
            if (this.channelSink != null || this.programmeSink != null) {
                return 0;
            }
            // Batched programme entries are flushed before the coverage checks.
            programmeStore.flushAll();
            // The source summary is built lazily, so its cost is paid only if one of the log lines
            // below uses it.
            SynchronizedLazyImpl summary = new SynchronizedLazyImpl<>(new SourceSummaryBuilder(10, this));
            for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.iconsByChannel.getValue()).entrySet()) {
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                // Resolved lazily and at most once per icon, so an icon whose id has no matched
                // channel is never resolved.
                SynchronizedLazyImpl resolvedIcon = new SynchronizedLazyImpl<>(new IconUrlResolver(6, value));
                // Channels matched by id get the icon through LogoUpdater, keyed by the
                // lower-cased display name. Under the same mode rules as collectChannels, channels
                // matched only by name get it through LogoReplacer.
                if (matchMode >= 0) {
                    Iterable byId = (HashSet) getChannelsById().get(key);
                    if (byId != null) {
                        for (Channel channel : (Iterable<Channel>) byId) {
                            String iconUrl = (String) resolvedIcon.getValue();
                            if (iconUrl != null) {
                                LogoStore logos = context.logos;
                                String displayName = channel.displayName();
                                if (displayName.length() != 0) {
                                    displayName = displayName.toLowerCase(Locale.ROOT);
                                }
                                Objects2.equal(logos.update(displayName, new LogoUpdater(1, iconUrl)), iconUrl);
                            }
                        }
                    }
                }
                if (matchMode != 2) {
                    Iterable byName = (HashSet) ((HashMap) this.channelsByName.getValue()).get(key);
                    if (byName != null) {
                        ArrayList nameOnly = new ArrayList<>();
                        for (Object candidate : byName) {
                            Channel channel = (Channel) candidate;
                            // Name matches that are also id matches for the same XMLTV id are
                            // excluded, so each channel receives the icon through only one of the
                            // two updaters.
                            Collection idMatches = (HashSet) getChannelsById().get(key);
                            if (idMatches == null) {
                                idMatches = EmptyList.INSTANCE;
                            }
                            if (!idMatches.contains(channel)) {
                                nameOnly.add(candidate);
                            }
                        }
                        int size = nameOnly.size();
                        int index = 0;
                        while (index < size) {
                            Object candidate = nameOnly.get(index);
                            index++;
                            Channel channel = (Channel) candidate;
                            String iconUrl = (String) resolvedIcon.getValue();
                            if (iconUrl != null) {
                                LogoStore logos = context.logos;
                                String displayName = channel.displayName();
                                if (displayName.length() != 0) {
                                    displayName = displayName.toLowerCase(Locale.ROOT);
                                }
                                Objects2.equal(logos.update(displayName, new LogoReplacer(iconUrl)), iconUrl);
                            }
                        }
                    }
                }
            }
            SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
            long firstStart = this.minStart;
            // No programme had a start attribute, so the source counts as having no data.
            if (firstStart < 0L) {
                context.stats.log.append(requestId + ": no data in source. " + summary.getValue());
                return 2;
            }
            long lastStart = this.maxStart;
            SessionState session = context;
            long startTime = session.startTime;
            // The whole source must span the session start time. Otherwise the range is logged,
            // the item's detail gets both dates, and 3 is returned.
            if (firstStart <= startTime && startTime <= lastStart) {
                long firstMatched = this.matchStart;
                // The source spans the start time, but no programme matched any channel.
                if (firstMatched < 0L) {
                    session.stats.log.append(requestId + ": no matched data in source. " + summary.getValue());
                    return 4;
                }
                long lastMatched = this.matchEnd;
                // When matched programmes also span the start time, the result is a clean 0.
                // Otherwise the item is marked PARTIAL_RANGE and the matched range is logged, but
                // 0 is still returned.
                if (firstMatched <= startTime && startTime <= lastMatched) {
                    return 0;
                }
                LoadItem status = session.getEntry(request);
                if (status != null) {
                    status.problem = LoadProblem.PARTIAL_RANGE;
                }
                context.stats.log.append(requestId + ": matched data range: " + DateFormats.formatGmtDateTime(this.matchStart) + "-" + DateFormats.formatGmtDateTime(this.matchEnd) + "  ");
                return 0;
            }
            LoadItem status = session.getEntry(request);
            if (status != null) {
                // The first and last ISO dates are joined with an empty string between them.
                status.problemDetail = DateFormats.formatIsoDate(this.minStart) + "" + DateFormats.formatIsoDate(this.maxStart);
            }
            context.stats.log.append(requestId + ": data range: " + DateFormats.formatGmtDateTime(this.minStart) + "-" + DateFormats.formatGmtDateTime(this.maxStart) + "  ");
            return 3;
        } catch (Exception e) {
            context.stats.log.append(requestId + ": ERR:" + String.valueOf(e));
            LoadItem status = context.getEntry(request);
            if (status != null) {
                // Host lookup, connection, route, timeout and SSL failures, and NetworkException
                // with code 2001, mark the item UNREACHABLE. Anything else marks it ERROR.
                status.problem = e instanceof UnknownHostException || e instanceof ConnectException
                        || e instanceof NoRouteToHostException
                        || e instanceof SocketTimeoutException || e instanceof SSLException
                        || e instanceof NetworkException && ((NetworkException) e).errorCode == 2001 ? unreachableState : errorState;
                status.problemDetail = String.valueOf(e);
            }
            // In collector mode, what was batched before the failure is still flushed. A second
            // exception from the flush is ignored so that 1 is still returned.
            if (this.channelSink == null && this.programmeSink == null) {
                try {
                    programmeStore.flushAll();
                } catch (Exception ignored) {
                }
            }
            return 1;
        } finally {
            xmlReader.close();
        }
    }

    /**
     * Reads one channel element from its start tag through the matching end tag. In collector mode
     * it records which session channels the XMLTV id refers to and returns the id. In channel-sink
     * mode it passes the id, display names and icon to channelSink and returns null. A missing or
     * blank id returns null at once without reading the children.
     */
    public final String parseChannel(XmlReader xmlReader) throws IOException, XmlPullParserException {
        ConcurrentSkipListSet<String> sortedKeys = this.context.sortedKeys;
        XmlPullParser parser = xmlReader.parser;
        String idAttribute = parser.getAttributeValue(null, "id");
        String channelId = null;
        if (idAttribute != null && !StringUtils.isBlank(idAttribute)) {
            channelId = idAttribute;
        }
        if (channelId != null) {
            SessionState.SearchIndex index = this.channelIndex;
            final TripleHandler<String, List<String>, String, UnitObject> tripleHandler = this.channelSink;
            if (tripleHandler == null) {
                // This key is used both for the byCategory lookup and as a second form when
                // comparing filters. It is the id lower-cased with Locale.ROOT, unless
                // caseSensitive is set.
                String lookupKey = (this.caseSensitive || channelId.length() == 0) ? channelId : channelId.toLowerCase(Locale.ROOT);
                if (this.matchMode >= 0) {
                    List list = (List) index.byCategory.get(lookupKey);
                    if (list != null) {
                        for (Channel channel : (List<Channel>) list) {
                            Map<String, HashSet<Channel>> channelsById = getChannelsById();
                            HashSet<Channel> channels = channelsById.get(channelId);
                            if (channels == null) {
                                channels = new HashSet<>();
                                channelsById.put(channelId, channels);
                            }
                            channels.add(channel);
                            // The channel key goes into sortedKeys so that collectChannels in mode
                            // 0 can skip name matches of channels already matched by id.
                            sortedKeys.add(channel.channelKey);
                        }
                    }
                }
                // A filter applies when its key equals either the raw id or the lookup key,
                // regardless of matchMode.
                for (KotlinPair<String, Channel> pair : this.channelFilters) {
                    String filterKey = pair.first;
                    Channel filterChannel = pair.second;
                    if (!Objects2.equal(filterKey, channelId) && !Objects2.equal(pair.first, lookupKey)) {
                        continue;
                    }
                    Map<String, HashSet<Channel>> channelsById = getChannelsById();
                    HashSet<Channel> channels = channelsById.get(channelId);
                    if (channels == null) {
                        channels = new HashSet<>();
                        channelsById.put(channelId, channels);
                    }
                    channels.add(filterChannel);
                    sortedKeys.add(filterChannel.channelKey);
                }
                // Only ids with at least one id match go into the case-insensitive index that
                // collectChannels falls back on.
                if (getChannelsById().containsKey(channelId)) {
                    String lowerCase = channelId.length() == 0 ? channelId : channelId.toLowerCase(Locale.ROOT);
                    HashMap<String, Set<String>> hashMap = this.lowerNameIndex;
                    Set<String> ids = hashMap.get(lowerCase);
                    if (ids == null) {
                        ids = new LinkedHashSet<>();
                        hashMap.put(lowerCase, ids);
                    }
                    ids.add(channelId);
                }
            }
            String iconUrl = null;
            List displayNames = null;
            String sinkIconUrl = null;
            // Children are read until the closing channel tag. Start tags other than display-name
            // and icon are ignored.
            while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
                int eventType = parser.getEventType();
                SynchronizedLazyImpl<HashMap<String, HashSet<Channel>>> byName = this.channelsByName;
                if (eventType != XmlPullParser.START_TAG) {
                    if (eventType == XmlPullParser.END_TAG && parser.getName().equals("channel")) {
                        if (tripleHandler != null) {
                            // With no display-name, the sink gets an empty list. With no icon, it
                            // gets null.
                            tripleHandler.invoke(channelId, displayNames == null ? EmptyList.INSTANCE : displayNames, sinkIconUrl);
                            return null;
                        }
                        // The icon is stored only when this id matched some channel, by id or by
                        // name. Otherwise the logo step in parseXml would have nothing to apply it
                        // to.
                        if (iconUrl != null && (getChannelsById().containsKey(channelId) || ((HashMap) byName.getValue()).containsKey(channelId))) {
                            ((HashMap) this.iconsByChannel.getValue()).put(channelId, iconUrl);
                        }
                        return channelId;
                    }
                } else {
                    String name = parser.getName();
                    if (name.equals("display-name")) {
                        // The name is used only when a text event directly follows the start tag.
                        // An empty display-name element contributes nothing.
                        if (parser.next() == XmlPullParser.TEXT) {
                            String displayName = StringUtils.trim(parser.getText()).toString();
                            if (tripleHandler != null) {
                                if (displayNames == null) {
                                    displayNames = new ArrayList();
                                }
                                displayNames.add(displayName);
                            } else {
                                // Name matches are recorded whatever the matchMode.
                                // collectChannels and the logo step decide whether to use them.
                                if (displayName.length() != 0) {
                                    displayName = displayName.toLowerCase(Locale.ROOT);
                                }
                                List matches = (List) index.byName.get(displayName);
                                if (matches != null) {
                                    for (Channel channel : (List<Channel>) matches) {
                                        Map map = (HashMap) byName.getValue();
                                        Object channels = map.get(channelId);
                                        if (channels == null) {
                                            channels = new HashSet();
                                            map.put(channelId, channels);
                                        }
                                        ((HashSet) channels).add(channel);
                                    }
                                }
                            }
                        }
                    } else if (name.equals("icon")) {
                        String srcAttribute = parser.getAttributeValue(null, "src");
                        // Only the part of src after '|' is kept, trimmed. A later icon element
                        // overwrites an earlier one.
                        String trimmedSrc = CoroutineIntrinsics.trimToNull(srcAttribute != null ? StringUtils.substringAfter('|', srcAttribute, srcAttribute) : null);
                        if (trimmedSrc != null) {
                            if (tripleHandler != null) {
                                sinkIconUrl = trimmedSrc;
                            } else {
                                iconUrl = trimmedSrc;
                            }
                        }
                    }
                }
                xmlReader.next();
            }
        }
        return null;
    }

    /**
     * Reads one programme element from its start tag through the matching end tag. Programmes
     * without a channel, start or stop attribute, or with no target channel in collector mode, are
     * dropped after the time ranges are updated. The rest go either to programmeSink as channel,
     * start, stop and title, or into programmeStore as one entry per target channel.
     */
    public final void parseProgramme(XmlReader xmlReader) throws IOException, XmlPullParserException {
        XmlPullParser parser = xmlReader.parser;
        final String channelId = parser.getAttributeValue(null, "channel");
        if (channelId == null) {
            return;
        }
        String startText = CoroutineIntrinsics.trimToNull(parser.getAttributeValue(null, "start"));
        if (startText == null) {
            return;
        }
        // A start that parseDateTime cannot read throws, and the exception ends the whole parse in
        // parseXml's catch.
        final long start = parseDateTime(startText);
        long firstStart = this.minStart;
        // The source-wide range counts every programme with a start, even one that is dropped for
        // having no channel match.
        if (firstStart < 0L || firstStart > start) {
            this.minStart = start;
        }
        long lastStart = this.maxStart;
        if (lastStart < 0L || lastStart < start) {
            this.maxStart = start;
        }
        final ArrayList<Channel> channels = this.matchedChannels;
        channels.clear();
        Function4<String, Long, Long, String, UnitObject> sink = this.programmeSink;
        // In collector mode an unmatched programme stops here, so it never enters the matched
        // range.
        if (sink == null) {
            collectChannels(channelId, channels);
            if (channels.isEmpty()) {
                return;
            }
        }
        long firstMatched = this.matchStart;
        if (firstMatched < 0L || firstMatched > start) {
            this.matchStart = start;
        }
        long lastMatched = this.matchEnd;
        if (lastMatched < 0L || lastMatched < start) {
            this.matchEnd = start;
        }
        // The matched range is updated before the stop check, so a matched programme without a
        // stop still counts toward it.
        String stopText = CoroutineIntrinsics.trimToNull(parser.getAttributeValue(null, "stop"));
        if (stopText == null) {
            return;
        }
        long stop = parseDateTime(stopText);
        if (sink == null) {
            // keep programmes within 90 days of the session start that are not yet outdated for some channel
            long now = this.context.startTime;
            long earliest = now - 7776000000L;
            long latest = now + 7776000000L;
            boolean keep = false;
            // The programme must also not end before it starts and must last more than 59 seconds.
            // For example, a start at 0 and a stop at 59000 is rejected, while a stop at 60000 is
            // kept.
            if (start <= latest && earliest <= start && stop <= latest && earliest <= stop && stop >= start && stop > 59000L + start && !channels.isEmpty()) {
                int size = channels.size();
                int index = 0;
                while (index < size) {
                    Object channel = channels.get(index);
                    index++;
                    long[] offsets = getTimeOffsets((Channel) channel);
                    long shift = offsets[1];
                    // It is enough for one target channel to accept the programme. Shifted by that
                    // channel's offsets[1], either the start is at or after offsets[0] or the stop
                    // has not yet passed the current time.
                    if (start + shift >= offsets[0] || stop + shift >= System.currentTimeMillis()) {
                        keep = true;
                        break;
                    }
                }
            }
            if (!keep) {
                return;
            }
        }
        String catchupId;
        if (sink != null) {
            catchupId = null;
        } else {
            // The catch-up id is read only in collector mode, since the sink does not receive it.
            catchupId = CoroutineIntrinsics.trimToNull(parser.getAttributeValue(null, "catchup-id"));
        }
        // The per-programme collectors are reset here because they are instance fields shared by
        // all programmes.
        this.categories.clear();
        this.directors.clear();
        this.actors.clear();
        this.countries.clear();
        TitleTextStore titleTextStore = this.titleTexts;
        LinkedHashMap entriesByKey = titleTextStore.entriesByKey;
        // Old text entries go back to the store's pool before the map is cleared, so they can be
        // reused for this programme.
        for (TitleTextStore.Entry entry : (Collection<TitleTextStore.Entry>) entriesByKey.values()) {
            titleTextStore.pool.add(entry);
        }
        entriesByKey.clear();
        titleTextStore.order.clear();
        // In programme-sink mode, desc and sub-title texts are skipped, but titles are still read
        // because the sink receives the title.
        boolean skipTexts = sink != null;
        String movieRef = null;
        int year = 0;
        boolean inStarRating = false;
        boolean inRating = false;
        String seriesRef = null;
        String ratingValue = null;
        String episodeNum = null;
        String iconUrl = null;
        String starRatingValue = null;
        while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
            int eventType = parser.getEventType();
            if (eventType != XmlPullParser.START_TAG) {
                if (eventType == XmlPullParser.END_TAG) {
                    String name = parser.getName();
                    int nameHash = name.hashCode();
                    // The hash is checked before equals. Closing star-rating or rating ends the
                    // state that lets a value element be read. Closing programme finishes the
                    // element.
                    if (nameHash == 415610232 && name.equals("star-rating")) {
                        inStarRating = false;
                    } else if (nameHash == -938102371 && name.equals("rating")) {
                        inRating = false;
                    } else if (nameHash == -968778980 && name.equals("programme")) {
                        // The title is the first non-empty one in the store's entry order, or ""
                        // if there is none.
                        Iterator iterator = ((Iterable) titleTextStore.allEntries()).iterator();
                        String title = "";
                        while (iterator.hasNext()) {
                            TitleTextStore.Entry entry = (TitleTextStore.Entry) iterator.next();
                            if (entry.title.length() > 0) {
                                title = entry.title;
                                break;
                            }
                        }
                        if (sink != null) {
                            sink.invoke(channelId, start, stop, title);
                            return;
                        }
                        // A title containing "://" is dropped in collector mode.
                        if (StringUtils.containsString(title, "://", false)) {
                            return;
                        }
                        Iterator descriptions = ((Iterable) titleTextStore.allEntries()).iterator();
                        String description = null;
                        while (descriptions.hasNext()) {
                            TitleTextStore.Entry entry = (TitleTextStore.Entry) descriptions.next();
                            String text = entry.description;
                            if (text != null && !StringUtils.isBlank(text)) {
                                description = entry.description;
                                break;
                            }
                        }
                        Iterator subTitles = ((Iterable) titleTextStore.allEntries()).iterator();
                        String subTitle = null;
                        while (subTitles.hasNext()) {
                            TitleTextStore.Entry entry = (TitleTextStore.Entry) subTitles.next();
                            String text = entry.subTitle;
                            if (text != null && !StringUtils.isBlank(text)) {
                                subTitle = entry.subTitle;
                                break;
                            }
                        }
                        int size = channels.size();
                        BatchingMultiMap<Channel, ProgramEntry> store = this.programmeStore;
                        // With one target channel, the entry is built directly for its key. With
                        // several, a template with an empty key is filled once and copied for each
                        // channel's key, so fillProgramme runs only once.
                        if (size == 1) {
                            Channel onlyChannel = ListUtils.onlyElement(channels);
                            ProgramEntry programEntry = new ProgramEntry(year, start, stop, onlyChannel.channelKey, title, description);
                            if (catchupId != null) {
                                programEntry.setCatchupId(catchupId);
                            }
                            try {
                                // If fillProgramme throws, only this programme is dropped, and
                                // parsing continues.
                                fillProgramme(programEntry, subTitle, episodeNum, iconUrl, ratingValue, starRatingValue, movieRef, seriesRef);
                            } catch (Exception ignored) {
                                return;
                            }
                            store.add(onlyChannel, programEntry);
                            return;
                        }
                        ProgramEntry programEntry = new ProgramEntry(year, start, stop, "", title, description);
                        if (catchupId != null) {
                            programEntry.setCatchupId(catchupId);
                        }
                        try {
                            fillProgramme(programEntry, subTitle, episodeNum, iconUrl, ratingValue, starRatingValue, movieRef, seriesRef);
                        } catch (Exception ignored) {
                            return;
                        }
                        int count = channels.size();
                        int index = 0;
                        while (index < count) {
                            Object channel = channels.get(index);
                            index++;
                            Channel target = (Channel) channel;
                            store.add(target, ProgramEntry.copyWithOffset(programEntry, target.channelKey, null, 2));
                        }
                        return;
                    }
                }
            } else {
                String name = parser.getName();
                switch (name.hashCode()) {
                    case -1473756021:
                        if (!name.equals("sub-title")) {
                            break;
                        }
                        // Moving onto the text event here lets the loop's next() step past it, so
                        // the skipped text is never read.
                        if (skipTexts) {
                            xmlReader.next();
                            break;
                        }
                        // readKey is called while the parser is still on the start tag, before
                        // next() moves to the text.
                        String subTitleKey = TitleTextStore.readKey(xmlReader);
                        if (parser.next() == XmlPullParser.TEXT) {
                            String text = CoroutineIntrinsics.trimToNull(parser.getText());
                            if (text != null) {
                                titleTextStore.entry(subTitleKey).subTitle = text;
                            }
                        }
                        break;
                    case -1196267340:
                        if (!name.equals("episode-num")) {
                            break;
                        }
                        String system;
                        // The system attribute chooses the meaning: themoviedb.org and imdb.com
                        // values keep the part before '/' as a reference, onscreen replaces any
                        // number so far, and other or missing systems fill the number only if none
                        // was set.
                        if (parser.getAttributeCount() > 0) {
                            system = parser.getAttributeValue(null, "system");
                        } else {
                            system = null;
                        }
                        if (parser.next() == XmlPullParser.TEXT && !skipTexts) {
                            String text = CoroutineIntrinsics.trimToNull(parser.getText());
                            numbering: {
                                if (system != null) {
                                    int systemHash = system.hashCode();
                                    if (systemHash == 434409363 && system.equals("themoviedb.org")) {
                                        if (text != null) {
                                            String ref = StringUtils.substringBefore('/', text, text);
                                            if (ref != null) {
                                                movieRef = ref;
                                            }
                                        }
                                        break numbering;
                                    }
                                    if (systemHash == -779965899 && system.equals("imdb.com")) {
                                        if (text != null) {
                                            String ref = StringUtils.substringBefore('/', text, text);
                                            if (ref != null) {
                                                seriesRef = ref;
                                            }
                                        }
                                        break numbering;
                                    }
                                    if (systemHash == -1888113909 && system.equals("onscreen")) {
                                        // on-screen numbering wins over other systems
                                        episodeNum = text;
                                        break numbering;
                                    }
                                }
                                if (episodeNum == null) {
                                    episodeNum = text;
                                }
                            }
                        }
                        break;
                    case -938102371:
                        if (!name.equals("rating") || sink != null) {
                            break;
                        }
                        inRating = true;
                        break;
                    case 3076014:
                        // The year is read from the first four characters of the date text. A
                        // non-numeric prefix gives 0, and a text shorter than four characters
                        // leaves the year unchanged.
                        if (!name.equals("date") || parser.next() != XmlPullParser.TEXT || sink != null) {
                            break;
                        }
                        String dateText = parser.getText();
                        if (!StringUtils.isBlank(dateText) && dateText.length() >= 4) {
                            Integer parsedYear = NumberParser.parseOrNull(10, StringTake.take(4, dateText));
                            year = parsedYear != null ? parsedYear.intValue() : 0;
                        }
                        break;
                    case 3079825:
                        if (!name.equals("desc")) {
                            break;
                        }
                        if (skipTexts) {
                            xmlReader.next();
                            break;
                        }
                        String descKey = TitleTextStore.readKey(xmlReader);
                        if (parser.next() == XmlPullParser.TEXT) {
                            String text = CoroutineIntrinsics.trimToNull(parser.getText());
                            if (text != null) {
                                titleTextStore.entry(descKey).description = text;
                            }
                        }
                        break;
                    case 3226745:
                        // Only the first icon of a programme is kept, and it becomes the posterUrl
                        // passed to fillProgramme.
                        if (!name.equals("icon") || sink != null || iconUrl != null) {
                            break;
                        }
                        iconUrl = CoroutineIntrinsics.trimToNull(parser.getAttributeValue(null, "src"));
                        break;
                    case 3563703:
                        if (!name.equals("tmdb") || parser.next() != XmlPullParser.TEXT || sink != null) {
                            break;
                        }
                        // A tmdb element overrides a movie reference from an earlier episode-num.
                        // Both end up as the iconUrl argument of fillProgramme, and the imdb
                        // reference ends up as coverUrl.
                        movieRef = CoroutineIntrinsics.trimToNull(parser.getText());
                        break;
                    case 50511102:
                        if (!name.equals("category") || parser.next() != XmlPullParser.TEXT || sink != null) {
                            break;
                        }
                        // Category, actor, director and country texts are added untrimmed, exactly
                        // as the parser reports them.
                        this.categories.add(parser.getText());
                        break;
                    case 92645877:
                        if (!name.equals("actor") || parser.next() != XmlPullParser.TEXT || sink != null) {
                            break;
                        }
                        this.actors.add(parser.getText());
                        break;
                    case 110371416:
                        if (!name.equals("title")) {
                            break;
                        }
                        String titleKey = TitleTextStore.readKey(xmlReader);
                        if (parser.next() == XmlPullParser.TEXT) {
                            String text = CoroutineIntrinsics.trimToNull(parser.getText());
                            if (text != null) {
                                titleTextStore.entry(titleKey).title = text;
                            }
                        }
                        break;
                    case 111972721:
                        if (!name.equals("value") || sink != null) {
                            break;
                        }
                        // A value element is read as the star rating inside star-rating, or as the
                        // age rating inside rating. next() is called only for the branch whose
                        // flag is set.
                        if (inStarRating && parser.next() == XmlPullParser.TEXT) {
                            starRatingValue = parser.getText();
                        } else if (inRating && parser.next() == XmlPullParser.TEXT) {
                            ratingValue = parser.getText();
                        }
                        break;
                    case 246043532:
                        if (!name.equals("director") || parser.next() != XmlPullParser.TEXT || sink != null) {
                            break;
                        }
                        this.directors.add(parser.getText());
                        break;
                    case 415610232:
                        if (!name.equals("star-rating") || sink != null) {
                            break;
                        }
                        inStarRating = true;
                        break;
                    case 957831062:
                        if (!name.equals("country") || parser.next() != XmlPullParser.TEXT || sink != null) {
                            break;
                        }
                        this.countries.add(parser.getText());
                        break;
                    default:
                        break;
                }
            }
            xmlReader.next();
        }
    }

    /**
     * An XMLTV time, "yyyyMMddHHmmss +hhmm" (the seconds, minutes and hours may be left out, and
     * without a zone the time is UTC), in milliseconds.
     */
    public static long parseDateTime(String text) {
        String value = text.trim();
        int digits = 0;
        // Up to 14 leading digits are counted. At least 8 are needed for the year, month and day,
        // and fewer throws.
        while (digits < value.length() && digits < 14 && Character.isDigit(value.charAt(digits))) {
            digits++;
        }
        if (digits < 8) {
            throw new IllegalArgumentException("not an XMLTV time: " + text);
        }
        // The time is built in UTC with all fields cleared, so milliseconds are zero and any
        // fields not given default to midnight.
        java.util.Calendar calendar = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        calendar.clear();
        // Calendar months are zero-based, so one is subtracted from the month.
        calendar.set(Integer.parseInt(value.substring(0, 4)), Integer.parseInt(value.substring(4, 6)) - 1,
                Integer.parseInt(value.substring(6, 8)),
                digits >= 10 ? Integer.parseInt(value.substring(8, 10)) : 0,
                digits >= 12 ? Integer.parseInt(value.substring(10, 12)) : 0,
                digits >= 14 ? Integer.parseInt(value.substring(12, 14)) : 0);
        long millis = calendar.getTimeInMillis();
        // Only a five-character "+hhmm" or "-hhmm" zone is applied. Any other remainder leaves the
        // time as UTC.
        String zone = value.substring(digits).trim();
        if (zone.length() == 5 && (zone.charAt(0) == '+' || zone.charAt(0) == '-')) {
            // For example, "+0130" gives (1 * 60 + 30) * 60000 = 5,400,000 ms, which is subtracted
            // because that local time is ahead of UTC.
            long offset = (Integer.parseInt(zone.substring(1, 3)) * 60L + Integer.parseInt(zone.substring(3, 5))) * 60000L;
            millis += zone.charAt(0) == '+' ? -offset : offset;
        }
        return millis;
    }

    /**
     * Returns, and caches per channel key, the pair used to keep or drop programmes. offsets[0] is
     * the threshold a shifted start must reach. offsets[1] is the shift in milliseconds.
     */
    public final long[] getTimeOffsets(final Channel channel) {
        String channelKey = channel.channelKey;
        HashMap<String, long[]> map = this.timeOffsetCache;
        long[] offsets = map.get(channelKey);
        if (offsets == null) {
            Long savedId = this.context.savedId;
            // Without savedId the threshold is the channel's expiry time. With it, the threshold
            // is the later of the expiry time and the current time minus savedId. For example, an
            // expiry of 1000 and a current time minus savedId of 5000 give 5000.
            long timeOffset = savedId == null ? channel.getExpiryTime() : Math.max(channel.getExpiryTime(), System.currentTimeMillis() - savedId.longValue());
            TimeoutMs timeout = CacheInfoProvider.lookup(channel);
            // The shift is the timeout found for the channel, or 0 when there is none.
            offsets = new long[]{timeOffset, timeout != null ? timeout.millis : 0L};
            // Because the result is cached, the current time read on a channel's first programme
            // is reused for all its later programmes in this parse.
            map.put(channelKey, offsets);
        }
        return offsets;
    }
}
