package unnamed;

import android.content.Intent;
import android.os.BatteryManager;

import java.util.concurrent.Callable;

/**
 * Stand-in for the ad SDK's internals: the battery signal's read (BatteryStatusProvider, kind 0):
 * the charge level (level over scale, -1 when unknown) and whether the device is charging or full,
 * from the sticky battery intent. The keys the SDK writes them under are its own and not rebuilt
 * here, so the result writes nothing into the request (as NetworkStateResult).
 */
public final class BatteryTask implements Callable {
    public final BatteryStatusProvider source;
    public final int kind;

    public BatteryTask(BatteryStatusProvider source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        Intent intent = this.source.getBatteryIntent();
        if (intent == null) {
            return new BatteryState(-1.0d, false);
        }
        int status = intent.getIntExtra("status", -1);
        int level = intent.getIntExtra("level", -1);
        int scale = intent.getIntExtra("scale", -1);
        boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
        return new BatteryState(level >= 0 && scale > 0 ? (double) level / scale : -1.0d, charging);
    }

    /** The battery signal's value. */
    public static final class BatteryState implements BundleWriter {
        public final double level;
        public final boolean charging;

        public BatteryState(double level, boolean charging) {
            this.level = level;
            this.charging = charging;
        }

        @Override
        public void writeExtras(Object target) {
        }

        @Override
        public void writeBundle(Object target) {
        }
    }
}
