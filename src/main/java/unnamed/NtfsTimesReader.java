/*
 * Called once per attribute of an NTFS extra field, with the attribute's tag and size. For tag 1
 * it reads three little-endian 64-bit values from source into the mtime, atime and ctime holders,
 * which the caller reads after the call. Any other tag returns without reading anything.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

/** Reads the times of an NTFS extra field's attribute 1: modified, accessed and created, as FILETIMEs. */
public final class NtfsTimesReader extends Lambda implements Function2 {
    public final Holder<Long> mtime;
    public final ZipInput source;
    public final Holder<Long> atime;
    public final Holder<Long> ctime;

    public NtfsTimesReader(Holder<Long> mtime, ZipInput source, Holder<Long> atime, Holder<Long> ctime) {
        super(2);
        this.mtime = mtime;
        this.source = source;
        this.atime = atime;
        this.ctime = ctime;
    }

    @Override
    public final Object invoke(Object attributeId, Object attributeSize) {
        try {
            if (((Number) attributeId).intValue() == 1) {
                // The check relies on mtime starting out null, so an mtime that is already set
                // marks a second tag-1 attribute.
                if (this.mtime.value != null) {
                    throw new java.io.IOException("bad zip: NTFS extra attribute tag 0x0001 repeated");
                }
                // A tag-1 attribute must hold three 8-byte values. A size of 16, for example,
                // throws before anything is read.
                if (((Number) attributeSize).longValue() != 24L) {
                    throw new java.io.IOException("bad zip: NTFS extra attribute tag 0x0001 size != 24");
                }
                // The stream holds the values in this order: modified, accessed, created.
                this.mtime.value = this.source.readLongLe();
                this.atime.value = this.source.readLongLe();
                this.ctime.value = this.source.readLongLe();
            }
            return UnitObject.instance;
        } catch (Throwable thrown) {
            // IOExceptions from the checks or from readLongLe leave unchanged through rethrow,
            // because Function2.invoke cannot declare them.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
