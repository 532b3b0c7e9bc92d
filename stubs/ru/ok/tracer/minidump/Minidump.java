/*
 * Stand-in for the Tracer crash-reporting SDK's native minidump writer (ru.ok.tracer.minidump.Minidump),
 * which is not served. No native crash handler can be installed here: the stand-in keeps the folder
 * that the app names for dumps and writes none there.
 */
package ru.ok.tracer.minidump;

public final class Minidump {
    private static final Minidump INSTANCE = new Minidump();

    private String dumpDirectory;

    private Minidump() {
    }

    public static Minidump getInstance() {
        return INSTANCE;
    }

    public synchronized void installMinidumpWriter(String directory) {
        this.dumpDirectory = directory;
    }
}
