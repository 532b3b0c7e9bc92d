/*
 * Holds one ad size and parses a JSON array of size objects into a list of them, reading the
 * width, height and fluid-height flag from each object.
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;

public final class AdSizeSpec {

    public final int width;
    public final int height;
    public final boolean isFluidHeight;

    public AdSizeSpec(int width, int height, boolean isFluidHeight) {
        this.width = width;
        this.height = height;
        this.isFluidHeight = isFluidHeight;
    }

    /**
     * Turns an array such as [{"width":320,"height":50}] into one spec per element, in order.
     * Missing keys default to 0, 0 and false, and unknown keys are skipped. A malformed token or a
     * value of the wrong type makes the reader throw.
     */
    public static ArrayList fromJsonArray(JsonReader jsonReader) throws IllegalStateException, IOException, NumberFormatException {
        ArrayList arrayList = new ArrayList();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            jsonReader.beginObject();
            int width = 0;
            int height = 0;
            boolean fluidHeight = false;
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                if ("width".equals(nextName)) {
                    width = jsonReader.nextInt();
                } else if ("height".equals(nextName)) {
                    height = jsonReader.nextInt();
                } else if ("is_fluid_height".equals(nextName)) {
                    fluidHeight = jsonReader.nextBoolean();
                } else {
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            arrayList.add(new AdSizeSpec(width, height, fluidHeight));
        }
        jsonReader.endArray();
        return arrayList;
    }
}
