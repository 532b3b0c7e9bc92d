/*
 * Builds and shows an options sheet on the activity. showMenu reads a provider config list and a
 * playlist flag. In order, it adds a switch for each visible channel group, an entry for each
 * enabled provider, fixed entries and several conditional ones. Each option is bound to a small
 * action object that receives this menu. Tasks in this document reach back through the public
 * activity, host and resolver fields, for example to call showMenu again or rebuild the host.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import appnovatica.stbp.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import np.NPFog;

import studio.daldefen.ottnavigator.AppGlobals;
import studio.daldefen.ottnavigator.BaseApplication;

public final class ProviderMenu2 {

    public ProviderMenu2(Activity activity, CastDialogHelper cso, TaskInvoker ps) {
        this.activity = activity;
        this.host = cso;
        this.resolver = ps;
    }

    public final TaskInvoker resolver;
    public final Activity activity;
    public final CastDialogHelper host;

    public final void showMenu(String m) {
        // The whole menu is suppressed while AppGlobals.disabledFlag is set.
        if (AppGlobals.disabledFlag) {
            return;
        }
        String appName = BaseApplication.instance.getString(NPFog.d(2138595601));
        final OptionSheet sheet = new OptionSheet(14, null, appName, false);
        // A non-null m appears as a summary line under the title; null adds none.
        if (m != null) {
            OptionSheet.addSummary$default(sheet, m, null, 2);
        }

        final SynchronizedLazyImpl<List<ProviderConfig>> providers = new SynchronizedLazyImpl<>(new DeferredValueTask(1));
        final SynchronizedLazyImpl<Boolean> playlistAdded = new SynchronizedLazyImpl<>(new DefaultValueSupplier(2));
        boolean debug = BuildFlags.debugEnabled;
            final SynchronizedLazyImpl hiddenGroups = new SynchronizedLazyImpl<>(new ActionRunner2(0));

            List<ChannelGroups2.Group> groups = ChannelGroups2.groups;
            Iterable allGroups = (Iterable) ChannelGroups2.groups;
            ArrayList<Object> destination = new ArrayList<Object>();

            for (Object t : allGroups) {
                ChannelGroups2.Group it = (ChannelGroups2.Group) t;
                // Groups named in the hiddenGroups set are left out; each remaining one gets a
                // switch option.
                if (!((Set) hiddenGroups.getValue()).contains(it.name))
                    destination.add(t);
            }

            for (Object showAds : (List) destination) {
                ChannelGroups2.Group a = (ChannelGroups2.Group) showAds;

                OptionSheet.addOption$default(sheet, a.name, null, null, false, true, null, 353, null, null, null, null, false, null, null, false, null, null, null, new SwitchAction(this, 0, a), 524206);
            }

        Iterable needProv = (Iterable) providers.getValue();
        ArrayList enabledProv = new ArrayList();
        Iterator iterator1 = needProv.iterator();

        while (iterator1.hasNext()) {
            Object element;
            // A provider with no enabledCheck counts as disabled. Only providers whose check
            // returns true get an entry.
            Action<Boolean> s = ((ProviderConfig) (element = iterator1.next())).enabledCheck;
            if (!(s == null ? false : s.invoke())) continue;
            enabledProv.add(element);
        }

        Iterator iterator12 = enabledProv.iterator();

        while (iterator12.hasNext()) {
            ProviderConfig a = (ProviderConfig) iterator12.next();
            String tempProvName = a.getLabel();
            String desc = BaseApplication.instance.getString(R.string.provider_generic_list_desc);

            OptionSheet.addOption$default(sheet, tempProvName, desc, null,
                    false, false, null, 325, null, null, null, null, false, null,
                    null, false, null, null, null, new TaskRunner11(this, 2, a), 524220);
        }

        CharSequence adslist;
        final String subtitle = StringTable.decryptString(2);
        adslist = BaseApplication.instance.getString(NPFog.d(2138596807));
        // This entry is always added, and LazyValueSupplier2 receives the providers holder itself
        // rather than the list.
        OptionSheet.addOption$default(sheet, adslist, subtitle, null,
                false, false, null, 531, null, null, null, null,
                false, new LazyValueSupplier2(this, providers), null,
                false, null, null, null, new TileAction(0, this), 520124);

        SynchronizedLazyImpl d = NetworkUtils.appLazy;
        if (DeviceProfileProvider.resolveUiConfig().enabled) {
            SynchronizedLazyImpl playlist_lazy = TaskUtils.mainHandler;
            // optionB is read as seconds and scaled to milliseconds, so 30 becomes 30000.
            long playlist_url_milli = (long) (Integer.valueOf(SettingsDefaults2.optionB.getInt()).doubleValue() * 1000);
            // d2 holds when toMillis(4) plus that delay is at least now plus retryDelay and no
            // playlist is added. The option receives !d2 as its sixth argument.
            boolean d2 = AppUtils.toMillis(4) + playlist_url_milli >= System.currentTimeMillis() + TaskUtils.retryDelay && !playlistAdded.getValue();

            OptionSheet.addOption$default(sheet
                    , BaseApplication.instance.getString(NPFog.d(2138596457))
                    , null, null, false, !d2, null, 1074, null, null
                    , null, null, false, null, null, false, null, null
                    , null, new LambdaTask(1, this), 524206);
        }

        boolean debugCheck = BuildFlags.debugEnabled;
        if (playlistAdded.getValue() && !playlistAdded.getValue()) {
            OptionSheet.addOption$default(sheet, BaseApplication.instance.getString(NPFog.d(2138595757)), null, null, false, false, null, 927, null, null, null, null, false, null, null, false, null, null, null, new ActionDispatcher4(1, this), 524222);
        }

        String charSeq;
        charSeq = BaseApplication.instance.getString(NPFog.d(2138596802));
        // A text item is added through addItem, with no action bound, unlike the addOption$default
        // calls around it.
        sheet.addItem(charSeq);


        OptionSheet.addOption$default(sheet, (CharSequence) MenuLabels.settingsTitle.getValue(), null, null, false, false, new IconRes(92), null, null, null, null, null, false, null, null, false, null, null, null, new SwitchTask3(0, this), 524254);
        OptionSheet.addOption$default(sheet, (CharSequence) MenuLabels.channelsTitle.getValue(), null, null, false, false, null, 2231, null, null, null, null, false, null, null, false, null, null, null, new ActionRunner4(2, this), 524222);
        OptionSheet.addOption$default(sheet, (CharSequence) MenuLabels.infoTitle.getValue(), null, null, false, false, new IconRes(15), null, null, null, null, null, false, null, null, false, null, null, null, new OpenSectionTask(2, this), 524254);


        String charSequenceassa;
        charSequenceassa = BaseApplication.instance.getString(NPFog.d(2138596538));

        sheet.addItem(charSequenceassa);
            // Language-matched providers are offered only while no provider is selected and
            // secondaryFlag is off.
            if (ProviderState.selected == null && !AppGlobals.secondaryFlag) {
                String findedLang = LocaleUtil.cachedLanguage;
                // The language is resolved once, then cached in LocaleUtil.cachedLanguage. The
                // source is the stored uiLanguage preference, defaulting to the "ui-lang" entry of
                // AppGlobals.stringMap or else the system language, and that default is also used
                // when trimToNull yields null.
                if (findedLang == null) {
                    Context s = BaseApplication.instance;
                    SharedPreferences prefs = PreferencesProvider.get(s);
                    String lang = AppGlobals.stringMap.get("ui-lang");
                    if (lang == null)
                        lang = Locale.getDefault().getLanguage();

                    findedLang = AppUtils.trimToNull(prefs.getString(Prefs.uiLanguage.key, lang));
                    if (findedLang == null) findedLang = lang;

                    LocaleUtil.cachedLanguage = findedLang;
                }

                Iterable listProv = (Iterable) providers.getValue();
                ArrayList one = new ArrayList();

                for (Object element : listProv) {
                    ProviderConfig provider = (ProviderConfig) element;
                    // Internal providers and those with bit 2 of options set are skipped. An empty
                    // categories array matches every language; otherwise the language must be
                    // listed, so {"en", "de"} matches "de" but not "fr".
                    if (provider.internal || (provider.options & 2) == 2) continue;
                    String[] categories = provider.categories;
                    if (categories.length == 0 || ArrayUtils.indexOf(categories, findedLang) >= 0) {
                        one.add(element);
                    }
                }
                // No matches gives null, and the option below is then left out.
                ArrayList needNaviProv = one.isEmpty() ? null : one;

                if (needNaviProv != null) {
                    String app_name = BaseApplication.instance.getString(R.string.provider_generic_list_desc);

                    OptionSheet.addOption$default(sheet, app_name, null, null, false, false, null, 846, null, null, null, null, false, null, null, false, null, null, null, new TaskRunner6(this, 3, needNaviProv), 524222);
                }
            }
        // Shown only when ActionMenus is enabled, secondaryFlag is off and playlistAdded is false.
        if (ActionMenus.state.enabled && !AppGlobals.secondaryFlag && !playlistAdded.getValue()) {
            CharSequence charSequenceas_1;
            charSequenceas_1 = BaseApplication.instance.getString(NPFog.d(2138595606));
            OptionSheet.addOption$default(sheet, charSequenceas_1, null, null, false, false, null, 215, null, null, null, null, false, null, null, false, null, null, null, new ViewsInitLambda(1, this), 524222);
        }

        // Added only when BuildFlags.debugEnabled is set.
        if (BuildFlags.debugEnabled) {
            CharSequence chardebug;
            chardebug = BaseApplication.instance.getString(NPFog.d(2138596806));
            OptionSheet.addOption$default(sheet, chardebug, null, null, false, false, null, 993, null, null, null, null, false, null, null, false, null, null, null, new ActionTask6(1, this), 524222);
        }

        CharSequence tvlaunch;
        tvlaunch = StringDecoder17.decode(2);
        // Added unconditionally, with a label from StringDecoder17.
        OptionSheet.addOption$default(sheet, tvlaunch, null, null, false, false, null, 1162, null, null, null, null, false, null, null, false, null, null, null, new ActionLambda(2, this), 524222);

        UiUtils.INSTANCE.getClass();
        // Added only when UiUtils.isProviderSet returns true.
        if (UiUtils.isProviderSet()) {
            CharSequence charSequencett;
            charSequencett = BaseApplication.instance.getString(NPFog.d(2138596792));
            OptionSheet.addOption$default(sheet, charSequencett, null, null, false, false, null, 1572, null, null, null, null, false, null, null, false, null, null, null, new SwitchTask5(0, this), 524222);
        }


        // The sheet is shown only after every option has been added.
        sheet.show(this.activity);
    }
}
