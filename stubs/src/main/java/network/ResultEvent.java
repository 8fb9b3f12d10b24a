// Stand-in for the Alibaba network SDK's finish event of a request (relocated into "network").
package network;

import anet.channel.statist.RequestStatistic;
import anetwork.channel.statist.StatisticData;

public class ResultEvent {
    public int code;
    public String description;
    public StatisticData statisticData;
    public final RequestStatistic requestStatistic;

    public ResultEvent(int code, String description, RequestStatistic requestStatistic) {
        this.code = code;
        this.description = description;
        this.requestStatistic = requestStatistic;
    }
}
