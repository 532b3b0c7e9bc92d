package unnamed;

/**
 * A request's reader callback that notes that an answer came to be read (TrackerEndpointSource
 * kind 6: a host whose check answers is one that works).
 */
public final class FlagCallback2 implements KtFunction1<Object, UnitObject> {
    public final int kind;
    public final FlagHolder flag;

    public FlagCallback2(int kind, FlagHolder flag) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final UnitObject invoke(Object reader) {
        flag.value = true;
        return UnitObject.instance;
    }
}
