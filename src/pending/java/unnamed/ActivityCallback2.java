/*
 * One-argument callback for the main controller whose behavior is chosen by kind. Kind 0 creates
 * an OwnerDialog for an Activity, and any other kind forwards a View click to the controller, but
 * only while the controller's root view is visible.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import studio.daldefen.ottnavigator.MainController;

public final class ActivityCallback2 implements KtFunction1 {

   public final int kind;

   public final MainController controller;

   public ActivityCallback2(MainController controller, int kind) {
      this.kind = kind;
      this.controller = controller;
   }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Activity activity = (Activity) obj;
                OptionsDomain2 options = this.controller.getCurrentOptions();
                // Missing options trigger a refresh, but the dialog is still created, with false
                // and null options.
                if (options == null) {
                    MainController.refresh(this.controller, false, 7);
                }
                new OwnerDialog(activity, options != null, new OrientationFactory(17, options));
                return UnitObject.instance;
            default:
                View view = (View) obj;
                // 0 is View.VISIBLE, so clicks are ignored while the root view is invisible or
                // gone.
                if (this.controller.views.root.getVisibility() == 0) {
                    this.controller.onViewClicked(view);
                }
                return UnitObject.instance;
        }
    }
}
