/*
 * Pairs a value of any type with a label and a float weight, all held in final fields.
 */
package unnamed;

public final class WeightedEntry<K> {

    public final K value;
    public final String label;
    public final float weight;

    public WeightedEntry(K value, String label, float weight) {
        this.value = value;
        this.label = label;
        this.weight = weight;
    }

}
