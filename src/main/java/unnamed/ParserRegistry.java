package unnamed;

import java.util.HashMap;

/**
 * The parsers and serializers of keys and parameters by their registration (after Tink's
 * SerializationRegistry): parsers under the serialization's class and type identifier
 * (ParamsParserEntry, DelegatingKeyManager), serializers under the class they serialize
 * (ParamsSerializerEntry).
 */
public final class ParserRegistry {
    public final HashMap parsers = new HashMap();
    public final HashMap serializers = new HashMap();
}
