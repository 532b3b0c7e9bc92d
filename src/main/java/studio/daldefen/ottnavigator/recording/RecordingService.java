/*
 * Foreground service that drives recordings while any are running, due soon or uploading.
 * Companion.ensureRunning starts it or pokes the live instance. onCreate registers a repository
 * change observer, a 30-second periodic task and a screen-state receiver. onStartCommand promotes
 * the service to foreground and handles the stop_all action from the notification. checkRecordings
 * does the work on each pass: it launches a thread per due scheduled recording and registers it in
 * RecordingManager.activeRecordings, then throttles series refreshes. It stops the service and
 * hands off to RecScheduler when it is idle; otherwise it manages the wake and Wi-Fi locks and
 * updates the notification. The static instance field tells callers whether a live service exists.
 */
package studio.daldefen.ottnavigator.recording;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;

import appnovatica.stbp.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.integration.cast.CastManager;
import studio.daldefen.ottnavigator.integration.cast.DlnaCast;

import unnamed.Action;
import unnamed.ArchiveTriple;
import unnamed.BaseProvider;
import unnamed.CastMedia;
import unnamed.ResizeOrMatchFunction;
import unnamed.SynchronizedLazyImpl;
import unnamed.ListUtils;
import unnamed.MissedRecordingMapper;
import unnamed.NotificationBuilder;
import unnamed.Objects2;
import unnamed.Prefs;
import unnamed.ProviderRegistry;
import unnamed.RecordingRefresher;
import unnamed.RecordingStorage;
import unnamed.StringConcat;
import unnamed.StringTake;
import unnamed.SwitchFunction3;
import unnamed.TaskRunnable5;
import unnamed.TaskUtils;
import unnamed.ThreadSafeCache;
import unnamed.UnitObject;

// ==[ FOREGROUND SERVICE ]==
public final class RecordingService extends Service {

	// ==[ FIELDS ]==

	public boolean foreground;
	/**
	 * Time of the last refresher launch; refreshes are started at most once per 60 seconds.
	 */
	public long lastRefreshTime;
	/**
	 * Set before the refresher thread starts, so no second refresh starts while it stays true.
	 */
	public volatile boolean refreshing;
	public PowerManager.WakeLock wakeLock;
	public WifiManager.WifiLock wifiLock;
	/**
	 * Observer posts, the periodic task and ensureRunning posts all run here on the main thread.
	 * onStartCommand also runs there, so every shown call to checkRecordings runs on one thread.
	 */
	public final Handler handler = new Handler(Looper.getMainLooper());
	// Repository changes may be reported from any thread; the check runs on the main thread like the periodic one.
	public final Action<UnitObject> observer = new Action<UnitObject>() {
		@Override
		public UnitObject invoke() {
			handler.post(RecordingService.this::checkRecordings);
			return UnitObject.instance;
		}
	};
	// Re-checks recordings every 30 seconds
	public final Runnable periodicTask = new Runnable() {
		@Override
		public final void run() {
			RecordingService service = RecordingService.this;
			RecordingService current = RecordingService.instance;
			service.checkRecordings();
			// Reposts itself, so the check repeats until onDestroy clears the handler.
			service.handler.postDelayed(this, 30000L);
		}
	};
	public final ScreenStateReceiver screenReceiver = new ScreenStateReceiver();

	// ==[ COMPANION ]==
	public static final class Companion {

		// ==[ STATIC ]==
		public static void ensureRunning(Context context) {
			RecordingService recordingService = RecordingService.instance;
			// A running instance gets a task posted to its handler instead of a second start.
			if (recordingService != null) {
				recordingService.handler.post(new TaskRunnable5(8, recordingService));
				return;
			}
			Intent intent = new Intent(context, (Class<?>) RecordingService.class);
			try {
				// On API 26+ a service started this way must call startForeground soon;
				// onStartCommand does that. A failed start is dropped, and a later call can try
				// again.
				context.startForegroundService(intent);
			} catch (Exception e) {
				SynchronizedLazyImpl lazy = TaskUtils.mainHandler;
			}
		}
	}

	// ==[ COMPANION ]==
	public static volatile RecordingService instance;
	/**
	 * Time the screen last went off, or 0 while it is on or after the service is destroyed.
	 */
	public static volatile long screenOffSince;

	// ==[ LIFECYCLE ]==

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set before anything else so ensureRunning posts to this instance instead of starting another
		// one.
		instance = this;

		// ==[ INITIALIZE CORE SERVICES ]==
		BaseApplication application = BaseApplication.instance;
		if (application == null) application = null;
		BaseApplication app = application;
		// Runs the application's one-time setup if needed, marking it as done first so it runs
		// once per process.
		if (!app.initialized) {
			app.initialized = true;
			app.counter = -5;
			app.scheduleCleanup();
		}

		// ==[ REGISTER OBSERVERS ]==
		Object lock = RecordingRepository.lock;
		RecordingRepository.changeListeners.add(this.observer);
		// The first periodic pass comes 30 seconds after creation; onStartCommand runs an
		// immediate check.
		this.handler.postDelayed(this.periodicTask, 30000L);

		// ==[ REGISTER SCREEN STATE RECEIVER ]==
		try {
			ScreenStateReceiver screenStateReceiver = this.screenReceiver;
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction("android.intent.action.SCREEN_OFF");
			intentFilter.addAction("android.intent.action.SCREEN_ON");
			UnitObject unitObject = UnitObject.instance;
			registerReceiver(screenStateReceiver, intentFilter);
		} catch (Exception ignored3) {}
	}

	@Override
	public void onDestroy() {
		// ==[ CLEANUP SERVICE ]==
		if (instance == this) {
			instance = null;
		}

		// ==[ UNREGISTER LISTENERS ]==
		this.handler.removeCallbacksAndMessages(null);
		Object lock = RecordingRepository.lock;
		RecordingRepository.changeListeners.remove(this.observer);
		try {
			unregisterReceiver(this.screenReceiver);
		} catch (Exception ignored2) {}
		screenOffSince = 0L;
		releaseLocks();
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Notification notificationBuild = buildNotification();
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				// The same id 2028 is used by notify in checkRecordings, so those updates replace
				// this notification.
				startForeground(2028, notificationBuild, 2);
			} else {
				startForeground(2028, notificationBuild);
			}
			this.foreground = true;
		} catch (Exception e) {
			SynchronizedLazyImpl lazy = TaskUtils.mainHandler;
			// Clearing instance makes the next ensureRunning start a new service rather than post to this
			// failed one.
			if (instance == this) {
				instance = null;
			}
			stopSelf();
			// The system does not recreate the service after killing it.
			return START_NOT_STICKY;
		}
		// stop_all comes from the notification's stop action.
		if (Objects2.equal(intent != null ? intent.getAction() : null, "stop_all")) {
			Object lock = RecordingRepository.lock;
			Iterable recordings = (Iterable) RecordingRepository.getRecordings();
			// Running recordings are collected first, so stopRecording never runs while the
			// repository list is being iterated.
			Collection running = new ArrayList();
			for (Object element : recordings) {
				if (((Recording) element).state == Recording.State.RECORDING) {
					running.add(element);
				}
			}
			for (Object element : (List) running) {
				Recording it = (Recording) element;
				ThreadSafeCache<String, RecordingManager.ActiveRecording> activeRecordings = RecordingManager.activeRecordings;
				RecordingManager.stopRecording(it.id);
			}
		}
		// The check runs after any stops, so the locks and notification reflect the new state.
		checkRecordings();
		return START_NOT_STICKY;
	}

	// ==[ NOTIFICATIONS ]==

	public final Notification buildNotification() {
		NotificationManager notificationManager = (NotificationManager) getSystemService("notification");
		// A missing channel is created on first use.
		NotificationChannel channel = notificationManager.getNotificationChannel("recordings");
		// The channel is created once with low importance.
		if (channel == null) {
			notificationManager.createNotificationChannel(new NotificationChannel("recordings", BaseApplication.instance.getString(R.string.recordings), NotificationManager.IMPORTANCE_LOW));
		}
		Object lock = RecordingRepository.lock;
		ArrayList filteredRecordings = RecordingRepository.getLiveRecordings();
		String content;
		// The title depends on the number of live recordings. Example: 0 gives the scheduled-soon
		// text, 1 the in-progress text, and 3 the in-progress text followed by ": 3".
		switch (filteredRecordings.size()) {
			case 0:
				content = BaseApplication.instance.getString(R.string.recording_scheduled_soon);
				break;
			case 1:
				content = BaseApplication.instance.getString(R.string.recording_in_progress);
				break;
			default:
				String inProgress = BaseApplication.instance.getString(R.string.recording_in_progress);
				content = StringConcat.concat(inProgress, ": ", filteredRecordings.size());
				break;
		}
		String description = ListUtils.joinToString(filteredRecordings, ", ", null, null, new SwitchFunction3(22), 30);
		Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
		PendingIntent launchPI = launchIntent != null ? PendingIntent.getActivity(this, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE) : null;
		Intent stopIntent = new Intent(this, (Class<?>) RecordingService.class);
		// Request code 1 keeps this PendingIntent apart from the launch one with code 0.
		PendingIntent stopPI = PendingIntent.getService(this, 1, stopIntent.setAction("stop_all"), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		NotificationBuilder builder = new NotificationBuilder(this, "recordings");
		Notification n = builder.notification;
		n.icon = R.drawable.ic_rec_notification;
		builder.contentTitle = NotificationBuilder.clampText(content);
		builder.contentText = NotificationBuilder.clampText(description);
		builder.addFlags(Notification.FLAG_ONGOING_EVENT);
		builder.addFlags(Notification.FLAG_ONLY_ALERT_ONCE);
		builder.groupKey = "service";
		builder.contentIntent = launchPI;
		// The stop action is shown only when there are live recordings.
		if (true ^ filteredRecordings.isEmpty()) {
			builder.addAction(0, stopPI, BaseApplication.instance.getString(R.string.recording_stop));
		}
		return builder.build();
	}

	// ==[ RECORDING CHECK ]==

	public final void checkRecordings() {
		// ==[ SCHEDULE NEW RECORDINGS ]==
		ThreadSafeCache<String, RecordingManager.ActiveRecording> activeMap = RecordingManager.activeRecordings;
		long now = System.currentTimeMillis();
		Object lock = RecordingRepository.lock;
		recordings:
		for (Object recording : RecordingRepository.getRecordings()) {
			Recording rec = (Recording) recording;
			Recording.RecordingState state = rec.state;
			int providerId = rec.providerId;
			Recording.RecordingKind kind = rec.kind;
			String recId = rec.id;
			// Only scheduled recordings without an entry in the active map are considered.
			if (state != Recording.State.SCHEDULED) continue;
			if (activeMap.get(recId) != null) continue;
			// Live recordings are left alone until 10 minutes before they start. Example: a start
			// at now + 15 minutes is skipped on this pass.
			if (kind == Recording.RecordingKind.Live && rec.startTime > now + 600000) {
				continue;
			}

			// Live recording that can no longer start in time
			if (kind == Recording.RecordingKind.Live && rec.checkAt <= now) {
				Object lock2 = RecordingRepository.lock;
				// The entry is rewritten through a MissedRecordingMapper stamped with now, and no
				// thread is started for it.
				RecordingRepository.createRecording(recId, new MissedRecordingMapper(now));
				continue;
			}

			if (kind == Recording.RecordingKind.Archive) {

				// Archive jobs are limited by the active entries this filter selects for
				// providerId.
				List<RecordingManager.ActiveRecording> sameProvider = activeMap.filterValues(new ResizeOrMatchFunction(providerId, 1));
				// Only one archive download per provider at a time
				for (RecordingManager.ActiveRecording active : sameProvider) {
					if (active.isArchive) {
						continue recordings;
					}
				}
				int remaining;
				ProviderRegistry registry = ProviderRegistry.instance;
				ProviderRegistry.ProviderEntry entry = ProviderRegistry.findProvider(providerId, true);
				if (entry != null) {
					BaseProvider provider = entry.handler;
					if (provider != null) {
						// The provider's connection limit applies; a missing provider or handler
						// counts as a limit of 1.
						remaining = provider.getConnectionLimit();
					} else {
						remaining = 1;
					}
				} else {
					remaining = 1;
				}

				int activeForProvider = sameProvider.size();
				// A cast playback of this provider also takes a connection
				WeakReference<CastManager.CastHost> castCallback = CastManager.hostRef;
				int castPlaying;
				if (providerId >= 0 && CastManager.isSessionActive()) {
					List<DlnaCast.Device> devices = DlnaCast.devices;
					DlnaCast.Session playback = DlnaCast.activeSession;
					if (playback != null) {
						CastMedia item = playback.media;
						if (item != null && item.providerId == providerId) {
							castPlaying = 1;
						} else {
							castPlaying = 0;
						}
					} else {
						castPlaying = 0;
					}
				} else {
					castPlaying = 0;
				}
				// Example: with a limit of 2, one active job and a cast session playing media of
				// this provider, 1 + 1 >= 2, so this job waits.
				if (activeForProvider + castPlaying >= remaining) {
					continue;
				}
			}

			Thread thread = new Thread(new TaskRunnable5(7, rec),
					"rec-".concat(StringTake.take(8, recId)));
			boolean isArchive = kind == Recording.RecordingKind.Archive;
			// The entry is added before the thread starts, so a later pass skips this id because
			// it is already in the map.
			activeMap.put(recId, new RecordingManager.ActiveRecording(providerId, isArchive, thread));
			thread.start();
		}

		// ==[ REFRESH SERIES ]==

		ThreadSafeCache<String, RecordingManager.ActiveRecording> map = RecordingManager.activeRecordings;
		if (Prefs.refreshEnabled.get(true)) {
			Object lock2 = RecordingRepository.lock;
			ArrayList liveRecordings = RecordingRepository.getLiveRecordings();
			Collection<String> keys = new ArrayList<>();
			int i = 0;
			int size = liveRecordings.size();
			while (i < size) {
				Object item = liveRecordings.get(i);
				i++;
				Recording recItem = (Recording) item;
				String group = recItem.group;
				if (group != null) {
					keys.add(group);
				}
			}
			// Duplicate group keys are merged before the throttle test.
			Set keys2 = ListUtils.toSet((List) keys);
			long time = System.currentTimeMillis();
			if (!keys2.isEmpty() && !this.refreshing && time - this.lastRefreshTime > 60000L) {
				this.refreshing = true;
				this.lastRefreshTime = time;
				new Thread(new RecordingRefresher(keys2, 3, this)).start();
			}
		}

		// ==[ CHECK IF SERVICE CAN STOP ]==

		long now2 = System.currentTimeMillis();
		map = RecordingManager.activeRecordings;
		Long earliestAt = RecordingManager.getEarliestStart();
		map = RecordingManager.activeRecordings;
		// The service may stop only when nothing is recording and no uploads are pending.
		if (map.size == 0) {
			ArrayList<ArchiveTriple<RecordingStorage, String, String>> pendingUploads = RecordingStorage.UploadQueue.pending;
			boolean uploadsEmpty;
			synchronized (pendingUploads) {
				uploadsEmpty = pendingUploads.isEmpty();
			}
			if (uploadsEmpty) {
				Long nextStart = earliestAt;
				if (nextStart == null) {
					// No next recording scheduled - schedule alarm and stop service
					SynchronizedLazyImpl lazy = TaskUtils.mainHandler;
					// Locks are released and instance is cleared before stopSelf, so a later
					// ensureRunning starts a fresh service. With no active entries and no next
					// start, scheduleAlarm only cancels the alarm and does not restart the
					// service.
					releaseLocks();
					stopForeground(1);
					foreground = false;
					if (instance == this) {
						instance = null;
					}
					stopSelf();
					RecScheduler.scheduleAlarm();
					return;
				}

				// Same windows as RecScheduler.scheduleAlarm. Example: with exact alarms and a
				// start 25 minutes away, 1500000 >= 600000, so the service stops and the alarm
				// brings it back 3 minutes before the start.
				long idleWindow = RecScheduler.canScheduleExact() ? 600000 : 7200000;
				if (nextStart != null && nextStart - now2 >= idleWindow) {
					SynchronizedLazyImpl lazy2 = TaskUtils.mainHandler;
					releaseLocks();
					stopForeground(1);
					foreground = false;
					if (instance == this) {
						instance = null;
					}
					stopSelf();
					RecScheduler.scheduleAlarm();
					return;
				}
			}
		}

		// ==[ DETERMINE IF ACTIVE / PENDING WORK ]==

		boolean hasWork;
		// Only running recordings or pending uploads count as work; a start that is merely near
		// keeps the service alive without it.
		if (map.size == 0) {
			ArrayList<ArchiveTriple<RecordingStorage, String, String>> pendingUploads = RecordingStorage.UploadQueue.pending;
			boolean uploadsEmpty;
			synchronized (pendingUploads) {
				uploadsEmpty = pendingUploads.isEmpty();
			}
			hasWork = !uploadsEmpty;
		} else {
			hasWork = true;
		}
		// The wake lock is taken once, with no timeout, whenever the service keeps running.
		// Because it is not reference-counted, one release frees it.
		if (this.wakeLock == null) {
			PowerManager powerManager = (PowerManager) getSystemService("power");
			PowerManager.WakeLock createdWakeLock = powerManager.newWakeLock(1, "ottnav:recording");
			createdWakeLock.setReferenceCounted(false);
			createdWakeLock.acquire();
			this.wakeLock = createdWakeLock;
		}
		WifiManager.WifiLock existingWifiLock = this.wifiLock;
		// Without work, the Wi-Fi lock is released if held and dropped; the wake lock stays.
		if (!hasWork) {
			if (existingWifiLock != null) {
				try {
					WifiManager.WifiLock activeWifiLock = existingWifiLock;
					if (!existingWifiLock.isHeld()) {
						activeWifiLock = null;
					}

					if (activeWifiLock != null) {
						activeWifiLock.release();
					}
				} catch (Exception ignored) {
				}
			}
			this.wifiLock = null;
		} else if (existingWifiLock == null) {
			WifiManager.WifiLock wifiLock4 = null;
			try {
				// Low-latency mode on API 34+, else high-performance. On any failure wifiLock stays
				// null and the next check tries again.
				int lockMode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? WifiManager.WIFI_MODE_FULL_LOW_LATENCY : WifiManager.WIFI_MODE_FULL_HIGH_PERF;
				Object systemService3 = getApplicationContext().getSystemService("wifi");
				WifiManager wifiManager2 = systemService3 instanceof WifiManager ? (WifiManager) systemService3 : null;
				if (wifiManager2 != null) {
					WifiManager.WifiLock createdWifiLock = wifiManager2.createWifiLock(lockMode, "ottnav:recording");
					if (createdWifiLock != null) {
						createdWifiLock.setReferenceCounted(false);
						createdWifiLock.acquire();
						wifiLock4 = createdWifiLock;
					}
				}
			} catch (Exception ignored2) {
			}
			this.wifiLock = wifiLock4;
		}

		// ==[ UPDATE NOTIFICATION ]==

		if (this.foreground) {
			((NotificationManager) getSystemService("notification")).notify(2028, buildNotification());
		}
	}

	// ==[ LOCK RELEASE ]==

	public final void releaseLocks() {
		// Each lock is released only while it is still held.
		try {
			PowerManager.WakeLock wakeLockToRelease = this.wakeLock;
			if (wakeLockToRelease != null) {
				if (!wakeLockToRelease.isHeld()) {
					wakeLockToRelease = null;
				}

				if (wakeLockToRelease != null) {
					wakeLockToRelease.release();
				}
			}
			WifiManager.WifiLock wifiLockToRelease = this.wifiLock;
			if (wifiLockToRelease != null) {
				if (!wifiLockToRelease.isHeld()) {
					wifiLockToRelease = null;
				}

				if (wifiLockToRelease != null) {
					wifiLockToRelease.release();
				}
			}
		} catch (Exception ignored) {
		}
		// Both fields are cleared even if a release threw, so the next check creates new locks.
		this.wakeLock = null;
		this.wifiLock = null;
	}
}
