/*
 * Plain holder for transfer state with no methods: a pending set, the current session, a
 * completion future, an attempt count starting at 0, and callbacks.
 */
package unnamed;

import java.util.HashSet;

public final class TransferController {
    public static final PrefixedLogger LOG = new PrefixedLogger("TransferController");
    public final HashSet pending = new HashSet();
    public TransferSession session;
    public SettableValueFuture<Void> completion;
    public int attempts = 0;
    public CallbackHolder callbacks;
}
