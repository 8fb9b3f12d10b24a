/*
 * Holds one table column's definition: type, nullability, default, primary-key position.
 */
package braneno.catalog.app.data.local.db

data class ColumnSchema(
    val type: String,
    val notNull: Boolean,
    val defaultValue: String?,
    val primaryKeyPosition: Int,
)
