package ui.entity

data class PermissionBean(var id: Int, var label: String, var description: String) {
    /**
     * Declared outside the constructor, so data-class equals, hashCode and copy ignore granted and
     * permission.
     */
    var granted = false
    var permission = ""
}
