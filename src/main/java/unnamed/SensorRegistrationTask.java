/*
 * Runnable that captures a handler object, sensor listener, sensor, sampling period and an SDK
 * object at construction. When run, it passes them to the static method h0.a in that order.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;

public final class SensorRegistrationTask implements Runnable {
    public final SensorEventListener listener;
    public final Sensor sensor;
    public final int samplingPeriod;
    public final com.applovin.impl.sdk.p sdk;
    public final com.applovin.impl.h0 handler;

    public SensorRegistrationTask(
            com.applovin.impl.h0 handler,
            SensorEventListener listener,
            Sensor sensor,
            int samplingPeriod,
            com.applovin.impl.sdk.p sdk
    ) {
        this.handler = handler;
        this.listener = listener;
        this.sensor = sensor;
        this.samplingPeriod = samplingPeriod;
        this.sdk = sdk;
    }

    @Override
    public final void run() {
        com.applovin.impl.h0.a(
                this.handler,
                this.listener,
                this.sensor,
                this.samplingPeriod,
                this.sdk
        );
    }

}
