package unnamed;

public final class XorCipher {

	public static final LazyValue<byte[][]> keys = new LazyValue<>(new SwitchingSupplier(7));

	// Picks a key by the data length and XORs the data with it
	public static byte[] xor(byte[] data) {
		byte[] result = new byte[data.length];
		byte[] key = keys.getValue()[
				(String.valueOf(data.length).hashCode()
						% keys.getValue().length)];
		for(int i = 0, n = data.length; i < n; i++) {
			result[i] = (byte) (data[i] ^ key[(i % key.length)]);
		}
		return result;
	}

}
