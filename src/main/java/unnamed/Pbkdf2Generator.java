/*
 * Derives key bytes from the inherited password, salt and iteration count. It hashes the password
 * and then the salt once, and re-hashes the output for the remaining iterations. Key and IV
 * requests are both served from that one digest-sized output.
 */
package unnamed;

import org.bouncycastle.crypto.params.ParametersWithIV;

public final class Pbkdf2Generator extends KeyGeneratorBase {
	public final Digest digest;

	public Pbkdf2Generator(Digest digest) {
		this.digest = digest;
	}

	@Override // unnamed.KeyGeneratorBase
	public final ByteBlock generateKey(int i) {
		return generateKeyBytes(i);
	}

	@Override // unnamed.KeyGeneratorBase
	public final ByteBlock generateKeyBytes(int i) {
		// Sizes are given in bits, so 128 gives 16 bytes, which fits a 32-byte digest.
		int keyBytes = i / 8;
		if (keyBytes <= this.digest.getDigestSize()) {
			byte[] derived = hashIterated();
			return new ByteBlock(derived, 0, keyBytes);
		}
		Failures.raise(TextUtil.surround(keyBytes, "Can't generate a derived key ", " bytes long."));
		return null;
	}

	@Override // unnamed.KeyGeneratorBase
	public final ParametersWithIV generateIvParameters(int i, int i2) {
		int keyBytes = i / 8;
		int ivBytes = i2 / 8;
		if (keyBytes + ivBytes <= this.digest.getDigestSize()) {
			byte[] derived = hashIterated();
			// The IV follows the key in the same output: for a 128-bit key and a 64-bit IV, bytes
			// 0-15 are the key and bytes 16-23 are the IV.
			return new ParametersWithIV(new ByteBlock(derived, 0, keyBytes), derived, keyBytes, ivBytes);
		}
		Failures.raise(TextUtil.surround(keyBytes + ivBytes, "Can't generate a derived key ", " bytes long."));
		return null;
	}

	public final byte[] hashIterated() {
		Digest digest = this.digest;
		byte[] result = new byte[digest.getDigestSize()];
		byte[] password = this.password;
		digest.update(password, 0, password.length);
		byte[] salt = this.salt;
		digest.update(salt, 0, salt.length);
		digest.doFinal(result, 0);
		int iterations = this.iterations;
		// An iteration count of 3 hashes once above and twice here; a count of 1 or less skips the
		// loop.
		for (int round = 1; round < iterations; round++) {
			digest.update(result, 0, result.length);
			digest.doFinal(result, 0);
		}
		return result;
	}
}
