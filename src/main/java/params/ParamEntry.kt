package params

/**
 * The same type as param.ParamItem; both are p1.PriceItem.
 */
typealias ParamEntry = p1.PriceItem
