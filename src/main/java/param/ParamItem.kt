package param

/**
 * These are aliases only, so any change to p1.PriceItem or p1.DetailRow changes them too.
 */
typealias ParamItem = p1.PriceItem

typealias SpecItem = p1.DetailRow
