/*
 * Immutable value holding the outcome of one duel: two scores, a win flag, a correct/total answer
 * count and a rating change. The constructor only stores its arguments, and equals, hashCode and
 * toString each use all six fields. Two results with the same numbers therefore compare equal and
 * hash alike, so they are interchangeable as map keys.
 */
package braneno.app.ui.feature_review;

public final class BattleDuelResult {
    public final int correctCount;
    public final boolean isWin;
    public final int opponentScore;
    public final int playerScore;
    public final int ratingDelta;
    public final int totalCount;

    /**
     * Argument order puts isWin third, between the scores and the counts, while hashCode and
     * toString put it last. isWin is stored as given and is not checked against the two scores.
     */
    public BattleDuelResult(int playerScore, int opponentScore, boolean isWin, int correctCount, int totalCount, int ratingDelta) {
        this.playerScore = playerScore;
        this.opponentScore = opponentScore;
        this.correctCount = correctCount;
        this.totalCount = totalCount;
        this.ratingDelta = ratingDelta;
        this.isWin = isWin;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof BattleDuelResult)) {
            return false;
        }
        BattleDuelResult other = (BattleDuelResult)object;
        if (this.playerScore != other.playerScore) {
            return false;
        }
        if (this.opponentScore != other.opponentScore) {
            return false;
        }
        if (this.correctCount != other.correctCount) {
            return false;
        }
        if (this.totalCount != other.totalCount) {
            return false;
        }
        if (this.ratingDelta != other.ratingDelta) {
            return false;
        }
        // Fields are compared one by one with an early exit, so any difference, even in the win
        // flag alone, makes the results unequal.
        return this.isWin == other.isWin;
    }

    @Override
    public int hashCode() {
        int playerHash = Integer.hashCode(this.playerScore);
        int opponentHash = Integer.hashCode(this.opponentScore);
        int correctHash = Integer.hashCode(this.correctCount);
        int totalHash = Integer.hashCode(this.totalCount);
        int ratingHash = Integer.hashCode(this.ratingDelta);
        int winHash = Boolean.hashCode(this.isWin);
        // Polynomial with multiplier 31 over the fields in the order player, opponent, correct,
        // total, rating, win. With every int zero and isWin false, Boolean.hashCode gives 1237, so
        // the result is 1237. Overflow wraps silently, which a hash allows.
        return ((((playerHash * 31 + opponentHash) * 31 + correctHash) * 31 + totalHash) * 31 + ratingHash) * 31 + winHash;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("BattleDuelResult(playerScore=");
        stringBuilder.append(this.playerScore);
        stringBuilder.append(", opponentScore=");
        stringBuilder.append(this.opponentScore);
        stringBuilder.append(", correctCount=");
        stringBuilder.append(this.correctCount);
        stringBuilder.append(", totalCount=");
        stringBuilder.append(this.totalCount);
        stringBuilder.append(", ratingDelta=");
        stringBuilder.append(this.ratingDelta);
        stringBuilder.append(", isWin=");
        stringBuilder.append(this.isWin);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
