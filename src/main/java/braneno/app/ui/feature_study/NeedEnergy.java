/*
 * Holds the amount of energy a study event asks for. It is an immutable StudyEvent value, and its
 * equality, hash and text form depend only on requiredEnergy.
 */
package braneno.app.ui.feature_study;

public final class NeedEnergy implements StudyEvent {
    public final int requiredEnergy;

    public NeedEnergy(int requiredEnergy) {
        this.requiredEnergy = requiredEnergy;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.requiredEnergy);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NeedEnergy)) {
            return false;
        }
        // Two instances match exactly when their requiredEnergy values are equal, so hashCode,
        // which is derived from the same int, agrees with equals.
        return this.requiredEnergy == ((NeedEnergy) obj).requiredEnergy;
    }

    @Override
    public final String toString() {
        return androidx.compose.animation.b_2.p(this.requiredEnergy, "NeedEnergy(requiredEnergy=", ")");
    }
}
