/*
 * Builds a framework SQLite open helper from a configuration, rebuilt with the factory's own
 * context and with the no-backup directory turned on.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

/**
 * Creates open helpers whose configuration uses the no backup directory.
 */
public final class NoBackupOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {

  public final Context context;

  public NoBackupOpenHelperFactory(Context context) {
    this.context = context;
  }

  @Override
  public final SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
    String name = configuration.name;
    SupportSQLiteOpenHelper.Callback callback = configuration.callback;

    // Each missing input calls Checks.fail with a message and then returns null.
    if (callback == null) {
      Checks.fail("Must set a callback to create the configuration.");
      return null;
    }

    Context context = this.context;
    if (context == null) {
      Checks.fail("Must set a non-null context to create the configuration.");
      return null;
    }

    // isEmpty rejects both a null and an empty name.
    if (TextUtils.isEmpty(name)) {
      Checks.fail("Must set a non-null database name to a configuration that uses the no backup directory.");
      return null;
    }

    // The fourth argument turns on the no-backup directory; the helper receives only context,
    // name, callback and that flag, so other settings of the incoming configuration do not carry
    // over.
    SupportSQLiteOpenHelper.Configuration noBackupConfiguration =
      new SupportSQLiteOpenHelper.Configuration(context, name, callback, true, false);
    return new FrameworkSQLiteOpenHelper(
      noBackupConfiguration.context,
      noBackupConfiguration.name,
      noBackupConfiguration.callback,
      noBackupConfiguration.useNoBackupDirectory
    );
  }

}
