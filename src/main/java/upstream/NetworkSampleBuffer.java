/*
 * Keeps a sliding window of weighted samples whose total weight is capped at maxWeight, and
 * reports their weighted median. addSample works in arrival order and drops or shrinks the oldest
 * samples when the total is over the cap, while getPercentile sorts by value. sortOrder records
 * the current order, so each switch between the two sorts once. Up to five dropped samples are
 * kept for reuse.
 */
package upstream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public final class NetworkSampleBuffer {
    public static final Comparator<Object> INDEX_COMPARATOR = (first, second) -> ((WeightedSample) first).index - ((WeightedSample) second).index;
    public static final Comparator<Object> VALUE_COMPARATOR = (first, second) -> Float.compare(((WeightedSample) first).value, ((WeightedSample) second).value);
    public final int maxWeight;
    public int nextSampleIndex;
    public final WeightedSample[] recycledSamples;
    public final ArrayList samples;
    /**
     * -1 means unsorted, 1 means sorted by index, and 0 means sorted by value.
     */
    public int sortOrder;
    public int totalWeight;
    public int recycledCount;

    public NetworkSampleBuffer(int maxWeight) {
        this.maxWeight = maxWeight;
        this.recycledSamples = new WeightedSample[5];
        this.samples = new ArrayList();
        this.sortOrder = -1;
    }

    public final void addSample(float value, int weight) {
        // Eviction treats element 0 as the oldest, so the list must be in index order first.
        if (this.sortOrder != 1) {
            Collections.sort(this.samples, INDEX_COMPARATOR);
            this.sortOrder = 1;
        }
        WeightedSample sample;
        if (this.recycledCount > 0) {
            WeightedSample[] sampleArray = this.recycledSamples;
            int newCount = this.recycledCount - 1;
            this.recycledCount = newCount;
            sample = sampleArray[newCount];
        } else {
            sample = new WeightedSample();
        }
        sample.index = this.nextSampleIndex++;
        sample.weight = weight;
        sample.value = value;
        this.samples.add(sample);
        this.totalWeight += weight;
        // Example: maxWeight 10 with samples of weight 4 and 5, then adding weight 6, gives a
        // total of 15 and an excess of 5. The weight-4 sample is dropped (total 11, excess 1), and
        // the weight-5 sample shrinks to 4, leaving a total of 10.
        while (this.totalWeight > this.maxWeight) {
            int excess = this.totalWeight - this.maxWeight;
            WeightedSample weightedSample = (WeightedSample) this.samples.get(0);
            if (weightedSample.weight <= excess) {
                this.totalWeight -= weightedSample.weight;
                this.samples.remove(0);
                int count = this.recycledCount;
                // Once five samples are held for reuse, later dropped samples are discarded.
                if (count < 5) {
                    this.recycledCount = count + 1;
                    this.recycledSamples[count] = weightedSample;
                }
            } else {
                weightedSample.weight -= excess;
                this.totalWeight -= excess;
            }
        }
    }

    public final float getPercentile() {
        if (this.sortOrder != 0) {
            Collections.sort(this.samples, VALUE_COMPARATOR);
            this.sortOrder = 0;
        }
        // The target is half the total weight. For values 1, 2 and 3 with weights 1, 1 and 2, the
        // target is 2 and the running sum first reaches it at value 2, the weighted median.
        float totalWeight = 0.5f * this.totalWeight;
        int accumulated = 0;
        for (int index = 0; index < this.samples.size(); index++) {
            WeightedSample weightedSample = (WeightedSample) this.samples.get(index);
            accumulated += weightedSample.weight;
            if (accumulated >= totalWeight) {
                return weightedSample.value;
            }
        }
        // An empty buffer gives NaN.
        if (samples.isEmpty()) {
            return Float.NaN;
        }
        return ((WeightedSample) samples.get(samples.size() - 1)).value;
    }
}
