package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * What an airing list (ArchiveUi.openAiringList) does with the airing picked, by kind. Kind 2, the
 * programme details' list (SetupTask 0): the channel plays from that airing in the dialog's
 * activity, as the archive rows' list does it (TwoArgFunction 0).
 */
public final class ActionBinderFunction implements Function2 {
    public final int kind;
    public final Object owner;

    public ActionBinderFunction(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object channel, Object airing) {
        switch (this.kind) {
            case 2:
                PlayerLauncher.openWithCurrent(((ProgrammeDetailDialog) this.owner).activity, (Channel) channel, (ListItem) airing);
                return UnitObject.instance;
            default:
                throw new IllegalStateException("ActionBinderFunction kind " + this.kind);
        }
    }
}
