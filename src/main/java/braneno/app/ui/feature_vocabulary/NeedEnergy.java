/*
 * Energy state that carries a required amount. Two instances are equal when their amounts match,
 * and the hash is Integer.hashCode of that amount.
 */
package braneno.app.ui.feature_vocabulary;

/**
 * エネルギー不足: [requiredEnergy] が必要。
 */
public final class NeedEnergy implements EnergyState {
    /**
     * No range check; zero or a negative amount is stored as given.
     */
    public final int requiredEnergy;

    public NeedEnergy(int requiredEnergy) {
        this.requiredEnergy = requiredEnergy;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NeedEnergy)) {
            return false;
        }
        NeedEnergy needEnergy = (NeedEnergy) other;
        // Only the amount is compared, so two separately built instances with the same amount
        // count as equal.
        return requiredEnergy == needEnergy.requiredEnergy;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(requiredEnergy);
    }

    @Override
    public final String toString() {
        return androidx.compose.animation.b_2.p(requiredEnergy, "NeedEnergy(requiredEnergy=", ")");
    }
}
