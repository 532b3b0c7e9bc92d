/*
 * Deferred menu action: invoking it calls one of two menu builders on the held editor, chosen by
 * kind, and returns the shared unit instance.
 */
package unnamed;

public final class ActionInvoker3 implements Action {
   public final int kind;
   public final ItemEditor target;

   public ActionInvoker3(ItemEditor target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      ItemEditor target = this.target;
      switch (kind) {
         case 0:
            target.buildMenu();
            break;
         // Any kind other than 0 opens the add-item menu.
         default:
            target.showAddItemMenu();
      }

      return UnitObject.instance;
   }
}
