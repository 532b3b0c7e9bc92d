package unnamed;

import studio.daldefen.ottnavigator.VodPlayer;

/**
 * DelayedPost's step on the main thread, once the item after the one that ended has been looked
 * up: the pending result is completed, then the next item is offered in the player's next-episode
 * prompt (autoPlay as the post says) with done as its cancel action; without a next item done
 * runs at once (for the end of local playback it closes the player screen).
 */
public final class PopupThread implements Runnable {
    public final ResultHolder listener;
    public final VodItem next;
    public final Action done;
    public final boolean autoPlay;
    public final VodPlayer player;
    public final VodItem item;

    public PopupThread(ResultHolder listener, VodItem next, Action done, boolean autoPlay, VodPlayer player, VodItem item) {
        this.listener = listener;
        this.next = next;
        this.done = done;
        this.autoPlay = autoPlay;
        this.player = player;
        this.item = item;
    }

    @Override
    public final void run() {
        try {
            this.listener.complete();
            if (this.next == null) {
                this.done.invoke();
                return;
            }
            this.player.showNextPrompt(this.item, this.next, null, this.autoPlay, this.done);
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
