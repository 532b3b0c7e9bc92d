/*
 * Keeps a single wake-up alarm ahead of the earliest scheduled recording and starts
 * RecordingService when recordings are running or about to start. scheduleAlarm reads
 * RecordingManager's active map and earliest start and calls
 * RecordingService.Companion.ensureRunning when needed. It then cancels and re-sets one broadcast
 * alarm aimed at RecAlarmReceiver, which in turn makes sure the service runs. RecReceiver
 * refreshes recording states through RecordingManager before rescheduling. canScheduleExact
 * chooses between exact alarms and a wider window, and it also sets how early the service is
 * started.
 */
package studio.daldefen.ottnavigator.recording;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import studio.daldefen.ottnavigator.BaseApplication;

import unnamed.SynchronizedLazyImpl;
import unnamed.TaskUtils;
import unnamed.ThreadSafeCache;

// Alarms + launching RecordingService
public final class RecScheduler {
	// ==[ RECEIVERS ]==
	public static final class RecReceiver extends BroadcastReceiver {
		@Override
		public final void onReceive(Context context, Intent intent) {
			SynchronizedLazyImpl lazy = TaskUtils.mainHandler;
			ThreadSafeCache<String, RecordingManager.ActiveRecording> activeRecordings = RecordingManager.activeRecordings;
			// States are refreshed first so the earliest start read by scheduleAlarm reflects
			// them.
			RecordingManager.updateRecordingStates();
			scheduleAlarm();
		}
	}

	// ==[ ALARM RECEIVER ]==
	public static final class RecAlarmReceiver extends BroadcastReceiver {
		@Override
		public final void onReceive(Context context, Intent intent) {
			SynchronizedLazyImpl lazy = TaskUtils.mainHandler;
			RecordingService recordingService = RecordingService.instance;
			// Starting the service is all the alarm does; the service's own checks start the
			// recordings.
			RecordingService.Companion.ensureRunning(context);
		}
	}

	// ==[ SCHEDULING ]==

	public static boolean canScheduleExact() {
		// Before API 31 exact alarms need no special permission, so the method returns true there.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			try {
				// If canScheduleExactAlarms throws, exact alarms are treated as unavailable.
				if (!((AlarmManager) BaseApplication.instance.getSystemService("alarm")).canScheduleExactAlarms()) {
					return false;
				}
			} catch (Exception e) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Schedule or reschedule the recording check alarm and start the service
	 * when recordings are active or the next one starts soon.
	 */
	public static void scheduleAlarm() {
		ThreadSafeCache<String, RecordingManager.ActiveRecording> activeRecordings = RecordingManager.activeRecordings;
		Long earliestStart = RecordingManager.getEarliestStart();
		long currentTimeMillis = System.currentTimeMillis();

		// Ensure service is running when recordings are active or pending
		if (RecordingManager.activeRecordings.size != 0) {
			RecordingService recordingService = RecordingService.instance;
			BaseApplication application = BaseApplication.instance;
			RecordingService.Companion.ensureRunning(application == null ? null : application);
		} else if (earliestStart != null) {
			long untilStart = earliestStart - currentTimeMillis;
			RecordingService recordingService = RecordingService.instance;
			// The max never wins with these values, so the threshold is 10 minutes when exact
			// alarms work and 2 hours otherwise. Example: with exact alarms and a start 8 minutes
			// away, 480000 <= 600000 starts the service now. These match the idle windows
			// RecordingService uses when deciding to stop.
			if (untilStart <= Math.max(420000L, canScheduleExact() ? 600000L : 7200000L)) {
				// Start service early if next recording is within the alarm window
				BaseApplication application = BaseApplication.instance;
				RecordingService.Companion.ensureRunning(application == null ? null : application);
			}
		}

		AlarmManager alarmManager;
		Object objSystemService = BaseApplication.instance.getSystemService("alarm");
		AlarmManager alarmManager2;
		if (objSystemService instanceof AlarmManager) {
			alarmManager2 = (AlarmManager) objSystemService;
		} else {
			alarmManager2 = null;
		}
		// Without an AlarmManager nothing is scheduled, but the service start above has already
		// happened.
		if (alarmManager2 == null) {
			return;
		}
		BaseApplication application = BaseApplication.instance;

		Intent intent = new Intent(BaseApplication.instance, (Class<?>) RecAlarmReceiver.class);

		// Request code 2028 and the action must stay the same on every call, so cancel below
		// matches the alarm set earlier.
		PendingIntent broadcast = PendingIntent.getBroadcast(application, 2028,
				intent.setAction("studio.daldefen.ottnavigator.recording.ALARM"),
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		alarmManager = alarmManager2;
		// Any earlier alarm is always cleared, so with no earliest start no alarm remains.
		alarmManager.cancel(broadcast);
		if (earliestStart == null) {
			return;
		}

		// ==[ WAKE 3 MINUTES BEFORE RECORDING START ]==
		long canScheduleExactAlarm = Math.max(earliestStart.longValue() - 180000, System.currentTimeMillis() + 5000);
		try {
			if (canScheduleExact()) {
				alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, canScheduleExactAlarm, broadcast);
			} else if (canScheduleExact()) {
				alarmManager.setExact(AlarmManager.RTC_WAKEUP, canScheduleExactAlarm, broadcast);
			} else {
				// The inexact fallback allows delivery anywhere in the 4 minutes ending at the
				// trigger. That is between 7 and 3 minutes before the start.
				alarmManager.setWindow(0, canScheduleExactAlarm - 240000, 240000L, broadcast);
			}
			SynchronizedLazyImpl lazy = TaskUtils.mainHandler;
		} catch (Exception unused) {
			SynchronizedLazyImpl lazy = TaskUtils.mainHandler;
		}
	}
}
