/*
 * Keeps a process-wide snapshot that pairs a loaded archive index with the channel objects for its
 * keys and a key-to-slot map, and builds that index. Lookups read `current` once and use it only
 * when its table is the index passed in; otherwise they fall back to searching the channel manager
 * by key. `rebuild` takes one of three paths. It refreshes channel objects when the key list is
 * unchanged, installs a recent on-disk file, or streams cached records into a builder, regroups
 * and orders them, and writes a sectioned file through a temporary file. It then reads that file
 * back and installs it. `install` publishes the snapshot, stores the index version and notifies
 * listeners, while `requestRebuild` sets flags under `stateLock` and posts tasks.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ProgrammeCache {
	/**
	 * Replaced as a whole and never changed in place, so each method copies it to a local to see
	 * one consistent table, entry array and key map.
	 */
	public static volatile ProgrammeCache.Snapshot current;
	public static volatile boolean cleared;
	/**
	 * Records starting earlier than now minus this are not collected by `rebuild`.
	 */
	public static final long lookbackMs = AppUtils.daysToMillis(30);
	/**
	 * End of the collection window past now. It also serves, through `maxIndexAgeMs`, as the
	 * oldest age at which a stored file is reused.
	 */
	public static final long reuseWindowMs = AppUtils.daysToMillis(2);
	public static final long maxIndexAgeMs = reuseWindowMs;
	public static final long periodicDelayMs = (long) ResourceUtils.multiply(20, 1000.0);
	/**
	 * While null, `rebuild` returns at once without touching the snapshot or any file.
	 */
	public static File cacheDir;

	/**
	 * These three flags are read and written only while holding `stateLock`.
	 */
	public static boolean scheduled;
	public static boolean requested;
	public static boolean forced;
	public static final Object stateLock = new Object();
	/**
	 * Serializes `tryLoadExisting` so only one thread reads and installs the stored file.
	 */
	public static final Object indexLock = new Object();
	/**
	 * Invoked after every install and after the snapshot is cleared.
	 */
	public static final CopyOnWriteArrayList<Action<UnitObject>> invalidationListeners = new CopyOnWriteArrayList<>();

	/**
	 * Writes only when the value differs, so repeated installs of the same version cause no store.
	 */
	public static void setStoredVersion(int value) {
		Labels indexVersion = SettingsDefaults2.indexVersion;
		if (indexVersion.getCount() != value) {
			indexVersion.set(value);
		}
	}

	/**
	 * Returns, for each slot of the snapshot's entries, a display rank or -1, or null when the
	 * snapshot is for another index or no channel qualifies. Each candidate is packed as
	 * (MAX_VALUE - views) << 16 | slot. Views are clamped to 0..2147483646, so the high part stays
	 * positive and an ascending sort puts the most viewed first, with lower slots first on ties.
	 * For example, views 9 at slot 1 sort before views 5 at slot 3. Slots must fit in 16 bits,
	 * which the builder's key cap keeps.
	 */
	public static int[] computeOrder(ArchiveData idx) {
		ProgrammeCache.Snapshot snap = current;
		if (snap == null || snap.table != idx) {
			return null;
		} else {
			Channel[] entries = snap.entries;
			// When the limit preference is nonnegative, flagged channels take part even with zero
			// views and can be ranked past the first 30.
			boolean includeFlagged = (int) PrefKeys.limitPref.getLong(true) >= 0;
			long[] sortBuf = new long[64];
			int count = 0;
			int i = 0;

			for (int n = entries.length; i < n; i++) {
				Channel info = entries[i];
				if (info != null) {
					int views = RangeUtils.coerceIn(ChannelRepository.getMaxValue(info), 0, 2147483646);
					if (views == 0 && (!includeFlagged || !ChannelRepository.hasFlag(info))) {
						continue;
					}
					// Doubles the packed buffer so any number of entries fits.
					if (count == sortBuf.length) {
						sortBuf = Arrays.copyOf(sortBuf, count * 2);
					}
					// most viewed first, ties by position
					sortBuf[count++] = (long) (Integer.MAX_VALUE - views) << 16 | i;
				}
			}

			if (count == 0) {
				return null;
			} else {
				Arrays.sort(sortBuf, 0, count);
				int[] order = new int[entries.length];

				int i2;
				for (i2 = 0; i2 < order.length; i2++) {
					order[i2] = -1;
				}

				i2 = 0;
				// `rank` aliases `order`; ranks are handed out consecutively from 0 in sorted
				// order.
				int[] rank = order;

				for (i = 0; i < count; i++) {
					int origIdx = (int) (sortBuf[i] & 0xffffL);
					// Beyond the first 30 sorted candidates, only flagged channels receive a rank,
					// and only when flagged channels are included.
					if (i >= 30) {
						if (!includeFlagged) {
							continue;
						}
						Channel info = entries[origIdx];
						if (info == null || !ChannelRepository.hasFlag(info)) {
							continue;
						}
					}
					rank[origIdx] = i2++;
				}

				return order;
			}
		}
	}

	/**
	 * Maps the record to its key index and returns that slot's channel from the snapshot. Without
	 * a matching snapshot, it looks the key up in the channel manager. An out-of-range index
	 * yields null through `getOrNull`.
	 */
	public static Channel programmeAt(ArchiveData idx, int record) {
		int progIdx = idx.keyIndexAt(record);
		ProgrammeCache.Snapshot snap = current;
		if (snap != null && snap.table == idx) {
			return kotlin.collections.ArraysKt.getOrNull(snap.entries, progIdx);
		} else {
			String key = kotlin.collections.ArraysKt.getOrNull(idx.keys, progIdx);
			return key != null ? ChannelListManager.findChannel(Analytics.channelManager, key)
					: null;
		}
	}

	/**
	 * Same as `programmeAt`, but the caller passes the key slot directly instead of a record
	 * number.
	 */
	public static Channel programmeAtSlot(ArchiveData idx, int slot) {
		ProgrammeCache.Snapshot snap = current;
		if (snap != null && snap.table == idx) {
			return kotlin.collections.ArraysKt.getOrNull(snap.entries, slot);
		} else {
			String key = kotlin.collections.ArraysKt.getOrNull(idx.keys, slot);
			return key != null ? ChannelListManager.findChannel(Analytics.channelManager, key)
					: null;
		}
	}

	/**
	 * Consults the snapshot whatever its table is. It falls back to the channel manager when the
	 * key is unmapped or its slot holds null.
	 */
	public static Channel programmeByKey(String key) {
		ProgrammeCache.Snapshot snap = current;
		if (snap != null) {
			Integer nullable = (Integer) snap.keyToIndex.get(key);
			Channel interim = nullable != null ? ArrayUtils.getOrNull(nullable.intValue(), snap.entries)
					: null;
			if (interim != null) {
				return interim;
			}
		}

		return ChannelListManager.findChannel(Analytics.channelManager, key);
	}

	public static ArchiveData currentIndex() {
		ProgrammeCache.Snapshot snap = current;
		return snap != null ? snap.table : null;
	}

	/**
	 * Returns an empty map for a foreign index, which makes `containsKey` false and `findIndexAt`
	 * -1 for such indexes.
	 */
	public static Map keyMap(ArchiveData idx) {
		ProgrammeCache.Snapshot snap = current;
		if (snap != null && snap.table == idx) {
			return snap.keyToIndex;
		} else {
			return EmptyAttributes.empty;
		}
	}

	/**
	 * Confirms that the mapped slot really holds this key in `idx`, so a map built for another key
	 * list cannot give a false match.
	 */
	public static boolean containsKey(ArchiveData idx, String key) {
		Integer nullable = (Integer) keyMap(idx).get(key);
		if (nullable != null) {
			int idxKey = nullable.intValue();
			return idxKey < idx.keys.length && Objects2.equal(idx.keys[idxKey], key);
		} else {
			return false;
		}
	}

	/**
	 * With no mapped entry, this falls back to a linear search of the key array; a mapped slot
	 * that fails the check returns -1 without searching.
	 */
	public static int indexOfKey(ArchiveData idx, String key) {
		Integer nullable = (Integer) keyMap(idx).get(key);
		String[] idxKeys = idx.keys;
		if (nullable != null) {
			int idxKey = nullable.intValue();
			return idxKey < idxKeys.length && Objects2.equal(idxKeys[idxKey], key) ? idxKey : -1;
		} else {
			return ArrayUtils.indexOf(idxKeys, key);
		}
	}

	/**
	 * Finds the record for this key that starts exactly at `timestampMs`, truncated to seconds.
	 * The int array at `indexOffset` is read as record numbers ordered by start time, and the
	 * binary search relies on that order. The search finds the first position whose time is at
	 * least `ts`, then scans forward while the time stays equal. Example: times 990, 1000, 1000,
	 * 1010 with `ts` 1000 give `left` 1, so positions 1 and 2 are checked. Returns -1 for an
	 * unmapped key or when no record matches.
	 */
	public static int findIndexAt(ArchiveData idx, String key, long timestampMs) {
		int indicesStart = idx.indexOffset;
		ByteBuffer buffer = idx.buffer;
		int recordCount = idx.entryCount;
		Integer nullable = (Integer) keyMap(idx).get(key);
		if (nullable == null) {
			return -1;
		} else {
			int progId = nullable.intValue();
			String[] keys = idx.keys;
			if (progId < keys.length && Objects2.equal(keys[progId], key)) {
				int ts = (int) (timestampMs / 1000L);

				// binary search for the first record starting at ts
				int left = 0;
				int right = recordCount;
				while (left < right) {
					// `+` binds tighter than `>>>`, so this is the unsigned half of the sum and
					// stays nonnegative even if the sum overflows.
					int mid = left + right >>> 1;
					if (idx.timeAt(buffer.getInt(mid * 4 + indicesStart)) < ts) {
						left = mid + 1;
					} else {
						right = mid;
					}
				}

				while (left < recordCount) {
					int record = buffer.getInt(left * 4 + indicesStart);
					left++;
					// Past the run of records starting at `ts`, no later record can match.
					if (idx.timeAt(record) != ts) {
						return -1;
					}

					if (idx.keyIndexAt(record) == progId) {
						return record;
					}
				}

				return -1;
			} else {
				return -1;
			}
		}
	}

	public static void rebuild(boolean force) {
		File dir = cacheDir;
		if (dir == null) {
			return;
		}
		File outputFile = new File(dir, "programmes.oaix");
		// When the feature is off, it drops the snapshot, resets the stored version, deletes the
		// file and notifies listeners, so readers fall back to key lookups.
		if (!isEnabled()) {
			cleared = true;
			current = null;
			setStoredVersion(0);
			outputFile.delete();
			notifyListeners();
			return;
		}
		List programmes = collectProgrammes();
		ProgrammeCache.Snapshot snap = current;
		// Same keys in the same order keep slot positions valid. Only the channel objects are
		// refreshed; table and key map are reused, and listeners are not notified.
		if (snap != null && !force && keysMatch(snap.table, programmes)) {
			ArchiveData table = snap.table;
			int size = programmes.size();
			Channel[] entries = new Channel[size];
			for (int i = 0; i < size; i++) {
				entries[i] = (Channel) programmes.get(i);
			}
			current = new ProgrammeCache.Snapshot(table, entries, snap.keyToIndex);
			return;
		}
		// A stored file is considered only when nothing is installed yet.
		if (currentIndex() == null && tryLoadExisting(outputFile, programmes)) {
			return;
		}

		// Shifted by `TaskUtils.retryDelay`, like the clock in `tryLoadExisting` and
		// `buildSnapshot`, so ages are compared on the same time base.
		long now = System.currentTimeMillis() + TaskUtils.retryDelay;
		long until = now + reuseWindowMs;
		ArchiveData existing = currentIndex();
		int capacity = Math.max(existing != null ? existing.entryCount : 0, 16384);
		ArchiveData.Builder builder = new ArchiveData.Builder(capacity);
		RecordCodec.RecordFields readBuffer = new RecordCodec.RecordFields();
		TagNormalizer normalizer = new TagNormalizer();
		// Caps total records by heap size. For example, a 536870912-byte max heap gives 536870912
		// / 5 / 80 = 1342177 records.
		int maxRecords = (int) (Runtime.getRuntime().maxMemory() / 5L / 80L);
		int skipped = 0;
		for (Channel channel : (List<Channel>) programmes) {
			Cancellation.check();
			Category category = channel.category;
			ChannelCategory type = category != null ? category.kind : null;
			int kind = 0;
			if (type != null) {
				// This maps by enum ordinal, so reordering ChannelCategory's constants silently
				// changes the stored kind.
				switch (type.ordinal()) {
					case 1:
						kind = 1;
						break;
					case 6:
						kind = 2;
						break;
					default:
						break;
				}
			}
			String channelKey = channel.channelKey;
			ArrayList<String> channelKeys = builder.keys;
			int keyIndex;
			// Key indexes are stored in the low 16 bits of `recordKeyAndDuration`, so at 65535
			// keys no index is assigned and the loop stops, dropping the remaining channels.
			if (channelKeys.size() >= 65535) {
				keyIndex = -1;
			} else {
				int size = channelKeys.size();
				byte[] kinds = builder.keyKinds;
				// `keyKinds` doubles in step with `keys` so that each key index has a kind byte.
				if (size == kinds.length) {
					builder.keyKinds = Arrays.copyOf(kinds, kinds.length * 2);
				}
				builder.keyKinds[channelKeys.size()] = (byte) kind;
				channelKeys.add(channelKey);
				keyIndex = channelKeys.size() - 1;
			}
			if (keyIndex < 0) {
				break;
			}
			// Once the record cap is hit, later channels still get a key slot but contribute no
			// records.
			if (builder.count >= maxRecords) {
				skipped++;
				continue;
			}
			// Collection starts at whichever is later, the channel's expiry time or the 30-day
			// lookback; the bounds are then passed in whole seconds.
			long from = Math.max(channel.getExpiryTime(), now - lookbackMs);
			int fromSec = (int) (from / 1000L);
			int untilSec = (int) (until / 1000L);
			StatsAccumulator collector = new StatsAccumulator(fromSec, untilSec, normalizer, builder, keyIndex);
			Analytics.epgStore.streamCachedRecords(channel.channelKey, from, until, readBuffer, collector);
		}
		// With no records at all, it clears the snapshot and file as in the disabled case, but
		// leaves `cleared` untouched.
		if (builder.count == 0) {
			current = null;
			setStoredVersion(0);
			outputFile.delete();
			notifyListeners();
			return;
		}

		ArrayList subtitles = builder.groupSubtitles;
		ArrayList<String> titles = builder.groupTitles;
		ArrayList<String> tags = builder.tags;
		ArrayList<String> keys = builder.keys;
		int groupCount = builder.groupCount;

		// groups with many short, mostly unflagged records are split per channel
		boolean[] splittable = new boolean[groupCount];
		boolean anySplittable = false;
		for (int g = 0; g < groupCount; g++) {
			int n = builder.groupRecordCount[g];
			if (n >= 12 && builder.groupFlaggedCount[g] * 2 < n && builder.groupTotalDuration[g] / n <= 60) {
				splittable[g] = true;
				anySplittable = true;
			}
		}
		if (anySplittable) {
			int[] channelsPerGroup = new int[groupCount];
			// open-addressing set of (group, channel) pairs
			long[] seen = new long[4096];
			int recordCount = builder.count;
			int seenCount = 0;
			for (int r = 0; r < recordCount; r++) {
				int group = builder.recordGroup[r];
				if (splittable[group]) {
					long entry = (builder.recordKeyAndDuration[r] & 0xffff | (long) group << 16) + 1L;
					int length = seen.length;
					long mixed = entry ^ entry >>> 29;
					int slot = (int) (mixed ^ mixed >>> 32) & length - 1;
					long found;
					while (true) {
						found = seen[slot];
						if (found == 0L || found == entry) {
							break;
						}
						slot++;
						slot &= seen.length - 1;
					}
					if (found == 0L) {
						seen[slot] = entry;
						// Counts distinct channels per qualifying group; only groups reaching 12
						// are actually split.
						channelsPerGroup[group]++;
						seenCount++;
						if (seenCount * 2 > seen.length) {
							int newLength = seen.length * 2;
							long[] grown = new long[newLength];
							int oldLength = seen.length;
							for (int s = 0; s < oldLength; s++) {
								long old = seen[s];
								if (old != 0L) {
									long oldMixed = old ^ old >>> 29;
									int newSlot = (int) (oldMixed ^ oldMixed >>> 32);
									int mask = newLength - 1;
									while (true) {
										newSlot &= mask;
										if (grown[newSlot] == 0L) {
											break;
										}
										newSlot++;
									}
									grown[newSlot] = old;
								}
							}
							seen = grown;
						}
					}
				}
			}
			int total = builder.count;
			for (int r = 0; r < total; r++) {
				int group = builder.recordGroup[r];
				// Each record of a split group moves to the group that `groupIndexFor` returns for
				// the original title and a hash. That hash starts from the group hash and mixes in
				// every character of the record's channel key, so records of one channel share a
				// group.
				if (group < groupCount && splittable[group] && channelsPerGroup[group] >= 12) {
					long groupHash = builder.groupHash[group];
					String recordKey = keys.get(builder.recordKeyAndDuration[r] & 0xffff);
					long hash = groupHash ^ 0x5dL;
					int keyLength = recordKey.length();
					for (int c = 0; c < keyLength; c++) {
						hash = 1099511628211L * (recordKey.charAt(c) ^ hash);
					}
					int newGroup = builder.groupIndexFor(hash, titles.get(group));
					builder.recordGroup[r] = newGroup;
					// A target group used for the first time inherits the source group's
					// attributes, tags and subtitle.
					if (builder.groupRecordCount[newGroup] == 0) {
						int[] attributes = builder.groupAttributes;
						attributes[newGroup] = attributes[group];
						long[] groupTags = builder.groupTags;
						groupTags[newGroup] = groupTags[group];
						subtitles.set(newGroup, subtitles.get(group));
					}
					int duration = builder.recordKeyAndDuration[r] >>> 16;
					// Recomputes the target group's statistics from each moved record: count,
					// latest start, flagged count, duration capped at 600, and day mask.
					if (++builder.groupRecordCount[newGroup] == 1
							|| builder.recordStart[r] > builder.groupLatestStart[newGroup]) {
						builder.groupLatestStart[newGroup] = builder.recordStart[r];
					}
					// A record counts as flagged when any of flag bits 6 to 19 is set.
					if ((builder.recordFlags[r] >>> 6 & 0x3fff) > 0) {
						builder.groupFlaggedCount[newGroup]++;
					}
					int[] totalDuration = builder.groupTotalDuration;
					int previousDuration = totalDuration[newGroup];
					if (duration > 600) {
						duration = 600;
					}
					totalDuration[newGroup] = previousDuration + duration;
					// Sets the bit for the day number modulo 64. For example, start 864000 is day
					// 10, which sets bit 10.
					builder.groupDayMask[newGroup] |= 1L << (builder.recordStart[r] / 86400 & 0x3f);
				}
			}
			// Split source groups remain but are emptied; their records now belong only to the new
			// groups.
			for (int g = 0; g < groupCount; g++) {
				if (splittable[g] && channelsPerGroup[g] >= 12) {
					builder.groupRecordCount[g] = 0;
				}
			}
		}

		// order records by group, then by start time within each group
		int[] groupStart = new int[builder.groupCount + 1];
		// Counting sort: counts go into `groupStart[g + 1]`, a prefix sum turns them into start
		// offsets, and `cursor` then places each record index in its group's range.
		int countForGroups = builder.count;
		for (int r = 0; r < countForGroups; r++) {
			groupStart[builder.recordGroup[r] + 1]++;
		}
		int groupsForSum = builder.groupCount;
		int next;
		for (int g = 0; g < groupsForSum; g = next) {
			next = g + 1;
			groupStart[next] += groupStart[g];
		}
		int[] order = new int[builder.count];
		int[] cursor = Arrays.copyOf(groupStart, builder.groupCount);
		int countForOrder = builder.count;
		for (int r = 0; r < countForOrder; r++) {
			order[cursor[builder.recordGroup[r]]++] = r;
		}
		// Within each group, records are packed as start << 32 | record and sorted, so they are
		// ordered by start time, with the record number breaking ties. The buffer is regrown to
		// 1.5 times the largest group seen.
		long[] sortBuf = new long[64];
		int groupsForSort = builder.groupCount;
		int groupIndex = 0;
		while (groupIndex < groupsForSort) {
			int start = groupStart[groupIndex];
			groupIndex++;
			int n = groupStart[groupIndex] - start;
			if (n >= 2) {
				if (n > sortBuf.length) {
					sortBuf = new long[(n >> 1) + n];
				}
				for (int k = 0; k < n; k++) {
					int[] recordStart = builder.recordStart;
					int rec = order[start + k];
					sortBuf[k] = rec | (long) recordStart[rec] << 32;
				}
				Arrays.sort(sortBuf, 0, n);
				for (int k = 0; k < n; k++) {
					order[start + k] = (int) sortBuf[k];
				}
			}
		}
		int countForStart = builder.count;
		// Holds the positions within the written record order, sorted by start time and then by
		// position. This start-time order is what `findIndexAt` searches.
		long[] byStart = new long[countForStart];
		for (int i = 0; i < countForStart; i++) {
			byStart[i] = (long) builder.recordStart[order[i]] << 32 | i;
		}
		Arrays.sort(byStart);
		// Finds the smallest power of two that is at least twice the group count, with a minimum
		// of 2, or 0 when there are no groups. For example, 5 groups give 16.
		int hashSize = 2;
		int groupsForHash;
		while (true) {
			groupsForHash = builder.groupCount;
			if (hashSize >= groupsForHash * 2) {
				break;
			}
			hashSize <<= 1;
		}
		if (groupsForHash == 0) {
			hashSize = 0;
		}
		int[] sortedGroups = new int[groupsForHash];
		for (int i = 0; i < groupsForHash; i++) {
			sortedGroups[i] = i;
		}
		// `rankOf` maps each group to its position under `GroupComparator`, and that position is
		// written into each group entry.
		IntSorter.sort(sortedGroups, builder.groupCount, new GroupComparator(builder));
		int groupsForRank = builder.groupCount;
		int[] rankOf = new int[groupsForRank];
		for (int i = 0; i < groupsForRank; i++) {
			rankOf[sortedGroups[i]] = i;
		}
		int tagCount = tags.size();
		int[] tagUses = new int[tagCount];
		int groupsForTags = builder.groupCount;
		for (int g = 0; g < groupsForTags; g++) {
			// `groupTags` packs up to four 1-based 16-bit tag ids per long, ending at the first
			// zero; these loops count how many groups use each tag.
			for (long packed = builder.groupTags[g]; packed != 0L; packed >>>= 16) {
				tagUses[(int) (packed & 0xffffL) - 1]++;
			}
		}
		int tagSlotCount = tags.size();
		int[] tagSlot = new int[tagSlotCount];
		for (int i = 0; i < tagSlotCount; i++) {
			tagSlot[i] = -1;
		}
		// keep the 63 most used tags
		ArrayList topTags = new ArrayList<>();
		// Repeated selection of the most used unchosen tag, with ties going to the lower index.
		// `tagSlot` records each chosen tag's bit position for the group tag masks.
		while (topTags.size() < 63) {
			int best = -1;
			for (int t = 0; t < tagCount; t++) {
				if (tagSlot[t] < 0) {
					int uses = tagUses[t];
					if (uses > 0 && (best < 0 || uses > tagUses[best])) {
						best = t;
					}
				}
			}
			if (best < 0) {
				break;
			}
			tagSlot[best] = topTags.size();
			String tag = tags.get(best);
			// Tag text is replaced by its `keyAliases` entry when one exists, the form that
			// `TagNormalizer` kept for that lowercased key.
			String alias = normalizer.keyAliases.get(tag);
			if (alias != null) {
				tag = alias;
			}
			topTags.add(tag);
		}

		// Writes to a temporary file first, so a failed write never replaces the existing output
		// file.
		File tmpFile = new File(outputFile.getParentFile(), outputFile.getName() + ".tmp");
		try {
			File parent = outputFile.getParentFile();
			if (parent != null) {
				parent.mkdirs();
			}
			int groupsForOffsets = builder.groupCount;
			int[] titleOffsets = new int[groupsForOffsets];
			int[] subtitleOffsets = new int[groupsForOffsets];
			// Stores the byte offset where each of seven areas begins, plus the end offset, for
			// the header.
			int[] sections = new int[8];
			try (FileOutputStream fileOut = new FileOutputStream(tmpFile)) {
				BufferedOutputStream out = new BufferedOutputStream(fileOut, 65536);
				ArchiveData.Builder.Writer writer = new ArchiveData.Builder.Writer(out);
				// space for the header, written at the end
				for (int i = 0; i < 64; i++) {
					out.write(0);
				}
				sections[0] = writer.position += 64;
				for (String channelKey : keys) {
					writer.writeString(channelKey);
				}
				sections[1] = writer.position;
				// A placeholder at offset 0 of the string area, so the subtitle offset of 0 left
				// for groups without one never points at a real title.
				writer.writeShort(0);
				int groupsForStrings = builder.groupCount;
				for (int g = 0; g < groupsForStrings; g++) {
					titleOffsets[g] = writer.position - sections[1];
					writer.writeString(titles.get(g));
					String subtitle = (String) subtitles.get(g);
					if (subtitle != null) {
						subtitleOffsets[g] = writer.position - sections[1];
						writer.writeString(subtitle);
					}
				}
				sections[2] = writer.position;
				int groupsForRecords = builder.groupCount;
				// Each group entry is 44 bytes: hash high and low, first record position, record
				// count, latest start, title and subtitle offsets, a flags byte, two attribute
				// fields, a 64-bit tag mask and the rank.
				for (int g = 0; g < groupsForRecords; g++) {
					long hash = builder.groupHash[g];
					writer.writeInt((int) (hash >>> 32));
					writer.writeInt((int) hash);
					writer.writeInt(groupStart[g]);
					writer.writeInt(builder.groupRecordCount[g]);
					writer.writeInt(builder.groupLatestStart[g]);
					writer.writeInt(titleOffsets[g]);
					writer.writeInt(subtitleOffsets[g]);
					// Bit 8 is added when at least half of the group's records are flagged.
					int flags = builder.groupFlags(g)
							| (builder.groupFlaggedCount[g] * 2 >= builder.groupRecordCount[g] ? 8 : 0);
					writer.out.write(flags);
					writer.position++;
					int attributeHigh = builder.groupAttributes[g] >>> 16;
					// `write(int)` keeps only the low 8 bits, so this stores bits 16 to 23 of the
					// attributes.
					writer.out.write(attributeHigh);
					writer.position++;
					writer.writeShort(builder.groupAttributes[g] & 0xffff);
					long packed = builder.groupTags[g];
					long tagMask = 0L;
					for (; packed != 0L; packed >>>= 16) {
						int slot = tagSlot[(int) (packed & 0xffffL) - 1];
						if (slot >= 0) {
							tagMask |= 1L << slot;
						}
					}
					writer.writeInt((int) (tagMask >>> 32));
					writer.writeInt((int) tagMask);
					writer.writeInt(rankOf[g]);
				}
				sections[3] = writer.position;
				int countForWrite = builder.count;
				// Records are written in group-then-start order, 16 bytes each, so the group
				// first-record positions index this array.
				for (int i = 0; i < countForWrite; i++) {
					int rec = order[i];
					writer.writeInt(builder.recordStart[rec]);
					writer.writeInt(builder.recordGroup[rec]);
					writer.writeInt(builder.recordKeyAndDuration[rec]);
					writer.writeInt(builder.recordFlags[rec]);
				}
				sections[4] = writer.position;
				int countForIndex = builder.count;
				for (int i = 0; i < countForIndex; i++) {
					writer.writeInt((int) byStart[i]);
				}
				sections[5] = writer.position;
				if (hashSize > 0) {
					// hash table of group hashes, storing group index + 1
					int[] table = new int[hashSize];
					int groupsForTable = builder.groupCount;
					int g = 0;
					while (g < groupsForTable) {
						long hash = builder.groupHash[g];
						long mixed = hash ^ hash >>> 29;
						int slot = (int) (mixed ^ mixed >>> 32);
						int mask = hashSize - 1;
						while (true) {
							slot &= mask;
							if (table[slot] == 0) {
								break;
							}
							slot++;
						}
						g++;
						table[slot] = g;
					}
					for (int slot = 0; slot < hashSize; slot++) {
						writer.writeInt(table[slot]);
					}
				}
				sections[6] = writer.position;
				// Bit n of a group's tag mask refers to the nth string written here.
				writer.writeInt(topTags.size());
				for (String tag : (ArrayList<String>) topTags) {
					writer.writeString(tag);
				}
				sections[7] = writer.position;
				out.flush();
			}
			try (RandomAccessFile headerFile = new RandomAccessFile(tmpFile, "rw")) {
				ByteBuffer header = ByteBuffer.allocate(64);
				// magic "OAIX", format version 3
				header.putInt(1329678680).putInt(3).putLong(now).putInt(builder.count).putInt(builder.groupCount)
						.putInt(keys.size()).putInt(hashSize);
				for (int i = 0; i < 8; i++) {
					header.putInt(sections[i]);
				}
				headerFile.seek(0L);
				headerFile.write(header.array());
			}
			// If the rename fails, it deletes the target and retries once; if that also fails, the
			// current snapshot stays as it was.
			if (!tmpFile.renameTo(outputFile)) {
				outputFile.delete();
				if (!tmpFile.renameTo(outputFile)) {
					return;
				}
			}
		} catch (Exception e) {
			tmpFile.delete();
			return;
		}
		// Reads the file back so the installed table is the same one a later `tryLoadExisting`
		// would load.
		ArchiveData loaded = ((ArchiveData.Reader) null).read(outputFile);
		if (loaded == null) {
			return;
		}
		install(loaded, programmes);
	}

	public static void notifyListeners() {
		// Iterating a `CopyOnWriteArrayList` walks a fixed copy, so listeners may register or
		// unregister during notification.
		for (Action<UnitObject> listener : invalidationListeners) {
			listener.invoke();
		}
	}

	/**
	 * Builds slot arrays aligned with `idx.keys`: each slot gets the channel with that key, or
	 * null when none is in `programmes`. For a duplicate key, the later position wins in both
	 * maps. It then publishes the snapshot, records the index version and notifies listeners.
	 */
	public static void install(ArchiveData idx, List<Channel> programmes) {
		HashMap progMap = new HashMap<>(programmes.size() * 2);

		for (Channel info : programmes) {
			progMap.put(info.channelKey, info);
		}

		HashMap keyToProgIdx = new HashMap<>(idx.keys.length * 2);
		int idxNum = 0;
		String[] entries = idx.keys;
		int i = 0;
		int n = entries.length;

		while (i < n) {
			String idxKey = entries[i];
			keyToProgIdx.put(idxKey, idxNum);
			++i;
			++idxNum;
		}

		int length = idx.keys.length;
		Channel[] channels = new Channel[length];

		for (i = 0; i < length; ++i) {
			String idxKey = idx.keys[i];
			channels[i] = (Channel) progMap.get(idxKey);
		}

		ProgrammeCache.current = new ProgrammeCache.Snapshot(idx, channels, keyToProgIdx);
		setStoredVersion(idx.version);
		notifyListeners();
	}

	public static boolean isEnabled() {
		return Prefs.archiveIndex.get(true) && SettingsDefaults2.archiveFeature.isEnabled();
	}

	/**
	 * Also requires at least one enabled handler and a stored index version of at least 20.
	 */
	public static boolean isEnabledOnDevice() {
		if (isEnabled() && ProviderRegistry.anyHandlerEnabled()) {
			Labels indexVersion = SettingsDefaults2.indexVersion;
			if (indexVersion.getCount() >= 20) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Gathers favorite, non-adult channels without an "ext" attribute from every browsable
	 * category. The `LinkedHashMap` keeps the first-seen position of each key but the last-seen
	 * channel object.
	 */
	public static List collectProgrammes() {
		LinkedHashMap unique = new LinkedHashMap<>();

		for (Category cat : (List<Category>) ChannelListManager.getBrowsableCategories()) {
			List channels = ChannelListManager.queryChannels(Analytics.channelManager, cat,
					true, false, false, false, 52);

			for (Channel info : (List<Channel>) channels) {
				if (info.favorite && !info.isAdult() && info.getAttribute("ext") == null) {
					unique.put(info.channelKey, info);
				}
			}
		}

		return ListUtils.toList((Iterable) unique.values());
	}

	/**
	 * Order matters because snapshot slots are positions in the key array.
	 */
	public static boolean keysMatch(ArchiveData idx, List<Channel> programmes) {
		String[] keys = idx.keys;
		if (keys.length != programmes.size()) {
			return false;
		} else {
			int i = 0;

			for (int n = programmes.size(); i < n; ++i) {
				if (!Objects2.equal(keys[i], programmes.get(i).channelKey)) {
					return false;
				}
			}

			return true;
		}
	}

	/**
	 * Rechecks under the lock and returns true when another thread has already installed an index,
	 * so the caller skips rebuilding. A stored file is installed only if its age is below
	 * `maxIndexAgeMs` and its keys match.
	 */
	public static boolean tryLoadExisting(File outputFile, List<Channel> programmes) {
		synchronized (indexLock) {
			if (currentIndex() == null) {
				ArchiveData idx = ((ArchiveData.Reader) null).read(outputFile);
				if (idx == null) {
					return false;
				}
				long now = System.currentTimeMillis() + TaskUtils.retryDelay;
				if (now - idx.createdAt < maxIndexAgeMs && keysMatch(idx, programmes)) {
					install(idx, programmes);
					return true;
				}
				return false;
			}
		}
		return true;
	}

	/**
	 * After trimming whitespace inside [from, to), this accepts 2 or 3 characters made of digits
	 * followed by '+'. For example, "6+" and "16+" pass, while "+" and "100+" do not.
	 */
	public static boolean isNumericPlusSuffix(int from, int to, String text) {
		while (from < to && kotlin.text.CharsKt.isWhitespace(text.charAt(from))) {
			++from;
		}

		while (to > from && kotlin.text.CharsKt.isWhitespace(text.charAt(to - 1))) {
			--to;
		}

		int len = to - from;
		if (2 <= len && len < 4) {
			int i = to - 1;
			if (text.charAt(i) == '+') {
				int pos = from;

				while (pos < i) {
					int j = pos++;
					if (!Character.isDigit(text.charAt(j))) {
						return false;
					}
				}

				return true;
			}
		}

		return false;
	}

	/**
	 * Always records the request, and posts an immediate task when no index is installed. While
	 * `scheduled` is true, no further delayed task is posted.
	 */
	public static void requestRebuild(boolean force) {
		Object lock = stateLock;
		synchronized (lock) {
			requested = true;
			if (force) {
				forced = true;
			}
		}
		if (currentIndex() == null) {
			TaskUtils.post(new ProgrammeCacheTask(0));
		}
		synchronized (lock) {
			if (scheduled) {
				return;
			}
			scheduled = true;
		}
		TaskUtils.postDelayed(periodicDelayMs, new ProgrammeCacheTask(1));
	}

	/**
	 * For each slot, this gives the channel's expiry time in seconds, or Integer.MAX_VALUE when
	 * the slot is empty or its channel is not a favorite, is hidden or is protected.
	 */
	public static ArchiveIndex buildSnapshot() {
		long now = System.currentTimeMillis() + TaskUtils.retryDelay;
		ProgrammeCache.Snapshot snap = current;
		if (snap == null) {
			return null;
		}
		ArchiveData table = snap.table;
		Channel[] entries = snap.entries;
		int nowSec = (int) (now / 1000L);
		int length = entries.length;
		int[] archiveStart = new int[length];
		for (int i = 0; i < length; i++) {
			Channel info = entries[i];
			int startSec;
			if (info != null) {
				if (!info.favorite || info.getCachedInfo().isHidden().equals(Boolean.TRUE) || info.isProtected()) {
					info = null;
				}
				if (info != null) {
					startSec = (int) (info.getExpiryTime() / 1000L);
				} else {
					startSec = Integer.MAX_VALUE;
				}
			} else {
				startSec = Integer.MAX_VALUE;
			}
			archiveStart[i] = startSec;
		}
		return new ArchiveIndex(table, nowSec, archiveStart);
	}

	public static final class TagNormalizer {
		public final HashMap<String, TagNormalizer.Classification> classCache = new HashMap<>();
		public final HashMap<String, String> keyAliases = new HashMap<>();

		/**
		 * Results are cached by the raw title, so each distinct title is normalized once per
		 * normalizer.
		 */
		public final ProgrammeCache.TagNormalizer.Classification classify(String title) {
			HashMap<String, TagNormalizer.Classification> cache = classCache;
			Object cached = cache.get(title);
			if (cached == null) {
				String normalized = kotlin.text.StringsKt.trim((CharSequence) title).toString();

				// repeatedly strip age ratings such as "16+" or "(12+)" from either end
				while (true) {
					int length = normalized.length();
					String stripped;
					strip: {
						if (length != 0) {
							char last = kotlin.text.StringsKt.last(normalized);
							int closer = ']';
							if (last != ')' && last != ']') {
								int wordStart;
								for (wordStart = normalized.length(); wordStart > 0
										&& !kotlin.text.CharsKt.isWhitespace(normalized.charAt(wordStart - 1)); wordStart--) {
								}
								if (isNumericPlusSuffix(wordStart, normalized.length(), normalized)) {
									stripped = kotlin.text.StringsKt.trimEnd((CharSequence) normalized.substring(0, wordStart)).toString();
									break strip;
								}
							} else {
								int open = kotlin.text.StringsKt.lastIndexOf(normalized, last == ')' ? '(' : '[', normalized.length() - 1, false);
								if (open >= 0 && isNumericPlusSuffix(open + 1, normalized.length() - 1, normalized)) {
									stripped = kotlin.text.StringsKt.trimEnd((CharSequence) normalized.substring(0, open)).toString();
									break strip;
								}
							}
							char first = normalized.charAt(0);
							if (first != '(' && first != '[') {
								int wordEnd;
								for (wordEnd = 0; wordEnd < normalized.length()
										&& !kotlin.text.CharsKt.isWhitespace(normalized.charAt(wordEnd)); wordEnd++) {
								}
								// At the start, a bare rating is removed only when more text
								// follows it.
								if (wordEnd < normalized.length() && isNumericPlusSuffix(0, wordEnd, normalized)) {
									stripped = kotlin.text.StringsKt.trimStart((CharSequence) normalized.substring(wordEnd)).toString();
								} else {
									stripped = normalized;
								}
							} else {
								if (first == '(') {
									closer = ')';
								}
								int close = kotlin.text.StringsKt.indexOf(normalized, (char) closer, 0, false);
								if (close > 0 && isNumericPlusSuffix(1, close, normalized)) {
									close++;
									stripped = kotlin.text.StringsKt.trimStart((CharSequence) normalized.substring(close)).toString();
								} else {
									stripped = normalized;
								}
							}
						} else {
							stripped = normalized;
						}
					}
					if (Objects2.equal(stripped, normalized)) {
						break;
					}
					normalized = stripped;
				}

				// trim whitespace and separators from both ends
				int end = normalized.length() - 1;
				int start = 0;
				boolean startFound = false;
				while (start <= end) {
					char ch = normalized.charAt(!startFound ? start : end);
					boolean match = kotlin.text.CharsKt.isWhitespace(ch)
							|| kotlin.text.StringsKt.contains(",;:-\u2013\u2014/|.\u00b7", ch, false);
					if (!startFound) {
						if (!match) {
							startFound = true;
							continue;
						}
						start++;
						continue;
					}
					if (!match) {
						break;
					}
					end--;
				}
				String trimmed = normalized.subSequence(start, end + 1).toString();
				// Text without any letter yields kind 0 with no label.
				hasLetter: {
					if (trimmed.length() != 0) {
						for (int i = 0; i < trimmed.length(); i++) {
							if (Character.isLetter(trimmed.charAt(i))) {
								break hasLetter;
							}
						}
					}
					trimmed = null;
				}

				if (trimmed == null) {
					cached = new ProgrammeCache.TagNormalizer.Classification(0, null);
				} else {
					String normalizedLower = trimmed.toLowerCase(Locale.ROOT);
					String candidate = DistinctList.canonical(trimmed);
					HashMap<String, String> aliases = keyAliases;
					String previous = aliases.get(normalizedLower);
					// For each lowercased key, this keeps the canonical spelling that
					// `DistinctList.isPreferred` favours; `rebuild` later uses it to print top
					// tags.
					if (previous == null || DistinctList.isPreferred(candidate, previous)) {
						aliases.put(normalizedLower, candidate);
					}

					Integer known = (Integer) ((TreeMap) KindTables.lazyTable.getValue()).get(normalizedLower);
					int kind;
					if (known != null && known == 1) {
						kind = 1;
					} else if (known != null && known == 2) {
						kind = 2;
					} else if (known != null && known == 3) {
						kind = 3;
					} else if (known != null && known == 4) {
						kind = 4;
					} else if (known != null && known == 5) {
						kind = 5;
					} else {
						kind = 0;
					}

					// Only unrecognized titles (kind 0) keep their lowercased text as a label.
					String label = kind == 0 && normalizedLower.length() > 0 ? normalizedLower : null;
					cached = new ProgrammeCache.TagNormalizer.Classification(kind, label);
				}
				cache.put(title, (TagNormalizer.Classification) cached);
			}
			return (ProgrammeCache.TagNormalizer.Classification) cached;
		}

		public static final class Classification {
			public final int kind;
			public final String label;

			public Classification(int kind, String label) {
				this.kind = kind;
				this.label = label;
			}
		}
	}

	/**
	 * `entries[i]` is the channel for `table.keys[i]`, and `keyToIndex` maps each key to that i.
	 */
	public static final class Snapshot {
		public final ArchiveData table;
		public final Channel[] entries;
		public final HashMap keyToIndex;

		public Snapshot(ArchiveData table, Channel[] entries, HashMap keyToIndex) {
			this.table = table;
			this.entries = entries;
			this.keyToIndex = keyToIndex;
		}
	}
}
