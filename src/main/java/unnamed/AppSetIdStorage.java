package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * The app-scoped app set ID that the app keeps itself, for when Play services can't give one
 * (AppSetIdClientImpl2 falls back to it): one random ID, made on first use and kept in the app's own
 * preferences. One instance per process, created by its caller under the class lock.
 */
public final class AppSetIdStorage implements AppSetIdClient {
    public static AppSetIdStorage instance;

    public final Context context;

    public AppSetIdStorage(Context context) {
        this.context = context;
    }

    @Override
    public final Task<AppSetIdInfo> getAppSetIdInfo() {
        SharedPreferences prefs = context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
        synchronized (AppSetIdStorage.class) {
            String id = prefs.getString("app_set_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                if (!prefs.edit().putString("app_set_id", id).commit()) {
                    return Tasks.forException(new Exception("Failed to store the app set ID."));
                }
            }
            return Tasks.forResult(new AppSetIdInfo(id, AppSetIdInfo.SCOPE_APP));
        }
    }
}
