/*
 * Kotlin function object that takes an Activity and calls ActionMenus.showMenu with the stored
 * flag as the second argument and false as the third, then returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.app.Activity;

public final class BooleanActivityInvoker implements Function1 {
  private final boolean fullscreen;

  public BooleanActivityInvoker(boolean a) {
    this.fullscreen = a;
  }

  @Override
  public final Object invoke(Object obj) {
    Activity activity = (Activity) obj;
    if (this.fullscreen) {
      ActionMenus.showMenu(activity, true, false);
    } else {
      ActionMenus.showMenu(activity, false, false);
    }
    return UnitObject.instance;
  }
}
