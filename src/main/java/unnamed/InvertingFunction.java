/*
 * Implements a one-argument function whose branch is chosen by kind and whose result is always the
 * negation of a flag. Kind 0 reads an entry's primary flag; any other kind checks whether the
 * layout style preference equals "classic".
 */
package unnamed;

public final class InvertingFunction implements KtFunction1 {
    public final int kind;

    public InvertingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object object) {
        boolean enabled;
        switch (this.kind) {
            case 0:
                enabled = ((SessionTracker.Entry) object).primary;
                break;
            default:
                ActivityContext state = (ActivityContext) object;
                boolean isTabletEnabled = BuildFlags.tabletEnabled;
                boolean hasClassicMarker = Objects2.areEqual(PrefKeys.layoutStyle.get(true), "classic");
                enabled = hasClassicMarker;
                break;
        }
        // Example: kind 0 with primary true returns false; any other kind returns true unless the
        // layout style is "classic".
        return !enabled;
    }
}
