/*
 * Carries a single flag telling whether a new session requires an energy charge. It is an
 * immutable StudyEvent value whose equality, hash and text form all rest on that one boolean.
 */
package braneno.app.ui.feature_study;

public final class StartNewSession implements StudyEvent {
    public final boolean requiresEnergyCharge;

    public StartNewSession(boolean requiresEnergyCharge) {
        this.requiresEnergyCharge = requiresEnergyCharge;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.requiresEnergyCharge);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartNewSession)) {
            return false;
        }
        // Two instances are equal exactly when their flags match, so only two distinct values
        // exist, and Boolean.hashCode keeps the hash consistent with equals.
        return this.requiresEnergyCharge == ((StartNewSession) obj).requiresEnergyCharge;
    }

    @Override
    public final String toString() {
        return "StartNewSession(requiresEnergyCharge=" + this.requiresEnergyCharge + ")";
    }
}
