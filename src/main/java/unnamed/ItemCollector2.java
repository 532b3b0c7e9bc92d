/*
 * Applies one of three list operations to the object passed to invoke(): case 0 appends a Channel,
 * case 1 serialises the list of ProviderMatcher candidates through a ProtoWriter, and every other
 * kind parses a Reader's JSON fields into the list. Each returns UnitObject.instance, and any
 * throwable, checked or not, leaves invoke() unwrapped through rethrow().
 */
package unnamed;

import android.util.JsonReader;

import java.io.Reader;
import java.util.ArrayList;

// Several small callbacks over one list merged into one class; `kind` selects which one invoke() runs.
public final class ItemCollector2 implements KtFunction1 {
    public final int kind;
    public final ArrayList items;

    public ItemCollector2(int kind, ArrayList items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            int currentKind = kind;
            ArrayList items = this.items;
            switch (currentKind) {
                case 0:
                    {
                        items.add((Channel) obj);
                        return UnitObject.instance;
                    }
                case 1:
                    {
                        ProtoWriter writer = (ProtoWriter) obj;
                        SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                        // The stamp is the current time plus TaskUtils.retryDelay in milliseconds,
                        // divided down to whole seconds and truncated to int; for example 5,000 ms
                        // plus 3,000 ms gives 8.
                        writer.writeInt((int) ((System.currentTimeMillis() + TaskUtils.retryDelay) / 1000));
                        ByteArrayPacker out = writer.packer;
                        // An empty list writes only the empty marker; otherwise the count comes
                        // first, then each candidate's key, a copy of its names and its label, in
                        // that order.
                        if (items.isEmpty()) {
                            out.writeEmpty();
                        } else {
                            out.writeCount(items.size());
                            for (Object item : items) {
                                ProviderMatcher.Candidate match = (ProviderMatcher.Candidate) item;
                                writer.writeString(match.key);
                                writer.write(new ArrayList<>(match.names));
                                writer.writeString(match.label);
                                UnitObject unit = UnitObject.instance;
                            }
                        }
                        return UnitObject.instance;
                    }
                default:
                    {
                        Reader reader = (Reader) obj;
                        SynchronizedLazyImpl values = JsonUtils.TRUTHY_VALUES;
                        // The reader is created lenient, and MultiActionFunction2 receives both
                        // the reader and items so each field it is called for can add to the list.
                        JsonReader jsonReader = JsonUtils.createLenientReader(reader);
                        try {
                            JsonUtils.forEachField(jsonReader, new MultiActionFunction2(jsonReader, items));
                            UnitObject unit = UnitObject.instance;
                        } catch (Throwable e) {
                            // On failure the reader is closed with the original throwable passed
                            // along, and that same throwable propagates, so only the success path
                            // reaches the plain close() below.
                            try {
                                throw e;
                            } finally {
                                Closeables.closeWithSuppressed(jsonReader, e);
                            }
                        }
                        jsonReader.close();
                        return UnitObject.instance;
                    }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
