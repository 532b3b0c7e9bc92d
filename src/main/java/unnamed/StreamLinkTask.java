/*
 * Turns the controller's start offset into a stream link and posts the outcome to the main-thread
 * handler. A non-null link whose trimmed text matches StreamLinkChecks.linkPattern goes to a
 * PlaybackStartTask along with the offset and the listener. Otherwise an error message goes to a
 * DelayedPlayerTask; it is built from a string resource plus the provider's subtitle when present.
 * In that case the failure may also be logged through a shared cache keyed by provider id, link
 * summary and reason.
 */
package unnamed;

import android.os.Handler;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.PlayerActivity;

public final class StreamLinkTask implements Action {
    public final PlayerEngine controller;
    public final int requestId;
    public final PlayerActivity.PlaybackStartAction listener;

    public StreamLinkTask(PlayerEngine controller, int requestId, PlayerActivity.PlaybackStartAction listener) {
        this.controller = controller;
        this.requestId = requestId;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        // postDelay is always -1, so each task is posted immediately rather than delayed.
        Number postDelay = -1;
        PlayerEngine controller = this.controller;
        PlaybackController playbackController = controller.controller;
        long position = playbackController.startOffset;
        String streamUrl = playbackController.formatTitle(position);
        PatternHolder2 linkPattern = StreamLinkChecks.linkPattern;
        ProviderRegistry registry = ProviderRegistry.instance;
        // The provider may be null; the reason label is then null and the id becomes "none".
        BaseProvider provider = ProviderRegistry.findHandler(playbackController.channel);
        BaseApplication noApplication = null;
        String source = null;
        // A link matching the pattern is played; otherwise an error message is built and the failure reported.
        check: {
            // A null or non-matching link falls through to the failure path; only a match leaves
            // the block with source still null.
            if (streamUrl != null) {
                PatternHolder2 pattern = StreamLinkChecks.linkPattern;
                String trimmedUrl = StringUtils.trim(streamUrl).toString();
                if (pattern.pattern.matcher(trimmedUrl).find()) {
                    break check;
                }
            }
            String subtitle;
            String label;
            // The label is the trimmed provider subtitle, kept only when it is non-blank.
            if (provider == null || (subtitle = provider.getSubtitle()) == null || (label = StringUtils.trim(subtitle).toString()) == null || label.length() <= 0) {
                label = null;
            }
            String fallback = "none";

            String id;
            if (provider != null) {
                ProviderRegistry.ProviderEntry settingsNode = provider.settings;
                if (settingsNode == null) {
                    settingsNode = null;
                }
                if (settingsNode != null) {
                    id = String.valueOf(settingsNode.id);
                    if (id == null) {
                        id = "none";
                    }
                } else {
                    id = "none";
                }
            } else {
                id = "none";
            }
            String s6;
            if (streamUrl == null) {
                s6 = "null";
            }
            else if (StringUtils.isBlank(streamUrl)) {
                s6 = "blank";
            }
            else {
                String trimmed = StringUtils.trim(streamUrl).toString();
                String beforeSpace = StringUtils.substringBefore(' ', trimmed, trimmed);
                s6 = StringConcat.concat("'", StringTake.take(16, StringUtils.substringBefore(':', beforeSpace, beforeSpace)), "'");
            }

            // The key joins id, summary and label with "/", so each distinct combination gets its
            // own cache entry.
            String cacheKey = Format4.concat5(id, "/", s6, "/", label);
            ThreadSafeCache cache = StreamLinkChecks.reportedFailures;
            Boolean reported = Boolean.TRUE;
            Object cached = cache.getOrPut(cacheKey, new LambdaRunnable(1));
            // The error is logged only when the cache returns TRUE or null for this key.
            if ((Objects2.areEqual(cached, reported) ? null : cached) == null) {
                String reason = label != null ? label : fallback;
                IllegalStateException exception = new IllegalStateException(CreativeTypeHelper.concatFive(
                    "no stream link from ", id, ": got ", s6, ", reason: ").append(reason).toString()
                );
                SynchronizedLazyImpl handlerLazy = TaskUtils.mainHandler;
                TaskUtils.logError(exception, null);
            }

            BaseApplication app = BaseApplication.instance;
            // The message is the no-link string resource, extended with ": " and the label when a
            // label exists.
            source = (app != null ? app : noApplication).getString(appnovatica.stbp.R.string.error_stream_no_link);
            if (label != null) {
                source = ConfigFunctions.concat3(source, ": ", label);
            }
        }

        int reqId = this.requestId;

        // A non-null source means the check failed, so the error task is posted; the start branch
        // is reached only for a matched link.
        if (source != null) {
            SynchronizedLazyImpl handlerLazy = TaskUtils.mainHandler;
            long delay = postDelay.longValue();
            DelayedPlayerTask task = new DelayedPlayerTask(reqId, controller, source);
            if (delay <= 0L) {
                TaskUtils.mainHandler.getValue().post(task);
            } else {
                TaskUtils.mainHandler.getValue().postDelayed(task, delay);
            }
        }
        else if (streamUrl != null) {
            SynchronizedLazyImpl handlerLazy = TaskUtils.mainHandler;
            long delay = postDelay.longValue();
            PlaybackStartTask task = new PlaybackStartTask(reqId, controller, streamUrl, position, this.listener);
            if (delay <= 0L) {
                TaskUtils.mainHandler.getValue().post(task);
            } else {
                TaskUtils.mainHandler.getValue().postDelayed(task, delay);
            }
        }

        return UnitObject.instance;
    }
}
