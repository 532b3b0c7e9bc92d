/*
 * Bundles three Kotlin one-argument callbacks in one class, picked by kind. Kind 0 builds a styled
 * summary: a title line taken from the first source that gives one, then one line per item of a
 * list, coloured from the activity's theme. Kind 1 and every other kind handle single fields of a
 * JSON object read with JsonReader. Each such call gets one field name, reads that field's value
 * into a series or episode record, and skips fields it does not know. first, second and third hold
 * each kind's inputs and are cast again on every call.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.util.JsonReader;
import android.util.JsonToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ChainedInvoker implements Function1 {
   /**
    * Picks the branch in invoke: 0 for the summary, 1 for a series node, and any other value for
    * an episode node.
    */
   public final int kind;
   /**
    * Kind 0: the AppLifecycle whose providers, prefs and cache entry give the title. Other kinds:
    * the OtvLoader whose knownKeys go to every string read.
    */
   public final Object first;
   /**
    * Kind 0: the ActivityContext that the providers and theme colours are read from. Other kinds:
    * the JsonReader, positioned on the field's value.
    */
   public final Object second;
   /**
    * Kind 0: the list of AppLifecycle items that give the body lines. Other kinds: the SeriesDto
    * or EpisodeDto being filled.
    */
   public final Object third;

   /**
    * The arguments come as first, second, third and then kind, which is the reverse of the field
    * order above.
    */
   public ChainedInvoker(Object a, Object b, Object c, int i) {
      this.kind = i;
      this.first = a;
      this.second = b;
      this.third = c;
   }

   /**
    * The argument is the ActivityContext for kind 0 and the field name for the other kinds. The
    * result is the built text for kind 0 and UnitObject.instance otherwise.
    */
   @Override
   public final Object invoke(Object p) {
      try {
         switch (this.kind) {
            case 0: {
               AppLifecycle s = (AppLifecycle) this.first;
               ActivityContext f = (ActivityContext) this.second;
               List g = (List) this.third;
               ActivityContext a = (ActivityContext) p;
               // Passed unchanged to joinSpanned below as its double argument.
               Double CoefficientRes = 0.8;
               Function1<ActivityContext, CharSequence> titleProvider = s.titleProvider;
               CacheEntry cacheEntry = s.cacheEntry;
               Function1<ActivityContext, Map<String, String>> translations = s.translations;

               String margin2;
               // titleProvider wins when it returns text. It is then called a second time and that
               // call's string is used, with "" if the second call gives null.
               CharSequence l = titleProvider != null ? titleProvider.invoke(f) : null;
               if (l != null) {
                  CharSequence title = s.titleProvider.invoke(f);
                  if (title == null || (margin2 = title.toString()) == null)
                     margin2 = "";
               } else {
                  // Without a provided title, the prefs come next; disabled prefs give an empty
                  // title whatever else is set.
                  PrefKeys configs = s.prefs;
                  if (configs == null || !configs.disabled) {
                     String translated;
                     // With both prefs and translations, the storage key is looked up in the
                     // translations map for f. A hit replaces the key and a miss keeps it: key "x"
                     // with map {x→"Y"} gives "Y", and with an empty map gives "x".
                     if (configs != null && translations != null) {
                        PrefKeys.Companion companion = PrefKeys.Companion;
                        margin2 = configs.getStorageKey(true);
                        translated = translations.invoke(f).get(margin2);
                        if (translated == null) {
                           if (margin2 == null)
                              margin2 = "";
                        } else {
                           margin2 = translated;
                        }
                     } else if (configs != null) {
                        PrefKeys.Companion companion = PrefKeys.Companion;
                        margin2 = CoroutineIntrinsics.trimToNull(configs.getStorageKey(true));
                        if (margin2 == null)
                           margin2 = "";
                     } else if (cacheEntry != null && cacheEntry.blank) {
                        margin2 = "";
                     } else if (cacheEntry == null || !cacheEntry.keyed && translations == null) {
                        if (cacheEntry != null) {
                           margin2 = CoroutineIntrinsics.trimToNull(cacheEntry.getKey());
                           if (margin2 == null)
                              margin2 = "";
                        } else {
                           margin2 = "";
                        }
                     } else {
                        // Otherwise the key is translated. The entry's own map supplier is tried
                        // first, then translations for f, then EmptyMaps.EMPTY, so the lookup
                        // always has a map.
                        margin2 = cacheEntry.getKey();
                        Callback3<Map<String, String>> mapSupplier = cacheEntry.mapSupplier;
                        Map map;
                        if (mapSupplier == null || (map = mapSupplier.invoke()) == null) {
                           if (translations != null) {
                              map = translations.invoke(f);
                           } else {
                              map = EmptyMaps.EMPTY;
                           }
                        }
                        // A missing translation falls back to the key itself, and a null key
                        // becomes "".
                        translated = (String) map.get(margin2);
                        if (translated != null)
                           margin2 = translated;
                        else if (margin2 == null)
                           margin2 = "";
                     }
                  } else {
                     margin2 = "";
                  }
               }

               // A non-empty title gets a newline so the lines start below it; an empty title adds
               // no blank line.
               SpannableStringBuilder builder = new SpannableStringBuilder(margin2.length() != 0 ? margin2.concat("\n") : "");
               UiUtils dimens = UiUtils.INSTANCE;
               ArrayList lines = new ArrayList();
               // Items with no lineProvider, or whose provider returns null, add no line; the
               // lines keep the order of g.
               for (AppLifecycle t : (Iterable<AppLifecycle>) g) {
                  String s2;
                  Function1<ActivityContext, String> lineProvider = t.lineProvider;
                  if (lineProvider != null) {
                     s2 = lineProvider.invoke(f);
                  } else {
                     s2 = null;
                  }
                  if (s2 != null) {
                     lines.add(s2);
                  }
               }

               Activity activity = f.activity;
               // The lines are joined with an empty separator and coloured with the theme's
               // fg_normal and bg_dark attributes, resolved against the activity.
               return builder.append(UiUtils.joinSpanned(dimens, lines, "",
                     UiUtils.getThemeColor(appnovatica.stbp.R.attr.fg_normal, activity),
                     UiUtils.getThemeColor(appnovatica.stbp.R.attr.bg_dark, f.activity), CoefficientRes, null, 144));
            }
            case 1: {
               // A top-level node of an OTV list (TaskInvoker2 kind 14): the item keys it shares with
               // an episode (the default kind below) are read the same way; any other key is skipped.
               OtvLoader key = (OtvLoader) this.first;
               JsonReader reader = (JsonReader) this.second;
               OtvLoader.SeriesDto dto = (OtvLoader.SeriesDto) this.third;
               // When localizedValue yields null for this name, the call ends with nothing read
               // and no field set.
               String o = OtvLoader.localizedValue((String) p, reader);
               if (o == null) {
                  return UnitObject.instance;
               }
               switch (o) {
                  case "name":
                     // Name and video URL go through TextUtils2.trim and are stored as Strings.
                     dto.name = TextUtils2.trim(JsonUtils.readStringValue(reader, o, key.knownKeys)).toString();
                     break;
                  case "video":
                     dto.url = TextUtils2.trim(JsonUtils.readStringValue(reader, o, key.knownKeys)).toString();
                     break;
                  case "source_format":
                     // The source_format text is handed to SourceTypeSpec.Parser rather than
                     // stored as it is.
                     dto.sfl = SourceTypeSpec.Parser.parse(JsonUtils.readStringValue(reader, o, key.knownKeys));
                     break;
                  // info is a nested object. Each of its fields goes to a DispatchFunction2 of
                  // kind 3 that fills a fresh ItemDto, and that ItemDto replaces any earlier info.
                  case "info": {
                     OtvLoader.ItemDto item = new OtvLoader.ItemDto();
                     JsonUtils.forEachField(reader, new DispatchFunction2(key, reader, item, 3));
                     dto.info = item;
                     break;
                  }
                  // The DRM key, data and type each pass through trimToNull before they are
                  // stored.
                  case "drmkey":
                     dto.drmLicense = CoroutineIntrinsics.trimToNull(JsonUtils.readStringValue(reader, o, key.knownKeys));
                     break;
                  case "drmdata":
                     dto.drmData = CoroutineIntrinsics.trimToNull(JsonUtils.readStringValue(reader, o, key.knownKeys));
                     break;
                  case "drm":
                     dto.drmType = CoroutineIntrinsics.trimToNull(JsonUtils.readStringValue(reader, o, key.knownKeys));
                     break;
                  case "runtime_attr_url":
                     // Unlike the other strings, this URL is stored as read, with no trimming.
                     dto.authUrl = JsonUtils.readStringValue(reader, o, key.knownKeys);
                     break;
                  // Each element of the videos array goes to a ConditionalTask of kind 7 that adds
                  // to the new list. An empty array stores an empty list, not null.
                  case "videos": {
                     ArrayList dstSet = new ArrayList();
                     JsonUtils.forEachArrayItem(reader, new ConditionalTask(reader, key, dstSet, 7));
                     dto.sources = dstSet;
                     break;
                  }
                  case "subtitles": {
                     Set<String> seenKeys = key.knownKeys;
                     ArrayList tracks = new ArrayList();
                     // Subtitles may be an array of entries or a single entry. Both go through
                     // SubtitleReader.read into one list, and an empty result is stored as null.
                     if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                        JsonUtils.forEachArrayItem(reader, () -> {
                           OtvLoader.SubtitleReader.read(reader, o, seenKeys, tracks);
                           return UnitObject.instance;
                        });
                     } else {
                        OtvLoader.SubtitleReader.read(reader, o, seenKeys, tracks);
                     }
                     dto.subtitles = !tracks.isEmpty() ? tracks : null;
                     break;
                  }
                  case "headers":
                     dto.headers = OtvLoader.readHeaders(reader, o, key.knownKeys);
                     break;
                  default:
                     // An unknown key has its whole value skipped, nested parts included, so the
                     // reader ends on the next field name.
                     reader.skipValue();
                     break;
               }
               return UnitObject.instance;
            }
            // Episode fields: the series keys plus part and episode. The name goes into title
            // instead of name.
            default: {
               OtvLoader key = (OtvLoader) this.first;
               JsonReader reader = (JsonReader) this.second;
               OtvLoader.EpisodeDto dto = (OtvLoader.EpisodeDto) this.third;

               String o = OtvLoader.localizedValue((String) p, reader);
               if (o == null) {
                  return UnitObject.instance;
               } else {
                  switch (o) {
                     case "name": {
                        dto.title = TextUtils2.trim(JsonUtils.readStringValue(reader, o, key.knownKeys)).toString();
                        break;
                     }
                     case "video": {
                        dto.url = TextUtils2.trim(JsonUtils.readStringValue(reader, o, key.knownKeys)).toString();
                        break;
                     }

                     case "source_format": {
                        dto.sfl = SourceTypeSpec.Parser.parse(JsonUtils.readStringValue(reader, o, key.knownKeys));
                        break;
                     }

                     case "info": {
                        OtvLoader.ItemDto item = new OtvLoader.ItemDto();
                        JsonUtils.forEachField(reader, new DispatchFunction2(key, reader, item, 3));
                        dto.info = item;
                        break;
                     }

                     case "part":
                        // part and episode are read with nextInt, which throws when the value
                        // cannot be read as an int; the error then leaves invoke through rethrow.
                        dto.season = reader.nextInt();
                        break;

                     case "episode":
                        dto.number = reader.nextInt();
                        break;

                     case "drmkey": {
                        dto.drmLicense = CoroutineIntrinsics.trimToNull(JsonUtils.readStringValue(reader, o, key.knownKeys));
                        break;
                     }
                     case "drmdata": {
                        dto.drmData = CoroutineIntrinsics.trimToNull(JsonUtils.readStringValue(reader, o, key.knownKeys));
                        break;
                     }
                     case "drm": {
                        dto.drmType = CoroutineIntrinsics.trimToNull(JsonUtils.readStringValue(reader, o, key.knownKeys));
                        break;
                     }
                     case "runtime_attr_url": {
                        dto.authUrl = JsonUtils.readStringValue(reader, o, key.knownKeys);
                        break;
                     }
                     case "videos": {
                        ArrayList dstSet = new ArrayList();
                        JsonUtils.forEachArrayItem(reader, new ConditionalTask(reader, key, dstSet, 7));
                        dto.sources = dstSet;
                        break;
                     }

                     case "subtitles": {
                        Set<String> seenKeys = key.knownKeys;
                        ArrayList tracks = new ArrayList();
                        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                           JsonUtils.forEachArrayItem(reader, () -> {
                              OtvLoader.SubtitleReader.read(reader, o, seenKeys, tracks);
                              return UnitObject.instance;
                           });
                        } else {
                           OtvLoader.SubtitleReader.read(reader, o, seenKeys, tracks);
                        }
                        dto.subtitles = !tracks.isEmpty() ? tracks : null;
                        break;
                     }
                     case "headers": {
                        dto.headers = OtvLoader.readHeaders(reader, o, key.knownKeys);
                        break;
                     }
                     default: {
                        SynchronizedLazyImpl log = TaskUtils.mainHandler;
                        reader.skipValue();
                        break;
                     }
                  }

                  return UnitObject.instance;
               }
            }
         }
      } catch (Throwable thrown) {
         // rethrow never returns, so this throw only closes the statement.
         throw rethrow(thrown);
      }
   }

   /** The empty map a summary looks its key up in when no options are given. */
   static final class EmptyMaps {
      static final Map EMPTY = EmptyMapHolder.INSTANCE.emptyMap;
   }

   // Lets checked exceptions from the JSON reader pass through invoke unchanged.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so the Throwable is thrown as it is, with no wrapper.
      throw (T) thrown;
   }
}
