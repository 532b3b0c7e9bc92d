package unnamed;

import android.content.Context;
import android.text.TextUtils;

/**
 * Creates open helpers whose configuration uses the no backup directory.
 */
public final class NoBackupOpenHelperFactory implements DatabaseOpenHelper.Factory {

  public final Context context;

  public NoBackupOpenHelperFactory(Context context) {
    this.context = context;
  }

  @Override
  public final DatabaseOpenHelper create(DatabaseOpenHelper.Configuration configuration) {
    String name = configuration.name;
    DatabaseOpenHelper.Callback callback = configuration.callback;

    // Each failed check calls Checks.fail; the null return is reached only if that call returns.
    if (callback == null) {
      Checks.fail("Must set a callback to create the configuration.");
      return null;
    }

    Context context = this.context;
    if (context == null) {
      Checks.fail("Must set a non-null context to create the configuration.");
      return null;
    }

    // Both a null and an empty name are rejected.
    if (TextUtils.isEmpty(name)) {
      Checks.fail("Must set a non-null database name to a configuration that uses the no backup directory.");
      return null;
    }

    // useNoBackupDirectory is always true here, whatever the incoming configuration holds.
    DatabaseOpenHelper.Configuration noBackupConfiguration =
      new DatabaseOpenHelper.Configuration(context, name, callback, true);
    return new DefaultOpenHelper(
      noBackupConfiguration.context,
      noBackupConfiguration.name,
      noBackupConfiguration.callback,
      noBackupConfiguration.useNoBackupDirectory
    );
  }

}
