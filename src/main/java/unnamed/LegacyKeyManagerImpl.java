package unnamed;

/**
 * A key type's legacy key manager as the Tink key registrations name it (HmacKeyManagerConstants for HMAC keys,
 * TinkKeyRegistrations for AES-GCM-SIV keys; after Tink's legacy key manager): the key type's URL,
 * the class of the primitive its keys make and the key material type number they give. Nothing
 * reads more of it than that it exists, so it only records the three.
 */
public final class LegacyKeyManagerImpl {
    public final String typeUrl;
    public final Class<?> primitiveClass;
    public final int keyMaterialType;

    public LegacyKeyManagerImpl(String typeUrl, Class<?> primitiveClass, int keyMaterialType) {
        this.typeUrl = typeUrl;
        this.primitiveClass = primitiveClass;
        this.keyMaterialType = keyMaterialType;
    }
}
