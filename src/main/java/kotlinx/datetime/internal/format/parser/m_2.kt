package kotlinx.datetime.internal.format.parser

/** One branch of a parser: its operations [a] in order, then the alternatives [b] that may follow. */
class m_2(@JvmField val a: List<l>, @JvmField val b: List<m_2>)
