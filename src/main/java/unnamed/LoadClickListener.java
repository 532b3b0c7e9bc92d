/*
 * On invoke, passes the signed-in account's id and a handler bound to the settings screen to a
 * task posted on the main thread, then returns the unit value.
 */
package unnamed;

public final class LoadClickListener implements Action {
   public final SettingsScreen2 settings;
   public final AccountState.Success success;

   public LoadClickListener(SettingsScreen2 settings, AccountState.Success success) {
      this.settings = settings;
      this.success = success;
   }

   @Override
   public final Object invoke() {
      SettingsScreen2 settings = this.settings;
      ResultHolder group = new ResultHolder(settings.activity);
      String accountId = this.success.id;
      StringHandlerAction handlerAction = new StringHandlerAction(group, settings);

      // The task runs on the main thread, so this method returns before the id has been handled.
      TaskUtils.runOnMainThread(new TaskRunner6((Object) accountId, 0, (Object) handlerAction));
      return UnitObject.instance;
   }
}
