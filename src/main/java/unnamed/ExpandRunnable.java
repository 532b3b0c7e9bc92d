package unnamed;

import studio.daldefen.ottnavigator.ui.views.CollapsingColumn;

/** Expands a collapsing column again: its head and body slide back to offset 0 (VodLibraryFragment.onContentReset). */
public final class ExpandRunnable implements Runnable {
    public final int kind;
    public final CollapsingColumn column;

    public ExpandRunnable(int kind, CollapsingColumn column) {
        this.kind = kind;
        this.column = column;
    }

    @Override
    public void run() {
        column.applyOffset(0);
    }
}
