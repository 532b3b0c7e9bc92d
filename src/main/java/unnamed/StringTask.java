package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Reads the backup stored under key from the signed-in account (kind 0) and hands its text to
 * action. The account server is the licence server's: its stand-in refuses, so action is handed
 * null (nothing stored); the task only runs while an account session is set (Session3.current).
 */
public final class StringTask implements Action {
    public final String key;
    public final int kind;
    public final Function1 action;

    public StringTask(String key, int kind, Function1 action) {
        this.key = key;
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        action.invoke(null);
        return UnitObject.instance;
    }
}
