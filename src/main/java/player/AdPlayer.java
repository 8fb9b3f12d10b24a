package player;

/** The video player a reward ad view drives: its length, where it stands, and its track listener. */
public interface AdPlayer {
  /**
   * AdCtaView narrows getCurrentPosition to int on pause, so positions must fit an int.
   */
  long getDuration();

  long getCurrentPosition();

  Object getVideoTrackListener();
}
