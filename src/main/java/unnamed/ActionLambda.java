/*
 * Runs one of many small tasks, picked by kind, on the object held in payload, and returns its
 * result from invoke(). The payload is cast to the type that kind's branch expects, so each kind
 * must be paired with a matching payload. Most branches act through static helpers or the
 * payload's fields and return UnitObject.INSTANCE. A few return a value instead: a new object, a
 * view, a cache directory, a list of strings, a Boolean or a VodMode. Any kind without its own
 * case, including every value above 28, falls to the default branch.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.BaseBundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import appnovatica.stbp.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Semaphore;

import net.steamcrafted.materialiconlib.MaterialIconView;

import np.NPFog;

import org.videolan.libvlc.MediaPlayer;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainController;
import studio.daldefen.ottnavigator.recording.RecordingsAdapter;
import studio.daldefen.ottnavigator.ui.views.PlayerLayerOverlayView;

public final class ActionLambda implements Action {
	public final int kind;
	/**
	 * The object the chosen branch works on; its runtime type must match the cast that branch
	 * makes, or invoke() throws ClassCastException.
	 */
	public final Object payload;

	public ActionLambda(int kind, Object payload) {
		this.kind = kind;
		this.payload = payload;
	}

	/**
	 * The player's action menu "live" entry over all providers (MenuBuilder, made with the menu's
	 * action and 1): the channel picker opens on all channels in the current activity, then the
	 * action runs, as the per-provider entries do (ProviderLambda).
	 */
	public ActionLambda(Action action, int entry) {
		// -1 lies outside the numbered cases 0 to 28, so this entry cannot collide with them.
		this.kind = -1;
		this.payload = action;
	}

	public ActionLambda(LifecycleDispatcher.LifecycleListener eventHandler, Channel channel, ListItem item, Long id) {
		// Kind 6 makes invoke() call onRestart() on the listener held as payload.
		kind = 6;
		payload = eventHandler;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case -1: {
				// With no current activity, the picker does not open and the action never runs.
				Activity current = BaseApplication.instance.activityTracker.currentActivity();
				if (current != null) {
					RecentChannelsAction.openPicker(null, current, (Category) DefaultSourceRegistry.all.getValue(), (Action) payload);
				}
				return UnitObject.INSTANCE;
			}
			case 0: {
				Activity activity = ((SettingsScreen2) payload).activity;
				// Shows the acc_no_packs string as a snackbar on the payload's activity, with 5000
				// passed as the duration.
				UiUtils.showSnackbar(activity, BaseApplication.instance.getString(R.string.acc_no_packs), Integer.valueOf(5000));
				return UnitObject.INSTANCE;
			}
			case 1:
				// Each call builds a new AppStartup rather than reusing one.
				return new AppStartup();
			case 2: {
				ProviderMenu2 n5 = (ProviderMenu2) payload;
				n5.resolver.invoke(ProviderRegistry.lookupType(ProviderTypeStrings.decode(4)));
				return UnitObject.INSTANCE;
			}
			case 3:
				return ((FragmentHost) payload).getContent();
			case 4: {
				ChannelListManager channelListManager = (ChannelListManager) payload;
				ConcurrentHashMap<String, Channel> channels = channelListManager.index.channelsById;
				// dirty ends true only when the map is non-empty and holds at least one radio
				// channel, and an empty map sets it false. Example: two TV channels and one radio
				// channel give true, and the loop stops at the radio entry.
				boolean b = !channels.isEmpty();
				if (b) {
					boolean b1 = false;
					for (Map.Entry<String, Channel> entry : channels.entrySet()) {
						if (ChannelListManager.isRadioChannel(entry.getValue())) {
							b1 = true;
							break;
						}
					}
					channelListManager.dirty = b1;
					return UnitObject.INSTANCE;
				}
				channelListManager.dirty = b;
				return UnitObject.INSTANCE;
			}
			case 5:
				ActivityCallbacks.handle((ActivityContext) payload);
				return UnitObject.INSTANCE;
			case 6:
				((LifecycleDispatcher.LifecycleListener) payload).onRestart();
				return UnitObject.INSTANCE;
			case 7: {
				// mkdirs() does nothing when the directory already exists. When getCacheDir()
				// gives null, the null is logged and returned to the caller.
				File e = ((Context) payload).getCacheDir();
				if (e != null) {
					e.mkdirs();
				} else {
					Diagnostics.log("cacheDir == null");
				}
				return e;
			}
			case 8: {
				ParamSpec.Entry entry2 = (ParamSpec.Entry) payload;
				String key = entry2.name;
				// With no name, an empty list comes back and the codec is not used.
				if (key == null) {
					return EmptyItemList.INSTANCE;
				}
				NameCodec codec = NameCodec.instance;
				String encodedKey = codec.encode(key);
				String encode = null;
				String value = entry2.value;
				if (value != null) {
					encode = codec.encode(value);
				}
				// A missing value, or one the codec encodes to null, yields a single entry with
				// nothing after "="; for an encoded key k this is " k=".
				if (encode == null) {
					return Collections.singletonList(" " + encodedKey + "=");
				}
				// Otherwise both encoded strings go through PaddingUtils.pad with the same " " and
				// "=" arguments, giving a two-entry list, key first.
				return Arrays.asList(new String[]{PaddingUtils.pad(" ", encodedKey, "="), PaddingUtils.pad(" ", encode, "=")});
			}
			case 9:
				((BaseDialog) payload).dialog.dismiss();
				return UnitObject.INSTANCE;
			case 10: {
				DpadListController dpadListController = (DpadListController) payload;
				RecyclerView recyclerView = dpadListController.recyclerView;
				// findViewHolderForAdapterPosition gives null when no holder is laid out for that
				// position, so the first attached child is used instead.
				RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(dpadListController.selectedIndex);
				View itemView;
				if (holder == null || (itemView = holder.itemView) == null) {
					itemView = recyclerView.getChildAt(0);
				}
				// Focus moves only while the list already has focus and is not in touch mode, so
				// focus elsewhere is never taken.
				if (itemView != null && !recyclerView.isInTouchMode() && recyclerView.hasFocus()) {
					itemView.requestFocus();
				}
				return UnitObject.INSTANCE;
			}
			case 11: {
				Context baseApplication = (BaseApplication) payload;
				// Work starts only when VLC is supported and no instance exists yet.
				if (VlcFactory.isSupported() && VlcFactory.vlcInstance == null) {
					Context appContext = baseApplication.getApplicationContext();
					File[] listFiles = new File(appContext.getDir(StringDecryptor10.decode(3), 0), DirNameStrings.decode(1)).listFiles();
					// listFiles() returns null for a missing or unreadable directory, which skips
					// the scan and starts the thread. A matching file ends the call without
					// starting it.
					if (listFiles != null) {
						for (File file : listFiles) {
							// already present, nothing to start
							if (StringUtils.matchesSuffix(file.getName(), FileNameStrings.decode(1), false)) {
								return UnitObject.INSTANCE;
							}
						}
					}
					Thread thread = new Thread(new DispatchTask5(6, appContext), ThreadNameStrings.decode(3));
					// Minimum priority and daemon status keep this background work from competing
					// with the caller or holding back JVM exit.
					thread.setPriority(Thread.MIN_PRIORITY);
					thread.setDaemon(true);
					thread.start();
				}
				return UnitObject.INSTANCE;
			}
			case 12:
				((MainController) payload).refresh(true, false);
				return UnitObject.INSTANCE;
			case 13: {
				MaterialIconView materialIconView = (MaterialIconView) payload;
				return new net.steamcrafted.materialiconlib.MaterialDrawableBuilder(materialIconView.getContext());
			}
			case 14: {
				return new ChannelMeta((String) payload);
			}
			case 15:
				// Dialog.findViewById returns null when the dialog has no such view.
				return ((Dialog) payload).findViewById(NPFog.d(2137089255));
			case 16: {
				PlayerLayerOverlayView playerLayerOverlayView = (PlayerLayerOverlayView) payload;
				AudioManager audioManager = playerLayerOverlayView.audioManager;
				// Stream 3 is AudioManager.STREAM_MUSIC. The seek bar takes its current volume in
				// that stream's index units.
				int volume = audioManager.getStreamVolume(3);
				playerLayerOverlayView.seekBarVolume.setProgress(volume);
				return UnitObject.INSTANCE;
			}
			case 17: {
				Semaphore lock = PlayerLauncher.playbackLock;
				PlayerLauncher.postDelayedCheck((PlaybackController) payload, false);
				return UnitObject.INSTANCE;
			}
			case 18: {
				CopyOnWriteArrayList<Profile> profiles = ProfileManager.profiles;
				ProfileManager.showProfileChooser((FragmentActivity) payload);
				return UnitObject.INSTANCE;
			}
			case 19: {
				WatchDialog dialog = ((ProgrammeDetailDialog) payload).dialog;
				// The isShowing() result is boxed to a Boolean for the Object return.
				return dialog.isShowing();
			}
			// The attribute is changed in memory first. Then the whole provider list is turned
			// into JSON and passed to encryptAndSave with the TrackingState preferences, so the
			// edit is stored together with every other provider.
			case 20:
				((ItemEditor) payload).config.attributes.put(ConstStringsA.decode(1), StringTable20.getString(4));
				ProviderRegistry.encryptAndSave(Prefs.TrackingState.getPreferences(), ProviderRegistry.toJson(ProviderRegistry.allProviders));
				return UnitObject.INSTANCE;
			case 21: {
				ResetDialog dialog2 = (ResetDialog) payload;
				// Clears a setting and the item registry, then requests home-category and
				// programme-cache refreshes. Only after these does the optional onReset callback
				// run; when it is null, it is skipped.
				SettingsDefaults2.optionD.set(null);
				ItemRegistry.clear();
				CopyOnWriteArrayList<RowLoader> providers = HomeCategoryCache.providers;
				HomeCategoryCache.requestRefreshMasked(2, true);
				File cacheDir = ProgrammeCache.cacheDir;
				ProgrammeCache.requestRebuild(false);
				Action<UnitObject> onReset = dialog2.onReset;
				if (onReset != null) {
					onReset.invoke();
				}
				return UnitObject.INSTANCE;
			}
			case 22: {
				RecordingsAdapter recordingsAdapter = (RecordingsAdapter) payload;
				Activity activity = recordingsAdapter.activity;
				// The delay is -1, which is not positive, so the task is posted to the main
				// handler with no delay.
				long longValue = Integer.valueOf(-1).longValue();
				WeakReference<Activity> reference = null;
				// The activity is held weakly, and a null activity gives the task a null
				// reference.
				if (activity != null) {
					reference = new WeakReference<>(activity);
				}
				studio.daldefen.ottnavigator.recording.RefreshTask task = new studio.daldefen.ottnavigator.recording.RefreshTask(reference, recordingsAdapter);
				if (longValue <= 0L) {
					TaskUtils.mainHandler.getValue().post(task);
				} else {
					TaskUtils.mainHandler.getValue().postDelayed(task, longValue);
				}
				return UnitObject.INSTANCE;
			}
			case 23:
				((MediaPlayer) payload).pause();
				return UnitObject.INSTANCE;
			case 24: {
				KotlinPair[] pairs = new KotlinPair[2];
				pairs[0] = new KotlinPair<>(StringDecoder10.decode(1), PortalValueStrings.decode(0));
				pairs[1] = new KotlinPair<>(IntProvider2.decode(4), ConstantTable.decodeString(3));
				PortalApiClient.request((PortalApiClient) payload, MapUtils.mapOf(pairs), false, false, null, false, 62);
				return UnitObject.INSTANCE;
			}
			case 25: {
				Action<UnitObject> onClose = ((ChannelPresenter) payload).onClose;
				// onClose is optional; when it is null, nothing happens.
				if (onClose != null) {
					onClose.invoke();
				}
				return UnitObject.INSTANCE;
			}
			case 26:
				UiUtils.showInfoDialog((Activity) payload, "Requesting new feature");
				return UnitObject.INSTANCE;
			case 27:
				((PlayerFocusHost.Listener) payload).callback.invoke();
				return UnitObject.INSTANCE;
			case 28: {
				RecyclerOwner fragment = (RecyclerOwner) payload;
				BaseBundle arguments = fragment.getArguments();
				// A fragment without arguments or without a "scope" string yields null. Null
				// equals no key, so Movies is returned, as it is for any unknown scope.
				String scope = arguments != null ? arguments.getString("scope") : null;
				VodMode found = null;
				Iterator iterator = VodMode.entries.iterator();
				while (iterator.hasNext()) {
					Object next = iterator.next();
					if (((VodMode) next).key.equals(scope)) {
						found = (VodMode) next;
						break;
					}
				}
				if (found == null) {
					return VodMode.Movies;
				}
				return found;
			}
			default: {
				CategoryOverrides.Entry override = (CategoryOverrides.Entry) payload;
				ArrayList list = CategoryOverrides.load();
				// removeAll reports whether anything matched. Only then is the reduced list saved
				// and a home refresh requested, so an unmatched override writes nothing.
				if (ListUtils.removeAll(list, new DispatchFunction(11, override))) {
					CategoryOverrides.save(list);
					CopyOnWriteArrayList<RowLoader> providers = HomeCategoryCache.providers;
					HomeCategoryCache.requestRefreshMasked(3, false);
				}
				return UnitObject.INSTANCE;
			}
		}
	}
}
