package unnamed;

import android.content.Context;

import java.util.LinkedHashMap;

/**
 * What a CSI (ad timing) reporter is set up with: the context, the ads SDK version, a label and
 * the parameters that every report carries. SharedUtils.initCsiParams checks and copies them.
 */
public class CsiConfiguration {
    public Context context;
    public String afmaVersion;
    public String label;
    public final LinkedHashMap<String, String> params = new LinkedHashMap<>();
}
