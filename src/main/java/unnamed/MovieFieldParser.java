/*
 * Handles one key of a movie JSON object per call. Given the key name, it reads that key's value
 * from the shared JsonReader and stores it on the VodItem, its info entry, the shared genre list
 * or the holder. Each call must consume exactly one value, by reading it or by skipValue, so that
 * the reader stays aligned for the next key. Comma- and newline-separated text fields are split
 * into trimmed lists, which the ListConverter turns into stored lists. Any exception, including
 * checked I/O errors from the reader, leaves invoke unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.util.JsonReader;

import java.io.EOFException;
import java.util.ArrayList;

public final class MovieFieldParser implements Function1 {
    public final VodItem vodItem;
    public final JsonReader jsonReader;
    public final ArrayList genres;
    public final ListConverter listConverter;
    public final Holder holder;

    /**
     * All five are kept by reference, and the caller reads results back from vodItem, the genre
     * list and holder after parsing.
     */
    public MovieFieldParser(VodItem vodItem, JsonReader jsonReader, ArrayList arrayList, ListConverter listConverter, Holder holder) {
        this.vodItem = vodItem;
        this.jsonReader = jsonReader;
        this.genres = arrayList;
        this.listConverter = listConverter;
        this.holder = holder;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        try {
            boolean matches;
            ArrayList items;
            // The key arrives as a String; any other type throws ClassCastException, which is
            // rethrown as is.
            String str = (String) obj;
            VodItem vodItem = this.vodItem;
            JsonReader jsonReader = this.jsonReader;
            ArrayList genreList = this.genres;
            ListConverter listConverter = this.listConverter;
            Holder holder = this.holder;
            // Dispatch is on hashCode first, then equals confirms the key, because different
            // strings can share a hash. A non-matching key under a known hash is skipped like an
            // unknown one.
            switch (str.hashCode()) {
                case -1724546052:
                    matches = str.equals("description");
                    if (matches) {
                        // The trimmed value is stored even when it is null, whereas actors or year
                        // leave their field unchanged on null.
                        vodItem.info.summary = AppUtils.trimToNull(jsonReader.nextString());
                        break;
                    } else {
                        SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                        jsonReader.skipValue();
                        break;
                    }
                case -1422944994:
                    matches = str.equals("actors");
                    if (matches) {
                        // nextString returns a JSON number as text but throws
                        // IllegalStateException on null, an array or an object.
                        String value = AppUtils.trimToNull(jsonReader.nextString());
                        if (value != null) {
                            ProgramEntry programEntry = vodItem.info;
                            // The value is split on commas, newlines and carriage returns. Each
                            // piece is trimmed and kept only if trimToNull returns non-null, so
                            // "Ann, Bob\nCy" becomes [Ann, Bob, Cy].
                            Iterable<String> parts = StringUtils.split(value, new String[]{",", "\n", "\r"}, 0, 6);
                            items = new ArrayList();
                            for (String part : parts) {
                                String trimmed = AppUtils.trimToNull(part);
                                if (trimmed != null) {
                                    items.add(trimmed);
                                }
                            }
                            programEntry.actors = listConverter.convert(items);
                            break;
                        }
                    } else {
                        SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                        jsonReader.skipValue();
                        break;
                    }
                    // This is reached when trimToNull gives null: the value was already consumed,
                    // so the field is left as it was.
                    break;
                case -1249499312:
                    matches = str.equals("genres");
                    if (matches) {
                        // Cleared first so that genres from an earlier call do not carry over into
                        // this item.
                        genreList.clear();
                        SynchronizedLazyImpl lazyValue2 = JsonUtils.TRUTHY_VALUES;
                        readArray:
                        {
                            // An exhausted input leaves the genre list empty.
                            try {
                                jsonReader.peek();
                            } catch (EOFException e) {
                                SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                                break readArray;
                            }
                            // Any value other than an array throws IllegalStateException here.
                            jsonReader.beginArray();
                            while (jsonReader.hasNext()) {
                                SynchronizedLazyImpl truthyValues = JsonUtils.TRUTHY_VALUES;
                                // Each array element is read as an object, and its keys are
                                // handled by a ResponseParser that is given the reader, genreList
                                // and this key.
                                JsonUtils.readObject(jsonReader, new ResponseParser(4, jsonReader, genreList, str));
                                UnitObject unit = UnitObject.instance;
                            }
                            jsonReader.endArray();
                        }
                        // Stored after the array is fully read, including the empty list when the
                        // input ended early.
                        vodItem.info.categories = listConverter.convert(genreList);
                        break;
                    } else {
                        SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                        jsonReader.skipValue();
                        break;
                    }
                case -1026023333:
                    matches = str.equals("o_name");
                    if (matches) {
                        // Known keys with no target here are skipped so the reader moves past
                        // their value.
                        jsonReader.skipValue();
                        break;
                    } else {
                        SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                        jsonReader.skipValue();
                        break;
                    }
                case -853046295:
                    matches = str.equals("censored");
                    if (matches) {
                        // Only the exact string "1" sets adult; "0", "true" or any other text
                        // leaves it false.
                        vodItem.adult = Objects2.equalsString(jsonReader.nextString(), "1");
                        break;
                    } else {
                        SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                        jsonReader.skipValue();
                        break;
                    }
                case -602415628:
                    matches = str.equals("comments");
                    if (matches) {
                        jsonReader.skipValue();
                        break;
                    } else {
                        SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                        jsonReader.skipValue();
                        break;
                    }
                case 3355:
                    matches = str.equals("id");
                    if (matches) {
                        jsonReader.skipValue();
                        break;
                    } else {
                        SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                        jsonReader.skipValue();
                        break;
                    }
                case 116079:
                    matches = str.equals("url");
                    if (matches) {
                        vodItem.subtitle = AppUtils.trimToNull(jsonReader.nextString());
                        break;
                    } else {
                        SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                        jsonReader.skipValue();
                        break;
                    }
                case 3373707:
                    matches = str.equals("name");
                    if (matches) {
                        // The title is passed as read, not trimmed, unlike the other string
                        // fields.
                        vodItem.setTitle(jsonReader.nextString());
                        break;
                    } else {
                        SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                        jsonReader.skipValue();
                        break;
                    }
                case 3704893:
                    matches = str.equals("year");
                    if (matches) {
                        String value = AppUtils.trimToNull(jsonReader.nextString());
                        if (value != null) {
                            // Parsed in base 10, so "1999" sets year to 1999. A blank value, or
                            // text that parses to null, leaves year unchanged.
                            Number number = NumberParser.parse(10, value);
                            if (number != null) {
                                vodItem.info.year = number.intValue();
                                break;
                            }
                        }
                    } else {
                        SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                        jsonReader.skipValue();
                        break;
                    }
                    break;
                case 50511102:
                    matches = str.equals("category");
                    if (matches) {
                        String value = AppUtils.trimToNull(jsonReader.nextString());
                        if (value != null) {
                            // The category is not stored on the item; it goes to the holder for
                            // the caller to use.
                            holder.value = value;
                            break;
                        }
                    } else {
                        SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                        jsonReader.skipValue();
                        break;
                    }
                    break;
                case 94852023:
                    matches = str.equals("cover");
                    if (matches) {
                        vodItem.info.posterUrl = AppUtils.trimToNull(jsonReader.nextString());
                        break;
                    } else {
                        SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                        jsonReader.skipValue();
                        break;
                    }
                case 246043532:
                    matches = str.equals("director");
                    if (matches) {
                        String value = AppUtils.trimToNull(jsonReader.nextString());
                        if (value != null) {
                            ProgramEntry programEntry = vodItem.info;
                            Iterable<String> parts = StringUtils.split(value, new String[]{",", "\n", "\r"}, 0, 6);
                            items = new ArrayList();
                            for (String part : parts) {
                                String trimmed = AppUtils.trimToNull(part);
                                if (trimmed != null) {
                                    items.add(trimmed);
                                }
                            }
                            programEntry.directors = listConverter.convert(items);
                            break;
                        }
                    } else {
                        SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                        jsonReader.skipValue();
                        break;
                    }
                    break;
                case 957831062:
                    matches = str.equals("country");
                    if (matches) {
                        String value = AppUtils.trimToNull(jsonReader.nextString());
                        if (value != null) {
                            ProgramEntry programEntry = vodItem.info;
                            Iterable<String> parts = StringUtils.split(value, new String[]{",", "\n", "\r"}, 0, 6);
                            items = new ArrayList();
                            for (String part : parts) {
                                String trimmed = AppUtils.trimToNull(part);
                                if (trimmed != null) {
                                    items.add(trimmed);
                                }
                            }
                            // Country values end up in castMembers, split the same way as actors
                            // and director.
                            programEntry.castMembers = listConverter.convert(items);
                            break;
                        }
                    } else {
                        SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                        jsonReader.skipValue();
                        break;
                    }
                    break;
                // Unknown keys are skipped, so fields this parser does not know do not break
                // parsing.
                default: {
                    SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                    jsonReader.skipValue();
                    break;
                }
            }
            // Returns the unit value, because results are passed back only through the shared
            // objects.
            return UnitObject.instance;
        } catch (Throwable t) {
            // Rethrows the original throwable without wrapping, so an IOException from the reader
            // escapes invoke even though invoke declares none.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions from the reader unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails and the original object is
        // thrown.
        throw (T) thrown;
    }
}
