// Stand-in for the Alibaba network SDK's response of a request: status, body, headers, statistics.
package network;

import java.util.Map;

import anetwork.channel.statist.StatisticData;

public class ResponseParcel {
    public int statusCode;
    public String description;
    public byte[] bytes;
    public Map headers;
    public StatisticData statisticData;
}
