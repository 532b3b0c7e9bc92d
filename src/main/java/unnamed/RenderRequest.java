package unnamed;

/**
 * One SVG image to render into a bitmap (SwitchTask5's kind 17): its source, the load's settings
 * and whether the viewBox's size stands for the image's own size when the document has one.
 */
public final class RenderRequest {
    public final ImageSource source;
    public final ExtractionContext context;
    public final boolean fitToBounds;

    public RenderRequest(ImageSource source, ExtractionContext context, boolean fitToBounds) {
        this.source = source;
        this.context = context;
        this.fitToBounds = fitToBounds;
    }
}
