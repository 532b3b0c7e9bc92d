package unnamed;

/**
 * Where the player sits in the window: its top offset, width and height, the top margin of the
 * sheet below it (the video's bottom edge) and that sheet's height. isFullscreen() is the name
 * the layout readers give the split layout: it holds when there is a sheet below the video.
 */
public final class WindowSize {
    public final int top;
    public final int width;
    public final int height;
    public final int topMargin;
    public final int sheetHeight;
    public final boolean isFullscreen;

    public WindowSize(int top, int width, int height, int topMargin, int sheetHeight) {
        this.top = top;
        this.width = width;
        this.height = height;
        this.topMargin = topMargin;
        this.sheetHeight = sheetHeight;
        this.isFullscreen = sheetHeight != 0;
    }

    public boolean isFullscreen() {
        return this.isFullscreen;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof WindowSize)) {
            return false;
        }
        WindowSize other = (WindowSize) obj;
        return this.top == other.top && this.width == other.width && this.height == other.height
                && this.topMargin == other.topMargin && this.sheetHeight == other.sheetHeight;
    }

    @Override
    public int hashCode() {
        return (((this.top * 31 + this.width) * 31 + this.height) * 31 + this.topMargin) * 31 + this.sheetHeight;
    }

    @Override
    public String toString() {
        return "WindowSize(top=" + this.top + ", width=" + this.width + ", height=" + this.height
                + ", topMargin=" + this.topMargin + ", sheetHeight=" + this.sheetHeight + ")";
    }
}
