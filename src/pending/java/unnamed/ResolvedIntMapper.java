package unnamed;

public final class ResolvedIntMapper {
    public static final int resolve(zf1 dimension, m44 scale) {
        if (dimension instanceof zf1.a) {
            return ((zf1.a) dimension).a;
        }
        int ordinal = scale.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return Integer.MAX_VALUE;
            }
            CreativeTypeHelper.throwUnsupported();
            return 0;
        }
        return Integer.MIN_VALUE;
    }
}
