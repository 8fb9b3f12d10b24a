package stats;

/** What one ad request reports: its start, cost and error. */
public final class AdRequestInfo {
    public long startTime;
    /**
     * Fields start at 0 and null until the request fills them in.
     */
    public long costMillis;
    public int errorCode;
    public String errorMessage;
}
