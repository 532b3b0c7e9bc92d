package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The click of the VOD page's provider entry (ThunkRunner kind 4): opens the provider chooser
 * (SwitchTask5 kind 14) on the page's activity.
 */
public final class ProviderSwitchAction implements Function1<Object, Object> {
    public final int kind;
    public final VodLibraryFragment fragment;

    public ProviderSwitchAction(int kind, VodLibraryFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object context) {
        return new SwitchTask5(14, new SelectionHolder(((ActivityContext) context).activity)).invoke();
    }
}
