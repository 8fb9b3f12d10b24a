package upstream;

public final class NetworkStateHolder {
    public final NetworkStatus loadEventInfo;

    public NetworkStateHolder(NetworkStatus networkStatus) {
        this.loadEventInfo = networkStatus;
    }
}
