/*
 * Reads a JSON stream through a lenient reader, handing each top-level field to a
 * DispatchFunction3 bound to this parser and the reader. It also offers helpers for
 * language-tagged entries and for attribute maps that carry a name. Language matching uses the UI
 * language, which is looked up once and then cached in LocaleUtil.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.JsonReader;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import studio.daldefen.ottnavigator.AppGlobals;
import studio.daldefen.ottnavigator.BaseApplication;

public final class LocalizedParser {
    public final EpgRelationResolver owner;
    public Set<String> localeSet;

    public LocalizedParser(EpgRelationResolver callbackSet) {
        this.owner = callbackSet;
        this.localeSet = EmptySetHolder.INSTANCE;
    }

    /** Returns the value of a "value:language" entry if it matches the UI language, otherwise skips it. */
    public static String resolveLocalized(String str, JsonReader jsonReader) throws IOException {
        // Values without a colon carry no language tag and come back as they are.
        if (!StringUtils.contains(str, ':')) {
            return str;
        }
        List parts = StringUtils.split(str, new char[]{':'}, 0, 6);
        String value = (String) parts.get(0);
        String valueLanguage = (String) parts.get(1);
        // The language is resolved only on the first call: it is the uiLanguage preference, or,
        // when that is unset or blank, the "ui-lang" global, or failing that the system locale.
        String language = LocaleUtil.cachedLanguage;
        if (language == null) {
            BaseApplication baseApplication = BaseApplication.instance;
            SharedPreferences preferences = PreferencesProvider.getDefaultPreferences(baseApplication);
            String defaultLanguage = AppGlobals.stringMap.get("ui-lang");
            if (defaultLanguage == null) {
                defaultLanguage = Locale.getDefault().getLanguage();
            }
            language = AppUtils.trimToNull(preferences.getString(PrefKeys.uiLanguage.key, defaultLanguage));
            if (language == null) {
                language = defaultLanguage;
            }
            LocaleUtil.cachedLanguage = language;
        }
        if (Objects2.areEqual(valueLanguage, language)) {
            return value;
        }
        // For example, "Sport:en" with UI language "de" consumes the reader's next value and
        // returns null, while UI language "en" returns "Sport".
        jsonReader.skipValue();
        return null;
    }

    public final void parseStream(BufferedReader bufferedReader) {
        try {
            JsonReader jsonReader = JsonUtils.createLenientReader(bufferedReader);
            try {
                try {
                    JsonUtils.forEachField(jsonReader, new DispatchFunction3(this, 0, jsonReader));
                } catch (Exception exception) {
                    // Errors inside the field loop are logged with the reader's text form, and the
                    // reader is still closed below.
                    TaskUtils.logError(exception, jsonReader.toString());
                }
            } catch (Throwable throwable) {
                // closeFinally closes the reader while keeping the original throwable, which is
                // then rethrown to the outer catch.
                kotlin.io.CloseableKt.closeFinally(jsonReader, throwable);
                throw throwable;
            }
            jsonReader.close();
        } catch (Exception exception) {
            TaskUtils.logError(exception, null);
        }
    }

    public final KotlinPair<Map<M3uEntry.Attr, String>, String> readLocalizedMap(JsonReader jsonReader) {
        HashMap hashMap = new HashMap();
        Holder holder = new Holder();
        ChannelInfoParser channelInfoParser = new ChannelInfoParser(this, jsonReader, hashMap, holder);
        JsonUtils.forEachField(jsonReader, channelInfoParser);
        String name = (String) holder.value;
        // When no name was collected the whole entry is dropped as null, even if attributes were
        // read.
        if (name == null) {
            return null;
        }
        return new KotlinPair<>(hashMap, name);
    }
}
