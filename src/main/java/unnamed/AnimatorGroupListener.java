package unnamed;

/** Told when a group of view animations starts (its first animation starts) and ends (its last one ends). */
public interface AnimatorGroupListener {
    void onStart();

    void onEnd();
}
