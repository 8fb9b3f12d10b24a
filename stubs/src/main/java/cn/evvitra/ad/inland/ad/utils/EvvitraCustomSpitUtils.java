// Stand-in for the ad SDK's list splitter: the non-empty entries of a comma-separated setting.
package cn.evvitra.ad.inland.ad.utils;

import java.util.ArrayList;

public final class EvvitraCustomSpitUtils {
    public static ArrayList<String> getSplitString(String text) {
        ArrayList<String> out = new ArrayList<>();
        if (text == null) return out;
        for (String part : text.split(",")) {
            if (!part.trim().isEmpty()) out.add(part.trim());
        }
        return out;
    }
}
