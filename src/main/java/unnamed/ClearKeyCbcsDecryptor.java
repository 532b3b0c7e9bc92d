/*
 * Decrypts ClearKey CBCS samples in place with AES-128 in CBC mode without padding, using keys
 * parsed from a JWK-set JSON license answer. Keys come either from a per-instance map built by the
 * byte-array constructor or, when that map is null, from the static sessionKeys map, which addKeys
 * replaces copy-on-write. decrypt picks a key by the sample's key ID and walks the subsamples,
 * skipping clear bytes. It hands each encrypted run, whole or split by the crypt/skip pattern, to
 * decryptBlocks, which returns the IV for the next run.
 */
package unnamed;

import android.util.Base64;

import com.google.android.exoplayer2.decoder.CryptoInfo;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Software decryptor for ClearKey CBCS (AES-128, pattern encryption) content.
 */
public final class ClearKeyCbcsDecryptor {
    private static final String TAG = "ClearKeyCbcsDecryptor";

    private static final int AES_BLOCK_SIZE = 16;

    /** Holds license answer bytes. */
    public static final AtomicReference<byte[]> pendingLicense = new AtomicReference<>();

    /** Key store shared by all instances. */
    public static volatile Map<KeyId, byte[]> sessionKeys;

    /**
     * Keys of this instance; null when built without a license, in which case decrypt reads
     * sessionKeys instead.
     */
    public final HashMap<KeyId, byte[]> keys;

    /** Decryptor that resolves keys from the shared session store. */
    public ClearKeyCbcsDecryptor() {
        keys = null;
    }

    /** Decryptor seeded with the ClearKey license JSON answer. */
    public ClearKeyCbcsDecryptor(byte[] clearKeyJwkSetResponse) {
        // Parses eagerly, so a malformed answer throws IllegalArgumentException from the
        // constructor.
        keys = parseKeys(clearKeyJwkSetResponse);
    }

    /** Adds the keys of a ClearKey license answer to the shared session store, if it exists. */
    public static synchronized void addKeys(byte[] clearKeyJwkSetResponse) {
        // A null store makes this call a no-op; nothing is kept until sessionKeys has been set to
        // a map.
        if (sessionKeys == null) {
            return;
        }
        try {
            // Builds a new map and swaps the volatile reference instead of editing the old map, so
            // decrypt never sees a half-merged map; an ID already present takes the new key.
            Map<KeyId, byte[]> merged = new HashMap<>(sessionKeys);
            merged.putAll(parseKeys(clearKeyJwkSetResponse));
            sessionKeys = merged;
        } catch (IllegalArgumentException e) {
            // On a parse error the previous store stays unchanged.
            Log3.error(TAG, "license answer is not a ClearKey JWK set", e);
        }
    }

    /**
     * Parses a ClearKey JWK-set license answer into a map from key ID to key bytes.
     */
    public static HashMap parseKeys(byte[] clearKeyJwkSetResponse) {
        // Raw map from KeyId to key bytes; a later entry with the same ID replaces an earlier one.
        HashMap keyMap = new HashMap();
        try {
            JSONObject license =
                    new JSONObject(new String(clearKeyJwkSetResponse, StandardCharsets.UTF_8));
            JSONArray jwkKeys = license.getJSONArray("keys");
            for (int i = 0; i < jwkKeys.length(); i++) {
                JSONObject jwk = jwkKeys.getJSONObject(i);
                byte[] keyValue = Base64.decode(toStandardBase64(jwk.getString("")), Base64.NO_WRAP);
                byte[] keyId = Base64.decode(toStandardBase64(jwk.getString("")), Base64.NO_WRAP);
                keyMap.put(new KeyId(keyId), keyValue);
            }
        } catch (JSONException e) {
            // JSON errors surface as IllegalArgumentException, the type that addKeys catches.
            throw new IllegalArgumentException("Failed to parse ClearKey JWK response", e);
        }
        return keyMap;
    }

    /**
     * Decrypts one sample in place using AES-128 CBCS decryption.
     */
    public void decrypt(ByteBuffer sampleBuffer, CryptoInfo cryptoInfo)
            throws ClearKeyDecryptionException {

        byte[] keyBytes = null;
        // When the sample has no key ID, keyBytes stays null and the method throws below.
        if (cryptoInfo.key != null) {
            Map<KeyId, byte[]> lookup = keys != null ? keys
                    : (sessionKeys != null ? sessionKeys : Collections.EMPTY_MAP);
            keyBytes = lookup.get(new KeyId(cryptoInfo.key));
            // The fallback applies only when exactly one key is known; with two or more keys, an
            // unknown ID throws.
            if (keyBytes == null && lookup.size() == 1) {
                // Single-key licenses: reuse the one key when the sample KID does not match.
                keyBytes = lookup.values().iterator().next();
            }
        }
        // The message lists the key IDs that are available, so they can be compared with the
        // sample's ID.
        if (keyBytes == null) {
            StringBuilder sb = new StringBuilder("ClearKey cbcs: no key found for KID ")
                    .append(toHex(cryptoInfo.key))
                    .append(" (have ");
            Map<KeyId, byte[]> available = keys != null ? keys
                    : (sessionKeys != null ? sessionKeys : Collections.EMPTY_MAP);
            sb.append(available.size()).append(" key(s): ");
            StringBuilder keysSb = new StringBuilder();
            for (KeyId k : available.keySet()) {
                if (keysSb.length() > 0) {
                    keysSb.append(", ");
                }
                keysSb.append(toHex(k.keyBytes));
            }
            sb.append(keysSb.toString()).append(")");
            throw new ClearKeyDecryptionException(sb.toString());
        }
        byte[] key = keyBytes;

        if (cryptoInfo.iv == null) {
            throw new ClearKeyDecryptionException("ClearKey cbcs: missing IV");
        }
        // Shorter IVs are padded with zeros at the end up to 16 bytes, e.g. an 8-byte IV gets 8
        // zero bytes; longer IVs are passed as they are.
        byte[] iv = cryptoInfo.iv.length >= AES_BLOCK_SIZE
                ? cryptoInfo.iv
                : java.util.Arrays.copyOf(cryptoInfo.iv, AES_BLOCK_SIZE);

        int cryptBlocks = cryptoInfo.encryptedBlocks;
        int skipBlocks  = cryptoInfo.clearBlocks;

        try {
            // When both pattern counts are zero, every whole block of each encrypted range is
            // decrypted in one call.
            boolean patterned = cryptBlocks > 0 || skipBlocks > 0;
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");

            // Absolute index into sampleBuffer, because decryptBlocks positions a duplicate
            // counted from index 0; it moves past each clear and encrypted range in turn.
            int offset = 0;
            for (int i = 0; i < cryptoInfo.numSubSamples; i++) {
                int clearSize     = cryptoInfo.numBytesOfClearData != null ? cryptoInfo.numBytesOfClearData[i] : 0;
                int encryptedSize = cryptoInfo.numBytesOfEncryptedData != null ? cryptoInfo.numBytesOfEncryptedData[i] : 0;
                offset += clearSize;

                if (encryptedSize > 0) {
                    // All AES operations are done on complete 16-byte blocks
                    int blocksToDecrypt = encryptedSize / AES_BLOCK_SIZE;
                    // A tail of fewer than 16 bytes stays as it is, e.g. 100 encrypted bytes give
                    // 6 blocks and 4 untouched bytes; a range shorter than 16 bytes is skipped
                    // entirely.
                    if (blocksToDecrypt != 0) {
                        if (!patterned) {
                            decryptBlocks(sampleBuffer, offset,
                                    blocksToDecrypt * AES_BLOCK_SIZE,
                                    cipher, keySpec, iv);
                        } else {
                            // Pattern mode: decrypt cryptBlocks, skip skipBlocks, repeat.
                            byte[] currentIv = iv;
                            // Each subsample restarts from the sample IV. Within a subsample, each
                            // run's IV is the last ciphertext block of the run before, so skipped
                            // blocks do not break the chain. E.g. 1 crypt and 9 skip blocks over
                            // 25 blocks decrypt blocks 0, 10 and 20.
                            int blockOffset = 0;
                            int cycle = cryptBlocks + skipBlocks;
                            while (blockOffset < blocksToDecrypt) {
                                // The last run is cut at the end of the range, e.g. with 2 crypt
                                // blocks and only 1 block left, just that block is decrypted.
                                int thisCryptBlocks = Math.min(cryptBlocks, blocksToDecrypt - blockOffset);
                                if (thisCryptBlocks > 0) {
                                    currentIv = decryptBlocks(sampleBuffer,
                                            offset + blockOffset * AES_BLOCK_SIZE,
                                            thisCryptBlocks * AES_BLOCK_SIZE,
                                            cipher, keySpec, currentIv);
                                }
                                blockOffset += cycle;
                            }
                        }
                    }
                    // Advances by the full encrypted size, partial tail included.
                    offset += encryptedSize;
                }
            }
        } catch (GeneralSecurityException e) {
            // Cipher setup and decryption failures are rethrown with only their message kept.
            throw new ClearKeyDecryptionException(
                    "ClearKey cbcs decryption failed: " + e.getMessage());
        }
    }

    /** Decrypts a range in place and returns its last ciphertext block, the IV for the next range. */
    public static byte[] decryptBlocks(
            ByteBuffer buffer, int start, int length,
            Cipher cipher, SecretKeySpec keySpec, byte[] iv)
            throws GeneralSecurityException {

        // A duplicate shares the content but has its own position and limit, so the caller's
        // buffer state is left as it was.
        ByteBuffer duplicate = buffer.duplicate();
        // Opens the limit to the capacity, so ranges past the caller's limit can still be read and
        // written.
        duplicate.limit(duplicate.capacity());
        duplicate.position(start);

        byte[] input = new byte[length];
        duplicate.get(input);

        cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv));
        // With NoPadding the length must be a whole number of 16-byte blocks, which decrypt
        // ensures.
        byte[] output = cipher.doFinal(input);

        duplicate.position(start);
        duplicate.put(output);

        // Taken from the input, not the output, because CBC chains on ciphertext; a length under
        // 16 would make this range invalid.
        return Arrays.copyOfRange(input, length - AES_BLOCK_SIZE, length);
    }

    /**
     * Maps URL-safe Base64 to the standard alphabet and restores the padding: length 6 gets two
     * pad characters and length 7 gets one, while length 5, which would need three, is left
     * unpadded.
     */
    public static String toStandardBase64(String value) {
        String std = value.replace('-', '+').replace('_', '/');
        int padNeeded = (4 - std.length() % 4) % 4;
        if (padNeeded > 0 && padNeeded <= 2) {
            return std + "==".substring(0, padNeeded);
        }
        return std;
    }

    public static String toHex(byte[] bytes) {
        // Null input gives the text null instead of an exception.
        if (bytes == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * Wraps a byte array so that map lookups compare contents; a bare array used as a key would
     * match only the same array instance.
     */
    public static final class KeyId {
        public final byte[] keyBytes;

        public KeyId(byte[] keyBytes) {
            // The array is kept, not copied, so changing it after it becomes a map key changes its
            // hash.
            this.keyBytes = keyBytes;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof KeyId)) return false;
            return Arrays.equals(keyBytes, ((KeyId) obj).keyBytes);
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(keyBytes);
        }
    }
}
