/*
 * Forwards a stored window-visibility value to the owner's current view when run.
 */
package unnamed;

public final class WindowVisibilityTask implements Runnable {
   public final ViewOwner owner;
   public final int visibility;

   public WindowVisibilityTask(ViewOwner owner, int visibility) {
      super();
      this.owner = owner;
      this.visibility = visibility;
   }

   @Override
   public final void run() {
      VisibilityAwareView view = this.owner.view;
      // The view is read at run time and may be null by then, in which case nothing is forwarded.
      if (view != null) {
         view.onWindowVisibilityChanged(this.visibility);
      }

   }
}
