package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import appnovatica.stbp.R;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.util.MimeTypes;

import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;

import np.NPFog;

public final class TrackLabelFormatter implements LabelSource, DescriptionProvider, TimedCallback, ThrowingConsumer, ResultSink, ValueSource, Callback3, IntMeasurer {
    public final int mode;
    public Object source;

    public TrackLabelFormatter(int mode, Object source) {
        this.mode = mode;
        this.source = source;
    }

    public TrackLabelFormatter() {
        this.mode = 7;
    }

    public TrackLabelFormatter(byte[] key) {
        this.mode = 3;
        this.source = new byte[256];
        // RC4 key scheduling: identity permutation, then key-driven swaps.
        byte[] sBox = (byte[])this.source;
        int i = 0;
        while(true) {
            if(i >= sBox.length) {
                break;
            }

            sBox[i] = (byte)i;
            ++i;
        }

        int j = 0;
        for(int k = 0; k < sBox.length; ++k) {
            j = 0xFF & j + sBox[k] + key[k % key.length];
            byte swapped = sBox[k];
            sBox[k] = sBox[j];
            sBox[j] = swapped;
        }
    }

    public TrackLabelFormatter(Resources resources) {
        this.mode = 1;
        resources.getClass();
        this.source = resources;
    }

    public TrackLabelFormatter(Matcher matcher) {
        this.mode = 8;
        this.source = matcher;
        matcher.getClass();
    }

    public TrackLabelFormatter(StateSnapshot stateSnapshot, com.google.android.exoplayer2.video.VideoSize event) {
        this.mode = 10;
        this.source = event;
    }

    @Override
    public final Object getValue() {
        switch(this.mode) {
            case 7: {
                ValueSupplier supplier = (ValueSupplier)this.source;
                if(supplier == null) {
                    DispatchAdapter.fail();
                    return null;
                }

                return supplier.invoke();
            }
            default: {
                return new AppContextHolder(((Context)this.source));
            }
        }
    }

    @Override
    public final int measure(Object value) {
        MediaCodecInfo decoderInfo = (MediaCodecInfo)value;
        Format format = (Format)this.source;
        String mimeType = decoderInfo.mimeType;
        if(!mimeType.equals(format.sampleMimeType) && !mimeType.equals(MediaCodecUtil.getAlternativeCodecMimeType(format))) {
            return 0;
        }

        if(decoderInfo.isFormatFunctionallySupported(format)) {
            return 1;
        }

        return 0;
    }

    @Override
    public final Object get() {
        Context context = (Context)((ContextProvider)this.source).context;
        PrimaryConfig primaryConfig = new PrimaryConfig((byte) 0, 17);
        SecondaryConfig secondaryConfig = new SecondaryConfig(17);
        return new ContextBundle(context, primaryConfig, secondaryConfig);
    }

    @Override
    public final String describe(ExoFormat format) {
        Resources resources = (Resources)this.source;
        String sampleMimeType = format.sampleMimeType;
        int bitrate = format.bitrate;
        int channelCount = format.channelCount;
        int height = format.height;
        int width = format.width;
        String codecs = format.codecs;
        // 2 = video, 1 = audio, -1 = unknown
        int trackType = MimeTypes.getTrackType(sampleMimeType);
        if(trackType == -1) {
            if(MimeTypes.getVideoMediaMimeType(codecs) != null) {
                trackType = 2;
            }
            else if(MimeTypes.getAudioMediaMimeType(codecs) != null) {
                trackType = 1;
            }
            else if(width != -1 || height != -1) {
                trackType = 2;
            }
            else if(channelCount != -1 || format.sampleRate != -1) {
                trackType = 1;
            }
            else {
                trackType = -1;
            }
        }

        String label;
        if(trackType == 2) {
            String roleLabels = this.getRoleFlagLabels(format);
            String resolution = width == -1 || height == -1 ? "" : resources.getString(NPFog.d(2138596304), new Object[]{width, height});
            String bitrateLabel = bitrate != -1 ? resources.getString(R.string.exo_track_bitrate, Float.valueOf(bitrate / 1E06F)) : "";
            label = this.joinLabels(new String[]{roleLabels, resolution, bitrateLabel});
        }
        else if(trackType == 1) {
            String languageLabel = this.getLanguageLabel(format);
            String channelLabel;
            if(channelCount != -1 && channelCount >= 1) {
                channelLabel = channelCount == 1 ? resources.getString(NPFog.d(2138596305)) : channelCount == 2 ? resources.getString(NPFog.d(2138596334)) : (channelCount == 6 || channelCount == 7 ? resources.getString(NPFog.d(2138596332)) : (channelCount == 8 ? resources.getString(NPFog.d(2138596323)) : resources.getString(NPFog.d(2138596333))));
            }
            else {
                channelLabel = "";
            }

            String bitrateLabel = bitrate != -1 ? resources.getString(R.string.exo_track_bitrate, Float.valueOf(bitrate / 1E06F)) : "";
            label = this.joinLabels(new String[]{languageLabel, channelLabel, bitrateLabel});
        }
        else {
            label = this.getLanguageLabel(format);
        }

        return label.length() == 0 ? resources.getString(NPFog.d(2138596322)) : label;
    }

    @Override
    public final void accept(long timeUs, ParsableByteArray3 buffer) {
        SeiReader.parseSeiNalUnit(timeUs, buffer, ((ClosedCaptionTrackBuilder)this.source).tracks);
    }

    @Override
    public final void onResult(Object value) {
        switch(this.mode) {
            case 6: {
                ((TextTarget)value).apply(((String)this.source));
                return;
            }
            default: {
                PlaybackListener listener = (PlaybackListener)value;
                com.google.android.exoplayer2.video.VideoSize event = (com.google.android.exoplayer2.video.VideoSize)this.source;
                listener.onGoAway(event);
                int code = event.width;
                return;
            }
        }
    }

    public final String getRoleFlagLabels(ExoFormat format) {
        Resources resources = (Resources)this.source;
        String labels = (format.roleFlags & 2) == 0 ? "" : resources.getString(NPFog.d(2138596311));
        if((format.roleFlags & 4) != 0) {
            String[] parts = new String[]{labels, resources.getString(NPFog.d(2138596308))};
            labels = this.joinLabels(parts);
        }

        if((format.roleFlags & 8) != 0) {
            String[] parts = new String[]{labels, resources.getString(NPFog.d(2138596309))};
            labels = this.joinLabels(parts);
        }

        if((format.roleFlags & 1088) != 0) {
            String[] parts = new String[]{labels, resources.getString(NPFog.d(2138596310))};
            labels = this.joinLabels(parts);
        }

        return labels;
    }

    public final String getLanguageLabel(ExoFormat format) {
        String language = format.language;
        String fallbackLabel = format.label;
        String label = TextUtils.isEmpty(language) || "".equals(language) ? "" : (ListenerIds.sdkInt >= 21 ? Locale.forLanguageTag(language) : new Locale(language)).getDisplayName();
        String[] parts = new String[]{label, this.getRoleFlagLabels(format)};
        label = this.joinLabels(parts);
        if(TextUtils.isEmpty(label)) {
            label = TextUtils.isEmpty(fallbackLabel) ? "" : fallbackLabel;
        }

        return label;
    }

    public final String joinLabels(String... labels) {
        String joined = "";
        for(int index = 0; index < labels.length; ++index) {
            String label = labels[index];
            if(label.length() > 0) {
                if(TextUtils.isEmpty(joined)) {
                    joined = label;
                }
                else {
                    joined = ((Resources)this.source).getString(R.string.exo_item_list, new Object[]{joined, label});
                }
            }
        }

        return joined;
    }
}
