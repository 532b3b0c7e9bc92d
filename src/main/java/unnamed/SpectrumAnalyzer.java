/*
 * Holds precomputed tables and buffers for a 512-point FFT spectrum. The tables are a 512-sample
 * Hann window, 256 cosine and 256 negated-sine twiddle factors, and a 9-bit bit-reversal
 * permutation. The buffers hold spectrum bins, smoothed bins, 16 band peaks and per-bin peak
 * holds. updatePeak smooths one peak value: it moves 55% of the way up toward a higher input, or
 * decays by a factor of 0.88 but never below the input.
 */
package unnamed;

public final class SpectrumAnalyzer {

  public static final float LN_10 = (float) Math.log(10.0);

  public final float[] spectrumBins = new float[512];
  public final float[] smoothedBins = new float[512];
  public final float[] hannWindow;
  public final float[] cosTable;
  public final float[] sinTable;
  public final int[] bitReverseTable;
  public final int[] bandIndices;
  public final int[] bandCounts;
  public final float[] peaks = new float[16];
  public final float[] peakHolds = new float[512];
  public volatile float lastGain;
  public int counter;

  public SpectrumAnalyzer() {
    float[] window = new float[512];
    for (int n = 0; n < 512; n++) {
      // The window is divided by 511, so both ends are 0: n=0 gives 0.5-0.5=0, and n=511 gives
      // 0.5-cos(2π)*0.5=0.
      window[n] = (float) (0.5 - Math.cos(n * 6.283185307179586 / 511.0) * 0.5);
    }
    this.hannWindow = window;
    float[] cosValues = new float[256];
    for (int n = 0; n < 256; n++) {
      cosValues[n] = (float) Math.cos(n * 6.283185307179586 / 512.0);
    }
    this.cosTable = cosValues;
    float[] sinValues = new float[256];
    for (int n = 0; n < 256; n++) {
      // The sine is negated so the table pairs with cosTable as e^(-i2πn/512) twiddles.
      sinValues[n] = -(float) Math.sin(n * 6.283185307179586 / 512.0);
    }
    this.sinTable = sinValues;
    // 9-bit bit-reversal permutation for the 512-point FFT
    int[] reversed = new int[512];
    for (int n = 0; n < 512; n++) {
      // Integer.reverse flips all 32 bits, and >>>23 keeps the top 9, so 1 maps to 256 and 3 maps
      // to 384.
      reversed[n] = Integer.reverse(n) >>> 23;
    }
    this.bitReverseTable = reversed;
    this.bandIndices = new int[16];
    this.bandCounts = new int[16];
  }

  public final void updatePeak(int index, float newVal) {
    // A negative index selects the volatile lastGain instead of an entry of peaks.
    float old = index < 0 ? this.lastGain : this.peaks[index];
    // Example: with old 1.0, new 2.0 gives 1.0+1.0*0.55 = 1.55, and new 0.5 gives max(0.5, 0.88) =
    // 0.88.
    float updated = newVal > old ? old + (newVal - old) * 0.55f : Math.max(newVal, old * 0.88f);
    if (index < 0) this.lastGain = updated;
    else this.peaks[index] = updated;
  }

  public static final class Marker {}
}
