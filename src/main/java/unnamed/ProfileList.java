package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The stored list of user profiles, as ProfileManager saves and loads it. */
public final class ProfileList {
    public final List<Profile> items;

    public ProfileList(List<Profile> items) {
        this.items = Collections.unmodifiableList(new ArrayList<>(items));
    }
}
