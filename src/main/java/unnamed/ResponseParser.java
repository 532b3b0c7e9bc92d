/*
 * Bundles several unrelated callbacks into one function object. The kind field picks the branch,
 * and each branch casts the two captured values and the call's argument to the types it needs.
 * Some branches log or notify listeners, others parse JSON from a Reader or map one named JSON
 * field onto a target object, and one builds an updated data-store cell. Callers must pair each
 * kind with matching captured values, or the casts throw ClassCastException. Any throwable,
 * including a checked IOException from the readers, leaves invoke unchanged through rethrow.
 */
package unnamed;

import kotlin.Lazy;

import kotlin.jvm.functions.Function1;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.EOFException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class ResponseParser implements KtFunction1 {
    public final int kind;
    public final Object arg1;
    public final Object arg2;

    /**
     * The trailing string is ignored; kind, arg1 and arg2 are stored as given.
     */
    public ResponseParser(int i, Object obj, Object obj2, String str) {
        this.kind = i;
        this.arg1 = obj;
        this.arg2 = obj2;
    }

    /**
     * Stores the same fields as the first constructor, with the captured object given first.
     */
    public ResponseParser(Object obj, int i, Object obj2) {
        this.kind = i;
        this.arg1 = obj;
        this.arg2 = obj2;
    }

    /**
     * Fixes kind 7, which the default branch handles, with str as arg1 and the list that receives
     * the parsed entries as arg2.
     */
    public ResponseParser(String str, ArrayList arrayList) {
        this.kind = 7;
        this.arg2 = arrayList;
        this.arg1 = str;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            // Every branch except kind 5 returns the Unit instance; kind 5 returns the new cell.
            switch (this.kind) {
                case 0:
                    String str = (String) this.arg1;
                    String str2 = (String) this.arg2;
                    ((LifecycleDispatcher.LifecycleListener) obj).onLog(str, str2);
                    return UnitObject.instance;
                case 1:
                    ErrorHolder errorHolder = (ErrorHolder) this.arg1;
                    Channel channel2 = (Channel) this.arg2;
                    Reader reader = (Reader) obj;
                    // Records are collected only from a top-level array. Any other top-level token
                    // leaves the list empty, and the empty list is still stored.
                    String str3 = channel2.channelKey;
                    ArrayList arrayList = new ArrayList();
                    JsonReader createLenientReader = JsonUtils.createLenientReader(reader);
                    try {
                        if (createLenientReader.peek() == JsonToken.BEGIN_ARRAY) {
                            // forEachArrayItem passes each element to JsonRecordTask, which holds
                            // the reader, the output list and the channel key.
                            JsonUtils.forEachArrayItem(createLenientReader, new JsonRecordTask(createLenientReader, arrayList, str3));
                            UnitObject unit = UnitObject.instance;
                        }
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            Closeables.closeWithSuppressed(createLenientReader, th);
                        }
                    }
                    createLenientReader.close();
                    // Set only after a successful parse and close.
                    errorHolder.value = arrayList;
                    return UnitObject.instance;
                case 2:
                    SelectionMenu selectionMenu = (SelectionMenu) this.arg1;
                    ((OptionSheet.Listener) obj).onChecked((Boolean) selectionMenu.isChecked.invoke(this.arg2));
                    return UnitObject.instance;
                case 3:
                    ErrorHolder errorHolder2 = (ErrorHolder) this.arg1;
                    // Each field callback consumes exactly one value, by reading or skipping it,
                    // so the enclosing field loop stays aligned on the next name.
                    if (Objects2.areEqual((String) obj, StringKeys.get(4))) {
                        errorHolder2.value = ((JsonReader) this.arg2).nextString();
                    } else {
                        ((JsonReader) this.arg2).skipValue();
                    }
                    return UnitObject.instance;
                case 4:
                    JsonReader jsonReader = (JsonReader) this.arg1;
                    ArrayList arrayList2 = (ArrayList) this.arg2;
                    String str4 = (String) obj;
                    // A blank title is consumed by nextString but not added. The id field and
                    // every other field are skipped.
                    if (Objects2.areEqual(str4, "title")) {
                        String trimToNull = CoroutineIntrinsics.trimToNull(jsonReader.nextString());
                        if (trimToNull != null) {
                            arrayList2.add(trimToNull);
                            return UnitObject.instance;
                        }
                    } else if (!Objects2.areEqual(str4, "id")) {
                        jsonReader.skipValue();
                    } else {
                        jsonReader.skipValue();
                    }
                    return UnitObject.instance;
                case 5:
                    HashSet hashSet = (HashSet) this.arg1;
                    Set set = (Set) this.arg2;
                    DataStore.Data cell = (DataStore.Data) obj;
                    // Builds the replacement cell from the current ids plus the captured HashSet,
                    // together with the captured Set.
                    return DataStore.Data.copy(cell, SetFactory.plus(cell.ids, (Iterable) hashSet), null, set, 0L, 10);
                case 6:
                    JsonReader jsonReader2 = (JsonReader) this.arg1;
                    VodItem vodItem = (VodItem) this.arg2;
                    // Maps one field of a VOD JSON object onto vodItem.info, and skips unknown
                    // names.
                    switch (((String) obj)) {
                        case "about":
                            ProgramEntry contentMeta = vodItem.info;
                            String trimToNull2 = CoroutineIntrinsics.trimToNull(jsonReader2.nextString());
                            // A blank about value keeps the existing summary.
                            contentMeta.summary = trimToNull2 == null ? vodItem.info.getSummary() : trimToNull2;
                            return UnitObject.instance;
                        case "cast":
                            ProgramEntry contentMeta2 = vodItem.info;
                            // Comma lists are split, trimmed and stripped of blank parts; for
                            // example "A, ,B " gives [A, B].
                            Iterable iterable = (Iterable) TextUtils2.splitChars(jsonReader2.nextString(), new char[]{','}, 0, 6);
                            ArrayList arrayList3 = new ArrayList();
                            for (Object obj2 : iterable) {
                                String trimToNull3 = CoroutineIntrinsics.trimToNull((String) obj2);
                                if (trimToNull3 != null) {
                                    arrayList3.add(trimToNull3);
                                }
                            }
                            // An all-blank list is stored as an empty list, unlike genre, which
                            // stores null.
                            contentMeta2.actors = arrayList3;
                            return UnitObject.instance;
                        case "country":
                            ProgramEntry contentMeta3 = vodItem.info;
                            Iterable iterable2 = (Iterable) TextUtils2.splitChars(jsonReader2.nextString(), new char[]{','}, 0, 6);
                            ArrayList arrayList4 = new ArrayList();
                            for (Object obj3 : iterable2) {
                                String trimToNull4 = CoroutineIntrinsics.trimToNull((String) obj3);
                                if (trimToNull4 != null) {
                                    arrayList4.add(trimToNull4);
                                }
                            }
                            contentMeta3.castMembers = arrayList4;
                            return UnitObject.instance;
                        case "director":
                            ProgramEntry contentMeta4 = vodItem.info;
                            Iterable iterable3 = (Iterable) TextUtils2.splitChars(jsonReader2.nextString(), new char[]{','}, 0, 6);
                            ArrayList arrayList5 = new ArrayList();
                            for (Object obj4 : iterable3) {
                                String trimToNull5 = CoroutineIntrinsics.trimToNull((String) obj4);
                                if (trimToNull5 != null) {
                                    arrayList5.add(trimToNull5);
                                }
                            }
                            contentMeta4.directors = arrayList5;
                            return UnitObject.instance;
                        case "genre":
                            ProgramEntry contentMeta5 = vodItem.info;
                            ArrayList list = DistinctList.parse(jsonReader2.nextString());
                            // An empty genre list is stored as null rather than as an empty list.
                            contentMeta5.categories = list.isEmpty() ? null : list;
                            return UnitObject.instance;
                        case "name":
                            // The name's lines are trimmed, blank ones dropped, and the rest
                            // joined with single spaces (CR LF and CR end lines too, as in subtitles).
                            // Example: " A \n\n B " becomes "A B".
                            Iterable iterable4 = (Iterable) TextUtils2.splitStrings(jsonReader2.nextString().replace("\r\n", "\n").replace('\r', '\n'), new String[]{"\n"}, 0, 6);
                            ArrayList arrayList6 = new ArrayList();
                            for (Object obj5 : iterable4) {
                                String trimToNull6 = CoroutineIntrinsics.trimToNull((String) obj5);
                                if (trimToNull6 != null) {
                                    arrayList6.add(trimToNull6);
                                }
                            }
                            // The joined name is trimmed once more, so a name with no nonblank
                            // lines becomes null and changes nothing.
                            String trimToNull7 = CoroutineIntrinsics.trimToNull(CollectionUtils.joinToString(arrayList6, " ", null, null, null, 62));
                            // A nonblank existing title wins over the parsed name. setTitle runs
                            // only when the parsed name is nonblank.
                            if (trimToNull7 != null) {
                                String trimToNull8 = CoroutineIntrinsics.trimToNull(vodItem.info.title);
                                if (trimToNull8 != null) {
                                    trimToNull7 = trimToNull8;
                                }
                                vodItem.setTitle(trimToNull7);
                            }
                            return UnitObject.instance;
                        case "poster":
                            ProgramEntry contentMeta6 = vodItem.info;
                            String trimToNull9 = CoroutineIntrinsics.trimToNull(jsonReader2.nextString());
                            // A blank poster keeps the previous URL.
                            if (trimToNull9 == null) {
                                trimToNull9 = vodItem.info.posterUrl;
                            }
                            contentMeta6.posterUrl = trimToNull9;
                            return UnitObject.instance;
                        // Both rating fields write the same rating, so whichever appears later in
                        // the object wins.
                        case "rating_imdb":
                            vodItem.info.rating = jsonReader2.nextDouble();
                            return UnitObject.instance;
                        case "rating_kp":
                            vodItem.info.rating = jsonReader2.nextDouble();
                            return UnitObject.instance;
                        case "released":
                            ProgramEntry contentMeta7 = vodItem.info;
                            String nextString = jsonReader2.nextString();
                            int i = 10;
                            NumberUtils.checkRadix(i);
                            // Parses in base 10, so "2019" gives 2019. A non-numeric value throws
                            // NumberFormatException, which leaves invoke through rethrow.
                            contentMeta7.year = Integer.parseInt(nextString, i);
                            return UnitObject.instance;
                        default:
                            jsonReader2.skipValue();
                            return UnitObject.instance;
                    }
                default:
                    ArrayList arrayList7 = (ArrayList) this.arg2;
                    String str5 = (String) this.arg1;
                    Reader reader2 = (Reader) obj;
                    JsonReader createLenientReader2 = JsonUtils.createLenientReader(reader2);
                    try {
                        Object parsed;
                        parse:
                        {
                            try {
                                // peek only tells an empty body apart. A body that is not an array
                                // makes beginArray throw, and that error propagates after the
                                // reader is closed.
                                createLenientReader2.peek();
                            } catch (EOFException unused) {
                                // An empty response yields no entries
                                parsed = EmptyList.instance;
                                break parse;
                            }
                            ArrayList arrayList8 = new ArrayList();
                            parsed = arrayList8;
                            createLenientReader2.beginArray();
                            while (createLenientReader2.hasNext()) {
                                // Each array element becomes a new LoginInfo filled field by
                                // field, with str5 passed to the field mapper.
                                VodApiClient.LoginInfo loginInfo = new VodApiClient.LoginInfo();
                                JsonUtils.forEachField(createLenientReader2, new DispatchLambda2(loginInfo, createLenientReader2, str5, 7));
                                arrayList8.add(loginInfo);
                            }
                            createLenientReader2.endArray();
                        }
                        // Parsed entries are appended to the captured list, so its earlier
                        // contents stay.
                        arrayList7.addAll((Collection) parsed);
                        UnitObject unit2 = UnitObject.instance;
                    } catch (Throwable th3) {
                        try {
                            throw th3;
                        } finally {
                            Closeables.closeWithSuppressed(createLenientReader2, th3);
                        }
                    }
                    // The reader is closed here on success; the failure path closes it through
                    // closeWithSuppressed.
                    createLenientReader2.close();
                    return UnitObject.instance;
            }
        } catch (Throwable undeclared) {
            // rethrow always throws, so its return value is never used. The throw statement only
            // tells the compiler that this path ends.
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check runs and the original throwable is thrown as it is.
        throw (T) thrown;
    }
}
