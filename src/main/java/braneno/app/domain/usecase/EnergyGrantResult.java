package braneno.app.domain.usecase;

/**
 * Marker type for energy grant outcomes.
 */
public interface EnergyGrantResult {
}
