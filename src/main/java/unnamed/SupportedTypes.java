package unnamed;

import java.util.EnumSet;
import java.util.Set;

/**
 * The player's key actions that leave a pending quick channel switch as it stands
 * (PlayerKeyHandler.performAction commits the switch before any other action): the steps to the
 * previous and the next channel, which move through the channels themselves.
 */
public final class SupportedTypes {
    public static final Set<InputEvent2> SUPPORTED_TYPES = EnumSet.of(InputEvent2.PREVIOUS, InputEvent2.NEXT);

    private SupportedTypes() {
    }
}
