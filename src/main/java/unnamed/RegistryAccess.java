/*
 * Each call reads the current ParserRegistry from the AtomicReference once and does its whole
 * lookup in that one object. Parsers are filed under a ParserKey made of the input's class and its
 * identifier (identifier for keys, typeId for parameters), and serializers under the parameters'
 * runtime class. When a lookup finds nothing, the call throws GeneralSecurityException naming the
 * type.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The process's serialization registry (after Tink's MutableSerializationRegistry): parses a
 * key or parameters with the parser filed under its type, and serializes parameters with the
 * serializer filed under their class; a type with none fails.
 */
public final class RegistryAccess {
    public static final RegistryAccess GLOBAL = new RegistryAccess();

    /**
     * Holds the whole registry as one object, so each lookup works from a single registry read
     * once rather than from fields read one at a time.
     */
    public final AtomicReference registry = new AtomicReference(new ParserRegistry());

    public final KeyBase parseKey(KeyTemplate serialization) throws GeneralSecurityException {
        ParserRegistry parsers = (ParserRegistry) registry.get();
        Object parser = parsers.parsers.get(new ParserKey(KeyTemplate.class, serialization.identifier));
        if (parser == null) {
            throw new GeneralSecurityException("No Key Parser for requested key type " + serialization.typeUrl + " available");
        }
        // An entry filed under a KeyTemplate key must be a DelegatingKeyManager, and its deriver
        // does the parsing; an entry of any other type fails with ClassCastException, not
        // GeneralSecurityException.
        return (KeyBase) ((DelegatingKeyManager) parser).deriver.parseKey(serialization);
    }

    public final Gate parse(KeyData serialization) throws GeneralSecurityException {
        ParserRegistry parsers = (ParserRegistry) registry.get();
        Object parser = parsers.parsers.get(new ParserKey(KeyData.class, serialization.typeId));
        if (parser == null) {
            throw new GeneralSecurityException("No Parameters Parser for requested key type " + serialization.parameters.getName() + " available");
        }
        return ((ParamsParserEntry) parser).parse(serialization);
    }

    public final KeyData serialize(Gate parameters) throws GeneralSecurityException {
        ParserRegistry parsers = (ParserRegistry) registry.get();
        // The key is the value getClass returns, so the serializer must be filed under that exact
        // class object.
        Object serializer = parsers.serializers.get(parameters.getClass());
        if (serializer == null) {
            throw new GeneralSecurityException("No Parameters Serializer for " + parameters.getClass() + " available");
        }
        return ((ParamsSerializerEntry) serializer).serialize(parameters);
    }
}
