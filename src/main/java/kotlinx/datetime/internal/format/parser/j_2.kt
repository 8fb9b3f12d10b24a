package kotlinx.datetime.internal.format.parser

/** A pending parse state: the container so far, the branch to run and the input position. */
class j_2(@JvmField val a: c, @JvmField val b: m_2, @JvmField val c: Int)
