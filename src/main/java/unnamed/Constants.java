package unnamed;

import android.media.AudioManager;

import java.util.UUID;

import studio.daldefen.ottnavigator.BaseApplication;

/**
 * Volume keys of the live player. With software volume the level is the stored percentage "121",
 * moved in steps of 2 and handed to the engine; otherwise the music stream (3) moves without
 * system UI. Each answers false when nothing could change, so the key goes on to the system.
 */
public final class Constants {
    private Constants() {
    }

    /**
     * The build's integrity sum, whose last digit the start-up (ActionRunner4 kind 15) expects in
     * 0..9. Its algorithm is not in the tree, so like EncodingTables.checksum this is a placeholder
     * that keeps the check in force: Integer.MIN_VALUE % 10 is -8, so the check never passes.
     */
    public static int checksum() {
        return Integer.MIN_VALUE;
    }

    /**
     * A hidden value that the string obfuscator placed under this class (SettingsLabelResolver
     * kind 23 hands it to PayloadCodec.wrap): it is its own name; nothing is decoded.
     */
    public static String current() {
        return "Constants_current";
    }

    /**
     * The locale the application's resources use (its configuration's first locale, else the
     * default one), as a language tag; LambdaTask hands it to the analytics.
     */
    public static String getLocale() {
        android.content.Context context = BaseApplication.context;
        java.util.Locale locale = null;
        if (context != null) {
            android.os.LocaleList locales = context.getResources().getConfiguration().getLocales();
            locale = locales.isEmpty() ? null : locales.get(0);
        }
        return (locale != null ? locale : java.util.Locale.getDefault()).toLanguageTag();
    }

    /** One volume step up (direction 1) or down (-1). */
    public static boolean canStep(int direction, PlayerEngine player) {
        try {
            if (PrefKeys.softwareVolume.boolValue(true)) {
                int volume = SettingsApplier.getIntPreference("121", 100) + (direction > 0 ? 2 : -2);
                int clamped = Math.max(0, Math.min(100, volume));
                SettingsApplier.putPreference("121", String.valueOf(clamped));
                if (player != null) {
                    player.updateVolume();
                }
                return true;
            }
            AudioManager audio = (AudioManager) BaseApplication.context.getSystemService("audio");
            if (!audio.isVolumeFixed()) {
                audio.adjustStreamVolume(3, direction, 0);
                return true;
            }
        } catch (SecurityException ignored) {
            // the system may refuse a volume change
        }
        return false;
    }

    /** Mute or unmute: software volume switches between 0 and 100, the music stream mutes. */
    public static boolean canSeek(PlayerEngine player) {
        try {
            if (PrefKeys.softwareVolume.boolValue(true)) {
                int volume = SettingsApplier.getIntPreference("121", 100) != 0 ? 0 : 100;
                SettingsApplier.putPreference("121", String.valueOf(volume));
                if (player != null) {
                    player.updateVolume();
                }
                return true;
            }
            AudioManager audio = (AudioManager) BaseApplication.context.getSystemService("audio");
            if (audio.isVolumeFixed()) {
                return false;
            }
            // 100 and -100 are AudioManager's unmute and mute directions
            audio.adjustStreamVolume(3, audio.isStreamMute(3) ? 100 : -100, 0);
            return true;
        } catch (SecurityException ignored) {
            return false;
        }
    }

    /**
     * Text from a playlist's JSON (titles, names, descriptions) as plain text: its markup is
     * dropped and line breaks such as br become new lines, which the callers split on.
     */
    public static String normalize(String text) {
        return android.text.Html.fromHtml(text).toString();
    }

    /** As normalize: the description and title of a JSON playlist entry as plain text. */
    public static String clean(String text) {
        return normalize(text);
    }

    /**
     * This install's id, sent with each report: a random UUID made on first use and kept in the
     * settings store under "install_id".
     */
    public static synchronized String getInstallId() {
        String id = FileKeyValueStore.get("install_id");
        if (id == null || id.isEmpty()) {
            id = UUID.randomUUID().toString();
            FileKeyValueStore.put("install_id", id);
        }
        return id;
    }

    /** The system's id for this device (Settings.Secure's android_id), null where it gives none. */
    public static String rawDeviceId() {
        return android.provider.Settings.Secure.getString(BaseApplication.context.getContentResolver(), "android_id");
    }
}
