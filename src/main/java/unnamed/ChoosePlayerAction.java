package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import appnovatica.stbp.R;

/**
 * The details menu's "choose player" entry (kind 12): the item's stream is offered to the players
 * on the device (the system chooser), titled with the item.
 */
public final class ChoosePlayerAction implements Action<UnitObject> {
    public final Activity activity;
    public final int kind;
    public final VodItem item;

    public ChoosePlayerAction(Activity activity, int kind, VodItem item) {
        this.activity = activity;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final UnitObject invoke() {
        String link = Analytics.navigator.findLink(item, java.util.Collections.emptyList());
        if (link == null) {
            return UnitObject.instance;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(link), "video/*");
        intent.putExtra(Intent.EXTRA_TITLE, item.info.title);
        try {
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.vod_menu_choose_player)));
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
        return UnitObject.instance;
    }
}
