/*
 * Turns rotation-vector sensor events into a 3x3 rotation matrix. The matrix is adjusted for the
 * display's current rotation, transposed, and published under lock for other threads to read with
 * copyRotationMatrix. After each update, any RotationObserver waiting on its monitor is woken.
 * stopListening unregisters from the SensorManager and posts a LooperQuitRunnable to the listener
 * handler.
 */
package unnamed;

import android.content.Context;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.view.Display;
import android.view.WindowManager;

public final class RotationSensorListener extends SensorListenerBase {
    /**
     * Guards remappedMatrix, the only array shared with readers. rawMatrix and remapMatrix are
     * work buffers used only inside handleSensorEvent, outside the lock.
     */
    public final Object lock;
    public final SensorManager sensorManager;
    public PostHandler listener;
    public final Display display;
    public final float[] rawMatrix;
    public final float[] remapMatrix;
    /**
     * Null until the first non-zero event, so copyRotationMatrix can report that no reading exists
     * yet.
     */
    public float[] remappedMatrix;
    public RotationObserver observer;

    public RotationSensorListener(Context context) {
        this.sensorManager = (SensorManager) context.getSystemService("sensor");
        this.display = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
        this.rawMatrix = new float[9];
        this.remapMatrix = new float[9];
        this.lock = new Object();
    }

    @Override
    public final void handleSensorEvent(SensorEvent sensorEvent) {
        float[] fArr = sensorEvent.values;
        // An all-zero vector is ignored and leaves the last published matrix in place.
        if (fArr[0] != 0.0f || fArr[1] != 0.0f || fArr[2] != 0.0f) {
            synchronized (this.lock) {
                if (this.remappedMatrix == null) {
                    this.remappedMatrix = new float[9];
                }
            }
            SensorManager.getRotationMatrixFromVector(this.rawMatrix, fArr);
            int rotation = this.display.getRotation();
            // Display rotations 1, 2 and 3 are 90, 180 and 270 degrees. Axis codes 1 and 2 are
            // SensorManager's X and Y, and 129 and 130 are their negatives. At 90 degrees the new
            // X axis takes the device Y axis and the new Y takes minus X. Any other rotation
            // copies the matrix unchanged.
            if (rotation != 1) {
                if (rotation != 2) {
                    if (rotation != 3) {
                        System.arraycopy(this.rawMatrix, 0, this.remapMatrix, 0, 9);
                    } else {
                        SensorManager.remapCoordinateSystem(this.rawMatrix, 130, 1, this.remapMatrix);
                    }
                } else {
                    SensorManager.remapCoordinateSystem(this.rawMatrix, 129, 130, this.remapMatrix);
                }
            } else {
                SensorManager.remapCoordinateSystem(this.rawMatrix, 2, 129, this.remapMatrix);
            }
            // Transpose the 3x3 matrix in place
            float[] fArr2 = this.remapMatrix;
            // For a rotation matrix the transpose is its inverse, so the published matrix maps in
            // the opposite direction to the sensor's.
            float f = fArr2[1];
            fArr2[1] = fArr2[3];
            fArr2[3] = f;
            float f2 = fArr2[2];
            fArr2[2] = fArr2[6];
            fArr2[6] = f2;
            float f3 = fArr2[5];
            fArr2[5] = fArr2[7];
            fArr2[7] = f3;
            synchronized (this.lock) {
                System.arraycopy(this.remapMatrix, 0, this.remappedMatrix, 0, 9);
            }
            // Notified only after the copy, so a waiter that then calls copyRotationMatrix sees
            // this reading.
            RotationObserver rotationObserver = this.observer;
            if (rotationObserver != null) {
                synchronized (rotationObserver.monitor) {
                    rotationObserver.monitor.notifyAll();
                }
            }
        }
    }

    /**
     * A null listener means listening never started or was already stopped, so repeat calls do
     * nothing.
     */
    public final void stopListening() {
        if (this.listener == null) {
            return;
        }
        this.sensorManager.unregisterListener(this);
        this.listener.post(new LooperQuitRunnable());
        this.listener = null;
    }

    /**
     * Copies 9 floats into fArr, which must hold at least 9. Before the first reading it returns
     * false and leaves fArr untouched.
     */
    public final boolean copyRotationMatrix(float[] fArr) {
        synchronized (this.lock) {
            float[] matrix = this.remappedMatrix;
            if (matrix != null) {
                System.arraycopy(matrix, 0, fArr, 0, 9);
                return true;
            }
        }
        return false;
    }
}
