package unnamed;

import java.security.GeneralSecurityException;

/**
 * A parameters-parser entry of a key type's registration: the type URL, as bytes, of the
 * serialized parameters that it takes and the function that parses them back.
 */
public final class ParamsParserEntry {
    public final ByteSequence typeUrl;
    public final KeyCreator parser;

    public ParamsParserEntry(ByteSequence typeUrl, KeyCreator parser) {
        this.typeUrl = typeUrl;
        this.parser = parser;
    }

    public final Gate parse(KeyData serialized) throws GeneralSecurityException {
        return this.parser.deriveKey(serialized);
    }
}
