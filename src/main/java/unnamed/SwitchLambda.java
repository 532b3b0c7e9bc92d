/*
 * Bundles many small single-argument functions into one class, and the id passed at construction
 * picks the branch that invoke runs. Ids 0 to 27 each have their own case, and any other id runs
 * the default branch. Most branches cast the argument to ActivityContext and return a localized
 * string from BaseApplication, a resource number or an IconRes. Others return a Boolean
 * visibility-style condition, or run a side effect such as updating shared flags and return
 * UnitObject.instance.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class SwitchLambda implements KtFunction1 {
    /**
     * Fixed for the object's lifetime, so each instance always runs the same branch.
     */
    public final int id;

    public SwitchLambda(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj) {
        BaseApplication baseApplication = null;
        int i = 0;
        switch (this.id) {
            case 0: {
                ActivityContext ac = (ActivityContext) obj;
                return new IconRes(16);
            }
            case 1: {
                ActivityContext ac = (ActivityContext) obj;
                Context context = BaseApplication.instance;
                if (context == null) {
                    context = null;
                }
                String string = context.getString(R.string.settings_premium);
                BaseApplication app = BaseApplication.instance;
                if (app != null) {
                    baseApplication = app;
                }
                // The text is joined in order: the premium settings label,
                // PrefixStrings.decode(0), the backup section label, then SuffixStrings.decode(0).
                return StringBuilders.of(string).append(PrefixStrings.decode(0)).append(baseApplication.getString(R.string.cfg_section_backup)).append(SuffixStrings.decode(0)).toString();
            }
            case 2: {
                String text = ((CharSequence) obj).toString();
                kotlin.text.CharsKt.checkRadix(23);
                // Parses the text as a base-23 number and truncates it to a byte, so "b0" (11 × 23
                // = 253) becomes -3. Text that is not valid base 23 makes Integer.parseInt throw
                // NumberFormatException.
                return Byte.valueOf((byte) Integer.parseInt(text, 23));
            }
            case 3: {
                // The no-playlist message is returned only when the state is EMPTY and no item
                // carries a payload. In every other case the result is null.
                if (((LoadState) obj).status == LoadState.Status.EMPTY) {
                    ArrayList arrayList = ((LoadState) obj).items();
                    boolean z = true;
                    // An empty item list leaves z true, so an EMPTY state with no items also
                    // yields the message.
                    if (!(arrayList instanceof Collection) || !arrayList.isEmpty()) {
                        Iterator it = arrayList.iterator();
                        while (true) {
                            if (it.hasNext()) {
                                if (((LoadItem) it.next()).payload() != null) {
                                    z = false;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                    if (z) {
                        BaseApplication app = BaseApplication.instance;
                        if (app != null) {
                            baseApplication = app;
                        }
                        return baseApplication.getString(R.string.menu_error_require_live_but_no_playlist_text);
                    }
                }
                return null;
            }
            case 4: {
                OptionSheet.Item item = (OptionSheet.Item) obj;
                return Boolean.TRUE;
            }
            case 5: {
                ActivityContext ac = (ActivityContext) obj;
                // True when the stored text option is a non-empty string.
                return !Objects2.equal(Prefs.textOption.stringValue(true), "");
            }
            case 6: {
                ActivityContext ac = (ActivityContext) obj;
                return 49;
            }
            case 7: {
                ActivityContext ac = (ActivityContext) obj;
                BaseApplication app = BaseApplication.instance;
                if (app != null) {
                    baseApplication = app;
                }
                return baseApplication.getString(R.string.help_faq);
            }
            case 8:
                // Closes the activity held by the context and returns the unit object.
                ExitHelper.finishActivity(((ActivityContext) obj).activity);
                return UnitObject.instance;
            case 9: {
                ActivityContext ac = (ActivityContext) obj;
                return new IconRes(61);
            }
            case 10: {
                ActivityContext ac = (ActivityContext) obj;
                BaseApplication app = BaseApplication.instance;
                if (app != null) {
                    baseApplication = app;
                }
                // The backup button label is followed by ExtraStrings.decode(3).
                return StringBuilders.of(baseApplication.getString(R.string.btn_backup_data)).append(ExtraStrings.decode(3)).toString();
            }
            case 11: {
                ActivityContext ac = (ActivityContext) obj;
                // Yields true only when the debug flag is set and either the UI config is not a TV
                // layout or the count option is above zero.
                if (BuildFlags.debugEnabled) {
                    SynchronizedLazyImpl lazy = NetworkUtils.appLazy;
                    if (!DeviceProfileProvider.resolveUiConfig().tv || Prefs.countOption.get(true).intValue() > 0) {
                        i = 1;
                    }
                }
                return Boolean.valueOf(i != 0);
            }
            case 12: {
                ActivityContext ac = (ActivityContext) obj;
                BaseApplication app = BaseApplication.instance;
                if (app != null) {
                    baseApplication = app;
                }
                return baseApplication.getString(R.string.cfg_prov_categories_merge);
            }
            case 13: {
                ActivityContext ac = (ActivityContext) obj;
                return 212;
            }
            case 14: {
                ActivityContext ac = (ActivityContext) obj;
                return 1076;
            }
            case 15: {
                ActivityContext ac = (ActivityContext) obj;
                return 244;
            }
            case 16: {
                ActivityContext ac = (ActivityContext) obj;
                // Reads the list option split on ';' and joins the items with newlines, mapping
                // each through ContextActionFunction(13). The joined text then passes through
                // AppUtils.trimToNull.
                return AppUtils.trimToNull(ListUtils.join((Iterable) Prefs.listOption.listValue(';', true), "\n", null, null, new ContextActionFunction(13), 30));
            }
            case 17: {
                ActivityContext ac = (ActivityContext) obj;
                BaseApplication app = BaseApplication.instance;
                if (app != null) {
                    baseApplication = app;
                }
                return baseApplication.getString(R.string.allow_using_on_demand_epg_loading_while_navigating);
            }
            case 18: {
                ActivityContext ac = (ActivityContext) obj;
                return 349;
            }
            case 19: {
                ActivityContext ac = (ActivityContext) obj;
                SynchronizedLazyImpl lazy = NetworkUtils.appLazy;
                // True when the resolved UI config is not enabled.
                return Boolean.valueOf(!DeviceProfileProvider.resolveUiConfig().enabled);
            }
            case 20: {
                ActivityContext ac = (ActivityContext) obj;
                BaseApplication app = BaseApplication.instance;
                if (app != null) {
                    baseApplication = app;
                }
                return baseApplication.getString(R.string.atv_row_media_favorites);
            }
            case 21: {
                String str = (String) obj;
                boolean consumed = true;
                // a matching message toggles the state instead of being passed on
                if (kotlin.text.StringsKt.equals(str, (String) SharedState.cache.getValue(), false)) {
                    SharedState.enabled = !SharedState.enabled;
                } else {
                    consumed = SharedState.enabled;
                }
                // A non-matching message is shown only while enabled is false. For example, with
                // enabled true, every other message is swallowed until the matching one toggles
                // the flag back off.
                if (!consumed) {
                    SearchFeedback.show(str);
                }
                return UnitObject.instance;
            }
            case 22: {
                ActivityContext ac = (ActivityContext) obj;
                return new IconRes(2);
            }
            case 23: {
                ActivityContext ac = (ActivityContext) obj;
                // Installs a new user-agent provider for HttpUtils as a side effect; the context
                // itself is not used.
                HttpUtils.userAgentProvider = (KtFunction0) new ProvisionFactory(3);
                return UnitObject.instance;
            }
            case 24: {
                ActivityContext ac = (ActivityContext) obj;
                return 634;
            }
            case 25: {
                ActivityContext ac = (ActivityContext) obj;
                // Copies the current flag preference into the global ChannelFilters switch.
                ChannelFilters.enabled = ((Boolean) Prefs.flagOption.booleanValue(true)).booleanValue();
                return UnitObject.instance;
            }
            case 26: {
                ActivityContext ac = (ActivityContext) obj;
                BaseApplication app = BaseApplication.instance;
                if (app != null) {
                    baseApplication = app;
                }
                return baseApplication.getString(R.string.use_local_ch_numbers);
            }
            case 27: {
                ActivityContext ac = (ActivityContext) obj;
                BaseApplication app = BaseApplication.instance;
                if (app != null) {
                    baseApplication = app;
                }
                return baseApplication.getString(R.string.settings_media_library_dlna_section);
            }
            default: {
                ActivityContext ac = (ActivityContext) obj;
                long delay = -1L;
                MainActivityRunnable runnable = new MainActivityRunnable(ac);
                // The delay is fixed at -1 here, so the runnable is posted to the main handler at
                // once rather than delayed.
                if (delay <= 0L) {
                    TaskUtils.mainHandler.getValue().post(runnable);
                } else {
                    TaskUtils.mainHandler.getValue().postDelayed(runnable, delay);
                }
                return UnitObject.instance;
            }
        }
    }
}
