/*
 * Holds seven byte arrays for a Dilithium-parameterised key object and hands them out through
 * getters. The constructor and every getter pass each array through ByteArrayUtils.copy.
 * createSession pairs the session key with the signature under the inherited template parameters.
 */
package unnamed;

import org.bouncycastle.pqc.crypto.crystals.dilithium.DilithiumParameters;

public final class SessionKeyMaterial extends KeyBase {
    public final byte[] sessionKey;
    public final byte[] publicKeyA;
    public final byte[] macKey;
    public final byte[] iv;
    public final byte[] keyBlob;
    public final byte[] prime;
    public final byte[] signature;

    public SessionKeyMaterial(DilithiumParameters params, byte[] sessionKey, byte[] publicKeyA, byte[] macKey, byte[] iv, byte[] keyBlob, byte[] prime, byte[] signature) {
        super(params, true);
        this.sessionKey = ByteArrayUtils.copy(sessionKey);
        this.publicKeyA = ByteArrayUtils.copy(publicKeyA);
        this.macKey = ByteArrayUtils.copy(macKey);
        this.iv = ByteArrayUtils.copy(iv);
        this.keyBlob = ByteArrayUtils.copy(keyBlob);
        this.prime = ByteArrayUtils.copy(prime);
        this.signature = ByteArrayUtils.copy(signature);
    }

    public final byte[] getPublicKeyA() {
        return ByteArrayUtils.copy(this.publicKeyA);
    }

    public final DilithiumPublicKeyData createSession() {
        // template comes from KeyBase and must be a DilithiumParameters, or the cast throws
        // ClassCastException. publicKeyA, macKey, iv, keyBlob and prime play no part here.
        return new DilithiumPublicKeyData((DilithiumParameters)template, this.sessionKey, this.signature);
    }

    public final byte[] getSessionKey() {
        return ByteArrayUtils.copy(this.sessionKey);
    }

    public final byte[] getIv() {
        return ByteArrayUtils.copy(this.iv);
    }

    public final byte[] getKeyBlob() {
        return ByteArrayUtils.copy(this.keyBlob);
    }

    public final byte[] getPrime() {
        return ByteArrayUtils.copy(this.prime);
    }

    public final byte[] getMacKey() {
        return ByteArrayUtils.copy(this.macKey);
    }
}
