/*
 * Immutable holder of the settings used to open a database; the constructor fills each public
 * final field once and nothing changes them afterwards.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class DatabaseOptions {
    public final Context context;
    public final String name;
    /**
     * The constructor stores the caller's list without copying it, so later changes the caller
     * makes to that list show through entries.
     */
    public final List<MigrationListener> entries;
    public final JournalMode journalMode;
    public final OpenHelperFactory sqliteOpenHelperFactory;
    public final Executor queryExecutor;
    /**
     * Queries and transactions each get their own executor field; the constructor does not check
     * either one for null.
     */
    public final Executor transactionExecutor;
    public final boolean multiInstanceInvalidation;
    public final boolean isCancellationPropagationEnabled;


    public DatabaseOptions(Context context, String name, OpenHelperFactory sqliteOpenHelperFactory1, JournalMode journalMode1, ArrayList<MigrationListener> entries, boolean allowDataLoss, OpenConfig sqLiteOpenConfig, Executor queryExecutor1, Executor transactionExecutor, boolean multiInstanceInvalidation, boolean isCancellationPropagationEnabled) {
        this.sqliteOpenHelperFactory = sqliteOpenHelperFactory1;
        this.context = context;
        this.name = name;
        journalMode = journalMode1;
        this.entries = entries;
        this.queryExecutor = queryExecutor1;
        this.transactionExecutor = transactionExecutor;
        this.multiInstanceInvalidation = multiInstanceInvalidation;
        this.isCancellationPropagationEnabled = isCancellationPropagationEnabled;
    }
}
