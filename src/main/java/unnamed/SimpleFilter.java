package unnamed;

/**
 * A branch converter of the compressed-archive filters (as in xz): it converts the branch
 * targets of the whole instructions in buffer[offset, offset + length) in place and answers how
 * many bytes it processed; a trailing partial instruction waits for the next call.
 */
public interface SimpleFilter {
    int code(int offset, byte[] buffer, int length);
}
