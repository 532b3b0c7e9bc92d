/*
 * Builds one audio-focus request for media playback from a caller-supplied Handler and audio
 * attributes, and keeps both so that helpers can be compared and hashed. Every instance registers
 * the same static PlaybackController.focusLock as its focus-change listener. Equality and hashing
 * therefore depend only on the handler and the attributes.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.os.Handler;

import androidx.media.AudioAttributesCompat;

import java.util.Objects;

import studio.daldefen.ottnavigator.integration.player.PlaybackController;

public final class AudioFocusHelper {
	public static final int DEFAULT_FLAGS = 0;

	static {
		final AudioAttributes.Builder builder = new AudioAttributes.Builder();
		builder.setUsage(AudioAttributes.USAGE_MEDIA);
		builder.build();
	}

	public final AudioAttributesCompat audioAttributes;

	public final AudioFocusRequest focusRequest;

	public final Handler handler;

	public AudioFocusHelper(final Handler handler, final AudioAttributesCompat audioAttributes) {
		final FocusLock focusLock = PlaybackController.focusLock;
		this.handler = handler;
		this.audioAttributes = audioAttributes;
		// The compat attributes are unwrapped to the platform AudioAttributes the request builder
		// needs. Focus-change callbacks to focusLock are delivered on this handler's thread. The
		// gain type 1 and the ducking flag set here are the same constants that hashCode hashes.
		this.focusRequest = new AudioFocusRequest.Builder(1).setAudioAttributes((AudioAttributes) audioAttributes.unwrap())
				.setWillPauseWhenDucked(false)
				.setOnAudioFocusChangeListener(focusLock, handler)
				.build();
	}
	@Override
	public final boolean equals(final Object o) {
		if (this == o) {
			return true;
		}

		// The focus listener is shared, so it is compared with itself.
		return (o instanceof AudioFocusHelper) && PlaybackController.focusLock.equals(PlaybackController.focusLock)
				&& this.handler.equals(((AudioFocusHelper)o).handler)
				&& this.audioAttributes.equals(((AudioFocusHelper)o).audioAttributes);
	}

	@Override
	public final int hashCode() {
		// The hashed values mirror the request's fixed settings (gain type 1 and
		// willPauseWhenDucked false) plus the fields equals compares, so equal helpers always get
		// equal hashes.
		final Object[] values = new Object[5];
		values[0] = 1;
		values[1] = PlaybackController.focusLock;
		values[2] = this.handler;
		values[3] = this.audioAttributes;
		values[4] = Boolean.FALSE;
		return Objects.hash(values);
	}
}
