/*
 * Reads strings from the private "com.google.android.gms.signin" preferences. Each read holds the
 * instance's own lock, and a missing key gives null. The static instanceLock and instance fields
 * are not used by this class's own methods.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

public final class SignInPrefs {
    public static final ReentrantLock instanceLock = new ReentrantLock();
    public static SignInPrefs instance;
    public final ReentrantLock lock = new ReentrantLock();
    public final SharedPreferences prefs;

    public SignInPrefs(Context context) {
        this.prefs = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public final String getString(String key) {
        this.lock.lock();
        try {
            return this.prefs.getString(key, null);
        } finally {
            this.lock.unlock();
        }
    }
}
