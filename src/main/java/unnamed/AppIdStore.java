package unnamed;

import android.content.Context;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * The per-app ID of the ad request's signals: the app set ID, asked through AppSetIdClientImpl2
 * (which falls back to the ID the app keeps itself) and waited for at most the timeout. One
 * instance per process.
 */
public final class AppIdStore implements AppIdSource {
    private static AppIdStore instance;

    public final AppSetIdClientImpl2 client;

    private AppIdStore(Context context) {
        this.client = new AppSetIdClientImpl2(context);
    }

    public static synchronized AppIdSource getInstance(Context context) {
        if (instance == null) {
            instance = new AppIdStore(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public AppIdInfo read(long timeoutMs, Object unused1, Object unused2, boolean restricted) throws IOException {
        if (restricted) {
            return new AppIdInfo();
        }
        try {
            AppSetIdInfo info = Tasks.await(this.client.getAppSetIdInfo(), timeoutMs, TimeUnit.MILLISECONDS);
            return new AppIdInfo(info.getId());
        } catch (Exception e) {
            throw new IOException("The app set ID could not be read", e);
        }
    }
}
