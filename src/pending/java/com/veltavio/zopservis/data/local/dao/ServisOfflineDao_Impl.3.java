package com.veltavio.zopservis.data.local.dao;

import app.inspection.ui.d0_2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import u9.d_2;

import y4.f_2;
import app.inspection4.pd;

/**
 * This is the Room implementation of ServisOfflineDao. Each write method binds its arguments by
 * position into one reusable prepared statement and runs it in a transaction of its own. Each
 * count method opens a new query object per call and releases it when done.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ServisOfflineDao_Impl implements ServisOfflineDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfServisKontrolisanjeLocalEntity;

  private final EntityInsertionAdapter __insertionAdapterOfServisInspectionItemLocalEntity;

  private final EntityInsertionAdapter __insertionAdapterOfServisOutboxLocalEntity;

  private final EntityInsertionAdapter __insertionAdapterOfServisSyncStateLocalEntity;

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

  private final SharedSQLiteStatement __preparedStmtOfRecoverInterruptedKontrolisanja;

  private final SharedSQLiteStatement __preparedStmtOfRecoverInterruptedInspectionItems;

  private final SharedSQLiteStatement __preparedStmtOfRecoverInterruptedOutbox;

  private final SharedSQLiteStatement __preparedStmtOfReopenSyncedKontrolisanjaWithPendingItems;

  private final SharedSQLiteStatement __preparedStmtOfMarkOutboxSyncing;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOutbox;

  private final SharedSQLiteStatement __preparedStmtOfMarkOutboxFailed;

  private final SharedSQLiteStatement __preparedStmtOfUpdateIspravaSyncStatus;

  // An empty list means this DAO relies on no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Positions 1 to 3 take the new values serverEntityId, cardJson and updatedAt, and entityType
  // and entityId come last at 4 and 5. This is the reverse of the signature order, so the
  // positions must follow the prepared statement's placeholders, not the parameter list.
  @Override
  public Object attachItemServerIdentity(final String entityType, final String entityId,
      final String serverEntityId, final String cardJson, final long updatedAt,
      final d_2<? super Integer> $completion) {
    return d0_2.b(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final f_2 _stmt = __preparedStmtOfAttachItemServerIdentity.acquire();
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
        // The statement runs inside its own transaction and is marked successful only after it
        // returns. If it throws, endTransaction runs without that mark and the change is rolled
        // back. The outer finally releases the shared statement on every path, including failure.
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
          // Every acquire is paired with this release. Without it, the next caller of the same
          // shared statement could not reuse it.
          __preparedStmtOfAttachItemServerIdentity.release(_stmt);
        }
      }
    }, $completion);
  }

  // The five new values take positions 1 to 5 and the entityType and entityId pair takes 6 and 7.
  // Adding a column to the statement means shifting those last two positions as well.
  @Override
  public Object attachServerIdentity(final String entityType, final String entityId,
      final String serverEntityId, final String qrPayload, final String qrToken,
      final String status, final long updatedAt,
      final d_2<? super Integer> $completion) {
    return d0_2.b(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final f_2 _stmt = __preparedStmtOfAttachServerIdentity.acquire();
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
          __preparedStmtOfAttachServerIdentity.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object attachServerKontrolisanje(final String localId, final String serverId,
      final d_2<? super Integer> $completion) {
    // serverId is bound at position 1 and localId at position 2, the opposite of the signature
    // order. Swapping them would write the local id where the server id belongs.
    return d0_2.b(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final f_2 _stmt = __preparedStmtOfAttachServerKontrolisanje.acquire();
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
          __preparedStmtOfAttachServerKontrolisanje.release(_stmt);
        }
      }
    }, $completion);
  }

  // updatedAt is at position 1, ahead of entityType at 2 and entityId at 3.
  @Override
  public Object clearDeviceQr(final String entityType, final String entityId, final long updatedAt,
      final d_2<? super Integer> $completion) {
    return d0_2.b(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final f_2 _stmt = __preparedStmtOfClearDeviceQr.acquire();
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
          __preparedStmtOfClearDeviceQr.release(_stmt);
        }
      }
    }, $completion);
  }

  // This has the same argument layout as clearDeviceQr but runs its own statement. Keep the two
  // position lists in step when either one changes.
  @Override
  public Object clearDeviceQrAndGps(final String entityType, final String entityId,
      final long updatedAt, final d_2<? super Integer> $completion) {
    return d0_2.b(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final f_2 _stmt = __preparedStmtOfClearDeviceQrAndGps.acquire();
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
          __preparedStmtOfClearDeviceQrAndGps.release(_stmt);
        }
      }
    }, $completion);
  }

  // updatedAt is bound first, then raw, entityType and keepEntityId at positions 2 to 4. A null
  // value for any String takes its own branch instead of being passed to the same call.
  @Override
  public Object clearDuplicateQrPayload(final String entityType, final String raw,
      final String keepEntityId, final long updatedAt,
      final d_2<? super Integer> $completion) {
    return d0_2.b(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final f_2 _stmt = __preparedStmtOfClearDuplicateQrPayload.acquire();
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
          __preparedStmtOfClearDuplicateQrPayload.release(_stmt);
        }
      }
    }, $completion);
  }

  // This uses the same position layout as clearDuplicateQrPayload, with qrToken in place of raw at
  // position 2. The two methods use separate prepared statements, so a change to one does not
  // carry over to the other.
  @Override
  public Object clearDuplicateQrToken(final String entityType, final String qrToken,
      final String keepEntityId, final long updatedAt,
      final d_2<? super Integer> $completion) {
    return d0_2.b(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final f_2 _stmt = __preparedStmtOfClearDuplicateQrToken.acquire();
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
          __preparedStmtOfClearDuplicateQrToken.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object countCachedCards(final d_2<? super Integer> $completion) {
    // This counts every row in servis_uredjaj_local with no status filter.
    final String _sql = "SELECT COUNT(*) FROM servis_uredjaj_local";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(0, _sql);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return d0_2.a(__db, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = pd.b(__db, _statement);
        try {
          final Integer _result;
          // The caller receives null when the cursor has no first row or column 0 is NULL.
          // Otherwise it receives the count as an Integer.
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

  @Override
  public Object countPendingGps(final d_2<? super Integer> $completion) {
    // Only outbox rows whose operation_type is GPS_EVENT are counted. Rows with any other
    // operation type are excluded whatever their status.
    final String _sql = "SELECT COUNT(*) FROM servis_outbox_local WHERE operation_type = 'GPS_EVENT' AND status IN ('PENDING','FAILED','SYNCING')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(0, _sql);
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

  @Override
  public Object countPendingInspectionItems(final d_2<? super Integer> $completion) {
    // FAILED and SYNCING rows count alongside PENDING. An item is therefore included until it
    // leaves all three states, not only while it waits for its first attempt.
    final String _sql = "SELECT COUNT(*) FROM servis_inspection_item_local WHERE sync_status IN ('PENDING','FAILED','SYNCING')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(0, _sql);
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

  @Override
  public Object countPendingKontrolisanja(final d_2<? super Integer> $completion) {
    // This uses the same three-status rule as the inspection item count, applied to
    // servis_kontrolisanje_local.
    final String _sql = "SELECT COUNT(*) FROM servis_kontrolisanje_local WHERE sync_status IN ('PENDING','FAILED','SYNCING')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(0, _sql);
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

}
