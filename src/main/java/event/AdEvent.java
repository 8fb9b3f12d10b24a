package event;

/** One event of an ad's life, by its type code, with the state it was sent in. */
public final class AdEvent {
    public final int type;
    /**
     * Unlike type, state can be changed after the event is made.
     */
    public int state;

    public AdEvent(int type, int state) {
        this.type = type;
        this.state = state;
    }
}
