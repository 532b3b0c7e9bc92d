package unnamed;

/** What is told of a display event (GeneralUtil's kind 10 consumer tells it). */
public interface DisplayTarget {
    void onDisplayEvent();
}
