package unnamed;

import java.io.IOException;
import java.util.Map;

/** Writes a map entry as a nested message: the key as field 1, the value as field 2. */
public final class MapEntryEncoder implements ResultSource<Map.Entry<?, ?>> {
    @Override
    public void accept(Map.Entry<?, ?> entry, ObjectEncoderContext writer) throws IOException {
        writer.writeObject(ProtoWriter.keyDescriptor, entry.getKey());
        writer.writeObject(ProtoWriter.valueDescriptor, entry.getValue());
    }
}
