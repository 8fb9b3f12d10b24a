package track;

import android.util.SparseArray;

/** Click-area names of a reward ad's asset views, by view id; views bound by a dynamic style register theirs. */
public final class ClickAreas {
  /**
   * Static, so entries live for the process until removed. SparseArray is not synchronized.
   */
  public static final SparseArray<String> byViewId = new SparseArray<>();
}
