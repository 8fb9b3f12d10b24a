package app.model;

/** Where a press on an ad began, for the click report. */
public final class AdClickInfo {
    /**
     * viewName is null and every number is 0 until it is set.
     */
    public String viewName;
    public float downX;
    public float downY;
    public float rawDownX;
    public float rawDownY;
    /** The screen's width in pixels. */
    public int initialState;
    /** The screen's height in pixels. */
    public int initialMode;
}
