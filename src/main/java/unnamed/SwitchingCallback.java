/*
 * Single-argument callback with three captured values and a mode. Mode 0 opens a change-password
 * dialog, mode 1 launches through ActivityLauncher, mode 2 parses one named group object into a
 * GroupInfo, and any other mode handles the top-level fields of a VOD info object. In the JSON
 * modes arg is the field name just read, and the branch consumes its value. Every branch returns
 * UnitObject.instance, and exceptions leave through sneakyThrow unchanged.
 */
package unnamed;

import android.app.Activity;
import android.util.JsonReader;

import java.util.ArrayList;
import java.util.Locale;

// One callback class shared by several call sites; mode selects the behaviour.
public final class SwitchingCallback implements UnaryCallback {
    /**
     * Any value other than 0, 1 and 2 runs the VOD info branch.
     */
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The mode comes last, after the three captured values.
     */
    public SwitchingCallback(Object first, Object second, Object third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object arg) {
        try {
            switch (this.mode) {
                case 0:
                    {
                        SettingsScreen2 screen = (SettingsScreen2) first;
                        String key = (String) second;
                        String extra = (String) third;
                        // The entered text passes through emptyToNull before it reaches the
                        // dialog, while key and extra pass through untouched.
                        screen.showChangePasswordDialog(key, StringUtils.emptyToNull((String) arg), extra);
                        return UnitObject.instance;
                    }
                case 1:
                    {
                        ActivityLauncher launcher = (ActivityLauncher) first;
                        Activity activity = (Activity) second;
                        LaunchListener listener = (LaunchListener) third;
                        launcher.launch(activity, (String) arg, listener);
                        return UnitObject.instance;
                    }
                case 2:
                    {
                        LocalizedParser parser = (LocalizedParser) first;
                        JsonReader reader = (JsonReader) second;
                        ArrayList list = (ArrayList) third;
                        String name = (String) arg;
                        // The four holders collect what JsonFieldParser finds inside the group's
                        // object, and they are read only after readObject has finished that
                        // object.
                        Holder valueRef = new Holder<>();
                        Holder labelRef = new Holder<>();
                        Holder typeRef = new Holder<>();
                        FlagHolder flagRef = new FlagHolder();
                        JsonUtils.readObject(reader, new JsonFieldParser(parser, reader, valueRef, labelRef, typeRef, flagRef, name));
                        Object value = valueRef.value;
                        GroupGenre category = null;
                        Object entry = null;
                        // Without a value the group is dropped entirely; label, flag and type are
                        // optional.
                        if (value != null) {
                            String text = (String) value;
                            String label = (String) labelRef.value;
                            boolean flag = flagRef.value;
                            String type = (String) typeRef.value;
                            if (type != null) {
                                // Lower-casing with Locale.ROOT keeps the match independent of the
                                // device language, so "News" and "NEWS" both map to NEWS.
                                if (type.length() != 0) {
                                    type = type.toLowerCase(Locale.ROOT);
                                }
                                switch (type) {
                                    case "foreign":
                                        category = GroupGenre.FOREIGN;
                                        break;
                                    case "edu":
                                        category = GroupGenre.EDUCATIONAL;
                                        break;
                                    case "game":
                                        category = GroupGenre.GAMES;
                                        break;
                                    case "news":
                                        category = GroupGenre.NEWS;
                                        break;
                                    case "adult":
                                        category = GroupGenre.ADULT;
                                        break;
                                    case "child":
                                        category = GroupGenre.CHILDREN;
                                        break;
                                    case "movie":
                                        category = GroupGenre.MOVIES;
                                        break;
                                    case "music":
                                        category = GroupGenre.MUSIC;
                                        break;
                                    case "radio":
                                        category = GroupGenre.RADIO;
                                        break;
                                    case "sport":
                                        category = GroupGenre.SPORTS;
                                        break;
                                    // An unrecognised or empty type leaves category null, and the
                                    // GroupInfo is still built.
                                    default:
                                        break;
                                }
                            }
                            entry = new GroupInfo(name, text, label, flag, category);
                        }
                        if (entry != null) {
                            list.add(entry);
                        }
                        return UnitObject.instance;
                    }
                default:
                    {
                        JsonReader reader = (JsonReader) first;
                        VodApiClient.VodInfo info = (VodApiClient.VodInfo) second;
                        VodApiClient parser = (VodApiClient) third;
                        String key = (String) arg;
                        // Only info and movie_data are descended into, each with its own reader
                        // for the nested object; any other top-level field is skipped whole.
                        if (Objects2.areEqual(key, "info")) {
                            JsonUtils.readObject(reader, new JsonFieldHandler(info, reader, parser, key, 9));
                        } else if (Objects2.areEqual(key, "movie_data")) {
                            JsonUtils.readObject(reader, new MovieDataReader(info, reader, key));
                        } else {
                            SynchronizedLazyImpl lazyHandler = TaskUtils.mainHandler;
                            reader.skipValue();
                        }
                        return UnitObject.instance;
                    }
            }
        } catch (Throwable thrown) {
            // Checked JSON exceptions leave invoke unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the JSON reader without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so the original throwable propagates.
        throw (T) thrown;
    }
}
