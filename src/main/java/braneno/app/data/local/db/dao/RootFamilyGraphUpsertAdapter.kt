package braneno.app.data.local.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import braneno.fu.app.data.local.db.entity.RootFamilyGraphEntity

class RootFamilyGraphUpsertAdapter : EntityInsertAdapter<RootFamilyGraphEntity>() {
  override fun createQuery(): String =
      "INSERT OR REPLACE INTO `root_family_graph` (`root`,`root_meaning`,`root_explanation`,`graph_json`,`content_version`,`last_updated`,`is_deleted`,`encrypted_payload`,`payload_nonce`,`payload_checksum`,`payload_key_id`,`sync_checked_version`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

  override fun bind(statement: SQLiteStatement, entity: RootFamilyGraphEntity) {
    statement.bindText(1, entity.root)
    statement.bindText(2, entity.rootMeaning)
    statement.bindText(3, entity.rootExplanation)
    statement.bindText(4, entity.graphJson)
    statement.bindLong(5, entity.contentVersion.toLong())
    statement.bindLong(6, entity.lastUpdated)
    statement.bindLong(7, if (entity.isDeleted) 1L else 0L)
    val _tmpEncryptedPayload: ByteArray? = entity.encryptedPayload
    if (_tmpEncryptedPayload == null) statement.bindNull(8) else statement.bindBlob(8, _tmpEncryptedPayload)
    val _tmpPayloadNonce: String? = entity.payloadNonce
    if (_tmpPayloadNonce == null) statement.bindNull(9) else statement.bindText(9, _tmpPayloadNonce)
    val _tmpPayloadChecksum: String? = entity.payloadChecksum
    if (_tmpPayloadChecksum == null) statement.bindNull(10) else statement.bindText(10, _tmpPayloadChecksum)
    val _tmpPayloadKeyId: String? = entity.payloadKeyId
    if (_tmpPayloadKeyId == null) statement.bindNull(11) else statement.bindText(11, _tmpPayloadKeyId)
    statement.bindLong(12, entity.syncCheckedVersion.toLong())
  }
}
