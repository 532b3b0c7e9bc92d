package unnamed;

public final class k8a extends j8a {
    @Override
    public final boolean c(mba message) {
        return message instanceof t8a;
    }

    @Override
    public final n8a a(Object o) {
        n8a unknownFields = ((t8a) o).zzb;
        throw null;
    }

    @Override
    public final void b(Object o) {
        n8a unknownFields = ((t8a) o).zzb;
        throw null;
    }
}
