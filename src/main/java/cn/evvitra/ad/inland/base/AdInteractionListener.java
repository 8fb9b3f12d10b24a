/*
 * Render listener that adds a single onReady notification to AdRenderListener.
 */
package cn.evvitra.ad.inland.base;

public interface AdInteractionListener extends AdRenderListener {
    void onReady();
}
