/*
 * Carries the outcome of claiming an ad reward, the energy granted and the total afterwards, with
 * value equality over both fields.
 */
package app.common;

public final class RewardAdClaimResult
{
    public final int energyAwarded;
    public final int totalEnergy;

    public RewardAdClaimResult( int energyAwarded, int totalEnergy )
    {
        this.energyAwarded = energyAwarded;
        this.totalEnergy = totalEnergy;
    }

    /**
     * Returns false at the first field that differs; null or another type fails the instanceof
     * test.
     */
    public final boolean equals( Object other )
    {
        if( this == other )
        {
            return true;
        }
        else if( !( other instanceof RewardAdClaimResult ) )
        {
            return false;
        }
        else
        {
            RewardAdClaimResult result = (RewardAdClaimResult)other;

            if( this.energyAwarded != result.energyAwarded )
            {
                return false;
            }

            return this.totalEnergy == result.totalEnergy;
        }
    }

    /**
     * Example: energyAwarded 5 and totalEnergy 20 give 5 * 31 + 20 = 175.
     */
    public final int hashCode()
    {
        int results = Integer.hashCode( this.energyAwarded );
        results = results * 31 + Integer.hashCode( this.totalEnergy );
        return results;
    }

    /**
     * The text is labeled RewardAdEnergyResponse, for example
     * RewardAdEnergyResponse(energyAwarded=5, totalEnergy=20).
     */
    public final String toString()
    {
        StringBuilder sb = new StringBuilder( "RewardAdEnergyResponse(energyAwarded=" );
        sb.append( this.energyAwarded );
        sb.append( ", totalEnergy=" );
        sb.append( this.totalEnergy );
        sb.append( ')' );
        return sb.toString();
    }
}
