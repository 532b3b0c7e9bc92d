package unnamed;

import android.view.View;

import java.lang.ref.Reference;

/**
 * A side sheet's settling step (DispatchRunnable11 kind 9) under the short names its callers
 * read: a the state to settle to, b whether the step is posted, c the step itself, this$0
 * the sheet. The served material jar keeps SideSheetBehavior's settling tracker and fields
 * private, so this small type holds them.
 */
public final class SideSheetSettling {
    public int a;
    public boolean b;
    public final Runnable c = new DispatchRunnable11(9, this);
    public final Sheet this$0;

    public SideSheetSettling(Sheet sheet) {
        this.this$0 = sheet;
    }

    /** The sheet: e its state (2 while settling), f its drag helper, h its view; j sets the state. */
    public static final class Sheet {
        public int e;
        public DragHelper f;
        public Reference<View> h;

        public void j(int state) {
            this.e = state;
        }
    }
}
