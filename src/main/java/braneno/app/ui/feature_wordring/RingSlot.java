/*
 * Immutable pair of float coordinates with value equality, hashing and a readable toString.
 */
package braneno.app.ui.feature_wordring;

public final class RingSlot {
    public final float cx;
    public final float cy;

    public RingSlot(float cx, float cy) {
        this.cx = cx;
        this.cy = cy;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RingSlot)) {
            return false;
        }
        RingSlot ringSlot = (RingSlot) other;
        // Float.compare treats NaN as equal to NaN and tells 0.0f from -0.0f, unlike ==.
        if (Float.compare(this.cx, ringSlot.cx) != 0 || Float.compare(this.cy, ringSlot.cy) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Agrees with equals because Float.hashCode uses the same bit pattern; for example, cx
        // 0.0f and cy 0.0f hash to 0, while -0.0f gives a different hash.
        return (Float.hashCode(this.cx) * 31) + Float.hashCode(this.cy);
    }

    @Override
    public final String toString() {
        return "RingSlot(cx=" + this.cx + ", cy=" + this.cy + ")";
    }
}
