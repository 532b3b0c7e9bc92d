package unnamed;

import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;

/**
 * External subtitles of catalogue items: they are kept in the item's "subs" attribute as a JSON
 * list, and their language is read from file names like "film.en.srt".
 */
public final class SubtitleBuilder {
    /** ISO 639-2 codes (and a few common names) to the two-letter codes the players use. */
    public static final Map<String, String> languageAliases;
    /** Two-letter codes to the language's name in the device's language. */
    public static final Map<String, String> languages;

    static {
        HashMap<String, String> aliases = new HashMap<>();
        HashMap<String, String> names = new HashMap<>();
        for (String code : Locale.getISOLanguages()) {
            Locale locale = new Locale(code);
            try {
                aliases.put(locale.getISO3Language(), code);
            } catch (MissingResourceException e) {
                // No three-letter code for this language; the two-letter one still works.
            }
            names.put(code, locale.getDisplayLanguage());
        }
        // Bibliographic codes that differ from the terminology codes Java returns.
        aliases.put("ger", "de");
        aliases.put("fre", "fr");
        aliases.put("dut", "nl");
        aliases.put("chi", "zh");
        aliases.put("cze", "cs");
        aliases.put("gre", "el");
        aliases.put("per", "fa");
        aliases.put("rum", "ro");
        aliases.put("slo", "sk");
        aliases.put("arm", "hy");
        aliases.put("geo", "ka");
        aliases.put("ice", "is");
        aliases.put("mac", "mk");
        aliases.put("may", "ms");
        aliases.put("alb", "sq");
        aliases.put("wel", "cy");
        aliases.put("baq", "eu");
        aliases.put("bur", "my");
        languageAliases = Collections.unmodifiableMap(aliases);
        languages = Collections.unmodifiableMap(names);
    }

    private SubtitleBuilder() {
    }

    /** The two-letter code of {@code language}, lower case; null for none. */
    public static String normalizeLanguage(String language) {
        String code = AppUtils.trimToNull(language);
        if (code == null) {
            return null;
        }
        code = code.toLowerCase(Locale.ROOT).replace('_', '-');
        int dash = code.indexOf('-');
        if (dash > 0) {
            code = code.substring(0, dash);
        }
        String alias = languageAliases.get(code);
        return alias != null ? alias : code;
    }

    /** The language's name in the device's language, or null when unknown. */
    public static String displayName(String language) {
        String code = normalizeLanguage(language);
        if (code == null) {
            return null;
        }
        String name = AppUtils.trimToNull(Locale.forLanguageTag(code).getDisplayLanguage());
        return name == null || name.equalsIgnoreCase(code) ? null : name;
    }

    /** The file name of a subtitle's url, which tells it apart. */
    public static String idOf(String url) {
        String segment = Uri.parse(url).getLastPathSegment();
        return segment != null ? segment : url;
    }

    /** The language in a file name like "film.en.srt", or null. */
    public static String guessLanguage(String id) {
        if (id == null) {
            return null;
        }
        String[] parts = id.split("\\.");
        if (parts.length < 3) {
            return null;
        }
        String candidate = parts[parts.length - 2].toLowerCase(Locale.ROOT);
        if (candidate.length() == 2 && languages.containsKey(candidate)) {
            return candidate;
        }
        if (candidate.length() == 3 && languageAliases.containsKey(candidate)) {
            return languageAliases.get(candidate);
        }
        return null;
    }

    public static String findLanguage(String url) {
        return url != null ? guessLanguage(idOf(url)) : null;
    }

    /** The tracks as the JSON text kept in an item's "subs" attribute; null for none. */
    public static String build(List<SubtitleTrack> tracks) {
        if (tracks == null || tracks.isEmpty()) {
            return null;
        }
        JSONArray array = new JSONArray();
        try {
            for (SubtitleTrack track : tracks) {
                JSONObject o = new JSONObject();
                o.put("url", track.url);
                o.put("id", track.id);
                array.put(o);
            }
        } catch (JSONException e) {
            return null;
        }
        return array.toString();
    }

    /** The subtitle files kept with {@code item}; empty without any. */
    public static List<SubtitleTrack> findSubtitles(VodItem item) {
        String text = item != null ? item.getAttribute("subs") : null;
        List<SubtitleTrack> tracks = new ArrayList<>();
        if (text == null) {
            return tracks;
        }
        try {
            JSONArray array = new JSONArray(text);
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                tracks.add(new SubtitleTrack(o.getString("url"), o.optString("id", null), 4));
            }
        } catch (JSONException e) {
            TaskUtils.logError(e, "subs");
        }
        return tracks;
    }
}
