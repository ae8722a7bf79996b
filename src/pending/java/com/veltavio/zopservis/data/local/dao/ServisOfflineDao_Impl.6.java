package com.veltavio.zopservis.data.local.dao;

import app.inspection.ui.RoomCoroutineRunner;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.veltavio.zopservis.data.local.db.ServisInspectionItemLocalEntity;
import com.veltavio.zopservis.data.local.db.ServisKontrolisanjeLocalEntity;
import com.veltavio.zopservis.data.local.db.ServisSyncStateLocalEntity;

import dbcursors.CursorColumns;
import dbcursors.QueryRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import coroutines.CoroutineCallback;

import sqlstatements.CompiledStatement;

/**
 * Room-backed implementation of ServisOfflineDao. Each read binds its arguments to a
 * RoomSQLiteQuery and runs the query inside a Callable handed to RoomCoroutineRunner. It maps each
 * row into an entity by column name, then closes the cursor and releases the statement in finally.
 * The row mapping is written out in every method, so a column added to or dropped from an entity
 * must be changed in each copy: three for ServisInspectionItemLocalEntity, two for
 * ServisKontrolisanjeLocalEntity, one for ServisSyncStateLocalEntity.
 */
public final class ServisOfflineDao_Impl implements ServisOfflineDao {
  private final RoomDatabase __db;

  /**
   * Lists every inspection item of one kontrolisanje, selected by kontrolisanje_local_id. It
   * resolves to an empty list when nothing matches, including when kontrolisanjeLocalId is null.
   */
  @Override
  public Object inspectionItems(final String kontrolisanjeLocalId,
      final CoroutineCallback<? super List<ServisInspectionItemLocalEntity>> $completion) {
    // Items sort by redni_broj, and items that share a redni_broj are ordered by created_at,
    // oldest first. For example, redni_broj 2 created at 500 comes before redni_broj 2 created at
    // 700, and both come after every redni_broj 1. Rows equal on both columns come back in no
    // defined order.
    final String _sql = "\n"
            + "        SELECT * FROM servis_inspection_item_local\n"
            + "        WHERE kontrolisanje_local_id = ?\n"
            + "        ORDER BY redni_broj ASC, created_at ASC\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(1, _sql);
    int _argIndex = 1;
    // A null id is bound as SQL NULL. In SQLite a comparison with NULL is never true, so a null
    // argument matches no row at all. It does not match the rows whose kontrolisanje_local_id is
    // NULL.
    if (kontrolisanjeLocalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, kontrolisanjeLocalId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Binding happens when the method is called, but the query runs only when RoomCoroutineRunner
    // invokes call(). The bound statement therefore has to stay unreleased until call() finishes,
    // which is why the release is in the finally below rather than out here.
    return RoomCoroutineRunner.execute(__db, _cancellationSignal, new Callable<List<ServisInspectionItemLocalEntity>>() {
      @Override
      public List<ServisInspectionItemLocalEntity> call() throws Exception {
        final Cursor _cursor = QueryRunner.query(ServisOfflineDao_Impl.this.__db, _statement);
        try {
          // Column positions are looked up by name once, before any row is read. The mapping
          // therefore does not depend on the column order of SELECT *, and the rest of the method
          // reads by position only.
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
          // getCount sizes the list to the row count up front, so it does not grow while rows are
          // added.
          final List<ServisInspectionItemLocalEntity> _result = new ArrayList<ServisInspectionItemLocalEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ServisInspectionItemLocalEntity _item;
            final String _tmpLocalId;
            // Text columns are checked with isNull first, so a SQL NULL reaches the entity as a
            // Java null and not as an empty string.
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
            // redni_broj is read into a primitive int without an isNull check, so this mapping
            // treats the column as never NULL. The same holds for attempt_count, created_at and
            // updated_at below.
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
            // last_synced_at goes into a boxed Long after an isNull check, so a NULL stays null
            // and is not confused with a stored 0.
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
            // The constructor takes all nineteen values by position, in the order they are read
            // above, from local_id through rezerva_json. Many neighbouring arguments are String,
            // so a swap here still compiles. Keep this order in step with the entity's
            // constructor.
            _item = new ServisInspectionItemLocalEntity(_tmpLocalId,_tmpKontrolisanjeLocalId,_tmpEntityType,_tmpEntityId,_tmpServerEntityId,_tmpPpaIdentityKey,_tmpPpaInspectionKind,_tmpRedniBroj,_tmpCardJson,_tmpPpaPayloadJson,_tmpHidrantPayloadJson,_tmpLocalValidationJson,_tmpSyncStatus,_tmpAttemptCount,_tmpLastError,_tmpCreatedAt,_tmpUpdatedAt,_tmpLastSyncedAt,_tmpRezervaJson);
            _result.add(_item);
          }
          // When there are no rows, this is the empty list built above, never null.
          return _result;
        } finally {
          // Both run in finally, so the cursor is closed and the statement released even if a
          // column lookup or a read throws. Once released, the statement must not be used again.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Records a failure for one inspection item through the prepared statement in
   * __preparedStmtOfMarkInspectionItemFailed. It resolves to the row count from
   * executeUpdateDelete. A count of 0 means nothing was changed, and the caller gets that as a
   * normal result, not as an exception, so it has to check the number itself.
   */
  @Override
  public Object markInspectionItemFailed(final String localId, final long expectedUpdatedAt,
      final String message, final CoroutineCallback<? super Integer> $completion) {
    return RoomCoroutineRunner.execute(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final CompiledStatement _stmt = __preparedStmtOfMarkInspectionItemFailed.acquire();
        // The prepared statement's placeholders are filled by position: 1 is message, 2 is
        // localId, 3 is expectedUpdatedAt. These positions must stay in step with the placeholder
        // order in that statement's SQL. Swapping two of the String binds still compiles and puts
        // the message where the id belongs.
        int _argIndex = 1;
        // A null message is bound as SQL NULL, not as an empty string.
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
        _stmt.bindLong(expectedUpdatedAt, _argIndex);
        try {
          // The update runs in its own transaction. setTransactionSuccessful is reached only if
          // executeUpdateDelete returns normally, so a thrown exception leaves the transaction
          // unmarked and endTransaction rolls it back.
          __db.beginTransaction();
          try {
            // This is the number of rows the statement changed, boxed as Integer.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // endTransaction is in finally so the transaction is closed on success and on failure,
            // and always before the statement is released.
            __db.endTransaction();
          }
        } finally {
          // The release sits in the outer finally, so the shared statement goes back to its holder
          // even when beginTransaction or the update throws. Every acquire of this statement has
          // to be paired with exactly this release.
          __preparedStmtOfMarkInspectionItemFailed.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Finds the local kontrolisanje that carries the given server id. It resolves to null when no
   * row matches, and also when serverKontrolisanjeId is null, since "= NULL" matches nothing.
   */
  @Override
  public Object getKontrolisanjeByServerId(final String serverKontrolisanjeId,
      final CoroutineCallback<? super ServisKontrolisanjeLocalEntity> $completion) {
    // LIMIT 1 has no ORDER BY. If several local rows carry the same server_kontrolisanje_id, which
    // one is returned is not defined.
    final String _sql = "SELECT * FROM servis_kontrolisanje_local WHERE server_kontrolisanje_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(1, _sql);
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
          // moveToFirst is false on an empty result, and the method then resolves to null instead
          // of throwing.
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
            // finish_requested is stored as an integer, and any non-zero value reads as true. For
            // example, 1 and 2 both give true and 0 gives false. The column is read through getInt
            // with no isNull check.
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
            // Fifteen values by position, from local_id through rezerva_json. This order must
            // match the entity's constructor and the copy in getKontrolisanje.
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

  /**
   * Reads the sync-state row stored under key, or null when there is none. A null key matches
   * nothing.
   */
  @Override
  public Object getSyncState(final String key,
      final CoroutineCallback<? super ServisSyncStateLocalEntity> $completion) {
    final String _sql = "SELECT * FROM servis_sync_state_local WHERE key = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(1, _sql);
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
            // last_sync_at and last_success_at are read as nullable Long, but last_catalog_sync_at
            // is read as text. Its value reaches the entity as a String with no numeric
            // conversion.
            final String _tmpLastCatalogSyncAt;
            if (_cursor.isNull(_cursorIndexOfLastCatalogSyncAt)) {
              _tmpLastCatalogSyncAt = null;
            } else {
              _tmpLastCatalogSyncAt = _cursor.getString(_cursorIndexOfLastCatalogSyncAt);
            }
            final long _tmpLastTestResetSeq;
            // last_test_reset_seq is a primitive long read without an isNull check, so a NULL and
            // a stored 0 cannot be told apart here.
            _tmpLastTestResetSeq = _cursor.getLong(_cursorIndexOfLastTestResetSeq);
            final boolean _tmpBootstrapComplete;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfBootstrapComplete);
            // bootstrap_complete uses the same integer-to-boolean rule as finish_requested:
            // non-zero means true.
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
            // Eight values by position: key, last_sync_at, last_success_at, last_catalog_sync_at,
            // last_test_reset_seq, bootstrap_complete, status, message. Keep this order in step
            // with the entity's constructor.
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

  /**
   * Same mapping as getKontrolisanjeByServerId, but the lookup is by local_id. Any change to the
   * mapping must be made in both methods.
   */
  @Override
  public Object getKontrolisanje(final String localId,
      final CoroutineCallback<? super ServisKontrolisanjeLocalEntity> $completion) {
    final String _sql = "SELECT * FROM servis_kontrolisanje_local WHERE local_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(1, _sql);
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
            // Fifteen values by position, from local_id through rezerva_json. This order must
            // match the entity's constructor and the copy in getKontrolisanjeByServerId.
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

  /**
   * Finds an item by the pair of kontrolisanje_local_id and ppa_identity_key. A null
   * ppaIdentityKey never matches, even an item whose ppa_identity_key is NULL, so items without
   * that key cannot be reached through this method.
   */
  @Override
  public Object getInspectionItemByPpaIdentity(final String kontrolisanjeLocalId,
      final String ppaIdentityKey,
      final CoroutineCallback<? super ServisInspectionItemLocalEntity> $completion) {
    final String _sql = "\n"
            + "        SELECT * FROM servis_inspection_item_local\n"
            + "        WHERE kontrolisanje_local_id = ?\n"
            + "          AND ppa_identity_key = ?\n"
            + "        LIMIT 1\n"
            + "        ";
    // Two placeholders, bound in the order they appear in the WHERE clause: kontrolisanjeLocalId
    // first, then ppaIdentityKey.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(2, _sql);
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

  /**
   * Finds an item by kontrolisanje_local_id, entity_type and entity_id together. If any argument
   * is null the method resolves to null, because "= NULL" never matches.
   */
  @Override
  public Object getInspectionItem(final String kontrolisanjeLocalId, final String entityType,
      final String entityId, final CoroutineCallback<? super ServisInspectionItemLocalEntity> $completion) {
    // LIMIT 1 has no ORDER BY. If this triple ever repeats, which row is returned is not defined.
    final String _sql = "\n"
            + "        SELECT * FROM servis_inspection_item_local\n"
            + "        WHERE kontrolisanje_local_id = ?\n"
            + "          AND entity_type = ?\n"
            + "          AND entity_id = ?\n"
            + "        LIMIT 1\n"
            + "        ";
    // Three placeholders, bound by position in WHERE-clause order: kontrolisanjeLocalId,
    // entityType, entityId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(3, _sql);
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
}
