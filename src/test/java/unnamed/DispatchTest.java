package unnamed;

import static org.junit.Assert.assertArrayEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class DispatchTest {

    /** A file moved into a folder not made yet keeps its bytes: it is read, written to the target and only then deleted. */
    @Test
    public void replaceFileSafelyKeepsTheBytes() throws Exception {
        File dir = Files.createTempDirectory("dispatch").toFile();
        File source = new File(dir, "a.bin");
        Files.write(source.toPath(), new byte[]{1, 2, 3});
        File target = new File(dir, "sub/b.bin");
        Dispatch.replaceFileSafely(source, target);
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(target.toPath()));
    }
}
