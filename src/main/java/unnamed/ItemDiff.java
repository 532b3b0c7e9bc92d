package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Tells a list which rows may take the selection. Kind 4 is the option sheet's rule: headline
 * rows are labels between groups and are skipped, every other row can be selected. Any other
 * kind only skips null rows.
 */
public final class ItemDiff implements Function1<Object, Boolean> {
    public final int kind;

    public ItemDiff(int kind) {
        this.kind = kind;
    }

    @Override
    public final Boolean invoke(Object row) {
        if (row == null) {
            return Boolean.FALSE;
        }
        if (kind == 4 && row instanceof OptionSheet.Item) {
            return Boolean.valueOf(((OptionSheet.Item) row).headline == null);
        }
        return Boolean.TRUE;
    }
}
