package unnamed;

import com.google.android.exoplayer2.video.ColorInfo;


import android.content.Context;

import java.lang.reflect.Constructor;
import java.util.List;

/**
 * Creates a PreviewingSingleInputVideoGraph factory by reflection and
 * delegates graph creation to it.
 */
public final class ReflectiveVideoGraphFactory implements VideoGraphFactory {

    public final com.google.android.exoplayer2.util.VideoFrameProcessor.Factory factory;

    public ReflectiveVideoGraphFactory(com.google.android.exoplayer2.util.VideoFrameProcessor.Factory factory) {
        this.factory = factory;
    }

    @Override
    public final void createGraph(Context context, ColorInfo colorInfo, com.google.android.exoplayer2.util.DebugViewProvider settings, GraphOutput output, Assertions assertions, List list) throws com.google.android.exoplayer2.util.VideoFrameProcessingException {
        try {
            // The class is looked up by name at runtime. A missing class ends up wrapped in
            // VideoFrameProcessingException below.
            Class<?> factoryClass = Class.forName("androidx.media3.effect.PreviewingSingleInputVideoGraph$Factory");
            Constructor<?> ctor = factoryClass.getConstructor(com.google.android.exoplayer2.util.VideoFrameProcessor.Factory.class);

            Object instance = ctor.newInstance(factory);
            VideoGraphFactory videoFactory = (VideoGraphFactory) instance;

            videoFactory.createGraph(context, colorInfo, settings, output, assertions, list);
        } catch (Exception e) {
            // A VideoFrameProcessingException from createGraph passes through unchanged. Every other
            // exception, including reflection failures, is wrapped.
            if (e instanceof com.google.android.exoplayer2.util.VideoFrameProcessingException) {
                throw (com.google.android.exoplayer2.util.VideoFrameProcessingException) e;
            } else {
                throw new com.google.android.exoplayer2.util.VideoFrameProcessingException(e);
            }
        }
    }
}
