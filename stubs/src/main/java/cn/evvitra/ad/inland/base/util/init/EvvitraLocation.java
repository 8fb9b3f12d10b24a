// Stand-in for the ad SDK's location value: latitude, longitude and accuracy.
package cn.evvitra.ad.inland.base.util.init;

public class EvvitraLocation {
    private final double latitude, longitude, accuracy;

    public EvvitraLocation(double latitude, double longitude, double accuracy) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
    }

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public double getAccuracy() { return accuracy; }
}
