/*
 * Lazily creates one AppDatabaseImpl under the class lock and returns that same instance on every
 * call; it is built from the Application taken from the context, so later calls ignore their
 * context argument.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.Objects;

public abstract class AppDatabase {
    public static AppDatabaseImpl instance;

    public abstract CacheStore getCache();

    public abstract PreferenceStore getPreferences();

    public static AppDatabase getInstance(Context context) {
        AppDatabaseImpl database;
        synchronized (AppDatabase.class) {
            if (instance == null) {
                Application application = (Application) context.getApplicationContext();
                Objects.requireNonNull(application);
                instance = new AppDatabaseImpl(application);
            }
            database = instance;
        }
        return database;
    }
}
