package ui.entity

data class PermissionBean(var id: Int, var title: String, var desc: String) {
    /**
     * Declared outside the constructor, so data-class equals, hashCode and copy ignore enabled and
     * hint.
     */
    var enabled = false
    var hint = ""
}
