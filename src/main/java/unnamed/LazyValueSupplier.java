/*
 * Packs many lazily computed values behind one Action: the constructor stores a kind, and each
 * invoke runs the branch for that kind. Branches either build a fresh value or perform a side
 * effect and return UnitObject.instance. They include a nested settings menu, a shared
 * preferences-file instance, delayed cast shutdown, language-code lookup maps, quality labels and
 * device-dependent screen factories. Apart from the kind, an instance holds no state, so repeated
 * invokes rebuild their value. Kind 1 differs because it reads and fills a static instance cache
 * shared across callers.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.io.File;
import java.net.CookieHandler;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.AppGlobals;
import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainController;
import studio.daldefen.ottnavigator.integration.cast.CastClient;
import studio.daldefen.ottnavigator.integration.cast.CastController;
import studio.daldefen.ottnavigator.recording.RecordingsProvider;

/**
 * Each instance is a deferred value chosen by kind, and invoke switches on it. Kinds outside 0 to
 * 28 return Placeholder(0), the same as kind 4.
 */
public final class LazyValueSupplier implements Action {
   /**
    * Chooses the branch taken by invoke; it is fixed at construction.
    */
   public final int kind;

   public LazyValueSupplier(int kind) {
      this.kind = kind;
   }

   public LazyValueSupplier(BaseApplication app) {
      // The application argument is ignored; this constructor always produces kind 10, the
      // BuildChecker branch.
      this.kind = 10;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
         case 0:
            // Settings components
            if(!AppGlobals.disabledFlag) {
               // The two child entries are wrapped by Arrays.asList into a fixed-size list, so the
               // child list cannot grow or shrink later.
               return new AppLifecycle(
                  new PlayerSettingsLabelFactory(9),
                  null,
                  new SettingsValueFunction2(6),
                  new SettingsOptionsFunction(9),
                  null,
                  null,
                  null,
                  null,
                  null,
                  new OptionsProvider(6),
                  new MenuEntryFunction(9),
                  java.util.Arrays.asList(
                     new AppLifecycle(
                        new LocalizedValueProvider(4),
                        null,
                        new PlayerMenuSupplier(9),
                        new PlayerMenuSupplier(10),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        new ChoiceProvider(9),
                        null,
                        new OptionSupplier(7),
                        null,
                        null,
                        16756709
                     ),
                     new AppLifecycle(
                        new SettingsLabelProvider(5),
                        null,
                        new MenuLabelProvider(4),
                        new SettingsValueFunction(7),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        new SettingsValueProvider(7),
                        null,
                        new ActionDispatcher3(10),
                        null,
                        null,
                        16756709
                     )
                  ),
                  null,
                  null,
                  null,
                  16238565
               );
            }
            return null;

         case 1:
            Context context = ProcessHelper.appContext;
            // The backing file is named prf2 inside the app's private files directory.
            // ProcessHelper.appContext must already be set, or getFilesDir is called on null.
            File preferencesFile = new File(context.getFilesDir(), "prf2");
            KvFileState.Builder builder = new KvFileState.Builder(preferencesFile.getAbsolutePath());
            builder.listener = new ProcessHelper.Listener();
            // The cache key is the path followed by the name, so every invoke for the same file
            // resolves to the same KvFileState.
            String key = builder.path + builder.name;
            ConcurrentHashMap instances = KvFileState.Builder.instances;
            // One instance per key, created under the class lock
            KvFileState prefs = (KvFileState) instances.get(key);
            // The unlocked get serves the common case where the instance exists. The repeated get
            // inside the lock stops two threads that both missed from each creating and storing an
            // instance.
            if(prefs == null) {
               synchronized(KvFileState.Builder.class) {
                  prefs = (KvFileState) instances.get(key);
                  if(prefs == null) {
                     prefs = new KvFileState(builder.path, builder.name, null, builder.listener, 0);
                     instances.put(key, prefs);
                  }
               }
            }
            return prefs;

         case 2:
            return ConfigKeys.optionT0.get();

         case 3:
            // While the keep-alive time has not passed or a session is still open, teardown is
            // postponed. A new kind-3 supplier is scheduled through TaskUtils.scheduleDelayed and
            // checks the same conditions again when it runs.
            if(System.currentTimeMillis() < CastController.keepAliveUntil || CastController.session != null) {
               TaskUtils.scheduleDelayed((long) ResourceUtils.multiply(30, 1000.0), new LazyValueSupplier(3));
            } else {
               synchronized(CastController.lock) {
                  CastClient castClient = CastController.client;
                  // Another run has already released the client, so there is nothing to tear down.
                  if(castClient == null) {
                     return UnitObject.instance;
                  }
                  // The client field is cleared inside the lock before teardown, so a concurrent
                  // kind-3 run sees null and returns early.
                  CastController.client = null;

                  try {
                     castClient.listeners.remove(CastController.listener);
                     castClient.stop();
                     castClient.shutdown();
                  } catch(Exception e) {}

                  try {
                     WifiManager.MulticastLock multicastLock = CastController.multicastLock;
                     if(multicastLock != null) {
                        multicastLock.release();
                     }
                  } catch(Exception ex) {}

                  // These fields are reset whether or not releasing the lock succeeded.
                  CastController.multicastLock = null;
                  CastController.devices = EmptyList.instance;
                  CastController.running = false;
                  UnitObject result = UnitObject.instance;
               }
               // reset runs after the lock is released and after the client, lock, device list and
               // running flag are cleared.
               CastController.reset();
            }
            return UnitObject.instance;

         case 4:
            return new Placeholder(0);

         case 5:
            // The cookie jar is backed by the CookieHandler obtained from
            // HttpUtils.jsonClient.getValue(), so cookies go through that handler.
            return new okhttp3.JavaNetCookieJar(
               (CookieHandler)HttpUtils.jsonClient.getValue()
            );

         case 6:
            return UnitObject.instance;

         case 7:
            Object[] debugConfig = new Object[]{
               Logging.keyFor(2),
               DefaultValues.get()
            };
            // The result is a one-entry immutable map keyed by Logging.keyFor(2), whose value is
            // DefaultValues.get().
            return Collections.singletonMap(debugConfig[0], debugConfig[1]);

         case 8:
            return MainController.Screen.Live.icon.invoke();

         case 9:
            return MainController.Screen.Search.icon.invoke();

         case 10:
            // When the check result differs from the expected constant, a SuffixStrings entry is
            // fetched and Analytics.markTampered is called. The return value is UnitObject either
            // way.
            if(BuildChecker.instance.check() != 1101952) {
               SuffixStrings.get(1);
               Analytics.markTampered();
            }
            return UnitObject.instance;

         case 11:
            return SetFactory.create();

         // Build ISO 639-2 to two-letter language code map
         case 12:
            HashMap<String, String> isoToLang = new HashMap<>();
            String[] languages = Locale.getISOLanguages();
            
            for(int i = 0; i < languages.length; i++) {
               String lang = languages[i];
               try {
                  String iso3 = new Locale(lang).getISO3Language();
                  // The first language that maps to a given three-letter code wins, and later ones
                  // do not overwrite it. A language whose getISO3Language throws, such as one with
                  // no three-letter code, is skipped.
                  if(!isoToLang.containsKey(iso3)) {
                     isoToLang.put(iso3, lang);
                  }
               } catch(Exception ex) {
                  // Ignore errors
               }
            }

            // Add special cases
            isoToLang.put("fre", "fr");
            // These fixed entries add ISO 639-2 bibliographic codes, which differ from the
            // terminology codes Locale returns (ger versus deu), so both spellings resolve.
            // Because put overwrites, these entries take precedence over anything added in the
            // loop.
            isoToLang.put("ger", "de");
            isoToLang.put("dut", "nl");
            isoToLang.put("cze", "cs");
            isoToLang.put("rum", "ro");
            isoToLang.put("slo", "sk");
            isoToLang.put("gre", "el");
            isoToLang.put("may", "ms");
            isoToLang.put("chi", "zh");
            isoToLang.put("per", "fa");
            isoToLang.put("alb", "sq");
            isoToLang.put("arm", "hy");
            isoToLang.put("baq", "eu");
            isoToLang.put("bur", "my");
            isoToLang.put("geo", "ka");
            isoToLang.put("ice", "is");
            isoToLang.put("mac", "mk");
            isoToLang.put("mao", "mi");
            isoToLang.put("tib", "bo");
            isoToLang.put("wel", "cy");
            isoToLang.put("fil", "tl");

            return isoToLang;

         case 13:
            Context appContext = BaseApplication.instance;
            return appContext.getString(R.string.pla_item_next_show);

         case 14:
            // Maps lowercase language names, both in English and in the language itself, to the
            // two-letter code; for example "german" and "deutsch" both map to "de".
            HashMap<String, String> langMap = new HashMap<>();
            String[] langCodes = Locale.getISOLanguages();

            for(int i = 0; i < langCodes.length; i++) {
               String code = langCodes[i];
               Locale locale = new Locale(code);

               String englishName = locale.getDisplayLanguage(Locale.ENGLISH).toLowerCase(Locale.ROOT);
               // Empty display names are dropped so that an empty string never becomes a key.
               if(englishName.length() <= 0) englishName = null;
               if(englishName != null) {
                  // putIfAbsent keeps the first code when several languages share a display name.
                  langMap.putIfAbsent(englishName, code);
               }

               // The native name is lowercased with that language's own locale, so its case rules
               // apply rather than the root locale's.
               String localName = locale.getDisplayLanguage(locale).toLowerCase(locale);
               if(localName.length() <= 0) localName = null;
               if(localName != null) {
                  langMap.putIfAbsent(localName, code);
               }
            }

            return langMap;

         case 15:
            return StringTable35.decode(0);

         case 16:
            Context appContext2 = BaseApplication.instance;
            return appContext2.getString(R.string.list_num_columns);

         case 17:
            Iterable<String> qualities = Arrays.asList(new String[]{"sd", "hd", "hd 50fps", "fhd", "50fps", "uhd", "4k", "orig"});
            ArrayList<String> qualityLabels = new ArrayList<>(IterableUtils.sizeOrDefault(qualities, 10));

            for(String quality : qualities) {
               // Each label gets a leading space; for example "hd" becomes " hd".
               qualityLabels.add(" " + quality);
            }
            return qualityLabels;

         case 18:
            PlayerManager.setSleepTimer(0);
            return UnitObject.instance;

         case 19:
            RecordingsProvider.INSTANCE.refreshIfChanged();
            return UnitObject.instance;

         case 20:
            return Prefs.startupOption.getBoolean(true);

         case 21:
            return ValueFactory.create(4);

         case 22:
            DeviceClassification.UiConfig uiConfig = DeviceProfileProvider.resolveUiConfig();
            // Phone-class devices get the screen from ScreenFactory1; all others get it from
            // ScreenFactory2.
            if(uiConfig.phone) {
               return ScreenFactory1.create(1);
            } else {
               return ScreenFactory2.create(3);
            }

         case 23:
            return AvFactory.create(3);

         case 24:
            String audioLabel = PackedStringTableAlt.decodeString(3);
            Context debugContext = BaseApplication.instance;

            // The result begins with a single entry mapping the label from PackedStringTableAlt to
            // the localized "by default" string; the language entries are merged after it.
            Map<String, String> audioFormats = Collections.singletonMap(audioLabel, debugContext.getString(R.string.by_default));

            Iterable<Map.Entry<String, LanguageTable.Entry>> languageEntries = LanguageTable.languageMap.entrySet();
            int mapSize = CollectionUtils.mapCapacity(
                IterableUtils.sizeOrDefault(languageEntries, 10)
            );
            // The capacity comes from the entry count and is never below 16.
            if(mapSize < 16) mapSize = 16;
            Map<String, String> reversedLanguageMap = new LinkedHashMap<>(mapSize);

            // Inverts LanguageTable.languageMap from name to entry into code to name. If two names
            // share a code, the one iterated later wins.
            for(Map.Entry<String, LanguageTable.Entry> entry : languageEntries) {
               String displayName = entry.getKey();
               String isoCode = entry.getValue().code;
               reversedLanguageMap.put(isoCode, displayName);
            }

            return MapUtils.merge(
               audioFormats,
               MapUtils.merge(reversedLanguageMap, DefaultValues.emptyMap)
            );

         case 25:
            // Yields true only when both showIntro and showPromo read as true.
            return (!Prefs.showIntro.get(true) || !Prefs.showPromo.get(true)) ? false : true;

         case 26:
            return new ResultHolder();

         case 27:
            HomeCategoryCache.requestRefreshMasked(2, true);
            return UnitObject.instance;

         case 28:
            // M3uParser's title normalizer
            return new EntryNormalizer();

         default:
            return new Placeholder(0);
      }
   }
}
