/*
 * Holds a start id and a ConstraintsTracker built from the context and the work environment's task
 * executor; loading the class creates its log tag.
 */
package unnamed;

import android.content.Context;

public final class ConstraintsCmdHandler {

    public static final int DEFAULT_START_ID;

    public final ConstraintsTracker commandProcessor;

    public final int startId;

    static {
        Log2.createTag("ConstraintsCmdHandler");
        DEFAULT_START_ID = 0;
    }

    public ConstraintsCmdHandler(final Context context, final int i, final WorkEnvironment workEnvironment) {
        this.startId = i;
        this.commandProcessor = new ConstraintsTracker(context, workEnvironment.taskExecutor, null);
    }
}
