/*
 * Immutable outcome of a membership purchase, made of a success flag and a message, with value
 * equality over both.
 */
package braneno.app.domain.usecase;

public final class MembershipPurchaseResult {
    public final boolean success;
    public final String message;

    public MembershipPurchaseResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MembershipPurchaseResult)) return false;
        MembershipPurchaseResult that = (MembershipPurchaseResult) other;
        if (this.success != that.success) return false;
        // message is dereferenced without a null check here and in hashCode, so both methods
        // expect a non-null message on this object.
        if (!this.message.equals(that.message)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int prime = 31;
        // Boolean.hashCode gives 1231 for true and 1237 for false, and the message hash is folded
        // in with the multiply-by-31 step.
        int result = Boolean.hashCode(success);
        result = result * prime + message.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "MembershipPurchaseResult("
                + "success=" + success + ", "
                + "message=" + message
                + ")";
    }
}
