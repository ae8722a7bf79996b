/*
 * Implements ServisPhotoDao with Room on the servis_photo_local table. From the given
 * RoomDatabase, the constructor prepares an insert adapter and a reusable soft-delete UPDATE. Each
 * read acquires a pooled RoomSQLiteQuery and binds its arguments before building a Callable that
 * reads the cursor into entities. Each write builds a Callable that runs inside an explicit
 * transaction. Every Callable is passed with the Continuation to a helper whose result the method
 * returns. markPhotoDeleted only flags rows, which the list, count and maximum queries then skip,
 * while deletePhotosForServerReset removes rows for good.
 */
package com.veltavio.zopservis.data.photo;

import app.inspection.ui.d0_2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.veltavio.zopservis.data.local.db.ServisPhotoLocalEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import androidx.sqlite.db.SupportSQLiteStatement;
import y4.f_2;

import app.inspection4.od;
import app.inspection4.pd;
import app.inspection4.qd;

/**
 * The single RoomDatabase passed in is shared by every query, the insert adapter and the
 * soft-delete statement, so all of them work in the same database and its transactions.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ServisPhotoDao_Impl implements ServisPhotoDao {
  private final RoomDatabase __db;

  // Created once in the constructor and reused by every call of upsertServisPhoto.
  private final EntityInsertionAdapter<ServisPhotoLocalEntity> __insertionAdapterOfServisPhotoLocalEntity;

  // Holds the compiled soft-delete UPDATE so repeated markPhotoDeleted calls reuse it; each user
  // acquires it and must release it again when done.
  private final SharedSQLiteStatement __preparedStmtOfMarkPhotoDeleted;

  public ServisPhotoDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfServisPhotoLocalEntity = new EntityInsertionAdapter<ServisPhotoLocalEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes this an upsert. When the new row conflicts with an existing one
        // on a primary or unique key, SQLite drops the old row and inserts the new one instead of
        // failing, so saving the same photo twice overwrites it. The 21 placeholders take their
        // values by position, in the order of the column list.
        return "INSERT OR REPLACE INTO `servis_photo_local` (`local_id`,`server_id`,`entity_type`,`entity_id`,`kontrolisanje_id`,`redni_broj`,`relative_path`,`file_name`,`mime_type`,`width`,`height`,`file_size_bytes`,`checksum_sha256`,`content_bytes`,`opis`,`sync_status`,`created_at`,`updated_at`,`is_deleted`,`rezerva_text_1`,`rezerva_json`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds every entity field to the placeholder at the same position as its column in
      // createQuery, from 1 for local_id through 21 for rezerva_json; adding or reordering a
      // column means changing both places together. Each nullable field is tested for null and
      // takes a separate branch, while redni_broj, created_at, updated_at and is_deleted are bound
      // without a null test.
      @Override
      public void bind(final SupportSQLiteStatement _statement, final ServisPhotoLocalEntity entity) {
        final f_2 statement = new f_2(_statement);
        if (entity.getLocalId() == null) {
          statement.x(1);
        } else {
          statement.s(1, entity.getLocalId());
        }
        if (entity.getServerId() == null) {
          statement.x(2);
        } else {
          statement.s(2, entity.getServerId());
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
        if (entity.getKontrolisanjeId() == null) {
          statement.x(5);
        } else {
          statement.s(5, entity.getKontrolisanjeId());
        }
        statement.D(entity.getRedniBroj(), 6);
        if (entity.getRelativePath() == null) {
          statement.x(7);
        } else {
          statement.s(7, entity.getRelativePath());
        }
        if (entity.getFileName() == null) {
          statement.x(8);
        } else {
          statement.s(8, entity.getFileName());
        }
        if (entity.getMimeType() == null) {
          statement.x(9);
        } else {
          statement.s(9, entity.getMimeType());
        }
        if (entity.getWidth() == null) {
          statement.x(10);
        } else {
          statement.D(entity.getWidth(), 10);
        }
        if (entity.getHeight() == null) {
          statement.x(11);
        } else {
          statement.D(entity.getHeight(), 11);
        }
        if (entity.getFileSizeBytes() == null) {
          statement.x(12);
        } else {
          statement.D(entity.getFileSizeBytes(), 12);
        }
        if (entity.getChecksumSha256() == null) {
          statement.x(13);
        } else {
          statement.s(13, entity.getChecksumSha256());
        }
        if (entity.getContentBytes() == null) {
          statement.x(14);
        } else {
          // content_bytes is the only byte-array column, so it goes through its own call rather
          // than the ones used for strings or numbers.
          statement.P(14, entity.getContentBytes());
        }
        if (entity.getOpis() == null) {
          statement.x(15);
        } else {
          statement.s(15, entity.getOpis());
        }
        if (entity.getSyncStatus() == null) {
          statement.x(16);
        } else {
          statement.s(16, entity.getSyncStatus());
        }
        statement.D(entity.getCreatedAt(), 17);
        statement.D(entity.getUpdatedAt(), 18);
        // The boolean is stored as an integer, 1 for true and 0 for false; the readers below turn
        // any non-zero value back into true.
        final int _tmp = entity.isDeleted() ? 1 : 0;
        statement.D(_tmp, 19);
        if (entity.getRezervaText1() == null) {
          statement.x(20);
        } else {
          statement.s(20, entity.getRezervaText1());
        }
        if (entity.getRezervaJson() == null) {
          statement.x(21);
        } else {
          statement.s(21, entity.getRezervaJson());
        }
      }
    };
    // A SharedSQLiteStatement keeps one compiled statement and hands it out again on each acquire,
    // which suits markPhotoDeleted being called for one photo at a time.
    this.__preparedStmtOfMarkPhotoDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Soft delete: the row stays in the table with is_deleted set to 1 and sync_status set to
        // 'PENDING_DELETE'. The list, count and maximum queries below all filter on is_deleted =
        // 0, so they stop seeing it. The first placeholder is updated_at and the second is
        // local_id, which is the order markPhotoDeleted binds them in.
        final String _query = "\n        UPDATE servis_photo_local\n        SET is_deleted = 1, sync_status = 'PENDING_DELETE', updated_at = ?\n        WHERE local_id = ?\n    ";
        return _query;
      }
    };
  }

  // Writes one photo through the insert adapter; the callable and the Continuation go to the same
  // helper that the other writes use.
  @Override
  public Object upsertServisPhoto(final ServisPhotoLocalEntity item,
      final Continuation<? super Unit> $completion) {
    return d0_2.b(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The insert commits only when setTransactionSuccessful runs; if insert throws,
        // endTransaction in the finally ends the transaction without that mark and the write is
        // rolled back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfServisPhotoLocalEntity.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Looks up a single photo by its local id and yields null when no row matches.
  @Override
  public Object getPhoto(final String localId,
      final Continuation<? super ServisPhotoLocalEntity> $completion) {
    // LIMIT 1 keeps at most one row. Deleted rows are not filtered here, so a soft-deleted photo
    // is still returned, with isDeleted true.
    final String _sql = "SELECT * FROM servis_photo_local WHERE local_id = ? LIMIT 1";
    // The query comes from Room's pool, sized for one argument; it is bound here, before the
    // callable runs, and handed back with release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (localId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, localId);
    }
    // A new CancellationSignal is made for each call and passed along with the database and the
    // callable.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return d0_2.a(__db, _cancellationSignal, new Callable<ServisPhotoLocalEntity>() {
      @Override
      public ServisPhotoLocalEntity call() throws Exception {
        final Cursor _cursor = pd.b(__db, _statement);
        try {
          // The column index for each field is obtained once, before any row is read, and every
          // read below uses these values.
          final int _cursorIndexOfLocalId = od.a(_cursor, "local_id");
          final int _cursorIndexOfServerId = od.a(_cursor, "server_id");
          final int _cursorIndexOfEntityType = od.a(_cursor, "entity_type");
          final int _cursorIndexOfEntityId = od.a(_cursor, "entity_id");
          final int _cursorIndexOfKontrolisanjeId = od.a(_cursor, "kontrolisanje_id");
          final int _cursorIndexOfRedniBroj = od.a(_cursor, "redni_broj");
          final int _cursorIndexOfRelativePath = od.a(_cursor, "relative_path");
          final int _cursorIndexOfFileName = od.a(_cursor, "file_name");
          final int _cursorIndexOfMimeType = od.a(_cursor, "mime_type");
          final int _cursorIndexOfWidth = od.a(_cursor, "width");
          final int _cursorIndexOfHeight = od.a(_cursor, "height");
          final int _cursorIndexOfFileSizeBytes = od.a(_cursor, "file_size_bytes");
          final int _cursorIndexOfChecksumSha256 = od.a(_cursor, "checksum_sha256");
          final int _cursorIndexOfContentBytes = od.a(_cursor, "content_bytes");
          final int _cursorIndexOfOpis = od.a(_cursor, "opis");
          final int _cursorIndexOfSyncStatus = od.a(_cursor, "sync_status");
          final int _cursorIndexOfCreatedAt = od.a(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = od.a(_cursor, "updated_at");
          final int _cursorIndexOfIsDeleted = od.a(_cursor, "is_deleted");
          final int _cursorIndexOfRezervaText1 = od.a(_cursor, "rezerva_text_1");
          final int _cursorIndexOfRezervaJson = od.a(_cursor, "rezerva_json");
          final ServisPhotoLocalEntity _result;
          // moveToFirst returns false for an empty result, which is how the no-match case ends up
          // as a null result.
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
            final String _tmpKontrolisanjeId;
            if (_cursor.isNull(_cursorIndexOfKontrolisanjeId)) {
              _tmpKontrolisanjeId = null;
            } else {
              _tmpKontrolisanjeId = _cursor.getString(_cursorIndexOfKontrolisanjeId);
            }
            final int _tmpRedniBroj;
            // redni_broj, created_at, updated_at and is_deleted are read straight into primitives
            // with no null test; these are the same four columns that bind writes without one.
            _tmpRedniBroj = _cursor.getInt(_cursorIndexOfRedniBroj);
            final String _tmpRelativePath;
            if (_cursor.isNull(_cursorIndexOfRelativePath)) {
              _tmpRelativePath = null;
            } else {
              _tmpRelativePath = _cursor.getString(_cursorIndexOfRelativePath);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpMimeType;
            if (_cursor.isNull(_cursorIndexOfMimeType)) {
              _tmpMimeType = null;
            } else {
              _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
            }
            final Integer _tmpWidth;
            if (_cursor.isNull(_cursorIndexOfWidth)) {
              _tmpWidth = null;
            } else {
              _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
            }
            final Integer _tmpHeight;
            if (_cursor.isNull(_cursorIndexOfHeight)) {
              _tmpHeight = null;
            } else {
              _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            }
            final Long _tmpFileSizeBytes;
            if (_cursor.isNull(_cursorIndexOfFileSizeBytes)) {
              _tmpFileSizeBytes = null;
            } else {
              _tmpFileSizeBytes = _cursor.getLong(_cursorIndexOfFileSizeBytes);
            }
            final String _tmpChecksumSha256;
            if (_cursor.isNull(_cursorIndexOfChecksumSha256)) {
              _tmpChecksumSha256 = null;
            } else {
              _tmpChecksumSha256 = _cursor.getString(_cursorIndexOfChecksumSha256);
            }
            // The blob is read whole into a byte array, so the stored content of a photo is fully
            // loaded into memory each time the row is read.
            final byte[] _tmpContentBytes;
            if (_cursor.isNull(_cursorIndexOfContentBytes)) {
              _tmpContentBytes = null;
            } else {
              _tmpContentBytes = _cursor.getBlob(_cursorIndexOfContentBytes);
            }
            final String _tmpOpis;
            if (_cursor.isNull(_cursorIndexOfOpis)) {
              _tmpOpis = null;
            } else {
              _tmpOpis = _cursor.getString(_cursorIndexOfOpis);
            }
            final String _tmpSyncStatus;
            if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
              _tmpSyncStatus = null;
            } else {
              _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpIsDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp != 0;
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
            // Arguments are positional and must follow the order of ServisPhotoLocalEntity's
            // constructor, which matches the column order used by the insert. Swapping two
            // arguments of the same type, such as width and height, would still compile but put
            // the values in the wrong fields.
            _result = new ServisPhotoLocalEntity(_tmpLocalId,_tmpServerId,_tmpEntityType,_tmpEntityId,_tmpKontrolisanjeId,_tmpRedniBroj,_tmpRelativePath,_tmpFileName,_tmpMimeType,_tmpWidth,_tmpHeight,_tmpFileSizeBytes,_tmpChecksumSha256,_tmpContentBytes,_tmpOpis,_tmpSyncStatus,_tmpCreatedAt,_tmpUpdatedAt,_tmpIsDeleted,_tmpRezervaText1,_tmpRezervaJson);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released even when a read throws; once
          // released, the query must not be used again.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the non-deleted photos for one entity type and entity id as a list.
  @Override
  public Object photosForDevice(final String entityType, final String entityId,
      final Continuation<? super List<ServisPhotoLocalEntity>> $completion) {
    // Rows sort by redni_broj and, when two share a number, by created_at, so equal numbers come
    // out oldest first. Example: (redni_broj 2, created 50), (1, 90) and (2, 10) come out as (1,
    // 90), (2, 10), (2, 50).
    final String _sql = "\n        SELECT * FROM servis_photo_local\n        WHERE entity_type = ?\n          AND entity_id = ?\n          AND is_deleted = 0\n        ORDER BY redni_broj ASC, created_at ASC\n    ";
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
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return d0_2.a(__db, _cancellationSignal, new Callable<List<ServisPhotoLocalEntity>>() {
      @Override
      public List<ServisPhotoLocalEntity> call() throws Exception {
        final Cursor _cursor = pd.b(__db, _statement);
        try {
          final int _cursorIndexOfLocalId = od.a(_cursor, "local_id");
          final int _cursorIndexOfServerId = od.a(_cursor, "server_id");
          final int _cursorIndexOfEntityType = od.a(_cursor, "entity_type");
          final int _cursorIndexOfEntityId = od.a(_cursor, "entity_id");
          final int _cursorIndexOfKontrolisanjeId = od.a(_cursor, "kontrolisanje_id");
          final int _cursorIndexOfRedniBroj = od.a(_cursor, "redni_broj");
          final int _cursorIndexOfRelativePath = od.a(_cursor, "relative_path");
          final int _cursorIndexOfFileName = od.a(_cursor, "file_name");
          final int _cursorIndexOfMimeType = od.a(_cursor, "mime_type");
          final int _cursorIndexOfWidth = od.a(_cursor, "width");
          final int _cursorIndexOfHeight = od.a(_cursor, "height");
          final int _cursorIndexOfFileSizeBytes = od.a(_cursor, "file_size_bytes");
          final int _cursorIndexOfChecksumSha256 = od.a(_cursor, "checksum_sha256");
          final int _cursorIndexOfContentBytes = od.a(_cursor, "content_bytes");
          final int _cursorIndexOfOpis = od.a(_cursor, "opis");
          final int _cursorIndexOfSyncStatus = od.a(_cursor, "sync_status");
          final int _cursorIndexOfCreatedAt = od.a(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = od.a(_cursor, "updated_at");
          final int _cursorIndexOfIsDeleted = od.a(_cursor, "is_deleted");
          final int _cursorIndexOfRezervaText1 = od.a(_cursor, "rezerva_text_1");
          final int _cursorIndexOfRezervaJson = od.a(_cursor, "rezerva_json");
          // The list is sized to the cursor's row count up front; when no rows match, the result
          // is an empty list, never null.
          final List<ServisPhotoLocalEntity> _result = new ArrayList<ServisPhotoLocalEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext makes the loop visit every row
          // once, the first one included.
          while (_cursor.moveToNext()) {
            final ServisPhotoLocalEntity _item;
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
            final String _tmpKontrolisanjeId;
            if (_cursor.isNull(_cursorIndexOfKontrolisanjeId)) {
              _tmpKontrolisanjeId = null;
            } else {
              _tmpKontrolisanjeId = _cursor.getString(_cursorIndexOfKontrolisanjeId);
            }
            final int _tmpRedniBroj;
            _tmpRedniBroj = _cursor.getInt(_cursorIndexOfRedniBroj);
            final String _tmpRelativePath;
            if (_cursor.isNull(_cursorIndexOfRelativePath)) {
              _tmpRelativePath = null;
            } else {
              _tmpRelativePath = _cursor.getString(_cursorIndexOfRelativePath);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpMimeType;
            if (_cursor.isNull(_cursorIndexOfMimeType)) {
              _tmpMimeType = null;
            } else {
              _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
            }
            final Integer _tmpWidth;
            if (_cursor.isNull(_cursorIndexOfWidth)) {
              _tmpWidth = null;
            } else {
              _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
            }
            final Integer _tmpHeight;
            if (_cursor.isNull(_cursorIndexOfHeight)) {
              _tmpHeight = null;
            } else {
              _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            }
            final Long _tmpFileSizeBytes;
            if (_cursor.isNull(_cursorIndexOfFileSizeBytes)) {
              _tmpFileSizeBytes = null;
            } else {
              _tmpFileSizeBytes = _cursor.getLong(_cursorIndexOfFileSizeBytes);
            }
            final String _tmpChecksumSha256;
            if (_cursor.isNull(_cursorIndexOfChecksumSha256)) {
              _tmpChecksumSha256 = null;
            } else {
              _tmpChecksumSha256 = _cursor.getString(_cursorIndexOfChecksumSha256);
            }
            final byte[] _tmpContentBytes;
            if (_cursor.isNull(_cursorIndexOfContentBytes)) {
              _tmpContentBytes = null;
            } else {
              _tmpContentBytes = _cursor.getBlob(_cursorIndexOfContentBytes);
            }
            final String _tmpOpis;
            if (_cursor.isNull(_cursorIndexOfOpis)) {
              _tmpOpis = null;
            } else {
              _tmpOpis = _cursor.getString(_cursorIndexOfOpis);
            }
            final String _tmpSyncStatus;
            if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
              _tmpSyncStatus = null;
            } else {
              _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final boolean _tmpIsDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp != 0;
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
            // Built with the same positional argument order as in getPhoto; the two mappings must
            // be kept in step whenever the entity changes.
            _item = new ServisPhotoLocalEntity(_tmpLocalId,_tmpServerId,_tmpEntityType,_tmpEntityId,_tmpKontrolisanjeId,_tmpRedniBroj,_tmpRelativePath,_tmpFileName,_tmpMimeType,_tmpWidth,_tmpHeight,_tmpFileSizeBytes,_tmpChecksumSha256,_tmpContentBytes,_tmpOpis,_tmpSyncStatus,_tmpCreatedAt,_tmpUpdatedAt,_tmpIsDeleted,_tmpRezervaText1,_tmpRezervaJson);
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

  // Counts the non-deleted photos for one entity type and entity id.
  @Override
  public Object countPhotosForDevice(final String entityType,
      final String entityId, final Continuation<? super Integer> $completion) {
    // COUNT(*) returns one row even when nothing matches, holding 0, so an entity without photos
    // yields 0 rather than null.
    final String _sql = "SELECT COUNT(*) FROM servis_photo_local WHERE entity_type = ? AND entity_id = ? AND is_deleted = 0";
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
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return d0_2.a(__db, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = pd.b(__db, _statement);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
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

  // Returns the highest redni_broj among the non-deleted photos of one entity.
  @Override
  public Object maxPhotoRedniBroj(final String entityType, final String entityId,
      final Continuation<? super Integer> $completion) {
    // COALESCE turns the NULL that MAX gives over no rows into 0. Example: live photos numbered 1
    // and 3 plus a deleted one numbered 4 give 3, and an entity with only deleted photos, or none
    // at all, gives 0.
    final String _sql = "\n        SELECT COALESCE(MAX(redni_broj), 0)\n        FROM servis_photo_local\n        WHERE entity_type = ? AND entity_id = ? AND is_deleted = 0\n    ";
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
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return d0_2.a(__db, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = pd.b(__db, _statement);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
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

  // Flags one photo as deleted and stamps updatedAt instead of removing the row.
  @Override
  public Object markPhotoDeleted(final String localId, final long updatedAt,
      final Continuation<? super Integer> $completion) {
    return d0_2.b(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The shared statement is acquired inside the callable, so each call binds its own
        // arguments on it before running it.
        final f_2 _stmt = new f_2(__preparedStmtOfMarkPhotoDeleted.acquire());
        int _argIndex = 1;
        // updatedAt is bound to position 1 and localId to position 2, the order in which the
        // UPDATE's placeholders appear.
        _stmt.D(updatedAt, _argIndex);
        _argIndex = 2;
        if (localId == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, localId);
        }
        // The inner finally ends the transaction, which commits only when setTransactionSuccessful
        // was reached. The outer finally releases the shared statement whether or not the update
        // threw, so later calls can acquire it again.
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
          __preparedStmtOfMarkPhotoDeleted.release(_stmt.statement);
        }
      }
    }, $completion);
  }

  // Removes photo rows outright, with no soft-delete flag, when a row matches all three
  // conditions: its control id is in kontrolisanjeIds, its entity type equals entityType, and its
  // entity id is in entityIds. Rows already soft-deleted are removed too.
  @Override
  public Object deletePhotosForServerReset(final List<String> kontrolisanjeIds,
      final String entityType, final List<String> entityIds,
      final Continuation<? super Integer> $completion) {
    return d0_2.b(__db, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The SQL text depends on the sizes of the two lists, which are passed in while building
        // it, so it is assembled anew on each call rather than kept as a shared statement.
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("\n        DELETE FROM servis_photo_local\n        WHERE kontrolisanje_id IN (");
        final int _inputSize = kontrolisanjeIds.size();
        qd.a(_inputSize, _stringBuilder);
        _stringBuilder.append(")");
        _stringBuilder.append("\n");
        _stringBuilder.append("          AND entity_type = ");
        _stringBuilder.append("?");
        _stringBuilder.append("\n");
        _stringBuilder.append("          AND entity_id IN (");
        final int _inputSize_1 = entityIds.size();
        qd.a(_inputSize_1, _stringBuilder);
        _stringBuilder.append(")");
        _stringBuilder.append("\n");
        _stringBuilder.append("        ");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled from this call's text and is neither taken from nor returned
        // to any pool.
        final f_2 _stmt = new f_2(__db.compileStatement(_sql));
        int _argIndex = 1;
        for (String _item : kontrolisanjeIds) {
          if (_item == null) {
            _stmt.x(_argIndex);
          } else {
            _stmt.s(_argIndex, _item);
          }
          _argIndex++;
        }
        // Binding positions follow the list sizes. With kontrolisanjeIds of size 2 and entityIds
        // of size 3, the control ids take 1 and 2, entityType takes 1 + 2 = 3, and the entity ids
        // take 2 + 2 = 4 through 6.
        _argIndex = 1 + _inputSize;
        if (entityType == null) {
          _stmt.x(_argIndex);
        } else {
          _stmt.s(_argIndex, entityType);
        }
        _argIndex = 2 + _inputSize;
        for (String _item_1 : entityIds) {
          if (_item_1 == null) {
            _stmt.x(_argIndex);
          } else {
            _stmt.s(_argIndex, _item_1);
          }
          _argIndex++;
        }
        // The delete runs in its own transaction and commits only if it returns without throwing.
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.u();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // No type converters are needed, since every column is read and written directly as a string, a
  // number or a byte array.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
