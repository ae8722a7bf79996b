/*
 * Defines the Room database behind the local servis store. It creates, drops, validates and clears
 * twelve tables, and hands out one instance of each of four DAOs, built the first time it is asked
 * for. When the file is opened, the helper from createOpenHelper does one of two things: it runs
 * createAllTables for a new file, or runs migrations for an older schema version. It then checks
 * each table against the expected columns and indices in onValidateSchema. Finally, onOpen sets up
 * the invalidation tracker before user callbacks run. The table list is repeated in
 * createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables,
 * so adding, renaming or removing a table means changing all five in step.
 */
package com.veltavio.zopservis.data.local.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.veltavio.zopservis.data.local.dao.ServisLocalDao
import com.veltavio.zopservis.data.local.dao.ServisLocalDao_Impl
import com.veltavio.zopservis.data.local.dao.ServisOfflineDao
import com.veltavio.zopservis.data.local.dao.ServisOfflineDao_Impl
import com.veltavio.zopservis.data.local.dao.ServisPpaServiceDao
import com.veltavio.zopservis.data.local.dao.ServisPpaServiceDao_Impl
import com.veltavio.zopservis.data.photo.ServisPhotoDao
import com.veltavio.zopservis.data.photo.ServisPhotoDao_Impl

/** @suppress */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ServisLocalDatabase_Impl : ServisLocalDatabase() {
  /**
   * Built on the first call to dao() and reused afterwards, so every caller shares one
   * ServisLocalDao_Impl bound to this database. SYNCHRONIZED mode means that when two threads make
   * the first call at the same moment, only one instance is constructed and both threads get it.
   */
  private val _servisLocalDao: ServisLocalDao? by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED, {
    // Passing this database ties the DAO to this instance, so its queries and transactions go
    // through the open helper and invalidation tracker set up below rather than through a separate
    // connection.
    ServisLocalDao_Impl(this)
  })

  /**
   * Same one-instance, first-use rule as the field above, for the DAO returned by offlineDao().
   * Nothing is built until the first call, so a caller that never works offline never constructs
   * this object.
   */
  private val _servisOfflineDao: ServisOfflineDao? by lazy(mode =
      LazyThreadSafetyMode.SYNCHRONIZED, {
    ServisOfflineDao_Impl(this)
  })

  /**
   * Holds the single ServisPhotoDao_Impl returned by photoDao(). It is created once under a lock,
   * the first time that accessor is called.
   */
  private val _servisPhotoDao: ServisPhotoDao? by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED, {
    ServisPhotoDao_Impl(this)
  })

  /**
   * Backs ppaServiceDao(). As with the other three DAO fields, it is built at most once per
   * database instance, the first time it is needed.
   */
  private val _servisPpaServiceDao: ServisPpaServiceDao? by lazy(mode =
      LazyThreadSafetyMode.SYNCHRONIZED, {
    ServisPpaServiceDao_Impl(this)
  })

  /**
   * Builds the SQLite open helper for this database. The callback wraps the schema logic below,
   * and the configuration takes the context and file name from the Room configuration. The helper
   * is created with the factory the configuration supplies. No table is touched here: creation,
   * migration and validation happen later, when a readable or writable database is first requested
   * from the returned helper.
   */
  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The delegate is built with schema version 15. When an existing file has a different version,
    // the migrations supplied to the database builder must bridge the gap. If none do and
    // destructive fallback is enabled, dropAllTables followed by createAllTables rebuilds the file
    // empty. Any change to an entity's columns or indices therefore needs a version bump here and
    // a matching migration.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(15) {
      // Runs only for a new database file, or after dropAllTables during destructive fallback.
      // Every statement uses IF NOT EXISTS, so rerunning it on a partly built file adds only the
      // missing tables and indices. Each table and index here must match the description built in
      // onValidateSchema exactly, or validation rejects the file on the first open.
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // localKey is the primary key, so inserting a second row with the same localKey fails or
        // replaces, depending on the conflict strategy of the writing statement. Only type, naziv,
        // localKey and updated_at reject NULL; every other column may be left empty.
        db.execSQL("CREATE TABLE IF NOT EXISTS `servis_reference_local` (`localKey` TEXT NOT NULL, `type` TEXT NOT NULL, `server_id` TEXT, `naziv` TEXT NOT NULL, `parent_id` TEXT, `parent_naziv` TEXT, `kategorija` TEXT, `aktivan` INTEGER, `source` TEXT, `updated_at` INTEGER NOT NULL, `rezerva_text_1` TEXT, `rezerva_json` TEXT, PRIMARY KEY(`localKey`))")
        // Unique on the pair (type, naziv), so two rows may share a naziv only if their type
        // differs. Two rows with the same type and the same naziv violate this index even though
        // their localKey values differ.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_servis_reference_local_type_naziv` ON `servis_reference_local` (`type`, `naziv`)")
        // Non-unique index led by type, which can serve lookups of rows of one type by
        // parent_naziv. Rows whose parent_naziv is NULL are still indexed.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_servis_reference_local_type_parent_naziv` ON `servis_reference_local` (`type`, `parent_naziv`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_servis_reference_local_source` ON `servis_reference_local` (`source`)")
        // local_key is the primary key. Every column except the two rezerva columns is NOT NULL,
        // so required_quantity and redosled must always be supplied when a row is written.
        db.execSQL("CREATE TABLE IF NOT EXISTS `servis_hidrant_oprema_zahtev_local` (`local_key` TEXT NOT NULL, `tip_hidranta` TEXT NOT NULL, `oprema_token` TEXT NOT NULL, `oprema_label` TEXT NOT NULL, `required_quantity` INTEGER NOT NULL, `redosled` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `rezerva_text_1` TEXT, `rezerva_json` TEXT, PRIMARY KEY(`local_key`))")
        // Unique on (tip_hidranta, oprema_token): a given token can appear at most once per
        // tip_hidranta. The same token under two different tip_hidranta values gives two separate
        // rows.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_servis_hidrant_oprema_zahtev_local_tip_hidranta_oprema_token` ON `servis_hidrant_oprema_zahtev_local` (`tip_hidranta`, `oprema_token`)")
        // Ordered by tip_hidranta then redosled, so it can serve reading the rows of one
        // tip_hidranta in redosled order. It is not unique, so two rows with equal redosled are
        // allowed.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_servis_hidrant_oprema_zahtev_local_tip_hidranta_redosled` ON `servis_hidrant_oprema_zahtev_local` (`tip_hidranta`, `redosled`)")
        // The widest table here, with 37 columns. Only localKey, entity_type, entity_id and
        // updated_at are NOT NULL; the mass, pressure and GPS columns are REAL and may all be
        // NULL. detalji_json and rezerva_json are plain TEXT, so SQLite does not check whatever
        // structure they hold.
        db.execSQL("CREATE TABLE IF NOT EXISTS `servis_uredjaj_local` (`localKey` TEXT NOT NULL, `entity_type` TEXT NOT NULL, `entity_id` TEXT NOT NULL, `server_entity_id` TEXT, `parent_id` TEXT, `oznaka` TEXT, `naziv` TEXT, `tip` TEXT, `tip_aparata` TEXT, `tip_mobilnog_uredjaja` TEXT, `proizvodjac` TEXT, `fabricki_broj` TEXT, `godina_proizvodnje` INTEGER, `datum_proizvodnje` TEXT, `datum_nultog_fabrickog_pregleda` TEXT, `masa_kg` REAL, `masa_boce_kg` REAL, `min_masa_kg` REAL, `max_masa_kg` REAL, `min_pritisak_manometra_bar` REAL, `max_pritisak_manometra_bar` REAL, `celina_naziv` TEXT, `pogon_naziv` TEXT, `radna_jedinica_naziv` TEXT, `objekat_naziv` TEXT, `lokacija` TEXT, `mesto_polozaj` TEXT, `status` TEXT, `qr_payload` TEXT, `qr_token` TEXT, `gps_latitude` REAL, `gps_longitude` REAL, `gps_accuracy_m` REAL, `detalji_json` TEXT, `updated_at` INTEGER NOT NULL, `rezerva_text_1` TEXT, `rezerva_json` TEXT, PRIMARY KEY(`localKey`))")
        // Unique on (entity_type, entity_id), making that pair a second key beside localKey. A row
        // with entity_type A and entity_id 7 can coexist with one of entity_type B and entity_id
        // 7, but not with another A/7 row.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_servis_uredjaj_local_entity_type_entity_id` ON `servis_uredjaj_local` (`entity_type`, `entity_id`)")
        // Plain index on server_entity_id, so lookups by that value can use it. Rows with no
        // server_entity_id (NULL) are allowed in any number.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_servis_uredjaj_local_server_entity_id` ON `servis_uredjaj_local` (`server_entity_id`)")
        // This and the next five indices each pair entity_type with one filter column
        // (celina_naziv, pogon_naziv, objekat_naziv, lokacija, fabricki_broj, oznaka). Each can
        // serve a search within one entity_type on that column; none of them is unique.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_servis_uredjaj_local_entity_type_celina_naziv` ON `servis_uredjaj_local` (`entity_type`, `celina_naziv`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_servis_uredjaj_local_entity_type_pogon_naziv` ON `servis_uredjaj_local` (`entity_type`, `pogon_naziv`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_servis_uredjaj_local_entity_type_objekat_naziv` ON `servis_uredjaj_local` (`entity_type`, `objekat_naziv`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_servis_uredjaj_local_entity_type_lokacija` ON `servis_uredjaj_local` (`entity_type`, `lokacija`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_servis_uredjaj_local_entity_type_fabricki_broj` ON `servis_uredjaj_local` (`entity_type`, `fabricki_broj`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_servis_uredjaj_local_entity_type_oznaka` ON `servis_uredjaj_local` (`entity_type`, `oznaka`)")
        // qr_payload gets an ordinary index, so several rows may carry the same payload. Contrast
        // this with qr_token on the next line.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_servis_uredjaj_local_qr_payload` ON `servis_uredjaj_local` (`qr_payload`)")
        // Unique on a nullable column. SQLite treats NULLs as distinct in a unique index, so any
        // number of rows may have no qr_token. Two rows with the same non-NULL qr_token violate
        // the index.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_servis_uredjaj_local_qr_token` ON `servis_uredjaj_local` (`qr_token`)")
        // local_id is the primary key. oblast, vrsta, obuhvat_tip and status are NOT NULL, while
        // the server-side ids and evidencijski_broj may be NULL. Nothing in the schema links
        // server_kontrolisanje_id to another table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `servis_isprava_local` (`local_id` TEXT NOT NULL, `server_isprava_id` TEXT, `server_kontrolisanje_id` TEXT, `evidencijski_broj` TEXT, `oblast` TEXT NOT NULL, `vrsta` TEXT NOT NULL, `obuhvat_tip` TEXT NOT NULL, `celina_naziv` TEXT, `pogon_naziv` TEXT, `radna_jedinica_naziv` TEXT, `objekat_naziv` TEXT, `lokacija` TEXT, `status` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `rezerva_text_1` TEXT, `rezerva_json` TEXT, PRIMARY KEY(`local_id`))")
        // Non-unique, so nothing in the schema stops two rows sharing one server_isprava_id. Any
        // rule against that must be kept by the code that writes these rows.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_servis_isprava_local_server_isprava_id` ON `servis_isprava_local` (`server_isprava_id`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_servis_isprava_local_evidencijski_broj` ON `servis_isprava_local` (`evidencijski_broj`)")
        // Three indices pair oblast with celina_naziv, pogon_naziv and objekat_naziv respectively,
        // so filtering within one oblast by any of those columns can use an index.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_servis_isprava_local_oblast_celina_naziv` ON `servis_isprava_local` (`oblast`, `celina_naziv`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_servis_isprava_local_oblast_pogon_naziv` ON `servis_isprava_local` (`oblast`, `pogon_naziv`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_servis_isprava_local_oblast_objekat_naziv` ON `servis_isprava_local` (`oblast`, `objekat_naziv`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_servis_isprava_local_status` ON `servis_isprava_local` (`status`)")
        // Rows here point to servis_isprava_local through isprava_local_id and to a device through
        // entity_type and entity_id. No foreign key is declared, so deleting a row in either table
        // leaves the rows here in place unless the DAO code removes them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `servis_isprava_uredjaj_local` (`id` TEXT NOT NULL, `isprava_local_id` TEXT NOT NULL, `entity_type` TEXT NOT NULL, `entity_id` TEXT NOT NULL, `ppa_identity_key` TEXT, `redni_broj` INTEGER NOT NULL, `status_obrade` TEXT NOT NULL, `rezultat` TEXT, `napomena` TEXT, `updated_at` INTEGER NOT NULL, `rezerva_text_1` TEXT, `rezerva_json` TEXT, PRIMARY KEY(`id`))")
        // Within one isprava_local_id, a given (entity_type, entity_id) pair may appear only once.
        // Adding the same device twice to one isprava violates this index.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_servis_isprava_uredjaj_local_isprava_local_id_entity_type_entity_id` ON `servis_isprava_uredjaj_local` (`isprava_local_id`, `entity_type`, `entity_id`)")
        // Unique per isprava_local_id on ppa_identity_key. Because NULLs count as distinct, many
        // rows with no ppa_identity_key may share an isprava_local_id. Two rows with the same
        // non-NULL key under the same isprava_local_id may not.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_servis_isprava_uredjaj_local_isprava_local_id_ppa_identity_key` ON `servis_isprava_uredjaj_local` (`isprava_local_id`, `ppa_identity_key`)")
        // Can serve listing the rows of one isprava_local_id in redni_broj order. It is not
        // unique, so the schema does not stop repeated redni_broj values.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_servis_isprava_uredjaj_local_isprava_local_id_redni_broj` ON `servis_isprava_uredjaj_local` (`isprava_local_id`, `redni_broj`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_servis_isprava_uredjaj_local_status_obrade` ON `servis_isprava_uredjaj_local` (`status_obrade`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_servis_isprava_uredjaj_local_rezultat` ON `servis_isprava_uredjaj_local` (`rezultat`)")
        // content_bytes is a nullable BLOB, so a row may hold the image bytes inline, or only
        // relative_path and file_name, or both. is_deleted is NOT NULL, so deletion is recorded as
        // a column value that must be set on every insert, while the row itself stays in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `servis_photo_local` (`local_id` TEXT NOT NULL, `server_id` TEXT, `entity_type` TEXT NOT NULL, `entity_id` TEXT NOT NULL, `kontrolisanje_id` TEXT, `redni_broj` INTEGER NOT NULL, `relative_path` TEXT NOT NULL, `file_name` TEXT NOT NULL, `mime_type` TEXT, `width` INTEGER, `height` INTEGER, `file_size_bytes` INTEGER, `checksum_sha256` TEXT, `content_bytes` BLOB, `opis` TEXT, `sync_status` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, `rezerva_text_1` TEXT, `rezerva_json` TEXT, PRIMARY KEY(`local_id`))")
        // Non-unique index on (entity_type, entity_id), so one entity may have many photos.
        // redni_broj is not part of any unique index, so the schema does not enforce unique
        // numbering per entity.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_servis_photo_local_entity_type_entity_id` ON `servis_photo_local` (`entity_type`, `entity_id`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_servis_photo_local_kontrolisanje_id` ON `servis_photo_local` (`kontrolisanje_id`)")
        // sync_status and is_deleted each get a single-column index, which can serve queries that
        // pick rows by one of those values.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_servis_photo_local_sync_status` ON `servis_photo_local` (`sync_status`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_servis_photo_local_is_deleted` ON `servis_photo_local` (`is_deleted`)")
        // Holds start_request_json and sync bookkeeping (sync_status, attempt_count, last_error,
        // last_synced_at) per local_id. attempt_count is NOT NULL, so callers must write a
        // starting value. server_kontrolisanje_id stays NULL until something fills it in.
        db.execSQL("CREATE TABLE IF NOT EXISTS `servis_kontrolisanje_local` (`local_id` TEXT NOT NULL, `oblast` TEXT NOT NULL, `start_request_json` TEXT NOT NULL, `server_kontrolisanje_id` TEXT, `hidrant_opis_json` TEXT, `finish_requested` INTEGER NOT NULL, `local_validation_json` TEXT, `server_validation_json` TEXT, `sync_status` TEXT NOT NULL, `attempt_count` INTEGER NOT NULL, `last_error` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `last_synced_at` INTEGER, `rezerva_json` TEXT, PRIMARY KEY(`local_id`))")
        // Ordered by sync_status then updated_at, which can serve selecting rows in one
        // sync_status oldest-updated first. The inspection item and radni nalog tables carry the
        // same index shape.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_servis_kontrolisanje_local_sync_status_updated_at` ON `servis_kontrolisanje_local` (`sync_status`, `updated_at`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_servis_kontrolisanje_local_server_kontrolisanje_id` ON `servis_kontrolisanje_local` (`server_kontrolisanje_id`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_servis_kontrolisanje_local_finish_requested` ON `servis_kontrolisanje_local` (`finish_requested`)")
        // Each row belongs to one servis_kontrolisanje_local row through kontrolisanje_local_id.
        // No foreign key is declared, so removing the parent row does not remove these rows.
        // card_json is required; the ppa and hidrant payload columns are optional.
        db.execSQL("CREATE TABLE IF NOT EXISTS `servis_inspection_item_local` (`local_id` TEXT NOT NULL, `kontrolisanje_local_id` TEXT NOT NULL, `entity_type` TEXT NOT NULL, `entity_id` TEXT NOT NULL, `server_entity_id` TEXT, `ppa_identity_key` TEXT, `ppa_inspection_kind` TEXT, `redni_broj` INTEGER NOT NULL, `card_json` TEXT NOT NULL, `ppa_payload_json` TEXT, `hidrant_payload_json` TEXT, `local_validation_json` TEXT, `sync_status` TEXT NOT NULL, `attempt_count` INTEGER NOT NULL, `last_error` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `last_synced_at` INTEGER, `rezerva_json` TEXT, PRIMARY KEY(`local_id`))")
        // One item per (entity_type, entity_id) within a kontrolisanje_local_id. Inserting the
        // same entity twice into one kontrolisanje violates this index.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_servis_inspection_item_local_kontrolisanje_local_id_entity_type_entity_id` ON `servis_inspection_item_local` (`kontrolisanje_local_id`, `entity_type`, `entity_id`)")
        // Unique per kontrolisanje_local_id on ppa_identity_key. Rows with a NULL ppa_identity_key
        // are not limited by it, because NULLs are distinct in SQLite unique indices.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_servis_inspection_item_local_kontrolisanje_local_id_ppa_identity_key` ON `servis_inspection_item_local` (`kontrolisanje_local_id`, `ppa_identity_key`)")
        // Led by ppa_identity_key rather than kontrolisanje_local_id, so it can serve lookups of
        // one identity key, optionally narrowed by ppa_inspection_kind, across all kontrolisanje
        // rows.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_servis_inspection_item_local_ppa_identity_key_ppa_inspection_kind` ON `servis_inspection_item_local` (`ppa_identity_key`, `ppa_inspection_kind`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_servis_inspection_item_local_kontrolisanje_local_id_redni_broj` ON `servis_inspection_item_local` (`kontrolisanje_local_id`, `redni_broj`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_servis_inspection_item_local_sync_status_updated_at` ON `servis_inspection_item_local` (`sync_status`, `updated_at`)")
        // Each row has a TEXT id as primary key, a required operation_type and payload_json, and
        // an optional aggregate_local_id. status, attempt_count and created_at are NOT NULL, so
        // every enqueue must set them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `servis_outbox_local` (`id` TEXT NOT NULL, `operation_type` TEXT NOT NULL, `aggregate_local_id` TEXT, `payload_json` TEXT NOT NULL, `dedupe_key` TEXT NOT NULL, `status` TEXT NOT NULL, `attempt_count` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `last_attempt_at` INTEGER, `last_error` TEXT, PRIMARY KEY(`id`))")
        // Ordered by status then created_at, which can serve reading entries of one status in
        // creation order.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_servis_outbox_local_status_created_at` ON `servis_outbox_local` (`status`, `created_at`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_servis_outbox_local_operation_type` ON `servis_outbox_local` (`operation_type`)")
        // Unique and NOT NULL, so every entry needs a dedupe_key, and at most one row may hold any
        // given value. A second write with an existing key hits this index; whether it fails, is
        // ignored or replaces the row depends on the conflict strategy of the statement that
        // writes it.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_servis_outbox_local_dedupe_key` ON `servis_outbox_local` (`dedupe_key`)")
        // Keyed by key and carrying no secondary index. last_test_reset_seq and bootstrap_complete
        // are NOT NULL, so a row cannot be written without them. last_catalog_sync_at is stored as
        // TEXT, unlike the INTEGER last_sync_at and last_success_at.
        db.execSQL("CREATE TABLE IF NOT EXISTS `servis_sync_state_local` (`key` TEXT NOT NULL, `last_sync_at` INTEGER, `last_success_at` INTEGER, `last_catalog_sync_at` TEXT, `last_test_reset_seq` INTEGER NOT NULL, `bootstrap_complete` INTEGER NOT NULL, `status` TEXT, `message` TEXT, PRIMARY KEY(`key`))")
        // server_id is NOT NULL here and unique by the next index, unlike the nullable server_id
        // columns of the reference and photo tables. trenutno_stanje is REAL and may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `servis_ppa_rezervni_deo_local` (`local_id` TEXT NOT NULL, `server_id` TEXT NOT NULL, `sifra` TEXT, `naziv` TEXT NOT NULL, `tip_grupa` TEXT, `tip_aparata_pattern` TEXT, `proizvodjac_pattern` TEXT, `jedinica_mere` TEXT, `trenutno_stanje` REAL, `aktivan` INTEGER NOT NULL, `qr_token` TEXT, `qr_payload` TEXT, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`local_id`))")
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_servis_ppa_rezervni_deo_local_server_id` ON `servis_ppa_rezervni_deo_local` (`server_id`)")
        // Unlike qr_token in servis_uredjaj_local, this index is not unique, so several rows here
        // may share a qr_token.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_servis_ppa_rezervni_deo_local_qr_token` ON `servis_ppa_rezervni_deo_local` (`qr_token`)")
        // Pairs tip_grupa with aktivan, which can serve listing the rows of one tip_grupa filtered
        // on aktivan.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_servis_ppa_rezervni_deo_local_tip_grupa_aktivan` ON `servis_ppa_rezervni_deo_local` (`tip_grupa`, `aktivan`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_servis_ppa_rezervni_deo_local_naziv` ON `servis_ppa_rezervni_deo_local` (`naziv`)")
        // Every column up to vrsta_servisa is NOT NULL except server_oprema_id. request_json is
        // required, while response_json stays NULL until a response is stored. status and
        // sync_status are separate required columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `servis_ppa_radni_nalog_local` (`local_id` TEXT NOT NULL, `server_evidence_id` TEXT NOT NULL, `oprema_entity_id` TEXT NOT NULL, `server_oprema_id` TEXT, `card_json` TEXT NOT NULL, `broj_radnog_naloga` TEXT NOT NULL, `datum_servisa` TEXT NOT NULL, `servis_izvrsili` TEXT NOT NULL, `vrsta_servisa` TEXT NOT NULL, `razlog_dopremanja` TEXT, `request_json` TEXT NOT NULL, `response_json` TEXT, `status` TEXT NOT NULL, `sync_status` TEXT NOT NULL, `attempt_count` INTEGER NOT NULL, `last_error` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `last_synced_at` INTEGER, PRIMARY KEY(`local_id`))")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_servis_ppa_radni_nalog_local_server_evidence_id` ON `servis_ppa_radni_nalog_local` (`server_evidence_id`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_servis_ppa_radni_nalog_local_oprema_entity_id` ON `servis_ppa_radni_nalog_local` (`oprema_entity_id`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_servis_ppa_radni_nalog_local_sync_status_updated_at` ON `servis_ppa_radni_nalog_local` (`sync_status`, `updated_at`)")
        // Unique on broj_radnog_naloga, so two rows may not share that value even if every other
        // column differs. This index is not scoped by oprema_entity_id or server_evidence_id.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_servis_ppa_radni_nalog_local_broj_radnog_naloga` ON `servis_ppa_radni_nalog_local` (`broj_radnog_naloga`)")
        // Room's bookkeeping table, created with the app tables. On later opens, RoomOpenHelper
        // reads the stored hash from it to decide whether the file matches this schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Stores the identity hash under a fixed id. It uses INSERT OR REPLACE, so rebuilding
        // after destructive fallback overwrites the earlier row instead of adding one. The value
        // must equal the first hash string passed to RoomOpenHelper below, or the next open
        // rejects the file.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd96c6e62d2529ff9e078a17142a103d7')")
      }

      // Used by destructive fallback when no migration path reaches version 15. Dropping each
      // table also drops its indices. The master table is not dropped; createAllTables overwrites
      // its row when it runs next.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        // Order does not matter here because none of these tables declares a foreign key. Every
        // _foreignKeys set in onValidateSchema is empty.
        db.execSQL("DROP TABLE IF EXISTS `servis_reference_local`")
        db.execSQL("DROP TABLE IF EXISTS `servis_hidrant_oprema_zahtev_local`")
        db.execSQL("DROP TABLE IF EXISTS `servis_uredjaj_local`")
        db.execSQL("DROP TABLE IF EXISTS `servis_isprava_local`")
        db.execSQL("DROP TABLE IF EXISTS `servis_isprava_uredjaj_local`")
        db.execSQL("DROP TABLE IF EXISTS `servis_photo_local`")
        db.execSQL("DROP TABLE IF EXISTS `servis_kontrolisanje_local`")
        db.execSQL("DROP TABLE IF EXISTS `servis_inspection_item_local`")
        db.execSQL("DROP TABLE IF EXISTS `servis_outbox_local`")
        db.execSQL("DROP TABLE IF EXISTS `servis_sync_state_local`")
        db.execSQL("DROP TABLE IF EXISTS `servis_ppa_rezervni_deo_local`")
        db.execSQL("DROP TABLE IF EXISTS `servis_ppa_radni_nalog_local`")
        // Registered callbacks are told after all tables are gone, so a callback reacting to the
        // wipe sees an empty file. mCallbacks may be null when no callbacks were added, hence the
        // check.
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      // Called once, right after createAllTables on a new file. Any callback that seeds data
      // therefore finds every table and index already present.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      // Runs on every open, after creation or migration and validation have succeeded.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        // Stored before anything else so the database object is set before the invalidation
        // tracker and the callbacks below use it.
        mDatabase = db
        // Sets up change tracking on this connection. It must run before the user callbacks, so
        // that writes those callbacks make are seen by observers of the tables listed in
        // createInvalidationTracker.
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      // Runs before migration steps. It removes triggers whose names carry Room's FTS content-sync
      // prefix so a migration can alter tables without those triggers firing. None of the tables
      // created above is an FTS table.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      // Left empty because there are no FTS triggers to recreate after a migration.
      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Rebuilds the expected description of each table and compares it with what the file
      // actually contains, one table at a time. It returns at the first mismatch, so later tables
      // are not checked in that run. It returns a valid result only when all twelve match. An
      // invalid result makes the open fail with the returned message.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // The initial capacity equals the column count: twelve columns, from localKey through
        // rezerva_json, matching the CREATE TABLE statement. The number only sizes the map; the
        // puts below decide what is compared.
        val _columnsServisReferenceLocal: MutableMap<String, TableInfo.Column> = HashMap(12)
        // In each Column, the boolean is the NOT NULL flag. The following number is the column's
        // position in the primary key, where 1 is the first key column and 0 means not part of the
        // key. The null is the expected default value. Here localKey is NOT NULL and primary key
        // position 1, matching PRIMARY KEY(`localKey`).
        _columnsServisReferenceLocal.put("localKey", TableInfo.Column("localKey", "TEXT", true, 1, null,
            1))
        _columnsServisReferenceLocal.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
        _columnsServisReferenceLocal.put("server_id", TableInfo.Column("server_id", "TEXT", false, 0,
            null, 1))
        _columnsServisReferenceLocal.put("naziv", TableInfo.Column("naziv", "TEXT", true, 0, null, 1))
        _columnsServisReferenceLocal.put("parent_id", TableInfo.Column("parent_id", "TEXT", false, 0,
            null, 1))
        _columnsServisReferenceLocal.put("parent_naziv", TableInfo.Column("parent_naziv", "TEXT", false,
            0, null, 1))
        _columnsServisReferenceLocal.put("kategorija", TableInfo.Column("kategorija", "TEXT", false, 0,
            null, 1))
        _columnsServisReferenceLocal.put("aktivan", TableInfo.Column("aktivan", "INTEGER", false, 0, null,
            1))
        _columnsServisReferenceLocal.put("source", TableInfo.Column("source", "TEXT", false, 0, null, 1))
        _columnsServisReferenceLocal.put("updated_at", TableInfo.Column("updated_at", "INTEGER", true, 0,
            null, 1))
        _columnsServisReferenceLocal.put("rezerva_text_1", TableInfo.Column("rezerva_text_1", "TEXT",
            false, 0, null, 1))
        _columnsServisReferenceLocal.put("rezerva_json", TableInfo.Column("rezerva_json", "TEXT", false, 0,
            null, 1))
        // Empty for every table in this database, so validation also requires the file to have no
        // foreign keys on this table. A foreign key added by a migration would make the comparison
        // fail.
        val _foreignKeysServisReferenceLocal: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        // Each index records its name, uniqueness, columns and sort orders. Names must match the
        // CREATE INDEX statements exactly, because an index under a different name counts as a
        // mismatch.
        val _indicesServisReferenceLocal: MutableSet<TableInfo.Index> = HashSet(3)
        _indicesServisReferenceLocal.add(TableInfo.Index("index_servis_reference_local_type_naziv", true,
            listOf("type", "naziv"), listOf("ASC", "ASC")))
        _indicesServisReferenceLocal.add(TableInfo.Index("index_servis_reference_local_type_parent_naziv",
            false, listOf("type", "parent_naziv"), listOf("ASC", "ASC")))
        _indicesServisReferenceLocal.add(TableInfo.Index("index_servis_reference_local_source", false,
            listOf("source"), listOf("ASC")))
        // The expected description combines the three collections above for table
        // servis_reference_local.
        val _infoServisReferenceLocal: TableInfo = TableInfo("servis_reference_local",
            _columnsServisReferenceLocal, _foreignKeysServisReferenceLocal,
            _indicesServisReferenceLocal)
        val _existingServisReferenceLocal: TableInfo = TableInfo.read(db, "servis_reference_local")
        // Compares the expected and actual descriptions. A column of the wrong type, a changed NOT
        // NULL flag or a missing index all make the two unequal.
        if (!_infoServisReferenceLocal.equals(_existingServisReferenceLocal)) {
          // The message names the table and its entity class, then prints both descriptions, so
          // the mismatched column or index can be found by comparing the Expected and Found parts.
          return RoomOpenHelper.ValidationResult(false,
              "servis_reference_local(com.veltavio.zopservis.data.local.db.ServisReferenceLocalEntity).\n Expected:\n" +
              _infoServisReferenceLocal + "\n Found:\n" + _existingServisReferenceLocal)
        }
        // Sized for the nine columns of servis_hidrant_oprema_zahtev_local. The unique flag on the
        // first index below must stay true to match the CREATE UNIQUE INDEX statement.
        val _columnsServisHidrantOpremaZahtevLocal: MutableMap<String, TableInfo.Column> = HashMap(9)
        _columnsServisHidrantOpremaZahtevLocal.put("local_key", TableInfo.Column("local_key", "TEXT", true,
            1, null, 1))
        _columnsServisHidrantOpremaZahtevLocal.put("tip_hidranta", TableInfo.Column("tip_hidranta", "TEXT",
            true, 0, null, 1))
        _columnsServisHidrantOpremaZahtevLocal.put("oprema_token", TableInfo.Column("oprema_token", "TEXT",
            true, 0, null, 1))
        _columnsServisHidrantOpremaZahtevLocal.put("oprema_label", TableInfo.Column("oprema_label", "TEXT",
            true, 0, null, 1))
        _columnsServisHidrantOpremaZahtevLocal.put("required_quantity", TableInfo.Column("required_quantity",
            "INTEGER", true, 0, null, 1))
        _columnsServisHidrantOpremaZahtevLocal.put("redosled", TableInfo.Column("redosled", "INTEGER", true,
            0, null, 1))
        _columnsServisHidrantOpremaZahtevLocal.put("updated_at", TableInfo.Column("updated_at", "INTEGER",
            true, 0, null, 1))
        _columnsServisHidrantOpremaZahtevLocal.put("rezerva_text_1", TableInfo.Column("rezerva_text_1",
            "TEXT", false, 0, null, 1))
        _columnsServisHidrantOpremaZahtevLocal.put("rezerva_json", TableInfo.Column("rezerva_json", "TEXT",
            false, 0, null, 1))
        val _foreignKeysServisHidrantOpremaZahtevLocal: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesServisHidrantOpremaZahtevLocal: MutableSet<TableInfo.Index> = HashSet(2)
        _indicesServisHidrantOpremaZahtevLocal.add(TableInfo.Index("index_servis_hidrant_oprema_zahtev_local_tip_hidranta_oprema_token",
            true, listOf("tip_hidranta", "oprema_token"), listOf("ASC", "ASC")))
        _indicesServisHidrantOpremaZahtevLocal.add(TableInfo.Index("index_servis_hidrant_oprema_zahtev_local_tip_hidranta_redosled",
            false, listOf("tip_hidranta", "redosled"), listOf("ASC", "ASC")))
        val _infoServisHidrantOpremaZahtevLocal: TableInfo = TableInfo("servis_hidrant_oprema_zahtev_local",
            _columnsServisHidrantOpremaZahtevLocal, _foreignKeysServisHidrantOpremaZahtevLocal,
            _indicesServisHidrantOpremaZahtevLocal)
        val _existingServisHidrantOpremaZahtevLocal: TableInfo =
            TableInfo.read(db, "servis_hidrant_oprema_zahtev_local")
        if (!_infoServisHidrantOpremaZahtevLocal.equals(_existingServisHidrantOpremaZahtevLocal)) {
          return RoomOpenHelper.ValidationResult(false,
              "servis_hidrant_oprema_zahtev_local(com.veltavio.zopservis.data.local.db.ServisHydrantEquipmentRequirementLocalEntity).\n Expected:\n" +
              _infoServisHidrantOpremaZahtevLocal + "\n Found:\n" + _existingServisHidrantOpremaZahtevLocal)
        }
        // Sized for 37 columns. Every puts entry must agree with the CREATE TABLE statement on
        // name, type and NOT NULL. For example, changing masa_kg from REAL to INTEGER in only one
        // of the two places makes validation fail.
        val _columnsServisUredjajLocal: MutableMap<String, TableInfo.Column> = HashMap(37)
        // localKey is the only primary key column, at position 1; entity_id is instead covered by
        // the unique index checked below.
        _columnsServisUredjajLocal.put("localKey", TableInfo.Column("localKey", "TEXT", true, 1, null, 1))
        _columnsServisUredjajLocal.put("entity_type", TableInfo.Column("entity_type", "TEXT", true, 0,
            null, 1))
        _columnsServisUredjajLocal.put("entity_id", TableInfo.Column("entity_id", "TEXT", true, 0, null,
            1))
        _columnsServisUredjajLocal.put("server_entity_id", TableInfo.Column("server_entity_id", "TEXT",
            false, 0, null, 1))
        _columnsServisUredjajLocal.put("parent_id", TableInfo.Column("parent_id", "TEXT", false, 0, null,
            1))
        _columnsServisUredjajLocal.put("oznaka", TableInfo.Column("oznaka", "TEXT", false, 0, null, 1))
        _columnsServisUredjajLocal.put("naziv", TableInfo.Column("naziv", "TEXT", false, 0, null, 1))
        _columnsServisUredjajLocal.put("tip", TableInfo.Column("tip", "TEXT", false, 0, null, 1))
        _columnsServisUredjajLocal.put("tip_aparata", TableInfo.Column("tip_aparata", "TEXT", false, 0,
            null, 1))
        _columnsServisUredjajLocal.put("tip_mobilnog_uredjaja", TableInfo.Column("tip_mobilnog_uredjaja",
            "TEXT", false, 0, null, 1))
        _columnsServisUredjajLocal.put("proizvodjac", TableInfo.Column("proizvodjac", "TEXT", false, 0,
            null, 1))
        _columnsServisUredjajLocal.put("fabricki_broj", TableInfo.Column("fabricki_broj", "TEXT", false, 0,
            null, 1))
        _columnsServisUredjajLocal.put("godina_proizvodnje", TableInfo.Column("godina_proizvodnje",
            "INTEGER", false, 0, null, 1))
        _columnsServisUredjajLocal.put("datum_proizvodnje", TableInfo.Column("datum_proizvodnje", "TEXT",
            false, 0, null, 1))
        _columnsServisUredjajLocal.put("datum_nultog_fabrickog_pregleda",
            TableInfo.Column("datum_nultog_fabrickog_pregleda", "TEXT", false, 0, null, 1))
        _columnsServisUredjajLocal.put("masa_kg", TableInfo.Column("masa_kg", "REAL", false, 0, null, 1))
        _columnsServisUredjajLocal.put("masa_boce_kg", TableInfo.Column("masa_boce_kg", "REAL", false, 0,
            null, 1))
        _columnsServisUredjajLocal.put("min_masa_kg", TableInfo.Column("min_masa_kg", "REAL", false, 0,
            null, 1))
        _columnsServisUredjajLocal.put("max_masa_kg", TableInfo.Column("max_masa_kg", "REAL", false, 0,
            null, 1))
        _columnsServisUredjajLocal.put("min_pritisak_manometra_bar",
            TableInfo.Column("min_pritisak_manometra_bar", "REAL", false, 0, null, 1))
        _columnsServisUredjajLocal.put("max_pritisak_manometra_bar",
            TableInfo.Column("max_pritisak_manometra_bar", "REAL", false, 0, null, 1))
        _columnsServisUredjajLocal.put("celina_naziv", TableInfo.Column("celina_naziv", "TEXT", false, 0,
            null, 1))
        _columnsServisUredjajLocal.put("pogon_naziv", TableInfo.Column("pogon_naziv", "TEXT", false, 0,
            null, 1))
        _columnsServisUredjajLocal.put("radna_jedinica_naziv", TableInfo.Column("radna_jedinica_naziv",
            "TEXT", false, 0, null, 1))
        _columnsServisUredjajLocal.put("objekat_naziv", TableInfo.Column("objekat_naziv", "TEXT", false, 0,
            null, 1))
        _columnsServisUredjajLocal.put("lokacija", TableInfo.Column("lokacija", "TEXT", false, 0, null, 1))
        _columnsServisUredjajLocal.put("mesto_polozaj", TableInfo.Column("mesto_polozaj", "TEXT", false, 0,
            null, 1))
        _columnsServisUredjajLocal.put("status", TableInfo.Column("status", "TEXT", false, 0, null, 1))
        _columnsServisUredjajLocal.put("qr_payload", TableInfo.Column("qr_payload", "TEXT", false, 0, null,
            1))
        _columnsServisUredjajLocal.put("qr_token", TableInfo.Column("qr_token", "TEXT", false, 0, null, 1))
        _columnsServisUredjajLocal.put("gps_latitude", TableInfo.Column("gps_latitude", "REAL", false, 0,
            null, 1))
        _columnsServisUredjajLocal.put("gps_longitude", TableInfo.Column("gps_longitude", "REAL", false, 0,
            null, 1))
        _columnsServisUredjajLocal.put("gps_accuracy_m", TableInfo.Column("gps_accuracy_m", "REAL", false,
            0, null, 1))
        _columnsServisUredjajLocal.put("detalji_json", TableInfo.Column("detalji_json", "TEXT", false, 0,
            null, 1))
        _columnsServisUredjajLocal.put("updated_at", TableInfo.Column("updated_at", "INTEGER", true, 0,
            null, 1))
        _columnsServisUredjajLocal.put("rezerva_text_1", TableInfo.Column("rezerva_text_1", "TEXT", false,
            0, null, 1))
        _columnsServisUredjajLocal.put("rezerva_json", TableInfo.Column("rezerva_json", "TEXT", false, 0,
            null, 1))
        val _foreignKeysServisUredjajLocal: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        // Ten indices are expected; the qr_token one at the end is unique and must stay so to
        // match the CREATE UNIQUE INDEX statement.
        val _indicesServisUredjajLocal: MutableSet<TableInfo.Index> = HashSet(10)
        _indicesServisUredjajLocal.add(TableInfo.Index("index_servis_uredjaj_local_entity_type_entity_id",
            true, listOf("entity_type", "entity_id"), listOf("ASC", "ASC")))
        _indicesServisUredjajLocal.add(TableInfo.Index("index_servis_uredjaj_local_server_entity_id",
            false, listOf("server_entity_id"), listOf("ASC")))
        _indicesServisUredjajLocal.add(TableInfo.Index("index_servis_uredjaj_local_entity_type_celina_naziv",
            false, listOf("entity_type", "celina_naziv"), listOf("ASC", "ASC")))
        _indicesServisUredjajLocal.add(TableInfo.Index("index_servis_uredjaj_local_entity_type_pogon_naziv",
            false, listOf("entity_type", "pogon_naziv"), listOf("ASC", "ASC")))
        _indicesServisUredjajLocal.add(TableInfo.Index("index_servis_uredjaj_local_entity_type_objekat_naziv",
            false, listOf("entity_type", "objekat_naziv"), listOf("ASC", "ASC")))
        _indicesServisUredjajLocal.add(TableInfo.Index("index_servis_uredjaj_local_entity_type_lokacija",
            false, listOf("entity_type", "lokacija"), listOf("ASC", "ASC")))
        _indicesServisUredjajLocal.add(TableInfo.Index("index_servis_uredjaj_local_entity_type_fabricki_broj",
            false, listOf("entity_type", "fabricki_broj"), listOf("ASC", "ASC")))
        _indicesServisUredjajLocal.add(TableInfo.Index("index_servis_uredjaj_local_entity_type_oznaka",
            false, listOf("entity_type", "oznaka"), listOf("ASC", "ASC")))
        _indicesServisUredjajLocal.add(TableInfo.Index("index_servis_uredjaj_local_qr_payload", false,
            listOf("qr_payload"), listOf("ASC")))
        _indicesServisUredjajLocal.add(TableInfo.Index("index_servis_uredjaj_local_qr_token", true,
            listOf("qr_token"), listOf("ASC")))
        val _infoServisUredjajLocal: TableInfo = TableInfo("servis_uredjaj_local",
            _columnsServisUredjajLocal, _foreignKeysServisUredjajLocal, _indicesServisUredjajLocal)
        val _existingServisUredjajLocal: TableInfo = TableInfo.read(db, "servis_uredjaj_local")
        if (!_infoServisUredjajLocal.equals(_existingServisUredjajLocal)) {
          return RoomOpenHelper.ValidationResult(false,
              "servis_uredjaj_local(com.veltavio.zopservis.data.local.db.ServisUredjajLocalEntity).\n Expected:\n" +
              _infoServisUredjajLocal + "\n Found:\n" + _existingServisUredjajLocal)
        }
        // Seventeen columns for servis_isprava_local, with local_id as sole primary key. The six
        // indices below are all non-unique.
        val _columnsServisIspravaLocal: MutableMap<String, TableInfo.Column> = HashMap(17)
        _columnsServisIspravaLocal.put("local_id", TableInfo.Column("local_id", "TEXT", true, 1, null, 1))
        _columnsServisIspravaLocal.put("server_isprava_id", TableInfo.Column("server_isprava_id", "TEXT",
            false, 0, null, 1))
        _columnsServisIspravaLocal.put("server_kontrolisanje_id",
            TableInfo.Column("server_kontrolisanje_id", "TEXT", false, 0, null, 1))
        _columnsServisIspravaLocal.put("evidencijski_broj", TableInfo.Column("evidencijski_broj", "TEXT",
            false, 0, null, 1))
        _columnsServisIspravaLocal.put("oblast", TableInfo.Column("oblast", "TEXT", true, 0, null, 1))
        _columnsServisIspravaLocal.put("vrsta", TableInfo.Column("vrsta", "TEXT", true, 0, null, 1))
        _columnsServisIspravaLocal.put("obuhvat_tip", TableInfo.Column("obuhvat_tip", "TEXT", true, 0, null,
            1))
        _columnsServisIspravaLocal.put("celina_naziv", TableInfo.Column("celina_naziv", "TEXT", false, 0,
            null, 1))
        _columnsServisIspravaLocal.put("pogon_naziv", TableInfo.Column("pogon_naziv", "TEXT", false, 0,
            null, 1))
        _columnsServisIspravaLocal.put("radna_jedinica_naziv", TableInfo.Column("radna_jedinica_naziv",
            "TEXT", false, 0, null, 1))
        _columnsServisIspravaLocal.put("objekat_naziv", TableInfo.Column("objekat_naziv", "TEXT", false, 0,
            null, 1))
        _columnsServisIspravaLocal.put("lokacija", TableInfo.Column("lokacija", "TEXT", false, 0, null, 1))
        _columnsServisIspravaLocal.put("status", TableInfo.Column("status", "TEXT", true, 0, null, 1))
        _columnsServisIspravaLocal.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0,
            null, 1))
        _columnsServisIspravaLocal.put("updated_at", TableInfo.Column("updated_at", "INTEGER", true, 0,
            null, 1))
        _columnsServisIspravaLocal.put("rezerva_text_1", TableInfo.Column("rezerva_text_1", "TEXT", false,
            0, null, 1))
        _columnsServisIspravaLocal.put("rezerva_json", TableInfo.Column("rezerva_json", "TEXT", false, 0,
            null, 1))
        val _foreignKeysServisIspravaLocal: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesServisIspravaLocal: MutableSet<TableInfo.Index> = HashSet(6)
        _indicesServisIspravaLocal.add(TableInfo.Index("index_servis_isprava_local_server_isprava_id",
            false, listOf("server_isprava_id"), listOf("ASC")))
        _indicesServisIspravaLocal.add(TableInfo.Index("index_servis_isprava_local_evidencijski_broj",
            false, listOf("evidencijski_broj"), listOf("ASC")))
        _indicesServisIspravaLocal.add(TableInfo.Index("index_servis_isprava_local_oblast_celina_naziv",
            false, listOf("oblast", "celina_naziv"), listOf("ASC", "ASC")))
        _indicesServisIspravaLocal.add(TableInfo.Index("index_servis_isprava_local_oblast_pogon_naziv",
            false, listOf("oblast", "pogon_naziv"), listOf("ASC", "ASC")))
        _indicesServisIspravaLocal.add(TableInfo.Index("index_servis_isprava_local_oblast_objekat_naziv",
            false, listOf("oblast", "objekat_naziv"), listOf("ASC", "ASC")))
        _indicesServisIspravaLocal.add(TableInfo.Index("index_servis_isprava_local_status", false,
            listOf("status"), listOf("ASC")))
        val _infoServisIspravaLocal: TableInfo = TableInfo("servis_isprava_local",
            _columnsServisIspravaLocal, _foreignKeysServisIspravaLocal, _indicesServisIspravaLocal)
        val _existingServisIspravaLocal: TableInfo = TableInfo.read(db, "servis_isprava_local")
        if (!_infoServisIspravaLocal.equals(_existingServisIspravaLocal)) {
          return RoomOpenHelper.ValidationResult(false,
              "servis_isprava_local(com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity).\n Expected:\n" +
              _infoServisIspravaLocal + "\n Found:\n" + _existingServisIspravaLocal)
        }
        // Twelve columns, keyed by id. The first two indices below are unique and encode the
        // per-isprava_local_id limits set in createAllTables.
        val _columnsServisIspravaUredjajLocal: MutableMap<String, TableInfo.Column> = HashMap(12)
        _columnsServisIspravaUredjajLocal.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsServisIspravaUredjajLocal.put("isprava_local_id", TableInfo.Column("isprava_local_id",
            "TEXT", true, 0, null, 1))
        _columnsServisIspravaUredjajLocal.put("entity_type", TableInfo.Column("entity_type", "TEXT", true, 0,
            null, 1))
        _columnsServisIspravaUredjajLocal.put("entity_id", TableInfo.Column("entity_id", "TEXT", true, 0,
            null, 1))
        _columnsServisIspravaUredjajLocal.put("ppa_identity_key", TableInfo.Column("ppa_identity_key",
            "TEXT", false, 0, null, 1))
        _columnsServisIspravaUredjajLocal.put("redni_broj", TableInfo.Column("redni_broj", "INTEGER", true,
            0, null, 1))
        _columnsServisIspravaUredjajLocal.put("status_obrade", TableInfo.Column("status_obrade", "TEXT",
            true, 0, null, 1))
        _columnsServisIspravaUredjajLocal.put("rezultat", TableInfo.Column("rezultat", "TEXT", false, 0,
            null, 1))
        _columnsServisIspravaUredjajLocal.put("napomena", TableInfo.Column("napomena", "TEXT", false, 0,
            null, 1))
        _columnsServisIspravaUredjajLocal.put("updated_at", TableInfo.Column("updated_at", "INTEGER", true,
            0, null, 1))
        _columnsServisIspravaUredjajLocal.put("rezerva_text_1", TableInfo.Column("rezerva_text_1", "TEXT",
            false, 0, null, 1))
        _columnsServisIspravaUredjajLocal.put("rezerva_json", TableInfo.Column("rezerva_json", "TEXT", false,
            0, null, 1))
        val _foreignKeysServisIspravaUredjajLocal: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesServisIspravaUredjajLocal: MutableSet<TableInfo.Index> = HashSet(5)
        _indicesServisIspravaUredjajLocal.add(TableInfo.Index("index_servis_isprava_uredjaj_local_isprava_local_id_entity_type_entity_id",
            true, listOf("isprava_local_id", "entity_type", "entity_id"), listOf("ASC", "ASC", "ASC")))
        _indicesServisIspravaUredjajLocal.add(TableInfo.Index("index_servis_isprava_uredjaj_local_isprava_local_id_ppa_identity_key",
            true, listOf("isprava_local_id", "ppa_identity_key"), listOf("ASC", "ASC")))
        _indicesServisIspravaUredjajLocal.add(TableInfo.Index("index_servis_isprava_uredjaj_local_isprava_local_id_redni_broj",
            false, listOf("isprava_local_id", "redni_broj"), listOf("ASC", "ASC")))
        _indicesServisIspravaUredjajLocal.add(TableInfo.Index("index_servis_isprava_uredjaj_local_status_obrade",
            false, listOf("status_obrade"), listOf("ASC")))
        _indicesServisIspravaUredjajLocal.add(TableInfo.Index("index_servis_isprava_uredjaj_local_rezultat",
            false, listOf("rezultat"), listOf("ASC")))
        val _infoServisIspravaUredjajLocal: TableInfo = TableInfo("servis_isprava_uredjaj_local",
            _columnsServisIspravaUredjajLocal, _foreignKeysServisIspravaUredjajLocal,
            _indicesServisIspravaUredjajLocal)
        val _existingServisIspravaUredjajLocal: TableInfo =
            TableInfo.read(db, "servis_isprava_uredjaj_local")
        if (!_infoServisIspravaUredjajLocal.equals(_existingServisIspravaUredjajLocal)) {
          return RoomOpenHelper.ValidationResult(false,
              "servis_isprava_uredjaj_local(com.veltavio.zopservis.data.local.db.ServisIspravaUredjajLocalEntity).\n Expected:\n" +
              _infoServisIspravaUredjajLocal + "\n Found:\n" + _existingServisIspravaUredjajLocal)
        }
        // Twenty-one columns. content_bytes is the only BLOB column in the database, and it is
        // expected to be nullable.
        val _columnsServisPhotoLocal: MutableMap<String, TableInfo.Column> = HashMap(21)
        _columnsServisPhotoLocal.put("local_id", TableInfo.Column("local_id", "TEXT", true, 1, null, 1))
        _columnsServisPhotoLocal.put("server_id", TableInfo.Column("server_id", "TEXT", false, 0, null, 1))
        _columnsServisPhotoLocal.put("entity_type", TableInfo.Column("entity_type", "TEXT", true, 0, null,
            1))
        _columnsServisPhotoLocal.put("entity_id", TableInfo.Column("entity_id", "TEXT", true, 0, null, 1))
        _columnsServisPhotoLocal.put("kontrolisanje_id", TableInfo.Column("kontrolisanje_id", "TEXT", false,
            0, null, 1))
        _columnsServisPhotoLocal.put("redni_broj", TableInfo.Column("redni_broj", "INTEGER", true, 0, null,
            1))
        _columnsServisPhotoLocal.put("relative_path", TableInfo.Column("relative_path", "TEXT", true, 0,
            null, 1))
        _columnsServisPhotoLocal.put("file_name", TableInfo.Column("file_name", "TEXT", true, 0, null, 1))
        _columnsServisPhotoLocal.put("mime_type", TableInfo.Column("mime_type", "TEXT", false, 0, null, 1))
        _columnsServisPhotoLocal.put("width", TableInfo.Column("width", "INTEGER", false, 0, null, 1))
        _columnsServisPhotoLocal.put("height", TableInfo.Column("height", "INTEGER", false, 0, null, 1))
        _columnsServisPhotoLocal.put("file_size_bytes", TableInfo.Column("file_size_bytes", "INTEGER",
            false, 0, null, 1))
        _columnsServisPhotoLocal.put("checksum_sha256", TableInfo.Column("checksum_sha256", "TEXT", false,
            0, null, 1))
        _columnsServisPhotoLocal.put("content_bytes", TableInfo.Column("content_bytes", "BLOB", false, 0,
            null, 1))
        _columnsServisPhotoLocal.put("opis", TableInfo.Column("opis", "TEXT", false, 0, null, 1))
        _columnsServisPhotoLocal.put("sync_status", TableInfo.Column("sync_status", "TEXT", true, 0, null,
            1))
        _columnsServisPhotoLocal.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0, null,
            1))
        _columnsServisPhotoLocal.put("updated_at", TableInfo.Column("updated_at", "INTEGER", true, 0, null,
            1))
        // is_deleted is expected as NOT NULL INTEGER, matching the CREATE TABLE statement.
        _columnsServisPhotoLocal.put("is_deleted", TableInfo.Column("is_deleted", "INTEGER", true, 0, null,
            1))
        _columnsServisPhotoLocal.put("rezerva_text_1", TableInfo.Column("rezerva_text_1", "TEXT", false, 0,
            null, 1))
        _columnsServisPhotoLocal.put("rezerva_json", TableInfo.Column("rezerva_json", "TEXT", false, 0, null,
            1))
        val _foreignKeysServisPhotoLocal: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesServisPhotoLocal: MutableSet<TableInfo.Index> = HashSet(4)
        _indicesServisPhotoLocal.add(TableInfo.Index("index_servis_photo_local_entity_type_entity_id",
            false, listOf("entity_type", "entity_id"), listOf("ASC", "ASC")))
        _indicesServisPhotoLocal.add(TableInfo.Index("index_servis_photo_local_kontrolisanje_id", false,
            listOf("kontrolisanje_id"), listOf("ASC")))
        _indicesServisPhotoLocal.add(TableInfo.Index("index_servis_photo_local_sync_status", false,
            listOf("sync_status"), listOf("ASC")))
        _indicesServisPhotoLocal.add(TableInfo.Index("index_servis_photo_local_is_deleted", false,
            listOf("is_deleted"), listOf("ASC")))
        val _infoServisPhotoLocal: TableInfo = TableInfo("servis_photo_local",
            _columnsServisPhotoLocal, _foreignKeysServisPhotoLocal, _indicesServisPhotoLocal)
        val _existingServisPhotoLocal: TableInfo = TableInfo.read(db, "servis_photo_local")
        if (!_infoServisPhotoLocal.equals(_existingServisPhotoLocal)) {
          return RoomOpenHelper.ValidationResult(false,
              "servis_photo_local(com.veltavio.zopservis.data.local.db.ServisPhotoLocalEntity).\n Expected:\n" +
              _infoServisPhotoLocal + "\n Found:\n" + _existingServisPhotoLocal)
        }
        // Fifteen columns for servis_kontrolisanje_local, with three non-unique indices expected
        // below.
        val _columnsServisKontrolisanjeLocal: MutableMap<String, TableInfo.Column> = HashMap(15)
        _columnsServisKontrolisanjeLocal.put("local_id", TableInfo.Column("local_id", "TEXT", true, 1,
            null, 1))
        _columnsServisKontrolisanjeLocal.put("oblast", TableInfo.Column("oblast", "TEXT", true, 0, null, 1))
        _columnsServisKontrolisanjeLocal.put("start_request_json", TableInfo.Column("start_request_json",
            "TEXT", true, 0, null, 1))
        _columnsServisKontrolisanjeLocal.put("server_kontrolisanje_id",
            TableInfo.Column("server_kontrolisanje_id", "TEXT", false, 0, null, 1))
        _columnsServisKontrolisanjeLocal.put("hidrant_opis_json", TableInfo.Column("hidrant_opis_json",
            "TEXT", false, 0, null, 1))
        _columnsServisKontrolisanjeLocal.put("finish_requested", TableInfo.Column("finish_requested",
            "INTEGER", true, 0, null, 1))
        _columnsServisKontrolisanjeLocal.put("local_validation_json",
            TableInfo.Column("local_validation_json", "TEXT", false, 0, null, 1))
        _columnsServisKontrolisanjeLocal.put("server_validation_json",
            TableInfo.Column("server_validation_json", "TEXT", false, 0, null, 1))
        _columnsServisKontrolisanjeLocal.put("sync_status", TableInfo.Column("sync_status", "TEXT", true, 0,
            null, 1))
        _columnsServisKontrolisanjeLocal.put("attempt_count", TableInfo.Column("attempt_count", "INTEGER",
            true, 0, null, 1))
        _columnsServisKontrolisanjeLocal.put("last_error", TableInfo.Column("last_error", "TEXT", false, 0,
            null, 1))
        _columnsServisKontrolisanjeLocal.put("created_at", TableInfo.Column("created_at", "INTEGER", true,
            0, null, 1))
        _columnsServisKontrolisanjeLocal.put("updated_at", TableInfo.Column("updated_at", "INTEGER", true,
            0, null, 1))
        _columnsServisKontrolisanjeLocal.put("last_synced_at", TableInfo.Column("last_synced_at",
            "INTEGER", false, 0, null, 1))
        _columnsServisKontrolisanjeLocal.put("rezerva_json", TableInfo.Column("rezerva_json", "TEXT", false,
            0, null, 1))
        val _foreignKeysServisKontrolisanjeLocal: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesServisKontrolisanjeLocal: MutableSet<TableInfo.Index> = HashSet(3)
        _indicesServisKontrolisanjeLocal.add(TableInfo.Index("index_servis_kontrolisanje_local_sync_status_updated_at",
            false, listOf("sync_status", "updated_at"), listOf("ASC", "ASC")))
        _indicesServisKontrolisanjeLocal.add(TableInfo.Index("index_servis_kontrolisanje_local_server_kontrolisanje_id",
            false, listOf("server_kontrolisanje_id"), listOf("ASC")))
        _indicesServisKontrolisanjeLocal.add(TableInfo.Index("index_servis_kontrolisanje_local_finish_requested",
            false, listOf("finish_requested"), listOf("ASC")))
        val _infoServisKontrolisanjeLocal: TableInfo = TableInfo("servis_kontrolisanje_local",
            _columnsServisKontrolisanjeLocal, _foreignKeysServisKontrolisanjeLocal,
            _indicesServisKontrolisanjeLocal)
        val _existingServisKontrolisanjeLocal: TableInfo =
            TableInfo.read(db, "servis_kontrolisanje_local")
        if (!_infoServisKontrolisanjeLocal.equals(_existingServisKontrolisanjeLocal)) {
          return RoomOpenHelper.ValidationResult(false,
              "servis_kontrolisanje_local(com.veltavio.zopservis.data.local.db.ServisKontrolisanjeLocalEntity).\n Expected:\n" +
              _infoServisKontrolisanjeLocal + "\n Found:\n" + _existingServisKontrolisanjeLocal)
        }
        // Nineteen columns. Two of the five indices below are unique and scoped by
        // kontrolisanje_local_id.
        val _columnsServisInspectionItemLocal: MutableMap<String, TableInfo.Column> = HashMap(19)
        _columnsServisInspectionItemLocal.put("local_id", TableInfo.Column("local_id", "TEXT", true, 1,
            null, 1))
        _columnsServisInspectionItemLocal.put("kontrolisanje_local_id",
            TableInfo.Column("kontrolisanje_local_id", "TEXT", true, 0, null, 1))
        _columnsServisInspectionItemLocal.put("entity_type", TableInfo.Column("entity_type", "TEXT", true, 0,
            null, 1))
        _columnsServisInspectionItemLocal.put("entity_id", TableInfo.Column("entity_id", "TEXT", true, 0,
            null, 1))
        _columnsServisInspectionItemLocal.put("server_entity_id", TableInfo.Column("server_entity_id",
            "TEXT", false, 0, null, 1))
        _columnsServisInspectionItemLocal.put("ppa_identity_key", TableInfo.Column("ppa_identity_key",
            "TEXT", false, 0, null, 1))
        _columnsServisInspectionItemLocal.put("ppa_inspection_kind", TableInfo.Column("ppa_inspection_kind",
            "TEXT", false, 0, null, 1))
        _columnsServisInspectionItemLocal.put("redni_broj", TableInfo.Column("redni_broj", "INTEGER", true,
            0, null, 1))
        _columnsServisInspectionItemLocal.put("card_json", TableInfo.Column("card_json", "TEXT", true, 0,
            null, 1))
        _columnsServisInspectionItemLocal.put("ppa_payload_json", TableInfo.Column("ppa_payload_json",
            "TEXT", false, 0, null, 1))
        _columnsServisInspectionItemLocal.put("hidrant_payload_json",
            TableInfo.Column("hidrant_payload_json", "TEXT", false, 0, null, 1))
        _columnsServisInspectionItemLocal.put("local_validation_json",
            TableInfo.Column("local_validation_json", "TEXT", false, 0, null, 1))
        _columnsServisInspectionItemLocal.put("sync_status", TableInfo.Column("sync_status", "TEXT", true, 0,
            null, 1))
        _columnsServisInspectionItemLocal.put("attempt_count", TableInfo.Column("attempt_count", "INTEGER",
            true, 0, null, 1))
        _columnsServisInspectionItemLocal.put("last_error", TableInfo.Column("last_error", "TEXT", false, 0,
            null, 1))
        _columnsServisInspectionItemLocal.put("created_at", TableInfo.Column("created_at", "INTEGER", true,
            0, null, 1))
        _columnsServisInspectionItemLocal.put("updated_at", TableInfo.Column("updated_at", "INTEGER", true,
            0, null, 1))
        _columnsServisInspectionItemLocal.put("last_synced_at", TableInfo.Column("last_synced_at",
            "INTEGER", false, 0, null, 1))
        _columnsServisInspectionItemLocal.put("rezerva_json", TableInfo.Column("rezerva_json", "TEXT", false,
            0, null, 1))
        val _foreignKeysServisInspectionItemLocal: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesServisInspectionItemLocal: MutableSet<TableInfo.Index> = HashSet(5)
        _indicesServisInspectionItemLocal.add(TableInfo.Index("index_servis_inspection_item_local_kontrolisanje_local_id_entity_type_entity_id",
            true, listOf("kontrolisanje_local_id", "entity_type", "entity_id"), listOf("ASC", "ASC",
            "ASC")))
        _indicesServisInspectionItemLocal.add(TableInfo.Index("index_servis_inspection_item_local_kontrolisanje_local_id_ppa_identity_key",
            true, listOf("kontrolisanje_local_id", "ppa_identity_key"), listOf("ASC", "ASC")))
        _indicesServisInspectionItemLocal.add(TableInfo.Index("index_servis_inspection_item_local_ppa_identity_key_ppa_inspection_kind",
            false, listOf("ppa_identity_key", "ppa_inspection_kind"), listOf("ASC", "ASC")))
        _indicesServisInspectionItemLocal.add(TableInfo.Index("index_servis_inspection_item_local_kontrolisanje_local_id_redni_broj",
            false, listOf("kontrolisanje_local_id", "redni_broj"), listOf("ASC", "ASC")))
        _indicesServisInspectionItemLocal.add(TableInfo.Index("index_servis_inspection_item_local_sync_status_updated_at",
            false, listOf("sync_status", "updated_at"), listOf("ASC", "ASC")))
        val _infoServisInspectionItemLocal: TableInfo = TableInfo("servis_inspection_item_local",
            _columnsServisInspectionItemLocal, _foreignKeysServisInspectionItemLocal,
            _indicesServisInspectionItemLocal)
        val _existingServisInspectionItemLocal: TableInfo =
            TableInfo.read(db, "servis_inspection_item_local")
        if (!_infoServisInspectionItemLocal.equals(_existingServisInspectionItemLocal)) {
          return RoomOpenHelper.ValidationResult(false,
              "servis_inspection_item_local(com.veltavio.zopservis.data.local.db.ServisInspectionItemLocalEntity).\n Expected:\n" +
              _infoServisInspectionItemLocal + "\n Found:\n" + _existingServisInspectionItemLocal)
        }
        // Ten columns for the outbox table. dedupe_key must be NOT NULL here and carry the unique
        // index expected below.
        val _columnsServisOutboxLocal: MutableMap<String, TableInfo.Column> = HashMap(10)
        _columnsServisOutboxLocal.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsServisOutboxLocal.put("operation_type", TableInfo.Column("operation_type", "TEXT", true, 0,
            null, 1))
        _columnsServisOutboxLocal.put("aggregate_local_id", TableInfo.Column("aggregate_local_id", "TEXT",
            false, 0, null, 1))
        _columnsServisOutboxLocal.put("payload_json", TableInfo.Column("payload_json", "TEXT", true, 0,
            null, 1))
        _columnsServisOutboxLocal.put("dedupe_key", TableInfo.Column("dedupe_key", "TEXT", true, 0, null, 1))
        _columnsServisOutboxLocal.put("status", TableInfo.Column("status", "TEXT", true, 0, null, 1))
        _columnsServisOutboxLocal.put("attempt_count", TableInfo.Column("attempt_count", "INTEGER", true, 0,
            null, 1))
        _columnsServisOutboxLocal.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0, null,
            1))
        _columnsServisOutboxLocal.put("last_attempt_at", TableInfo.Column("last_attempt_at", "INTEGER",
            false, 0, null, 1))
        _columnsServisOutboxLocal.put("last_error", TableInfo.Column("last_error", "TEXT", false, 0, null,
            1))
        val _foreignKeysServisOutboxLocal: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesServisOutboxLocal: MutableSet<TableInfo.Index> = HashSet(3)
        _indicesServisOutboxLocal.add(TableInfo.Index("index_servis_outbox_local_status_created_at", false,
            listOf("status", "created_at"), listOf("ASC", "ASC")))
        _indicesServisOutboxLocal.add(TableInfo.Index("index_servis_outbox_local_operation_type", false,
            listOf("operation_type"), listOf("ASC")))
        _indicesServisOutboxLocal.add(TableInfo.Index("index_servis_outbox_local_dedupe_key", true,
            listOf("dedupe_key"), listOf("ASC")))
        val _infoServisOutboxLocal: TableInfo = TableInfo("servis_outbox_local",
            _columnsServisOutboxLocal, _foreignKeysServisOutboxLocal, _indicesServisOutboxLocal)
        val _existingServisOutboxLocal: TableInfo = TableInfo.read(db, "servis_outbox_local")
        if (!_infoServisOutboxLocal.equals(_existingServisOutboxLocal)) {
          return RoomOpenHelper.ValidationResult(false,
              "servis_outbox_local(com.veltavio.zopservis.data.local.db.ServisOutboxLocalEntity).\n Expected:\n" +
              _infoServisOutboxLocal + "\n Found:\n" + _existingServisOutboxLocal)
        }
        // Eight columns with key as primary key. The index set below is empty, so an index added
        // to this table without updating the validation would make it fail.
        val _columnsServisSyncStateLocal: MutableMap<String, TableInfo.Column> = HashMap(8)
        _columnsServisSyncStateLocal.put("key", TableInfo.Column("key", "TEXT", true, 1, null, 1))
        _columnsServisSyncStateLocal.put("last_sync_at", TableInfo.Column("last_sync_at", "INTEGER", false,
            0, null, 1))
        _columnsServisSyncStateLocal.put("last_success_at", TableInfo.Column("last_success_at", "INTEGER",
            false, 0, null, 1))
        _columnsServisSyncStateLocal.put("last_catalog_sync_at", TableInfo.Column("last_catalog_sync_at",
            "TEXT", false, 0, null, 1))
        _columnsServisSyncStateLocal.put("last_test_reset_seq", TableInfo.Column("last_test_reset_seq",
            "INTEGER", true, 0, null, 1))
        _columnsServisSyncStateLocal.put("bootstrap_complete", TableInfo.Column("bootstrap_complete",
            "INTEGER", true, 0, null, 1))
        _columnsServisSyncStateLocal.put("status", TableInfo.Column("status", "TEXT", false, 0, null, 1))
        _columnsServisSyncStateLocal.put("message", TableInfo.Column("message", "TEXT", false, 0, null, 1))
        val _foreignKeysServisSyncStateLocal: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        // An empty index set means the file must have no index on servis_sync_state_local at all.
        val _indicesServisSyncStateLocal: MutableSet<TableInfo.Index> = HashSet(0)
        val _infoServisSyncStateLocal: TableInfo = TableInfo("servis_sync_state_local",
            _columnsServisSyncStateLocal, _foreignKeysServisSyncStateLocal,
            _indicesServisSyncStateLocal)
        val _existingServisSyncStateLocal: TableInfo = TableInfo.read(db, "servis_sync_state_local")
        if (!_infoServisSyncStateLocal.equals(_existingServisSyncStateLocal)) {
          return RoomOpenHelper.ValidationResult(false,
              "servis_sync_state_local(com.veltavio.zopservis.data.local.db.ServisSyncStateLocalEntity).\n Expected:\n" +
              _infoServisSyncStateLocal + "\n Found:\n" + _existingServisSyncStateLocal)
        }
        // Thirteen columns. server_id is expected NOT NULL, and its index below is unique,
        // matching the CREATE statements.
        val _columnsServisPpaRezervniDeoLocal: MutableMap<String, TableInfo.Column> = HashMap(13)
        _columnsServisPpaRezervniDeoLocal.put("local_id", TableInfo.Column("local_id", "TEXT", true, 1,
            null, 1))
        _columnsServisPpaRezervniDeoLocal.put("server_id", TableInfo.Column("server_id", "TEXT", true, 0,
            null, 1))
        _columnsServisPpaRezervniDeoLocal.put("sifra", TableInfo.Column("sifra", "TEXT", false, 0, null, 1))
        _columnsServisPpaRezervniDeoLocal.put("naziv", TableInfo.Column("naziv", "TEXT", true, 0, null, 1))
        _columnsServisPpaRezervniDeoLocal.put("tip_grupa", TableInfo.Column("tip_grupa", "TEXT", false, 0,
            null, 1))
        _columnsServisPpaRezervniDeoLocal.put("tip_aparata_pattern",
            TableInfo.Column("tip_aparata_pattern", "TEXT", false, 0, null, 1))
        _columnsServisPpaRezervniDeoLocal.put("proizvodjac_pattern",
            TableInfo.Column("proizvodjac_pattern", "TEXT", false, 0, null, 1))
        _columnsServisPpaRezervniDeoLocal.put("jedinica_mere", TableInfo.Column("jedinica_mere", "TEXT",
            false, 0, null, 1))
        _columnsServisPpaRezervniDeoLocal.put("trenutno_stanje", TableInfo.Column("trenutno_stanje", "REAL",
            false, 0, null, 1))
        _columnsServisPpaRezervniDeoLocal.put("aktivan", TableInfo.Column("aktivan", "INTEGER", true, 0,
            null, 1))
        _columnsServisPpaRezervniDeoLocal.put("qr_token", TableInfo.Column("qr_token", "TEXT", false, 0,
            null, 1))
        _columnsServisPpaRezervniDeoLocal.put("qr_payload", TableInfo.Column("qr_payload", "TEXT", false, 0,
            null, 1))
        _columnsServisPpaRezervniDeoLocal.put("updated_at", TableInfo.Column("updated_at", "INTEGER", true,
            0, null, 1))
        val _foreignKeysServisPpaRezervniDeoLocal: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesServisPpaRezervniDeoLocal: MutableSet<TableInfo.Index> = HashSet(4)
        _indicesServisPpaRezervniDeoLocal.add(TableInfo.Index("index_servis_ppa_rezervni_deo_local_server_id",
            true, listOf("server_id"), listOf("ASC")))
        _indicesServisPpaRezervniDeoLocal.add(TableInfo.Index("index_servis_ppa_rezervni_deo_local_qr_token",
            false, listOf("qr_token"), listOf("ASC")))
        _indicesServisPpaRezervniDeoLocal.add(TableInfo.Index("index_servis_ppa_rezervni_deo_local_tip_grupa_aktivan",
            false, listOf("tip_grupa", "aktivan"), listOf("ASC", "ASC")))
        _indicesServisPpaRezervniDeoLocal.add(TableInfo.Index("index_servis_ppa_rezervni_deo_local_naziv",
            false, listOf("naziv"), listOf("ASC")))
        val _infoServisPpaRezervniDeoLocal: TableInfo = TableInfo("servis_ppa_rezervni_deo_local",
            _columnsServisPpaRezervniDeoLocal, _foreignKeysServisPpaRezervniDeoLocal,
            _indicesServisPpaRezervniDeoLocal)
        val _existingServisPpaRezervniDeoLocal: TableInfo =
            TableInfo.read(db, "servis_ppa_rezervni_deo_local")
        if (!_infoServisPpaRezervniDeoLocal.equals(_existingServisPpaRezervniDeoLocal)) {
          return RoomOpenHelper.ValidationResult(false,
              "servis_ppa_rezervni_deo_local(com.veltavio.zopservis.data.local.db.ServisPpaSparePartLocalEntity).\n Expected:\n" +
              _infoServisPpaRezervniDeoLocal + "\n Found:\n" + _existingServisPpaRezervniDeoLocal)
        }
        // Nineteen columns. broj_radnog_naloga must be NOT NULL, and its unique index is the last
        // one expected below.
        val _columnsServisPpaRadniNalogLocal: MutableMap<String, TableInfo.Column> = HashMap(19)
        _columnsServisPpaRadniNalogLocal.put("local_id", TableInfo.Column("local_id", "TEXT", true, 1,
            null, 1))
        _columnsServisPpaRadniNalogLocal.put("server_evidence_id",
            TableInfo.Column("server_evidence_id", "TEXT", true, 0, null, 1))
        _columnsServisPpaRadniNalogLocal.put("oprema_entity_id", TableInfo.Column("oprema_entity_id", "TEXT",
            true, 0, null, 1))
        _columnsServisPpaRadniNalogLocal.put("server_oprema_id", TableInfo.Column("server_oprema_id", "TEXT",
            false, 0, null, 1))
        _columnsServisPpaRadniNalogLocal.put("card_json", TableInfo.Column("card_json", "TEXT", true, 0,
            null, 1))
        _columnsServisPpaRadniNalogLocal.put("broj_radnog_naloga",
            TableInfo.Column("broj_radnog_naloga", "TEXT", true, 0, null, 1))
        _columnsServisPpaRadniNalogLocal.put("datum_servisa", TableInfo.Column("datum_servisa", "TEXT", true,
            0, null, 1))
        _columnsServisPpaRadniNalogLocal.put("servis_izvrsili", TableInfo.Column("servis_izvrsili", "TEXT",
            true, 0, null, 1))
        _columnsServisPpaRadniNalogLocal.put("vrsta_servisa", TableInfo.Column("vrsta_servisa", "TEXT", true,
            0, null, 1))
        _columnsServisPpaRadniNalogLocal.put("razlog_dopremanja",
            TableInfo.Column("razlog_dopremanja", "TEXT", false, 0, null, 1))
        _columnsServisPpaRadniNalogLocal.put("request_json", TableInfo.Column("request_json", "TEXT", true, 0,
            null, 1))
        _columnsServisPpaRadniNalogLocal.put("response_json", TableInfo.Column("response_json", "TEXT",
            false, 0, null, 1))
        _columnsServisPpaRadniNalogLocal.put("status", TableInfo.Column("status", "TEXT", true, 0, null, 1))
        _columnsServisPpaRadniNalogLocal.put("sync_status", TableInfo.Column("sync_status", "TEXT", true, 0,
            null, 1))
        _columnsServisPpaRadniNalogLocal.put("attempt_count", TableInfo.Column("attempt_count", "INTEGER",
            true, 0, null, 1))
        _columnsServisPpaRadniNalogLocal.put("last_error", TableInfo.Column("last_error", "TEXT", false, 0,
            null, 1))
        _columnsServisPpaRadniNalogLocal.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0,
            null, 1))
        _columnsServisPpaRadniNalogLocal.put("updated_at", TableInfo.Column("updated_at", "INTEGER", true, 0,
            null, 1))
        _columnsServisPpaRadniNalogLocal.put("last_synced_at", TableInfo.Column("last_synced_at", "INTEGER",
            false, 0, null, 1))
        val _foreignKeysServisPpaRadniNalogLocal: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesServisPpaRadniNalogLocal: MutableSet<TableInfo.Index> = HashSet(4)
        _indicesServisPpaRadniNalogLocal.add(TableInfo.Index("index_servis_ppa_radni_nalog_local_server_evidence_id",
            false, listOf("server_evidence_id"), listOf("ASC")))
        _indicesServisPpaRadniNalogLocal.add(TableInfo.Index("index_servis_ppa_radni_nalog_local_oprema_entity_id",
            false, listOf("oprema_entity_id"), listOf("ASC")))
        _indicesServisPpaRadniNalogLocal.add(TableInfo.Index("index_servis_ppa_radni_nalog_local_sync_status_updated_at",
            false, listOf("sync_status", "updated_at"), listOf("ASC", "ASC")))
        _indicesServisPpaRadniNalogLocal.add(TableInfo.Index("index_servis_ppa_radni_nalog_local_broj_radnog_naloga",
            true, listOf("broj_radnog_naloga"), listOf("ASC")))
        val _infoServisPpaRadniNalogLocal: TableInfo = TableInfo("servis_ppa_radni_nalog_local",
            _columnsServisPpaRadniNalogLocal, _foreignKeysServisPpaRadniNalogLocal,
            _indicesServisPpaRadniNalogLocal)
        val _existingServisPpaRadniNalogLocal: TableInfo =
            TableInfo.read(db, "servis_ppa_radni_nalog_local")
        if (!_infoServisPpaRadniNalogLocal.equals(_existingServisPpaRadniNalogLocal)) {
          return RoomOpenHelper.ValidationResult(false,
              "servis_ppa_radni_nalog_local(com.veltavio.zopservis.data.local.db.ServisPpaWorkOrderLocalEntity).\n Expected:\n" +
              _infoServisPpaRadniNalogLocal + "\n Found:\n" + _existingServisPpaRadniNalogLocal)
        }
        // Reached only when all twelve tables matched. The null message means there is nothing to
        // report.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "d96c6e62d2529ff9e078a17142a103d7", "3c70123df4b62e7d5d51894023ee1708")
    // The name comes from the Room configuration and selects the database file; the callback ties
    // the steps above to this helper.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    // The factory from the configuration decides which SQLite implementation backs the helper.
    // Creating the helper does not open the file yet.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Lists the tables whose changes observers can be told about. A table left out of this list
   * would never notify observing queries, even though writes to it succeed.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are empty because no table here is an FTS table with shadow tables and no database
    // view is defined.
    val _shadowTablesMap: MutableMap<String, String> = HashMap()
    val _viewTables: MutableMap<String, Set<String>> = HashMap()
    // Names all twelve tables in the same order as createAllTables. A new table must be added here
    // as well as in the other four table lists.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "servis_reference_local",
        "servis_hidrant_oprema_zahtev_local", "servis_uredjaj_local", "servis_isprava_local",
        "servis_isprava_uredjaj_local", "servis_photo_local", "servis_kontrolisanje_local",
        "servis_inspection_item_local", "servis_outbox_local", "servis_sync_state_local",
        "servis_ppa_rezervni_deo_local", "servis_ppa_radni_nalog_local")
  }

  /**
   * Empties every table but keeps the schema and the master table row. It throws if called on the
   * main thread, unless the builder allowed main-thread queries.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    // Takes the writable database from the open helper, which opens the file if it is not open
    // yet. This can trigger creation or migration before the deletes run.
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // Begins through the database object rather than on _db directly, so the invalidation
      // tracker sees the transaction and notifies observers of the emptied tables once it ends.
      super.beginTransaction()
      // All twelve deletes run in one transaction, so either every table is emptied or, if any
      // statement throws, none is. Order is free because no foreign keys are declared.
      _db.execSQL("DELETE FROM `servis_reference_local`")
      _db.execSQL("DELETE FROM `servis_hidrant_oprema_zahtev_local`")
      _db.execSQL("DELETE FROM `servis_uredjaj_local`")
      _db.execSQL("DELETE FROM `servis_isprava_local`")
      _db.execSQL("DELETE FROM `servis_isprava_uredjaj_local`")
      _db.execSQL("DELETE FROM `servis_photo_local`")
      _db.execSQL("DELETE FROM `servis_kontrolisanje_local`")
      _db.execSQL("DELETE FROM `servis_inspection_item_local`")
      _db.execSQL("DELETE FROM `servis_outbox_local`")
      _db.execSQL("DELETE FROM `servis_sync_state_local`")
      _db.execSQL("DELETE FROM `servis_ppa_rezervni_deo_local`")
      _db.execSQL("DELETE FROM `servis_ppa_radni_nalog_local`")
      // Reached only when every delete succeeded. If any of them threw, endTransaction rolls
      // everything back.
      super.setTransactionSuccessful()
    } finally {
      // Runs on both paths; without it a failed delete would leave the transaction open on this
      // connection.
      super.endTransaction()
      // Forces a full write-ahead-log checkpoint so the deletions reach the main file before
      // VACUUM. The result cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction. If clearAllTables was called within an outer
      // transaction, the connection is still in one after endTransaction, so compaction is skipped
      // and only the deletes take effect.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO interface to the type converter classes its implementation needs. Converters
   * listed here must be supplied when the database is built, so a new DAO must also be added to
   * this map.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(ServisLocalDao::class.java, ServisLocalDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ServisOfflineDao::class.java,
        ServisOfflineDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ServisPpaServiceDao::class.java,
        ServisPpaServiceDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ServisPhotoDao::class.java, ServisPhotoDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Empty: no automatic migration needs a spec class.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns no automatic migrations. Moving an older file to version 15 depends on the migrations
   * passed to the builder, or on destructive fallback.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList()
    return _autoMigrations
  }

  /**
   * Returns the shared instance from the lazy field, creating it on the first call. Each later
   * call returns that same object.
   */
  public override fun dao(): ServisLocalDao = _servisLocalDao!!

  /**
   * Same pattern for the offline DAO: one instance per database object.
   */
  public override fun offlineDao(): ServisOfflineDao = _servisOfflineDao!!

  /**
   * Returns the single ServisPpaServiceDao_Impl, built on first use.
   */
  public override fun ppaServiceDao(): ServisPpaServiceDao = _servisPpaServiceDao!!

  /**
   * Returns the single photo DAO, which shares this database's connection and invalidation tracker
   * with the other three.
   */
  public override fun photoDao(): ServisPhotoDao = _servisPhotoDao!!
}
