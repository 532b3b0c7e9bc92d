/*
 * Collects fragment operations in order, stamping each with the animation values current when it
 * is added. add rejects a zero container id and hands the fragment to a subclass's doAddOp with
 * command 2.
 */
package unnamed;

import java.util.ArrayList;

public abstract class FragmentTransaction {
   public ArrayList<Op> ops;
   public int enterAnim;
   public int exitAnim;
   public int popEnterAnim;
   public int popExitAnim;
   public boolean addToBackStack;
   public String name;
   public int breadCrumbTitleRes;
   public CharSequence breadCrumbTitle;
   public int breadCrumbShortTitleRes;
   public CharSequence breadCrumbShortTitle;
   public ArrayList<String> sharedElementSourceNames;
   public ArrayList<String> sharedElementTargetNames;
   public boolean reorderingAllowed;
   public ArrayList<Runnable> runOnCommitRunnables;
   public int transition;

   public final void addOp(Op op) {
      // ops is not initialized here, so it must be assigned before the first op is added.
      ops.add(op);
      // Values are copied at add time, so changing enterAnim later affects only ops added
      // afterwards.
      op.enterAnim = enterAnim;
      op.exitAnim = exitAnim;
      op.popEnterAnim = popEnterAnim;
      op.popExitAnim = popExitAnim;
   }

   public abstract void doAddOp(int containerViewId, ParentOwner fragment, String tag, int opcmd);

   public final void add(int containerViewId, ParentOwner fragment) {
      if (containerViewId != 0) {
         this.doAddOp(containerViewId, fragment, null, 2);
      } else {
         // A zero id never reaches doAddOp.
         Preconditions4.fail("Must use non-zero containerViewId");
      }
   }

   public static final class Op {
      public int cmd;
      public int enterAnim;
      public int exitAnim;
      public int popEnterAnim;
      public int popExitAnim;
      public ParentOwner fragment;
      public boolean removed;
      public androidx.lifecycle.Lifecycle.State oldMaxState;
      public androidx.lifecycle.Lifecycle.State curMaxState;

      public Op() {
      }

      public Op(int cmd, ParentOwner fragment) {
         this.cmd = cmd;
         this.fragment = fragment;
         this.removed = false;
         // Both max states start at RESUMED.
         this.curMaxState = this.oldMaxState = androidx.lifecycle.Lifecycle.State.RESUMED;
      }

      /**
       * Unlike the two-argument form, this marks the op removed whatever flag is passed.
       */
      public Op(int cmd, ParentOwner fragment, int flag) {
         this.cmd = cmd;
         this.fragment = fragment;
         this.removed = true;
         this.curMaxState = this.oldMaxState = androidx.lifecycle.Lifecycle.State.RESUMED;
      }
   }
}
