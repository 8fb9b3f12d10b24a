/*
 * Sorts items by order, then by index, and prints both values for debugging.
 */
package app.widget;

public final class OrderedItem implements Comparable {

    public int order;

    public int index;

    public OrderedItem() {
    }

    @Override
    public final int compareTo(Object that) {
        OrderedItem thatItem = (OrderedItem) that;
        // Ties on order fall back to index. Example: order 1, index 5 against order 1, index 2
        // gives 3, so the first sorts after.
        if (order != thatItem.order) {
            return order - thatItem.order;
        }
        return index - thatItem.index;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Order{");
        sb.append("order=");
        sb.append(order);
        sb.append(", index=");
        sb.append(index);
        sb.append('}');
        return sb.toString();
    }
}
