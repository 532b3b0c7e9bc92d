/*
 * Plays recordings back end to end under Robolectric. Each test writes a recording's parts as .ts
 * files under the app's files dir, registers it with RecordingRepository.reload, and reads the
 * bytes back over HTTP from a loopback URL. The first test reaches that URL through
 * RecordingDialogs, the premium check and the VOD player's intent. The others ask
 * RecordingServer.INSTANCE directly, for a growing and a timeshifted recording. Licence state is
 * static, so dropLicence runs after each test.
 */
package studio.daldefen.ottnavigator.recording;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.VodPlayActivity;
import unnamed.LicenseFallback;
import unnamed.LicenseStore;
import unnamed.LicenseSuccessHandler;

@RunWith(RobolectricTestRunner.class)
public class RecordingPlaybackJobTest {

    /**
     * The licence store outlives a test's application (the test loads it from its own): the next
     * test starts without a licence.
     */
    @After
    public void dropLicence() {
        // Clears account and token before LicenseFallback runs, so the next test starts
        // unlicensed.
        LicenseStore.settings.account.set(null);
        LicenseStore.settings.token.set(null);
        new LicenseFallback(0).invoke();
    }

    /**
     * Playing a recording written in two parts: without premium no player opens; with it the VOD
     * player gets the loopback server's URL, which serves the parts as one file and a range from
     * inside the second part.
     */
    @Test
    public void recordingPlaysFromLoopbackServerAcrossParts() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).create().get();
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "rec");
        byte[] media = new byte[1500];
        // Each byte holds its index mod 256, so a wrong offset or a dropped or repeated part shows
        // as a mismatch.
        for (int i = 0; i < media.length; i++) {
            media[i] = (byte) i;
        }
        new File(dir, "show").mkdirs();
        // Part one holds bytes 0..999 and part two bytes 1000..1499; they must come back as one
        // 1500-byte stream.
        Files.write(new File(dir, "show/part01.ts").toPath(), Arrays.copyOf(media, 1000));
        Files.write(new File(dir, "show/part02.ts").toPath(), Arrays.copyOfRange(media, 1000, 1500));
        Recording recording = new Recording("rec-play", "one", "Show", null, Recording.RecordingKind.Archive, 1000L,
                5000L, 1000L, null, dir.getAbsolutePath(), "show", "ts", null, "ts", null, false, false, null, 0, null);
        recording.state = Recording.RecordingState.COMPLETED;
        recording.key = "show";
        RecordingRepository.reload(new RecordingManager.Added(recording));

        // Without a licence the call must start nothing. The 300 ms sleep and looper idle give
        // background work time to post a start, so the null check means something.
        RecordingDialogs.startRecordingIfPremium(activity, recording);
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());

        // Loads the store for this application, sets credentials and runs the success handler, so
        // the second call below passes the premium check.
        LicenseStore.store.load(RuntimeEnvironment.getApplication());
        LicenseStore.settings.account.set("a");
        LicenseStore.settings.token.set("t");
        new LicenseSuccessHandler(1).invoke();
        RecordingDialogs.startRecordingIfPremium(activity, recording);
        Intent player = null;
        // Polls up to 50 times at 100 ms, about 5 s, idling the main looper each round, because
        // the player intent is not started synchronously.
        for (int i = 0; i < 50 && player == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            player = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(VodPlayActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("rec-play", player.getStringExtra("vod_rec"));

        URL url = new URL(player.getStringExtra("vod_url"));
        assertEquals("127.0.0.1", url.getHost());
        assertArrayEquals(media, read((HttpURLConnection) url.openConnection(), 200));
        HttpURLConnection range = (HttpURLConnection) url.openConnection();
        // bytes=1200- starts 200 bytes into the second part (1200 minus the 1000-byte first part).
        // It must answer 206 with bytes 1200..1499.
        range.setRequestProperty("Range", "bytes=1200-");
        assertArrayEquals(Arrays.copyOfRange(media, 1200, 1500), read(range, 206));
    }

    /**
     * A recording still being written plays as it grows: the stream follows the new bytes of its
     * part and then the next part, and ends once the recording is stopped.
     */
    @Test
    public void runningRecordingPlaysAsItGrows() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "rec");
        byte[] media = new byte[1800];
        for (int i = 0; i < media.length; i++) {
            media[i] = (byte) (i * 7);
        }
        File part1 = new File(dir, "live/part01.ts");
        part1.getParentFile().mkdirs();
        Files.write(part1.toPath(), Arrays.copyOf(media, 1000));
        long now = System.currentTimeMillis();
        Recording recording = new Recording("rec-live", "one", "Live", null, Recording.RecordingKind.Live, now, now + 600000L,
                now, null, dir.getAbsolutePath(), "live", "ts", null, "ts", null, false, false, null, 0, null);
        recording.state = Recording.RecordingState.RECORDING;
        recording.key = "live";
        recording.size = 1000L;
        RecordingRepository.reload(new RecordingManager.Added(recording));
        // false asks for the plain recording URL; the timeshift test passes true.
        URL url = new URL(RecordingServer.INSTANCE.getUrl(recording, false));

        // The read runs on another thread because the response of a RECORDING recording stays open
        // until the recording is stopped.
        CompletableFuture<byte[]> played = CompletableFuture.supplyAsync(() -> {
            try {
                return read((HttpURLConnection) url.openConnection(), 200);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // After 700 ms, 500 bytes are appended to part one and a 300-byte part two appears; the
        // stream must follow both.
        Thread.sleep(700);
        Files.write(part1.toPath(), Arrays.copyOfRange(media, 1000, 1500), StandardOpenOption.APPEND);
        Files.write(new File(dir, "live/part02.ts").toPath(), Arrays.copyOfRange(media, 1500, 1800));
        Thread.sleep(1200);
        // 1.2 s later the read is still open, since new bytes alone don't end a running recording.
        assertFalse(played.isDone());
        RecordingManager.stopRecording("rec-live");
        // Stopping ends the response. The reader must hold all 1800 bytes in order, part one's
        // growth before part two.
        assertArrayEquals(media, played.get(10, TimeUnit.SECONDS));
    }

    /**
     * Timeshift (the live player on a channel that is being recorded, live=1) joins the running
     * recording near its live end: about 3 MiB before the end of its last part, on a TS packet.
     */
    @Test
    public void timeshiftJoinsRunningRecordingNearItsEnd() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "rec");
        // The last part is 3 MiB (3145728 bytes) plus two 188-byte TS packets, 376 bytes.
        byte[] last = new byte[3145728 + 376];
        for (int i = 0; i < last.length; i++) {
            // Each byte holds its packet index i / 188, so the bytes read show which packet the
            // stream starts on.
            last[i] = (byte) (i / 188);
        }
        new File(dir, "shift").mkdirs();
        Files.write(new File(dir, "shift/part01.ts").toPath(), new byte[1000]);
        Files.write(new File(dir, "shift/part02.ts").toPath(), last);
        long now = System.currentTimeMillis();
        Recording recording = new Recording("rec-shift", "one", "Live", null, Recording.RecordingKind.Live, now,
                now + 600000L, now, null, dir.getAbsolutePath(), "shift", "ts", null, "ts", null, false, false, null, 0, null);
        recording.state = Recording.RecordingState.RECORDING;
        recording.key = "shift";
        RecordingRepository.reload(new RecordingManager.Added(recording));

        // true asks for the timeshift URL. A 5 s read timeout makes a stalled stream fail instead
        // of blocking.
        URLConnection connection = new URL(RecordingServer.INSTANCE.getUrl(recording, true)).openConnection();
        connection.setReadTimeout(5000);
        try (InputStream in = connection.getInputStream()) {
            // 3 MiB before the end is offset 376 = 2 × 188, a packet boundary. 940 bytes are five
            // packets, read with readNBytes because a running recording's stream does not end.
            assertArrayEquals(Arrays.copyOfRange(last, 376, 1316), in.readNBytes(940));
        }
        RecordingManager.stopRecording("rec-shift");
    }

    /**
     * Checks the status before reading the body to its end; for a running recording, readAllBytes
     * returns only once the stream closes.
     */
    private static byte[] read(HttpURLConnection connection, int status) throws Exception {
        assertEquals(status, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        }
    }
}
