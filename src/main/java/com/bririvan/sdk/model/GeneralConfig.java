/*
 * Plain holder for two general settings, a boolean switch and an int gyroscope sensitivity, each
 * with a getter and setter; they stay false and 0 until set.
 */
package com.bririvan.sdk.model;

public class GeneralConfig {
    public boolean dpOptimizeSwitch = false;
    public int gyroscopeSensitivity = 0;

    public boolean isDpOptimizeSwitch() {
        return dpOptimizeSwitch;
    }
    public void setDpOptimizeSwitch(boolean b) {
        dpOptimizeSwitch = b;
    }
    public void setGyroscopeSensitivity(int gyroscopeSensitivity1) {
        gyroscopeSensitivity = gyroscopeSensitivity1;
    }
    public int getGyroscopeSensitivity() {
        return gyroscopeSensitivity;
    }

    @Override public String toString() {
        return "DMGeneralConfig{" +
            "dpOptimizeSwitch=" +
            dpOptimizeSwitch +
            ", gyroscopeSensitivity=" +
            gyroscopeSensitivity +
            '}';
    }
}
