/*
 * Folds one programme record into the column-oriented ArchiveData.Builder. A record is ignored if
 * its start lies outside [minTimestamp, maxTimestamp], if its end is not after its start, or if it
 * fails the checks at the group step. An accepted record gets a group index from groupIndexFor,
 * keyed by a hash of rounded duration, description, offset and maxSize. It is appended to parallel
 * per-record arrays. It then updates that group's counters, day mask, type counts, latest title,
 * attribute maxima and up to four tag slots. Tag labels and kinds come from the TagNormalizer.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class StatsAccumulator implements Action1 {
    public final int channelIndex;
    public final int maxTimestamp;
    public final int minTimestamp;
    public final ArchiveData.Builder statsBuilder;
    public final ProgrammeCache.TagNormalizer tagResolver;

    public StatsAccumulator(int i2, int i3, ProgrammeCache.TagNormalizer tagNormalizer, ArchiveData.Builder builder, int i4) {
        this.minTimestamp = i2;
        this.maxTimestamp = i3;
        this.tagResolver = tagNormalizer;
        this.statsBuilder = builder;
        this.channelIndex = i4;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        int i2;
        RecordCodec.RecordFields recordFields = (RecordCodec.RecordFields) obj;
        int i3 = recordFields.lowLimit;
        // Both bounds are inclusive, and highLimit must be strictly greater than the start, so
        // zero-length or inverted records add nothing.
        if (i3 >= this.minTimestamp && i3 <= this.maxTimestamp && recordFields.highLimit > i3) {
            List list = recordFields.tags;
            ProgrammeCache.TagNormalizer tagNormalizer = this.tagResolver;
            ArrayList arrayList = null;
            // The label list is created lazily, so when no tag classifies to a non-null label,
            // arrayList stays null and later counts as having no labels.
            if (list != null) {
                int size = list.size();
                for (int i4 = 0; i4 < size; i4++) {
                    String str = tagNormalizer.classify((String) list.get(i4)).label;
                    if (str != null) {
                        if (arrayList == null) {
                            arrayList = new ArrayList(list.size());
                        }
                        arrayList.add(str);
                    }
                }
            }
            int i5 = recordFields.lowLimit;
            int i6 = 30;
            // Rounds the span to the nearest multiple of 60 by adding 30 first; for example, 5400
            // gives 5430/60 = 90, 89 gives 1, and 29 gives 0, which is then rejected by the check
            // at the group step.
            int i7 = (recordFields.highLimit - i5) + 30;
            int i8 = i7 / 60;
            String str2 = recordFields.description;
            int i9 = recordFields.minSize;
            int i10 = recordFields.startOffset;
            int i11 = recordFields.startTime;
            int i12 = recordFields.maxSize;
            int i13 = recordFields.endTime;
            String str3 = recordFields.title;
            List list2 = recordFields.tags;
            // first tag that maps to a non-zero type id, or 0
            i2 = 0;
            if (list2 != null) {
                int size2 = list2.size();
                for (int i14 = 0; i14 < size2; i14++) {
                    int i15 = tagNormalizer.classify((String) list2.get(i14)).kind;
                    if (i15 != 0) {
                        i2 = i15;
                        break;
                    }
                }
            }
            boolean z = true;
            // z is false only when the record is not enabled, has a maxSize of 0 or less, and has
            // no labels; otherwise the group's groupRestrictedCount is incremented below.
            if (!recordFields.enabled && recordFields.maxSize <= 0 && arrayList == null) {
                z = false;
            }
            ArchiveData.Builder builder = this.statsBuilder;
            ArrayList<String> arrayList2 = builder.groupSubtitles;
            int i16 = this.channelIndex;
            // A record is also dropped when channelIndex is negative, when the description is
            // empty, or when the rounded duration is 0; description must be non-null, or length()
            // throws.
            if (i16 >= 0 && str2.length() != 0 && i8 > 0) {
                int keyFor = builder.groupIndexFor(MiscUtils.fnvHash(i8, str2, i10, i12), str2);
                int i17 = builder.count;
                int[] iArr = builder.recordGroup;
                if (i17 == iArr.length) {
                    // All four per-record arrays grow together to 1.5× plus 16 (for example 0→16
                    // and 16→40), so they always share recordGroup's capacity.
                    int i18 = i17 + (i17 >> 1) + 16;
                    builder.recordGroup = Arrays.copyOf(iArr, i18);
                    builder.recordStart = Arrays.copyOf(builder.recordStart, i18);
                    builder.recordKeyAndDuration = Arrays.copyOf(builder.recordKeyAndDuration, i18);
                    builder.recordFlags = Arrays.copyOf(builder.recordFlags, i18);
                }
                // The duration is capped at 65535 so it fits the upper 16 bits of
                // recordKeyAndDuration; the channel index goes in the lower 16 bits.
                if (i8 > 65535) {
                    i8 = 65535;
                }
                int i19 = builder.count;
                builder.recordGroup[i19] = keyFor;
                builder.recordStart[i19] = i5;
                builder.recordKeyAndDuration[i19] = (i8 << 16) | i16;
                // The flags word holds minSize clamped to 12 bits in bits 20–31, the offset in
                // bits 6–19 (kept only if it is 1–16383, otherwise 0), and startTime clamped to
                // 0–7 in bits 3–5.
                int packedOffset = (1 <= i10 && i10 < 16384) ? i10 : 0;
                builder.recordFlags[i19] = (MathUtils.clamp(i9, 0, 4095) << 20) | (packedOffset << 6) | (MathUtils.clamp(i11, 0, 7) << 3);
                builder.count++;
                int[] iArr2 = builder.groupRecordCount;
                int i20 = iArr2[keyFor] + 1;
                iArr2[keyFor] = i20;
                // The first record of a group always sets the latest start; later records replace
                // it only when they start later.
                if (i20 == 1 || i5 > builder.groupLatestStart[keyFor]) {
                    builder.groupLatestStart[keyFor] = i5;
                }
                if (i10 > 0) {
                    int[] iArr3 = builder.groupFlaggedCount;
                    iArr3[keyFor] = iArr3[keyFor] + 1;
                }
                int[] iArr4 = builder.groupTotalDuration;
                // Each record adds at most 600 to the group's total duration, so one very long
                // record cannot dominate the total.
                if (i8 > 600) {
                    i6 = 600;
                } else {
                    i6 = i8;
                }
                iArr4[keyFor] = iArr4[keyFor] + i6;
                long[] jArr = builder.groupDayMask;
                // Sets one bit for the record's day number modulo 64; for example, start 200000
                // gives 200000/86400 = 2, so bit 2 is set.
                jArr[keyFor] = jArr[keyFor] | (1L << ((i5 / 86400) & 63));
                if (z) {
                    int[] iArr5 = builder.groupRestrictedCount;
                    iArr5[keyFor] = iArr5[keyFor] + 1;
                }
                if (i2 != 0) {
                    // Each group owns seven shorts: tag kind k goes to slot k−1 and key kind b to
                    // slot 4+b. For example, group 3 with kind 2 uses index 22. The counters stop
                    // at Short.MAX_VALUE instead of wrapping.
                    int i21 = (keyFor * 7) + i2 + (-1);
                    short[] sArr = builder.groupTypeCounts;
                    if (sArr[i21] < Short.MAX_VALUE) {
                        sArr[i21] = (short) (sArr[i21] + 1);
                    }
                }
                // keyKinds is indexed by channelIndex, not by group; a kind of 0 means the key
                // adds no type count.
                byte b = builder.keyKinds[i16];
                if (b != 0) {
                    int i22 = (keyFor * 7) + 5 + b + (-1);
                    short[] sArr2 = builder.groupTypeCounts;
                    if (sArr2[i22] < Short.MAX_VALUE) {
                        sArr2[i22] = (short) (sArr2[i22] + 1);
                    }
                }
                // The group keeps the title of its latest-starting record; a null title never
                // replaces the stored one.
                if (str3 != null && (arrayList2.get(keyFor) == null || i5 > builder.groupSubtitleTimes[keyFor])) {
                    arrayList2.set(keyFor, str3);
                    builder.groupSubtitleTimes[keyFor] = i5;
                }
                // groupAttributes packs the running maximum of endTime (clamped to 0–255) in the
                // upper 16 bits and of maxSize (clamped to 0–65535) in the lower 16 bits.
                int i23 = builder.groupAttributes[keyFor];
                int max = Math.max(i23 >>> 16, MathUtils.clamp(i13, 0, 255));
                int clamp = Math.max(i23 & 65535, MathUtils.clamp(i12, 0, 65535));
                int[] iArr6 = builder.groupAttributes;
                iArr6[keyFor] = clamp | (max << 16);
                if (arrayList != null) {
                    int size3 = arrayList.size();
                    for (int i24 = 0; i24 < size3; i24++) {
                        String str4 = (String) arrayList.get(i24);
                        HashMap<String, Integer> tagIndex = builder.tagIndex;
                        ArrayList<String> arrayList3 = builder.tags;
                        // Only labels of 1–40 characters are used. The shared tag table grows to
                        // at most 2000 entries; after that, new labels are skipped, but labels
                        // already in the table still link to groups.
                        if (str4.length() != 0 && str4.length() <= 40) {
                            Integer num = tagIndex.get(str4);
                            if (num == null) {
                                if (arrayList3.size() >= 2000) {
                                    continue;
                                } else {
                                    num = Integer.valueOf(arrayList3.size());
                                    tagIndex.put(str4, num);
                                    arrayList3.add(str4);
                                }
                            }
                            // up to four 16-bit tag slots per key, each storing tag index + 1
                            long j = builder.groupTags[keyFor];
                            // Scans the four slots in order and stops at a slot that already holds
                            // this tag, which prevents duplicates, or at the first empty slot. If
                            // all four slots hold other tags, this tag is not recorded.
                            for (int i25 = 0; i25 < 64; i25 += 16) {
                                int i26 = (int) ((j >>> i25) & 65535);
                                if (i26 == num.intValue() + 1) {
                                    break;
                                } else if (i26 == 0) {
                                    builder.groupTags[keyFor] = j | (((long) (num.intValue() + 1)) << i25);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            // Both the accepted and the rejected path return the same Unit value, so callers
            // cannot tell whether the record was stored.
            return UnitObject.instance;
        }
        return UnitObject.instance;
    }
}
