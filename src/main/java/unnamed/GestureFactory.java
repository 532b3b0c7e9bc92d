package unnamed;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import studio.daldefen.ottnavigator.BaseApplication;

import kotlin.jvm.functions.Function1;

/**
 * Builds the VOD player's touch gestures. A confirmed single tap runs onTap. A drag first moves
 * past the touch slop and then keeps its direction: up and down on the right half ask onAction for
 * VOLUME_UP and VOLUME_DOWN, one step each twentieth of the view's height; on the left half
 * onBrightness gets the brightness steps (the full height is the bar's 0 to 255); sideways
 * onSeek gets one seek step each twentieth of the width (right forward). A double tap goes to
 * onDoubleTap and a long press to onLongPress where they are given. The mask's bits 8 and 64
 * leave out onDoubleTap and onLongPress, as the callers' defaults.
 */
public final class GestureFactory {
    public static final int touchSlop = ViewConfiguration.get(BaseApplication.instance).getScaledTouchSlop();
    public static final int STEPS = 20;

    private GestureFactory() {
    }

    public static GestureDetector create(Activity activity, Action onTap, Function1 onAction, Function1 onDoubleTap,
                                         Function1 onBrightness, Function1 onSeek, Action onLongPress, int mask) {
        Function1 doubleTap = (mask & 8) != 0 ? null : onDoubleTap;
        Action longPress = (mask & 64) != 0 ? null : onLongPress;
        return new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            // 0 until the drag passes the slop, then 1 sideways, 2 on the left half, 3 on the right
            private int mode;
            private float lastX;
            private float lastY;

            @Override
            public boolean onDown(MotionEvent e) {
                mode = 0;
                lastX = e.getX();
                lastY = e.getY();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onTap != null) {
                    onTap.invoke();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return doubleTap != null && Boolean.TRUE.equals(doubleTap.invoke(e));
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (longPress != null) {
                    longPress.invoke();
                }
            }

            @Override
            public boolean onScroll(MotionEvent down, MotionEvent e, float distanceX, float distanceY) {
                if (down == null) {
                    return false;
                }
                int width = activity.getWindow().getDecorView().getWidth();
                int height = activity.getWindow().getDecorView().getHeight();
                if (width <= 0 || height <= 0) {
                    return false;
                }
                float dx = e.getX() - down.getX();
                float dy = e.getY() - down.getY();
                if (mode == 0) {
                    if (Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop) {
                        return false;
                    }
                    mode = Math.abs(dx) > Math.abs(dy) ? 1 : down.getX() < width / 2f ? 2 : 3;
                    lastX = e.getX();
                    lastY = e.getY();
                    return true;
                }
                if (mode == 1) {
                    int steps = (int) ((e.getX() - lastX) / (width / (float) STEPS));
                    if (steps != 0 && onSeek != null) {
                        lastX += steps * width / (float) STEPS;
                        onSeek.invoke(steps);
                    }
                } else if (mode == 2) {
                    int steps = Math.round((lastY - e.getY()) / height * 255);
                    if (steps != 0 && onBrightness != null) {
                        lastY -= steps * height / 255f;
                        onBrightness.invoke(steps);
                    }
                } else {
                    int steps = (int) ((lastY - e.getY()) / (height / (float) STEPS));
                    if (steps != 0 && onAction != null) {
                        lastY -= steps * height / (float) STEPS;
                        InputEvent2 action = steps > 0 ? InputEvent2.VOLUME_UP : InputEvent2.VOLUME_DOWN;
                        for (int i = Math.abs(steps); i > 0; i--) {
                            onAction.invoke(action);
                        }
                    }
                }
                return true;
            }
        });
    }

    /** A touch listener that runs onDown at each first touch, feeds the detector and runs onRelease when it lifts. */
    public static GestureTouchListener touchListener(GestureDetector detector, Action onDown, Action onRelease) {
        return new GestureTouchListener(detector, onDown, onRelease);
    }
}
