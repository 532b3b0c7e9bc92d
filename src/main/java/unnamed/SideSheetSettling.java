package unnamed;

import android.view.View;

import java.lang.ref.Reference;

/**
 * A side sheet's settling step (DispatchRunnable11 kind 9) (SideSheetBehavior's StateSettlingTracker):
 * the state to settle to, whether the step is posted, the step itself, and this$0 the sheet. The served material jar keeps SideSheetBehavior's settling tracker and fields
 * private, so this small type holds them.
 */
public final class SideSheetSettling {
    public int targetState;
    public boolean isContinueSettlingRunnablePosted;
    public final Runnable continueSettlingRunnable = new DispatchRunnable11(9, this);
    public final Sheet this$0;

    public SideSheetSettling(Sheet sheet) {
        this.this$0 = sheet;
    }

    /** The sheet: its state (2 while settling), its drag helper and its view; setStateInternal sets the state. */
    public static final class Sheet {
        public int state;
        public DragHelper viewDragHelper;
        public Reference<View> viewRef;

        public void setStateInternal(int state) {
            this.state = state;
        }
    }
}
