/*
 * Runs one of several activity callbacks chosen by kind and always returns UnitObject.instance.
 * Except for kind 1, each case then invokes the context's onComplete if it is set. Kind 0
 * refreshes the premium flag from the application-wide manager, kind 1 only refreshes the
 * activity, and kinds 2 and 3 only complete. Any other kind resets preferences before completing.
 */
package unnamed;

import java.util.LinkedHashMap;

import studio.daldefen.ottnavigator.BaseApplication;

public final class DispatchCallback2 implements Action {
    public final int kind;
    public final ActivityContext context;

    public DispatchCallback2(ActivityContext activityContext, int i) {
        this.kind = i;
        this.context = activityContext;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        Action<UnitObject> action;
        Action<UnitObject> action2;
        Action<UnitObject> action3;
        switch (this.kind) {
            case 0:
                BaseApplication baseApplication = BaseApplication.instance;
                PremiumManager premiumManager = baseApplication.manager;
                // A missing manager counts as premium disabled.
                this.context.premiumEnabled = premiumManager != null && premiumManager.isEnabled();
                if ((action3 = this.context.onComplete) != null) {
                    action3.invoke();
                }
                return UnitObject.instance;
            case 1:
                ActivityHelper.refresh(this.context);
                return UnitObject.instance;
            case 2:
                if ((action2 = this.context.onComplete) != null) {
                    action2.invoke();
                }
                return UnitObject.instance;
            case 3:
                if ((action = this.context.onComplete) != null) {
                    action.invoke();
                }
                return UnitObject.instance;
            default:
                LinkedHashMap map = MapUtils.emptyLinkedMap();
                // Passes an empty map and false to setAll.
                PrefKeys.Companion.setAll(map, false);
                Action<UnitObject> action5 = this.context.onComplete;
                if (action5 != null) {
                    action5.invoke();
                }
                return UnitObject.instance;
        }
    }
}
