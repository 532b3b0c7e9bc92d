/*
 * Defines a fixed table of sixteen formats, built once in the static block and looked up by
 * integer id through FORMATS. Each format pairs an id with a bit width, a stride, a rate and a
 * BouncyCastle hash identifier. Ids 1 to 8 use SHA-256, and ids 9 to 16 repeat the same width,
 * stride and rate values with the SHAKE256 identifier.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

import java.util.HashMap;

public final class SampleFormat {
	public static final HashMap<Object, SampleFormat> FORMATS;
	public final int id;
	public final int bitWidth;
	public final int stride;
	public final int rate;
	public final ASN1ObjectIdentifier extensions;

	static {
		ASN1ObjectIdentifier primary = org.bouncycastle.asn1.nist.NISTObjectIdentifiers.id_sha256;
		// Within each group, widths 32 and then 24 each run through strides 1, 2, 4 and 8, with
		// the rate falling as the stride rises: 265, 133, 67, 34.
		SampleFormat format1 = new SampleFormat(1, 32, 1, 265, primary);
		SampleFormat format2 = new SampleFormat(2, 32, 2, 133, primary);
		SampleFormat format3 = new SampleFormat(3, 32, 4, 67, primary);
		SampleFormat format4 = new SampleFormat(4, 32, 8, 34, primary);
		SampleFormat format5 = new SampleFormat(5, 24, 1, 200, primary);
		SampleFormat format6 = new SampleFormat(6, 24, 2, 101, primary);
		SampleFormat format7 = new SampleFormat(7, 24, 4, 51, primary);
		SampleFormat format8 = new SampleFormat(8, 24, 8, 26, primary);
		ASN1ObjectIdentifier secondary = org.bouncycastle.asn1.nist.NISTObjectIdentifiers.id_shake256_len;
		SampleFormat format9 = new SampleFormat(9, 32, 1, 265, secondary);
		SampleFormat format10 = new SampleFormat(10, 32, 2, 133, secondary);
		SampleFormat format11 = new SampleFormat(11, 32, 4, 67, secondary);
		SampleFormat format12 = new SampleFormat(12, 32, 8, 34, secondary);
		SampleFormat format13 = new SampleFormat(13, 24, 1, 200, secondary);
		SampleFormat format14 = new SampleFormat(14, 24, 2, 101, secondary);
		SampleFormat format15 = new SampleFormat(15, 24, 4, 51, secondary);
		SampleFormat format16 = new SampleFormat(16, 24, 8, 26, secondary);
		// Keys are boxed Integer ids equal to each format's id field, so get(1) finds format1
		// while a Long or String key finds nothing.
		HashMap<Object, SampleFormat> clk = new HashMap<Object, SampleFormat>() {};
		clk.put(1, format1);
		clk.put(2, format2);
		clk.put(3, format3);
		clk.put(4, format4);
		clk.put(5, format5);
		clk.put(6, format6);
		clk.put(7, format7);
		clk.put(8, format8);
		clk.put(9, format9);
		clk.put(10, format10);
		clk.put(11, format11);
		clk.put(12, format12);
		clk.put(13, format13);
		clk.put(14, format14);
		clk.put(15, format15);
		clk.put(16, format16);
		FORMATS = clk;

	}

	public SampleFormat(int id, int bitWidth, int index, int rate, ASN1ObjectIdentifier extensions) {
		this.id = id;
		this.bitWidth = bitWidth;
		// The constructor's index argument is stored as stride.
		this.stride = index;
		this.rate = rate;
		this.extensions = extensions;
	}
}
