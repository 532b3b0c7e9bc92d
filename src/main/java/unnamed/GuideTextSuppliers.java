package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainController;

/**
 * Lambdas of LauncherMenuController's launcher items (LazyValueSupplier2 kind 8): GuideItem's title (kind 10, the guide's menu title as LazyValueSupplier2 12 reads it) and SourceItemAlt's isVisible (kind 9).
 * A title that is a hidden string is its string table's entry (nothing decoded); an icon is the
 * named section's iconFactory; a click opens the named section, or the home page where no
 * section is named.
 */
public final class GuideTextSuppliers implements Action {
    public final int kind;

    public GuideTextSuppliers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 10: {
                return BaseApplication.instance.getString(appnovatica.stbp.R.string.menu_tv_guide);
            }
            case 9: {
                return Boolean.TRUE;
            }
            default:
                throw new IllegalStateException("no lambda for kind " + this.kind);
        }
    }
}
