/*
 * Stores and reads two local tables through Room: a spare-part catalog and a queue of service work
 * orders waiting to go to a server. Writes use two kinds of object built once in the constructor:
 * insertion adapters that write whole rows with INSERT OR REPLACE, and shared statements that
 * change columns in place. Reads build a pooled query for each call and copy the cursor into
 * entities column by column. A work order's sync_status moves through a cycle.
 * markWorkOrderSyncing claims a PENDING or FAILED row as SYNCING, markWorkOrderSynced or
 * markWorkOrderFailed finishes the attempt, and recoverInterruptedWorkOrders turns rows left in
 * SYNCING into FAILED. Every method takes a Continuation and hands a Callable to
 * RoomCoroutineRunner, and all of them share one database handle and its transaction state.
 */
package com.veltavio.zopservis.data.local.dao;

import app.inspection.ui.RoomCoroutineRunner;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import dbhelpers.CursorColumns;
import dbhelpers.QueryHelper;
import dbhelpers.SqlPlaceholders;

import com.veltavio.zopservis.data.local.db.ServisPpaSparePartLocalEntity;
import com.veltavio.zopservis.data.local.db.ServisPpaWorkOrderLocalEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Holds one database handle, two insertion adapters and six shared statements, all final and all
 * created in the constructor. Every call reuses them, which means concurrent calls share the same
 * compiled statements through acquire and release. Each public method returns Object and takes a
 * Continuation as its last parameter, so Kotlin callers see it as a suspending function and
 * receive the result through that continuation rather than the return value.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ServisPpaServiceDao_Impl implements ServisPpaServiceDao {
  // The database that every adapter, statement and query here is bound to. Transactions are begun
  // and ended on it directly inside each callable, so all methods share its connection and
  // transaction state.
  private final RoomDatabase __db;

  // Writes complete spare-part rows. Only upsertSpareParts uses it.
  private final EntityInsertionAdapter<ServisPpaSparePartLocalEntity> __insertionAdapterOfServisPpaSparePartLocalEntity;

  // Writes complete work-order rows, and only upsertWorkOrder uses it. Because the write replaces
  // the whole row, upserting an entity that was read before a mark call will put back the
  // sync_status, attempt_count and last_error it carried.
  private final EntityInsertionAdapter<ServisPpaWorkOrderLocalEntity> __insertionAdapterOfServisPpaWorkOrderLocalEntity;

  // Takes no arguments and empties the spare-part table in one statement. deleteSpareParts
  // acquires and releases it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSpareParts;

  // Takes six arguments and closes out U_SERVISU work orders for one piece of equipment. The
  // placeholders must be bound in the order the SQL lists them, not the order of the method's
  // parameters.
  private final SharedSQLiteStatement __preparedStmtOfStornoWorkOrdersMissingFromAuthoritativeCatalog;

  // Claims one work order for a sync attempt. It only matches rows that are PENDING or FAILED, so
  // it cannot claim the same row twice.
  private final SharedSQLiteStatement __preparedStmtOfMarkWorkOrderSyncing;

  // Records a successful sync for one local_id. It matches that row whatever its current
  // sync_status is.
  private final SharedSQLiteStatement __preparedStmtOfMarkWorkOrderSynced;

  // Records a failed attempt for one local_id and adds one to its attempt_count.
  private final SharedSQLiteStatement __preparedStmtOfMarkWorkOrderFailed;

  // Takes no arguments and sweeps every SYNCING row back to FAILED.
  private final SharedSQLiteStatement __preparedStmtOfRecoverInterruptedWorkOrders;

  public ServisPpaServiceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies the SQL text and a bind method. The thirteen placeholders map
    // by position to the column list, so adding, removing or reordering a column means changing
    // the list and every bind index together.
    this.__insertionAdapterOfServisPpaSparePartLocalEntity = new EntityInsertionAdapter<ServisPpaSparePartLocalEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With INSERT OR REPLACE, a new row that collides with an existing one on a uniqueness
        // constraint deletes that row and inserts the new one. An upsert is therefore a full
        // overwrite, not a merge: any property that is null in the entity becomes NULL in the
        // table, even if the stored row had a value.
        return "INSERT OR REPLACE INTO `servis_ppa_rezervni_deo_local` (`local_id`,`server_id`,`sifra`,`naziv`,`tip_grupa`,`tip_aparata_pattern`,`proizvodjac_pattern`,`jedinica_mere`,`trenutno_stanje`,`aktivan`,`qr_token`,`qr_payload`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ServisPpaSparePartLocalEntity entity) {
        // Each nullable String is checked before binding. A null property is bound with bindNull
        // and lands as SQL NULL, and only a non-null value goes through bindString.
        if (entity.getLocalId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getLocalId());
        }
        if (entity.getServerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getServerId());
        }
        if (entity.getSifra() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSifra());
        }
        if (entity.getNaziv() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getNaziv());
        }
        if (entity.getTipGrupa() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTipGrupa());
        }
        if (entity.getTipAparataPattern() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTipAparataPattern());
        }
        if (entity.getProizvodjacPattern() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getProizvodjacPattern());
        }
        if (entity.getJedinicaMere() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getJedinicaMere());
        }
        // trenutno_stanje is a nullable Double bound with bindDouble. A value of 2.5 is stored as
        // 2.5, and null stays NULL rather than becoming 0.
        if (entity.getTrenutnoStanje() == null) {
          statement.bindNull(9);
        } else {
          statement.bindDouble(9, entity.getTrenutnoStanje());
        }
        // The boolean is stored as an integer: 1 for true, 0 for false. Both readers below turn
        // any nonzero value back into true, so the activeSpareParts filter aktivan = 1 matches
        // exactly the rows written here as true.
        final int _tmp = entity.getAktivan() ? 1 : 0;
        statement.bindLong(10, _tmp);
        if (entity.getQrToken() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getQrToken());
        }
        if (entity.getQrPayload() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getQrPayload());
        }
        // updated_at is a primitive long and is bound on every insert, never as NULL.
        statement.bindLong(13, entity.getUpdatedAt());
      }
    };
    // Same pattern for work orders, with nineteen columns bound by position. Both the bind method
    // and the three work-order readers depend on this column set.
    this.__insertionAdapterOfServisPpaWorkOrderLocalEntity = new EntityInsertionAdapter<ServisPpaWorkOrderLocalEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `servis_ppa_radni_nalog_local` (`local_id`,`server_evidence_id`,`oprema_entity_id`,`server_oprema_id`,`card_json`,`broj_radnog_naloga`,`datum_servisa`,`servis_izvrsili`,`vrsta_servisa`,`razlog_dopremanja`,`request_json`,`response_json`,`status`,`sync_status`,`attempt_count`,`last_error`,`created_at`,`updated_at`,`last_synced_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ServisPpaWorkOrderLocalEntity entity) {
        // local_id is bound first, and the mark statements below look rows up by this column. A
        // null id is written as NULL, and those statements can never match it, because SQL
        // equality with NULL is never true.
        if (entity.getLocalId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getLocalId());
        }
        if (entity.getServerEvidenceId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getServerEvidenceId());
        }
        if (entity.getOpremaEntityId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getOpremaEntityId());
        }
        if (entity.getServerOpremaId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getServerOpremaId());
        }
        if (entity.getCardJson() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCardJson());
        }
        if (entity.getBrojRadnogNaloga() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getBrojRadnogNaloga());
        }
        if (entity.getDatumServisa() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDatumServisa());
        }
        if (entity.getServisIzvrsili() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getServisIzvrsili());
        }
        if (entity.getVrstaServisa() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getVrstaServisa());
        }
        if (entity.getRazlogDopremanja() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getRazlogDopremanja());
        }
        if (entity.getRequestJson() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getRequestJson());
        }
        if (entity.getResponseJson() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getResponseJson());
        }
        // status and sync_status are plain strings. The statements in this class compare them with
        // the literals 'U_SERVISU', 'PENDING', 'FAILED', 'SYNCING' and 'SYNCED', so an entity
        // carrying any other spelling is skipped by those updates, queries and counts.
        if (entity.getStatus() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getStatus());
        }
        if (entity.getSyncStatus() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getSyncStatus());
        }
        // attempt_count, created_at and updated_at are primitives and always bound as numbers.
        // Only markWorkOrderFailed increments attempt_count after the insert, so a full upsert
        // resets it to whatever the entity holds.
        statement.bindLong(15, entity.getAttemptCount());
        if (entity.getLastError() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getLastError());
        }
        statement.bindLong(17, entity.getCreatedAt());
        statement.bindLong(18, entity.getUpdatedAt());
        // last_synced_at is a nullable Long. It stays NULL until markWorkOrderSynced or the storno
        // update writes a time.
        if (entity.getLastSyncedAt() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getLastSyncedAt());
        }
      }
    };
    // Only the SQL text is supplied here. The statement itself is handed out through acquire and
    // must come back through release after each use.
    this.__preparedStmtOfDeleteSpareParts = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM servis_ppa_rezervni_deo_local";
        return _query;
      }
    };
    this.__preparedStmtOfStornoWorkOrdersMissingFromAuthoritativeCatalog = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets status to 'STORNO' and sync_status to 'SYNCED', clears last_error, and writes the
        // same time into updated_at and last_synced_at. It touches only U_SERVISU rows tied to the
        // equipment by either id. The last clause keeps the active evidence. For example, with the
        // third and fourth arguments 'e1' and 's1' and the fifth and sixth 'ev9', U_SERVISU rows
        // for e1 or s1 whose server_evidence_id is 'ev8' are closed. The 'ev9' row is kept. A row
        // whose server_evidence_id is NULL is also kept, because NULL <> 'ev9' is not true. When
        // the evidence argument is NULL, the first half of the OR is true, so every matching row
        // is closed.
        final String _query = "\n"
                + "        UPDATE servis_ppa_radni_nalog_local\n"
                + "        SET status = 'STORNO',\n"
                + "            sync_status = 'SYNCED',\n"
                + "            last_error = NULL,\n"
                + "            updated_at = ?,\n"
                + "            last_synced_at = ?\n"
                + "        WHERE status = 'U_SERVISU'\n"
                + "          AND (oprema_entity_id = ? OR server_oprema_id = ?)\n"
                + "          AND (? IS NULL OR server_evidence_id <> ?)\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfMarkWorkOrderSyncing = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Moves a row to SYNCING only when it is PENDING or FAILED, and clears last_error at the
        // same time. The guard makes this a claim: a second call for a row already SYNCING or
        // SYNCED changes nothing and returns 0.
        final String _query = "UPDATE servis_ppa_radni_nalog_local SET sync_status = 'SYNCING', last_error = NULL WHERE local_id = ? AND sync_status IN ('PENDING','FAILED')";
        return _query;
      }
    };
    this.__preparedStmtOfMarkWorkOrderSynced = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Writes the server response and the sync time and clears last_error. It does not touch
        // status, attempt_count or updated_at.
        final String _query = "UPDATE servis_ppa_radni_nalog_local SET sync_status = 'SYNCED', response_json = ?, last_error = NULL, last_synced_at = ? WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkWorkOrderFailed = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The increment happens inside the SQL, so two failures from attempt_count 2 leave it at 4
        // without the caller reading the row. updated_at is left unchanged, so a failed row keeps
        // its place in the oldest-first order of pendingWorkOrders.
        final String _query = "UPDATE servis_ppa_radni_nalog_local SET sync_status = 'FAILED', attempt_count = attempt_count + 1, last_error = ? WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRecoverInterruptedWorkOrders = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // COALESCE keeps an existing last_error and writes the fixed message only where last_error
        // is NULL. Because markWorkOrderSyncing clears last_error on claim, a row that was
        // interrupted before any failure was recorded gets the fixed message. attempt_count is not
        // incremented here.
        final String _query = "UPDATE servis_ppa_radni_nalog_local SET sync_status = 'FAILED', last_error = COALESCE(last_error, 'Prethodna sinhronizacija je prekinuta.') WHERE sync_status = 'SYNCING'";
        return _query;
      }
    };
  }

  // Writes a batch of spare parts and finishes with Unit. The list must not be null, since the
  // adapter iterates over it.
  @Override
  public Object upsertSpareParts(final List<ServisPpaSparePartLocalEntity> items,
      final Continuation<? super Unit> $completion) {
    return RoomCoroutineRunner.executeInTransaction(__db, new java.util.concurrent.Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only if the insert did not throw. endTransaction
        // then commits when the transaction was marked successful and rolls back otherwise. If the
        // fifth of ten items fails, none of the ten remain.
        __db.beginTransaction();
        try {
          // Each item is bound and executed in turn on the adapter's statement. An empty list
          // writes nothing and still commits an empty transaction.
          __insertionAdapterOfServisPpaSparePartLocalEntity.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Completes with the number of spare-part rows deleted, which is 0 for an empty table.
  @Override
  public Object deleteSpareParts(final Continuation<? super Integer> $completion) {
    return RoomCoroutineRunner.executeInTransaction(__db, new java.util.concurrent.Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The statement is acquired before the transaction starts and released in the outer
        // finally. It is handed back even when the delete or the commit throws, so the next caller
        // can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSpareParts.acquire();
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
          __preparedStmtOfDeleteSpareParts.release(_stmt);
        }
      }
    }, $completion);
  }

  // Writes or replaces a single work order and finishes with Unit. The write happens inside its
  // own transaction, so a failure leaves the previous row in place.
  @Override
  public Object upsertWorkOrder(final ServisPpaWorkOrderLocalEntity item,
      final Continuation<? super Unit> $completion) {
    return RoomCoroutineRunner.executeInTransaction(__db, new java.util.concurrent.Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // This single insert replaces any existing row it collides with. Every column, including
          // sync_status and attempt_count, takes the entity's value.
          __insertionAdapterOfServisPpaWorkOrderLocalEntity.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Completes with the active spare parts ordered by naziv. The list is empty, never null, when
  // there are none.
  @Override
  public Object activeSpareParts(final Continuation<? super List<ServisPpaSparePartLocalEntity>> $completion) {
    // SQLite sorts NULL before any text in ascending order, so parts without a naziv come first.
    final String _sql = "SELECT * FROM servis_ppa_rezervni_deo_local WHERE aktivan = 1 ORDER BY naziv ASC";
    // A pooled query with no arguments. It is released in the callable's finally block once the
    // cursor has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A new CancellationSignal is made for each call and handed to the runner together with the
    // callable.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineRunner.execute(__db, _cancellationSignal, new Callable<List<ServisPpaSparePartLocalEntity>>() {
      @Override
      @NonNull
      public List<ServisPpaSparePartLocalEntity> call() throws Exception {
        // The query runs inside call(), not when the method is invoked. Until the runner calls it,
        // nothing is read.
        final Cursor _cursor = QueryHelper.query(__db, _statement);
        try {
          // Column positions are looked up by name once, before the loop. The order of columns
          // that SELECT * returns therefore does not matter, as long as every named column exists.
          final int _cursorIndexOfLocalId = CursorColumns.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfServerId = CursorColumns.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfSifra = CursorColumns.getColumnIndexOrThrow(_cursor, "sifra");
          final int _cursorIndexOfNaziv = CursorColumns.getColumnIndexOrThrow(_cursor, "naziv");
          final int _cursorIndexOfTipGrupa = CursorColumns.getColumnIndexOrThrow(_cursor, "tip_grupa");
          final int _cursorIndexOfTipAparataPattern = CursorColumns.getColumnIndexOrThrow(_cursor, "tip_aparata_pattern");
          final int _cursorIndexOfProizvodjacPattern = CursorColumns.getColumnIndexOrThrow(_cursor, "proizvodjac_pattern");
          final int _cursorIndexOfJedinicaMere = CursorColumns.getColumnIndexOrThrow(_cursor, "jedinica_mere");
          final int _cursorIndexOfTrenutnoStanje = CursorColumns.getColumnIndexOrThrow(_cursor, "trenutno_stanje");
          final int _cursorIndexOfAktivan = CursorColumns.getColumnIndexOrThrow(_cursor, "aktivan");
          final int _cursorIndexOfQrToken = CursorColumns.getColumnIndexOrThrow(_cursor, "qr_token");
          final int _cursorIndexOfQrPayload = CursorColumns.getColumnIndexOrThrow(_cursor, "qr_payload");
          final int _cursorIndexOfUpdatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "updated_at");
          // The list is created with the cursor's row count as its initial capacity. No rows gives
          // an empty list.
          final List<ServisPpaSparePartLocalEntity> _result = new ArrayList<ServisPpaSparePartLocalEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ServisPpaSparePartLocalEntity _item;
            final String _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            }
            final String _tmpServerId;
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServerId = null;
            } else {
              _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
            }
            final String _tmpSifra;
            if (_cursor.isNull(_cursorIndexOfSifra)) {
              _tmpSifra = null;
            } else {
              _tmpSifra = _cursor.getString(_cursorIndexOfSifra);
            }
            final String _tmpNaziv;
            if (_cursor.isNull(_cursorIndexOfNaziv)) {
              _tmpNaziv = null;
            } else {
              _tmpNaziv = _cursor.getString(_cursorIndexOfNaziv);
            }
            final String _tmpTipGrupa;
            if (_cursor.isNull(_cursorIndexOfTipGrupa)) {
              _tmpTipGrupa = null;
            } else {
              _tmpTipGrupa = _cursor.getString(_cursorIndexOfTipGrupa);
            }
            final String _tmpTipAparataPattern;
            if (_cursor.isNull(_cursorIndexOfTipAparataPattern)) {
              _tmpTipAparataPattern = null;
            } else {
              _tmpTipAparataPattern = _cursor.getString(_cursorIndexOfTipAparataPattern);
            }
            final String _tmpProizvodjacPattern;
            if (_cursor.isNull(_cursorIndexOfProizvodjacPattern)) {
              _tmpProizvodjacPattern = null;
            } else {
              _tmpProizvodjacPattern = _cursor.getString(_cursorIndexOfProizvodjacPattern);
            }
            final String _tmpJedinicaMere;
            if (_cursor.isNull(_cursorIndexOfJedinicaMere)) {
              _tmpJedinicaMere = null;
            } else {
              _tmpJedinicaMere = _cursor.getString(_cursorIndexOfJedinicaMere);
            }
            final Double _tmpTrenutnoStanje;
            if (_cursor.isNull(_cursorIndexOfTrenutnoStanje)) {
              _tmpTrenutnoStanje = null;
            } else {
              _tmpTrenutnoStanje = _cursor.getDouble(_cursorIndexOfTrenutnoStanje);
            }
            // aktivan is read without a null check and turned into a boolean by comparing with
            // zero.
            final boolean _tmpAktivan;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAktivan);
            _tmpAktivan = _tmp != 0;
            final String _tmpQrToken;
            if (_cursor.isNull(_cursorIndexOfQrToken)) {
              _tmpQrToken = null;
            } else {
              _tmpQrToken = _cursor.getString(_cursorIndexOfQrToken);
            }
            final String _tmpQrPayload;
            if (_cursor.isNull(_cursorIndexOfQrPayload)) {
              _tmpQrPayload = null;
            } else {
              _tmpQrPayload = _cursor.getString(_cursorIndexOfQrPayload);
            }
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // Values are passed in the constructor's parameter order. This is the same order as
            // the adapter's column list, so a column change must be mirrored here as well.
            _item = new ServisPpaSparePartLocalEntity(_tmpLocalId,_tmpServerId,_tmpSifra,_tmpNaziv,_tmpTipGrupa,_tmpTipAparataPattern,_tmpProizvodjacPattern,_tmpJedinicaMere,_tmpTrenutnoStanje,_tmpAktivan,_tmpQrToken,_tmpQrPayload,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed first and then the pooled query is released. Both happen on
          // normal return and when mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Looks up one spare part by a scanned QR value. The first argument is tried against both
  // qr_payload and qr_token, and the second only against qr_token.
  @Override
  public Object findSparePartByQr(final String qrValue, final String qrTokenAlt,
      final Continuation<? super ServisPpaSparePartLocalEntity> $completion) {
    // LIMIT 1 with no ORDER BY means that, when several rows match, the query does not fix which
    // one comes back.
    final String _sql = "SELECT * FROM servis_ppa_rezervni_deo_local WHERE qr_payload = ? OR qr_token = ? OR qr_token = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // qrValue is bound to positions 1 and 2 and qrTokenAlt to position 3, following the
    // placeholders in the SQL. For example, with qrValue "A" and qrTokenAlt "B", a row matches if
    // its payload is A, its token is A, or its token is B. A null argument binds NULL, and its
    // comparisons are never true, so that branch finds nothing. Both arguments null yields no row.
    if (qrValue == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, qrValue);
    }
    _argIndex = 2;
    if (qrValue == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, qrValue);
    }
    _argIndex = 3;
    if (qrTokenAlt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, qrTokenAlt);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineRunner.execute(__db, _cancellationSignal, new Callable<ServisPpaSparePartLocalEntity>() {
      @Override
      @Nullable
      public ServisPpaSparePartLocalEntity call() throws Exception {
        final Cursor _cursor = QueryHelper.query(__db, _statement);
        try {
          final int _cursorIndexOfLocalId = CursorColumns.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfServerId = CursorColumns.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfSifra = CursorColumns.getColumnIndexOrThrow(_cursor, "sifra");
          final int _cursorIndexOfNaziv = CursorColumns.getColumnIndexOrThrow(_cursor, "naziv");
          final int _cursorIndexOfTipGrupa = CursorColumns.getColumnIndexOrThrow(_cursor, "tip_grupa");
          final int _cursorIndexOfTipAparataPattern = CursorColumns.getColumnIndexOrThrow(_cursor, "tip_aparata_pattern");
          final int _cursorIndexOfProizvodjacPattern = CursorColumns.getColumnIndexOrThrow(_cursor, "proizvodjac_pattern");
          final int _cursorIndexOfJedinicaMere = CursorColumns.getColumnIndexOrThrow(_cursor, "jedinica_mere");
          final int _cursorIndexOfTrenutnoStanje = CursorColumns.getColumnIndexOrThrow(_cursor, "trenutno_stanje");
          final int _cursorIndexOfAktivan = CursorColumns.getColumnIndexOrThrow(_cursor, "aktivan");
          final int _cursorIndexOfQrToken = CursorColumns.getColumnIndexOrThrow(_cursor, "qr_token");
          final int _cursorIndexOfQrPayload = CursorColumns.getColumnIndexOrThrow(_cursor, "qr_payload");
          final int _cursorIndexOfUpdatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "updated_at");
          final ServisPpaSparePartLocalEntity _result;
          // moveToFirst returns false when nothing matched, and the method then completes with
          // null instead of an entity.
          if (_cursor.moveToFirst()) {
            final String _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            }
            final String _tmpServerId;
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServerId = null;
            } else {
              _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
            }
            final String _tmpSifra;
            if (_cursor.isNull(_cursorIndexOfSifra)) {
              _tmpSifra = null;
            } else {
              _tmpSifra = _cursor.getString(_cursorIndexOfSifra);
            }
            final String _tmpNaziv;
            if (_cursor.isNull(_cursorIndexOfNaziv)) {
              _tmpNaziv = null;
            } else {
              _tmpNaziv = _cursor.getString(_cursorIndexOfNaziv);
            }
            final String _tmpTipGrupa;
            if (_cursor.isNull(_cursorIndexOfTipGrupa)) {
              _tmpTipGrupa = null;
            } else {
              _tmpTipGrupa = _cursor.getString(_cursorIndexOfTipGrupa);
            }
            final String _tmpTipAparataPattern;
            if (_cursor.isNull(_cursorIndexOfTipAparataPattern)) {
              _tmpTipAparataPattern = null;
            } else {
              _tmpTipAparataPattern = _cursor.getString(_cursorIndexOfTipAparataPattern);
            }
            final String _tmpProizvodjacPattern;
            if (_cursor.isNull(_cursorIndexOfProizvodjacPattern)) {
              _tmpProizvodjacPattern = null;
            } else {
              _tmpProizvodjacPattern = _cursor.getString(_cursorIndexOfProizvodjacPattern);
            }
            final String _tmpJedinicaMere;
            if (_cursor.isNull(_cursorIndexOfJedinicaMere)) {
              _tmpJedinicaMere = null;
            } else {
              _tmpJedinicaMere = _cursor.getString(_cursorIndexOfJedinicaMere);
            }
            final Double _tmpTrenutnoStanje;
            if (_cursor.isNull(_cursorIndexOfTrenutnoStanje)) {
              _tmpTrenutnoStanje = null;
            } else {
              _tmpTrenutnoStanje = _cursor.getDouble(_cursorIndexOfTrenutnoStanje);
            }
            final boolean _tmpAktivan;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAktivan);
            _tmpAktivan = _tmp != 0;
            final String _tmpQrToken;
            if (_cursor.isNull(_cursorIndexOfQrToken)) {
              _tmpQrToken = null;
            } else {
              _tmpQrToken = _cursor.getString(_cursorIndexOfQrToken);
            }
            final String _tmpQrPayload;
            if (_cursor.isNull(_cursorIndexOfQrPayload)) {
              _tmpQrPayload = null;
            } else {
              _tmpQrPayload = _cursor.getString(_cursorIndexOfQrPayload);
            }
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result = new ServisPpaSparePartLocalEntity(_tmpLocalId,_tmpServerId,_tmpSifra,_tmpNaziv,_tmpTipGrupa,_tmpTipAparataPattern,_tmpProizvodjacPattern,_tmpJedinicaMere,_tmpTrenutnoStanje,_tmpAktivan,_tmpQrToken,_tmpQrPayload,_tmpUpdatedAt);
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

  // Completes with the work orders that are ready to be sent: PENDING or FAILED, oldest updated_at
  // first.
  @Override
  public Object pendingWorkOrders(
      final Continuation<? super List<ServisPpaWorkOrderLocalEntity>> $completion) {
    // SYNCING rows are left out. A row claimed by markWorkOrderSyncing is not offered again until
    // markWorkOrderFailed or recoverInterruptedWorkOrders turns it back to FAILED, and SYNCED rows
    // never appear here.
    final String _sql = "SELECT * FROM servis_ppa_radni_nalog_local WHERE sync_status IN ('PENDING','FAILED') ORDER BY updated_at ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineRunner.execute(__db, _cancellationSignal, new Callable<List<ServisPpaWorkOrderLocalEntity>>() {
      @Override
      @NonNull
      public List<ServisPpaWorkOrderLocalEntity> call() throws Exception {
        final Cursor _cursor = QueryHelper.query(__db, _statement);
        try {
          final int _cursorIndexOfLocalId = CursorColumns.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfServerEvidenceId = CursorColumns.getColumnIndexOrThrow(_cursor, "server_evidence_id");
          final int _cursorIndexOfOpremaEntityId = CursorColumns.getColumnIndexOrThrow(_cursor, "oprema_entity_id");
          final int _cursorIndexOfServerOpremaId = CursorColumns.getColumnIndexOrThrow(_cursor, "server_oprema_id");
          final int _cursorIndexOfCardJson = CursorColumns.getColumnIndexOrThrow(_cursor, "card_json");
          final int _cursorIndexOfBrojRadnogNaloga = CursorColumns.getColumnIndexOrThrow(_cursor, "broj_radnog_naloga");
          final int _cursorIndexOfDatumServisa = CursorColumns.getColumnIndexOrThrow(_cursor, "datum_servisa");
          final int _cursorIndexOfServisIzvrsili = CursorColumns.getColumnIndexOrThrow(_cursor, "servis_izvrsili");
          final int _cursorIndexOfVrstaServisa = CursorColumns.getColumnIndexOrThrow(_cursor, "vrsta_servisa");
          final int _cursorIndexOfRazlogDopremanja = CursorColumns.getColumnIndexOrThrow(_cursor, "razlog_dopremanja");
          final int _cursorIndexOfRequestJson = CursorColumns.getColumnIndexOrThrow(_cursor, "request_json");
          final int _cursorIndexOfResponseJson = CursorColumns.getColumnIndexOrThrow(_cursor, "response_json");
          final int _cursorIndexOfStatus = CursorColumns.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSyncStatus = CursorColumns.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfAttemptCount = CursorColumns.getColumnIndexOrThrow(_cursor, "attempt_count");
          final int _cursorIndexOfLastError = CursorColumns.getColumnIndexOrThrow(_cursor, "last_error");
          final int _cursorIndexOfCreatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfLastSyncedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "last_synced_at");
          // The list is built from the rows in query order, so the oldest updated_at is at index
          // 0. No rows gives an empty list.
          final List<ServisPpaWorkOrderLocalEntity> _result = new ArrayList<ServisPpaWorkOrderLocalEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ServisPpaWorkOrderLocalEntity _item;
            final String _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            }
            final String _tmpServerEvidenceId;
            if (_cursor.isNull(_cursorIndexOfServerEvidenceId)) {
              _tmpServerEvidenceId = null;
            } else {
              _tmpServerEvidenceId = _cursor.getString(_cursorIndexOfServerEvidenceId);
            }
            final String _tmpOpremaEntityId;
            if (_cursor.isNull(_cursorIndexOfOpremaEntityId)) {
              _tmpOpremaEntityId = null;
            } else {
              _tmpOpremaEntityId = _cursor.getString(_cursorIndexOfOpremaEntityId);
            }
            final String _tmpServerOpremaId;
            if (_cursor.isNull(_cursorIndexOfServerOpremaId)) {
              _tmpServerOpremaId = null;
            } else {
              _tmpServerOpremaId = _cursor.getString(_cursorIndexOfServerOpremaId);
            }
            final String _tmpCardJson;
            if (_cursor.isNull(_cursorIndexOfCardJson)) {
              _tmpCardJson = null;
            } else {
              _tmpCardJson = _cursor.getString(_cursorIndexOfCardJson);
            }
            final String _tmpBrojRadnogNaloga;
            if (_cursor.isNull(_cursorIndexOfBrojRadnogNaloga)) {
              _tmpBrojRadnogNaloga = null;
            } else {
              _tmpBrojRadnogNaloga = _cursor.getString(_cursorIndexOfBrojRadnogNaloga);
            }
            final String _tmpDatumServisa;
            if (_cursor.isNull(_cursorIndexOfDatumServisa)) {
              _tmpDatumServisa = null;
            } else {
              _tmpDatumServisa = _cursor.getString(_cursorIndexOfDatumServisa);
            }
            final String _tmpServisIzvrsili;
            if (_cursor.isNull(_cursorIndexOfServisIzvrsili)) {
              _tmpServisIzvrsili = null;
            } else {
              _tmpServisIzvrsili = _cursor.getString(_cursorIndexOfServisIzvrsili);
            }
            final String _tmpVrstaServisa;
            if (_cursor.isNull(_cursorIndexOfVrstaServisa)) {
              _tmpVrstaServisa = null;
            } else {
              _tmpVrstaServisa = _cursor.getString(_cursorIndexOfVrstaServisa);
            }
            final String _tmpRazlogDopremanja;
            if (_cursor.isNull(_cursorIndexOfRazlogDopremanja)) {
              _tmpRazlogDopremanja = null;
            } else {
              _tmpRazlogDopremanja = _cursor.getString(_cursorIndexOfRazlogDopremanja);
            }
            final String _tmpRequestJson;
            if (_cursor.isNull(_cursorIndexOfRequestJson)) {
              _tmpRequestJson = null;
            } else {
              _tmpRequestJson = _cursor.getString(_cursorIndexOfRequestJson);
            }
            final String _tmpResponseJson;
            if (_cursor.isNull(_cursorIndexOfResponseJson)) {
              _tmpResponseJson = null;
            } else {
              _tmpResponseJson = _cursor.getString(_cursorIndexOfResponseJson);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpSyncStatus;
            if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
              _tmpSyncStatus = null;
            } else {
              _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
            }
            // attempt_count and the two timestamps are primitives and are read without a null
            // check.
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
            // last_synced_at is read as a nullable Long, so a row that has never synced carries
            // null rather than 0.
            final Long _tmpLastSyncedAt;
            if (_cursor.isNull(_cursorIndexOfLastSyncedAt)) {
              _tmpLastSyncedAt = null;
            } else {
              _tmpLastSyncedAt = _cursor.getLong(_cursorIndexOfLastSyncedAt);
            }
            // Arguments follow the nineteen columns in adapter order. The entity constructor must
            // keep that order.
            _item = new ServisPpaWorkOrderLocalEntity(_tmpLocalId,_tmpServerEvidenceId,_tmpOpremaEntityId,_tmpServerOpremaId,_tmpCardJson,_tmpBrojRadnogNaloga,_tmpDatumServisa,_tmpServisIzvrsili,_tmpVrstaServisa,_tmpRazlogDopremanja,_tmpRequestJson,_tmpResponseJson,_tmpStatus,_tmpSyncStatus,_tmpAttemptCount,_tmpLastError,_tmpCreatedAt,_tmpUpdatedAt,_tmpLastSyncedAt);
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

  // Completes with up to limit work orders of any status, most recently updated first.
  @Override
  public Object recentWorkOrders(final int limit,
      final Continuation<? super List<ServisPpaWorkOrderLocalEntity>> $completion) {
    // No sync_status filter is applied, so SYNCED and STORNO rows appear here alongside pending
    // ones.
    final String _sql = "SELECT * FROM servis_ppa_radni_nalog_local ORDER BY updated_at DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // limit is bound as a long. A limit of 0 returns an empty list, and a negative limit means no
    // upper bound in SQLite, so every row is returned.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineRunner.execute(__db, _cancellationSignal, new Callable<List<ServisPpaWorkOrderLocalEntity>>() {
      @Override
      @NonNull
      public List<ServisPpaWorkOrderLocalEntity> call() throws Exception {
        final Cursor _cursor = QueryHelper.query(__db, _statement);
        try {
          final int _cursorIndexOfLocalId = CursorColumns.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfServerEvidenceId = CursorColumns.getColumnIndexOrThrow(_cursor, "server_evidence_id");
          final int _cursorIndexOfOpremaEntityId = CursorColumns.getColumnIndexOrThrow(_cursor, "oprema_entity_id");
          final int _cursorIndexOfServerOpremaId = CursorColumns.getColumnIndexOrThrow(_cursor, "server_oprema_id");
          final int _cursorIndexOfCardJson = CursorColumns.getColumnIndexOrThrow(_cursor, "card_json");
          final int _cursorIndexOfBrojRadnogNaloga = CursorColumns.getColumnIndexOrThrow(_cursor, "broj_radnog_naloga");
          final int _cursorIndexOfDatumServisa = CursorColumns.getColumnIndexOrThrow(_cursor, "datum_servisa");
          final int _cursorIndexOfServisIzvrsili = CursorColumns.getColumnIndexOrThrow(_cursor, "servis_izvrsili");
          final int _cursorIndexOfVrstaServisa = CursorColumns.getColumnIndexOrThrow(_cursor, "vrsta_servisa");
          final int _cursorIndexOfRazlogDopremanja = CursorColumns.getColumnIndexOrThrow(_cursor, "razlog_dopremanja");
          final int _cursorIndexOfRequestJson = CursorColumns.getColumnIndexOrThrow(_cursor, "request_json");
          final int _cursorIndexOfResponseJson = CursorColumns.getColumnIndexOrThrow(_cursor, "response_json");
          final int _cursorIndexOfStatus = CursorColumns.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSyncStatus = CursorColumns.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfAttemptCount = CursorColumns.getColumnIndexOrThrow(_cursor, "attempt_count");
          final int _cursorIndexOfLastError = CursorColumns.getColumnIndexOrThrow(_cursor, "last_error");
          final int _cursorIndexOfCreatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfLastSyncedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "last_synced_at");
          final List<ServisPpaWorkOrderLocalEntity> _result = new ArrayList<ServisPpaWorkOrderLocalEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ServisPpaWorkOrderLocalEntity _item;
            final String _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            }
            final String _tmpServerEvidenceId;
            if (_cursor.isNull(_cursorIndexOfServerEvidenceId)) {
              _tmpServerEvidenceId = null;
            } else {
              _tmpServerEvidenceId = _cursor.getString(_cursorIndexOfServerEvidenceId);
            }
            final String _tmpOpremaEntityId;
            if (_cursor.isNull(_cursorIndexOfOpremaEntityId)) {
              _tmpOpremaEntityId = null;
            } else {
              _tmpOpremaEntityId = _cursor.getString(_cursorIndexOfOpremaEntityId);
            }
            final String _tmpServerOpremaId;
            if (_cursor.isNull(_cursorIndexOfServerOpremaId)) {
              _tmpServerOpremaId = null;
            } else {
              _tmpServerOpremaId = _cursor.getString(_cursorIndexOfServerOpremaId);
            }
            final String _tmpCardJson;
            if (_cursor.isNull(_cursorIndexOfCardJson)) {
              _tmpCardJson = null;
            } else {
              _tmpCardJson = _cursor.getString(_cursorIndexOfCardJson);
            }
            final String _tmpBrojRadnogNaloga;
            if (_cursor.isNull(_cursorIndexOfBrojRadnogNaloga)) {
              _tmpBrojRadnogNaloga = null;
            } else {
              _tmpBrojRadnogNaloga = _cursor.getString(_cursorIndexOfBrojRadnogNaloga);
            }
            final String _tmpDatumServisa;
            if (_cursor.isNull(_cursorIndexOfDatumServisa)) {
              _tmpDatumServisa = null;
            } else {
              _tmpDatumServisa = _cursor.getString(_cursorIndexOfDatumServisa);
            }
            final String _tmpServisIzvrsili;
            if (_cursor.isNull(_cursorIndexOfServisIzvrsili)) {
              _tmpServisIzvrsili = null;
            } else {
              _tmpServisIzvrsili = _cursor.getString(_cursorIndexOfServisIzvrsili);
            }
            final String _tmpVrstaServisa;
            if (_cursor.isNull(_cursorIndexOfVrstaServisa)) {
              _tmpVrstaServisa = null;
            } else {
              _tmpVrstaServisa = _cursor.getString(_cursorIndexOfVrstaServisa);
            }
            final String _tmpRazlogDopremanja;
            if (_cursor.isNull(_cursorIndexOfRazlogDopremanja)) {
              _tmpRazlogDopremanja = null;
            } else {
              _tmpRazlogDopremanja = _cursor.getString(_cursorIndexOfRazlogDopremanja);
            }
            final String _tmpRequestJson;
            if (_cursor.isNull(_cursorIndexOfRequestJson)) {
              _tmpRequestJson = null;
            } else {
              _tmpRequestJson = _cursor.getString(_cursorIndexOfRequestJson);
            }
            final String _tmpResponseJson;
            if (_cursor.isNull(_cursorIndexOfResponseJson)) {
              _tmpResponseJson = null;
            } else {
              _tmpResponseJson = _cursor.getString(_cursorIndexOfResponseJson);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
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
            _item = new ServisPpaWorkOrderLocalEntity(_tmpLocalId,_tmpServerEvidenceId,_tmpOpremaEntityId,_tmpServerOpremaId,_tmpCardJson,_tmpBrojRadnogNaloga,_tmpDatumServisa,_tmpServisIzvrsili,_tmpVrstaServisa,_tmpRazlogDopremanja,_tmpRequestJson,_tmpResponseJson,_tmpStatus,_tmpSyncStatus,_tmpAttemptCount,_tmpLastError,_tmpCreatedAt,_tmpUpdatedAt,_tmpLastSyncedAt);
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
  public Object getWorkOrder(final String localId,
      final Continuation<? super ServisPpaWorkOrderLocalEntity> $completion) {
    // local_id is compared for equality. A null localId binds NULL and matches no row, so the
    // method completes with null.
    final String _sql = "SELECT * FROM servis_ppa_radni_nalog_local WHERE local_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (localId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, localId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineRunner.execute(__db, _cancellationSignal, new Callable<ServisPpaWorkOrderLocalEntity>() {
      @Override
      @Nullable
      public ServisPpaWorkOrderLocalEntity call() throws Exception {
        final Cursor _cursor = QueryHelper.query(__db, _statement);
        try {
          final int _cursorIndexOfLocalId = CursorColumns.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfServerEvidenceId = CursorColumns.getColumnIndexOrThrow(_cursor, "server_evidence_id");
          final int _cursorIndexOfOpremaEntityId = CursorColumns.getColumnIndexOrThrow(_cursor, "oprema_entity_id");
          final int _cursorIndexOfServerOpremaId = CursorColumns.getColumnIndexOrThrow(_cursor, "server_oprema_id");
          final int _cursorIndexOfCardJson = CursorColumns.getColumnIndexOrThrow(_cursor, "card_json");
          final int _cursorIndexOfBrojRadnogNaloga = CursorColumns.getColumnIndexOrThrow(_cursor, "broj_radnog_naloga");
          final int _cursorIndexOfDatumServisa = CursorColumns.getColumnIndexOrThrow(_cursor, "datum_servisa");
          final int _cursorIndexOfServisIzvrsili = CursorColumns.getColumnIndexOrThrow(_cursor, "servis_izvrsili");
          final int _cursorIndexOfVrstaServisa = CursorColumns.getColumnIndexOrThrow(_cursor, "vrsta_servisa");
          final int _cursorIndexOfRazlogDopremanja = CursorColumns.getColumnIndexOrThrow(_cursor, "razlog_dopremanja");
          final int _cursorIndexOfRequestJson = CursorColumns.getColumnIndexOrThrow(_cursor, "request_json");
          final int _cursorIndexOfResponseJson = CursorColumns.getColumnIndexOrThrow(_cursor, "response_json");
          final int _cursorIndexOfStatus = CursorColumns.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSyncStatus = CursorColumns.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfAttemptCount = CursorColumns.getColumnIndexOrThrow(_cursor, "attempt_count");
          final int _cursorIndexOfLastError = CursorColumns.getColumnIndexOrThrow(_cursor, "last_error");
          final int _cursorIndexOfCreatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfLastSyncedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "last_synced_at");
          final ServisPpaWorkOrderLocalEntity _result;
          // If there is no row, the result is null. Otherwise the first row is mapped the same way
          // the list readers map each row.
          if (_cursor.moveToFirst()) {
            final String _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            }
            final String _tmpServerEvidenceId;
            if (_cursor.isNull(_cursorIndexOfServerEvidenceId)) {
              _tmpServerEvidenceId = null;
            } else {
              _tmpServerEvidenceId = _cursor.getString(_cursorIndexOfServerEvidenceId);
            }
            final String _tmpOpremaEntityId;
            if (_cursor.isNull(_cursorIndexOfOpremaEntityId)) {
              _tmpOpremaEntityId = null;
            } else {
              _tmpOpremaEntityId = _cursor.getString(_cursorIndexOfOpremaEntityId);
            }
            final String _tmpServerOpremaId;
            if (_cursor.isNull(_cursorIndexOfServerOpremaId)) {
              _tmpServerOpremaId = null;
            } else {
              _tmpServerOpremaId = _cursor.getString(_cursorIndexOfServerOpremaId);
            }
            final String _tmpCardJson;
            if (_cursor.isNull(_cursorIndexOfCardJson)) {
              _tmpCardJson = null;
            } else {
              _tmpCardJson = _cursor.getString(_cursorIndexOfCardJson);
            }
            final String _tmpBrojRadnogNaloga;
            if (_cursor.isNull(_cursorIndexOfBrojRadnogNaloga)) {
              _tmpBrojRadnogNaloga = null;
            } else {
              _tmpBrojRadnogNaloga = _cursor.getString(_cursorIndexOfBrojRadnogNaloga);
            }
            final String _tmpDatumServisa;
            if (_cursor.isNull(_cursorIndexOfDatumServisa)) {
              _tmpDatumServisa = null;
            } else {
              _tmpDatumServisa = _cursor.getString(_cursorIndexOfDatumServisa);
            }
            final String _tmpServisIzvrsili;
            if (_cursor.isNull(_cursorIndexOfServisIzvrsili)) {
              _tmpServisIzvrsili = null;
            } else {
              _tmpServisIzvrsili = _cursor.getString(_cursorIndexOfServisIzvrsili);
            }
            final String _tmpVrstaServisa;
            if (_cursor.isNull(_cursorIndexOfVrstaServisa)) {
              _tmpVrstaServisa = null;
            } else {
              _tmpVrstaServisa = _cursor.getString(_cursorIndexOfVrstaServisa);
            }
            final String _tmpRazlogDopremanja;
            if (_cursor.isNull(_cursorIndexOfRazlogDopremanja)) {
              _tmpRazlogDopremanja = null;
            } else {
              _tmpRazlogDopremanja = _cursor.getString(_cursorIndexOfRazlogDopremanja);
            }
            final String _tmpRequestJson;
            if (_cursor.isNull(_cursorIndexOfRequestJson)) {
              _tmpRequestJson = null;
            } else {
              _tmpRequestJson = _cursor.getString(_cursorIndexOfRequestJson);
            }
            final String _tmpResponseJson;
            if (_cursor.isNull(_cursorIndexOfResponseJson)) {
              _tmpResponseJson = null;
            } else {
              _tmpResponseJson = _cursor.getString(_cursorIndexOfResponseJson);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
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
            _result = new ServisPpaWorkOrderLocalEntity(_tmpLocalId,_tmpServerEvidenceId,_tmpOpremaEntityId,_tmpServerOpremaId,_tmpCardJson,_tmpBrojRadnogNaloga,_tmpDatumServisa,_tmpServisIzvrsili,_tmpVrstaServisa,_tmpRazlogDopremanja,_tmpRequestJson,_tmpResponseJson,_tmpStatus,_tmpSyncStatus,_tmpAttemptCount,_tmpLastError,_tmpCreatedAt,_tmpUpdatedAt,_tmpLastSyncedAt);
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

  // Finds the work order tied to one server evidence id. Several local rows may share that id, and
  // the most recently updated one wins.
  @Override
  public Object getWorkOrderByEvidence(final String serverEvidenceId,
      final Continuation<? super ServisPpaWorkOrderLocalEntity> $completion) {
    // ORDER BY updated_at DESC with LIMIT 1 picks the newest row. For example, rows updated at 100
    // and 250 give the one at 250. A null id matches nothing.
    final String _sql = "SELECT * FROM servis_ppa_radni_nalog_local WHERE server_evidence_id = ? ORDER BY updated_at DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (serverEvidenceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serverEvidenceId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineRunner.execute(__db, _cancellationSignal, new Callable<ServisPpaWorkOrderLocalEntity>() {
      @Override
      @Nullable
      public ServisPpaWorkOrderLocalEntity call() throws Exception {
        final Cursor _cursor = QueryHelper.query(__db, _statement);
        try {
          final int _cursorIndexOfLocalId = CursorColumns.getColumnIndexOrThrow(_cursor, "local_id");
          final int _cursorIndexOfServerEvidenceId = CursorColumns.getColumnIndexOrThrow(_cursor, "server_evidence_id");
          final int _cursorIndexOfOpremaEntityId = CursorColumns.getColumnIndexOrThrow(_cursor, "oprema_entity_id");
          final int _cursorIndexOfServerOpremaId = CursorColumns.getColumnIndexOrThrow(_cursor, "server_oprema_id");
          final int _cursorIndexOfCardJson = CursorColumns.getColumnIndexOrThrow(_cursor, "card_json");
          final int _cursorIndexOfBrojRadnogNaloga = CursorColumns.getColumnIndexOrThrow(_cursor, "broj_radnog_naloga");
          final int _cursorIndexOfDatumServisa = CursorColumns.getColumnIndexOrThrow(_cursor, "datum_servisa");
          final int _cursorIndexOfServisIzvrsili = CursorColumns.getColumnIndexOrThrow(_cursor, "servis_izvrsili");
          final int _cursorIndexOfVrstaServisa = CursorColumns.getColumnIndexOrThrow(_cursor, "vrsta_servisa");
          final int _cursorIndexOfRazlogDopremanja = CursorColumns.getColumnIndexOrThrow(_cursor, "razlog_dopremanja");
          final int _cursorIndexOfRequestJson = CursorColumns.getColumnIndexOrThrow(_cursor, "request_json");
          final int _cursorIndexOfResponseJson = CursorColumns.getColumnIndexOrThrow(_cursor, "response_json");
          final int _cursorIndexOfStatus = CursorColumns.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSyncStatus = CursorColumns.getColumnIndexOrThrow(_cursor, "sync_status");
          final int _cursorIndexOfAttemptCount = CursorColumns.getColumnIndexOrThrow(_cursor, "attempt_count");
          final int _cursorIndexOfLastError = CursorColumns.getColumnIndexOrThrow(_cursor, "last_error");
          final int _cursorIndexOfCreatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfLastSyncedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "last_synced_at");
          final ServisPpaWorkOrderLocalEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            }
            final String _tmpServerEvidenceId;
            if (_cursor.isNull(_cursorIndexOfServerEvidenceId)) {
              _tmpServerEvidenceId = null;
            } else {
              _tmpServerEvidenceId = _cursor.getString(_cursorIndexOfServerEvidenceId);
            }
            final String _tmpOpremaEntityId;
            if (_cursor.isNull(_cursorIndexOfOpremaEntityId)) {
              _tmpOpremaEntityId = null;
            } else {
              _tmpOpremaEntityId = _cursor.getString(_cursorIndexOfOpremaEntityId);
            }
            final String _tmpServerOpremaId;
            if (_cursor.isNull(_cursorIndexOfServerOpremaId)) {
              _tmpServerOpremaId = null;
            } else {
              _tmpServerOpremaId = _cursor.getString(_cursorIndexOfServerOpremaId);
            }
            final String _tmpCardJson;
            if (_cursor.isNull(_cursorIndexOfCardJson)) {
              _tmpCardJson = null;
            } else {
              _tmpCardJson = _cursor.getString(_cursorIndexOfCardJson);
            }
            final String _tmpBrojRadnogNaloga;
            if (_cursor.isNull(_cursorIndexOfBrojRadnogNaloga)) {
              _tmpBrojRadnogNaloga = null;
            } else {
              _tmpBrojRadnogNaloga = _cursor.getString(_cursorIndexOfBrojRadnogNaloga);
            }
            final String _tmpDatumServisa;
            if (_cursor.isNull(_cursorIndexOfDatumServisa)) {
              _tmpDatumServisa = null;
            } else {
              _tmpDatumServisa = _cursor.getString(_cursorIndexOfDatumServisa);
            }
            final String _tmpServisIzvrsili;
            if (_cursor.isNull(_cursorIndexOfServisIzvrsili)) {
              _tmpServisIzvrsili = null;
            } else {
              _tmpServisIzvrsili = _cursor.getString(_cursorIndexOfServisIzvrsili);
            }
            final String _tmpVrstaServisa;
            if (_cursor.isNull(_cursorIndexOfVrstaServisa)) {
              _tmpVrstaServisa = null;
            } else {
              _tmpVrstaServisa = _cursor.getString(_cursorIndexOfVrstaServisa);
            }
            final String _tmpRazlogDopremanja;
            if (_cursor.isNull(_cursorIndexOfRazlogDopremanja)) {
              _tmpRazlogDopremanja = null;
            } else {
              _tmpRazlogDopremanja = _cursor.getString(_cursorIndexOfRazlogDopremanja);
            }
            final String _tmpRequestJson;
            if (_cursor.isNull(_cursorIndexOfRequestJson)) {
              _tmpRequestJson = null;
            } else {
              _tmpRequestJson = _cursor.getString(_cursorIndexOfRequestJson);
            }
            final String _tmpResponseJson;
            if (_cursor.isNull(_cursorIndexOfResponseJson)) {
              _tmpResponseJson = null;
            } else {
              _tmpResponseJson = _cursor.getString(_cursorIndexOfResponseJson);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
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
            _result = new ServisPpaWorkOrderLocalEntity(_tmpLocalId,_tmpServerEvidenceId,_tmpOpremaEntityId,_tmpServerOpremaId,_tmpCardJson,_tmpBrojRadnogNaloga,_tmpDatumServisa,_tmpServisIzvrsili,_tmpVrstaServisa,_tmpRazlogDopremanja,_tmpRequestJson,_tmpResponseJson,_tmpStatus,_tmpSyncStatus,_tmpAttemptCount,_tmpLastError,_tmpCreatedAt,_tmpUpdatedAt,_tmpLastSyncedAt);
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

  // Counts the rows still outstanding. Unlike pendingWorkOrders, this includes SYNCING. With 2
  // PENDING, 1 FAILED, 1 SYNCING and 5 SYNCED rows, pendingWorkOrders returns 3 entities while
  // this count is 4.
  @Override
  public Object countPendingWorkOrders(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM servis_ppa_radni_nalog_local WHERE sync_status IN ('PENDING','FAILED','SYNCING')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineRunner.execute(__db, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = QueryHelper.query(__db, _statement);
        try {
          final Integer _result;
          // COUNT(*) always produces exactly one row with a non-null number, so the result is 0
          // for an empty table, and the null branches are not reached for this query.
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

  // Completes with the number of rows moved to SYNCING. A result of 0 means the id was not found
  // or the row was not PENDING or FAILED, and the caller did not win the claim.
  @Override
  public Object markWorkOrderSyncing(final String localId, final Continuation<? super Integer> $completion) {
    return RoomCoroutineRunner.executeInTransaction(__db, new java.util.concurrent.Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The single argument is bound before the transaction begins. The statement is released in
        // the outer finally whether or not the update succeeds.
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkWorkOrderSyncing.acquire();
        int _argIndex = 1;
        if (localId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, localId);
        }
        try {
          // The update and its commit form one transaction. If executeUpdateDelete throws,
          // endTransaction rolls back and the exception propagates to the runner.
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfMarkWorkOrderSyncing.release(_stmt);
        }
      }
    }, $completion);
  }

  // Completes with the number of rows marked SYNCED, which is 0 when no row has this local_id. It
  // applies regardless of the row's current sync_status.
  @Override
  public Object markWorkOrderSynced(final String localId, final String responseJson,
      final long syncedAt, final Continuation<? super Integer> $completion) {
    return RoomCoroutineRunner.executeInTransaction(__db, new java.util.concurrent.Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkWorkOrderSynced.acquire();
        int _argIndex = 1;
        // Binding follows the SQL's placeholder order, not the parameter order: responseJson
        // first, syncedAt second, localId third. A null responseJson clears any stored response.
        if (responseJson == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, responseJson);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, syncedAt);
        _argIndex = 3;
        if (localId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, localId);
        }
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
          __preparedStmtOfMarkWorkOrderSynced.release(_stmt);
        }
      }
    }, $completion);
  }

  // Completes with the number of rows marked FAILED. Each call adds one attempt, so a row at
  // attempt_count 2 ends at 3.
  @Override
  public Object markWorkOrderFailed(final String localId, final String message,
      final Continuation<? super Integer> $completion) {
    return RoomCoroutineRunner.executeInTransaction(__db, new java.util.concurrent.Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkWorkOrderFailed.acquire();
        int _argIndex = 1;
        // The message is bound first and the id second, matching the SQL. A null message stores
        // NULL in last_error.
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
          __preparedStmtOfMarkWorkOrderFailed.release(_stmt);
        }
      }
    }, $completion);
  }

  // Completes with the number of rows moved from SYNCING to FAILED. Run before any new sync pass,
  // it makes rows abandoned mid-attempt visible to pendingWorkOrders again.
  @Override
  public Object recoverInterruptedWorkOrders(final Continuation<? super Integer> $completion) {
    return RoomCoroutineRunner.executeInTransaction(__db, new java.util.concurrent.Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRecoverInterruptedWorkOrders.acquire();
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
          __preparedStmtOfRecoverInterruptedWorkOrders.release(_stmt);
        }
      }
    }, $completion);
  }

  // Completes with the number of U_SERVISU work orders closed for one piece of equipment, matched
  // by either its local or its server id, while sparing the one whose server_evidence_id equals
  // activeEvidenceId.
  @Override
  public Object stornoWorkOrdersMissingFromAuthoritativeCatalog(final String localEntityId,
      final String serverOpremaId, final String activeEvidenceId, final long updatedAt,
      final Continuation<? super Integer> $completion) {
    return RoomCoroutineRunner.executeInTransaction(__db, new java.util.concurrent.Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfStornoWorkOrdersMissingFromAuthoritativeCatalog.acquire();
        int _argIndex = 1;
        // updatedAt is bound to both of the first two placeholders, so updated_at and
        // last_synced_at receive the same value.
        _stmt.bindLong(_argIndex, updatedAt);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, updatedAt);
        _argIndex = 3;
        // A null localEntityId or serverOpremaId binds NULL, and that half of the OR can never
        // match. Only the other id then selects rows, and with both null nothing is closed.
        if (localEntityId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, localEntityId);
        }
        _argIndex = 4;
        if (serverOpremaId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, serverOpremaId);
        }
        _argIndex = 5;
        // activeEvidenceId fills both the IS NULL test and the <> test. Passing null turns off the
        // evidence filter and closes every matching row.
        if (activeEvidenceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, activeEvidenceId);
        }
        _argIndex = 6;
        if (activeEvidenceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, activeEvidenceId);
        }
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
          __preparedStmtOfStornoWorkOrdersMissingFromAuthoritativeCatalog.release(_stmt);
        }
      }
    }, $completion);
  }

  // Completes with the number of U_SERVISU work orders deleted. A row is deleted if its
  // oprema_entity_id is in entityIds or its server_oprema_id equals serverEntityId.
  @Override
  public Object deleteWorkOrdersForServerReset(final List<String> entityIds,
      final String serverEntityId, final Continuation<? super Integer> $completion) {
    return RoomCoroutineRunner.executeInTransaction(__db, new java.util.concurrent.Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The SQL is assembled on every call because the number of IN placeholders follows the
        // list size. That is why this delete cannot use a shared statement built once in the
        // constructor.
        final StringBuilder _sb = new StringBuilder();
        _sb.append("\n");
        _sb.append("        DELETE FROM servis_ppa_radni_nalog_local\n");
        _sb.append("        WHERE status = 'U_SERVISU'\n");
        _sb.append("          AND (\n");
        _sb.append("              oprema_entity_id IN (");
        // entityIds must not be null, since its size is read before any SQL is built. Three ids
        // produce three IN placeholders, and serverEntityId then takes the fourth.
        final int _inputSize = entityIds.size();
        // one bind placeholder per entity id
        SqlPlaceholders.appendPlaceholders(_inputSize, _sb);
        _sb.append(")");
        _sb.append("\n");
        _sb.append("              OR server_oprema_id = ");
        _sb.append("?");
        _sb.append("\n");
        _sb.append("          )");
        _sb.append("\n");
        _sb.append("        ");
        final String _sql = _sb.toString();
        // The statement is compiled for this call alone from the text just built.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Ids are bound in list order starting at position 1. A null entry binds NULL, which
        // matches no row in the IN test.
        for (String _item : entityIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // The position after the last list item is recomputed from the size, so with three ids
        // serverEntityId goes to position 4. A null serverEntityId binds NULL and that branch
        // matches nothing.
        _argIndex = 1 + _inputSize;
        if (serverEntityId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, serverEntityId);
        }
        // The transaction begins only after all binding is done. A failing delete is rolled back
        // by endTransaction and its exception is passed on.
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns an empty list because every column here is read and written directly as String,
  // Double, boolean, int, long or Long. No type converter is required.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
