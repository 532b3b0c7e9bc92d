package unnamed;

import android.content.Context;

import com.google.android.exoplayer2.util.DebugViewProvider;
import com.google.android.exoplayer2.video.ColorInfo;

import java.util.List;

/** Makes the video graph that effects run in (media3's PreviewingVideoGraph.Factory, as ReflectiveVideoGraphFactory calls it). */
public interface VideoGraphFactory {
    void createGraph(Context context, ColorInfo outputColorInfo, DebugViewProvider debugViewProvider, GraphOutput output,
            Assertions assertions, List compositionEffects) throws com.google.android.exoplayer2.util.VideoFrameProcessingException;
}
