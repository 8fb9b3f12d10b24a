/*
 * Immutable value pair holding a content version and the version last checked by sync, with
 * equality, hashing and text form all defined over both fields.
 */
package braneno.catalog.app.data.local.db;

public final class WordContentSyncState {
    public final int contentVersion;
    public final int syncCheckedVersion;

    public WordContentSyncState(int contentVersion, int syncCheckedVersion) {
        this.contentVersion = contentVersion;
        this.syncCheckedVersion = syncCheckedVersion;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WordContentSyncState)) {
            return false;
        }
        WordContentSyncState other = (WordContentSyncState) o;
        // Two states are equal only when both versions match; a state with the same content
        // version but a different checked version is not equal.
        if (contentVersion != other.contentVersion) {
            return false;
        }
        return syncCheckedVersion == other.syncCheckedVersion;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so the hash is 31 * contentVersion +
        // syncCheckedVersion; for example, (2, 3) hashes to 65.
        int i = Integer.hashCode(contentVersion) * 31;
        return Integer.hashCode(syncCheckedVersion) + i;
    }

    @Override
    public final String toString() {
        return "WordContentSyncState(contentVersion=" + contentVersion + ", syncCheckedVersion=" + syncCheckedVersion + ")";
    }
}
