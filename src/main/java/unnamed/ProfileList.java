package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The stored list of user profiles, as ProfileManager saves and loads it: the Profile section of a
 * LogHub packet (ProfileFactory reads it back).
 */
public final class ProfileList extends SectionWriter {
    public final List<Profile> items;

    public ProfileList(List<Profile> items) {
        super(SectionWriter.SectionType.Profile);
        this.items = Collections.unmodifiableList(new ArrayList<>(items));
    }

    @Override
    public final void write(ByteArrayPacker packer) throws IOException {
        ProfileFactory.write(packer, items);
    }
}
