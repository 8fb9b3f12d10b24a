/*
 * Measures elapsed wall-clock milliseconds for a named operation and logs them through ZeusLogger.
 * start builds a watcher that records the start time and logs a start line. split and getTotalTime
 * then report time since that start.
 */
package com.app.timing;

import androidx.core.content.b_2;

import com.bytedance.pangle.log.ZeusLogger;

@com.app.meta.ClassMarker(value = {0, 1, 1809, 34})
public class TimeWatcher {
    public long lapStartTime;
    public String label;
    public String name;
    public long startTime;
    public String tag;

    public static TimeWatcher start(String tag, String name, String label) {
        TimeWatcher watcher = new TimeWatcher(tag, name, label);
        return watcher;
    }

    public long split(String splitName) {
        // This is measured from lapStartTime, which the constructor sets equal to startTime. For
        // example, a watcher started at 1000 and split at 1250 gives 250.
        long splitCost = System.currentTimeMillis() - this.lapStartTime;
        long totalCost = System.currentTimeMillis() - this.startTime;
        // b_2.w joins the given parts into a StringBuilder
        ZeusLogger.i(this.tag, this.name + b_2.w(" watcher[", this.label, "]-", splitName, " cost=").append(splitCost).append(", total=").append(totalCost).toString());
        // Returns the total since start, not the split cost that was logged.
        return totalCost;
    }

    public long getTotalTime() {
        return System.currentTimeMillis() - this.startTime;
    }

    private TimeWatcher(String tag, String name, String label) {
        this.tag = tag;
        this.name = name;
        this.label = label;
        // lapStartTime copies this value so both costs share one baseline.
        this.startTime = System.currentTimeMillis();
        this.lapStartTime = this.startTime;
        ZeusLogger.i(this.tag, this.name + " watcher[" + label + "]-start");
    }
}
