package unnamed;

import java.util.ArrayList;

/** A stand-in for the ad SDK's internals: no ad is ever loaded, so this only holds what an ad badge would show. */
public final class AdBadgeData {
    public int margin;
    public int backgroundColor;
    public String text;
    public int textColor;
    public float textSize;
    public ArrayList frames = new ArrayList();
    public int frameDuration;
}
