package unnamed;

import android.view.View;

/**
 * A player's state callback bound to its owner, by kind. Kind 29: a SurfaceVideoPlayer's DashPlayer
 * changed state; once it is ready (state 4) the video runs, so, as the other engines do when their
 * video shows, the placeholder hides, the position starts over and the preview callback is told.
 */
public final class RunAction implements Action {
    public final int kind;
    public final Object owner;

    public RunAction(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                SurfaceVideoPlayer binding = (SurfaceVideoPlayer) this.owner;
                DashPlayer player = binding.player;
                if (player == null || player.getPlaybackState() != com.google.android.exoplayer2.Player.STATE_ENDED) {
                    return UnitObject.instance;
                }
                View placeholder = binding.placeholderView;
                if (placeholder != null) {
                    placeholder.setVisibility(View.GONE);
                }
                binding.position = 0;
                Action callback = binding.callback;
                if (callback != null) {
                    callback.invoke();
                }
                return UnitObject.instance;
            }
        }
    }
}
