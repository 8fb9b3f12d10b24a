/*
 * Holds a fixed snapshot of a reward-ad energy quota: the energy one view grants, the daily cap,
 * the views used and left, and whether another view is allowed. Equality and hashing cover all
 * five fields, so two snapshots with the same values are interchangeable in comparisons or as map
 * keys.
 */
package app.common;

public final class EnergyQuota
{
    public final int rewardEnergy;
    public final int dailyLimit;
    /**
     * The counts are stored as passed: nothing here checks that watched plus remaining equals
     * dailyLimit, or that canWatch agrees with them.
     */
    public final int watchedDailyCount;
    public final int remainingDailyCount;
    public final boolean canWatch;

    public EnergyQuota( int rewardEnergy, int dailyLimit, int watchedDailyCount, int remainingDailyCount, boolean canWatch )
    {
        this.rewardEnergy = rewardEnergy;
        this.dailyLimit = dailyLimit;
        this.watchedDailyCount = watchedDailyCount;
        this.remainingDailyCount = remainingDailyCount;
        this.canWatch = canWatch;
    }

    /**
     * Compares the fields in declaration order and returns false at the first mismatch; null or
     * any other type fails the instanceof test.
     */
    public final boolean equals( Object other )
    {
        if( this == other )
        {
            return true;
        }
        else if( !( other instanceof EnergyQuota ) )
        {
            return false;
        }
        else
        {
            EnergyQuota data = (EnergyQuota)other;

            if( this.rewardEnergy != data.rewardEnergy )
            {
                return false;
            }
            else if( this.dailyLimit != data.dailyLimit )
            {
                return false;
            }
            else if( this.watchedDailyCount != data.watchedDailyCount )
            {
                return false;
            }
            else if( this.remainingDailyCount != data.remainingDailyCount )
            {
                return false;
            }
            else
            {
                return this.canWatch == data.canWatch;
            }
        }
    }

    /**
     * Folds the fields with the multiplier 31, so equal snapshots give equal hashes. Example: all
     * counts 0 and canWatch false give 1237, because Boolean.hashCode(false) is 1237 and every
     * earlier step stays 0.
     */
    public final int hashCode()
    {
        int result = Integer.hashCode( this.rewardEnergy );
        result = result * 31 + Integer.hashCode( this.dailyLimit );
        result = result * 31 + Integer.hashCode( this.watchedDailyCount );
        result = result * 31 + Integer.hashCode( this.remainingDailyCount );
        result = result * 31 + Boolean.hashCode( this.canWatch );
        return result;
    }

    /**
     * The text is labeled RewardAdStatusData, so logs show, for example,
     * RewardAdStatusData(rewardEnergy=5, dailyLimit=10, watchedDailyCount=3,
     * remainingDailyCount=7, canWatch=true).
     */
    public final String toString()
    {
        StringBuilder sb = new StringBuilder( "RewardAdStatusData(rewardEnergy=" );
        sb.append( this.rewardEnergy );
        sb.append( ", dailyLimit=" );
        sb.append( this.dailyLimit );
        sb.append( ", watchedDailyCount=" );
        sb.append( this.watchedDailyCount );
        sb.append( ", remainingDailyCount=" );
        sb.append( this.remainingDailyCount );
        sb.append( ", canWatch=" );
        sb.append( this.canWatch );
        sb.append( ')' );
        return sb.toString();
    }
}
