package unnamed;

/** Loads the consent form or consent information it was made for (run on its executor). */
public interface ConsentLoader {
    void load();
}
