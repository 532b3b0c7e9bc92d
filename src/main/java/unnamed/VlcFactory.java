/*
 * Keeps one process-wide LibVLC instance and builds it on demand. createInstance reuses the
 * current instance while the options list from optionsProvider is unchanged. Otherwise it releases
 * that instance, loads the native libraries and builds a new one from fixed arguments, a
 * config-dependent block, a cache path and size, proxy settings and the custom options.
 * createInstanceAsync numbers each request and runs the build on a lazily created executor, then
 * delivers the result through the main handler. A build that comes back already released sets
 * creationFailed, which blocks later builds while it stays set.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.videolan.libvlc.LibVLC;

public final class VlcFactory {
    /**
     * Read once per build; only addresses of type InetSocketAddress produce proxy arguments.
     */
    public static Proxy proxy;
    /**
     * When set, first and second are added to the proxy arguments after the SOCKS entries or
     * inside the HTTP proxy URL.
     */
    public static KotlinPair<String, String> proxyCredentials;
    /**
     * The current shared instance. It is cleared before a rebuild and set only after a build
     * succeeds.
     */
    public static volatile LibVLC vlcInstance;
    /**
     * Once true, createInstance returns null without trying to build again.
     */
    public static volatile boolean creationFailed;
    /**
     * Set from requestCounter when a build yields no instance at all.
     */
    public static long lastAppliedId;
    /**
     * Both reads and increments lock the factory object, so two async requests never get the same
     * number.
     */
    public static long requestCounter;
    /**
     * The options list the current instance was built with, compared with Objects2.equal to decide
     * reuse.
     */
    public static volatile List<String> lastOptions;
    public static String extraInfo;
    /** The libVLC version text, once read. */
    public static String label;

    public static final VlcFactory INSTANCE = new VlcFactory();

    /**
     * Lazily created list of native library names that loadNativeLibraries loads in order.
     */
    public static final SynchronizedLazyImpl libraryNames = new SynchronizedLazyImpl(new SmartCastableTypeChecker(28));

    static {
        StartupStrings.decode(0);
    }

    /**
     * Invoked on every createInstance call, before the reuse check.
     */
    public static volatile Action<? extends List<String>> optionsProvider = new ActionRunner2(26);
    public static boolean optionsEnabled = true;
    public static final boolean strictMode = true;
    public static final SynchronizedLazyImpl executor = new SynchronizedLazyImpl(new ServiceProvider(1));
    /**
     * Computed once on first use; a false value makes every createInstance call return null.
     */
    public static final SynchronizedLazyImpl supported = new SynchronizedLazyImpl(new TaskSupplier(20));

    public static boolean isSupported() {
        return (Boolean) supported.getValue();
    }

    /**
     * Loads each library name in list order. The first UnsatisfiedLinkError stops the loop and
     * returns false, and libraries loaded before it stay loaded. Other errors propagate.
     */
    public static boolean loadNativeLibraries() {
        try {
            Iterable names = (Iterable) libraryNames.getValue();
            Iterator iterator = names.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                System.loadLibrary((String) iterator.next());
            }
            return true;
        } catch (UnsatisfiedLinkError e) {
            StringTableDecoder2.decodeString(1);
            return false;
        }
    }

    public static void runInBackground(Action action) {
        ((ExecutorService) executor.getValue()).execute(new DispatchRunnable(7, action));
    }

    public final LibVLC createInstance(Context context, int config, int fileSizeMb) {
        // Read once, so the list compared for reuse, appended to the arguments and saved in
        // lastOptions is the same object.
        List<String> options = optionsProvider.invoke();

        // Reuse the current instance while its options are unchanged.
        LibVLC current = vlcInstance;
        if (current != null) {
            if (Objects2.equal(lastOptions, options)) {
                return current;
            }
            StringTableDecoder2.decodeString(1);
            // The old instance is released before any new build starts, so a failed rebuild leaves
            // no instance at all.
            current.release();
            vlcInstance = null;
        }

        // An unsupported device or an earlier failed build returns null here without showing the
        // toast.
        if (isSupported() && !creationFailed) {
            LibVLC newInstance;
            // A build happens only when the libraries load and the NativeCheckStrings lookup is
            // non-null; otherwise newInstance stays null.
            if ((loadNativeLibraries() ? NativeCheckStrings.decode(3) : null) != null) {
                ArrayList args = new ArrayList();
                args.add(LookupStrings.decode(0));
                args.add(BaseArgStrings.decode(0));
                args.add(StringTableDecoder.decodeString(1));
                args.add(CommonArgStrings.decode(2));
                // Configs 1, 2 and 3 each add their own block; any other value, 0 for example,
                // takes the default block.
                switch (config) {
                    case 1:
                        StringTableDecoder2.decodeString(1);
                        args.add(PrimaryModeStrings.decode(4));
                        args.add(ModeArgStrings.decode(1));
                        args.add(StringTable20.getString(4));
                        args.add(XorStrings.decode(1));
                        args.add(TrailingModeStrings.decode(3));
                        break;
                    case 2:
                        StringTableDecoder2.decodeString(1);
                        args.add(PrimaryModeStrings.decode(4));
                        args.add(SharedModeStrings.decode(4));
                        args.add(ModeTwoStrings.decode(2));
                        args.add(ModeArgStrings.decode(1));
                        args.add(StringTable20.getString(4));
                        args.add(XorStrings.decode(1));
                        args.add(TrailingModeStrings.decode(3));
                        break;
                    case 3:
                        StringTableDecoder2.decodeString(1);
                        args.add(AlternateModeStrings.decode(3));
                        args.add(SharedModeStrings.decode(4));
                        args.add(ModeThreeStrings.decode(0));
                        args.add(XorStrings.decode(1));
                        args.add(TrailingModeStrings.decode(3));
                        break;
                    default:
                        StringTableDecoder2.decodeString(1);
                        args.add(ModeArgStrings.decode(1));
                        args.add(StringTable20.getString(4));
                        args.add(XorStrings.decode(1));
                        args.add(DefaultModeStrings.decode(4));
                        break;
                }
                args.add(ObfuscatedStrings.decode(0));
                args.add(StringDecoder28.decode(3));
                args.add(ExtraArgStrings.decode(1));
                // The file sits in the app's private directory from getDir, which Android creates
                // if it is missing.
                args.add(new File(context.getDir(SecondStringPool.decode(4), 0), ConfigStrings.lookup(4)).getAbsolutePath());
                // The size is appended directly to the prefix, so 64 adds its prefix followed by
                // "64".
                args.add(StringTable46.decode(3) + fileSizeMb);

                // Proxy configuration.
                Proxy currentProxy = proxy;
                // Copied to a local so that one build sees a single proxy even if the field
                // changes meanwhile.
                if (currentProxy != null) {
                    KotlinPair credentials = proxyCredentials;
                    SocketAddress address = currentProxy.address();
                    InetSocketAddress inetAddress;
                    if (address instanceof InetSocketAddress) {
                        inetAddress = (InetSocketAddress) address;
                    } else {
                        inetAddress = null;
                    }
                    // A proxy whose address is not an InetSocketAddress adds no proxy arguments.
                    if (inetAddress != null) {
                        String host = inetAddress.getHostString();
                        int port = inetAddress.getPort();
                        // SOCKS gets a host and port argument plus separate credential arguments;
                        // any other type gets one URL with the credentials placed before the host.
                        if (currentProxy.type() == Proxy.Type.SOCKS) {
                            args.add(SocksProxyStrings.decode(2) + host + ResourceStrings2.getString(0) + port);
                            if (credentials != null) {
                                args.add(SocksCredentialStrings.decode(3) + credentials.first);
                                args.add(StringDecoderB2.decode(1) + credentials.second);
                            }
                        } else {
                            String proxyUrl;
                            if (credentials != null) {
                                proxyUrl = MessageResources.lookup(2) + credentials.first + ResourceStrings2.getString(0) + credentials.second + ProxyUrlStrings.decode(2) + host + ResourceStrings2.getString(0) + port;
                            } else {
                                proxyUrl = MessageResources.lookup(2) + host + ResourceStrings2.getString(0) + port;
                            }
                            args.add(HttpProxyStrings.decode(0) + proxyUrl);
                        }
                    }
                }

                // Custom options.
                args.addAll(options);
                newInstance = new LibVLC(context, args);
            } else {
                newInstance = null;
            }

            // On success the options and the instance are stored together, so the next call's
            // reuse check compares against this build.
            if (newInstance != null && !newInstance.isReleased()) {
                StringTableDecoder2.decodeString(1);
                lastOptions = options;
                vlcInstance = newInstance;
                return newInstance;
            }

            StringTableDecoder2.decodeString(1);
            // A non-null but released instance marks the factory as failed; a null instance only
            // records the current request number.
            if (newInstance != null) {
                creationFailed = true;
            } else {
                long id;
                synchronized (this) {
                    id = requestCounter;
                }
                lastAppliedId = id;
            }
            // The delay is -1, so the toast is posted immediately through the main handler and
            // null is returned.
            long broadcastDelay = Integer.valueOf(-1).longValue();
            ShowToastTask failNotification = new ShowToastTask(context);
            if (broadcastDelay <= 0L) {
                TaskUtils.mainHandler.getValue().post(failNotification);
                return null;
            }
            TaskUtils.mainHandler.getValue().postDelayed(failNotification, broadcastDelay);
            return null;
        }
        return null;
    }

    public final void createInstanceAsync(Context context, int config, int fileSizeMb, kotlin.jvm.functions.Function1<? super LibVLC, ?> result) {
        // Only the application context reaches the background build.
        Context appContext = context.getApplicationContext();
        long id;
        synchronized (this) {
            id = requestCounter += 1L;
        }
        // Built on the factory's thread; the caller gets its own hold on the instance (or null) on
        // the main thread. A request overtaken by a newer one still gets its answer.
        ((ExecutorService) executor.getValue()).execute(() -> {
            LibVLC built;
            try {
                built = createInstance(appContext, config, fileSizeMb);
                // A built instance that cannot be retained is handed to the caller as null.
                if (built != null && !built.retain()) {
                    built = null;
                }
            } catch (Exception e) {
                TaskUtils.logError(e, null);
                built = null;
            }
            final LibVLC answer = built;
            // The callback always runs on the main handler, whether or not a newer request has
            // overtaken this one.
            TaskUtils.mainHandler.getValue().post(() -> result.invoke(answer));
        });
    }
}
