package unnamed;

/** NalUnits under the name Mpeg2VideoReader uses. */
public final class NalUnitUtil extends NalUnits {
}
