package unnamed;

/**
 * A failure inside a renderer (type 1), with the renderer's name and index and the format it was
 * handling when it failed. Format support 4 means the renderer handles the format fully (or no
 * format was involved); lower values say why the format could not be played.
 */
public final class RendererException extends Exception {
    public static final int TYPE_SOURCE = 0;
    public static final int TYPE_RENDERER = 1;
    public static final int TYPE_UNEXPECTED = 2;

    public final int type;
    public final int errorCode;
    public final String rendererName;
    public final int rendererIndex;
    public final Format2 rendererFormat;
    public final int rendererFormatSupport;
    public final boolean isRecoverable;

    public RendererException(int type, Throwable cause, int errorCode, String rendererName, int rendererIndex,
            Format2 rendererFormat, int rendererFormatSupport, boolean isRecoverable) {
        super(buildMessage(type, rendererName, rendererIndex, rendererFormat, rendererFormatSupport), cause);
        this.type = type;
        this.errorCode = errorCode;
        this.rendererName = rendererName;
        this.rendererIndex = rendererIndex;
        this.rendererFormat = rendererFormat;
        this.rendererFormatSupport = rendererFormatSupport;
        this.isRecoverable = isRecoverable;
    }

    private static String buildMessage(int type, String name, int index, Format2 format, int support) {
        if (type == TYPE_SOURCE) {
            return "Source error";
        }
        if (type != TYPE_RENDERER) {
            return "Unexpected runtime error";
        }
        return name + " error, index=" + index + ", format=" + format + ", format_supported=" + formatSupportName(support);
    }

    private static String formatSupportName(int support) {
        switch (support) {
            case 4:
                return "YES";
            case 3:
                return "NO_EXCEEDS_CAPABILITIES";
            case 2:
                return "NO_UNSUPPORTED_DRM";
            case 1:
                return "NO_UNSUPPORTED_TYPE";
            case 0:
                return "NO";
            default:
                return String.valueOf(support);
        }
    }
}
