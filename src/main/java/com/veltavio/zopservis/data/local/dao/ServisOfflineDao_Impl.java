/*
 * Reads and writes the phone-side copies of service work: device rows, inspection headers with
 * their items, queued outbox operations and named sync-state rows, plus status and identity writes
 * on the isprava and photo tables. The sync statements follow a claim-then-report order: a
 * mark...Syncing call changes a row only when it still qualifies, and the later Synced or Failed
 * call must pass the same updated_at that the claim used. The recoverInterrupted statements turn
 * rows left in SYNCING into FAILED, which the pending queries select again. Device QR writes pair
 * with the clearDuplicate calls so one code stays on one device.
 */
package com.veltavio.zopservis.data.local.dao;

import app.inspection.ui.RoomCoroutineRunner;
import app.inspection.ui.d0_2;
import app.inspection4.od;
import app.inspection4.pd;
import app.inspection4.qd;
import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.veltavio.zopservis.data.local.db.ServisInspectionItemLocalEntity;
import com.veltavio.zopservis.data.local.db.ServisKontrolisanjeLocalEntity;
import com.veltavio.zopservis.data.local.db.ServisOutboxLocalEntity;
import com.veltavio.zopservis.data.local.db.ServisSyncStateLocalEntity;
import com.veltavio.zopservis.data.local.db.ServisUredjajLocalEntity;
import dbcursors.CursorColumns;
import dbcursors.QueryRunner;
import dbutil.ColumnIndexUtil;
import dbutil.ColumnIndexes;
import dbutil.CursorQuery;
import dbutil.DbQueries;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import y4.f_2;

/**
 * Room DAO over the offline tables. Headers, items and outbox rows move from PENDING to SYNCING
 * and then to SYNCED or FAILED. Claims and results are guarded by status, and for headers and
 * items also by updated_at, so a local edit during an upload makes the result statement match no
 * row.
 *
 * This is the Room implementation of ServisOfflineDao. Each write method binds its arguments by
 * position into one reusable prepared statement and runs it in a transaction of its own. Each
 * count method opens a new query object per call and releases it when done.
 *
 * Room-backed implementation of ServisOfflineDao. Each read binds its arguments to a
 * RoomSQLiteQuery and runs the query inside a Callable handed to RoomCoroutineRunner. It maps each
 * row into an entity by column name, then closes the cursor and releases the statement in finally.
 * The row mapping is written out in every method, so a column added to or dropped from an entity
 * must be changed in each copy: three for ServisInspectionItemLocalEntity, two for
 * ServisKontrolisanjeLocalEntity, one for ServisSyncStateLocalEntity.
 *
 * Room DAO for the offline sync tables. Each write acquires a prepared statement, binds its
 * arguments, runs it in its own transaction and returns the number of rows it changed. Each read
 * binds a RoomSQLiteQuery, maps the cursor and releases the query once the cursor is closed.
 *
 * Room data access for the offline servis tables. Each update method binds its values in a fixed
 * position order and returns the Integer from executing its statement. Each upsert hands one
 * entity to an insertion adapter. All work goes through RoomCoroutineRunner.runInTransaction with
 * __db and finishes through the supplied continuation.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ServisOfflineDao_Impl implements ServisOfflineDao {
  // All adapters and prepared statements below are built against this one database, so every
  // insert, update and delete here runs on its connections and inside its transactions.
  // The database that every lookup in this class opens its cursor on.
  // The database that every statement and transaction in this class runs against. The inner
  // callables read it through getDb.
  private final RoomDatabase __db;

  // Writes a whole inspection header with INSERT OR REPLACE, and upsertKontrolisanje is its only
  // user in this class. Every column is bound from the entity, so an upsert also overwrites
  // sync_status, attempt_count and updated_at with whatever the caller's copy holds. Upserting a
  // copy read before a status change can therefore undo that change.
  private final EntityInsertionAdapter<ServisKontrolisanjeLocalEntity> __insertionAdapterOfServisKontrolisanjeLocalEntity;

  // Writes a whole inspection item for upsertInspectionItem. If the entity carries a new
  // updated_at, a Synced or Failed report still holding the old value will match no row
  // afterwards, exactly as with the guarded update statements.
  private final EntityInsertionAdapter<ServisInspectionItemLocalEntity> __insertionAdapterOfServisInspectionItemLocalEntity;

  // Writes a whole outbox row for upsertOutbox. A conflicting row is replaced in full, including
  // its status and attempt_count, so writing a PENDING copy over a SYNCING row makes it claimable
  // again by markOutboxSyncing.
  private final EntityInsertionAdapter<ServisOutboxLocalEntity> __insertionAdapterOfServisOutboxLocalEntity;

  // Writes a sync-state row for upsertSyncState. getSyncState reads rows back by the same key
  // column, so the key string is the only link between a writer and a reader.
  private final EntityInsertionAdapter<ServisSyncStateLocalEntity> __insertionAdapterOfServisSyncStateLocalEntity;

  // A SharedSQLiteStatement compiles its SQL once and is reused across calls. Each use must
  // acquire it and release it afterwards. If it is still held, the next caller gets a freshly
  // compiled copy instead of the shared one.
  // Each SharedSQLiteStatement holds one fixed write query that is reused across calls. Code that
  // touches one must acquire it and release it again when finished.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDevice;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDuplicateServerIdentity;

  private final SharedSQLiteStatement __preparedStmtOfClearDuplicateQrToken;

  private final SharedSQLiteStatement __preparedStmtOfClearDuplicateQrPayload;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceQr;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceQrAndGps;

  private final SharedSQLiteStatement __preparedStmtOfClearDeviceQr;

  private final SharedSQLiteStatement __preparedStmtOfClearDeviceQrAndGps;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceTechnicalData;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceTechnicalDataForSamePpaModel;

  private final SharedSQLiteStatement __preparedStmtOfUpdateInspectionItemCard;

  private final SharedSQLiteStatement __preparedStmtOfAttachServerIdentity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteInspectionItemsForReset;

  private final SharedSQLiteStatement __preparedStmtOfDeleteKontrolisanjeForReset;

  private final SharedSQLiteStatement __preparedStmtOfAttachServerKontrolisanje;

  private final SharedSQLiteStatement __preparedStmtOfMarkKontrolisanjeSyncing;

  private final SharedSQLiteStatement __preparedStmtOfMarkKontrolisanjeSynced;

  private final SharedSQLiteStatement __preparedStmtOfMarkKontrolisanjeFailed;

  private final SharedSQLiteStatement __preparedStmtOfReplaceInspectionItemPpaIdentity;

  private final SharedSQLiteStatement __preparedStmtOfReplaceInspectionPhotoPpaIdentity;

  private final SharedSQLiteStatement __preparedStmtOfMarkInspectionItemSyncing;

  private final SharedSQLiteStatement __preparedStmtOfUpdateHidrantOpis;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFinishRequest;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLocalValidation;

  private final SharedSQLiteStatement __preparedStmtOfMarkKontrolisanjeDirty;

  private final SharedSQLiteStatement __preparedStmtOfMarkInspectionItemSynced;

  private final SharedSQLiteStatement __preparedStmtOfMarkInspectionItemFailed;

  private final SharedSQLiteStatement __preparedStmtOfAttachItemServerIdentity;

  // The three recovery statements take no arguments and touch every SYNCING row in their table at
  // once. If one runs while an upload is still in flight, that upload's claimed rows become FAILED
  // and its later Synced report, which requires SYNCING, matches nothing.
  private final SharedSQLiteStatement __preparedStmtOfRecoverInterruptedKontrolisanja;

  private final SharedSQLiteStatement __preparedStmtOfRecoverInterruptedInspectionItems;

  private final SharedSQLiteStatement __preparedStmtOfRecoverInterruptedOutbox;

  private final SharedSQLiteStatement __preparedStmtOfReopenSyncedKontrolisanjaWithPendingItems;

  // The three outbox statements that follow carry no updated_at guard. Claim and failure reports
  // are decided by status alone, and the row id is their only key.
  private final SharedSQLiteStatement __preparedStmtOfMarkOutboxSyncing;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOutbox;

  private final SharedSQLiteStatement __preparedStmtOfMarkOutboxFailed;

  private final SharedSQLiteStatement __preparedStmtOfUpdateIspravaSyncStatus;

  // Builds all four insertion adapters and every shared statement up front against the given
  // database. Only the SQL text and the binding code are fixed here; a SharedSQLiteStatement
  // compiles its text when it is first acquired, so a syntax error in one of these strings
  // surfaces on the first call of the method that uses it, not at construction.
  public ServisOfflineDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfServisKontrolisanjeLocalEntity = new EntityInsertionAdapter<ServisKontrolisanjeLocalEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Fifteen columns, bound in this same order by bind below. Adding a column means adding it
        // here, adding a placeholder and adding a bind at the matching position; if any of the
        // three is missed, later values shift into the wrong columns or the counts no longer
        // agree.
        return "INSERT OR REPLACE INTO `servis_kontrolisanje_local` (`local_id`,`oblast`,`start_request_json`,`server_kontrolisanje_id`,`hidrant_opis_json`,`finish_requested`,`local_validation_json`,`server_validation_json`,`sync_status`,`attempt_count`,`last_error`,`created_at`,`updated_at`,`last_synced_at`,`rezerva_json`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement _statement,
          @NonNull final ServisKontrolisanjeLocalEntity entity) {
        // Every value is placed through the f_2 wrapper at fixed positions 1 to 15. Nullable
        // fields have two branches chosen by a null test, while primitive fields such as
        // attempt_count and the timestamps are bound directly with no null test.
        final f_2 statement = new f_2(_statement);
        if (entity.getLocalId() == null) {
          statement.x(1);
        } else {
          statement.s(1, entity.getLocalId());
        }
        if (entity.getOblast() == null) {
          statement.x(2);
        } else {
          statement.s(2, entity.getOblast());
        }
        if (entity.getStartRequestJson() == null) {
          statement.x(3);
        } else {
          statement.s(3, entity.getStartRequestJson());
        }
        if (entity.getServerKontrolisanjeId() == null) {
          statement.x(4);
        } else {
          statement.s(4, entity.getServerKontrolisanjeId());
        }
        if (entity.getHidrantOpisJson() == null) {
          statement.x(5);
        } else {
          statement.s(5, entity.getHidrantOpisJson());
        }
        // finish_requested is stored as an integer: true becomes 1 and false becomes 0. The
        // readers in this class turn any non-zero value back into true, so a stored 2 written by
        // some other path would also read as true.
        final int _tmp = entity.getFinishRequested() ? 1 : 0;
        statement.D(_tmp, 6);
        if (entity.getLocalValidationJson() == null) {
          statement.x(7);
        } else {
          statement.s(7, entity.getLocalValidationJson());
        }
        if (entity.getServerValidationJson() == null) {
          statement.x(8);
        } else {
          statement.s(8, entity.getServerValidationJson());
        }
        if (entity.getSyncStatus() == null) {
          statement.x(9);
        } else {
          statement.s(9, entity.getSyncStatus());
        }
        // attempt_count, created_at and updated_at are primitives in the entity, so they are
        // always bound. updated_at is the value the guarded header statements later compare
        // against, so an upsert that changes it ends any claim that was made with the old value.
        statement.D(entity.getAttemptCount(), 10);
        if (entity.getLastError() == null) {
          statement.x(11);
        } else {
          statement.s(11, entity.getLastError());
        }
        statement.D(entity.getCreatedAt(), 12);
        statement.D(entity.getUpdatedAt(), 13);
        // last_synced_at is nullable; it stays NULL until a report sets it, and whatever the
        // entity holds is written as-is, including NULL over an earlier sync time.
        if (entity.getLastSyncedAt() == null) {
          statement.x(14);
        } else {
          statement.D(entity.getLastSyncedAt(), 14);
        }
        // rezerva_json is bound last at position 15, matching its place at the end of the column
        // list; no statement in this class reads or changes it apart from full upserts and row
        // mapping.
        if (entity.getRezervaJson() == null) {
          statement.x(15);
        } else {
          statement.s(15, entity.getRezervaJson());
        }
      }
    };
    this.__insertionAdapterOfServisInspectionItemLocalEntity = new EntityInsertionAdapter<ServisInspectionItemLocalEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Nineteen columns in this order, filled by bind at positions 1 to 19 in the same
        // sequence. redni_broj, attempt_count, created_at and updated_at are bound without a null
        // branch because the entity holds them as primitives.
        return "INSERT OR REPLACE INTO `servis_inspection_item_local` (`local_id`,`kontrolisanje_local_id`,`entity_type`,`entity_id`,`server_entity_id`,`ppa_identity_key`,`ppa_inspection_kind`,`redni_broj`,`card_json`,`ppa_payload_json`,`hidrant_payload_json`,`local_validation_json`,`sync_status`,`attempt_count`,`last_error`,`created_at`,`updated_at`,`last_synced_at`,`rezerva_json`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement _statement,
          @NonNull final ServisInspectionItemLocalEntity entity) {
        // The item binder mirrors the header binder: a null test chooses the branch for each
        // nullable String, and the numeric primitives go straight to their positions.
        final f_2 statement = new f_2(_statement);
        if (entity.getLocalId() == null) {
          statement.x(1);
        } else {
          statement.s(1, entity.getLocalId());
        }
        if (entity.getKontrolisanjeLocalId() == null) {
          statement.x(2);
        } else {
          statement.s(2, entity.getKontrolisanjeLocalId());
        }
        if (entity.getEntityType() == null) {
          statement.x(3);
        } else {
          statement.s(3, entity.getEntityType());
        }
        if (entity.getEntityId() == null) {
          statement.x(4);
        } else {
          statement.s(4, entity.getEntityId());
        }
        if (entity.getServerEntityId() == null) {
          statement.x(5);
        } else {
          statement.s(5, entity.getServerEntityId());
        }
        if (entity.getPpaIdentityKey() == null) {
          statement.x(6);
        } else {
          statement.s(6, entity.getPpaIdentityKey());
        }
        if (entity.getPpaInspectionKind() == null) {
          statement.x(7);
        } else {
          statement.s(7, entity.getPpaInspectionKind());
        }
        // redni_broj is the item's ordinal inside its header. inspectionItems sorts by it and
        // maxInspectionRedniBroj returns its maximum; for example, with items numbered 1, 2 and 5,
        // the maximum is 5 and an item stored with 6 sorts after all three.
        statement.D(entity.getRedniBroj(), 8);
        if (entity.getCardJson() == null) {
          statement.x(9);
        } else {
          statement.s(9, entity.getCardJson());
        }
        if (entity.getPpaPayloadJson() == null) {
          statement.x(10);
        } else {
          statement.s(10, entity.getPpaPayloadJson());
        }
        if (entity.getHidrantPayloadJson() == null) {
          statement.x(11);
        } else {
          statement.s(11, entity.getHidrantPayloadJson());
        }
        if (entity.getLocalValidationJson() == null) {
          statement.x(12);
        } else {
          statement.s(12, entity.getLocalValidationJson());
        }
        if (entity.getSyncStatus() == null) {
          statement.x(13);
        } else {
          statement.s(13, entity.getSyncStatus());
        }
        // attempt_count is copied from the entity here, while markInspectionItemFailed raises it
        // by one in SQL and replaceInspectionItemPpaIdentity resets it to 0. An upsert therefore
        // overrides the counter with the caller's value.
        statement.D(entity.getAttemptCount(), 14);
        if (entity.getLastError() == null) {
          statement.x(15);
        } else {
          statement.s(15, entity.getLastError());
        }
        statement.D(entity.getCreatedAt(), 16);
        statement.D(entity.getUpdatedAt(), 17);
        // last_synced_at at position 18 is nullable; markInspectionItemSynced is the statement in
        // this class that fills it from a report.
        if (entity.getLastSyncedAt() == null) {
          statement.x(18);
        } else {
          statement.D(entity.getLastSyncedAt(), 18);
        }
        if (entity.getRezervaJson() == null) {
          statement.x(19);
        } else {
          statement.s(19, entity.getRezervaJson());
        }
      }
    };
    this.__insertionAdapterOfServisOutboxLocalEntity = new EntityInsertionAdapter<ServisOutboxLocalEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Ten columns. The outbox entity has no updated_at, so outbox rows are guarded only by
        // status: markOutboxSyncing accepts PENDING or FAILED, and markOutboxFailed accepts only
        // SYNCING.
        return "INSERT OR REPLACE INTO `servis_outbox_local` (`id`,`operation_type`,`aggregate_local_id`,`payload_json`,`dedupe_key`,`status`,`attempt_count`,`created_at`,`last_attempt_at`,`last_error`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement _statement,
          @NonNull final ServisOutboxLocalEntity entity) {
        final f_2 statement = new f_2(_statement);
        if (entity.getId() == null) {
          statement.x(1);
        } else {
          statement.s(1, entity.getId());
        }
        if (entity.getOperationType() == null) {
          statement.x(2);
        } else {
          statement.s(2, entity.getOperationType());
        }
        if (entity.getAggregateLocalId() == null) {
          statement.x(3);
        } else {
          statement.s(3, entity.getAggregateLocalId());
        }
        if (entity.getPayloadJson() == null) {
          statement.x(4);
        } else {
          statement.s(4, entity.getPayloadJson());
        }
        if (entity.getDedupeKey() == null) {
          statement.x(5);
        } else {
          statement.s(5, entity.getDedupeKey());
        }
        if (entity.getStatus() == null) {
          statement.x(6);
        } else {
          statement.s(6, entity.getStatus());
        }
        // attempt_count starts from the entity and is raised only by markOutboxFailed in this
        // class. created_at fixes queue order, because pendingOutbox and
        // pendingGpsOutboxForAggregate both sort by it ascending, so two rows with equal
        // created_at have no defined order between them.
        statement.D(entity.getAttemptCount(), 7);
        statement.D(entity.getCreatedAt(), 8);
        // last_attempt_at is nullable. NULL means no attempt has been recorded yet, and both
        // markOutboxSyncing and markOutboxFailed overwrite it with their at argument.
        if (entity.getLastAttemptAt() == null) {
          statement.x(9);
        } else {
          statement.D(entity.getLastAttemptAt(), 9);
        }
        if (entity.getLastError() == null) {
          statement.x(10);
        } else {
          statement.s(10, entity.getLastError());
        }
      }
    };
    this.__insertionAdapterOfServisSyncStateLocalEntity = new EntityInsertionAdapter<ServisSyncStateLocalEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Eight columns. last_sync_at and last_success_at are Long timestamps, but
        // last_catalog_sync_at is bound and read as a String, so it has to be compared as text
        // rather than as a number.
        return "INSERT OR REPLACE INTO `servis_sync_state_local` (`key`,`last_sync_at`,`last_success_at`,`last_catalog_sync_at`,`last_test_reset_seq`,`bootstrap_complete`,`status`,`message`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement _statement,
          @NonNull final ServisSyncStateLocalEntity entity) {
        final f_2 statement = new f_2(_statement);
        if (entity.getKey() == null) {
          statement.x(1);
        } else {
          statement.s(1, entity.getKey());
        }
        if (entity.getLastSyncAt() == null) {
          statement.x(2);
        } else {
          statement.D(entity.getLastSyncAt(), 2);
        }
        if (entity.getLastSuccessAt() == null) {
          statement.x(3);
        } else {
          statement.D(entity.getLastSuccessAt(), 3);
        }
        // last_catalog_sync_at takes the String branch, unlike positions 2 and 3 just above, which
        // bind numbers; mixing the two would store text where the reader expects a long or the
        // reverse.
        if (entity.getLastCatalogSyncAt() == null) {
          statement.x(4);
        } else {
          statement.s(4, entity.getLastCatalogSyncAt());
        }
        // last_test_reset_seq is a primitive long and is always bound. A row written with no
        // sequence of its own therefore stores whatever default the entity carries, never NULL.
        statement.D(entity.getLastTestResetSeq(), 5);
        // bootstrap_complete is written as 1 or 0, and getSyncState turns any non-zero value back
        // into true.
        final int _tmp = entity.getBootstrapComplete() ? 1 : 0;
        statement.D(_tmp, 6);
        if (entity.getStatus() == null) {
          statement.x(7);
        } else {
          statement.s(7, entity.getStatus());
        }
        if (entity.getMessage() == null) {
          statement.x(8);
        } else {
          statement.s(8, entity.getMessage());
        }
      }
    };
    this.__preparedStmtOfDeleteDevice = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes the single device identified by type and id. Inspection items, photos and outbox
        // rows that refer to that device are not touched by this statement, and a NULL for either
        // argument matches no row.
        final String _query = "DELETE FROM servis_uredjaj_local WHERE entity_type = ? AND entity_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDuplicateServerIdentity = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes the other local copies of a device that carry the same server id, keeping only
        // keepEntityId. For example, rows (A, LOCAL-1, S9) and (A, 77, S9) with keep 77 lose
        // LOCAL-1. A NULL server id or a NULL keep id makes the comparisons NULL, so nothing is
        // deleted.
        final String _query = "\n"
                + "        DELETE FROM servis_uredjaj_local\n"
                + "        WHERE entity_type = ?\n"
                + "          AND server_entity_id = ?\n"
                + "          AND entity_id <> ?\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfClearDuplicateQrToken = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Frees a QR token held by any device other than the one being kept, also wiping that
        // device's GPS fix. With token T on (A,1), (A,2) and (B,1), a call for type A keeping 1
        // clears (A,2) and (B,1): the NOT covers only the exact pair, so devices of other types
        // are cleared too.
        final String _query = "\n"
                + "        UPDATE servis_uredjaj_local\n"
                + "        SET qr_payload = NULL,\n"
                + "            qr_token = NULL,\n"
                + "            gps_latitude = NULL,\n"
                + "            gps_longitude = NULL,\n"
                + "            gps_accuracy_m = NULL,\n"
                + "            updated_at = ?\n"
                + "        WHERE qr_token = ?\n"
                + "          AND NOT (entity_type = ? AND entity_id = ?)\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfClearDuplicateQrPayload = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Performs the same clearing as the token version, but matches on the raw payload after
        // trim and lower on both sides, so ' QR-ab ' and 'qr-AB' count as equal. SQLite's built-in
        // lower folds only ASCII letters, and trim without a second argument strips only spaces,
        // so tabs or non-ASCII case differences still separate two payloads.
        final String _query = "\n"
                + "        UPDATE servis_uredjaj_local\n"
                + "        SET qr_payload = NULL,\n"
                + "            qr_token = NULL,\n"
                + "            gps_latitude = NULL,\n"
                + "            gps_longitude = NULL,\n"
                + "            gps_accuracy_m = NULL,\n"
                + "            updated_at = ?\n"
                + "        WHERE lower(trim(qr_payload)) = lower(trim(?))\n"
                + "          AND NOT (entity_type = ? AND entity_id = ?)\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeviceQr = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets both QR fields of one device outright, so a NULL argument clears that field. GPS
        // columns are left alone here, unlike the QrAndGps variant.
        final String _query = "\n"
                + "        UPDATE servis_uredjaj_local\n"
                + "        SET qr_payload = ?,\n"
                + "            qr_token = ?,\n"
                + "            updated_at = ?\n"
                + "        WHERE entity_type = ? AND entity_id = ?\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeviceQrAndGps = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // QR fields are replaced outright, but each GPS column keeps its stored value when its
        // argument is NULL. With stored (44.8, 20.4, 5.0) and arguments (NULL, 20.5, 3.0), the row
        // ends as (44.8, 20.5, 3.0), a latitude and longitude taken from two different writes.
        final String _query = "\n"
                + "        UPDATE servis_uredjaj_local\n"
                + "        SET qr_payload = ?,\n"
                + "            qr_token = ?,\n"
                + "            gps_latitude = COALESCE(?, gps_latitude),\n"
                + "            gps_longitude = COALESCE(?, gps_longitude),\n"
                + "            gps_accuracy_m = COALESCE(?, gps_accuracy_m),\n"
                + "            updated_at = ?\n"
                + "        WHERE entity_type = ? AND entity_id = ?\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfClearDeviceQr = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Clears the QR fields of one device and keeps its GPS fix, in contrast with the QrAndGps
        // clear below; both stamp the passed updated_at.
        final String _query = "\n"
                + "        UPDATE servis_uredjaj_local\n"
                + "        SET qr_payload = NULL,\n"
                + "            qr_token = NULL,\n"
                + "            updated_at = ?\n"
                + "        WHERE entity_type = ? AND entity_id = ?\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfClearDeviceQrAndGps = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Clears QR and GPS together for one device, the same five columns the duplicate clears
        // wipe, but addressed by type and id instead of by token or payload.
        final String _query = "\n"
                + "        UPDATE servis_uredjaj_local\n"
                + "        SET qr_payload = NULL,\n"
                + "            qr_token = NULL,\n"
                + "            gps_latitude = NULL,\n"
                + "            gps_longitude = NULL,\n"
                + "            gps_accuracy_m = NULL,\n"
                + "            updated_at = ?\n"
                + "        WHERE entity_type = ? AND entity_id = ?\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeviceTechnicalData = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Overwrites the twelve technical columns of one device. Each value is assigned directly,
        // so a NULL argument empties the stored value rather than keeping it. Only tip_aparata is
        // written, never tip, although the same-model statement below falls back to tip when
        // tip_aparata is NULL.
        final String _query = "\n"
                + "        UPDATE servis_uredjaj_local\n"
                + "        SET tip_aparata = ?,\n"
                + "            proizvodjac = ?,\n"
                + "            fabricki_broj = ?,\n"
                + "            godina_proizvodnje = ?,\n"
                + "            datum_nultog_fabrickog_pregleda = ?,\n"
                + "            masa_kg = ?,\n"
                + "            masa_boce_kg = ?,\n"
                + "            min_masa_kg = ?,\n"
                + "            max_masa_kg = ?,\n"
                + "            min_pritisak_manometra_bar = ?,\n"
                + "            max_pritisak_manometra_bar = ?,\n"
                + "            detalji_json = ?,\n"
                + "            updated_at = ?\n"
                + "        WHERE entity_type = ? AND entity_id = ?\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeviceTechnicalDataForSamePpaModel = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Copies six mass and pressure limits to every device of a type with the same
        // manufacturer, model and year. Manufacturer is compared after coalesce to '', trim and
        // lower. Model uses tip_aparata, else tip, with spaces removed and the U+2010 hyphen
        // turned into '-' before upper, so 'p 6-a' written with U+2010 and 'P6-A' both become
        // 'P6-A'. The year must be equal, so devices with a NULL year never match.
        final String _query = "\n"
                + "        UPDATE servis_uredjaj_local\n"
                + "        SET masa_kg = ?,\n"
                + "            masa_boce_kg = ?,\n"
                + "            min_masa_kg = ?,\n"
                + "            max_masa_kg = ?,\n"
                + "            min_pritisak_manometra_bar = ?,\n"
                + "            max_pritisak_manometra_bar = ?,\n"
                + "            updated_at = ?\n"
                + "        WHERE entity_type = ?\n"
                + "          AND lower(trim(coalesce(proizvodjac, ''))) = lower(trim(?))\n"
                + "          AND upper(replace(replace(coalesce(tip_aparata, tip, ''), ' ', ''), '\u2010', '-')) = upper(replace(replace(?, ' ', ''), '\u2010', '-'))\n"
                + "          AND godina_proizvodnje = ?\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateInspectionItemCard = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Replaces one item's card. A SYNCED item goes back to PENDING so it is sent again, while
        // PENDING, FAILED and SYNCING keep their status. The match is by type and id across every
        // header. For a SYNCING item, the new updated_at makes the running report miss, leaving it
        // SYNCING until recoverInterruptedInspectionItems runs.
        final String _query = "\n"
                + "        UPDATE servis_inspection_item_local\n"
                + "        SET card_json = ?,\n"
                + "            sync_status = CASE WHEN sync_status = 'SYNCED' THEN 'PENDING' ELSE sync_status END,\n"
                + "            updated_at = ?\n"
                + "        WHERE entity_type = ? AND entity_id = ?\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfAttachServerIdentity = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Records the server id for a device. server_entity_id is always assigned, so a NULL
        // argument clears it, while the QR payload, token and status keep their stored values
        // whenever their argument is NULL.
        final String _query = "\n"
                + "        UPDATE servis_uredjaj_local\n"
                + "        SET server_entity_id = ?,\n"
                + "            qr_payload = COALESCE(?, qr_payload),\n"
                + "            qr_token = COALESCE(?, qr_token),\n"
                + "            status = COALESCE(?, status),\n"
                + "            updated_at = ?\n"
                + "        WHERE entity_type = ? AND entity_id = ?\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteInspectionItemsForReset = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every item of one header. The header row, its photos and its outbox rows stay in
        // place.
        final String _query = "DELETE FROM servis_inspection_item_local WHERE kontrolisanje_local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteKontrolisanjeForReset = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes the header row only; its items are removed by the separate items statement
        // above, which has its own transaction.
        final String _query = "DELETE FROM servis_kontrolisanje_local WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfAttachServerKontrolisanje = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Links a header to its server id and clears last_error. A header in SYNCING keeps that
        // status so the in-flight upload can still report; any other status, including SYNCED and
        // FAILED, becomes PENDING. updated_at is left alone, which keeps the claim's expected
        // value valid.
        final String _query = "\n"
                + "        UPDATE servis_kontrolisanje_local\n"
                + "        SET server_kontrolisanje_id = ?,\n"
                + "            sync_status = CASE WHEN sync_status = 'SYNCING' THEN 'SYNCING' ELSE 'PENDING' END,\n"
                + "            last_error = NULL\n"
                + "        WHERE local_id = ?\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfMarkKontrolisanjeSyncing = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Claims a header only if its updated_at still equals the value read, and either the
        // header itself is PENDING or FAILED or one of its items is still PENDING, FAILED or
        // SYNCING. So a SYNCED header with one FAILED item can be claimed, and so can a header
        // already in SYNCING while items remain. The third placeholder repeats the header id for
        // the item subquery.
        final String _query = "\n"
                + "        UPDATE servis_kontrolisanje_local\n"
                + "        SET sync_status = 'SYNCING',\n"
                + "            last_error = NULL\n"
                + "        WHERE local_id = ?\n"
                + "          AND updated_at = ?\n"
                + "          AND (\n"
                + "              sync_status IN ('PENDING', 'FAILED')\n"
                + "              OR EXISTS (\n"
                + "                  SELECT 1\n"
                + "                  FROM servis_inspection_item_local i\n"
                + "                  WHERE i.kontrolisanje_local_id = ?\n"
                + "                    AND i.sync_status IN ('PENDING', 'FAILED', 'SYNCING')\n"
                + "              )\n"
                + "          )\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfMarkKontrolisanjeSynced = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Reports a finished header upload, storing the server's validation and the sync time. It
        // requires status SYNCING and the unchanged updated_at. If the header was edited or
        // recovered in the meantime, it changes 0 rows and the header keeps its newer state.
        final String _query = "\n"
                + "        UPDATE servis_kontrolisanje_local\n"
                + "        SET sync_status = 'SYNCED',\n"
                + "            server_validation_json = ?,\n"
                + "            last_synced_at = ?,\n"
                + "            last_error = NULL\n"
                + "        WHERE local_id = ?\n"
                + "          AND updated_at = ?\n"
                + "          AND sync_status = 'SYNCING'\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfMarkKontrolisanjeFailed = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Reports a failed header upload: it sets FAILED, stores the message and adds one to
        // attempt_count, so 2 becomes 3. It has the same guard as the synced report, so a stale
        // failure never overwrites a newer edit.
        final String _query = "\n"
                + "        UPDATE servis_kontrolisanje_local\n"
                + "        SET sync_status = 'FAILED',\n"
                + "            attempt_count = attempt_count + 1,\n"
                + "            last_error = ?\n"
                + "        WHERE local_id = ?\n"
                + "          AND updated_at = ?\n"
                + "          AND sync_status = 'SYNCING'\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfReplaceInspectionItemPpaIdentity = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Moves an OPREMA item inside one header from a wrong entity to the correct one, replacing
        // the entity id, server id, identity key and card. The item restarts as PENDING with
        // attempt_count 0 and no error, whatever its earlier status, and takes the new updated_at.
        // Items of other types with the same id are not touched.
        final String _query = "\n"
                + "        UPDATE servis_inspection_item_local\n"
                + "        SET entity_id = ?,\n"
                + "            server_entity_id = ?,\n"
                + "            ppa_identity_key = ?,\n"
                + "            card_json = ?,\n"
                + "            sync_status = 'PENDING',\n"
                + "            attempt_count = 0,\n"
                + "            last_error = NULL,\n"
                + "            updated_at = ?\n"
                + "        WHERE kontrolisanje_local_id = ?\n"
                + "          AND entity_type = 'OPREMA'\n"
                + "          AND entity_id = ?\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfReplaceInspectionPhotoPpaIdentity = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Repoints the header's live OPREMA photos from the old entity id to the new one and marks
        // them PENDING. Rows with is_deleted set keep the old id. The photo table's column is
        // kontrolisanje_id, and replaceInspectionPhotoPpaIdentity binds the header's local id into
        // it.
        final String _query = "\n"
                + "        UPDATE servis_photo_local\n"
                + "        SET entity_id = ?,\n"
                + "            sync_status = 'PENDING',\n"
                + "            updated_at = ?\n"
                + "        WHERE entity_type = 'OPREMA'\n"
                + "          AND entity_id = ?\n"
                + "          AND kontrolisanje_id = ?\n"
                + "          AND is_deleted = 0\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfMarkInspectionItemSyncing = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Claims one item for upload when its updated_at still equals the value read and its
        // status is PENDING or FAILED. A SYNCING or SYNCED item is not claimed, and the statement
        // then changes 0 rows.
        final String _query = "\n"
                + "        UPDATE servis_inspection_item_local\n"
                + "        SET sync_status = 'SYNCING',\n"
                + "            last_error = NULL\n"
                + "        WHERE local_id = ?\n"
                + "          AND updated_at = ?\n"
                + "          AND sync_status IN ('PENDING', 'FAILED')\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHidrantOpis = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Stores the hydrant description and reopens the header: the finish request and server
        // validation are cleared, and the status is forced to PENDING even from SYNCING. The new
        // updated_at then makes the running upload's report match no row.
        final String _query = "\n"
                + "        UPDATE servis_kontrolisanje_local\n"
                + "        SET hidrant_opis_json = ?,\n"
                + "            finish_requested = 0,\n"
                + "            server_validation_json = NULL,\n"
                + "            sync_status = 'PENDING',\n"
                + "            last_error = NULL,\n"
                + "            updated_at = ?\n"
                + "        WHERE local_id = ?\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFinishRequest = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Records the finish flag together with the local validation, sets the header back to
        // PENDING with no error, and stamps a new updated_at. server_validation_json is kept,
        // unlike in the hydrant and dirty statements.
        final String _query = "\n"
                + "        UPDATE servis_kontrolisanje_local\n"
                + "        SET finish_requested = ?,\n"
                + "            local_validation_json = ?,\n"
                + "            sync_status = 'PENDING',\n"
                + "            last_error = NULL,\n"
                + "            updated_at = ?\n"
                + "        WHERE local_id = ?\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLocalValidation = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Stores only the local validation and a new updated_at. sync_status is not changed, so a
        // header in SYNCING stays SYNCING while its updated_at moves, and the upload's later
        // report matches no row until recovery turns the header FAILED.
        final String _query = "\n"
                + "        UPDATE servis_kontrolisanje_local\n"
                + "        SET local_validation_json = ?,\n"
                + "            updated_at = ?\n"
                + "        WHERE local_id = ?\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfMarkKontrolisanjeDirty = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Marks a header as changed: the finish request and server validation are cleared, the
        // status becomes PENDING and last_error is dropped. Like the hydrant statement it
        // overrides SYNCING, since there is no status guard.
        final String _query = "\n"
                + "        UPDATE servis_kontrolisanje_local\n"
                + "        SET finish_requested = 0,\n"
                + "            server_validation_json = NULL,\n"
                + "            sync_status = 'PENDING',\n"
                + "            last_error = NULL,\n"
                + "            updated_at = ?\n"
                + "        WHERE local_id = ?\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfMarkInspectionItemSynced = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Item counterpart of the header synced report. It stores last_synced_at only, because the
        // item table keeps no server validation, and it uses the same SYNCING and updated_at
        // guard.
        final String _query = "\n"
                + "        UPDATE servis_inspection_item_local\n"
                + "        SET sync_status = 'SYNCED',\n"
                + "            last_synced_at = ?,\n"
                + "            last_error = NULL\n"
                + "        WHERE local_id = ?\n"
                + "          AND updated_at = ?\n"
                + "          AND sync_status = 'SYNCING'\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfMarkInspectionItemFailed = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Item failure report: it sets FAILED, stores the message and adds one to attempt_count,
        // only while the item is SYNCING with the unchanged updated_at.
        final String _query = "\n"
                + "        UPDATE servis_inspection_item_local\n"
                + "        SET sync_status = 'FAILED',\n"
                + "            attempt_count = attempt_count + 1,\n"
                + "            last_error = ?\n"
                + "        WHERE local_id = ?\n"
                + "          AND updated_at = ?\n"
                + "          AND sync_status = 'SYNCING'\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfAttachItemServerIdentity = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Stores the server id and card for an item and sets it PENDING unconditionally, with a
        // new updated_at. Like the card update, it matches by entity type and id in every header,
        // so one call can change several items at once.
        final String _query = "\n"
                + "        UPDATE servis_inspection_item_local\n"
                + "        SET server_entity_id = ?,\n"
                + "            card_json = ?,\n"
                + "            sync_status = 'PENDING',\n"
                + "            updated_at = ?\n"
                + "        WHERE entity_type = ? AND entity_id = ?\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfRecoverInterruptedKontrolisanja = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Turns every SYNCING header into FAILED. last_error keeps an existing message and
        // otherwise receives the fixed text given here, so an earlier real error is not
        // overwritten by the generic one.
        final String _query = "UPDATE servis_kontrolisanje_local SET sync_status = 'FAILED', last_error = COALESCE(last_error, 'Prethodna sinhronizacija je prekinuta.') WHERE sync_status = 'SYNCING'";
        return _query;
      }
    };
    this.__preparedStmtOfRecoverInterruptedInspectionItems = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Applies the same recovery to items. Recovered items become claimable again, because
        // markInspectionItemSyncing accepts FAILED, and they are counted by
        // countPendingInspectionItems.
        final String _query = "UPDATE servis_inspection_item_local SET sync_status = 'FAILED', last_error = COALESCE(last_error, 'Prethodna sinhronizacija je prekinuta.') WHERE sync_status = 'SYNCING'";
        return _query;
      }
    };
    this.__preparedStmtOfRecoverInterruptedOutbox = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Outbox version of the recovery, using the status column instead of sync_status.
        // Recovered rows show up again in pendingOutbox, which selects PENDING and FAILED.
        final String _query = "UPDATE servis_outbox_local SET status = 'FAILED', last_error = COALESCE(last_error, 'Prethodna sinhronizacija je prekinuta.') WHERE status = 'SYNCING'";
        return _query;
      }
    };
    this.__preparedStmtOfReopenSyncedKontrolisanjaWithPendingItems = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Finds headers marked SYNCED whose items are still PENDING, FAILED or SYNCING and sets
        // them to FAILED, keeping any existing last_error. The subquery refers to the outer table
        // by name, so it is evaluated per header. countPendingKontrolisanja, which looks only at
        // header status, counts these headers again afterwards.
        final String _query = "\n"
                + "        UPDATE servis_kontrolisanje_local\n"
                + "        SET sync_status = 'FAILED',\n"
                + "            last_error = COALESCE(last_error, 'Kontrolisanje sadr\u017ei stavke koje \u010dekaju slanje.')\n"
                + "        WHERE sync_status = 'SYNCED'\n"
                + "          AND EXISTS (\n"
                + "              SELECT 1\n"
                + "              FROM servis_inspection_item_local item\n"
                + "              WHERE item.kontrolisanje_local_id = servis_kontrolisanje_local.local_id\n"
                + "                AND item.sync_status IN ('PENDING', 'FAILED', 'SYNCING')\n"
                + "          )\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfMarkOutboxSyncing = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Claims one outbox row. It succeeds only from PENDING or FAILED, records the attempt time
        // and clears the error. A second caller racing for the same id finds SYNCING and changes
        // nothing.
        final String _query = "UPDATE servis_outbox_local SET status = 'SYNCING', last_attempt_at = ?, last_error = NULL WHERE id = ? AND status IN ('PENDING','FAILED')";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOutbox = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes one outbox row by id. None of the outbox updates in this class sets a SYNCED
        // status, so a finished operation leaves the queue through this delete.
        final String _query = "DELETE FROM servis_outbox_local WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkOutboxFailed = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Reports a failed outbox attempt: it sets FAILED, adds one to attempt_count and stores
        // the attempt time and message, only while the row is SYNCING. A row that was recovered or
        // deleted in between is left unchanged.
        final String _query = "\n"
                + "        UPDATE servis_outbox_local\n"
                + "        SET status = 'FAILED',\n"
                + "            attempt_count = attempt_count + 1,\n"
                + "            last_attempt_at = ?,\n"
                + "            last_error = ?\n"
                + "        WHERE id = ? AND status = 'SYNCING'\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIspravaSyncStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Writes a status onto the isprava row with the given local id. The server kontrolisanje
        // id keeps its stored value when the argument is NULL, and updated_at is always replaced.
        final String _query = "\n"
                + "        UPDATE servis_isprava_local\n"
                + "        SET status = ?,\n"
                + "            server_kontrolisanje_id = COALESCE(?, server_kontrolisanje_id),\n"
                + "            updated_at = ?\n"
                + "        WHERE local_id = ?\n"
                + "        ";
        return _query;
      }
    };
  }

  // The method bodies reach the database, the shared statements and the insertion adapters through
  // these accessors.
  static RoomDatabase accessDatabase(final ServisOfflineDao_Impl dao) {
    return dao.__db;
  }

  static SharedSQLiteStatement accessDeleteDeviceStatement(final ServisOfflineDao_Impl dao) {
    return dao.__preparedStmtOfDeleteDevice;
  }

  static SharedSQLiteStatement accessDeleteDuplicateServerIdentityStatement(final ServisOfflineDao_Impl dao) {
    return dao.__preparedStmtOfDeleteDuplicateServerIdentity;
  }

  static SharedSQLiteStatement accessDeleteInspectionItemsForResetStatement(final ServisOfflineDao_Impl dao) {
    return dao.__preparedStmtOfDeleteInspectionItemsForReset;
  }

  static SharedSQLiteStatement accessDeleteKontrolisanjeForResetStatement(final ServisOfflineDao_Impl dao) {
    return dao.__preparedStmtOfDeleteKontrolisanjeForReset;
  }

  static SharedSQLiteStatement accessDeleteOutboxStatement(final ServisOfflineDao_Impl dao) {
    return dao.__preparedStmtOfDeleteOutbox;
  }

  static RoomDatabase database(final ServisOfflineDao_Impl dao) {
    return dao.__db;
  }

  static RoomDatabase getDb(final ServisOfflineDao_Impl dao) {
    return dao.__db;
  }

  static EntityInsertionAdapter<ServisInspectionItemLocalEntity> getInspectionItemLocalEntityInsertionAdapter(final ServisOfflineDao_Impl dao) {
    return dao.__insertionAdapterOfServisInspectionItemLocalEntity;
  }

  static EntityInsertionAdapter<ServisKontrolisanjeLocalEntity> getKontrolisanjeLocalEntityInsertionAdapter(final ServisOfflineDao_Impl dao) {
    return dao.__insertionAdapterOfServisKontrolisanjeLocalEntity;
  }

  static EntityInsertionAdapter<ServisOutboxLocalEntity> getOutboxLocalEntityInsertionAdapter(final ServisOfflineDao_Impl dao) {
    return dao.__insertionAdapterOfServisOutboxLocalEntity;
  }

  static f_2.Shared getReplaceInspectionItemPpaIdentityStatement(final ServisOfflineDao_Impl dao) {
    return new f_2.Shared(dao.__preparedStmtOfReplaceInspectionItemPpaIdentity);
  }

  static f_2.Shared getReplaceInspectionPhotoPpaIdentityStatement(final ServisOfflineDao_Impl dao) {
    return new f_2.Shared(dao.__preparedStmtOfReplaceInspectionPhotoPpaIdentity);
  }

  static EntityInsertionAdapter<ServisSyncStateLocalEntity> getSyncStateLocalEntityInsertionAdapter(final ServisOfflineDao_Impl dao) {
    return dao.__insertionAdapterOfServisSyncStateLocalEntity;
  }

  static f_2.Shared getUpdateDeviceQrAndGpsStatement(final ServisOfflineDao_Impl dao) {
    return new f_2.Shared(dao.__preparedStmtOfUpdateDeviceQrAndGps);
  }

  static f_2.Shared getUpdateDeviceQrStatement(final ServisOfflineDao_Impl dao) {
    return new f_2.Shared(dao.__preparedStmtOfUpdateDeviceQr);
  }

  static f_2.Shared getUpdateDeviceTechnicalDataForSamePpaModelStatement(final ServisOfflineDao_Impl dao) {
    return new f_2.Shared(dao.__preparedStmtOfUpdateDeviceTechnicalDataForSamePpaModel);
  }

  static f_2.Shared getUpdateDeviceTechnicalDataStatement(final ServisOfflineDao_Impl dao) {
    return new f_2.Shared(dao.__preparedStmtOfUpdateDeviceTechnicalData);
  }

  static f_2.Shared getUpdateFinishRequestStatement(final ServisOfflineDao_Impl dao) {
    return new f_2.Shared(dao.__preparedStmtOfUpdateFinishRequest);
  }

  static f_2.Shared getUpdateHidrantOpisStatement(final ServisOfflineDao_Impl dao) {
    return new f_2.Shared(dao.__preparedStmtOfUpdateHidrantOpis);
  }

  static f_2.Shared getUpdateInspectionItemCardStatement(final ServisOfflineDao_Impl dao) {
    return new f_2.Shared(dao.__preparedStmtOfUpdateInspectionItemCard);
  }

  static f_2.Shared getUpdateIspravaSyncStatusStatement(final ServisOfflineDao_Impl dao) {
    return new f_2.Shared(dao.__preparedStmtOfUpdateIspravaSyncStatus);
  }

  static f_2.Shared getUpdateLocalValidationStatement(final ServisOfflineDao_Impl dao) {
    return new f_2.Shared(dao.__preparedStmtOfUpdateLocalValidation);
  }

  static SharedSQLiteStatement preparedStmtOfMarkInspectionItemSynced(final ServisOfflineDao_Impl dao) {
    return dao.__preparedStmtOfMarkInspectionItemSynced;
  }

  static SharedSQLiteStatement preparedStmtOfMarkInspectionItemSyncing(final ServisOfflineDao_Impl dao) {
    return dao.__preparedStmtOfMarkInspectionItemSyncing;
  }

  static SharedSQLiteStatement preparedStmtOfMarkKontrolisanjeDirty(final ServisOfflineDao_Impl dao) {
    return dao.__preparedStmtOfMarkKontrolisanjeDirty;
  }

  static SharedSQLiteStatement preparedStmtOfMarkKontrolisanjeFailed(final ServisOfflineDao_Impl dao) {
    return dao.__preparedStmtOfMarkKontrolisanjeFailed;
  }

  static SharedSQLiteStatement preparedStmtOfMarkKontrolisanjeSynced(final ServisOfflineDao_Impl dao) {
    return dao.__preparedStmtOfMarkKontrolisanjeSynced;
  }

  static SharedSQLiteStatement preparedStmtOfMarkKontrolisanjeSyncing(final ServisOfflineDao_Impl dao) {
    return dao.__preparedStmtOfMarkKontrolisanjeSyncing;
  }

  static SharedSQLiteStatement preparedStmtOfMarkOutboxFailed(final ServisOfflineDao_Impl dao) {
    return dao.__preparedStmtOfMarkOutboxFailed;
  }

  static SharedSQLiteStatement preparedStmtOfMarkOutboxSyncing(final ServisOfflineDao_Impl dao) {
    return dao.__preparedStmtOfMarkOutboxSyncing;
  }

  static SharedSQLiteStatement preparedStmtOfRecoverInterruptedInspectionItems(final ServisOfflineDao_Impl dao) {
    return dao.__preparedStmtOfRecoverInterruptedInspectionItems;
  }

  static SharedSQLiteStatement preparedStmtOfRecoverInterruptedKontrolisanja(final ServisOfflineDao_Impl dao) {
    return dao.__preparedStmtOfRecoverInterruptedKontrolisanja;
  }

  static SharedSQLiteStatement preparedStmtOfRecoverInterruptedOutbox(final ServisOfflineDao_Impl dao) {
    return dao.__preparedStmtOfRecoverInterruptedOutbox;
  }

  static SharedSQLiteStatement preparedStmtOfReopenSyncedKontrolisanjaWithPendingItems(final ServisOfflineDao_Impl dao) {
    return dao.__preparedStmtOfReopenSyncedKontrolisanjaWithPendingItems;
  }

  // Room asks a generated DAO for its type converters. The list is empty because every column here
  // maps directly to a String, a number or a boolean stored as an integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Sets an item's server id and card by type and id in every header. It binds serverEntityId,
  // cardJson and updatedAt into the SET part at positions 1 to 3, then entityType and entityId
  // into the WHERE part at 4 and 5. A null entityType or entityId matches no item.
  @Override
  public Object attachItemServerIdentity(final String entityType, final String entityId,
      final String serverEntityId, final String cardJson, final long updatedAt,
      final Continuation<? super Integer> $completion) {
    return d0_2.b(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The shared statement is acquired once per call and wrapped. The outer finally releases
        // the same underlying statement, so the next caller can reuse it even if binding or
        // execution throws.
        final f_2 _stmt = new f_2(__preparedStmtOfAttachItemServerIdentity.acquire());
        int _argIndex = 1;
        if (serverEntityId == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, serverEntityId);
        }
        _argIndex = 2;
        if (cardJson == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, cardJson);
        }
        _argIndex = 3;
        _stmt.D(updatedAt, _argIndex);
        _argIndex = 4;
        if (entityType == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, entityType);
        }
        _argIndex = 5;
        if (entityId == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, entityId);
        }
        // The transaction opens only after binding. If execution throws, setTransactionSuccessful
        // is skipped and endTransaction rolls the change back, so no item is left with the server
        // id but not the card.
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.u();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // release receives _stmt.statement, the object acquire returned, not the wrapper built
          // around it.
          __preparedStmtOfAttachItemServerIdentity.release(_stmt.statement);
        }
      }
    }, $completion);
  }

  // Attaches a server id to a device. Positions 2 to 4 feed COALESCE, so passing null for
  // qrPayload, qrToken or status keeps the stored value, while position 1 is plain assignment and
  // a null clears server_entity_id. For example, serverEntityId 'S9' with a null qrPayload keeps
  // the old payload and sets S9.
  @Override
  public Object attachServerIdentity(final String entityType, final String entityId,
      final String serverEntityId, final String qrPayload, final String qrToken,
      final String status, final long updatedAt,
      final Continuation<? super Integer> $completion) {
    return d0_2.b(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Binding order follows the SQL text, not the parameter list: server id, payload, token,
        // status and time first, then type and id for the WHERE.
        final f_2 _stmt = new f_2(__preparedStmtOfAttachServerIdentity.acquire());
        int _argIndex = 1;
        if (serverEntityId == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, serverEntityId);
        }
        _argIndex = 2;
        if (qrPayload == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, qrPayload);
        }
        _argIndex = 3;
        if (qrToken == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, qrToken);
        }
        _argIndex = 4;
        if (status == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, status);
        }
        _argIndex = 5;
        _stmt.D(updatedAt, _argIndex);
        _argIndex = 6;
        if (entityType == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, entityType);
        }
        _argIndex = 7;
        if (entityId == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, entityId);
        }
        // Begin, success mark and end wrap the single update, so either all five SET columns
        // change together or none do.
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.u();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfAttachServerIdentity.release(_stmt.statement);
        }
      }
    }, $completion);
  }

  // Binds serverId at position 1 and localId at 2. A null localId matches no header, and a null
  // serverId clears the link while still resetting a non-SYNCING status to PENDING.
  @Override
  public Object attachServerKontrolisanje(final String localId, final String serverId,
      final Continuation<? super Integer> $completion) {
    return d0_2.b(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final f_2 _stmt = new f_2(__preparedStmtOfAttachServerKontrolisanje.acquire());
        int _argIndex = 1;
        if (serverId == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, serverId);
        }
        _argIndex = 2;
        if (localId == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, localId);
        }
        // Because the statement does not touch updated_at, an upload that claimed this header
        // before the link was written can still report afterwards with its original expected
        // value.
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.u();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfAttachServerKontrolisanje.release(_stmt.statement);
        }
      }
    }, $completion);
  }

  // Clears one device's QR fields. updatedAt is the first placeholder because SET comes before
  // WHERE, and entityType and entityId follow at 2 and 3. No row changes when no device has that
  // pair.
  @Override
  public Object clearDeviceQr(final String entityType, final String entityId, final long updatedAt,
      final Continuation<? super Integer> $completion) {
    return d0_2.b(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final f_2 _stmt = new f_2(__preparedStmtOfClearDeviceQr.acquire());
        int _argIndex = 1;
        _stmt.D(updatedAt, _argIndex);
        _argIndex = 2;
        if (entityType == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, entityType);
        }
        _argIndex = 3;
        if (entityId == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, entityId);
        }
        // On a failure during the update, the transaction ends without the success mark, so
        // payload and token are never cleared one without the other.
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.u();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearDeviceQr.release(_stmt.statement);
        }
      }
    }, $completion);
  }

  // Same binding layout as clearDeviceQr, time then type then id, but the statement behind it also
  // empties the three GPS columns.
  @Override
  public Object clearDeviceQrAndGps(final String entityType, final String entityId,
      final long updatedAt, final Continuation<? super Integer> $completion) {
    return d0_2.b(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final f_2 _stmt = new f_2(__preparedStmtOfClearDeviceQrAndGps.acquire());
        int _argIndex = 1;
        _stmt.D(updatedAt, _argIndex);
        _argIndex = 2;
        if (entityType == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, entityType);
        }
        _argIndex = 3;
        if (entityId == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, entityId);
        }
        // All five columns and updated_at change in one statement inside this transaction, so a
        // reader never sees the QR cleared while the old coordinates remain.
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.u();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearDeviceQrAndGps.release(_stmt.statement);
        }
      }
    }, $completion);
  }

  // Clears a payload from every device except the kept one. raw is normalized inside SQL, so
  // callers can pass it untrimmed. Together, entityType and keepEntityId name the single device
  // that keeps the payload, and devices of other types are cleared even when they share
  // keepEntityId.
  @Override
  public Object clearDuplicateQrPayload(final String entityType, final String raw,
      final String keepEntityId, final long updatedAt,
      final Continuation<? super Integer> $completion) {
    return d0_2.b(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Position 1 is the time, 2 the raw payload, 3 the type and 4 the kept id. A null raw
        // makes the comparison NULL, so nothing is cleared.
        final f_2 _stmt = new f_2(__preparedStmtOfClearDuplicateQrPayload.acquire());
        int _argIndex = 1;
        _stmt.D(updatedAt, _argIndex);
        _argIndex = 2;
        if (raw == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, raw);
        }
        _argIndex = 3;
        if (entityType == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, entityType);
        }
        _argIndex = 4;
        if (keepEntityId == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, keepEntityId);
        }
        // The clearing of all duplicate devices happens in this one update, so within the
        // transaction either every other holder loses the payload or none does.
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.u();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearDuplicateQrPayload.release(_stmt.statement);
        }
      }
    }, $completion);
  }

  // Token version of the duplicate clear. Unlike the payload version, it compares the token
  // exactly, with no trimming or case folding, so 'abc' and 'ABC' are different tokens here.
  @Override
  public Object clearDuplicateQrToken(final String entityType, final String qrToken,
      final String keepEntityId, final long updatedAt,
      final Continuation<? super Integer> $completion) {
    return d0_2.b(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Bound in SQL order: time, token, type, kept id. A null token binds into qr_token = ?,
        // which never holds for NULL, so no device is cleared.
        final f_2 _stmt = new f_2(__preparedStmtOfClearDuplicateQrToken.acquire());
        int _argIndex = 1;
        _stmt.D(updatedAt, _argIndex);
        _argIndex = 2;
        if (qrToken == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, qrToken);
        }
        _argIndex = 3;
        if (entityType == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, entityType);
        }
        _argIndex = 4;
        if (keepEntityId == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, keepEntityId);
        }
        // Every device holding the token except the kept one is cleared by this single statement,
        // and the transaction rolls it back as a whole on failure.
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.u();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearDuplicateQrToken.release(_stmt.statement);
        }
      }
    }, $completion);
  }

  // Counts all device rows in servis_uredjaj_local, whatever their type or status. COUNT(*)
  // without GROUP BY always yields exactly one row with a non-null number, zero for an empty
  // table.
  @Override
  public Object countCachedCards(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM servis_uredjaj_local";
    // The query has no placeholders, so it is acquired with 0 argument slots. The callable
    // releases it after closing the cursor, so this query object serves a single call and must not
    // be touched afterwards.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A fresh CancellationSignal is created per call and handed over with the callable; nothing in
    // this method calls cancel on it.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return d0_2.a(__db, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = pd.b(__db, _statement);
        try {
          final Integer _result;
          // moveToFirst fails only on an empty cursor, and with COUNT(*) that does not happen, so
          // the null branches only guard a cursor with no row.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Counts queued GPS_EVENT operations that are PENDING, FAILED or SYNCING, so rows claimed by a
  // running upload still count. pendingGpsOutboxForAggregate skips SYNCING and can therefore
  // return fewer rows for the same aggregate.
  @Override
  public Object countPendingGps(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM servis_outbox_local WHERE operation_type = 'GPS_EVENT' AND status IN ('PENDING','FAILED','SYNCING')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return d0_2.a(__db, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = pd.b(__db, _statement);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Counts items in all headers whose status is PENDING, FAILED or SYNCING. An item whose status
  // is NULL or any other value is not counted.
  @Override
  public Object countPendingInspectionItems(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM servis_inspection_item_local WHERE sync_status IN ('PENDING','FAILED','SYNCING')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return d0_2.a(__db, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = pd.b(__db, _statement);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Counts headers by their own status only. A SYNCED header whose items still wait is not counted
  // until reopenSyncedKontrolisanjaWithPendingItems sets it FAILED, so pendingKontrolisanja, which
  // joins the items, can list more headers than this returns.
  @Override
  public Object countPendingKontrolisanja(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM servis_kontrolisanje_local WHERE sync_status IN ('PENDING','FAILED','SYNCING')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return d0_2.a(__db, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = pd.b(__db, _statement);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Counts every queued operation that has not finished, including claimed SYNCING rows. For
  // example, 2 PENDING, 1 FAILED and 1 SYNCING give 4 here, while pendingOutbox lists only 3.
  @Override
  public Object countPendingOutbox(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM servis_outbox_local WHERE status IN ('PENDING','FAILED','SYNCING')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineRunner.executeQuery(__db, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The cursor is opened on the database reached through accessDatabase, which returns the
        // same __db the runner call above receives.
        final Cursor _cursor = pd.b(accessDatabase(ServisOfflineDao_Impl.this), _statement);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Counts six operation types with unfinished status. deleteOutboxForServerReset removes the same
  // six plus GPS_EVENT, so this count and countPendingGps together cover every type such a reset
  // can delete.
  @Override
  public Object countPendingQr(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM servis_outbox_local WHERE operation_type IN ('QR_RESOLVE_AUDIT','QR_LINK','QR_LINK_CORRECTION','QR_CREATE_AND_LINK','QR_FIELD_EVENT','PPA_HVP_DISPATCH') AND status IN ('PENDING','FAILED','SYNCING')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineRunner.executeQuery(__db, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = pd.b(accessDatabase(ServisOfflineDao_Impl.this), _statement);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Counts only QR_LINK_CORRECTION operations, one of the six types in countPendingQr. Taken from
  // the same state of the table, this value is never larger than that count.
  @Override
  public Object countPendingQrLinkCorrections(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM servis_outbox_local WHERE operation_type = 'QR_LINK_CORRECTION' AND status IN ('PENDING','FAILED','SYNCING')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineRunner.executeQuery(__db, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = pd.b(accessDatabase(ServisOfflineDao_Impl.this), _statement);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Deletes one device row. Unlike the f_2-based writers, it binds directly on the
  // SupportSQLiteStatement and returns executeUpdateDelete, the number of rows removed, which is 0
  // when no row has the given pair.
  @Override
  public Object deleteDevice(final String entityType, final String entityId,
      final Continuation<? super Integer> $completion) {
    return RoomCoroutineRunner.executeUpdate(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Acquire and release both go through accessDeleteDeviceStatement, which returns the same
        // shared field each time, so the statement that is released is the one that was acquired.
        final SupportSQLiteStatement _stmt = accessDeleteDeviceStatement(ServisOfflineDao_Impl.this).acquire();
        int _argIndex = 1;
        if (entityType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, entityType);
        }
        _argIndex = 2;
        if (entityId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, entityId);
        }
        // A delete that throws leaves the transaction without the success mark, so endTransaction
        // rolls it back and the device row survives.
        try {
          accessDatabase(ServisOfflineDao_Impl.this).beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            accessDatabase(ServisOfflineDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            accessDatabase(ServisOfflineDao_Impl.this).endTransaction();
          }
        } finally {
          accessDeleteDeviceStatement(ServisOfflineDao_Impl.this).release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes the other local device rows that share a server id. Arguments go in SQL order: type at
  // 1, server id at 2 and the entity id to keep at 3. The result is how many duplicates were
  // deleted, 0 when the kept row is the only holder.
  @Override
  public Object deleteDuplicateServerIdentity(final String entityType, final String serverEntityId,
      final String keepEntityId, final Continuation<? super Integer> $completion) {
    return RoomCoroutineRunner.executeUpdate(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = accessDeleteDuplicateServerIdentityStatement(ServisOfflineDao_Impl.this).acquire();
        int _argIndex = 1;
        if (entityType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, entityType);
        }
        _argIndex = 2;
        if (serverEntityId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, serverEntityId);
        }
        _argIndex = 3;
        if (keepEntityId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, keepEntityId);
        }
        // The duplicates are removed by one DELETE inside the transaction, so a failure part way
        // leaves all of them in place.
        try {
          accessDatabase(ServisOfflineDao_Impl.this).beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            accessDatabase(ServisOfflineDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            accessDatabase(ServisOfflineDao_Impl.this).endTransaction();
          }
        } finally {
          accessDeleteDuplicateServerIdentityStatement(ServisOfflineDao_Impl.this).release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes all items of one header and returns how many were removed. For a header without items,
  // it returns 0 and changes nothing.
  @Override
  public Object deleteInspectionItemsForReset(final String localId,
      final Continuation<? super Integer> $completion) {
    return RoomCoroutineRunner.executeUpdate(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = accessDeleteInspectionItemsForResetStatement(ServisOfflineDao_Impl.this).acquire();
        int _argIndex = 1;
        if (localId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, localId);
        }
        // Only items go here. Deleting the header needs deleteKontrolisanjeForReset, a separate
        // call with its own transaction, so the two are atomic together only if the caller wraps
        // both.
        try {
          accessDatabase(ServisOfflineDao_Impl.this).beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            accessDatabase(ServisOfflineDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            accessDatabase(ServisOfflineDao_Impl.this).endTransaction();
          }
        } finally {
          accessDeleteInspectionItemsForResetStatement(ServisOfflineDao_Impl.this).release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes a header row by local id and returns 0 or the number of rows removed. It does not
  // remove the items that point to the header.
  @Override
  public Object deleteKontrolisanjeForReset(final String localId,
      final Continuation<? super Integer> $completion) {
    return RoomCoroutineRunner.executeUpdate(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = accessDeleteKontrolisanjeForResetStatement(ServisOfflineDao_Impl.this).acquire();
        int _argIndex = 1;
        if (localId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, localId);
        }
        // The header delete commits on its own once setTransactionSuccessful has run; nothing here
        // checks for remaining items first.
        try {
          accessDatabase(ServisOfflineDao_Impl.this).beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            accessDatabase(ServisOfflineDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            accessDatabase(ServisOfflineDao_Impl.this).endTransaction();
          }
        } finally {
          accessDeleteKontrolisanjeForResetStatement(ServisOfflineDao_Impl.this).release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes one outbox row by id and returns the number deleted. Calling it for an id already gone
  // returns 0.
  @Override
  public Object deleteOutbox(final String id, final Continuation<? super Integer> $completion) {
    return RoomCoroutineRunner.executeUpdate(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = accessDeleteOutboxStatement(ServisOfflineDao_Impl.this).acquire();
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        // The delete is wrapped in a transaction like every writer in this class; if it throws,
        // the row stays and its status is unchanged.
        try {
          accessDatabase(ServisOfflineDao_Impl.this).beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            accessDatabase(ServisOfflineDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            accessDatabase(ServisOfflineDao_Impl.this).endTransaction();
          }
        } finally {
          accessDeleteOutboxStatement(ServisOfflineDao_Impl.this).release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes QR, dispatch and GPS operations tied to a reset: those whose aggregate_local_id is in
  // aggregateIds, or whose payload text contains entityId or kontrolisanjeId anywhere. The SQL is
  // built on every call, because the length of the IN list follows the size of aggregateIds.
  @Override
  public Object deleteOutboxForServerReset(final List<String> aggregateIds,
      final String entityId, final String kontrolisanjeId,
      final Continuation<? super Integer> $completion) {
    return RoomCoroutineRunner.executeUpdate(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The fixed text lists seven operation types: the six counted by countPendingQr plus
        // GPS_EVENT. Any other type, even with a matching aggregate or payload, is never deleted
        // here.
        final StringBuilder _sb = new StringBuilder();
        _sb.append("\n");
        _sb.append("        DELETE FROM servis_outbox_local\n");
        _sb.append("        WHERE operation_type IN (\n");
        _sb.append("                  'QR_RESOLVE_AUDIT', 'QR_LINK', 'QR_LINK_CORRECTION',\n");
        _sb.append("                  'QR_CREATE_AND_LINK', 'QR_FIELD_EVENT', 'PPA_HVP_DISPATCH',\n");
        _sb.append("                  'GPS_EVENT'\n");
        _sb.append("              )\n");
        _sb.append("          AND (\n");
        _sb.append("              aggregate_local_id IN (");
        final int _inputSize = aggregateIds.size();
        // The binding loop below fills positions 1 through the list size, and the two LIKE
        // placeholders come after those, so the text built at this point has to hold exactly one
        // placeholder per id.
        qd.a(_inputSize, _sb);
        _sb.append(")");
        _sb.append("\n");
        // LIKE '%' || ? || '%' is a substring test: entityId 'OP-12' matches any payload
        // containing OP-12, and SQLite's default LIKE ignores ASCII case. A null argument makes
        // the pattern NULL, so that branch matches nothing. '%' or '_' inside the id act as
        // wildcards, and 'OP-1' also matches a payload holding OP-12.
        _sb.append("              OR payload_json LIKE '%' || ");
        _sb.append("?");
        _sb.append(" || '%'");
        _sb.append("\n");
        _sb.append("              OR payload_json LIKE '%' || ");
        _sb.append("?");
        _sb.append(" || '%'");
        _sb.append("\n");
        _sb.append("          )");
        _sb.append("\n");
        _sb.append("        ");
        final String _sql = _sb.toString();
        // Compiled fresh on each call instead of coming from a shared statement, because its text
        // changes with the list size.
        final SupportSQLiteStatement _stmt = accessDatabase(ServisOfflineDao_Impl.this).compileStatement(_sql);
        int _argIndex = 1;
        // Each id goes to the next position in list order. A null entry binds NULL, and an IN list
        // entry of NULL never equals a value, so a null id by itself removes nothing.
        for (String _item : aggregateIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // Position arithmetic: with three ids they occupy 1 to 3, entityId goes to 4 and
        // kontrolisanjeId to 5.
        _argIndex = 1 + _inputSize;
        if (entityId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, entityId);
        }
        _argIndex = 1 + _inputSize + 1;
        if (kontrolisanjeId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, kontrolisanjeId);
        }
        // The delete runs in its own transaction; if it throws, endTransaction rolls it back and
        // no outbox row is removed.
        accessDatabase(ServisOfflineDao_Impl.this).beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          accessDatabase(ServisOfflineDao_Impl.this).setTransactionSuccessful();
          return _result;
        } finally {
          accessDatabase(ServisOfflineDao_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  // Looks for the same equipment, with the same inspection kind, in another header that is still
  // open. It returns the item from the most recently updated such header, or null when there is
  // none.
  @Override
  public Object findActiveInspectionItemByPpaIdentityAndKind(final String kontrolisanjeLocalId,
      final String ppaIdentityKey, final String ppaInspectionKind,
      final Continuation<? super ServisInspectionItemLocalEntity> $completion) {
    // A header counts as open when its isprava row, joined on the same local id, has one of the
    // four listed statuses, or when it has no isprava row and finish was not requested. The LEFT
    // JOIN keeps headers without an isprava row so the IS NULL test can see them. Example: H2 with
    // isprava U_TOKU qualifies, while H3 with no isprava and finish_requested 1 does not.
    final String _sql = "\n        SELECT item.*\n        FROM servis_inspection_item_local item\n        JOIN servis_kontrolisanje_local control\n          ON control.local_id = item.kontrolisanje_local_id\n        LEFT JOIN servis_isprava_local isprava\n          ON isprava.local_id = item.kontrolisanje_local_id\n        WHERE item.entity_type = 'OPREMA'\n          AND item.ppa_identity_key = ?\n          AND item.ppa_inspection_kind = ?\n          AND item.kontrolisanje_local_id <> ?\n          AND (\n              isprava.status IN ('LOKALNI_NACRT', 'U_TOKU', 'NA_POTPIS_CEKA_SYNC', 'NA_POTPIS')\n              OR (isprava.local_id IS NULL AND control.finish_requested = 0)\n          )\n        ORDER BY control.updated_at DESC\n        LIMIT 1\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The identity key and the kind fill the first two placeholders. A null for either binds NULL,
    // and since = NULL is never true, the query then finds nothing and the method returns null.
    if (ppaIdentityKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ppaIdentityKey);
    }
    _argIndex = 2;
    if (ppaInspectionKind == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ppaInspectionKind);
    }
    // the excluded kontrolisanje is the last placeholder in the query
    _argIndex = 3;
    if (kontrolisanjeLocalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, kontrolisanjeLocalId);
    }
    // The query is bound before the callable is built; the callable only opens, reads and closes
    // the cursor and then releases the query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineRunner.executeQuery(__db, _cancellationSignal, new Callable<ServisInspectionItemLocalEntity>() {
      @Override
      public ServisInspectionItemLocalEntity call() throws Exception {
        // Column positions are looked up by name once, before the cursor moves. SELECT item.*
        // returns only the item table's columns, so the names match the item table even with the
        // two joins.
        final Cursor _cursor = pd.b(accessDatabase(ServisOfflineDao_Impl.this), _statement);
        try {
          final int _cursorIndexOfLocalId = od.a(_cursor, "local_id");
          final int _cursorIndexOfKontrolisanjeLocalId = od.a(_cursor, "kontrolisanje_local_id");
          final int _cursorIndexOfEntityType = od.a(_cursor, "entity_type");
          final int _cursorIndexOfEntityId = od.a(_cursor, "entity_id");
          final int _cursorIndexOfServerEntityId = od.a(_cursor, "server_entity_id");
          final int _cursorIndexOfPpaIdentityKey = od.a(_cursor, "ppa_identity_key");
          final int _cursorIndexOfPpaInspectionKind = od.a(_cursor, "ppa_inspection_kind");
          final int _cursorIndexOfRedniBroj = od.a(_cursor, "redni_broj");
          final int _cursorIndexOfCardJson = od.a(_cursor, "card_json");
          final int _cursorIndexOfPpaPayloadJson = od.a(_cursor, "ppa_payload_json");
          final int _cursorIndexOfHidrantPayloadJson = od.a(_cursor, "hidrant_payload_json");
          final int _cursorIndexOfLocalValidationJson = od.a(_cursor, "local_validation_json");
          final int _cursorIndexOfSyncStatus = od.a(_cursor, "sync_status");
          final int _cursorIndexOfAttemptCount = od.a(_cursor, "attempt_count");
          final int _cursorIndexOfLastError = od.a(_cursor, "last_error");
          final int _cursorIndexOfCreatedAt = od.a(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = od.a(_cursor, "updated_at");
          final int _cursorIndexOfLastSyncedAt = od.a(_cursor, "last_synced_at");
          final int _cursorIndexOfRezerva = od.a(_cursor, "rezerva_json");
          final ServisInspectionItemLocalEntity _result;
          // Only the first row is read. LIMIT 1 with ORDER BY control.updated_at DESC makes it the
          // item from the header edited last.
          if (_cursor.moveToFirst()) {
            final String _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            }
            final String _tmpKontrolisanjeLocalId;
            if (_cursor.isNull(_cursorIndexOfKontrolisanjeLocalId)) {
              _tmpKontrolisanjeLocalId = null;
            } else {
              _tmpKontrolisanjeLocalId = _cursor.getString(_cursorIndexOfKontrolisanjeLocalId);
            }
            final String _tmpEntityType;
            if (_cursor.isNull(_cursorIndexOfEntityType)) {
              _tmpEntityType = null;
            } else {
              _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType);
            }
            final String _tmpEntityId;
            if (_cursor.isNull(_cursorIndexOfEntityId)) {
              _tmpEntityId = null;
            } else {
              _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId);
            }
            final String _tmpServerEntityId;
            if (_cursor.isNull(_cursorIndexOfServerEntityId)) {
              _tmpServerEntityId = null;
            } else {
              _tmpServerEntityId = _cursor.getString(_cursorIndexOfServerEntityId);
            }
            final String _tmpPpaIdentityKey;
            if (_cursor.isNull(_cursorIndexOfPpaIdentityKey)) {
              _tmpPpaIdentityKey = null;
            } else {
              _tmpPpaIdentityKey = _cursor.getString(_cursorIndexOfPpaIdentityKey);
            }
            final String _tmpPpaInspectionKind;
            if (_cursor.isNull(_cursorIndexOfPpaInspectionKind)) {
              _tmpPpaInspectionKind = null;
            } else {
              _tmpPpaInspectionKind = _cursor.getString(_cursorIndexOfPpaInspectionKind);
            }
            final int _tmpRedniBroj;
            // redni_broj, attempt_count, created_at and updated_at are read without a null check,
            // matching the primitive fields of the entity, while the nullable columns each get an
            // isNull test.
            _tmpRedniBroj = _cursor.getInt(_cursorIndexOfRedniBroj);
            final String _tmpCardJson;
            if (_cursor.isNull(_cursorIndexOfCardJson)) {
              _tmpCardJson = null;
            } else {
              _tmpCardJson = _cursor.getString(_cursorIndexOfCardJson);
            }
            final String _tmpPpaPayloadJson;
            if (_cursor.isNull(_cursorIndexOfPpaPayloadJson)) {
              _tmpPpaPayloadJson = null;
            } else {
              _tmpPpaPayloadJson = _cursor.getString(_cursorIndexOfPpaPayloadJson);
            }
            final String _tmpHidrantPayloadJson;
            if (_cursor.isNull(_cursorIndexOfHidrantPayloadJson)) {
              _tmpHidrantPayloadJson = null;
            } else {
              _tmpHidrantPayloadJson = _cursor.getString(_cursorIndexOfHidrantPayloadJson);
            }
            final String _tmpLocalValidationJson;
            if (_cursor.isNull(_cursorIndexOfLocalValidationJson)) {
              _tmpLocalValidationJson = null;
            } else {
              _tmpLocalValidationJson = _cursor.getString(_cursorIndexOfLocalValidationJson);
            }
            final String _tmpSyncStatus;
            if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
              _tmpSyncStatus = null;
            } else {
              _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
            }
            final int _tmpAttemptCount;
            _tmpAttemptCount = _cursor.getInt(_cursorIndexOfAttemptCount);
            final String _tmpLastError;
            if (_cursor.isNull(_cursorIndexOfLastError)) {
              _tmpLastError = null;
            } else {
              _tmpLastError = _cursor.getString(_cursorIndexOfLastError);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // last_synced_at is boxed into a Long so a NULL column stays null rather than reading
            // as a number.
            final Long _tmpLastSyncedAt;
            if (_cursor.isNull(_cursorIndexOfLastSyncedAt)) {
              _tmpLastSyncedAt = null;
            } else {
              _tmpLastSyncedAt = _cursor.getLong(_cursorIndexOfLastSyncedAt);
            }
            final String _tmpRezervaJson;
            if (_cursor.isNull(_cursorIndexOfRezerva)) {
              _tmpRezervaJson = null;
            } else {
              _tmpRezervaJson = _cursor.getString(_cursorIndexOfRezerva);
            }
            // The constructor takes the nineteen values in table column order. Swapping two String
            // arguments would still compile and would silently place data in the wrong field.
            _result = new ServisInspectionItemLocalEntity(_tmpLocalId,_tmpKontrolisanjeLocalId,_tmpEntityType,_tmpEntityId,_tmpServerEntityId,_tmpPpaIdentityKey,_tmpPpaInspectionKind,_tmpRedniBroj,_tmpCardJson,_tmpPpaPayloadJson,_tmpHidrantPayloadJson,_tmpLocalValidationJson,_tmpSyncStatus,_tmpAttemptCount,_tmpLastError,_tmpCreatedAt,_tmpUpdatedAt,_tmpLastSyncedAt,_tmpRezervaJson);
          } else {
            _result = null;
          }
          // When no row matched, the result is null. The finally below still closes the cursor and
          // releases the query before the value reaches the continuation.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Finds the device whose stored payload equals the given one after trimming and lowercasing both
  // sides. A null qrPayload compares as NULL and yields null.
  @Override
  public Object findDeviceByQrPayload(final String qrPayload,
      final Continuation<? super ServisUredjajLocalEntity> $completion) {
    // When several devices share a normalized payload, for example before clearDuplicateQrPayload
    // has run, the most recently updated one wins, and localKey DESC breaks ties between rows with
    // equal updated_at so the pick is repeatable.
    final String _sql = "SELECT * FROM servis_uredjaj_local WHERE lower(trim(qr_payload)) = lower(trim(?)) ORDER BY updated_at DESC, localKey DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (qrPayload == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, qrPayload);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The RoomSQLiteQuery is bound on the calling thread; only the cursor work runs inside the
    // callable handed to RoomCoroutineRunner.executeQuery.
    return RoomCoroutineRunner.executeQuery(__db, _cancellationSignal, new Callable<ServisUredjajLocalEntity>() {
      @Override
      public ServisUredjajLocalEntity call() throws Exception {
        final Cursor _cursor = pd.b(accessDatabase(ServisOfflineDao_Impl.this), _statement);
        try {
          // The device row has 37 columns, each looked up by name, so the order of SELECT * does
          // not matter to the mapping below.
          final int _cursorIndexOfLocalKey = od.a(_cursor, "localKey");
          final int _cursorIndexOfEntityType = od.a(_cursor, "entity_type");
          final int _cursorIndexOfEntityId = od.a(_cursor, "entity_id");
          final int _cursorIndexOfServerEntityId = od.a(_cursor, "server_entity_id");
          final int _cursorIndexOfParentId = od.a(_cursor, "parent_id");
          final int _cursorIndexOfOznaka = od.a(_cursor, "oznaka");
          final int _cursorIndexOfNaziv = od.a(_cursor, "naziv");
          final int _cursorIndexOfTip = od.a(_cursor, "tip");
          final int _cursorIndexOfTipAparata = od.a(_cursor, "tip_aparata");
          final int _cursorIndexOfTipMobilnogUredjaja = od.a(_cursor, "tip_mobilnog_uredjaja");
          final int _cursorIndexOfProizvodjac = od.a(_cursor, "proizvodjac");
          final int _cursorIndexOfFabrickiBroj = od.a(_cursor, "fabricki_broj");
          final int _cursorIndexOfGodinaProizvodnje = od.a(_cursor, "godina_proizvodnje");
          final int _cursorIndexOfDatumProizvodnje = od.a(_cursor, "datum_proizvodnje");
          final int _cursorIndexOfDatumNultogFabrickogPregleda = od.a(_cursor, "datum_nultog_fabrickog_pregleda");
          final int _cursorIndexOfMasaKg = od.a(_cursor, "masa_kg");
          final int _cursorIndexOfMasaBoceKg = od.a(_cursor, "masa_boce_kg");
          final int _cursorIndexOfMinMasaKg = od.a(_cursor, "min_masa_kg");
          final int _cursorIndexOfMaxMasaKg = od.a(_cursor, "max_masa_kg");
          final int _cursorIndexOfMinPritisakManometraBar = od.a(_cursor, "min_pritisak_manometra_bar");
          final int _cursorIndexOfMaxPritisakManometraBar = od.a(_cursor, "max_pritisak_manometra_bar");
          final int _cursorIndexOfCelinaNaziv = od.a(_cursor, "celina_naziv");
          final int _cursorIndexOfPogonNaziv = od.a(_cursor, "pogon_naziv");
          final int _cursorIndexOfRadnaJedinicaNaziv = od.a(_cursor, "radna_jedinica_naziv");
          final int _cursorIndexOfObjekatNaziv = od.a(_cursor, "objekat_naziv");
          final int _cursorIndexOfLokacija = od.a(_cursor, "lokacija");
          final int _cursorIndexOfMestoPolozaj = od.a(_cursor, "mesto_polozaj");
          final int _cursorIndexOfStatus = od.a(_cursor, "status");
          final int _cursorIndexOfQrPayload = od.a(_cursor, "qr_payload");
          final int _cursorIndexOfQrToken = od.a(_cursor, "qr_token");
          final int _cursorIndexOfGpsLatitude = od.a(_cursor, "gps_latitude");
          final int _cursorIndexOfGpsLongitude = od.a(_cursor, "gps_longitude");
          final int _cursorIndexOfGpsAccuracyM = od.a(_cursor, "gps_accuracy_m");
          final int _cursorIndexOfDetaljiJson = od.a(_cursor, "detalji_json");
          final int _cursorIndexOfUpdatedAt = od.a(_cursor, "updated_at");
          final int _cursorIndexOfRezervaText_1 = od.a(_cursor, "rezerva_text_1");
          final int _cursorIndexOfRezerva = od.a(_cursor, "rezerva_json");
          final ServisUredjajLocalEntity _result;
          // moveToFirst returns false for no match and the result is null; otherwise exactly one
          // row is mapped, which LIMIT 1 already guarantees.
          if (_cursor.moveToFirst()) {
            final String _tmpLocalKey;
            if (_cursor.isNull(_cursorIndexOfLocalKey)) {
              _tmpLocalKey = null;
            } else {
              _tmpLocalKey = _cursor.getString(_cursorIndexOfLocalKey);
            }
            final String _tmpEntityType;
            if (_cursor.isNull(_cursorIndexOfEntityType)) {
              _tmpEntityType = null;
            } else {
              _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType);
            }
            final String _tmpEntityId;
            if (_cursor.isNull(_cursorIndexOfEntityId)) {
              _tmpEntityId = null;
            } else {
              _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId);
            }
            final String _tmpServerEntityId;
            if (_cursor.isNull(_cursorIndexOfServerEntityId)) {
              _tmpServerEntityId = null;
            } else {
              _tmpServerEntityId = _cursor.getString(_cursorIndexOfServerEntityId);
            }
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            final String _tmpOznaka;
            if (_cursor.isNull(_cursorIndexOfOznaka)) {
              _tmpOznaka = null;
            } else {
              _tmpOznaka = _cursor.getString(_cursorIndexOfOznaka);
            }
            final String _tmpNaziv;
            if (_cursor.isNull(_cursorIndexOfNaziv)) {
              _tmpNaziv = null;
            } else {
              _tmpNaziv = _cursor.getString(_cursorIndexOfNaziv);
            }
            final String _tmpTip;
            if (_cursor.isNull(_cursorIndexOfTip)) {
              _tmpTip = null;
            } else {
              _tmpTip = _cursor.getString(_cursorIndexOfTip);
            }
            final String _tmpTipAparata;
            if (_cursor.isNull(_cursorIndexOfTipAparata)) {
              _tmpTipAparata = null;
            } else {
              _tmpTipAparata = _cursor.getString(_cursorIndexOfTipAparata);
            }
            final String _tmpTipMobilnogUredjaja;
            if (_cursor.isNull(_cursorIndexOfTipMobilnogUredjaja)) {
              _tmpTipMobilnogUredjaja = null;
            } else {
              _tmpTipMobilnogUredjaja = _cursor.getString(_cursorIndexOfTipMobilnogUredjaja);
            }
            final String _tmpProizvodjac;
            if (_cursor.isNull(_cursorIndexOfProizvodjac)) {
              _tmpProizvodjac = null;
            } else {
              _tmpProizvodjac = _cursor.getString(_cursorIndexOfProizvodjac);
            }
            final String _tmpFabrickiBroj;
            if (_cursor.isNull(_cursorIndexOfFabrickiBroj)) {
              _tmpFabrickiBroj = null;
            } else {
              _tmpFabrickiBroj = _cursor.getString(_cursorIndexOfFabrickiBroj);
            }
            // godina_proizvodnje is a nullable Integer here, unlike the int that
            // updateDeviceTechnicalDataForSamePpaModel takes, so a device with no year reads back
            // as null.
            final Integer _tmpGodinaProizvodnje;
            if (_cursor.isNull(_cursorIndexOfGodinaProizvodnje)) {
              _tmpGodinaProizvodnje = null;
            } else {
              _tmpGodinaProizvodnje = _cursor.getInt(_cursorIndexOfGodinaProizvodnje);
            }
            final String _tmpDatumProizvodnje;
            if (_cursor.isNull(_cursorIndexOfDatumProizvodnje)) {
              _tmpDatumProizvodnje = null;
            } else {
              _tmpDatumProizvodnje = _cursor.getString(_cursorIndexOfDatumProizvodnje);
            }
            final String _tmpDatumNultogFabrickogPregleda;
            if (_cursor.isNull(_cursorIndexOfDatumNultogFabrickogPregleda)) {
              _tmpDatumNultogFabrickogPregleda = null;
            } else {
              _tmpDatumNultogFabrickogPregleda = _cursor.getString(_cursorIndexOfDatumNultogFabrickogPregleda);
            }
            // Masses and pressure limits are nullable Doubles; a NULL cell stays null rather than
            // becoming 0.0, so callers can tell a missing limit from a zero limit.
            final Double _tmpMasaKg;
            if (_cursor.isNull(_cursorIndexOfMasaKg)) {
              _tmpMasaKg = null;
            } else {
              _tmpMasaKg = _cursor.getDouble(_cursorIndexOfMasaKg);
            }
            final Double _tmpMasaBoceKg;
            if (_cursor.isNull(_cursorIndexOfMasaBoceKg)) {
              _tmpMasaBoceKg = null;
            } else {
              _tmpMasaBoceKg = _cursor.getDouble(_cursorIndexOfMasaBoceKg);
            }
            final Double _tmpMinMasaKg;
            if (_cursor.isNull(_cursorIndexOfMinMasaKg)) {
              _tmpMinMasaKg = null;
            } else {
              _tmpMinMasaKg = _cursor.getDouble(_cursorIndexOfMinMasaKg);
            }
            final Double _tmpMaxMasaKg;
            if (_cursor.isNull(_cursorIndexOfMaxMasaKg)) {
              _tmpMaxMasaKg = null;
            } else {
              _tmpMaxMasaKg = _cursor.getDouble(_cursorIndexOfMaxMasaKg);
            }
            final Double _tmpMinPritisakManometraBar;
            if (_cursor.isNull(_cursorIndexOfMinPritisakManometraBar)) {
              _tmpMinPritisakManometraBar = null;
            } else {
              _tmpMinPritisakManometraBar = _cursor.getDouble(_cursorIndexOfMinPritisakManometraBar);
            }
            final Double _tmpMaxPritisakManometraBar;
            if (_cursor.isNull(_cursorIndexOfMaxPritisakManometraBar)) {
              _tmpMaxPritisakManometraBar = null;
            } else {
              _tmpMaxPritisakManometraBar = _cursor.getDouble(_cursorIndexOfMaxPritisakManometraBar);
            }
            final String _tmpCelinaNaziv;
            if (_cursor.isNull(_cursorIndexOfCelinaNaziv)) {
              _tmpCelinaNaziv = null;
            } else {
              _tmpCelinaNaziv = _cursor.getString(_cursorIndexOfCelinaNaziv);
            }
            final String _tmpPogonNaziv;
            if (_cursor.isNull(_cursorIndexOfPogonNaziv)) {
              _tmpPogonNaziv = null;
            } else {
              _tmpPogonNaziv = _cursor.getString(_cursorIndexOfPogonNaziv);
            }
            final String _tmpRadnaJedinicaNaziv;
            if (_cursor.isNull(_cursorIndexOfRadnaJedinicaNaziv)) {
              _tmpRadnaJedinicaNaziv = null;
            } else {
              _tmpRadnaJedinicaNaziv = _cursor.getString(_cursorIndexOfRadnaJedinicaNaziv);
            }
            final String _tmpObjekatNaziv;
            if (_cursor.isNull(_cursorIndexOfObjekatNaziv)) {
              _tmpObjekatNaziv = null;
            } else {
              _tmpObjekatNaziv = _cursor.getString(_cursorIndexOfObjekatNaziv);
            }
            final String _tmpLokacija;
            if (_cursor.isNull(_cursorIndexOfLokacija)) {
              _tmpLokacija = null;
            } else {
              _tmpLokacija = _cursor.getString(_cursorIndexOfLokacija);
            }
            final String _tmpMestoPolozaj;
            if (_cursor.isNull(_cursorIndexOfMestoPolozaj)) {
              _tmpMestoPolozaj = null;
            } else {
              _tmpMestoPolozaj = _cursor.getString(_cursorIndexOfMestoPolozaj);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpQrPayload;
            if (_cursor.isNull(_cursorIndexOfQrPayload)) {
              _tmpQrPayload = null;
            } else {
              _tmpQrPayload = _cursor.getString(_cursorIndexOfQrPayload);
            }
            final String _tmpQrToken;
            if (_cursor.isNull(_cursorIndexOfQrToken)) {
              _tmpQrToken = null;
            } else {
              _tmpQrToken = _cursor.getString(_cursorIndexOfQrToken);
            }
            // GPS values are nullable too; after a QR clear that wipes GPS, all three read back as
            // null.
            final Double _tmpGpsLatitude;
            if (_cursor.isNull(_cursorIndexOfGpsLatitude)) {
              _tmpGpsLatitude = null;
            } else {
              _tmpGpsLatitude = _cursor.getDouble(_cursorIndexOfGpsLatitude);
            }
            final Double _tmpGpsLongitude;
            if (_cursor.isNull(_cursorIndexOfGpsLongitude)) {
              _tmpGpsLongitude = null;
            } else {
              _tmpGpsLongitude = _cursor.getDouble(_cursorIndexOfGpsLongitude);
            }
            final Double _tmpGpsAccuracyM;
            if (_cursor.isNull(_cursorIndexOfGpsAccuracyM)) {
              _tmpGpsAccuracyM = null;
            } else {
              _tmpGpsAccuracyM = _cursor.getDouble(_cursorIndexOfGpsAccuracyM);
            }
            final String _tmpDetaljiJson;
            if (_cursor.isNull(_cursorIndexOfDetaljiJson)) {
              _tmpDetaljiJson = null;
            } else {
              _tmpDetaljiJson = _cursor.getString(_cursorIndexOfDetaljiJson);
            }
            // updated_at is read as a primitive long without a null check. It is the first sort
            // key of the QR lookups.
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpRezerva_1;
            if (_cursor.isNull(_cursorIndexOfRezervaText_1)) {
              _tmpRezerva_1 = null;
            } else {
              _tmpRezerva_1 = _cursor.getString(_cursorIndexOfRezervaText_1);
            }
            final String _tmpRezervaJson;
            if (_cursor.isNull(_cursorIndexOfRezerva)) {
              _tmpRezervaJson = null;
            } else {
              _tmpRezervaJson = _cursor.getString(_cursorIndexOfRezerva);
            }
            // Thirty-seven constructor arguments in column order, with rezerva_text_1 before
            // rezerva_json, the same order as the index lookups above.
            _result = new ServisUredjajLocalEntity(_tmpLocalKey,_tmpEntityType,_tmpEntityId,_tmpServerEntityId,_tmpParentId,_tmpOznaka,_tmpNaziv,_tmpTip,_tmpTipAparata,_tmpTipMobilnogUredjaja,_tmpProizvodjac,_tmpFabrickiBroj,_tmpGodinaProizvodnje,_tmpDatumProizvodnje,_tmpDatumNultogFabrickogPregleda,_tmpMasaKg,_tmpMasaBoceKg,_tmpMinMasaKg,_tmpMaxMasaKg,_tmpMinPritisakManometraBar,_tmpMaxPritisakManometraBar,_tmpCelinaNaziv,_tmpPogonNaziv,_tmpRadnaJedinicaNaziv,_tmpObjekatNaziv,_tmpLokacija,_tmpMestoPolozaj,_tmpStatus,_tmpQrPayload,_tmpQrToken,_tmpGpsLatitude,_tmpGpsLongitude,_tmpGpsAccuracyM,_tmpDetaljiJson,_tmpUpdatedAt,_tmpRezerva_1,_tmpRezervaJson);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Matches the token exactly, with no trimming or case folding, unlike the payload lookup. Ties
  // resolve the same way, newest updated_at first and then the highest localKey.
  @Override
  public Object findDeviceByQrToken(final String qrToken,
      final Continuation<? super ServisUredjajLocalEntity> $completion) {
    // The sort matters only when several devices still hold the same token, which
    // clearDuplicateQrToken is meant to prevent for all but one device.
    final String _sql = "SELECT * FROM servis_uredjaj_local WHERE qr_token = ? ORDER BY updated_at DESC, localKey DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (qrToken == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, qrToken);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Runs through RoomCoroutineRunner.execute with a DbQueries cursor instead of the executeQuery
    // path used in the payload lookup, but maps the same 37 columns into the same constructor.
    return RoomCoroutineRunner.execute(__db, _cancellationSignal, new Callable<ServisUredjajLocalEntity>() {
      @Override
      public ServisUredjajLocalEntity call() throws Exception {
        final Cursor _cursor = DbQueries.query(ServisOfflineDao_Impl.this.__db, _statement);
        try {
          final int _cursorIndexOfLocalKey = ColumnIndexes.indexOf(_cursor, "localKey");
          final int _cursorIndexOfEntityType = ColumnIndexes.indexOf(_cursor, "entity_type");
          final int _cursorIndexOfEntityId = ColumnIndexes.indexOf(_cursor, "entity_id");
          final int _cursorIndexOfServerEntityId = ColumnIndexes.indexOf(_cursor, "server_entity_id");
          final int _cursorIndexOfParentId = ColumnIndexes.indexOf(_cursor, "parent_id");
          final int _cursorIndexOfOznaka = ColumnIndexes.indexOf(_cursor, "oznaka");
          final int _cursorIndexOfNaziv = ColumnIndexes.indexOf(_cursor, "naziv");
          final int _cursorIndexOfTip = ColumnIndexes.indexOf(_cursor, "tip");
          final int _cursorIndexOfTipAparata = ColumnIndexes.indexOf(_cursor, "tip_aparata");
          final int _cursorIndexOfTipMobilnogUredjaja = ColumnIndexes.indexOf(_cursor, "tip_mobilnog_uredjaja");
          final int _cursorIndexOfProizvodjac = ColumnIndexes.indexOf(_cursor, "proizvodjac");
          final int _cursorIndexOfFabrickiBroj = ColumnIndexes.indexOf(_cursor, "fabricki_broj");
          final int _cursorIndexOfGodinaProizvodnje = ColumnIndexes.indexOf(_cursor, "godina_proizvodnje");
          final int _cursorIndexOfDatumProizvodnje = ColumnIndexes.indexOf(_cursor, "datum_proizvodnje");
          final int _cursorIndexOfDatumNultogFabrickogPregleda = ColumnIndexes.indexOf(_cursor, "datum_nultog_fabrickog_pregleda");
          final int _cursorIndexOfMasaKg = ColumnIndexes.indexOf(_cursor, "masa_kg");
          final int _cursorIndexOfMasaBoceKg = ColumnIndexes.indexOf(_cursor, "masa_boce_kg");
          final int _cursorIndexOfMinMasaKg = ColumnIndexes.indexOf(_cursor, "min_masa_kg");
          final int _cursorIndexOfMaxMasaKg = ColumnIndexes.indexOf(_cursor, "max_masa_kg");
          final int _cursorIndexOfMinPritisakManometraBar = ColumnIndexes.indexOf(_cursor, "min_pritisak_manometra_bar");
          final int _cursorIndexOfMaxPritisakManometraBar = ColumnIndexes.indexOf(_cursor, "max_pritisak_manometra_bar");
          final int _cursorIndexOfCelinaNaziv = ColumnIndexes.indexOf(_cursor, "celina_naziv");
          final int _cursorIndexOfPogonNaziv = ColumnIndexes.indexOf(_cursor, "pogon_naziv");
          final int _cursorIndexOfRadnaJedinicaNaziv = ColumnIndexes.indexOf(_cursor, "radna_jedinica_naziv");
          final int _cursorIndexOfObjekatNaziv = ColumnIndexes.indexOf(_cursor, "objekat_naziv");
          final int _cursorIndexOfLokacija = ColumnIndexes.indexOf(_cursor, "lokacija");
          final int _cursorIndexOfMestoPolozaj = ColumnIndexes.indexOf(_cursor, "mesto_polozaj");
          final int _cursorIndexOfStatus = ColumnIndexes.indexOf(_cursor, "status");
          final int _cursorIndexOfQrPayload = ColumnIndexes.indexOf(_cursor, "qr_payload");
          final int _cursorIndexOfQrToken = ColumnIndexes.indexOf(_cursor, "qr_token");
          final int _cursorIndexOfGpsLatitude = ColumnIndexes.indexOf(_cursor, "gps_latitude");
          final int _cursorIndexOfGpsLongitude = ColumnIndexes.indexOf(_cursor, "gps_longitude");
          final int _cursorIndexOfGpsAccuracyM = ColumnIndexes.indexOf(_cursor, "gps_accuracy_m");
          final int _cursorIndexOfDetaljiJson = ColumnIndexes.indexOf(_cursor, "detalji_json");
          final int _cursorIndexOfUpdatedAt = ColumnIndexes.indexOf(_cursor, "updated_at");
          final int _cursorIndexOfRezervaText1 = ColumnIndexes.indexOf(_cursor, "rezerva_text_1");
          final int _cursorIndexOfRezervaJson = ColumnIndexes.indexOf(_cursor, "rezerva_json");
          final ServisUredjajLocalEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpLocalKey;
            if (_cursor.isNull(_cursorIndexOfLocalKey)) {
              _tmpLocalKey = null;
            } else {
              _tmpLocalKey = _cursor.getString(_cursorIndexOfLocalKey);
            }
            final String _tmpEntityType;
            if (_cursor.isNull(_cursorIndexOfEntityType)) {
              _tmpEntityType = null;
            } else {
              _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType);
            }
            final String _tmpEntityId;
            if (_cursor.isNull(_cursorIndexOfEntityId)) {
              _tmpEntityId = null;
            } else {
              _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId);
            }
            final String _tmpServerEntityId;
            if (_cursor.isNull(_cursorIndexOfServerEntityId)) {
              _tmpServerEntityId = null;
            } else {
              _tmpServerEntityId = _cursor.getString(_cursorIndexOfServerEntityId);
            }
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            final String _tmpOznaka;
            if (_cursor.isNull(_cursorIndexOfOznaka)) {
              _tmpOznaka = null;
            } else {
              _tmpOznaka = _cursor.getString(_cursorIndexOfOznaka);
            }
            final String _tmpNaziv;
            if (_cursor.isNull(_cursorIndexOfNaziv)) {
              _tmpNaziv = null;
            } else {
              _tmpNaziv = _cursor.getString(_cursorIndexOfNaziv);
            }
            final String _tmpTip;
            if (_cursor.isNull(_cursorIndexOfTip)) {
              _tmpTip = null;
            } else {
              _tmpTip = _cursor.getString(_cursorIndexOfTip);
            }
            final String _tmpTipAparata;
            if (_cursor.isNull(_cursorIndexOfTipAparata)) {
              _tmpTipAparata = null;
            } else {
              _tmpTipAparata = _cursor.getString(_cursorIndexOfTipAparata);
            }
            final String _tmpTipMobilnogUredjaja;
            if (_cursor.isNull(_cursorIndexOfTipMobilnogUredjaja)) {
              _tmpTipMobilnogUredjaja = null;
            } else {
              _tmpTipMobilnogUredjaja = _cursor.getString(_cursorIndexOfTipMobilnogUredjaja);
            }
            final String _tmpProizvodjac;
            if (_cursor.isNull(_cursorIndexOfProizvodjac)) {
              _tmpProizvodjac = null;
            } else {
              _tmpProizvodjac = _cursor.getString(_cursorIndexOfProizvodjac);
            }
            final String _tmpFabrickiBroj;
            if (_cursor.isNull(_cursorIndexOfFabrickiBroj)) {
              _tmpFabrickiBroj = null;
            } else {
              _tmpFabrickiBroj = _cursor.getString(_cursorIndexOfFabrickiBroj);
            }
            final Integer _tmpGodinaProizvodnje;
            if (_cursor.isNull(_cursorIndexOfGodinaProizvodnje)) {
              _tmpGodinaProizvodnje = null;
            } else {
              _tmpGodinaProizvodnje = _cursor.getInt(_cursorIndexOfGodinaProizvodnje);
            }
            final String _tmpDatumProizvodnje;
            if (_cursor.isNull(_cursorIndexOfDatumProizvodnje)) {
              _tmpDatumProizvodnje = null;
            } else {
              _tmpDatumProizvodnje = _cursor.getString(_cursorIndexOfDatumProizvodnje);
            }
            final String _tmpDatumNultogFabrickogPregleda;
            if (_cursor.isNull(_cursorIndexOfDatumNultogFabrickogPregleda)) {
              _tmpDatumNultogFabrickogPregleda = null;
            } else {
              _tmpDatumNultogFabrickogPregleda = _cursor.getString(_cursorIndexOfDatumNultogFabrickogPregleda);
            }
            final Double _tmpMasaKg;
            if (_cursor.isNull(_cursorIndexOfMasaKg)) {
              _tmpMasaKg = null;
            } else {
              _tmpMasaKg = _cursor.getDouble(_cursorIndexOfMasaKg);
            }
            final Double _tmpMasaBoceKg;
            if (_cursor.isNull(_cursorIndexOfMasaBoceKg)) {
              _tmpMasaBoceKg = null;
            } else {
              _tmpMasaBoceKg = _cursor.getDouble(_cursorIndexOfMasaBoceKg);
            }
            final Double _tmpMinMasaKg;
            if (_cursor.isNull(_cursorIndexOfMinMasaKg)) {
              _tmpMinMasaKg = null;
            } else {
              _tmpMinMasaKg = _cursor.getDouble(_cursorIndexOfMinMasaKg);
            }
            final Double _tmpMaxMasaKg;
            if (_cursor.isNull(_cursorIndexOfMaxMasaKg)) {
              _tmpMaxMasaKg = null;
            } else {
              _tmpMaxMasaKg = _cursor.getDouble(_cursorIndexOfMaxMasaKg);
            }
            final Double _tmpMinPritisakManometraBar;
            if (_cursor.isNull(_cursorIndexOfMinPritisakManometraBar)) {
              _tmpMinPritisakManometraBar = null;
            } else {
              _tmpMinPritisakManometraBar = _cursor.getDouble(_cursorIndexOfMinPritisakManometraBar);
            }
            final Double _tmpMaxPritisakManometraBar;
            if (_cursor.isNull(_cursorIndexOfMaxPritisakManometraBar)) {
              _tmpMaxPritisakManometraBar = null;
            } else {
              _tmpMaxPritisakManometraBar = _cursor.getDouble(_cursorIndexOfMaxPritisakManometraBar);
            }
            final String _tmpCelinaNaziv;
            if (_cursor.isNull(_cursorIndexOfCelinaNaziv)) {
              _tmpCelinaNaziv = null;
            } else {
              _tmpCelinaNaziv = _cursor.getString(_cursorIndexOfCelinaNaziv);
            }
            final String _tmpPogonNaziv;
            if (_cursor.isNull(_cursorIndexOfPogonNaziv)) {
              _tmpPogonNaziv = null;
            } else {
              _tmpPogonNaziv = _cursor.getString(_cursorIndexOfPogonNaziv);
            }
            final String _tmpRadnaJedinicaNaziv;
            if (_cursor.isNull(_cursorIndexOfRadnaJedinicaNaziv)) {
              _tmpRadnaJedinicaNaziv = null;
            } else {
              _tmpRadnaJedinicaNaziv = _cursor.getString(_cursorIndexOfRadnaJedinicaNaziv);
            }
            final String _tmpObjekatNaziv;
            if (_cursor.isNull(_cursorIndexOfObjekatNaziv)) {
              _tmpObjekatNaziv = null;
            } else {
              _tmpObjekatNaziv = _cursor.getString(_cursorIndexOfObjekatNaziv);
            }
            final String _tmpLokacija;
            if (_cursor.isNull(_cursorIndexOfLokacija)) {
              _tmpLokacija = null;
            } else {
              _tmpLokacija = _cursor.getString(_cursorIndexOfLokacija);
            }
            final String _tmpMestoPolozaj;
            if (_cursor.isNull(_cursorIndexOfMestoPolozaj)) {
              _tmpMestoPolozaj = null;
            } else {
              _tmpMestoPolozaj = _cursor.getString(_cursorIndexOfMestoPolozaj);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpQrPayload;
            if (_cursor.isNull(_cursorIndexOfQrPayload)) {
              _tmpQrPayload = null;
            } else {
              _tmpQrPayload = _cursor.getString(_cursorIndexOfQrPayload);
            }
            final String _tmpQrToken;
            if (_cursor.isNull(_cursorIndexOfQrToken)) {
              _tmpQrToken = null;
            } else {
              _tmpQrToken = _cursor.getString(_cursorIndexOfQrToken);
            }
            final Double _tmpGpsLatitude;
            if (_cursor.isNull(_cursorIndexOfGpsLatitude)) {
              _tmpGpsLatitude = null;
            } else {
              _tmpGpsLatitude = _cursor.getDouble(_cursorIndexOfGpsLatitude);
            }
            final Double _tmpGpsLongitude;
            if (_cursor.isNull(_cursorIndexOfGpsLongitude)) {
              _tmpGpsLongitude = null;
            } else {
              _tmpGpsLongitude = _cursor.getDouble(_cursorIndexOfGpsLongitude);
            }
            final Double _tmpGpsAccuracyM;
            if (_cursor.isNull(_cursorIndexOfGpsAccuracyM)) {
              _tmpGpsAccuracyM = null;
            } else {
              _tmpGpsAccuracyM = _cursor.getDouble(_cursorIndexOfGpsAccuracyM);
            }
            final String _tmpDetaljiJson;
            if (_cursor.isNull(_cursorIndexOfDetaljiJson)) {
              _tmpDetaljiJson = null;
            } else {
              _tmpDetaljiJson = _cursor.getString(_cursorIndexOfDetaljiJson);
            }
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpRezervaText1;
            if (_cursor.isNull(_cursorIndexOfRezervaText1)) {
              _tmpRezervaText1 = null;
            } else {
              _tmpRezervaText1 = _cursor.getString(_cursorIndexOfRezervaText1);
            }
            final String _tmpRezervaJson;
            if (_cursor.isNull(_cursorIndexOfRezervaJson)) {
              _tmpRezervaJson = null;
            } else {
              _tmpRezervaJson = _cursor.getString(_cursorIndexOfRezervaJson);
            }
            _result = new ServisUredjajLocalEntity(_tmpLocalKey,_tmpEntityType,_tmpEntityId,_tmpServerEntityId,_tmpParentId,_tmpOznaka,_tmpNaziv,_tmpTip,_tmpTipAparata,_tmpTipMobilnogUredjaja,_tmpProizvodjac,_tmpFabrickiBroj,_tmpGodinaProizvodnje,_tmpDatumProizvodnje,_tmpDatumNultogFabrickogPregleda,_tmpMasaKg,_tmpMasaBoceKg,_tmpMinMasaKg,_tmpMaxMasaKg,_tmpMinPritisakManometraBar,_tmpMaxPritisakManometraBar,_tmpCelinaNaziv,_tmpPogonNaziv,_tmpRadnaJedinicaNaziv,_tmpObjekatNaziv,_tmpLokacija,_tmpMestoPolozaj,_tmpStatus,_tmpQrPayload,_tmpQrToken,_tmpGpsLatitude,_tmpGpsLongitude,_tmpGpsAccuracyM,_tmpDetaljiJson,_tmpUpdatedAt,_tmpRezervaText1,_tmpRezervaJson);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Looks up one device by its local type and id. Null for either argument matches nothing and
  // yields null.
  @Override
  public Object getDevice(final String entityType, final String entityId,
      final Continuation<? super ServisUredjajLocalEntity> $completion) {
    // LIMIT 1 without ORDER BY means that if two rows ever shared this pair, the one returned is
    // whichever SQLite reads first.
    final String _sql = "SELECT * FROM servis_uredjaj_local WHERE entity_type = ? AND entity_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (entityType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, entityType);
    }
    _argIndex = 2;
    if (entityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, entityId);
    }
    // As in the other reads, the CancellationSignal is only created and handed to the runner; this
    // method never cancels it itself.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineRunner.execute(__db, _cancellationSignal, new Callable<ServisUredjajLocalEntity>() {
      @Override
      public ServisUredjajLocalEntity call() throws Exception {
        final Cursor _cursor = DbQueries.query(ServisOfflineDao_Impl.this.__db, _statement);
        try {
          final int _cursorIndexOfLocalKey = ColumnIndexes.indexOf(_cursor, "localKey");
          final int _cursorIndexOfEntityType = ColumnIndexes.indexOf(_cursor, "entity_type");
          final int _cursorIndexOfEntityId = ColumnIndexes.indexOf(_cursor, "entity_id");
          final int _cursorIndexOfServerEntityId = ColumnIndexes.indexOf(_cursor, "server_entity_id");
          final int _cursorIndexOfParentId = ColumnIndexes.indexOf(_cursor, "parent_id");
          final int _cursorIndexOfOznaka = ColumnIndexes.indexOf(_cursor, "oznaka");
          final int _cursorIndexOfNaziv = ColumnIndexes.indexOf(_cursor, "naziv");
          final int _cursorIndexOfTip = ColumnIndexes.indexOf(_cursor, "tip");
          final int _cursorIndexOfTipAparata = ColumnIndexes.indexOf(_cursor, "tip_aparata");
          final int _cursorIndexOfTipMobilnogUredjaja = ColumnIndexes.indexOf(_cursor, "tip_mobilnog_uredjaja");
          final int _cursorIndexOfProizvodjac = ColumnIndexes.indexOf(_cursor, "proizvodjac");
          final int _cursorIndexOfFabrickiBroj = ColumnIndexes.indexOf(_cursor, "fabricki_broj");
          final int _cursorIndexOfGodinaProizvodnje = ColumnIndexes.indexOf(_cursor, "godina_proizvodnje");
          final int _cursorIndexOfDatumProizvodnje = ColumnIndexes.indexOf(_cursor, "datum_proizvodnje");
          final int _cursorIndexOfDatumNultogFabrickogPregleda = ColumnIndexes.indexOf(_cursor, "datum_nultog_fabrickog_pregleda");
          final int _cursorIndexOfMasaKg = ColumnIndexes.indexOf(_cursor, "masa_kg");
          final int _cursorIndexOfMasaBoceKg = ColumnIndexes.indexOf(_cursor, "masa_boce_kg");
          final int _cursorIndexOfMinMasaKg = ColumnIndexes.indexOf(_cursor, "min_masa_kg");
          final int _cursorIndexOfMaxMasaKg = ColumnIndexes.indexOf(_cursor, "max_masa_kg");
          final int _cursorIndexOfMinPritisakManometraBar = ColumnIndexes.indexOf(_cursor, "min_pritisak_manometra_bar");
          final int _cursorIndexOfMaxPritisakManometraBar = ColumnIndexes.indexOf(_cursor, "max_pritisak_manometra_bar");
          final int _cursorIndexOfCelinaNaziv = ColumnIndexes.indexOf(_cursor, "celina_naziv");
          final int _cursorIndexOfPogonNaziv = ColumnIndexes.indexOf(_cursor, "pogon_naziv");
          final int _cursorIndexOfRadnaJedinicaNaziv = ColumnIndexes.indexOf(_cursor, "radna_jedinica_naziv");
          final int _cursorIndexOfObjekatNaziv = ColumnIndexes.indexOf(_cursor, "objekat_naziv");
          final int _cursorIndexOfLokacija = ColumnIndexes.indexOf(_cursor, "lokacija");
          final int _cursorIndexOfMestoPolozaj = ColumnIndexes.indexOf(_cursor, "mesto_polozaj");
          final int _cursorIndexOfStatus = ColumnIndexes.indexOf(_cursor, "status");
          final int _cursorIndexOfQrPayload = ColumnIndexes.indexOf(_cursor, "qr_payload");
          final int _cursorIndexOfQrToken = ColumnIndexes.indexOf(_cursor, "qr_token");
          final int _cursorIndexOfGpsLatitude = ColumnIndexes.indexOf(_cursor, "gps_latitude");
          final int _cursorIndexOfGpsLongitude = ColumnIndexes.indexOf(_cursor, "gps_longitude");
          final int _cursorIndexOfGpsAccuracyM = ColumnIndexes.indexOf(_cursor, "gps_accuracy_m");
          final int _cursorIndexOfDetaljiJson = ColumnIndexes.indexOf(_cursor, "detalji_json");
          final int _cursorIndexOfUpdatedAt = ColumnIndexes.indexOf(_cursor, "updated_at");
          final int _cursorIndexOfRezervaText1 = ColumnIndexes.indexOf(_cursor, "rezerva_text_1");
          final int _cursorIndexOfRezervaJson = ColumnIndexes.indexOf(_cursor, "rezerva_json");
          final ServisUredjajLocalEntity _result;
          // A miss returns null rather than throwing, so callers must test the result before using
          // any device field.
          if (_cursor.moveToFirst()) {
            final String _tmpLocalKey;
            if (_cursor.isNull(_cursorIndexOfLocalKey)) {
              _tmpLocalKey = null;
            } else {
              _tmpLocalKey = _cursor.getString(_cursorIndexOfLocalKey);
            }
            final String _tmpEntityType;
            if (_cursor.isNull(_cursorIndexOfEntityType)) {
              _tmpEntityType = null;
            } else {
              _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType);
            }
            final String _tmpEntityId;
            if (_cursor.isNull(_cursorIndexOfEntityId)) {
              _tmpEntityId = null;
            } else {
              _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId);
            }
            final String _tmpServerEntityId;
            if (_cursor.isNull(_cursorIndexOfServerEntityId)) {
              _tmpServerEntityId = null;
            } else {
              _tmpServerEntityId = _cursor.getString(_cursorIndexOfServerEntityId);
            }
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            final String _tmpOznaka;
            if (_cursor.isNull(_cursorIndexOfOznaka)) {
              _tmpOznaka = null;
            } else {
              _tmpOznaka = _cursor.getString(_cursorIndexOfOznaka);
            }
            final String _tmpNaziv;
            if (_cursor.isNull(_cursorIndexOfNaziv)) {
              _tmpNaziv = null;
            } else {
              _tmpNaziv = _cursor.getString(_cursorIndexOfNaziv);
            }
            final String _tmpTip;
            if (_cursor.isNull(_cursorIndexOfTip)) {
              _tmpTip = null;
            } else {
              _tmpTip = _cursor.getString(_cursorIndexOfTip);
            }
            final String _tmpTipAparata;
            if (_cursor.isNull(_cursorIndexOfTipAparata)) {
              _tmpTipAparata = null;
            } else {
              _tmpTipAparata = _cursor.getString(_cursorIndexOfTipAparata);
            }
            final String _tmpTipMobilnogUredjaja;
            if (_cursor.isNull(_cursorIndexOfTipMobilnogUredjaja)) {
              _tmpTipMobilnogUredjaja = null;
            } else {
              _tmpTipMobilnogUredjaja = _cursor.getString(_cursorIndexOfTipMobilnogUredjaja);
            }
            final String _tmpProizvodjac;
            if (_cursor.isNull(_cursorIndexOfProizvodjac)) {
              _tmpProizvodjac = null;
            } else {
              _tmpProizvodjac = _cursor.getString(_cursorIndexOfProizvodjac);
            }
            final String _tmpFabrickiBroj;
            if (_cursor.isNull(_cursorIndexOfFabrickiBroj)) {
              _tmpFabrickiBroj = null;
            } else {
              _tmpFabrickiBroj = _cursor.getString(_cursorIndexOfFabrickiBroj);
            }
            final Integer _tmpGodinaProizvodnje;
            if (_cursor.isNull(_cursorIndexOfGodinaProizvodnje)) {
              _tmpGodinaProizvodnje = null;
            } else {
              _tmpGodinaProizvodnje = _cursor.getInt(_cursorIndexOfGodinaProizvodnje);
            }
            final String _tmpDatumProizvodnje;
            if (_cursor.isNull(_cursorIndexOfDatumProizvodnje)) {
              _tmpDatumProizvodnje = null;
            } else {
              _tmpDatumProizvodnje = _cursor.getString(_cursorIndexOfDatumProizvodnje);
            }
            final String _tmpDatumNultogFabrickogPregleda;
            if (_cursor.isNull(_cursorIndexOfDatumNultogFabrickogPregleda)) {
              _tmpDatumNultogFabrickogPregleda = null;
            } else {
              _tmpDatumNultogFabrickogPregleda = _cursor.getString(_cursorIndexOfDatumNultogFabrickogPregleda);
            }
            final Double _tmpMasaKg;
            if (_cursor.isNull(_cursorIndexOfMasaKg)) {
              _tmpMasaKg = null;
            } else {
              _tmpMasaKg = _cursor.getDouble(_cursorIndexOfMasaKg);
            }
            final Double _tmpMasaBoceKg;
            if (_cursor.isNull(_cursorIndexOfMasaBoceKg)) {
              _tmpMasaBoceKg = null;
            } else {
              _tmpMasaBoceKg = _cursor.getDouble(_cursorIndexOfMasaBoceKg);
            }
            final Double _tmpMinMasaKg;
            if (_cursor.isNull(_cursorIndexOfMinMasaKg)) {
              _tmpMinMasaKg = null;
            } else {
              _tmpMinMasaKg = _cursor.getDouble(_cursorIndexOfMinMasaKg);
            }
            final Double _tmpMaxMasaKg;
            if (_cursor.isNull(_cursorIndexOfMaxMasaKg)) {
              _tmpMaxMasaKg = null;
            } else {
              _tmpMaxMasaKg = _cursor.getDouble(_cursorIndexOfMaxMasaKg);
            }
            final Double _tmpMinPritisakManometraBar;
            if (_cursor.isNull(_cursorIndexOfMinPritisakManometraBar)) {
              _tmpMinPritisakManometraBar = null;
            } else {
              _tmpMinPritisakManometraBar = _cursor.getDouble(_cursorIndexOfMinPritisakManometraBar);
            }
            final Double _tmpMaxPritisakManometraBar;
            if (_cursor.isNull(_cursorIndexOfMaxPritisakManometraBar)) {
              _tmpMaxPritisakManometraBar = null;
            } else {
              _tmpMaxPritisakManometraBar = _cursor.getDouble(_cursorIndexOfMaxPritisakManometraBar);
            }
            final String _tmpCelinaNaziv;
            if (_cursor.isNull(_cursorIndexOfCelinaNaziv)) {
              _tmpCelinaNaziv = null;
            } else {
              _tmpCelinaNaziv = _cursor.getString(_cursorIndexOfCelinaNaziv);
            }
            final String _tmpPogonNaziv;
            if (_cursor.isNull(_cursorIndexOfPogonNaziv)) {
              _tmpPogonNaziv = null;
            } else {
              _tmpPogonNaziv = _cursor.getString(_cursorIndexOfPogonNaziv);
            }
            final String _tmpRadnaJedinicaNaziv;
            if (_cursor.isNull(_cursorIndexOfRadnaJedinicaNaziv)) {
              _tmpRadnaJedinicaNaziv = null;
            } else {
              _tmpRadnaJedinicaNaziv = _cursor.getString(_cursorIndexOfRadnaJedinicaNaziv);
            }
            final String _tmpObjekatNaziv;
            if (_cursor.isNull(_cursorIndexOfObjekatNaziv)) {
              _tmpObjekatNaziv = null;
            } else {
              _tmpObjekatNaziv = _cursor.getString(_cursorIndexOfObjekatNaziv);
            }
            final String _tmpLokacija;
            if (_cursor.isNull(_cursorIndexOfLokacija)) {
              _tmpLokacija = null;
            } else {
              _tmpLokacija = _cursor.getString(_cursorIndexOfLokacija);
            }
            final String _tmpMestoPolozaj;
            if (_cursor.isNull(_cursorIndexOfMestoPolozaj)) {
              _tmpMestoPolozaj = null;
            } else {
              _tmpMestoPolozaj = _cursor.getString(_cursorIndexOfMestoPolozaj);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpQrPayload;
            if (_cursor.isNull(_cursorIndexOfQrPayload)) {
              _tmpQrPayload = null;
            } else {
              _tmpQrPayload = _cursor.getString(_cursorIndexOfQrPayload);
            }
            final String _tmpQrToken;
            if (_cursor.isNull(_cursorIndexOfQrToken)) {
              _tmpQrToken = null;
            } else {
              _tmpQrToken = _cursor.getString(_cursorIndexOfQrToken);
            }
            final Double _tmpGpsLatitude;
            if (_cursor.isNull(_cursorIndexOfGpsLatitude)) {
              _tmpGpsLatitude = null;
            } else {
              _tmpGpsLatitude = _cursor.getDouble(_cursorIndexOfGpsLatitude);
            }
            final Double _tmpGpsLongitude;
            if (_cursor.isNull(_cursorIndexOfGpsLongitude)) {
              _tmpGpsLongitude = null;
            } else {
              _tmpGpsLongitude = _cursor.getDouble(_cursorIndexOfGpsLongitude);
            }
            final Double _tmpGpsAccuracyM;
            if (_cursor.isNull(_cursorIndexOfGpsAccuracyM)) {
              _tmpGpsAccuracyM = null;
            } else {
              _tmpGpsAccuracyM = _cursor.getDouble(_cursorIndexOfGpsAccuracyM);
            }
            final String _tmpDetaljiJson;
            if (_cursor.isNull(_cursorIndexOfDetaljiJson)) {
              _tmpDetaljiJson = null;
            } else {
              _tmpDetaljiJson = _cursor.getString(_cursorIndexOfDetaljiJson);
            }
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpRezervaText1;
            if (_cursor.isNull(_cursorIndexOfRezervaText1)) {
              _tmpRezervaText1 = null;
            } else {
              _tmpRezervaText1 = _cursor.getString(_cursorIndexOfRezervaText1);
            }
            final String _tmpRezervaJson;
            if (_cursor.isNull(_cursorIndexOfRezervaJson)) {
              _tmpRezervaJson = null;
            } else {
              _tmpRezervaJson = _cursor.getString(_cursorIndexOfRezervaJson);
            }
            _result = new ServisUredjajLocalEntity(_tmpLocalKey,_tmpEntityType,_tmpEntityId,_tmpServerEntityId,_tmpParentId,_tmpOznaka,_tmpNaziv,_tmpTip,_tmpTipAparata,_tmpTipMobilnogUredjaja,_tmpProizvodjac,_tmpFabrickiBroj,_tmpGodinaProizvodnje,_tmpDatumProizvodnje,_tmpDatumNultogFabrickogPregleda,_tmpMasaKg,_tmpMasaBoceKg,_tmpMinMasaKg,_tmpMaxMasaKg,_tmpMinPritisakManometraBar,_tmpMaxPritisakManometraBar,_tmpCelinaNaziv,_tmpPogonNaziv,_tmpRadnaJedinicaNaziv,_tmpObjekatNaziv,_tmpLokacija,_tmpMestoPolozaj,_tmpStatus,_tmpQrPayload,_tmpQrToken,_tmpGpsLatitude,_tmpGpsLongitude,_tmpGpsAccuracyM,_tmpDetaljiJson,_tmpUpdatedAt,_tmpRezervaText1,_tmpRezervaJson);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // When several local rows share a server id, rows whose entity_id starts with 'LOCAL-' come
  // first, then newer updated_at. For example, LOCAL-3 updated at 100 and 77 updated at 200 give
  // LOCAL-3. SQLite's LIKE ignores ASCII case, so 'local-3' also sorts first.
  @Override
  public Object getDeviceByServerId(final String entityType, final String serverEntityId,
      final Continuation<? super ServisUredjajLocalEntity> $completion) {
    // The CASE yields 0 for LOCAL- ids and 1 for the rest, and ascending order puts the 0s first;
    // updated_at DESC only decides within each group.
    final String _sql = "\n"
            + "        SELECT * FROM servis_uredjaj_local\n"
            + "        WHERE entity_type = ? AND server_entity_id = ?\n"
            + "        ORDER BY CASE WHEN entity_id LIKE 'LOCAL-%' THEN 0 ELSE 1 END, updated_at DESC\n"
            + "        LIMIT 1\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (entityType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, entityType);
    }
    _argIndex = 2;
    if (serverEntityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serverEntityId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineRunner.execute(__db, _cancellationSignal, new Callable<ServisUredjajLocalEntity>() {
      @Override
      public ServisUredjajLocalEntity call() throws Exception {
        final Cursor _cursor = DbQueries.query(ServisOfflineDao_Impl.this.__db, _statement);
        try {
          final int _cursorIndexOfLocalKey = ColumnIndexes.indexOf(_cursor, "localKey");
          final int _cursorIndexOfEntityType = ColumnIndexes.indexOf(_cursor, "entity_type");
          final int _cursorIndexOfEntityId = ColumnIndexes.indexOf(_cursor, "entity_id");
          final int _cursorIndexOfServerEntityId = ColumnIndexes.indexOf(_cursor, "server_entity_id");
          final int _cursorIndexOfParentId = ColumnIndexes.indexOf(_cursor, "parent_id");
          final int _cursorIndexOfOznaka = ColumnIndexes.indexOf(_cursor, "oznaka");
          final int _cursorIndexOfNaziv = ColumnIndexes.indexOf(_cursor, "naziv");
          final int _cursorIndexOfTip = ColumnIndexes.indexOf(_cursor, "tip");
          final int _cursorIndexOfTipAparata = ColumnIndexes.indexOf(_cursor, "tip_aparata");
          final int _cursorIndexOfTipMobilnogUredjaja = ColumnIndexes.indexOf(_cursor, "tip_mobilnog_uredjaja");
          final int _cursorIndexOfProizvodjac = ColumnIndexes.indexOf(_cursor, "proizvodjac");
          final int _cursorIndexOfFabrickiBroj = ColumnIndexes.indexOf(_cursor, "fabricki_broj");
          final int _cursorIndexOfGodinaProizvodnje = ColumnIndexes.indexOf(_cursor, "godina_proizvodnje");
          final int _cursorIndexOfDatumProizvodnje = ColumnIndexes.indexOf(_cursor, "datum_proizvodnje");
          final int _cursorIndexOfDatumNultogFabrickogPregleda = ColumnIndexes.indexOf(_cursor, "datum_nultog_fabrickog_pregleda");
          final int _cursorIndexOfMasaKg = ColumnIndexes.indexOf(_cursor, "masa_kg");
          final int _cursorIndexOfMasaBoceKg = ColumnIndexes.indexOf(_cursor, "masa_boce_kg");
          final int _cursorIndexOfMinMasaKg = ColumnIndexes.indexOf(_cursor, "min_masa_kg");
          final int _cursorIndexOfMaxMasaKg = ColumnIndexes.indexOf(_cursor, "max_masa_kg");
          final int _cursorIndexOfMinPritisakManometraBar = ColumnIndexes.indexOf(_cursor, "min_pritisak_manometra_bar");
          final int _cursorIndexOfMaxPritisakManometraBar = ColumnIndexes.indexOf(_cursor, "max_pritisak_manometra_bar");
          final int _cursorIndexOfCelinaNaziv = ColumnIndexes.indexOf(_cursor, "celina_naziv");
          final int _cursorIndexOfPogonNaziv = ColumnIndexes.indexOf(_cursor, "pogon_naziv");
          final int _cursorIndexOfRadnaJedinicaNaziv = ColumnIndexes.indexOf(_cursor, "radna_jedinica_naziv");
          final int _cursorIndexOfObjekatNaziv = ColumnIndexes.indexOf(_cursor, "objekat_naziv");
          final int _cursorIndexOfLokacija = ColumnIndexes.indexOf(_cursor, "lokacija");
          final int _cursorIndexOfMestoPolozaj = ColumnIndexes.indexOf(_cursor, "mesto_polozaj");
          final int _cursorIndexOfStatus = ColumnIndexes.indexOf(_cursor, "status");
          final int _cursorIndexOfQrPayload = ColumnIndexes.indexOf(_cursor, "qr_payload");
          final int _cursorIndexOfQrToken = ColumnIndexes.indexOf(_cursor, "qr_token");
          final int _cursorIndexOfGpsLatitude = ColumnIndexes.indexOf(_cursor, "gps_latitude");
          final int _cursorIndexOfGpsLongitude = ColumnIndexes.indexOf(_cursor, "gps_longitude");
          final int _cursorIndexOfGpsAccuracyM = ColumnIndexes.indexOf(_cursor, "gps_accuracy_m");
          final int _cursorIndexOfDetaljiJson = ColumnIndexes.indexOf(_cursor, "detalji_json");
          final int _cursorIndexOfUpdatedAt = ColumnIndexes.indexOf(_cursor, "updated_at");
          final int _cursorIndexOfRezervaText1 = ColumnIndexes.indexOf(_cursor, "rezerva_text_1");
          final int _cursorIndexOfRezervaJson = ColumnIndexes.indexOf(_cursor, "rezerva_json");
          // Only the first row of that ordering is mapped, so a server-numbered copy is returned
          // only when no LOCAL- copy exists for the same server id.
          final ServisUredjajLocalEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpLocalKey;
            if (_cursor.isNull(_cursorIndexOfLocalKey)) {
              _tmpLocalKey = null;
            } else {
              _tmpLocalKey = _cursor.getString(_cursorIndexOfLocalKey);
            }
            final String _tmpEntityType;
            if (_cursor.isNull(_cursorIndexOfEntityType)) {
              _tmpEntityType = null;
            } else {
              _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType);
            }
            final String _tmpEntityId;
            if (_cursor.isNull(_cursorIndexOfEntityId)) {
              _tmpEntityId = null;
            } else {
              _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId);
            }
            final String _tmpServerEntityId;
            if (_cursor.isNull(_cursorIndexOfServerEntityId)) {
              _tmpServerEntityId = null;
            } else {
              _tmpServerEntityId = _cursor.getString(_cursorIndexOfServerEntityId);
            }
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            final String _tmpOznaka;
            if (_cursor.isNull(_cursorIndexOfOznaka)) {
              _tmpOznaka = null;
            } else {
              _tmpOznaka = _cursor.getString(_cursorIndexOfOznaka);
            }
            final String _tmpNaziv;
            if (_cursor.isNull(_cursorIndexOfNaziv)) {
              _tmpNaziv = null;
            } else {
              _tmpNaziv = _cursor.getString(_cursorIndexOfNaziv);
            }
            final String _tmpTip;
            if (_cursor.isNull(_cursorIndexOfTip)) {
              _tmpTip = null;
            } else {
              _tmpTip = _cursor.getString(_cursorIndexOfTip);
            }
            final String _tmpTipAparata;
            if (_cursor.isNull(_cursorIndexOfTipAparata)) {
              _tmpTipAparata = null;
            } else {
              _tmpTipAparata = _cursor.getString(_cursorIndexOfTipAparata);
            }
            final String _tmpTipMobilnogUredjaja;
            if (_cursor.isNull(_cursorIndexOfTipMobilnogUredjaja)) {
              _tmpTipMobilnogUredjaja = null;
            } else {
              _tmpTipMobilnogUredjaja = _cursor.getString(_cursorIndexOfTipMobilnogUredjaja);
            }
            final String _tmpProizvodjac;
            if (_cursor.isNull(_cursorIndexOfProizvodjac)) {
              _tmpProizvodjac = null;
            } else {
              _tmpProizvodjac = _cursor.getString(_cursorIndexOfProizvodjac);
            }
            final String _tmpFabrickiBroj;
            if (_cursor.isNull(_cursorIndexOfFabrickiBroj)) {
              _tmpFabrickiBroj = null;
            } else {
              _tmpFabrickiBroj = _cursor.getString(_cursorIndexOfFabrickiBroj);
            }
            final Integer _tmpGodinaProizvodnje;
            if (_cursor.isNull(_cursorIndexOfGodinaProizvodnje)) {
              _tmpGodinaProizvodnje = null;
            } else {
              _tmpGodinaProizvodnje = _cursor.getInt(_cursorIndexOfGodinaProizvodnje);
            }
            final String _tmpDatumProizvodnje;
            if (_cursor.isNull(_cursorIndexOfDatumProizvodnje)) {
              _tmpDatumProizvodnje = null;
            } else {
              _tmpDatumProizvodnje = _cursor.getString(_cursorIndexOfDatumProizvodnje);
            }
            final String _tmpDatumNultogFabrickogPregleda;
            if (_cursor.isNull(_cursorIndexOfDatumNultogFabrickogPregleda)) {
              _tmpDatumNultogFabrickogPregleda = null;
            } else {
              _tmpDatumNultogFabrickogPregleda = _cursor.getString(_cursorIndexOfDatumNultogFabrickogPregleda);
            }
            final Double _tmpMasaKg;
            if (_cursor.isNull(_cursorIndexOfMasaKg)) {
              _tmpMasaKg = null;
            } else {
              _tmpMasaKg = _cursor.getDouble(_cursorIndexOfMasaKg);
            }
            final Double _tmpMasaBoceKg;
            if (_cursor.isNull(_cursorIndexOfMasaBoceKg)) {
              _tmpMasaBoceKg = null;
            } else {
              _tmpMasaBoceKg = _cursor.getDouble(_cursorIndexOfMasaBoceKg);
            }
            final Double _tmpMinMasaKg;
            if (_cursor.isNull(_cursorIndexOfMinMasaKg)) {
              _tmpMinMasaKg = null;
            } else {
              _tmpMinMasaKg = _cursor.getDouble(_cursorIndexOfMinMasaKg);
            }
            final Double _tmpMaxMasaKg;
            if (_cursor.isNull(_cursorIndexOfMaxMasaKg)) {
              _tmpMaxMasaKg = null;
            } else {
              _tmpMaxMasaKg = _cursor.getDouble(_cursorIndexOfMaxMasaKg);
            }
            final Double _tmpMinPritisakManometraBar;
            if (_cursor.isNull(_cursorIndexOfMinPritisakManometraBar)) {
              _tmpMinPritisakManometraBar = null;
            } else {
              _tmpMinPritisakManometraBar = _cursor.getDouble(_cursorIndexOfMinPritisakManometraBar);
            }
            final Double _tmpMaxPritisakManometraBar;
            if (_cursor.isNull(_cursorIndexOfMaxPritisakManometraBar)) {
              _tmpMaxPritisakManometraBar = null;
            } else {
              _tmpMaxPritisakManometraBar = _cursor.getDouble(_cursorIndexOfMaxPritisakManometraBar);
            }
            final String _tmpCelinaNaziv;
            if (_cursor.isNull(_cursorIndexOfCelinaNaziv)) {
              _tmpCelinaNaziv = null;
            } else {
              _tmpCelinaNaziv = _cursor.getString(_cursorIndexOfCelinaNaziv);
            }
            final String _tmpPogonNaziv;
            if (_cursor.isNull(_cursorIndexOfPogonNaziv)) {
              _tmpPogonNaziv = null;
            } else {
              _tmpPogonNaziv = _cursor.getString(_cursorIndexOfPogonNaziv);
            }
            final String _tmpRadnaJedinicaNaziv;
            if (_cursor.isNull(_cursorIndexOfRadnaJedinicaNaziv)) {
              _tmpRadnaJedinicaNaziv = null;
            } else {
              _tmpRadnaJedinicaNaziv = _cursor.getString(_cursorIndexOfRadnaJedinicaNaziv);
            }
            final String _tmpObjekatNaziv;
            if (_cursor.isNull(_cursorIndexOfObjekatNaziv)) {
              _tmpObjekatNaziv = null;
            } else {
              _tmpObjekatNaziv = _cursor.getString(_cursorIndexOfObjekatNaziv);
            }
            final String _tmpLokacija;
            if (_cursor.isNull(_cursorIndexOfLokacija)) {
              _tmpLokacija = null;
            } else {
              _tmpLokacija = _cursor.getString(_cursorIndexOfLokacija);
            }
            final String _tmpMestoPolozaj;
            if (_cursor.isNull(_cursorIndexOfMestoPolozaj)) {
              _tmpMestoPolozaj = null;
            } else {
              _tmpMestoPolozaj = _cursor.getString(_cursorIndexOfMestoPolozaj);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpQrPayload;
            if (_cursor.isNull(_cursorIndexOfQrPayload)) {
              _tmpQrPayload = null;
            } else {
              _tmpQrPayload = _cursor.getString(_cursorIndexOfQrPayload);
            }
            final String _tmpQrToken;
            if (_cursor.isNull(_cursorIndexOfQrToken)) {
              _tmpQrToken = null;
            } else {
              _tmpQrToken = _cursor.getString(_cursorIndexOfQrToken);
            }
            final Double _tmpGpsLatitude;
            if (_cursor.isNull(_cursorIndexOfGpsLatitude)) {
              _tmpGpsLatitude = null;
            } else {
              _tmpGpsLatitude = _cursor.getDouble(_cursorIndexOfGpsLatitude);
            }
            final Double _tmpGpsLongitude;
            if (_cursor.isNull(_cursorIndexOfGpsLongitude)) {
              _tmpGpsLongitude = null;
            } else {
              _tmpGpsLongitude = _cursor.getDouble(_cursorIndexOfGpsLongitude);
            }
            final Double _tmpGpsAccuracyM;
            if (_cursor.isNull(_cursorIndexOfGpsAccuracyM)) {
              _tmpGpsAccuracyM = null;
            } else {
              _tmpGpsAccuracyM = _cursor.getDouble(_cursorIndexOfGpsAccuracyM);
            }
            final String _tmpDetaljiJson;
            if (_cursor.isNull(_cursorIndexOfDetaljiJson)) {
              _tmpDetaljiJson = null;
            } else {
              _tmpDetaljiJson = _cursor.getString(_cursorIndexOfDetaljiJson);
            }
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpRezervaText1;
            if (_cursor.isNull(_cursorIndexOfRezervaText1)) {
              _tmpRezervaText1 = null;
            } else {
              _tmpRezervaText1 = _cursor.getString(_cursorIndexOfRezervaText1);
            }
            final String _tmpRezervaJson;
            if (_cursor.isNull(_cursorIndexOfRezervaJson)) {
              _tmpRezervaJson = null;
            } else {
              _tmpRezervaJson = _cursor.getString(_cursorIndexOfRezervaJson);
            }
            _result = new ServisUredjajLocalEntity(_tmpLocalKey,_tmpEntityType,_tmpEntityId,_tmpServerEntityId,_tmpParentId,_tmpOznaka,_tmpNaziv,_tmpTip,_tmpTipAparata,_tmpTipMobilnogUredjaja,_tmpProizvodjac,_tmpFabrickiBroj,_tmpGodinaProizvodnje,_tmpDatumProizvodnje,_tmpDatumNultogFabrickogPregleda,_tmpMasaKg,_tmpMasaBoceKg,_tmpMinMasaKg,_tmpMaxMasaKg,_tmpMinPritisakManometraBar,_tmpMaxPritisakManometraBar,_tmpCelinaNaziv,_tmpPogonNaziv,_tmpRadnaJedinicaNaziv,_tmpObjekatNaziv,_tmpLokacija,_tmpMestoPolozaj,_tmpStatus,_tmpQrPayload,_tmpQrToken,_tmpGpsLatitude,_tmpGpsLongitude,_tmpGpsAccuracyM,_tmpDetaljiJson,_tmpUpdatedAt,_tmpRezervaText1,_tmpRezervaJson);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Lists all items of one header ordered by redni_broj, with created_at breaking ties. An unknown
  // or null header id gives an empty list, not null.
  @Override
  public Object inspectionItems(final String kontrolisanjeLocalId,
      final Continuation<? super List<ServisInspectionItemLocalEntity>> $completion) {
    // Two items with the same redni_broj keep creation order, so an older item stays ahead of a
    // newer one with an equal number.
    final String _sql = "\n"
            + "        SELECT * FROM servis_inspection_item_local\n"
            + "        WHERE kontrolisanje_local_id = ?\n"
            + "        ORDER BY redni_broj ASC, created_at ASC\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (kontrolisanjeLocalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, kontrolisanjeLocalId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineRunner.execute(__db, _cancellationSignal, new Callable<List<ServisInspectionItemLocalEntity>>() {
      @Override
      public List<ServisInspectionItemLocalEntity> call() throws Exception {
        // The cursor comes from QueryRunner.query on __db; the mapping below reads every row, not
        // just the first.
        final Cursor _cursor = QueryRunner.query(ServisOfflineDao_Impl.this.__db, _statement);
        try {
          final int _cursorIndexOfLocalId = CursorColumns.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfKontrolisanjeLocalId = CursorColumns.getColumnIndexOrThrow(_cursor, "kontrolisanje_local_id");
          final int _cursorIndexOfEntityType = CursorColumns.getColumnIndexOrThrow(_cursor, "entity_type");
          final int _cursorIndexOfEntityId = CursorColumns.getColumnIndexOrThrow(_cursor, "entity_id");
          final int _cursorIndexOfServerEntityId = CursorColumns.getColumnIndexOrThrow(_cursor, "server_entity_id");
          final int _cursorIndexOfPpaIdentityKey = CursorColumns.getColumnIndexOrThrow(_cursor, "ppa_identity_key");
          final int _cursorIndexOfPpaInspectionKind = CursorColumns.getColumnIndexOrThrow(_cursor, "ppa_inspection_kind");
          final int _cursorIndexOfRedniBroj = CursorColumns.getColumnIndexOrThrow(_cursor, "redni_broj");
          final int _cursorIndexOfCardJson = CursorColumns.getColumnIndexOrThrow(_cursor, "card_json");
          final int _cursorIndexOfPpaPayloadJson = CursorColumns.getColumnIndexOrThrow(_cursor, "ppa_payload_json");
          final int _cursorIndexOfHidrantPayloadJson = CursorColumns.getColumnIndexOrThrow(_cursor, "hidrant_payload_json");
          final int _cursorIndexOfLocalValidationJson = CursorColumns.getColumnIndexOrThrow(_cursor, "local_validation_json");
          final int _cursorIndexOfSyncStatus = CursorColumns.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfAttemptCount = CursorColumns.getColumnIndexOrThrow(_cursor, "attempt_count");
          final int _cursorIndexOfLastError = CursorColumns.getColumnIndexOrThrow(_cursor, "last_error");
          final int _cursorIndexOfCreatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfLastSyncedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "last_synced_at");
          final int _cursorIndexOfRezervaJson = CursorColumns.getColumnIndexOrThrow(_cursor, "rezerva_json");
          // The list is presized from the cursor's row count and filled in cursor order, which is
          // the SQL order.
          final List<ServisInspectionItemLocalEntity> _result = new ArrayList<ServisInspectionItemLocalEntity>(_cursor.getCount());
          // moveToNext starts before the first row, so the first call lands on row 0 and the loop
          // ends after the last row. An empty result never enters the body.
          while (_cursor.moveToNext()) {
            final ServisInspectionItemLocalEntity _item;
            final String _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            }
            final String _tmpKontrolisanjeLocalId;
            if (_cursor.isNull(_cursorIndexOfKontrolisanjeLocalId)) {
              _tmpKontrolisanjeLocalId = null;
            } else {
              _tmpKontrolisanjeLocalId = _cursor.getString(_cursorIndexOfKontrolisanjeLocalId);
            }
            final String _tmpEntityType;
            if (_cursor.isNull(_cursorIndexOfEntityType)) {
              _tmpEntityType = null;
            } else {
              _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType);
            }
            final String _tmpEntityId;
            if (_cursor.isNull(_cursorIndexOfEntityId)) {
              _tmpEntityId = null;
            } else {
              _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId);
            }
            final String _tmpServerEntityId;
            if (_cursor.isNull(_cursorIndexOfServerEntityId)) {
              _tmpServerEntityId = null;
            } else {
              _tmpServerEntityId = _cursor.getString(_cursorIndexOfServerEntityId);
            }
            final String _tmpPpaIdentityKey;
            if (_cursor.isNull(_cursorIndexOfPpaIdentityKey)) {
              _tmpPpaIdentityKey = null;
            } else {
              _tmpPpaIdentityKey = _cursor.getString(_cursorIndexOfPpaIdentityKey);
            }
            final String _tmpPpaInspectionKind;
            if (_cursor.isNull(_cursorIndexOfPpaInspectionKind)) {
              _tmpPpaInspectionKind = null;
            } else {
              _tmpPpaInspectionKind = _cursor.getString(_cursorIndexOfPpaInspectionKind);
            }
            final int _tmpRedniBroj;
            _tmpRedniBroj = _cursor.getInt(_cursorIndexOfRedniBroj);
            final String _tmpCardJson;
            if (_cursor.isNull(_cursorIndexOfCardJson)) {
              _tmpCardJson = null;
            } else {
              _tmpCardJson = _cursor.getString(_cursorIndexOfCardJson);
            }
            final String _tmpPpaPayloadJson;
            if (_cursor.isNull(_cursorIndexOfPpaPayloadJson)) {
              _tmpPpaPayloadJson = null;
            } else {
              _tmpPpaPayloadJson = _cursor.getString(_cursorIndexOfPpaPayloadJson);
            }
            final String _tmpHidrantPayloadJson;
            if (_cursor.isNull(_cursorIndexOfHidrantPayloadJson)) {
              _tmpHidrantPayloadJson = null;
            } else {
              _tmpHidrantPayloadJson = _cursor.getString(_cursorIndexOfHidrantPayloadJson);
            }
            final String _tmpLocalValidationJson;
            if (_cursor.isNull(_cursorIndexOfLocalValidationJson)) {
              _tmpLocalValidationJson = null;
            } else {
              _tmpLocalValidationJson = _cursor.getString(_cursorIndexOfLocalValidationJson);
            }
            final String _tmpSyncStatus;
            if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
              _tmpSyncStatus = null;
            } else {
              _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
            }
            final int _tmpAttemptCount;
            _tmpAttemptCount = _cursor.getInt(_cursorIndexOfAttemptCount);
            final String _tmpLastError;
            if (_cursor.isNull(_cursorIndexOfLastError)) {
              _tmpLastError = null;
            } else {
              _tmpLastError = _cursor.getString(_cursorIndexOfLastError);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final Long _tmpLastSyncedAt;
            if (_cursor.isNull(_cursorIndexOfLastSyncedAt)) {
              _tmpLastSyncedAt = null;
            } else {
              _tmpLastSyncedAt = _cursor.getLong(_cursorIndexOfLastSyncedAt);
            }
            final String _tmpRezervaJson;
            if (_cursor.isNull(_cursorIndexOfRezervaJson)) {
              _tmpRezervaJson = null;
            } else {
              _tmpRezervaJson = _cursor.getString(_cursorIndexOfRezervaJson);
            }
            // Each row becomes a fresh entity holding plain values, so the list stays usable after
            // the cursor is closed below.
            _item = new ServisInspectionItemLocalEntity(_tmpLocalId,_tmpKontrolisanjeLocalId,_tmpEntityType,_tmpEntityId,_tmpServerEntityId,_tmpPpaIdentityKey,_tmpPpaInspectionKind,_tmpRedniBroj,_tmpCardJson,_tmpPpaPayloadJson,_tmpHidrantPayloadJson,_tmpLocalValidationJson,_tmpSyncStatus,_tmpAttemptCount,_tmpLastError,_tmpCreatedAt,_tmpUpdatedAt,_tmpLastSyncedAt,_tmpRezervaJson);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reports a failed item upload and returns executeUpdateDelete's row count: 1 when the item was
  // still SYNCING with the expected updated_at, 0 otherwise.
  @Override
  public Object markInspectionItemFailed(final String localId, final long expectedUpdatedAt,
      final String message, final Continuation<? super Integer> $completion) {
    return RoomCoroutineRunner.execute(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement is taken straight from the field and released to the same field in the
        // outer finally, which runs even if the transaction code throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkInspectionItemFailed.acquire();
        int _argIndex = 1;
        if (message == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, message);
        }
        _argIndex = 2;
        if (localId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, localId);
        }
        _argIndex = 3;
        // expectedUpdatedAt is bound last because it belongs to the WHERE clause after local_id.
        // It has to be the value used when the item was claimed; any later edit changes updated_at
        // and turns this report into a no-op.
        _stmt.bindLong(_argIndex, expectedUpdatedAt);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfMarkInspectionItemFailed.release(_stmt);
        }
      }
    }, $completion);
  }

  // Maps a server kontrolisanje id back to its local header; attachServerKontrolisanje is the
  // statement here that writes that id. Returns null when no header is linked.
  @Override
  public Object getKontrolisanjeByServerId(final String serverKontrolisanjeId,
      final Continuation<? super ServisKontrolisanjeLocalEntity> $completion) {
    // LIMIT 1 with no ORDER BY means that if two headers were ever linked to the same server id,
    // either could be returned.
    final String _sql = "SELECT * FROM servis_kontrolisanje_local WHERE server_kontrolisanje_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (serverKontrolisanjeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serverKontrolisanjeId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineRunner.execute(__db, _cancellationSignal, new Callable<ServisKontrolisanjeLocalEntity>() {
      @Override
      public ServisKontrolisanjeLocalEntity call() throws Exception {
        final Cursor _cursor = QueryRunner.query(ServisOfflineDao_Impl.this.__db, _statement);
        try {
          final int _cursorIndexOfLocalId = CursorColumns.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfOblast = CursorColumns.getColumnIndexOrThrow(_cursor, "oblast");
          final int _cursorIndexOfStartRequestJson = CursorColumns.getColumnIndexOrThrow(_cursor, "start_request_json");
          final int _cursorIndexOfServerKontrolisanjeId = CursorColumns.getColumnIndexOrThrow(_cursor, "server_kontrolisanje_id");
          final int _cursorIndexOfHidrantOpisJson = CursorColumns.getColumnIndexOrThrow(_cursor, "hidrant_opis_json");
          final int _cursorIndexOfFinishRequested = CursorColumns.getColumnIndexOrThrow(_cursor, "finish_requested");
          final int _cursorIndexOfLocalValidationJson = CursorColumns.getColumnIndexOrThrow(_cursor, "local_validation_json");
          final int _cursorIndexOfServerValidationJson = CursorColumns.getColumnIndexOrThrow(_cursor, "server_validation_json");
          final int _cursorIndexOfSyncStatus = CursorColumns.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfAttemptCount = CursorColumns.getColumnIndexOrThrow(_cursor, "attempt_count");
          final int _cursorIndexOfLastError = CursorColumns.getColumnIndexOrThrow(_cursor, "last_error");
          final int _cursorIndexOfCreatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfLastSyncedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "last_synced_at");
          final int _cursorIndexOfRezervaJson = CursorColumns.getColumnIndexOrThrow(_cursor, "rezerva_json");
          final ServisKontrolisanjeLocalEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            }
            final String _tmpOblast;
            if (_cursor.isNull(_cursorIndexOfOblast)) {
              _tmpOblast = null;
            } else {
              _tmpOblast = _cursor.getString(_cursorIndexOfOblast);
            }
            final String _tmpStartRequestJson;
            if (_cursor.isNull(_cursorIndexOfStartRequestJson)) {
              _tmpStartRequestJson = null;
            } else {
              _tmpStartRequestJson = _cursor.getString(_cursorIndexOfStartRequestJson);
            }
            final String _tmpServerKontrolisanjeId;
            if (_cursor.isNull(_cursorIndexOfServerKontrolisanjeId)) {
              _tmpServerKontrolisanjeId = null;
            } else {
              _tmpServerKontrolisanjeId = _cursor.getString(_cursorIndexOfServerKontrolisanjeId);
            }
            final String _tmpHidrantOpisJson;
            if (_cursor.isNull(_cursorIndexOfHidrantOpisJson)) {
              _tmpHidrantOpisJson = null;
            } else {
              _tmpHidrantOpisJson = _cursor.getString(_cursorIndexOfHidrantOpisJson);
            }
            // finish_requested comes back as an int, and any non-zero value means true.
            final boolean _tmpFinishRequested;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFinishRequested);
            _tmpFinishRequested = _tmp != 0;
            final String _tmpLocalValidationJson;
            if (_cursor.isNull(_cursorIndexOfLocalValidationJson)) {
              _tmpLocalValidationJson = null;
            } else {
              _tmpLocalValidationJson = _cursor.getString(_cursorIndexOfLocalValidationJson);
            }
            final String _tmpServerValidationJson;
            if (_cursor.isNull(_cursorIndexOfServerValidationJson)) {
              _tmpServerValidationJson = null;
            } else {
              _tmpServerValidationJson = _cursor.getString(_cursorIndexOfServerValidationJson);
            }
            final String _tmpSyncStatus;
            if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
              _tmpSyncStatus = null;
            } else {
              _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
            }
            final int _tmpAttemptCount;
            _tmpAttemptCount = _cursor.getInt(_cursorIndexOfAttemptCount);
            final String _tmpLastError;
            if (_cursor.isNull(_cursorIndexOfLastError)) {
              _tmpLastError = null;
            } else {
              _tmpLastError = _cursor.getString(_cursorIndexOfLastError);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final Long _tmpLastSyncedAt;
            if (_cursor.isNull(_cursorIndexOfLastSyncedAt)) {
              _tmpLastSyncedAt = null;
            } else {
              _tmpLastSyncedAt = _cursor.getLong(_cursorIndexOfLastSyncedAt);
            }
            final String _tmpRezervaJson;
            if (_cursor.isNull(_cursorIndexOfRezervaJson)) {
              _tmpRezervaJson = null;
            } else {
              _tmpRezervaJson = _cursor.getString(_cursorIndexOfRezervaJson);
            }
            // The header entity has fifteen constructor values in the table's column order, and
            // this mapping is shared by getKontrolisanje below.
            _result = new ServisKontrolisanjeLocalEntity(_tmpLocalId,_tmpOblast,_tmpStartRequestJson,_tmpServerKontrolisanjeId,_tmpHidrantOpisJson,_tmpFinishRequested,_tmpLocalValidationJson,_tmpServerValidationJson,_tmpSyncStatus,_tmpAttemptCount,_tmpLastError,_tmpCreatedAt,_tmpUpdatedAt,_tmpLastSyncedAt,_tmpRezervaJson);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reads one named sync-state row written by upsertSyncState. It returns null when the key has
  // never been stored, so a missing row and a stored row with empty values are distinguishable.
  @Override
  public Object getSyncState(final String key,
      final Continuation<? super ServisSyncStateLocalEntity> $completion) {
    // The column is called key, matched with = ?, so a null key never finds a row.
    final String _sql = "SELECT * FROM servis_sync_state_local WHERE key = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineRunner.execute(__db, _cancellationSignal, new Callable<ServisSyncStateLocalEntity>() {
      @Override
      public ServisSyncStateLocalEntity call() throws Exception {
        final Cursor _cursor = QueryRunner.query(ServisOfflineDao_Impl.this.__db, _statement);
        try {
          final int _cursorIndexOfKey = CursorColumns.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfLastSyncAt = CursorColumns.getColumnIndexOrThrow(_cursor, "last_sync_at");
          final int _cursorIndexOfLastSuccessAt = CursorColumns.getColumnIndexOrThrow(_cursor, "last_success_at");
          final int _cursorIndexOfLastCatalogSyncAt = CursorColumns.getColumnIndexOrThrow(_cursor, "last_catalog_sync_at");
          final int _cursorIndexOfLastTestResetSeq = CursorColumns.getColumnIndexOrThrow(_cursor, "last_test_reset_seq");
          final int _cursorIndexOfBootstrapComplete = CursorColumns.getColumnIndexOrThrow(_cursor, "bootstrap_complete");
          final int _cursorIndexOfStatus = CursorColumns.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMessage = CursorColumns.getColumnIndexOrThrow(_cursor, "message");
          final ServisSyncStateLocalEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final Long _tmpLastSyncAt;
            if (_cursor.isNull(_cursorIndexOfLastSyncAt)) {
              _tmpLastSyncAt = null;
            } else {
              _tmpLastSyncAt = _cursor.getLong(_cursorIndexOfLastSyncAt);
            }
            final Long _tmpLastSuccessAt;
            if (_cursor.isNull(_cursorIndexOfLastSuccessAt)) {
              _tmpLastSuccessAt = null;
            } else {
              _tmpLastSuccessAt = _cursor.getLong(_cursorIndexOfLastSuccessAt);
            }
            // last_catalog_sync_at is read as text, unlike the two Long timestamps before it.
            final String _tmpLastCatalogSyncAt;
            if (_cursor.isNull(_cursorIndexOfLastCatalogSyncAt)) {
              _tmpLastCatalogSyncAt = null;
            } else {
              _tmpLastCatalogSyncAt = _cursor.getString(_cursorIndexOfLastCatalogSyncAt);
            }
            // last_test_reset_seq is read as a primitive long with no null test, the same way it
            // is bound in the adapter.
            final long _tmpLastTestResetSeq;
            _tmpLastTestResetSeq = _cursor.getLong(_cursorIndexOfLastTestResetSeq);
            // bootstrap_complete is decoded like finish_requested: any non-zero stored value
            // becomes true.
            final boolean _tmpBootstrapComplete;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfBootstrapComplete);
            _tmpBootstrapComplete = _tmp != 0;
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            // The eight values go to the constructor in column order, key first and message last.
            _result = new ServisSyncStateLocalEntity(_tmpKey,_tmpLastSyncAt,_tmpLastSuccessAt,_tmpLastCatalogSyncAt,_tmpLastTestResetSeq,_tmpBootstrapComplete,_tmpStatus,_tmpMessage);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reads one header by its local id, or null when there is none. The mapping that follows is the
  // same as in getKontrolisanjeByServerId.
  @Override
  public Object getKontrolisanje(final String localId,
      final Continuation<? super ServisKontrolisanjeLocalEntity> $completion) {
    // local_id = ? with LIMIT 1 returns at most one header; a null localId always returns null.
    final String _sql = "SELECT * FROM servis_kontrolisanje_local WHERE local_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (localId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, localId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineRunner.execute(__db, _cancellationSignal, new Callable<ServisKontrolisanjeLocalEntity>() {
      @Override
      public ServisKontrolisanjeLocalEntity call() throws Exception {
        final Cursor _cursor = QueryRunner.query(ServisOfflineDao_Impl.this.__db, _statement);
        try {
          final int _cursorIndexOfLocalId = CursorColumns.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfOblast = CursorColumns.getColumnIndexOrThrow(_cursor, "oblast");
          final int _cursorIndexOfStartRequestJson = CursorColumns.getColumnIndexOrThrow(_cursor, "start_request_json");
          final int _cursorIndexOfServerKontrolisanjeId = CursorColumns.getColumnIndexOrThrow(_cursor, "server_kontrolisanje_id");
          final int _cursorIndexOfHidrantOpisJson = CursorColumns.getColumnIndexOrThrow(_cursor, "hidrant_opis_json");
          final int _cursorIndexOfFinishRequested = CursorColumns.getColumnIndexOrThrow(_cursor, "finish_requested");
          final int _cursorIndexOfLocalValidationJson = CursorColumns.getColumnIndexOrThrow(_cursor, "local_validation_json");
          final int _cursorIndexOfServerValidationJson = CursorColumns.getColumnIndexOrThrow(_cursor, "server_validation_json");
          final int _cursorIndexOfSyncStatus = CursorColumns.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfAttemptCount = CursorColumns.getColumnIndexOrThrow(_cursor, "attempt_count");
          final int _cursorIndexOfLastError = CursorColumns.getColumnIndexOrThrow(_cursor, "last_error");
          final int _cursorIndexOfCreatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfLastSyncedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "last_synced_at");
          final int _cursorIndexOfRezervaJson = CursorColumns.getColumnIndexOrThrow(_cursor, "rezerva_json");
          final ServisKontrolisanjeLocalEntity _result;
          // A miss leaves _result null; a hit maps the fifteen columns exactly as in the server-id
          // lookup.
          if (_cursor.moveToFirst()) {
            final String _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            }
            final String _tmpOblast;
            if (_cursor.isNull(_cursorIndexOfOblast)) {
              _tmpOblast = null;
            } else {
              _tmpOblast = _cursor.getString(_cursorIndexOfOblast);
            }
            final String _tmpStartRequestJson;
            if (_cursor.isNull(_cursorIndexOfStartRequestJson)) {
              _tmpStartRequestJson = null;
            } else {
              _tmpStartRequestJson = _cursor.getString(_cursorIndexOfStartRequestJson);
            }
            final String _tmpServerKontrolisanjeId;
            if (_cursor.isNull(_cursorIndexOfServerKontrolisanjeId)) {
              _tmpServerKontrolisanjeId = null;
            } else {
              _tmpServerKontrolisanjeId = _cursor.getString(_cursorIndexOfServerKontrolisanjeId);
            }
            final String _tmpHidrantOpisJson;
            if (_cursor.isNull(_cursorIndexOfHidrantOpisJson)) {
              _tmpHidrantOpisJson = null;
            } else {
              _tmpHidrantOpisJson = _cursor.getString(_cursorIndexOfHidrantOpisJson);
            }
            final boolean _tmpFinishRequested;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFinishRequested);
            _tmpFinishRequested = _tmp != 0;
            final String _tmpLocalValidationJson;
            if (_cursor.isNull(_cursorIndexOfLocalValidationJson)) {
              _tmpLocalValidationJson = null;
            } else {
              _tmpLocalValidationJson = _cursor.getString(_cursorIndexOfLocalValidationJson);
            }
            final String _tmpServerValidationJson;
            if (_cursor.isNull(_cursorIndexOfServerValidationJson)) {
              _tmpServerValidationJson = null;
            } else {
              _tmpServerValidationJson = _cursor.getString(_cursorIndexOfServerValidationJson);
            }
            final String _tmpSyncStatus;
            if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
              _tmpSyncStatus = null;
            } else {
              _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
            }
            final int _tmpAttemptCount;
            _tmpAttemptCount = _cursor.getInt(_cursorIndexOfAttemptCount);
            final String _tmpLastError;
            if (_cursor.isNull(_cursorIndexOfLastError)) {
              _tmpLastError = null;
            } else {
              _tmpLastError = _cursor.getString(_cursorIndexOfLastError);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final Long _tmpLastSyncedAt;
            if (_cursor.isNull(_cursorIndexOfLastSyncedAt)) {
              _tmpLastSyncedAt = null;
            } else {
              _tmpLastSyncedAt = _cursor.getLong(_cursorIndexOfLastSyncedAt);
            }
            final String _tmpRezervaJson;
            if (_cursor.isNull(_cursorIndexOfRezervaJson)) {
              _tmpRezervaJson = null;
            } else {
              _tmpRezervaJson = _cursor.getString(_cursorIndexOfRezervaJson);
            }
            _result = new ServisKontrolisanjeLocalEntity(_tmpLocalId,_tmpOblast,_tmpStartRequestJson,_tmpServerKontrolisanjeId,_tmpHidrantOpisJson,_tmpFinishRequested,_tmpLocalValidationJson,_tmpServerValidationJson,_tmpSyncStatus,_tmpAttemptCount,_tmpLastError,_tmpCreatedAt,_tmpUpdatedAt,_tmpLastSyncedAt,_tmpRezervaJson);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Finds an item in one header by its identity key regardless of kind, unlike
  // findActiveInspectionItemByPpaIdentityAndKind, which looks in other headers and also matches
  // kind.
  @Override
  public Object getInspectionItemByPpaIdentity(final String kontrolisanjeLocalId,
      final String ppaIdentityKey,
      final Continuation<? super ServisInspectionItemLocalEntity> $completion) {
    // Both conditions use =, so a null header id or a null key never matches and the result is
    // null.
    final String _sql = "\n"
            + "        SELECT * FROM servis_inspection_item_local\n"
            + "        WHERE kontrolisanje_local_id = ?\n"
            + "          AND ppa_identity_key = ?\n"
            + "        LIMIT 1\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (kontrolisanjeLocalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, kontrolisanjeLocalId);
    }
    _argIndex = 2;
    if (ppaIdentityKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ppaIdentityKey);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineRunner.execute(__db, _cancellationSignal, new Callable<ServisInspectionItemLocalEntity>() {
      @Override
      public ServisInspectionItemLocalEntity call() throws Exception {
        final Cursor _cursor = QueryRunner.query(ServisOfflineDao_Impl.this.__db, _statement);
        try {
          final int _cursorIndexOfLocalId = CursorColumns.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfKontrolisanjeLocalId = CursorColumns.getColumnIndexOrThrow(_cursor, "kontrolisanje_local_id");
          final int _cursorIndexOfEntityType = CursorColumns.getColumnIndexOrThrow(_cursor, "entity_type");
          final int _cursorIndexOfEntityId = CursorColumns.getColumnIndexOrThrow(_cursor, "entity_id");
          final int _cursorIndexOfServerEntityId = CursorColumns.getColumnIndexOrThrow(_cursor, "server_entity_id");
          final int _cursorIndexOfPpaIdentityKey = CursorColumns.getColumnIndexOrThrow(_cursor, "ppa_identity_key");
          final int _cursorIndexOfPpaInspectionKind = CursorColumns.getColumnIndexOrThrow(_cursor, "ppa_inspection_kind");
          final int _cursorIndexOfRedniBroj = CursorColumns.getColumnIndexOrThrow(_cursor, "redni_broj");
          final int _cursorIndexOfCardJson = CursorColumns.getColumnIndexOrThrow(_cursor, "card_json");
          final int _cursorIndexOfPpaPayloadJson = CursorColumns.getColumnIndexOrThrow(_cursor, "ppa_payload_json");
          final int _cursorIndexOfHidrantPayloadJson = CursorColumns.getColumnIndexOrThrow(_cursor, "hidrant_payload_json");
          final int _cursorIndexOfLocalValidationJson = CursorColumns.getColumnIndexOrThrow(_cursor, "local_validation_json");
          final int _cursorIndexOfSyncStatus = CursorColumns.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfAttemptCount = CursorColumns.getColumnIndexOrThrow(_cursor, "attempt_count");
          final int _cursorIndexOfLastError = CursorColumns.getColumnIndexOrThrow(_cursor, "last_error");
          final int _cursorIndexOfCreatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfLastSyncedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "last_synced_at");
          final int _cursorIndexOfRezervaJson = CursorColumns.getColumnIndexOrThrow(_cursor, "rezerva_json");
          final ServisInspectionItemLocalEntity _result;
          // Only the first matching row is mapped; with no ORDER BY, which item comes first when
          // several share the key is up to SQLite.
          if (_cursor.moveToFirst()) {
            final String _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            }
            final String _tmpKontrolisanjeLocalId;
            if (_cursor.isNull(_cursorIndexOfKontrolisanjeLocalId)) {
              _tmpKontrolisanjeLocalId = null;
            } else {
              _tmpKontrolisanjeLocalId = _cursor.getString(_cursorIndexOfKontrolisanjeLocalId);
            }
            final String _tmpEntityType;
            if (_cursor.isNull(_cursorIndexOfEntityType)) {
              _tmpEntityType = null;
            } else {
              _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType);
            }
            final String _tmpEntityId;
            if (_cursor.isNull(_cursorIndexOfEntityId)) {
              _tmpEntityId = null;
            } else {
              _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId);
            }
            final String _tmpServerEntityId;
            if (_cursor.isNull(_cursorIndexOfServerEntityId)) {
              _tmpServerEntityId = null;
            } else {
              _tmpServerEntityId = _cursor.getString(_cursorIndexOfServerEntityId);
            }
            final String _tmpPpaIdentityKey;
            if (_cursor.isNull(_cursorIndexOfPpaIdentityKey)) {
              _tmpPpaIdentityKey = null;
            } else {
              _tmpPpaIdentityKey = _cursor.getString(_cursorIndexOfPpaIdentityKey);
            }
            final String _tmpPpaInspectionKind;
            if (_cursor.isNull(_cursorIndexOfPpaInspectionKind)) {
              _tmpPpaInspectionKind = null;
            } else {
              _tmpPpaInspectionKind = _cursor.getString(_cursorIndexOfPpaInspectionKind);
            }
            final int _tmpRedniBroj;
            _tmpRedniBroj = _cursor.getInt(_cursorIndexOfRedniBroj);
            final String _tmpCardJson;
            if (_cursor.isNull(_cursorIndexOfCardJson)) {
              _tmpCardJson = null;
            } else {
              _tmpCardJson = _cursor.getString(_cursorIndexOfCardJson);
            }
            final String _tmpPpaPayloadJson;
            if (_cursor.isNull(_cursorIndexOfPpaPayloadJson)) {
              _tmpPpaPayloadJson = null;
            } else {
              _tmpPpaPayloadJson = _cursor.getString(_cursorIndexOfPpaPayloadJson);
            }
            final String _tmpHidrantPayloadJson;
            if (_cursor.isNull(_cursorIndexOfHidrantPayloadJson)) {
              _tmpHidrantPayloadJson = null;
            } else {
              _tmpHidrantPayloadJson = _cursor.getString(_cursorIndexOfHidrantPayloadJson);
            }
            final String _tmpLocalValidationJson;
            if (_cursor.isNull(_cursorIndexOfLocalValidationJson)) {
              _tmpLocalValidationJson = null;
            } else {
              _tmpLocalValidationJson = _cursor.getString(_cursorIndexOfLocalValidationJson);
            }
            final String _tmpSyncStatus;
            if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
              _tmpSyncStatus = null;
            } else {
              _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
            }
            final int _tmpAttemptCount;
            _tmpAttemptCount = _cursor.getInt(_cursorIndexOfAttemptCount);
            final String _tmpLastError;
            if (_cursor.isNull(_cursorIndexOfLastError)) {
              _tmpLastError = null;
            } else {
              _tmpLastError = _cursor.getString(_cursorIndexOfLastError);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final Long _tmpLastSyncedAt;
            if (_cursor.isNull(_cursorIndexOfLastSyncedAt)) {
              _tmpLastSyncedAt = null;
            } else {
              _tmpLastSyncedAt = _cursor.getLong(_cursorIndexOfLastSyncedAt);
            }
            final String _tmpRezervaJson;
            if (_cursor.isNull(_cursorIndexOfRezervaJson)) {
              _tmpRezervaJson = null;
            } else {
              _tmpRezervaJson = _cursor.getString(_cursorIndexOfRezervaJson);
            }
            _result = new ServisInspectionItemLocalEntity(_tmpLocalId,_tmpKontrolisanjeLocalId,_tmpEntityType,_tmpEntityId,_tmpServerEntityId,_tmpPpaIdentityKey,_tmpPpaInspectionKind,_tmpRedniBroj,_tmpCardJson,_tmpPpaPayloadJson,_tmpHidrantPayloadJson,_tmpLocalValidationJson,_tmpSyncStatus,_tmpAttemptCount,_tmpLastError,_tmpCreatedAt,_tmpUpdatedAt,_tmpLastSyncedAt,_tmpRezervaJson);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Finds one item by header, type and id, matching all three. The card and identity updates
  // above, by contrast, match type and id in every header.
  @Override
  public Object getInspectionItem(final String kontrolisanjeLocalId, final String entityType,
      final String entityId, final Continuation<? super ServisInspectionItemLocalEntity> $completion) {
    // The header id comes first in the WHERE, then type and id, and the bindings below use the
    // same order.
    final String _sql = "\n"
            + "        SELECT * FROM servis_inspection_item_local\n"
            + "        WHERE kontrolisanje_local_id = ?\n"
            + "          AND entity_type = ?\n"
            + "          AND entity_id = ?\n"
            + "        LIMIT 1\n"
            + "        ";
    // Three argument slots for the three placeholders; a null in any of them yields no row.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (kontrolisanjeLocalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, kontrolisanjeLocalId);
    }
    _argIndex = 2;
    if (entityType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, entityType);
    }
    _argIndex = 3;
    if (entityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, entityId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineRunner.execute(__db, _cancellationSignal, new Callable<ServisInspectionItemLocalEntity>() {
      @Override
      public ServisInspectionItemLocalEntity call() throws Exception {
        final Cursor _cursor = QueryRunner.query(ServisOfflineDao_Impl.this.__db, _statement);
        try {
          final int _cursorIndexOfLocalId = CursorColumns.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfKontrolisanjeLocalId = CursorColumns.getColumnIndexOrThrow(_cursor, "kontrolisanje_local_id");
          final int _cursorIndexOfEntityType = CursorColumns.getColumnIndexOrThrow(_cursor, "entity_type");
          final int _cursorIndexOfEntityId = CursorColumns.getColumnIndexOrThrow(_cursor, "entity_id");
          final int _cursorIndexOfServerEntityId = CursorColumns.getColumnIndexOrThrow(_cursor, "server_entity_id");
          final int _cursorIndexOfPpaIdentityKey = CursorColumns.getColumnIndexOrThrow(_cursor, "ppa_identity_key");
          final int _cursorIndexOfPpaInspectionKind = CursorColumns.getColumnIndexOrThrow(_cursor, "ppa_inspection_kind");
          final int _cursorIndexOfRedniBroj = CursorColumns.getColumnIndexOrThrow(_cursor, "redni_broj");
          final int _cursorIndexOfCardJson = CursorColumns.getColumnIndexOrThrow(_cursor, "card_json");
          final int _cursorIndexOfPpaPayloadJson = CursorColumns.getColumnIndexOrThrow(_cursor, "ppa_payload_json");
          final int _cursorIndexOfHidrantPayloadJson = CursorColumns.getColumnIndexOrThrow(_cursor, "hidrant_payload_json");
          final int _cursorIndexOfLocalValidationJson = CursorColumns.getColumnIndexOrThrow(_cursor, "local_validation_json");
          final int _cursorIndexOfSyncStatus = CursorColumns.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfAttemptCount = CursorColumns.getColumnIndexOrThrow(_cursor, "attempt_count");
          final int _cursorIndexOfLastError = CursorColumns.getColumnIndexOrThrow(_cursor, "last_error");
          final int _cursorIndexOfCreatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfLastSyncedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "last_synced_at");
          final int _cursorIndexOfRezervaJson = CursorColumns.getColumnIndexOrThrow(_cursor, "rezerva_json");
          final ServisInspectionItemLocalEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            }
            final String _tmpKontrolisanjeLocalId;
            if (_cursor.isNull(_cursorIndexOfKontrolisanjeLocalId)) {
              _tmpKontrolisanjeLocalId = null;
            } else {
              _tmpKontrolisanjeLocalId = _cursor.getString(_cursorIndexOfKontrolisanjeLocalId);
            }
            final String _tmpEntityType;
            if (_cursor.isNull(_cursorIndexOfEntityType)) {
              _tmpEntityType = null;
            } else {
              _tmpEntityType = _cursor.getString(_cursorIndexOfEntityType);
            }
            final String _tmpEntityId;
            if (_cursor.isNull(_cursorIndexOfEntityId)) {
              _tmpEntityId = null;
            } else {
              _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId);
            }
            final String _tmpServerEntityId;
            if (_cursor.isNull(_cursorIndexOfServerEntityId)) {
              _tmpServerEntityId = null;
            } else {
              _tmpServerEntityId = _cursor.getString(_cursorIndexOfServerEntityId);
            }
            final String _tmpPpaIdentityKey;
            if (_cursor.isNull(_cursorIndexOfPpaIdentityKey)) {
              _tmpPpaIdentityKey = null;
            } else {
              _tmpPpaIdentityKey = _cursor.getString(_cursorIndexOfPpaIdentityKey);
            }
            final String _tmpPpaInspectionKind;
            if (_cursor.isNull(_cursorIndexOfPpaInspectionKind)) {
              _tmpPpaInspectionKind = null;
            } else {
              _tmpPpaInspectionKind = _cursor.getString(_cursorIndexOfPpaInspectionKind);
            }
            final int _tmpRedniBroj;
            _tmpRedniBroj = _cursor.getInt(_cursorIndexOfRedniBroj);
            final String _tmpCardJson;
            if (_cursor.isNull(_cursorIndexOfCardJson)) {
              _tmpCardJson = null;
            } else {
              _tmpCardJson = _cursor.getString(_cursorIndexOfCardJson);
            }
            final String _tmpPpaPayloadJson;
            if (_cursor.isNull(_cursorIndexOfPpaPayloadJson)) {
              _tmpPpaPayloadJson = null;
            } else {
              _tmpPpaPayloadJson = _cursor.getString(_cursorIndexOfPpaPayloadJson);
            }
            final String _tmpHidrantPayloadJson;
            if (_cursor.isNull(_cursorIndexOfHidrantPayloadJson)) {
              _tmpHidrantPayloadJson = null;
            } else {
              _tmpHidrantPayloadJson = _cursor.getString(_cursorIndexOfHidrantPayloadJson);
            }
            final String _tmpLocalValidationJson;
            if (_cursor.isNull(_cursorIndexOfLocalValidationJson)) {
              _tmpLocalValidationJson = null;
            } else {
              _tmpLocalValidationJson = _cursor.getString(_cursorIndexOfLocalValidationJson);
            }
            final String _tmpSyncStatus;
            if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
              _tmpSyncStatus = null;
            } else {
              _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
            }
            final int _tmpAttemptCount;
            _tmpAttemptCount = _cursor.getInt(_cursorIndexOfAttemptCount);
            final String _tmpLastError;
            if (_cursor.isNull(_cursorIndexOfLastError)) {
              _tmpLastError = null;
            } else {
              _tmpLastError = _cursor.getString(_cursorIndexOfLastError);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final Long _tmpLastSyncedAt;
            if (_cursor.isNull(_cursorIndexOfLastSyncedAt)) {
              _tmpLastSyncedAt = null;
            } else {
              _tmpLastSyncedAt = _cursor.getLong(_cursorIndexOfLastSyncedAt);
            }
            final String _tmpRezervaJson;
            if (_cursor.isNull(_cursorIndexOfRezervaJson)) {
              _tmpRezervaJson = null;
            } else {
              _tmpRezervaJson = _cursor.getString(_cursorIndexOfRezervaJson);
            }
            _result = new ServisInspectionItemLocalEntity(_tmpLocalId,_tmpKontrolisanjeLocalId,_tmpEntityType,_tmpEntityId,_tmpServerEntityId,_tmpPpaIdentityKey,_tmpPpaInspectionKind,_tmpRedniBroj,_tmpCardJson,_tmpPpaPayloadJson,_tmpHidrantPayloadJson,_tmpLocalValidationJson,_tmpSyncStatus,_tmpAttemptCount,_tmpLastError,_tmpCreatedAt,_tmpUpdatedAt,_tmpLastSyncedAt,_tmpRezervaJson);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Tries to claim a header for upload and returns executeUpdateDelete's count. 1 means the claim
  // succeeded; 0 means it changed since it was read, or it is SYNCED or SYNCING with no waiting
  // items.
  @Override
  public Object markKontrolisanjeSyncing(final String localId, final long expectedUpdatedAt,
      final Continuation<? super Integer> $completion) {
    return RoomCoroutineRunner.perform(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = ServisOfflineDao_Impl.preparedStmtOfMarkKontrolisanjeSyncing(ServisOfflineDao_Impl.this).acquire();
        // localId is bound twice, at 1 for the header and at 3 for the item subquery. Both must be
        // the same id, or the item check would look at another header's items.
        int _argIndex = 1;
        if (localId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, localId);
        }
        _argIndex = 2;
        // This SupportSQLiteStatement's bindLong takes the value first and the index second, the
        // opposite of bindString and bindNull here. Swapping the arguments binds the wrong slot.
        _stmt.bindLong(_argIndex, expectedUpdatedAt);
        _argIndex = 3;
        if (localId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, localId);
        }
        try {
          ServisOfflineDao_Impl.database(ServisOfflineDao_Impl.this).beginTransaction();
          try {
            // The claim and its status change happen in one UPDATE inside this transaction, so two
            // callers cannot both see the old status and both win.
            final Integer _result = _stmt.executeUpdateDelete();
            ServisOfflineDao_Impl.database(ServisOfflineDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            ServisOfflineDao_Impl.database(ServisOfflineDao_Impl.this).endTransaction();
          }
        } finally {
          ServisOfflineDao_Impl.preparedStmtOfMarkKontrolisanjeSyncing(ServisOfflineDao_Impl.this).release(_stmt);
        }
      }
    }, $completion);
  }

  // Reports a header upload as done. Placeholder order: validation JSON, sync time, local id,
  // expected updated_at. Example: a header claimed with updated_at 1000 and edited to 1200 before
  // the upload finished yields 0 here and keeps the edit's state.
  @Override
  public Object markKontrolisanjeSynced(final String localId, final long expectedUpdatedAt,
      final String serverValidationJson, final long syncedAt,
      final Continuation<? super Integer> $completion) {
    return RoomCoroutineRunner.perform(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = ServisOfflineDao_Impl.preparedStmtOfMarkKontrolisanjeSynced(ServisOfflineDao_Impl.this).acquire();
        // A null serverValidationJson is stored as NULL, replacing any earlier server validation
        // rather than keeping it.
        int _argIndex = 1;
        if (serverValidationJson == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, serverValidationJson);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, syncedAt);
        _argIndex = 3;
        if (localId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, localId);
        }
        _argIndex = 4;
        // expectedUpdatedAt is only compared in the WHERE clause and is never written; the row's
        // updated_at stays as it was.
        _stmt.bindLong(_argIndex, expectedUpdatedAt);
        try {
          ServisOfflineDao_Impl.database(ServisOfflineDao_Impl.this).beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            ServisOfflineDao_Impl.database(ServisOfflineDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            ServisOfflineDao_Impl.database(ServisOfflineDao_Impl.this).endTransaction();
          }
        } finally {
          ServisOfflineDao_Impl.preparedStmtOfMarkKontrolisanjeSynced(ServisOfflineDao_Impl.this).release(_stmt);
        }
      }
    }, $completion);
  }

  // Reports a failed header upload with the same guard as the synced report. A 0 result means the
  // failure was not recorded because the header was edited or recovered meanwhile.
  @Override
  public Object markKontrolisanjeFailed(final String localId, final long expectedUpdatedAt,
      final String message, final Continuation<? super Integer> $completion) {
    return RoomCoroutineRunner.perform(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = ServisOfflineDao_Impl.preparedStmtOfMarkKontrolisanjeFailed(ServisOfflineDao_Impl.this).acquire();
        int _argIndex = 1;
        if (message == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, message);
        }
        _argIndex = 2;
        if (localId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, localId);
        }
        _argIndex = 3;
        // The expected timestamp sits at position 3 here, after the message and the id, because
        // this statement's SET has only one placeholder.
        _stmt.bindLong(_argIndex, expectedUpdatedAt);
        try {
          ServisOfflineDao_Impl.database(ServisOfflineDao_Impl.this).beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            ServisOfflineDao_Impl.database(ServisOfflineDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            ServisOfflineDao_Impl.database(ServisOfflineDao_Impl.this).endTransaction();
          }
        } finally {
          ServisOfflineDao_Impl.preparedStmtOfMarkKontrolisanjeFailed(ServisOfflineDao_Impl.this).release(_stmt);
        }
      }
    }, $completion);
  }

  // Marks a header dirty with no status or updated_at guard, so it also hits a header that is
  // SYNCING. It binds updatedAt first because updated_at is the only placeholder in SET.
  @Override
  public Object markKontrolisanjeDirty(final String localId, final long updatedAt,
      final Continuation<? super Integer> $completion) {
    return RoomCoroutineRunner.perform(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = ServisOfflineDao_Impl.preparedStmtOfMarkKontrolisanjeDirty(ServisOfflineDao_Impl.this).acquire();
        int _argIndex = 1;
        // The new updatedAt becomes the value a later claim must present; any report still
        // carrying the previous value now fails its guard.
        _stmt.bindLong(_argIndex, updatedAt);
        _argIndex = 2;
        if (localId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, localId);
        }
        try {
          ServisOfflineDao_Impl.database(ServisOfflineDao_Impl.this).beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            ServisOfflineDao_Impl.database(ServisOfflineDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            ServisOfflineDao_Impl.database(ServisOfflineDao_Impl.this).endTransaction();
          }
        } finally {
          ServisOfflineDao_Impl.preparedStmtOfMarkKontrolisanjeDirty(ServisOfflineDao_Impl.this).release(_stmt);
        }
      }
    }, $completion);
  }

  // Claims one item. Its companions markInspectionItemSynced and markInspectionItemFailed must
  // receive the same expectedUpdatedAt passed here, for example 500 in all three calls.
  @Override
  public Object markInspectionItemSyncing(final String localId, final long expectedUpdatedAt,
      final Continuation<? super Integer> $completion) {
    return RoomCoroutineRunner.perform(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = ServisOfflineDao_Impl.preparedStmtOfMarkInspectionItemSyncing(ServisOfflineDao_Impl.this).acquire();
        int _argIndex = 1;
        if (localId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, localId);
        }
        _argIndex = 2;
        // The timestamp guard is bound at 2, right after the id, matching the two WHERE
        // placeholders; the status test is fixed in the SQL.
        _stmt.bindLong(_argIndex, expectedUpdatedAt);
        try {
          ServisOfflineDao_Impl.database(ServisOfflineDao_Impl.this).beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            ServisOfflineDao_Impl.database(ServisOfflineDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            ServisOfflineDao_Impl.database(ServisOfflineDao_Impl.this).endTransaction();
          }
        } finally {
          ServisOfflineDao_Impl.preparedStmtOfMarkInspectionItemSyncing(ServisOfflineDao_Impl.this).release(_stmt);
        }
      }
    }, $completion);
  }

  // Reports an item upload as done. syncedAt goes to last_synced_at and is separate from
  // expectedUpdatedAt, which only guards the match and is not written.
  @Override
  public Object markInspectionItemSynced(final String localId, final long expectedUpdatedAt,
      final long syncedAt, final Continuation<? super Integer> $completion) {
    return RoomCoroutineRunner.perform(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = ServisOfflineDao_Impl.preparedStmtOfMarkInspectionItemSynced(ServisOfflineDao_Impl.this).acquire();
        int _argIndex = 1;
        // syncedAt takes position 1 because last_synced_at is the first placeholder in SET; the id
        // and the guard follow at 2 and 3.
        _stmt.bindLong(_argIndex, syncedAt);
        _argIndex = 2;
        if (localId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, localId);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, expectedUpdatedAt);
        try {
          ServisOfflineDao_Impl.database(ServisOfflineDao_Impl.this).beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            ServisOfflineDao_Impl.database(ServisOfflineDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            ServisOfflineDao_Impl.database(ServisOfflineDao_Impl.this).endTransaction();
          }
        } finally {
          ServisOfflineDao_Impl.preparedStmtOfMarkInspectionItemSynced(ServisOfflineDao_Impl.this).release(_stmt);
        }
      }
    }, $completion);
  }

  // Claims one outbox row. It binds the attempt time and then the id, and returns 1 on a
  // successful claim and 0 if the row is already SYNCING, deleted, or in any status other than
  // PENDING or FAILED.
  @Override
  public Object markOutboxSyncing(final String id, final long at,
      final Continuation<? super Integer> $completion) {
    return RoomCoroutineRunner.perform(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = ServisOfflineDao_Impl.preparedStmtOfMarkOutboxSyncing(ServisOfflineDao_Impl.this).acquire();
        int _argIndex = 1;
        // at lands in last_attempt_at at claim time, so a row recovered later by
        // recoverInterruptedOutbox still shows when its interrupted attempt began.
        _stmt.bindLong(_argIndex, at);
        _argIndex = 2;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        try {
          ServisOfflineDao_Impl.database(ServisOfflineDao_Impl.this).beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            ServisOfflineDao_Impl.database(ServisOfflineDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            ServisOfflineDao_Impl.database(ServisOfflineDao_Impl.this).endTransaction();
          }
        } finally {
          ServisOfflineDao_Impl.preparedStmtOfMarkOutboxSyncing(ServisOfflineDao_Impl.this).release(_stmt);
        }
      }
    }, $completion);
  }

  // Reports a failed outbox attempt. at is written to last_attempt_at again, replacing the claim
  // time set by markOutboxSyncing.
  @Override
  public Object markOutboxFailed(final String id, final String message, final long at,
      final Continuation<? super Integer> $completion) {
    return RoomCoroutineRunner.perform(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = ServisOfflineDao_Impl.preparedStmtOfMarkOutboxFailed(ServisOfflineDao_Impl.this).acquire();
        int _argIndex = 1;
        // Binding order is time, message, id, matching the two SET placeholders followed by the
        // single WHERE placeholder.
        _stmt.bindLong(_argIndex, at);
        _argIndex = 2;
        if (message == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, message);
        }
        _argIndex = 3;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        try {
          ServisOfflineDao_Impl.database(ServisOfflineDao_Impl.this).beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            ServisOfflineDao_Impl.database(ServisOfflineDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            ServisOfflineDao_Impl.database(ServisOfflineDao_Impl.this).endTransaction();
          }
        } finally {
          ServisOfflineDao_Impl.preparedStmtOfMarkOutboxFailed(ServisOfflineDao_Impl.this).release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns the highest ordinal in one header, or 0 when it has no items, because COALESCE
  // replaces the NULL of an empty MAX. Items numbered 1, 2 and 5 give 5, and a null header id
  // gives 0.
  @Override
  public Object maxInspectionRedniBroj(final String kontrolisanjeLocalId,
      final Continuation<? super Integer> $completion) {
    // COALESCE keeps the result numeric, so a caller adding one to it gets 1 for the first item of
    // an empty header.
    final String _sql = "SELECT COALESCE(MAX(redni_broj), 0) FROM servis_inspection_item_local WHERE kontrolisanje_local_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (kontrolisanjeLocalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, kontrolisanjeLocalId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineRunner.performCancellable(__db, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = CursorQuery.query(ServisOfflineDao_Impl.database(ServisOfflineDao_Impl.this), _statement);
        try {
          final Integer _result;
          // The combined test turns an empty cursor or a NULL cell into a null result. With the
          // COALESCE in the SQL the cell is not NULL, so a number is returned.
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            _result = _cursor.getInt(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Lists headers needing upload: those whose own status is PENDING or FAILED, or which have at
  // least one item that is PENDING, FAILED or SYNCING. The oldest created header comes first.
  @Override
  public Object pendingKontrolisanja(
      final Continuation<? super List<ServisKontrolisanjeLocalEntity>> $completion) {
    // The item conditions sit in the ON clause, so headers without such items still appear with
    // NULL item columns, and the WHERE then keeps them only if their own status qualifies.
    // DISTINCT folds the extra rows made by several matching items, so a header with three pending
    // items appears once.
    final String _sql = "\n"
            + "        SELECT DISTINCT k.*\n"
            + "        FROM servis_kontrolisanje_local k\n"
            + "        LEFT JOIN servis_inspection_item_local i\n"
            + "          ON i.kontrolisanje_local_id = k.local_id\n"
            + "         AND i.sync_status IN ('PENDING', 'FAILED', 'SYNCING')\n"
            + "        WHERE k.sync_status IN ('PENDING', 'FAILED')\n"
            + "           OR i.local_id IS NOT NULL\n"
            + "        ORDER BY k.created_at ASC\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineRunner.performCancellable(__db, _cancellationSignal, new Callable<List<ServisKontrolisanjeLocalEntity>>() {
      @Override
      public List<ServisKontrolisanjeLocalEntity> call() throws Exception {
        final Cursor _cursor = CursorQuery.query(ServisOfflineDao_Impl.database(ServisOfflineDao_Impl.this), _statement);
        try {
          final int _cursorIndexOfLocalId = ColumnIndexUtil.findColumnIndex(_cursor, "local_id");
          final int _cursorIndexOfOblast = ColumnIndexUtil.findColumnIndex(_cursor, "oblast");
          final int _cursorIndexOfStartRequestJson = ColumnIndexUtil.findColumnIndex(_cursor, "start_request_json");
          final int _cursorIndexOfServerKontrolisanjeId = ColumnIndexUtil.findColumnIndex(_cursor, "server_kontrolisanje_id");
          final int _cursorIndexOfHidrantOpisJson = ColumnIndexUtil.findColumnIndex(_cursor, "hidrant_opis_json");
          final int _cursorIndexOfFinishRequested = ColumnIndexUtil.findColumnIndex(_cursor, "finish_requested");
          final int _cursorIndexOfLocalValidationJson = ColumnIndexUtil.findColumnIndex(_cursor, "local_validation_json");
          final int _cursorIndexOfServerValidationJson = ColumnIndexUtil.findColumnIndex(_cursor, "server_validation_json");
          final int _cursorIndexOfSyncStatus = ColumnIndexUtil.findColumnIndex(_cursor, "sync_status");
          final int _cursorIndexOfAttemptCount = ColumnIndexUtil.findColumnIndex(_cursor, "attempt_count");
          final int _cursorIndexOfLastError = ColumnIndexUtil.findColumnIndex(_cursor, "last_error");
          final int _cursorIndexOfCreatedAt = ColumnIndexUtil.findColumnIndex(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = ColumnIndexUtil.findColumnIndex(_cursor, "updated_at");
          final int _cursorIndexOfLastSyncedAt = ColumnIndexUtil.findColumnIndex(_cursor, "last_synced_at");
          final int _cursorIndexOfRezervaJson = ColumnIndexUtil.findColumnIndex(_cursor, "rezerva_json");
          // The list is sized from the cursor's count after DISTINCT, so it holds one entry per
          // qualifying header.
          final List<ServisKontrolisanjeLocalEntity> _result = new ArrayList<ServisKontrolisanjeLocalEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ServisKontrolisanjeLocalEntity _item;
            final String _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            }
            final String _tmpOblast;
            if (_cursor.isNull(_cursorIndexOfOblast)) {
              _tmpOblast = null;
            } else {
              _tmpOblast = _cursor.getString(_cursorIndexOfOblast);
            }
            final String _tmpStartRequestJson;
            if (_cursor.isNull(_cursorIndexOfStartRequestJson)) {
              _tmpStartRequestJson = null;
            } else {
              _tmpStartRequestJson = _cursor.getString(_cursorIndexOfStartRequestJson);
            }
            final String _tmpServerKontrolisanjeId;
            if (_cursor.isNull(_cursorIndexOfServerKontrolisanjeId)) {
              _tmpServerKontrolisanjeId = null;
            } else {
              _tmpServerKontrolisanjeId = _cursor.getString(_cursorIndexOfServerKontrolisanjeId);
            }
            final String _tmpHidrantOpisJson;
            if (_cursor.isNull(_cursorIndexOfHidrantOpisJson)) {
              _tmpHidrantOpisJson = null;
            } else {
              _tmpHidrantOpisJson = _cursor.getString(_cursorIndexOfHidrantOpisJson);
            }
            // finish_requested is decoded here as in the single-header reads, non-zero meaning
            // true.
            final boolean _tmpFinishRequested;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFinishRequested);
            _tmpFinishRequested = _tmp != 0;
            final String _tmpLocalValidationJson;
            if (_cursor.isNull(_cursorIndexOfLocalValidationJson)) {
              _tmpLocalValidationJson = null;
            } else {
              _tmpLocalValidationJson = _cursor.getString(_cursorIndexOfLocalValidationJson);
            }
            final String _tmpServerValidationJson;
            if (_cursor.isNull(_cursorIndexOfServerValidationJson)) {
              _tmpServerValidationJson = null;
            } else {
              _tmpServerValidationJson = _cursor.getString(_cursorIndexOfServerValidationJson);
            }
            final String _tmpSyncStatus;
            if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
              _tmpSyncStatus = null;
            } else {
              _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
            }
            final int _tmpAttemptCount;
            _tmpAttemptCount = _cursor.getInt(_cursorIndexOfAttemptCount);
            final String _tmpLastError;
            if (_cursor.isNull(_cursorIndexOfLastError)) {
              _tmpLastError = null;
            } else {
              _tmpLastError = _cursor.getString(_cursorIndexOfLastError);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final Long _tmpLastSyncedAt;
            if (_cursor.isNull(_cursorIndexOfLastSyncedAt)) {
              _tmpLastSyncedAt = null;
            } else {
              _tmpLastSyncedAt = _cursor.getLong(_cursorIndexOfLastSyncedAt);
            }
            final String _tmpRezervaJson;
            if (_cursor.isNull(_cursorIndexOfRezervaJson)) {
              _tmpRezervaJson = null;
            } else {
              _tmpRezervaJson = _cursor.getString(_cursorIndexOfRezervaJson);
            }
            _item = new ServisKontrolisanjeLocalEntity(_tmpLocalId,_tmpOblast,_tmpStartRequestJson,_tmpServerKontrolisanjeId,_tmpHidrantOpisJson,_tmpFinishRequested,_tmpLocalValidationJson,_tmpServerValidationJson,_tmpSyncStatus,_tmpAttemptCount,_tmpLastError,_tmpCreatedAt,_tmpUpdatedAt,_tmpLastSyncedAt,_tmpRezervaJson);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns operations ready to be claimed, oldest first. SYNCING rows are left out, so a claimed
  // row is not listed again while its upload runs, and countPendingOutbox can be larger for that
  // reason.
  @Override
  public Object pendingOutbox(
      final Continuation<? super List<ServisOutboxLocalEntity>> $completion) {
    // Only status filters here, so every operation type, GPS included, is returned in one list
    // ordered by created_at.
    final String _sql = "\n"
            + "        SELECT * FROM servis_outbox_local\n"
            + "        WHERE status IN ('PENDING', 'FAILED')\n"
            + "        ORDER BY created_at ASC\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineRunner.performCancellable(__db, _cancellationSignal, new Callable<List<ServisOutboxLocalEntity>>() {
      @Override
      public List<ServisOutboxLocalEntity> call() throws Exception {
        final Cursor _cursor = CursorQuery.query(ServisOfflineDao_Impl.database(ServisOfflineDao_Impl.this), _statement);
        try {
          final int _cursorIndexOfId = ColumnIndexUtil.findColumnIndex(_cursor, "id");
          final int _cursorIndexOfOperationType = ColumnIndexUtil.findColumnIndex(_cursor, "operation_type");
          final int _cursorIndexOfAggregateLocalId = ColumnIndexUtil.findColumnIndex(_cursor, "aggregate_local_id");
          final int _cursorIndexOfPayloadJson = ColumnIndexUtil.findColumnIndex(_cursor, "payload_json");
          final int _cursorIndexOfDedupeKey = ColumnIndexUtil.findColumnIndex(_cursor, "dedupe_key");
          final int _cursorIndexOfStatus = ColumnIndexUtil.findColumnIndex(_cursor, "status");
          final int _cursorIndexOfAttemptCount = ColumnIndexUtil.findColumnIndex(_cursor, "attempt_count");
          final int _cursorIndexOfCreatedAt = ColumnIndexUtil.findColumnIndex(_cursor, "created_at");
          final int _cursorIndexOfLastAttemptAt = ColumnIndexUtil.findColumnIndex(_cursor, "last_attempt_at");
          final int _cursorIndexOfLastError = ColumnIndexUtil.findColumnIndex(_cursor, "last_error");
          // The list capacity comes from getCount, and each row adds one entity in cursor order.
          final List<ServisOutboxLocalEntity> _result = new ArrayList<ServisOutboxLocalEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ServisOutboxLocalEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpOperationType;
            if (_cursor.isNull(_cursorIndexOfOperationType)) {
              _tmpOperationType = null;
            } else {
              _tmpOperationType = _cursor.getString(_cursorIndexOfOperationType);
            }
            final String _tmpAggregateLocalId;
            if (_cursor.isNull(_cursorIndexOfAggregateLocalId)) {
              _tmpAggregateLocalId = null;
            } else {
              _tmpAggregateLocalId = _cursor.getString(_cursorIndexOfAggregateLocalId);
            }
            final String _tmpPayloadJson;
            if (_cursor.isNull(_cursorIndexOfPayloadJson)) {
              _tmpPayloadJson = null;
            } else {
              _tmpPayloadJson = _cursor.getString(_cursorIndexOfPayloadJson);
            }
            final String _tmpDedupeKey;
            if (_cursor.isNull(_cursorIndexOfDedupeKey)) {
              _tmpDedupeKey = null;
            } else {
              _tmpDedupeKey = _cursor.getString(_cursorIndexOfDedupeKey);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final int _tmpAttemptCount;
            _tmpAttemptCount = _cursor.getInt(_cursorIndexOfAttemptCount);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            // last_attempt_at is boxed into a Long and stays null for rows never claimed.
            final Long _tmpLastAttemptAt;
            if (_cursor.isNull(_cursorIndexOfLastAttemptAt)) {
              _tmpLastAttemptAt = null;
            } else {
              _tmpLastAttemptAt = _cursor.getLong(_cursorIndexOfLastAttemptAt);
            }
            final String _tmpLastError;
            if (_cursor.isNull(_cursorIndexOfLastError)) {
              _tmpLastError = null;
            } else {
              _tmpLastError = _cursor.getString(_cursorIndexOfLastError);
            }
            _item = new ServisOutboxLocalEntity(_tmpId,_tmpOperationType,_tmpAggregateLocalId,_tmpPayloadJson,_tmpDedupeKey,_tmpStatus,_tmpAttemptCount,_tmpCreatedAt,_tmpLastAttemptAt,_tmpLastError);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Lists unclaimed GPS_EVENT operations of one aggregate, oldest first. A null aggregateLocalId
  // matches nothing and yields an empty list.
  @Override
  public Object pendingGpsOutboxForAggregate(final String aggregateLocalId,
      final Continuation<? super List<ServisOutboxLocalEntity>> $completion) {
    // The same status filter as pendingOutbox, narrowed by type and aggregate; SYNCING rows of the
    // aggregate are not returned.
    final String _sql = "\n"
            + "        SELECT * FROM servis_outbox_local\n"
            + "        WHERE operation_type = 'GPS_EVENT'\n"
            + "          AND aggregate_local_id = ?\n"
            + "          AND status IN ('PENDING', 'FAILED')\n"
            + "        ORDER BY created_at ASC\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (aggregateLocalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, aggregateLocalId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineRunner.performCancellable(__db, _cancellationSignal, new Callable<List<ServisOutboxLocalEntity>>() {
      @Override
      public List<ServisOutboxLocalEntity> call() throws Exception {
        final Cursor _cursor = CursorQuery.query(ServisOfflineDao_Impl.database(ServisOfflineDao_Impl.this), _statement);
        try {
          final int _cursorIndexOfId = ColumnIndexUtil.findColumnIndex(_cursor, "id");
          final int _cursorIndexOfOperationType = ColumnIndexUtil.findColumnIndex(_cursor, "operation_type");
          final int _cursorIndexOfAggregateLocalId = ColumnIndexUtil.findColumnIndex(_cursor, "aggregate_local_id");
          final int _cursorIndexOfPayloadJson = ColumnIndexUtil.findColumnIndex(_cursor, "payload_json");
          final int _cursorIndexOfDedupeKey = ColumnIndexUtil.findColumnIndex(_cursor, "dedupe_key");
          final int _cursorIndexOfStatus = ColumnIndexUtil.findColumnIndex(_cursor, "status");
          final int _cursorIndexOfAttemptCount = ColumnIndexUtil.findColumnIndex(_cursor, "attempt_count");
          final int _cursorIndexOfCreatedAt = ColumnIndexUtil.findColumnIndex(_cursor, "created_at");
          final int _cursorIndexOfLastAttemptAt = ColumnIndexUtil.findColumnIndex(_cursor, "last_attempt_at");
          final int _cursorIndexOfLastError = ColumnIndexUtil.findColumnIndex(_cursor, "last_error");
          final List<ServisOutboxLocalEntity> _result = new ArrayList<ServisOutboxLocalEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ServisOutboxLocalEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpOperationType;
            if (_cursor.isNull(_cursorIndexOfOperationType)) {
              _tmpOperationType = null;
            } else {
              _tmpOperationType = _cursor.getString(_cursorIndexOfOperationType);
            }
            final String _tmpAggregateLocalId;
            if (_cursor.isNull(_cursorIndexOfAggregateLocalId)) {
              _tmpAggregateLocalId = null;
            } else {
              _tmpAggregateLocalId = _cursor.getString(_cursorIndexOfAggregateLocalId);
            }
            final String _tmpPayloadJson;
            if (_cursor.isNull(_cursorIndexOfPayloadJson)) {
              _tmpPayloadJson = null;
            } else {
              _tmpPayloadJson = _cursor.getString(_cursorIndexOfPayloadJson);
            }
            final String _tmpDedupeKey;
            if (_cursor.isNull(_cursorIndexOfDedupeKey)) {
              _tmpDedupeKey = null;
            } else {
              _tmpDedupeKey = _cursor.getString(_cursorIndexOfDedupeKey);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final int _tmpAttemptCount;
            _tmpAttemptCount = _cursor.getInt(_cursorIndexOfAttemptCount);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final Long _tmpLastAttemptAt;
            if (_cursor.isNull(_cursorIndexOfLastAttemptAt)) {
              _tmpLastAttemptAt = null;
            } else {
              _tmpLastAttemptAt = _cursor.getLong(_cursorIndexOfLastAttemptAt);
            }
            final String _tmpLastError;
            if (_cursor.isNull(_cursorIndexOfLastError)) {
              _tmpLastError = null;
            } else {
              _tmpLastError = _cursor.getString(_cursorIndexOfLastError);
            }
            _item = new ServisOutboxLocalEntity(_tmpId,_tmpOperationType,_tmpAggregateLocalId,_tmpPayloadJson,_tmpDedupeKey,_tmpStatus,_tmpAttemptCount,_tmpCreatedAt,_tmpLastAttemptAt,_tmpLastError);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Moves every interrupted header from SYNCING to FAILED and returns how many it changed, 0 when
  // no upload was left in flight.
  @Override
  public Object recoverInterruptedKontrolisanja(final Continuation<? super Integer> $completion) {
    return RoomCoroutineRunner.perform(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = ServisOfflineDao_Impl.preparedStmtOfRecoverInterruptedKontrolisanja(ServisOfflineDao_Impl.this).acquire();
        try {
          ServisOfflineDao_Impl.database(ServisOfflineDao_Impl.this).beginTransaction();
          try {
            // executeUpdateDelete gives the number of rows changed, which the method returns as
            // the recovered count.
            final Integer _result = _stmt.executeUpdateDelete();
            ServisOfflineDao_Impl.database(ServisOfflineDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            ServisOfflineDao_Impl.database(ServisOfflineDao_Impl.this).endTransaction();
          }
        } finally {
          ServisOfflineDao_Impl.preparedStmtOfRecoverInterruptedKontrolisanja(ServisOfflineDao_Impl.this).release(_stmt);
        }
      }
    }, $completion);
  }

  // Recovers interrupted items in the same way and returns the count. Items and headers are
  // recovered by separate calls, each in its own transaction.
  @Override
  public Object recoverInterruptedInspectionItems(final Continuation<? super Integer> $completion) {
    return RoomCoroutineRunner.perform(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = ServisOfflineDao_Impl.preparedStmtOfRecoverInterruptedInspectionItems(ServisOfflineDao_Impl.this).acquire();
        try {
          ServisOfflineDao_Impl.database(ServisOfflineDao_Impl.this).beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            ServisOfflineDao_Impl.database(ServisOfflineDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            ServisOfflineDao_Impl.database(ServisOfflineDao_Impl.this).endTransaction();
          }
        } finally {
          ServisOfflineDao_Impl.preparedStmtOfRecoverInterruptedInspectionItems(ServisOfflineDao_Impl.this).release(_stmt);
        }
      }
    }, $completion);
  }

  // Recovers interrupted outbox rows and returns the count; afterwards they are eligible for
  // markOutboxSyncing again because it accepts FAILED.
  @Override
  public Object recoverInterruptedOutbox(final Continuation<? super Integer> $completion) {
    return RoomCoroutineRunner.perform(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = ServisOfflineDao_Impl.preparedStmtOfRecoverInterruptedOutbox(ServisOfflineDao_Impl.this).acquire();
        try {
          ServisOfflineDao_Impl.database(ServisOfflineDao_Impl.this).beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            ServisOfflineDao_Impl.database(ServisOfflineDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            ServisOfflineDao_Impl.database(ServisOfflineDao_Impl.this).endTransaction();
          }
        } finally {
          ServisOfflineDao_Impl.preparedStmtOfRecoverInterruptedOutbox(ServisOfflineDao_Impl.this).release(_stmt);
        }
      }
    }, $completion);
  }

  // Reopens SYNCED headers that still have waiting items and returns how many were set to FAILED.
  // A second run right after changes nothing, since the reopened headers are no longer SYNCED.
  @Override
  public Object reopenSyncedKontrolisanjaWithPendingItems(
      final Continuation<? super Integer> $completion) {
    return RoomCoroutineRunner.perform(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = ServisOfflineDao_Impl.preparedStmtOfReopenSyncedKontrolisanjaWithPendingItems(ServisOfflineDao_Impl.this).acquire();
        try {
          ServisOfflineDao_Impl.database(ServisOfflineDao_Impl.this).beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            ServisOfflineDao_Impl.database(ServisOfflineDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            ServisOfflineDao_Impl.database(ServisOfflineDao_Impl.this).endTransaction();
          }
        } finally {
          ServisOfflineDao_Impl.preparedStmtOfReopenSyncedKontrolisanjaWithPendingItems(ServisOfflineDao_Impl.this).release(_stmt);
        }
      }
    }, $completion);
  }

  // Rebinds an item from currentEntityId to correctEntityId within one header.
  // replaceInspectionPhotoPpaIdentity does the same for photos as a separate call with its own
  // transaction, so items and photos change together only if the caller wraps both calls.
  @Override
  public Object replaceInspectionItemPpaIdentity(final String kontrolisanjeLocalId,
      final String currentEntityId, final String correctEntityId,
      final String correctServerEntityId, final String correctPpaIdentityKey,
      final String correctCardJson, final long updatedAt,
      final Continuation<? super Integer> $completion) {
    // Placeholders 1 to 5 fill SET with entity id, server id, identity key, card and updatedAt; 6
    // and 7 carry the header and the current entity id for the WHERE.
    return RoomCoroutineRunner.runInTransaction(__db, new Callable<Integer>() {
      @Override
      public Integer call() {
        final f_2 _stmt = ServisOfflineDao_Impl.getReplaceInspectionItemPpaIdentityStatement(ServisOfflineDao_Impl.this).acquire();
        int _argIndex = 1;
        if (correctEntityId == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, correctEntityId);
        }
        _argIndex = 2;
        if (correctServerEntityId == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, correctServerEntityId);
        }
        _argIndex = 3;
        if (correctPpaIdentityKey == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, correctPpaIdentityKey);
        }
        _argIndex = 4;
        if (correctCardJson == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, correctCardJson);
        }
        _argIndex = 5;
        _stmt.D(updatedAt, _argIndex);
        _argIndex = 6;
        if (kontrolisanjeLocalId == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, kontrolisanjeLocalId);
        }
        _argIndex = 7;
        if (currentEntityId == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, currentEntityId);
        }
        try {
          // The explicit begin and end around u mean this single update either commits as a whole
          // or is rolled back if it throws.
          ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).beginTransaction();
          try {
            final Integer _result = _stmt.u();
            ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).endTransaction();
          }
        } finally {
          ServisOfflineDao_Impl.getReplaceInspectionItemPpaIdentityStatement(ServisOfflineDao_Impl.this).release(_stmt);
        }
      }
    }, $completion);
  }

  // Moves a header's live OPREMA photos from currentEntityId to correctEntityId, stamping
  // updatedAt and marking them PENDING so they are sent again.
  @Override
  public Object replaceInspectionPhotoPpaIdentity(final String kontrolisanjeLocalId,
      final String currentEntityId, final String correctEntityId, final long updatedAt,
      final Continuation<? super Integer> $completion) {
    return RoomCoroutineRunner.runInTransaction(__db, new Callable<Integer>() {
      @Override
      public Integer call() {
        // Bound in SQL order: the new id, the time, then the old id and the header id for the
        // WHERE, which is a different order from the method's parameters.
        final f_2 _stmt = ServisOfflineDao_Impl.getReplaceInspectionPhotoPpaIdentityStatement(ServisOfflineDao_Impl.this).acquire();
        int _argIndex = 1;
        if (correctEntityId == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, correctEntityId);
        }
        _argIndex = 2;
        _stmt.D(updatedAt, _argIndex);
        _argIndex = 3;
        if (currentEntityId == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, currentEntityId);
        }
        _argIndex = 4;
        if (kontrolisanjeLocalId == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, kontrolisanjeLocalId);
        }
        try {
          ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).beginTransaction();
          try {
            final Integer _result = _stmt.u();
            ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).endTransaction();
          }
        } finally {
          ServisOfflineDao_Impl.getReplaceInspectionPhotoPpaIdentityStatement(ServisOfflineDao_Impl.this).release(_stmt);
        }
      }
    }, $completion);
  }

  // Sets one device's QR payload and token outright, both at once. Nulls for raw or token clear
  // the stored values, and the GPS columns stay unchanged.
  @Override
  public Object updateDeviceQr(final String entityType, final String entityId, final String raw,
      final String token, final long updatedAt, final Continuation<? super Integer> $completion) {
    return RoomCoroutineRunner.runInTransaction(__db, new Callable<Integer>() {
      @Override
      public Integer call() {
        // raw and token fill positions 1 and 2, updatedAt 3, and type and id 4 and 5 in the WHERE.
        final f_2 _stmt = ServisOfflineDao_Impl.getUpdateDeviceQrStatement(ServisOfflineDao_Impl.this).acquire();
        int _argIndex = 1;
        if (raw == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, raw);
        }
        _argIndex = 2;
        if (token == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, token);
        }
        _argIndex = 3;
        _stmt.D(updatedAt, _argIndex);
        _argIndex = 4;
        if (entityType == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, entityType);
        }
        _argIndex = 5;
        if (entityId == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, entityId);
        }
        try {
          ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).beginTransaction();
          try {
            final Integer _result = _stmt.u();
            ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).endTransaction();
          }
        } finally {
          ServisOfflineDao_Impl.getUpdateDeviceQrStatement(ServisOfflineDao_Impl.this).release(_stmt);
        }
      }
    }, $completion);
  }

  // Sets QR fields and merges GPS for one device. The GPS arguments are boxed Doubles so that a
  // missing value can be passed and the stored coordinate kept.
  @Override
  public Object updateDeviceQrAndGps(final String entityType, final String entityId,
      final String raw, final String token, final Double gpsLatitude, final Double gpsLongitude,
      final Double gpsAccuracyM, final long updatedAt,
      final Continuation<? super Integer> $completion) {
    return RoomCoroutineRunner.runInTransaction(__db, new Callable<Integer>() {
      @Override
      public Integer call() {
        final f_2 _stmt = ServisOfflineDao_Impl.getUpdateDeviceQrAndGpsStatement(ServisOfflineDao_Impl.this).acquire();
        int _argIndex = 1;
        if (raw == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, raw);
        }
        _argIndex = 2;
        if (token == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, token);
        }
        _argIndex = 3;
        // In the SQL, a NULL at positions 3 to 5 keeps the stored coordinate through COALESCE,
        // while positions 1 and 2 replace the QR fields whatever they hold.
        if (gpsLatitude == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.t(gpsLatitude, _argIndex);
        }
        _argIndex = 4;
        if (gpsLongitude == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.t(gpsLongitude, _argIndex);
        }
        _argIndex = 5;
        if (gpsAccuracyM == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.t(gpsAccuracyM, _argIndex);
        }
        _argIndex = 6;
        _stmt.D(updatedAt, _argIndex);
        _argIndex = 7;
        if (entityType == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, entityType);
        }
        _argIndex = 8;
        if (entityId == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, entityId);
        }
        try {
          ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).beginTransaction();
          try {
            final Integer _result = _stmt.u();
            ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).endTransaction();
          }
        } finally {
          ServisOfflineDao_Impl.getUpdateDeviceQrAndGpsStatement(ServisOfflineDao_Impl.this).release(_stmt);
        }
      }
    }, $completion);
  }

  // Overwrites one device's technical data. Every one of the twelve values is assigned, so a
  // caller that wants to keep a field must pass its current value, not null.
  @Override
  public Object updateDeviceTechnicalData(final String entityType, final String entityId,
      final String tipAparata, final String proizvodjac, final String fabrickiBroj,
      final Integer godinaProizvodnje, final String datumNultogFabrickogPregleda,
      final Double masaKg, final Double masaBoceKg, final Double minMasaKg, final Double maxMasaKg,
      final Double minPritisakManometraBar, final Double maxPritisakManometraBar,
      final String detaljiJson, final long updatedAt,
      final Continuation<? super Integer> $completion) {
    return RoomCoroutineRunner.runInTransaction(__db, new Callable<Integer>() {
      @Override
      public Integer call() {
        final f_2 _stmt = ServisOfflineDao_Impl.getUpdateDeviceTechnicalDataStatement(ServisOfflineDao_Impl.this).acquire();
        int _argIndex = 1;
        if (tipAparata == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, tipAparata);
        }
        _argIndex = 2;
        if (proizvodjac == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, proizvodjac);
        }
        _argIndex = 3;
        if (fabrickiBroj == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, fabrickiBroj);
        }
        _argIndex = 4;
        if (godinaProizvodnje == null) {
          _stmt.x(_argIndex);
        } else {
          // The year is unboxed with intValue only on the non-null branch, which avoids the
          // NullPointerException that unboxing a null Integer would throw.
          _stmt.D(godinaProizvodnje.intValue(), _argIndex);
        }
        _argIndex = 5;
        if (datumNultogFabrickogPregleda == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, datumNultogFabrickogPregleda);
        }
        _argIndex = 6;
        if (masaKg == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.t(masaKg, _argIndex);
        }
        _argIndex = 7;
        if (masaBoceKg == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.t(masaBoceKg, _argIndex);
        }
        _argIndex = 8;
        if (minMasaKg == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.t(minMasaKg, _argIndex);
        }
        _argIndex = 9;
        if (maxMasaKg == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.t(maxMasaKg, _argIndex);
        }
        _argIndex = 10;
        if (minPritisakManometraBar == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.t(minPritisakManometraBar, _argIndex);
        }
        _argIndex = 11;
        if (maxPritisakManometraBar == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.t(maxPritisakManometraBar, _argIndex);
        }
        _argIndex = 12;
        if (detaljiJson == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, detaljiJson);
        }
        _argIndex = 13;
        _stmt.D(updatedAt, _argIndex);
        _argIndex = 14;
        if (entityType == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, entityType);
        }
        _argIndex = 15;
        if (entityId == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, entityId);
        }
        try {
          ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).beginTransaction();
          try {
            final Integer _result = _stmt.u();
            ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).endTransaction();
          }
        } finally {
          ServisOfflineDao_Impl.getUpdateDeviceTechnicalDataStatement(ServisOfflineDao_Impl.this).release(_stmt);
        }
      }
    }, $completion);
  }

  // Spreads mass and pressure limits to all devices of the same model. Positions 1 to 7 are the
  // new values and the time, and 8 to 11 are the model key of type, manufacturer, model and year.
  @Override
  public Object updateDeviceTechnicalDataForSamePpaModel(final String entityType,
      final String proizvodjac, final String tipAparata, final int godinaProizvodnje,
      final Double masaKg, final Double masaBoceKg, final Double minMasaKg, final Double maxMasaKg,
      final Double minPritisakManometraBar, final Double maxPritisakManometraBar,
      final long updatedAt, final Continuation<? super Integer> $completion) {
    return RoomCoroutineRunner.runInTransaction(__db, new Callable<Integer>() {
      @Override
      public Integer call() {
        final f_2 _stmt = ServisOfflineDao_Impl.getUpdateDeviceTechnicalDataForSamePpaModelStatement(ServisOfflineDao_Impl.this).acquire();
        int _argIndex = 1;
        if (masaKg == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.t(masaKg, _argIndex);
        }
        _argIndex = 2;
        if (masaBoceKg == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.t(masaBoceKg, _argIndex);
        }
        _argIndex = 3;
        if (minMasaKg == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.t(minMasaKg, _argIndex);
        }
        _argIndex = 4;
        if (maxMasaKg == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.t(maxMasaKg, _argIndex);
        }
        _argIndex = 5;
        if (minPritisakManometraBar == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.t(minPritisakManometraBar, _argIndex);
        }
        _argIndex = 6;
        if (maxPritisakManometraBar == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.t(maxPritisakManometraBar, _argIndex);
        }
        _argIndex = 7;
        _stmt.D(updatedAt, _argIndex);
        _argIndex = 8;
        if (entityType == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, entityType);
        }
        _argIndex = 9;
        if (proizvodjac == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, proizvodjac);
        }
        _argIndex = 10;
        if (tipAparata == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, tipAparata);
        }
        _argIndex = 11;
        // godinaProizvodnje is a primitive int, so the year is always bound, and devices whose
        // stored year is NULL never match.
        _stmt.D(godinaProizvodnje, _argIndex);
        try {
          ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).beginTransaction();
          try {
            final Integer _result = _stmt.u();
            ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).endTransaction();
          }
        } finally {
          ServisOfflineDao_Impl.getUpdateDeviceTechnicalDataForSamePpaModelStatement(ServisOfflineDao_Impl.this).release(_stmt);
        }
      }
    }, $completion);
  }

  // Records the finish request and local validation and sets the header back to PENDING, with
  // updatedAt replacing the old timestamp.
  @Override
  public Object updateFinishRequest(final String localId, final boolean finishRequested,
      final String localValidationJson, final long updatedAt,
      final Continuation<? super Integer> $completion) {
    return RoomCoroutineRunner.runInTransaction(__db, new Callable<Integer>() {
      @Override
      public Integer call() {
        final f_2 _stmt = ServisOfflineDao_Impl.getUpdateFinishRequestStatement(ServisOfflineDao_Impl.this).acquire();
        int _argIndex = 1;
        // The boolean is written as 1 or 0, the encoding every header reader in this class decodes
        // as non-zero meaning true.
        final int _tmp = finishRequested ? 1 : 0;
        _stmt.D((long) _tmp, _argIndex);
        _argIndex = 2;
        if (localValidationJson == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, localValidationJson);
        }
        _argIndex = 3;
        _stmt.D(updatedAt, _argIndex);
        _argIndex = 4;
        if (localId == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, localId);
        }
        try {
          ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).beginTransaction();
          try {
            final Integer _result = _stmt.u();
            ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).endTransaction();
          }
        } finally {
          ServisOfflineDao_Impl.getUpdateFinishRequestStatement(ServisOfflineDao_Impl.this).release(_stmt);
        }
      }
    }, $completion);
  }

  // Stores the hydrant description JSON and reopens the header. Three values are bound: the JSON,
  // the time and the local id.
  @Override
  public Object updateHidrantOpis(final String localId, final String opisJson,
      final long updatedAt, final Continuation<? super Integer> $completion) {
    return RoomCoroutineRunner.runInTransaction(__db, new Callable<Integer>() {
      @Override
      public Integer call() {
        final f_2 _stmt = ServisOfflineDao_Impl.getUpdateHidrantOpisStatement(ServisOfflineDao_Impl.this).acquire();
        int _argIndex = 1;
        if (opisJson == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, opisJson);
        }
        _argIndex = 2;
        _stmt.D(updatedAt, _argIndex);
        _argIndex = 3;
        if (localId == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, localId);
        }
        try {
          ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).beginTransaction();
          try {
            final Integer _result = _stmt.u();
            ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).endTransaction();
          }
        } finally {
          ServisOfflineDao_Impl.getUpdateHidrantOpisStatement(ServisOfflineDao_Impl.this).release(_stmt);
        }
      }
    }, $completion);
  }

  // Replaces one item's card by type and id in every header. A SYNCED item returns to PENDING, and
  // other statuses are kept.
  @Override
  public Object updateInspectionItemCard(final String entityType, final String entityId,
      final String cardJson, final long updatedAt, final Continuation<? super Integer> $completion) {
    return RoomCoroutineRunner.runInTransaction(__db, new Callable<Integer>() {
      @Override
      public Integer call() {
        final f_2 _stmt = ServisOfflineDao_Impl.getUpdateInspectionItemCardStatement(ServisOfflineDao_Impl.this).acquire();
        int _argIndex = 1;
        if (cardJson == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, cardJson);
        }
        _argIndex = 2;
        _stmt.D(updatedAt, _argIndex);
        _argIndex = 3;
        if (entityType == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, entityType);
        }
        _argIndex = 4;
        if (entityId == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, entityId);
        }
        try {
          ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).beginTransaction();
          try {
            final Integer _result = _stmt.u();
            ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).endTransaction();
          }
        } finally {
          ServisOfflineDao_Impl.getUpdateInspectionItemCardStatement(ServisOfflineDao_Impl.this).release(_stmt);
        }
      }
    }, $completion);
  }

  // Updates the isprava row that shares a header's local id. status is assigned outright, while a
  // null serverKontrolisanjeId keeps the stored link.
  @Override
  public Object updateIspravaSyncStatus(final String localId, final String status,
      final String serverKontrolisanjeId, final long updatedAt,
      final Continuation<? super Integer> $completion) {
    return RoomCoroutineRunner.runInTransaction(__db, new Callable<Integer>() {
      @Override
      public Integer call() {
        final f_2 _stmt = ServisOfflineDao_Impl.getUpdateIspravaSyncStatusStatement(ServisOfflineDao_Impl.this).acquire();
        int _argIndex = 1;
        if (status == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, status);
        }
        _argIndex = 2;
        // Position 2 feeds COALESCE, so passing null here never erases a server id that was
        // already recorded.
        if (serverKontrolisanjeId == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, serverKontrolisanjeId);
        }
        _argIndex = 3;
        _stmt.D(updatedAt, _argIndex);
        _argIndex = 4;
        if (localId == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, localId);
        }
        try {
          ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).beginTransaction();
          try {
            final Integer _result = _stmt.u();
            ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).endTransaction();
          }
        } finally {
          ServisOfflineDao_Impl.getUpdateIspravaSyncStatusStatement(ServisOfflineDao_Impl.this).release(_stmt);
        }
      }
    }, $completion);
  }

  // Stores a new local validation for one header without changing its sync status; only the JSON
  // and updatedAt change.
  @Override
  public Object updateLocalValidation(final String localId, final String localValidationJson,
      final long updatedAt, final Continuation<? super Integer> $completion) {
    return RoomCoroutineRunner.runInTransaction(__db, new Callable<Integer>() {
      @Override
      public Integer call() {
        final f_2 _stmt = ServisOfflineDao_Impl.getUpdateLocalValidationStatement(ServisOfflineDao_Impl.this).acquire();
        int _argIndex = 1;
        if (localValidationJson == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, localValidationJson);
        }
        _argIndex = 2;
        _stmt.D(updatedAt, _argIndex);
        _argIndex = 3;
        if (localId == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, localId);
        }
        try {
          ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).beginTransaction();
          try {
            final Integer _result = _stmt.u();
            ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).endTransaction();
          }
        } finally {
          ServisOfflineDao_Impl.getUpdateLocalValidationStatement(ServisOfflineDao_Impl.this).release(_stmt);
        }
      }
    }, $completion);
  }

  // Writes a whole item through its insertion adapter inside a transaction and completes with
  // Unit. An existing conflicting row is replaced completely, status and timestamps included.
  @Override
  public Object upsertInspectionItem(final ServisInspectionItemLocalEntity item,
      final Continuation<? super Unit> $completion) {
    return RoomCoroutineRunner.runInTransaction(__db, new Callable<Unit>() {
      @Override
      public Unit call() {
        ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).beginTransaction();
        try {
          // The adapter binds all nineteen columns from the entity, so any field the caller left
          // unset is written as it stands, not merged with the stored row.
          ServisOfflineDao_Impl.getInspectionItemLocalEntityInsertionAdapter(ServisOfflineDao_Impl.this).insert(item);
          ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  // Writes a whole header through its adapter in a transaction. Because updated_at comes from the
  // entity, the upsert itself decides whether a running upload's guarded report still matches.
  @Override
  public Object upsertKontrolisanje(final ServisKontrolisanjeLocalEntity item,
      final Continuation<? super Unit> $completion) {
    return RoomCoroutineRunner.runInTransaction(__db, new Callable<Unit>() {
      @Override
      public Unit call() {
        ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).beginTransaction();
        try {
          // The insert runs inside the transaction begun just above; if it throws, endTransaction
          // rolls it back and the previous header row stays.
          ServisOfflineDao_Impl.getKontrolisanjeLocalEntityInsertionAdapter(ServisOfflineDao_Impl.this).insert(item);
          ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  // Queues or rewrites one outbox operation in full. Status, attempt_count and last_attempt_at
  // come from the entity, so a rewrite can reset a FAILED row's counter.
  @Override
  public Object upsertOutbox(final ServisOutboxLocalEntity item,
      final Continuation<? super Unit> $completion) {
    return RoomCoroutineRunner.runInTransaction(__db, new Callable<Unit>() {
      @Override
      public Unit call() {
        ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).beginTransaction();
        try {
          ServisOfflineDao_Impl.getOutboxLocalEntityInsertionAdapter(ServisOfflineDao_Impl.this).insert(item);
          ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  // Stores one sync-state row in full through its adapter; getSyncState with the same key reads it
  // back.
  @Override
  public Object upsertSyncState(final ServisSyncStateLocalEntity state,
      final Continuation<? super Unit> $completion) {
    return RoomCoroutineRunner.runInTransaction(__db, new Callable<Unit>() {
      @Override
      public Unit call() {
        ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).beginTransaction();
        try {
          ServisOfflineDao_Impl.getSyncStateLocalEntityInsertionAdapter(ServisOfflineDao_Impl.this).insert(state);
          ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }
}
