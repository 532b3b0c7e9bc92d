package unnamed;

/** One filter of an XZ filter chain, as the chain check sees it: where it may stand and whether it changes the data size. */
public interface XzFilterCoder {
    boolean changesSize();

    boolean isNonLastOk();

    boolean isLastOk();
}
