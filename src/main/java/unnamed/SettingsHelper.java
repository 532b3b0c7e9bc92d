package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import studio.daldefen.ottnavigator.ui.views.ChannelIconView;

/**
 * What the player's menus (PlayerSideMenu, PlayerPanelDialog) share: the menu keys, the keys
 * pinned to the menu's top, the recent channels, the settings that hide the menus and the HUD,
 * and the use counts of the keys clicked there.
 */
public final class SettingsHelper {
    /** Every key of the player menu, in its order. */
    public static final List<AppPanel.SettingKey> settingKeys =
            Collections.unmodifiableList(Arrays.asList(AppPanel.SettingKey.values()));
    public static final List<AppPanel.SettingKey> allKeys = settingKeys;

    /** Milliseconds without a key press after which the side menu turns see-through; 0: never. */
    public static final Prefs.Setting<Integer> sideMenuTimeout = new Prefs.Setting<>("side_menu_timeout", 0);
    /** Milliseconds without a key press after which the buttons panel turns see-through; 0: never. */
    public static final Prefs.Setting<Integer> panelAutoHideDelay = new Prefs.Setting<>("panel_auto_hide_delay", 0);
    /** Whether opening the side menu hides the HUD at once. */
    public static final Prefs.Setting<Boolean> hideHudWithMenu = new Prefs.Setting<>("hide_hud_with_menu", false);
    /** Whether the HUD stays hidden while seeking. */
    public static final Prefs.Setting<Boolean> quietSeek = new Prefs.Setting<>("quiet_seek", false);

    private SettingsHelper() {
    }

    /** A titled section of the player menu and its keys. */
    public enum SettingGroup {
        ;

        public static final List<SettingGroup> entries = Collections.unmodifiableList(Arrays.asList(values()));

        public final Action<String> title;
        public final List<AppPanel.SettingKey> keys;

        SettingGroup(Action<String> title, List<AppPanel.SettingKey> keys) {
            this.title = title;
            this.keys = keys;
        }
    }

    /** The player's settings panel is offered while it has setting keys. */
    public static boolean isAvailable() {
        return !settingKeys.isEmpty();
    }

    public static int getTimeoutSeconds() {
        return sideMenuTimeout.getInt(true);
    }

    public static int getAutoHideDelay() {
        return panelAutoHideDelay.getInt(true);
    }

    /**
     * Whether the player has a built-in menu that the menu-style setting (OptionsProvider 5) offers
     * instead of the layouts of PlayerMenuConfig: no player of the tree brings one, so it has not.
     */
    public static boolean hasBuiltinMenu() {
        return false;
    }

    public static boolean shouldHideHud() {
        return hideHudWithMenu.getBoolean(true);
    }

    /**
     * Whether the side menu hides the HUD (PlayerHudUpdater treats it like hudAvoidsMenu;
     * SettingsValueFunction2 kind 4 is its inverse): the hide_hud_with_menu setting.
     */
    public static boolean isEnabled() {
        return shouldHideHud();
    }

    public static boolean isQuietSeek() {
        return quietSeek.getBoolean(true);
    }

    /**
     * A menu key's row as the panel and the side menu show it: (icon, title, subtitle). The keys
     * carry no icon or subtitle of their own, so none; the title is the key's stored name.
     */
    public static ArchiveTriple resolveEntry(AppPanel.SettingKey key, PlaybackController host) {
        return new ArchiveTriple<>(null, key.key, null);
    }

    /** A comma-joined list setting as its items (SwitchTask3 writes it back joined the same way). */
    public static List<String> readList(Labels setting) {
        String value = setting.getValue();
        ArrayList<String> items = new ArrayList<>();
        if (value == null) {
            return items;
        }
        for (String item : value.split(",")) {
            if (!item.isEmpty()) {
                items.add(item);
            }
        }
        return items;
    }

    /** The keys pinned to the menu's top (their ids in SettingsDefaults2.optionBigG) that apply to the playback. */
    public static List<AppPanel.SettingKey> getPinnedKeys(PlaybackController host) {
        ArrayList<AppPanel.SettingKey> pinned = new ArrayList<>();
        for (String id : readList(SettingsDefaults2.optionBigG)) {
            for (AppPanel.SettingKey key : settingKeys) {
                if (key.id.equals(id) && key.isAvailable.invoke(host).booleanValue() && !pinned.contains(key)) {
                    pinned.add(key);
                }
            }
        }
        return pinned;
    }

    /**
     * The panel's button choice (a long click on a panel button): one row per menu key that
     * applies to the playback, checked while pinned; a click pins or unpins the key (SwitchTask3
     * kind 10 keeps the comma-joined ids in SettingsDefaults2.optionBigG) and then runs onChanged
     * (the panel rebuilds its buttons).
     */
    public static void showMenu(PlaybackController host, Action<?> onChanged) {
        OptionSheet sheet = new OptionSheet(14, null, null, false);
        List<String> pinned = readList(SettingsDefaults2.optionBigG);
        for (AppPanel.SettingKey key : settingKeys) {
            if (!key.isAvailable.invoke(host).booleanValue()) {
                continue;
            }
            ArchiveTriple entry = resolveEntry(key, host);
            Action<UnitObject> toggle = () -> {
                new SwitchTask3(10, key).invoke();
                onChanged.invoke();
                return UnitObject.instance;
            };
            OptionSheet.addOption(sheet, (CharSequence) entry.second, null, null, false, false, null,
                    null, null, null, null, pinned.contains(key.id), false, null, null, false,
                    null, null, null, toggle, 523262);
        }
        sheet.show(host.activity);
    }

    /** The recently watched channels, latest first, without the one playing. */
    public static List<Channel> getRecentChannels(PlaybackController host) {
        ArrayList<Channel> channels = new ArrayList<>();
        for (Object channel : Analytics.channelList.getTopChannels()) {
            if (!channel.equals(host.channel)) {
                channels.add((Channel) channel);
            }
        }
        return channels;
    }

    public static SettingsQueue getSettingsQueue(PlaybackController host) {
        return new SettingsQueue(host);
    }

    /**
     * A click in the player menu: the key (LAST_CHANNEL for a channel row) becomes
     * AppPanel.lastSetting and its use count goes up by one, stored as "key:count" pairs the way
     * AppPanel.Counters reads them; then a key's click runs on the player (the menus rebind the
     * row afterwards, PanelButtonUpdater and ApplySettingRunnable).
     */
    public static void applySetting(AppPanel.SettingKey key, PlaybackController host, Channel channel) {
        AppPanel.SettingKey counted = key == null ? AppPanel.SettingKey.LAST_CHANNEL : key;
        AppPanel.lastSetting = counted;
        LinkedHashMap<String, Integer> counts = new LinkedHashMap<>(AppPanel.counters.getCounts());
        Integer count = counts.get(counted.key);
        counts.put(counted.key, (count != null ? count : 0) + 1);
        ArrayList<String> pairs = new ArrayList<>(counts.size());
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            pairs.add(entry.getKey() + ":" + entry.getValue());
        }
        Analytics.settings.putPreference(AppPanel.counters.preference, ListUtils.join(pairs, ",", null, null, null, 62));
        if (key != null) {
            key.onClick.invoke(host);
        }
    }

    /** A click on a recent channel: counted as LAST_CHANNEL, then the channel plays. */
    public static void applyChannel(Channel channel, PlaybackController host) {
        applySetting(null, host, channel);
        AppPanel.companion.open(host.activity, channel, true);
    }

    public static void handleChannel(Channel channel, PlaybackController host) {
        applyChannel(channel, host);
    }

    /** Shows a menu row's icon: a glyph code, a channel's logo or a picture's address. */
    public static void bindIcon(ChannelIconView view, Object icon) {
        if (icon instanceof Integer) {
            view.showIconGlyph((Integer) icon);
        } else if (icon instanceof Channel) {
            view.loadChannelLogo((Channel) icon);
        } else if (icon instanceof String) {
            view.loadPictureUrl((String) icon);
        } else {
            view.clearPicture();
        }
    }

    public static void setChannelIcon(ChannelIconView view, Object icon) {
        bindIcon(view, icon);
    }
}
