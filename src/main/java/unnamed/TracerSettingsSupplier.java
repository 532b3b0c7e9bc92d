/*
 * Lambda that returns the settings.data file inside a per-process tracer directory under the app's
 * cache directory, creating the directory first. The main process, whose name equals the package
 * name, uses "tracer". Other processes use "tracer-" plus their name with ':' replaced by '-' and
 * then Uri-encoded. Any throwable is rethrown as is.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public final class TracerSettingsSupplier extends Lambda implements Action {
  @Override
  public final Object invoke() {
    try {
      String processName = ProcessNameHolder.getProcessName();
      Context context = this.context;
      String dirName = processName.equals(context.getPackageName())
          ? "tracer"
          : "tracer-" + Uri.encode(processName.replace(':', '-'));
      File dir = new File(context.getCacheDir(), dirName);
      Utils.ensureDirectory(dir);
      return FileUtils.resolve(dir, "settings.data");
    }
    catch (Throwable err) {
      throw rethrow(err);
    }
  }

  public final Context context;

  public TracerSettingsSupplier(Context context) {
    super(0);
    this.context = context;
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
