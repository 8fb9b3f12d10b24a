// Stand-in for the Alibaba network SDK's response header of a request.
package network;

import java.util.Map;

public class HeaderParcel {
    public Map headers;
    public int responseCode;
}
