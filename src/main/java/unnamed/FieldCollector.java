package unnamed;

import android.util.JsonReader;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Reads one field of an endpoint record that TrackerEndpointSource's lookups give (kind 2): the
 * host, under the key that the endpoint's own answers name a host with, joins the endpoints;
 * every other field is skipped.
 */
public final class FieldCollector implements Function1<Object, UnitObject> {
    public final List<String> hosts;
    public final int kind;
    public final JsonReader reader;

    public FieldCollector(List<String> hosts, int kind, JsonReader reader) {
        this.hosts = hosts;
        this.kind = kind;
        this.reader = reader;
    }

    @Override
    public final UnitObject invoke(Object name) {
        try {
            if (Objects2.areEqual(name, StringDecoder10.decode(2))) {
                String host = AppUtils.trimToNull(reader.nextString());
                if (host != null) {
                    hosts.add(host);
                }
            } else {
                reader.skipValue();
            }
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return UnitObject.instance;
    }
}
