/*
 * Takes the text typed at a password prompt, trims it through AppUtils.trimToNull, stores it in
 * the shared ConfigFlags result's text, and then starts ActivityBackupMenu's task with the owner,
 * activity, title and message it was built with.
 */
package unnamed;

import android.app.Activity;

public final class BackupPasswordInputCallback implements UnaryFunction {
  public final Activity activity;
  public final ConfigFlags result;
  public final String promptMessage;
  public final String promptTitle;
  public final ActivityBackupMenu owner;

  public BackupPasswordInputCallback(ActivityBackupMenu owner, ConfigFlags result, Activity activity, String title, String message) {
    this.result = result;
    this.owner = owner;
    this.activity = activity;
    this.promptTitle = title;
    this.promptMessage = message;
  }

  @Override
  public final Object invoke(Object input) {
    String value = AppUtils.trimToNull((String) input);
    // The text is stored before startTask runs, so the task is handed a result that already holds
    // the entered password.
    this.result.text = value;
    ActivityBackupMenu.startTask(this.owner, this.result, this.activity, this.promptTitle, this.promptMessage);
    return UnitObject.instance;
  }
}
