/*
 * Fills LZMA encoder settings from a preset level 0 to 9, and the no-argument constructor uses
 * level 6. setPreset takes the dictionary size from DICT_SIZES by level and splits the levels in
 * two: 0 to 3 get mode 1 with depth 4, and 4 to 9 get mode 2 with depth 20.
 */
package unnamed;

import org.tukaani.xz.UnsupportedOptionsException;

public final class LzmaOptions implements Cloneable {
	//region Fields
	public static final int[] DICT_SIZES = new int[]{
			0x40000, 0x100000, 0x200000, 0x400000, 0x400000, 0x800000, 0x800000, 0x1000000, 0x2000000, 0x4000000
	};

	public static final int[] MATCH_CYCLES = new int[]{4, 8, 24, 48};

	public int dictSize;
	public int depthLimit;
	public int lc;
	public int niceLen;
	public int mode;
	public int matchCycles;
	public int pb;
	//endregion

	//region Creator
	public LzmaOptions() {
		this(false);
		try {
			setPreset(6);
		} catch (UnsupportedOptionsException e) {
			throw new RuntimeException();
		}
	}

	public LzmaOptions(int preset) throws UnsupportedOptionsException {
		this(false);
		setPreset(preset);
	}

	// Leaves every option unset
	public LzmaOptions(boolean ignored) {}
	//endregion

	//region Operations
	public final void setPreset(int preset) throws UnsupportedOptionsException {
		// Rejecting other values here also keeps the DICT_SIZES lookup in bounds, since that table
		// has exactly ten entries.
		if (preset < 0 || preset > 9) {
			throw new
					UnsupportedOptionsException(Texts.concat(preset, "Unsupported preset: "));
		}

		lc = 3;
		pb = 2;
		dictSize = DICT_SIZES[preset];

		if (preset <= 3) {
			mode = 1;
			depthLimit = 4;
			niceLen = (preset <= 1 ? 128 : 273);
			// Only presets 0 to 3 reach this line, so the index stays within the four-entry table;
			// for example, preset 2 gives 24.
			matchCycles = MATCH_CYCLES[preset];
		} else {
			mode = 2;
			depthLimit = 20;
			// Presets 6 to 9 all get 64.
			niceLen = (preset == 4
					? 16
					: preset == 5 ? 32 : 64);
			matchCycles = 0;
		}
	}
	//endregion

	//region Standard implementations
	@Override
	public final Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new RuntimeException();
		}
	}
	//endregion
}
