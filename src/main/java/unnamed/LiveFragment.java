/*
 * Fragment for the live channel screen that owns a ChannelPresenter over its ListWDesc list. The
 * presenter is built in onResume and dropped in onDestroyView, which first saves its category,
 * channel and selected row into savedState so the next onResume can restore that position once.
 * With nothing saved, onResume picks a starting point from an injected supplier, the launching
 * intent, a preference or the last played media event. When a presenter already exists, onResume
 * re-opens it on the latest media event.
 */
package unnamed;

import studio.daldefen.ottnavigator.ui.Bread;

import androidx.fragment.app.FragmentActivity;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

import np.NPFog;

import studio.daldefen.ottnavigator.ui.views.ListWDesc;

public final class LiveFragment extends BaseFragment {
   public ListWDesc list;
   public ChannelPresenter presenter;
   public ArchiveTriple<? extends Category, Channel, ? extends Object> savedState;
   public Action<? extends KotlinPair<? extends Category, Channel>> initialSupplier;

   /**
    * Compact windows get the vertical layout and all others the regular one.
    */
   @Override
   public final int getLayoutId() {
      int layoutId;
      if (UiUtils.isCompactWindow(this.getActivity())) {
         layoutId = appnovatica.stbp.R.layout.live_screen_vert;
      } else {
         layoutId = appnovatica.stbp.R.layout.live_screen;
      }

      return layoutId;
   }

   @Override
   public final String getScreenName() {
      return "live";
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = super.onCreateView(inflater, container, savedInstanceState);
      this.list = (ListWDesc) view.findViewById(NPFog.d(2137090822));
      return view;
   }

   /**
    * Returns true only on a TV device profile where a presenter exists and its goBack consumes the
    * step; otherwise it returns false.
    */
   @Override
   public final boolean isFullscreen() {
      SynchronizedLazyImpl profile = DeviceProfileProvider.uiConfigLazy;
      boolean handled = false;
      if (DeviceProfileProvider.current().config.tv) {
         ChannelPresenter current = this.presenter;
         if (current != null && current.goBack()) {
            handled = true;
         }
      }

      return handled;
   }

   @Override
   public final void onDestroyView() {
      ChannelPresenter current = this.presenter;
      if (current != null) {
         // The snapshot is taken before the presenter is released, so a recreated view can restore
         // its category, channel and focused row.
         KotlinPair<? extends Category, Channel> selection = current.selection;
         this.savedState = new ArchiveTriple<>(selection.first, selection.second, current.rows.getSelectedItem());
      }

      this.presenter = null;
      // the base implementation only marks the call as made
      super.onDestroyView();
   }

   @Override
   public final void onResume() {
      super.onResume();
      ArchiveTriple<? extends Category, Channel, ? extends Object> savedState = this.savedState;
      ListItem archEntry = null;
      // savedState is cleared up front so that a snapshot is restored at most once.
      this.savedState = null;
      ChannelPresenter current = this.presenter;
      // For a recreated view, the presenter is rebuilt from the snapshot and every other source is
      // ignored.
      if (current == null && savedState != null) {
         this.presenter = this.createPresenter(null, savedState);
         return;
      }

      if (current == null) {
         Action action = this.initialSupplier;
         KotlinPair initial;
         // An injected supplier takes priority over the intent and the history.
         if (action != null) {
            initial = (KotlinPair) action.invoke();
         } else {
            Activity activity = this.getActivity();
            Intent intent;
            Bread bc;
            if (activity != null && (intent = activity.getIntent()) != null) {
               bc = (Bread) intent.getParcelableExtra("bread");
            } else {
               bc = null;
            }

            // The intent's bread extra is used only when both its category and its channel
            // resolve. Otherwise the code falls through to the preference and history lookups.
            if (bc != null) {
               Category bcCategory = bc.resolveSource();
               Analytics.INSTANCE.getClass();
               Channel bcChannel = ChannelListManager.findChannel(Analytics.channelManager, bc.subtitle);
               if (bcCategory != null && bcChannel != null) {
                  initial = new KotlinPair<>(bcCategory, bcChannel);
                  this.presenter = this.createPresenter(initial, null);
                  return;
               }
            }

            Analytics.INSTANCE.getClass();
            Category predef;
            // A category found through the preference keyed "126" opens with no channel selected.
            if (AppUtils.nonEmpty(SettingsApplier.getStringPreference(Analytics.settings, "126")) != null
                    && (predef = ChannelListManager.findCategory(Analytics.channelManager, null, SettingsApplier.getPreferenceValue("126"), 1)) != null) {
               initial = new KotlinPair<>(predef, null);
            } else {
               // The last event is dropped when DialogHelper reports that a restricted request is
               // needed, and LAST_PLAYED's latest entry is used in its place.
               LogEvent event = ProgrammeRepository.lastEvent;
               if (event != null) {
                  if (DialogHelper.needsRequest(DialogHelper.RESTRICTED)) {
                     event = null;
                  }
                  if (event == null) {
                     event = LogHub.LAST_PLAYED.latest();
                  }
               } else {
                  event = LogHub.LAST_PLAYED.latest();
               }

               ChannelListManager manager = Analytics.channelManager;
               Map<String, String> params;
               String channelId;
               if (event != null && (params = event.params) != null) {
                  channelId = params.get("channel");
               } else {
                  channelId = null;
               }
               Channel mediaChannel = ChannelListManager.findChannel(manager, channelId);
               String categoryId;
               if (event != null && (params = event.params) != null) {
                  categoryId = params.get("category");
               } else {
                  categoryId = null;
               }
               // The event's own category wins. When that category is not found, the channel's
               // category is used instead.
               Category mediaCategory = ChannelListManager.findCategory(manager, categoryId, null, 2);
               if (mediaCategory == null) {
                  if (mediaChannel != null) {
                     mediaCategory = mediaChannel.category;
                  } else {
                     mediaCategory = null;
                  }
               }

               // initial is null, so the presenter opens with no preset, when resumeOption is
               // negative or when either the category or the channel is missing.
               initial = (int) CastService.resumeOption.getValue(true) < 0 || mediaCategory == null || mediaChannel == null
                       ? null
                       : new KotlinPair<>(mediaCategory, mediaChannel);
            }
         }

         this.presenter = this.createPresenter(initial, null);
         return;
      }

      // When a presenter already exists, it is re-targeted at the most recent media event, chosen
      // the same way as above.
      LogEvent mediaEvent = ProgrammeRepository.lastEvent;
      if (mediaEvent != null) {
         if (DialogHelper.needsRequest(DialogHelper.RESTRICTED)) {
            mediaEvent = null;
         }
         if (mediaEvent == null) {
            mediaEvent = LogHub.LAST_PLAYED.latest();
         }
      } else {
         mediaEvent = LogHub.LAST_PLAYED.latest();
      }

      Analytics.INSTANCE.getClass();
      ChannelListManager manager = Analytics.channelManager;
      Map<String, String> params;
      String channelId;
      if (mediaEvent != null && (params = mediaEvent.params) != null) {
         channelId = params.get("channel");
      } else {
         channelId = null;
      }
      Channel mediaChannel = ChannelListManager.findChannel(manager, channelId);
      String categoryId;
      if (mediaEvent != null && (params = mediaEvent.params) != null) {
         categoryId = params.get("category");
      } else {
         categoryId = null;
      }
      Category cat = ChannelListManager.findCategory(manager, categoryId, null, 2);
      if (cat == null) {
         if (mediaChannel != null) {
            cat = mediaChannel.category;
         } else {
            cat = null;
         }
      }

      String type;
      if (mediaEvent != null && (params = mediaEvent.params) != null) {
         type = params.get("type");
      } else {
         type = null;
      }
      ProgramEntry program;
      // Only an event of type archive supplies a programme to focus.
      if (Objects2.areEqual(type, "archive")) {
         program = mediaEvent.program;
      } else {
         program = null;
      }

      ChannelPresenter target = this.presenter;
      if (target != null) {
         target.pendingPosition = null;
         // The category falls back to the current one. For an archive event, the channel is the
         // event's channel. For another event with a known channel, the channel argument is null
         // and that channel becomes the focus. With no known channel, the current channel stays.
         Category newCat = cat == null ? target.selection.first : cat;
         Channel newChannel = program != null ? mediaChannel : mediaChannel != null ? null : target.selection.second;
         Object focus;
         if (program != null) {
            archEntry = new ListItem(program, false);
            focus = archEntry;
         } else if (mediaChannel != null) {
            focus = mediaChannel;
         } else {
            focus = archEntry;
         }

         ChannelPresenter.open(target, newCat, newChannel, focus, new DispatchFunction(9, target), 8);
      }
   }

   /**
    * The category comes from the snapshot, then from lastChannel. The channel comes only from the
    * snapshot. Focus tries the snapshot's row, then its channel, then its category, and finally
    * lastChannel's channel. For example, a snapshot of (news, null, null) focuses the news
    * category.
    */
   public final ChannelPresenter createPresenter(KotlinPair<? extends Category, Channel> lastChannel,
                                                 ArchiveTriple<? extends Category, Channel, ? extends Object> savedState) {
      FragmentActivity activity = this.requireActivity();
      ListWDesc listView = this.list;
      Channel noChannel = null;
      if (listView == null) {
         listView = null;
      }

      Category category;
      if (savedState == null || (category = savedState.first) == null) {
         if (lastChannel != null) {
            category = lastChannel.first;
         } else {
            category = null;
         }
      }

      Channel channel = savedState != null ? savedState.second : null;
      Object focus;
      if (savedState != null) {
         focus = savedState.third;
         if (focus == null) {
            focus = savedState.second;
            if (focus == null) {
               focus = savedState.first;
            }
         }
         if (focus == null) {
            focus = lastChannel != null ? lastChannel.second : noChannel;
         }
      } else {
         focus = lastChannel != null ? lastChannel.second : noChannel;
      }

      return new ChannelPresenter(activity, listView, false, category, channel, focus,
              new PlayerStateCallback(this, activity), new ActivityInvoker(activity), 1568);
   }
}
