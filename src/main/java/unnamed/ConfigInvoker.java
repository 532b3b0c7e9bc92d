/*
 * A single Function1 that picks one small task by type. The tasks are label, icon and text
 * lookups, menu and settings predicates, a player HUD refresh, sheet and dialog launches, the
 * fix-up of an interrupted recording, and a binary decoder that builds a PackedTable. Cases that
 * use arg cast it to the one type they expect, so a caller must pair each type with the matching
 * argument. Cases that act only for effect return UnitObject.INSTANCE. Text comes from the
 * BaseApplication instance's resources, so that instance must exist before those cases run.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import np.NPFog;

import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingDialogs;
import studio.daldefen.ottnavigator.ui.views.PlayerHud;

public final class ConfigInvoker implements Function1 {
    /**
     * Chooses the branch in invoke: 0 to 28 each have a case, and any other value falls to the
     * default yes/auto/no map.
     */
    public final int type;

    public ConfigInvoker(int type) {
        this.type = type;
    }

    @Override
    public Object invoke(Object arg) {
        Object result;
        switch(this.type) {
            case 0:
                result = ((ActivityContext)arg).label;
                break;
            case 1:
                result = new IconRes(50);
                break;
            case 2:
                result = studio.daldefen.ottnavigator.BaseApplication.instance.getString(NPFog.d(2138596757));
                break;
            case 3:
                result = ActionMenus.buildPlayerActions((ActivityContext)arg);
                break;
            case 4:
                result = studio.daldefen.ottnavigator.BaseApplication.instance.getString(NPFog.d(2138595336)).concat(" 1");
                break;
            case 5: {
                // One title resource serves all four random presets. Each preset re-reads the
                // label and the active palette, and uses an empty name when there is no palette or
                // the palette has no display name.
                int titleRes = NPFog.d(2138596859);

                Context context = studio.daldefen.ottnavigator.BaseApplication.instance;
                String label = context.getString(titleRes);
                ThemePalette palette = Prefs.activePalette;
                String paletteName;
                if (palette == null || (paletteName = palette.displayName) == null) {
                    paletteName = "";
                }
                KotlinPair random = new KotlinPair<>("rnd", ConfigFunctions.concat3(label, " [Solid, Glass, Transparent]\n", paletteName));

                Context solidContext = studio.daldefen.ottnavigator.BaseApplication.instance;
                String solidLabel = solidContext.getString(titleRes);
                ThemePalette solidPalette = Prefs.activePalette;
                String solidName;
                if (solidPalette == null || (solidName = solidPalette.displayName) == null) {
                    solidName = "";
                }
                // Each value joins the label, a bracketed style list and the palette name; for
                // example, label X with palette Ocean gives "X [Solid]\nOcean" under key rnds.
                KotlinPair randomSolid = new KotlinPair<>("rnds", ConfigFunctions.concat3(solidLabel, " [Solid]\n", solidName));

                Context glassContext = studio.daldefen.ottnavigator.BaseApplication.instance;
                String glassLabel = glassContext.getString(titleRes);
                ThemePalette glassPalette = Prefs.activePalette;
                String glassName;
                if (glassPalette == null || (glassName = glassPalette.displayName) == null) {
                    glassName = "";
                }
                KotlinPair randomGlass = new KotlinPair<>("rndg", ConfigFunctions.concat3(glassLabel, " [Glass]\n", glassName));

                Context transparentContext = studio.daldefen.ottnavigator.BaseApplication.instance;
                String transparentLabel = transparentContext.getString(titleRes);
                ThemePalette transparentPalette = Prefs.activePalette;
                String transparentName;
                if (transparentPalette == null || (transparentName = transparentPalette.displayName) == null) {
                    transparentName = "";
                }
                KotlinPair randomTransparent = new KotlinPair<>("rndt", ConfigFunctions.concat3(transparentLabel, " [Transparent]\n", transparentName));

                // The four random presets are collected first, then merged by plus with one entry
                // per palette.
                Map presets = MapUtils.linkedMapOf(new KotlinPair[]{random, randomSolid, randomGlass, randomTransparent});

                Iterable palettes = (Iterable)ThemePalette.all.getValue();
                int capacity = CollectionUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(palettes, 10));
                // The map is presized from the palette count, with 10 passed as the default, and
                // never below 16; for example, a computed capacity of 5 becomes 16.
                int initialCapacity = capacity < 16 ? 16 : capacity;
                Map paletteNames = new LinkedHashMap<>(initialCapacity);
                // Keys are palette keys and values are their display names; if a key repeats, the
                // last palette's name wins.
                for (ThemePalette item : (Iterable<ThemePalette>) palettes) {
                    paletteNames.put(item.key, item.displayName);
                }
                result = MapUtils.plus(presets, paletteNames);
                break;
            }
            case 6: {
                // The HUD refresh happens only when the context's activity is a PlayerActivity
                // with a non-null hud; otherwise the case does nothing but still returns Unit.
                PlayerActivity playerActivity = null;
                {
                    Activity activity = ((ActivityContext)arg).activity;
                    if (activity instanceof PlayerActivity) {
                        playerActivity = (PlayerActivity)activity;
                    }
                }

                if (playerActivity != null) {
                    PlayerHud hud = playerActivity.hud;
                    if (hud != null) {
                        hud.refresh();
                    }
                }
                result = UnitObject.INSTANCE;
                break;
            }
            case 7:
                result = new IconRes(35);
                break;
            case 8:
                result = ((ActivityContext)arg).expanded && ActionMenus.settings.extendedEnabled;
                break;
            case 9:
                result = studio.daldefen.ottnavigator.BaseApplication.instance.getString(NPFog.d(2138596127));
                break;
            case 10:
                // True unless the channel's cached value equals Boolean.TRUE, so a cached FALSE
                // gives true.
                result = !((Channel)arg).getCachedInfo().getValue().equals(Boolean.TRUE);
                break;
            case 11:
                result = !((ActivityContext)arg).readOnly;
                break;
            case 12:
                result = Boolean.TRUE;
                break;
            case 13:
                ((SettingToggle.Listener)arg).setEnabled((int) (long) Prefs.levelSetting.read(true) >= 0);
                result = UnitObject.INSTANCE;
                break;
            case 14:
                result = Boolean.TRUE;
                break;
            case 15:
                result = ((PlaybackController)arg).activity.engine.getState();
                break;
            case 16: {
                PlaybackController controller = (PlaybackController)arg;
                // Shows the recordings list for this channel's key, with a kind-7 callback that
                // holds the controller.
                RecordingDialogs.showRecordingsForChannel(controller.activity, controller.channel.channelKey, new SwitchableCallback(7, controller));
                result = UnitObject.INSTANCE;
                break;
            }
            case 17:
                PlayerLauncher.showSheet((PlaybackController)arg, null, 6);
                result = UnitObject.INSTANCE;
                break;
            case 18: {
                String key = (String)arg;
                String iconUrl = FileKeyValueStore.lookup(key);
                // Yields a pair of the key and its stored value, or null when the store has
                // nothing for the key.
                result = iconUrl != null ? new KotlinPair<>(key, iconUrl) : null;
                break;
            }
            case 19:
                result = new PlaylistSource(null, null, new ItemCallback(10, (ProviderRegistry.ProviderEntry)arg), 7);
                break;
            case 20: {
                int resId = (Integer)arg;
                String text;
                // A resource id of 0 is not looked up in resources; string 3 of the packed table
                // is used instead.
                if (resId == 0) {
                    text = PackedStringTableAlt.decodeString(3);
                } else {
                    text = studio.daldefen.ottnavigator.BaseApplication.instance.getString(resId);
                }

                result = text;
                break;
            }
            case 21:
                // Only the key "search" depends on a feature flag; every other key gives true.
                result = Objects2.areEqual((String)arg, "search") ? ActionMenus.FeatureFlags.enableSearch : true;
                break;
            case 22:
                result = ((ProviderRegistry.ProviderEntry)arg).name;
                break;
            case 23:
                result = Boolean.TRUE;
                break;
            case 24: {
                Recording rec = (Recording)arg;
                if (rec.state.active) {
                    // A recording still active when its thread was interrupted is closed with the
                    // current time as its end. Its status becomes FINISHED if any bytes were
                    // written (size > 0), otherwise FAILED. Others are returned unchanged.
                    rec = Recording.copy(rec, rec.size > 0L ? Recording.Status.FINISHED : Recording.Status.FAILED, null, null, null, null, null, 0, 0L, 0L, 0L, 0, 0L, System.currentTimeMillis(), null, 0, 0L, false, null, false, null, null, -33562625, 15);
                }

                result = rec;
                break;
            }
            case 25:
                // The action is wrapped in a kind-1 TaskRunnable and posted with a delay of 1.
                TaskUtils.postDelayed(Integer.valueOf(1).longValue(), new TaskRunnable((Action)arg, 1));
                result = UnitObject.INSTANCE;
                break;
            case 26: try {
                MessageUnpacker unpacker = (MessageUnpacker)arg;

                CacheUnpacker reader = unpacker.unpacker;
                // A leading byte of 3 or 2 selects the format; any other byte yields null without
                // reading further.
                byte b = reader.readByte();
                if (b == 3 || b == 2) {

                    // Marker 3 is the fuller format. It adds two column-name arrays and, per row,
                    // the apid and cid fields; with marker 2 those arrays are empty and apid and
                    // cid stay 0.
                    boolean isArray = b == 3;

                    int rowCount = reader.readInt();
                    String[] oldColumnsString;
                    // Each column array is its own count followed by that many strings; a null
                    // string is stored as "".
                    if (isArray) {
                        int columnCount = reader.readInt();
                        String[] columns = new String[columnCount];

                        for(int i = 0; i < columnCount; ++i) {
                            String column = unpacker.readString();
                            if (column == null) {
                                column = "";
                            }

                            columns[i] = column;
                        }

                        oldColumnsString = columns;
                    } else {
                        oldColumnsString = new String[0];
                    }

                    String[] oldColumnsText;
                    if (isArray) {
                        int columnCount = reader.readInt();
                        String[] columns = new String[columnCount];

                        for(int i = 0; i < columnCount; ++i) {
                            String column = unpacker.readString();
                            if (column == null) {
                                column = "";
                            }

                            columns[i] = column;
                        }

                        oldColumnsText = columns;
                    } else {
                        oldColumnsText = new String[0];
                    }

                    // One array per field, each of length rowCount, filled row by row below.
                    long[] ts = new long[rowCount];
                    int[] onid = new int[rowCount];
                    int[] tsid = new int[rowCount];
                    String[] prov = new String[rowCount];
                    byte[] sid = new byte[rowCount];
                    short[] pmt = new short[rowCount];
                    short[] vpid = new short[rowCount];
                    short[] sample = new short[rowCount];
                    String[] name = new String[rowCount];
                    int[] flags = new int[rowCount];
                    float[] speed = new float[rowCount];
                    short[] temp = new short[rowCount];
                    byte[] seqversion = new byte[rowCount];
                    long[] apid = new long[rowCount];
                    byte[] cid = new byte[rowCount];

                    // Interns provider strings so equal values share one instance
                    HashMap<String, String> providerMap = new HashMap<>();

                    for (int i = 0; i < rowCount; ++i) {

                        // A row's fields are read in this fixed order, which must match how the
                        // stream was written. For example, a marker-2 row reads ts, onid, tsid,
                        // provider, sid, pmt, vpid, sample, name, flags, speed, temp and
                        // seqversion, then stops.
                        ts[i] = unpacker.readInteger();

                        onid[i] = reader.readInt();
                        tsid[i] = reader.readInt();

                        String rawProvider = unpacker.readString();
                        String provId;
                        // A null provider becomes "" before interning, so every absent provider
                        // shares one empty string.
                        if (rawProvider == null) {
                            provId = "";
                        } else {
                            provId = rawProvider;
                        }

                        String existing = providerMap.get(provId);
                        if (existing != null) {
                            provId = existing;
                        } else {
                            providerMap.put(provId, provId);
                        }

                        prov[i] = provId;

                        sid[i] = reader.readByte();
                        // pmt, vpid, sample and temp are read as ints and narrowed to short,
                        // keeping only the low 16 bits; for example, 70000 becomes 4464. speed is
                        // narrowed from double to float.
                        pmt[i] = (short)reader.readInt();
                        vpid[i] = (short)reader.readInt();
                        sample[i] = (short)reader.readInt();

                        // Names keep null; only providers and column names replace null with "".
                        name[i] = unpacker.readString();
                        flags[i] = reader.readInt();
                        speed[i] = (float)reader.readDouble();
                        temp[i] = (short)reader.readInt();
                        seqversion[i] = reader.readByte();

                        if (isArray) {
                            apid[i] = unpacker.readInteger();
                            cid[i] = reader.readByte();
                        }
                    }

                    result = new PackedTable(rowCount, ts, onid, tsid, prov, sid, pmt, vpid, sample, name, flags, speed, temp, seqversion, apid, cid, oldColumnsString, oldColumnsText);
                } else {
                    result = null;
                }
                break;
            } catch (java.io.IOException e) {
                // An IOException from any read is rethrown unchecked, because Function1.invoke
                // cannot declare it; no partial table is returned.
                throw new java.io.UncheckedIOException(e);
            }
            case 27:
                // Cases 27 and 28 return the same lazily computed value.
                result = DeviceProfileProvider.forceTvLazy.getValue();
                break;
            case 28:
                result = DeviceProfileProvider.forceTvLazy.getValue();
                break;
            default: {
                // Default: a map from the keys yes, auto and no to their localized labels.
                String yesLabel = studio.daldefen.ottnavigator.BaseApplication.instance.getString(NPFog.d(2138597312));
                KotlinPair yes = new KotlinPair<>("yes", yesLabel);
                String autoLabel = studio.daldefen.ottnavigator.BaseApplication.instance.getString(NPFog.d(2138595837));
                KotlinPair auto = new KotlinPair<>("auto", autoLabel);
                String noLabel = studio.daldefen.ottnavigator.BaseApplication.instance.getString(NPFog.d(2138595876));
                KotlinPair no = new KotlinPair<>("no", noLabel);
                result = MapUtils.mapOf(new KotlinPair[]{yes, auto, no});
                break;
            }
        }

        return result;
    }

}
