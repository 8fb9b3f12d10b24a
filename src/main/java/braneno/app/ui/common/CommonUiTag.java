package braneno.app.ui.common;

/**
 * Empty marker interface. It declares no members.
 */
public interface CommonUiTag {
}
