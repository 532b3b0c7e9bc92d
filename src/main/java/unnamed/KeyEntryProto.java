package unnamed;

import com.google.crypto.tink.proto.Keyset;
import com.google.crypto.tink.proto.OutputPrefixType;

/** One key of a keyset (Tink's Keyset.Key): its id, prefix type, status and key data. */
public final class KeyEntryProto {
    public final Keyset.Key key;

    public KeyEntryProto(Keyset.Key key) {
        this.key = key;
    }

    public int getKeyId() {
        return key.getKeyId();
    }

    public OutputPrefixType getOutputPrefixType() {
        return key.getOutputPrefixType();
    }

    public int getStatusNumber() {
        return key.getStatusValue();
    }

    public Data getKeyData() {
        return new Data(key.getKeyData());
    }

    /** The key's data: type URL, serialized value and key material type. */
    public static final class Data {
        public final com.google.crypto.tink.proto.KeyData data;

        public Data(com.google.crypto.tink.proto.KeyData data) {
            this.data = data;
        }

        public String getTypeUrl() {
            return data.getTypeUrl();
        }

        public ByteMessage getValue() {
            return ByteMessage.copyFrom(data.getValue().toByteArray());
        }

        /** The key's type: its type URL. */
        public String getKeyType() {
            return data.getTypeUrl();
        }

        public ByteMessage getKeyValue() {
            return getValue();
        }

        public int getKeyMaterialTypeValue() {
            return data.getKeyMaterialTypeValue();
        }

        public int getKeyMaterialType() {
            return data.getKeyMaterialTypeValue();
        }
    }
}
