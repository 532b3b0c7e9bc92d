package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * One node of a timed-text (TTML) document: a container (div, p, span, br, metadata) or a text
 * node, with its active time span, its region and its style ids. SubtitleCueBuilder collects the
 * event times of the tree, and for a time the images and text of each region, then their styles.
 * Times are in microseconds; TIME_UNSET leaves that end of the span open.
 */
public final class TimedTextNode {
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
    /** The region of a node that names none: its parent's region. */
    public static final String ANONYMOUS_REGION_ID = "";

    public final String tag;
    public final String text;
    public final boolean isTextNode;
    public final long startTimeUs;
    public final long endTimeUs;
    public final String[] styleIds;
    public final String regionId;
    public final String imageId;
    public final TimedTextNode parent;
    private final HashMap<String, Integer> nodeStartsByRegion = new HashMap<>();
    private final HashMap<String, Integer> nodeEndsByRegion = new HashMap<>();
    private List<TimedTextNode> children;

    public TimedTextNode(String tag, String text, long startTimeUs, long endTimeUs, String[] styleIds,
                         String regionId, String imageId, TimedTextNode parent) {
        this.tag = tag;
        this.text = text;
        this.isTextNode = tag == null;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        this.styleIds = styleIds;
        this.regionId = regionId == null ? ANONYMOUS_REGION_ID : regionId;
        this.imageId = imageId;
        this.parent = parent;
    }

    public void addChild(TimedTextNode child) {
        if (children == null) {
            children = new ArrayList<>();
        }
        children.add(child);
    }

    private int childCount() {
        return children == null ? 0 : children.size();
    }

    public boolean isActive(long timeUs) {
        return (startTimeUs == TIME_UNSET || startTimeUs <= timeUs)
                && (endTimeUs == TIME_UNSET || timeUs < endTimeUs);
    }

    private String resolveRegion(String inheritedRegion) {
        return ANONYMOUS_REGION_ID.equals(regionId) ? inheritedRegion : regionId;
    }

    /** Adds the start and end times of every paragraph (and of every div that shows an image). */
    public void collectEventTimes(TreeSet out, boolean descendsParagraph) {
        boolean isParagraph = "p".equals(tag);
        boolean isDiv = "div".equals(tag);
        if (descendsParagraph || isParagraph || (isDiv && imageId != null)) {
            if (startTimeUs != TIME_UNSET) {
                out.add(startTimeUs);
            }
            if (endTimeUs != TIME_UNSET) {
                out.add(endTimeUs);
            }
        }
        for (int i = 0; i < childCount(); i++) {
            children.get(i).collectEventTimes(out, descendsParagraph || isParagraph);
        }
    }

    /** Adds (region, image id) for every active div that shows an image at the given time. */
    public void collectImages(long timeUs, String inheritedRegion, List out) {
        String region = resolveRegion(inheritedRegion);
        if (isActive(timeUs) && "div".equals(tag) && imageId != null) {
            out.add(new Pair<>(region, imageId));
            return;
        }
        for (int i = 0; i < childCount(); i++) {
            children.get(i).collectImages(timeUs, region, out);
        }
    }

    private static SpannableStringBuilder regionText(String region, Map outputs) {
        CueBuilder builder = (CueBuilder) outputs.get(region);
        if (builder == null) {
            builder = new CueBuilder();
            builder.text = new SpannableStringBuilder();
            outputs.put(region, builder);
        }
        return (SpannableStringBuilder) builder.text;
    }

    /**
     * Appends the text active at the given time to each region's cue, a line break per br and per
     * paragraph end, and notes where this node's text starts and ends in each region.
     */
    public void collectText(long timeUs, boolean descendsParagraph, String inheritedRegion, Map outputs) {
        nodeStartsByRegion.clear();
        nodeEndsByRegion.clear();
        if ("metadata".equals(tag)) {
            return;
        }
        String region = resolveRegion(inheritedRegion);
        if (isTextNode && descendsParagraph) {
            regionText(region, outputs).append(text);
        } else if ("br".equals(tag) && descendsParagraph) {
            regionText(region, outputs).append('\n');
        } else if (isActive(timeUs)) {
            for (Object entry : outputs.entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                nodeStartsByRegion.put((String) e.getKey(), ((CueBuilder) e.getValue()).text.length());
            }
            boolean isParagraph = "p".equals(tag);
            for (int i = 0; i < childCount(); i++) {
                children.get(i).collectText(timeUs, descendsParagraph || isParagraph, region, outputs);
            }
            if (isParagraph) {
                SpannableStringBuilder out = regionText(region, outputs);
                int last = out.length() - 1;
                while (last >= 0 && out.charAt(last) == ' ') {
                    last--;
                }
                if (last >= 0 && out.charAt(last) != '\n') {
                    out.append('\n');
                }
            }
            for (Object entry : outputs.entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                nodeEndsByRegion.put((String) e.getKey(), ((CueBuilder) e.getValue()).text.length());
            }
        }
    }

    /**
     * Sets, over the text that each active node wrote into a region, the spans that its style ids
     * name in the global style map (a style there is a CharacterStyle; regions are looked up in
     * the region map only to skip text of regions that the document does not lay out).
     */
    public void applyStyles(long timeUs, Map globalStyles, Map regions, String inheritedRegion, Map outputs) {
        if (!isActive(timeUs)) {
            return;
        }
        String region = resolveRegion(inheritedRegion);
        for (Map.Entry<String, Integer> entry : nodeEndsByRegion.entrySet()) {
            String outputRegion = entry.getKey();
            Integer startValue = nodeStartsByRegion.get(outputRegion);
            int start = startValue == null ? 0 : startValue;
            int end = entry.getValue();
            CueBuilder output = (CueBuilder) outputs.get(outputRegion);
            if (start == end || output == null || !regions.containsKey(outputRegion) || styleIds == null) {
                continue;
            }
            SpannableStringBuilder text = (SpannableStringBuilder) output.text;
            for (String styleId : styleIds) {
                Object style = globalStyles.get(styleId);
                if (style instanceof CharacterStyle) {
                    text.setSpan(CharacterStyle.wrap((CharacterStyle) style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        for (int i = 0; i < childCount(); i++) {
            children.get(i).applyStyles(timeUs, globalStyles, regions, region, outputs);
        }
    }
}
