package unnamed;

public final class FalconParams implements org.bouncycastle.crypto.CipherParameters {
	/**
	 * logN is log2 of the degree: 2^9 = 512, 2^10 = 1024.
	 */
	public static final FalconParams FALCON_512 = new FalconParams("falcon-512", 9);

	public static final FalconParams FALCON_1024 = new FalconParams("falcon-1024", 10);

	public final String name;

	public final int logN;

	public FalconParams(String name, int logN) {
		// Only 1–10 is accepted. The throw keeps construction from completing even if fail
		// returns.
		if (logN < 1 || logN > 10) {
			Preconditions4.fail("Log N degree should be between 1 and 10");
			throw null;
		}
		this.name = name;
		this.logN = logN;
	}
}
