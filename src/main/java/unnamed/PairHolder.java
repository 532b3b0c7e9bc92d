package unnamed;

import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;

/**
 * Immutable holder; the constructor accepts either argument as null without checking.
 */
public final class PairHolder {

	public final MediaPeriodId first;

	public final MediaPeriod2 second;

	public PairHolder(final MediaPeriodId first, final MediaPeriod2 second) {
		this.first = first;
		this.second = second;
	}
}
