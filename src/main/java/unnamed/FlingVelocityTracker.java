/*
 * Turns the motion events on one axis into fling requests on a FlingTarget. When the source,
 * device or axis changes, handleMotion reloads the minimum and maximum fling speeds into
 * flingRange. It then feeds the event to a VelocityTracker and reads the axis velocity, using its
 * own 20-sample estimate for rotary scroll below API 34. Finally it scales that velocity, stops
 * the running fling on a change or a reversal, and starts a clamped fling once the minimum is
 * reached. flingRange and velocity carry state from one call to the next.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import java.util.Map;

public final class FlingVelocityTracker {
    public final Context context;
    public final FlingTarget listener;
    public VelocityTracker velocityTracker;
    /**
     * Starting at -1 makes the first event always load the fling range.
     */
    public int axis = -1;
    public int lastSource = -1;
    public int lastDeviceId = -1;
    /**
     * Holds the minimum speed at index 0 and the maximum at index 1; a minimum of
     * Integer.MAX_VALUE means flinging is off for the current input.
     */
    public final int[] flingRange = new int[]{Integer.MAX_VALUE, 0};
    /**
     * Velocity of the last fling started, or 0 when the listener refused it.
     */
    public float velocity;

    public FlingVelocityTracker(Context context, FlingTarget listener) {
        this.context = context;
        this.listener = listener;
    }

    public final void handleMotion(MotionEvent event, int axis) {
        VelocityTracker tracker;
        int source = event.getSource();
        int deviceId = event.getDeviceId();
        int changed = 0;
        if (this.lastSource != source || this.lastDeviceId != deviceId || this.axis != axis) {
            Context ctx = this.context;
            ViewConfiguration viewConfig = ViewConfiguration.get(ctx);
            int id1 = event.getDeviceId();
            int src1 = event.getSource();
            int sdk = Build.VERSION.SDK_INT;
            int minVal = Integer.MAX_VALUE;
            if (sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                minVal = ViewConfigurationHelper.getScaledMinFlingVelocity(viewConfig, id1, axis, src1);
            } else {
                // Below API 34, a device with no motion range for this axis and source leaves the
                // minimum at MAX_VALUE, which turns fling off. Rotary scroll looks up the platform
                // dimen by name, and getIdentifier returns 0 when it is absent, which also turns
                // fling off. Any other source keeps -1 and uses the general scaled minimum.
                boolean hasRange = false;
                InputDevice device = InputDevice.getDevice(id1);
                if (device != null && device.getMotionRange(axis, src1) != null) {
                    hasRange = true;
                }
                if (hasRange) {
                    Resources res = ctx.getResources();
                    int resId = -1;
                    if (src1 == InputDevice.SOURCE_ROTARY_ENCODER && axis == MotionEvent.AXIS_SCROLL) {
                        resId = res.getIdentifier("config_viewMinRotaryEncoderFlingVelocity", "dimen", "android");
                    }
                    if (resId == -1) {
                        minVal = viewConfig.getScaledMinimumFlingVelocity();
                    } else if (resId == 0) {
                        minVal = Integer.MAX_VALUE;
                    } else {
                        int dim = res.getDimensionPixelSize(resId);
                        minVal = (dim < 0) ? Integer.MAX_VALUE : dim;
                    }
                }
            }
            int[] range = this.flingRange;
            range[0] = minVal;
            int id2 = event.getDeviceId();
            int src2 = event.getSource();
            // The maximum follows the same rules as the minimum, but uses Integer.MIN_VALUE where
            // the minimum uses MAX_VALUE.
            int maxVal = Integer.MIN_VALUE;
            if (sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                maxVal = ViewConfigurationHelper.getScaledMaxFlingVelocity(viewConfig, id2, axis, src2);
            } else {
                InputDevice device2 = InputDevice.getDevice(id2);
                boolean hasRange2 = (device2 != null && device2.getMotionRange(axis, src2) != null);
                if (hasRange2) {
                    Resources res2 = ctx.getResources();
                    int resId2 = -1;
                    if (src2 == InputDevice.SOURCE_ROTARY_ENCODER && axis == MotionEvent.AXIS_SCROLL) {
                        resId2 = res2.getIdentifier("config_viewMaxRotaryEncoderFlingVelocity", "dimen", "android");
                    }
                    if (resId2 == -1) {
                        maxVal = viewConfig.getScaledMaximumFlingVelocity();
                    } else if (resId2 == 0) {
                        maxVal = Integer.MIN_VALUE;
                    } else {
                        int dim2 = res2.getDimensionPixelSize(resId2);
                        maxVal = (dim2 < 0) ? Integer.MIN_VALUE : dim2;
                    }
                }
            }
            range[1] = maxVal;
            this.lastSource = source;
            this.lastDeviceId = deviceId;
            this.axis = axis;
            changed = 1;
        }
        int[] range = this.flingRange;
        // With fling off, the tracker is recycled and the event ignored; a later event with a
        // usable range obtains a new tracker.
        if (range[0] == Integer.MAX_VALUE) {
            if (this.velocityTracker != null) {
                this.velocityTracker.recycle();
                this.velocityTracker = null;
            }
            return;
        }
        if (this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain();
        }
        tracker = this.velocityTracker;
        // The rotary estimate state is keyed by tracker in a shared map, so it is created once per
        // tracker.
        Map<VelocityTracker, AxisVelocityState> stateMap = VelocityTrackerCompat.velocityStates;
        tracker.addMovement(event);
        // Below API 34 rotary encoder samples are buffered in a 20-slot ring
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE && event.getSource() == InputDevice.SOURCE_ROTARY_ENCODER) {
            if (!stateMap.containsKey(tracker)) {
                stateMap.put(tracker, new AxisVelocityState());
            }
            AxisVelocityState estimate = stateMap.get(tracker);
            long[] timestamps = estimate.eventTimes;
            long time = event.getEventTime();
            if (estimate.sampleCount != 0) {
                // A gap of more than 40 ms since the newest stored sample discards the window by
                // resetting the count and the estimated velocity.
                if (time - timestamps[estimate.lastIndex] > 40) {
                    estimate.sampleCount = 0;
                    estimate.velocity = 0.0f;
                }
            }
            // lastIndex advances modulo 20 before the write, so it always points at the newest
            // sample. The count stops at 20, after which the oldest slot is overwritten.
            int nextIdx = estimate.lastIndex + 1;
            estimate.lastIndex = nextIdx % 20;
            if (estimate.sampleCount != 20) {
                estimate.sampleCount++;
            }
            estimate.deltas[estimate.lastIndex] = event.getAxisValue(MotionEvent.AXIS_SCROLL);
            timestamps[estimate.lastIndex] = time;
        }
        tracker.computeCurrentVelocity(1000, Float.MAX_VALUE);
        AxisVelocityState est2 = stateMap.get(tracker);
        float rawVel;
        if (est2 != null) {
            int count = est2.sampleCount;
            float[] values = est2.deltas;
            long[] durations = est2.eventTimes;
            if (count >= 2) {
                // start is the newest slot and prev is the oldest live one, count-1 slots back;
                // e.g. with lastIndex 2 and count 5, prev is (22 - 4) % 20 = 18, covering slots
                // 18, 19, 0, 1 and 2.
                int start = (est2.lastIndex + 20) % 20;
                int prev = ((est2.lastIndex + 20) - (est2.sampleCount - 1)) % 20;
                long newestDur = durations[start];
                // Drop samples older than 100 ms relative to the newest one
                while (newestDur - durations[prev] > 100) {
                    est2.sampleCount--;
                    prev = (prev + 1) % 20;
                }
                // Fewer than two samples give zero. With exactly two, the velocity is the newer
                // delta divided by the time gap, or zero when both samples share a timestamp.
                if (est2.sampleCount < 2) {
                    rawVel = 0.0f;
                } else if (est2.sampleCount == 2) {
                    int next = (prev + 1) % 20;
                    if (durations[next] == durations[prev]) {
                        rawVel = 0.0f;
                    } else {
                        rawVel = values[next] / (durations[next] - durations[prev]);
                    }
                } else {
                    // Impulse-based estimate accumulated over the remaining samples
                    float accum = 0.0f;
                    int posCount = 0;
                    for (int i = 0; i < est2.sampleCount - 1; i++) {
                        int idx = (prev + i) % 20;
                        long startTime = durations[idx];
                        long endTime = durations[(idx + 1) % 20];
                        if (endTime != startTime) {
                            posCount++;
                            int j = i + prev + 1;
                            float s = values[j % 20];
                            float dt = (float) (durations[j % 20] - startTime);
                            // prevVel is the velocity implied by the energy accumulated so far,
                            // sqrt(2·|accum|) with accum's sign; e.g. an accum of 8 gives 4. The
                            // first interval that counts halves accum.
                            float prevVel = ((float) Math.sqrt(Math.abs(accum) * 2.0f)) * (accum < 0.0f ? -1.0f : 1.0f);
                            accum += Math.abs(s / dt) * ((s / dt) - prevVel);
                            if (posCount == 1) {
                                accum *= 0.5f;
                            }
                        }
                    }
                    rawVel = ((float) Math.sqrt(Math.abs(accum) * 2.0f)) * (accum < 0.0f ? -1 : 1);
                }
            } else {
                rawVel = 0.0f;
            }
            // Samples give a value per millisecond, so multiplying by 1000 gives a value per
            // second, matching computeCurrentVelocity(1000, …). The result is then held within
            // ±Float.MAX_VALUE.
            float scale = rawVel * 1000.0f;
            est2.velocity = scale;
            if (scale < -Math.abs(Float.MAX_VALUE)) {
                est2.velocity = -Math.abs(Float.MAX_VALUE);
            } else if (scale > Math.abs(Float.MAX_VALUE)) {
                est2.velocity = Math.abs(Float.MAX_VALUE);
            }
        }

        float outVel;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            outVel = ((VelocityTrackerCompat.VelocityTrackerApi) null).getAxisVelocity(tracker, this.axis);
        } else {
            // Below API 34, X and Y are read from the platform tracker and scroll from the ring
            // estimate; any other axis yields 0.
            if (this.axis == MotionEvent.AXIS_X) {
                outVel = tracker.getXVelocity();
            } else {
                if (this.axis != MotionEvent.AXIS_Y) {
                    if (this.axis == MotionEvent.AXIS_SCROLL) {
                        AxisVelocityState est3 = stateMap.get(tracker);
                        outVel = (est3 != null) ? est3.velocity : 0.0f;
                    } else {
                        outVel = 0.0f;
                    }
                } else {
                    outVel = tracker.getYVelocity();
                }
            }
        }

        float finalVel = this.listener.getScaleFactor() * outVel;
        float sign = Math.signum(finalVel);
        // A running fling is stopped whenever the range was just reloaded, or when the new nonzero
        // direction differs from the last started fling. After a refused fling the stored 0 makes
        // any nonzero velocity count as a change.
        if (changed != 0 || (sign != Math.signum(this.velocity) && sign != 0.0f)) {
            this.listener.stopFling();
        }
        // Below the minimum no fling starts, and the stored velocity is left as it was.
        if (Math.abs(finalVel) < this.flingRange[0]) {
            return;
        }
        // Clamps to [-max, max], e.g. a max of 8000 turns -9500 into -8000.
        float clamped = Math.max((float) (-this.flingRange[1]), Math.min(finalVel, (float) this.flingRange[1]));
        this.velocity = this.listener.startFling(clamped) ? clamped : 0.0f;
    }
}
