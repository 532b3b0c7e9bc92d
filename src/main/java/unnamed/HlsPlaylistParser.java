/*
 * Parses HLS playlist text into plain value objects: a master playlist becomes a list of Variants
 * and AudioRenditions, and a media playlist becomes an ordered list of Segments plus target
 * duration, end flag and playlist type. Both parsers read the text one line at a time and carry
 * tag attributes or per-segment state forward until the next URI line uses them. Every URI they
 * keep is resolved against the playlist's own URL with resolveUrl. parseAttributes splits the
 * comma-separated NAME=VALUE lists that follow a tag's colon, and MasterPlaylist.selectVariant
 * picks one variant for a height limit using the bandwidth comparators.
 */
package unnamed;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class HlsPlaylistParser {

    /**
     * Result of parseMasterPlaylist; variants keep playlist order, and audioRenditions hold only
     * renditions whose TYPE was AUDIO.
     */
    public static final class MasterPlaylist {
        public final ArrayList audioRenditions;
        public final ArrayList variants;

        public MasterPlaylist(ArrayList variants, ArrayList audioRenditions) {
            this.variants = variants;
            this.audioRenditions = audioRenditions;
        }

        /**
         * Picks a variant for the height limit i. A negative i returns the lowest bandwidth, with
         * ties going to the lowest height. A positive i keeps only variants with a known height
         * from 1 up to i, then returns the highest bandwidth, with ties going to the tallest. If
         * none qualify, or i is 0, the maximum is taken over all variants, so null comes back only
         * when there are no variants at all. Example: (800000, 480), (1500000, 720), (3000000,
         * 1080) with i = 720 gives the 720 variant; with i = 360 nothing qualifies and the 1080
         * variant wins.
         */
        public final Variant selectVariant(int i) {
            ArrayList arrayList = this.variants;
            Collection collection = arrayList;
            if (i < 0) {
                BandwidthComparator bandwidthComparator = new BandwidthComparator();
                return (Variant) kotlin.collections.CollectionsKt.minWithOrNull(collection, new BandwidthThenHeightComparator(bandwidthComparator));
            }
            Object candidates;
            if (i > 0) {
                // variants with a known height no taller than the requested one
                ArrayList filtered = new ArrayList();
                candidates = filtered;
                // Heights of 0 mean no usable RESOLUTION was parsed, and such variants are never
                // kept here.
                int size = arrayList.size();
                int index = 0;
                while (index < size) {
                    Object item = arrayList.get(index);
                    index++;
                    int height = ((Variant) item).height;
                    if (1 <= height && height <= i) {
                        filtered.add(item);
                    }
                }
            } else {
                candidates = EmptyList.INSTANCE;
            }
            Collection candidateCollection = (Collection) candidates;
            // An empty filtered list falls back to the full variant list instead of giving null.
            Iterable iterable = (Iterable) (!candidateCollection.isEmpty() ? candidateCollection : collection);
            FallbackBandwidthComparator fallbackBandwidthComparator = new FallbackBandwidthComparator();
            return (Variant) kotlin.collections.CollectionsKt.maxWithOrNull(iterable, new FallbackBandwidthThenHeightComparator(fallbackBandwidthComparator));
        }
    }

    /**
     * One stream entry from a master playlist: bandwidth is 0 when neither bandwidth attribute
     * parsed, height is 0 when unknown, url is already resolved, and audioGroupId comes from the
     * AUDIO attribute and may be null.
     */
    public static final class Variant {
        public final String audioGroupId;
        public final long bandwidth;
        public final int height;
        public final String url;

        public Variant(long bandwidth, int height, String url, String audioGroupId) {
            this.url = url;
            this.bandwidth = bandwidth;
            this.height = height;
            this.audioGroupId = audioGroupId;
        }
    }

    /**
     * Audio rendition from a master playlist; uri is resolved or null when absent, language may be
     * null, and isDefault is true only for DEFAULT=YES.
     */
    public static final class AudioRendition {
        public final String groupId;
        public final boolean isDefault;
        public final String language;
        public final String uri;

        public AudioRendition(String groupId, String uri, String language, boolean isDefault) {
            this.groupId = groupId;
            this.uri = uri;
            this.isDefault = isDefault;
            this.language = language;
        }
    }

    /**
     * Result of parseMediaPlaylist; segments keep playlist order, and endList records whether an
     * end-list tag was seen.
     */
    public static final class MediaPlaylist {
        public final boolean endList;
        public final String playlistType;
        public final ArrayList segments;
        public final double targetDuration;

        public MediaPlaylist(double targetDuration, ArrayList segments, boolean endList, String playlistType) {
            this.targetDuration = targetDuration;
            this.segments = segments;
            this.endList = endList;
            this.playlistType = playlistType;
        }
    }

    /**
     * One media segment. mediaSequence counts up from the playlist's starting sequence, and
     * duration is 0 when no duration tag came before it. key, auxiliaryUrl and discontinuity
     * reflect the state in force when its URI line was read.
     */
    public static final class Segment {
        public final boolean discontinuity;
        public final double duration;
        public final EncryptionKey key;
        public final long mediaSequence;
        public final String url;
        public final String auxiliaryUrl;

        public Segment(String url, long mediaSequence, double duration, EncryptionKey key, String auxiliaryUrl, boolean discontinuity) {
            this.url = url;
            this.mediaSequence = mediaSequence;
            this.duration = duration;
            this.key = key;
            this.auxiliaryUrl = auxiliaryUrl;
            this.discontinuity = discontinuity;
        }
    }

    /**
     * Key state applied to following segments; parseMediaPlaylist never creates one with method
     * NONE. keyUri may be null, and blockBytes holds 16 bytes or is null.
     */
    public static final class EncryptionKey {
        public final byte[] blockBytes;
        public final String keyUri;
        public final String method;

        public EncryptionKey(String method, String keyUri, byte[] blockBytes) {
            this.method = method;
            this.keyUri = keyUri;
            this.blockBytes = blockBytes;
        }
    }

    /**
     * Splits comma-separated NAME=VALUE pairs into a map. A quoted value runs to the next double
     * quote, so commas inside it are kept and the quotes are dropped; an unquoted value runs to
     * the next comma and is trimmed. Keys are trimmed of spaces and stray commas, empty keys are
     * skipped, and a repeated key keeps its last value. Example:
     * BANDWIDTH=1280000,CODECS="avc1,mp4a" gives BANDWIDTH→1280000 and CODECS→avc1,mp4a.
     */
    public static HashMap parseAttributes(String text) {
        HashMap map = new HashMap();
        int i = 0;
        while (i < text.length()) {
            int equalsIndex = StringUtils.indexOf(text, '=', i, 4);
            // With no further '=' there are no more pairs, and any trailing text is ignored.
            if (equalsIndex < 0) {
                break;
            }
            String rawKey = kotlin.text.StringsKt.trim((CharSequence) text.substring(i, equalsIndex)).toString();
            String key = StringUtils.trim(StringUtils.trimEnd(rawKey, ',')).toString();
            int valueStart = equalsIndex + 1;
            String value;
            if (valueStart < text.length() && text.charAt(valueStart) == '\"') {
                // Steps past both the '=' and the opening quote, so the value starts at the first
                // quoted character.
                equalsIndex += 2;
                int closingQuoteIndex = StringUtils.indexOf(text, '\"', equalsIndex, 4);
                // An unclosed quote makes the value run to the end of the text.
                if (closingQuoteIndex < 0) {
                    closingQuoteIndex = text.length();
                }
                value = text.substring(equalsIndex, closingQuoteIndex);
                i = closingQuoteIndex + 1;
            } else {
                int commaIndex = StringUtils.indexOf(text, ',', valueStart, 4);
                if (commaIndex < 0) {
                    commaIndex = text.length();
                }
                value = kotlin.text.StringsKt.trim((CharSequence) text.substring(valueStart, commaIndex)).toString();
                i = commaIndex;
            }
            if (key.length() > 0) {
                map.put(key, value);
            }
            // Moves past the separating comma; after a quoted value, any text between the closing
            // quote and the next comma is dropped.
            i = StringUtils.indexOf(text, ',', i, 4);
            if (i < 0) {
                i = text.length();
            } else {
                i++;
            }
        }
        return map;
    }

    /**
     * Returns true as soon as any line begins with the marker prefix, and false once all lines are
     * read without a match.
     */
    public static boolean hasMarkerLine(String content) {
        Iterator it = new LineIterator(content);
        while (it.hasNext()) {
            if (kotlin.text.StringsKt.startsWith((String) it.next(), "", false)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a MasterPlaylist. A tag line of the first kind stores its attributes as pending, and
     * the next line not starting with '#' becomes that variant's URI; URI lines with nothing
     * pending are ignored. Rendition lines add an AudioRendition only when TYPE is AUDIO. The
     * prefix checks run in order, so the first branch that matches wins.
     */
    public static MasterPlaylist parseMasterPlaylist(String content, String baseUrl) {
        ArrayList variants = new ArrayList();
        ArrayList audioRenditions = new ArrayList();
        Iterator it = new LineIterator(content);
        // attributes of the last tag line, consumed by the next URI line
        Map pendingAttributes = null;
        while (it.hasNext()) {
            // Lines are trimmed first, so indented tags and URIs still match, and blank lines are
            // skipped.
            String line = StringUtils.trim((String) it.next()).toString();
            if (line.length() != 0) {
                if (kotlin.text.StringsKt.startsWith(line, "", false)) {
                    // Attributes are taken from the text after the first colon; a second tag line
                    // before any URI replaces the pending attributes.
                    pendingAttributes = parseAttributes(StringUtils.substringAfter(':', line, line));
                } else if (kotlin.text.StringsKt.startsWith(line, "", false)) {
                    HashMap renditionAttributes = parseAttributes(StringUtils.substringAfter(':', line, line));
                    if (Objects2.areEqual(renditionAttributes.get("TYPE"), "AUDIO")) {
                        String groupId = (String) renditionAttributes.get("GROUP-ID");
                        if (groupId == null) {
                            groupId = "";
                        }
                        String uri = (String) renditionAttributes.get("URI");
                        if (uri != null) {
                            uri = resolveUrl(baseUrl, uri);
                        }
                        boolean isDefault = Objects2.areEqual(renditionAttributes.get("DEFAULT"), "YES");
                        audioRenditions.add(new AudioRendition(groupId, uri, (String) renditionAttributes.get("LANGUAGE"), isDefault));
                    }
                } else if (!kotlin.text.StringsKt.startsWith(line, "#", false) && pendingAttributes != null) {
                    int height = 0;
                    String resolution = (String) pendingAttributes.get("RESOLUTION");
                    if (resolution != null) {
                        // Height is the number after 'x' in RESOLUTION, so 1280x720 gives 720; a
                        // missing or unparsable value leaves 0.
                        String heightText = StringUtils.substringAfter('x', resolution, "");
                        if (heightText != null) {
                            Integer parsedHeight = NumberParser.parseInteger(10, heightText);
                            if (parsedHeight != null) {
                                height = parsedHeight.intValue();
                            }
                        }
                    }
                    String bandwidthText = (String) pendingAttributes.get("BANDWIDTH");
                    Long bandwidth = bandwidthText != null ? NumberParser.parseLong(bandwidthText) : null;
                    // BANDWIDTH is preferred, AVERAGE-BANDWIDTH is used only when BANDWIDTH is
                    // absent or not a number, and the value is 0 when both fail.
                    if (bandwidth == null) {
                        String averageBandwidthText = (String) pendingAttributes.get("AVERAGE-BANDWIDTH");
                        bandwidth = averageBandwidthText != null ? NumberParser.parseLong(averageBandwidthText) : null;
                    }
                    variants.add(new Variant(bandwidth != null ? bandwidth.longValue() : 0L, height, resolveUrl(baseUrl, line), (String) pendingAttributes.get("AUDIO")));
                    // Clearing the pending attributes makes each tag line yield at most one
                    // variant.
                    pendingAttributes = null;
                }
            }
        }
        return new MasterPlaylist(variants, audioRenditions);
    }

    public static String resolveUrl(String baseUrl, String url) {
        try {
            if (kotlin.text.StringsKt.startsWith(url, "http://", false) || kotlin.text.StringsKt.startsWith(url, "https://", false)) {
                return url;
            }
            return new URI(baseUrl).resolve(kotlin.text.StringsKt.replace(url, " ", "%20", false)).toString();
        } catch (Exception unused) {
            return kotlin.text.StringsKt.substringBeforeLast(baseUrl, '/', baseUrl) + "/" + url;
        }
    }

    /**
     * Builds a MediaPlaylist in one pass over the lines, carrying state to the next URI line: the
     * last duration, a discontinuity flag that applies once, and the current key and auxiliary
     * URL, which persist until another tag replaces them. Each line not starting with '#' becomes
     * a Segment, numbered from the media-sequence value upward by one per segment.
     */
    public static MediaPlaylist parseMediaPlaylist(String content, String baseUrl) {
        ArrayList segments = new ArrayList();
        EncryptionKey encryptionKey = null;
        String auxiliaryUrl = null;
        boolean discontinuity = false;
        double targetDuration = 0.0d;
        // -1 means no duration tag has been seen since the last segment.
        double segmentDuration = -1.0d;
        // Stays -1 until the first segment fixes the starting number, so a media-sequence tag
        // after that point no longer changes numbering.
        long sequence = -1;
        long mediaSequence = 0;
        boolean endList = false;
        String playlistType = null;
        Iterator it = new LineIterator(content);
        while (it.hasNext()) {
            String line = StringUtils.trim((String) it.next()).toString();
            if (line.length() != 0) {
                if (kotlin.text.StringsKt.startsWith(line, "#EXT-X-TARGETDURATION:", false)) {
                    Double parsedTarget = NumberParser.parseDouble(StringUtils.trim(StringUtils.substringAfter(':', line, line)).toString());
                    // An unparsable value leaves 0, which triggers the fallback after the loop.
                    targetDuration = parsedTarget != null ? parsedTarget.doubleValue() : 0.0d;
                } else {
                    if (kotlin.text.StringsKt.startsWith(line, "#EXT-X-MEDIA-SEQUENCE:", false)) {
                        Long parsedSequence = NumberParser.parseLong(StringUtils.trim(StringUtils.substringAfter(':', line, line)).toString());
                        mediaSequence = parsedSequence != null ? parsedSequence.longValue() : 0L;
                    } else if (kotlin.text.StringsKt.startsWith(line, "#EXT-X-ENDLIST", false)) {
                        endList = true;
                    } else if (kotlin.text.StringsKt.startsWith(line, "#EXT-X-PLAYLIST-TYPE:", false)) {
                        playlistType = StringUtils.trim(StringUtils.substringAfter(':', line, line)).toString();
                    } else if (kotlin.text.StringsKt.startsWith(line, "#EXT-X-DISCONTINUITY", false) && !kotlin.text.StringsKt.startsWith(line, "#EXT-X-DISCONTINUITY-SEQUENCE", false)) {
                        discontinuity = true;
                    } else if (kotlin.text.StringsKt.startsWith(line, "#EXTINF:", false)) {
                        String info = StringUtils.substringAfter(':', line, line);
                        // Duration is the part before the first comma, so a title after it is
                        // ignored; 5.005,Intro gives 5.005.
                        Double parsedDuration = NumberParser.parseDouble(StringUtils.trim(StringUtils.substringBefore(',', info, info)).toString());
                        segmentDuration = parsedDuration != null ? parsedDuration.doubleValue() : 0.0d;
                    } else {
                        // A METHOD of NONE, or no METHOD at all, clears the key so later segments
                        // carry none; any other method replaces the current key.
                        if (kotlin.text.StringsKt.startsWith(line, "", false)) {
                            HashMap keyAttributes = parseAttributes(StringUtils.substringAfter(':', line, line));
                            String method = (String) keyAttributes.get("METHOD");
                            if (method == null) {
                                method = "NONE";
                            }
                            if (method.equals("NONE")) {
                                encryptionKey = null;
                            } else {
                                String keyUri = (String) keyAttributes.get("URI");
                                if (keyUri != null) {
                                    keyUri = resolveUrl(baseUrl, keyUri);
                                }
                                String hexText = (String) keyAttributes.get("");
                                byte[] blockBytes = null;
                                // The hex digits must number 1 to 32. They are left-padded with
                                // zeros to 32 and read as 16 bytes, so 1A gives fifteen zero bytes
                                // followed by 26. Longer text leaves blockBytes null, and a
                                // non-hex digit makes Integer.parseInt throw NumberFormatException
                                // out of this method.
                                if (hexText != null) {
                                    String digits = StringUtils.removePrefix(StringUtils.removePrefix(hexText, ""), "");
                                    if (digits.length() != 0 && digits.length() <= 32) {
                                        String padded = kotlin.text.StringsKt.padStart(digits, 32, '0');
                                        byte[] parsed = new byte[16];
                                        for (int i = 0; i < 16; i++) {
                                            int offset = i * 2;
                                            String pair = padded.substring(offset, offset + 2);
                                            kotlin.text.CharsKt.checkRadix(16);
                                            parsed[i] = (byte) Integer.parseInt(pair, 16);
                                        }
                                        blockBytes = parsed;
                                    }
                                }
                                encryptionKey = new EncryptionKey(method, keyUri, blockBytes);
                            }
                        } else if (kotlin.text.StringsKt.startsWith(line, "", false)) {
                            String uri = (String) parseAttributes(StringUtils.substringAfter(':', line, line)).get("URI");
                            if (uri != null) {
                                uri = resolveUrl(baseUrl, uri);
                            }
                            auxiliaryUrl = uri;
                        } else if (!kotlin.text.StringsKt.startsWith(line, "#", false)) {
                            // The first segment takes its number from the media-sequence value
                            // read so far.
                            if (sequence < 0) {
                                sequence = mediaSequence;
                            }
                            // A segment with no duration tag before it gets 0.
                            segments.add(new Segment(resolveUrl(baseUrl, line), sequence, segmentDuration < 0.0d ? 0.0d : segmentDuration, encryptionKey, auxiliaryUrl, discontinuity));
                            sequence++;
                            // Resetting duration and discontinuity makes both apply only to the
                            // segment they precede.
                            segmentDuration = -1.0d;
                            discontinuity = false;
                        }
                    }
                }
            }
        }
        // A missing or non-positive target duration falls back to the longest segment duration, so
        // segments of 4.0 and 5.5 give 5.5, or to 6.0 when there are no segments.
        if (targetDuration <= 0.0d) {
            Iterator segmentIterator = segments.iterator();
            Double longestDuration = !segmentIterator.hasNext() ? null : Double.valueOf(((Segment) segmentIterator.next()).duration);
            while (segmentIterator.hasNext()) {
                longestDuration = Double.valueOf(Math.max(longestDuration.doubleValue(), ((Segment) segmentIterator.next()).duration));
            }
            targetDuration = longestDuration != null ? longestDuration.doubleValue() : 6.0d;
        }
        return new MediaPlaylist(targetDuration, segments, endList, playlistType);
    }
}
