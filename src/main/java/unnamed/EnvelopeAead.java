package unnamed;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.aead.KmsEnvelopeAead;
import com.google.crypto.tink.proto.KeyTemplate;
import com.google.crypto.tink.shaded.protobuf.ByteString;

import java.security.GeneralSecurityException;

/**
 * The KMS envelope Aead TinkKeyHelper builds from a data-key template and the remote (KMS) Aead:
 * Tink's served KmsEnvelopeAead does the work, on the template rebuilt as Tink's own proto.
 */
public final class EnvelopeAead implements Aead {
    /** The empty associated data. */
    public static final byte[] DEFAULT_BYTES = new byte[0];
    private final KmsEnvelopeAead delegate;

    public EnvelopeAead(KeyTemplateProto dekTemplate, Aead remote) throws GeneralSecurityException {
        KeyTemplate template = KeyTemplate.newBuilder()
                .setTypeUrl(dekTemplate.getName())
                .setValue(ByteString.copyFrom(dekTemplate.getPayload().toByteArray()))
                .setOutputPrefixType(dekTemplate.getStatus())
                .build();
        this.delegate = new KmsEnvelopeAead(template, remote);
    }

    @Override
    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        return delegate.encrypt(plaintext, associatedData);
    }

    @Override
    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        return delegate.decrypt(ciphertext, associatedData);
    }
}
