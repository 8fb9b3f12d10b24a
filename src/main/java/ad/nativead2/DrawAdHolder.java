package ad.nativead2;

import mediation.baidu.AdCallbackHolder;

/**
 * What one Kuaishou draw load reports to (no source in the tree; written from DrawAdLoader): the
 * loader GroMore drives.
 */
public final class DrawAdHolder {
    /**
     * Must be set before the listener's callbacks arrive; they use it without a null check.
     */
    public AdCallbackHolder appState;
}
