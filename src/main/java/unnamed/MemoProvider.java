package unnamed;

/**
 * A provider that asks its source once and keeps the answer; {@code kind} tells the graph which
 * binding it stands for.
 */
public class MemoProvider extends ProviderBase implements ValueSupplier2 {
    private static final Object UNSET = new Object();

    public final int kind;
    private volatile Object value = UNSET;

    public MemoProvider(int kind, Object source) {
        super(source);
        this.kind = kind;
    }

    @Override
    public Object get() {
        Object result = value;
        if (result == UNSET) {
            synchronized (this) {
                result = value;
                if (result == UNSET) {
                    Object from = source;
                    if (from == this) {
                        throw new IllegalStateException("Scoped provider was invoked recursively");
                    }
                    result = valueOf(from);
                    value = result;
                    // The source is no longer needed once the value is known.
                    source = null;
                }
            }
        }
        return result;
    }

    @Override
    public Object create() {
        return get();
    }

    @Override
    public Object supplyValue() {
        return get();
    }

    public Object provide() {
        return get();
    }
}
