/*
 * One UnaryFunction whose invoke branches on kind, casting the three captured arguments
 * differently per branch. Kind 0 writes preferences, providers, favorites and a JSON log section
 * into a ProtoWriter; kind 1 adds a channel alias or shows a prompt; kind 2 and the default branch
 * read single JSON fields into a map or an OtvLoader.GroupDto; kind 3 inserts an item into a list
 * and renumbers channel or category order; kind 4 fills a VodItem from one JSON field. Any
 * Throwable is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.util.JsonReader;
import android.util.JsonWriter;

import java.io.EOFException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Function object whose behaviour is selected by {@code kind}.
 */
public final class MultiCaseAction implements UnaryFunction {
   /**
    * Picks the invoke branch; any value outside 0 to 4 falls to the default OtvLoader
    * field-reading branch.
    */
   public final int kind;
   public final Object arg1;
   public final Object arg2;
   public final Object arg3;

   /**
    * The caller must pass arguments whose runtime types match the casts of the chosen kind, or
    * invoke fails with ClassCastException.
    */
   public MultiCaseAction(Object arg1, Object arg2, Object arg3, int kind) {
      this.kind = kind;
      this.arg1 = arg1;
      this.arg2 = arg2;
      this.arg3 = arg3;
   }

   /**
    * Fixes kind 3, storing the list in arg2, the inserted item in arg1 and the presenter in arg3
    * to match the casts in that branch.
    */
   public MultiCaseAction(ArrayList items, Object item, ChannelPresenter presenter) {
      this.kind = 3;
      this.arg2 = items;
      this.arg1 = item;
      this.arg3 = presenter;
   }

   @Override
   public final Object invoke(Object value) {
      try {
         // index starts at 0 and is advanced only by the kind 3 renumbering loops.
         int index = 0;
         String favoritesJson = null;
         Object result = null;
         switch (this.kind) {
            case 0: {
               SyncRequest options = (SyncRequest) this.arg1;
               ArrayList items = (ArrayList) this.arg2;
               ProfileSync profileSync = (ProfileSync) this.arg3;
               ProtoWriter writer = (ProtoWriter) value;
               // extras starts as the shared empty map; it also serves as prefs when settings are
               // excluded and is replaced only when the analytics lookup yields pairs.
               Map extras = EmptyAttributes.EMPTY;
               Map prefs;
               if (options.includeSettings) {
                  PrefKeys.INSTANCE.getClass();
                  PrefKeys[] keys = PrefKeys.VALUES.getValue();
                  ArrayList changed = new ArrayList<>();
                  for (PrefKeys pref : keys) {
                     // Only exportable preferences whose current value is non-null and differs
                     // from the default are exported, so unchanged settings are left out.
                     if (pref.exportable && pref.currentValue() != null
                           && !Objects2.areEqual(pref.currentValue(), pref.defaultValue())) {
                        changed.add(pref);
                     }
                  }
                  // The map is presized from the changed count through mapCapacity and never below
                  // 16 entries.
                  int capacity = CollectionUtils.mapCapacity(IterableUtils.sizeOrDefault(changed, 10));
                  int initialCapacity = capacity < 16 ? 16 : capacity;
                  prefs = new LinkedHashMap<>(initialCapacity);
                  int size = changed.size();
                  int i = 0;
                  while (i < size) {
                     Object element = changed.get(i);
                     i++;
                     PrefKeys pref = (PrefKeys) element;
                     prefs.put(pref.name, pref.currentValue());
                  }
               } else {
                  prefs = extras;
               }
               // The first map is always written: the changed preferences, or the empty map.
               writer.writeMap(prefs);
               if (options.includeSettings) {
                  Analytics.INSTANCE.getClass();
                  Analytics.settings.getClass();
                  // Each fixed key is mapped by MappingLambda(18), null results are dropped, and
                  // each remaining pair becomes an entry, a later duplicate key overwriting an
                  // earlier one.
                  FilteringSequence sequence = CollectionUtils.mapNotNull(
                        kotlin.collections.ArraysKt.asSequence(new String[]{"117", "118", "119", "125", "126", "127"}),
                        new MappingLambda(18));
                  LinkedHashMap collected = new LinkedHashMap<>();
                  FilteringSequenceIterator iterator = new FilteringSequenceIterator(sequence);
                  while (iterator.hasNext()) {
                     KotlinPair pair = (KotlinPair) iterator.next();
                     collected.put(pair.first, pair.second);
                  }
                  int size = collected.size();
                  // Zero pairs keep the empty map, one pair becomes an immutable singleton map,
                  // and two or more keep the LinkedHashMap in key order.
                  if (size != 0) {
                     if (size != 1) {
                        extras = collected;
                     } else {
                        Map.Entry entry = (Map.Entry) collected.entrySet().iterator().next();
                        extras = Collections.singletonMap(entry.getKey(), entry.getValue());
                     }
                  }
               }
               // The second map is written whether or not settings are included, so the stream
               // always starts with two maps.
               writer.writeMap(extras);
               String providersJson;
               // Providers are null when excluded, every provider for a full export, and only the
               // visible ones otherwise; the null still fills the string slot.
               if (!options.includeProviders) {
                  providersJson = null;
               } else if (options.fullExport) {
                  ProviderRegistry registry = ProviderRegistry.instance;
                  providersJson = ProviderRegistry.toJson(ProviderRegistry.allProviders);
               } else {
                  ProviderRegistry registry = ProviderRegistry.instance;
                  providersJson = ProviderRegistry.toJson(ProviderRegistry.visibleProviders);
               }
               writer.writeString(providersJson);
               // Builds a JSON object from the navigator's hidden ids, favorite ids and titles,
               // plus a title set merging legacy titles, current titles and titles resolved per
               // id; an id whose lookup returns null adds nothing.
               if (options.includeFavorites) {
                  Analytics.INSTANCE.getClass();
                  ActivityNavigator navigator = Analytics.favorites;
                  navigator.getClass();
                  JSONObject object = new JSONObject();
                  object.put("hidden", new JSONArray(navigator.hiddenIds));
                  DataStore.Data data = navigator.favoriteData;
                  object.put("", new JSONArray((Collection) data.ids));
                  object.put("fav_titles", new JSONArray((Collection) data.titles));
                  LinkedHashSet titles = SetFactory.plus(data.legacyTitles, (Iterable) data.titles);
                  Iterable<String> ids = (Iterable) data.ids;
                  ArrayList resolved = new ArrayList<>();
                  for (String id : ids) {
                     String title = navigator.titleIndex.titleFor(id);
                     if (title != null) {
                        resolved.add(title);
                     }
                  }
                  LinkedHashSet allTitles = SetFactory.plus(titles, resolved);
                  object.put("", new JSONArray(allTitles));
                  favoritesJson = object.toString();
                  result = favoritesJson;
               }
               // Written even when favorites are excluded, leaving a null string in this slot.
               writer.writeString(favoritesJson);
               ProcessHelper helper = ProcessHelper.INSTANCE;
               boolean full = options.fullExport;
               // The log section is a JSON object built in memory; dispatcher and json are shared
               // by every section writer, and the finished text becomes the last string written.
               DispatchingFunction dispatcher = new DispatchingFunction(options, profileSync);
               StringWriter buffer = new StringWriter(4096);
               JsonWriter json = new JsonWriter(buffer);
               json.beginObject();
               List<LogHub> entries = LogHub.ENTRIES;
               FilteringSequence hubs = CollectionUtils.filter(new IterableSequence(entries), new SectionFilter(3));
               FilteringSequenceIterator hubIterator = new FilteringSequenceIterator(hubs);
               while (hubIterator.hasNext()) {
                  LogHub hub = (LogHub) hubIterator.next();
                  StateFunction section = new StateFunction(hub, dispatcher, json, 2);
                  section.invoke("<none>");
                  if (hub.repeatPerItem) {
                     int size = items.size();
                     int i = 0;
                     while (i < size) {
                        Object element = items.get(i);
                        i++;
                        section.invoke(element);
                     }
                  }
               }
               KeyedRegistry<String, Labels> registry = Labels.REGISTRY;
               for (Labels label : ((Labels.Companion) null).filter(new LabelFilter(full, 1))) {
                  JsonFieldHandler labelWriter = new JsonFieldHandler(label, 1, json);
                  labelWriter.invoke("<none>");
                  if (label.repeatPerItem) {
                     int size = items.size();
                     int i = 0;
                     while (i < size) {
                        Object element = items.get(i);
                        i++;
                        labelWriter.invoke(element);
                     }
                  }
               }
               // endObject must complete the outer object before the buffer text is taken.
               json.endObject();
               json.close();
               writer.writeString(buffer.toString());
               return UnitObject.INSTANCE;
            }
            case 1: {
               Activity activity = (Activity) this.arg1;
               Channel channel = (Channel) this.arg2;
               ConditionalAction onDone = (ConditionalAction) this.arg3;
               // When trimToNull yields null the prompt is shown and onDone is not called here;
               // otherwise the alias is added to the cached channel data.
               String alias = AppUtils.trimToNull((String) value);
               if (alias == null) {
                  ChannelPrompts.show(activity, channel, onDone);
               } else {
                  ChannelData data = channel.getCachedInfo();
                  data.getClass();
                  // Appending and then copying through a LinkedHashSet drops a duplicate alias
                  // while keeping order, e.g. [a, b] plus a stays [a, b].
                  data.setAliases(ListUtils.toList(new LinkedHashSet<>(ListUtils.plus((Collection) data.getAliases(), alias))));
                  UnitObject unit = UnitObject.INSTANCE;
                  Analytics.INSTANCE.getClass();
                  ChannelRepository repository = Analytics.channelRepository;
                  repository.getClass();
                  // The repository's pendingLists is cleared and a change notified before tags are
                  // refreshed and onDone runs.
                  repository.pendingLists = null;
                  repository.changeNotifier.notifyChanged();
                  ChannelListManager.refreshTags(Analytics.channelStore);
                  onDone.invoke();
               }
               return UnitObject.INSTANCE;
            }
            case 2: {
               JsonReader reader = (JsonReader) this.arg1;
               Set keys = (Set) this.arg2;
               HashMap values = (HashMap) this.arg3;
               String name = (String) value;
               SynchronizedLazyImpl truthyValues = JsonUtils.TRUTHY_VALUES;
               // The field is read with the known key set and stored only when trimToNull returns
               // non-null, so a null result leaves any earlier entry for name untouched.
               String text = AppUtils.trimToNull(JsonUtils.readString(reader, name, keys));
               if (text != null) {
                  values.put(name, text);
               }
               return UnitObject.INSTANCE;
            }
            case 3: {
               ArrayList items = (ArrayList) this.arg2;
               Object item = this.arg1;
               ChannelPresenter presenter = (ChannelPresenter) this.arg3;
               // Any position at or past the end appends, e.g. position 7 in a 5-item list adds at
               // index 5; a negative position makes ArrayList.add throw IndexOutOfBoundsException.
               int position = (Integer) value;
               if (position >= items.size()) {
                  items.add(item);
               } else {
                  items.add(position, item);
               }
               // Only Channel and Category items trigger renumbering; other item types go straight
               // to reopening the presenter.
               if (item instanceof Channel) {
                  Analytics.INSTANCE.getClass();
                  ChannelRepository repository = Analytics.channelRepository;
                  Channel moved = (Channel) item;
                  repository.getClass();
                  int size = items.size();
                  int passed = 0;
                  // Channels before the moved one get consecutive positions, later ones are shifted down.
                  for (; index < size; index++) {
                     Channel channel = (Channel) items.get(index);
                     ItemRegistry.INSTANCE.getClass();
                     // A channel without a group is treated as a group of itself, so each list
                     // entry renumbers its whole group together.
                     List linked = ItemRegistry.getGroupItems(channel);
                     if (linked == null) {
                        linked = Collections.singletonList(channel);
                     }
                     // Up to and including the moved channel, each group gets order index + 1
                     // whenever its lowest order differs, e.g. the third entry becomes 3.
                     if (passed == 0) {
                        Iterable group = (Iterable) linked;
                        Iterator iterator = group.iterator();
                        if (!iterator.hasNext()) {
                           // An empty group has no lowest order, so throwNoSuchElement is called
                           // and the branch exits.
                           ResultHelper.throwNoSuchElement();
                           return result;
                        }
                        // Null orders count as Integer.MAX_VALUE, so a group with no orders always
                        // differs from the target and is renumbered.
                        Integer first = ((Channel) iterator.next()).getCachedInfo().getOrder();
                        int lowest;
                        if (first != null) {
                           lowest = first;
                        } else {
                           lowest = Integer.MAX_VALUE;
                        }
                        while (iterator.hasNext()) {
                           Integer next = ((Channel) iterator.next()).getCachedInfo().getOrder();
                           int candidate;
                           if (next != null) {
                              candidate = next;
                           } else {
                              candidate = Integer.MAX_VALUE;
                           }
                           if (lowest > candidate) {
                              lowest = candidate;
                           }
                        }
                        int target = index + 1;
                        if (lowest != target) {
                           for (Channel linkedChannel : (Iterable<Channel>) group) {
                              ChannelData data = linkedChannel.getCachedInfo();
                              data.getClass();
                              data.setOrder(target);
                              UnitObject unit = UnitObject.INSTANCE;
                              Analytics.INSTANCE.getClass();
                              ChannelRepository channelRepository = Analytics.channelRepository;
                              channelRepository.getClass();
                              channelRepository.pendingLists = null;
                              channelRepository.changeNotifier.notifyChanged();
                           }
                        }
                        // passed flips only after the moved channel has been renumbered, so that
                        // channel keeps its own index + 1.
                        if (Objects2.areEqual(channel, moved)) {
                           passed = 1;
                        }
                     } else {
                        Iterable group = (Iterable) linked;
                        Iterator iterator = group.iterator();
                        if (!iterator.hasNext()) {
                           ResultHelper.throwNoSuchElement();
                           return result;
                        }
                        Integer first = ((Channel) iterator.next()).getCachedInfo().getOrder();
                        int lowest;
                        if (first != null) {
                           lowest = first;
                        } else {
                           lowest = Integer.MAX_VALUE;
                        }
                        while (iterator.hasNext()) {
                           Integer next = ((Channel) iterator.next()).getCachedInfo().getOrder();
                           int candidate;
                           if (next != null) {
                              candidate = next;
                           } else {
                              candidate = Integer.MAX_VALUE;
                           }
                           if (lowest > candidate) {
                              lowest = candidate;
                           }
                        }
                        // After the moved channel a group is bumped only when its lowest order is
                        // below index + 1; e.g. at index 5, lowest 4 becomes 5 while lowest 6
                        // stays, and all-null groups are never bumped.
                        if (lowest < index + 1) {
                           for (Channel linkedChannel : (Iterable<Channel>) group) {
                              ChannelData data = linkedChannel.getCachedInfo();
                              data.getClass();
                              // Every member of the group gets the same value lowest + 1, whatever
                              // its own order was.
                              data.setOrder(lowest + 1);
                              UnitObject unit = UnitObject.INSTANCE;
                              Analytics.INSTANCE.getClass();
                              ChannelRepository channelRepository = Analytics.channelRepository;
                              channelRepository.getClass();
                              channelRepository.pendingLists = null;
                              channelRepository.changeNotifier.notifyChanged();
                           }
                        }
                     }
                  }
               } else if (item instanceof Category) {
                  Analytics.INSTANCE.getClass();
                  ChannelRepository repository = Analytics.channelRepository;
                  Category moved = (Category) item;
                  repository.getClass();
                  int size = items.size();
                  int passed = 0;
                  // Categories follow the same two-phase rule through their resolved ChannelMeta,
                  // each change persisted with save() instead of a change notification.
                  for (; index < size; index++) {
                     Category group = (Category) items.get(index);
                     if (passed == 0) {
                        ChannelMeta meta = group.resolve();
                        meta.getClass();
                        meta.position = index + 1;
                        UnitObject unit = UnitObject.INSTANCE;
                        Analytics.INSTANCE.getClass();
                        Analytics.channelRepository.save();
                        if (group.equals(moved)) {
                           passed = 1;
                        }
                     } else {
                        ChannelMeta meta = group.resolve();
                        Integer current = meta.position;
                        // A null position is never bumped in this phase, whereas the first phase
                        // always overwrites it.
                        if (current != null && current.intValue() < index + 1) {
                           meta.position = current.intValue() + 1;
                           UnitObject unit = UnitObject.INSTANCE;
                           Analytics.INSTANCE.getClass();
                           Analytics.channelRepository.save();
                        }
                     }
                  }
               }
               // The presenter is reopened on its current category and channel with the inserted
               // item passed along.
               KotlinPair selection = presenter.selection;
               ChannelPresenter.open(presenter, (Category) selection.first, (Channel) selection.second, item, null, 24);
               result = UnitObject.INSTANCE;
               return result;
            }
            case 4: {
               VodItem entry = (VodItem) this.arg1;
               JsonReader reader = (JsonReader) this.arg2;
               String source = (String) this.arg3;
               String name = (String) value;
               // Handles one field of a VodItem object; ident and unrecognised names are skipped
               // so the reader moves on to the next name.
               switch (name) {
                  case "submenu": {
                     SynchronizedLazyImpl truthyValues = JsonUtils.TRUTHY_VALUES;
                     try {
                        // A peek that reaches end of input ends this field without reading an
                        // array.
                        reader.peek();
                     } catch (EOFException e) {
                        break;
                     }
                     reader.beginArray();
                     while (reader.hasNext()) {
                        // Each array element becomes a child VodItem built with entry and
                        // DeferredGroup, filled by DispatchCallback and appended in array order.
                        VodItem child = new VodItem(entry, ContentGroup.DeferredGroup);
                        SynchronizedLazyImpl truthy = JsonUtils.TRUTHY_VALUES;
                        JsonUtils.readObject(reader, new DispatchCallback(child, reader, source, name));
                        entry.getChildren().add(child);
                        UnitObject unit = UnitObject.INSTANCE;
                     }
                     reader.endArray();
                     break;
                  }
                  case "stream_url":
                     // A stream URL marks the entry as a Show and is kept in subtitle.
                     entry.kind = ContentGroup.Show;
                     entry.subtitle = reader.nextString();
                     break;
                  case "logo_30x30":
                     entry.info.posterUrl = reader.nextString();
                     break;
                  case "ident":
                     reader.skipValue();
                     break;
                  case "title": {
                     // The title is normalized and split on newlines; lines for which trimToNull
                     // returns null are dropped and the rest joined with single spaces.
                     Iterable lines = (Iterable) StringUtils.split(Constants.normalize(reader.nextString()), new String[]{"\n"}, 0, 6);
                     ArrayList parts = new ArrayList<>();
                     for (String line : (Iterable<String>) lines) {
                        String trimmed = AppUtils.trimToNull(line);
                        if (trimmed != null) {
                           parts.add(trimmed);
                        }
                     }
                     entry.setTitle(ListUtils.joinToString(parts, " ", null, null, null, 62));
                     break;
                  }
                  case "playlist_url": {
                     String url = reader.nextString();
                     // The literal value submenu marks the entry as a Group and stores no URL; any
                     // other value goes to etag.
                     if (Objects2.areEqual(url, "submenu")) {
                        entry.kind = ContentGroup.Group;
                        break;
                     }
                     entry.etag = url;
                     break;
                  }
                  default: {
                     reader.skipValue();
                     break;
                  }
               }
               return UnitObject.INSTANCE;
            }
            default: {
               OtvLoader builder = (OtvLoader) this.arg1;
               JsonReader reader = (JsonReader) this.arg2;
               OtvLoader.GroupDto node = (OtvLoader.GroupDto) this.arg3;
               // The name is first resolved through OtvLoader.localizedValue; a null key returns
               // without reading the value or changing node.
               String key = OtvLoader.localizedValue((String) value, reader);
               UnitObject unit;
               if (key == null) {
                  unit = UnitObject.INSTANCE;
               } else {
                  // Hash code then equals selects name, icon or bg; each is read with the loader's
                  // known keys and trimmed, and any other key is skipped.
                  int hashCode = key.hashCode();
                  if (hashCode != 3141) {
                     if (hashCode != 3226745) {
                        if (hashCode == 3373707 && key.equals("name")) {
                           SynchronizedLazyImpl truthyValues = JsonUtils.TRUTHY_VALUES;
                           node.name = StringUtils.trim(JsonUtils.readString(reader, key, builder.knownKeys)).toString();
                        } else {
                           reader.skipValue();
                        }
                     } else if (key.equals("icon")) {
                        SynchronizedLazyImpl truthyValues = JsonUtils.TRUTHY_VALUES;
                        node.icon = StringUtils.trim(JsonUtils.readString(reader, key, builder.knownKeys)).toString();
                     } else {
                        reader.skipValue();
                     }
                  } else if (key.equals("bg")) {
                     SynchronizedLazyImpl truthyValues = JsonUtils.TRUTHY_VALUES;
                     node.bg = StringUtils.trim(JsonUtils.readString(reader, key, builder.knownKeys)).toString();
                  } else {
                     reader.skipValue();
                  }
                  unit = UnitObject.INSTANCE;
               }
               return unit;
            }
         }
      } catch (Throwable thrown) {
         // Any failure, checked or not, leaves invoke as the same object rather than wrapped.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast to T lets a checked exception escape a method that declares none; the
      // RuntimeException return type only lets callers write throw.
      throw (T) thrown;
   }
}
