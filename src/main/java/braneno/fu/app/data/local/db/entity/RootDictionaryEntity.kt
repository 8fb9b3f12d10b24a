package braneno.fu.app.data.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 本地词根表
 * @param root 本身是唯一的
 * @param meaning 一个词根的意思
 * @param explanation 一个词根的解释
 * @param variants 一个词根的变体
 */
@Entity(tableName = "root_dictionary")
data class RootDictionaryEntity(
    @PrimaryKey(autoGenerate = false) val root: String,
    val meaning: String? = null,
    val explanation: String? = null,
    val variants: String? = null,
)
