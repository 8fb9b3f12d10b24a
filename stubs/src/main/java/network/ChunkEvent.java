// Stand-in for the Alibaba network SDK's progress event: one chunk of a response body.
package network;

public class ChunkEvent {
    public int index;
    public int size;
    public int total;
    public byte[] bytes;
}
