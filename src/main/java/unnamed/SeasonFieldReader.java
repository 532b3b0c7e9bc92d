package unnamed;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Reads one field of a season in the media library's video answer (DispatchFunction2 kind 2,
 * "seasons"): "number", "name" and "episodes", each episode an object with its "number", "name"
 * and "files" (read as the video's files are, SwitchedTask kind 10). ShowCatalog makes the season's
 * group and its episodes from them: the episode's number is PageInfo.perPage, its name nextToken
 * and its files genres. Other fields are skipped.
 */
public final class SeasonFieldReader implements KtFunction1 {
    public final MediaLibraryLoader.Season season;
    public final JsonReader reader;
    public final MediaLibraryLoader loader;

    public SeasonFieldReader(MediaLibraryLoader.Season season, JsonReader reader, MediaLibraryLoader loader) {
        this.season = season;
        this.reader = reader;
        this.loader = loader;
    }

    @Override
    public final Object invoke(Object field) {
        try {
            switch ((String) field) {
                case "number":
                    season.number = reader.nextInt();
                    break;
                case "name":
                    season.title = StringUtils.trim(reader.nextString()).toString();
                    break;
                case "episodes": {
                    ArrayList<MediaLibraryLoader.PageInfo> episodes = new ArrayList<>();
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MediaLibraryLoader.PageInfo episode = new MediaLibraryLoader.PageInfo();
                        JsonUtils.forEachField(reader, new EpisodeField(episode, reader));
                        episodes.add(episode);
                    }
                    reader.endArray();
                    season.episodes = episodes;
                    break;
                }
                default:
                    reader.skipValue();
                    break;
            }
            return UnitObject.instance;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /** One field of an episode of the season. */
    public static final class EpisodeField implements KtFunction1 {
        public final MediaLibraryLoader.PageInfo episode;
        public final JsonReader reader;

        public EpisodeField(MediaLibraryLoader.PageInfo episode, JsonReader reader) {
            this.episode = episode;
            this.reader = reader;
        }

        @Override
        public final Object invoke(Object field) {
            try {
                switch ((String) field) {
                    case "number":
                        episode.perPage = reader.nextInt();
                        break;
                    case "name":
                        episode.nextToken = StringUtils.trim(reader.nextString()).toString();
                        break;
                    case "files": {
                        ArrayList<MediaLibraryLoader.Genre> files = new ArrayList<>();
                        reader.beginArray();
                        while (reader.hasNext()) {
                            MediaLibraryLoader.Genre file = new MediaLibraryLoader.Genre();
                            JsonUtils.forEachField(reader, new SwitchedTask(file, 10, reader));
                            files.add(file);
                        }
                        reader.endArray();
                        episode.genres = files;
                        break;
                    }
                    default:
                        reader.skipValue();
                        break;
                }
                return UnitObject.instance;
            } catch (IOException e) {
                throw sneakyThrow(e);
            }
        }
    }

    // Lets the reader's IOException through the field callbacks, as the video's readers do.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
