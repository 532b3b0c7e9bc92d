package unnamed;

import android.opengl.Matrix;

/**
 * The re-centering matrix of a head-tracking view (as ExoPlayer's FrameRotationQueue
 * computeRecenterMatrix, which is not public there): it turns the view back to face the heading
 * of the given rotation, keeping only the rotation about the vertical axis.
 */
public final class OrientationCalibration {
    private OrientationCalibration() {
    }

    public static void calibrate(float[] recenterMatrix, float[] rotationMatrix) {
        Matrix.setIdentityM(recenterMatrix, 0);
        float normRow = (float) Math.sqrt(rotationMatrix[10] * rotationMatrix[10] + rotationMatrix[8] * rotationMatrix[8]);
        recenterMatrix[0] = rotationMatrix[10] / normRow;
        recenterMatrix[2] = rotationMatrix[8] / normRow;
        recenterMatrix[8] = -rotationMatrix[8] / normRow;
        recenterMatrix[10] = rotationMatrix[10] / normRow;
    }
}
