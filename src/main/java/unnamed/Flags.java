package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class Flags {
    public static final AtomicBoolean flag = new AtomicBoolean(false);
    @Deprecated
    public static final AtomicBoolean deprecatedFlag = new AtomicBoolean(false);
}
