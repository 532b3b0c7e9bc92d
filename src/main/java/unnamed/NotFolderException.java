/*
 * IOException with the fixed message "not a folder".
 */
package unnamed;

import java.io.IOException;

public final class NotFolderException extends IOException {
    public NotFolderException() {
        super("not a folder");
    }
}
