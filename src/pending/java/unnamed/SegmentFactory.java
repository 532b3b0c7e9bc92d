/*
 * A function object registered as a reference to createSegment. Given an id and a previous
 * segment, it builds a new PermitSegment from that id, that previous segment and 0.
 */
package unnamed;

public final class SegmentFactory extends FunctionRef implements BinaryFunction {
    public static final SegmentFactory SEGMENT_CREATOR = new SegmentFactory(2, SemaphoreSegments.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    public SegmentFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long jLongValue = ((Number) obj).longValue();
        PermitSegment permitSegment = (PermitSegment) obj2;
        int i = SemaphoreSegments.segmentSize;
        return new PermitSegment(jLongValue, permitSegment, 0);
    }
}
