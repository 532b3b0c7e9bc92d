/*
 * Horizontal row inflated from the following_show_view layout that holds a name, an action and a
 * time text view. The constructor wires a ClickRouter built with this view to the action view;
 * callback is a PlaybackController slot that nothing here assigns, so it stays null until set from
 * outside.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import appnovatica.stbp.R;

import np.NPFog;

import unnamed.ClickRouter;
import unnamed.PlaybackController;

public final class FollowingShowView extends LinearLayout {
    public FollowingShowView(Context context) {
        this(context, null, 0);
    }

    public FollowingShowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowingShowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(HORIZONTAL);
        inflate(context, R.layout.following_show_view, this);
        nameView = findViewById(np.NPFog.d(2137089660));
        actionView = findViewById(np.NPFog.d(2137089651));
        actionView.setOnClickListener(new ClickRouter(1, this));
        timeView = findViewById(np.NPFog.d(2137089661));
    }

    public PlaybackController callback;
    public final TextView nameView;
    public final TextView actionView;
    public final TextView timeView;
}
