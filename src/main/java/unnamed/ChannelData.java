/*
 * Holds one channel's user settings, keyed by channel id, in two maps: values for typed settings
 * and textValues for string settings such as tags and the EPG link. Setters never modify a map in
 * place; putValue and putTextValue build a changed copy and swap the reference, and a null value
 * removes the key. apply runs a change block and then asks the channel repository to save. toJson
 * writes the id, every set core field and the fields from the extensions registry, and isDefault
 * reports whether the record holds anything worth keeping.
 */
package unnamed;

import android.util.JsonWriter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ChannelData {

    /**
     * Lazily built map whose values are ChannelDataField entries; toJson calls each entry's
     * serializer after the core fields, so fields registered here appear in the JSON without
     * changes to this class.
     */
    public static final SynchronizedLazyImpl extensions = new SynchronizedLazyImpl<>(new ProvisionFactory(10));

    public String id;
    /**
     * Both maps start as the shared EmptyAttributes instance and are replaced, not edited, by
     * putValue and putTextValue, so a map reference read earlier keeps its contents.
     */
    public Map<String, ? extends Object> values;
    public Map<String, ? extends Object> textValues;

    public ChannelData(String _id) {
        id = _id;
        values = EmptyAttributes.instance;
        textValues = EmptyAttributes.instance;
    }

    /**
     * Runs block against this record first, then clears the repository's pendingLists and
     * schedules its save task, so any change made through apply is followed by a save.
     */
    public final void apply(KtFunction1<? super ChannelData, UnitObject> block) {
        block.invoke(this);
        Analytics.INSTANCE.getClass();
        ChannelRepository repository = Analytics.channelRepository;
        SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
        repository.pendingLists = null;
        repository.saveTask.schedule();
    }

    public final Boolean getChild() {
        return (Boolean) values.get("child");
    }

    /** The favourite flag under the name ConfigInvoker kind 10 reads it by; never null (see getFavorite). */
    public final Boolean getValue() {
        return getFavorite();
    }

    public final Integer getCount() {
        return (Integer) values.get("cnt");
    }

    public final KotlinPair<String, String> getEpgLink() {
        // The "epgl" text value is split at ':' into a pair, for example "src:ch5" gives ("src",
        // "ch5"); with no entry the result is null.
        String str = (String) textValues.get("epgl");
        if (str == null) {
            return null;
        }
        String substringBefore = StringUtils.substringBefore(':', str, str);
        String substringAfter = StringUtils.substringAfter(':', str, str);
        return new KotlinPair<String, String>(substringBefore, substringAfter);
    }

    public final Boolean getFavorite() {
        Boolean bool = (Boolean) values.get("fav");
        // A missing key gives false, so this never returns null, unlike getChild or getRestricted.
        return bool != null ? bool.booleanValue() : false;
    }

    @Override
    public final boolean equals(Object obj) {
        String str = id;
        boolean b = obj instanceof ChannelData;
        ChannelData cd = null;
        if (b) {
            cd = (ChannelData) obj;
        }
        // Equality rests only on id; a non-ChannelData argument is compared as a null id, so it
        // never equals a record whose id is non-null.
        return Objects2.equal(str, cd != null ? cd.id : null);
    }

    public final Boolean isHidden() {
        Boolean bool = (Boolean) values.get("hide");
        return bool != null ? bool.booleanValue() : false;
    }

    public final String getLogoFile() {
        return (String) values.get("logoFile");
    }

    public final Integer getNumber() {
        return (Integer) values.get("num");
    }

    @Override
    public final int hashCode() {
        // Matches equals by hashing only id; a null id throws here.
        return id.hashCode();
    }

    public final Integer getOrder() {
        return (Integer) values.get("order");
    }

    public final Boolean getRestricted() {
        return (Boolean) values.get("restricted");
    }

    public final List<String> getTags() {
        String str = (String) textValues.get("tags");
        if (str != null) {
            // Splits on ';', the same separator setTags joins with, so tags written by setTags
            // read back as the same list.
            return StringUtils.split(str, new char[]{';'}, 0, 6);
        } else {
            // Missing tags yield EmptyList.INSTANCE, not null.
            return EmptyList.INSTANCE;
        }
    }

    /**
     * True only when none of the sixteen settings below is present, favourite and hidden are not
     * true, the count is below 10 and textValues is empty. Example: a record whose only entry is
     * cnt = 9 is default, while cnt = 10 makes it non-default. The "cache" key is not checked, so
     * a value stored by setCache alone leaves the record default.
     */
    public final boolean isDefault() {
        Object[] objects = new Object[]{
                (String) values.get("name"),
                (Integer) values.get("audioDelay"),
                (Integer) values.get("audioTrack"),
                (String) values.get("category"),
                (Integer) values.get("subTrack"),
                getChild(),
                getOrder(),
                getNumber(),
                getRestricted(),
                (Boolean) values.get("soundSoft"),
                getLogoFile(),
                (Integer) values.get("tz"),
                (String) values.get("resize"),
                (Integer) values.get("zoom"),
                (Boolean) values.get("dup1"),
                (Integer) values.get("codec")
        };
        for (int i = 0; i < 16; i++) {
            if (objects[i] != null) {
                return false;
            }
        }
        Boolean[] flags = {getFavorite(), isHidden()};
        for (int i = 0; i < 2; i++) {
            if (Objects2.equal(flags[i], Boolean.TRUE)) {
                return false;
            }
        }
        Integer count = getCount();
        if ((count != null ? count.intValue() : 0) >= 10) {
            return false;
        }
        return textValues.isEmpty();
    }

    public final void setAudioTrack(Integer val) {
        putValue(val, "audioTrack");
    }

    public final void setChild(Boolean val) {
        putValue(val, "child");
    }

    /**
     * Only TRUE is stored; false and null both remove "fav", so the map never holds a false
     * favourite and getFavorite reports false for both.
     */
    public final void setFavorite(Boolean favorite) {
        Object val;
        if (Objects2.equal(favorite, Boolean.TRUE)) {
            val = favorite;
        } else {
            val = null;
        }
        putValue(val, "fav");
    }

    /**
     * Argument order is value, then key. An equal current value makes this a no-op and no map is
     * built; otherwise a copy is changed and replaces values, leaving the old map object
     * untouched. Example: putValue(null, "num") on a record with num = 5 drops the key, and
     * getNumber then returns null.
     */
    public final void putValue(Object val, String key) {
        if (Objects2.equal(values.get(key), val)) return;

        HashMap<String, Object> t = new HashMap<String, Object>(values);
        if (val == null) {
            t.remove(key);
        } else {
            t.put(key, val);
        }
        values = t;
    }

    /** The channel's cached value (key "cache"); null drops it. */
    public final void setCache(Object val) {
        putValue(val, "cache");
    }

    public final void setLogoFile(String str) {
        putValue(str, "logoFile");
    }

    public final void setNumber(Integer val) {
        putValue(val, "num");
    }

    public final void setOrder(Integer val) {
        putValue(val, "order");
    }

    /**
     * Same copy-and-swap rule as putValue, applied to textValues; an equal value leaves the map as
     * it is.
     */
    public final void putTextValue(Object val, String key) {
        if (Objects2.equal(val, textValues.get(key))) return;

        HashMap<String, Object> t = new HashMap<String, Object>(textValues);
        if (val == null) {
            t.remove(key);
        } else {
            t.put(key, val);
        }
        textValues = t;
    }

    @Override
    public final String toString() {
        // Serialises into a new writer on each call, so toString yields the same JSON as toJson.
        return toJson(new StringBuilderWriter(1));
    }

    public final void setRestricted(Boolean val) {
        putValue(val, "restricted");
    }

    public final void setSubTrack(Integer val) {
        putValue(val, "subTrack");
    }

    public final void setTags(List<String> tags) {
        String join = ListUtils.join((Iterable) tags, ";", null, null, null, 62);
        Object val;
        // An empty list joins to an empty string, which is stored as null and so removes "tags";
        // getTags then returns the empty list.
        if (join.length() > 0) {
            val = join;
        } else {
            val = null;
        }
        putTextValue(val, "tags");
    }

    /**
     * The other names the channel goes by: its tags (the channel menu shows the tags on the entry
     * that adds one, and the tag index collects them).
     */
    public final List<String> getAliases() {
        return getTags();
    }

    public final void setAliases(List<String> aliases) {
        setTags(aliases);
    }

    public final String toJson(StringBuilderWriter buffer2) {
        try {
            StringBuilder builder = buffer2.buffer;
            // The builder is cleared first, so a reused StringBuilderWriter returns only this
            // record's JSON.
            builder.setLength(0);
            JsonWriter writer = new JsonWriter(buffer2);
            try {
                writer.beginObject();
                // id is always written, and written first; the other fields follow in a fixed
                // order and only when set.
                writer.name("id").value(id);
                String str = (String) values.get("name");
                if (str != null) {
                    writer.name("name").value(str);
                }
                Integer num = (Integer) values.get("audioDelay");
                if (num != null) {
                    int intValue = num.intValue();
                    writer.name("audioDelay").value((Number) Integer.valueOf(intValue));
                }
                Integer num2 = (Integer) values.get("audioTrack");
                if (num2 != null) {
                    int intValue2 = num2.intValue();
                    writer.name("audioTrack").value((Number) Integer.valueOf(intValue2));
                }
                String str2 = (String) values.get("category");
                if (str2 != null) {
                    writer.name("category").value(str2);
                }
                Integer num3 = (Integer) values.get("subTrack");
                if (num3 != null) {
                    int intValue3 = num3.intValue();
                    writer.name("subTrack").value((Number) Integer.valueOf(intValue3));
                }
                Boolean bool = getChild();
                if (bool != null) {
                    boolean booleanValue = bool.booleanValue();
                    writer.name("child").value(booleanValue);
                }
                Integer order = getOrder();
                if (order != null) {
                    int intValue4 = order.intValue();
                    writer.name("order").value((Number) Integer.valueOf(intValue4));
                }
                Integer number = getNumber();
                if (number != null) {
                    int intValue5 = number.intValue();
                    writer.name("num").value((Number) Integer.valueOf(intValue5));
                }
                Boolean bool2 = getRestricted();
                if (bool2 != null) {
                    boolean booleanValue2 = bool2.booleanValue();
                    writer.name("restricted").value(booleanValue2);
                }
                Boolean bool3 = (Boolean) values.get("soundSoft");
                if (bool3 != null) {
                    boolean booleanValue3 = bool3.booleanValue();
                    writer.name("soundSoft").value(booleanValue3);
                }
                String logoFile = getLogoFile();
                if (logoFile != null) {
                    writer.name("logoFile").value(logoFile);
                }
                Integer num4 = (Integer) values.get("tz");
                if (num4 != null) {
                    int intValue6 = num4.intValue();
                    writer.name("tz").value((Number) Integer.valueOf(intValue6));
                }
                String str3 = (String) values.get("resize");
                if (str3 != null) {
                    writer.name("resize").value(str3);
                }
                Integer num5 = (Integer) values.get("zoom");
                if (num5 != null) {
                    int intValue7 = num5.intValue();
                    writer.name("zoom").value((Number) Integer.valueOf(intValue7));
                }
                Boolean bool4 = (Boolean) values.get("dup1");
                if (bool4 != null) {
                    boolean booleanValue4 = bool4.booleanValue();
                    writer.name("dup1").value(booleanValue4);
                }
                Integer num6 = (Integer) values.get("codec");
                if (num6 != null) {
                    int intValue8 = num6.intValue();
                    writer.name("codec").value((Number) Integer.valueOf(intValue8));
                }
                // fav and hide are written only when true, matching setFavorite, which never
                // stores false.
                if (getFavorite().equals(Boolean.TRUE)) {
                    writer.name("fav").value(true);
                }
                if (isHidden().equals(Boolean.TRUE)) {
                    writer.name("hide").value(true);
                }
                Integer count = getCount();
                if (count != null) {
                    int intValue9 = count.intValue();
                    writer.name("cnt").value((Number) Integer.valueOf(intValue9));
                }
                // Extension fields come after all core fields and before the object is closed.
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) extensions.getValue()).entrySet()) {
                    ((ChannelDataField) entry.getValue()).serializer.invoke(this, writer);
                }
                writer.endObject();
            } catch (Throwable th) {
                // On failure the writer is closed with the error attached as suppressed and the
                // original error is rethrown; on success it is closed before the text is read.
                Closeables.closeWithSuppressed(writer, th);
                throw th;
            }
            writer.close();
            return builder.toString();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
