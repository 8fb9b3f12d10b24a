/*
 * Immutable value holding one watchedAt long, compared and hashed by that number alone.
 */
package braneno.app.domain.usecase;

public final class Completed {
    public final long watchedAt;

    public Completed(long watchedAt) {
        this.watchedAt = watchedAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Completed)) return false;
        Completed that = (Completed) other;
        return this.watchedAt == that.watchedAt;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode XORs the high 32 bits into the low ones, so watchedAt 5 hashes to 5.
        return Long.hashCode(watchedAt);
    }

    @Override
    public final String toString() {
        return "Completed(watchedAt=" + watchedAt + ")";
    }
}
