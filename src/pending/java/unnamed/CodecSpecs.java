/*
 * Builds a fixed set of shared parameter specs once, in the static initializer: three salted specs
 * from a hash type and size, and two each of the AES-GCM, AES-EAX and AES-CTR-HMAC specs through
 * their builders. Any exception during the build is wrapped in AppRuntimeException, so class
 * initialization fails and the class cannot be used.
 */
package unnamed;

public final class CodecSpecs {
    public static final SaltedParameters spec8;
    public static final SaltedParameters spec12;
    public static final SaltedParameters shortSpec12;
    public static final AesGcmSpec bufferSpec16;
    public static final AesGcmSpec bufferSpec32;
    public static final AesEaxSpec tableSpec16x16;
    public static final AesEaxSpec tableSpec16x32;
    public static final AesCtrHmacSpec pairSpec16;
    public static final AesCtrHmacSpec pairSpec32;
    @Deprecated
    public static final SaltedParameters legacySpec8;

    static {
        try {
            spec8 = SaltedParameters.create(HashType.SPEC, 8);
            spec12 = SaltedParameters.create(HashType.SPEC, 12);
            shortSpec12 = SaltedParameters.create(HashType.SHORT_SPEC, 12);
            final var builder16 = new AesGcmBuilder();
            // The key size is set after setDefaults so that it overrides the defaults, and
            // validate runs before the variant is assigned and build is called.
            builder16.setDefaults();
            builder16.setKeySize(16);
            builder16.validate();
            builder16.variant = GcmVariant.PRESET;
            bufferSpec16 = builder16.build();
            final var builder32 = new AesGcmBuilder();
            builder32.setDefaults();
            builder32.setKeySize(32);
            builder32.validate();
            builder32.variant = GcmVariant.PRESET;
            bufferSpec32 = builder32.build();
            final var table16 = new TileDisplay();
            // The EAX builders skip setDefaults; both use key size 16 and differ only in IV size,
            // 16 here and 32 below.
            table16.setKeySize(16);
            table16.setIvSize(16);
            table16.validate();
            table16.variant = EaxVariant.PRESET;
            tableSpec16x16 = table16.build();
            final var table32 = new TileDisplay();
            table32.setKeySize(16);
            table32.setIvSize(32);
            table32.validate();
            table32.variant = EaxVariant.PRESET;
            tableSpec16x32 = table32.build();
            final var ctrHmacBuilder16 = new AesCtrHmacBuilder();
            // The CTR-HMAC builders set all four sizes and the hash type explicitly and call no
            // validate step.
            ctrHmacBuilder16.setAesKeySize(16);
            ctrHmacBuilder16.setHmacKeySize(32);
            ctrHmacBuilder16.setIvSize(16);
            ctrHmacBuilder16.setTagSize(16);
            ctrHmacBuilder16.variant = HmacVariant.PRESET;
            ctrHmacBuilder16.hashType = HashType.CTR_HMAC;
            pairSpec16 = ctrHmacBuilder16.build();
            final var ctrHmacBuilder32 = new AesCtrHmacBuilder();
            ctrHmacBuilder32.setAesKeySize(32);
            ctrHmacBuilder32.setHmacKeySize(32);
            ctrHmacBuilder32.setIvSize(32);
            ctrHmacBuilder32.setTagSize(16);
            ctrHmacBuilder32.variant = HmacVariant.PRESET;
            ctrHmacBuilder32.hashType = HashType.CTR_HMAC;
            pairSpec32 = ctrHmacBuilder32.build();
        } catch (Exception e) {
            throw new AppRuntimeException(e);
        }
        // Assigned after the try so that the deprecated alias is the same object as spec8.
        legacySpec8 = spec8;
    }
}
