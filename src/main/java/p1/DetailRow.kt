package p1

/** One row of the params comparison: the sku's value against this device's value. */
class DetailRow(val title: String, val value: String?, val deviceValue: String?, val unit: String = "")
