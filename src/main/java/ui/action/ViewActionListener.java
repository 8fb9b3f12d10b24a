/*
 * Callback that receives a View together with its NodeInfo.
 */
package ui.action;

import android.view.View;

import ui.layout.NodeInfo;

public interface ViewActionListener {
    void onViewAction(View view, NodeInfo nodeInfo);
}
