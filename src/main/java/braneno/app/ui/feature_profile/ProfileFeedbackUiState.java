/*
 * Immutable UI state holding only whether profile feedback is being submitted, with equals,
 * hashCode and toString based on that flag.
 */
package braneno.app.ui.feature_profile;

public final class ProfileFeedbackUiState {
    public final boolean isSubmitting;

    public ProfileFeedbackUiState(boolean isSubmitting) {
        this.isSubmitting = isSubmitting;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ProfileFeedbackUiState) {
            return this.isSubmitting == ((ProfileFeedbackUiState) other).isSubmitting;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so this state has only two
        // possible hash values.
        return Boolean.hashCode(this.isSubmitting);
    }

    @Override
    public final String toString() {
        return "ProfileFeedbackUiState(isSubmitting=" + this.isSubmitting + ")";
    }
}
