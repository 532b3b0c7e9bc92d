package unnamed;

import java.util.Collections;

/**
 * Parses a continuous HEVC byte stream. The VPS, SPS and PPS NAL units are used to build the
 * output format, prefix and suffix SEI NAL units are passed on to the SEI handler, and samples are
 * written to the {@link TrackSink}.
 */
public final class HevcReader implements PlayerControl {

  public final SeiMessageReader seiReader;
  /**
   * Start code scan state that NalUnits.findNalUnit carries from one handle call to the next;
   * release clears it.
   */
  public final boolean[] prefixFlags;
  public final NalUnitBuffer vpsBuffer;
  public final NalUnitBuffer spsBuffer;
  public final NalUnitBuffer ppsBuffer;
  public final NalUnitBuffer prefixSeiBuffer;
  public final NalUnitBuffer suffixSeiBuffer;
  public final ParsableByteArray3 seiScratch;

  public String language;
  public TrackSink output;
  public SampleReader sampleReader;

  public long totalBytes;
  public long pesTimeUs;

  public boolean hasOutputFormat;

  public HevcReader(SeiMessageReader seiReader) {
    this.seiReader = seiReader;
    prefixFlags = new boolean[3];
    // NAL unit types: VPS, SPS, PPS, prefix SEI and suffix SEI.
    vpsBuffer = new NalUnitBuffer(32);
    spsBuffer = new NalUnitBuffer(33);
    ppsBuffer = new NalUnitBuffer(34);
    prefixSeiBuffer = new NalUnitBuffer(39);
    suffixSeiBuffer = new NalUnitBuffer(40);
    // Unset time.
    pesTimeUs = -9223372036854775807L;
    seiScratch = new ParsableByteArray3();
  }

  // PlayerControl implementation

  @Override
  public final void release() {
    // Returns the parse state to how it was constructed, so the next handle call starts with no
    // partial NAL unit or sample. sampleReader is null until dispatch runs, hence the check.
    totalBytes = 0;
    pesTimeUs = -9223372036854775807L;
    NalUnits.clearPrefixFlags(prefixFlags);
    vpsBuffer.reset();
    spsBuffer.reset();
    ppsBuffer.reset();
    prefixSeiBuffer.reset();
    suffixSeiBuffer.reset();
    seiReader.sampleHandler.setCapacity(/* capacity= */ 0);
    if (sampleReader != null) {
      sampleReader.lookingForFirstSliceFlag = false;
      sampleReader.isFirstSlice = false;
      sampleReader.isFirstPrefixNalUnit = false;
      sampleReader.readingSample = false;
      sampleReader.readingPrefix = false;
    }
  }

  @Override
  public final void setEnabled(boolean enabled) {
    // Throws until dispatch has created the output and the sample reader used below.
    SharedUtils.checkNotNull(output); // Ensures initialized.
    int level = com.google.android.exoplayer2.util.Util.SDK_INT;
    if (enabled) {
      seiReader.sampleHandler.setCapacity(/* capacity= */ 0);
      // Output the sample that ends at the current position.
      SampleReader sampleReader = this.sampleReader;
      long totalBytes = this.totalBytes;
      sampleReader.sampleIsKeyframe = sampleReader.nalUnitHasKeyframeData;
      // The pending sample runs from the current NAL unit's start to all data seen so far, e.g.
      // start 4200 and totalBytes 5000 give 800 bytes.
      sampleReader.outputSample((int) (totalBytes - sampleReader.nalUnitStartPosition));
      // A zero-length sample is then output at totalBytes, and no sample is left open.
      sampleReader.samplePosition = sampleReader.nalUnitStartPosition;
      sampleReader.nalUnitStartPosition = totalBytes;
      sampleReader.outputSample(0);
      sampleReader.readingSample = false;
    }
  }

  @Override
  public final void handle(ParsableByteArray3 data) {
    SeiSampleHandler seiSampleHandler = seiReader.sampleHandler;
    SharedUtils.checkNotNull(output); // Avoids repeated null checks later.
    int level = com.google.android.exoplayer2.util.Util.SDK_INT;
    while (data.bytesLeft() > 0) {
      int offset = data.position;
      int limit = data.limit;
      byte[] dataArray = data.data;

      // Append the data to the buffer.
      totalBytes += data.bytesLeft();
      output.sampleData(data.bytesLeft(), data);

      // Scan the appended data, processing NAL units as they are encountered
      int nextOffset;
      for (; offset < limit; offset = nextOffset) {
        // Returns limit when the rest of the chunk holds no start code.
        int nalUnitOffset = NalUnits.findNalUnit(dataArray, offset, limit, prefixFlags);

        if (nalUnitOffset == limit) {
          // We've scanned to the end of the data without finding the start of another NAL unit.
          feedNalUnitsToBuffers(offset, dataArray, limit);
          return;
        }

        // We've seen the end of the previous NAL unit and the start of the next. The NAL unit
        // type follows the three byte start code.
        nextOffset = nalUnitOffset + 3;
        // The type is bits 1 to 6 of the first header byte, e.g. 0x40 & 0x7e = 0x40, which shifted
        // right once below gives 32 (VPS).
        int nalUnitTypeBits = dataArray[nextOffset] & 0x7e;
        int bytesWrittenPastPosition = nalUnitOffset - offset;

        if (bytesWrittenPastPosition > 0) {
          // Write the preceding data before the start of the next NAL unit.
          feedNalUnitsToBuffers(offset, dataArray, nalUnitOffset);
        }

        int bytesWrittenPastNalUnit = limit - nalUnitOffset;
        // For example totalBytes 1000, limit 200 and a start code at 150 give 50 bytes past the
        // start code and an absolute offset of 950.
        long absoluteOffset = totalBytes - bytesWrittenPastNalUnit;

        // If the length to the start of the next unit is negative then we wrote too many bytes to
        // the NAL buffers. Discard the excess bytes when ending the NAL unit.
        int discardPadding;
        if (bytesWrittenPastPosition < 0) {
          discardPadding = -bytesWrittenPastPosition;
        } else {
          discardPadding = 0;
        }

        long pesTimeUs = this.pesTimeUs;

        // Indicate the end of the previous NAL unit.
        SampleReader sampleReader = this.sampleReader;
        // These flags still describe the NAL unit that has just ended. Inside a prefix run the
        // first slice joins the sample opened by the first prefix NAL unit, so only its keyframe
        // flag is taken.
        if (sampleReader.readingPrefix && sampleReader.isFirstSlice) {
          sampleReader.sampleIsKeyframe = sampleReader.nalUnitHasKeyframeData;
          sampleReader.readingPrefix = false;
        } else if (sampleReader.isFirstPrefixNalUnit || sampleReader.isFirstSlice) {
          // A first slice or first prefix NAL unit closes any open sample and opens one at that
          // unit's start, with its time and keyframe flag. Nothing is output before the format.
          if (hasOutputFormat && sampleReader.readingSample) {
            sampleReader.outputSample(
                (int) (absoluteOffset - sampleReader.nalUnitStartPosition) + bytesWrittenPastNalUnit);
          }
          sampleReader.samplePosition = sampleReader.nalUnitStartPosition;
          sampleReader.sampleTimeUs = sampleReader.nalUnitTimeUs;
          sampleReader.sampleIsKeyframe = sampleReader.nalUnitHasKeyframeData;
          sampleReader.readingSample = true;
        }

        // Parameter sets are collected only until the format is output; after that their buffers
        // are neither fed nor restarted.
        if (!hasOutputFormat) {
          vpsBuffer.discardTail(discardPadding);
          spsBuffer.discardTail(discardPadding);
          ppsBuffer.discardTail(discardPadding);
          if (vpsBuffer.isCompleted && spsBuffer.isCompleted && ppsBuffer.isCompleted) {
            // This is the first sample (the one containing the VPS, SPS and PPS).
            String language = this.language;
            // Initialization data is VPS, SPS and PPS back to back in that order, e.g. sizes 24,
            // 40 and 8 give 72 bytes.
            byte[] csdData = new byte[vpsBuffer.size + spsBuffer.size + ppsBuffer.size];
            System.arraycopy(vpsBuffer.data, 0, csdData, 0, vpsBuffer.size);
            System.arraycopy(spsBuffer.data, 0, csdData, vpsBuffer.size, spsBuffer.size);
            System.arraycopy(
                ppsBuffer.data, 0, csdData, vpsBuffer.size + spsBuffer.size, ppsBuffer.size);

            // Parse the SPS NAL unit, to find the sample's width/height.
            SpsData spsData = NalUnits.parseSps(spsBuffer.data, 3, spsBuffer.size, null);
            String codecs = null;
            ProfileTierLevel profile = spsData.profile;
            if (profile != null) {
              codecs =
                  CodecStrings.buildHevcCodecString(
                      profile.profileSpace,
                      profile.tierFlag,
                      profile.profileIdc,
                      profile.compatibilityFlags,
                      profile.constraintBytes,
                      profile.levelIdc);
            }

            // Set the initial format.
            FormatBuilder formatBuilder = new FormatBuilder();
            formatBuilder.id = language;
            formatBuilder.setContainerMimeType("video/mp2t");
            formatBuilder.setSampleMimeType("video/hevc");
            formatBuilder.codecs = codecs;
            formatBuilder.width = spsData.width;
            formatBuilder.height = spsData.height;
            // Bit depths are stored minus 8, so a value of 2 gives 10 bits.
            formatBuilder.colorInfo =
                new ColorDescription(
                    spsData.colorSpace,
                    spsData.colorRange,
                    spsData.colorTransfer,
                    spsData.bitDepthLumaMinus8 + 8,
                    spsData.bitDepthChromaMinus8 + 8,
                    null);
            formatBuilder.pixelWidthHeightRatio = spsData.pixelWidthHeightRatio;
            formatBuilder.maxNumReorderSamples = spsData.maxNumReorderPics;
            formatBuilder.maxSubLayers = spsData.maxSubLayersMinus1 + 1;
            formatBuilder.initializationData = Collections.singletonList(csdData);
            Format2 format = new Format2(formatBuilder);
            output.format(format);
            int maxNumReorderSamples = format.maxNumReorderSamples;
            // A value of -1 stops here before hasOutputFormat is set; any other value must be
            // non-negative.
            if (maxNumReorderSamples == -1) {
              Failures.fail();
              return;
            }
            Checks.checkArgument(maxNumReorderSamples >= 0);
            seiSampleHandler.capacity = maxNumReorderSamples;
            seiSampleHandler.setCapacity(maxNumReorderSamples);
            hasOutputFormat = true;
          }
        }

        // Pass completed SEI NAL units on to the SEI handler.
        if (prefixSeiBuffer.discardTail(discardPadding)) {
          // The scratch reader reads the same array, up to the unescaped length.
          int unescapedLength = NalUnits.unescapeStream(prefixSeiBuffer.size, prefixSeiBuffer.data);
          seiScratch.reset(unescapedLength, prefixSeiBuffer.data);
          seiScratch.skipBytes(5); // Start code and NAL unit header.
          seiSampleHandler.consume(pesTimeUs, seiScratch);
        }
        if (suffixSeiBuffer.discardTail(discardPadding)) {
          int unescapedLength = NalUnits.unescapeStream(suffixSeiBuffer.size, suffixSeiBuffer.data);
          seiScratch.reset(unescapedLength, suffixSeiBuffer.data);
          seiScratch.skipBytes(5); // Start code and NAL unit header.
          seiSampleHandler.consume(pesTimeUs, seiScratch);
        }

        // Indicate the start of the next NAL unit.
        int nalUnitType = nalUnitTypeBits >> 1;
        sampleReader.isFirstSlice = false;
        sampleReader.isFirstPrefixNalUnit = false;
        // A NAL unit takes the PES time current when its start code is found.
        sampleReader.nalUnitTimeUs = this.pesTimeUs;
        sampleReader.nalUnitBytesRead = 0;
        sampleReader.nalUnitStartPosition = absoluteOffset;
        boolean lookingForFirstSliceFlag;
        // Types 32 and above are non-VCL units; 0 to 31 are VCL types.
        if (nalUnitType >= 32 && nalUnitType != 40) {
          // A non-VCL NAL unit other than a suffix SEI ends the current sample.
          if (sampleReader.readingSample && !sampleReader.readingPrefix) {
            if (hasOutputFormat) {
              sampleReader.outputSample(bytesWrittenPastNalUnit);
            }
            sampleReader.readingSample = false;
          }
          // Types 32 to 35 and 39 (VPS, SPS, PPS, access unit delimiter, prefix SEI) begin or
          // continue a prefix run. Only the first unit in a run sets isFirstPrefixNalUnit.
          if (nalUnitType > 35 && nalUnitType != 39) {
            lookingForFirstSliceFlag = true;
          } else {
            boolean readingPrefix = sampleReader.readingPrefix;
            lookingForFirstSliceFlag = true;
            sampleReader.isFirstPrefixNalUnit = !readingPrefix;
            sampleReader.readingPrefix = true;
          }
        } else {
          lookingForFirstSliceFlag = true;
        }
        boolean hasKeyframeData;
        // Types 16 to 21 are the IRAP slice types (BLA, IDR and CRA), which mark keyframes.
        if (nalUnitType >= 16 && nalUnitType <= 21) {
          hasKeyframeData = true;
        } else {
          hasKeyframeData = false;
        }
        sampleReader.nalUnitHasKeyframeData = hasKeyframeData;
        // Only types 0 to 9 and 16 to 21 read the first-slice flag. Every non-VCL type clears it
        // here, e.g. type 1 keeps it and type 32 drops it.
        if (!hasKeyframeData && nalUnitType > 9) {
          lookingForFirstSliceFlag = false;
        }
        sampleReader.lookingForFirstSliceFlag = lookingForFirstSliceFlag;
        if (!hasOutputFormat) {
          vpsBuffer.startIfType(nalUnitType);
          spsBuffer.startIfType(nalUnitType);
          ppsBuffer.startIfType(nalUnitType);
        }
        prefixSeiBuffer.startIfType(nalUnitType);
        suffixSeiBuffer.startIfType(nalUnitType);
      }
    }
  }

  @Override
  public final void dispatch(
      ChannelHost host,
      TrackIdGenerator idGenerator) {
    // A new id is generated before it is read. language takes the generator's formatId and later
    // becomes the format id.
    idGenerator.generateNewId();
    idGenerator.checkInitialized();
    this.language = idGenerator.formatId;
    idGenerator.checkInitialized();
    TrackSink output = this.output = host.createChannel(idGenerator.trackId, 2); // Video track.
    sampleReader = new SampleReader(output);
    seiReader.createTracks(host, idGenerator);
  }

  @Override
  public final void setPosition(int flags, long pesTimeUs) {
    // The time applies to NAL units whose start codes are found after this call; flags is not
    // used.
    this.pesTimeUs = pesTimeUs;
  }

  public final void feedNalUnitsToBuffers(int offset, byte[] dataArray, int limit) {
    SampleReader sampleReader = this.sampleReader;
    if (sampleReader.lookingForFirstSliceFlag) {
      int headerDataLength = sampleReader.nalUnitBytesRead;
      // The flag is the top bit of the byte after the two-byte NAL header. nalUnitBytesRead counts
      // header bytes from earlier chunks, so offset 100 gives index 102, or 101 if one byte came
      // before.
      int bytesPastHeader = offset + 2 - headerDataLength;
      if (bytesPastHeader < limit) {
        // The available bytes are enough to read the first_slice_segment_in_pic_flag.
        boolean isFirstSliceInPicture = (dataArray[bytesPastHeader] & 0x80) != 0;
        sampleReader.isFirstSlice = isFirstSliceInPicture;
        sampleReader.lookingForFirstSliceFlag = false;
      } else {
        // The available bytes are not enough to read the first_slice_segment_in_pic_flag.
        // Count the remaining bytes and then stop until we get more data.
        sampleReader.nalUnitBytesRead = headerDataLength + (limit - offset);
      }
    }
    if (!hasOutputFormat) {
      vpsBuffer.append(offset, dataArray, limit);
      spsBuffer.append(offset, dataArray, limit);
      ppsBuffer.append(offset, dataArray, limit);
    }
    prefixSeiBuffer.append(offset, dataArray, limit);
    suffixSeiBuffer.append(offset, dataArray, limit);
  }
}
