package p1

/** One name/value row of a params list; unit follows the value. */
class PriceItem(val name: String, val value: String?, val unit: String = "")
