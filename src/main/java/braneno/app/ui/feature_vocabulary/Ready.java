/*
 * Energy state marking readiness, with a flag telling whether an energy charge is needed. Equality
 * compares only that flag, so there are just two distinct values.
 */
package braneno.app.ui.feature_vocabulary;

public final class Ready implements EnergyState {
    public final boolean requiresEnergyCharge;

    public Ready(boolean requiresEnergyCharge) {
        this.requiresEnergyCharge = requiresEnergyCharge;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Ready)) {
            return false;
        }
        Ready ready = (Ready) other;
        return requiresEnergyCharge == ready.requiresEnergyCharge;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the two values never share a
        // hash.
        return Boolean.hashCode(requiresEnergyCharge);
    }

    @Override
    public final String toString() {
        return "Ready(requiresEnergyCharge=" + requiresEnergyCharge + ")";
    }
}
