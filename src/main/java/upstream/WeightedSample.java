/*
 * Reusable sample entry holding its arrival index, weight and value.
 */
package upstream;

public final class WeightedSample {
    public int index;
    public int weight;
    public float value;
}
