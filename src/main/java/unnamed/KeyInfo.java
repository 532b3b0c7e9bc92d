package unnamed;

import com.google.crypto.tink.proto.OutputPrefixType;

/**
 * One key of a keyset's primitive set (the entries ResultDispatcher2's keyset role holds by prefix,
 * and its primary): the primitive, its status number, key id, type URL and output prefix type.
 */
public final class KeyInfo {

    public final Object primitive;

    public final int status;

    public final int keyId;

    public final String typeUrl;

    public final OutputPrefixType outputPrefixType;

    public KeyInfo(Object primitive, int status, int keyId, String typeUrl, OutputPrefixType outputPrefixType) {
        this.primitive = primitive;
        this.status = status;
        this.keyId = keyId;
        this.typeUrl = typeUrl;
        this.outputPrefixType = outputPrefixType;
    }
}
