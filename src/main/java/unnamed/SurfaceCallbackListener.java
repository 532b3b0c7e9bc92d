/*
 * Relays surface lifecycle events from either a SurfaceHolder or a TextureView to a SurfacePlayer.
 * Size changes are forwarded as width and height, and destruction is reported as 0 by 0. On the
 * TextureView path it also wraps the SurfaceTexture in a new Surface, gives it to the owner and
 * stores it in owner.surface. On destruction it passes null to setSurface. The SurfaceHolder path
 * never sets a surface.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

public final class SurfaceCallbackListener implements SurfaceHolder.Callback, TextureView.SurfaceTextureListener {

    public final SurfacePlayer owner;

    public SurfaceCallbackListener(SurfacePlayer owner) {
        this.owner = owner;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        owner.onSurfaceSizeChanged(width, height);
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        owner.onSurfaceSizeChanged(0, 0);
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        Surface surface = new Surface(surfaceTexture);
        owner.setSurface(surface);
        // Storing the Surface on the owner as well as passing it to setSurface keeps a reference
        // to the object created here.
        owner.surface = surface;
        owner.onSurfaceSizeChanged(width, height);
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        owner.setSurface(null);
        owner.onSurfaceSizeChanged(0, 0);
        // Returning true lets the TextureView release the SurfaceTexture itself after this
        // callback.
        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        owner.onSurfaceSizeChanged(width, height);
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
