package unnamed;

/**
 * The base that the app's shrinker merged several small library bases into (a DNS client's cache
 * base, an XZ filter coder's, ...): nothing of theirs is left but the id of the class each
 * subclass stands for, which the constructor takes (DefaultAdapter, FixedCapacityBase,
 * LruCacheStats and SampleStreamState pass 0). RecursiveResolver takes its cache as this type.
 */
public abstract class FieldOps {
    public final int classId;

    public FieldOps(int classId) {
        this.classId = classId;
    }
}
