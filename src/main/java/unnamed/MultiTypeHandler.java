/*
 * Gathers unrelated roles in one class: a Binder request for the app-set ID, conversions between
 * key parameters, serialized templates and primitives for AES-CMAC, AES-EAX and legacy KMS AEAD
 * keys, a UTF-8 check, and a result callback. Only onResult reads the kind that the constructors
 * fix; the other methods share no state and work the same for any kind.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.appset.zza;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.security.GeneralSecurityException;

public final class MultiTypeHandler implements KeyDeriver<KeyTemplate, KeyBase>, ParametersSerializer, PrimitiveFactory3, Callback3, RemoteConsumer {
    public final int kind;

    public MultiTypeHandler(int i) {
        this.kind = i;
    }

    public MultiTypeHandler(KindToken token) {
        this.kind = 5;
    }

    @Override
    public void accept(Object obj, Object obj2) throws RemoteException {
        com.google.android.gms.internal.appset.zzd appSetClient = (com.google.android.gms.internal.appset.zzd) obj;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
        com.google.android.gms.internal.appset.zzg clientApi = appSetClient.getService();
        Parcelable request = new zza(null, null);
        AppSetIdTaskCallback appSetIdCallbackStub2 = new AppSetIdTaskCallback(taskCompletionSource);
        // The parcel holds, in order, the interface token, 1 marking a present parcelable, the
        // request's fields, then the callback binder; the service reads them in that order.
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
        int i = ConstantsHolder5.VERSION;
        obtain.writeInt(1);
        request.writeToParcel(obtain, 0);
        // The stub holds the task source and goes out as a binder so the service can answer later;
        // this method only sends the request.
        obtain.writeStrongBinder(appSetIdCallbackStub2);
        Parcel obtain2 = Parcel.obtain();
        try {
            // Code 1 with flags 0 waits for the reply; readException rethrows any exception the
            // service wrote there.
            clientApi.asBinder().transact(1, obtain, obtain2, 0);
            obtain2.readException();
        } finally {
            obtain.recycle();
            obtain2.recycle();
        }
    }

    @Override
    public Object createPrimitive2(KeyBase closeables) throws GeneralSecurityException {
        KeyEntry keyEntry = (KeyEntry) closeables;
        // Only a 32-byte key yields a CmacPrimitive; other sizes go to throwSecurityException, and
        // the null return follows that call.
        if (keyEntry.key.keySize == 32) {
            return new CmacPrimitive(keyEntry);
        }
        ConfigFunctions.throwSecurityException("AesCmacKey size wrong, must be 32 bytes");
        return null;
    }

    @Override
    public KeyData createKey(Gate gate) throws GeneralSecurityException {
        // The IV size goes into a nested settings message and the key size into the format's
        // count; the built format's bytes become the template's source and the serialized variant
        // its data.
        AesEaxParameters aesEaxParameters = (AesEaxParameters) gate;
        MessageBuilder7 newBuilder = KeyTemplateProto.newBuilder();
        newBuilder.setName("type.googleapis.com/google.crypto.tink.AesEaxKey");
        BaseHolder newBuilder2 = AesEaxKeyFormat.newBuilder();
        BaseHolder newBuilder3 = SettingsDetail.newBuilder();
        newBuilder3.clear();
        SettingsDetail.setSize((SettingsDetail) newBuilder3.instance, aesEaxParameters.ivSize);
        SettingsDetail build = (SettingsDetail) newBuilder3.build();
        newBuilder2.clear();
        AesEaxKeyFormat.setDetail((AesEaxKeyFormat) newBuilder2.instance, build);
        int i = aesEaxParameters.keySize;
        newBuilder2.clear();
        AesEaxKeyFormat.setCount((AesEaxKeyFormat) newBuilder2.instance, i);
        newBuilder.setSource(((AesEaxKeyFormat) newBuilder2.build()).toByteString());
        newBuilder.setData(TinkKeyFormats.serializeVariant(aesEaxParameters.variant));
        return KeyData.create((KeyTemplateProto) newBuilder.build());
    }

    @Override
    public KeyBase parseKey(KeyTemplate keyTemplate) throws GeneralSecurityException {
        if (!keyTemplate.typeUrl.equals("type.googleapis.com/google.crypto.tink.KmsAeadKey")) {
            Strings2.fail("Wrong type URL in call to LegacyKmsAeadProtoSerialization.parseKey");
            return null;
        }
        try {
            ByteMessage len = keyTemplate.value;
            ConfigRegistry configRegistry = ConfigRegistry.instance;
            ParserHelper parserHelper = ParserHelper.DEFAULT;
            KmsAeadKey keyFormat = KmsAeadKey.parseFrom(len, ConfigRegistry.EMPTY);
            // Only version (count) 0 passes: the key's config text and the output prefix mapped
            // from the template's prefix type form the parameters, and the template's id
            // requirement carries over to the key.
            if (keyFormat.getCount() == 0) {
                return LegacyKmsAeadKey.create(new LegacyKmsAeadParameters(keyFormat.getConfig().getText(), KmsAeadKeys.toOutputPrefix(keyTemplate.outputPrefixType)), keyTemplate.idRequirement);
            }
            throw new GeneralSecurityException("KmsAeadKey are only accepted with version 0, got ".concat(String.valueOf(keyFormat)));
        } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("Parsing KmsAeadKey failed: ", e);
        }
    }

    public MultiTypeHandler(float f) {
        this.kind = 3;
    }

    /** The app-set call of AppSetIdClientImpl (accept); onResult ignores it. */
    public MultiTypeHandler(AppSetIdClientImpl client) {
        this.kind = 7;
    }

    // Returns whether the first limit bytes form well-formed UTF-8
    public static boolean isValidUtf8(int limit, byte[] bytes) {
        // Example: bytes 0x41 0xC3 0xA9 with limit 3: the ASCII scan stops at index 1; 0xC3 (-61
        // signed) is a two-byte lead and 0xA9 (-87) a continuation, so index reaches 3 and state
        // ends at 0, giving true.
        int index;
        for (index = 0; index < limit && bytes[index] >= 0; index++) {
        }
        int state;
        check:
        {
            if (index < limit) {
                while (index < limit) {
                    int next = index + 1;
                    state = bytes[index];
                    if (state < 0) {
                        // Leads below -32 (0xE0) start two-byte sequences; the >= -62 test rejects
                        // the overlong leads 0xC0 and 0xC1, and continuation bytes are -128..-65
                        // when signed.
                        if (state < -32) {
                            if (next >= limit) {
                                break check;
                            }
                            if (state >= -62) {
                                index += 2;
                                if (bytes[next] <= -65) {
                                    continue;
                                }
                            }
                        } else if (state < -16) {
                            // With fewer than two bytes after a three-byte lead, decodeCodePoint
                            // judges the truncated tail, and the state it returns decides the
                            // result.
                            if (next >= limit - 1) {
                                state = Utf8Codec.decodeCodePoint(next, bytes, limit);
                                break check;
                            }
                            int third = index + 2;
                            byte second = bytes[next];
                            // Lead 0xE0 (-32) needs a second byte from 0xA0 (-96) up, rejecting
                            // overlong forms; lead 0xED (-19) needs one below 0xA0, rejecting
                            // surrogates.
                            if (second <= -65 && (state != -32 || second >= -96) && (state != -19 || second < -96)) {
                                index += 3;
                                if (bytes[third] <= -65) {
                                    continue;
                                }
                            }
                        } else {
                            if (next >= limit - 2) {
                                state = Utf8Codec.decodeCodePoint(next, bytes, limit);
                                break check;
                            }
                            int third = index + 2;
                            int second = bytes[next];
                            if (second <= -65) {
                                // The lead's low bits land at the top of the int, so shifting by
                                // 30 gives zero only for U+10000..U+10FFFF: 0xF0 needs a second
                                // byte from 0x90 (-112), 0xF4 one below 0x90, and leads from 0xF5
                                // fail.
                                if (second + 112 + (state << 28) >> 30 == 0) {
                                    int fourth = index + 3;
                                    if (bytes[third] <= -65) {
                                        index += 4;
                                        if (bytes[fourth] <= -65) {
                                            continue;
                                        }
                                    }
                                }
                            }
                        }
                        // Any failed check ends here with state -1, so the result is false.
                        state = -1;
                        break check;
                    }
                    index = next;
                }
            }
            state = 0;
        }
        return state == 0;
    }

    @Override
    public void onResult(Object obj) {
        // Only kind 3 acts, casting the argument to a listener and reporting changed tracks; kinds
        // 5 and 7 from the constructors fall to the default and do nothing.
        switch (this.kind) {
            case 3: {
                PlayerEventListener playerEventListener = (PlayerEventListener) obj;
                int flags = Flags.DEFAULT_FLAGS;
                playerEventListener.onTracksChanged();
                return;
            }
            case 4:
                return;
            case 6:
                return;
            default:
                return;
        }
    }
}
