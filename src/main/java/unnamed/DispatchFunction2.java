/*
 * Implements a one-argument function whose behaviour is fixed by the kind given at construction,
 * with the three captured objects cast to different types in each branch. Kind 0 checks a string
 * against a profile's PIN and, on a match, posts a delayed ProfileTask on the main handler. Kind 1
 * renames a provider entry, saves it, refreshes a cast dialog and may reload its playlist. Kind 2
 * and every other kind act as per-field callbacks during JSON parsing: the argument is the field
 * name, and the captured JsonReader sits at that field's value, which each branch must consume or
 * skip. Any throwable is passed on unchecked.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.os.Handler;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.List;

public final class DispatchFunction2 implements KtFunction1 {
    /**
     * Selects the branch in invoke: 0, 1 and 2 have their own cases, and any other value runs the
     * OtvLoader field branch.
     */
    public final int kind;
    /**
     * The captured objects change type with kind: the first is a Profile, ProviderEntry,
     * JsonReader or OtvLoader, and a wrong type fails with ClassCastException inside invoke.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchFunction2(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The argument is always cast to String; the result is a Boolean for kind 0 and the Unit
     * instance for every other kind.
     */
    @Override
    public final Object invoke(Object value) {
        // Catching Throwable lets IOException from JsonReader leave this method, which does not
        // declare it, by way of rethrow.
        try {
            int kind = this.kind;
            Object thirdValue = third;
            Object secondValue = second;
            Object firstValue = first;
            switch (kind) {
                case 0:
                    {
                        Profile profile = (Profile) firstValue;
                        Activity activity = (Activity) secondValue;
                        Action callback = (Action) thirdValue;
                        String text = (String) value;
                        // The task is scheduled only when the text equals the profile's PIN;
                        // otherwise nothing is posted.
                        if (Objects2.equal(text, profile.pin)) {
                            SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                            // A 50 ms delay is positive, so the postDelayed branch is the one
                            // taken; zero or less would post at once.
                            long longValue = Integer.valueOf(50).longValue();
                            // The task holds the callback, profile and activity, and runs on the
                            // main thread after the delay, not during this call.
                            ProfileManager.ProfileTask task = new ProfileManager.ProfileTask(callback, profile, activity);
                            if (longValue <= 0L) {
                                TaskUtils.mainHandler.getValue().post(task);
                            } else {
                                TaskUtils.mainHandler.getValue().postDelayed(task, longValue);
                            }
                        }
                        // The comparison is made again for the return value, so callers get true
                        // on a match and false otherwise.
                        return Objects2.equal(text, profile.pin);
                    }
                case 1:
                    {
                        ProviderRegistry.ProviderEntry entry = (ProviderRegistry.ProviderEntry) firstValue;
                        Activity activity = (Activity) secondValue;
                        CastDialogHelper helper = (CastDialogHelper) thirdValue;
                        String text = (String) value;
                        // A blank string or the entry's current name is ignored: nothing is saved,
                        // no refresh is posted, and Unit is still returned.
                        if (!StringUtils.isBlank(text) && !text.equals(entry.name)) {
                            SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                            // The name is assigned before registry.update, so the saved entry
                            // already carries the new text.
                            entry.name = text;
                            ProviderRegistry registry = ProviderRegistry.instance;
                            Prefs.instance.getClass();
                            // Calling getClass on Prefs.instance throws NullPointerException if it
                            // is null, before the update runs; the update receives the tracking
                            // preferences.
                            registry.update(entry, Prefs.TrackingState.getPreferences());
                            // A delay of -1 is not positive, so the refresh goes through post and
                            // runs on the main thread at its next turn.
                            long longValue = Integer.valueOf(-1).longValue();
                            CastDialogUpdateRunnable task = new CastDialogUpdateRunnable(helper);
                            if (longValue <= 0L) {
                                TaskUtils.mainHandler.getValue().post(task);
                            } else {
                                TaskUtils.mainHandler.getValue().postDelayed(task, longValue);
                            }
                            // Only enabled entries get a new PlaylistHolder attached to the
                            // activity, with a LambdaAdapter wrapping the dialog helper as its
                            // callback.
                            if (entry.enabled) {
                                new PlaylistHolder(entry, null, new LambdaAdapter(19, helper), null, null, 54).attach(activity);
                            }
                        }
                        return UnitObject.instance;
                    }
                case 2:
                    {
                        JsonReader reader = (JsonReader) firstValue;
                        MediaLibraryLoader.VideoDetails video = (MediaLibraryLoader.VideoDetails) secondValue;
                        MediaLibraryLoader loader = (MediaLibraryLoader) thirdValue;
                        String text = (String) value;
                        UnitObject result;
                        // A JSON null is skipped for every key, so the matching video field keeps
                        // its earlier value.
                        if (reader.peek() == JsonToken.NULL) {
                            reader.skipValue();
                            result = UnitObject.instance;
                        } else {
                            // Keys are matched by hash first and then by equals, because different
                            // strings can share a hash; a hash match with other text skips the
                            // value. For example "id" hashes to 105 * 31 + 100 = 3355 and lands in
                            // the case that fills video.index.
                            int hashCode = text.hashCode();
                            // Starts as the shared empty list, so an array field whose peek hits
                            // end of input is stored as empty rather than left unset.
                            List items = EmptyList.instance;
                            ArrayList list;
                            switch (hashCode) {
                                case -1724546052:
                                    if (!text.equals("description")) {
                                        reader.skipValue();
                                        break;
                                    }
                                    // String fields are trimmed before they are stored; nextString
                                    // also accepts a number token and returns its text.
                                    video.summary = StringUtils.trim(reader.nextString()).toString();
                                    break;
                                case -1422944994:
                                    if (!text.equals("actors")) {
                                        reader.skipValue();
                                        break;
                                    }
                                    video.actors = StringUtils.trim(reader.nextString()).toString();
                                    break;
                                case -1249499312:
                                    {
                                        if (!text.equals("genres")) {
                                            reader.skipValue();
                                            break;
                                        }
                                        SynchronizedLazyImpl truthyValues = JsonUtils.TRUTHY_VALUES;
                                        // If peek throws EOFException the labelled block is left
                                        // early, beginArray is never called, and categories gets
                                        // the empty list.
                                        genresBlock: {
                                            try {
                                                reader.peek();
                                            } catch (EOFException e1) {
                                                SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                                                break genresBlock;
                                            }
                                            // A fresh list replaces the empty default once peek
                                            // succeeds.
                                            list = new ArrayList<>();
                                            items = list;
                                            reader.beginArray();
                                            // Each array element becomes a new Tag filled field by
                                            // field through a DeferredTask callback, and is
                                            // appended even if none of its fields matched.
                                            while (reader.hasNext()) {
                                                MediaLibraryLoader.Tag tag = new MediaLibraryLoader.Tag();
                                                SynchronizedLazyImpl truthyValues2 = JsonUtils.TRUTHY_VALUES;
                                                JsonUtils.forEachField(reader, new DeferredTask(tag, 6, reader));
                                                list.add(tag);
                                            }
                                            // endArray needs the reader at the array's close, so
                                            // each element's callback has to consume its whole
                                            // object.
                                            reader.endArray();
                                        }
                                        video.categories = items;
                                        break;
                                    }
                                case -1067215565:
                                    if (!text.equals("trailer")) {
                                        reader.skipValue();
                                        break;
                                    }
                                    video.trailer = StringUtils.trim(reader.nextString()).toString();
                                    break;
                                case -982450867:
                                    if (!text.equals("poster")) {
                                        reader.skipValue();
                                        break;
                                    }
                                    video.posterUrl = StringUtils.trim(reader.nextString()).toString();
                                    break;
                                case -938102371:
                                    if (!text.equals("rating")) {
                                        reader.skipValue();
                                        break;
                                    }
                                    video.rating = StringUtils.trim(reader.nextString()).toString();
                                    break;
                                case -441799892:
                                    {
                                        if (!text.equals("is_series")) {
                                            reader.skipValue();
                                            break;
                                        }
                                        SynchronizedLazyImpl truthyValues = JsonUtils.TRUTHY_VALUES;
                                        // The is_series flag is read with readBoolean and stored
                                        // in video.deferred.
                                        video.deferred = JsonUtils.readBoolean(reader);
                                        break;
                                    }
                                case 3355:
                                    if (!text.equals("id")) {
                                        reader.skipValue();
                                        break;
                                    }
                                    // nextInt also parses a numeric string and throws
                                    // NumberFormatException otherwise, which reaches the caller
                                    // through rethrow.
                                    video.index = reader.nextInt();
                                    break;
                                case 96511:
                                    if (!text.equals("age")) {
                                        reader.skipValue();
                                        break;
                                    }
                                    video.ageLimit = StringUtils.trim(reader.nextString()).toString();
                                    break;
                                case 3373707:
                                    if (!text.equals("name")) {
                                        reader.skipValue();
                                        break;
                                    }
                                    video.title = StringUtils.trim(reader.nextString()).toString();
                                    break;
                                case 3560141:
                                    if (!text.equals("time")) {
                                        reader.skipValue();
                                        break;
                                    }
                                    video.runtime = StringUtils.trim(reader.nextString()).toString();
                                    break;
                                case 3704893:
                                    if (!text.equals("year")) {
                                        reader.skipValue();
                                        break;
                                    }
                                    video.year = StringUtils.trim(reader.nextString()).toString();
                                    break;
                                case 50511102:
                                    {
                                        if (!text.equals("category")) {
                                            reader.skipValue();
                                            break;
                                        }
                                        SynchronizedLazyImpl truthyValues = JsonUtils.TRUTHY_VALUES;
                                        // The category object is walked field by field with
                                        // DispatchLambda2, which gets the video and the reader and
                                        // writes into the video directly.
                                        JsonUtils.forEachField(reader, new DispatchLambda2(video, 6, reader));
                                        break;
                                    }
                                case 92659968:
                                    if (!text.equals("added")) {
                                        reader.skipValue();
                                        break;
                                    }
                                    // added is read as an int, unlike most fields here, which are
                                    // strings.
                                    video.added = reader.nextInt();
                                    break;
                                case 92676538:
                                    {
                                        if (!text.equals("adult")) {
                                            reader.skipValue();
                                            break;
                                        }
                                        SynchronizedLazyImpl truthyValues = JsonUtils.TRUTHY_VALUES;
                                        video.adult = JsonUtils.readBoolean(reader);
                                        break;
                                    }
                                case 97434231:
                                    if (!text.equals("files")) {
                                        reader.skipValue();
                                        break;
                                    }
                                    // Same pattern as the genres key: each element of files
                                    // becomes a Genre filled by SwitchedTask, and the list is
                                    // stored in video.genres.
                                    filesBlock: {
                                        try {
                                            reader.peek();
                                        } catch (EOFException e1) {
                                            SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                                            break filesBlock;
                                        }
                                        list = new ArrayList<>();
                                        items = list;
                                        reader.beginArray();
                                        while (reader.hasNext()) {
                                            MediaLibraryLoader.Genre genre = new MediaLibraryLoader.Genre();
                                            SynchronizedLazyImpl truthyValues = JsonUtils.TRUTHY_VALUES;
                                            JsonUtils.forEachField(reader, new SwitchedTask(genre, 10, reader));
                                            list.add(genre);
                                        }
                                        reader.endArray();
                                    }
                                    video.genres = items;
                                    break;
                                case 246043532:
                                    if (!text.equals("director")) {
                                        reader.skipValue();
                                        break;
                                    }
                                    video.directors = StringUtils.trim(reader.nextString()).toString();
                                    break;
                                case 957831062:
                                    if (!text.equals("country")) {
                                        reader.skipValue();
                                        break;
                                    }
                                    video.country = StringUtils.trim(reader.nextString()).toString();
                                    break;
                                case 1968370160:
                                    {
                                        if (!text.equals("seasons")) {
                                            reader.skipValue();
                                            break;
                                        }
                                        SynchronizedLazyImpl truthyValues = JsonUtils.TRUTHY_VALUES;
                                        seasonsBlock: {
                                            try {
                                                reader.peek();
                                            } catch (EOFException e1) {
                                                SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                                                break seasonsBlock;
                                            }
                                            list = new ArrayList<>();
                                            items = list;
                                            reader.beginArray();
                                            while (reader.hasNext()) {
                                                MediaLibraryLoader.Season season = new MediaLibraryLoader.Season();
                                                SynchronizedLazyImpl truthyValues2 = JsonUtils.TRUTHY_VALUES;
                                                // Unlike the other arrays, each Season's field
                                                // reader also receives the loader.
                                                JsonUtils.forEachField(reader, new SeasonFieldReader(season, reader, loader));
                                                list.add(season);
                                            }
                                            reader.endArray();
                                        }
                                        video.seasons = items;
                                        break;
                                    }
                                default:
                                    // Unknown keys are skipped so the reader stays lined up for
                                    // the next field.
                                    reader.skipValue();
                                    break;
                            }
                            result = UnitObject.instance;
                        }
                        return result;
                    }
                default:
                    {
                        OtvLoader builder = (OtvLoader) firstValue;
                        JsonReader reader = (JsonReader) secondValue;
                        OtvLoader.ItemDto item = (OtvLoader.ItemDto) thirdValue;
                        // The raw field name goes through OtvLoader.localizedValue together with
                        // the reader before the switch; a null result returns Unit at once, and no
                        // branch here touches the reader.
                        String text = OtvLoader.localizedValue((String) value, reader);
                        UnitObject result;
                        if (text == null) {
                            result = UnitObject.instance;
                        } else {
                            // Several keys land in fields of other names: plot into name, added
                            // into seasonNumber, cast into genres, genre into tags, director into
                            // actors and country into directors.
                            switch (text) {
                                case "duration":
                                    // duration and ttl are read as ints into timeoutSeconds and
                                    // bufferSeconds.
                                    item.timeoutSeconds = reader.nextInt();
                                    break;
                                case "trailer":
                                    {
                                        SynchronizedLazyImpl truthyValues = JsonUtils.TRUTHY_VALUES;
                                        // trailer, imdb, tmdb and backdrop pass through
                                        // trimToNull, while poster, rating, bg and plot are
                                        // trimmed and turned into a String; all of them are read
                                        // with readStringValue using the loader's knownKeys.
                                        item.trailer = AppUtils.trimToNull(JsonUtils.readStringValue(reader, text, builder.knownKeys));
                                        break;
                                    }
                                case "poster":
                                    {
                                        SynchronizedLazyImpl truthyValues = JsonUtils.TRUTHY_VALUES;
                                        item.poster = StringUtils.trim(JsonUtils.readStringValue(reader, text, builder.knownKeys)).toString();
                                        break;
                                    }
                                case "rating":
                                    {
                                        SynchronizedLazyImpl truthyValues = JsonUtils.TRUTHY_VALUES;
                                        item.ratingText = StringUtils.trim(JsonUtils.readStringValue(reader, text, builder.knownKeys)).toString();
                                        break;
                                    }
                                case "bg":
                                    {
                                        SynchronizedLazyImpl truthyValues = JsonUtils.TRUTHY_VALUES;
                                        item.category = StringUtils.trim(JsonUtils.readStringValue(reader, text, builder.knownKeys)).toString();
                                        break;
                                    }
                                case "ttl":
                                    item.bufferSeconds = reader.nextInt();
                                    break;
                                case "cast":
                                    {
                                        SynchronizedLazyImpl truthyValues = JsonUtils.TRUTHY_VALUES;
                                        // List fields are read element by element with a
                                        // DeferredTask3 of kind 9 that carries the reader, the
                                        // loader and the current key.
                                        item.genres = JsonUtils.readList(reader, new DeferredTask3(9, reader, builder, text));
                                        break;
                                    }
                                case "imdb":
                                    {
                                        SynchronizedLazyImpl truthyValues = JsonUtils.TRUTHY_VALUES;
                                        item.subtitle = AppUtils.trimToNull(JsonUtils.readStringValue(reader, text, builder.knownKeys));
                                        break;
                                    }
                                case "plot":
                                    {
                                        SynchronizedLazyImpl truthyValues = JsonUtils.TRUTHY_VALUES;
                                        item.name = StringUtils.trim(JsonUtils.readStringValue(reader, text, builder.knownKeys)).toString();
                                        break;
                                    }
                                case "tmdb":
                                    {
                                        SynchronizedLazyImpl truthyValues = JsonUtils.TRUTHY_VALUES;
                                        item.label = AppUtils.trimToNull(JsonUtils.readStringValue(reader, text, builder.knownKeys));
                                        break;
                                    }
                                case "year":
                                    item.year = reader.nextInt();
                                    break;
                                case "added":
                                    item.seasonNumber = reader.nextInt();
                                    break;
                                case "adult":
                                    {
                                        SynchronizedLazyImpl truthyValues = JsonUtils.TRUTHY_VALUES;
                                        // adult is read with readBoolean, as in the kind 2 branch.
                                        item.adult = JsonUtils.readBoolean(reader);
                                        break;
                                    }
                                case "genre":
                                    {
                                        SynchronizedLazyImpl truthyValues = JsonUtils.TRUTHY_VALUES;
                                        item.tags = JsonUtils.readList(reader, new DeferredTask3(9, reader, builder, text));
                                        break;
                                    }
                                case "director":
                                    {
                                        SynchronizedLazyImpl truthyValues = JsonUtils.TRUTHY_VALUES;
                                        item.actors = JsonUtils.readList(reader, new DeferredTask3(9, reader, builder, text));
                                        break;
                                    }
                                case "country":
                                    {
                                        SynchronizedLazyImpl truthyValues = JsonUtils.TRUTHY_VALUES;
                                        item.directors = JsonUtils.readList(reader, new DeferredTask3(9, reader, builder, text));
                                        break;
                                    }
                                case "backdrop":
                                    {
                                        SynchronizedLazyImpl truthyValues = JsonUtils.TRUTHY_VALUES;
                                        item.bdi = AppUtils.trimToNull(JsonUtils.readStringValue(reader, text, builder.knownKeys));
                                        break;
                                    }
                                default:
                                    {
                                        SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                                        // Unrecognised keys are skipped to keep the reader in
                                        // step.
                                        reader.skipValue();
                                        break;
                                    }
                            }
                            result = UnitObject.instance;
                        }
                        return result;
                    }
            }
        } catch (Throwable error) {
            // rethrow never returns normally; the throw here only satisfies the compiler.
            throw rethrow(error);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is unchecked, so a
        // checked exception leaves as it is, without wrapping.
        throw (T) thrown;
    }
}
