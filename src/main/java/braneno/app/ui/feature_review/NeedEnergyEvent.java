/*
 * Review event that carries how much energy is required and is compared by value. Two instances
 * are equal exactly when requiredEnergy matches, hashCode is taken from that int, and toString
 * prints, for example, NeedEnergy(requiredEnergy=5).
 */
package braneno.app.ui.feature_review;

public final class NeedEnergyEvent implements ReviewEvent {
    public final int requiredEnergy;

    public NeedEnergyEvent(int i) {
        this.requiredEnergy = i;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NeedEnergyEvent)) {
            return false;
        }
        return this.requiredEnergy == ((NeedEnergyEvent) other).requiredEnergy;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.requiredEnergy);
    }

    @Override
    public final String toString() {
        return "NeedEnergy(requiredEnergy=" + this.requiredEnergy + ")";
    }
}
