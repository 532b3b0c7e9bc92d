/*
 * Sends the player's current media to a TV, either by starting a DLNA session or by selecting a
 * Chromecast route, and keeps the cast buttons, a placard on the player screen and a device dialog
 * in step with that. All state is static and shared: the attached host and its activity are held
 * weakly, next to the open dialog, the remembered devices, the last session passed to setSession
 * and a stopped title. attachHost registers the DLNA listener and the Cast state listener and
 * starts discovery, and detachHost undoes this. bindButton wires each cast button to showDialog,
 * which builds the sheet from media routes and DLNA devices. connectDlna and onRouteSelected start
 * casting, and session changes funnel through setSession into updateButtons and updatePlacard.
 */
package studio.daldefen.ottnavigator.integration.cast;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import appnovatica.stbp.R;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastStateListener;

import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.steamcrafted.materialiconlib.MaterialIconView;

import np.NPFog;

import studio.daldefen.ottnavigator.AppGlobals;
import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.recording.RecordingDialogs;
import studio.daldefen.ottnavigator.ui.CastProxy;

import unnamed.DispatchFunction;
import unnamed.EmptyList;
import unnamed.Diagnostics;
import unnamed.MapUtils;
import unnamed.DispatchTask2;
import unnamed.TaskUtils;
import androidx.core.app.ActivityCompat;
import unnamed.CastBridge;
import unnamed.BaseActivity;
import unnamed.BitOps;
import unnamed.IterableUtils;
import kotlin.collections.CollectionsKt;
import unnamed.ValueProvider2;
import unnamed.RouteSelector;
import unnamed.DispatchingLambda;
import unnamed.Objects2;
import unnamed.MediaRoutes;
import unnamed.DispatchLambda;
import unnamed.ListUtils;
import unnamed.ActionMenus;
import unnamed.SettingsLabelResolver;
import unnamed.ItemAction;
import unnamed.AnalyticsTrackers;
import unnamed.SwitchAction;
import unnamed.Prefs;
import unnamed.Action;
import unnamed.UnitObject;
import unnamed.DispatchTask8;
import unnamed.DeviceProfileProvider;
import unnamed.OptionSheet;
import unnamed.CastMedia;
import unnamed.UiUtils;
import unnamed.PremiumAction;
import unnamed.KotlinPair;
import unnamed.DeferredCall3;
import unnamed.TaskRunner11;
import androidx.core.content.ContextCompat;

public final class CastManager {

	/**
	 * The screen that supplies the media. It is held weakly, so the manager does not keep it
	 * alive. attachHost sets it, and detachHost clears it only for the same host.
	 */
	public static WeakReference<CastHost> hostRef;
	/**
	 * Activity whose views updatePlacard edits and from which restoreSession starts the cast
	 * service. It is set and cleared together with hostRef.
	 */
	public static WeakReference<Activity> mediaActivityRef;

	/**
	 * While non-null and no session is active, the placard shows a stopped message with this
	 * title. It is cleared by reset, by restoreSession when it starts a pending device, and by
	 * attachHost when a different host attaches.
	 */
	public static String stoppedTitle;
	/**
	 * Remembered device; getSelectedDeviceName reports it only while discovery still lists its id.
	 * Both restoreSession and reset clear it.
	 */
	public static DlnaCast.Device selectedDevice;
	/**
	 * Activity the dialog was opened from; any rebuild is skipped once it is collected or
	 * finishing.
	 */
	public static WeakReference<Activity> routeActivityRef;
	/**
	 * When set, the next restoreSession starts this device with the host's media and consumes the
	 * value.
	 */
	public static DlnaCast.Device pendingDevice;
	/**
	 * The one sheet being tracked. A new showDialog call replaces it, and detachDialog clears it
	 * only when passed this same sheet.
	 */
	public static OptionSheet dialog;
	public static boolean sessionActive;
	/**
	 * Dropped whenever setSession stores a different session.
	 */
	public static DlnaCast.State cachedState;

	/**
	 * Last value given to setSession. Activity checks elsewhere read DlnaCast.activeSession
	 * instead.
	 */
	public static DlnaCast.Session session;
	/**
	 * Time of the last dialog build that actually ran, used to throttle rebuilds.
	 */
	public static long lastSendTime;
	public static boolean pending;

	/**
	 * Cast buttons held weakly; updateButtons prunes entries and restyles the rest.
	 */
	public static final ArrayList<WeakReference<CastProxy>> proxies = new ArrayList<>();

	/** The message (1 to 4) that tells the user each DlnaCast.ErrorType. */
	public static final class StateSwitchMap {
		/**
		 * Sized to every ErrorType value; any ordinal not set below keeps the default 0.
		 */
		public static final int[] stateIndexes = new int[DlnaCast.ErrorType.values().length];

		static {
			stateIndexes[DlnaCast.ErrorType.format.ordinal()] = 1;
			stateIndexes[DlnaCast.ErrorType.source.ordinal()] = 2;
			stateIndexes[DlnaCast.ErrorType.network.ordinal()] = 3;
			stateIndexes[DlnaCast.ErrorType.upnp.ordinal()] = 4;
		}

		private StateSwitchMap() {
		}
	}

	/** A change of the Cast state refreshes the buttons and the open dialog, as a route change does. */
	public final static CastStateListener mediaCallback = new CastStateListener() {
		@Override
		public void onCastStateChanged(int state) {
			routeCallback.invoke();
		}
	};

	/**
	 * This one instance is added to and removed from DlnaCast.listeners, so addIfAbsent keeps it
	 * registered once however often attachHost and showDialog run.
	 */
	public final static ValueProvider2 routeCallback = new ValueProvider2(18);

	/**
	 * Any route being added, removed or changed rebuilds the open dialog through refreshDialog,
	 * and so is subject to its throttling.
	 */
	public final static MediaRoutes.Callback routerCallback = new MediaRoutes.Callback() {
		@Override public final void onRouteAdded(MediaRoutes router, MediaRoutes.Route route) {
			refreshDialog();
		}
		@Override public final void onRouteRemoved(MediaRoutes router, MediaRoutes.Route route) {
			refreshDialog();
		}
		@Override public final void onRouteChanged(MediaRoutes router, MediaRoutes.Route route) {
			refreshDialog();
		}
	};

	/**
	 * getMedia returning null means there is nothing to cast. reset calls resumePlayback, and a
	 * DLNA start calls onCastStarted.
	 */
	public interface CastHost {
		CastMedia getMedia();
		void resumePlayback(long positionMillis, boolean isPlaying, boolean showMiniController);
		void onCastStarted();
	}

	/**
	 * Both conditions must hold: the cast preference is on (it defaults to true) and the global
	 * flag is off.
	 */
	public static boolean isAvailable() {
		return Prefs.castEnabled.get(true)
				&& !AppGlobals.disabledFlag;
	}

	/**
	 * A missing session, or any state other than Starting, Playing or Paused, counts as inactive.
	 */
	public static boolean isSessionActive() {
		final DlnaCast.Session session = DlnaCast.activeSession;
		final DlnaCast.State state = session != null ? session.state : null;
		return state == DlnaCast.State.Starting || state == DlnaCast.State.Playing || state == DlnaCast.State.Paused;
	}

	/**
	 * True only when a stopped title remains and no session is active.
	 */
	public static boolean hasStoppedSession() {
		if (studio.daldefen.ottnavigator.integration.cast.CastManager.stoppedTitle != null && !isSessionActive()) return true;
		return false;
	}

	/**
	 * Returns null when nothing is remembered or its id is not among DlnaCast.devices. Matching is
	 * by id, but the name returned is the remembered object's name.
	 */
	public static String getSelectedDeviceName() {
		DlnaCast.Device selected = studio.daldefen.ottnavigator.integration.cast.CastManager.selectedDevice;
		if (selected != null) {
			// the remembered device only counts while it is still among the discovered ones
			boolean found = false;
			for (DlnaCast.Device device : DlnaCast.devices) {
				if (Objects2.areEqual(device.id, selected.id)) {
					found = true;
					break;
				}
			}
			if (!found) {
				selected = null;
			}
			if (selected != null) {
				return selected.name;
			}
		}
		return null;
	}

	/**
	 * Does nothing unless casting is available. Reattaching the same host keeps its stopped title.
	 * The Cast state listener is added only when the Cast framework is initialized and support is
	 * on, and a failure is logged rather than thrown. Discovery is not started on the TV layout.
	 */
	public static void attachHost(BaseActivity activity, CastHost host) {
		if (!isAvailable()) return;
		final WeakReference<CastHost> hostRef = studio.daldefen.ottnavigator.integration.cast.CastManager.hostRef;
		if (!Objects2.areEqual(hostRef != null ? hostRef.get() : null, host)) {
			studio.daldefen.ottnavigator.integration.cast.CastManager.stoppedTitle = null;
		}
		studio.daldefen.ottnavigator.integration.cast.CastManager.hostRef = new WeakReference<>(host);
		studio.daldefen.ottnavigator.integration.cast.CastManager.mediaActivityRef = new WeakReference<>(activity);
		DlnaCast.listeners.addIfAbsent(studio.daldefen.ottnavigator.integration.cast.CastManager.routeCallback);
		if (CastBridge.castInitialized && Prefs.castSupport.getBoolean(true)) {
			try {
				CastContext.getSharedInstance(BaseApplication.instance).addCastStateListener(studio.daldefen.ottnavigator.integration.cast.CastManager.mediaCallback);
			} catch (Exception ex) {
				TaskUtils.logError(ex, null);
			}
		}
		if (!DeviceProfileProvider.resolveUiConfig().tv) {
			DlnaCast.startSearch(false);
		}
	}

	/**
	 * Acts only for the host currently attached, so a late detach from an older screen cannot
	 * unregister a newer screen's listeners. The Cast listener is removed under the same
	 * conditions under which attachHost added it.
	 */
	public static void detachHost(CastHost host) {
		final WeakReference<CastHost> hostRef = studio.daldefen.ottnavigator.integration.cast.CastManager.hostRef;
		if (Objects2.areEqual(hostRef != null ? hostRef.get() : null, host)) {
			studio.daldefen.ottnavigator.integration.cast.CastManager.hostRef = null;
			studio.daldefen.ottnavigator.integration.cast.CastManager.mediaActivityRef = null;
			DlnaCast.listeners.remove(studio.daldefen.ottnavigator.integration.cast.CastManager.routeCallback);
			if (CastBridge.castInitialized && Prefs.castSupport.getBoolean(true)) {
				try {
					CastContext.getSharedInstance(BaseApplication.instance).removeCastStateListener(studio.daldefen.ottnavigator.integration.cast.CastManager.mediaCallback);
				} catch (Exception ex) {
					TaskUtils.logError(ex, null);
				}
			}
		}
	}

	/**
	 * On the TV layout, or when there is no button, the proxy is hidden and not tracked.
	 */
	public static void bindButton(Activity activity, CastProxy proxy) {
		final View btn = proxy != null ? proxy.getButton() : null;
		if (btn != null && !DeviceProfileProvider.resolveUiConfig().tv) {
			// The button opens the device dialog.
			btn.setOnClickListener(v -> showDialog(activity));
			kotlin.collections.CollectionsKt.removeAll(studio.daldefen.ottnavigator.integration.cast.CastManager.proxies, new DispatchFunction(7, proxy));
			// Adding the button and then calling updateButtons styles the new button at once.
			studio.daldefen.ottnavigator.integration.cast.CastManager.proxies.add(new WeakReference<>(proxy));
			updateButtons();
		} else {
			if (proxy != null) proxy.setVisibility(View.GONE);
		}
	}

	/**
	 * Starts a forced search, registers for route changes when Cast is ready, then builds a fresh
	 * sheet with skipDelay set, so the first build is never throttled.
	 */
	public static void showDialog(Activity activity) {
		if (!isAvailable()) return;
		DlnaCast.startSearch(true);
		if (CastBridge.isReady()) {
			final RouteSelector selector = CastBridge.getMergedSelector(activity);
			if (selector != null) {
				MediaRoutes.getInstance(activity).addCallback(selector, studio.daldefen.ottnavigator.integration.cast.CastManager.routerCallback, 5);
			}
		}
		DlnaCast.listeners.addIfAbsent(studio.daldefen.ottnavigator.integration.cast.CastManager.routeCallback);
		OptionSheet dialog = new OptionSheet(14, null, BaseApplication.instance.getString(R.string.send_to_tv), false);
		studio.daldefen.ottnavigator.integration.cast.CastManager.dialog = dialog;
		studio.daldefen.ottnavigator.integration.cast.CastManager.routeActivityRef = new WeakReference<>(activity);
		showDialog(dialog, true);
	}

	/**
	 * Ignores any sheet other than the tracked one. The router callback can be removed only while
	 * the opening activity still exists. The DLNA listener stays while a host is attached, because
	 * attachHost relies on it.
	 */
	public static void detachDialog(OptionSheet dialog) {
		if (Objects2.areEqual(studio.daldefen.ottnavigator.integration.cast.CastManager.dialog, dialog)) {
			studio.daldefen.ottnavigator.integration.cast.CastManager.dialog = null;
			final WeakReference<Activity> routeActivityRef = studio.daldefen.ottnavigator.integration.cast.CastManager.routeActivityRef;
			if (routeActivityRef != null) {
				final Activity activity = routeActivityRef.get();
				if (activity != null && CastBridge.isReady() && CastBridge.getMergedSelector(activity) != null) {
					MediaRoutes.getInstance(activity).removeCallback(studio.daldefen.ottnavigator.integration.cast.CastManager.routerCallback);
				}
			}
			final WeakReference<CastHost> hostRef = studio.daldefen.ottnavigator.integration.cast.CastManager.hostRef;
			if ((hostRef != null ? hostRef.get() : null) == null) {
				DlnaCast.listeners.remove(studio.daldefen.ottnavigator.integration.cast.CastManager.routeCallback);
			}
		}
	}

	/**
	 * No-op when no dialog is tracked or it is closed.
	 */
	public static final void refreshDialog() {
		final OptionSheet dialog = studio.daldefen.ottnavigator.integration.cast.CastManager.dialog;
		if (dialog != null && dialog.isShowing()) {
			showDialog(dialog, false);
		}
	}

	/**
	 * Rebuilds the sheet from scratch: actions for the active session or Cast device, then the
	 * sorted device list, then search and add entries, then a status line.
	 */
	public static void showDialog(final OptionSheet dialog, boolean skipDelay) {
		final WeakReference<Activity> routeActivityRef = studio.daldefen.ottnavigator.integration.cast.CastManager.routeActivityRef;
		if (routeActivityRef == null) return;
		final Activity activity = routeActivityRef.get();
		if (activity == null) return;
		if (activity.isFinishing()) return;
		final long now = System.currentTimeMillis();
		// Example: last build at 1000 ms and a call at 1300 ms gives 300 < 600, so a retry is
		// posted for 1950 ms; there refreshDialog sees 950 ms since the build and rebuilds.
		if (!skipDelay && now - studio.daldefen.ottnavigator.integration.cast.CastManager.lastSendTime < 600L) {
			// rebuilds arriving in a burst are merged into one delayed refresh
			final long delay = 650L;
			final Runnable retry = () -> {
				try {
					refreshDialog();
				} catch (Exception ex) {
					TaskUtils.logError(ex, null);
				}
			};
			if (delay <= 0L) {
				TaskUtils.mainHandler.getValue().post(retry);
				return;
			}
			TaskUtils.mainHandler.getValue().postDelayed(retry, delay);
			return;
		}
		// Only builds that go ahead update the throttle time.
		studio.daldefen.ottnavigator.integration.cast.CastManager.lastSendTime = now;
		// A sheet that is already showing is cleared so the options are not appended twice.
		if (dialog.isShowing()) dialog.reset();

		dialog.onAction = new DispatchingLambda(18, dialog);
		// Closing the dialog lets go of it and of its listeners.
		dialog.onDismiss = () -> {
			detachDialog(dialog);
			return UnitObject.instance;
		};
		// With an active DLNA session, the sheet offers resume or pause, according to the Paused
		// state, plus an option named for playing here. With a connected Cast device instead, it
		// offers stop.
		final DlnaCast.Session session = isSessionActive() ? DlnaCast.activeSession : null;
		final String castDeviceName = CastBridge.getDeviceName(activity);
		boolean focusFirst = true;
		if (session != null) {
			OptionSheet.addSummary(dialog, String.format(BaseApplication.instance.getString(R.string.send_to_tv_playing), session.device.name), null, 2);
			if (session.state == DlnaCast.State.Paused) {
				OptionSheet.addOption$default(dialog, BaseApplication.instance.getString(R.string.send_to_tv_resume), null, null, false, false, null, 1033, null, null, null, null, true, null, null, false, null, null, null, new SwitchAction(session, 13, dialog), 522174);
			} else {
				OptionSheet.addOption$default(dialog, BaseApplication.instance.getString(R.string.send_to_tv_pause), null, null, false, false, null, 995, null, null, null, null, true, null, null, false, null, null, null, new TaskRunner11(session, 15, dialog), 522174);
			}
			OptionSheet.addOption$default(dialog, BaseApplication.instance.getString(R.string.send_to_tv_here), null, null, false, false, null, 283, null, null, null, null, false, null, null, false, null, null, null, new ItemAction(session, 16, dialog), 524222);
		} else if (castDeviceName != null) {
			OptionSheet.addSummary(dialog, String.format(BaseApplication.instance.getString(R.string.send_to_tv_playing), castDeviceName), null, 2);
			OptionSheet.addOption$default(dialog, BaseApplication.instance.getString(R.string.send_to_tv_stop), null, null, false, false, null, 1242, null, null, null, null, true, null, null, false, null, null, null, new DispatchTask2(activity, 16, dialog), 522174);
		}
		// Stays empty unless Cast is ready and a merged selector exists. Otherwise it keeps
		// enabled, non-default routes that match the selector.
		List<MediaRoutes.Route> routes = EmptyList.INSTANCE;
		if (CastBridge.isReady()) {
			final RouteSelector selector = CastBridge.getMergedSelector(activity);
			if (selector != null) {
				MediaRoutes.getInstance(activity);
				MediaRoutes.checkThread();
				ArrayList<MediaRoutes.Route> all = MediaRoutes.global.routes;
				ArrayList<MediaRoutes.Route> candidates = new ArrayList<>();
				for (MediaRoutes.Route route : all) {
					MediaRoutes.checkThread();
					final MediaRoutes.Route defaultRoute = MediaRoutes.global.defaultRoute;
					if (defaultRoute == null) {
						// Without a default route, the failure is reported and the whole build is
						// abandoned, so no dialog is shown.
						Diagnostics.fail("There is no default route.  The media router has not yet been fully initialized.");
						return;
					}
					if (defaultRoute != route && route.enabled && route.matches(selector)) {
						candidates.add(route);
					}
				}
				routes = candidates;
			}
		}
		ArrayList<MediaRoutes.Route> remoteRoutes = new ArrayList<>();
		for (MediaRoutes.Route route : routes) {
			// Local routes are never listed.
			if (!route.isLocal()) {
				remoteRoutes.add(route);
			}
		}
		ArrayList<KotlinPair> pairs = new ArrayList<>(IterableUtils.sizeOrDefault(remoteRoutes, 10));
		for (MediaRoutes.Route route : remoteRoutes) {
			InetAddress address;
			try {
				// The address comes from the Cast device in the route extras. A missing device or
				// a read failure gives null.
				CastDevice device = CastDevice.getFromBundle(route.extras);
				address = device != null ? device.getInetAddress() : null;
			} catch (Exception ex) {
				address = null;
			}
			pairs.add(new KotlinPair(route, address));
		}
		// skip routes that point at the device already playing over DLNA
		ArrayList<KotlinPair> devices = new ArrayList<>();
		for (KotlinPair pair : pairs) {
			final InetAddress address = (InetAddress) pair.second;
			if (address != null) {
				// Routes with no address are always kept.
				final InetAddress sessionAddress = session != null && session.device != null ? session.device.address : null;
				if (address.equals(sessionAddress)) {
					continue;
				}
			}
			devices.add(pair);
		}
		ArrayList<DlnaCast.Device> dlnaDevices = new ArrayList<>();
		for (DlnaCast.Device device : DlnaCast.devices) {
			// The DLNA device of the active session is left out of the list, matched by id.
			final String sessionId = session != null && session.device != null ? session.device.id : null;
			if (!Objects2.areEqual(device.id, sessionId)) {
				dlnaDevices.add(device);
			}
		}
		// pair Chromecast routes with DLNA devices sharing their address
		ArrayList<KotlinPair> matched = new ArrayList<>();
		for (KotlinPair pair : devices) {
			final MediaRoutes.Route route = (MediaRoutes.Route) pair.first;
			final InetAddress address = (InetAddress) pair.second;
			DlnaCast.Device match = null;
			for (DlnaCast.Device device : dlnaDevices) {
				// Takes the first DLNA device whose address equals the route's. A route without an
				// address never matches.
				if (address != null && Objects2.areEqual(device.address, address)) {
					match = device;
					break;
				}
			}
			if (match != null) {
				matched.add(new KotlinPair(route, match));
			}
		}
		// Maps each matched route to its DLNA device. Devices that appear in this map are shown
		// only through their route, and every other DLNA device is listed on its own.
		Map pairsByDevice = MapUtils.toMap((Iterable) matched);
		ArrayList<DlnaCast.Device> unmatched = new ArrayList<>();
		for (DlnaCast.Device device : dlnaDevices) {
			if (!pairsByDevice.values().contains(device)) {
				unmatched.add(device);
			}
		}
		if (!unmatched.isEmpty() || !devices.isEmpty()) {
			dialog.addItem(BaseApplication.instance.getString(R.string.send_to_tv_devices));
			// The first device gets focus only when no session or Cast actions sit above it.
			if (session != null || castDeviceName != null) {
				focusFirst = false;
			}
			ArrayList<KotlinPair> items = new ArrayList<>(IterableUtils.sizeOrDefault(unmatched, 10));
			for (DlnaCast.Device device : unmatched) {
				items.add(new KotlinPair(device.name, device));
			}
			ArrayList<KotlinPair> routeItems = new ArrayList<>(IterableUtils.sizeOrDefault(devices, 10));
			for (KotlinPair pair : devices) {
				final MediaRoutes.Route route = (MediaRoutes.Route) pair.first;
				routeItems.add(new KotlinPair(route.name, route));
			}
			// DLNA and Chromecast entries are merged and ordered case-insensitively, with
			// Locale.ROOT lower-casing; for example, "Attic" sorts before "bedroom".
			for (Iterator iterator = ListUtils.sortedWith(ListUtils.plus(items, routeItems), new Comparator() {
				@Override
				public final int compare(Object left, Object right) {
					return BitOps.compareValues(((String) ((KotlinPair) left).first).toLowerCase(Locale.ROOT),
							((String) ((KotlinPair) right).first).toLowerCase(Locale.ROOT));
				}
			}).iterator(); iterator.hasNext();) {
				final KotlinPair item = (KotlinPair) iterator.next();
				final String title = (String) item.first;
				final Object target = item.second;
				if (target instanceof DlnaCast.Device) {
					String provider = ((DlnaCast.Device) target).provider;
					// A device without a provider is labelled "DLNA".
					if (provider == null) {
						provider = "DLNA";
					}
					OptionSheet.addOption$default(dialog, title, provider, null, false, true, null, 1281, null, null, null, null, focusFirst, null, null, false, null, null, null, new DispatchTask8(dialog, activity, target, 5), 522156);
				} else if (target instanceof MediaRoutes.Route) {
					final DlnaCast.Device dlna = (DlnaCast.Device) pairsByDevice.get(target);
					// A route paired with a DLNA device at its address is labelled "Chromecast,
					// DLNA", and its action also receives that device.
					final String provider = dlna != null ? "Chromecast, DLNA" : "Chromecast";
					OptionSheet.addOption$default(dialog, title, provider, null, false, true, null, 279, null, null, null, null, focusFirst, null, null, false, null, null, null, new DeferredCall3(dialog, activity, target, dlna, 4), 522156);
				}
				// Only the first entry in the list can take focus.
				focusFirst = false;
			}
		}

		// The search and add entries appear in every build.
		OptionSheet.addOption$default(dialog, BaseApplication.instance.getString(R.string.send_to_tv_search), null, null, false, false, null, 1103, null, null, null, null, false, null, null, false, null, null, null, (Action) () -> {
			// Searches again at once; the device list change rebuilds the dialog.
			DlnaCast.startSearch(true);
			return UnitObject.instance;
		}, 491454);
		OptionSheet.addOption$default(dialog, BaseApplication.instance.getString(R.string.send_to_tv_add), BaseApplication.instance.getString(R.string.send_to_tv_add_desc), null, false, false, null, 1044, null, null, null, null, false, null, null, false, null, null, null, new DispatchLambda(dialog, 12, activity), 524220);
		// The status line appears only when nothing is playing. It reads searching while a search
		// runs, or none when there is nothing to list.
		if (session == null && castDeviceName == null) {
			if (DlnaCast.searching) {
				OptionSheet.addSummary(dialog, BaseApplication.instance.getString(R.string.send_to_tv_searching), null, 2);
			} else if (unmatched.isEmpty() && devices.isEmpty()) {
				OptionSheet.addSummary(dialog, BaseApplication.instance.getString(R.string.send_to_tv_none), null, 2);
			}
		}
		dialog.show(activity);
	}

	/**
	 * Order matters. First come the premium check, the host and the media; a media error aborts
	 * with a long toast. The notification permission is then asked on Android 13 and later. Any
	 * Chromecast session is ended so only one cast runs, and then the DLNA session is stored, the
	 * foreground service is started and the host is told.
	 */
	public static void connectDlna(Activity activity, DlnaCast.Device device) {
		if (!ensurePremium(activity)) return;
		final WeakReference<CastHost> hostRef = studio.daldefen.ottnavigator.integration.cast.CastManager.hostRef;
		if (hostRef == null) return;
		CastHost host = hostRef.get();
		if (host == null) return;
		final CastMedia media = host.getMedia();
		if (media == null) return;
		if (media.error != null) {
			showMessage(activity, String.format(BaseApplication.instance.getString(R.string.send_to_tv_err_format), media.error), true);
			return;
		}
		AnalyticsTrackers.track("dlna", "event", "select");
		// The shared flag is set before asking, so the request is made at most once while the flag
		// stays set.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !RecordingDialogs.notificationPermissionAsked) {
			RecordingDialogs.notificationPermissionAsked = true;
			if (ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
				try {
					ActivityCompat.requestPermissions(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 2028);
				} catch (Exception ignored) {
				}
			}
		}
		if (CastBridge.getDeviceName(activity) != null) {
			try {
				CastContext.getSharedInstance(activity).getSessionManager().endCurrentSession(true);
			} catch (Exception ex) {
				TaskUtils.logError(ex, null);
			}
		}
		setSession(DlnaCast.play(device, media));
		try {
			activity.startForegroundService(new Intent(activity, CastService.class));
		} catch (Exception ignored) {
		}
		host.onCastStarted();
	}

	/**
	 * Stops any DLNA session before selecting the Chromecast route, so the two do not play at
	 * once. The notification step is the same one used by connectDlna.
	 */
	public static final void onRouteSelected(Activity activity, MediaRoutes.Route route) {
		if (!ensurePremium(activity)) {
			return;
		}
		DlnaCast.Session session = DlnaCast.activeSession;
		if (session != null) {
			session.stop();
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !RecordingDialogs.notificationPermissionAsked) {
			RecordingDialogs.notificationPermissionAsked = true;
			if (ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
				try {
					ActivityCompat.requestPermissions(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 2028);
				} catch (Exception ignored) {
				}
			}
		}
		AnalyticsTrackers.track("chromecast", "event", "select");
		route.select();
	}

	/**
	 * A button counts as connected when an active DLNA session has a device name or Cast reports a
	 * device. It counts as having devices unless the DLNA list is empty and the Cast state is null
	 * or 1.
	 */
	public static void updateButtons() {
		updatePlacard();
		final DlnaCast.Session session = isSessionActive() ? DlnaCast.activeSession : null;
		String deviceName = session != null && session.device != null ? session.device.name : null;
		if (deviceName == null) {
			deviceName = CastBridge.getDeviceName(BaseApplication.instance);
		}
		final boolean connected = deviceName != null;
		boolean hasDevices = true;
		if (DlnaCast.devices.isEmpty()) {
			final Integer castState = CastBridge.getCastState(BaseApplication.instance);
			if (castState == null || castState == 1) {
				hasDevices = false;
			}
		}
		kotlin.collections.CollectionsKt.removeAll(proxies, new SettingsLabelResolver(26));
		for (WeakReference<CastProxy> reference : proxies) {
			final CastProxy proxy = reference.get();
			if (proxy == null) continue;
			proxy.setVisibility(View.VISIBLE);
			final MaterialIconView button = proxy.button;
			if (button == null) continue;
			button.setIcon(connected ? 280 : 279);
			button.setColor(UiUtils.getThemeColor(connected ? R.attr.fg_highlight : R.attr.fg_normal, proxy.getContext()));
			// Example: connected gives 1.0; not connected gives 0.6 with devices found and 0.35
			// without.
			proxy.setAlpha(connected ? 1.0f : !hasDevices ? 0.35f : 0.6f);
		}
	}

	/**
	 * Shows the placard while a session is active or a stopped title remains. The line under it is
	 * shown only during a session. Returns early whenever the activity or the placard is missing.
	 */
	public static void updatePlacard() {
		final WeakReference<Activity> mediaActivityRef = studio.daldefen.ottnavigator.integration.cast.CastManager.mediaActivityRef;
		if (mediaActivityRef == null) return;
		final Activity activity = mediaActivityRef.get();
		if (activity == null) return;
		final View placard = activity.findViewById(NPFog.d(2137089425));
		if (placard == null) return;
		final DlnaCast.Session session = isSessionActive() ? DlnaCast.activeSession : null;
		// A stopped title is ignored while a session is active.
		final String stopped = session == null ? studio.daldefen.ottnavigator.integration.cast.CastManager.stoppedTitle : null;
		placard.setVisibility(session != null || stopped != null ? View.VISIBLE : View.GONE);
		final View via = activity.findViewById(NPFog.d(2137089424));
		if (via != null) {
			via.setVisibility(session != null ? View.VISIBLE : View.GONE);
			if (via instanceof TextView) {
				((TextView)via).setText(BaseApplication.instance.getString(R.string.send_to_tv_via_phone));
			}
		}
		String where = null;
		String what = null;
		if (stopped != null) {
			where = String.format(BaseApplication.instance.getString(R.string.send_to_tv_stopped), stopped);
			what = BaseApplication.instance.getString(R.string.send_to_tv_tap_here);
		} else if (session != null) {
			String deviceName = session.device.name;
			final int ordinal = session.state.ordinal();
			// State ordinal 0 picks the sending text and ordinal 2 the paused text; any other
			// picks playing.
			if (ordinal == 0) {
				where = String.format(BaseApplication.instance.getString(R.string.send_to_tv_sending), deviceName);
			} else if (ordinal == 2) {
				where = String.format(BaseApplication.instance.getString(R.string.send_to_tv_paused), deviceName);
			} else {
				where = String.format(BaseApplication.instance.getString(R.string.send_to_tv_playing), deviceName);
			}
			final CastMedia media = session.media;
			// A session without media or a title shows an empty line rather than keeping old text.
			what = media != null && media.title != null ? media.title : "";
		}
		if (where != null) {
			final TextView whereTv = activity.findViewById(R.id.cast_placard_where);
			if (whereTv != null) {
				whereTv.setText(where);
			}
		}
		if (what != null) {
			final TextView placardTv = activity.findViewById(R.id.cast_placard_what);
			if (placardTv != null) {
				placardTv.setText(what);
			}
		}
	}

	public static void showMessage(Activity activity, String message, boolean forceToast) {
		// Uses a toast when forced or when the activity cannot show a message. Forced toasts are
		// long and the others are short.
		if (forceToast || activity == null || activity.isFinishing() || !activity.hasWindowFocus()) {
			Toast.makeText(BaseApplication.instance, message, forceToast ? 1 : 0).show();
		} else {
			UiUtils.showMessage(UiUtils.INSTANCE, activity, message);
		}
	}

	/**
	 * Returns true when it starts the pending device or an active session exists, and false
	 * otherwise.
	 */
	public static boolean restoreSession(CastHost host) {
		final DlnaCast.Device pending = studio.daldefen.ottnavigator.integration.cast.CastManager.pendingDevice;
		if (pending != null) {
			// The pending device is consumed before the media check, so null media drops it and
			// returns false.
			studio.daldefen.ottnavigator.integration.cast.CastManager.pendingDevice = null;
			studio.daldefen.ottnavigator.integration.cast.CastManager.selectedDevice = null;
			CastMedia media = host.getMedia();
			if (media != null) {
				studio.daldefen.ottnavigator.integration.cast.CastManager.stoppedTitle = null;
				setSession(DlnaCast.play(pending, media));
				final WeakReference<Activity> mediaActivityRef = studio.daldefen.ottnavigator.integration.cast.CastManager.mediaActivityRef;
				if (mediaActivityRef != null) {
					Activity activity = mediaActivityRef.get();
					if (activity != null) {
						try {
							activity.startForegroundService(new Intent(activity, CastService.class));
						} catch (Exception ignored) {
						}
					}
				}
				host.onCastStarted();
				return true;
			}
		} else if (isSessionActive()) {
			DlnaCast.Session session = DlnaCast.activeSession;
			if (session != null) {
				CastMedia b = host.getMedia();
				// The session is replayed only when the media's key, which holds its URL, differs. The same key keeps the
				// current session untouched.
				if (b != null && !Objects2.areEqual(b.key, (session.media != null ? session.media.key : null))) {
					setSession(DlnaCast.play(session.device, b));
				}
				return true;
			}
		}
		return false;
	}

	public static boolean togglePlayPause() {
		DlnaCast.Session session = isSessionActive() ? DlnaCast.activeSession : null;
		if (session != null) {
			if (session.state == DlnaCast.State.Paused) {
				session.resume();
			} else {
				session.pause();
			}
			return true;
		}
		return false;
	}

	public static boolean adjustVolume(boolean volumeUp) {
		DlnaCast.Session session = isSessionActive() ? DlnaCast.activeSession : null;
		if (session != null) {
			// Volume changes only when the device has a rendering control service for SetVolume.
			boolean supported = session.device.renderingControl != null;
			if (supported) {
				// Unknown volume, which is negative, is taken as 30, and each press moves it by 5:
				// -1 raised gives 35, and 50 lowered gives 45. True is returned even when the
				// device has no rendering control, so the key press is still consumed.
				session.setVolume((session.volume >= 0 ? session.volume : 30) + (volumeUp ? 5 : -5));
			}
			return true;
		}
		return false;
	}

	/**
	 * Forgets the stopped title and the selected device, hides the placard accordingly, then asks
	 * the host to resume with -1, playing, and no mini controller.
	 */
	public static void reset() {
		studio.daldefen.ottnavigator.integration.cast.CastManager.stoppedTitle = null;
		studio.daldefen.ottnavigator.integration.cast.CastManager.selectedDevice = null;
		updatePlacard();
		final WeakReference<CastHost> hostRef = studio.daldefen.ottnavigator.integration.cast.CastManager.hostRef;
		if (hostRef != null) {
			final CastHost host = hostRef.get();
			if (host != null) {
				host.resumePlayback(-1L, true, false);
			}
		}
	}

	/**
	 * Returns false whenever the user is not premium. An active sink then handles the upsell;
	 * otherwise the premium state is refreshed and a message is shown.
	 */
	public static boolean ensurePremium(Activity activity) {
		if (BaseApplication.instance.isPremium()) return true;
		final PremiumAction activeSink = ActionMenus.activeSink;
		if (activeSink != null) {
			activeSink.invoke(activity, null);
			return false;
		}
		BaseApplication.GlobalAccess.getManager().refreshPremiumState();
		UiUtils.showMessage(UiUtils.INSTANCE, activity, BaseApplication.instance.getString(R.string.feature_requires_premium));
		return false;
	}

	/**
	 * The cached state is dropped only when the session changes, but the buttons are refreshed on
	 * every call.
	 */
	public static void setSession(DlnaCast.Session value) {
		if (value != studio.daldefen.ottnavigator.integration.cast.CastManager.session) {
			studio.daldefen.ottnavigator.integration.cast.CastManager.session = value;
			studio.daldefen.ottnavigator.integration.cast.CastManager.cachedState = null;
		}
		updateButtons();
	}
}
