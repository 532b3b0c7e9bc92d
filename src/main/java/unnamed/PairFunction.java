/*
 * Two-argument action whose behaviour is chosen by kind: 0 refreshes the panel, any other value
 * computes a catchup time string.
 */
package unnamed;

public final class PairFunction implements BiAction {
    // Selects which of the two actions this function performs
    public final int kind;
    public PairFunction(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object playbackController, Object panel) {
        switch (kind) {
            case 0: {
                ((AppPanel)panel).refresh();
                return UnitObject.instance;
            }
            default: {
                // Here the second argument is the placeholder text and the first the placeholder
                // context; a null placeholder counts as 0 seconds, so shiftStart 100 with a parsed
                // 30 gives "130".
                final String placeholder = (String)panel;
                int n;
                if (placeholder != null) {
                    CatchupPlaceholder.Companion.getClass();
                    n = CatchupPlaceholder.PlaceholderReplacer.parseSeconds(placeholder);
                } else {
                    n = 0;
                }
                final CatchupPlaceholder.PlaceholderContext placeholderContext = (CatchupPlaceholder.PlaceholderContext)playbackController;
                return String.valueOf(placeholderContext.shiftStart + n);
            }
        }
    }
}
