package studio.daldefen.ottnavigator.recording;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import appnovatica.stbp.R;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.VodPlayActivity;
import unnamed.ActivityContext;
import unnamed.Channel;
import unnamed.LicenseFallback;
import unnamed.LicenseStore;
import unnamed.LicenseSuccessHandler;
import unnamed.MenuEntryFunction;
import unnamed.PlayerLauncher2;
import unnamed.PrefKeys;
import unnamed.Prefs;
import unnamed.ProgramEntry;
import unnamed.ProgrammeCache;
import unnamed.ProviderRefresher;
import unnamed.ProviderRegistry;
import unnamed.SmbShareServer;

@RunWith(RobolectricTestRunner.class)
public class RecordingJobTest {
    private static final byte[] segment = new byte[752];
    private static final String[] archiveQuery = new String[1];
    private static volatile boolean archiveEnded;
    private static volatile int secondSegmentFailures;
    private static HttpServer server;

    /**
     * The licence store outlives a test's application (the test loads it from its own): the next
     * test starts without a licence.
     */
    @After
    public void dropLicence() {
        LicenseStore.settings.account.set(null);
        LicenseStore.settings.token.set(null);
        new LicenseFallback(0).invoke();
    }

    /**
     * Recording a past programme of an M3U channel with catch-up: without premium nothing is stored
     * or started; once the licence is confirmed, the recording service downloads the programme's
     * archive (HLS) into part01.ts of the recording's folder on the chosen storage.
     */
    @Test
    public void premiumUserRecordsArchiveProgrammeIntoParts() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).create().get();
        Channel channel = archiveChannel(true);
        File dir = storage();
        long start = System.currentTimeMillis() - 3600000L;
        ProgramEntry programme = new ProgramEntry(0, start, start + 4000L, "_", "News", "today");

        RecordingDialogs.showArchiveRecordingOptions(activity, channel, true, programme);
        assertNull(RecordingRepository.findRecordingByStart(start, "one"));
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        confirmLicence();
        RecordingDialogs.showArchiveRecordingOptions(activity, channel, true, programme);
        Recording recording = RecordingRepository.findRecordingByStart(start, "one");
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(RecordingService.class, started).create().startCommand(0, 1);
        recording = finished(recording);

        assertNull(RecordingService.instance);
        assertEquals(Recording.RecordingState.COMPLETED, recording.state);
        assertEquals("utc=" + start / 1000, archiveQuery[0].substring(0, archiveQuery[0].indexOf('&')));
        byte[] both = new byte[1504];
        System.arraycopy(segment, 0, both, 0, 752);
        System.arraycopy(segment, 0, both, 752, 752);
        assertArrayEquals(both, Files.readAllBytes(new File(dir, recording.key + "/part01.ts").toPath()));
        assertFalse(RecordingRepository.loadRecordings().isEmpty());
    }

    /**
     * A source with a separate audio playlist is recorded as it comes: each track in its parts with
     * an index, which the recording server turns into playlists.
     */
    @Test
    public void separateAudioIsRecordedSegmented() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).create().get();
        archiveChannel(true);
        Channel channel = ProgrammeCache.programmeByKey("seg");
        File dir = storage();
        Recording recording = recordArchiveProgramme(activity, channel);
        assertEquals(Recording.RecordingState.COMPLETED, recording.state);
        assertTrue(recording.segmented);
        assertEquals("1 0 752 2000 \n1 752 752 2000 \n", new String(Files.readAllBytes(
                new File(dir, recording.key + "/v.idx").toPath()), StandardCharsets.UTF_8));
        assertEquals(1504L, new File(dir, recording.key + "/audio01.ts").length());
        // The loopback server serves it as HLS: master playlist, the audio track's playlist and its part.
        URL master = new URL(RecordingServer.INSTANCE.getUrl(recording, false));
        assertTrue(new String(master.openStream().readAllBytes(), StandardCharsets.UTF_8).contains(recording.id + "/a.m3u8"));
        URL audio = new URL(master, recording.id + "/a.m3u8");
        assertTrue(new String(audio.openStream().readAllBytes(), StandardCharsets.UTF_8)
                .contains("#EXT-X-BYTERANGE:752@752\nf/audio01.ts"));
        assertEquals(1504, new URL(audio, "f/audio01.ts").openStream().readAllBytes().length);
    }

    /**
     * A programme more than 10 minutes away keeps the started service waiting; its check every 30 s
     * starts the recording once the start is within 10 minutes.
     */
    @Test
    public void periodicCheckStartsComingRecording() throws Exception {
        Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).create();
        Channel channel = archiveChannel(false);
        storage();
        confirmLicence();
        long start = System.currentTimeMillis() + 60000L + 603000L;
        Recording recording = RecordingManager.createScheduledRecording(channel, start, start + 60000L, "News", "", null);
        Robolectric.buildService(RecordingService.class,
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();
        assertNull(RecordingManager.activeRecordings.get(recording.id));
        Thread.sleep(3500);
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertNotNull(RecordingManager.activeRecordings.get(recording.id));
        RecordingManager.stopRecording(recording.id);
        finished(recording);
    }

    /**
     * A later programme is scheduled with its pre- and post-roll: the service waits, an alarm is
     * set 3 minutes before the recording starts, and that alarm starts the recording service.
     */
    @Test
    public void laterProgrammeSetsAlarmThatStartsTheService() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).create().get();
        Channel channel = new Channel();
        channel.channelKey = "two";
        storage();
        confirmLicence();
        long start = System.currentTimeMillis() + 3 * 3600000L;

        RecordingDialogs.showArchiveRecordingOptions(activity, channel, false,
                new ProgramEntry(0, start, start + 1800000L, "_", "Film", null));
        Recording recording = RecordingRepository.findRecordingByStart(start - 60000L, "two");
        assertEquals(start + 2100000L, recording.endTime);
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        assertNull(app.getNextStartedService());
        ShadowAlarmManager.ScheduledAlarm alarm = Shadows.shadowOf(
                RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(start - 60000L - 180000L - 240000L, alarm.getTriggerAtMs());
        assertEquals(240000L, alarm.getWindowLengthMs());
        // The system runs the receiver that the alarm names when the alarm goes off.
        Intent fired = Shadows.shadowOf(alarm.operation).getSavedIntent();
        assertEquals(RecScheduler.RecAlarmReceiver.class.getName(), fired.getComponent().getClassName());
        new RecScheduler.RecAlarmReceiver().onReceive(RuntimeEnvironment.getApplication(), fired);
        assertEquals(RecordingService.class.getName(), app.getNextStartedService().getComponent().getClassName());
    }

    /**
     * After a restart (the boot broadcast) a recording left running with no thread keeps what it
     * wrote (partial), a live one whose time passed is missed, and the alarm is set for the next.
     */
    @Test
    public void bootClosesInterruptedRecordingsAndSetsAlarm() throws Exception {
        File dir = storage();
        long now = System.currentTimeMillis();
        Recording running = recording("boot-run", now - 60000L, now + 600000L, dir);
        running.state = Recording.RecordingState.RECORDING;
        running.size = 188L;
        // What recordings.json holds before the restart.
        RecordingRepository.reload(stored -> new ArrayList<>(List.of(running,
                recording("boot-missed", now - 7200000L, now - 3600000L, dir),
                recording("boot-next", now + 5 * 3600000L, now + 6 * 3600000L, dir))));

        // The system runs the receiver that the manifest names for the boot broadcast.
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        assertEquals(RecScheduler.RecReceiver.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .queryBroadcastReceivers(boot, 0).get(0).activityInfo.name);
        new RecScheduler.RecReceiver().onReceive(RuntimeEnvironment.getApplication(), boot);
        assertEquals(Recording.RecordingState.PARTIAL, RecordingRepository.findRecording("boot-run").state);
        assertEquals(Recording.RecordingState.MISSED, RecordingRepository.findRecording("boot-missed").state);
        assertEquals(now + 5 * 3600000L - 180000L - 240000L, Shadows.shadowOf(
                RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class)).getNextScheduledAlarm().getTriggerAtMs());
    }

    /** A recording's log keeps its latest 40 lines: a new line goes in and the oldest goes. */
    @Test
    public void logKeepsLatestLines() throws Exception {
        long now = System.currentTimeMillis();
        Recording logged = recording("log", now - 60000L, now, storage());
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            lines.add("00:00:00 line " + i);
        }
        logged.history = lines;
        RecordingRepository.reload(stored -> new ArrayList<>(List.of(logged)));
        RecordingPatcher.logMessage("log", "done");
        List<String> history = RecordingRepository.findRecording("log").history;
        assertEquals(40, history.size());
        assertTrue(history.toString(), history.get(39).endsWith(" done"));
    }

    private static Recording recording(String id, long start, long end, File dir) {
        return new Recording(id, "two", id, null, Recording.RecordingKind.Live, start, end, start, null,
                dir.getAbsolutePath(), null, null, null, null, null, false, false, null, 0, null);
    }

    /**
     * The running programme recorded with the record key (RecordingTask) records at once, not after its
     * end; the notification's stop ends it: what was written stays, as a partial recording.
     */
    @Test
    public void stopAllKeepsWhatWasRecorded() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).create().get();
        Channel channel = archiveChannel(false);
        File dir = storage();
        confirmLicence();
        long now = System.currentTimeMillis();
        // The channel's record key (ChannelAction) records the programme that runs on it now.
        channel.programs = List.of(new ProgramEntry(0, now - 600000L, now + 120000L, "_", "News", ""));
        new unnamed.ChannelAction(channel, activity).invoke();
        channel.programs = null;
        List<?> stored = RecordingRepository.getRecordings();
        Recording recording = (Recording) stored.get(stored.size() - 1);
        assertEquals(now + 120000L + RecordingManager.getPostRollMillis(), recording.endTime);
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        ServiceController<RecordingService> service = Robolectric.buildService(RecordingService.class, started).create()
                .startCommand(0, 1);
        for (int i = 0; i < 100 && (recording.state != Recording.RecordingState.RECORDING
                || new File(dir, recording.key + "/part01.ts").length() == 0); i++) {
            Thread.sleep(100);
            recording = RecordingRepository.findRecording(recording.id);
        }
        // The service runs in the foreground, with its notification.
        assertNotNull(Shadows.shadowOf(service.get()).getLastForegroundNotification());
        service.withIntent(new Intent(started).setAction("stop_all")).startCommand(0, 2);
        recording = finished(recording);
        assertNull(RecordingService.instance);
        assertEquals(Recording.RecordingState.PARTIAL, recording.state);
        // A live playlist is taken up at its newest segment.
        assertEquals(752L, new File(dir, recording.key + "/part01.ts").length());
    }

    /**
     * An archive download that breaks off keeps what it wrote and leaves the rest as a hole: the
     * recording patcher takes the hole (from 2 s before it) from the archive again and writes it in
     * place, and the recording is complete.
     */
    @Test
    public void brokenDownloadIsPatchedFromArchive() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).create().get();
        Channel channel = archiveChannel(true);
        File dir = storage();
        secondSegmentFailures = 1;
        Recording recording = RecordingRepository.findRecording(recordArchiveProgramme(activity, channel).id);
        assertEquals(Recording.RecordingState.COMPLETED, recording.state);
        assertTrue(recording.holes.isEmpty());
        assertEquals(752L * 3, new File(dir, recording.key + "/part01.ts").length());
    }

    /**
     * The storage dialog's folder choice: the system's folder picker is asked for a tree, and the
     * tree it gives becomes the recording storage.
     */
    @Test
    public void storageDialogTakesPickedFolder() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).create().get();
        boolean[] chosen = new boolean[1];
        RecordingDialogs.chooseStorage(activity, () -> chosen[0] = true);
        click(activity.getString(R.string.recording_storage_pick_folder));
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        String tree = "content://com.android.externalstorage.documents/tree/primary%3ARecordings";
        Shadows.shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(tree)));
        for (int i = 0; i < 100 && !chosen[0]; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(tree, RecordingStorage.getStoragePath());
    }

    /** The storage dialog lists the device's volumes: choosing the first (internal) one makes its Recordings folder the storage. */
    @Test
    public void storageDialogTakesVolume() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).create().get();
        // The device's volume, mounted.
        ShadowEnvironment.setExternalStorageState(activity.getExternalFilesDir(null), Environment.MEDIA_MOUNTED);
        chooseStorage(activity, activity.getString(R.string.recording_storage_internal));
        assertEquals(new File(activity.getExternalFilesDir(null), "Recordings").getAbsolutePath(), RecordingStorage.getStoragePath());
    }

    /**
     * A second volume (an SD card) is offered as external storage: choosing it makes its Recordings
     * folder the storage, and a programme is recorded there.
     */
    @Test
    @Config(shadows = TwoVolumes.class)
    public void externalVolumeTakesRecording() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).create().get();
        Channel channel = archiveChannel(true);
        File card = ShadowEnvironment.addExternalDir("card");
        for (File volume : activity.getExternalFilesDirs(null)) {
            ShadowEnvironment.setExternalStorageState(volume, Environment.MEDIA_MOUNTED);
            ShadowStatFs.registerStats(volume, 1 << 20, 1 << 19, 1 << 19);
        }
        chooseStorage(activity, activity.getString(R.string.recording_storage_external));
        Recording recording = recordArchiveProgramme(activity, channel);
        assertEquals(1504L, new File(card, "Recordings/" + recording.key + "/part01.ts").length());
    }

    /**
     * A device with a memory card: its context lists the app's folder on its own volume, then on
     * the card (Robolectric's lists the first only).
     */
    @Implements(className = "android.app.ContextImpl")
    public static class TwoVolumes extends ShadowContextImpl {
        @Implementation
        protected File[] getExternalFilesDirs(String type) {
            return new File[] {getExternalFilesDir(type), ShadowEnvironment.addExternalDir("card")};
        }
    }

    /**
     * A WebDAV storage takes the recordings: the recording's folder is made on the server (MKCOL)
     * and its part, spooled locally, is uploaded into it (PUT).
     */
    @Test
    public void webDavStorageTakesRecording() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).create().get();
        Channel channel = archiveChannel(true);
        ShadowStatFs.registerStats(activity.getCacheDir(), 1 << 20, 1 << 19, 1 << 19);
        Map<String, byte[]> dav = new ConcurrentHashMap<>();
        HttpServer webDav = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        webDav.createContext("/", ex -> {
            dav.put(ex.getRequestMethod() + " " + ex.getRequestURI().getPath(), ex.getRequestBody().readAllBytes());
            ex.sendResponseHeaders(ex.getRequestMethod().equals("PROPFIND") ? 404 : 201, -1);
            ex.close();
        });
        webDav.start();
        // The address as the storage dialog stores it (UriTask).
        Prefs.storageDir.set("http://127.0.0.1:" + webDav.getAddress().getPort() + "/rec");
        Recording recording = recordArchiveProgramme(activity, channel);
        webDav.stop(0);
        assertEquals(Recording.RecordingState.COMPLETED, recording.state);
        assertTrue(dav.containsKey("MKCOL /rec/" + recording.key + "/"));
        assertEquals(1504, dav.get("PUT /rec/" + recording.key + "/part01.ts").length);
        // The upload worker ends once its queue is empty.
        for (int i = 0; i < 100 && unnamed.RecordingStorage.UploadQueue.worker != null; i++) {
            Thread.sleep(100);
        }
        assertNull(unnamed.RecordingStorage.UploadQueue.worker);
    }

    /**
     * A share (smb://, with the login and password of the recording settings) takes the
     * recordings: the part, spooled locally, is copied into the recording's folder on the share.
     */
    @Test
    public void smbStorageTakesRecording() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).create().get();
        Channel channel = archiveChannel(true);
        ShadowStatFs.registerStats(activity.getCacheDir(), 1 << 20, 1 << 19, 1 << 19);
        File share = Files.createTempDirectory("share").toFile();
        try (SmbShareServer smb = new SmbShareServer(share, "tv", "secret")) {
            PrefKeys.recordingLogin.set("tv");
            PrefKeys.recordingPassword.set("secret");
            Prefs.storageDir.set("smb://127.0.0.1:" + smb.port + "/share/rec");
            Recording recording = recordArchiveProgramme(activity, channel);
            File part = new File(share, "rec/" + recording.key + "/part01.ts");
            for (int i = 0; i < 100 && part.length() < 1504; i++) {
                Thread.sleep(100);
            }
            assertEquals(1504L, part.length());
        }
    }

    /** A storage with less room than the space kept free takes no recording: it fails with nothing written. */
    @Test
    public void fullStorageFailsTheRecording() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).create().get();
        Channel channel = archiveChannel(true);
        File dir = storage();
        ShadowStatFs.registerStats(dir.getParentFile(), 1 << 20, 1000, 1000);
        Recording recording = recordArchiveProgramme(activity, channel);
        assertEquals(Recording.RecordingState.FAILED, recording.state);
        assertEquals("space", recording.problem);
        assertFalse(dir.exists());
    }

    /**
     * The menu's Recordings entry lists the stored recordings (in a SearchResultsPanel); choosing a
     * finished one shows its sheet, whose play option plays it in the VOD player.
     */
    @Test
    public void recordingsListPlaysTheChosenRecording() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).create().get();
        File dir = storage();
        new File(dir, "list").mkdirs();
        Files.write(new File(dir, "list/part01.ts").toPath(), segment);
        Recording recording = new Recording("rec-list", "two", "Evening", null, Recording.RecordingKind.Archive, 1000L,
                5000L, 1000L, null, dir.getAbsolutePath(), "list", "ts", null, "ts", null, false, false, null, 0, null);
        recording.state = Recording.RecordingState.COMPLETED;
        recording.key = "list";
        RecordingRepository.reload(new RecordingManager.Added(recording));
        confirmLicence();
        new MenuEntryFunction(13).invoke(new ActivityContext(activity));
        ShadowLooper.idleMainLooper();
        click("Evening");
        click("Recording play");
        Intent player = null;
        for (int i = 0; i < 100 && player == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            player = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(VodPlayActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("rec-list", player.getStringExtra("vod_rec"));
    }

    /**
     * A channel whose stream is plain MPEG-TS (no playlist) is recorded as it comes into part01.ts
     * until the programme's end; meanwhile the live player on that channel plays the recording from
     * near its end (timeshift, live=1).
     */
    @Test
    public void plainTsStreamIsRecordedAndTimeshifted() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        archiveChannel(false);
        Channel channel = ProgrammeCache.programmeByKey("tv");
        File dir = storage();
        confirmLicence();
        long now = System.currentTimeMillis();
        Recording recording = RecordingManager.createRecording(channel, Recording.RecordingKind.Live, "TV", "", null,
                now, now + 12000L, now, now + 12000L);
        RecordingRepository.reload(new RecordingManager.Added(recording));
        Robolectric.buildService(RecordingService.class, new Intent(activity, RecordingService.class)).create().startCommand(0, 1);
        for (int i = 0; i < 100 && new File(dir, recording.key + "/part01.ts").length() == 0; i++) {
            Thread.sleep(100);
            recording = RecordingRepository.findRecording(recording.id);
        }
        new PlayerLauncher2(activity, 0, channel, null, null, 0L, 0, null, false).run();
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class,
                Shadows.shadowOf(activity).getNextStartedActivity()).setup().get();
        String url = player.playbackSession.formatTitle(0L);
        assertEquals(RecordingServer.INSTANCE.getUrl(RecordingRepository.findRecording(recording.id), true), url);
        assertTrue(url.endsWith(".ts?live=1"));
        HttpURLConnection shift = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, shift.getResponseCode());
        assertEquals(0x47, shift.getInputStream().read());
        shift.disconnect();

        // The recording ends with the programme (12 s); a slow machine is given 30 s.
        for (int i = 0; i < 300 && RecordingRepository.findRecording(recording.id).state.active; i++) {
            Thread.sleep(100);
        }
        recording = finished(recording);
        assertEquals(Recording.RecordingState.COMPLETED, recording.state);
        assertTrue(new File(dir, recording.key + "/part01.ts").length() >= 188);
    }

    /**
     * An M3U provider on 127.0.0.1 with one catch-up channel whose archive is an HLS of two
     * segments, which goes on (no end) unless ended. The app keeps its providers and channels for
     * the process, so the tests of this class share one server.
     */
    private static Channel archiveChannel(boolean ended) throws Exception {
        archiveEnded = ended;
        if (server == null) {
            segment[0] = 0x47;
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.setExecutor(Executors.newCachedThreadPool());
            server.createContext("/", ex -> {
                String path = ex.getRequestURI().getPath();
                if (path.endsWith("/tv.ts")) {
                    // A live channel's plain MPEG-TS stream: a packet every 100 ms, until the reader leaves.
                    ex.getResponseHeaders().set("Content-Type", "video/mp2t");
                    ex.sendResponseHeaders(200, 0);
                    try (OutputStream out = ex.getResponseBody()) {
                        for (int i = 0; i < 600; i++) {
                            out.write(segment, 0, 188);
                            out.flush();
                            Thread.sleep(100);
                        }
                    } catch (IOException | InterruptedException e) {
                        // the recording has ended
                    }
                    ex.close();
                    return;
                }
                if (path.endsWith("s1.ts") && secondSegmentFailures-- > 0) {
                    ex.sendResponseHeaders(500, -1);
                    ex.close();
                    return;
                }
                if (path.endsWith(".m3u8")) {
                    archiveQuery[0] = ex.getRequestURI().getQuery();
                }
                byte[] body = path.endsWith(".ts") ? segment : (path.endsWith(".m3u")
                        ? "#EXTM3U\n#EXTINF:-1 tvg-id=\"one\" catchup=\"shift\" catchup-days=\"3\",One\n" + base() + "/one.m3u8\n"
                        + "#EXTINF:-1 tvg-id=\"seg\" catchup=\"shift\" catchup-days=\"3\",Seg\n" + base() + "/seg.m3u8\n"
                        + "#EXTINF:-1 tvg-id=\"tv\",TV\n" + base() + "/tv.ts\n"
                        : path.endsWith("seg.m3u8") ? "#EXTM3U\n#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"a\",NAME=\"en\",URI=\"a.m3u8\"\n"
                        + "#EXT-X-STREAM-INF:BANDWIDTH=9000,AUDIO=\"a\"\none.m3u8\n"
                        : "#EXTM3U\n#EXT-X-TARGETDURATION:2\n#EXTINF:2.0,\ns0.ts\n#EXTINF:2.0,\ns1.ts\n"
                        + (archiveEnded ? "#EXT-X-ENDLIST\n" : "")).getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(200, body.length);
                ex.getResponseBody().write(body);
                ex.close();
            });
            server.start();
        }
        ProviderRegistry.ProviderEntry entry = new ProviderRegistry.ProviderEntry("_playlist", "Test", null);
        entry.enabled = true;
        entry.url = base() + "/list.m3u";
        ProviderRegistry.instance.update(entry, PrefKeys.store());
        new ProviderRefresher(null, false, entry, null, false, 221).run();
        // The app's own channel refresher (the channel list's, every second from the app's start)
        // may be applying its list: this refresh then gives way, and runs again once that is done.
        for (int i = 0; i < 300 && ProgrammeCache.programmeByKey("one") == null; i++) {
            Thread.sleep(100);
            new ProviderRefresher(null, false, entry, null, false, 221).run();
        }
        return ProgrammeCache.programmeByKey("one");
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    private static String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * Behind the confirmed licence, the archive dialog records the channel's programme that began an
     * hour ago; the started recording service runs it to its end.
     */
    private static Recording recordArchiveProgramme(Activity activity, Channel channel) throws InterruptedException {
        confirmLicence();
        long start = System.currentTimeMillis() - 3600000L;
        RecordingDialogs.showArchiveRecordingOptions(activity, channel, true,
                new ProgramEntry(0, start, start + 4000L, "_", "News", null));
        Recording recording = RecordingRepository.findRecordingByStart(start, channel.channelKey);
        Robolectric.buildService(RecordingService.class,
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        return finished(recording);
    }

    /** The storage dialog's choice of that label, taken once the dialog has stored it. */
    private static void chooseStorage(Activity activity, String label) throws InterruptedException {
        boolean[] chosen = new boolean[1];
        RecordingDialogs.chooseStorage(activity, () -> chosen[0] = true);
        click(label);
        for (int i = 0; i < 100 && !chosen[0]; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The recording once it has ended, after the recording service had time to stop itself. */
    private static Recording finished(Recording recording) throws InterruptedException {
        for (int i = 0; i < 100 && (recording.state.active || RecordingManager.activeRecordings.get(recording.id) != null); i++) {
            Thread.sleep(100);
            recording = RecordingRepository.findRecording(recording.id);
        }
        // The recording's thread stores its outcome before it leaves the active list: a check that the
        // outcome posts may still see it active, and then the service's next 30 s check stops it.
        for (int i = 0; i < 50 && RecordingService.instance != null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(i == 0 ? 0 : 30, TimeUnit.SECONDS);
        }
        return recording;
    }

    /** Clicks the row of the storage dialog (shown once the volumes are listed) that shows text. */
    private static void click(String text) throws InterruptedException {
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        View row = null;
        for (View view : ShadowDialog.getLatestDialog().getWindow().getDecorView().getTouchables()) {
            row = shows(view, text) ? view : row;
        }
        row.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static boolean shows(View view, String text) {
        boolean shown = view instanceof TextView && text.contentEquals(((TextView) view).getText());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shown |= shows(((ViewGroup) view).getChildAt(i), text);
        }
        return shown;
    }

    /** The recording folder, set as the storage, on a volume with room. */
    private static File storage() {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "rec");
        Prefs.storageDir.set(dir.getAbsolutePath());
        ShadowStatFs.registerStats(dir.getParentFile(), 1 << 20, 1 << 19, 1 << 19);
        return dir;
    }

    /** The licence server's confirmation, as the test's own call. */
    private static void confirmLicence() {
        LicenseStore.store.load(RuntimeEnvironment.getApplication());
        LicenseStore.settings.account.set("a");
        LicenseStore.settings.token.set("t");
        new LicenseSuccessHandler(1).invoke();
    }
}
