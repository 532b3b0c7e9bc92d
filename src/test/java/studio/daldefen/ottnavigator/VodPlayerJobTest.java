package studio.daldefen.ottnavigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppServices;
import unnamed.ContentGroup;
import unnamed.PlayerFactory;
import unnamed.ProfileState;
import unnamed.ProgressStore;
import unnamed.VodItem;

@RunWith(RobolectricTestRunner.class)
public class VodPlayerJobTest {

    /**
     * A film opened from the library starts the VOD player with its vod_* extras; the player loads
     * the stream from 127.0.0.1, resumes one second before the saved position and lists the stream's
     * audio track.
     */
    @Test
    public void filmPlaysFromItsUrlAndResumesWhereItWasLeft() throws Exception {
        Files.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "progress.json").toPath(),
                "[{\"key\":\"film-1\",\"position\":95,\"duration\":100}]".getBytes(StandardCharsets.UTF_8));
        // The store is static: an earlier test's application may have read its own file already.
        ProgressStore.loaded = false;
        try (MediaFiles files = new MediaFiles()) {
            VodItem film = new VodItem(null, ContentGroup.Show);
            film.key = "film-1";
            film.info.id = "film-1";
            film.info.title = "Film";
            film.subtitle = files.url("film.wav");
            Activity library = Robolectric.buildActivity(Activity.class).setup().get();
            AppServices.navigator.openWith(library, film, true);
            Intent intent = shadowOf(library).getNextStartedActivity();
            assertEquals(files.url("film.wav"), intent.getStringExtra("vod_url"));

            ActivityController<VodPlayActivity> player = Robolectric.buildActivity(VodPlayActivity.class, intent).setup();
            VodPlayer vod = player.get().playbackController;
            assertSame(film, vod.state.item);
            MediaFiles.await(() -> vod.player != null && vod.player.getCurrentPosition() >= 94000L
                    && !PlayerFactory.listTracks(vod.player, vod.trackSelector, 1).isEmpty());
            assertEquals(94000L, vod.player.getCurrentPosition());
            assertEquals(files.url("film.wav"), vod.player.impl.getCurrentMediaItem().localConfiguration.uri.toString());
            List<ProfileState> audio = PlayerFactory.listTracks(vod.player, vod.trackSelector, 1);
            assertEquals(1, audio.size());
            assertEquals(8000, audio.get(0).audioSpec.second);
            player.pause().stop().destroy();
        }
    }
}
