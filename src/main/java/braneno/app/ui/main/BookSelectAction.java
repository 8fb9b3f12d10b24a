/*
 * Confirm action for a book picker. When invoked, it reads a shared submitting flag and the
 * selected book id from Compose state, then finds the matching option in the book list. It passes
 * the id, name and word count to a new OnboardingViewModel$onBookSelected$1 block, together with
 * the view model's scope. The flag is set to true before that hand-off, and while it stays true
 * every later invocation returns at once.
 */
package braneno.app.ui.main;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BookSelectAction implements Function0 {
    public final ArrayList $books;
    public final MutableState $isSubmitting;
    public final MutableState $selectedBook;
    public final OnboardingViewModel $viewModel;

    public BookSelectAction(MutableState mutableState, MutableState mutableState2, ArrayList arrayList, OnboardingViewModel onboardingViewModel) {
        this.$isSubmitting = mutableState;
        this.$selectedBook = mutableState2;
        this.$books = arrayList;
        this.$viewModel = onboardingViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState mutableState = this.$isSubmitting;
        // Returns Unit and does nothing if a submission is already under way or no book id is
        // selected.
        if (!((Boolean) mutableState.getValue()).booleanValue()) {
            String selectedId = (String) this.$selectedBook.getValue();
            if (selectedId != null) {
                // Set before the lookup and hand-off, so a second tap in the meantime stops at the
                // check above.
                mutableState.setValue(Boolean.TRUE);
                // Find the book option whose id matches the selection.
                ArrayList arrayList = this.$books;
                int size = arrayList.size();
                Object obj = null;
                // Linear search that stops at the first option whose id equals the selection; obj
                // stays null when nothing matches.
                for (int i = 0; i < size; i++) {
                    Object candidate = arrayList.get(i);
                    if (((BookOption) candidate).id.equals(selectedId)) {
                        obj = candidate;
                        break;
                    }
                }
                BookOption bookOption = (BookOption) obj;
                // An id with no matching option still goes through, with name "" and word count 0.
                String name = bookOption != null ? bookOption.name : null;
                if (name == null) {
                    name = "";
                }
                int wordCount = bookOption != null ? bookOption.wordCount : 0;
                OnboardingViewModel onboardingViewModel = this.$viewModel;
                // Hands over the view model's scope and a new onBookSelected block that carries
                // the id, the resolved name and the word count.
                kotlinx.coroutines.e0_2.C(ViewModelKt.getViewModelScope(onboardingViewModel), null, null,
                        new OnboardingViewModel$onBookSelected$1(onboardingViewModel, selectedId, name, wordCount, null), 3);
            }
        }
        return Unit.INSTANCE;
    }
}
