/*
 * Maps an MP4 box type to a box object. moov gets a MovieBox, and the one other matched type gets
 * a HeaderBox preset with rate 1.0, volume 1.0 and the default matrix. Every remaining type gets a
 * ByteBufferSkipper.
 */
package unnamed;

public final class Mp4BoxFactory extends BoxFactory {

    public static final Mp4BoxFactory INSTANCE = new Mp4BoxFactory();

    @Override
    public final Box createBox(String type) {
        if ("moov".equals(type)) {
            return new MovieBox();
        }
        if ("".equals(type)) {
            HeaderBox box = new HeaderBox("");
            box.rate = 1.0;
            box.volume = 1.0F;
            box.matrix = TransformMatrix.DEFAULT;
            return box;
        }
        return new ByteBufferSkipper(type);
    }
}
