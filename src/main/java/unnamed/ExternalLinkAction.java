/*
 * Opens the network login for a discovered server. It builds a share entry whose path is made from
 * the server folder and "/", then hands the activity, the entry, the same path and the completion
 * callback to showNetLogin.
 */
package unnamed;

import android.app.Activity;

public final class ExternalLinkAction implements Action {
  public final ServerDiscovery.Server info;
  public final Activity activity;
  public final Action<UnitObject> onComplete;

  public ExternalLinkAction(ServerDiscovery.Server info, Activity activity, Action<UnitObject> onComplete) {
    this.info = info;
    this.activity = activity;
    this.onComplete = onComplete;
  }

  @Override
  public final Object invoke() {
    String strConcat = PaddingUtils.joinPath("", this.info.folder, "/");
    NetSourceUtils.NetShareEntry netShareEntry = new NetSourceUtils.NetShareEntry(null, "", strConcat, null, null, "");
    Action<UnitObject> action = this.onComplete;
    NetSourceUtils.showNetLogin(this.activity, netShareEntry, strConcat, null, action);
    return UnitObject.instance;
  }
}
