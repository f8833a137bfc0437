package model

/** One tab of the comment lists; selected marks the tab shown. */
data class TabItem(val text: String, var selected: Boolean? = false)
