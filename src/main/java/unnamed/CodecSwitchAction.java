package unnamed;

import android.content.Intent;
import android.net.Uri;

import studio.daldefen.ottnavigator.VodPlayMenu;
import studio.daldefen.ottnavigator.VodPlayer;

/** The VOD menu's "other player" row: hands the stream to a video player app of the user's choice. */
public final class CodecSwitchAction implements Action<UnitObject> {
    public final int kind;
    public final VodPlayMenu menu;

    public CodecSwitchAction(int kind, VodPlayMenu menu) {
        this.kind = kind;
        this.menu = menu;
    }

    @Override
    public UnitObject invoke() {
        VodPlayer vod = this.menu.playerState;
        String url = vod.state.url;
        if (url != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*");
            vod.releasePlayer();
            this.menu.activity.startActivity(Intent.createChooser(intent, vod.state.title));
        }
        return UnitObject.instance;
    }
}
