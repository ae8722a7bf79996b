package com.veltavio.zopservis.data.local.dao;

import app.inspection.ui.RoomCoroutineRunner;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.inspection4.od;
import app.inspection4.pd;
import app.inspection4.qd;

import com.veltavio.zopservis.data.local.db.ServisInspectionItemLocalEntity;
import com.veltavio.zopservis.data.local.db.ServisUredjajLocalEntity;
import java.util.List;
import java.util.concurrent.Callable;

import u9.d_2;

import sqlite.CompiledStatement;

/**
 * Room DAO za offline podatke servisa.
 */
public final class ServisOfflineDao_Impl implements ServisOfflineDao {
  private final RoomDatabase __db;

  /**
   * Counts outbox rows not yet settled: PENDING, FAILED and SYNCING all count. A row that is in
   * flight keeps the total above zero until its status moves on.
   */
  @Override
  public Object countPendingOutbox(final d_2<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM servis_outbox_local WHERE status IN ('PENDING','FAILED','SYNCING')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(0, _sql);
    // Each call creates its own CancellationSignal, so cancelling one query does not affect
    // another.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineRunner.executeQuery(__db, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = pd.b(accessDatabase(ServisOfflineDao_Impl.this), _statement);
        try {
          final Integer _result;
          // COUNT(*) always returns one non-null row, even when nothing matches, so callers get 0
          // rather than null for an empty outbox.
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
          _statement.l();
        }
      }
    }, $completion);
  }

  /**
   * Counts pending QR-related operations using the same three statuses as countPendingOutbox. The
   * type list matches the one in deleteOutboxForServerReset, except that GPS_EVENT is not counted
   * here. A new QR operation type has to be added in both places to be counted and cleared alike.
   */
  @Override
  public Object countPendingQr(final d_2<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM servis_outbox_local WHERE operation_type IN ('QR_RESOLVE_AUDIT','QR_LINK','QR_LINK_CORRECTION','QR_CREATE_AND_LINK','QR_FIELD_EVENT','PPA_HVP_DISPATCH') AND status IN ('PENDING','FAILED','SYNCING')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(0, _sql);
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
          _statement.l();
        }
      }
    }, $completion);
  }

  /**
   * Narrow form of countPendingQr that counts only QR_LINK_CORRECTION. Over the same data its
   * result never exceeds countPendingQr.
   */
  @Override
  public Object countPendingQrLinkCorrections(final d_2<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM servis_outbox_local WHERE operation_type = 'QR_LINK_CORRECTION' AND status IN ('PENDING','FAILED','SYNCING')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(0, _sql);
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
          _statement.l();
        }
      }
    }, $completion);
  }

  /**
   * Uses a statement shared between calls. On every path it is acquired, bound, run and handed
   * back. A null argument binds SQL NULL instead of being skipped, and the two values fill
   * placeholders 1 and 2 in that order.
   */
  @Override
  public Object deleteDevice(final String entityType, final String entityId,
      final d_2<? super Integer> $completion) {
    return RoomCoroutineRunner.executeUpdate(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final CompiledStatement _stmt = accessDeleteDeviceStatement(ServisOfflineDao_Impl.this).acquire();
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
        try {
          // The transaction covers this one statement only. If executeUpdateDelete throws,
          // setTransactionSuccessful is never reached and endTransaction rolls the delete back.
          accessDatabase(ServisOfflineDao_Impl.this).beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            accessDatabase(ServisOfflineDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            accessDatabase(ServisOfflineDao_Impl.this).endTransaction();
          }
        } finally {
          // The release sits in the outer finally, so the shared statement is handed back even
          // when the delete or the transaction throws.
          accessDeleteDeviceStatement(ServisOfflineDao_Impl.this).release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * The three arguments fill placeholders in order: entityType 1, serverEntityId 2, keepEntityId
   * 3. This order must match the statement's SQL. Returns the number of rows removed.
   */
  @Override
  public Object deleteDuplicateServerIdentity(final String entityType, final String serverEntityId,
      final String keepEntityId, final d_2<? super Integer> $completion) {
    return RoomCoroutineRunner.executeUpdate(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final CompiledStatement _stmt = accessDeleteDuplicateServerIdentityStatement(ServisOfflineDao_Impl.this).acquire();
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

  /**
   * Removes the inspection items tied to localId in a transaction of its own.
   * deleteKontrolisanjeForReset is a separate call that commits separately. A caller that needs
   * both deletions to succeed or fail together must wrap them in an enclosing transaction.
   */
  @Override
  public Object deleteInspectionItemsForReset(final String localId,
      final d_2<? super Integer> $completion) {
    return RoomCoroutineRunner.executeUpdate(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final CompiledStatement _stmt = accessDeleteInspectionItemsForResetStatement(ServisOfflineDao_Impl.this).acquire();
        int _argIndex = 1;
        if (localId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, localId);
        }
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

  /**
   * Same shape as deleteInspectionItemsForReset: one bound id, a single-statement transaction, and
   * the affected row count returned.
   */
  @Override
  public Object deleteKontrolisanjeForReset(final String localId,
      final d_2<? super Integer> $completion) {
    return RoomCoroutineRunner.executeUpdate(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final CompiledStatement _stmt = accessDeleteKontrolisanjeForResetStatement(ServisOfflineDao_Impl.this).acquire();
        int _argIndex = 1;
        if (localId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, localId);
        }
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

  /**
   * Returns the affected row count, which is 0 when no outbox row had this id.
   */
  @Override
  public Object deleteOutbox(final String id, final d_2<? super Integer> $completion) {
    return RoomCoroutineRunner.executeUpdate(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final CompiledStatement _stmt = accessDeleteOutboxStatement(ServisOfflineDao_Impl.this).acquire();
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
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

  /**
   * Clears QR and GPS outbox work for a server reset. A row is removed when it has one of the
   * listed operation types and either its aggregate_local_id is in aggregateIds or its
   * payload_json contains entityId or kontrolisanjeId as a substring. Returns the number of rows
   * removed.
   */
  @Override
  public Object deleteOutboxForServerReset(final List<String> aggregateIds,
      final String entityId, final String kontrolisanjeId,
      final d_2<? super Integer> $completion) {
    return RoomCoroutineRunner.executeUpdate(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The SQL is built on every call because the IN list needs one placeholder per id, so the
        // text changes with aggregateIds.size(). For the same reason the statement is compiled
        // here instead of being taken from a shared one.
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
        // aggregateIds must not be null, since size() is read before anything is bound. The
        // binding below expects exactly this many placeholders inside the IN list.
        final int _inputSize = aggregateIds.size();
        qd.a(_inputSize, _sb);
        _sb.append(")");
        _sb.append("\n");
        // '%' || ? || '%' turns the bound id into a substring pattern over the raw JSON text. With
        // a null argument the concatenation is NULL and the LIKE never holds, so that branch drops
        // out rather than matching every row.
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
        final CompiledStatement _stmt = accessDatabase(ServisOfflineDao_Impl.this).compileStatement(_sql);
        // Placeholder layout: the ids take 1..N, entityId takes N+1 and kontrolisanjeId takes N+2.
        // With three ids, the ids bind to 1–3, entityId to 4 and kontrolisanjeId to 5. A
        // placeholder added before the LIKE lines would shift both of the last two.
        int _argIndex = 1;
        for (String _item : aggregateIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // This equals the loop counter after the last id, N+1. It is set from _inputSize so it
        // stays correct even if the loop changes.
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
        // The delete runs in its own transaction and rolls back if executeUpdateDelete throws.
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

  /**
   * Finds an OPREMA item with the same PPA identity key and kind that belongs to some other
   * kontrolisanje which is still open. Open means its isprava is in one of the listed statuses, or
   * it has no isprava and finish_requested is 0. When several match, the one whose kontrolisanje
   * was updated last wins. Returns null when none match.
   */
  @Override
  public Object findActiveInspectionItemByPpaIdentityAndKind(final String kontrolisanjeLocalId,
      final String ppaIdentityKey, final String ppaInspectionKind,
      final d_2<? super ServisInspectionItemLocalEntity> $completion) {
    // The LEFT JOIN keeps controls that have no isprava row. Because the join matches on
    // isprava.local_id, the IS NULL test selects exactly those controls. A control whose isprava
    // is in any status outside the list counts as closed and is skipped.
    final String _sql = "\n        SELECT item.*\n        FROM servis_inspection_item_local item\n        JOIN servis_kontrolisanje_local control\n          ON control.local_id = item.kontrolisanje_local_id\n        LEFT JOIN servis_isprava_local isprava\n          ON isprava.local_id = item.kontrolisanje_local_id\n        WHERE item.entity_type = 'OPREMA'\n          AND item.ppa_identity_key = ?\n          AND item.ppa_inspection_kind = ?\n          AND item.kontrolisanje_local_id <> ?\n          AND (\n              isprava.status IN ('LOKALNI_NACRT', 'U_TOKU', 'NA_POTPIS_CEKA_SYNC', 'NA_POTPIS')\n              OR (isprava.local_id IS NULL AND control.finish_requested = 0)\n          )\n        ORDER BY control.updated_at DESC\n        LIMIT 1\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(3, _sql);
    // Indexes follow the placeholder order in the SQL, not the parameter order of the method.
    int _argIndex = 1;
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
    // A null in any of the three arguments makes its = or <> comparison NULL, so the query matches
    // nothing and returns null. A null kontrolisanjeLocalId therefore does not mean "exclude
    // nothing".
    if (kontrolisanjeLocalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, kontrolisanjeLocalId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineRunner.executeQuery(__db, _cancellationSignal, new Callable<ServisInspectionItemLocalEntity>() {
      @Override
      public ServisInspectionItemLocalEntity call() throws Exception {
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
          // LIMIT 1 means at most one row comes back. An empty cursor yields null.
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
            // redni_broj, attempt_count, created_at and updated_at are read without a null check
            // because the entity takes them as primitives. Among the timestamps, only
            // last_synced_at may be null.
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
            if (_cursor.isNull(_cursorIndexOfRezerva)) {
              _tmpRezervaJson = null;
            } else {
              _tmpRezervaJson = _cursor.getString(_cursorIndexOfRezerva);
            }
            // Constructor arguments are positional. Their order must match the entity constructor,
            // not the column order in the table.
            _result = new ServisInspectionItemLocalEntity(_tmpLocalId,_tmpKontrolisanjeLocalId,_tmpEntityType,_tmpEntityId,_tmpServerEntityId,_tmpPpaIdentityKey,_tmpPpaInspectionKind,_tmpRedniBroj,_tmpCardJson,_tmpPpaPayloadJson,_tmpHidrantPayloadJson,_tmpLocalValidationJson,_tmpSyncStatus,_tmpAttemptCount,_tmpLastError,_tmpCreatedAt,_tmpUpdatedAt,_tmpLastSyncedAt,_tmpRezervaJson);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed in finally so a mapping failure does not leave it open.
          _cursor.close();
          _statement.l();
        }
      }
    }, $completion);
  }

  /**
   * The match ignores case and leading or trailing spaces on both sides. SQLite's built-in lower()
   * folds only ASCII letters, and one-argument trim() strips only spaces. Non-ASCII case
   * differences, tabs and newlines still make two payloads differ.
   */
  @Override
  public Object findDeviceByQrPayload(final String qrPayload,
      final d_2<? super ServisUredjajLocalEntity> $completion) {
    // When several devices share a payload, the newest updated_at wins and localKey DESC breaks
    // ties, so repeated lookups return the same row.
    final String _sql = "SELECT * FROM servis_uredjaj_local WHERE lower(trim(qr_payload)) = lower(trim(?)) ORDER BY updated_at DESC, localKey DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(1, _sql);
    int _argIndex = 1;
    // A null payload compares as NULL and matches no row, so the result is null.
    if (qrPayload == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, qrPayload);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineRunner.executeQuery(__db, _cancellationSignal, new Callable<ServisUredjajLocalEntity>() {
      @Override
      public ServisUredjajLocalEntity call() throws Exception {
        final Cursor _cursor = pd.b(accessDatabase(ServisOfflineDao_Impl.this), _statement);
        try {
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
            // updated_at is the only column here read as a primitive without a null check. All the
            // others map to nullable fields.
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
            // Arguments are positional and must follow the ServisUredjajLocalEntity constructor,
            // with rezerva_text_1 and rezerva_json last.
            _result = new ServisUredjajLocalEntity(_tmpLocalKey,_tmpEntityType,_tmpEntityId,_tmpServerEntityId,_tmpParentId,_tmpOznaka,_tmpNaziv,_tmpTip,_tmpTipAparata,_tmpTipMobilnogUredjaja,_tmpProizvodjac,_tmpFabrickiBroj,_tmpGodinaProizvodnje,_tmpDatumProizvodnje,_tmpDatumNultogFabrickogPregleda,_tmpMasaKg,_tmpMasaBoceKg,_tmpMinMasaKg,_tmpMaxMasaKg,_tmpMinPritisakManometraBar,_tmpMaxPritisakManometraBar,_tmpCelinaNaziv,_tmpPogonNaziv,_tmpRadnaJedinicaNaziv,_tmpObjekatNaziv,_tmpLokacija,_tmpMestoPolozaj,_tmpStatus,_tmpQrPayload,_tmpQrToken,_tmpGpsLatitude,_tmpGpsLongitude,_tmpGpsAccuracyM,_tmpDetaljiJson,_tmpUpdatedAt,_tmpRezerva_1,_tmpRezervaJson);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.l();
        }
      }
    }, $completion);
  }
}
