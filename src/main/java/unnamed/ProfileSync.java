/*
 * Builds and reads the text form of a profile sync. encodeRequest serializes state through
 * MultiCaseAction and ProtoWriter, compresses it, optionally encrypts it under a passphrase,
 * encodes it as URL-safe Base64 and puts flag letters and a version digit in front. runSync
 * reverses that path, passes the payload to SyncResponseHandler, then reloads profiles and
 * refreshes whatever the ConfigFlags ask for. Both methods first collect the ids of non-builtin
 * profiles and refuse to proceed when analytics is disabled or restricted. buildGroupedJson
 * separately merges entries whose normalized JSON matches.
 */
package unnamed;

import android.util.Base64;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

import studio.daldefen.ottnavigator.AppGlobals;

public final class ProfileSync {
    /**
     * Returns 0 on success, 1 for empty, malformed or refused input, 2 when an encrypted payload
     * has no password, and 3 when decryption fails.
     */
    public final int runSync(String data, ConfigFlags config, String eventToken) {
        try {
            if (data.length() == 0) return 1;
            List<Profile> visibleProfiles = new ArrayList<>();
            for (Profile p : ProfileManager.profiles) {
                if (!p.builtin) visibleProfiles.add(p);
            }
            // These ids of non-builtin profiles go to SyncResponseHandler.
            ArrayList<String> matchingPackages = new ArrayList<>(CollectionUtils.sizeOrDefault(visibleProfiles, 10));
            for (Profile p : visibleProfiles) {
                matchingPackages.add(String.valueOf(p.id));
            }
            // This gate runs after the ids are collected, so a blocked sync still walks the
            // profile list.
            if (Analytics.disabled || Analytics.restricted) return 1;

            // Header format: <flags><version digit>'>'<payload>
            String prefix = StringUtils.splitFirst('>', data, data);
            // The last character before '>' minus 48 ('0') gives the version, and the rest are
            // flag letters: a prefix of "pe1" gives version 1 and flags "pe".
            int version = StringTake.lastChar(prefix) - 48;
            String flags = StringTake.dropLast(1, prefix);
            boolean hasPassword = StringUtils.containsChar(flags, 'p');
            boolean hasTrophies = StringUtils.containsChar(flags, 'w');
            boolean hasEvent = StringUtils.containsChar(flags, 'e');

            // encodeRequest writes 'w' only when flavorFlag is set, so a payload from the other
            // flavor is rejected here with 1.
            if (hasTrophies != AppGlobals.flavorFlag) {
                SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
                return 1;
            }

            byte[] compressed;
            try {
                // Uses the same Base64 flags as encodeRequest; invalid Base64 throws
                // IllegalArgumentException and yields 1.
                compressed = Base64.decode(StringUtils.splitRest('>', data, data), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            } catch (IllegalArgumentException ex) {
                SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
                return 1;
            }

            // The 'p' flag marks an encrypted payload; its password comes from config.text.
            if (hasPassword) {
                String password = config.text;
                if (password == null) return 2;
                try {
                    // CryptoUtil.decrypt may throw GeneralSecurityException without declaring it
                    if (false) {
                        throw (GeneralSecurityException) null;
                    }
                    compressed = CryptoUtil.decrypt(password, compressed);
                } catch (GeneralSecurityException ex) {
                    SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
                    Metrics.decodeString(1);
                    return 3;
                }
            }

            if (compressed == null) return 1;

            // Decryption comes before decompression, the reverse of encodeRequest's
            // compress-then-encrypt order.
            InputStream decompressed = Compression.openDecompressed(new BufferedInputStream(new ByteArrayInputStream(compressed)));
            if (decompressed == null) return 1;
            byte[] payload = kotlin.io.ByteStreamsKt.readBytes(decompressed);

            SyncResponseHandler handler = new SyncResponseHandler(config, matchingPackages, version, this);
            CacheUnpacker reader = ByteCodec.instance.read(payload);
            // The reader is closed on both paths: closeFinally on a throw before rethrowing, close
            // after success.
            try {
                handler.invoke(new MessageUnpacker(reader));
            } catch (Throwable throwable) {
                kotlin.io.CloseableKt.closeFinally(reader, throwable);
                throw throwable;
            }
            reader.close();

            // Migration and the profile reload run after the payload is applied and before the
            // flag-driven refreshes below.
            new MigrationRunner().runUpgrade();
            ProfileManager.loadProfiles();

            if (config.flagTwo) {
                Prefs.shared.init();
                SettingsApplier.applyPreferences(true);
                UiUtils.attrCache.evictAll();
                // Clearing the cached unit labels to null makes them rebuild from the new
                // settings.
                Arrays.fill(DateFormats.unitLabels, null);
            }

            if (config.flagThree) {
                Analytics.reporter.refresh();
            }

            if (config.flagOne) {
                // Set bit 0x20 and notify listeners only when it changes
                int mask = Flags.state | 0x20;
                // With state 0x05 the mask is 0x25, which differs, so it is stored and an event is
                // sent; with state 0x25 nothing is sent.
                if (mask != Flags.state) {
                    Flags.state = mask;
                    LifecycleDispatcher.notifyEvent(new SettingsItemFactory(0));
                }
                SettingsApplier.putPreference(StringTable21.decodeString(4), null);
                SettingsApplier.putPreference(PrefKeyStrings.decodeString(0), null);
            }

            // Reselects the active profile so the reloaded data takes effect.
            ProfileManager.selectProfile(ProfileManager.activeProfile, new TaskSwitch(20));

            // The request goes out only when the header had 'e' and the caller passed a token,
            // which is sent as the single map entry.
            if (hasEvent && eventToken != null) {
                new ReportSender();
                ReportSender.sendRequestDefault(new HttpRequest(null, StringTable22.getString(2),
                                Collections.singletonMap(StringTable15.decode(4), eventToken), false),
                        null, 6
                );
            }
            return 0;
        } catch (Throwable undeclared) {
            // sneakyThrow rethrows the original throwable unchanged, checked or not.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns the encoded sync string, or null when there is nothing to send, analytics is
     * blocked, the content is too small, or encryption fails.
     */
    public final String encodeRequest(SyncRequest cfg) {
        try {
            if (cfg.checkFiles) {
                Iterable<ProviderRegistry.ProviderEntry> providers = ProviderRegistry.allProviders;
                // An empty collection returns at once; any other iterable is walked by the loop
                // below until an enabled provider appears, and running out returns null.
                if (providers instanceof Collection && ((Collection<?>) providers).isEmpty()) return null;
                // Continue only if at least one provider is not disabled
                Iterator<ProviderRegistry.ProviderEntry> iterator = providers.iterator();
                do {
                    if (!iterator.hasNext()) return null;
                } while (!iterator.next().enabled);
            }
            List<Profile> visibleProfiles = new ArrayList<>();
            for (Profile p : ProfileManager.profiles) {
                if (!p.builtin) visibleProfiles.add(p);
            }
            List<String> accessToken = new ArrayList<>(CollectionUtils.sizeOrDefault(visibleProfiles, 10));
            for (Profile p : visibleProfiles) {
                accessToken.add(String.valueOf(p.id));
            }
            if (Analytics.disabled || Analytics.restricted) return null;

            MultiCaseAction action = new MultiCaseAction(cfg, accessToken, this, 0);
            // Like the reader in runSync, the writer is closed on both the failing and the
            // succeeding path.
            ByteArrayPacker writer = StreamFactory.create();
            byte[] content;
            try {
                action.invoke(new ProtoWriter(writer));
                content = writer.toByteArray();
            } catch (Throwable throwable) {
                kotlin.io.CloseableKt.closeFinally(writer, throwable);
                throw throwable;
            }
            writer.close();
            // Fewer than 8 bytes is always refused; without flavorFlag the floor is 64, so 40
            // bytes pass only when flavorFlag is set.
            if (content.length < 8 || !(AppGlobals.flavorFlag || content.length >= 64)) {
                return null;
            }

            content = Compression.compress(CryptoKey.standard, content);

            String password = cfg.passphrase;
            if (password != null) {
                try {
                    ValuePair keyIv = CryptoUtil.deriveKeyIv(password);
                    byte[] key = (byte[]) keyIv.first;
                    byte[] iv = (byte[]) keyIv.second;
                    Cipher encoder = Cipher.getInstance(CryptoUtil.transformation.getValue());
                    encoder.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, StringTable4.decodeString(3)), new IvParameterSpec(iv));
                    content = encoder.doFinal(content);
                } catch (Exception ex) {
                    SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
                    TaskUtils.logError(ex, null);
                    content = null;
                }
                if (content == null) return null;
            }
            String postData = Base64.encodeToString(content, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);

            // 5 covers up to three flag letters plus "1>".
            StringBuilder builder = new StringBuilder(5 + postData.length());
            if (cfg.passphrase != null) builder.append('p');
            if (AppGlobals.flavorFlag) builder.append('w');
            if (cfg.eventFlag) builder.append('e');
            // The version digit is always 1; with a passphrase and the event flag the result reads
            // "pe1>" followed by the data.
            return StringBuilders.appendToString(builder, "1>", postData);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Each value must parse as a JSON object, or the JSONException propagates unchanged through
     * sneakyThrow.
     */
    public static String buildGroupedJson(Map<String, String> entries) {
        try {
            if (entries.isEmpty())
                return StringTable20.getString(1);

            // Keyed by normalized JSON text in insertion order, so groups keep the order in which
            // their first entry appeared.
            Map<String, List<String>> grouped = new LinkedHashMap<String, List<String>>(entries.size() / 2);
            Map<String, JSONObject> objectsCache = new LinkedHashMap<>();

            for (Map.Entry<String, String> entry : entries.entrySet()) {
                String key = entry.getKey();
                String json = entry.getValue();
                JSONObject object = new JSONObject(json);
                object.remove(StringTable10.lookup(4));
                // Buckets the numeric field: below 10 it is removed, below 100 it drops to tens,
                // below 1000 to fifties, otherwise to 250s. For example, 7 is removed, 73 becomes
                // 70, 437 becomes 400 and 1234 becomes 1000. A non-numeric value reads as 0 and is
                // removed.
                if (object.has(StringTable26.getString(3))) {
                    int time = object.optInt(StringTable26.getString(3), 0);
                    if (time < 10) {
                        object.remove(StringTable26.getString(3));
                    } else if (time < 100) {
                        object.put(StringTable26.getString(3), time / 10 * 10);
                    } else if (time < 1000) {
                        object.put(StringTable26.getString(3), time / 50 * 50);
                    } else {
                        object.put(StringTable26.getString(3), time / 250 * 250);
                    }
                }

                // Entries that differ only in the removed field, or whose times fall in the same
                // bucket, produce the same text and share a group.
                json = object.toString();

                List<String> keys = grouped.get(json);
                if (keys == null) {
                    keys = new ArrayList<String>();
                    grouped.put(json, keys);
                }
                keys.add(key);
                // Keeps the first parsed object for each text; later matches only add their keys.
                if (!objectsCache.containsKey(json))
                    objectsCache.put(json, object);
            }

            JSONArray groupedArray = new JSONArray();
            for (Map.Entry<String, List<String>> entry : grouped.entrySet()) {
                String json = entry.getKey();
                List<String> keys = entry.getValue();

                JSONArray keysArray = new JSONArray();
                for (String key : keys)
                    keysArray.put(key);
                // Each group becomes an array of its keys followed by the shared object, such as
                // ["a","b",{...}].
                keysArray.put(objectsCache.get(json));

                groupedArray.put(keysArray);
            }

            return groupedArray.toString();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The password encryption of a sync payload: encodeRequest encrypts with the cipher named by
     * transformation, keyed by deriveKeyIv(password); decrypt undoes it the same way. The cipher's
     * name is a hidden string (its text is its own name) and the tree gives no key derivation, so
     * the cipher cannot be had here and deriveKeyIv refuses.
     */
    public static final class CryptoUtil {
        public static final SynchronizedLazyImpl<String> transformation = new SynchronizedLazyImpl<>(() -> "CryptoUtil_transformation");

        private CryptoUtil() {
        }

        /** (key, iv) for the password: the derivation is not in the tree. */
        public static ValuePair<byte[], byte[]> deriveKeyIv(String password) throws GeneralSecurityException {
            throw new GeneralSecurityException("CryptoUtil.deriveKeyIv");
        }

        /** Undoes encodeRequest's encryption of data under password. */
        public static byte[] decrypt(String password, byte[] data) throws GeneralSecurityException {
            ValuePair<byte[], byte[]> keyIv = deriveKeyIv(password);
            Cipher decoder = Cipher.getInstance(transformation.getValue());
            decoder.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyIv.first, StringTable4.decodeString(3)),
                    new IvParameterSpec(keyIv.second));
            return decoder.doFinal(data);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original throwable escapes as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
