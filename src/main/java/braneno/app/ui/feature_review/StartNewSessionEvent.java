/*
 * Review event that records whether starting a new session requires an energy charge, compared by
 * value. Instances with the same requiresEnergyCharge are equal and share a hashCode, and toString
 * prints, for example, StartNewSession(requiresEnergyCharge=true).
 */
package braneno.app.ui.feature_review;

public final class StartNewSessionEvent implements ReviewEvent {
    public final boolean requiresEnergyCharge;

    public StartNewSessionEvent(boolean z) {
        this.requiresEnergyCharge = z;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StartNewSessionEvent)) {
            return false;
        }
        return this.requiresEnergyCharge == ((StartNewSessionEvent) other).requiresEnergyCharge;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.requiresEnergyCharge);
    }

    @Override
    public final String toString() {
        return "StartNewSession(requiresEnergyCharge=" + this.requiresEnergyCharge + ")";
    }
}
