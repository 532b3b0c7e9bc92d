/*
 * Bundles callbacks for label changes, for error maps with a message string, and for state
 * changes, together with a ProviderAttrSink.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import java.util.Map;

public final class CallbackSet {
    public final ProviderAttrSink config;
    public final Function1<Map<InputKeys.LabelKey, String>, UnitObject> onLabelsChanged;
    public final Function2<Map<InputKeys.ErrorKey, String>, String, UnitObject> onErrorCallback;
    public final Function1<Map<String, StateEntry>, UnitObject> onStatesChanged;

    public CallbackSet(Function1 onLabelsChanged, StatesListener onStatesChanged, Function2 onErrorCallback, ProviderAttrSink config) {
        this.onLabelsChanged = onLabelsChanged;
        this.onStatesChanged = onStatesChanged;
        this.onErrorCallback = onErrorCallback;
        this.config = config;
    }

    // Bit 0 of defaults replaces the labels callback with its default (null)
    public CallbackSet(LabelsListener onLabelsChanged, Function2 onErrorCallback, int defaults) {
        // This form always leaves the states callback and config null, so only the labels and
        // error callbacks can be set.
        this((defaults & 1) != 0 ? null : onLabelsChanged, null, onErrorCallback, null);
    }

}
