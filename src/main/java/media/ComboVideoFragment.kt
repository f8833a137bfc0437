package media

/** The page showing a sku's combo cover when it has no playable video: the goods image page. */
typealias ComboVideoFragment = goods.media.ImageFragment
