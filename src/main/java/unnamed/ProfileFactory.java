package unnamed;

import kotlin.jvm.functions.Function2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;


/**
 * Reads a Profile section back (the PROFILES state's packet, ProfileList, that ProfileManager saves
 * and loads) as write puts it down: its own version byte, the count, then per profile its name,
 * id, picture key and PIN (nil when it has none), whether it is the selected one and whether it is
 * the builtin one.
 */
public final class ProfileFactory implements Function2<CacheUnpacker, Byte, SectionWriter> {
    private static final byte VERSION = 1;

    public final int kind;

    public ProfileFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final SectionWriter invoke(CacheUnpacker source, Byte version) {
        try {
            source.readByte();
            int count = source.readArrayHeader();
            ArrayList<Profile> profiles = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                String name = JsonListUtils.readNullableString(source);
                int id = source.readInt();
                String iconKey = JsonListUtils.readNullableString(source);
                String pin = JsonListUtils.readNullableString(source);
                boolean selected = source.readBoolean();
                boolean builtin = source.readBoolean();
                profiles.add(new Profile(name, id, iconKey, pin, selected, builtin));
            }
            return new ProfileList(profiles);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /** Puts the profiles down as invoke reads them back (ProfileList's write). */
    public static void write(ByteArrayPacker packer, List<Profile> profiles) throws IOException {
        packer.writeByte(VERSION);
        packer.writeCount(profiles.size());
        for (Profile profile : profiles) {
            writeText(packer, profile.name);
            packer.writeInt(profile.id);
            writeText(packer, profile.iconKey);
            writeText(packer, profile.pin);
            packer.writeBoolean(profile.selected);
            packer.writeBoolean(profile.builtin);
        }
    }

    private static void writeText(ByteArrayPacker packer, String text) throws IOException {
        if (text == null) {
            packer.writeNull();
        } else {
            packer.writeString(text);
        }
    }

    // Lets the reader's IOException reach LogHub's reader, which declares it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
