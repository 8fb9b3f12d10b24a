/*
 * Immutable success result of a book switch, holding the remaining switch count and the switch
 * limit, with value equality over both ints.
 */
package braneno.app.domain.usecase;

public final class BookSwitchSuccess extends BookSwitchResult {
    public final int bookSwitchRemaining;
    public final int switchLimit;

    public BookSwitchSuccess(int bookSwitchRemaining, int switchLimit) {
        this.bookSwitchRemaining = bookSwitchRemaining;
        this.switchLimit = switchLimit;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BookSwitchSuccess)) return false;
        BookSwitchSuccess that = (BookSwitchSuccess) other;
        if (this.bookSwitchRemaining != that.bookSwitchRemaining) return false;
        if (this.switchLimit != that.switchLimit) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int prime = 31;
        int result = Integer.hashCode(bookSwitchRemaining);
        result = result * prime + Integer.hashCode(switchLimit);
        return result;
    }

    @Override
    public final String toString() {
        // Labels the text "Success" rather than using the class name.
        return "Success(bookSwitchRemaining=" + bookSwitchRemaining + ", switchLimit=" + switchLimit + ")";
    }
}
