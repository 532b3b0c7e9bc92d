package unnamed;

import com.google.crypto.tink.proto.OutputPrefixType;
import java.security.GeneralSecurityException;

/**
 * A key in its serialized form: the key type's URL, the serialized key message, its key material
 * type, its output prefix type and the id that its prefix requires (null for RAW keys); after
 * Tink's ProtoKeySerialization.
 */
public final class KeyTemplate {
    public final String typeUrl;
    public final ByteMessage value;
    public final int keyMaterialType;
    public final OutputPrefixType outputPrefixType;
    public final Integer idRequirement;
    /** The type URL's bytes, what the serialization registry looks a parser up by. */
    public final ByteSequence identifier;

    public KeyTemplate(String typeUrl, ByteMessage value, int keyMaterialType, OutputPrefixType outputPrefixType, Integer idRequirement) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.keyMaterialType = keyMaterialType;
        this.outputPrefixType = outputPrefixType;
        this.idRequirement = idRequirement;
        this.identifier = KeyData.typeIdOf(typeUrl);
    }

    // A RAW key has no id requirement; a key of any other prefix type needs one.
    public static KeyTemplate create(String typeUrl, ByteMessage value, int keyMaterialType, OutputPrefixType outputPrefixType, Integer idRequirement) throws GeneralSecurityException {
        if (outputPrefixType == OutputPrefixType.RAW) {
            if (idRequirement != null) {
                throw new GeneralSecurityException("Keys with output prefix type raw should not have an id requirement.");
            }
        } else if (idRequirement == null) {
            throw new GeneralSecurityException("Keys with output prefix type different from raw should have an id requirement.");
        }
        return new KeyTemplate(typeUrl, value, keyMaterialType, outputPrefixType, idRequirement);
    }
}
