package unnamed;

import android.media.AudioDeviceInfo;

/** Told which device an audio track is routed to (the audio capabilities receiver's part in RoutingListener). */
public interface RtpQos {
    void onRoutedDeviceChanged(AudioDeviceInfo device);
}
