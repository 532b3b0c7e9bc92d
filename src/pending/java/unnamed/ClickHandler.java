package unnamed;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    public final ProgrammeDetailDialog owner;
    public final int position;

    public ClickHandler(ProgrammeDetailDialog owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        owner.showContextMenu(position);
    }
}
