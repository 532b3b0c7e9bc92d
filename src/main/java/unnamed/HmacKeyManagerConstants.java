/*
 * Builds, once when the class loads, the fixed objects of the HMAC key manager: two
 * PrimitiveWrappers that turn a ScopedRequest key into an HmacPrimitive or a Listener2, a
 * LegacyKeyManagerImpl for the HmacKey type URL, the manager, its key factory and a version of 2.
 */
package unnamed;

public final class HmacKeyManagerConstants {
    public static final PrimitiveWrapper keyTemplate;
    public static final PrimitiveWrapper rawKeyTemplate;
    public static final LegacyKeyManagerImpl hmacKeyTemplate;
    public static final HmacEntry keyManager;
    public static final KeyFactory2 keyFormat;
    public static final int version;

    static {
        Class<ScopedRequest> requestClass = ScopedRequest.class;
        Class<HmacPrimitive> parameterClass = HmacPrimitive.class;
        GeneralUtil util = new GeneralUtil(18);
        keyTemplate = new PrimitiveWrapper(requestClass, parameterClass, util);
        Class<ScopedRequest> rawRequestClass = ScopedRequest.class;
        Class<Listener2> keyClass = Listener2.class;
        ParameterConverter converter = new ParameterConverter(1);
        rawKeyTemplate = new PrimitiveWrapper(rawRequestClass, keyClass, converter);
        // Asks for HmacKeyProto's parser before the key manager is made; the result is not kept.
        HmacKeyProto.parser();
        hmacKeyTemplate = new LegacyKeyManagerImpl("type.googleapis.com/google.crypto.tink.HmacKey", Listener2.class, 2);
        keyManager = new HmacEntry();
        keyFormat = new KeyFactory2(1);
        version = 2;
    }
}
