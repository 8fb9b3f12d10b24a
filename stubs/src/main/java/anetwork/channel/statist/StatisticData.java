// Stand-in for the Alibaba network SDK's statistics of a finished request.
package anetwork.channel.statist;

import java.io.Serializable;

public class StatisticData implements Serializable {
}
