package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The click of the VOD library's header entry in its settings page (ThunkRunner, kind 1): the
 * header's own action runs. The page's ActivityContext is handed in as the settings menus hand
 * it to every entry's click (ActionMenus).
 */
public final class HeaderClickAction implements Function1<Object, UnitObject> {
    public final VodLibraryFragment fragment;
    public final int kind;
    public final Action action;

    public HeaderClickAction(VodLibraryFragment fragment, int kind, Action action) {
        this.fragment = fragment;
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final UnitObject invoke(Object context) {
        if (this.action != null) {
            this.action.invoke();
        }
        return UnitObject.instance;
    }
}
