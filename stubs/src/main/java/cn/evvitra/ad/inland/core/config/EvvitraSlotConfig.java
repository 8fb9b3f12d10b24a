// Stand-in for the ad SDK's slot config: the slot id, the ad size, the load timeout and the image scale.
package cn.evvitra.ad.inland.core.config;

public class EvvitraSlotConfig {
    private final String slotID;
    private final float width, height, tolerateTime;
    private final int imageScale;

    private EvvitraSlotConfig(Builder b) {
        slotID = b.slotID;
        width = b.width;
        height = b.height;
        tolerateTime = b.tolerateTime;
        imageScale = b.imageScale;
    }

    public String getSlotID() { return slotID; }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
    public float getTolerateTime() { return tolerateTime; }
    public int getImageScale() { return imageScale; }

    public static class Builder {
        private String slotID;
        private float width, height, tolerateTime;
        private int imageScale;

        public Builder setSlotID(String slotID) { this.slotID = slotID; return this; }
        public Builder setSize(float width, float height) { this.width = width; this.height = height; return this; }
        public Builder setTolerateTime(float seconds) { this.tolerateTime = seconds; return this; }
        public Builder setImageScale(int imageScale) { this.imageScale = imageScale; return this; }
        public EvvitraSlotConfig build() { return new EvvitraSlotConfig(this); }
    }
}
