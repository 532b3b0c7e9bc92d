package unnamed;

/**
 * The app-set parcel helper's constant (after play-services-appset's zzc, whose class loader reads
 * the parcelables): the IAppSetService call and its callback stub read it before they write or
 * read a parcelable, so that the helper is initialised first.
 */
public final class ConstantsHolder5 {
    public static final int VALUE;
    public static final int VERSION;
    public static final ClassLoader classLoader;

    static {
        VALUE = 0;
        VERSION = VALUE;
        classLoader = ConstantsHolder5.class.getClassLoader();
    }
}
