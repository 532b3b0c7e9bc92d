/*
 * Applies a sync payload read from a MessagePack stream in a fixed order: a preferences map, a map
 * of settings to apply, a providers JSON string, a favorites JSON string and a categories JSON
 * string. Each section is read before its ConfigFlags switch is checked, so the stream stays
 * aligned even when a section is skipped. Later sections run only if earlier ones didn't throw,
 * and any error leaves invoke unwrapped through sneakyThrow. The result is the unit object when
 * the categories section was applied and null otherwise.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import studio.daldefen.ottnavigator.BaseApplication;

public final class SyncResponseHandler implements Function1 {
   public final ConfigFlags settings;
   public final ArrayList callbacks;
   /**
    * Passed only to the SyncEntryHandler that the category restorers use.
    */
   public final int sourceId;
   public final ProfileSync resultSink;

   public SyncResponseHandler(ConfigFlags settings, ArrayList callbacks, int sourceId, ProfileSync resultSink) {
      this.settings = settings;
      this.callbacks = callbacks;
      this.sourceId = sourceId;
      this.resultSink = resultSink;
   }

   @Override
   public final Object invoke(Object input) {
      try {
         ConfigFlags settings = this.settings;
         ArrayList callbacks = this.callbacks;
         int sourceId = this.sourceId;
         ProfileSync resultSink = this.resultSink;
         MessageUnpacker unpacker = (MessageUnpacker)input;
         CacheUnpacker source = unpacker.unpacker;
         Map prefsMap;
         // A NIL value is skipped, so the next read starts at the following section. In a present
         // map, each null key or value is replaced by an empty string.
         if (source.peekFormat() == org.msgpack.core.MessageFormat.NIL) {
            source.skipValue();
            prefsMap = null;
         } else {
            int size = source.readMapSize();
            prefsMap = new LinkedHashMap<>(size);
            for (int i = 0; i < size; i++) {
               String key = unpacker.readString();
               if (key == null) {
                  key = "";
               }
               String value = unpacker.readString();
               if (value == null) {
                  value = "";
               }
               prefsMap.put(key, value);
            }
         }

         if (prefsMap != null) {
            if (!settings.flagTwo) {
               prefsMap = null;
            }
            if (prefsMap != null) {
               TaskSupplier editorSupplier = new TaskSupplier(0);
               // The editor is created on the first getValue and then reused by every put and by
               // the commit.
               SynchronizedLazyImpl editor = new SynchronizedLazyImpl<>(editorSupplier);
               Prefs[] allKeys = Prefs.ALL_KEYS.getValue();
               ArrayList changed = new ArrayList<>();
               // Only prefs that are enabled, present in the map and different from their default
               // are written. For example, a map value equal to the default leaves the stored pref
               // untouched, even if the pref currently holds something else.
               for (Prefs pref : allKeys) {
                  if (pref.enabled && prefsMap.containsKey(pref.key) && !Intrinsics.areEqual(prefsMap.get(pref.key), pref.getDefaultValue())) {
                     changed.add(pref);
                  }
               }

               int count = changed.size();
               int i = 0;
               while (i < count) {
                  Prefs pref = (Prefs)changed.get(i);
                  i++;
                  try {
                     String value = (String)prefsMap.get(pref.key);
                     if (value != null) {
                        // Boolean prefs go through Boolean.parseBoolean, so only "true", in any
                        // case, gives true, and every other string gives false.
                        if (pref.isBoolean) {
                           ((SharedPreferences.Editor)editor.getValue()).putBoolean(pref.key, Boolean.parseBoolean(value));
                        } else {
                           ((SharedPreferences.Editor)editor.getValue()).putString(pref.key, value);
                        }

                        // A non-empty language value is also applied to the locale through
                        // LocaleUtil right away.
                        if (pref == Prefs.LANGUAGE && !StringUtils.isEmpty(value)) {
                           LocaleUtil localeUtil = LocaleUtil.instance;
                           BaseApplication app = BaseApplication.instance;
                           if (app == null) {
                              app = null;
                           }

                           LocaleUtil.setLocale(localeUtil, app, value, false, 8);
                        }
                     }
                  } catch (Exception e) {
                     // A failure on one pref is logged and the loop moves on, so the remaining
                     // prefs are still written and committed.
                     TaskUtils.logError(e, null);
                  }
               }

               ((SharedPreferences.Editor)editor.getValue()).commit();
               // Runs only after the commit, so anything reacting to the change reads committed
               // values.
               Prefs.store.notifyChanged();
            }
         }

         source = unpacker.unpacker;
         Map appliedMap;
         if (source.peekFormat() == org.msgpack.core.MessageFormat.NIL) {
            source.skipValue();
            appliedMap = null;
         } else {
            int size = source.readMapSize();
            appliedMap = new LinkedHashMap<>(size);
            for (int i = 0; i < size; i++) {
               String key = unpacker.readString();
               if (key == null) {
                  key = "";
               }
               String value = unpacker.readString();
               if (value == null) {
                  value = "";
               }
               appliedMap.put(key, value);
            }
         }

         if (appliedMap != null) {
            if (!settings.flagTwo) {
               appliedMap = null;
            }
            if (appliedMap != null) {
               for (Map.Entry entry : (Set<Map.Entry>)appliedMap.entrySet()) {
                  String key = (String)entry.getKey();
                  String value = (String)entry.getValue();
                  // Every entry of this second map is passed on as it is, with no enabled check
                  // and no default check.
                  SettingsApplier.putPreference(key, value);
               }
            }
         }

         String providersJson = unpacker.readString();
         if (providersJson != null) {
            // An empty or disabled providers string is ignored entirely.
            if (!settings.flagOne || StringUtils.isEmpty(providersJson)) {
               providersJson = null;
            }
            if (providersJson != null) {
               // With flagFour the imported providers are merged. Otherwise the string replaces
               // the stored providers, and the registry reloads from the preferences.
               if (settings.flagFour) {
                  ArrayList imported = ProviderRegistry.parseJson(providersJson);
                  if (!imported.isEmpty()) {
                     Iterable<ProviderRegistry.ProviderEntry> existing = (Iterable)ProviderRegistry.allProviders;
                     // Existing providers are keyed by type, separator and url, and an imported
                     // entry is added only when its key is not among them. For example, an import
                     // with the same type and url as a stored provider is dropped.
                     ArrayList existingKeys = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(existing, 10));
                     for (ProviderRegistry.ProviderEntry entry : existing) {
                        existingKeys.add(StringBuilders.of(entry.type).append(Separators.getSeparator(2)).append(entry.url).toString());
                     }

                     Set existingSet = kotlin.collections.CollectionsKt.toSet(existingKeys);
                     int count = imported.size();
                     int i = 0;
                     while (i < count) {
                        ProviderRegistry.ProviderEntry entry = (ProviderRegistry.ProviderEntry)imported.get(i);
                        i++;
                        if (!existingSet.contains(StringBuilders.of(entry.type).append(Separators.getSeparator(2)).append(entry.url).toString())) {
                           ProviderRegistry registry = ProviderRegistry.instance;
                           ProviderRegistry.attachProvider(entry);
                           registry.update(entry, Prefs.TrackingState.getPreferences());
                        }
                     }
                  }
               } else {
                  ProviderRegistry registry = ProviderRegistry.instance;
                  SharedPreferences preferences = Prefs.store.getPreferences();
                  ProviderRegistry.encryptAndSave(preferences, providersJson);
                  registry.load(preferences);
               }
            }
         }

         String favoritesJson = unpacker.readString();
         if (favoritesJson != null) {
            if (!settings.flagThree) {
               favoritesJson = null;
            }
            if (favoritesJson != null) {
               ActivityNavigator navigator = Analytics.activityNavigator;
               // An empty favorites string changes nothing. Otherwise the hidden ids are replaced
               // by the "hidden" array, or just cleared when that array is absent.
               if (favoritesJson.length() != 0) {
                  navigator.hiddenIds.clear();
                  JSONObject object = new JSONObject(favoritesJson);
                  JSONArray array = object.optJSONArray("hidden");
                  if (array != null) {
                     int length = array.length();
                     for (int i = 0; i < length; i++) {
                        navigator.hiddenIds.add(array.getString(i));
                     }
                  }

                  Set favorites = ActivityNavigator.readStringSet("", object);
                  DataStore.Data snapshot;
                  // If a favorites set is present, it is stored with the titles set, or with an
                  // empty set when fav_titles is missing. Otherwise a pending set gets an expiry
                  // time, and with neither set the stored favorites stay as they were.
                  if (favorites != null) {
                     Set titles = ActivityNavigator.readStringSet("fav_titles", object);
                     Set titleSet = titles == null ? EmptySetHolder.INSTANCE : titles;
                     snapshot = new DataStore.Data(favorites, titleSet, null, 0L, 12);
                  } else {
                     Set pending = ActivityNavigator.readStringSet("", object);
                     if (pending != null) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // For example, a current time of 1,000,000 ms and a retryDelay of 60,000
                        // give an expiry of 1,060,000.
                        long expiresAt = TaskUtils.retryDelay + currentTimeMillis;
                        snapshot = new DataStore.Data(null, null, pending, expiresAt, 3);
                     } else {
                        snapshot = null;
                     }
                  }

                  // The navigator field, the saved copy and the change notice are updated
                  // together, in that order.
                  if (snapshot != null) {
                     navigator.favoriteData = snapshot;
                     DataStore.save(snapshot);
                     navigator.notifyFavoritesChanged();
                  }
               }
            }
         }

         String categoriesJson = unpacker.readString();
         if (categoriesJson != null) {
            if (!settings.flagThree) {
               categoriesJson = null;
            }
            if (categoriesJson != null) {
               SyncEntryHandler handler = new SyncEntryHandler(sourceId, resultSink);
               // A malformed categories string throws JSONException here, after the earlier
               // sections have already been applied.
               JSONObject object = new JSONObject(categoriesJson);
               List<LogHub> entries = LogHub.ENTRIES;
               FilteringSequence sequence = CollectionUtils.filter(new IterableSequence(entries), new FilterLambda(5));
               FilteringSequence.FilterIterator iterator = new FilteringSequence.FilterIterator(sequence);
               while (iterator.hasNext()) {
                  LogHub category = (LogHub)iterator.next();
                  CategorySettingsRestorer restorer = new CategorySettingsRestorer(object, category, handler, 0);
                  restorer.invoke("<none>");
                  if (category.perProfile) {
                     int count = callbacks.size();
                     int i = 0;
                     while (i < count) {
                        Object profile = callbacks.get(i);
                        i++;
                        restorer.invoke(profile);
                     }
                  }
               }

               // Labels that pass PropertyFilter(8) are restored the same way.
               for (Labels property : Labels.Loader.getAll(new PropertyFilter(8))) {
                  JsonRestoreAction action = new JsonRestoreAction(object, 4, property);
                  action.invoke("<none>");
                  if (property.perProfile) {
                     int count = callbacks.size();
                     int i = 0;
                     while (i < count) {
                        Object profile = callbacks.get(i);
                        i++;
                        action.invoke(profile);
                     }
                  }
               }

               // Cleared only after every category and every label has been restored.
               FileKeyValueStore.memoryCache.evictAll();
               FileKeyValueStore.keyIndex.reset();
               return UnitObject.instance;
            }
         }

         // Reached when the categories string is null or flagThree is off.
         return null;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Rethrows any throwable unchanged, so checked exceptions leave invoke without being wrapped.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
