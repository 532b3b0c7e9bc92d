package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * File extensions by kind, each with its leading dot, as the folder scan (SwitchAction) compares
 * them and SwitchSupplier strips them again. VIDEO holds the library's video extensions
 * (TitleScorer.videoExtensions) in that form.
 */
public final class Extensions {
    public static final List<String> VIDEO;

    static {
        ArrayList<String> list = new ArrayList<>();
        for (String extension : TitleScorer.videoExtensions) {
            list.add("." + extension);
        }
        VIDEO = Collections.unmodifiableList(list);
    }

    private Extensions() {
    }
}
