package unnamed;

/**
 * A request's error callback that notes that the server answered, whatever status it gave
 * (TrackerEndpointSource kind 0: a host that answers its check is one that works).
 */
public final class FlagCallback implements KtFunction2<Object, Object, UnitObject> {
    public final int kind;
    public final FlagHolder flag;

    public FlagCallback(int kind, FlagHolder flag) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final UnitObject invoke(Object code, Object body) {
        flag.value = true;
        return UnitObject.instance;
    }
}
