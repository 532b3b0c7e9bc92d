package com.google.android.exoplayer2.source.rtsp;

import unnamed.MediaPeriod;
import com.google.android.exoplayer2.source.SampleQueue;

import java.util.ArrayList;

/**
 * The RTSP media period as the tree names it (ExoPlayer's RtspMediaPeriod, here on the tree's MediaPeriod; exoplayer-rtsp is not
 * among the served libraries). Only what DispatchTask7 kind 5 (finishing preparation) reads stands
 * here: the loader wrappers with their sample queues, the released/prepared flags, the track groups
 * and the period callback. The loading itself is left to a subclass.
 */
public abstract class f implements MediaPeriod {

    /** The loader wrappers, one per RTSP track. */
    public final ArrayList<c> e = new ArrayList<>();

    /** The media period callback, told when preparation finishes. */
    public MediaPeriod.Callback i;

    /** The track groups, set once every track's format is known. */
    public unnamed.ImmutableList2 j_2;

    /** Released. */
    public boolean p;

    /** Prepared. */
    public boolean q;

    /** One track's loader wrapper: c is its sample queue. */
    public static final class c {
        public final SampleQueue c;

        public c(SampleQueue sampleQueue) {
            this.c = sampleQueue;
        }
    }

    /** A track's load information (held by RtspTrackPair). */
    public static final class b {
    }
}
