/*
 * Feeds one video input into a shared PipelineState. It starts the input stream, records stream
 * timestamps, flushes queued timing state, and passes surface, speed, mode and listener settings
 * to the pipeline's render stage. startInputStream must run first, on a thread with a Looper,
 * because it creates the handler that flush later posts to. The value -9223372036854775807
 * (Long.MIN_VALUE + 1) marks an unset time wherever it is assigned.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.util.Pair;
import android.view.Surface;

import java.util.List;

public final class VideoPipelineSink {

    public final PipelineState pipeline;

    public ImmutableList effects;
    public Format2 currentFormat;
    public long pendingResetUs;
    public long lastBufferedUs;
    public long lastRenderedUs;

    public VideoPipelineSink(PipelineState pipeline, Context context) {
        this.pipeline = pipeline;
        Limits.maxPendingFrames(context);
        DefaultValue defaultValue = DefaultValues.INSTANCE;
        this.effects = RegularArrayList.EMPTY2;
        // pendingResetUs starts unset, so resetTimestamps keys its first entry at 0.
        this.pendingResetUs = -9223372036854775807L;
    }

    public final void updateStreamTime() {
        long startUs;
        long resetUs = this.pendingResetUs;
        PipelineState p = this.pipeline;
        long streamTimeUs = p.streamTimeUs;
        // The tracker's start time is read only once the pipeline's stream time has reached the
        // pending reset time.
        if (streamTimeUs >= resetUs) {
            startUs = p.stages.timeTracker.startUs;
        }
    }

    public final boolean startInputStream(Format2 format) throws WrappedResultException {
        PipelineState p = this.pipeline;
        // Only a pipeline in state 0 may start an input stream.
        SharedUtils.checkValid(p.state == 0);
        ColorSpec n = format.colorInfo;
        // Missing or invalid colour info falls back to ColorSpec.DEFAULT before the pipeline sees
        // it.
        if (n == null || !n.isValid()) {
            n = ColorSpec.DEFAULT;
        }
        // Older platforms get transfer 6 in place of transfer 7
        if (n.colorTransfer == 7 && com.google.android.exoplayer2.util.Util.SDK_INT < 34) {
            int colorSpace = n.colorSpace;
            int colorRange = n.colorRange;
            byte[] hdrInfo = n.hdrInfo;
            int lumaBitdepth = n.lumaBitdepth;
            int chromaBitdepth = n.chromaBitdepth;
            // Only the transfer changes; space, range, bit depths and HDR info are carried over.
            n = new ColorSpec(colorSpace, colorRange, 6, lumaBitdepth, chromaBitdepth, hdrInfo);
        }
        ExoClock c = p.clock;
        Looper look = Looper.myLooper();
        // The calling thread needs a Looper. The handler built on it is stored in the pipeline
        // before initialization, and flush posts to it later.
        SharedUtils.checkNotNull(look);
        SystemHandlerWrapper handler = c.createHandler(look, null);
        p.handler = handler;
        try {
            VideoRenderer r = p.renderer;
            Context ctx = p.context;
            FrameListener fr = new FrameListener(handler);
            r.initialize(ctx, n, p, fr, p.renderOptions, p.outputSettings);
            throw null;
        } catch (com.google.android.exoplayer2.util.VideoFrameProcessingException e) {
            // A frame-processing failure is rethrown together with the format that was being
            // started.
            throw new WrappedResultException(e, format);
        }
    }

    public final void flush(boolean resetStage) {
        // The pending reset time is cleared even when the pipeline is not in state 1, in which
        // case the rest of the flush is skipped.
        this.pendingResetUs = -9223372036854775807L;
        PipelineState thisz = this.pipeline;
        int state = thisz.state;
        PipelineStages stages = thisz.stages;
        if (state != 1) {
            return;
        }
        // resetStage also clears the render stage's stored timestamps and positions and sets its
        // stage to 1.
        if (resetStage) {
            RenderStage render = stages.renderStage;
            RenderConfig config = render.config;
            config.lastTimestampUs = 0L;
            config.lastPositionUs = -1L;
            config.lastRenderUs = -1L;
            render.lastFrameUs = -9223372036854775807L;
            render.pendingUs = -9223372036854775807L;
            render.setStage(1);
            render.startTimeUs = -9223372036854775807L;
        }
        TimestampTracker timeTracker = stages.timeTracker;
        TimestampedObjectQueue timestampedQueue = timeTracker.timestampQueue;
        BitBuffer2 bitBuffer = timeTracker.bitBuffer;
        bitBuffer.blockSize = 0;
        bitBuffer.bitOffset = 0;
        timeTracker.startUs = -9223372036854775807L;
        TimestampedObjectQueue offsetQueue = timeTracker.offsetQueue;
        // Each timing queue is polled until one entry is left, and that entry is re-added under
        // timestamp 0, so one offset and one frame size survive the flush.
        int size = offsetQueue.size();
        if (size > 0) {
            int size2 = offsetQueue.size();
            SharedUtils.checkState(size2 > 0);
            while (offsetQueue.size() > 1) {
                offsetQueue.poll();
            }
            Object poll = offsetQueue.poll();
            poll.getClass();
            offsetQueue.add((Long) poll, 0L);
        }
        int size3 = timestampedQueue.size();
        if (size3 > 0) {
            int size2 = timestampedQueue.size();
            SharedUtils.checkState(size2 > 0 ? true : false);
            while (timestampedQueue.size() > 1) {
                timestampedQueue.poll();
            }
            Object poll = timestampedQueue.poll();
            poll.getClass();
            timestampedQueue.add((FrameSize) poll, 0L);
        }
        stages.pendingOutputs.clear();
        TimestampedObjectQueue timestamps = thisz.timestamps;
        // The stream timestamp queue keeps only its last entry, which is enqueued again with the
        // pipeline's last timestamp.
        while (timestamps.size() > 1) {
            timestamps.poll();
        }
        if (timestamps.size() == 1) {
            Long first = (Long) timestamps.poll();
            first.getClass();
            stages.enqueue(first, thisz.lastTimestampUs, -9223372036854775807L);
        }
        thisz.streamTimeUs = -9223372036854775807L;
        SystemHandlerWrapper handler = thisz.handler;
        // This fails if startInputStream never set the handler; the rest of the flush is posted to
        // that handler as a FlushTask with code 2.
        SharedUtils.checkNotNull(handler);
        handler.post(new FlushTask(2, thisz));
    }

    public final void setSwitchingEnabled(boolean enabled) {
        RenderStage stage = this.pipeline.stages.renderStage;
        // The flag is stored in renderStage.paused, and the stage's start time is unset.
        stage.paused = enabled;
        stage.startTimeUs = -9223372036854775807L;
    }

    public final void setRenderMode(int mode) {
        RenderConfig config = this.pipeline.stages.renderStage.config;
        if (config.mode != mode) {
            config.mode = mode;
            config.update(true);
        }
    }

    public final void setVideoSurface(Surface surface, SurfaceSize size) {
        PipelineState th = this.pipeline;
        Pair<Surface, SurfaceSize> current = th.surfaceInfo;
        // The stored pair is replaced only when none is set or its surface or size differs;
        // size.getClass() then throws on a null size.
        if (current == null || !((Surface) current.first).equals(surface) || !((SurfaceSize) th.surfaceInfo.second).equals(size)) {
            th.surfaceInfo = Pair.create(surface, size);
            size.getClass();
        }
    }

    public final void setPlaybackSpeed(float v) {
        this.pipeline.stages.renderStage.setSpeed(v);
    }

    public final void resetTimestamps(long timeUs, long offsetUs, long lastUs) {
        PipelineState pipe = this.pipeline;
        TimestampedObjectQueue timestampedQueue = pipe.timestamps;
        long resetUs = this.pendingResetUs;
        long p;
        // With no pending reset the entry is keyed at 0, otherwise one past the reset time: a
        // pending reset of 5000 gives key 5001.
        if (resetUs == -9223372036854775807L) {
            p = 0L;
        } else {
            p = resetUs + 1L;
        }
        timestampedQueue.add(timeUs, p);
        // offsetUs becomes both this sink's last buffered time and the pipeline's last timestamp,
        // and is enqueued at time 0.
        this.lastBufferedUs = offsetUs;
        pipe.lastTimestampUs = offsetUs;
        pipe.stages.enqueue(0L, offsetUs, -9223372036854775807L);
        this.lastRenderedUs = lastUs;
    }

    public final void setEffects(List list) {
        // The list is rebuilt only when it changes; the stored list is the new effects followed by
        // the pipeline's outputSettings.
        if (!this.effects.equals(list)) {
            ListBuilder b = new ListBuilder();
            b.addAll(list);
            b.addAll(this.pipeline.outputSettings);
            ImmutableList build = b.build();
            this.effects = build;
            Format2 format = this.currentFormat;
            if (format != null) {
                FormatBuilder builder = new FormatBuilder(format);
                ColorSpec colorInfo = format.colorInfo;
                ColorSpec c;
                if (colorInfo == null || !colorInfo.isValid()) {
                    c = ColorSpec.DEFAULT;
                } else {
                    c = colorInfo;
                }
                builder.colorInfo = c;
                builder.build();
                SharedUtils.checkNotNull(null);
                throw null;
            }
        }
    }

    public final void setOutputListener(OutputListener o) {
        PipelineState pipe = this.pipeline;
        pipe.stages.outputListener = o;
    }
}
