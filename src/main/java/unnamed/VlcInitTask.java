/*
 * A Runnable that hands a created LibVLC instance to its engine through
 * VlcPlayerEngine.initPlayer. It skips a null instance and logs any exception instead of letting
 * it propagate.
 */
package unnamed;

import org.videolan.libvlc.LibVLC;

public final class VlcInitTask implements Runnable {
	public final LibVLC vlc;
	public final VlcPlayerEngine engine;

	public VlcInitTask(VlcPlayerEngine vlcPlayerEngine, LibVLC libVLC) {
		this.vlc = libVLC;
		this.engine = vlcPlayerEngine;
	}

	@Override
	public final void run() {
		try {
			final LibVLC lib = this.vlc;
			if (lib != null) VlcPlayerEngine.initPlayer(this.engine, lib);
		} catch (Exception e) {
			TaskUtils.logError(e, null);
		}
	}
}
