/*
 * Pools fixed-size buffer segments per thread bucket, so freed segments can be reused. Each slot
 * holds a singly linked chain of segments in an AtomicReference. The head's limit stores the
 * chain's total byte count. Both recycle and obtain take a slot by swapping in EMPTY and put a
 * chain back afterwards. A thread that finds EMPTY treats the slot as busy: it drops the segment
 * it is recycling, or allocates a new one.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SegmentRecycler {
    /**
     * Marker object, never handed out, that shows a slot is being held by another thread.
     */
    public static final BufferSegment EMPTY = new BufferSegment(new byte[0], 0, 0, false);
    public static final AtomicReference<BufferSegment>[] slots;
    /**
     * A power of two, so SLOT_COUNT - 1 works as a bit mask. Example: 4 processors give 2*4-1 = 7,
     * and highestOneBit gives 4 slots. A single processor gives 1 slot with mask 0.
     */
    public static final int SLOT_COUNT = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1);

    static {
        AtomicReference<BufferSegment>[] atomicReferenceArr = new AtomicReference[SLOT_COUNT];
        for (int i = 0; i < SLOT_COUNT; i++) {
            atomicReferenceArr[i] = new AtomicReference<>();
        }
        slots = atomicReferenceArr;
    }

    public static final void recycle(BufferSegment segment) {
        // Only unlinked segments can be pooled. A segment still in a list falls through to the
        // failed requirement below.
        if (segment.next == null && segment.prev == null) {
            // Shared segments are not pooled. Their bytes may still be read through another
            // segment.
            if (!segment.shared) {
                int threadId = (int) (Thread.currentThread().getId() & (SLOT_COUNT - 1L));
                AtomicReference<BufferSegment> atomicReference = slots[threadId];
                BufferSegment empty = EMPTY;
                BufferSegment andSet = atomicReference.getAndSet(empty);
                // If another thread holds the slot, this segment is simply dropped.
                if (andSet != empty) {
                    int i = andSet != null ? andSet.limit : 0;
                    // each slot keeps at most 64 KiB of pooled segments
                    if (i >= 65536) {
                        atomicReference.set(andSet);
                        return;
                    }
                    // The recycled segment becomes the new head. Its limit is the previous total
                    // plus one 8192-byte segment. Example: an empty slot gives 0 + 8192. The
                    // eighth segment brings the total to 65536, and later segments are dropped.
                    segment.next = andSet;
                    segment.pos = 0;
                    segment.limit = i + 8192;
                    atomicReference.set(segment);
                }
            }
            return;
        }
        Checks.fail("Failed requirement.");
    }

    public static final BufferSegment obtain() {
        int threadId = (int) (Thread.currentThread().getId() & (SLOT_COUNT - 1L));
        AtomicReference<BufferSegment> atomicReference = slots[threadId];
        BufferSegment empty = EMPTY;
        // Swapping in EMPTY takes the chain out of the slot, so no other thread can pop the same
        // head at the same time.
        BufferSegment andSet = atomicReference.getAndSet(empty);
        if (andSet != empty) {
            // An empty slot is restored to null before a new segment is allocated.
            if (andSet == null) {
                atomicReference.set(null);
                return new BufferSegment();
            }
            // The rest of the chain goes back into the slot. The head is unlinked and its limit
            // cleared because the limit held the pool total, not data.
            atomicReference.set(andSet.next);
            andSet.next = null;
            andSet.limit = 0;
            return andSet;
        }
        return new BufferSegment();
    }
}
