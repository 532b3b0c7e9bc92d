/*
 * Supplies one of many lazily built values or one-off actions, chosen by the taskIndex fixed at
 * construction; each invoke call runs only that index's branch. Branches range from small
 * builders, such as a UTC date format, a cookie manager, an HTTP client or a single-thread
 * executor, to side effects such as scheduling refreshes, toggling a setting or pruning a cache
 * directory. The largest branch classifies the device as TV, pointer, touch or unsure from scored
 * hardware and software signals. Actions return UnitObject.instance, and any index above 26 builds
 * the executor.
 */
package unnamed;

import java.io.File;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import np.NPFog;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainActivity;

public final class SizedFactory implements Action {
   /**
    * Picks the branch in invoke; because it never changes, an instance yields the same kind of
    * result on every call.
    */
   public final int taskIndex;
   public SizedFactory(int taskIndex) {
      this.taskIndex = taskIndex;
   }
   @Override
   public final Object invoke() {
      int index = this.taskIndex;
      BaseApplication baseApplication;
      switch (index) {
         case 0:
            // Schedules the archive refresh and returns the unit object as the result.
            ArchiveHomeProvider.INSTANCE.scheduleRefresh();
            return UnitObject.instance;
         case 1: {
            // Returns the attributes of the latest EPG mapping event, falling back to the empty
            // attribute map when there is no event or the event has no attributes.
            LogEvent event = LogHub.EPG_MAPPING.latest();
            Map attributes;
            if (event != null) {
               attributes = event.attributes;
               if (attributes != null) {
                  return attributes;
               }
            }

            attributes = EmptyAttributes.INSTANCE;
            return attributes;
         }
         case 2: {
            // The quoted T and Z are printed literally rather than as a zone, so only the UTC zone
            // set next makes the Z suffix correct.
            SimpleDateFormat isoFeedDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            isoFeedDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            return isoFeedDateFormat;
         }
         case 3: {
            List pointerFeatures = DeviceClassification.pointerFeatures;
            // The checks below run in a fixed order: the first two end classification at once with
            // full confidence, then pointer matches, then scoring.
            DeviceProfile profile = (DeviceProfile)DeviceProfileProvider.deviceInfo.getValue();
            ArrayList reasons = new ArrayList();
            Set features = profile.features;
            String homePackage = profile.homePackage;
            boolean fireTv = features.contains("amazon.hardware.fire_tv");
            List<InputDeviceInfo> inputDevices = profile.inputDevices;
            List singleReason;
            DeviceClassification.Category category;
            DeviceClassification.Detection detection;
            // A vendor TV feature or the television UI mode settles the category as TV with
            // confidence 100 and a single reason, skipping all scoring.
            if (fireTv) {
               singleReason = Collections.singletonList("fire tv");
               category = DeviceClassification.Category.Tv;
               detection = new DeviceClassification.Detection(category, 100, singleReason);
            } else if (profile.uiModeTelevision) {
               singleReason = Collections.singletonList("ui mode television");
               category = DeviceClassification.Category.Tv;
               detection = new DeviceClassification.Detection(category, 100, singleReason);
            } else {
               // Takes the first pointer feature the device declares; the loop leaves
               // pointerPlatform null when none matches.
               Iterator featureIterator = ((Iterable)DeviceClassification.pointerFeatures).iterator();

               String pointerPlatform;
               while(true) {
                  if (featureIterator.hasNext()) {
                     Object feature = featureIterator.next();
                     if (!features.contains((String)feature)) {
                        continue;
                     }

                     pointerPlatform = (String)feature;
                     break;
                  }

                  pointerPlatform = null;
                  break;
               }

               if (pointerPlatform == null) {
                  // Build fields are joined with spaces and lowercased so that each pointer device
                  // name can match as a substring anywhere in them.
                  String joined = CollectionUtils.joinToString((Iterable)Arrays.asList(profile.manufacturer, profile.brand, profile.model, profile.device, profile.product, profile.hardware), " ", null, null, null, 62);
                  Locale rootLocale = Locale.ROOT;
                  String buildInfo = joined.toLowerCase(rootLocale);
                  Iterator deviceIterator = ((Iterable)DeviceClassification.pointerDevices).iterator();

                  String pointerDevice;
                  while(true) {
                     if (deviceIterator.hasNext()) {
                        Object candidate = deviceIterator.next();
                        if (!kotlin.text.StringsKt.contains(buildInfo, (String)candidate, false)) {
                           continue;
                        }

                        pointerDevice = (String)candidate;
                        break;
                     }

                     pointerDevice = null;
                     break;
                  }

                  pointerPlatform = pointerDevice;
               }

               // A pointer match by feature or by build name gives the Pointer category with score
               // 0 and the matched name as its reason.
               if (pointerPlatform != null) {
                  singleReason = Collections.singletonList("pointer platform: ".concat(pointerPlatform));
                  category = DeviceClassification.Category.Pointer;
                  detection = new DeviceClassification.Detection(category, 0, singleReason);
               } else {
                  // From here each signal adds a signed amount to score and appends its reason, in
                  // the order the checks appear.
                  Counter score = new Counter();
                  Iterable<InputDeviceInfo> inputs = (Iterable)inputDevices;
                  int touchscreens;
                  if (inputs instanceof Collection && ((Collection)inputs).isEmpty()) {
                     touchscreens = 0;
                  } else {
                     touchscreens = 0;
                     Iterator touchIterator = inputs.iterator();

                     while(true) {
                        if (!touchIterator.hasNext()) {
                           break;
                        }

                        InputDeviceInfo device = (InputDeviceInfo)touchIterator.next();
                        // Only non-virtual devices whose sources contain every bit of the 4098
                        // mask are counted; the overflow check stops the counter from wrapping
                        // negative.
                        if (!device.isVirtual && (device.sources & 4098) == 4098 && ++touchscreens < 0) {
                           CollectionsHelper.throwCountOverflow();
                           throw null;
                        }
                     }
                  }

                  // No touchscreen adds 50 and one or more subtracts 40; the count is used again
                  // at the end, where any touchscreen rules out TV.
                  if (touchscreens == 0) {
                     DeviceClassification.addScore(score, reasons, 50, "no touchscreen device");
                  } else {
                     DeviceClassification.addScore(score, reasons, -40, "touchscreen device");
                  }

                  if (features.contains("android.software.leanback")) {
                     DeviceClassification.addScore(score, reasons, 30, "leanback");
                  }

                  if (features.contains("android.hardware.type.television")) {
                     DeviceClassification.addScore(score, reasons, 30, "television");
                  }

                  Boolean tvHome;
                  // An exact TV launcher, or a lowercased home package containing any TV launcher
                  // part, means TV; an exact handheld launcher means handheld. Anything else, or a
                  // null or empty package, stays null and scores nothing.
                  if (homePackage != null && homePackage.length() != 0) {
                     if (DeviceClassification.tvLaunchers.contains(homePackage)) {
                        tvHome = true;
                     } else {
                        Iterable<String> launcherParts = DeviceClassification.tvLauncherParts;
                        boolean partMatched = false;
                        if (!(launcherParts instanceof Collection) || !((Collection)launcherParts).isEmpty()) {
                           for(Iterator partIterator = launcherParts.iterator(); partIterator.hasNext(); ) {
                              String part = (String)partIterator.next();
                              Locale partLocale = Locale.ROOT;
                              String lowercaseHome = homePackage.toLowerCase(partLocale);

                              if (kotlin.text.StringsKt.contains(lowercaseHome, part, false)) {
                                 partMatched = true;
                                 break;
                              }
                           }
                        }

                        if (partMatched) {
                           tvHome = true;
                        } else if (DeviceClassification.handheldLaunchers.contains(homePackage)) {
                           tvHome = false;
                        } else {
                           tvHome = null;
                        }
                     }
                  } else {
                     tvHome = null;
                  }

                  // A TV home app adds 30 and a handheld one subtracts 10.
                  if (Objects2.areEqual(tvHome, Boolean.TRUE)) {
                     DeviceClassification.addScore(score, reasons, 30, "tv home app " + homePackage);
                  } else if (Objects2.areEqual(tvHome, Boolean.FALSE)) {
                     DeviceClassification.addScore(score, reasons, -10, "handheld home app " + homePackage);
                  } else if (tvHome != null) {
                     CreativeTypeHelper.throwUnsupported();
                     return null;
                  }

                  // Scores at most once: the first non-virtual input that is not marked external
                  // and whose lowercased name contains a box input name adds 10 and ends the loop.
                  // A null isExternal counts as not external.
                  if (!(inputs instanceof Collection) || !((Collection)inputs).isEmpty()) {
                     for(Iterator boxIterator = inputs.iterator(); boxIterator.hasNext(); ) {
                        InputDeviceInfo device = (InputDeviceInfo)boxIterator.next();

                        if (!device.isVirtual) {
                           Boolean external = device.isExternal;
                           if (!Objects2.areEqual(external, Boolean.TRUE)) {
                              Iterable<String> boxNames = DeviceClassification.boxInputNames;
                              boolean boxMatched = false;
                              if (!(boxNames instanceof Collection) || !((Collection)boxNames).isEmpty()) {
                                 Iterator nameIterator = boxNames.iterator();

                                 while(nameIterator.hasNext()) {
                                    String boxName = (String)nameIterator.next();
                                    Locale nameLocale = Locale.ROOT;
                                    String lowercaseName = device.name.toLowerCase(nameLocale);

                                    if (kotlin.text.StringsKt.contains(lowercaseName, boxName, false)) {
                                       boxMatched = true;
                                       break;
                                    }
                                 }
                              }

                              if (boxMatched) {
                                 DeviceClassification.addScore(score, reasons, 10, "box input device");
                                 break;
                              }
                           }
                        }
                     }
                  }

                  if (features.contains("android.hardware.hdmi.cec")) {
                     DeviceClassification.addScore(score, reasons, 15, "hdmi cec");
                  }

                  Iterable<Float> refreshRates = (Iterable)profile.refreshRates;
                  boolean cinemaRate = false;
                  if (!(refreshRates instanceof Collection) || !((Collection)refreshRates).isEmpty()) {
                     for(Iterator rateIterator = refreshRates.iterator(); rateIterator.hasNext(); ) {
                        float rate = ((Number)rateIterator.next()).floatValue();
                        // Any mode from 23.5 to 25.5 Hz or from 49.5 to 50.5 Hz, ends included,
                        // adds 10 once. For example, 24.0 and 50.0 qualify and 60.0 does not.
                        if ((23.5F <= rate && rate <= 25.5F) || 49.5F <= rate && rate <= 50.5F) {
                           cinemaRate = true;
                           break;
                        }
                     }
                  }

                  if (cinemaRate) {
                     DeviceClassification.addScore(score, reasons, 10, "50 / 24 Hz display mode");
                  }

                  if (profile.hasAccelerometer) {
                     DeviceClassification.addScore(score, reasons, -10, "accelerometer");
                  } else {
                     DeviceClassification.addScore(score, reasons, 5, "no accelerometer");
                  }

                  // The modem penalty needs all three: the telephony feature, a non-zero phone
                  // type and a ready SIM.
                  if (features.contains("android.hardware.telephony") && profile.phoneType != 0 && profile.simReady) {
                     DeviceClassification.addScore(score, reasons, -10, "modem");
                  }

                  boolean dpad = false;
                  if (!(inputs instanceof Collection) || !((Collection)inputs).isEmpty()) {
                     for(Iterator dpadIterator = inputs.iterator(); dpadIterator.hasNext(); ) {
                        InputDeviceInfo device = (InputDeviceInfo)(dpadIterator.next());

                        // Needs a non-virtual device whose sources contain every bit of the 513
                        // mask; the first such device sets the flag.
                        if (!device.isVirtual && (device.sources & 513) == 513) {
                           dpad = true;
                           break;
                        }
                     }
                  }

                  if (dpad) {
                     DeviceClassification.addScore(score, reasons, 5, "d-pad device");
                  }

                  int total = score.value;
                  DeviceClassification.Category type;

                  // TV needs a total of at least 30 and no touchscreen; otherwise a total of -30
                  // or lower is Touch and anything in between is Unsure. Example: no touchscreen
                  // 50, leanback 30 and no accelerometer 5 give 85, which is TV; touchscreen -40,
                  // accelerometer -10 and modem -10 give -60, which is Touch.
                  if (total < 30 || touchscreens != 0) {
                     if (total <= -30) {
                        type = DeviceClassification.Category.Touch;
                     } else {
                        type = DeviceClassification.Category.Unsure;
                     }
                  } else {
                     type = DeviceClassification.Category.Tv;
                  }

                  // The reasons list holds one entry per scored signal, in scoring order.
                  detection = new DeviceClassification.Detection(type, total, reasons);
               }
            }

            return detection;
         }
         case 4: {
            CookiePolicy policy = CookiePolicy.ACCEPT_ALL;
            // A null store makes the manager use its default in-memory cookie store, and the
            // policy accepts cookies from every site.
            return new CookieManager(null, policy);
         }
         case 5: {
            // A value in the shared application map takes precedence over the string resource
            // below.
            String value = BaseApplication.sharedMap.get(StringDecoder32.decode(4));
            if (value != null) {
               return value;
            }

            baseApplication = BaseApplication.instance;
            return baseApplication.getString(NPFog.d(2138596017));
         }
         case 6: {
            CopyOnWriteArrayList profiles = ProfileManager.profiles;
            // Returns the icon of the currently active profile.
            return ProfileManager.getProfileIcon(ProfileManager.activeProfile);
         }
         case 7:
            baseApplication = BaseApplication.instance;
            return baseApplication.getString(NPFog.d(2138596043));
         case 8: {
            SynchronizedLazyImpl mainFlag = MainActivity.featureFlag;
            // True only when the TV layout is not in use and either the UI config is a phone one, or
            // a TV one on a device with a touchscreen.
            return !DeviceProfileProvider.shouldUseTvLayout()
                  && (DeviceProfileProvider.resolveUiConfig().enabled
                  || DeviceProfileProvider.resolveUiConfig().tv && DeviceProfileProvider.hasExternalInput());
         }
         case 9:
            return new IconRes(89);
         case 10: {
            // Starts the task on a new thread and returns at once without waiting for it.
            BackgroundTask backgroundTask = new BackgroundTask(0);
            (new Thread(backgroundTask)).start();
            return UnitObject.instance;
         }
         case 11: {
            // newBuilder starts from the shared default client's settings, so the built client
            // keeps them.
            okhttp3.OkHttpClient.Builder builder = ((okhttp3.OkHttpClient)HttpUtils.defaultClient.getValue()).newBuilder();
            return builder.build();
         }
         case 12: {
            SynchronizedLazyImpl sessionState = ChannelSession.state;
            // Always yields true.
            return Boolean.TRUE;
         }
         case 13:
            baseApplication = BaseApplication.instance;
            return baseApplication.getString(NPFog.d(2138596738));
         case 14:
            baseApplication = BaseApplication.instance;
            return baseApplication.getString(NPFog.d(2138595965));
         case 15: {
            // Maps each three-letter ISO language code back to the platform's two-letter code; for
            // example, the key eng maps to en. A later language with the same three-letter code
            // overwrites an earlier one.
            Map languageCodes = new HashMap();

            String[] isoLanguages = Locale.getISOLanguages();
            int languageCount = isoLanguages.length;

            for(int i = 0; i < languageCount; ++i) {
               String language = isoLanguages[i];

               Object iso3Result;
               try {
                  // A lookup that throws is captured as a Result failure and turned into null
                  // below, so that language is skipped instead of aborting the map.
                  iso3Result = (new Locale(language)).getISO3Language();
               } catch (Throwable e) {
                  iso3Result = new Result.Failure(e);
               }

               Object iso3Value;
               if (iso3Result instanceof Result.Failure) {
                  iso3Value = null;
               } else {
                  iso3Value = iso3Result;
               }

               String iso3Code = (String)iso3Value;
               if (iso3Code != null) {
                  if (iso3Code.length() <= 0) {
                     iso3Code = null;
                  }

                  if (iso3Code != null) {
                     languageCodes.put(iso3Code, language);
                  }
               }
            }

            return languageCodes;
         }
         case 16:
            baseApplication = BaseApplication.instance;
            return baseApplication.getString(NPFog.d(2138596831));
         case 17:
            return ValueFactory.create(0);
         case 18: {
            Labels toggle = SettingsDefaults2.toggleOption;
            // Reads the option's current boolean and stores its negation.
            toggle.set(!toggle.getBoolean());
            return UnitObject.instance;
         }
         case 19:
            return PresetValues.create(2);
         case 20: {
            KotlinPair firstPair = new KotlinPair<>(907276956453610L, 24);
            KotlinPair secondPair = new KotlinPair<>(456877126842092L, 25);
            // Builds a map of long keys to ints, then rewrites each key as its decimal string
            // while keeping the values; the new pairs follow the source map's iteration order.
            Map numericMap = MapUtils.mapOf(new KotlinPair[] { firstPair, secondPair });
            ArrayList arrayList = new ArrayList(numericMap.size());

            for (Map.Entry entry : (Set<Map.Entry>)numericMap.entrySet()) {
               long key = ((Number)entry.getKey()).longValue();
               int value = ((Number)entry.getValue()).intValue();
               arrayList.add(new KotlinPair(String.valueOf(key), value));
            }

            return MapUtils.toMap(arrayList);
         }
         case 21:
            // An enabled UI config selects the primary defaults; otherwise the fallback defaults
            // are used.
            if (DeviceProfileProvider.currentUiConfig().enabled) {
               return PrimaryDefaults.create(1);
            } else {
               return FallbackDefaults.create(3);
            }
         case 22:
            return ValueDefaults.create(1);
         case 23:
            return StringDecoder32.decode(3);
         case 24:
            try {
               SynchronizedLazyImpl handler = TaskUtils.mainHandler;
               long now = System.currentTimeMillis();
               long delay = TaskUtils.retryDelay;
               long maxAge = AppUtils.daysToMillis(30);
               // Files modified before now plus the retry delay minus 30 days are stale. Example:
               // with a zero delay, a file last changed 31 days ago is deleted and one changed 29
               // days ago is kept.
               long cutoff = now + delay - maxAge;
               File cacheDir = (File)TmdbMetadata.cacheDir.getValue();
               // listFiles returns null when the directory is missing or cannot be listed, which
               // skips the loop.
               File[] files = cacheDir.listFiles();
               boolean deleted = false;
               if (files != null) {
                  for(int i = 0; i < files.length; ++i) {
                     File file = files[i];
                     // Only regular files are considered; subdirectories and their contents are
                     // left in place.
                     if (file.isFile()) {
                        // Remove stale files and leftover temporary files
                        if (file.lastModified() < cutoff || kotlin.text.StringsKt.endsWith(file.getName(), ".tmp", false)) {
                           if (file.delete()) {
                              deleted = true;
                           }
                        }
                     }
                  }
               }

               if (deleted) {
                  SynchronizedLazyImpl logHandler = TaskUtils.mainHandler;
               }
            } catch (Exception e) {
               // Any failure while pruning is swallowed, so this branch still returns the unit
               // object.
               SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
            }

            return UnitObject.instance;
         case 25:
            return SettingsDefaults2.defaultOption.get();
         case 26: {
            List categoryProviders = HomeCategoryCache.providers;
            // Asks the home category cache for a refresh and returns the unit object without
            // waiting.
            HomeCategoryCache.requestRefreshMasked(2, true);
            return UnitObject.instance;
         }
         default: {
            // One thread with an unbounded queue; allowCoreThreadTimeOut lets that thread exit
            // after 30 idle seconds, so an unused pool holds no threads.
            LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
            TimeUnit unit = TimeUnit.SECONDS;
            ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 30L, unit, queue);
            executor.allowCoreThreadTimeOut(true);
            return executor;
         }
      }
   }
}
