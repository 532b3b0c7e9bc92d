package unnamed;

/** The one handler of TaskInvoker2 kind 1's request (kind 1): hands the answer, or null, to its ListHost. */
public final class ListHostCallback implements zy1 {
    public final int kind;
    public final ListHost host;

    public ListHostCallback(int kind, ListHost host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public Object invoke(Object answer) {
        host.onAnswer((String) answer);
        return UnitObject.instance;
    }
}
