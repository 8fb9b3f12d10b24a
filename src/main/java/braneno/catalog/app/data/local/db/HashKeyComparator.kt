package braneno.catalog.app.data.local.db

import java.util.Comparator

/**
 * Only the "#" key is treated specially: it sorts after every other key, while all other pairs,
 * null included, compare equal.
 */
class HashKeyComparator : Comparator<String> {
    // Orders the "#" key after all other keys.
    override fun compare(
        a: String?,
        b: String?,
    ): Int = compareValues(a == "#", b == "#")
}
