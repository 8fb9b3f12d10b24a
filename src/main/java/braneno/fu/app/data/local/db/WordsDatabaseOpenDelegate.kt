/*
 * Defines the SQLite schema for a Room database and the three jobs Room needs from it: building
 * the schema on an empty file, removing it, and checking that an existing file matches it.
 * createAllTables creates seventeen tables and their indexes, then writes the schema identity into
 * room_master_table. dropAllTables drops those same seventeen tables. onValidateSchema builds an
 * expected TableInfo for each table, reads the real one from the connection and stops at the first
 * difference. The DDL strings and the TableInfo entries describe the same columns and indexes, so
 * an edit to one must be made in the other too.
 */
package braneno.fu.app.data.local.db

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import braneno.catalog.app.data.local.db.WordsDatabase_Impl

/**
 * Connects the schema to Room's open lifecycle. The constructor passes schema version 27 and two
 * identity strings to RoomOpenDelegate, and Room checks them against the identity stored in the
 * file. The first of the two strings is also the value createAllTables writes into
 * room_master_table, so the two literals must stay equal. The database property holds the database
 * object and is read only in onOpen, where the connection is handed to that object's invalidation
 * tracker.
 */
internal class WordsDatabaseOpenDelegate(
  val `database`: WordsDatabase_Impl,
) : RoomOpenDelegate(27, "5325b5e8ae0a798c54995d2a02dc818e", "a5508165d0973ccfea30303f88a3eaf8") {
  /**
   * Runs each statement on the given connection in turn and opens no transaction of its own. If a
   * statement throws, the later statements never run. Every CREATE uses IF NOT EXISTS, so a table
   * or index already in the file is left as it is, even if its shape differs; such a mismatch
   * shows up only later, in onValidateSchema. Each index follows its own table because SQLite
   * rejects an index on a table that does not exist yet.
   */
  override fun createAllTables(connection: SQLiteConnection) {
    // Keyed by the single INTEGER column word_id. encrypted_payload is a NOT NULL BLOB, and
    // payload_checksum and payload_key_id are NOT NULL text, so every row must carry all three.
    // content_version, last_updated and sync_checked_version are NOT NULL integers with no SQL
    // default, so every insert must supply a value for each.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `word_content` (`word_id` INTEGER NOT NULL, `word_name` TEXT NOT NULL, `main_roots` TEXT NOT NULL, `primary_root` TEXT, `content_version` INTEGER NOT NULL, `last_updated` INTEGER NOT NULL, `encrypted_payload` BLOB NOT NULL, `payload_checksum` TEXT NOT NULL, `payload_key_id` TEXT NOT NULL, `sync_checked_version` INTEGER NOT NULL, PRIMARY KEY(`word_id`))")
    // Both word_content indexes are non-unique, so several rows may share a primary_root or a
    // word_name. primary_root may also be NULL, and SQLite still indexes those rows.
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_word_content_primary_root` ON `word_content` (`primary_root`)")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_word_content_word_name` ON `word_content` (`word_name`)")
    // Keyed by the text column affix_id. origin and memory_tip are the only nullable columns.
    // variants and meanings are single TEXT columns with no child table in this schema.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `word_affixes` (`affix_id` TEXT NOT NULL, `affix` TEXT NOT NULL, `variants` TEXT NOT NULL, `type` TEXT NOT NULL, `category` TEXT NOT NULL, `meanings` TEXT NOT NULL, `origin` TEXT, `memory_tip` TEXT, `content_version` INTEGER NOT NULL, PRIMARY KEY(`affix_id`))")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_word_affixes_type` ON `word_affixes` (`type`)")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_word_affixes_category` ON `word_affixes` (`category`)")
    // With separate single-column indexes on type, category and affix, a lookup on any one of them
    // needs no scan of the whole table. A filter on two of them at once is still served by only
    // one index.
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_word_affixes_affix` ON `word_affixes` (`affix`)")
    // Links each variant string to a source through source_id and source_type. No table in this
    // schema declares a foreign key, so the database does not check that a source_id matches a row
    // in any other table. The variant_id text is the only key.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `root_affix_variants` (`variant_id` TEXT NOT NULL, `source_id` TEXT NOT NULL, `source_type` TEXT NOT NULL, `variant` TEXT NOT NULL, `is_main` INTEGER NOT NULL, PRIMARY KEY(`variant_id`))")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_root_affix_variants_variant` ON `root_affix_variants` (`variant`)")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_root_affix_variants_source_id` ON `root_affix_variants` (`source_id`)")
    // Unlike word_content, all four payload columns here (encrypted_payload, payload_nonce,
    // payload_checksum and payload_key_id) are nullable, so a row can hold only root_meaning,
    // root_explanation and graph_json. is_deleted is a NOT NULL integer stored on the row. The key
    // is the root text itself.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `root_family_graph` (`root` TEXT NOT NULL, `root_meaning` TEXT NOT NULL, `root_explanation` TEXT NOT NULL, `graph_json` TEXT NOT NULL, `content_version` INTEGER NOT NULL, `last_updated` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, `encrypted_payload` BLOB, `payload_nonce` TEXT, `payload_checksum` TEXT, `payload_key_id` TEXT, `sync_checked_version` INTEGER NOT NULL, PRIMARY KEY(`root`))")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_root_family_graph_content_version` ON `root_family_graph` (`content_version`)")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_root_family_graph_last_updated` ON `root_family_graph` (`last_updated`)")
    // Composite primary key (root_id, book_id): a root may appear in many books and a book may
    // hold many roots, but each pair can appear only once. book_id is the second key column, so a
    // filter on book_id alone cannot use the key index efficiently. The two indexes below start
    // with book_id and can serve that filter.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `root_book_relation` (`root_id` TEXT NOT NULL, `book_id` TEXT NOT NULL, `sort_order` INTEGER NOT NULL, `importance` INTEGER NOT NULL, PRIMARY KEY(`root_id`, `book_id`))")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_root_book_relation_book_id` ON `root_book_relation` (`book_id`)")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_root_book_relation_book_id_sort_order` ON `root_book_relation` (`book_id`, `sort_order`)")
    // Keyed by (user_id, book_id, word_id), so the same word has separate progress for each user
    // and each book. easiness_factor is REAL, while interval, repetition_count, mastery_score and
    // consecutive_correct are INTEGER. learned_at, last_review_time and next_review_time are
    // nullable, so a row can exist before any of those times has been recorded.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `user_word_progress` (`user_id` TEXT NOT NULL, `book_id` TEXT NOT NULL, `word_id` INTEGER NOT NULL, `word_level` INTEGER NOT NULL, `sort_order` INTEGER NOT NULL, `primary_root` TEXT, `learned_at` INTEGER, `is_collected` INTEGER NOT NULL, `user_notes` TEXT, `easiness_factor` REAL NOT NULL, `interval` INTEGER NOT NULL, `repetition_count` INTEGER NOT NULL, `mastery_score` INTEGER NOT NULL, `consecutive_correct` INTEGER NOT NULL, `last_review_time` INTEGER, `next_review_time` INTEGER, `is_synced` INTEGER NOT NULL, `local_modified_time` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `book_id`, `word_id`))")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_user_word_progress_user_id` ON `user_word_progress` (`user_id`)")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_user_word_progress_book_id` ON `user_word_progress` (`book_id`)")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_user_word_progress_word_level` ON `user_word_progress` (`word_level`)")
    // A single-column index on next_review_time lets rows be ordered or filtered by that time.
    // Rows whose next_review_time is NULL are included in the index.
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_user_word_progress_next_review_time` ON `user_word_progress` (`next_review_time`)")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_user_word_progress_primary_root` ON `user_word_progress` (`primary_root`)")
    // The order of columns in a composite index matters. SQLite can use it for a filter on its
    // leading columns (user_id, then book_id) and then on the following columns in order.
    // Reordering this list changes which filters and orderings it can serve. The same column list
    // appears again in onValidateSchema and must stay identical there.
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_user_word_progress_user_id_book_id_learned_at_word_level_sort_order` ON `user_word_progress` (`user_id`, `book_id`, `learned_at`, `word_level`, `sort_order`)")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_user_word_progress_user_id_book_id_word_level_sort_order` ON `user_word_progress` (`user_id`, `book_id`, `word_level`, `sort_order`)")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_user_word_progress_user_id_book_id_is_collected_sort_order` ON `user_word_progress` (`user_id`, `book_id`, `is_collected`, `sort_order`)")
    // Puts is_synced and local_modified_time after the user and book prefix, and word_id last.
    // Rows for one user and book can then be selected by sync flag and walked in order of
    // modification time without sorting.
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_user_word_progress_user_id_book_id_is_synced_local_modified_time_word_id` ON `user_word_progress` (`user_id`, `book_id`, `is_synced`, `local_modified_time`, `word_id`)")
    // One row per user_id, with no index besides the primary key. Every column except avatar_url
    // and vip_expire_time is NOT NULL and has no SQL default, so an insert must supply all of
    // them.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `user_profile` (`user_id` TEXT NOT NULL, `nickname` TEXT NOT NULL, `avatar_url` TEXT, `level` INTEGER NOT NULL, `current_exam_type` TEXT NOT NULL, `current_book_id` TEXT NOT NULL, `daily_new_words_goal` INTEGER NOT NULL, `daily_review_words_goal` INTEGER NOT NULL, `words_per_group` INTEGER NOT NULL, `auto_mark_mastered_threshold` INTEGER NOT NULL, `phone` TEXT NOT NULL, `is_vip` INTEGER NOT NULL, `vip_expire_time` INTEGER, `vip_type` TEXT NOT NULL, `energy_count` INTEGER NOT NULL, `valid_study_days` INTEGER NOT NULL, `consecutive_days` INTEGER NOT NULL, `max_consecutive_days` INTEGER NOT NULL, `lifetime_words` INTEGER NOT NULL, `book_switch_remaining` INTEGER NOT NULL, `last_sync_time` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`user_id`))")
    // id INTEGER PRIMARY KEY makes id an alias for SQLite's rowid. AUTOINCREMENT stops ids from
    // being reused after the highest row is deleted, and SQLite records the largest id used in its
    // sqlite_sequence table. plan_date, order_index and status are NOT NULL integers, and batch_id
    // and completed_at may be NULL.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `daily_study_word` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT NOT NULL, `book_id` TEXT NOT NULL, `word_id` INTEGER NOT NULL, `word_level` INTEGER NOT NULL, `plan_date` INTEGER NOT NULL, `order_index` INTEGER NOT NULL, `primary_root` TEXT, `batch_id` INTEGER, `status` INTEGER NOT NULL, `completed_at` INTEGER)")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_daily_study_word_user_id` ON `daily_study_word` (`user_id`)")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_daily_study_word_book_id` ON `daily_study_word` (`book_id`)")
    // plan_date has its own index, separate from user_id and book_id. A filter on user, book and
    // date can use only one of these single-column indexes at a time.
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_daily_study_word_plan_date` ON `daily_study_word` (`plan_date`)")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_daily_study_word_word_level` ON `daily_study_word` (`word_level`)")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_daily_study_word_batch_id` ON `daily_study_word` (`batch_id`)")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_daily_study_word_primary_root` ON `daily_study_word` (`primary_root`)")
    // Same layout as daily_study_word, plus round and a nullable shuffle_seed, with reviewed_at in
    // place of completed_at. No unique constraint covers any column set other than the
    // autoincrement id, so rows are told apart only by id.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `daily_review_word` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT NOT NULL, `book_id` TEXT NOT NULL, `word_id` INTEGER NOT NULL, `word_level` INTEGER NOT NULL, `plan_date` INTEGER NOT NULL, `round` INTEGER NOT NULL, `order_index` INTEGER NOT NULL, `shuffle_seed` INTEGER, `primary_root` TEXT, `batch_id` INTEGER, `status` INTEGER NOT NULL, `reviewed_at` INTEGER)")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_daily_review_word_user_id` ON `daily_review_word` (`user_id`)")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_daily_review_word_book_id` ON `daily_review_word` (`book_id`)")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_daily_review_word_plan_date` ON `daily_review_word` (`plan_date`)")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_daily_review_word_word_level` ON `daily_review_word` (`word_level`)")
    // round is indexed on its own, alongside the separate user_id, book_id and plan_date indexes
    // below.
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_daily_review_word_round` ON `daily_review_word` (`round`)")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_daily_review_word_batch_id` ON `daily_review_word` (`batch_id`)")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_daily_review_word_primary_root` ON `daily_review_word` (`primary_root`)")
    // Keyed by badge_id alone and has no user column, so the table holds at most one row per
    // badge. Every column is NOT NULL, and category is the only indexed column.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `user_badges` (`badge_id` TEXT NOT NULL, `badge_name` TEXT NOT NULL, `badge_icon` TEXT NOT NULL, `description` TEXT NOT NULL, `category` TEXT NOT NULL, `rarity` INTEGER NOT NULL, `is_displayed` INTEGER NOT NULL, `unlocked_at` INTEGER NOT NULL, PRIMARY KEY(`badge_id`))")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_user_badges_category` ON `user_badges` (`category`)")
    // One row per user_id holding win_count, lose_count and updated_at. There is no index besides
    // the primary key.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `pk_stats` (`user_id` TEXT NOT NULL, `win_count` INTEGER NOT NULL, `lose_count` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`user_id`))")
    // message_id is NOT NULL text, but it is neither unique nor the key. The key is the
    // autoincrement id, so storing the same message_id twice creates two rows. user_id is nullable
    // here, unlike in every other table that has a user_id column.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `received_messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT, `message_type` TEXT NOT NULL, `source` TEXT NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `payload_json` TEXT NOT NULL, `message_id` TEXT NOT NULL, `is_read` INTEGER NOT NULL, `received_at` INTEGER NOT NULL)")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_received_messages_received_at` ON `received_messages` (`received_at`)")
    // This index puts is_read first, so it can serve a filter on read state combined with ordering
    // by received_at. received_at on its own is served by the separate index above.
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_received_messages_is_read_received_at` ON `received_messages` (`is_read`, `received_at`)")
    // accuracy is REAL, and total_count and correct_count are INTEGER. The schema does not derive
    // accuracy from the two counts, so the row holds whatever value was written. wrong_word_ids is
    // a single NOT NULL TEXT column, so even a test with no wrong words needs a non-null string
    // there.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `test_records` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT NOT NULL, `test_type` TEXT NOT NULL, `total_count` INTEGER NOT NULL, `correct_count` INTEGER NOT NULL, `accuracy` REAL NOT NULL, `is_perfect` INTEGER NOT NULL, `wrong_word_ids` TEXT NOT NULL, `duration` INTEGER NOT NULL, `created_at` INTEGER NOT NULL)")
    // The composite (user_id, created_at) index lets one user's records be read in order of
    // creation time without sorting.
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_test_records_user_id_created_at` ON `test_records` (`user_id`, `created_at`)")
    // A queue of NOT NULL BLOB records for each user, with INTEGER record_type and status.
    // last_sync_attempt is nullable and sync_attempt_count is NOT NULL, so a record that has never
    // been tried holds NULL in the first and a writer-supplied count in the second.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `sync_queue` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT NOT NULL, `record_type` INTEGER NOT NULL, `record_data` BLOB NOT NULL, `status` INTEGER NOT NULL, `created_time` INTEGER NOT NULL, `last_sync_attempt` INTEGER, `sync_attempt_count` INTEGER NOT NULL)")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_sync_queue_user_id` ON `sync_queue` (`user_id`)")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_sync_queue_status` ON `sync_queue` (`status`)")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_sync_queue_created_time` ON `sync_queue` (`created_time`)")
    // Covers user_id and status together in one lookup, alongside the separate single-column
    // indexes on each.
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_sync_queue_user_id_status` ON `sync_queue` (`user_id`, `status`)")
    // One wide row per user_id with forty-one columns. nickname and vip_expire_time are the only
    // nullable ones, so every other count and setting must be given on insert. The book totals and
    // the learned and mastered counts for each word group are stored columns; nothing in the
    // schema keeps them consistent with user_word_progress.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `app_state_snapshot` (`user_id` TEXT NOT NULL, `snapshot_date` INTEGER NOT NULL, `nickname` TEXT, `user_level` INTEGER NOT NULL, `is_vip` INTEGER NOT NULL, `vip_expire_time` INTEGER, `total_experience` INTEGER NOT NULL, `energy_count` INTEGER NOT NULL, `learned_count` INTEGER NOT NULL, `total_count` INTEGER NOT NULL, `review_count` INTEGER NOT NULL, `review_total` INTEGER NOT NULL, `cumulative_learned_count` INTEGER NOT NULL, `mastered_count` INTEGER NOT NULL, `current_book_id` TEXT NOT NULL, `current_book_name` TEXT NOT NULL, `current_book_total_words` INTEGER NOT NULL, `basic_words_learned` INTEGER NOT NULL, `core_words_learned` INTEGER NOT NULL, `extension_words_learned` INTEGER NOT NULL, `core_word_count` INTEGER NOT NULL, `basic_word_count` INTEGER NOT NULL, `extension_word_count` INTEGER NOT NULL, `core_mastered_count` INTEGER NOT NULL, `basic_mastered_count` INTEGER NOT NULL, `extension_mastered_count` INTEGER NOT NULL, `learned_count_core` INTEGER NOT NULL, `total_count_core` INTEGER NOT NULL, `total_primary_root_count_core` INTEGER NOT NULL, `learned_primary_root_count_core` INTEGER NOT NULL, `learned_count_basic` INTEGER NOT NULL, `total_count_basic` INTEGER NOT NULL, `learned_count_extension` INTEGER NOT NULL, `total_count_extension` INTEGER NOT NULL, `day_key` INTEGER NOT NULL, `daily_target` INTEGER NOT NULL, `reminder_time` TEXT NOT NULL, `notification_enabled` INTEGER NOT NULL, `consecutive_days` INTEGER NOT NULL, `total_study_days` INTEGER NOT NULL, `updated_time` INTEGER NOT NULL, PRIMARY KEY(`user_id`))")
    // Indexes snapshot_date and updated_time separately, so each time column can be filtered or
    // ordered without a scan.
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_app_state_snapshot_snapshot_date` ON `app_state_snapshot` (`snapshot_date`)")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_app_state_snapshot_updated_time` ON `app_state_snapshot` (`updated_time`)")
    // Keyed by the text column resource_key. status and update_mode are TEXT here, whereas status
    // in sync_queue is INTEGER, so values compared against this status must be strings. checksum
    // and error_message may be NULL, and last_sync_attempt is NOT NULL in this table.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `content_resource_state` (`resource_key` TEXT NOT NULL, `local_version` INTEGER NOT NULL, `remote_version` INTEGER NOT NULL, `min_app_version` INTEGER NOT NULL, `checksum` TEXT, `update_mode` TEXT NOT NULL, `status` TEXT NOT NULL, `last_sync_attempt` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `error_message` TEXT, PRIMARY KEY(`resource_key`))")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_content_resource_state_status` ON `content_resource_state` (`status`)")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_content_resource_state_updated_at` ON `content_resource_state` (`updated_at`)")
    // The primary key local_change_id is TEXT supplied by the writer, not an autoincrement number.
    // created_at, attempt_count and next_retry_at are all NOT NULL, so a new row must already hold
    // a retry time. last_error is the only nullable column.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `progress_change_outbox` (`local_change_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `book_id` TEXT NOT NULL, `word_id` INTEGER NOT NULL, `local_modified_time` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `attempt_count` INTEGER NOT NULL, `next_retry_at` INTEGER NOT NULL, `last_error` TEXT, PRIMARY KEY(`local_change_id`))")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_progress_change_outbox_user_id_book_id_created_at` ON `progress_change_outbox` (`user_id`, `book_id`, `created_at`)")
    // The only UNIQUE index in the schema: at most one outbox row may exist for a given user_id,
    // book_id, word_id and local_modified_time. For example, rows (u, b, 7, 1000) and (u, b, 7,
    // 1001) can coexist, but a second (u, b, 7, 1000) with a new local_change_id breaks the
    // constraint. What happens then depends on the conflict handling of the insert.
    connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_progress_change_outbox_user_id_book_id_word_id_local_modified_time` ON `progress_change_outbox` (`user_id`, `book_id`, `word_id`, `local_modified_time`)")
    // room_master_table is separate from the seventeen tables above. dropAllTables does not list
    // it, so it remains after those tables are dropped.
    connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
    // INSERT OR REPLACE on the constant id 42 keeps a single identity row, so running
    // createAllTables twice still leaves one row. The string written equals the second constructor
    // argument. Because this statement comes last, it runs only if every table and index statement
    // above completed without throwing.
    connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5325b5e8ae0a798c54995d2a02dc818e')")
  }

  /**
   * Drops the seventeen tables created above, with one statement each. SQLite removes a table's
   * indexes along with it, so no DROP INDEX is needed. IF EXISTS lets the call run on a file that
   * was only partly built.
   */
  override fun dropAllTables(connection: SQLiteConnection) {
    connection.execSQL("DROP TABLE IF EXISTS `word_content`")
    connection.execSQL("DROP TABLE IF EXISTS `word_affixes`")
    connection.execSQL("DROP TABLE IF EXISTS `root_affix_variants`")
    connection.execSQL("DROP TABLE IF EXISTS `root_family_graph`")
    connection.execSQL("DROP TABLE IF EXISTS `root_book_relation`")
    connection.execSQL("DROP TABLE IF EXISTS `user_word_progress`")
    connection.execSQL("DROP TABLE IF EXISTS `user_profile`")
    connection.execSQL("DROP TABLE IF EXISTS `daily_study_word`")
    connection.execSQL("DROP TABLE IF EXISTS `daily_review_word`")
    connection.execSQL("DROP TABLE IF EXISTS `user_badges`")
    connection.execSQL("DROP TABLE IF EXISTS `pk_stats`")
    connection.execSQL("DROP TABLE IF EXISTS `received_messages`")
    connection.execSQL("DROP TABLE IF EXISTS `test_records`")
    connection.execSQL("DROP TABLE IF EXISTS `sync_queue`")
    connection.execSQL("DROP TABLE IF EXISTS `app_state_snapshot`")
    connection.execSQL("DROP TABLE IF EXISTS `content_resource_state`")
    connection.execSQL("DROP TABLE IF EXISTS `progress_change_outbox`")
  }

  /**
   * Nothing else runs after createAllTables has built the schema, and no seed rows are inserted
   * here.
   */
  public override fun onCreate(connection: SQLiteConnection) {
  }

  /**
   * Room calls this once the database is open, after any creation or migration and the schema
   * check. It passes the connection to the database object's invalidation tracker setup, which
   * Room uses to notify observers when these tables change.
   */
  public override fun onOpen(connection: SQLiteConnection) {
    database.initInvalidationTracker(connection)
  }

  /**
   * Runs before migration steps. dropFtsSyncTriggers removes Room's full-text-search sync triggers
   * from the file so they are not present while migrations change tables. None of the tables
   * created above is a virtual FTS table.
   */
  public override fun onPreMigrate(connection: SQLiteConnection) {
    dropFtsSyncTriggers(connection)
  }

  /**
   * No work runs after migrations. The result of a migration is checked by onValidateSchema.
   */
  public override fun onPostMigrate(connection: SQLiteConnection) {
  }

  /**
   * Checks the seventeen tables in a fixed order, from word_content to progress_change_outbox, and
   * returns at the first mismatch. The message therefore names only that table, even when several
   * tables differ. Each block builds the expected columns, foreign keys and indexes, wraps them in
   * a TableInfo, reads the actual TableInfo from the connection and compares the two with equals.
   */
  public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
    // Keyed by column name, so insertion order into the map does not affect the comparison. A
    // missing, extra or renamed column in the file makes the maps differ.
    val _columnsWordContent: MutableMap<String, TableInfo.Column> = mutableMapOf()
    // The arguments are name, declared type, notNull, primary-key position, default value and the
    // source of the description. Position 1 marks word_id as the first and only key column, and 0
    // marks a column outside the key. The type strings repeat the declared types in
    // createAllTables.
    _columnsWordContent.put("word_id", TableInfo.Column("word_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsWordContent.put("word_name", TableInfo.Column("word_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsWordContent.put("main_roots", TableInfo.Column("main_roots", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    // notNull false matches primary_root having no NOT NULL in createAllTables. If the file's
    // column had been created NOT NULL, this entry would not equal what read returns.
    _columnsWordContent.put("primary_root", TableInfo.Column("primary_root", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    // The expected default is null for every column in this method; no column in createAllTables
    // declares a DEFAULT.
    _columnsWordContent.put("content_version", TableInfo.Column("content_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsWordContent.put("last_updated", TableInfo.Column("last_updated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsWordContent.put("encrypted_payload", TableInfo.Column("encrypted_payload", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsWordContent.put("payload_checksum", TableInfo.Column("payload_checksum", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsWordContent.put("payload_key_id", TableInfo.Column("payload_key_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsWordContent.put("sync_checked_version", TableInfo.Column("sync_checked_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    // No table in this schema declares foreign keys, so each expected foreign-key set is empty. A
    // foreign key present in the file makes the comparison fail.
    val _foreignKeysWordContent: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesWordContent: MutableSet<TableInfo.Index> = mutableSetOf()
    // The arguments are name, unique flag, column list and order list. The two lists line up by
    // position, so "primary_root" pairs with "ASC". The names and columns follow the CREATE INDEX
    // statements for word_content.
    _indicesWordContent.add(TableInfo.Index("index_word_content_primary_root", false, listOf("primary_root"), listOf("ASC")))
    _indicesWordContent.add(TableInfo.Index("index_word_content_word_name", false, listOf("word_name"), listOf("ASC")))
    // Bundles the table name, columns, foreign keys and indexes into the value that equals
    // compares against the file.
    val _infoWordContent: TableInfo = TableInfo("word_content", _columnsWordContent, _foreignKeysWordContent, _indicesWordContent)
    // read inspects the live table through the connection and returns its columns, foreign keys
    // and indexes in the same TableInfo form. For a table missing from the file it reports no
    // columns, which cannot equal the non-empty expected map.
    val _existingWordContent: TableInfo = read(connection, "word_content")
    // Worked case: if a file lacks index_word_content_word_name, read reports one index where two
    // are expected. equals is then false, and the method returns here without checking
    // word_affixes or any later table.
    if (!_infoWordContent.equals(_existingWordContent)) {
      // The first line of the message names the table and, in parentheses, an entity class.
      // Expected and Found then print both TableInfo values. trimMargin removes each line's
      // leading whitespace and the | after it, so the lines start at the left edge, with a single
      // space kept before Expected and Found.
      return ValidationResult(false, """
          |word_content(braneno.fu.app.data.local.db.entity.WordContentEntity).
          | Expected:
          |${_infoWordContent}
          | Found:
          |${_existingWordContent}
          """.trimMargin())
    }
    val _columnsWordAffixes: MutableMap<String, TableInfo.Column> = mutableMapOf()
    // affix_id is the only key column, at position 1. origin and memory_tip are the two entries
    // with notNull false, matching their DDL.
    _columnsWordAffixes.put("affix_id", TableInfo.Column("affix_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsWordAffixes.put("affix", TableInfo.Column("affix", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsWordAffixes.put("variants", TableInfo.Column("variants", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsWordAffixes.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsWordAffixes.put("category", TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsWordAffixes.put("meanings", TableInfo.Column("meanings", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsWordAffixes.put("origin", TableInfo.Column("origin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsWordAffixes.put("memory_tip", TableInfo.Column("memory_tip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsWordAffixes.put("content_version", TableInfo.Column("content_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysWordAffixes: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesWordAffixes: MutableSet<TableInfo.Index> = mutableSetOf()
    // Three single-column, non-unique indexes on type, category and affix. A file missing any one
    // of them fails this block.
    _indicesWordAffixes.add(TableInfo.Index("index_word_affixes_type", false, listOf("type"), listOf("ASC")))
    _indicesWordAffixes.add(TableInfo.Index("index_word_affixes_category", false, listOf("category"), listOf("ASC")))
    _indicesWordAffixes.add(TableInfo.Index("index_word_affixes_affix", false, listOf("affix"), listOf("ASC")))
    val _infoWordAffixes: TableInfo = TableInfo("word_affixes", _columnsWordAffixes, _foreignKeysWordAffixes, _indicesWordAffixes)
    val _existingWordAffixes: TableInfo = read(connection, "word_affixes")
    if (!_infoWordAffixes.equals(_existingWordAffixes)) {
      return ValidationResult(false, """
          |word_affixes(braneno.fu.app.data.local.db.entity.WordAffixEntity).
          | Expected:
          |${_infoWordAffixes}
          | Found:
          |${_existingWordAffixes}
          """.trimMargin())
    }
    val _columnsRootAffixVariants: MutableMap<String, TableInfo.Column> = mutableMapOf()
    // Five columns with variant_id as the key. is_main is expected as INTEGER with notNull true.
    _columnsRootAffixVariants.put("variant_id", TableInfo.Column("variant_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsRootAffixVariants.put("source_id", TableInfo.Column("source_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsRootAffixVariants.put("source_type", TableInfo.Column("source_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsRootAffixVariants.put("variant", TableInfo.Column("variant", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsRootAffixVariants.put("is_main", TableInfo.Column("is_main", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysRootAffixVariants: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesRootAffixVariants: MutableSet<TableInfo.Index> = mutableSetOf()
    // Both indexes are single-column and non-unique, matching the two CREATE INDEX statements for
    // root_affix_variants.
    _indicesRootAffixVariants.add(TableInfo.Index("index_root_affix_variants_variant", false, listOf("variant"), listOf("ASC")))
    _indicesRootAffixVariants.add(TableInfo.Index("index_root_affix_variants_source_id", false, listOf("source_id"), listOf("ASC")))
    val _infoRootAffixVariants: TableInfo = TableInfo("root_affix_variants", _columnsRootAffixVariants, _foreignKeysRootAffixVariants, _indicesRootAffixVariants)
    val _existingRootAffixVariants: TableInfo = read(connection, "root_affix_variants")
    if (!_infoRootAffixVariants.equals(_existingRootAffixVariants)) {
      return ValidationResult(false, """
          |root_affix_variants(braneno.fu.app.data.local.db.entity.RootAffixVariantEntity).
          | Expected:
          |${_infoRootAffixVariants}
          | Found:
          |${_existingRootAffixVariants}
          """.trimMargin())
    }
    val _columnsRootFamilyGraph: MutableMap<String, TableInfo.Column> = mutableMapOf()
    // The key column is root at position 1, the text value itself rather than a numeric id.
    _columnsRootFamilyGraph.put("root", TableInfo.Column("root", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsRootFamilyGraph.put("root_meaning", TableInfo.Column("root_meaning", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsRootFamilyGraph.put("root_explanation", TableInfo.Column("root_explanation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsRootFamilyGraph.put("graph_json", TableInfo.Column("graph_json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsRootFamilyGraph.put("content_version", TableInfo.Column("content_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsRootFamilyGraph.put("last_updated", TableInfo.Column("last_updated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsRootFamilyGraph.put("is_deleted", TableInfo.Column("is_deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    // Here encrypted_payload is expected with notNull false, while the word_content block expects
    // the same-named column with notNull true. Copying an entry between the two blocks would flip
    // that flag and fail validation.
    _columnsRootFamilyGraph.put("encrypted_payload", TableInfo.Column("encrypted_payload", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsRootFamilyGraph.put("payload_nonce", TableInfo.Column("payload_nonce", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsRootFamilyGraph.put("payload_checksum", TableInfo.Column("payload_checksum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsRootFamilyGraph.put("payload_key_id", TableInfo.Column("payload_key_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsRootFamilyGraph.put("sync_checked_version", TableInfo.Column("sync_checked_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysRootFamilyGraph: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesRootFamilyGraph: MutableSet<TableInfo.Index> = mutableSetOf()
    _indicesRootFamilyGraph.add(TableInfo.Index("index_root_family_graph_content_version", false, listOf("content_version"), listOf("ASC")))
    _indicesRootFamilyGraph.add(TableInfo.Index("index_root_family_graph_last_updated", false, listOf("last_updated"), listOf("ASC")))
    val _infoRootFamilyGraph: TableInfo = TableInfo("root_family_graph", _columnsRootFamilyGraph, _foreignKeysRootFamilyGraph, _indicesRootFamilyGraph)
    val _existingRootFamilyGraph: TableInfo = read(connection, "root_family_graph")
    if (!_infoRootFamilyGraph.equals(_existingRootFamilyGraph)) {
      return ValidationResult(false, """
          |root_family_graph(braneno.fu.app.data.local.db.entity.RootFamilyGraphEntity).
          | Expected:
          |${_infoRootFamilyGraph}
          | Found:
          |${_existingRootFamilyGraph}
          """.trimMargin())
    }
    val _columnsRootBookRelation: MutableMap<String, TableInfo.Column> = mutableMapOf()
    // Positions 1 and 2 record the order of the composite key (root_id, book_id). A file whose key
    // is declared as (book_id, root_id) reports the positions swapped and fails here.
    _columnsRootBookRelation.put("root_id", TableInfo.Column("root_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsRootBookRelation.put("book_id", TableInfo.Column("book_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsRootBookRelation.put("sort_order", TableInfo.Column("sort_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsRootBookRelation.put("importance", TableInfo.Column("importance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysRootBookRelation: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesRootBookRelation: MutableSet<TableInfo.Index> = mutableSetOf()
    _indicesRootBookRelation.add(TableInfo.Index("index_root_book_relation_book_id", false, listOf("book_id"), listOf("ASC")))
    // The order list has one entry per indexed column: two ASC values for (book_id, sort_order).
    _indicesRootBookRelation.add(TableInfo.Index("index_root_book_relation_book_id_sort_order", false, listOf("book_id", "sort_order"), listOf("ASC", "ASC")))
    val _infoRootBookRelation: TableInfo = TableInfo("root_book_relation", _columnsRootBookRelation, _foreignKeysRootBookRelation, _indicesRootBookRelation)
    val _existingRootBookRelation: TableInfo = read(connection, "root_book_relation")
    if (!_infoRootBookRelation.equals(_existingRootBookRelation)) {
      return ValidationResult(false, """
          |root_book_relation(braneno.fu.app.data.local.db.entity.RootBookRelationEntity).
          | Expected:
          |${_infoRootBookRelation}
          | Found:
          |${_existingRootBookRelation}
          """.trimMargin())
    }
    val _columnsUserWordProgress: MutableMap<String, TableInfo.Column> = mutableMapOf()
    // Positions 1, 2 and 3 follow PRIMARY KEY(user_id, book_id, word_id) in the same order. Every
    // other column of this table is at position 0.
    _columnsUserWordProgress.put("user_id", TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsUserWordProgress.put("book_id", TableInfo.Column("book_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsUserWordProgress.put("word_id", TableInfo.Column("word_id", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsUserWordProgress.put("word_level", TableInfo.Column("word_level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsUserWordProgress.put("sort_order", TableInfo.Column("sort_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsUserWordProgress.put("primary_root", TableInfo.Column("primary_root", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsUserWordProgress.put("learned_at", TableInfo.Column("learned_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsUserWordProgress.put("is_collected", TableInfo.Column("is_collected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsUserWordProgress.put("user_notes", TableInfo.Column("user_notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    // easiness_factor is the only REAL column in this table; all its other numeric columns are
    // INTEGER.
    _columnsUserWordProgress.put("easiness_factor", TableInfo.Column("easiness_factor", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsUserWordProgress.put("interval", TableInfo.Column("interval", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsUserWordProgress.put("repetition_count", TableInfo.Column("repetition_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsUserWordProgress.put("mastery_score", TableInfo.Column("mastery_score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsUserWordProgress.put("consecutive_correct", TableInfo.Column("consecutive_correct", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsUserWordProgress.put("last_review_time", TableInfo.Column("last_review_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsUserWordProgress.put("next_review_time", TableInfo.Column("next_review_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsUserWordProgress.put("is_synced", TableInfo.Column("is_synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsUserWordProgress.put("local_modified_time", TableInfo.Column("local_modified_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysUserWordProgress: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesUserWordProgress: MutableSet<TableInfo.Index> = mutableSetOf()
    // Nine non-unique indexes are expected. The four composite ones list their columns in the same
    // order as in createAllTables, because column order is part of the index comparison.
    _indicesUserWordProgress.add(TableInfo.Index("index_user_word_progress_user_id", false, listOf("user_id"), listOf("ASC")))
    _indicesUserWordProgress.add(TableInfo.Index("index_user_word_progress_book_id", false, listOf("book_id"), listOf("ASC")))
    _indicesUserWordProgress.add(TableInfo.Index("index_user_word_progress_word_level", false, listOf("word_level"), listOf("ASC")))
    _indicesUserWordProgress.add(TableInfo.Index("index_user_word_progress_next_review_time", false, listOf("next_review_time"), listOf("ASC")))
    _indicesUserWordProgress.add(TableInfo.Index("index_user_word_progress_primary_root", false, listOf("primary_root"), listOf("ASC")))
    // Five columns need five order entries. The two lists must stay the same length and in the
    // same order as the CREATE INDEX statement.
    _indicesUserWordProgress.add(TableInfo.Index("index_user_word_progress_user_id_book_id_learned_at_word_level_sort_order", false, listOf("user_id", "book_id", "learned_at", "word_level", "sort_order"), listOf("ASC", "ASC", "ASC", "ASC", "ASC")))
    _indicesUserWordProgress.add(TableInfo.Index("index_user_word_progress_user_id_book_id_word_level_sort_order", false, listOf("user_id", "book_id", "word_level", "sort_order"), listOf("ASC", "ASC", "ASC", "ASC")))
    _indicesUserWordProgress.add(TableInfo.Index("index_user_word_progress_user_id_book_id_is_collected_sort_order", false, listOf("user_id", "book_id", "is_collected", "sort_order"), listOf("ASC", "ASC", "ASC", "ASC")))
    _indicesUserWordProgress.add(TableInfo.Index("index_user_word_progress_user_id_book_id_is_synced_local_modified_time_word_id", false, listOf("user_id", "book_id", "is_synced", "local_modified_time", "word_id"), listOf("ASC", "ASC", "ASC", "ASC", "ASC")))
    val _infoUserWordProgress: TableInfo = TableInfo("user_word_progress", _columnsUserWordProgress, _foreignKeysUserWordProgress, _indicesUserWordProgress)
    val _existingUserWordProgress: TableInfo = read(connection, "user_word_progress")
    if (!_infoUserWordProgress.equals(_existingUserWordProgress)) {
      return ValidationResult(false, """
          |user_word_progress(braneno.fu.app.data.local.db.entity.UserWordProgressEntity).
          | Expected:
          |${_infoUserWordProgress}
          | Found:
          |${_existingUserWordProgress}
          """.trimMargin())
    }
    val _columnsUserProfile: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsUserProfile.put("user_id", TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsUserProfile.put("nickname", TableInfo.Column("nickname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsUserProfile.put("avatar_url", TableInfo.Column("avatar_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsUserProfile.put("level", TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsUserProfile.put("current_exam_type", TableInfo.Column("current_exam_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsUserProfile.put("current_book_id", TableInfo.Column("current_book_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsUserProfile.put("daily_new_words_goal", TableInfo.Column("daily_new_words_goal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsUserProfile.put("daily_review_words_goal", TableInfo.Column("daily_review_words_goal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsUserProfile.put("words_per_group", TableInfo.Column("words_per_group", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsUserProfile.put("auto_mark_mastered_threshold", TableInfo.Column("auto_mark_mastered_threshold", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsUserProfile.put("phone", TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsUserProfile.put("is_vip", TableInfo.Column("is_vip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsUserProfile.put("vip_expire_time", TableInfo.Column("vip_expire_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsUserProfile.put("vip_type", TableInfo.Column("vip_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsUserProfile.put("energy_count", TableInfo.Column("energy_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsUserProfile.put("valid_study_days", TableInfo.Column("valid_study_days", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsUserProfile.put("consecutive_days", TableInfo.Column("consecutive_days", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsUserProfile.put("max_consecutive_days", TableInfo.Column("max_consecutive_days", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsUserProfile.put("lifetime_words", TableInfo.Column("lifetime_words", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsUserProfile.put("book_switch_remaining", TableInfo.Column("book_switch_remaining", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsUserProfile.put("last_sync_time", TableInfo.Column("last_sync_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsUserProfile.put("updated_at", TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysUserProfile: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesUserProfile: MutableSet<TableInfo.Index> = mutableSetOf()
    // The expected index set is empty, so an extra index on user_profile in the file would make
    // this check fail.
    val _infoUserProfile: TableInfo = TableInfo("user_profile", _columnsUserProfile, _foreignKeysUserProfile, _indicesUserProfile)
    val _existingUserProfile: TableInfo = read(connection, "user_profile")
    if (!_infoUserProfile.equals(_existingUserProfile)) {
      return ValidationResult(false, """
          |user_profile(braneno.fu.app.data.local.db.entity.UserProfileEntity).
          | Expected:
          |${_infoUserProfile}
          | Found:
          |${_existingUserProfile}
          """.trimMargin())
    }
    val _columnsDailyStudyWord: MutableMap<String, TableInfo.Column> = mutableMapOf()
    // id at position 1 is the autoincrement key. The AUTOINCREMENT keyword is not part of the
    // description; only name, type, nullability and key position are.
    _columnsDailyStudyWord.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDailyStudyWord.put("user_id", TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDailyStudyWord.put("book_id", TableInfo.Column("book_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDailyStudyWord.put("word_id", TableInfo.Column("word_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDailyStudyWord.put("word_level", TableInfo.Column("word_level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDailyStudyWord.put("plan_date", TableInfo.Column("plan_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDailyStudyWord.put("order_index", TableInfo.Column("order_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDailyStudyWord.put("primary_root", TableInfo.Column("primary_root", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    // batch_id and completed_at are expected nullable; status is expected NOT NULL.
    _columnsDailyStudyWord.put("batch_id", TableInfo.Column("batch_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDailyStudyWord.put("status", TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDailyStudyWord.put("completed_at", TableInfo.Column("completed_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysDailyStudyWord: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesDailyStudyWord: MutableSet<TableInfo.Index> = mutableSetOf()
    _indicesDailyStudyWord.add(TableInfo.Index("index_daily_study_word_user_id", false, listOf("user_id"), listOf("ASC")))
    _indicesDailyStudyWord.add(TableInfo.Index("index_daily_study_word_book_id", false, listOf("book_id"), listOf("ASC")))
    _indicesDailyStudyWord.add(TableInfo.Index("index_daily_study_word_plan_date", false, listOf("plan_date"), listOf("ASC")))
    _indicesDailyStudyWord.add(TableInfo.Index("index_daily_study_word_word_level", false, listOf("word_level"), listOf("ASC")))
    _indicesDailyStudyWord.add(TableInfo.Index("index_daily_study_word_batch_id", false, listOf("batch_id"), listOf("ASC")))
    _indicesDailyStudyWord.add(TableInfo.Index("index_daily_study_word_primary_root", false, listOf("primary_root"), listOf("ASC")))
    val _infoDailyStudyWord: TableInfo = TableInfo("daily_study_word", _columnsDailyStudyWord, _foreignKeysDailyStudyWord, _indicesDailyStudyWord)
    val _existingDailyStudyWord: TableInfo = read(connection, "daily_study_word")
    if (!_infoDailyStudyWord.equals(_existingDailyStudyWord)) {
      return ValidationResult(false, """
          |daily_study_word(braneno.fu.app.data.local.db.entity.DailyStudyWordEntity).
          | Expected:
          |${_infoDailyStudyWord}
          | Found:
          |${_existingDailyStudyWord}
          """.trimMargin())
    }
    val _columnsDailyReviewWord: MutableMap<String, TableInfo.Column> = mutableMapOf()
    // Thirteen columns, with id alone as the key, matching the DDL for daily_review_word.
    _columnsDailyReviewWord.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDailyReviewWord.put("user_id", TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDailyReviewWord.put("book_id", TableInfo.Column("book_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDailyReviewWord.put("word_id", TableInfo.Column("word_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDailyReviewWord.put("word_level", TableInfo.Column("word_level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDailyReviewWord.put("plan_date", TableInfo.Column("plan_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDailyReviewWord.put("round", TableInfo.Column("round", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDailyReviewWord.put("order_index", TableInfo.Column("order_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    // shuffle_seed is nullable, so a review row may be stored without a seed.
    _columnsDailyReviewWord.put("shuffle_seed", TableInfo.Column("shuffle_seed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDailyReviewWord.put("primary_root", TableInfo.Column("primary_root", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDailyReviewWord.put("batch_id", TableInfo.Column("batch_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDailyReviewWord.put("status", TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsDailyReviewWord.put("reviewed_at", TableInfo.Column("reviewed_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysDailyReviewWord: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesDailyReviewWord: MutableSet<TableInfo.Index> = mutableSetOf()
    _indicesDailyReviewWord.add(TableInfo.Index("index_daily_review_word_user_id", false, listOf("user_id"), listOf("ASC")))
    _indicesDailyReviewWord.add(TableInfo.Index("index_daily_review_word_book_id", false, listOf("book_id"), listOf("ASC")))
    _indicesDailyReviewWord.add(TableInfo.Index("index_daily_review_word_plan_date", false, listOf("plan_date"), listOf("ASC")))
    _indicesDailyReviewWord.add(TableInfo.Index("index_daily_review_word_word_level", false, listOf("word_level"), listOf("ASC")))
    // The round index is expected alongside the six other single-column indexes; each one must
    // exist in the file under the same name.
    _indicesDailyReviewWord.add(TableInfo.Index("index_daily_review_word_round", false, listOf("round"), listOf("ASC")))
    _indicesDailyReviewWord.add(TableInfo.Index("index_daily_review_word_batch_id", false, listOf("batch_id"), listOf("ASC")))
    _indicesDailyReviewWord.add(TableInfo.Index("index_daily_review_word_primary_root", false, listOf("primary_root"), listOf("ASC")))
    val _infoDailyReviewWord: TableInfo = TableInfo("daily_review_word", _columnsDailyReviewWord, _foreignKeysDailyReviewWord, _indicesDailyReviewWord)
    val _existingDailyReviewWord: TableInfo = read(connection, "daily_review_word")
    if (!_infoDailyReviewWord.equals(_existingDailyReviewWord)) {
      return ValidationResult(false, """
          |daily_review_word(braneno.fu.app.data.local.db.entity.DailyReviewWordEntity).
          | Expected:
          |${_infoDailyReviewWord}
          | Found:
          |${_existingDailyReviewWord}
          """.trimMargin())
    }
    val _columnsUserBadges: MutableMap<String, TableInfo.Column> = mutableMapOf()
    // All eight entries have notNull true, and only badge_id is part of the key.
    _columnsUserBadges.put("badge_id", TableInfo.Column("badge_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsUserBadges.put("badge_name", TableInfo.Column("badge_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsUserBadges.put("badge_icon", TableInfo.Column("badge_icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsUserBadges.put("description", TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsUserBadges.put("category", TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsUserBadges.put("rarity", TableInfo.Column("rarity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsUserBadges.put("is_displayed", TableInfo.Column("is_displayed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsUserBadges.put("unlocked_at", TableInfo.Column("unlocked_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysUserBadges: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesUserBadges: MutableSet<TableInfo.Index> = mutableSetOf()
    _indicesUserBadges.add(TableInfo.Index("index_user_badges_category", false, listOf("category"), listOf("ASC")))
    val _infoUserBadges: TableInfo = TableInfo("user_badges", _columnsUserBadges, _foreignKeysUserBadges, _indicesUserBadges)
    val _existingUserBadges: TableInfo = read(connection, "user_badges")
    if (!_infoUserBadges.equals(_existingUserBadges)) {
      return ValidationResult(false, """
          |user_badges(braneno.fu.app.data.local.db.entity.UserBadgeEntity).
          | Expected:
          |${_infoUserBadges}
          | Found:
          |${_existingUserBadges}
          """.trimMargin())
    }
    val _columnsPkStats: MutableMap<String, TableInfo.Column> = mutableMapOf()
    // Four NOT NULL columns. Like user_profile, this table expects an empty index set.
    _columnsPkStats.put("user_id", TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsPkStats.put("win_count", TableInfo.Column("win_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsPkStats.put("lose_count", TableInfo.Column("lose_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsPkStats.put("updated_at", TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysPkStats: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesPkStats: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoPkStats: TableInfo = TableInfo("pk_stats", _columnsPkStats, _foreignKeysPkStats, _indicesPkStats)
    val _existingPkStats: TableInfo = read(connection, "pk_stats")
    if (!_infoPkStats.equals(_existingPkStats)) {
      return ValidationResult(false, """
          |pk_stats(braneno.fu.app.data.local.db.entity.PkStatsEntity).
          | Expected:
          |${_infoPkStats}
          | Found:
          |${_existingPkStats}
          """.trimMargin())
    }
    val _columnsReceivedMessages: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsReceivedMessages.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    // user_id is expected with notNull false here, unlike every other user_id entry in this
    // method.
    _columnsReceivedMessages.put("user_id", TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsReceivedMessages.put("message_type", TableInfo.Column("message_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsReceivedMessages.put("source", TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsReceivedMessages.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsReceivedMessages.put("content", TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsReceivedMessages.put("payload_json", TableInfo.Column("payload_json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsReceivedMessages.put("message_id", TableInfo.Column("message_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsReceivedMessages.put("is_read", TableInfo.Column("is_read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsReceivedMessages.put("received_at", TableInfo.Column("received_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysReceivedMessages: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesReceivedMessages: MutableSet<TableInfo.Index> = mutableSetOf()
    _indicesReceivedMessages.add(TableInfo.Index("index_received_messages_received_at", false, listOf("received_at"), listOf("ASC")))
    // The two-column index keeps is_read before received_at, the same order as in createAllTables.
    _indicesReceivedMessages.add(TableInfo.Index("index_received_messages_is_read_received_at", false, listOf("is_read", "received_at"), listOf("ASC", "ASC")))
    val _infoReceivedMessages: TableInfo = TableInfo("received_messages", _columnsReceivedMessages, _foreignKeysReceivedMessages, _indicesReceivedMessages)
    val _existingReceivedMessages: TableInfo = read(connection, "received_messages")
    if (!_infoReceivedMessages.equals(_existingReceivedMessages)) {
      return ValidationResult(false, """
          |received_messages(braneno.fu.app.data.local.db.entity.ReceivedMessageEntity).
          | Expected:
          |${_infoReceivedMessages}
          | Found:
          |${_existingReceivedMessages}
          """.trimMargin())
    }
    val _columnsTestRecords: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsTestRecords.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsTestRecords.put("user_id", TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsTestRecords.put("test_type", TableInfo.Column("test_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsTestRecords.put("total_count", TableInfo.Column("total_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsTestRecords.put("correct_count", TableInfo.Column("correct_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    // accuracy is REAL; total_count and correct_count are INTEGER.
    _columnsTestRecords.put("accuracy", TableInfo.Column("accuracy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsTestRecords.put("is_perfect", TableInfo.Column("is_perfect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsTestRecords.put("wrong_word_ids", TableInfo.Column("wrong_word_ids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsTestRecords.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsTestRecords.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysTestRecords: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesTestRecords: MutableSet<TableInfo.Index> = mutableSetOf()
    // One composite index, (user_id, created_at), is the only index expected for test_records.
    _indicesTestRecords.add(TableInfo.Index("index_test_records_user_id_created_at", false, listOf("user_id", "created_at"), listOf("ASC", "ASC")))
    val _infoTestRecords: TableInfo = TableInfo("test_records", _columnsTestRecords, _foreignKeysTestRecords, _indicesTestRecords)
    val _existingTestRecords: TableInfo = read(connection, "test_records")
    if (!_infoTestRecords.equals(_existingTestRecords)) {
      return ValidationResult(false, """
          |test_records(braneno.fu.app.data.local.db.entity.TestRecordEntity).
          | Expected:
          |${_infoTestRecords}
          | Found:
          |${_existingTestRecords}
          """.trimMargin())
    }
    val _columnsSyncQueue: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsSyncQueue.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsSyncQueue.put("user_id", TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsSyncQueue.put("record_type", TableInfo.Column("record_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    // record_data is the only BLOB in sync_queue and has notNull true.
    _columnsSyncQueue.put("record_data", TableInfo.Column("record_data", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsSyncQueue.put("status", TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsSyncQueue.put("created_time", TableInfo.Column("created_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsSyncQueue.put("last_sync_attempt", TableInfo.Column("last_sync_attempt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsSyncQueue.put("sync_attempt_count", TableInfo.Column("sync_attempt_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysSyncQueue: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesSyncQueue: MutableSet<TableInfo.Index> = mutableSetOf()
    _indicesSyncQueue.add(TableInfo.Index("index_sync_queue_user_id", false, listOf("user_id"), listOf("ASC")))
    _indicesSyncQueue.add(TableInfo.Index("index_sync_queue_status", false, listOf("status"), listOf("ASC")))
    _indicesSyncQueue.add(TableInfo.Index("index_sync_queue_created_time", false, listOf("created_time"), listOf("ASC")))
    // Four indexes, three single-column and one composite, all non-unique, as created in
    // createAllTables.
    _indicesSyncQueue.add(TableInfo.Index("index_sync_queue_user_id_status", false, listOf("user_id", "status"), listOf("ASC", "ASC")))
    val _infoSyncQueue: TableInfo = TableInfo("sync_queue", _columnsSyncQueue, _foreignKeysSyncQueue, _indicesSyncQueue)
    val _existingSyncQueue: TableInfo = read(connection, "sync_queue")
    if (!_infoSyncQueue.equals(_existingSyncQueue)) {
      return ValidationResult(false, """
          |sync_queue(braneno.fu.app.data.local.db.entity.SyncQueueEntity).
          | Expected:
          |${_infoSyncQueue}
          | Found:
          |${_existingSyncQueue}
          """.trimMargin())
    }
    val _columnsAppStateSnapshot: MutableMap<String, TableInfo.Column> = mutableMapOf()
    // Forty-one entries, each of which must match a column in the file. Only nickname and
    // vip_expire_time are expected nullable.
    _columnsAppStateSnapshot.put("user_id", TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAppStateSnapshot.put("snapshot_date", TableInfo.Column("snapshot_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAppStateSnapshot.put("nickname", TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAppStateSnapshot.put("user_level", TableInfo.Column("user_level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAppStateSnapshot.put("is_vip", TableInfo.Column("is_vip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAppStateSnapshot.put("vip_expire_time", TableInfo.Column("vip_expire_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAppStateSnapshot.put("total_experience", TableInfo.Column("total_experience", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAppStateSnapshot.put("energy_count", TableInfo.Column("energy_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAppStateSnapshot.put("learned_count", TableInfo.Column("learned_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAppStateSnapshot.put("total_count", TableInfo.Column("total_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAppStateSnapshot.put("review_count", TableInfo.Column("review_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAppStateSnapshot.put("review_total", TableInfo.Column("review_total", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAppStateSnapshot.put("cumulative_learned_count", TableInfo.Column("cumulative_learned_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAppStateSnapshot.put("mastered_count", TableInfo.Column("mastered_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAppStateSnapshot.put("current_book_id", TableInfo.Column("current_book_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAppStateSnapshot.put("current_book_name", TableInfo.Column("current_book_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAppStateSnapshot.put("current_book_total_words", TableInfo.Column("current_book_total_words", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAppStateSnapshot.put("basic_words_learned", TableInfo.Column("basic_words_learned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAppStateSnapshot.put("core_words_learned", TableInfo.Column("core_words_learned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAppStateSnapshot.put("extension_words_learned", TableInfo.Column("extension_words_learned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAppStateSnapshot.put("core_word_count", TableInfo.Column("core_word_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAppStateSnapshot.put("basic_word_count", TableInfo.Column("basic_word_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAppStateSnapshot.put("extension_word_count", TableInfo.Column("extension_word_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAppStateSnapshot.put("core_mastered_count", TableInfo.Column("core_mastered_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAppStateSnapshot.put("basic_mastered_count", TableInfo.Column("basic_mastered_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAppStateSnapshot.put("extension_mastered_count", TableInfo.Column("extension_mastered_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAppStateSnapshot.put("learned_count_core", TableInfo.Column("learned_count_core", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAppStateSnapshot.put("total_count_core", TableInfo.Column("total_count_core", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAppStateSnapshot.put("total_primary_root_count_core", TableInfo.Column("total_primary_root_count_core", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAppStateSnapshot.put("learned_primary_root_count_core", TableInfo.Column("learned_primary_root_count_core", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAppStateSnapshot.put("learned_count_basic", TableInfo.Column("learned_count_basic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAppStateSnapshot.put("total_count_basic", TableInfo.Column("total_count_basic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAppStateSnapshot.put("learned_count_extension", TableInfo.Column("learned_count_extension", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAppStateSnapshot.put("total_count_extension", TableInfo.Column("total_count_extension", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAppStateSnapshot.put("day_key", TableInfo.Column("day_key", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAppStateSnapshot.put("daily_target", TableInfo.Column("daily_target", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAppStateSnapshot.put("reminder_time", TableInfo.Column("reminder_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAppStateSnapshot.put("notification_enabled", TableInfo.Column("notification_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAppStateSnapshot.put("consecutive_days", TableInfo.Column("consecutive_days", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAppStateSnapshot.put("total_study_days", TableInfo.Column("total_study_days", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsAppStateSnapshot.put("updated_time", TableInfo.Column("updated_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysAppStateSnapshot: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesAppStateSnapshot: MutableSet<TableInfo.Index> = mutableSetOf()
    _indicesAppStateSnapshot.add(TableInfo.Index("index_app_state_snapshot_snapshot_date", false, listOf("snapshot_date"), listOf("ASC")))
    _indicesAppStateSnapshot.add(TableInfo.Index("index_app_state_snapshot_updated_time", false, listOf("updated_time"), listOf("ASC")))
    val _infoAppStateSnapshot: TableInfo = TableInfo("app_state_snapshot", _columnsAppStateSnapshot, _foreignKeysAppStateSnapshot, _indicesAppStateSnapshot)
    val _existingAppStateSnapshot: TableInfo = read(connection, "app_state_snapshot")
    if (!_infoAppStateSnapshot.equals(_existingAppStateSnapshot)) {
      return ValidationResult(false, """
          |app_state_snapshot(braneno.fu.app.data.local.db.entity.AppStateSnapshotEntity).
          | Expected:
          |${_infoAppStateSnapshot}
          | Found:
          |${_existingAppStateSnapshot}
          """.trimMargin())
    }
    val _columnsContentResourceState: MutableMap<String, TableInfo.Column> = mutableMapOf()
    // resource_key, a TEXT column, is the key. status and update_mode are expected as TEXT, not
    // INTEGER.
    _columnsContentResourceState.put("resource_key", TableInfo.Column("resource_key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsContentResourceState.put("local_version", TableInfo.Column("local_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsContentResourceState.put("remote_version", TableInfo.Column("remote_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsContentResourceState.put("min_app_version", TableInfo.Column("min_app_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsContentResourceState.put("checksum", TableInfo.Column("checksum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsContentResourceState.put("update_mode", TableInfo.Column("update_mode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsContentResourceState.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    // last_sync_attempt is expected NOT NULL here, while the column of the same name in sync_queue
    // is nullable.
    _columnsContentResourceState.put("last_sync_attempt", TableInfo.Column("last_sync_attempt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsContentResourceState.put("updated_at", TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsContentResourceState.put("error_message", TableInfo.Column("error_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysContentResourceState: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesContentResourceState: MutableSet<TableInfo.Index> = mutableSetOf()
    _indicesContentResourceState.add(TableInfo.Index("index_content_resource_state_status", false, listOf("status"), listOf("ASC")))
    _indicesContentResourceState.add(TableInfo.Index("index_content_resource_state_updated_at", false, listOf("updated_at"), listOf("ASC")))
    val _infoContentResourceState: TableInfo = TableInfo("content_resource_state", _columnsContentResourceState, _foreignKeysContentResourceState, _indicesContentResourceState)
    val _existingContentResourceState: TableInfo = read(connection, "content_resource_state")
    if (!_infoContentResourceState.equals(_existingContentResourceState)) {
      return ValidationResult(false, """
          |content_resource_state(braneno.fu.app.data.local.db.entity.ContentResourceStateEntity).
          | Expected:
          |${_infoContentResourceState}
          | Found:
          |${_existingContentResourceState}
          """.trimMargin())
    }
    val _columnsProgressChangeOutbox: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsProgressChangeOutbox.put("local_change_id", TableInfo.Column("local_change_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsProgressChangeOutbox.put("user_id", TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsProgressChangeOutbox.put("book_id", TableInfo.Column("book_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsProgressChangeOutbox.put("word_id", TableInfo.Column("word_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsProgressChangeOutbox.put("local_modified_time", TableInfo.Column("local_modified_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsProgressChangeOutbox.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsProgressChangeOutbox.put("attempt_count", TableInfo.Column("attempt_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsProgressChangeOutbox.put("next_retry_at", TableInfo.Column("next_retry_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsProgressChangeOutbox.put("last_error", TableInfo.Column("last_error", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysProgressChangeOutbox: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesProgressChangeOutbox: MutableSet<TableInfo.Index> = mutableSetOf()
    _indicesProgressChangeOutbox.add(TableInfo.Index("index_progress_change_outbox_user_id_book_id_created_at", false, listOf("user_id", "book_id", "created_at"), listOf("ASC", "ASC", "ASC")))
    // The second argument, true, is the unique flag. If the file's index of this name was created
    // without UNIQUE, the comparison fails even though the columns are identical.
    _indicesProgressChangeOutbox.add(TableInfo.Index("index_progress_change_outbox_user_id_book_id_word_id_local_modified_time", true, listOf("user_id", "book_id", "word_id", "local_modified_time"), listOf("ASC", "ASC", "ASC", "ASC")))
    val _infoProgressChangeOutbox: TableInfo = TableInfo("progress_change_outbox", _columnsProgressChangeOutbox, _foreignKeysProgressChangeOutbox, _indicesProgressChangeOutbox)
    val _existingProgressChangeOutbox: TableInfo = read(connection, "progress_change_outbox")
    if (!_infoProgressChangeOutbox.equals(_existingProgressChangeOutbox)) {
      return ValidationResult(false, """
          |progress_change_outbox(braneno.fu.app.data.local.db.entity.ProgressChangeOutboxEntity).
          | Expected:
          |${_infoProgressChangeOutbox}
          | Found:
          |${_existingProgressChangeOutbox}
          """.trimMargin())
    }
    // Reached only when all seventeen comparisons pass; success carries a null message.
    return ValidationResult(true, null)
  }
}
