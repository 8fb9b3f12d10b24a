// Stand-in for the Alibaba network SDK's request body entry.
package anet.channel.request;

public interface BodyEntry {
}
