package unnamed;

import kotlin.jvm.functions.Function1;

/** When the VOD page's second fixed entry changes (ThunkRunner kind 4), the page refreshes. */
public final class FragmentClickAction implements Function1<Object, UnitObject> {
    public final int kind;
    public final VodLibraryFragment fragment;

    public FragmentClickAction(int kind, VodLibraryFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final UnitObject invoke(Object context) {
        VodLibraryFragment.postRefresh(this.fragment);
        return UnitObject.INSTANCE;
    }
}
