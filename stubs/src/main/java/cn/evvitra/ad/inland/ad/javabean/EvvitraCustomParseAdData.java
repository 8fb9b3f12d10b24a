// Stand-in for the ad SDK's parsed ad record.
package cn.evvitra.ad.inland.ad.javabean;

public class EvvitraCustomParseAdData {
}
