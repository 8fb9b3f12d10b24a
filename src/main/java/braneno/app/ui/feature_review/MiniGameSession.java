package braneno.app.ui.feature_review;

/**
 * Read-only view of one mini-game run: its node, its type, its result and whether it has finished.
 */
public interface MiniGameSession {
    public RootMapNode getNode();

    public RootMiniGameResult getResult();

    public RootMiniGameType getType();

    public boolean isFinished();
}
