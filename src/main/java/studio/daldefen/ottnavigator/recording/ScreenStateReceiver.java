/*
 * Tracks screen state for RecordingService, which registers this receiver for screen on and off.
 * screenOffSince becomes the current time on a screen-off broadcast and 0 on any other action.
 */
package studio.daldefen.ottnavigator.recording;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.Objects2;

public final class ScreenStateReceiver extends BroadcastReceiver {
	@Override
	public final void onReceive(Context context, Intent intent) {
		RecordingService recordingService = RecordingService.instance;
		RecordingService.screenOffSince = Objects2.equal(intent.getAction(), "android.intent.action.SCREEN_OFF") ? System.currentTimeMillis() : 0L;
	}
}
