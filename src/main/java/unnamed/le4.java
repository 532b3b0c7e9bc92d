package unnamed;

/**
 * A branch converter of the compressed-archive filters (xz's SimpleFilter): it converts the branch
 * targets of the whole instructions in buffer[offset, offset + length) in place and answers how
 * many bytes it processed; a trailing partial instruction waits for the next call.
 */
public interface le4 {
    int b(int offset, byte[] buffer, int length);
}
