/*
 * Runnable that waits on a ResultHolder and then offers a playlist picker. When more than one name
 * is listed and the screen allows picking, it shows an OptionSheet on the stored activity. The
 * sheet has a leading no-filter entry followed by one entry per name, and it marks whichever entry
 * matches the screen's current filterQuery.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import android.content.Context;

import java.util.Iterator;
import java.util.List;

import np.NPFog;
import studio.daldefen.ottnavigator.BaseApplication;

public final class PlaylistDialogTask implements Runnable {
    public final ResultHolder host;
    public final List channels;
    public final VodScreen settings;
    public final FragmentActivity callback;

    public PlaylistDialogTask(ResultHolder resultHolder, List list, VodScreen vodScreen, FragmentActivity channelInfo2) {
        this.host = resultHolder;
        this.channels = list;
        this.settings = vodScreen;
        this.callback = channelInfo2;
    }

    @Override
    public final void run() {
        List list = this.channels;
        VodScreen vodScreen = this.settings;
        try {
            this.host.await();
            // With zero or one name, nothing is shown.
            if (list.size() > 1 && vodScreen.canPickPlaylist()) {
                Context context = BaseApplication.instance;
                OptionSheet optionSheet = new OptionSheet(6, null, (context == null ? null : context).getString(NPFog.d(2138595680)), true);
                Context context2 = BaseApplication.instance;
                // This leading entry is marked while filterQuery is null, that is, while no
                // playlist has been chosen.
                OptionSheet.addOption$default(optionSheet, (context2 == null ? null : context2).getString(NPFog.d(2138595686)), null, null, false, false, null, null, null, null, null, vodScreen.filterQuery == null, false, null, null, false, null, null, null, new DispatchTask10(17, vodScreen), 523262);
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    String str = (String) it.next();
                    // The match is exact and case-sensitive, so duplicate names would all be
                    // marked.
                    OptionSheet.addOption$default(optionSheet, str, null, null, false, false, null, null, null, null, null, kotlin.text.StringsKt.equals(str, vodScreen.filterQuery, false), false, null, null, false, null, null, null, new ProfileSaveAction(vodScreen, str), 523262);
                }
                optionSheet.show(this.callback);
            }
        } catch (Exception e) {
            SynchronizedLazy handlerLazy = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
        }
    }
}
