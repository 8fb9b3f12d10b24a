package braneno.app.ui.feature_vocabulary;

/**
 * Marker type for the energy outcome; the implementations here are NeedEnergy and Ready.
 */
public interface EnergyState {}
