/*
 * Runs one of two JSON parsing steps on a shared reader and appends results to a caller-owned
 * list, tagged with a name. The (reader, list, name) constructor selects kind 0, which reads one
 * object's fields into holders and may add a single ProgramEntry. The (reader, name, list)
 * constructor selects kind 1, which hands each field to a RecordFieldCallback along with the name
 * and list. Both kinds return the unit instance.
 */
package unnamed;

import android.util.JsonReader;

import java.util.ArrayList;

public final class JsonRecordTask implements Action {
    public final int kind;

    public final JsonReader reader;

    public final String name;

    public final ArrayList results;

    public JsonRecordTask(JsonReader jsonReader, ArrayList arrayList, String str) {
        this.kind = 0;
        this.reader = jsonReader;
        this.results = arrayList;
        this.name = str;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        SynchronizedLazyImpl lazyValue2;
        switch (this.kind) {
            case 0:
                ListHolder listHolder = new ListHolder();
                ListHolder listHolder2 = new ListHolder();
                Holder holder = new Holder();
                Holder holder2 = new Holder();
                lazyValue2 = JsonUtils.TRUTHY_VALUES;
                JsonReader jsonReader = this.reader;
                // forEachField walks the current object and lets the lambda store field values
                // into the four holders; the code below reads holder as the title and the two list
                // holders as start and end.
                JsonUtils.forEachField(jsonReader, new DispatchLambda3(jsonReader, listHolder, listHolder2, holder, holder2, 1));
                String str = (String) holder.value;
                // Only entries with a title and a positive, non-empty time range are kept
                if (str != null && listHolder.value > 0) {
                    long start = listHolder.value;
                    long end = listHolder2.value;
                    // Equal bounds, such as 1000 and 1000, add nothing; an end of 2000 adds one
                    // entry whose last argument is holder2's string.
                    if (end > start) {
                        this.results.add(new ProgramEntry(0, start, end, this.name, str, (String) holder2.value));
                        break;
                    }
                }
                break;
            default:
                lazyValue2 = JsonUtils.TRUTHY_VALUES;
                JsonReader jsonReader2 = this.reader;
                JsonUtils.forEachField(jsonReader2, new RecordFieldCallback(jsonReader2, this.name, this.results, 1));
                break;
        }
        return UnitObject.instance;
    }

    public JsonRecordTask(JsonReader jsonReader, String str, ArrayList arrayList) {
        this.kind = 1;
        this.reader = jsonReader;
        this.name = str;
        this.results = arrayList;
    }
}
