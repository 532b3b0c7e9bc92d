/*
 * Relays SurfaceTexture frame-available callbacks to a Handler: each callback posts this object,
 * and run then latches the newest frame into the texture with updateTexImage on the handler's
 * thread. The texture and the EGL display, context and surface are public fields set from outside;
 * run does nothing while texture is null and discards any RuntimeException from the update.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Handler;

public final class FrameTextureUpdater implements SurfaceTexture.OnFrameAvailableListener, Runnable {

    /**
     * EGL attribute list of key/value pairs ended by EGL_NONE, asking for an OpenGL ES 2
     * renderable window-surface config with 8-bit RGBA, no depth buffer and no caveat.
     */
    public static final int[] EGL_CONFIG_ATTRIBUTES = new int[]{
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
            EGL14.EGL_RED_SIZE, 8,
            EGL14.EGL_GREEN_SIZE, 8,
            EGL14.EGL_BLUE_SIZE, 8,
            EGL14.EGL_ALPHA_SIZE, 8,
            EGL14.EGL_DEPTH_SIZE, 0,
            EGL14.EGL_CONFIG_CAVEAT, EGL14.EGL_NONE,
            EGL14.EGL_SURFACE_TYPE, EGL14.EGL_WINDOW_BIT,
            EGL14.EGL_NONE
    };

    public final int[] tempArray;

    public final Handler handler;

    public EGLDisplay display;
    public EGLContext context;

    public EGLSurface surface;

    public SurfaceTexture texture;

    public FrameTextureUpdater(Handler handler) {
        this.handler = handler;
        tempArray = new int[1];
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        handler.post(this);
    }

    public static final class EglException extends RuntimeException {

        public EglException(String message) {
            super(message);
        }

    }

    @Override
    public final void run() {
        if (texture != null) {
            try {
                texture.updateTexImage();
            } catch (RuntimeException e) {
            }
        }
    }
}
