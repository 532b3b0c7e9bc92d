/*
 * Callback with two behaviours chosen by the constructor. Mode 0 computes a spacing ItemDecoration
 * for a DpadRecyclerView. Mode 1 reacts to a browse row's item change by updating the description
 * view and, in sbs mode, the selected row and the presenter's selection. The int value is the
 * spacing in mode 0 and the row index in mode 1, and target holds the matching recycler view or
 * controller. invoke casts target according to mode, so the two must stay paired.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

public final class MultiModeAction implements KtFunction1 {

    /**
     * Either 0 or 1, fixed by the constructor that was used; invoke treats any value other than 0
     * as mode 1.
     */
    public final int mode;

    public final Object target;

    public final int value;

    public MultiModeAction(int value, DpadRecyclerView dpadRecyclerView) {
        this.mode = 0;
        this.value = value;
        this.target = dpadRecyclerView;
    }

    public MultiModeAction(BrowseRowsController browseRowsController, int value) {
        this.mode = 1;
        this.target = browseRowsController;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // obj may be null; neither instanceof test matches then, so a new decoration is
                // built from the span count.
                RecyclerView.ItemDecoration decoration = (RecyclerView.ItemDecoration) obj;
                int spacing = this.value;
                // An existing grid or linear spacing is copied with the new spacing instead of being replaced.
                if (decoration instanceof DpadGridSpacingDecoration) {
                    return DpadGridSpacingDecoration.copy((DpadGridSpacingDecoration) decoration, spacing, 0, 0, spacing, 6);
                }
                if (decoration instanceof DpadLinearSpacingDecoration) {
                    return DpadLinearSpacingDecoration.copy((DpadLinearSpacingDecoration) decoration, spacing, 0, 0, 14);
                }
                DpadRecyclerView dpadRecyclerView = (DpadRecyclerView) this.target;
                // A single span gets the linear spacing; any other span count gets the grid one with the spacing on
                // both sides.
                return dpadRecyclerView.getSpanCount() == 1 ? new DpadLinearSpacingDecoration(spacing, 0, 0) : new DpadGridSpacingDecoration(spacing, 0, 0, spacing);
            default:
                // The default branch handles mode 1 and returns Unit instead of a decoration.
                final BrowseRowsController browseRowsController = (BrowseRowsController) this.target;
                final ChannelPresenter channelPresenter = browseRowsController.presenter;
                ShowDescriptionView showDescriptionView = channelPresenter.descriptionView;
                // A null item clears the description with refresh(false); otherwise the item is
                // scheduled for display. Either step is skipped when the presenter has no
                // description view.
                if (obj == null) {
                    if (showDescriptionView != null) {
                        showDescriptionView.refresh(false);
                    }
                } else if (showDescriptionView != null) {
                    ShowDescriptionView.scheduleUpdate(showDescriptionView, obj, null, 14);
                }
                // Outside sbs mode, only the description is updated.
                if (browseRowsController.sbsMode) {
                    int currentRow = browseRowsController.selectedRow;
                    final int row = this.value;
                    // The selection pair is rebuilt only when the row actually changes, and
                    // selectedRow is updated before applyRowWidths reads it.
                    if (row != currentRow) {
                        browseRowsController.selectedRow = row;
                        KotlinPair<Category, Channel> pair;
                        // Row 2 keeps only the category, taken from selectedChannel or, when that
                        // is null, from the current selection's first element.
                        if (row == 2) {
                            Category category = browseRowsController.selectedChannel;
                            if (category == null) {
                                category = channelPresenter.selection.first;
                            }
                            pair = new KotlinPair<>(category, null);
                        } else if (row == 3 || row == 4) {
                            Category category = browseRowsController.selectedChannel;
                            if (category == null) {
                                category = channelPresenter.selection.first;
                            }
                            // Rows 3 and 4 pair the category with the item selected in row 2's
                            // list when that item is a Channel, and with null otherwise. For
                            // example, moving from row 2 to row 3 records the channel highlighted
                            // in row 2.
                            DpadListController<Object> dpadListController = browseRowsController.rowHolders.get(2);
                            Object selectedItem = dpadListController != null ? dpadListController.getSelectedItem() : null;
                            Channel channel = selectedItem instanceof Channel ? (Channel) selectedItem : null;
                            pair = new KotlinPair<>(category, channel);
                        } else {
                            // Any other row clears both halves of the selection.
                            pair = new KotlinPair<>(null, null);
                        }
                        channelPresenter.selection = pair;
                        browseRowsController.applyRowWidths();
                    }
                    // Runs on every sbs-mode call, including when the row is unchanged.
                    BrowseRowsController.showItemDescription(browseRowsController, row, obj);
                }
                return KotlinUnit.INSTANCE;
        }
    }
}
