package unnamed;

/** A stand-in for the ad SDK's internals: told the handle of a request once it is made (SubtitleCueBuilder.bindView). */
public interface RequestListener {
    void accept(RequestHandle handle);
}
