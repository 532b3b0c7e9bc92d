package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetStateListener implements i3 {
    public final BottomSheetBehavior sheet;
    public final int state;

    public BottomSheetStateListener(BottomSheetBehavior bottomSheetBehavior, int i) {
        this.sheet = bottomSheetBehavior;
        this.state = i;
    }

    @Override // unnamed.i3
    public final boolean a(View view) {
        this.sheet.q(this.state);
        return true;
    }
}
