package unnamed;

import android.app.Activity;

import kotlin.jvm.functions.Function2;

import studio.daldefen.ottnavigator.MainController;

/**
 * A two-argument action chosen by kind. Kind 2 adds one element to a context while folding
 * (ElementContext.Companion.combine): an element of the same key is replaced. Kind 3 is the search
 * menu item's click: the main screen opens its search.
 */
public final class PremiumAction implements Function2<Object, Object, Object> {
    public final int kind;

    public PremiumAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 2: {
                ElementContext accumulated = (ElementContext) first;
                ElementContext.Element2 element = (ElementContext.Element2) second;
                ElementContext rest = accumulated.minusKey(element.getKey());
                return rest == EmptyContext.instance ? element : new CombinedElementContext(rest, element);
            }
            case 3: {
                Activity activity = (Activity) first;
                MainController controller = (MainController) second;
                MainController.startSearch(controller, null, 3);
                return UnitObject.instance;
            }
            default:
                throw new IllegalStateException("no action " + this.kind);
        }
    }
}
