package kotlinx.datetime.internal.format.parser

/** A parse error at position [a]; the message is built only when asked for. */
class h(@JvmField val a: Int, @JvmField val b: f)
