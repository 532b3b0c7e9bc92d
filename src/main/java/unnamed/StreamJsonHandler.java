/*
 * One function object whose behavior is chosen by kind, using the three captured objects as
 * context and the single argument as input. Kind 0 shows a time-shift dialog for an offset. Kind 1
 * parses a whole JSON stream into categories and providers. Kinds 2 and 3 handle one named field
 * of an object already being read, and any other kind fills a stream account from one field. Every
 * path that completes returns the Unit instance; an IOException from reading leaves invoke
 * unchecked through rethrow.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import studio.daldefen.ottnavigator.BaseApplication;

public final class StreamJsonHandler implements Invokable, kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public StreamJsonHandler(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object p0) {
        try {
            return invokeReading(p0);
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    // The JSON reads below throw IOException, which invoke passes on undeclared.
    private Object invokeReading(Object p0) throws IOException {
        switch(this.kind) {
            case 0:
                Activity activity = (Activity) this.first;
                Action callback = (Action) this.second;
                SynchronizedLazyImpl lazy = (SynchronizedLazyImpl) this.third;
                Integer hoursInt = (Integer) p0;
                TimeoutMs timeout = null;
                // Null or 0 means no offset, so the title falls back to the first label.
                if (hoursInt != null && hoursInt.intValue() != 0) {
                    int currentHour = hoursInt.intValue();
                    // Values from -12 to 12 are converted by hoursToMillis. Any value outside that
                    // range is multiplied by 1000 instead, so 7200 gives 7,200,000.
                    if (currentHour >= -12 && currentHour <= 12) {
                        long h = AppUtils.hoursToMillis(hoursInt);
                        timeout = new TimeoutMs(h);
                    } else {
                        long h = (long) (hoursInt.doubleValue() * 1000.0d);
                        timeout = new TimeoutMs(h);
                    }
                }

                String offsetText;
                if (timeout == null) {
                    offsetText = Labels.get(0);
                } else {
                    SynchronizedLazyImpl<SimpleDateFormat> formatHolder = DateFormatter.FORMAT;
                    offsetText = DateFormatter.format(timeout.millis);
                }

                Context context = BaseApplication.instance;
                // The title joins the time-shift resource string, a prefix, the formatted offset
                // and a suffix.
                String dialogTitle = StringBuilders.builderOf(
                        context.getString(appnovatica.stbp.R.string.cfg_time_shift_from_utc))
                        .append(PrefixStrings.get(0))
                        .append(offsetText)
                        .append(SuffixStrings.get(0))
                        .toString();

                // The option list comes from the captured lazy value, computed once on first use.
                MultiSelectDialogBuilder<Integer> builder =
                        new MultiSelectDialogBuilder<>(activity, (List) lazy.getValue(),
                                dialogTitle, callback, new SettingsOption(2));

                // The positive action carries the original value, null included, not the converted
                // timeout.
                BulkTimeShiftAction positiveCallback = new BulkTimeShiftAction(0, hoursInt);

                builder.showDialog(null, positiveCallback);

                return UnitObject.instance;

            case 1:
                ArrayList categories = (ArrayList) this.first;
                Parser parser = (Parser) this.second;
                HashMap providersMap = (HashMap) this.third;

                Reader reader = (Reader) p0;

                SynchronizedLazyImpl truthyLazy = JsonUtils.TRUTHY_VALUES;
                // The lenient reader wraps the caller's Reader, so closing it here also closes
                // that Reader.
                JsonReader jsonReader = JsonUtils.createLenientReader(reader);

                try {
                    FieldHandler fieldHandler = new FieldHandler(2, categories, jsonReader, parser, providersMap);
                    JsonUtils.forEachField(jsonReader, fieldHandler);

                    UnitObject result = UnitObject.instance;
                } catch (Throwable t) {
                    Closeables.closeWithSuppressed(jsonReader, t);
                    throw rethrow(t);
                }
                try {
                    // On success the reader is closed once here, and a failing close is rethrown
                    // as the IOException itself.
                    jsonReader.close();
                } catch (IOException e) {
                    throw rethrow(e);
                }
                return UnitObject.instance;

            case 2:
                Holder holder = (Holder) this.first;
                MediaLibraryLoader loader = (MediaLibraryLoader) this.second;
                JsonReader jsonReader2 = (JsonReader) this.third;

                String fieldName = (String) p0;
                // Only the "data" field is parsed. Every other value is skipped so the reader
                // stays positioned at the next name.
                if (Objects2.equals(fieldName, "data")) {
                    MediaLibraryLoader.VideoDetails videoDetails = new MediaLibraryLoader.VideoDetails();
                    DispatchFunction2 fieldHandler = new DispatchFunction2(jsonReader2, videoDetails, loader, 2);
                    JsonUtils.forEachField(jsonReader2, fieldHandler);
                    // holder.value is set only when a "data" field appears; otherwise it keeps
                    // whatever it held.
                    holder.value = videoDetails;
                } else {
                    jsonReader2.skipValue();
                }

                return UnitObject.instance;

            case 3:
                LinkedHashMap channelsById = (LinkedHashMap) this.first;
                JsonReader reader2 = (JsonReader) this.second;
                ProviderPair providerPair = (ProviderPair) this.third;

                String channelId = (String) p0;
                // The field name is the channel id. Values for ids not in the map are skipped so
                // reading can continue.
                Channel channel = (Channel) channelsById.get(channelId);

                if (channel == null) {
                    reader2.skipValue();
                    return UnitObject.instance;
                }

                // Programs are collected per channel, with room for 1000 up front. They are
                // delivered in one call, and only when at least one was read.
                ArrayList programs = new ArrayList<>(1000);

                SynchronizedLazyImpl truthyLazy2 = JsonUtils.TRUTHY_VALUES;
                SwitchTask4 programHandler = new SwitchTask4(providerPair, channel, reader2, programs, 6);
                JsonUtils.forEachArrayItem(reader2, programHandler);

                if (!programs.isEmpty()) {
                    providerPair.second.deliver(channel, programs);
                }

                return UnitObject.instance;

            default:
                StreamCatalog.AccountInfo account = (StreamCatalog.AccountInfo) this.first;
                JsonReader reader3 = (JsonReader) this.second;
                FlagHolder flag = (FlagHolder) this.third;

                String key = (String) p0;
                // Each known key consumes its value. Unknown keys must be skipped, or the next
                // nextName would meet an unread value and fail.
                switch (key) {
                    case "name":
                        String name = reader3.nextString();
                        account.name = name;
                        break;

                    case "stream_id":
                        SynchronizedLazyImpl truthyLazy3 = JsonUtils.TRUTHY_VALUES;
                        Integer streamId = JsonUtils.readInteger(reader3);
                        // When readInteger returns null, the old id stays and the shared flag is
                        // raised for the caller.
                        if (streamId != null) {
                            account.streamId = streamId;
                        } else {
                            flag.value = true;
                        }
                        break;

                    case "stream_icon":
                        String icon = reader3.nextString();
                        account.streamIcon = icon;
                        break;

                    case "epg_channel_id":
                        String epgId = reader3.nextString();
                        account.epgChannelId = epgId;
                        break;

                    case "category_id":
                        String categoryId = reader3.nextString();
                        account.categoryId = categoryId;
                        break;

                    case "tv_archive":
                        SynchronizedLazyImpl truthyLazy4 = JsonUtils.TRUTHY_VALUES;
                        Integer tvArchive = JsonUtils.readInteger(reader3);
                        // A null archive value leaves the previous number in place.
                        if (tvArchive != null) {
                            account.tvArchive = tvArchive.intValue();
                        }
                        break;

                    case "tv_archive_duration":
                        SynchronizedLazyImpl truthyLazy5 = JsonUtils.TRUTHY_VALUES;
                        Integer tvArchiveDuration = JsonUtils.readInteger(reader3);
                        if (tvArchiveDuration != null) {
                            account.tvArchiveDuration = tvArchiveDuration.intValue();
                        }
                        break;

                    case "is_adult":
                        String adultFlag = reader3.nextString();
                        // Only the exact string "1" marks the stream as adult.
                        account.isAdult = Objects2.equals(adultFlag, "1");
                        break;

                    case "direct_source":
                        String source = reader3.nextString();
                        account.directSource = AppUtils.trimToNull(source);
                        break;

                    case "stream_type":
                        String type = reader3.nextString();
                        account.streamType = AppUtils.trimToNull(type);
                        break;

                    default:
                        reader3.skipValue();
                }
                return UnitObject.instance;
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call, so checked throwables pass without a
        // throws clause. Erasure makes the cast a no-op, so the original throwable propagates
        // unchanged. The RuntimeException return type lets callers write throw rethrow(e), so the
        // compiler sees that branch end.
        throw (T) thrown;
    }
}
