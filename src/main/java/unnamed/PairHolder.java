/*
 * Holds a MediaPeriodId together with an ExoMediaPeriod, both final fields set once in the
 * constructor.
 */
package unnamed;

import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;

public final class PairHolder {

	public final MediaPeriodId first;

	public final ExoMediaPeriod second;

	public PairHolder(final MediaPeriodId first, final ExoMediaPeriod second) {
		this.first = first;
		this.second = second;
	}
}
