package com.veltavio.zopservis.data.local.dao;

import app.inspection.ui.RoomCoroutineRunner;
import dbutil.ColumnIndexes;
import dbutil.DbQueries;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import com.veltavio.zopservis.data.local.db.ServisUredjajLocalEntity;

import android.database.Cursor;
import android.os.CancellationSignal;
import java.util.concurrent.Callable;

import u9.d_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ServisOfflineDao_Impl implements ServisOfflineDao {
  // The database that every lookup in this class opens its cursor on.
  private final RoomDatabase __db;

  // Finds the most recently updated local device row for a QR token. Returns null when no row
  // carries that token.
  @Override
  public Object findDeviceByQrToken(final String qrToken,
      final d_2<? super ServisUredjajLocalEntity> $completion) {
    // When several rows share one token, the row with the largest updated_at wins. Rows with equal
    // updated_at are split by the larger localKey, so the same row comes back on every call
    // instead of whichever SQLite reaches first. Example: updated_at 500 beats 300. Two rows both
    // at 500 are decided by localKey.
    final String _sql = "SELECT * FROM servis_uredjaj_local WHERE qr_token = ? ORDER BY updated_at DESC, localKey DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(1, _sql);
    // SQLite bind positions start at 1. This fills the single ? placeholder.
    int _argIndex = 1;
    // A null token binds SQL NULL, and "qr_token = NULL" is never true in SQL. So a null token
    // matches no row at all, not even rows whose qr_token is NULL, and the method yields null.
    if (qrToken == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, qrToken);
    }
    // A new signal is created for each call, so cancelling one lookup is tied to this query alone.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineRunner.execute(__db, _cancellationSignal, new Callable<ServisUredjajLocalEntity>() {
      @Override
      public ServisUredjajLocalEntity call() throws Exception {
        // The cursor is opened inside call(), so the database is not read until the callable is
        // invoked. The statement bound above is captured for that single use.
        final Cursor _cursor = DbQueries.query(ServisOfflineDao_Impl.this.__db, _statement);
        try {
          // Indexes are looked up by column name, so the mapping does not depend on the column
          // order that SELECT * produces. Renaming a column means changing the name string here
          // and in the two other lookups.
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
          // LIMIT 1 leaves at most one row. When no row matched, moveToFirst returns false and the
          // method yields null instead of an entity.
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
            // getInt returns a primitive, so without this isNull check a NULL year would come back
            // as a number. The boxed Integer keeps NULL as null for the entity.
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
            // getDouble returns a primitive, so without this isNull check a NULL mass would come
            // back as a number. The boxed Double keeps NULL as null. The same pattern applies to
            // every Double column below.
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
              // qr_token is read back as stored. The returned value is whatever row won the
              // ordering, not the argument passed in.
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
            // updated_at is the only column read without an isNull check, and it goes into a
            // primitive long. So the entity always gets a number here, never null. The two ordered
            // lookups sort on this same column.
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
            // The arguments are positional and must follow the entity constructor's parameter
            // order exactly. Many neighbours share a type: the String names, and the Double
            // masses, pressures and coordinates. Swapping two of them still compiles but stores
            // values in the wrong fields. The same list appears in all three lookups and must be
            // changed in each.
            _result = new ServisUredjajLocalEntity(_tmpLocalKey,_tmpEntityType,_tmpEntityId,_tmpServerEntityId,_tmpParentId,_tmpOznaka,_tmpNaziv,_tmpTip,_tmpTipAparata,_tmpTipMobilnogUredjaja,_tmpProizvodjac,_tmpFabrickiBroj,_tmpGodinaProizvodnje,_tmpDatumProizvodnje,_tmpDatumNultogFabrickogPregleda,_tmpMasaKg,_tmpMasaBoceKg,_tmpMinMasaKg,_tmpMaxMasaKg,_tmpMinPritisakManometraBar,_tmpMaxPritisakManometraBar,_tmpCelinaNaziv,_tmpPogonNaziv,_tmpRadnaJedinicaNaziv,_tmpObjekatNaziv,_tmpLokacija,_tmpMestoPolozaj,_tmpStatus,_tmpQrPayload,_tmpQrToken,_tmpGpsLatitude,_tmpGpsLongitude,_tmpGpsAccuracyM,_tmpDetaljiJson,_tmpUpdatedAt,_tmpRezervaText1,_tmpRezervaJson);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // release hands the statement back to Room's shared pool. It runs only after the cursor
          // is closed, and it sits in finally so that an exception while mapping a row still frees
          // both. The statement must not be touched after this point, which is why every call
          // builds and binds its own.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Fetches one device by its local type and id.
  @Override
  public Object getDevice(final String entityType, final String entityId,
      final d_2<? super ServisUredjajLocalEntity> $completion) {
    // Looks a row up by the exact pair of entity_type and entity_id. LIMIT 1 stops at the first
    // match. This query has no ORDER BY, unlike the other two lookups.
    final String _sql = "SELECT * FROM servis_uredjaj_local WHERE entity_type = ? AND entity_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(2, _sql);
    int _argIndex = 1;
    // Both keys bind NULL when null. Because "= NULL" is never true in SQL, a null type or null id
    // matches nothing, and the lookup yields null.
    if (entityType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, entityType);
    }
    // The second ? in the SQL is entity_id. Bind positions follow the order of the placeholders,
    // so swapping the indexes would compare the id against entity_type.
    _argIndex = 2;
    if (entityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, entityId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineRunner.execute(__db, _cancellationSignal, new Callable<ServisUredjajLocalEntity>() {
      @Override
      public ServisUredjajLocalEntity call() throws Exception {
        // The query runs only when the callable runs. Everything bound before this point is fixed
        // by then.
        final Cursor _cursor = DbQueries.query(ServisOfflineDao_Impl.this.__db, _statement);
        // The cursor and the statement are freed in finally below, whichever way this block ends.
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
          // An empty result makes moveToFirst false, and the lookup yields null.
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
            // The boxed Integer keeps a NULL year as null. Without the isNull check it would come
            // back as a number.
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
            // The isNull check keeps a missing mass as null. A primitive read would turn it into a
            // number.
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
            // Read with no null check into a primitive long, so this value is always a number in
            // the returned entity.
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
            // Same positional order as the entity constructor. Same-typed neighbours can be
            // swapped without a compile error, so keep this list in step with the other two
            // lookups.
            _result = new ServisUredjajLocalEntity(_tmpLocalKey,_tmpEntityType,_tmpEntityId,_tmpServerEntityId,_tmpParentId,_tmpOznaka,_tmpNaziv,_tmpTip,_tmpTipAparata,_tmpTipMobilnogUredjaja,_tmpProizvodjac,_tmpFabrickiBroj,_tmpGodinaProizvodnje,_tmpDatumProizvodnje,_tmpDatumNultogFabrickogPregleda,_tmpMasaKg,_tmpMasaBoceKg,_tmpMinMasaKg,_tmpMaxMasaKg,_tmpMinPritisakManometraBar,_tmpMaxPritisakManometraBar,_tmpCelinaNaziv,_tmpPogonNaziv,_tmpRadnaJedinicaNaziv,_tmpObjekatNaziv,_tmpLokacija,_tmpMestoPolozaj,_tmpStatus,_tmpQrPayload,_tmpQrToken,_tmpGpsLatitude,_tmpGpsLongitude,_tmpGpsAccuracyM,_tmpDetaljiJson,_tmpUpdatedAt,_tmpRezervaText1,_tmpRezervaJson);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor before releasing the statement, both in finally, frees them even
          // when mapping throws. The statement must not be reused afterwards.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Fetches one device by its server id. It prefers rows whose local id starts with "LOCAL-" over
  // the newest row.
  @Override
  public Object getDeviceByServerId(final String entityType, final String serverEntityId,
      final d_2<? super ServisUredjajLocalEntity> $completion) {
    // Picks one row for a server id even when several local rows share it. Rows whose entity_id
    // starts with "LOCAL-" sort ahead of every other row, and the newest updated_at wins only
    // within each group. Example: "LOCAL-7" at updated_at 100 and "A-7" at 200, both with the same
    // server_entity_id, return "LOCAL-7" even though it is older. SQLite's LIKE ignores ASCII case
    // by default, so "local-7" also counts as local. A NULL entity_id makes the LIKE test NULL,
    // which CASE treats as not matched, so that row lands in the second group. The leading newline
    // and indentation in the string are plain whitespace to SQLite.
    final String _sql = "\n"
            + "        SELECT * FROM servis_uredjaj_local\n"
            + "        WHERE entity_type = ? AND server_entity_id = ?\n"
            + "        ORDER BY CASE WHEN entity_id LIKE 'LOCAL-%' THEN 0 ELSE 1 END, updated_at DESC\n"
            + "        LIMIT 1\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(2, _sql);
    int _argIndex = 1;
    // A null entity type or null server id binds NULL, and that comparison never matches. So such
    // a call yields null even if rows with a NULL server_entity_id exist.
    if (entityType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, entityType);
    }
    // The second placeholder is server_entity_id. The order of the ? marks in the SQL decides
    // which value is compared with which column.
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
        // Opened inside the callable, like the other lookups. The bindings above must be complete
        // before this runs.
        final Cursor _cursor = DbQueries.query(ServisOfflineDao_Impl.this.__db, _statement);
        // Everything read from the cursor stays inside this try, so the cleanup in finally always
        // runs.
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
          // No matching row leads to a null result. Otherwise only the first row in the CASE and
          // updated_at order is mapped.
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
              // This entity_id tells the caller whether the chosen row was a "LOCAL-" row or a
              // server-backed one.
              _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId);
            }
            final String _tmpServerEntityId;
            if (_cursor.isNull(_cursorIndexOfServerEntityId)) {
              _tmpServerEntityId = null;
            } else {
              // The returned server_entity_id equals the argument whenever a row is found, because
              // the WHERE clause requires it.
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
            // The same null guard as the other Double columns. Only a non-null value is read as a
            // double.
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
            // Read with no null check into a primitive long. The local-first ordering above uses
            // updated_at only as its second key.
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
            // Positional arguments again. Any change to the entity's constructor must be repeated
            // here and in the other two lookups.
            _result = new ServisUredjajLocalEntity(_tmpLocalKey,_tmpEntityType,_tmpEntityId,_tmpServerEntityId,_tmpParentId,_tmpOznaka,_tmpNaziv,_tmpTip,_tmpTipAparata,_tmpTipMobilnogUredjaja,_tmpProizvodjac,_tmpFabrickiBroj,_tmpGodinaProizvodnje,_tmpDatumProizvodnje,_tmpDatumNultogFabrickogPregleda,_tmpMasaKg,_tmpMasaBoceKg,_tmpMinMasaKg,_tmpMaxMasaKg,_tmpMinPritisakManometraBar,_tmpMaxPritisakManometraBar,_tmpCelinaNaziv,_tmpPogonNaziv,_tmpRadnaJedinicaNaziv,_tmpObjekatNaziv,_tmpLokacija,_tmpMestoPolozaj,_tmpStatus,_tmpQrPayload,_tmpQrToken,_tmpGpsLatitude,_tmpGpsLongitude,_tmpGpsAccuracyM,_tmpDetaljiJson,_tmpUpdatedAt,_tmpRezervaText1,_tmpRezervaJson);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed first and the statement is then returned to Room's pool, whether
          // the mapping finished or threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
