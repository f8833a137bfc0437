package uimodel

/**
 * New names for the model types only; both names stay interchangeable.
 */
typealias UiItem = model.GoodsDetailItem

typealias GoodsSkuItem = model.GoodsBasicInfo

typealias CommentItem = model.CommentsInfo

typealias ParamsItem = model.GoodsInfo

typealias ImageItem = model.IllustrationInfo
