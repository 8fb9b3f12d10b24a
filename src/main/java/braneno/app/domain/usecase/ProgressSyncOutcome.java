/*
 * Immutable record of one progress sync run: whether it succeeded, whether data was pushed or
 * pulled, whether a remote reset was applied and whether the remote side changed. Equality,
 * hashing and toString cover all five flags in declaration order.
 */
package braneno.app.domain.usecase;

public final class ProgressSyncOutcome {
    public final boolean success;
    public final boolean pushed;
    public final boolean pulled;
    public final boolean remoteResetApplied;
    public final boolean remoteChanged;

    /**
     * The no-arg form yields an outcome with every flag false, which reads as an unsuccessful run
     * that neither pushed nor pulled anything.
     */
    public ProgressSyncOutcome() {
        this(false, false, false, false, false);
    }

    public ProgressSyncOutcome(boolean success, boolean pushed, boolean pulled, boolean remoteResetApplied, boolean remoteChanged) {
        this.success = success;
        this.pushed = pushed;
        this.pulled = pulled;
        this.remoteResetApplied = remoteResetApplied;
        this.remoteChanged = remoteChanged;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProgressSyncOutcome)) return false;
        ProgressSyncOutcome that = (ProgressSyncOutcome) other;
        if (this.success != that.success) return false;
        if (this.pushed != that.pushed) return false;
        if (this.pulled != that.pulled) return false;
        if (this.remoteResetApplied != that.remoteResetApplied) return false;
        if (this.remoteChanged != that.remoteChanged) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Each flag adds 1231 when true or 1237 when false, folded left to right with
        // multiply-by-31; the int may wrap on overflow, which does not matter for hashing.
        int prime = 31;
        int result = Boolean.hashCode(success);
        result = result * prime + Boolean.hashCode(pushed);
        result = result * prime + Boolean.hashCode(pulled);
        result = result * prime + Boolean.hashCode(remoteResetApplied);
        result = result * prime + Boolean.hashCode(remoteChanged);
        return result;
    }

    @Override
    public final String toString() {
        return "ProgressSyncOutcome("
                + "success=" + success + ", "
                + "pushed=" + pushed + ", "
                + "pulled=" + pulled + ", "
                + "remoteResetApplied=" + remoteResetApplied + ", "
                + "remoteChanged=" + remoteChanged
                + ")";
    }
}
