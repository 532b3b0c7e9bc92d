/*
 * Groups unrelated helpers in one class, with the int variant choosing what onResult does. The
 * instance methods turn key and parameter objects into Tink-style results: an AesEaxKey serialised
 * into a KeyTemplate, a PrefixedAeadDecrypter built from raw key bytes and an output prefix, and
 * HMAC parameters parsed from a proto. The static helpers split a double into its significand
 * bits, escape a byte string for printing, and retry a compare-and-set on a field updater.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class HmacKeyManager implements PrimitiveFactory3, PrimitiveFactory2, KeyCreator, Callback3 {
    /**
     * Selects the branch taken in onResult: 7 reports a release timeout, and any other value
     * reports metadata.
     */
    public final int variant;

    public HmacKeyManager(int variant) {
        this.variant = variant;
    }

    public HmacKeyManager(MediaItem2 mediaItem, int variant) {
        this.variant = 8;
    }

    /**
     * Returns the 53-bit significand as an integer: the 52 stored fraction bits plus the implicit
     * bit 2^52 for normal values, or the fraction doubled for zero and subnormals, where
     * getExponent reports -1023. Example: 1.0 has exponent 0 and fraction 0, which gives
     * 4503599627370496, that is 2^52.
     */
    public static long mantissaBits(double value) {
        IndexChecks.checkCondition("not a normal value", isNormal(value));
        int exponent = Math.getExponent(value);
        long raw = Double.doubleToRawLongBits(value);
        long fraction = 4503599627370495L & raw;
        return exponent == -1023 ? fraction + fraction : fraction | 4503599627370496L;
    }

    public static boolean isNormal(double value) {
        // Math.getExponent gives 1024 for infinities and NaN, so those fail, while zero and
        // subnormals pass.
        return Math.getExponent(value) <= 1023;
    }

    @Override
    public void onResult(Object obj) {
        int variant = this.variant;
        PlayerEventListener receiver = (PlayerEventListener) obj;
        switch (variant) {
            case 7:
                int marker = PlayerImpl.initMarker;
                ReleaseTimeoutException cause = new ReleaseTimeoutException("Player release timed out.");
                receiver.onPlayerStateChanged(new PlaybackFailure(2, cause, 1003));
                break;
            default:
                int defaultMarker = PlayerImpl.initMarker;
                receiver.onMetadata();
                break;
        }
    }

    @Override
    public KeyTemplate createPrimitive(gz createKeyFormat) throws GeneralSecurityException {
        int keyMaterialType;
        EaxKeyData keyFormat = (EaxKeyData) createKeyFormat;
        BaseHolder builder = AesEaxKey.newBuilder();
        oe9 parameters = keyFormat.parameters;
        BaseHolder parameterBuilder = EaxParamsMessage.newBuilder();
        int ivSize = parameters.ivSize;
        parameterBuilder.copyOnWrite();
        EaxParamsMessage.setIvSize((EaxParamsMessage) parameterBuilder.instance, ivSize);
        EaxParamsMessage parameterProto = (EaxParamsMessage) parameterBuilder.build();
        builder.copyOnWrite();
        AesEaxKey.setNested((AesEaxKey) builder.instance, parameterProto);
        byte[] keyBytes = ((SecretData) keyFormat.keyMaterial.value).toByteArray();
        LiteralByteMessage value = ByteMessage.copyFrom(0, keyBytes, keyBytes.length);
        builder.copyOnWrite();
        AesEaxKey.setPayload((AesEaxKey) builder.instance, value);
        String typeUrl = "type.googleapis.com/google.crypto.tink.AesEaxKey";
        keyMaterialType = 2;
        return KeyTemplate.create(typeUrl, ((AesEaxKey) builder.build()).toByteMessage(), keyMaterialType, PrefixTypes.toProto(keyFormat.parameters.variant), keyFormat.idRequirement);
    }

    @Override
    public Object createPrimitive2(KeyBase key) throws GeneralSecurityException {
        CipherKeyData keyFormat = (CipherKeyData) key;
        // The decrypter receives the raw secret bytes and the key's output prefix bytes.
        return new PrefixedAeadDecrypter(((SecretData) keyFormat.keyMaterial.value).toByteArray(), keyFormat.outputPrefix.toByteArray());
    }

    @Override
    public Gate deriveKey(KeyData keyData) throws GeneralSecurityException {
        KeyTemplateProto keyProto = keyData.parameters;
        // Only the HmacKey type URL is parsed; a payload that fails to parse is rethrown as a
        // GeneralSecurityException that keeps the cause.
        if (keyProto.getName().equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
            HmacKeyFormat decoded;
            try {
                ByteMessage value = keyProto.getPayload();
                ConfigRegistry registry = ConfigRegistry.instance;
                ParserHelper helper = ParserHelper.DEFAULT;
                decoded = HmacKeyFormat.parseFrom(value, ConfigRegistry.EMPTY);
            } catch (InvalidProtocolBufferException e) {
                throw new GeneralSecurityException("Parsing HmacParameters failed: ", e);
            }
            // A nonzero value from getCount is rejected, and the error text names it as the
            // version.
            if (decoded.getCount() != 0) {
                throw new GeneralSecurityException(Fallback.concatIntString(decoded.getCount(), "Parsing HmacParameters failed: unknown Version "));
            }
            HmacKeyBuilder builder = new HmacKeyBuilder(0);
            // The key size comes from getVersion, and the tag size and hash come from getSettings;
            // the hash and the variant are mapped through HashTypeRegistry before build.
            builder.setKeySize(decoded.getVersion());
            builder.setTagSize(decoded.getSettings().getTagSize());
            builder.hashType = (HashType) HashTypeRegistry.hashTypes.convert(decoded.getSettings().getHash());
            builder.variant = (HmacParams) HashTypeRegistry.variants.convert(keyProto.getStatus());
            return builder.build();
        }
        // Any other type URL goes to Preconditions4.fail with the URL in the message.
        Preconditions4.fail("Wrong type URL in call to HmacProtoSerialization.parseParameters: ".concat(String.valueOf(keyProto.getName())));
        return null;
    }

    public static String escapeBytes(ByteMessage bytes) {
        // Escapes a byte string as C-style text: double quote, apostrophe and backslash get a
        // backslash, bytes 7 to 13 get their letter escapes, and other bytes outside 32 to 126
        // become three octal digits.
        StringBuilder sb = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            byte b = bytes.byteAt(i);
            if (b != 34) {
                if (b != 39) {
                    if (b != 92) {
                        switch (b) {
                            case 7:
                                sb.append("\\a");
                                continue;
                            case 8:
                                sb.append("\\b");
                                continue;
                            case 9:
                                sb.append("\\t");
                                continue;
                            case 10:
                                sb.append("\\n");
                                continue;
                            case 11:
                                sb.append("\\v");
                                continue;
                            case 12:
                                sb.append("\\f");
                                continue;
                            case 13:
                                sb.append("\\r");
                                continue;
                            default:
                                // Bytes above 127 are negative in Java, so they also land here,
                                // and the masks keep only their low eight bits. Example: byte 0xFF
                                // gives the digits 3, 7, 7, written as \377, and byte 27 is
                                // written as \033.
                                if (b < 32 || b > 126) {
                                    // octal escape for non-printable bytes
                                    sb.append('\\');
                                    sb.append((char) (((b >>> 6) & 3) + 48));
                                    sb.append((char) (((b >>> 3) & 7) + 48));
                                    sb.append((char) ((b & 7) + 48));
                                } else {
                                    sb.append((char) b);
                                }
                                continue;
                        }
                    } else {
                        sb.append("\\\\");
                    }
                } else {
                    sb.append("\\'");
                }
            } else {
                sb.append("\\\"");
            }
        }
        return sb.toString();
    }

    public static boolean compareAndSetField(AtomicReferenceFieldUpdater updater, AtomicTarget obj, Object expect, Object update) {
        // Retries while the field still holds expect by reference, and returns false only once it
        // holds a different object.
        do {
            if (updater.compareAndSet(obj, expect, update)) {
                return true;
            }
        } while (updater.get(obj) == expect);
        return false;
    }
}
