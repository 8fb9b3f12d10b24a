// Stand-in for UBiX's UBiXImage: an image url and size.
package com.evvolin.ssp.open.nativee;

public class UBiXImage {
    private final String url;
    private final int width, height;

    public UBiXImage(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public String getUrl() { return url; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
}
