package secondpoints;

/**
 * A point of two doubles read from a bridge response.
 */
public final class PointF2 {
    public final double x;
    public final double y;

    /**
     * Both coordinates are stored exactly as given and never change.
     */
    public PointF2(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
