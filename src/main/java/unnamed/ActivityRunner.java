package unnamed;

import android.app.Activity;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;

/**
 * An entry of the help menu's "contact via email" group: asks for more details and mails them
 * with the entry's own title as the subject. Kind 0 is the provider template, 1 premium, 2 a bug.
 */
public final class ActivityRunner implements Action<UnitObject> {
    public final Activity activity;
    public final int kind;

    public ActivityRunner(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final UnitObject invoke() {
        int subject;
        switch (kind) {
            case 0:
                subject = R.string.prov_help_tpl;
                break;
            case 1:
                subject = R.string.prov_help_premium;
                break;
            case 2:
                subject = R.string.prov_help_bug;
                break;
            default:
                throw new IllegalStateException("ActivityRunner: unknown kind " + kind);
        }
        UiUtils.showInfoDialog(activity, BaseApplication.instance.getString(subject));
        return UnitObject.instance;
    }
}
