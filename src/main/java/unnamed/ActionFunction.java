/*
 * Packs several unrelated two-argument callbacks into one Function2 and picks the behaviour by the
 * kind fixed at construction. Each branch casts its two arguments to the types it expects, so a
 * caller must pair a kind with matching argument types or the cast fails. Kinds 0 to 3 act on app
 * state and return the unit instance. Kind 4 and the default branch build text from a catch-up
 * placeholder context, whose shiftStart and shiftEnd are in seconds.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import android.app.Activity;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Locale;

import studio.daldefen.ottnavigator.MainController;
import studio.daldefen.ottnavigator.PlayerActivity;

public final class ActionFunction implements Function2 {
    /**
     * Selects the branch in invoke; any value other than 0 to 4 falls to the default branch.
     */
    public final int kind;

    public ActionFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Activity activity = (Activity) obj;
                MainController.applyMode((MainController) obj2, 3);
                return UnitObject.instance;
            }
            case 1: {
                Collection collection = (Collection) obj;
                boolean enabled = (Boolean) obj2;
                // Each category in the collection is given the negated flag, so true from the
                // caller is passed on as false.
                for (Category category : (Collection<Category>) collection) {
                    Analytics.instance.getClass();
                    ChannelListManager.applyVisibilityOverride(Analytics.store, category, null, !enabled, 2);
                }
                return UnitObject.instance;
            }
            case 2: {
                PlaybackController playback = (PlaybackController) obj;
                AppPanel appPanel = (AppPanel) obj2;
                appPanel.refresh(appPanel.kind);
                return UnitObject.instance;
            }
            case 3: {
                PlaybackController playback = (PlaybackController) obj;
                AppPanel appPanel2 = (AppPanel) obj2;
                // The dialog is shown only when the dialog level preference is zero or more;
                // otherwise the call does nothing.
                if ((int) Prefs.dialogLevel.getNumber(true) >= 0) {
                    PlayerActivity activity = playback.activity;
                    DialogHelper.apply(new PanelAction(appPanel2, 9, playback), activity);
                }
                return UnitObject.instance;
            }
            case 4: {
                CatchupPlaceholder.PlaceholderContext context = (CatchupPlaceholder.PlaceholderContext) obj;
                String arg = (String) obj2;
                int offset;
                // A null argument means no offset, so the hour comes from shiftStart alone.
                if (arg != null) {
                    CatchupPlaceholder.Companion.getClass();
                    offset = CatchupPlaceholder.PlaceholderReplacer.parseSeconds(arg);
                } else {
                    offset = 0;
                }
                // shiftStart plus the offset is in seconds and is multiplied by 1000 to get
                // milliseconds. The pattern HH then yields the two-digit hour in the default time
                // zone, so a moment at 14:30 local time gives "14".
                return new SimpleDateFormat("HH", Locale.US).format(Long.valueOf((context.shiftStart + offset) * 1000L));
            }
            default: {
                CatchupPlaceholder.PlaceholderContext context2 = (CatchupPlaceholder.PlaceholderContext) obj;
                String arg2 = (String) obj2;
                // Returns the shift length in seconds as text, so start 1000 and end 4600 give
                // "3600"; the second argument is cast but not used.
                return String.valueOf(context2.shiftEnd - context2.shiftStart);
            }
        }
    }
}
