/*
 * Accessibility command that moves a bottom sheet to a fixed state chosen at construction.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetStateListener implements androidx.core.view.accessibility.AccessibilityViewCommand {
    public final BottomSheetBehavior sheet;
    public final int state;

    public BottomSheetStateListener(BottomSheetBehavior bottomSheetBehavior, int i) {
        this.sheet = bottomSheetBehavior;
        this.state = i;
    }

    @Override
    public final boolean perform(View view, androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments arguments) {
        this.sheet.setState(this.state);
        return true;
    }
}
