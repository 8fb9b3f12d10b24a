package braneno.app.domain.usecase;

/**
 * Equal when both energy counts match.
 */
public final class EnergyGrantSuccess implements EnergyGrantResult {
    public final int grantedEnergy;
    public final int currentEnergy;

    public EnergyGrantSuccess(int grantedEnergy, int currentEnergy) {
        this.grantedEnergy = grantedEnergy;
        this.currentEnergy = currentEnergy;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EnergyGrantSuccess)) return false;
        EnergyGrantSuccess that = (EnergyGrantSuccess) other;
        if (this.grantedEnergy != that.grantedEnergy) return false;
        if (this.currentEnergy != that.currentEnergy) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int prime = 31;
        int result = Integer.hashCode(grantedEnergy);
        result = result * prime + Integer.hashCode(currentEnergy);
        return result;
    }

    @Override
    public final String toString() {
        // Prints as Success(...) without the class name, so log lines look the same as other
        // Success results.
        return "Success(grantedEnergy=" + grantedEnergy + ", currentEnergy=" + currentEnergy + ")";
    }
}
