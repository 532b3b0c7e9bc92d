/*
 * A media timeline with one window and one period for each int uid. The constructor copies the
 * uids and stores each index's duration, position and placeholder flag from idToInfo, and maps
 * each uid back to its index. getWindow builds a new media item on each call, while getPeriod
 * fills the Period object passed in.
 */
package unnamed;

import android.net.Uri;
import android.util.SparseArray;
import android.util.SparseIntArray;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class IntTimeline extends MediaTimeline {
	public static final IntTimeline EMPTY = new IntTimeline(new int[0], new SparseArray<>());
	public final SparseIntArray uidToIndex;
	public final int[]          uids;
	public final long[]         durationsUs;
	public final long[]         positionsInWindowUs;
	public final boolean[]      placeholders;

	public IntTimeline(final int[] uids, final SparseArray<WindowInfo> idToInfo) {
		int length = uids.length;
		uidToIndex = new SparseIntArray(length);
		// Copied so that later changes to the caller's array do not change this timeline.
		this.uids = Arrays.copyOf(uids, length);
		durationsUs = new long[length];
		positionsInWindowUs = new long[length];
		placeholders = new boolean[length];
		for (int i = 0; i < this.uids.length; ++i) {
			final int uid = this.uids[i];
			// With a duplicate uid the later index replaces the earlier one, so getIndexOfPeriod
			// finds the last occurrence.
			uidToIndex.put(uid, i);
			// A uid missing from idToInfo gets WindowInfo.placeholder: unset duration, unset
			// position, and the placeholder flag false.
			final WindowInfo info = idToInfo.get(uid, WindowInfo.placeholder);

			durationsUs[i] = info.durationUs;

			// -9223372036854775807L is Long.MIN_VALUE + 1, used in this file as the unset marker.
			// An unset position is stored as 0.
			positionsInWindowUs[i] = (info.positionInWindowUs == -9223372036854775807L ? 0L : info.positionInWindowUs);

			placeholders[i] = info.isPlaceholder;
		}
	}

	@Override
	public final int getWindowCount() { return uids.length; }

	@Override
	public final MediaTimeline.Window getWindow(int windowIndex, final MediaTimeline.Window window, long defaultPositionProjectionUs) {
		final long getDurationUs = durationsUs[windowIndex];
		// An unset duration makes the first flag passed to window.set false and the second true. A
		// known duration does the opposite.
		final boolean hasDynamicWindowEnd = getDurationUs == -9223372036854775807L;
		List tracks = Collections.EMPTY_LIST;
		Map descriptionLevel = Collections.EMPTY_MAP;
		Uri uri = Uri.EMPTY;
		// Uri.EMPTY is non-null, so a Source is always built here. It carries the uid boxed as an
		// Integer.
		MediaEntry.Source localConfiguration = uri != null ? new MediaEntry.Source(uri, null, null, null, tracks, tracks, Integer.valueOf(this.uids[windowIndex])) : null;
		// All times are unset, and both floats equal -Float.MAX_VALUE. This object is passed on
		// only for windows marked as placeholders.
		final MediaEntry.LiveSettings live = new MediaEntry.LiveSettings(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38f, -3.4028235E38f);
		final MediaEntry mediaItem = new MediaEntry("", new MediaEntry.Clipping(Long.MIN_VALUE), localConfiguration, live, EntryMetadata.EMPTY);
		// windowIndex is passed twice, which matches getPeriod setting period.windowIndex to the
		// same index.
		window.set(Integer.valueOf(this.uids[windowIndex]), mediaItem, null, -9223372036854775807L, -9223372036854775807L, -9223372036854775807L, !hasDynamicWindowEnd, hasDynamicWindowEnd, this.placeholders[windowIndex] ? live : null, this.positionsInWindowUs[windowIndex], getDurationUs, windowIndex, windowIndex, 0L);
		return window;
	}

	@Override
	public final int getPeriodCount() { return uids.length; }

	@Override
	public final MediaTimeline.Period getPeriod(final int periodIndex, final MediaTimeline.Period period, final boolean setIds) {
		final int identifiedId = uids[periodIndex];
		period.id = Integer.valueOf(identifiedId);
		period.uid = Integer.valueOf(identifiedId);
		period.windowIndex = periodIndex;
		period.durationUs = durationsUs[periodIndex];
		// The period's position and placeholder flag are fixed at 0 and false, whatever the
		// window's stored values are.
		period.positionInWindowUs = 0L;
		period.adState = AdGroupState.NONE;
		period.isPlaceholder = false;
		return period;
	}

	@Override
	public final int getIndexOfPeriod(final Object uid) {
		// null or any non-Integer gives -1. An Integer that is not stored also gives -1, through
		// the lookup's default.
		if (!(uid instanceof Integer)) return -1;
		return uidToIndex.get((int)uid, -1);
	}

	@Override
	public final Object getUidOfPeriod(final int periodIndex) { return uids[periodIndex]; }

	@Override
	public final boolean equals(final Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof IntTimeline)) return false;

		final IntTimeline casted = (IntTimeline)obj;
		// uidToIndex is left out because it is built entirely from uids.
		return Arrays.equals(uids, casted.uids) &&
					   Arrays.equals(durationsUs, casted.durationsUs) &&
					   Arrays.equals(positionsInWindowUs, casted.positionsInWindowUs) &&
					   Arrays.equals(placeholders, casted.placeholders);
	}

	@Override
	public final int hashCode() { return 31 * (31 * (31 * Arrays.hashCode(uids) + Arrays.hashCode(durationsUs)) + Arrays.hashCode(positionsInWindowUs)) + Arrays.hashCode(placeholders); }

	public static final class WindowInfo {
		/**
		 * The fallback for uids missing from idToInfo. It has both times unset and is not marked
		 * as a placeholder.
		 */
		public static final WindowInfo placeholder = new WindowInfo(-9223372036854775807L, -9223372036854775807L, false);
		public final long    durationUs;
		public final long    positionInWindowUs;
		public final boolean isPlaceholder;

		public WindowInfo(final long durationUs, final long positionInWindowUs, final boolean isPlaceholder) {
			this.durationUs = durationUs;
			this.positionInWindowUs = positionInWindowUs;
			this.isPlaceholder = isPlaceholder;
		}
	}
}
