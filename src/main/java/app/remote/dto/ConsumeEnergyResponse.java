/*
 * Carries a single energy count as an immutable value; equals, hashCode and toString all depend on
 * currentEnergy alone, so two responses with the same count are interchangeable.
 */
package app.remote.dto;

import app.serial.SerializableWith;
import braneno.fu.app.data.remote.dto.ConsumeEnergyResponse$Companion;

@SerializableWith
public final class ConsumeEnergyResponse {

    /**
     * Bit 1 of seen0 marks whether currentEnergy was supplied: seen0 = 1 keeps the argument, while
     * seen0 = 0 ignores it and stores 0.
     */
    public ConsumeEnergyResponse(int seen0, int currentEnergy) {
        if ((seen0 & 1) == 0) this.currentEnergy = 0;
        else this.currentEnergy = currentEnergy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ConsumeEnergyResponse)) return false;
        return this.currentEnergy == ((ConsumeEnergyResponse) obj).currentEnergy;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.currentEnergy);
    }

    @Override
    public final String toString() {
        return androidx.compose.animation.b_2.p(this.currentEnergy, "ConsumeEnergyResponse(currentEnergy=", ")");
    }
    public static final ConsumeEnergyResponse$Companion Companion = new ConsumeEnergyResponse$Companion();
    public final int currentEnergy;
}
