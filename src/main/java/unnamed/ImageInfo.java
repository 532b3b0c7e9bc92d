/*
 * Describes an image by its URL, width and height.
 */
package unnamed;

public interface ImageInfo {
    int getHeight();

    String getUrl();

    int getWidth();
}
