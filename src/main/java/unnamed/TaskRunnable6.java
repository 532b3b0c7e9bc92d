/*
 * Runnable that dispatches on taskType to one of seven actions, each of which casts firstArg and
 * secondArg to the types that branch expects. Types 0 and 2 to 5, and any other value, call static
 * helpers in the AppLovin SDK. Type 1 appends a trace record to one of two rotating log files
 * under the app's cache directory. The casts are checked only when run executes, so a mismatched
 * argument throws ClassCastException at that point, not at construction.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinPostbackListener;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

import java.io.File;
import java.io.IOException;
import java.util.Collections;

public final class TaskRunnable6 implements Runnable {
    public final int taskType;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * The argument order is (first, type, second): arg3 becomes secondArg, not the type.
     */
    public TaskRunnable6(Object arg1, int taskType, Object arg3) {
        this.taskType = taskType;
        this.firstArg = arg1;
        this.secondArg = arg3;
    }

    @Override
    public final void run() {
        int taskType = this.taskType;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;

        switch (taskType) {
            case 0:
                AppLovinAdapterAdViewListener.a(
                        (AppLovinAdapterAdViewListener) firstArg,
                        (AppLovinAd) secondArg);
                return;

            case 1: {
                LogRotator rotator = (LogRotator) firstArg;
                TraceLogRecord entry = (TraceLogRecord) secondArg;

                rotator.prepare();
                rotator.setState(LogRotator.State.STASHED);

                int maxSize = rotator.maxSize;
                Context context = rotator.context;

                // The main process logs under cacheDir/tracer. Any other process gets tracer- plus
                // its name with colons turned into dashes and then URI-encoded, so a process named
                // com.app:remote uses tracer-com.app-remote.
                String processName = ProcessNameHolder.getProcessName();
                String procDir;
                if (processName.equals(context.getPackageName())) {
                    procDir = "tracer";
                } else {
                    procDir = "tracer-" + Uri.encode(processName.replace(':', '-'));
                }

                File procFolder = FileUtils.resolve(new File(context.getCacheDir(), procDir), "logs");
                // If creating the logs folder fails, the IOException is caught and the rotation
                // below still runs against that path.
                try {
                    Utils.ensureDirectory(procFolder);
                } catch (IOException e) {
                    procFolder.toString();
                    LogErrorSink logErrorSink = LogErrorSink.INSTANCE;
                }

                int ordinal = rotator.state.ordinal();
                LogRotator.AppendTarget appendTarget = LogRotator.AppendTarget.APPEND_A;

                // Ordinal 0 starts fresh: b.log is cleared, a.log becomes the target, the queued
                // rotator.pending records are written with flag false, and the method returns at
                // that point.
                if (ordinal == 0) {
                    File aLog = FileUtils.resolve(procFolder, "a.log");
                    File bLog = FileUtils.resolve(procFolder, "b.log");
                    LogRotator.Cleaner.clean(new File[]{bLog});
                    rotator.currentFile = aLog;
                    rotator.state = appendTarget;
                    rotator.write(rotator.pending, false);
                    return;
                }

                // Switch to the other log file once the current one exceeds the size limit
                if (ordinal != 1) {
                    // Ordinal 2 is writing b.log. Once b.log is strictly longer than maxSize,
                    // a.log is cleared and becomes the target again.
                    if (ordinal == 2) {
                        File currentFile = rotator.currentFile;
                        if ((currentFile != null ? currentFile : null).length() > maxSize) {
                            File aLog = FileUtils.resolve(procFolder, "a.log");
                            LogRotator.Cleaner.clean(new File[]{aLog});
                            rotator.currentFile = aLog;
                            rotator.state = appendTarget;
                        }
                    }
                } else {
                    // Ordinal 1 is writing a.log. With maxSize 1000, a 1001-byte a.log switches
                    // writing to a freshly cleared b.log, but a 1000-byte file stays put, so
                    // writing alternates between the two files.
                    File currentFile = rotator.currentFile;
                    if ((currentFile != null ? currentFile : null).length() > maxSize) {
                        File bLog = FileUtils.resolve(procFolder, "b.log");
                        LogRotator.Cleaner.clean(new File[]{bLog});
                        rotator.currentFile = bLog;
                        rotator.state = LogRotator.AppendTarget.APPEND_B;
                    }
                }

                // After any switch, or with no switch at all, only this call's entry is written,
                // with flag true.
                rotator.write(Collections.singletonList(entry), true);
                return;
            }

            case 2:
                MaxFullscreenAdImpl.b.e(
                        (MaxFullscreenAdImpl.b) firstArg,
                        (com.applovin.impl.g3) secondArg);
                return;

            case 3:
                com.applovin.impl.sdk.l.n(
                        (com.applovin.impl.sdk.l) firstArg,
                        (AppLovinSdkInitializationConfiguration) secondArg);
                return;

            case 4:
                com.applovin.impl.q5.e(
                        (com.applovin.impl.q5) firstArg,
                        (com.applovin.impl.o3) secondArg);
                return;

            case 5:
                com.applovin.impl.s8.d(
                        (com.applovin.impl.s8) firstArg,
                        (WebView) secondArg);
                return;

            // Any taskType outside 0 to 5 lands here, not only 6.
            default:
                com.applovin.impl.x2.B(
                        (AppLovinPostbackListener) firstArg,
                        (String) secondArg);
                return;
        }
    }
}
