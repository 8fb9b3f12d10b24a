/*
 * Event value carrying the id of the word whose detail should open. Equality, hashing and the text
 * form all depend on that id alone.
 */
package braneno.app.ui.feature_vocabulary.list;

public final class OpenWordDetail implements RootWordListEvent {
    public final long wordId;

    public OpenWordDetail(long j) {
        this.wordId = j;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof OpenWordDetail) && this.wordId == ((OpenWordDetail) obj).wordId;
    }

    @Override
    public int hashCode() {
        long j = this.wordId;
        // Folds the upper 32 bits into the lower ones, the same mix that Long.hashCode uses.
        return (int) (j ^ (j >>> 32));
    }

    @Override
    public String toString() {
        return androidx.compose.foundation.text.selection.j_2.l(this.wordId, "OpenWordDetail(wordId=", ")");
    }
}
