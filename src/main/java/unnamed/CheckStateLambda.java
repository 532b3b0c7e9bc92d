package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * An option's beforeSelect in ActivityBackupMenu's tick rows (kind 1, the only kind its caller
 * builds): after the row's toggle has run, the row's tick is set again from the getter, so the
 * sheet shows the flag as it now stands.
 */
public final class CheckStateLambda implements Function1 {
    public final int kind;
    public final Action getter;

    public CheckStateLambda(int kind, Action getter) {
        this.kind = kind;
        this.getter = getter;
    }

    @Override
    public final Object invoke(Object item) {
        ((OptionSheet.Item) item).setChecked((Boolean) this.getter.invoke());
        return UnitObject.instance;
    }
}
