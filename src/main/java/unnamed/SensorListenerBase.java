package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/** A sensor listener that hands each sensor event to handleSensorEvent; accuracy changes are not used. */
public abstract class SensorListenerBase implements SensorEventListener {
    public abstract void handleSensorEvent(SensorEvent event);

    @Override
    public final void onSensorChanged(SensorEvent event) {
        handleSensorEvent(event);
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
