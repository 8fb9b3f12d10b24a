package braneno.app.ui.feature_vocabulary

/**
 * No entry was prepared (unsupported mode, no user or no book); the reason was already shown.
 */
object EnergyCheckSkipped : EnergyState
