package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public interface Storage {
  long totalSize();

  InputStream openInput(long paramLong, String paramString1, String paramString2) throws IOException;

  long fileSize(String paramString1, String paramString2);

  List<String> list();

  boolean exists(String paramString);

  boolean delete(String paramString1, String paramString2);

  void write(String paramString1, String paramString2, byte[] paramArrayOfbyte) throws IOException;

  OutputStream openOutput(String paramString1, String paramString2) throws IOException;

  boolean isAvailable();

  long availableSize();

  String readText(String paramString) throws IOException;
}
