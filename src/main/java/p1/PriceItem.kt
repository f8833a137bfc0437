package p1

/** One name/value row of a params list; unit follows the value. */
class PriceItem(val name: String, val price: String?, val unit: String = "")
