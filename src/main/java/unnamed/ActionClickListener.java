/*
 * A single click listener whose behaviour is chosen by an int kind together with a target and a
 * payload. A listener built with the player constructor ignores kind and opens an AppPanel for the
 * player's playback session. Kind 0 either runs an option-sheet row's action or opens the archive
 * viewer at the clicked item. Kind 1 turns a playback control id into a channel step, a play
 * toggle, a channel flag edit, the sleep-timer sheet, the radio-history sheet or opening the
 * channel. Any other kind hands the clicked channel to the adapter's callback. TrackLookup decides
 * which history entries have the "Artist - Title" form.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import android.content.Context;
import android.view.View;

import appnovatica.stbp.R;

import java.util.Arrays;
import java.util.List;

import studio.daldefen.ottnavigator.BaseApplication;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 for an option-sheet icon or an archive item, 1 for a
     * playback control, and any other value for a channel row.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * Used by the non-player cases: activity stays null, so onClick falls through to the kind
     * switch.
     */
    public ActionClickListener(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.activity = null;
    }

    /** The guide dialog's stop-watch button in the player (EpgInfoDialog): opens the playback's sheet, as its watcher buttons do. */
    public final android.app.Activity activity;

    /**
     * target is also set to the activity, but since activity is non-null, onClick returns before
     * the switch, so kind has no effect for this listener.
     */
    public ActionClickListener(int kind, android.app.Activity activity) {
        this.kind = kind;
        this.target = activity;
        this.payload = null;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Checked before the switch, so a listener from the player constructor always opens the
        // panel; the cast requires the activity to be a PlayerActivity.
        if (this.activity != null) {
            new AppPanel(((studio.daldefen.ottnavigator.PlayerActivity) this.activity).playbackSession).showIn(null);
            return;
        }
        switch (this.kind) {
            case 0:
                if (this.target instanceof OptionSheet) {
                    // An option sheet row's leading icon (OptionSheet): runs the row's long-click action.
                    ((Action) this.payload).invoke();
                    return;
                }
                // When the target is not an option sheet, it must be an archive screen, and the
                // payload is the key of the clicked item.
                ArchiveScreen screen = (ArchiveScreen) this.target;
                Object obj = this.payload;
                ArchiveScreen.State state = screen.state;
                // With no loaded state there is nothing to open, so the click is ignored.
                if (state == null) {
                    return;
                }

                // The item's index comes from the state's position map; a key that is not in the
                // map does nothing instead of opening at some other index.
                Integer num = state.positions.get(obj);
                if (num != null) {
                    int position = num.intValue();
                    // Opens the viewer over the whole item list, starting at that position, and
                    // passes it a reference to the screen's alive() plus two callbacks bound to
                    // the screen.
                    ArchiveUi.open(screen.host, state.items, position, new FunctionRef(0, screen, ArchiveScreen.class, "alive", "alive()Z", 0, 0), new DispatchingLambda(2, screen), new SuccessCallback(1, screen));
                    return;
                }
                return;

            case 1:
                PlaybackFragment playbackFragment = (PlaybackFragment) this.target;
                PlaybackFragment.ControlId controlId = (PlaybackFragment.ControlId) this.payload;
                int[] presets = PlaybackFragment.SLEEP_MINUTES;
                FragmentActivity hostActivity = playbackFragment.getHostActivity();
                // Without a host activity there is nothing to show sheets on, so every control is
                // dropped.
                if (hostActivity == null) {
                    return;
                }
                
                int[] codes = PlayerManager.stateOrdinals;
                Channel channel = PlayerManager.currentChannel;
                // Ordinal 0 and ordinal 2 call stepChannel with false and true respectively, 1
                // toggles playback, 3 edits the channel flag, 4 opens the sleep sheet, 5 opens the
                // history sheet and 6 opens the channel.
                int ordinal = controlId.ordinal();
                if (ordinal == 0) {
                    playbackFragment.stepChannel(false, false);
                    return;
                }
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        playbackFragment.stepChannel(true, false);
                        return;
                    }
                    if (ordinal == 3) {
                        // Needs a current channel and a host that can show a menu.
                        if (channel == null || !PlaybackFragment.canShowMenu(hostActivity)) {
                            return;
                        }
                        Analytics.INSTANCE.getClass();
                        Analytics.channelRepository.getClass();
                        // The value passed is the inverse of the channel's current flag, so each
                        // click toggles it, and only when EditGuard lets the edit run.
                        ChannelManageDialog.EditGuard.runIfEditable(new RefreshTask(channel, !ChannelRepository.hasFlag(channel), playbackFragment), hostActivity);
                        return;
                    }
                    if (ordinal != 4) {
                        if (ordinal == 5) {
                            if (channel == null || !PlaybackFragment.canShowMenu(hostActivity)) {
                                return;
                            }
                            // History is looked up by channel key; a channel with no entry gets an
                            // empty list, and the sheet then shows only the empty summary line.
                            kotlin.collections.ArrayDeque<PlayerManager.TrackEntry> historyList = PlayerManager.trackHistory.get(channel.channelKey);
                            List snapshot = historyList != null ? new ItemList<>(ListUtils.toList(historyList)) : EmptyList.INSTANCE;
                            Context context = BaseApplication.instance;
                            if (context == null) {
                                context = null;
                            }
                            OptionSheet optionSheet = new OptionSheet(14, null, context.getString(R.string.radio_history) + " · " + channel.displayName(), false);
                            if (snapshot.isEmpty()) {
                                Context context2 = BaseApplication.instance;
                                if (context2 == null) {
                                    context2 = null;
                                }
                                OptionSheet.addSummary$default(optionSheet, context2.getString(R.string.radio_history_empty), null, 2);
                            }
                            for (PlayerManager.TrackEntry track : (List<PlayerManager.TrackEntry>) snapshot) {
                                PatternHolder2 patternHolder2 = TrackLookup.pattern;
                                // Computed once per row and handed to the row's action together
                                // with the fragment, the activity and the entry; the row shows the
                                // entry's text and its time of day.
                                boolean known = TrackLookup.find(track.text) != null;
                                OptionSheet.addOption$default(optionSheet, track.text, DateFormats.formatTimeOfDay(track.time), null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, new DeferredAction7(known, playbackFragment, hostActivity, track), 524284);
                            }
                            optionSheet.show(hostActivity);
                            return;
                        }
                        if (ordinal == 6) {
                            if (channel == null) {
                                return;
                            }
                            playbackFragment.openChannel(hostActivity, channel);
                            return;
                        } else {
                            // Reached by any ordinal above 6.
                            CreativeTypeHelper.throwUnsupported();
                            return;
                        }
                    }
                    // Ordinal 4 lands here and builds the sleep-timer sheet.
                    if (!PlaybackFragment.canShowMenu(hostActivity)) {
                        return;
                    }
                    Context context3 = BaseApplication.instance;
                    if (context3 == null) {
                        context3 = null;
                    }
                    OptionSheet optionSheet2 = new OptionSheet(14, null, context3.getString(R.string.radio_sleep), false);
                    // A positive sleepAt means a timer is set, so its label is shown as a summary;
                    // the Off row below is flagged with sleepAt == 0 when no timer is set.
                    if (PlayerManager.sleepAt > 0) {
                        OptionSheet.addSummary$default(optionSheet2, PlaybackFragment.sleepTimerLabel(), null, 2);
                    }
                    Context context4 = BaseApplication.instance;
                    if (context4 == null) {
                        context4 = null;
                    }
                    OptionSheet.addOption$default(optionSheet2, context4.getString(R.string.radio_sleep_off), null, null, false, false, null, null, null, null, null, PlayerManager.sleepAt == 0, false, null, null, false, null, null, null, new LazyValueSupplier(18), 523262);
                    int[] sleepOptions = PlaybackFragment.SLEEP_MINUTES;
                    // The bound is fixed at 6, so SLEEP_MINUTES must hold at least six entries;
                    // each one becomes a row formatted with radio_minutes and a SleepTimerAction
                    // for that many minutes.
                    for (int index = 0; index < 6; index++) {
                        int minutes = sleepOptions[index];
                        Context context5 = BaseApplication.instance;
                        if (context5 == null) {
                            context5 = null;
                        }
                        OptionSheet.addOption$default(optionSheet2, String.format(context5.getString(R.string.radio_minutes), Arrays.copyOf(new Object[]{Integer.valueOf(minutes)}, 1)), null, null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, new SleepTimerAction(minutes), 524286);
                    }
                    optionSheet2.show(hostActivity);
                    return;
                }
                // Ordinal 1.
                PlayerManager.togglePlayback(hostActivity);
                return;
            default:
                // Any kind other than 0 or 1: a channel row, which passes its channel to the
                // adapter's click callback.
                ChannelAdapter adapter = (ChannelAdapter) this.target;
                Channel clicked = (Channel) this.payload;
                adapter.onChannelClick.invoke(clicked);
                return;
        }
    }

    /**
     * Tells a track in a radio station's history from other stream text: the "Artist - Title" form
     * that ICY stream titles carry. Only such a track is searched for when chosen (DeferredAction7).
     */
    public static final class TrackLookup {
        /**
         * matches() must cover the whole text, and the groups are lazy: " A - B - C " gives artist
         * "A" and title "B - C", while "A-B", with no spaces around the dash, gives no match.
         */
        public static final PatternHolder2 pattern = new PatternHolder2("\\s*(.+?)\\s+-\\s+(.+?)\\s*");

        /** The artist and title of the text, or null when it is no "Artist - Title" track. */
        public static java.util.regex.MatchResult find(String text) {
            if (text == null) {
                return null;
            }
            // The matcher uses the compiled Pattern inside the holder.
            java.util.regex.Matcher matcher = pattern.pattern.matcher(text);
            return matcher.matches() ? matcher.toMatchResult() : null;
        }
    }
}
