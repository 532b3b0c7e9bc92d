package studio.daldefen.ottnavigator.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.VideoView;

/**
 * A VideoView whose controls don't throw when the system player is in a state that doesn't allow
 * the call (released, preparing, failed): such calls are logged and ignored, and queries answer
 * as for a stopped player.
 */
public class SafeVideoView extends VideoView {
    private static final String TAG = "SafeVideoView";

    public SafeVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** {@code defaults} marks the arguments left out: 2 the attributes, 4 the style. */
    public SafeVideoView(Context context, AttributeSet attrs, int defStyle, int defaults, Object unused) {
        super(context, (defaults & 2) != 0 ? null : attrs, (defaults & 4) != 0 ? 0 : defStyle);
    }

    @Override
    public void start() {
        try {
            super.start();
        } catch (IllegalStateException e) {
            Log.w(TAG, "start", e);
        }
    }

    @Override
    public void pause() {
        try {
            super.pause();
        } catch (IllegalStateException e) {
            Log.w(TAG, "pause", e);
        }
    }

    @Override
    public void stopPlayback() {
        try {
            super.stopPlayback();
        } catch (IllegalStateException e) {
            Log.w(TAG, "stopPlayback", e);
        }
    }

    @Override
    public boolean isPlaying() {
        try {
            return super.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    @Override
    public int getBufferPercentage() {
        try {
            return super.getBufferPercentage();
        } catch (IllegalStateException e) {
            return 0;
        }
    }
}
