package unnamed;

import android.view.View;

/** A click on the channel cell of a guide row (kind 0): the channel plays, or first previews. */
public final class RowClickListener implements View.OnClickListener {
    public final GuideDialog dialog;
    public final int kind;
    public final Channel channel;

    public RowClickListener(GuideDialog dialog, int kind, Channel channel) {
        this.dialog = dialog;
        this.kind = kind;
        this.channel = channel;
        this.card = null;
    }

    /** A programme card's airing row (ProgrammeDetailDialog): a click plays that airing, as its menu button does. */
    public final ProgrammeDetailDialog card;

    public RowClickListener(ProgrammeDetailDialog card, int id) {
        this.dialog = null;
        this.kind = id;
        this.channel = null;
        this.card = card;
    }

    @Override
    public final void onClick(View view) {
        if (card != null) {
            card.showContextMenu(kind);
            return;
        }
        dialog.onProgramClicked(channel, null);
    }
}
