/*
 * Builds the player overlay from one of several layouts chosen by the HUD style preference and
 * wires its seek-bar, tap and channel-switch listeners to PlayerHudListener. It then shows a
 * PlaybackController's channel, programme, clock and stream quality. bindState has to run before
 * updateControls or updateInfo, because both dereference playerState and its activity without
 * checks; reload repeats inflation, binding and control layout in that order. updateInfo is the
 * repeating refresh: it forwards its argument to a mirror HUD and refreshes the following-show
 * block only when the argument is divisible by three. The seek bar holds a 0..1 fraction of the
 * controller's duration, converted in both directions by setSeekPosition, getSeekBarMs and
 * formatPosition.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import appnovatica.stbp.R;

import unnamed.TaskUtils;
import unnamed.SharedState;

import com.ramotion.fluidslider.FluidSlider;

import unnamed.DemoMode;
import unnamed.Action;
import unnamed.PlayerHudListener;

import unnamed.KotlinPair;

import unnamed.Analytics;
import unnamed.ChannelRepository;
import unnamed.DateFormats;
import unnamed.Session;


import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

import unnamed.Objects2;

import unnamed.SelectLongClick;

import unnamed.ChannelQualityLabel;

import unnamed.Channel;
import unnamed.ListItem;
import unnamed.ProgramEntry;

import unnamed.PlaybackController;

import studio.daldefen.ottnavigator.integration.cast.CastManager;
import unnamed.PlayerEngine;

import studio.daldefen.ottnavigator.ui.Bread;

import kotlin.random.Random;

import kotlin.ranges.IntRange;
import unnamed.MathUtils;
import unnamed.UiUtils;


import unnamed.Prefs;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.ui.CastProxy;

import unnamed.Strings2;

import unnamed.DeviceProfileProvider;
import unnamed.TextGenerator;
import studio.daldefen.ottnavigator.MainActivity2;

/**
 * Player overlay that inflates one of several HUD layouts, chosen by the HUD_STYLE preference, and
 * shows the live player's PlaybackController on it. Any view field can be null when the chosen
 * layout lacks that view, which is why most uses are null-checked.
 */
public final class PlayerHud extends FrameLayout {

    /**
     * Zero passed to updateInfo by bindState and updateControls, so those calls pass the low-power
     * check and also refresh the following show (0 % 3 == 0); also the fallback duration for the
     * end text when no item plays.
     */
    public static final int defaultFlag = 0;
    /** Key codes that the HUD keeps for itself; the tree names none, so the set starts empty. */
    public static final java.util.Set<Integer> keyCodes = new java.util.HashSet<>();
    /** The minimal-HUD preference, read by the first HUD and kept for the later ones. */
    public static Boolean minimalHud;

    /** The time at a seek bar's position (0..1) of what is playing, as the bubble shows it. */
    public final String formatPosition(float position) {
        // With no bound controller the duration is 0, so every position formats as zero time;
        // otherwise, for example, 0.25 of a 3600000 ms item formats 900000 ms.
        long duration = playerState != null ? playerState.duration() : 0L;
        return MainActivity2.formatTime((long) (position * duration));
    }
    /**
     * The activity given to bindState, used as the context for the stream-quality label.
     */
    public PlayerActivity activity;
    /** The user acted on the HUD since the inactivity timers last ran out (SwitchTask3 9 sets it). */
    public boolean userActive;
    /**
     * The controller set by bindState; most methods dereference it unchecked, so they need
     * bindState to have run.
     */
    public PlaybackController playerState;
    public View headingLayer;
    public View footingLayer;
    public CurrentShowView currentShowView;
    public FollowingShowView followingShowView;
    public FluidSlider seekBar;
    public View seekSpacer;
    public TextView currentTimeView;
    public TextView titleView;
    public TextView currentDescView;
    public TextView streamQualityView;
    public TextView channelTitleView;
    public TextView channelNumberView;
    public ChannelIconView channelIconView;
    public View switchToPrevButton;
    public View switchToNextButton;
    public View selectAnotherButton;
    public CastProxy mediaRouteButton;
    public boolean hudFlag;
    /**
     * True when the minimal HUD is on or HUD_PREVIEW is negative; it suppresses the stream-quality
     * label and the previous/next buttons.
     */
    public final boolean noPreview;

    public PlayerHud(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // The minimal-HUD preference is read once and kept in minimalHud, so later HUD instances
        // reuse that first value.
        if (PlayerHud.minimalHud == null) {
            PlayerHud.minimalHud = Prefs.MINIMAL_HUD.getBoolean(true);
        }
        Boolean cached = PlayerHud.minimalHud;
        // For example, with minimal HUD off and HUD_PREVIEW at -1, noPreview is still true.
        noPreview = ((cached != null ? cached : false) || (int) Prefs.HUD_PREVIEW.getNumber(true) < 0);

        // Inflation runs after noPreview is fixed and reads the style preference itself.
        inflateLayout();
    }

    /** A HUD made in code; hudFlag marks a copy that a panel shows (PlayerPanelDialog). */
    public PlayerHud(Context context, AttributeSet attrs, int defStyleAttr, boolean hudFlag) {
        // The delegated constructor has already inflated the layout, so hudFlag is only set
        // afterwards.
        this(context, attrs);
        this.hudFlag = hudFlag;
    }

    /**
     * Stores the controller and activity, points the following-show view at the same controller
     * (updateInfo reads its pendingItem from there), moves the seek bar to the controller's
     * position, binds the cast button and refreshes the info.
     */
    public final void bindState(PlaybackController state, PlayerActivity s) {
        activity = s;
        playerState = state;
        FollowingShowView e = followingShowView;
        if (e != null) {
            e.callback = state;
        }
        // setSeekPosition reads playerState, so it comes after the assignment above.
        setSeekPosition(state.getPosition());
        CastManager.bindButton(s, mediaRouteButton);
        updateInfo(defaultFlag);
    }

    /**
     * The layout is inflated unattached and added as the last step, so every lookup and adjustment
     * is done before it joins the HUD; re-running this replaces all view fields with the new
     * layout's views.
     */
    public final void inflateLayout() {
        int style = (int) Prefs.HUD_STYLE.getNumber(true);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Styles 1, 3 and 4 have their own layouts, 5 and 6 share one, 7 and 8 share another, and
        // any other value, 2 included, falls to player_hud_2.
        View view = inflater.inflate(style == 1 ? R.layout.player_hud_1 : style == 3 ? R.layout.player_hud_3 : style == 4 ? R.layout.player_hud_4 : (style == 5 || style == 6) ? R.layout.player_hud_5 : (style == 7 || style == 8) ? R.layout.player_hud_7 : R.layout.player_hud_2, this, false);

        titleView = view.findViewById(R.id.title);
        currentDescView = view.findViewById(R.id.player_hud_current_desc);
        currentTimeView = view.findViewById(R.id.current_time);
        channelIconView = view.findViewById(R.id.channel_icon_view);
        streamQualityView = view.findViewById(R.id.stream_quality_text);
        // The numeric quality format switches the label to the theme's tiny font, applied in
        // pixels because the theme dimension is a pixel size.
        if (Objects2.areEqual(Prefs.QUALITY_FORMAT.getString(true), "num")) {
            streamQualityView.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiUtils.getThemeDimension(R.attr.font_tiny, getContext()));
        }
        currentShowView = view.findViewById(R.id.current_show);
        followingShowView = view.findViewById(R.id.following_show);
        seekSpacer = view.findViewById(R.id.spacer_for_seek);
        seekBar = view.findViewById(R.id.seek_bar);
        // The seek bar is used without a null check, so each layout needs a seek_bar view; it is
        // kept out of D-pad focus, and its position and tracking events go to PlayerHudListener in
        // separate modes.
        seekBar.setFocusable(false);
        seekBar.setPositionListener(new PlayerHudListener(this, PlayerHudListener.POSITION));
        seekBar.setBeginTrackingListener(new PlayerHudListener(this, PlayerHudListener.BEGIN_TRACKING));
        seekBar.setEndTrackingListener(new PlayerHudListener(this, PlayerHudListener.END_TRACKING));

        headingLayer = view.findViewById(R.id.video_heading_layer);
        // Styles 6 and 8 reuse the layouts of 5 and 7 but pin the heading layer to the top; the
        // cast requires the layer's parent to use FrameLayout params.
        if ((style == 6 || style == 8) && headingLayer != null) {
            ViewGroup.LayoutParams params = headingLayer.getLayoutParams();
            if (params != null) {
                ((FrameLayout.LayoutParams) params).gravity = Gravity.TOP;
            }
        }
        footingLayer = view.findViewById(R.id.video_footing_layer);

        // Off TV devices a tap on either layer sends TAP to the listener; each layer loses focus
        // and gains 4 dp of bottom margin.
        if (!DeviceProfileProvider.getUiConfigProvider().isTv) {
            for (View layer : Arrays.asList(new View[]{footingLayer, headingLayer})) {
                if (layer == null) {
                    continue;
                }
                layer.setOnClickListener(new PlayerHudListener(this, PlayerHudListener.TAP));
                layer.setFocusable(false);
                ViewGroup.LayoutParams params = layer.getLayoutParams();
                ViewGroup.MarginLayoutParams margins = params instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) params : null;
                if (margins != null) {
                    margins.bottomMargin += UiUtils.dpToPx(4);
                    // Setting the params again is what applies the changed margin.
                    layer.setLayoutParams(margins);
                }
            }
        }

        channelTitleView = view.findViewById(R.id.channel_title);
        channelNumberView = view.findViewById(R.id.channel_number);

        switchToPrevButton = view.findViewById(R.id.video_switch_to_prev);
        if (switchToPrevButton != null) {
            switchToPrevButton.setOnClickListener(new PlayerHudListener(this, PlayerHudListener.PREVIOUS));
        }
        switchToNextButton = view.findViewById(R.id.video_switch_to_next);
        if (switchToNextButton != null) {
            switchToNextButton.setOnClickListener(new PlayerHudListener(this, PlayerHudListener.NEXT));
        }
        selectAnotherButton = view.findViewById(R.id.button_select_another);
        if (selectAnotherButton != null) {
            selectAnotherButton.setOnClickListener(new PlayerHudListener(this, PlayerHudListener.SELECT));
        }
        if (selectAnotherButton != null) {
            // A long press on the select button goes to SelectLongClick.
            selectAnotherButton.setOnLongClickListener(new SelectLongClick(this));
        }

        // May be null for layouts without it; bindState passes it to the cast manager.
        mediaRouteButton = view.findViewById(R.id.home_media_route_button);

        // Style 1 either hides the clock or clears its background, then clears icon, quality,
        // heading and footing backgrounds; styles 2 and 3 clear heading, icon and quality; style 4
        // only the footing; styles 5 to 8 and other values keep their backgrounds, even those that
        // use the player_hud_2 layout.
        if (Prefs.TRANSPARENT_HUD.getBoolean(true)) {
            switch (style) {
                case 1:
                    unnamed.PrefKeys clockStyle = Prefs.clockPositionPref;
                    // The clock choice is looked up by the stored clock-position key; a missing
                    // entry counts as 0, which keeps the clock visible.
                    KotlinPair choice = (KotlinPair) Prefs.clockPositions.getValue().get(clockStyle.getString(true));
                    if ((choice != null ? ((Number) choice.first).intValue() : 0) != 0) {
                        View b = currentTimeView;
                        (b != null ? b : null).setVisibility(View.GONE);
                    } else {
                        View b = currentTimeView;
                        (b != null ? b : null).setBackgroundColor(android.graphics.Color.TRANSPARENT);
                    }
                    if (channelIconView != null) {
                        channelIconView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
                    }
                    View d = streamQualityView;
                    (d != null ? d : null).setBackgroundColor(android.graphics.Color.TRANSPARENT);
                    if (headingLayer != null) {
                        headingLayer.setBackgroundColor(android.graphics.Color.TRANSPARENT);
                    }
                    if (footingLayer != null) {
                        footingLayer.setBackgroundColor(android.graphics.Color.TRANSPARENT);
                    }
                    break;
                case 2:
                case 3:
                    if (headingLayer != null) {
                        headingLayer.setBackgroundColor(android.graphics.Color.TRANSPARENT);
                    }
                    if (channelIconView != null) {
                        channelIconView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
                    }
                    streamQualityView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
                    break;
                case 4:
                    if (footingLayer != null) {
                        footingLayer.setBackgroundColor(android.graphics.Color.TRANSPARENT);
                    }
                    break;
            }
        }

        addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /**
     * Rebuilds the HUD after a settings change: old views are removed, the layout is inflated
     * again, the same controller and activity are bound again, the controls are laid out, and the
     * activity's inactivity timers are restarted. It needs a bound controller, because bindState
     * and the last step both dereference it.
     */
    public final void reload() {
        removeAllViews();
        inflateLayout();
        PlayerActivity s = activity;
        if (s == null) {
            s = null;
        }
        bindState(playerState == null ? null : playerState, s);
        updateControls();
        PlaybackController state = playerState;
        PlayerActivity owner = (state != null ? state : null).activity;
        owner.resetInactivityTimers(true);
    }

    /**
     * Lays out the controls for the controller's mode. Mode 1 shows the seek bar with the item's
     * duration as end text and hides the following show. Otherwise a seekable stream shows the
     * seek bar with time-shift labels next to the following show, and a non-seekable stream hides
     * the seek bar. Channel title, number and logo follow, then updateInfo, which can change the
     * following-show visibility again depending on canSwitch.
     */
    public final void updateControls() {
        // Stays 0 unless numbers are shown, and 0 or less leaves the number label empty.
        int number = 0;
        PlaybackController state = playerState;
        if ((state != null ? state : null).mode == 1) {
            if (seekSpacer != null) {
                seekSpacer.setVisibility(View.VISIBLE);
            }
            seekBar.setVisibility(View.VISIBLE);
            FluidSlider slider = seekBar;
            FluidSlider c = slider == null ? null : slider;
            PlaybackController state1 = playerState;
            ListItem event = (state1 != null ? state1 : null).currentItem;
            // The end text is the current item's duration, or zero time when nothing is playing.
            c.setEndText(MainActivity2.formatTime(event != null ? event.duration() : defaultFlag));
            if (followingShowView != null) {
                followingShowView.setVisibility(View.GONE);
            }
        } else {
            PlaybackController state2 = playerState;
            if ((state2 != null ? state2 : null).isSeekable()) {
                if (seekSpacer != null) {
                    seekSpacer.setVisibility(View.VISIBLE);
                }
                seekBar.setVisibility(View.VISIBLE);
                updateSeekEndText();
                if (followingShowView != null) {
                    followingShowView.setVisibility(View.VISIBLE);
                }
            } else {
                if (seekSpacer != null) {
                    seekSpacer.setVisibility(View.GONE);
                }
                seekBar.setVisibility(View.GONE);
                if (followingShowView != null) {
                    followingShowView.setVisibility(View.VISIBLE);
                }
            }
        }

        if (channelTitleView != null) {
            PlaybackController state3 = playerState;
            channelTitleView.setText((state3 != null ? state3 : null).channel.displayName());
        }
        if (UiUtils.INSTANCE.shouldShowNumbers()) {
            ChannelRepository repository = Analytics.channelRepository;
            PlaybackController state4 = playerState;
            Channel channel = (state4 != null ? state4 : null).channel;
            PlaybackController state5 = playerState;
            Bread playlist = (state5 != null ? state5 : null).breadcrumb;
            // The number is looked up for the breadcrumb's source, or with no source when there is
            // no breadcrumb.
            number = ChannelRepository.getChannelNumber$default(repository, channel, playlist != null ? playlist.resolveSource() : null, 4);
        }
        if (channelNumberView != null) {
            channelNumberView.setText(number > 0 ? String.valueOf(number) : "");
        }
        if (channelIconView != null) {
            PlaybackController state6 = playerState;
            channelIconView.loadChannelLogo((state6 != null ? state6 : null).channel);
        }

        updateInfo(defaultFlag);
        // The callback runs after each layout pass, so it sees the final visibilities.
        if (onPrepared != null) {
            onPrepared.invoke();
        }
    }

    /**
     * Refreshes the mirror, clock, stream quality, heading, description, button visibilities and,
     * on every third value of its argument, the following show.
     */
    public final void updateInfo(long timeDiff3) {
        // When updates are throttled, only the first ticks refresh the HUD
        if (Session.lowPower && timeDiff3 > 1000) {
            // For example, with lowPower set, a call with 1000 still runs but a call with 1001
            // returns before anything, the mirror included.
            return;
        }
        // The mirror (PlayerHudUpdater ticks this HUD for it while it is hidden) gets the same tick.
        if (mirror instanceof PlayerHud && mirror != this) {
            ((PlayerHud) mirror).updateInfo(timeDiff3);
        }

        // The clock shows the wall time plus TaskUtils.retryDelay, the same offset used by the
        // seek labels and the following-show countdown.
        TextView cM = currentTimeView;
        (cM != null ? cM : null).setText(DateFormats.formatTimeFlag(System.currentTimeMillis() + TaskUtils.retryDelay, DateFormats.useAltFormat));
        // Stream info is read through the controller's activity player only while the HUD is
        // visible and previews are allowed.
        if (getShown() && !noPreview) {
            PlaybackController s = playerState;
            PlayerActivity owner = (s != null ? s : null).activity;
            PlayerEngine engine = owner.player;
            ChannelQualityLabel info = (engine != null ? engine : null).getStreamInfo();
            PlayerActivity host = activity;
            CharSequence qualityText = info.toLabel((host != null ? host : null));
            // INVISIBLE rather than GONE keeps the label's space, so the layout does not shift
            // when quality text comes and goes.
            if (qualityText.length() == 0) {
                View sQ = streamQualityView;
                (sQ != null ? sQ : null).setVisibility(View.INVISIBLE);
            } else {
                View sQ2 = streamQualityView;
                (sQ2 != null ? sQ2 : null).setVisibility(View.VISIBLE);
                TextView s2 = streamQualityView;
                (s2 != null ? s2 : null).setText(qualityText);
            }
        }

        PlaybackController s3 = playerState;
        ListItem currentEvent = (s3 != null ? s3 : null).currentItem;
        String currentName = "";
        // Layouts without a channel title view get the numbered channel name as the heading's
        // first line instead.
        if (channelTitleView == null) {
            Channel channel = (s3 != null ? s3 : null).channel;
            PlaybackController s4 = playerState;
            Bread playlist = (s4 != null ? s4 : null).breadcrumb;
            currentName = Strings2.concat(UiUtils.INSTANCE.getNumberedTitle(playlist != null ? playlist.resolveSource() : null, channel), "\n");
        }

        // With SharedState enabled, generated titles replace real ones: DemoMode's title while an
        // item plays, else a random run of 2 to 4 words (both ends inclusive).
        if (SharedState.enabled) {
            TextView tiV = titleView;
            String demoTitle;
            if (currentEvent != null) {
                demoTitle = DemoMode.title();
            } else {
                demoTitle = TextGenerator.join(TextGenerator.words(MathUtils.randomIn(new IntRange(2, 4), Random.Default), 2));
                Locale locale = Locale.getDefault();
                // Capitalize the first letter of the generated text
                if (demoTitle.length() > 0) {
                    // Uses the first letter's title-case form when it differs from its upper case
                    // (for example dž becomes Dž, not DŽ), otherwise the locale's upper case of
                    // that letter.
                    char first = demoTitle.charAt(0);
                    if (Character.isLowerCase(first)) {
                        StringBuilder builder = new StringBuilder();
                        char titleChar = Character.toTitleCase(first);
                        if (titleChar != Character.toUpperCase(first)) {
                            builder.append(titleChar);
                        } else {
                            builder.append(demoTitle.substring(0, 1).toUpperCase(locale));
                        }
                        demoTitle = builder.append(demoTitle.substring(1)).toString();
                    }
                }
            }
            (tiV != null ? tiV : null).setText(demoTitle);
        } else if (currentEvent != null) {
            // The heading is the channel prefix, the display title, then an em dash and the
            // episode title when there is one.
            String header = Strings2.concat(currentName, currentEvent.displayTitle());
            if (currentEvent.program.episodeTitle != null) {
                header = com.applovin.impl.sdk.ad.i_2.a(header, " \u2014 ", currentEvent.program.episodeTitle);
            }
            int sN = currentEvent.program.seasonNumber;
            int eN = currentEvent.program.episodeNumber;
            // For example, season 2 and episode 5 add one line with the season label and 2, then
            // the series label and 5; only one positive number adds only its part.
            if (sN > 0 && eN > 0) {
                header = Strings2.concat(header, "\n" + BaseApplication.instance.getString(R.string.player_episode_details_season) + " " + sN + ", " + BaseApplication.instance.getString(R.string.player_episode_details_series) + " " + eN);
            } else if (sN > 0) {
                header = Strings2.concat(header, "\n" + BaseApplication.instance.getString(R.string.player_episode_details_season) + " " + sN);
            } else if (eN > 0) {
                header = Strings2.concat(header, "\n" + BaseApplication.instance.getString(R.string.player_episode_details_series) + " " + eN);
            }
            TextView curT = titleView;
            (curT != null ? curT : null).setText(header);
            if (currentDescView != null) {
                currentDescView.setVisibility(View.VISIBLE);
            }
            if (currentDescView != null) {
                ProgramEntry desG = currentEvent.program;
                String desC = desG != null ? desG.getSummary() : null;
                // The description comes from the programme (ProgramEntry) summary, then falls
                // back to empty. Line breaks become spaces.
                if (desC == null) {
                    desC = currentEvent.program.summary;
                    if (desC == null) {
                        desC = "";
                    }
                }
                currentDescView.setText(desC.replace('\n', ' '));
            }
        } else {
            // With nothing playing, the heading is just the channel prefix (empty when the layout
            // has a title view) and the description is hidden.
            TextView curT = titleView;
            (curT != null ? curT : null).setText(currentName);
            if (currentDescView != null) {
                currentDescView.setVisibility(View.GONE);
            }
        }

        // Touch mode is read from the clock view; outside touch mode the select button turns
        // INVISIBLE but keeps its space.
        boolean inTouch = currentTimeView.isInTouchMode();
        if (selectAnotherButton != null) {
            selectAnotherButton.setVisibility(inTouch ? View.VISIBLE : View.INVISIBLE);
        }

        PlaybackController s5 = playerState;
        // When switching is possible, prev/next appear only in touch mode with previews allowed,
        // and the following show is hidden, so its refresh below runs only when switching is not
        // possible.
        if ((s5 != null ? s5 : null).canSwitch()) {
            if (switchToPrevButton != null) {
                switchToPrevButton.setVisibility((!noPreview && inTouch) ? View.VISIBLE : View.GONE);
            }
            if (switchToNextButton != null) {
                switchToNextButton.setVisibility((!noPreview && inTouch) ? View.VISIBLE : View.GONE);
            }
            if (followingShowView != null) {
                followingShowView.setVisibility(View.GONE);
            }
        } else {
            if (switchToPrevButton != null) {
                switchToPrevButton.setVisibility(View.GONE);
            }
            if (switchToNextButton != null) {
                switchToNextButton.setVisibility(View.GONE);
            }
            if (followingShowView != null) {
                followingShowView.setVisibility(View.VISIBLE);
            }
            // The following show is refreshed on every third tick only
            if (followingShowView != null && timeDiff3 % 3 == 0) {
                FollowingShowView following = followingShowView;
                PlaybackController controller = following.callback;
                if (controller == null) {
                    controller = null;
                }
                // The pending item is shown only when it is ongoing; otherwise all three texts are
                // cleared.
                ListItem nextEvent = controller.pendingItem;
                if (nextEvent != null && !nextEvent.isOngoing()) {
                    nextEvent = null;
                }
                if (nextEvent != null) {
                    following.timeView.setText(DateFormats.formatTimeFlag(nextEvent.program.startTime, DateFormats.useAltFormat) + "-" + DateFormats.formatTimeFlag(nextEvent.getEndTime(), DateFormats.useAltFormat));
                    following.nameView.setText(nextEvent.getTitle());
                    TextView minsT = following.actionView;
                    Resources resources = following.getResources();
                    long now = System.currentTimeMillis() + TaskUtils.retryDelay;
                    // Minutes until the start, using integer division: a start 150 seconds after
                    // the offset clock gives 2.
                    minsT.setText(DateFormats.formatMinutesCount((nextEvent.startSec() - ((int) (now / 1000))) / 60, resources));
                } else {
                    following.timeView.setText("");
                    following.nameView.setText("");
                    following.actionView.setText("");
                }
            }
        }
    }

    /**
     * Only for time shift. The start label is the server-clock time minus the seekable window (the snapshot's length); for example,
     * an offset of 600000 at 20:30 shows 20:20. The end label is the event end, else the
     * program-slot end, else now.
     */
    public final void updateSeekEndText() {
        PlaybackController state = playerState;
        PlayerEngine.PositionSnapshot vod = (state != null ? state : null).positionSnapshot;
        // Without a position snapshot both labels keep their previous text.
        if (vod != null) {
            long startTime = vod.position;
            long now = TaskUtils.retryDelay + System.currentTimeMillis();
            FluidSlider slider = seekBar;
            (slider != null ? slider : null).setStartText(DateFormats.formatTimeFlag(now - startTime, DateFormats.useAltFormat));
            PlaybackController s = playerState;
            ListItem event = (s != null ? s : null).currentItem;
            Long endTime = event != null ? (Long) event.getEndTime() : null;
            if (endTime == null) {
                ProgramEntry pT = (playerState == null ? null : playerState).programSlot.program;
                endTime = pT == null ? null : pT.endTime;
            }
            FluidSlider slider1 = seekBar;
            (slider1 != null ? slider1 : null).setEndText(endTime == null ? DateFormats.formatTimeFlag(now, DateFormats.useAltFormat) : DateFormats.formatTimeFlag(endTime.longValue(), DateFormats.useAltFormat));
        }
    }

    /**
     * Turns milliseconds into a 0..1 fraction of the duration, for example 30000 of 120000 gives
     * 0.25; with a duration of 0 or less it divides by 1, so the raw millisecond value becomes the
     * position. Needs a bound controller.
     */
    public final void setSeekPosition(long ms) {
        FluidSlider slider = seekBar;
        Long duration = (playerState == null ? null : playerState).duration();
        Long positive = duration.longValue() > 0L ? duration : null;
        (slider != null ? slider : null).setPosition(((float) ms) / (positive != null ? positive.longValue() : 1L));
    }

    /**
     * The inverse of setSeekPosition: the fraction times the duration, truncated to a long, for
     * example 0.25 of 120000 gives 30000.
     */
    public final long getSeekBarMs() {
        FluidSlider slider = seekBar;
        return (long) ((slider != null ? slider : null).getPosition() * ((float) (playerState != null ? playerState : null).duration()));
    }

    /**
     * Only VISIBLE counts as shown, so with INVISIBLE or GONE the HUD skips the stream-quality
     * refresh.
     */
    public final boolean getShown() {
        return getVisibility() == View.VISIBLE;
    }

    /**
     * A view that shows the HUD's information in its place: while one is set the HUD stays hidden
     * and PlayerHudUpdater keeps updating the information. Nothing in the tree sets one.
     */
    public View mirror;

    public final View getMirror() {
        return mirror;
    }

    public final void setMirror(View view) {
        mirror = view;
    }

    /** Brings the mirror (a HUD copy, as in the player panel) up to date with this HUD at once. */
    public final void syncMirror() {
        // The identity check stops a HUD set as its own mirror from recursing into itself.
        if (mirror instanceof PlayerHud && mirror != this) {
            ((PlayerHud) mirror).updateControls();
        }
    }

    /** Run each time the controls are laid out again for the state (updateControls). */
    public Action onPrepared;

    /**
     * Replaces any earlier callback; null turns it off.
     */
    public final void setOnPrepared(Action action) {
        onPrepared = action;
    }

    /** The seek slider (the player panel moves it and reads its position). */
    public final FluidSlider getSeekBar() {
        return seekBar;
    }

    /** A HUD setting changed: the HUD is built again from the preferences (reload). */
    public final void refresh() {
        reload();
    }

    /** The list item that plays now (PlayerHudUpdater, each tick); a new one refreshes the whole HUD. */
    public ListItem program;

    public final void setProgram(ListItem item) {
        // Compared by reference, so an equal but distinct item still triggers a refresh.
        if (item == program) return;
        program = item;
        // The refresh passes 0, which also updates the following show.
        updateInfo(0);
    }

    /** Hides the HUD at once, without waiting for the inactivity timer; showHud shows it again. */
    public final void hideNow() {
        // With GONE, getShown returns false until the HUD is made visible again.
        setVisibility(View.GONE);
    }
}
