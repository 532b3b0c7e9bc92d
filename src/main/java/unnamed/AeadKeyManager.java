/*
 * Bundles several unrelated helpers and callbacks behind one class, with the kind field, fixed at
 * construction, choosing what onResult does. The static helpers change or compare case for ASCII
 * letters only, swap a read-only list field for a mutable copy through Unsafe, and keep only the
 * first exception offered to an AtomicReference. measure ranks media decoders by name. On the AEAD
 * side, createKey turns XChaCha20-Poly1305 parameters into a key template. parseKey rebuilds an
 * AES-GCM-SIV key from serialized proto bytes after checking type URL, version and key size, and
 * createPrimitive2 passes such a parsed key to AeadFactory.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public class AeadKeyManager implements ResultConsumer, SharedContract, ValueSource, PrimitiveFactory3, KeyDeriver<KeyTemplate, KeyBase>, KeyReader, Callback3, IterationFinishedEvent, IntMeasurer, ParametersSerializer {
    /**
     * Selects the onResult branch: 0 disposes the argument, while 8 and every other value only
     * cast it to PlaybackListener.
     */
    public final int kind;

    public AeadKeyManager(int kind) {
        this.kind = kind;
    }

    /**
     * Only A–Z change; every other char is kept. The scan returns the same instance when no
     * uppercase letter occurs, so an array is copied only on demand. Example: "xAb" copies at i =
     * 1 and yields "xab".
     */
    public static String toLowerAscii(String str) {
        int length = str.length();
        for (int i = 0; i < length; i++) {
            if (isAsciiUpper(str.charAt(i))) {
                char[] charArray = str.toCharArray();
                // Continues from the first uppercase index, since the chars before it were already
                // checked and need no change.
                while (i < length) {
                    char c = charArray[i];
                    if (isAsciiUpper(c)) {
                        // XOR with 32 flips the ASCII case bit: 'A' (65) becomes 'a' (97).
                        charArray[i] = (char) (c ^ 32);
                    }
                    i++;
                }
                return String.valueOf(charArray);
            }
        }
        return str;
    }

    /**
     * Reads the list held in obj's field at the Unsafe offset. If it is read-only, the field is
     * replaced by a mutable copy and the copy is returned, so the caller always gets a list it may
     * change.
     */
    public static final RandomAccessList mutableListAt(Object obj, long offset) {
        RandomAccessList randomAccessList = (RandomAccessList) ProtobufUnsafeUtil.UNSAFE.getObject(obj, offset);
        if (randomAccessList.isModifiable()) {
            return randomAccessList;
        }
        int size = randomAccessList.size();
        // Capacity is double the current size, or 10 when empty; a list of 4 gets room for 8.
        RandomAccessList copy = randomAccessList.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
        // Storing the copy back makes later reads of the field see the mutable list instead of
        // copying again.
        ProtobufUnsafeUtil.putObject(offset, obj, copy);
        return copy;
    }

    /**
     * Retries compareAndSet only while the slot still reads null. Once any exception is stored,
     * the loop ends and later ones are dropped, so the first one wins.
     */
    public static void setFirstException(AtomicReference atomicReference, RuntimeException runtimeException) {
        do {
            if (atomicReference.compareAndSet(null, runtimeException)) {
                return;
            }
        } while (atomicReference.get() == null || atomicReference.get() == null);
    }

    /**
     * Same scheme as toLowerAscii for a–z; 'a' ^ ' ' (32) gives 'A'.
     */
    public static String toUpperAscii(String str) {
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            if (charAt >= 'a' && charAt <= 'z') {
                char[] charArray = str.toCharArray();
                while (i < length) {
                    char c = charArray[i];
                    if (c >= 'a' && c <= 'z') {
                        charArray[i] = (char) (c ^ ' ');
                    }
                    i++;
                }
                return String.valueOf(charArray);
            }
        }
        return str;
    }

    /**
     * Identical references match at once, and different lengths never match. Chars that differ
     * still match only when both are the same ASCII letter in different case.
     */
    public static boolean equalsIgnoreAsciiCase(CharSequence charSequence, CharSequence charSequence2) {
        int length = charSequence.length();
        if (charSequence == charSequence2) {
            return true;
        }
        if (length == charSequence2.length()) {
            for (int i = 0; i < length; i++) {
                char charAt = charSequence.charAt(i);
                char charAt2 = charSequence2.charAt(i);
                if (charAt == charAt2) {
                    continue;
                } else {
                    // OR with 32 lowercases a letter, and subtracting 'a' maps a–z to 0–25. Any
                    // other char lands at 26 or above, because negative results wrap when cast to
                    // char. Example: 'Q' gives 'q' − 'a' = 16, equal to the value for 'q'; '1'
                    // gives −48, which wraps to 65488 and is rejected.
                    char c = (char) ((charAt | ' ') - 'a');
                    if (c >= 26 || c != (char) ((charAt2 | ' ') - 'a')) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    public static boolean isAsciiUpper(char c) {
        return c >= 'A' && c <= 'Z';
    }

    @Override
    public Object getValue() {
        // Returns the constant −1, boxed as an Integer.
        return -1;
    }

    @Override
    public int measure(Object obj) {
        com.google.android.exoplayer2.mediacodec.MediaCodecInfo codecInfo = (com.google.android.exoplayer2.mediacodec.MediaCodecInfo) obj;
        HashMap hashMap = CodecUtil.decoderCache;
        String str = codecInfo.name;
        if (str.startsWith("OMX.google")) {
            return 1;
        }
        if (str.startsWith("c2.android")) {
            return 1;
        }
        return (ListenerIds.sdkInt >= 26 || !str.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? 0 : -1;
    }

    @Override
    public void onResult(Object obj) {
        // For kind 8 and the default case the cast is the whole effect: an object of another type
        // throws ClassCastException, and otherwise nothing happens.
        switch (kind) {
            case 0:
                ((Disposable5) obj).dispose();
                return;
            case 8:
                PlaybackListener playbackListener = (PlaybackListener) obj;
                return;
            default:
                PlaybackListener playbackListener2 = (PlaybackListener) obj;
                return;
        }
    }

    @Override
    public Object createPrimitive2(KeyBase parsedKey) throws GeneralSecurityException {
        return AeadFactory.create((SivKey) parsedKey);
    }

    @Override
    public void onResult(Object obj, SparseBooleanSet flags) {
        PlaybackListener playbackListener = (PlaybackListener) obj;
    }

    @Override
    public KeyData createKey(Gate keyInput) throws GeneralSecurityException {
        XChaChaParameters parameters = (XChaChaParameters) keyInput;
        MessageBuilder7 builder = KeyTemplateProto.newBuilder();
        builder.setName("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key");
        builder.setSource(ChaChaKeyFormat.getDefaultInstance().toByteString());
        builder.setData(XChaCha20Poly1305Registry.toOutputPrefixType(parameters.variant));
        return KeyData.create((KeyTemplateProto) builder.build());
    }

    @Override
    public KeyBase parseKey(KeyTemplate serializedKey) throws GeneralSecurityException {
        // Only the AES-GCM-SIV type URL is accepted; for any other URL, Preconditions4.fail is
        // called before null is returned.
        if (!serializedKey.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
            Preconditions4.fail("Wrong type URL in call to AesGcmSivProtoSerialization.parseKey");
            return null;
        }
        try {
            ByteMessage byteMessage = serializedKey.value;
            ConfigRegistry configRegistry = ConfigRegistry.instance;
            ParserHelper parserHelper = ParserHelper.DEFAULT;
            ProtoSettings settings = ProtoSettings.parseFrom(byteMessage, ConfigRegistry.EMPTY);
            // A nonzero version field rejects the key before any key bytes are read.
            if (settings.getBitField0() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            // The size is the length of the stored key bytes; 16 or 32 pass, and 24, for example,
            // is rejected.
            int keySize = settings.getData().size();
            if (keySize != 16 && keySize != 32) {
                throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", Integer.valueOf(keySize)));
            }
            // The output prefix type is mapped to a variant, and the id requirement is copied
            // unchanged from the serialized key.
            KeyVariant variant = AesGcmSivConfig.toVariant(serializedKey.outputPrefixType);
            SivParameters sivParameters = new SivParameters(keySize, variant);
            SivKeyBuilder keyBuilder = new SivKeyBuilder();
            keyBuilder.parameters = sivParameters;
            keyBuilder.keyBytes = SecretKeyBytes.copyOf(settings.getData().toByteArray());
            keyBuilder.idRequirement = serializedKey.idRequirement;
            return keyBuilder.build();
        } catch (InvalidProtocolBufferException unused) {
            ConfigFunctions.throwSecurityException("Parsing AesGcmSivKey failed");
            return null;
        }
    }
}
