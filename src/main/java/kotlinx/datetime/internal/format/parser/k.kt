package kotlinx.datetime.internal.format.parser

/** Comparators over parse errors; kind 0 puts the furthest position first. */
class k(private val kind: Int) : Comparator<h> {
    override fun compare(x: h, y: h): Int = when (kind) {
        // The arguments are swapped for a descending order: errors at 7 and 3 sort 7 first.
        0 -> y.a.compareTo(x.a)
        else -> x.a.compareTo(y.a)
    }
}
