/*
 * Holds a title and an optional subtitle, which defaults to empty rather than null.
 */
package ui.entity

class Label(
    var title: String,
    var subtitle: String? = ""
)
