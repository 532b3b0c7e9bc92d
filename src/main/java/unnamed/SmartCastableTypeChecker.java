package unnamed;

import java.util.Arrays;

/**
 * A value built on first use, by kind. Kind 28: the native libraries that VlcFactory loads before
 * it creates a LibVLC, in load order (the ones libvlc-all ships: the C++ runtime, the engine and
 * its JNI bridge).
 */
public final class SmartCastableTypeChecker implements Action {
    public final int kind;

    public SmartCastableTypeChecker(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default:
                return Arrays.asList("c++_shared", "vlc", "vlcjni");
        }
    }
}
