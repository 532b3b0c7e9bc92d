/*
 * Runs one of several single-step UI or callback actions chosen by caseId against one target
 * object. Case -1, set only by the channel constructor, opens a channel in the switcher's
 * controller activity. Cases 0 to 7 focus a list, relayout a view, or run a task or a static
 * helper on the target. Any other id ends in notifyDataSetChanged on the target.
 */
package unnamed;

import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

public final class SwitchRunnable implements Runnable {
    public final int caseId;
    public final Object target;

    public SwitchRunnable(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
        // The plain constructor leaves channel null, so case -1 must come from the other
        // constructor.
        this.channel = null;
    }

    /** The channel switch that TaskRunner11 14 posts (case -1): the channel goes live in the switcher's player. */
    public final Channel channel;

    public SwitchRunnable(Channel channel, PlaybackSwitcher switcher) {
        this.caseId = -1;
        this.target = switcher;
        this.channel = channel;
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case -1: {
                PlaybackController controller = ((PlaybackSwitcher) this.target).controller;
                PlayerLauncher.openChannel(controller.activity, this.channel, this.channel.category);
                return;
            }
            case 0: {
                ChannelManageDialog dialogFragment = (ChannelManageDialog) this.target;
                ListView rv = dialogFragment.listView;
                // Selects the first row before focusing, so focus lands on the top of the list.
                rv.setSelection(0);

                ListView listView = dialogFragment.listView;
                listView.requestFocus();
                return;
            }
            case 1: {
                ((RecyclerView) this.target).requestLayout();
                return;
            }
            case 2: {
                ((LambdaTask) this.target).invoke();
                return;
            }
            case 3: {
                ((DeferredCall) this.target).run();
                return;
            }
            case 4: {
                com.applovin.impl.d2.J((com.applovin.impl.d2) this.target);
                return;
            }
            case 5: {
                com.applovin.impl.f2.J((com.applovin.impl.f2) this.target);
                return;
            }
            case 6: {
                com.applovin.impl.o4.a((com.applovin.impl.o4) this.target);
                return;
            }
            case 7: {
                com.applovin.impl.q4.s((com.applovin.impl.q4) this.target);
                return;
            }
        }
        ((com.applovin.impl.s3) this.target).notifyDataSetChanged();
    }
}
