/*
 * Orders String node keys for sorting. The supplied label comparator decides first, and only on a
 * tie are both keys looked up in the Pelsaza node map and compared by node id.
 */
package braneno.app.ui.feature_study.sub_study;

import com.dk.pelsaza.model.Pelsaza;
import com.dk.pelsaza.model.PelsazaNode;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class RootNodeComparator implements Comparator {
    public final Pelsaza $pelsaza;
    public final Comparator $labelOrder;

    public RootNodeComparator(Comparator sortComparator, Pelsaza pelsaza) {
        this.$labelOrder = sortComparator;
        this.$pelsaza = pelsaza;
    }

    @Override // java.util.Comparator
    public final int compare(Object a2, Object b) {
        String xb;
        // Both arguments must be Strings, but the casts below only run, and can only throw
        // ClassCastException, once the label comparator has returned 0.
        int compare = this.$labelOrder.compare(a2, b);
        if (compare != 0) {
            return compare;
        }
        // Ties are broken by the node ids, missing nodes counting as an empty id
        PelsazaNode node = (PelsazaNode) this.$pelsaza.getNodes().get((String) a2);
        String xa = node != null ? node.getId() : null;
        if (xa == null) {
            xa = "";
        }
        PelsazaNode node2 = (PelsazaNode) this.$pelsaza.getNodes().get((String) b);
        if (node2 == null || (xb = node2.getId()) == null) {
            xb = "";
        }
        // Both ids are non-null here, so this is plain String ordering; two unknown keys both
        // become "" and compare as 0.
        return ComparisonsKt.compareValues(xa, xb);
    }
}
