/*
 * Defines the app's on-device Room database and hands out one shared instance of it. Callers reach
 * the tables only through the four DAO accessors. get builds the database lazily under a lock and
 * registers a chain of schema migrations. Each migration is a Room Migration object whose migrate
 * runs raw SQL to move the schema exactly one version forward, and Room runs the consecutive steps
 * from the installed version onward. Later steps depend on earlier ones: 9→10 backfills and
 * deduplicates identity keys before adding unique indexes on them, and 10→11 rewrites those same
 * keys while those indexes stay in force.
 */
package com.veltavio.zopservis.data.local.db

import android.content.Context

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.veltavio.zopservis.data.local.dao.ServisLocalDao
import com.veltavio.zopservis.data.local.dao.ServisOfflineDao
import com.veltavio.zopservis.data.local.dao.ServisPpaServiceDao
import com.veltavio.zopservis.data.photo.ServisPhotoDao

/**
 * Abstract on purpose: Room generates the concrete subclass that databaseBuilder instantiates,
 * including the bodies of the DAO accessors below.
 */
abstract class ServisLocalDatabase : RoomDatabase() {
    /**
     * Each accessor returns a Room-generated DAO bound to this database, so every DAO shares the
     * one connection pool that get creates.
     */
    abstract fun dao(): ServisLocalDao
    abstract fun photoDao(): ServisPhotoDao
    abstract fun offlineDao(): ServisOfflineDao
    abstract fun ppaServiceDao(): ServisPpaServiceDao

    /**
     * Holds the process-wide instance and the migration objects. The migrations are private vals,
     * so they are created once and reused on every call to get.
     */
    companion object {
        /**
         * Volatile makes a write by the locking thread visible to the unlocked first read in get,
         * so other threads never see a half-published reference.
         */
        @Volatile
        private var INSTANCE: ServisLocalDatabase? = null

        // Double-checked singleton; built once per process from the application context.
        fun get(context: Context): ServisLocalDatabase {
            // Fast path: once INSTANCE is set, callers return it without taking the lock. Only the
            // first concurrent callers contend on the companion object's monitor.
            return INSTANCE ?: synchronized(this) {
                // Second check inside the lock: if two threads both saw null above, the one that
                // enters second finds the instance already built and does not open a second
                // database on the same file.
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    ServisLocalDatabase::class.java,
                    "zop_servis_local.db"
                )
                    .addMigrations(
                        MIGRATION_2_3,
                        MIGRATION_3_4,
                        MIGRATION_4_5,
                        MIGRATION_5_6,
                        MIGRATION_6_7,
                        MIGRATION_7_8,
                        MIGRATION_8_9,
                        MIGRATION_9_10,
                        MIGRATION_10_11,
                        MIGRATION_11_12,
                        MIGRATION_12_13,
                        MIGRATION_13_14,
                        MIGRATION_14_15
                    )
                    .build().also {
                        // The assignment happens inside the synchronized block, before the lock is
                        // released, so any thread that enters the lock later sees the instance
                        // through the inner null check.
                        INSTANCE = it
                    }
            }
        }

        /**
         * Migration(2, 3) tells Room this object upgrades schema version 2 to 3. Room chains
         * objects like it, so a version 2 database passes through every step below in order.
         */
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // ADD COLUMN without a default leaves celina_naziv NULL on all existing rows of
                // both tables. Nothing here backfills it.
                db.execSQL("ALTER TABLE servis_uredjaj_local ADD COLUMN celina_naziv TEXT")
                db.execSQL("ALTER TABLE servis_isprava_local ADD COLUMN celina_naziv TEXT")
                // IF NOT EXISTS lets the statement be repeated without error. The index names
                // follow the index_<table>_<columns> pattern used throughout this file.
                db.execSQL(
                    "CREATE INDEX IF NOT EXISTS index_servis_uredjaj_local_entity_type_celina_naziv " +
                        "ON servis_uredjaj_local(entity_type, celina_naziv)"
                )
                db.execSQL(
                    "CREATE INDEX IF NOT EXISTS index_servis_isprava_local_oblast_celina_naziv " +
                        "ON servis_isprava_local(oblast, celina_naziv)"
                )
            }
        }

        /**
         * Creates the photo table in one step. Its columns, nullability and indexes have to line
         * up with what the photo DAO's entity declares.
         */
        private val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // is_deleted defaults to 0, so any row inserted without that column starts as not
                // deleted. local_id is the text primary key, so a second photo with the same
                // local_id is rejected.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS servis_photo_local (
                        local_id TEXT NOT NULL PRIMARY KEY,
                        server_id TEXT,
                        entity_type TEXT NOT NULL,
                        entity_id TEXT NOT NULL,
                        kontrolisanje_id TEXT,
                        redni_broj INTEGER NOT NULL,
                        relative_path TEXT NOT NULL,
                        file_name TEXT NOT NULL,
                        mime_type TEXT,
                        width INTEGER,
                        height INTEGER,
                        file_size_bytes INTEGER,
                        checksum_sha256 TEXT,
                        opis TEXT,
                        sync_status TEXT NOT NULL,
                        created_at INTEGER NOT NULL,
                        updated_at INTEGER NOT NULL,
                        is_deleted INTEGER NOT NULL DEFAULT 0,
                        rezerva_text_1 TEXT,
                        rezerva_json TEXT
                    )
                    """.trimIndent()
                )
                // Lets photo lookups by owning entity, given as entity_type plus entity_id, use
                // the index instead of scanning the table.
                db.execSQL(
                    "CREATE INDEX IF NOT EXISTS index_servis_photo_local_entity_type_entity_id " +
                        "ON servis_photo_local(entity_type, entity_id)"
                )
                db.execSQL(
                    "CREATE INDEX IF NOT EXISTS index_servis_photo_local_kontrolisanje_id " +
                        "ON servis_photo_local(kontrolisanje_id)"
                )
                // Supports queries that pick photos by sync_status, for example those still
                // waiting to be uploaded.
                db.execSQL(
                    "CREATE INDEX IF NOT EXISTS index_servis_photo_local_sync_status " +
                        "ON servis_photo_local(sync_status)"
                )
                db.execSQL(
                    "CREATE INDEX IF NOT EXISTS index_servis_photo_local_is_deleted " +
                        "ON servis_photo_local(is_deleted)"
                )
            }
        }

        /**
         * Adds three nullable mass columns. Existing devices get NULL in each, and no value is
         * derived from other columns.
         */
        private val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE servis_uredjaj_local ADD COLUMN masa_boce_kg REAL")
                db.execSQL("ALTER TABLE servis_uredjaj_local ADD COLUMN min_masa_kg REAL")
                db.execSQL("ALTER TABLE servis_uredjaj_local ADD COLUMN max_masa_kg REAL")
            }
        }

        /**
         * Adds server identity and QR columns to devices and creates the offline tables for
         * kontrolisanje, inspection items, an outbox and sync state.
         */
        private val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Both new columns start NULL. Only server_entity_id is backfilled on the next
                // line, and qr_token stays NULL until the app writes it.
                db.execSQL("ALTER TABLE servis_uredjaj_local ADD COLUMN server_entity_id TEXT")
                db.execSQL("ALTER TABLE servis_uredjaj_local ADD COLUMN qr_token TEXT")
                // Copies the id into server_entity_id for rows whose id does not start with
                // LOCAL-. For example, entity_id 1234 gets server_entity_id 1234, while LOCAL-7
                // stays NULL. SQLite LIKE ignores ASCII case, so local-7 is also skipped.
                db.execSQL(
                    "UPDATE servis_uredjaj_local SET server_entity_id = entity_id WHERE entity_id NOT LIKE 'LOCAL-%'"
                )
                // This qr_token index is not unique yet; migration 11→12 drops it and recreates it
                // as unique.
                db.execSQL("CREATE INDEX IF NOT EXISTS index_servis_uredjaj_local_server_entity_id ON servis_uredjaj_local(server_entity_id)")
                db.execSQL("CREATE INDEX IF NOT EXISTS index_servis_uredjaj_local_qr_token ON servis_uredjaj_local(qr_token)")

                // The kontrolisanje table stores the start request as JSON. finish_requested and
                // attempt_count are NOT NULL with no default, so every insert must supply them.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS servis_kontrolisanje_local (
                        local_id TEXT NOT NULL PRIMARY KEY,
                        oblast TEXT NOT NULL,
                        start_request_json TEXT NOT NULL,
                        server_kontrolisanje_id TEXT,
                        hidrant_opis_json TEXT,
                        finish_requested INTEGER NOT NULL,
                        local_validation_json TEXT,
                        server_validation_json TEXT,
                        sync_status TEXT NOT NULL,
                        attempt_count INTEGER NOT NULL,
                        last_error TEXT,
                        created_at INTEGER NOT NULL,
                        updated_at INTEGER NOT NULL,
                        last_synced_at INTEGER,
                        rezerva_json TEXT
                    )
                    """.trimIndent()
                )
                // The (sync_status, updated_at) order matches queries that filter by status and
                // sort by time, for example the oldest pending rows first.
                db.execSQL(
                    "CREATE INDEX IF NOT EXISTS index_servis_kontrolisanje_local_sync_status_updated_at " +
                        "ON servis_kontrolisanje_local(sync_status, updated_at)"
                )
                db.execSQL(
                    "CREATE INDEX IF NOT EXISTS index_servis_kontrolisanje_local_server_kontrolisanje_id " +
                        "ON servis_kontrolisanje_local(server_kontrolisanje_id)"
                )
                db.execSQL(
                    "CREATE INDEX IF NOT EXISTS index_servis_kontrolisanje_local_finish_requested " +
                        "ON servis_kontrolisanje_local(finish_requested)"
                )

                // Inspection items point to their kontrolisanje through kontrolisanje_local_id. No
                // foreign key is declared, so the table does not enforce that link.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS servis_inspection_item_local (
                        local_id TEXT NOT NULL PRIMARY KEY,
                        kontrolisanje_local_id TEXT NOT NULL,
                        entity_type TEXT NOT NULL,
                        entity_id TEXT NOT NULL,
                        server_entity_id TEXT,
                        redni_broj INTEGER NOT NULL,
                        card_json TEXT NOT NULL,
                        ppa_payload_json TEXT,
                        hidrant_payload_json TEXT,
                        local_validation_json TEXT,
                        sync_status TEXT NOT NULL,
                        attempt_count INTEGER NOT NULL,
                        last_error TEXT,
                        created_at INTEGER NOT NULL,
                        updated_at INTEGER NOT NULL,
                        last_synced_at INTEGER,
                        rezerva_json TEXT
                    )
                    """.trimIndent()
                )
                // Unique: a kontrolisanje can hold at most one item for a given entity_type and
                // entity_id pair. A second insert of the same triple violates the constraint.
                db.execSQL(
                    "CREATE UNIQUE INDEX IF NOT EXISTS index_servis_inspection_item_local_kontrolisanje_local_id_entity_type_entity_id " +
                        "ON servis_inspection_item_local(kontrolisanje_local_id, entity_type, entity_id)"
                )
                // Serves listing one kontrolisanje's items in redni_broj order.
                db.execSQL(
                    "CREATE INDEX IF NOT EXISTS index_servis_inspection_item_local_kontrolisanje_local_id_redni_broj " +
                        "ON servis_inspection_item_local(kontrolisanje_local_id, redni_broj)"
                )
                db.execSQL(
                    "CREATE INDEX IF NOT EXISTS index_servis_inspection_item_local_sync_status_updated_at " +
                        "ON servis_inspection_item_local(sync_status, updated_at)"
                )

                // The outbox queues pending operations as JSON payloads. status and created_at
                // together give the processing order used by the index below.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS servis_outbox_local (
                        id TEXT NOT NULL PRIMARY KEY,
                        operation_type TEXT NOT NULL,
                        aggregate_local_id TEXT,
                        payload_json TEXT NOT NULL,
                        dedupe_key TEXT NOT NULL,
                        status TEXT NOT NULL,
                        attempt_count INTEGER NOT NULL,
                        created_at INTEGER NOT NULL,
                        last_attempt_at INTEGER,
                        last_error TEXT
                    )
                    """.trimIndent()
                )
                db.execSQL(
                    "CREATE INDEX IF NOT EXISTS index_servis_outbox_local_status_created_at " +
                        "ON servis_outbox_local(status, created_at)"
                )
                db.execSQL(
                    "CREATE INDEX IF NOT EXISTS index_servis_outbox_local_operation_type " +
                        "ON servis_outbox_local(operation_type)"
                )
                // Unique dedupe_key means the same logical operation can be queued only once. What
                // a duplicate insert does depends on the DAO's conflict strategy.
                db.execSQL(
                    "CREATE UNIQUE INDEX IF NOT EXISTS index_servis_outbox_local_dedupe_key " +
                        "ON servis_outbox_local(dedupe_key)"
                )

                // One row per key. bootstrap_complete is NOT NULL with no default, while
                // last_catalog_sync_at is stored as TEXT rather than an epoch integer like the
                // other timestamps.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS servis_sync_state_local (
                        key TEXT NOT NULL PRIMARY KEY,
                        last_sync_at INTEGER,
                        last_success_at INTEGER,
                        last_catalog_sync_at TEXT,
                        bootstrap_complete INTEGER NOT NULL,
                        status TEXT,
                        message TEXT
                    )
                    """.trimIndent()
                )
            }
        }

        /**
         * Adds a catalogue of required hydrant equipment per hydrant type, keyed by local_key.
         */
        private val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS servis_hidrant_oprema_zahtev_local (
                        local_key TEXT NOT NULL PRIMARY KEY,
                        tip_hidranta TEXT NOT NULL,
                        oprema_token TEXT NOT NULL,
                        oprema_label TEXT NOT NULL,
                        required_quantity INTEGER NOT NULL,
                        redosled INTEGER NOT NULL,
                        updated_at INTEGER NOT NULL,
                        rezerva_text_1 TEXT,
                        rezerva_json TEXT
                    )
                    """.trimIndent()
                )
                // Unique per (tip_hidranta, oprema_token): a hydrant type lists each equipment
                // token at most once.
                db.execSQL(
                    "CREATE UNIQUE INDEX IF NOT EXISTS index_servis_hidrant_oprema_zahtev_local_tip_hidranta_oprema_token " +
                        "ON servis_hidrant_oprema_zahtev_local(tip_hidranta, oprema_token)"
                )
                // Serves reading one hydrant type's requirements in redosled order.
                db.execSQL(
                    "CREATE INDEX IF NOT EXISTS index_servis_hidrant_oprema_zahtev_local_tip_hidranta_redosled " +
                        "ON servis_hidrant_oprema_zahtev_local(tip_hidranta, redosled)"
                )
            }
        }

        /**
         * Adds nullable gauge pressure bounds in bar. Existing rows get NULL.
         */
        private val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE servis_uredjaj_local ADD COLUMN min_pritisak_manometra_bar REAL")
                db.execSQL("ALTER TABLE servis_uredjaj_local ADD COLUMN max_pritisak_manometra_bar REAL")
            }
        }

        /**
         * Adds two PPA tables: spare parts keyed by server id, and PPA work orders with their
         * request and response JSON and sync bookkeeping.
         */
        private val MIGRATION_8_9 = object : Migration(8, 9) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS servis_ppa_rezervni_deo_local (
                        local_id TEXT NOT NULL PRIMARY KEY,
                        server_id TEXT NOT NULL,
                        sifra TEXT,
                        naziv TEXT NOT NULL,
                        tip_grupa TEXT,
                        tip_aparata_pattern TEXT,
                        proizvodjac_pattern TEXT,
                        jedinica_mere TEXT,
                        trenutno_stanje REAL,
                        aktivan INTEGER NOT NULL,
                        qr_token TEXT,
                        qr_payload TEXT,
                        updated_at INTEGER NOT NULL
                    )
                    """.trimIndent()
                )
                // Unique server_id keeps exactly one local copy per server spare part. A re-synced
                // part has to update the existing row, because inserting it again would conflict.
                db.execSQL(
                    "CREATE UNIQUE INDEX IF NOT EXISTS index_servis_ppa_rezervni_deo_local_server_id " +
                        "ON servis_ppa_rezervni_deo_local(server_id)"
                )
                db.execSQL(
                    "CREATE INDEX IF NOT EXISTS index_servis_ppa_rezervni_deo_local_qr_token " +
                        "ON servis_ppa_rezervni_deo_local(qr_token)"
                )
                // Serves filtering parts by tip_grupa together with the aktivan flag.
                db.execSQL(
                    "CREATE INDEX IF NOT EXISTS index_servis_ppa_rezervni_deo_local_tip_grupa_aktivan " +
                        "ON servis_ppa_rezervni_deo_local(tip_grupa, aktivan)"
                )
                db.execSQL(
                    "CREATE INDEX IF NOT EXISTS index_servis_ppa_rezervni_deo_local_naziv " +
                        "ON servis_ppa_rezervni_deo_local(naziv)"
                )
                // A work order ties server_evidence_id to the equipment entity it serviced.
                // sync_status, attempt_count and last_error track upload attempts the same way as
                // the kontrolisanje tables.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS servis_ppa_radni_nalog_local (
                        local_id TEXT NOT NULL PRIMARY KEY,
                        server_evidence_id TEXT NOT NULL,
                        oprema_entity_id TEXT NOT NULL,
                        server_oprema_id TEXT,
                        card_json TEXT NOT NULL,
                        broj_radnog_naloga TEXT NOT NULL,
                        datum_servisa TEXT NOT NULL,
                        servis_izvrsili TEXT NOT NULL,
                        vrsta_servisa TEXT NOT NULL,
                        razlog_dopremanja TEXT,
                        request_json TEXT NOT NULL,
                        response_json TEXT,
                        status TEXT NOT NULL,
                        sync_status TEXT NOT NULL,
                        attempt_count INTEGER NOT NULL,
                        last_error TEXT,
                        created_at INTEGER NOT NULL,
                        updated_at INTEGER NOT NULL,
                        last_synced_at INTEGER
                    )
                    """.trimIndent()
                )
                db.execSQL(
                    "CREATE INDEX IF NOT EXISTS index_servis_ppa_radni_nalog_local_server_evidence_id " +
                        "ON servis_ppa_radni_nalog_local(server_evidence_id)"
                )
                db.execSQL(
                    "CREATE INDEX IF NOT EXISTS index_servis_ppa_radni_nalog_local_oprema_entity_id " +
                        "ON servis_ppa_radni_nalog_local(oprema_entity_id)"
                )
                db.execSQL(
                    "CREATE INDEX IF NOT EXISTS index_servis_ppa_radni_nalog_local_sync_status_updated_at " +
                        "ON servis_ppa_radni_nalog_local(sync_status, updated_at)"
                )
                // Unique work-order number: two local rows can never share broj_radnog_naloga.
                db.execSQL(
                    "CREATE UNIQUE INDEX IF NOT EXISTS index_servis_ppa_radni_nalog_local_broj_radnog_naloga " +
                        "ON servis_ppa_radni_nalog_local(broj_radnog_naloga)"
                )
            }
        }

        /**
         * Introduces ppa_identity_key, a normalised identity for OPREMA devices. It backfills the
         * key, removes rows that collide on it within the same parent, then adds unique indexes.
         * That order is required, because creating a unique index fails while duplicates remain.
         */
        private val MIGRATION_9_10 = object : Migration(9, 10) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // The new columns start NULL. Only rows with entity_type OPREMA are filled below,
                // so other rows keep NULL.
                db.execSQL("ALTER TABLE servis_isprava_uredjaj_local ADD COLUMN ppa_identity_key TEXT")
                db.execSQL("ALTER TABLE servis_inspection_item_local ADD COLUMN ppa_identity_key TEXT")
                db.execSQL("ALTER TABLE servis_inspection_item_local ADD COLUMN ppa_inspection_kind TEXT")

                // Builds the key from the matching servis_uredjaj_local row, as
                // PPA|serial|maker|year. It is NULL if the serial or maker is blank or the year is
                // NULL. An all-digit serial loses leading zeros, so 00123 becomes 123 and 000
                // becomes 0; other serials are uppercased with spaces removed, so ab 12 becomes
                // AB12. The maker has spaces removed and č, ć, š, đ, ž mapped to C, S, D, Z before
                // upper(). Example: serial 00123, maker Ab čd, year 2019 gives PPA|123|ABCD|2019.
                // A row with no matching device also gets NULL.
                db.execSQL(
                    """
                    UPDATE servis_isprava_uredjaj_local
                    SET ppa_identity_key = (
                        SELECT CASE
                            WHEN trim(coalesce(u.fabricki_broj, '')) = ''
                              OR trim(coalesce(u.proizvodjac, '')) = ''
                              OR u.godina_proizvodnje IS NULL THEN NULL
                            ELSE 'PPA|' ||
                                 CASE
                                     WHEN trim(u.fabricki_broj) NOT GLOB '*[^0-9]*'
                                     THEN coalesce(nullif(ltrim(trim(u.fabricki_broj), '0'), ''), '0')
                                     ELSE upper(replace(trim(u.fabricki_broj), ' ', ''))
                                 END || '|' ||
                                 upper(replace(replace(replace(replace(replace(replace(replace(replace(replace(replace(
                                     replace(trim(u.proizvodjac), ' ', ''),
                                     'č', 'C'), 'Č', 'C'), 'ć', 'C'), 'Ć', 'C'), 'š', 'S'), 'Š', 'S'),
                                     'đ', 'D'), 'Đ', 'D'), 'ž', 'Z'), 'Ž', 'Z')) || '|' ||
                                 cast(u.godina_proizvodnje AS TEXT)
                        END
                        FROM servis_uredjaj_local u
                        WHERE u.entity_type = servis_isprava_uredjaj_local.entity_type
                          AND u.entity_id = servis_isprava_uredjaj_local.entity_id
                    )
                    WHERE entity_type = 'OPREMA'
                    """.trimIndent()
                )
                // Within one isprava_local_id, keeps a single row per identity key. It prefers
                // status_obrade URADJENO, then the latest updated_at, then the highest id, and
                // deletes the rest. Example: rows with ids 4 (URADJENO), 5 and 6 that share a key
                // leave only row 4. Rows with a NULL key are never deleted here.
                db.execSQL(
                    """
                    DELETE FROM servis_isprava_uredjaj_local
                    WHERE servis_isprava_uredjaj_local.ppa_identity_key IS NOT NULL
                      AND servis_isprava_uredjaj_local.id <> (
                          SELECT keep.id
                          FROM servis_isprava_uredjaj_local keep
                          WHERE keep.isprava_local_id = servis_isprava_uredjaj_local.isprava_local_id
                            AND keep.ppa_identity_key = servis_isprava_uredjaj_local.ppa_identity_key
                          ORDER BY CASE WHEN keep.status_obrade = 'URADJENO' THEN 0 ELSE 1 END,
                                   keep.updated_at DESC, keep.id DESC
                          LIMIT 1
                      )
                    """.trimIndent()
                )

                // Uses the same key formula for inspection items. ppa_inspection_kind comes from
                // the servis_isprava_local row whose local_id equals the item's
                // kontrolisanje_local_id: KONTROLNO_ISPITIVANJE if vrsta contains KONTROLNO,
                // otherwise PERIODICNO_ISPITIVANJE. A NULL vrsta makes the LIKE test NULL and
                // falls to the PERIODICNO branch. A missing isprava row leaves the kind NULL.
                db.execSQL(
                    """
                    UPDATE servis_inspection_item_local
                    SET ppa_identity_key = (
                            SELECT CASE
                                WHEN trim(coalesce(u.fabricki_broj, '')) = ''
                                  OR trim(coalesce(u.proizvodjac, '')) = ''
                                  OR u.godina_proizvodnje IS NULL THEN NULL
                                ELSE 'PPA|' ||
                                     CASE
                                         WHEN trim(u.fabricki_broj) NOT GLOB '*[^0-9]*'
                                         THEN coalesce(nullif(ltrim(trim(u.fabricki_broj), '0'), ''), '0')
                                         ELSE upper(replace(trim(u.fabricki_broj), ' ', ''))
                                     END || '|' ||
                                     upper(replace(replace(replace(replace(replace(replace(replace(replace(replace(replace(
                                         replace(trim(u.proizvodjac), ' ', ''),
                                         'č', 'C'), 'Č', 'C'), 'ć', 'C'), 'Ć', 'C'), 'š', 'S'), 'Š', 'S'),
                                         'đ', 'D'), 'Đ', 'D'), 'ž', 'Z'), 'Ž', 'Z')) || '|' ||
                                     cast(u.godina_proizvodnje AS TEXT)
                            END
                            FROM servis_uredjaj_local u
                            WHERE u.entity_type = servis_inspection_item_local.entity_type
                              AND u.entity_id = servis_inspection_item_local.entity_id
                            LIMIT 1
                        ),
                        ppa_inspection_kind = (
                            SELECT CASE WHEN upper(i.vrsta) LIKE '%KONTROLNO%'
                                        THEN 'KONTROLNO_ISPITIVANJE'
                                        ELSE 'PERIODICNO_ISPITIVANJE' END
                            FROM servis_isprava_local i
                            WHERE i.local_id = servis_inspection_item_local.kontrolisanje_local_id
                            LIMIT 1
                        )
                    WHERE entity_type = 'OPREMA'
                    """.trimIndent()
                )
                // Per kontrolisanje_local_id and key, keeps the item that has a ppa_payload_json,
                // then the newest updated_at, then the highest local_id. Example: two items where
                // only one has a payload keep that one regardless of their timestamps.
                db.execSQL(
                    """
                    DELETE FROM servis_inspection_item_local
                    WHERE servis_inspection_item_local.ppa_identity_key IS NOT NULL
                      AND servis_inspection_item_local.local_id <> (
                          SELECT keep.local_id
                          FROM servis_inspection_item_local keep
                          WHERE keep.kontrolisanje_local_id = servis_inspection_item_local.kontrolisanje_local_id
                            AND keep.ppa_identity_key = servis_inspection_item_local.ppa_identity_key
                          ORDER BY CASE WHEN keep.ppa_payload_json IS NOT NULL THEN 0 ELSE 1 END,
                                   keep.updated_at DESC, keep.local_id DESC
                          LIMIT 1
                      )
                    """.trimIndent()
                )

                // Must run after the delete above. SQLite treats NULLs as distinct in unique
                // indexes, so many rows with a NULL key can still share one isprava.
                db.execSQL(
                    "CREATE UNIQUE INDEX IF NOT EXISTS index_servis_isprava_uredjaj_local_isprava_local_id_ppa_identity_key " +
                        "ON servis_isprava_uredjaj_local(isprava_local_id, ppa_identity_key)"
                )
                // Same guarantee for inspection items: one item per PPA identity within a
                // kontrolisanje, with NULL keys exempt.
                db.execSQL(
                    "CREATE UNIQUE INDEX IF NOT EXISTS index_servis_inspection_item_local_kontrolisanje_local_id_ppa_identity_key " +
                        "ON servis_inspection_item_local(kontrolisanje_local_id, ppa_identity_key)"
                )
                // Serves lookups of all inspections of one physical device, optionally narrowed by
                // inspection kind.
                db.execSQL(
                    "CREATE INDEX IF NOT EXISTS index_servis_inspection_item_local_ppa_identity_key_ppa_inspection_kind " +
                        "ON servis_inspection_item_local(ppa_identity_key, ppa_inspection_kind)"
                )
            }
        }

        /**
         * Recomputes every OPREMA identity key with the device type added as a fourth part. No
         * dedupe step runs here, so the unique indexes from 9→10 apply to these updates. If two
         * rows of the same parent end up with the same new key, the UPDATE fails.
         */
        private val MIGRATION_10_11 = object : Migration(10, 11) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // The type is tip_aparata when that is not blank after trimming, otherwise tip.
                // The key is NULL if both are blank. The type is uppercased, ₂ becomes 2, the
                // listed С becomes C, and hyphens, spaces, underscores and dots are removed.
                // Example: tip_aparata co₂-5 gives CO25, so the earlier example key becomes
                // PPA|123|ABCD|CO25|2019.
                db.execSQL(
                    """
                    UPDATE servis_isprava_uredjaj_local
                    SET ppa_identity_key = (
                        SELECT CASE
                            WHEN trim(coalesce(u.fabricki_broj, '')) = ''
                              OR trim(coalesce(u.proizvodjac, '')) = ''
                              OR trim(coalesce(nullif(trim(u.tip_aparata), ''), u.tip, '')) = ''
                              OR u.godina_proizvodnje IS NULL THEN NULL
                            ELSE 'PPA|' ||
                                 CASE
                                     WHEN trim(u.fabricki_broj) NOT GLOB '*[^0-9]*'
                                     THEN coalesce(nullif(ltrim(trim(u.fabricki_broj), '0'), ''), '0')
                                     ELSE upper(replace(trim(u.fabricki_broj), ' ', ''))
                                 END || '|' ||
                                 upper(replace(replace(replace(replace(replace(replace(replace(replace(replace(replace(
                                     replace(trim(u.proizvodjac), ' ', ''),
                                     'č', 'C'), 'Č', 'C'), 'ć', 'C'), 'Ć', 'C'), 'š', 'S'), 'Š', 'S'),
                                     'đ', 'D'), 'Đ', 'D'), 'ž', 'Z'), 'Ž', 'Z')) || '|' ||
                                 replace(replace(replace(replace(replace(replace(
                                     upper(coalesce(nullif(trim(u.tip_aparata), ''), trim(u.tip))),
                                     '₂', '2'), 'С', 'C'), '-', ''), ' ', ''), '_', ''), '.', '') || '|' ||
                                 cast(u.godina_proizvodnje AS TEXT)
                        END
                        FROM servis_uredjaj_local u
                        WHERE u.entity_type = servis_isprava_uredjaj_local.entity_type
                          AND u.entity_id = servis_isprava_uredjaj_local.entity_id
                        LIMIT 1
                    )
                    WHERE entity_type = 'OPREMA'
                    """.trimIndent()
                )
                // Same recomputation for inspection items. ppa_inspection_kind is left exactly as
                // 9→10 set it.
                db.execSQL(
                    """
                    UPDATE servis_inspection_item_local
                    SET ppa_identity_key = (
                        SELECT CASE
                            WHEN trim(coalesce(u.fabricki_broj, '')) = ''
                              OR trim(coalesce(u.proizvodjac, '')) = ''
                              OR trim(coalesce(nullif(trim(u.tip_aparata), ''), u.tip, '')) = ''
                              OR u.godina_proizvodnje IS NULL THEN NULL
                            ELSE 'PPA|' ||
                                 CASE
                                     WHEN trim(u.fabricki_broj) NOT GLOB '*[^0-9]*'
                                     THEN coalesce(nullif(ltrim(trim(u.fabricki_broj), '0'), ''), '0')
                                     ELSE upper(replace(trim(u.fabricki_broj), ' ', ''))
                                 END || '|' ||
                                 upper(replace(replace(replace(replace(replace(replace(replace(replace(replace(replace(
                                     replace(trim(u.proizvodjac), ' ', ''),
                                     'č', 'C'), 'Č', 'C'), 'ć', 'C'), 'Ć', 'C'), 'š', 'S'), 'Š', 'S'),
                                     'đ', 'D'), 'Đ', 'D'), 'ž', 'Z'), 'Ž', 'Z')) || '|' ||
                                 replace(replace(replace(replace(replace(replace(
                                     upper(coalesce(nullif(trim(u.tip_aparata), ''), trim(u.tip))),
                                     '₂', '2'), 'С', 'C'), '-', ''), ' ', ''), '_', ''), '.', '') || '|' ||
                                 cast(u.godina_proizvodnje AS TEXT)
                        END
                        FROM servis_uredjaj_local u
                        WHERE u.entity_type = servis_inspection_item_local.entity_type
                          AND u.entity_id = servis_inspection_item_local.entity_id
                        LIMIT 1
                    )
                    WHERE entity_type = 'OPREMA'
                    """.trimIndent()
                )
            }
        }

        /**
         * Makes qr_token unique per device. For each shared token, only the row with the greatest
         * updated_at keeps its token, and ties go to the higher rowid. Example: three rows with
         * token X, updated_at 5, 7, 7 and rowids 1, 2, 3 leave the token only on rowid 3. The
         * other two also lose their QR payload and GPS fields.
         */
        private val MIGRATION_11_12 = object : Migration(11, 12) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Turns blank or whitespace-only tokens into NULL first. Under the unique index,
                // many NULLs are allowed but two empty strings would collide.
                db.execSQL(
                    """
                    UPDATE servis_uredjaj_local
                    SET qr_token = NULL
                    WHERE trim(coalesce(qr_token, '')) = ''
                    """.trimIndent()
                )
                // Clears QR and GPS data on older duplicates so the QR token index can become unique.
                db.execSQL(
                    """
                    UPDATE servis_uredjaj_local AS stale
                    SET qr_payload = NULL,
                        qr_token = NULL,
                        gps_latitude = NULL,
                        gps_longitude = NULL,
                        gps_accuracy_m = NULL
                    WHERE stale.qr_token IS NOT NULL
                      AND EXISTS (
                          SELECT 1
                          FROM servis_uredjaj_local keep
                          WHERE keep.qr_token = stale.qr_token
                            AND (
                                keep.updated_at > stale.updated_at
                                OR (keep.updated_at = stale.updated_at AND keep.rowid > stale.rowid)
                            )
                      )
                    """.trimIndent()
                )
                // The old non-unique index has the same name. Without the drop, the CREATE ... IF
                // NOT EXISTS below would do nothing and the column would stay non-unique.
                db.execSQL("DROP INDEX IF EXISTS index_servis_uredjaj_local_qr_token")
                // Succeeds only because the two updates above left at most one row per non-null
                // token.
                db.execSQL(
                    """
                    CREATE UNIQUE INDEX IF NOT EXISTS index_servis_uredjaj_local_qr_token
                    ON servis_uredjaj_local(qr_token)
                    """.trimIndent()
                )
            }
        }

        /**
         * Adds a counter to sync state that starts at zero for every existing row.
         */
        private val MIGRATION_12_13 = object : Migration(12, 13) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // SQLite only allows ADD COLUMN with NOT NULL when a non-null default is given.
                // DEFAULT 0 fills every existing row.
                db.execSQL(
                    "ALTER TABLE servis_sync_state_local ADD COLUMN last_test_reset_seq INTEGER NOT NULL DEFAULT 0"
                )
            }
        }

        /**
         * Adds a nullable TEXT date column to devices. Existing rows get NULL.
         */
        private val MIGRATION_13_14 = object : Migration(13, 14) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE servis_uredjaj_local ADD COLUMN datum_nultog_fabrickog_pregleda TEXT")
            }
        }

        /**
         * Lets a photo row carry its file content inline. Existing photos get NULL and keep
         * relying on relative_path.
         */
        private val MIGRATION_14_15 = object : Migration(14, 15) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // BLOB without NOT NULL, so rows stay valid when only the file on disk holds the
                // image.
                db.execSQL("ALTER TABLE servis_photo_local ADD COLUMN content_bytes BLOB")
            }
        }
    }
}
