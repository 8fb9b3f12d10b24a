package braneno.app.ui.main;

/**
 * Empty abstract holder with no members.
 */
public abstract class ScreenMarker {}
