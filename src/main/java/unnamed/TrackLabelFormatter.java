/*
 * Serves several unrelated callback roles in one class, with mode set by the constructor and
 * source holding the object each role reads. Its main job is to build readable track labels from a
 * Resources source. describe first infers the track type, then joins role, resolution, language,
 * channel and bitrate parts through joinLabels, falling back to a fixed string when all are empty.
 * Other methods cast source to what they need: an RC4 state array, a supplier, a Format for
 * decoder matching, a context provider, a caption track builder, a string or a video-size event.
 * Each method works only with the source type it casts to.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import appnovatica.stbp.R;
import com.google.android.exoplayer2.C;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.util.MimeTypes;

import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;

import np.NPFog;

public final class TrackLabelFormatter implements LabelSource, DescriptionProvider, TimedCallback, ThrowingConsumer, ResultSink, ValueSource, Callback3, IntMeasurer {
    /**
     * Constructors set this to 1, 3, 7, 8 or 10, or to the value passed in; only getValue and
     * onResult branch on it.
     */
    public final int mode;
    public Object source;

    public TrackLabelFormatter(int mode, Object source) {
        this.mode = mode;
        this.source = source;
    }

    /**
     * Leaves source null, so getValue in mode 7 reaches the failure path until source is assigned.
     */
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
            // Masking with 0xFF keeps j in 0 to 255 even though the state bytes are signed; the
            // key repeats cyclically, so with a 16-byte key, step 20 uses key[4].
            j = 0xFF & j + sBox[k] + key[k % key.length];
            byte swapped = sBox[k];
            sBox[k] = sBox[j];
            sBox[j] = swapped;
        }
    }

    public TrackLabelFormatter(Resources resources) {
        this.mode = 1;
        // Calling getClass dereferences resources, so a null argument fails during construction.
        resources.getClass();
        this.source = resources;
    }

    public TrackLabelFormatter(Matcher matcher) {
        this.mode = 8;
        this.source = matcher;
        // The null check runs after the assignment, but it still fails before construction
        // returns.
        matcher.getClass();
    }

    /**
     * The snapshot argument is not kept; only the event is stored.
     */
    public TrackLabelFormatter(StateSnapshot stateSnapshot, com.google.android.exoplayer2.video.VideoSize event) {
        this.mode = 10;
        this.source = event;
    }

    @Override
    public final Object getValue() {
        // Mode 7 reads a supplier; every other mode treats source as a Context.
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
        // Scores a decoder 1 only when its MIME type matches the format's sample MIME type or its
        // alternative codec MIME type and it functionally supports the format; otherwise the score
        // is 0.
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
        // When the MIME type gives no type, the codecs decide, then the dimensions, then the
        // channel count or sample rate, in that order: an unknown MIME type with width 1280
        // becomes video.
        int trackType = MimeTypes.getTrackType(sampleMimeType);
        if(trackType == C.TRACK_TYPE_UNKNOWN) {
            if(MimeTypes.getVideoMediaMimeType(codecs) != null) {
                trackType = C.TRACK_TYPE_VIDEO;
            }
            else if(MimeTypes.getAudioMediaMimeType(codecs) != null) {
                trackType = C.TRACK_TYPE_AUDIO;
            }
            else if(width != Format.NO_VALUE || height != Format.NO_VALUE) {
                trackType = C.TRACK_TYPE_VIDEO;
            }
            else if(channelCount != Format.NO_VALUE || format.sampleRate != Format.NO_VALUE) {
                trackType = C.TRACK_TYPE_AUDIO;
            }
            else {
                trackType = C.TRACK_TYPE_UNKNOWN;
            }
        }

        String label;
        if(trackType == C.TRACK_TYPE_VIDEO) {
            String roleLabels = this.getRoleFlagLabels(format);
            String resolution = width == Format.NO_VALUE || height == Format.NO_VALUE ? "" : resources.getString(NPFog.d(2138596304), new Object[]{width, height});
            // Bitrate is shown in megabits: 2500000 becomes 2.5 in the bitrate string.
            String bitrateLabel = bitrate != Format.NO_VALUE ? resources.getString(R.string.exo_track_bitrate, Float.valueOf(bitrate / 1E06F)) : "";
            label = this.joinLabels(new String[]{roleLabels, resolution, bitrateLabel});
        }
        else if(trackType == C.TRACK_TYPE_AUDIO) {
            String languageLabel = this.getLanguageLabel(format);
            String channelLabel;
            if(channelCount != Format.NO_VALUE && channelCount >= 1) {
                // Counts 1, 2, 6 or 7, and 8 get their own strings, and any other count of at
                // least 1 gets a generic one; an unset or non-positive count adds no channel part.
                channelLabel = channelCount == 1 ? resources.getString(NPFog.d(2138596305)) : channelCount == 2 ? resources.getString(NPFog.d(2138596334)) : (channelCount == 6 || channelCount == 7 ? resources.getString(NPFog.d(2138596332)) : (channelCount == 8 ? resources.getString(NPFog.d(2138596323)) : resources.getString(NPFog.d(2138596333))));
            }
            else {
                channelLabel = "";
            }

            String bitrateLabel = bitrate != Format.NO_VALUE ? resources.getString(R.string.exo_track_bitrate, Float.valueOf(bitrate / 1E06F)) : "";
            label = this.joinLabels(new String[]{languageLabel, channelLabel, bitrateLabel});
        }
        else {
            // Text and unknown tracks use only the language and role labels.
            label = this.getLanguageLabel(format);
        }

        // An empty label falls back to a fixed resource string.
        return label.length() == 0 ? resources.getString(NPFog.d(2138596322)) : label;
    }

    @Override
    public final void accept(long timeUs, ParsableByteArray3 buffer) {
        // Parses an SEI NAL unit at timeUs into the builder's caption tracks.
        SeiReader.parseSeiNalUnit(timeUs, buffer, ((ClosedCaptionTrackBuilder)this.source).tracks);
    }

    @Override
    public final void onResult(Object value) {
        switch(this.mode) {
            // Mode 6 applies the stored string to a text target; every other mode treats value as
            // a playback listener and source as a video-size event.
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
        // Each role flag that is set appends its own string, while caption and
        // describes-music-and-sound share one; alternate plus commentary yields both labels
        // joined.
        String labels = (format.roleFlags & C.ROLE_FLAG_ALTERNATE) == 0 ? "" : resources.getString(NPFog.d(2138596311));
        if((format.roleFlags & C.ROLE_FLAG_SUPPLEMENTARY) != 0) {
            String[] parts = new String[]{labels, resources.getString(NPFog.d(2138596308))};
            labels = this.joinLabels(parts);
        }

        if((format.roleFlags & C.ROLE_FLAG_COMMENTARY) != 0) {
            String[] parts = new String[]{labels, resources.getString(NPFog.d(2138596309))};
            labels = this.joinLabels(parts);
        }

        if((format.roleFlags & (C.ROLE_FLAG_CAPTION | C.ROLE_FLAG_DESCRIBES_MUSIC_AND_SOUND)) != 0) {
            String[] parts = new String[]{labels, resources.getString(NPFog.d(2138596310))};
            labels = this.joinLabels(parts);
        }

        return labels;
    }

    public final String getLanguageLabel(ExoFormat format) {
        String language = format.language;
        String fallbackLabel = format.label;
        // An empty language gives no name; on SDK 21 and up it is parsed as a BCP 47 tag, and on
        // older versions it is used as a bare language code.
        String label = TextUtils.isEmpty(language) || "".equals(language) ? "" : (ListenerIds.sdkInt >= 21 ? Locale.forLanguageTag(language) : new Locale(language)).getDisplayName();
        String[] parts = new String[]{label, this.getRoleFlagLabels(format)};
        label = this.joinLabels(parts);
        // If neither the language nor the roles produce text, the format's own label is used, or
        // an empty string when that is blank.
        if(TextUtils.isEmpty(label)) {
            label = TextUtils.isEmpty(fallbackLabel) ? "" : fallbackLabel;
        }

        return label;
    }

    public final String joinLabels(String... labels) {
        String joined = "";
        for(int index = 0; index < labels.length; ++index) {
            String label = labels[index];
            // Empty parts are skipped so no stray separator appears; the other parts are combined
            // pairwise with the list string, so a, b and c become list(list(a, b), c).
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
