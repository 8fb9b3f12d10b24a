// Stand-in for the Alibaba network SDK's per-request statistics.
package anet.channel.statist;

import java.io.Serializable;

public class RequestStatistic implements Serializable {
}
