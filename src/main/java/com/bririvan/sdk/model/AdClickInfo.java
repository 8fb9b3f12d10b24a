/*
 * Mutable holder for one ad click: view size, touch-down and touch-up positions in both
 * parent-relative and screen coordinates, plus an int sld. Setters store raw numbers, getters hand
 * them back as strings, and reset() returns the eight touch coordinates to the -999 marker.
 */
package com.bririvan.sdk.model;

public class AdClickInfo {
    /**
     * Not touched by reset(), so it keeps its value across resets; getSld() returns it as a
     * string, e.g. 0 becomes "0".
     */
    public int sld = 0;
    public int viewWidth = 0;
    public int viewHeight = 0;
    /**
     * -999 marks a coordinate that has not been recorded; parent coordinates are floats while the
     * screen coordinates below are ints.
     */
    public float downParentX = -999;
    public float downParentY = -999;
    public float upParentX = -999;
    public float upParentY = -999;
    public int downScreenX = -999;
    public int downScreenY = -999;
    public int upScreenX = -999;
    public int upScreenY = -999;

    public void setDownParentX(float s) {
        downParentX = s;
    }

    public void setDownParentY(float s) {
        downParentY = s;
    }

    public void setUpParentX(float s) {
        upParentX = s;
    }

    public void setUpParentY(float s) {
        upParentY = s;
    }

    public void setUpScreenY(int s) {
        upScreenY = s;
    }

    public void setViewHeight(int s) {
        viewHeight = s;
    }

    public void setViewWidth(int s) {
        viewWidth = s;
    }

    public void setDownScreenX(int s) {
        downScreenX = s;
    }

    public void setDownScreenY(int s) {
        downScreenY = s;
    }

    public void setSld(int s) {
        sld = s;
    }

    public void setUpScreenX(int s) {
        upScreenX = s;
    }

    /**
     * Each getter converts by string concatenation, so ints print without a decimal (-999 gives
     * "-999") while floats keep one ("-999.0" for an unset parent coordinate, "12.5" for 12.5f).
     */
    public String getSld() {
        return sld + "";
    }

    public String getUpParentX() {
        return upParentX + "";
    }
    public String getUpParentY() {
        return upParentY + "";
    }
    public String getUpScreenX() {
        return upScreenX + "";
    }
    public String getUpScreenY() {
        return upScreenY + "";
    }
    public String getViewHeight() {
        return viewHeight + "";
    }
    public String getViewWidth() {
        return viewWidth + "";
    }
    public String getDownScreenX() {
        return downScreenX + "";
    }
    public String getDownScreenY() {
        return downScreenY + "";
    }
    public String getDownParentX() {
        return downParentX + "";
    }

    public String getDownParentY() {
        return downParentY + "";
    }


    /**
     * Restores only the eight touch coordinates to -999; sld, viewWidth and viewHeight keep
     * whatever was last set.
     */
    public void reset() {
        setDownParentX(-999.0f);
        setDownParentY(-999.0f);
        setDownScreenX(-999);
        setDownScreenY(-999);
        setUpParentX(-999.0f);
        setUpParentY(-999.0f);
        setUpScreenX(-999);
        setUpScreenY(-999);
    }

    @Override
    public String toString() {
        return "AdClick{" + "downParentX=" + downParentX + ", downParentY=" + downParentY + ", downScreenX=" + downScreenX + ", downScreenY=" + downScreenY + ", viewWidth=" + viewWidth + ", viewHeight=" + viewHeight + ", upParentX=" + upParentX + ", upParentY=" + upParentY + ", upScreenX=" + upScreenX + ", upScreenY=" + upScreenY + ", sld=" +sld + '}';
    }
}
