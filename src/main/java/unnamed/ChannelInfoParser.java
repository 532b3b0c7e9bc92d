/*
 * Maps one field of a JSON channel object onto the channel's M3U attributes on each invoke call.
 * The field name first passes through LocalizedParser.resolveLocalized and is then matched against
 * a fixed set of names. The value is read from the shared reader and stored in the attributes map
 * under an M3uEntry.Attr key, except url, which goes into the target holder. Unknown names have
 * their value skipped so the reader stays aligned on the next name. Every path returns
 * UnitObject.INSTANCE, so results reach the caller only through attributes and target.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ChannelInfoParser implements UnaryFunction {
    /**
     * Supplies the localeSet that every string and joined-string read receives; nothing else of it
     * is used here.
     */
    public final LocalizedParser owner;
    /**
     * Shared with the caller and positioned at this field's value. Each call must consume exactly
     * that one value, or the next field name the caller reads is misaligned.
     */
    public final JsonReader reader;
    /**
     * Receives the trimmed url; each url field replaces what it held rather than adding to it.
     */
    public final Holder target;
    /**
     * Raw map from M3uEntry.Attr to String. A key written twice keeps the last value, which
     * matters because several JSON spellings share one key.
     */
    public final java.util.HashMap attributes;

    public ChannelInfoParser(LocalizedParser owner, JsonReader reader, java.util.HashMap attributes, Holder target) {
        this.owner = owner;
        this.reader = reader;
        this.attributes = attributes;
        this.target = target;
    }

    @Override
    public final Object invoke(Object name) {
        try {
            // A null name from resolveLocalized ends the call without reading anything from the
            // reader here.
            String s = LocalizedParser.resolveLocalized((String) name, reader);
            if (s == null) {
                return UnitObject.INSTANCE;
            }
            // Dispatch goes by hash first and equals second. A name whose hash matches a case but
            // whose text differs breaks out to the skip at the end.
            switch (s.hashCode()) {
                case -1684475468:
                    if (s.equals("archive_days")) {
                        // Read with nextInt and stored as decimal text, so 7 becomes "7". A value
                        // nextInt can't turn into an int throws, and the exception is rethrown
                        // unchanged.
                        attributes.put(M3uEntry.Attr.ARCHIVE_DAYS, String.valueOf(reader.nextInt()));
                        return UnitObject.INSTANCE;
                    }
                    break;
                case -1555909143:
                    // Hyphenated and underscored spellings both land on SOURCE_FORMAT; if a
                    // channel carries both, the one later in the object wins.
                    if (s.equals("source-format")) {
                        attributes.put(M3uEntry.Attr.SOURCE_FORMAT, JsonUtils.readStringValue(reader, s, owner.localeSet));
                        return UnitObject.INSTANCE;
                    }
                    break;
                case -1309235404:
                    if (s.equals("expires")) {
                        attributes.put(M3uEntry.Attr.EXPIRES, JsonUtils.readStringValue(reader, s, owner.localeSet));
                        return UnitObject.INSTANCE;
                    }
                    break;
                case -1296825570:
                    if (s.equals("epg_id")) {
                        // The epg_ fields map onto the TVG_ attributes: epg_id to TVG_ID here,
                        // epg_name to TVG_NAME and epg_shift to TVG_SHIFT below.
                        attributes.put(M3uEntry.Attr.TVG_ID, JsonUtils.readStringValue(reader, s, owner.localeSet));
                        return UnitObject.INSTANCE;
                    }
                    break;
                case -1181867352:
                    if (s.equals("runtime_attr_url")) {
                        // runtime_attr_url is kept only as text under LAZY_ATTRS_URL; nothing here
                        // fetches it.
                        attributes.put(M3uEntry.Attr.LAZY_ATTRS_URL, JsonUtils.readStringValue(reader, s, owner.localeSet));
                        return UnitObject.INSTANCE;
                    }
                    break;
                case -1034364087:
                    if (s.equals("number")) {
                        // The channel number is read as an int and stored as its decimal text, the
                        // same way as archive_days and epg_shift.
                        attributes.put(M3uEntry.Attr.CH_NUMBER, String.valueOf(reader.nextInt()));
                        return UnitObject.INSTANCE;
                    }
                    break;
                case -722568161:
                    if (s.equals("referrer")) {
                        // The JSON name referrer is stored under the REFERER key.
                        attributes.put(M3uEntry.Attr.REFERER, JsonUtils.readStringValue(reader, s, owner.localeSet));
                        return UnitObject.INSTANCE;
                    }
                    break;
                case -708707378:
                    if (s.equals("epg_name")) {
                        attributes.put(M3uEntry.Attr.TVG_NAME, JsonUtils.readStringValue(reader, s, owner.localeSet));
                        return UnitObject.INSTANCE;
                    }
                    break;
                case -645601132:
                    if (s.equals("audio-track")) {
                        // Shares AUDIO_TRACK with audio_track further down; video-track and
                        // video_track pair the same way on VIDEO_TRACK.
                        attributes.put(M3uEntry.Attr.AUDIO_TRACK, JsonUtils.readStringValue(reader, s, owner.localeSet));
                        return UnitObject.INSTANCE;
                    }
                    break;
                case -505033142:
                    if (s.equals("drm_data")) {
                        attributes.put(M3uEntry.Attr.DRM_DATA, JsonUtils.readStringValue(reader, s, owner.localeSet));
                        return UnitObject.INSTANCE;
                    }
                    break;
                case -504533542:
                    if (s.equals("drm_type")) {
                        attributes.put(M3uEntry.Attr.DRM_TYPE, JsonUtils.readStringValue(reader, s, owner.localeSet));
                        return UnitObject.INSTANCE;
                    }
                    break;
                case -490269793:
                    if (s.equals("epg_shift")) {
                        attributes.put(M3uEntry.Attr.TVG_SHIFT, String.valueOf(reader.nextInt()));
                        return UnitObject.INSTANCE;
                    }
                    break;
                case -130398053:
                    if (s.equals("source_format")) {
                        attributes.put(M3uEntry.Attr.SOURCE_FORMAT, JsonUtils.readStringValue(reader, s, owner.localeSet));
                        return UnitObject.INSTANCE;
                    }
                    break;
                case -44985991:
                    if (s.equals("video-track")) {
                        attributes.put(M3uEntry.Attr.VIDEO_TRACK, JsonUtils.readStringValue(reader, s, owner.localeSet));
                        return UnitObject.INSTANCE;
                    }
                    break;
                case 116079:
                    if (s.equals("url")) {
                        // The url goes to target rather than into attributes. trimToNull may yield
                        // null, and that null still overwrites an earlier url.
                        String trimmed = AppUtils.trimToNull(JsonUtils.readStringValue(reader, s, owner.localeSet));
                        target.value = trimmed;
                        return UnitObject.INSTANCE;
                    }
                    break;
                case 3226745:
                    if (s.equals("icon")) {
                        attributes.put(M3uEntry.Attr.TVG_LOGO, JsonUtils.readStringValue(reader, s, owner.localeSet));
                        return UnitObject.INSTANCE;
                    }
                    break;
                case 3373707:
                    if (s.equals("name")) {
                        attributes.put(M3uEntry.Attr.NAME, JsonUtils.readStringValue(reader, s, owner.localeSet));
                        return UnitObject.INSTANCE;
                    }
                    break;
                case 3575610:
                    if (s.equals("type")) {
                        attributes.put(M3uEntry.Attr.TYPE, JsonUtils.readStringValue(reader, s, owner.localeSet));
                        return UnitObject.INSTANCE;
                    }
                    break;
                case 31739318:
                    if (s.equals("event_end")) {
                        attributes.put(M3uEntry.Attr.EVENT_END, JsonUtils.readStringValue(reader, s, owner.localeSet));
                        return UnitObject.INSTANCE;
                    }
                    break;
                case 50511102:
                    if (s.equals("category")) {
                        // category supplies the GROUP_TITLE attribute.
                        attributes.put(M3uEntry.Attr.GROUP_TITLE, JsonUtils.readStringValue(reader, s, owner.localeSet));
                        return UnitObject.INSTANCE;
                    }
                    break;
                case 94834710:
                    if (s.equals("codec")) {
                        // codec, like the bl_ track lists, goes through readJoinedString with a
                        // comma separator instead of readStringValue.
                        attributes.put(M3uEntry.Attr.CODEC, JsonUtils.readJoinedString(reader, ",", s, owner.localeSet));
                        return UnitObject.INSTANCE;
                    }
                    break;
                case 104096001:
                    if (s.equals("seek_preview")) {
                        attributes.put(M3uEntry.Attr.SEEK_PREVIEW, JsonUtils.readStringValue(reader, s, owner.localeSet));
                        return UnitObject.INSTANCE;
                    }
                    break;
                case 449822333:
                    if (s.equals("event_start")) {
                        attributes.put(M3uEntry.Attr.EVENT_START, JsonUtils.readStringValue(reader, s, owner.localeSet));
                        return UnitObject.INSTANCE;
                    }
                    break;
                case 535921453:
                    if (s.equals("bl_audio_track")) {
                        // bl_audio_track and bl-audio-track both feed BL_AUDIO_TRACK; the bl_ and
                        // bl- video pair does the same for BL_VIDEO_TRACK.
                        attributes.put(M3uEntry.Attr.BL_AUDIO_TRACK, JsonUtils.readJoinedString(reader, ",", s, owner.localeSet));
                        return UnitObject.INSTANCE;
                    }
                    break;
                case 785856418:
                    if (s.equals("audio_track")) {
                        attributes.put(M3uEntry.Attr.AUDIO_TRACK, JsonUtils.readStringValue(reader, s, owner.localeSet));
                        return UnitObject.INSTANCE;
                    }
                    break;
                case 795307910:
                    if (s.equals("headers")) {
                        JsonReader reader2 = reader;
                        // Headers may come as a JSON object or as a single value; peek chooses the
                        // branch without consuming anything.
                        JsonToken token = reader2.peek();
                        if (token == JsonToken.BEGIN_OBJECT) {
                            HashMap map = new HashMap();
                            // JsonFieldReader puts one entry per header field into map as
                            // forEachField walks the object.
                            JsonFieldReader headerReader = new JsonFieldReader(map, reader2, s, owner);
                            JsonUtils.forEachField(reader2, headerReader);
                            M3uEntry.Attr headersKey = M3uEntry.Attr.EXT_HTTP;
                            ArrayList entries = new ArrayList(map.size());
                            // Each pair is rewritten as "name":"value". HashMap iteration decides
                            // the order of the pairs, not their order in the source object.
                            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                                entries.add("\"" + (String) entry.getKey() + "\":\"" + (String) entry.getValue() + "\"");
                            }
                            // The pairs are comma-joined by CollectionUtils.join and wrapped in
                            // braces before being stored under EXT_HTTP.
                            String joined = "{" + CollectionUtils.join(entries, ",", null, null, null, 62) + "}";
                            attributes.put(headersKey, joined);
                        } else {
                            // The non-object form is trimmed and stored under HTTP_HEADERS, a
                            // different key from the object form. It is stored only when something
                            // remains after trimming.
                            String headersString = AppUtils.trimToNull(JsonUtils.readStringValue(reader2, s, owner.localeSet));
                            if (headersString != null) {
                                attributes.put(M3uEntry.Attr.HTTP_HEADERS, headersString);
                            }
                        }
                        return UnitObject.INSTANCE;
                    }
                    break;
                case 863995448:
                    if (s.equals("archive_source")) {
                        // archive_source supplies CATCHUP_SOURCE.
                        attributes.put(M3uEntry.Attr.CATCHUP_SOURCE, JsonUtils.readStringValue(reader, s, owner.localeSet));
                        return UnitObject.INSTANCE;
                    }
                    break;
                case 1136536594:
                    if (s.equals("bl_video_track")) {
                        attributes.put(M3uEntry.Attr.BL_VIDEO_TRACK, JsonUtils.readJoinedString(reader, ",", s, owner.localeSet));
                        return UnitObject.INSTANCE;
                    }
                    break;
                case 1240262545:
                    if (s.equals("bl-audio-track")) {
                        attributes.put(M3uEntry.Attr.BL_AUDIO_TRACK, JsonUtils.readJoinedString(reader, ",", s, owner.localeSet));
                        return UnitObject.INSTANCE;
                    }
                    break;
                case 1386471559:
                    if (s.equals("video_track")) {
                        attributes.put(M3uEntry.Attr.VIDEO_TRACK, JsonUtils.readStringValue(reader, s, owner.localeSet));
                        return UnitObject.INSTANCE;
                    }
                    break;
                case 1840877686:
                    if (s.equals("bl-video-track")) {
                        attributes.put(M3uEntry.Attr.BL_VIDEO_TRACK, JsonUtils.readJoinedString(reader, ",", s, owner.localeSet));
                        return UnitObject.INSTANCE;
                    }
                    break;
                case 1917799825:
                    if (s.equals("user_agent")) {
                        attributes.put(M3uEntry.Attr.USER_AGENT, JsonUtils.readStringValue(reader, s, owner.localeSet));
                        return UnitObject.INSTANCE;
                    }
                    break;
                case 1923378111:
                    if (s.equals("drm_key")) {
                        attributes.put(M3uEntry.Attr.DRM_KEY, JsonUtils.readStringValue(reader, s, owner.localeSet));
                        return UnitObject.INSTANCE;
                    }
                    break;
                case 1923388111:
                    if (s.equals("drm_url")) {
                        // drm_url is stored under EXTRA_VALUE, not under one of the DRM_ keys.
                        attributes.put(M3uEntry.Attr.EXTRA_VALUE, JsonUtils.readStringValue(reader, s, owner.localeSet));
                        return UnitObject.INSTANCE;
                    }
                    break;
                default:
                    break;
            }
            // Unrecognised field: skip its value.
            reader.skipValue();
            return UnitObject.INSTANCE;
        } catch (Throwable e) {
            // sneakyThrow never returns; this throw only lets the expression end the method. The
            // original exception, checked or not, reaches the caller unwrapped.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions from JsonReader without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable passes through as itself.
        throw (T) thrown;
    }
}
