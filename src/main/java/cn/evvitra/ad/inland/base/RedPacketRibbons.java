/*
 * Shared static pools for red packet ribbon visuals: one Random, five index values and nine ribbon
 * image resources.
 */
package cn.evvitra.ad.inland.base;

import java.util.Random;

/**
 * 红包飘带随机资源
 */
public final class RedPacketRibbons {

    public static final Random random = new Random();

    /**
     * Five entries, 0 through 4, while ribbonImages holds nine resources, so these values cannot
     * address the whole image array.
     */
    public static final int[] indexes = new int[]{0, 1, 2, 3, 4};

    public static final int[] ribbonImages = new int[]{
            R.mipmap.evvitra_img_red_packet_ribbon_1,
            R.mipmap.evvitra_img_red_packet_ribbon_2,
            R.mipmap.evvitra_img_red_packet_ribbon_3,
            R.mipmap.evvitra_img_red_packet_ribbon_4,
            R.mipmap.evvitra_img_red_packet_ribbon_5,
            R.mipmap.evvitra_img_red_packet_ribbon_6,
            R.mipmap.evvitra_img_red_packet_ribbon_7,
            R.mipmap.evvitra_img_red_packet_ribbon_8,
            R.mipmap.evvitra_img_red_packet_ribbon_9
    };

}
