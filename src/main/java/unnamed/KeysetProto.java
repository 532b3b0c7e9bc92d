package unnamed;

import com.google.crypto.tink.proto.Keyset;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import java.io.IOException;
import java.io.InputStream;

/**
 * A serialized keyset (Tink's Keyset message, read through the served Tink proto), with its keys
 * as KeyEntryProto.
 */
public final class KeysetProto {
    public final Keyset keyset;

    public KeysetProto(Keyset keyset) {
        this.keyset = keyset;
    }

    /** Parses a keyset from its wire bytes; the registry of this copy of the runtime adds nothing. */
    public static KeysetProto parseFrom(InputStream stream, ConfigRegistry registry) throws IOException {
        return new KeysetProto(Keyset.parseFrom(stream, ExtensionRegistryLite.getEmptyRegistry()));
    }

    public int getPrimaryKeyId() {
        return keyset.getPrimaryKeyId();
    }

    public int getKeyCount() {
        return keyset.getKeyCount();
    }

    public ExtendedList<KeyEntryProto> getKeyList() {
        Object[] keys = new Object[keyset.getKeyCount()];
        for (int i = 0; i < keys.length; i++) {
            keys[i] = new KeyEntryProto(keyset.getKey(i));
        }
        return new ObjectArrayList(keys, keys.length, false);
    }
}
