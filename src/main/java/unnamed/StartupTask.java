/*
 * Bundles many small, unrelated startup jobs behind one Action, chosen by the kind fixed at
 * construction and run by invoke. Most jobs act through static state of other classes, such as the
 * application instance, the recording and cast managers and the home category cache. Each returns
 * either a value, such as a formatter, a label, a map or a device classification, or
 * KotlinUnit.INSTANCE. Device classification and the recording spool requeue carry most of the
 * logic; the other jobs read or trigger one thing.
 */
package unnamed;

import studio.daldefen.ottnavigator.MainController;
import android.content.Context;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import np.NPFog;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.integration.cast.CastManager;
import studio.daldefen.ottnavigator.recording.RecScheduler;
import studio.daldefen.ottnavigator.recording.RecordingManager;
import studio.daldefen.ottnavigator.recording.RecordingStorage;

/**
 * Runs one startup job picked by kind; jobs with nothing to return give KotlinUnit.a. Unknown kinds, 28
 * and above, fall to the reporting job in the default branch.
 */
public final class StartupTask implements Action {

   /**
    * Fixed per instance, so one StartupTask always runs the same branch; kinds 1 and 21 make the
    * same refresh call, and 12, 20 and 22 only return KotlinUnit.INSTANCE.
    */
   public final int kind;

   public StartupTask(int i) {
      this.kind = i;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            // The refresh is skipped while the application has no manager.
            PremiumManager manager = BaseApplication.instance.manager;
            if (manager != null)
               manager.refreshPremiumState();
            return KotlinUnit.INSTANCE;
         }
         case 1: {
            CopyOnWriteArrayList providers = HomeCategoryCache.providers;
            HomeCategoryCache.requestRefreshMasked(3, false);
            return KotlinUnit.INSTANCE;
         }
         case 2:
            return ChannelListManager.queryChannels(Analytics.state, null, false, true, false, false, 51);
         case 3:
            // A new formatter is built on every call, in the device's default locale, with
            // weekday, day and month name.
            return new SimpleDateFormat("EEEE, d MMMM", Locale.getDefault());
         case 4: {
            // Classifies the device from its features, screen and hardware names.
            List<String> entries = DeviceClassification.entries;
            DeviceProfile info = (DeviceProfile) DeviceProfileProvider.deviceInfo.getValue();
            boolean isTvMode = info.isTvMode;
            int screenSize = info.screenLayoutSize;
            Set<String> features = info.features;
            boolean isFireTv = features.contains("amazon.hardware.fire_tv");
            boolean hasTouchscreen = features.contains("android.hardware.touchscreen");
            boolean hasTelephony = features.contains("android.hardware.telephony");
            boolean hasEthernet;
            int sdkInt = info.sdkInt;
            // The ethernet feature is only checked from SDK 24; earlier devices count as having
            // none.
            if (sdkInt >= 24) {
               hasEthernet = features.contains("android.hardware.ethernet");
            } else {
               hasEthernet = false;
            }
            int largeScreen;
            // Screen layout sizes 3 and 4, large and extra large in Android's Configuration, count
            // as a large screen.
            if (screenSize >= 3) {
               largeScreen = 1;
            } else {
               largeScreen = 0;
            }

            String hardwareName = info.hardware;
            Locale locale = Locale.ROOT;
            // Names are lowercased in the root locale so the substring checks below do not depend
            // on case or device language.
            String hardware = hardwareName.toLowerCase(locale);
            String model = info.model.toLowerCase(locale);
            String product = info.product.toLowerCase(locale);
            boolean isTvBox;
            // The box test is ordered: touchscreen plus telephony rules a box out first, then
            // HDMI-CEC or ethernet without touch confirm one, then tablet names or front plus
            // camera rule one out. For example, a device with ethernet and no touchscreen is a box
            // without any look at its input devices.
            if (hasTouchscreen && hasTelephony) {
               isTvBox = false;
            } else if (features.contains("android.hardware.hdmi.cec")
            || hasEthernet && !hasTouchscreen) {
               isTvBox = true;
            } else if (StringUtils.contains(model, "tablet", false)
               || StringUtils.contains(product, "tablet", false)
               || features.contains("android.hardware.camera")
                  && features.contains("android.hardware.camera.front")) {
               isTvBox = false;
            } else {
               Iterable devices = (Iterable) info.inputDevices;
               boolean hasDpad = false;
               // Iterables that are not collections are walked anyway; an empty collection is
               // skipped.
               if (!(devices instanceof Collection) || !((Collection) devices).isEmpty()) {
                  Iterator iterator = devices.iterator();
                  while (iterator.hasNext()) {
                     // 0x201 is the D-pad input source
                     if ((((InputDeviceInfo) iterator.next()).sources & 513) == 513) {
                        hasDpad = true;
                        break;
                     }
                  }
               }

               // A D-pad with a large screen and no telephony is enough for a box. Otherwise a
               // known TV-box chip or model name marks a box, and without one the device is a box
               // only if it lacks camera, GPS and telephony and has a large screen.
               if (hasDpad && largeScreen != 0 && !hasTelephony) {
                  isTvBox = true;
               } else if (!StringUtils.contains(hardware, "amlogic", false)
                  && !StringUtils.contains(hardware, "rockchip", false)
                  && !StringUtils.contains(hardware, "allwinner", false)
                  && !StringUtils.contains(model, "tv box", false)
                  && !StringUtils.contains(model, "tvbox", false)
                  && !StringUtils.contains(product, "tv_box", false)
                  && !StringUtils.contains(product, "tvbox", false)
                  && (features.contains("android.hardware.camera.any")
                     || features.contains("android.hardware.location.gps")
                     || hasTelephony || largeScreen == 0)) {
                  isTvBox = false;
               } else {
                  isTvBox = true;
               }
            }

            boolean isTablet;
            // A tablet needs touch, a smallestWidthDp of at least 600 and a large or extra large
            // screen, and must be neither a Fire TV nor in TV mode.
            if (!isFireTv && !isTvMode && hasTouchscreen && info.smallestWidthDp >= 600 && (screenSize == 3 || screenSize == 4)) {
               isTablet = true;
            } else {
               isTablet = false;
            }

            // A phone also needs a nonzero phoneType, and a tablet is never a phone.
            boolean isPhone = hasTelephony && !isTablet && info.phoneType != 0;
            boolean isTv;
            // TV mode or Fire TV make a TV outright; a box counts only when it is not a phone.
            if (isTvMode || isFireTv || !isPhone && isTvBox) {
               isTv = true;
            } else {
               isTv = false;
            }

            boolean hasArc = features.contains("org.chromium.arc");
            boolean isDesktop;
            // The ARC feature marks a desktop on any SDK; the PC feature is only read from SDK 27.
            if (hasArc) {
               isDesktop = true;
            } else if (sdkInt >= 27) {
               isDesktop = features.contains("android.hardware.type.pc");
            } else {
               isDesktop = false;
            }

            return new DeviceClassification.Result(isTvMode, isFireTv, isTvBox, isTablet, isTv, isPhone, isDesktop);
         }
         case 5: {
            CastManager.sessionActive = false;
            List listeners = CastManager.proxies;
            // sessionActive is cleared before reset runs.
            CastManager.reset();
            return KotlinUnit.INSTANCE;
         }
         case 6:
            return new Options.Builder();
         case 7:
            return ProfileManager.activeProfile.name;
         case 8:
            return MainController.Screen.VOD.icon.invoke();
         case 9:
            return SettingsDefaults2.smoothScroll.get();
         case 10: {
            // Queues again the files left in the spool folders of every recording storage.
            ThreadSafeCache activeRecordings = RecordingManager.activeRecordings;
            // Recording states are updated and the alarm scheduled before any spooled file is
            // queued.
            RecordingManager.updateRecordingStates();
            RecScheduler.scheduleAlarm();
            MultiValueMap fileCache = RecordingStorage.fileCache;
            List empty = EmptyList.INSTANCE;
            Context context = BaseApplication.instance;
            // listFiles gives null when the rec-spool folder is missing or unreadable, which
            // leaves no roots.
            File[] spoolDirs = new File(context.getCacheDir(), "rec-spool").listFiles();
            List roots;
            if (spoolDirs != null) {
               ArrayList<String> found = new ArrayList<>();
               roots = found;
               for (File spoolDir : spoolDirs) {
                  // Each spool folder names its storage root in root.txt; folders without that
                  // file add nothing.
                  File rootFile = new File(spoolDir, "root.txt");
                  if (!rootFile.exists()) {
                     rootFile = null;
                  }

                  String root;
                  if (rootFile != null) {
                     root = FileUtils.readText(rootFile);
                  } else {
                     root = null;
                  }

                  if (root != null) {
                     found.add(root);
                  }
               }
            } else {
               roots = empty;
            }

            for (String root : (List<String>) roots) {
               // Roots that do not resolve to a spool storage are skipped.
               Storage storage = RecordingStorage.getStore(root);
               // the spool storage is unnamed.RecordingStorage (the recording package's registry takes the plain name here)
               unnamed.RecordingStorage spoolStorage = null;
               if (storage instanceof unnamed.RecordingStorage) {
                  spoolStorage = (unnamed.RecordingStorage) storage;
               }

               if (spoolStorage == null) {
                  continue;
               }

               // Only subfolders of the storage's spool folder are read, and only plain files
               // inside them; loose files at the top and deeper folders are ignored.
               File[] spooled = spoolStorage.spoolDir().listFiles();
               Collection pending;
               if (spooled != null) {
                  ArrayList<File> dirs = new ArrayList<>();
                  for (File entry : spooled) {
                     if (entry.isDirectory()) {
                        dirs.add(entry);
                     }
                  }

                  pending = new ArrayList<>();
                  Iterator<File> iterator = dirs.iterator();
                  while (iterator.hasNext()) {
                     File dir = iterator.next();
                     File[] dirFiles = dir.listFiles();
                     Object pairs;
                     if (dirFiles != null) {
                        ArrayList<File> files = new ArrayList<>();
                        for (File file : dirFiles) {
                           if (file.isFile()) {
                              files.add(file);
                           }
                        }

                        ArrayList names = new ArrayList<>(IterableUtils.sizeOrDefault(files, 10));
                        pairs = names;

                        for (File file : files) {
                           // Entries come from the folder name and file name, and enqueue below
                           // gets each entry's first and second parts as its two strings.
                           ReportTypeHelper.addPair(dir.getName(), file.getName(), names);
                        }
                     } else {
                        pairs = empty;
                     }

                     ListUtils.addAll(pending, (Iterable) pairs);
                  }
               } else {
                  pending = empty;
               }

               for (SerializablePair pair : (Collection<SerializablePair>) pending) {
                  unnamed.RecordingStorage.UploadQueue.enqueue(spoolStorage, (String) pair.a, (String) pair.b);
               }
            }

            return KotlinUnit.INSTANCE;
         }
         case 11: {
            // A label stored under archive in the shared map takes precedence over the resource
            // string.
            String label = BaseApplication.sharedMap.get("archive");
            if (label == null) {
               label = BaseApplication.instance.getString(NPFog.d(2138596030));
            }
            return label;
         }
         case 12:
            return KotlinUnit.INSTANCE;
         case 13:
            return new RootParser(0);
         case 14:
            // Twice the pixel size of 24 dp.
            return UiUtils.dpToPx(24) * 2;
         case 15:
            return BaseApplication.instance.getString(NPFog.d(2138596604));
         case 16:
            return BaseApplication.instance.getString(NPFog.d(2138595943));
         case 17:
            return PremiumManagers.get();
         case 18:
            return StringTable41.decode(3);
         case 19: {
            String firstKey = StringTable20.getString(4);
            String firstLabel = BaseApplication.instance.getString(NPFog.d(2138595414));
            SerializablePair first = new SerializablePair<>(firstKey, firstLabel);
            String secondKey = StringDecoder32.decode(0);
            BaseApplication application = BaseApplication.instance;
            SerializablePair[] pairs = new SerializablePair[2];
            pairs[0] = first;
            String secondLabel = application.getString(NPFog.d(2138596712));
            pairs[1] = new SerializablePair<>(secondKey, secondLabel);
            Map named = PairMaps.mapOf(pairs);
            AttrValueRange range = new AttrValueRange(2, 20, 1);
            // The capacity is derived from the range's size and raised to at least 16.
            int capacity = CollectionUtils.mapCapacity(IterableUtils.sizeOrDefault(range, 10));
            int initialCapacity;
            if (capacity < 16) {
               initialCapacity = 16;
            } else {
               initialCapacity = capacity;
            }

            Map numbers = new LinkedHashMap<>(initialCapacity);
            Iterator iterator = range.iterator();
            while (iterator.hasNext()) {
               int number = ((kotlin.collections.IntIterator) iterator).nextInt();
               // Each number maps to itself as text, for example 5 to 5; MapUtils.plus then joins
               // these with the two named entries.
               numbers.put(String.valueOf(number), String.valueOf(number));
            }

            return MapUtils.plus(named, numbers);
         }
         case 20:
            return KotlinUnit.INSTANCE;
         case 21: {
            CopyOnWriteArrayList providers = HomeCategoryCache.providers;
            HomeCategoryCache.requestRefreshMasked(3, false);
            return KotlinUnit.INSTANCE;
         }
         case 22:
            return KotlinUnit.INSTANCE;
         case 23:
            return StringTable42.getString(0);
         case 24: {
            Integer value = IntDefaults.value;
            return DefaultResult.instance;
         }
         case 25: {
            SynchronizedLazy appLazy = NetworkUtils.appLazy;
            // The TV UI config picks one decoded string, and any other config picks the other.
            return DeviceProfileProvider.getUiConfigProvider().isTv ? StringTable44.decodeString(1) : StringTable45.decode(3);
         }
         case 26:
            return StringTable43.decode(3);
         case 27:
            return StringDecoder11.decode(1);
         default: {
            // The event carries one entry keyed by this decoded string and is sent through the
            // lazily created report sender with callback kind 24.
            String key = StringDecoder29.decodeString(1);
            SynchronizedLazy appLazy = NetworkUtils.appLazy;
            // The value is the first state that holds: the TV layout, then the phone layout, then unlocked, then
            // the fallback.
            Map map = Collections.singletonMap(key,
               DeviceProfileProvider.resolveUiConfig().tv ? StringTable46.decode(4)
                  : DeviceProfileProvider.resolveUiConfig().phone ? EncodedStringTable2.decode(0)
                  : UiUtils.isFeatureUnlocked(UiUtils.INSTANCE) ? XorStringLookupB.decodeString(2)
                  : EncodedStringPool.getString(3));
            ((ReportSender) ReportingModule.reportSender.getValue()).sendEvent(StringTable47.getString(2), map, new EventResultCallback(24));
            return KotlinUnit.INSTANCE;
         }
      }
   }

   /** The premium account that kind 17 gives (PremiumManager.account); it passes no check itself. */
   public static final class PremiumManagers {
      public static PremiumManager.Account get() {
         return PremiumManager.account;
      }
   }

   /** The number kind 24 reads before it answers: none is set. */
   public static final class IntDefaults {
      public static volatile Integer value;
   }

   /** What kind 24 answers: the one empty result. */
   public static final class DefaultResult {
      public static final DefaultResult instance = new DefaultResult();

      private DefaultResult() {
      }
   }
}
