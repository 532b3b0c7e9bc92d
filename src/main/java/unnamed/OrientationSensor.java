/*
 * Turns rotation-vector sensor events into a calibrated 4x4 rotation matrix plus a roll angle, and
 * hands both to the listeners. Each event builds the matrix, remaps it for the current display
 * rotation, and remaps a copy to read orientation angles. It then rotates the matrix 90 degrees
 * about X and multiplies it by a calibration matrix captured from the first event. The three
 * matrix fields are scratch buffers reused on every event, trading roles as input and output.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.Matrix;
import android.view.Display;
import android.view.Surface;

public final class OrientationSensor implements SensorEventListener {
    /**
     * Stays false until the first event captures the calibration matrix. Setting it back to false
     * makes the next event recalibrate.
     */
    public boolean calibrated;
    public final float[] rotationMatrix = new float[16];
    public final float[] remappedMatrix = new float[16];
    public final float[] calibrationMatrix = new float[16];
    public final float[] orientation = new float[3];
    public final Display display;
    public final OrientationListener[] listeners;

    public OrientationSensor(Display display, OrientationListener... listeners) {
        this.display = display;
        this.listeners = listeners;
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        float[] values = sensorEvent.values;
        float[] rotation = this.rotationMatrix;
        SensorManager.getRotationMatrixFromVector(rotation, values);
        int displayRotation = this.display.getRotation();
        float[] remapped = this.remappedMatrix;
        // Rotation 0 needs no remap; 90 to 270 swap axes per quarter turn, e.g. rotation 90 maps X
        // to Y and Y to AXIS_MINUS_X.
        if (displayRotation != Surface.ROTATION_0) {
            int axisX;
            int axisY;
            switch (displayRotation) {
                case Surface.ROTATION_90:
                    axisX = SensorManager.AXIS_Y;
                    axisY = SensorManager.AXIS_MINUS_X;
                    break;
                case Surface.ROTATION_180:
                    axisX = SensorManager.AXIS_MINUS_X;
                    axisY = SensorManager.AXIS_MINUS_Y;
                    break;
                case Surface.ROTATION_270:
                    axisX = SensorManager.AXIS_MINUS_Y;
                    axisY = SensorManager.AXIS_X;
                    break;
                default:
                    // An unknown rotation value reaches Failures.fail and the event is dropped
                    // without notifying listeners.
                    Failures.fail();
                    return;
            }
            // remapCoordinateSystem needs distinct input and output arrays, so the matrix is
            // copied into remapped first and the result is written back into rotation.
            System.arraycopy(rotation, 0, remapped, 0, remapped.length);
            SensorManager.remapCoordinateSystem(remapped, axisX, axisY, rotation);
        }
        // Axis 1 is AXIS_X and 131 is AXIS_MINUS_Z. The result in remapped is used only to read
        // the orientation angles, not the matrix passed to listeners.
        SensorManager.remapCoordinateSystem(rotation, 1, 131, remapped);
        float[] angles = this.orientation;
        SensorManager.getOrientation(remapped, angles);
        // getOrientation fills azimuth, pitch and roll in that order, so index 2 is roll, in
        // radians.
        float roll = angles[2];
        Matrix.rotateM(rotation, 0, 90.0f, 1.0f, 0.0f, 0.0f);
        boolean isCalibrated = this.calibrated;
        float[] calibration = this.calibrationMatrix;
        if (!isCalibrated) {
            // The calibration is derived from the first event's already-rotated matrix, so later
            // matrices are expressed relative to the first pose.
            OrientationCalibration.calibrate(calibration, rotation);
            this.calibrated = true;
        }
        // multiplyMM must not write into one of its inputs, so the current matrix is copied to
        // remapped and the product is written back into rotation.
        System.arraycopy(rotation, 0, remapped, 0, remapped.length);
        Matrix.multiplyMM(rotation, 0, remapped, 0, calibration, 0);
        // Exactly the first two listeners are notified. They receive the same rotation array,
        // which the next event overwrites.
        for (int i = 0; i < 2; i++) {
            this.listeners[i].onOrientation(rotation, roll);
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    public interface OrientationListener {
        void onOrientation(float[] matrix, float roll);
    }
}
