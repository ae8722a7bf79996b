package com.veltavio.zopservis.data.local.dao;

import app.inspection.ui.RoomCoroutineRunner;
import dbutil.ColumnIndexUtil;
import dbutil.CursorQuery;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import com.veltavio.zopservis.data.local.db.ServisKontrolisanjeLocalEntity;
import com.veltavio.zopservis.data.local.db.ServisOutboxLocalEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import u9.d_2;

import sqlite.CompiledStatement;

/**
 * Room DAO for the offline sync tables. Each write acquires a prepared statement, binds its
 * arguments, runs it in its own transaction and returns the number of rows it changed. Each read
 * binds a RoomSQLiteQuery, maps the cursor and releases the query once the cursor is closed.
 */
public final class ServisOfflineDao_Impl implements ServisOfflineDao {
  private final RoomDatabase __db;

  /**
   * Binds three placeholders: localId, expectedUpdatedAt, then localId again. The binding order
   * must match the placeholder order of the prepared statement exactly.
   */
  @Override
  public Object markKontrolisanjeSyncing(final String localId, final long expectedUpdatedAt,
      final d_2<? super Integer> $completion) {
    return RoomCoroutineRunner.perform(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final CompiledStatement _stmt = ServisOfflineDao_Impl.preparedStmtOfMarkKontrolisanjeSyncing(ServisOfflineDao_Impl.this).acquire();
        int _argIndex = 1;
        if (localId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, localId);
        }
        _argIndex = 2;
        // This CompiledStatement's bindLong takes the value first and the index second, the
        // opposite of bindString and bindNull here. Swapping the arguments binds the wrong slot.
        _stmt.bindLong(expectedUpdatedAt, _argIndex);
        _argIndex = 3;
        // localId is bound a second time at index 3, so the statement's SQL uses it in two places.
        // Dropping this binding leaves that placeholder unbound.
        if (localId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, localId);
        }
        // The outer finally returns the statement to its pool even when beginTransaction or the
        // update throws. Acquire and release must stay paired.
        try {
          // If the update throws, setTransactionSuccessful is skipped and endTransaction rolls the
          // change back.
          ServisOfflineDao_Impl.database(ServisOfflineDao_Impl.this).beginTransaction();
          try {
            // This is the count of rows changed. Zero means no row matched the bound id and
            // expected timestamp, so callers can tell a lost race from a successful update.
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

  /**
   * Binds in this order: serverValidationJson (nullable), syncedAt, localId, expectedUpdatedAt.
   * The last two select the row; the first two are the values written.
   */
  @Override
  public Object markKontrolisanjeSynced(final String localId, final long expectedUpdatedAt,
      final String serverValidationJson, final long syncedAt,
      final d_2<? super Integer> $completion) {
    return RoomCoroutineRunner.perform(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final CompiledStatement _stmt = ServisOfflineDao_Impl.preparedStmtOfMarkKontrolisanjeSynced(ServisOfflineDao_Impl.this).acquire();
        int _argIndex = 1;
        // A null serverValidationJson is stored as SQL NULL, not as an empty string.
        if (serverValidationJson == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, serverValidationJson);
        }
        _argIndex = 2;
        _stmt.bindLong(syncedAt, _argIndex);
        _argIndex = 3;
        if (localId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, localId);
        }
        _argIndex = 4;
        _stmt.bindLong(expectedUpdatedAt, _argIndex);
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

  /**
   * Binds message (nullable), localId, expectedUpdatedAt. As with the other kontrolisanje updates,
   * a zero result means the row no longer carried the expected timestamp or did not exist.
   */
  @Override
  public Object markKontrolisanjeFailed(final String localId, final long expectedUpdatedAt,
      final String message, final d_2<? super Integer> $completion) {
    return RoomCoroutineRunner.perform(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final CompiledStatement _stmt = ServisOfflineDao_Impl.preparedStmtOfMarkKontrolisanjeFailed(ServisOfflineDao_Impl.this).acquire();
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
        _stmt.bindLong(expectedUpdatedAt, _argIndex);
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

  /**
   * Binds only the new updatedAt and localId. No expected timestamp is passed, so the row is
   * selected by localId alone.
   */
  @Override
  public Object markKontrolisanjeDirty(final String localId, final long updatedAt,
      final d_2<? super Integer> $completion) {
    return RoomCoroutineRunner.perform(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final CompiledStatement _stmt = ServisOfflineDao_Impl.preparedStmtOfMarkKontrolisanjeDirty(ServisOfflineDao_Impl.this).acquire();
        int _argIndex = 1;
        _stmt.bindLong(updatedAt, _argIndex);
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

  /**
   * Binds localId and expectedUpdatedAt for an inspection item row. Returns the number of rows
   * changed, zero when nothing matched.
   */
  @Override
  public Object markInspectionItemSyncing(final String localId, final long expectedUpdatedAt,
      final d_2<? super Integer> $completion) {
    return RoomCoroutineRunner.perform(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final CompiledStatement _stmt = ServisOfflineDao_Impl.preparedStmtOfMarkInspectionItemSyncing(ServisOfflineDao_Impl.this).acquire();
        int _argIndex = 1;
        if (localId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, localId);
        }
        _argIndex = 2;
        _stmt.bindLong(expectedUpdatedAt, _argIndex);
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

  /**
   * Binds syncedAt first, then localId and expectedUpdatedAt. The row-selecting arguments come
   * after the written value.
   */
  @Override
  public Object markInspectionItemSynced(final String localId, final long expectedUpdatedAt,
      final long syncedAt, final d_2<? super Integer> $completion) {
    return RoomCoroutineRunner.perform(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final CompiledStatement _stmt = ServisOfflineDao_Impl.preparedStmtOfMarkInspectionItemSynced(ServisOfflineDao_Impl.this).acquire();
        int _argIndex = 1;
        _stmt.bindLong(syncedAt, _argIndex);
        _argIndex = 2;
        if (localId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, localId);
        }
        _argIndex = 3;
        _stmt.bindLong(expectedUpdatedAt, _argIndex);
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

  /**
   * Outbox rows are selected by id alone. The only other bound value is the timestamp `at`,
   * written before id in placeholder order.
   */
  @Override
  public Object markOutboxSyncing(final String id, final long at,
      final d_2<? super Integer> $completion) {
    return RoomCoroutineRunner.perform(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final CompiledStatement _stmt = ServisOfflineDao_Impl.preparedStmtOfMarkOutboxSyncing(ServisOfflineDao_Impl.this).acquire();
        int _argIndex = 1;
        _stmt.bindLong(at, _argIndex);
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

  /**
   * Binds at, message (nullable), id in that order. A null message is stored as SQL NULL.
   */
  @Override
  public Object markOutboxFailed(final String id, final String message, final long at,
      final d_2<? super Integer> $completion) {
    return RoomCoroutineRunner.perform(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final CompiledStatement _stmt = ServisOfflineDao_Impl.preparedStmtOfMarkOutboxFailed(ServisOfflineDao_Impl.this).acquire();
        int _argIndex = 1;
        _stmt.bindLong(at, _argIndex);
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

  /**
   * COALESCE makes an item-less kontrolisanje return 0 instead of NULL. For example, items
   * numbered 1, 2 and 5 give 5, and no items give 0, so a caller adding 1 starts at 1.
   */
  @Override
  public Object maxInspectionRedniBroj(final String kontrolisanjeLocalId,
      final d_2<? super Integer> $completion) {
    final String _sql = "SELECT COALESCE(MAX(redni_broj), 0) FROM servis_inspection_item_local WHERE kontrolisanje_local_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(1, _sql);
    int _argIndex = 1;
    // A null id binds SQL NULL. "= NULL" is never true in SQL, so the result is then 0.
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
          // The aggregate always yields one row, and COALESCE keeps it non-null. The null branch
          // is reached only if that row is missing.
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            _result = _cursor.getInt(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the query is released, and both happen even if reading
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object pendingKontrolisanja(
      final d_2<? super List<ServisKontrolisanjeLocalEntity>> $completion) {
    // DISTINCT is required because the LEFT JOIN yields one row per matching inspection item. A
    // kontrolisanje with three unsynced items would otherwise be returned three times.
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(0, _sql);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineRunner.performCancellable(__db, _cancellationSignal, new Callable<List<ServisKontrolisanjeLocalEntity>>() {
      @Override
      public List<ServisKontrolisanjeLocalEntity> call() throws Exception {
        final Cursor _cursor = CursorQuery.query(ServisOfflineDao_Impl.database(ServisOfflineDao_Impl.this), _statement);
        try {
          // Columns are looked up by name, so the mapping does not depend on the column order of
          // "k.*".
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
          // Sized from getCount so the list does not grow while rows are copied.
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
            final boolean _tmpFinishRequested;
            final int _tmp;
            // finish_requested is stored as an integer; any non-zero value reads as true.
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
            // attempt_count, created_at and updated_at are read without a null check. These
            // columns are expected to hold values in every row.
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
            // last_synced_at is nullable and maps to a boxed Long, so a row never synced keeps
            // null rather than 0.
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
            // Argument order must match the entity constructor. Several neighbours are Strings, so
            // a swap still compiles.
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

  @Override
  public Object pendingOutbox(
      final d_2<? super List<ServisOutboxLocalEntity>> $completion) {
    // The outbox uses a column named "status", not "sync_status". Only PENDING and FAILED rows are
    // returned, so rows in any other state, including SYNCING, are left out.
    final String _sql = "\n"
            + "        SELECT * FROM servis_outbox_local\n"
            + "        WHERE status IN ('PENDING', 'FAILED')\n"
            + "        ORDER BY created_at ASC\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(0, _sql);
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
          // Sized from getCount to avoid regrowth while copying rows.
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
            // attempt_count and created_at are read without a null check. These columns are
            // expected to be non-null.
            _tmpAttemptCount = _cursor.getInt(_cursorIndexOfAttemptCount);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            // last_attempt_at stays null for an entry that has never been attempted.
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
            // Argument order must match the ServisOutboxLocalEntity constructor, since most of its
            // parameters are Strings.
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

  /**
   * Returns only GPS_EVENT entries for one aggregate that are still PENDING or FAILED, oldest
   * first.
   */
  @Override
  public Object pendingGpsOutboxForAggregate(final String aggregateLocalId,
      final d_2<? super List<ServisOutboxLocalEntity>> $completion) {
    final String _sql = "\n"
            + "        SELECT * FROM servis_outbox_local\n"
            + "        WHERE operation_type = 'GPS_EVENT'\n"
            + "          AND aggregate_local_id = ?\n"
            + "          AND status IN ('PENDING', 'FAILED')\n"
            + "        ORDER BY created_at ASC\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(1, _sql);
    int _argIndex = 1;
    // A null aggregateLocalId binds SQL NULL, which matches no row, so the result is an empty
    // list.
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
          // Sized from getCount to avoid regrowth while copying rows.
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
            // Argument order must match the ServisOutboxLocalEntity constructor.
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

  /**
   * Takes no arguments; the prepared statement's SQL alone decides which kontrolisanje rows
   * change. It runs in one transaction, so a failure leaves every row unchanged. Returns the
   * number of rows changed.
   */
  @Override
  public Object recoverInterruptedKontrolisanja(final d_2<? super Integer> $completion) {
    return RoomCoroutineRunner.perform(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final CompiledStatement _stmt = ServisOfflineDao_Impl.preparedStmtOfRecoverInterruptedKontrolisanja(ServisOfflineDao_Impl.this).acquire();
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
          ServisOfflineDao_Impl.preparedStmtOfRecoverInterruptedKontrolisanja(ServisOfflineDao_Impl.this).release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Same pattern for inspection items: no bound arguments, one transaction, and the result is the
   * number of rows changed.
   */
  @Override
  public Object recoverInterruptedInspectionItems(final d_2<? super Integer> $completion) {
    return RoomCoroutineRunner.perform(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final CompiledStatement _stmt = ServisOfflineDao_Impl.preparedStmtOfRecoverInterruptedInspectionItems(ServisOfflineDao_Impl.this).acquire();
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

  /**
   * Same pattern for outbox rows: no bound arguments, one transaction, and the result is the
   * number of rows changed.
   */
  @Override
  public Object recoverInterruptedOutbox(final d_2<? super Integer> $completion) {
    return RoomCoroutineRunner.perform(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final CompiledStatement _stmt = ServisOfflineDao_Impl.preparedStmtOfRecoverInterruptedOutbox(ServisOfflineDao_Impl.this).acquire();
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

  /**
   * Takes no arguments and runs as a single statement in one transaction. Returns how many
   * kontrolisanje rows it changed, zero when none qualified.
   */
  @Override
  public Object reopenSyncedKontrolisanjaWithPendingItems(
      final d_2<? super Integer> $completion) {
    return RoomCoroutineRunner.perform(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final CompiledStatement _stmt = ServisOfflineDao_Impl.preparedStmtOfReopenSyncedKontrolisanjaWithPendingItems(ServisOfflineDao_Impl.this).acquire();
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
}
