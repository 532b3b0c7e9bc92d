/*
 * Builds the option sheets for video-on-demand playback: a "more" menu, a speed picker and a
 * combined source, audio, subtitle and video track menu. Every method reads the shared VodPlayer
 * state (its player, track selector, queue, item and subtitle request) and adds rows whose action
 * objects hold this menu, so those actions can call back into it. Track lists use one type code
 * throughout: 1 for audio, 2 for video and 3 for subtitles. The same code chooses which section's
 * selected row is highlighted. selectTrackAndReopen applies an override and then posts a rebuild
 * of the track menu on the main handler.
 */
package studio.daldefen.ottnavigator;

import android.os.Handler;

import appnovatica.stbp.R;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import unnamed.AboutAction;
import unnamed.AppUtils;
import unnamed.ArchiveTriple;
import unnamed.ArrayUtils;
import unnamed.AudioTrackAction;
import unnamed.BrightnessAction;
import unnamed.CharUtils;
import unnamed.CodecSwitchAction;
import unnamed.DefaultVideoAction;
import unnamed.DrmAwareTrackSelector;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import unnamed.IndexRange;
import unnamed.ListUtils;
import unnamed.LocalSubtitleAction;
import unnamed.NumberText;
import unnamed.NumberedLabel;
import unnamed.Objects2;
import unnamed.OpenSubtitlesAction;
import unnamed.OpenSubtitlesClient;
import unnamed.OptionSheet;
import unnamed.KotlinPair;
import com.google.android.exoplayer2.PlaybackParameters;
import unnamed.PlaybackSpeeds;
import unnamed.PlayerControls2;
import unnamed.PlayerFactory;
import unnamed.Prefs;
import unnamed.ProfileState;
import unnamed.RestartAction;
import unnamed.SearchAction;
import unnamed.ShiftAction;
import unnamed.ShiftDialogs;
import unnamed.SleepTimerAction;
import unnamed.SourceSelectAction;
import unnamed.SpeedAction;
import unnamed.StreamDetailsAction;
import unnamed.StringBuilders;
import unnamed.SubsOffAction;
import unnamed.SubtitleBuilder;
import unnamed.SubtitleTrack;
import unnamed.SubtitleTrackAction;
import unnamed.TaskUtils;
import unnamed.VideoSourceUtils;
import unnamed.VideoTrackAction;
import unnamed.VodItem;

public final class VodPlayMenu {

    /**
     * Host for every sheet shown here; its rotationManager also decides whether the restart row
     * appears.
     */
    public final VodPlayActivity activity;
    /**
     * Single source of player state: state, player, trackSelector, castMode and sleepTimerMinutes
     * are all read from here on each call, never cached.
     */
    public final VodPlayer playerState;

    public VodPlayMenu(VodPlayActivity activity, VodPlayer vod) {
        this.activity = activity;
        this.playerState = vod;
    }

    /* меню */
    public final void showMainMenu() {
        OptionSheet sheet = new OptionSheet(14, null, BaseApplication.instance.getString(R.string.vod_play_more), false);
        VodPlayer.PlaybackState state = playerState.state;
        VodItem vod = state.item;

        // Restart is offered only while the rotation manager is active and the duration is known
        // to be positive; a zero or unknown duration hides it.
        if(activity.rotationManager.isActive() && state.durationMs > 0L) {
            OptionSheet.addOption$default(
                    sheet,
                    BaseApplication.instance.getString(R.string.vod_play_restart),
                    null, null, false, false, null, 1799, null, null, null, null, false,
                    null, null, false, null, null, null,
                    new RestartAction(0, this),
                    524222
            );
        }

        // The about row needs the current item, because the action is built from it.
        if(vod != null) OptionSheet.addOption$default(
                sheet,
                BaseApplication.instance.getString(R.string.vod_play_about),
                null, null, false, false, null, 764, null, null, null, null, false,
                null, null, false, null, null, null,
                new AboutAction(vod, 17, this),
                524222
        );

        OptionSheet.addOption$default(
                sheet,
                BaseApplication.instance.getString(R.string.menu_search),
                null, null, false, false, null, 840, null, null, null, null, false,
                null, null, false, null, null, null,
                new SearchAction(21, this),
                524222
        );

        // A sleep timer chosen for this session overrides the saved preference. The row's subtitle
        // is the minutes text, for example 30 gives "30" plus the minutes string, and a value of 0
        // or less shows "never".
        int customSleep = playerState.sleepTimerMinutes != null ? playerState.sleepTimerMinutes : (int) Prefs.sleepTimerPref.get(true);
        OptionSheet.addOption$default(
                sheet,
                BaseApplication.instance.getString(R.string.sleep_timer),
                customSleep > 0 ? NumberText.join(customSleep, " ", BaseApplication.instance.getString(R.string.minutes)) : BaseApplication.instance.getString(R.string.never),
                null, false, true, null, 1201, null, null, null, null, false,
                null, null, false, null, null, null,
                new SleepTimerAction(23, this),
                524204
        );

        OptionSheet.addOption$default(
                sheet,
                BaseApplication.instance.getString(R.string.hud_short_bright),
                null, null, false, true, null, 222, null, null, null, null, false,
                null, null, false, null, null, null,
                new BrightnessAction(3, this),
                524206
        );

        // In cast mode the stream details and codec switch rows are left out, since both act on
        // the local player.
        if(!playerState.castMode) {
            OptionSheet.addOption$default(
                    sheet,
                    BaseApplication.instance.getString(R.string.vod_play_stream_details),
                    null, null, false, false, null, 1613, null, null, null, null, false,
                    null, null, false, null, null, null,
                    new StreamDetailsAction(22, this),
                    524222
            );

            // Switching codec needs a stream URL, so the row is skipped while state.url is null.
            if(state.url != null) OptionSheet.addOption$default(
                    sheet,
                    BaseApplication.instance.getString(R.string.play_switch_codec_ext),
                    null, null, false, false, null, 971, null, null, null, null, false,
                    null, null, false, null, null, null,
                    new CodecSwitchAction(18, this),
                    524222
            );

        }

        sheet.show(activity);
    }

    /**
     * Picks a display name in fallback order: the entry's own label, then its height, for example
     * 720 gives "720p", then its position in the queue. A null entry gives an empty string.
     */
    public final String getVideoTrackName(VideoSourceUtils.SourceEntry entry) {
        if(entry == null) return "";
        if(entry.label != null) return entry.label;
        if(entry.height > 0) return NumberText.withSuffix(entry.height, "p");

        // номер источника в очереди, если ни названия, ни высоты нет
        List queue = playerState.state.queue;
        int index = 0;
        if(queue != null) {
            int pos = queue.indexOf(entry);
            if(pos >= 0) index = pos;
        }
        // The position is shown 1-based. An entry that is not in the queue, or a null queue, keeps
        // index 0 and is shown as number 1.
        return NumberedLabel.format(index + 1, BaseApplication.instance.getString(R.string.media_tracks_video), " ");
    }

    public final void showSpeedMenu() {
        OptionSheet sheet = new OptionSheet(14, null, BaseApplication.instance.getString(R.string.player_menu_playback_parameters_speed), false);

        int closest = getClosestSpeedIndex();
        // Rows are sorted by speed factor through PlaybackSpeedComparator, not by index order. The
        // closest index is both marked and scrolled to, so exactly one row is highlighted.
        for(Object item : ListUtils.sortedWith(new IndexRange(0, 9, 1), new PlaybackSpeedComparator<>())) {
            int idx = ((Number) item).intValue();
            OptionSheet.addOption$default(
                    sheet,
                    PlaybackSpeeds.speedLabels[idx],
                    null, null, false, false, null, null, null, null, null,
                    idx == closest,
                    idx == closest,
                    null, null, false, null, null, null,
                    new SpeedAction(this, idx),
                    521214
            );
        }

        sheet.show(activity);
    }

    /**
     * Finds the index whose speed factor is nearest the player's current speed, using a linear
     * scan over the same index range as the speed menu. If there is no player or no playback
     * parameters, the speed counts as 1.0.
     */
    public final int getClosestSpeedIndex() {
        float current = 1f;
        PlayerControls2 player = playerState.player;
        PlaybackParameters pp;
        if(player != null && (pp = player.getPlaybackParameters()) != null) current = pp.speed;
        double speed = current;

        // индекс скорости, ближайшей к текущей
        Integer closest = null;
        double best = Double.MAX_VALUE;
        for (int candidate : new IndexRange(0, 9, 1)) {
            double diff = Math.abs(PlaybackSpeeds.speedFactors[candidate] - speed);
            // The null check accepts the first candidate. After that a candidate replaces the best
            // only when its difference is strictly smaller, so on a tie the lower index wins.
            // Example: at speed 1.1, with factors 1.0 and 1.25, the differences are 0.1 and 0.15,
            // so 1.0 is chosen.
            if (closest == null || Double.compare(best, diff) > 0) {
                closest = candidate;
                best = diff;
            }
        }
        Integer index = closest;
        // The fallback of 0 applies only if the range yields no candidates.
        return index != null ? index : 0;
    }

    public final boolean hasTrackOptions() {
        // Mirrors the sections of showAudioSubsMenu. Audio and video count only when there is more
        // than one track, because a single track offers no choice. Any embedded subtitle, a search
        // option or a local subtitle file is enough. Cast mode always returns false.
        return !playerState.castMode &&
                (playerState.state.queue != null ||
                getTracks(1).size() > 1 ||
                !getTracks(3).isEmpty() ||
                getTracks(2).size() > 1 ||
                canSearchSubtitles() ||
                !SubtitleBuilder.findSubtitles(playerState.state.item).isEmpty());
    }

    public static void showTrackMenu(final VodPlayMenu menu, final int trackMenuSelect, final int param) {
        // When bit 0 of param is set, the audio section is highlighted and trackMenuSelect is
        // ignored. Otherwise trackMenuSelect is used as given. Example: param 2 with
        // trackMenuSelect 3 highlights subtitles.
        menu.showAudioSubsMenu(((param & 1) != 0) ? 1 : trackMenuSelect, false);
    }

    /**
     * highlight is a type code (1, 2 or 3) naming the section whose selected row is scrolled to;
     * -100 targets the source list instead. Sections are added in the order sources, audio,
     * subtitles, video, each only when it applies.
     */
    public final void showAudioSubsMenu(int highlight, boolean noInitialScroll) {
        OptionSheet sheet = new OptionSheet(14, null, BaseApplication.instance.getString(R.string.vod_play_audio_subs), false);

        VodPlayer.PlaybackState state = playerState.state;

        // источники (video) с кастомными лейблами
        List<VideoSourceUtils.SourceEntry> queue = state.queue;
        VodItem vod = state.item;
        // Sources need both a queue and an item, since SourceSelectAction is built with the item.
        if(queue != null && vod != null) {
            sheet.addItem(BaseApplication.instance.getString(R.string.media_tracks_source));
            VideoSourceUtils.SourceEntry selectedItem = state.selectedTrack;
            for(VideoSourceUtils.SourceEntry v : queue) {
                // The current source is matched by identity, not by equals, against
                // state.selectedTrack.
                boolean isCurrent = (v == selectedItem);
                String label = getVideoTrackName(v);
                boolean needScroll = isCurrent && (highlight == -100);
                OptionSheet.addOption$default(
                        sheet,
                        label,
                        null, null, false, true, null, null, null, null, null,
                        isCurrent,
                        needScroll,
                        null, null, false, null, null, null,
                        new SourceSelectAction(isCurrent, this, vod, v),
                        521198
                );
            }
        }

        // аудиодорожки, формат: [ Язык · Название ]
        List<ProfileState> audioList = getTracks(1);

        // при единственной аудиодорожке выделяем субтитры
        if(highlight == 1 && audioList.size() <= 1) highlight = 3;

        // With one audio track or none, the section is skipped. A request to highlight audio was
        // already moved to subtitles just above, so the highlight still lands on a visible
        // section.
        if(audioList.size() > 1) {
            sheet.addItem(BaseApplication.instance.getString(R.string.media_tracks_audio));
            // getTrackPosition gives the selected track index for audio, or null. Null means no
            // row is marked.
            Integer defaultTrackPos = PlayerFactory.getTrackPosition(playerState.player, playerState.trackSelector, 1);
            for(ProfileState trackItem : audioList) {
                String label = buildTrackLabel(1, audioList, trackItem);
                int trackIndex = trackItem.index;
                boolean isCurrent = defaultTrackPos != null && trackIndex == defaultTrackPos;
                OptionSheet.addOption$default(
                        sheet,
                        label,
                        getTrackDetails(trackItem),
                        null, false, false, null, null, null, null, null,
                        isCurrent,
                        isCurrent && highlight == 1,
                        null, null, false, null, null, null,
                        new AudioTrackAction(this, 10, trackItem),
                        521212
                );
            }
        }

        // встроенные дорожки субтитров
        List<ProfileState> subsList = getTracks(3);

        // наличие принудительно подгруженного файла субтитров (по запросу)
        boolean hasSubsFromRequest = playerState.state.subtitleRequest != null;
        // Local subtitle files come from the current item. The loop below sets 'from' only when
        // the active subtitle request matches one of them by id.
        List<SubtitleTrack> locals = SubtitleBuilder.findSubtitles(playerState.state.item);
        String requestedSubId = playerState.state.subtitleRequest != null ? playerState.state.subtitleRequest.id : null;
        boolean from = false;
        for(SubtitleTrack x : locals) {
            if(Objects2.areEqual(x.id, requestedSubId)) {
                from = true;
                break;
            }
        }

        // подключались ли субтитры или включен автопоиск
        if(!subsList.isEmpty() || canSearchSubtitles() || hasSubsFromRequest || !locals.isEmpty()) {
            sheet.addItem(BaseApplication.instance.getString(R.string.media_tracks_sub));

            // While an external subtitle request is active, the embedded position is discarded. No
            // embedded row is marked then, and neither is "off", so the marked row is the
            // request's local file or the OpenSubtitles row.
            Integer pos = PlayerFactory.getTrackPosition(playerState.player, playerState.trackSelector, 3);
            if(hasSubsFromRequest) pos = null;
            // "Off" is checked only when no embedded track is selected and no external request
            // exists.
            boolean hasSubs = pos == null && !hasSubsFromRequest;
            OptionSheet.addOption$default(
                    sheet,
                    BaseApplication.instance.getString(R.string.vod_play_subs_off),
                    null, null, false, false, null, null, null, null, null,
                    hasSubs,
                    hasSubs && highlight == 3,
                    null, null, false, null, null, null,
                    new SubsOffAction(22, this),
                    521214
            );

            for(ProfileState it : subsList) {
                String label = buildTrackLabel(3, subsList, it);
                int a = it.index;

                // An embedded row is marked when its index equals the selected position.
                boolean effectiveHasSubs = (pos != null && a == pos);
                OptionSheet.addOption$default(
                        sheet,
                        label,
                        null, null, false, false, null, null, null, null, null,
                        effectiveHasSubs,
                        effectiveHasSubs && highlight == 3,
                        null, null, false, null, null, null,
                        new SubtitleTrackAction(this, 11, it),
                        521214
                );
            }

            // внешние файлы субтитров
            int localIndex = 0;
            for(SubtitleTrack sub : locals) {
                final boolean subRequestIsCurrent = hasSubsFromRequest && Objects2.areEqual(sub.id, requestedSubId);
                // Local files are numbered after the embedded tracks. Example: with 2 embedded
                // tracks, the first local file is number 3 and the second is number 4.
                final int trackIndex = subsList.size() + localIndex + 1;
                String lang = sub.language;
                // A missing language is guessed from the subtitle id. If that also gives null, the
                // label falls back to the name or the number.
                if(lang == null) lang = SubtitleBuilder.guessLanguage(sub.id);
                if(lang != null) {
                    // The code becomes a display name in the default locale, for example "fr"
                    // gives "French" under an English locale. A name equal to the code, ignoring
                    // case, is discarded and the raw code is kept.
                    String display = AppUtils.trimToNull(Locale.forLanguageTag(lang).getDisplayLanguage());
                    if(display != null) {
                        if(display.equalsIgnoreCase(lang)) display = null;
                        if(display != null) {
                            if(display.length() > 0) {
                                char first = display.charAt(0);
                                // Only the first character is title-cased; the remaining
                                // characters are kept from index 1 on.
                                display = StringBuilders.appendTail(
                                        new StringBuilder(),
                                        Character.isLowerCase(first) ? CharUtils.titlecase(first, Locale.getDefault()) : String.valueOf(first),
                                        display,
                                        1
                                );
                            }
                            lang = display;
                        }
                    }
                }
                String name = sub.label;
                // A label equal to the language text is dropped, so the row does not read "French
                // · French".
                if(name == null || name.equalsIgnoreCase(lang)) name = null;
                String label;
                if(lang == null && name == null) {
                    label = NumberedLabel.format(trackIndex, BaseApplication.instance.getString(R.string.media_tracks_sub), " ");
                } else {
                    // At most two parts are joined with " · ", and null parts are skipped.
                    label = ListUtils.joinToString(ArrayUtils.listOfNotNull(new String[]{lang, name}), " · ", null, null, null, 62);
                }
                OptionSheet.addOption$default(
                        sheet,
                        label,
                        null, null, false, false, null, null, null, null, null,
                        subRequestIsCurrent,
                        subRequestIsCurrent && highlight == 3,
                        null, null, false, null, null, null,
                        new LocalSubtitleAction(subRequestIsCurrent, this, sub),
                        521214
                );
                // Counts only local files, so the numbering continues past the embedded tracks.
                localIndex++;
            }

            // поиск субтитров в OpenSubtitles
            if(canSearchSubtitles()) {
                // This row is marked when a request exists that matches no local file, which means
                // it came from an online search. It is never a scroll target.
                OptionSheet.addOption$default(
                        sheet,
                        "OpenSubtitles",
                        null, null, false, true, null, null, null, null, null,
                        hasSubsFromRequest && !from,
                        false,
                        null, null, false, null, null, null,
                        new OpenSubtitlesAction(16, this),
                        523246
                );
            }

            SubtitleTrack st = playerState.state.subtitleRequest;
            // The shift row appears only for an active external request and shows its current
            // offset. This is the only place noInitialScroll is used.
            if(st != null) OptionSheet.addOption$default(
                    sheet,
                    BaseApplication.instance.getString(R.string.subs_shift),
                    ShiftDialogs.formatOffset(st),
                    null, false, false, null, 2286, null, null, null, null,
                    noInitialScroll,
                    null, null, false, null, null, null,
                    new ShiftAction(this, 19, st),
                    522172
            );
        }

        // видеодорожки, имеет смысл лишь когда конкретно-видоса больше одной дорожки...
        List<ProfileState> videoList = getTracks(2);
        // Like audio, video tracks are listed only when there is a real choice.
        if(videoList.size() > 1) {
            sheet.addItem(BaseApplication.instance.getString(R.string.media_tracks_video));
            PlayerControls2 player = playerState.player;
            DrmAwareTrackSelector selector = playerState.trackSelector;

            // первый непустой рендерер видео
            PlayerFactory.TrackInfo defaultTrack = null;
            if(selector != null) {
                MappingTrackSelector.MappedTrackInfo mapped = selector.getCurrentMappedTrackInfo();
                if(mapped != null) {
                    int count = mapped.getRendererCount();
                    for(int renderer = 0; renderer < count; renderer++) {
                        TrackGroupArray groups = mapped.getTrackGroups(renderer);
                        if(groups.length != 0 && player != null && player.getRendererType(renderer) == 2) {
                            defaultTrack = new PlayerFactory.TrackInfo(renderer, groups, mapped);
                            break;
                        }
                    }
                }
            }
            // An override on that renderer means a video track was chosen by hand. Without one,
            // the "by default" row is checked and the position is cleared at the next step, so no
            // track row is marked.
            boolean hasVideoFilter = defaultTrack != null &&
                    selector != null &&
                    selector.getParameters().hasSelectionOverride(defaultTrack.groupIndex, defaultTrack.trackGroup);
            Integer defaultTrackPos = PlayerFactory.getTrackPosition(playerState.player, playerState.trackSelector, 2);
            if(!hasVideoFilter) defaultTrackPos = null;
            String byDefault = BaseApplication.instance.getString(R.string.by_default);
            // Title-cases the first character of the "by default" string, the same way the
            // language names are handled.
            if(byDefault.length() > 0) {
                char first = byDefault.charAt(0);
                byDefault = StringBuilders.appendTail(
                        new StringBuilder(),
                        Character.isLowerCase(first) ? CharUtils.titlecase(first, Locale.getDefault()) : String.valueOf(first),
                        byDefault,
                        1
                );
            }
            OptionSheet.addOption$default(
                    sheet,
                    byDefault,
                    null, null, false, false, null, null, null, null, null,
                    !hasVideoFilter,
                    !hasVideoFilter && highlight == 2,
                    null, null, false, null, null, null,
                    new DefaultVideoAction(26, this),
                    521214
            );

            for(ProfileState trackItem : videoList) {
                String label = buildTrackLabel(2, videoList, trackItem);
                int a2 = trackItem.index;
                String desc = getTrackDetails(trackItem);
                // A track row is marked only when a manual override exists and its index matches
                // the selected position.
                boolean hasVideoListFilter = defaultTrackPos != null && a2 == defaultTrackPos;
                OptionSheet.addOption$default(
                        sheet,
                        label,
                        desc,
                        null, false, false, null, null, null, null, null,
                        hasVideoListFilter,
                        hasVideoListFilter && highlight == 2,
                        null, null, false, null, null, null,
                        new VideoTrackAction(this, 15, trackItem),
                        521212
                );
            }
        }

        // A sheet with no rows is never shown, for example when there are no sources, one audio
        // track, one video track and nothing for subtitles.
        if(sheet.items.size() > 0) sheet.show(activity);
    }

    /**
     * type follows the menu's codes: 1 audio, 2 video, 3 subtitles. It is used for both listing
     * and position lookups.
     */
    public final List<ProfileState> getTracks(final int type) {
        return PlayerFactory.listTracks(playerState.player, playerState.trackSelector, type);
    }

    public final boolean canSearchSubtitles() {
        // Searching needs stored credentials and an item to search for.
        return OpenSubtitlesClient.hasCredentials() &&
                playerState.state.item != null;
    }


    /**
     * Audio details take precedence. Channel counts 1, 2, 6 and 8 map to "1.0", "2.0", "5.1" and
     * "7.1". Any other count falls through to video size, which is shown as width×height, for
     * example "1920×1080", only when both sides are positive. Otherwise the result is null and the
     * row has no subtitle.
     */
    public static String getTrackDetails(final ProfileState track) {
        KotlinPair ch = track.audioSpec;
        if(ch != null) {
            String chs = null;
            switch(((Number) ch.first).intValue()) {
                case 1: {
                    chs = "1.0";
                    break;
                }
                case 2: {
                    chs = "2.0";
                    break;
                }
                case 6: {
                    chs = "5.1";
                    break;
                }
                case 8: {
                    chs = "7.1";
                    break;
                }
            }
            if(chs != null) return chs;
        }

        ArchiveTriple res = track.videoSize;
        if(res != null) {
            res = (((Number) res.first).intValue() > 0 && ((Number) res.second).intValue() > 0) ? res : null;
            if(res != null) {
                return res.first + "×" + res.second;
            }
        }

        return null;
    }

        /**
         * Builds "Language · Name" from the track's metadata. The language is trimmed; "und", the
         * undetermined code, and blank values count as none. Known codes become title-cased
         * display names. When neither a language nor a distinct name remains, the label becomes
         * the type word plus a 1-based position, for example the third audio track gives "Audio
         * 3".
         */
        public static String buildTrackLabel(final int type, final List<ProfileState> queue, final ProfileState item) {
        String prefLang = AppUtils.trimToNull(item.language);
        prefLang = (prefLang == null || prefLang.equals("und")) ? null : prefLang;
        String lang = prefLang;
        if(prefLang != null) {
            String display = AppUtils.trimToNull(Locale.forLanguageTag(prefLang).getDisplayLanguage());
            display = (display != null && display.equalsIgnoreCase(prefLang)) ? null : display;
            if(display != null) {
                if(display.length() > 0) {
                    char first = display.charAt(0);
                    lang = StringBuilders.appendTail(
                            new StringBuilder(),
                            Character.isLowerCase(first) ? CharUtils.titlecase(first, Locale.getDefault()) : String.valueOf(first),
                            display,
                            1
                    );
                } else {
                    lang = display;
                }
            }
        }
        String name = AppUtils.trimToNull(item.label);
        name = (name == null || name.equalsIgnoreCase(lang)) ? null : name;
        if(lang != null || name != null) {
        return ListUtils.joinToString(
                ArrayUtils.listOfNotNull(new String[]{lang, name}),
                " · ",
                null,
                null,
                null,
                62
        );
    } else {
        String prefix;
        switch(type) {
            case 1: {
                prefix = BaseApplication.instance.getString(R.string.media_tracks_audio);
                break;
            }
            case 3: {
                prefix = BaseApplication.instance.getString(R.string.media_tracks_sub);
                break;
            }
            default: {
                prefix = BaseApplication.instance.getString(R.string.media_tracks_video);
                break;
            }
        }
        // indexOf returns -1 for an item that is not in the list, which is shown as number 0.
        return NumberedLabel.format(queue.indexOf(item) + 1, prefix, " ");
    }
    }


    public final void selectTrackAndReopen(final int trackMenuSelect, final Integer id) {
        // Applies the override for the given type first, so the rebuilt menu reads the new
        // selection.
        PlayerFactory.setTrackOverride(playerState.player, playerState.trackSelector, trackMenuSelect, id);
        // The delay is -1, so the branch below takes post and the menu is rebuilt after the
        // current main-thread work finishes.
        long delay = -1L;
        Runnable task = () -> {
            try {
                // Param 2 leaves bit 0 clear, so the section of the type just changed gets the
                // highlight.
                showTrackMenu(this, trackMenuSelect, 2);
            } catch(Exception e) {
                TaskUtils.logError(e, null);
            }
        };
        if(delay <= 0L) {
            TaskUtils.mainHandler.getValue().post(task);
            return;
        }
        TaskUtils.mainHandler.getValue().postDelayed(task, delay);
    }


    /** Opens the audio and subtitles menu again at its subtitles section, after a subtitle was chosen. */
    public static final class SubtitleMenuTask implements Runnable {
        public final VodPlayMenu menu;

        public SubtitleMenuTask(VodPlayMenu menu) {
            this.menu = menu;
        }

        @Override
        public void run() {
            // Opens with subtitles highlighted and initial scrolling allowed; this matches
            // showTrackMenu called with 3 and 2.
            this.menu.showAudioSubsMenu(3, false);
        }
    }
}
