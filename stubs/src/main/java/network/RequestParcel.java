// Stand-in for the Alibaba network SDK's request as it crosses processes.
package network;

import java.util.Map;

import anet.channel.request.BodyEntry;

public class RequestParcel {
    public int retryCount;
    public String url;
    public String charset;
    public boolean followRedirects;
    public String method;
    public Map headers;
    public Map params;
    public BodyEntry bodyEntry;
    public int connectTimeout;
    public int readTimeout;
    public String businessId;
    public String sequenceNumber;
    public Map extras;
}
