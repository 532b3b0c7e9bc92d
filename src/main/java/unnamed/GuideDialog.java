/*
 * Shows a programme guide in a dialog: a vertical list of channel rows, each drawing its
 * programmes over a shared time window, with controls for group, date, now and mode and, on
 * non-large-screen layouts, an optional preview pane. show() sizes the grid, builds the views,
 * picks a starting group and passes it to selectGroup, which runs SelectGroupTask through
 * TaskUtils.execute. GuideState is the state all parts share: the channel list, the selected row
 * and programme, the window origin and the programme cache, read by the adapter, the time
 * indicator and every row view. Key and click input move the selection through scrollToRow,
 * moveProgram and jumpToNow, which end in updateList or updateDescription so highlights and
 * preview follow. show() registers a state listener, a recording reload task and a timed clock
 * post; onAttached removes all three.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import appnovatica.stbp.R;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import net.steamcrafted.materialiconlib.MaterialIconView;

import np.NPFog;

import studio.daldefen.ottnavigator.AppGlobals;
import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.recording.RecordingRepository;
import studio.daldefen.ottnavigator.ui.views.ChannelIconView;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;
import studio.daldefen.ottnavigator.ui.views.StackedIconBinder;
import studio.daldefen.ottnavigator.ui.views.StackedIconView;

public final class GuideDialog extends BaseDialog {
   /**
    * Set to true just before a programme or channel is handed to onProgramSelected or
    * onChannelSelected.
    */
   public boolean itemLaunched;
   /**
    * Set when a confirm key reaches its first repeat and opens the channel menu; the matching
    * key-up then clears it and is swallowed instead of counting as a click.
    */
   public boolean longPressHandled;
   /**
    * Channel whose preview the last click showed; a second click on the same channel plays it
    * instead of previewing again.
    */
   public Channel pendingChannel;
   /**
    * Created in show(), so every method that reads it assumes show() has run.
    */
   public GuideState guideState;
   public SwipeScrollRecyclerView recyclerView;
   public TimeIndicator timeIndicator;
   public GuideAdapter adapter;
   public View contentView;
   public TextView groupButton;
   public TextView timeLabel;
   public TextView clockView;
   public ShowDescriptionLargePreview previewView;
   /**
    * Channel column width in pixels, set in show() before the adapter exists; onCreateViewHolder
    * and the time indicator's start margin depend on it.
    */
   public int columnWidth;
   /**
    * Row height in pixels; also the divisor for the page size in scrollPage and part of the bottom
    * offset in scrollToRow.
    */
   public int rowHeight;
   /**
    * When true, starting playback or an archive also dismisses the dialog; when false, show()
    * registers an exit callback instead.
    */
   public final boolean dismissOnPlay;
   public final Category initialGroup;
   public final Channel initialChannel;
   public final KtFunction2<Channel, Category, UnitObject> onChannelSelected;
   public final TripleHandler<ListItem, Channel, Category, UnitObject> onProgramSelected;
   public final Action<UnitObject> onDismissListener;
   public final boolean showPreview;
   /**
    * True when the device is forced to TV or shouldUseTvLayout says so; it selects the 190 dp
    * column on wide screens, taller rows, the visible mode button and no preview pane.
    */
   public final boolean largeScreen;
   /**
    * Preview on click needs both the guide and the preview preferences on; read once at
    * construction.
    */
   public final boolean previewEnabled;
   /**
    * Bound to the main looper so clock posts run on the UI thread; onAttached clears every message
    * on it.
    */
   public final Handler handler;
   /**
    * Run by StateListener and also registered with RecordingRepository.reloadListeners in show().
    */
   public final SwitchTask3 refreshTask;
   /**
    * Captured once at construction from whether the recorder has an active recording.
    */
   public boolean recordingsActive;
   public final StateListener stateListener;

   /**
    * Convenience constructor that never dismisses on play, has no dismiss listener and always
    * previews. Bit 2 of defaults drops the initial group and bit 4 drops the initial channel, so
    * defaults 6 opens with neither and show() picks the group itself, while defaults 0 keeps both.
    */
   public GuideDialog(Category group, Channel channel, KtFunction2 onChannelSelected, TripleHandler onProgramSelected, int defaults) {
      this(false, (defaults & 2) != 0 ? null : group, (defaults & 4) != 0 ? null : channel, onChannelSelected, onProgramSelected, null, true);
   }

   public GuideDialog(boolean dismissOnPlay, Category initialGroup, Channel initialChannel, KtFunction2 onChannelSelected, TripleHandler onProgramSelected, SwitchAction2 onDismissListener, boolean showPreview) {
      super(5);
      this.dismissOnPlay = dismissOnPlay;
      this.initialGroup = initialGroup;
      this.initialChannel = initialChannel;
      this.onChannelSelected = onChannelSelected;
      this.onProgramSelected = onProgramSelected;
      this.onDismissListener = onDismissListener;
      this.showPreview = showPreview;
      boolean tvLayout;
      // A forced TV profile wins; otherwise the device profile decides.
      if (!DeviceProfileProvider.isForcedTv()) {
         tvLayout = DeviceProfileProvider.shouldUseTvLayout();
      } else {
         tvLayout = true;
      }

      this.largeScreen = tvLayout;
      this.previewEnabled = Prefs.guideToggle.getBoolean(true) && Prefs.previewToggle.getBoolean(true);
      this.handler = new Handler(Looper.getMainLooper());
      this.refreshTask = new SwitchTask3(4, this);
      this.recordingsActive = AppState.recorder.activeRecording.get() != null;
      this.stateListener = new StateListener(this);
   }

   /**
    * The page is the number of rows that fit minus one, never below one, so one row of context
    * stays on screen. With a 560 px list and 56 px rows, ten fit and a page is nine; from row 20,
    * direction -1 asks for row 11, and scrollToRow clamps past either end. The max with 1 avoids
    * dividing by zero before rowHeight is set.
    */
   public final void scrollPage(int direction) {
      int pageSize = Math.max(1, this.recyclerView.getHeight() / Math.max(1, this.rowHeight) - 1);
      this.scrollToRow(direction * pageSize + this.guideState.selectedRow);
   }

   /**
    * Re-derives the selected programme of the selected channel from lastUpdateTime, so moving to
    * another row keeps the same point in time rather than the same list position. Does nothing
    * while no channel is selected.
    */
   public final void updateList() {
      Channel channel = this.guideState.selectedChannel();
      if (channel == null) {
         return;
      }

      List<ListItem> items = this.guideState.itemsFor(channel);
      this.guideState.selectedItem = GuideState.findItemAt(this.guideState.lastUpdateTime, items);
      this.updateDescription();
   }

   /**
    * Shows the group label with a down-triangle marker at once, before SelectGroupTask, which
    * receives the group, this dialog and the channel to select, runs.
    */
   public final void selectGroup(Category group, Channel pendingChannel) {
      this.groupButton.setText(group.label + "  \u25be");
      TaskUtils.execute(new SelectGroupTask(group, this, pendingChannel, 2));
   }

   /**
    * Shows the time of day (current time plus TaskUtils.retryDelay), redraws rows and the time
    * indicator so the now marker moves, then posts DelayedTaskRunnable on the main handler 30
    * seconds later.
    */
   public final void updateClock() {
      this.clockView.setText(DateFormats.formatTimeOfDay(System.currentTimeMillis() + TaskUtils.retryDelay));
      this.recyclerView.invalidateRows();
      this.timeIndicator.invalidate();
      this.handler.postDelayed(new DelayedTaskRunnable(3, this), 30000L);
   }

   @Override
   public final boolean handleBackPressed(InputEvent2 event) {
      return event == InputEvent2.BACK;
   }

   @Override
   public final int getLayoutId() {
      return R.layout.w_guide;
   }

   @Override
   public final void onAttached() {
      AppGlobals.activityEvents.removeListener(this.stateListener);
      RecordingRepository.reloadListeners.remove(this.refreshTask);
      this.handler.removeCallbacksAndMessages(null);
   }

   @Override
   public final boolean onKeyDown(int keyCode, KeyEvent event) {
      if (this.contentView.findFocus() != null) {
         if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            // focusList also restores the row highlight that was turned off when focus left the
            // list.
            this.focusList();
            return true;
         }

         if (keyCode == KeyEvent.KEYCODE_BACK) {
            // BACK is consumed on both actions but acts only on key-up, as in list mode.
            if (event.getAction() == KeyEvent.ACTION_UP) {
               this.focusList();
            }

            return true;
         }
      } else {
         int action = event.getAction();
         // Actions other than ACTION_DOWN and ACTION_UP are swallowed.
         if (action != KeyEvent.ACTION_DOWN) {
            if (action != KeyEvent.ACTION_UP) {
               return true;
            }

            // Confirm acts on release so a long press can be told apart from a click.
            if (KeyCodes.confirmKeys.contains(keyCode)) {
               // The press already opened the channel menu on its first repeat; the release only
               // clears the flag.
               if (this.longPressHandled) {
                  this.longPressHandled = false;
                  return true;
               }

               Channel channel = this.guideState.selectedChannel();
               if (channel != null) {
                  this.onProgramClicked(channel, this.guideState.selectedItem);
               }

               return true;
            }

            if (keyCode == KeyEvent.KEYCODE_BACK) {
               // Back jumps to the current half-hour slot first, then closes the guide
               if (this.guideState.windowOrigin != (System.currentTimeMillis() + TaskUtils.retryDelay) / 1800000L * 1800000L) {
                  this.jumpToNow();
                  return true;
               }

               this.dismissDialog();
               return true;
            }

            // These keys acted on key-down, so their key-ups are consumed here.
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN || keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_CHANNEL_UP || keyCode == KeyEvent.KEYCODE_CHANNEL_DOWN || keyCode == KeyEvent.KEYCODE_PAGE_UP || keyCode == KeyEvent.KEYCODE_PAGE_DOWN || keyCode == KeyEvent.KEYCODE_MEDIA_STEP_BACKWARD
                    || keyCode == KeyEvent.KEYCODE_MEDIA_STEP_FORWARD || keyCode == KeyEvent.KEYCODE_MENU) {
               return true;
            }
         } else {
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
               // UP on the first row leaves the list for the group button instead of scrolling.
               // Only the first press moves focus, so holding UP does not keep re-requesting it;
               // the highlight is turned off so no row looks selected while the button has focus.
               if (this.guideState.selectedRow == 0) {
                  if (event.getRepeatCount() == 0) {
                     this.adapter.highlightSelection(false);
                     this.groupButton.requestFocus();
                  }

                  return true;
               }

               this.scrollToRow(this.guideState.selectedRow - 1);
               return true;
            }

            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
               this.scrollToRow(this.guideState.selectedRow + 1);
               return true;
            }

            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
               this.moveProgram(-1);
               return true;
            }

            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
               this.moveProgram(1);
               return true;
            }

            if (keyCode == KeyEvent.KEYCODE_CHANNEL_UP || keyCode == KeyEvent.KEYCODE_PAGE_UP || keyCode == KeyEvent.KEYCODE_MEDIA_STEP_BACKWARD) {
               this.scrollPage(-1);
               return true;
            }

            if (keyCode == KeyEvent.KEYCODE_CHANNEL_DOWN || keyCode == KeyEvent.KEYCODE_PAGE_DOWN || keyCode == KeyEvent.KEYCODE_MEDIA_STEP_FORWARD) {
               this.scrollPage(1);
               return true;
            }

            // Menu opens the group option sheet once per press; auto-repeats are swallowed.
            if (keyCode == KeyEvent.KEYCODE_MENU) {
               if (event.getRepeatCount() == 0) {
                  this.showOptionsMenu();
               }

               return true;
            }

            // BACK acts on key-up, so its key-down is only consumed.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
               return true;
            }

            if (KeyCodes.confirmKeys.contains(keyCode)) {
               // Repeat count 1 is the first auto-repeat of a held key, so the channel menu opens
               // once per long press.
               if (event.getRepeatCount() == 1) {
                  this.longPressHandled = true;
                  Channel channel = this.guideState.selectedChannel();
                  ChannelMenu.showChannelMenuWithDefaults$default(channel, this.dialog.activity, null, null, null, 28);
               }

               return true;
            }
         }
      }

      // Keys not handled above go to default handling.
      return false;
   }

   @Override
   public final int getContentViewId() {
      return R.id.guide_root;
   }

   @Override
   public final void show(Activity activity) {
      super.show(activity);
      Context context = this.dialog.getContext();
      // Width in dp comes from the laid-out decor view; before layout its width is 0 and the
      // configuration's screenWidthDp is used instead.
      int width = activity.getWindow().getDecorView().getWidth();
      float widthDp;
      if (width > 0) {
         widthDp = width / activity.getResources().getDisplayMetrics().density;
      } else {
         widthDp = activity.getResources().getConfiguration().screenWidthDp;
      }

      boolean largeScreen = this.largeScreen;
      // Column width: under 600 dp always 150 dp; wider, 190 dp on large-screen layouts and 240 dp
      // otherwise.
      if (widthDp < 600.0F) {
         this.columnWidth = UiUtils.dpToPx(150);
      } else if (largeScreen) {
         this.columnWidth = UiUtils.dpToPx(190);
      } else {
         this.columnWidth = UiUtils.dpToPx(240);
      }

      this.rowHeight = UiUtils.dpToPx(largeScreen ? 56 : 50);
      // The scale passed to GuideState is 5.0 only on a wide non-large-screen layout and 3.5
      // otherwise, times density; at density 2 that is 10 or 7.
      float scale = (!largeScreen && !(widthDp < 600.0F) ? 5.0F : 3.5F) * activity.getResources().getDisplayMetrics().density;
      this.guideState = new GuideState(scale);
      // The transparency preference is cut to an int percent and inverted into alpha, so 30 gives
      // 0.7 and 0 leaves the view opaque.
      this.dialog.findViewById(NPFog.d(2137090413)).setAlpha(1.0F - (int) Prefs.guideTransparency.getNumber(true) / 100.0F);
      this.contentView = this.dialog.findViewById(NPFog.d(2137090426));
      // Theme bg_dark with alpha 153 of 255, about 60% opacity, shared by the content view, the
      // grid and the preview.
      int background = ColorUtils.withAlpha(UiUtils.getThemeColor(R.attr.bg_dark, context), 153);
      this.contentView.setBackgroundColor(background);
      int gridId = NPFog.d(2137090430);
      this.dialog.findViewById(gridId).setBackgroundColor(background);
      this.groupButton = (TextView) this.dialog.findViewById(NPFog.d(2137090412));
      this.timeLabel = (TextView) this.dialog.findViewById(NPFog.d(2137090427));
      this.clockView = (TextView) this.dialog.findViewById(NPFog.d(2137090406));
      int nowButtonId = NPFog.d(2137090424);
      TextView nowButton = (TextView) this.dialog.findViewById(nowButtonId);
      String nowText = BaseApplication.instance.getString(R.string.guide_now);
      // Title-cases the first character of the label in the default locale when it is lower case;
      // an empty string is left as is.
      if (nowText.length() > 0) {
         char first = nowText.charAt(0);
         nowText = StringConcat.appendTail(new StringBuilder(),
                 Character.isLowerCase(first) ? CharUtils.titlecase(first, Locale.getDefault()) : String.valueOf(first), nowText, 1);
      }

      nowButton.setText(nowText);
      nowButton.setOnClickListener(new NowClickListener(0, this));
      int modeButtonId = NPFog.d(2137090405);
      MaterialIconView modeButton = (MaterialIconView) this.dialog.findViewById(modeButtonId);
      // The mode button exists only on large screens.
      modeButton.setVisibility(largeScreen ? View.VISIBLE : View.GONE);
      modeButton.setIcon(341);
      modeButton.setColor(UiUtils.getThemeColor(R.attr.fg_normal, context));
      modeButton.setOnClickListener(new ModeClickListener(0, this));
      this.groupButton.setOnClickListener(new ClickDispatcher4(1, this));
      this.timeLabel.setOnClickListener(new ClickDispatcher(1, this));
      // Same focus animation for all four header controls.
      for (View view : Arrays.asList(new View[]{this.groupButton, this.timeLabel, this.dialog.findViewById(nowButtonId),
              this.dialog.findViewById(modeButtonId)})) {
         UiUtils.applyFocusAnimator(view);
      }

      this.timeIndicator = new TimeIndicator(context, this.guideState);
      FrameLayout grid = (FrameLayout) this.dialog.findViewById(gridId);
      FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      // The start margin of columnWidth keeps the indicator off the channel column so it covers
      // only the programme area.
      indicatorParams.setMarginStart(this.columnWidth);
      grid.addView(this.timeIndicator, indicatorParams);
      this.recyclerView = new SwipeScrollRecyclerView(context, new MultiActionFunction(0, this));
      // Orientation 1 is vertical, not reversed.
      this.recyclerView.setLayoutManager(new LinearLayoutManager(context, 1, false));
      this.adapter = new GuideAdapter();
      this.recyclerView.setAdapter(this.adapter);
      FrameLayout listContainer = (FrameLayout) this.dialog.findViewById(NPFog.d(2137090425));
      listContainer.addView(this.recyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      this.recyclerView.addOnLayoutChangeListener(new LayoutChangeHandler(0, this));
      boolean dismissOnPlay = this.dismissOnPlay;
      // A preview pane exists only on non-large-screen layouts whose preview position is top or
      // bottom; otherwise previewView stays null and updateDescription and onProgramClicked skip
      // it.
      if (!largeScreen) {
         String position = Prefs.previewPosition.getString(true);
         if (Objects2.equal(position, "top") || Objects2.equal(position, "bottom")) {
            boolean largePreview = Prefs.largePreview.getBoolean(true);
            ShowDescriptionLargePreview preview = new ShowDescriptionLargePreview(context, null, 0);
            preview.largePreviewWidth = 220;
            preview.largePreviewHeight = 120;
            preview.setPosterAllowedAlways(true);
            LinearLayout root = (LinearLayout) this.dialog.findViewById(NPFog.d(2137090404));
            // Height 220 dp for the large preview, 120 dp otherwise.
            LinearLayout.LayoutParams previewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtils.dpToPx(largePreview ? 220 : 120));
            if (Objects2.equal(position, "top")) {
               // Index 1 places it right after the root's first child; bottom appends it last.
               root.addView(preview, 1, previewParams);
            } else {
               root.addView(preview, previewParams);
            }

            if (largePreview) {
               preview.setLargePreview(true);
            }

            preview.setBackgroundColor(ColorUtils.withAlpha(UiUtils.getThemeColor(R.attr.bg_dark, context), 153));
            View titleColumn = preview.findViewById(NPFog.d(2137090732));
            if (titleColumn != null) {
               // Given at least the width of the channel column.
               titleColumn.setMinimumWidth(this.columnWidth);
            }

            ShowDescriptionView.setPreviewFlags(preview, dismissOnPlay, 2);
            preview.setDetailsVisible(false);
            // With showPreview false, the number-of-connections check is switched off for this
            // preview.
            if (!this.showPreview) {
               preview.setValidateNumOfConnectionsForPreview(false);
            }

            this.previewView = preview;
         }
      }

      // Set before selectGroup, so updates from the first load already reach TaskRouter.
      this.guideState.onUpdate = new TaskRouter(5, this);
      Category group = this.initialGroup;
      // A given initial group is kept unless it needs unlocking. Otherwise the order of tries is:
      // the category found by the stored setting "126", then the one by setting "117",
      // then favorites or all. Empty categories are skipped. So is an adult category while the
      // parental lock is locked.
      pickGroup: {
         if (group != null) {
            // A given group passes only if requiresUnlock says it does not need unlocking;
            // otherwise the stored choices are tried.
            if (!DefaultSourceRegistry.requiresUnlock(activity, group, null, null, 24)) {
               break pickGroup;
            }
         }

         ChannelListManager channelList = Analytics.channelList;
         group = ChannelListManager.findCategory(channelList, null, SettingsApplier.getStringPreference(Analytics.settings, "126"), 1);
         // The "126" category counts only when it exists and its channel query is non-empty.
         if (group == null || ((Collection) ChannelListManager.queryChannels(channelList, group, false, false, true, false, 46)).isEmpty()) {
            group = ChannelListManager.findCategory(channelList, null, SettingsApplier.getPreferenceValue("117"), 1);
            fallback: {
               if (group != null && !((Collection) ChannelListManager.queryChannels(channelList, group, false, false, true, false, 46)).isEmpty()) {
                  // An adult category from "117" is used only when the parental lock is unlocked.
                  if (ParentalLock.isUnlocked() || group.kind != ChannelCategory.Adult) {
                     break fallback;
                  }
               }

               // With guideAllChannels on, the fallback is always all channels; otherwise
               // favorites when it has channels, else all.
               if (!Prefs.guideAllChannels.getBoolean(true)) {
                  if (!((Collection) ChannelListManager.queryChannels(channelList, (Category) DefaultSourceRegistry.favorites.getValue(), false, false, true, false, 46)).isEmpty()) {
                     group = (Category) DefaultSourceRegistry.favorites.getValue();
                  } else {
                     group = (Category) DefaultSourceRegistry.all.getValue();
                  }
               } else {
                  group = (Category) DefaultSourceRegistry.all.getValue();
               }
            }
         }

         // Whichever group was chosen is checked once more; one that still needs unlocking is
         // replaced with all channels.
         if (DefaultSourceRegistry.requiresUnlock(activity, group, null, null, 24)) {
            group = (Category) DefaultSourceRegistry.all.getValue();
         }
      }

      // The initial channel, possibly null, goes with the group to SelectGroupTask.
      this.selectGroup(group, this.initialChannel);
      // In stay-open mode the dialog registers an exit callback under its dialog id and sets the
      // flag that has WatchDialog remove it again. Hosts that are not BaseActivity get only the flag.
      if (!dismissOnPlay) {
         WatchDialog watchDialog = this.dialog;
         ExitCallback callback = new ExitCallback(4, this);
         Activity host = watchDialog.activity;
         BaseActivity hostActivity;
         if (host instanceof BaseActivity) {
            hostActivity = (BaseActivity) host;
         } else {
            hostActivity = null;
         }

         if (hostActivity != null) {
            // Registered under the dialog id as a string.
            hostActivity.registerLifecycleCallback(String.valueOf(watchDialog.dialogId), callback);
         }

         // WatchDialog.handleDismiss drops the bare-id callback only while this flag is set
         watchDialog.wasDismissed = true;
      }

      // The dismiss listener is installed only when one was given.
      if (this.onDismissListener != null) {
         this.dialog.setOnDismissListener(new DismissListener(0, this));
      }

      // These registrations are undone in onAttached.
      AppGlobals.activityEvents.addListener(this.stateListener);
      RecordingRepository.reloadListeners.add(this.refreshTask);
      this.updateClock();
      // The clock is set and posted before the dialog appears; the list then takes focus so key
      // input starts in list mode.
      this.dialog.show();
      this.recyclerView.requestFocus();
   }

   /**
    * Clears focus anywhere in contentView before focusing the list, so onKeyDown sees list mode
    * again, then turns the row highlight back on.
    */
   public final void focusList() {
      View focused = this.contentView.findFocus();
      if (focused != null) {
         focused.clearFocus();
      }

      this.recyclerView.requestFocus();
      this.adapter.highlightSelection(true);
   }

   public final void jumpToNow() {
      // Round the current time down to a half-hour slot
      this.guideState.setWindowOrigin((System.currentTimeMillis() + TaskUtils.retryDelay) / 1800000L * 1800000L);
      // lastUpdateTime keeps the unrounded time, so updateList selects the programme on air now
      // rather than the one at the slot start; at 10:47 the window starts at 10:30 while the
      // lookup uses 10:47.
      this.guideState.lastUpdateTime = System.currentTimeMillis() + TaskUtils.retryDelay;
      this.updateTimeLabel();
      this.updateList();
   }

   /**
    * Steps the selection one programme left or right on the selected channel. Without a current
    * selection it starts from the programme at lastUpdateTime; if none is there, nothing changes.
    */
   public final void moveProgram(int direction) {
      Channel channel = this.guideState.selectedChannel();
      if (channel != null) {
         List<ListItem> items = this.guideState.itemsFor(channel);
         if (items != null) {
            ListItem selected = this.guideState.selectedItem;
            if (selected == null) {
               selected = GuideState.findItemAt(this.guideState.lastUpdateTime, items);
               if (selected == null) {
                  return;
               }
            }

            // When ListUtils.getOrNull gives null for the neighbouring index, the selection stays.
            ListItem nextItem = ListUtils.getOrNull(items.indexOf(selected) + direction, items);
            if (nextItem != null) {
               // Only a programme overlapping rangeStart to rangeEnd can be selected; one outside
               // that range is ignored.
               if (nextItem.program.endTime > this.guideState.rangeStart) {
                  if (nextItem.program.startTime < this.guideState.rangeEnd) {
                     GuideState state = this.guideState;
                     state.selectedItem = nextItem;
                     long previousOrigin = state.windowOrigin;
                     // The start used is clamped to rangeStart for programmes that began earlier.
                     long start = Math.max(nextItem.program.startTime, state.rangeStart);
                     long origin = state.windowOrigin;
                     // Keep the program start inside the visible time window
                     if (start < origin) {
                        state.setWindowOrigin(start / 1800000L * 1800000L);
                     } else if (start > state.pixelToTime(state.pixelScale) + origin - 1800000L) {
                        state.setWindowOrigin(start / 1800000L * 1800000L - 1800000L);
                     }

                     boolean timeChanged = previousOrigin != this.guideState.windowOrigin;
                     // The selection time is the programme start but never before the window
                     // origin, so updateList on another row picks what airs at that point.
                     this.guideState.lastUpdateTime = Math.max(nextItem.program.startTime, this.guideState.windowOrigin);
                     // The date label is rebuilt only when the window moved.
                     if (timeChanged) {
                        this.updateTimeLabel();
                     }

                     this.updateDescription();
                  }
               }
            }
         }
      }
   }

   /**
    * Clamps the row into the list, so with 40 rows a request for 45 selects 39 and -3 selects 0;
    * an empty list does nothing. It then scrolls only when the row is not completely visible.
    */
   public final void scrollToRow(int row) {
      if (!this.guideState.items.isEmpty()) {
         this.guideState.selectedRow = MathUtils.clamp(row, 0, this.guideState.items.size() - 1);
         this.updateList();
         int selectedRow = this.guideState.selectedRow;
         LinearLayoutManager layoutManager = (LinearLayoutManager) this.recyclerView.getLayoutManager();
         int firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition();
         int lastVisible = layoutManager.findLastCompletelyVisibleItemPosition();
         // -1 means no row is completely visible, as before layout; the selected row is placed at
         // the top.
         if (firstVisible == -1) {
            layoutManager.scrollToPositionWithOffset(selectedRow, 0);
            return;
         }

         if (selectedRow < firstVisible) {
            layoutManager.scrollToPositionWithOffset(selectedRow, 0);
            return;
         }

         if (selectedRow > lastVisible) {
            // Scrolling down places the row at the bottom edge: its offset is the list height
            // minus one row, not below 0.
            layoutManager.scrollToPositionWithOffset(selectedRow, Math.max(0, this.recyclerView.getHeight() - this.rowHeight));
         }
      }
   }

   /**
    * Re-highlights the selected row and redraws all rows before updating the preview, if one
    * exists.
    */
   public final void updateDescription() {
      this.adapter.highlightSelection(true);
      this.recyclerView.invalidateRows();
      Channel channel = this.guideState.selectedChannel();
      if (channel != null) {
         ListItem selection = this.guideState.selectedItem;
         ShowDescriptionLargePreview preview = this.previewView;
         if (preview != null) {
            // The preview gets the selected item only when it is present and getHasProgram is
            // false; in every other case it gets the channel.
            Object shown = selection != null && !selection.getHasProgram() ? selection : channel;
            ShowDescriptionView.scheduleUpdate(preview, shown, null, 14);
         }
      }
   }

   public final void updateTimeLabel() {
      this.timeIndicator.invalidate();
      this.recyclerView.invalidateRows();
      TextView label = this.timeLabel;
      GuideState state = this.guideState;
      long origin = state.windowOrigin;
      // The label shows the date at the middle of the visible window, origin plus the time of half
      // of pixelScale, with its first letter title-cased as in show().
      String text = DateFormats.formatShortDate(state.pixelToTime(state.pixelScale / 2.0F) + origin);
      if (text.length() > 0) {
         char first = text.charAt(0);
         text = StringConcat.appendTail(new StringBuilder(),
                 Character.isLowerCase(first) ? CharUtils.titlecase(first, Locale.getDefault()) : String.valueOf(first), text, 1);
      }

      label.setText(text);
   }

   /**
    * Decides by the clicked programme's time. With no group from guideState or the channel nothing
    * happens. A programme not on air takes the archive or ArchiveLauncher path; a current one, or
    * no item, plays the channel, except that with a preview pane and previewEnabled the first
    * click on a channel only previews it and a second click plays it.
    */
   public final void onProgramClicked(Channel channel, ListItem item) {
      Category group = this.guideState.group;
      if (group == null) {
         group = channel.category;
         if (group == null) {
            return;
         }
      }

      if (item != null) {
         long startTime = item.program.startTime;
         long endTime = item.program.endTime;
         long now = System.currentTimeMillis() + TaskUtils.retryDelay;
         // The programme is not on air now. At 21:10 a 20:00 to 21:00 programme has ended and goes
         // to the archive branch; at 19:30 it has not started and goes to ArchiveLauncher.
         if (startTime > now || now >= endTime) {
            if (item.program.endTime <= System.currentTimeMillis() + TaskUtils.retryDelay) {
               // A channel whose favorite flag is false gets an error message instead of an
               // archive lookup.
               if (!channel.favorite) {
                  UiUtils.showMessage(UiUtils.INSTANCE, this.dialog.activity,
                          BaseApplication.instance.getString(R.string.error_archive_not_supported_this_channel));
                  return;
               }

               KotlinPair resolved = ItemRegistry.resolveArchive(this.dialog.activity, channel, item.program);
               // resolveArchive gives the programme and channel to play, or null, in which case
               // nothing more happens.
               if (resolved != null) {
                  ProgramEntry program = (ProgramEntry) resolved.first;
                  Channel archiveChannel = (Channel) resolved.second;
                  this.itemLaunched = true;
                  if (this.dismissOnPlay) {
                     this.dialog.dismiss();
                  }

                  this.onProgramSelected.invoke(new ListItem(program, false), archiveChannel, group);
               }

               return;
            }

            new ArchiveLauncher(item, this.dialog.activity, null).start();
            return;
         }
      }

      // Plays straight away when there is no preview pane, previews are off, or this channel is
      // already pending from an earlier click.
      if (!this.previewEnabled || this.previewView == null || Objects2.equal(this.pendingChannel, channel)) {
         this.itemLaunched = true;
         if (this.dismissOnPlay) {
            this.dialog.dismiss();
         }

         this.onChannelSelected.invoke(channel, group);
         return;
      }

      this.pendingChannel = channel;
      ShowDescriptionLargePreview preview = this.previewView;
      if (preview != null) {
         ShowDescriptionView.postUpdate(preview, channel);
      }
   }

   /**
    * Builds an option sheet titled with the current group's label and one option per category,
    * marking the current one by key as checked and selected; picking an option runs
    * GroupSelectAction for its category.
    */
   public final void showOptionsMenu() {
      Category current = this.guideState.group;
      OptionSheet sheet = new OptionSheet(14, null, current != null ? current.label : null, false);
      for (Category category : (List<Category>) ChannelListManager.getCategoryList(Analytics.channelList, 7)) {
         String key = category.key;
         Category selectedGroup = this.guideState.group;
         boolean selected = Objects2.equal(key, selectedGroup != null ? selectedGroup.key : null);
         String title = category.label;
         Boolean checked = selected ? Boolean.TRUE : null;
         ChannelCategory kind = category.kind;
         OptionSheet.addOption(sheet, title, null, null, false, false, null, kind.icon, null, null, null, checked, selected, null, null, false, null,
                 null, null, new GroupSelectAction(this, 4, category), 521118);
      }

      sheet.show(this.dialog.activity);
   }

   /**
    * Binds one row per channel in guideState.items.
    */
   public final class GuideAdapter extends RecyclerView.Adapter {
      /**
       * Remembers whether the selected row should show as selected, so rows bound while the header
       * has focus stay unhighlighted.
       */
      public boolean selectionEnabled = true;

      /**
       * Updates only rows currently attached to the list; rows bound later read selectionEnabled
       * in onBindViewHolder.
       */
      public final void highlightSelection(boolean enable) {
         this.selectionEnabled = enable;
         GuideDialog owner = GuideDialog.this;
         int childCount = owner.recyclerView.getChildCount();
         for (int i = 0; i < childCount; i++) {
            View rowRoot = owner.recyclerView.getChildAt(i);
            // A child being removed reports -1 here, which never equals a selected row.
            int rowPosition = ((RecyclerView.LayoutParams) rowRoot.getLayoutParams()).getAbsoluteAdapterPosition();
            boolean isSelected;
            if (enable) {
               isSelected = rowPosition == owner.guideState.selectedRow;
            } else {
               isSelected = false;
            }

            View rowView = rowRoot.findViewById(NPFog.d(2137090403));
            if (rowView != null) {
               rowView.setSelected(isSelected);
            }

            View divider = rowRoot.findViewById(NPFog.d(2137090407));
            if (divider != null) {
               // The selected row hides its divider but keeps its space, so row
               // heights do not change.
               divider.setVisibility(isSelected ? View.INVISIBLE : View.VISIBLE);
            }
         }
      }

      @Override
      public final int getItemCount() {
         return GuideDialog.this.guideState.items.size();
      }

      @Override
      public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
         GuideViewHolder viewHolder = (GuideViewHolder) holder;
         GuideDialog owner = GuideDialog.this;
         Channel channel = owner.guideState.items.get(position);
         ChannelIconView channelIcon = viewHolder.channelIcon;
         View rowView = viewHolder.rowView;
         GuideProgramView rowContent = viewHolder.rowContent;
         channelIcon.loadChannelLogo(channel);
         viewHolder.nameLabel.setText(UiUtils.INSTANCE.getNumberedTitle(owner.guideState.group, channel));
         StackedIconView stackedIcon = viewHolder.stackedIcon;
         StackedIconBinder.bindBadges(stackedIcon, channel, owner.dialog.activity);
         rowContent.setChannel(channel);
         rowContent.setRowIndex(position);
         rowContent.updateContentDescription();
         View itemView = viewHolder.itemView;
         boolean isSelected;
         if (this.selectionEnabled) {
            isSelected = position == owner.guideState.selectedRow;
         } else {
            isSelected = false;
         }

         View selectable = itemView.findViewById(NPFog.d(2137090403));
         if (selectable != null) {
            selectable.setSelected(isSelected);
         }

         View divider = itemView.findViewById(NPFog.d(2137090407));
         if (divider != null) {
            divider.setVisibility(isSelected ? View.INVISIBLE : View.VISIBLE);
         }

         rowView.setOnClickListener(new RowClickListener(owner, 0, channel));
         rowView.setOnLongClickListener(new LongClickHandler(channel, 0, owner));
         rowContent.invalidate();
      }

      @Override
      public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         View v = LayoutInflater.from(parent.getContext()).inflate(NPFog.d(2137415690), parent, false);
         GuideDialog owner = GuideDialog.this;
         v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, owner.rowHeight));
         int channelWidth = v.findViewById(NPFog.d(2137090403)).getLayoutParams().width = owner.columnWidth;
         // Only the 150 dp column of narrow layouts is under 190 dp; there the name shrinks to 85%
         // and hyphenation frequency 0 turns hyphenation off.
         if (channelWidth < UiUtils.dpToPx(190)) {
            TextView nameLabel = (TextView) v.findViewById(NPFog.d(2137090400));
            nameLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameLabel.getTextSize() * 0.85F);
            nameLabel.setHyphenationFrequency(0);
         }

         GuideProgramView rowContent = new GuideProgramView(parent.getContext(), owner.guideState);
         rowContent.setTag(GuideProgramView.class);
         ((LinearLayout) v).addView(rowContent, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0F));
         GuideViewHolder holder = new GuideViewHolder(v, rowContent);
         StackedIconBinder.initIcons(holder.stackedIcon);
         rowContent.setOnTap(new TapCallback(1, owner));
         rowContent.setOnLongTap(new LongTapCallback(1, owner));
         return holder;
      }
   }

   /**
    * Holds the row's views, looked up once when the row is created so binding does no searches.
    */
   public static final class GuideViewHolder extends RecyclerView.ViewHolder {
      public final GuideProgramView rowContent;
      public final View rowView;
      public final ChannelIconView channelIcon;
      public final TextView nameLabel;
      public final StackedIconView stackedIcon;

      public GuideViewHolder(View view, GuideProgramView rowContent) {
         super(view);
         this.rowContent = rowContent;
         this.rowView = view.findViewById(NPFog.d(2137090403));
         this.channelIcon = (ChannelIconView) view.findViewById(NPFog.d(2137090402));
         this.nameLabel = (TextView) view.findViewById(NPFog.d(2137090400));
         this.stackedIcon = (StackedIconView) view.findViewById(NPFog.d(2137090401));
      }
   }

   /** Told of the app's activity state changes (AppGlobals.activityEvents): the guide's rows are refreshed. */
   public static final class StateListener implements unnamed.StateListener {
      public final GuideDialog owner;

      public StateListener(GuideDialog owner) {
         this.owner = owner;
      }

      @Override
      public void onStateChanged() {
         owner.refreshTask.invoke();
      }
   }
}
