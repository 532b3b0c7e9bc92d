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
    }

    @Override
    public final void onClick(View view) {
        dialog.onProgramClicked(channel, null);
    }
}
