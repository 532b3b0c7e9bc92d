/*
 * An Action chosen by mode: mode 0 posts an AppPanelAction with code 2 to the owner panel, and any
 * other mode adds item 3 labelled with the media_tracks_sub string, passing the negation of
 * owner.hidden; both return UnitObject.instance.
 */
package unnamed;

import android.content.Context;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;

public final class SubtitleMenuAction implements Action {

    public final int mode;
    public final AppPanel owner;

    public SubtitleMenuAction(final AppPanel owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 0: {
                owner.post(new AppPanelAction(owner, 2));
                return UnitObject.instance;
            }
            default: {
                Context context = BaseApplication.instance;
                owner.addItem(3, context.getString(R.string.media_tracks_sub), !owner.hidden);
                return UnitObject.instance;
            }
        }
    }
}
