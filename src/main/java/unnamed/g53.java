package unnamed;

/** The base of ExecutorSlot: it keeps the kind number that its subclass passes (0). */
public abstract class g53 {
    public final int kind;

    public g53(int kind) {
        this.kind = kind;
    }
}
