package unnamed;

import com.google.crypto.tink.proto.OutputPrefixType;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

/**
 * The HMAC key's enum converters (after Tink's HmacProtoSerialization and its
 * EnumTypeProtoConverter): OUTPUT_PREFIX_TYPE_CONVERTER pairs the output prefix type with the key
 * variant, HASH_TYPE_CONVERTER the proto hash type with the parameters' hash. toProtoEnum(x) gives the proto value of an object value and fromProto
 * (or convert) the object value of a proto value; a value with no pair fails.
 */
public final class HashTypeRegistry {
    public static final EnumConverter OUTPUT_PREFIX_TYPE_CONVERTER = new EnumConverter()
            .add(OutputPrefixType.RAW, KeyVariant.NO_PREFIX)
            .add(OutputPrefixType.TINK, KeyVariant.TINK)
            .add(OutputPrefixType.LEGACY, KeyVariant.LEGACY)
            .add(OutputPrefixType.CRUNCHY, KeyVariant.CRUNCHY);
    public static final EnumConverter HASH_TYPE_CONVERTER = new EnumConverter()
            .add(ProtoHashType.SHA1, AesCtrHmacParams.HashType.SHA1)
            .add(ProtoHashType.SHA224, AesCtrHmacParams.HashType.SHA224)
            .add(ProtoHashType.SHA256, AesCtrHmacParams.HashType.SHA256)
            .add(ProtoHashType.SHA384, AesCtrHmacParams.HashType.SHA384)
            .add(ProtoHashType.SHA512, AesCtrHmacParams.HashType.SHA512);
    public static final EnumConverter OUTPUT_PREFIX_TYPES = OUTPUT_PREFIX_TYPE_CONVERTER;
    public static final EnumConverter variants = OUTPUT_PREFIX_TYPE_CONVERTER;
    public static final EnumConverter HASH_TYPES = HASH_TYPE_CONVERTER;
    public static final EnumConverter hashTypes = HASH_TYPE_CONVERTER;

    private HashTypeRegistry() {
    }

    public static final class EnumConverter {
        private final Map<Object, Object> fromProto = new HashMap<>();
        private final Map<Object, Object> toProto = new HashMap<>();

        EnumConverter add(Object protoValue, Object objectValue) {
            fromProto.put(protoValue, objectValue);
            toProto.put(objectValue, protoValue);
            return this;
        }

        /** The proto value of an object value. */
        public Object toProtoEnum(Object objectValue) throws GeneralSecurityException {
            Object protoValue = toProto.get(objectValue);
            if (protoValue == null) {
                throw new GeneralSecurityException("Unable to convert object enum: " + objectValue);
            }
            return protoValue;
        }

        /** The object value of a proto value. */
        public Object fromProto(Object protoValue) throws GeneralSecurityException {
            Object objectValue = fromProto.get(protoValue);
            if (objectValue == null) {
                throw new GeneralSecurityException("Unable to convert proto enum: " + protoValue);
            }
            return objectValue;
        }

        public Object convert(Object protoValue) throws GeneralSecurityException {
            return fromProto(protoValue);
        }
    }
}
