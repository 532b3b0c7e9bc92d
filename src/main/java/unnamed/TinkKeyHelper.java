/*
 * One class serves many interfaces, and each overridden method answers a different one. The
 * methods cover ad-event dispatch, ad-signal logging, Play-services task results and Tink key
 * work, which means building a KMS envelope AEAD, an AES-CMAC key template and XChaCha20Poly1305
 * parameters. The static require helpers give callers uniform null checks. The type field changes
 * behaviour only in onResult; every other method acts the same whatever type holds.
 */
package unnamed;

import com.google.crypto.tink.proto.OutputPrefixType;

import android.content.Context;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.security.GeneralSecurityException;

import org.json.JSONException;
import org.json.JSONObject;

public final class TinkKeyHelper implements ResultConsumer, JsonTransform, AdInitializer, Continuation, ValueSource, PrimitiveFactory3, KeyCreator, ParametersSerializer, MessageInfoFactory, Callback3 {
    /**
     * Set by the int constructor, or to 11 by the AdComponent constructor. In onResult, 3 selects
     * AdEventListener and every other value selects AdEventSink.
     */
    public final int type;

    public TinkKeyHelper(int i) {
        this.type = i;
    }

    /**
     * The component argument is not kept; only the type code 11 is recorded.
     */
    public TinkKeyHelper(AdComponent component) {
        this.type = 11;
    }

    /**
     * Returns normally when obj is non-null; otherwise it passes str to Failures.nullPointer.
     */
    public static void requireNonNull(Object obj, String str) {
        if (obj != null) {
            return;
        }
        Failures.nullPointer(str);
    }

    public static void requireReturn(Object obj) {
        if (obj != null) {
            return;
        }
        Failures.nullPointer("Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The message is the canonical name plus " must be set". For a local or anonymous class
     * getCanonicalName returns null, and String.valueOf turns that into "null must be set".
     */
    public static void requireSet(Class cls, Object obj) {
        if (obj != null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        String name = cls.getCanonicalName();
        sb.append(String.valueOf(name));
        sb.append(" must be set");
        Failures.illegalState(sb.toString());
    }

    @Override
    public Object logSignals(Object obj) throws JSONException {
        JSONObject request = (JSONObject) obj;
        DebugLog.logChunked("Ad request signals:");
        // toString(2) indents nested members by two spaces. The request is returned unchanged, so
        // the call can sit inside a transform chain.
        String formatted = request.toString(2);
        DebugLog.logChunked(formatted);
        return request;
    }

    @Override
    public void onResult(Object result) {
        try {
            switch (this.type) {
                case 3:
                    ((AdEventListener) result).onEvent();
                    return;
                default:
                    AdEventSink sink = (AdEventSink) result;
                    int i = AdEventConstants.CODE;
                    sink.onEvent();
                    return;
            }
        } catch (Throwable thrown) {
            // Any throwable from a listener, checked or not, is rethrown unchanged; sneakyThrow
            // throws before this throw is reached.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object createPrimitive2(KeyBase gz) throws GeneralSecurityException {
        final TinkKey args = (TinkKey) gz;
        final SerializationSpec wrapper = EnvelopeConfig.serializer;
        final KeysetKey keysetKey = args.parameters;
        String typeUrl = keysetKey.typeUrl;
        final Gate keyMaterialType = keysetKey.keyFormat;
        // The parameters' type URL is used twice: to pick the KMS client and as the key URI for
        // that client's AEAD.
        final com.google.crypto.tink.Aead keyClass = com.google.crypto.tink.KmsClients.get(typeUrl).getAead(typeUrl);
        final byte[] defaultBytes = EnvelopeAead.DEFAULT_BYTES;
        KeyTemplateProto keyProto;
        try {
            // The key template is moved from its parameters object to proto form by serializing it
            // through the global registry and parsing the bytes back. A parse failure becomes a
            // GeneralSecurityException.
            final byte[] b = RegistryAccess.GLOBAL.serialize(keyMaterialType).toBytes();
            final ConfigRegistry b2 = ConfigRegistry.EMPTY;
            final ParserHelper c = ParserHelper.INSTANCE;
            keyProto = KeyTemplateProto.parseFrom(b, ConfigRegistry.EMPTY);
        }
        catch (final InvalidProtocolBufferException ex) {
            throw new GeneralSecurityException((Throwable)ex);
        }
        final EnvelopeAead aead = new EnvelopeAead(keyProto, keyClass);
        final com.google.crypto.tink.util.Bytes correspondingPublicKey = args.idRequirementPrefix;
        // The envelope AEAD is wrapped in PrefixedAead together with the bytes of the key's
        // idRequirementPrefix.
        return new PrefixedAead(aead, correspondingPublicKey.toByteArray());
    }

    @Override
    public MessageInfo messageInfoFor(Class cls) {
        throw new IllegalStateException("This should never be called.");
    }

    @Override
    public boolean isMessageType(Class cls) {
        return false;
    }

    @Override
    public KeyData createKey(Gate gate) throws GeneralSecurityException {
        CmacKeyParams format = (CmacKeyParams) gate;
        final MessageBuilder7 fp = KeyTemplateProto.newBuilder();
        // The template names the AES-CMAC key type. tagSize goes into the params through setFlags,
        // keySize goes into the format through setVersion, and the output prefix comes from the
        // format's variant.
        fp.setName("type.googleapis.com/google.crypto.tink.AesCmacKey");
        final BaseHolder fq = AesCmacKeyFormat.newBuilder();
        final BaseHolder builder = AesCmacParams.newBuilder();
        final int b = format.tagSize;
        // ensureMutable runs before each setter, because the setters write straight into the
        // builder's instance.
        builder.ensureMutable();
        AesCmacParams.setFlags((AesCmacParams) builder.instance, b);
        final AesCmacParams fl2 = (AesCmacParams) builder.build();
        fq.ensureMutable();
        AesCmacKeyFormat.setSettings((AesCmacKeyFormat) fq.instance, fl2);
        final int a = format.keySize;
        fq.ensureMutable();
        AesCmacKeyFormat.setVersion((AesCmacKeyFormat) fq.instance, a);
        fp.setSource(((AesCmacKeyFormat) fq.build()).toByteString());
        fp.setData(AesCmacProtoConverters.toProtoVariant(format.variant));
        return KeyData.create((KeyTemplateProto) fp.build());
    }

    @Override
    public void init(boolean b, Context context, TimeoutRequest timeoutRequest) {
    }

    @Override
    public Gate deriveKey(final KeyData hj) throws GeneralSecurityException {
        final KeyTemplateProto settingsMessage = hj.parameters;
        ChaChaKeyFormat keyFormat;
        // For any other type URL, Preconditions4.fail receives a message naming that URL, and null
        // is returned if it comes back.
        if (!settingsMessage.getName().equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
            Preconditions4.fail("Wrong type URL in call to XChaCha20Poly1305ProtoSerialization.parseParameters: ".concat(String.valueOf(settingsMessage.getName())));
            return null;
        }
        try {
            final ByteMessage hp = settingsMessage.getPayload();
            final ConfigRegistry b = ConfigRegistry.EMPTY;
            final ParserHelper c = ParserHelper.INSTANCE;
            keyFormat = ChaChaKeyFormat.parseFrom(hp, ConfigRegistry.EMPTY);
        }
        catch (final InvalidProtocolBufferException uq) {
            throw new GeneralSecurityException("Parsing XChaCha20Poly1305Parameters failed: ", (Throwable)uq);
        }
        // Only format version 0 is accepted. The variant then comes from the template's status
        // through XChaCha20Poly1305Registry.toVariant.
        if (keyFormat.getVersion() != 0) {
            ConfigFunctions.throwSecurityException("Only version 0 parameters are accepted");
            return null;
        }
        final KeyVariant uk = XChaCha20Poly1305Registry.toVariant(settingsMessage.getStatus());
        return new XChaChaParameters(uk);
    }

    @Override
    public Object then(final Task task) {
        // The continuation's result is the task's success flag boxed as a Boolean, so a failed or
        // cancelled task gives false instead of throwing.
        return task.isSuccessful();
    }

    @Override
    public Object getValue() {
        // Always supplies -1, boxed as an Integer.
        return -1;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
