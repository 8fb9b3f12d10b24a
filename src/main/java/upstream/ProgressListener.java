/*
 * Callback that receives an int value and two long values.
 */
package upstream;

public interface ProgressListener {
    void onProgress(int value, long first, long second);
}
