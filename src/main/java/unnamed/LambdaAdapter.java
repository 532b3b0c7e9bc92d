/*
 * Packs many small deferred actions into one Action: the constructor stores a case id and a
 * payload, and invoke switches on the id, casts the payload to the type that branch expects and
 * runs it. Ids 0 to 28 each have a branch, and any other id falls to default, which treats the
 * payload as a String. A payload of the wrong type throws ClassCastException at the cast. Most
 * branches return UnitObject.instance; a few return a computed value such as a list, a reader, a
 * scale, a pair or a Boolean.
 */
package unnamed;

import android.content.res.TypedArray;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.io.BufferedReader;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import np.NPFog;

import org.videolan.libvlc.MediaPlayer;

import studio.daldefen.ottnavigator.AppGlobals;
import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.integration.player.BackgroundAudioService;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingManager;
import studio.daldefen.ottnavigator.ui.views.OutlineTextView;
import studio.daldefen.ottnavigator.ui.views.PlayerLayerOverlayView;

public final class LambdaAdapter implements Action {
	public final int caseId;
	public final Object payload;

	public LambdaAdapter(int caseId, Object payload) {
		this.caseId = caseId;
		this.payload = payload;
	}

	@Override
	public final Object invoke() {
		switch (caseId) {
			case 0:
				((SettingsScreen2) payload).showPremiumSettings();
				return UnitObject.instance;

			case 1: {
				PasswordPromptDialog fragment = (PasswordPromptDialog) payload;
				SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
				long delay = Integer.valueOf(-1).longValue();
				PasswordPromptDialog.Task task = new PasswordPromptDialog.Task(fragment);
				if (delay <= 0) {
					// The delay is -1, so this branch is taken and the prompt task is queued on
					// the main thread's handler with no wait.
					TaskUtils.mainHandler.getValue().post(task);
				} else {
					TaskUtils.mainHandler.getValue().postDelayed(task, delay);
				}
				return UnitObject.instance;
			}

			case 2:
				((ProviderMenu2) payload).host.show();
				return UnitObject.instance;

			case 3: {
				PlaylistHolder owner = (PlaylistHolder) payload;
				Action<UnitObject> onExit = owner.callback;
				LoadState result = owner.state;
				// When set, the exit callback runs first; the listener receives the state only
				// when it reports loaded.
				if (onExit != null) {
					onExit.invoke();
				}
				if (result.isLoaded()) {
					KtFunction1<LoadState, UnitObject> listener = owner.listener;
					if (listener != null) {
						listener.invoke(result);
					}
				}
				return UnitObject.instance;
			}

			case 4: {
				ChannelStore config = (ChannelStore) payload;
				synchronized (ChannelStoreCache.INSTANCE) {
					// Both checks run under the cache lock, so only the cached store is logged and
					// only once per revision. For example, with cachedRevision 4 and revision 5
					// the store is serialized and 5 is recorded; a second call at revision 5 does
					// nothing.
					if (ChannelStoreCache.cachedConfig == config && config.revision != ChannelStoreCache.cachedRevision) {
						ChannelStoreCache.cachedRevision = config.revision;
						LogHub logHub = LogHub.CHANNELS;
						byte[] bytes = config.serialize();
						BytesContent content = new BytesContent(bytes);
						logHub.log(new LogEvent(null, null, content, 7));
					}
				}
				return UnitObject.instance;
			}

			case 5: {
				BackgroundAudioService service = (BackgroundAudioService) payload;
				// The work is handed to the service's own handler rather than run on the calling
				// thread.
				service.handler.post(new ServiceRunnable(1, service));
				return UnitObject.instance;
			}

			case 6: {
				Category category = (Category) payload;
				Analytics.instance.getClass();
				return ChannelListManager.queryChannels(Analytics.listManager, category, false, false, false, false, 62);
			}

			case 7: {
				Parser parser = (Parser) payload;
				PatternHolder2 pattern = UrlBuilder.DOUBLE_SCHEME_PATTERN;
				UrlBuilder builder = ((UrlBuilder.UrlFactory) null).createUrlFlagged(6, parser.nextValue());
				UrlBuilder.appendPath(builder, MessageResources.lookup(0));
				return builder;
			}

			case 8: {
				SwitchTask3 action = (SwitchTask3) payload;
				action.invoke();
				return UnitObject.instance;
			}

			case 9: {
				Channel channel = ((ChannelHolder) payload).channel;
				// Nulls are filtered out before the loop, so the only values that skip lowercasing
				// are empty strings, and those are still added.
				Iterable<String> values = ArrayUtils.filterNotNull(new String[]{channel.tag, channel.customName, (String) channel.getCachedInfo().values.get("")});
				ArrayList result = new ArrayList(IterableUtils.sizeOrDefault(values, 10));
				for (String value : values) {
					if (value.length() != 0) {
						// Locale.ROOT keeps the lowercasing independent of the device language.
						value = value.toLowerCase(Locale.ROOT);
					}
					result.add(value);
				}
				return ListUtils.toUnmodifiable(result);
			}

			case 10: {
				HostContext request = (HostContext) payload;
				HashMap<String, String> headers = new HashMap<>();
				LinkedHashMap registry = UserAgents.userAgentNames;
				// The header is added only when userAgentFor returns a value; otherwise the
				// requests go out without it.
				String userAgent = UserAgents.userAgentFor(AppUtils.trimToNull(request.providerEntry.attributes.get(StringTable27.decryptEntry(4))));
				if (userAgent != null) {
					headers.put(Logging.keyFor(2), userAgent);
				}
				// Hosts are tried in pool order and the first that yields a reader wins. An
				// exception counts as a failure and moves on to the next host. Null comes back
				// when every host fails or the pool is empty.
				for (String domain : ApiHosts.hostPool) {
					BufferedReader reader = null;
					try {
						HttpUtils httpUtils = HttpUtils.instance;
						String url = request.resolveEndpoint(domain).kind.toString();
						int timeout = (int) Prefs.timeoutSeconds.get(true);
						// A timeout of 0 or less is passed as null instead of a number.
						reader = HttpUtils.openReader(httpUtils, url, headers, timeout > 0 ? Integer.valueOf(timeout) : null, null, 20);
					} catch (Exception ignored) {
					}
					if (reader != null) {
						return reader;
					}
					SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
					// With 0 ms, Delays.pause returns at once, so the hosts are tried back to
					// back.
					Delays.pause(0);
				}
				return null;
			}

			case 11: {
				BaseApplication app = (BaseApplication) payload;
				File[] files = app.getCacheDir().listFiles();
				if (files != null) {
					for (File file : files) {
						// Only entries whose names begin with ".trash-", matched case-sensitively,
						// are deleted. listFiles returns null when the directory can't be listed,
						// which the check above covers.
						if (kotlin.text.StringsKt.startsWith(file.getName(), ".trash-", false)) {
							FileUtils.delete(file);
						}
					}
				}
				return UnitObject.instance;
			}

			case 12: {
				PostTask task = (PostTask) payload;
				// The task reposts itself to its own handler, due 50 ms later.
				task.handler.postDelayed(task, 50L);
				return UnitObject.instance;
			}

			case 13:
				((ContextAction) payload).invoke();
				return UnitObject.instance;

			case 14: {
				ChannelRepository manager = (ChannelRepository) payload;
				StringBuilderWriter accumulator = new StringBuilderWriter(1);
				// Blank categories are left out, as the reload drops them (ChannelRepository).
				Iterable<ThreadSafeCache.Entry> entries = (Iterable) manager.groupInfos.filterEntries((key, meta) -> !meta.isBlank());
				// Capacity is sized from the entry count but never below 16.
				int capacity = CollectionUtils.mapCapacity(IterableUtils.sizeOrDefault(entries, 10));
				if (capacity < 16) {
					capacity = 16;
				}
				// LinkedHashMap keeps the entries in the order they were iterated.
				Map<String, String> map = new LinkedHashMap<>(capacity);
				for (ThreadSafeCache.Entry entry : entries) {
					map.put((String) entry.key, ((ChannelMeta) entry.value).toJson());
				}
				LogHub.GROUP_DATA.log(new LogEvent(null, map, null, 11));
				return UnitObject.instance;
			}

			case 15: {
				OutlineTextView view = (OutlineTextView) payload;
				float scale = 1.0f;
				// In the layout editor the scale stays 1.0.
				if (!view.isInEditMode()) {
					Integer value = AppGlobals.storedValue;
					// A missing or non-positive stored value gives scale 0.
					if (value == null || value <= 0) {
						value = null;
					}
					if (value == null) {
						scale = 0.0f;
					} else {
						float textSize = view.getTextSize();
						// For example, value 50 and text size 40 give 0.5 * 3.2 = 1.6, while value
						// 10 and size 20 give 0.16, which is raised to the floor of 1.0.
						scale = Math.max((value / 100.f) * (0.08f * textSize), 1.0f);
					}
				}
				return scale;
			}

			case 16: {
				PlayerActivity activity = (PlayerActivity) payload;
				PlaybackController session = activity.playbackSession;
				if (session == null) {
					session = null;
				}
				return new PipController(session, activity);
			}

			case 17: {
				((PlayerPanelDialog) payload).activity.keyHandler.seekByKey(0, true);
				return UnitObject.instance;
			}

			case 18:
				((ItemEditor) payload).buildMenu();
				return UnitObject.instance;

			case 19:
				((CastDialogHelper) payload).show();
				return UnitObject.instance;

			case 20: {
				ProviderRegistry.ProviderEntry entry = (ProviderRegistry.ProviderEntry) payload;
				Analytics instance = Analytics.instance;
				instance.getClass();
				// Runs in order: the provider's channels are removed first, then the navigator
				// task is dispatched, then lifecycle listeners are notified with a
				// SettingsFunction for the same entry.
				Analytics.listManager.removeProviderChannels(entry);
				ActivityNavigator navigator = Analytics.navigator;
				navigator.getClass();
				Analytics.dispatch(instance, new DispatchTask2(navigator, 20, entry));
				CopyOnWriteArrayList<LifecycleDispatcher.LifecycleListener> listeners = LifecycleDispatcher.listeners;
				LifecycleDispatcher.notifyEvent(new SettingsFunction(entry));
				return UnitObject.instance;
			}

			case 21: {
				Recording recording = (Recording) payload;
				ThreadSafeCache<String, RecordingManager.ActiveRecording> cache = RecordingManager.activeRecordings;
				// Stops the recording by its id alone.
				RecordingManager.stopRecording(recording.id);
				return UnitObject.instance;
			}

			case 22: {
				// The player's key handler holds the playback (ActivityHolder is the ad SDK's component).
				PlaybackController session = ((PlayerKeyHandler) payload).playback;
				PlayerActivity owner = session.activity;
				PlayerLayerOverlayView overlay = owner.overlayView;
				if (overlay == null) {
					overlay = null;
				}
				overlay.setHudType(null);
				// The HUD type is cleared before the HIDE event goes out.
				session.dispatchEvent(InputEvent2.HIDE);
				return UnitObject.instance;
			}

			case 23:
				// Returns true while the loader's activity is not finishing, and false once it is.
				return !((PlaylistLoader) payload).activity.isFinishing();

			case 24:
				((SeekListener) payload).seekTo(0L);
				return UnitObject.instance;

			case 25: {
				SportsScreen owner = (SportsScreen) payload;
				if (owner.isAdded() && owner.rootView != null) {
					owner.refreshSections();
				}
				return UnitObject.instance;
			}

			case 26: {
				ChannelPresenter presenter = (ChannelPresenter) payload;
				int[] attributes = new int[]{
						appnovatica.stbp.R.attr.fg_normal,
						appnovatica.stbp.R.attr.fg_highlight
				};
				TypedArray array = presenter.context.obtainStyledAttributes(attributes);
				// -1 is the fallback color when the theme lacks the attribute; the array is
				// recycled only after both reads and must not be used afterwards.
				int normal = array.getColor(0, -1);
				int highlight = array.getColor(1, -1);
				array.recycle();
				// Returned as (normal, highlight), matching attribute positions 0 and 1.
				return new KotlinPair<>(normal, highlight);
			}

			case 27: {
				MediaPlayer mediaPlayer = ((VlcPlayer) payload).mediaPlayer;
				if (mediaPlayer != null) {
					mediaPlayer.stop();
				}
				return UnitObject.instance;
			}

			case 28: {
				PlayerFocusHost host = (PlayerFocusHost) payload;
				ViewGroup container = host.container;
				if (container == null) {
					container = null;
				}
				RecyclerView recyclerView = (RecyclerView) container.findViewById(NPFog.d(2137093044));
				if (recyclerView != null) {
					// Scrolls the list back to its first item when the view is found.
					recyclerView.smoothScrollToPosition(0);
				}
				return UnitObject.instance;
			}

			default: {
				String rawCategory = (String) payload;
				CopyOnWriteArrayList<RowLoader> cache = HomeCategoryCache.providers;
				// Flips the category in the filter settings: a category already in favourites is
				// saved with false, and any other with true.
				PinnedState settings = HomeCategoryCache.readFilterSettings();
				boolean isFavorite = MediaDetailsMenus.isInFavorites(rawCategory);
				HomeCategoryCache.saveFilterSettings(settings.withFilter(rawCategory, !isFavorite), true);
				return UnitObject.instance;
			}
		}
	}

	/** The wait between two API hosts in kind 10 (nothing builds kind 10): sleeps the given milliseconds. Shape only. */
	public static final class Delays {
		/**
		 * Non-positive values return at once. An interrupted sleep ends early and sets the
		 * thread's interrupt flag again, so callers can still see it.
		 */
		public static void pause(int millis) {
			if (millis <= 0) {
				return;
			}
			try {
				Thread.sleep(millis);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}
}
