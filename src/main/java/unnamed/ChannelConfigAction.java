/*
 * UnaryFunction with two behaviours chosen by kind, which each constructor fixes; invoke casts the
 * shared Object fields back to the types that constructor took. Kind 0 is a per-field callback for
 * a JSON object: given a field name, it reads that field's value from the JsonReader into the
 * matching holder. Kind 1 handles a typed channel number. If another channel in the same category
 * already holds that number, it shows a sheet to confirm or cancel; otherwise it assigns the
 * number and reopens the channel menu. Both kinds return the Unit singleton.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.content.Context;
import android.util.JsonReader;

import java.io.IOException;
import java.io.Serializable;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;

public final class ChannelConfigAction implements UnaryFunction {
    /**
     * Selects the invoke branch: 0 for JSON field reading, anything else for channel numbering.
     */
    public final int kind;
    public final Serializable input;

    public final Object callback, target;
    public final Object first, second;
    /**
     * Channel-number mode: the channel, host activity and callbacks are carried on to every menu
     * this action opens.
     */
    public ChannelConfigAction(final Channel input, final Activity target,
                               final Action callback, final Function1 first,
                               final Function1 second) {
        kind = 1;
        this.input = input;
        this.target = target;
        this.callback = callback;
        this.first = first;
        this.second = second;
    }

    /**
     * JSON mode: the holders receive the server, private token and the two flags, and the reader
     * must be positioned just after a field name when invoke is called.
     */
    public ChannelConfigAction(final FlagHolder first, final FlagHolder second,
                               final Holder input, final Holder target,
                               final JsonReader callback) {
        kind = 0;
        this.input = input;
        this.callback = callback;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object o) {
        Object obj;
        switch (kind) {
            case 0: {
                final Holder server = (Holder) input;
                final JsonReader reader = (JsonReader) callback;
                final Holder privateToken = (Holder) target;
                final FlagHolder vod = (FlagHolder) first;
                final FlagHolder disableAdult = (FlagHolder) second;
                final String name = (String) o;
                try {
                    switch (name) {
                        case "server":
                            // Text fields go through AppUtils.trimToNull, while the two flags are
                            // read with JsonUtils.readBoolean.
                            server.value = AppUtils.trimToNull(reader.nextString());
                            break;
                        case "disable_adult":
                            disableAdult.value = JsonUtils.readBoolean(reader);
                            break;
                        case "vod":
                            vod.value = JsonUtils.readBoolean(reader);
                            break;
                        case "private_token":
                            privateToken.value = AppUtils.trimToNull(reader.nextString());
                            break;
                        default:
                            // Unknown fields must still be consumed, because JsonReader throws if
                            // the next name is requested while a value is still pending.
                            reader.skipValue();
                            break;
                    }
                } catch (final IOException ex) {
                    // invoke cannot declare IOException, so it is rethrown unchecked with its
                    // original type.
                    throw sneakyThrow(ex);
                }
                obj = UnitObject.instance;
                break;
            }
            default: {
                final Channel channel = (Channel) input;
                final Activity activity = (Activity) target;
                final Action action = (Action) callback;
                final Function1 onFirst = (Function1) first;
                final Function1 onSecond = (Function1) second;
                final String str = (String) o;

                final Integer h = NumberParser.toIntOrNull(10, str);
                // A null result from toIntOrNull becomes 0, and 0 is then looked up and assigned
                // like any other number.
                final int intValue = (h != null ? h.intValue() : 0);
                final ChannelRepository repository = Analytics.channelRepository;
                // The lookup only searches the edited channel's category, so the same number may
                // exist in other categories.
                final Channel intNumber = ChannelRepository.findByNumber(intValue, false, channel.category);
                // If the holder is this channel itself, the number is simply reassigned without
                // asking.
                if (intNumber != null && !intNumber.equals(channel)) {
                    final Context context = BaseApplication.context;
                    String string = context.getString(R.string.number_already_taken);
                    final ShowChannelMenuAction changeAction = new ShowChannelMenuAction(channel, activity, action, onFirst, onSecond);
                    // The sheet's title is the "number already taken" string, and a
                    // ShowChannelMenuAction for this channel is passed to it as well.
                    final OptionSheet actionMenu = new OptionSheet(12, changeAction, string, false);

                    final Context context2 = BaseApplication.context;
                    final String string2 = context2.getString(R.string.ch_opt_change_number);
                    // Confirm row: its subtitle reads, for example, "5 = <this channel>". Choosing
                    // it runs ConfirmNumberAction with the number, the channel, the activity and
                    // all callbacks.
                    OptionSheet.addOption$default(actionMenu, string2, StringConcat.concat(intValue, " = ", channel.displayName()), null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, new ConfirmNumberAction(intValue, channel, action, onFirst, onSecond, activity), 524284);
                    final Context context3 = BaseApplication.context;
                    final String string3 = context3.getString(android.R.string.cancel);
                    // Cancel row: its subtitle shows the current holder, for example "5 = <other
                    // channel>". Choosing it returns to this channel's menu without changing any
                    // number.
                    OptionSheet.addOption$default(actionMenu, string3, StringConcat.concat(intValue, " = ", intNumber.displayName()), null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, new ShowChannelMenuAction(channel, activity, action, onFirst, onSecond), 524284);
                    actionMenu.show(activity);
                } else {
                    // The number is free, so it is stored and the channel menu is reopened with
                    // the same callbacks.
                    repository.setChannelNumber(intValue, channel);
                    ChannelMenu.showChannelMenu(channel, activity, action, onFirst, onSecond);
                }
                obj = UnitObject.instance;
                break;
            }
        }
        return obj;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
