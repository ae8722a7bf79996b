package com.veltavio.zopservis.data.local.dao;

import app.inspection.ui.RoomCoroutineRunner;
import androidx.room.RoomDatabase;

import com.veltavio.zopservis.data.local.db.ServisInspectionItemLocalEntity;
import com.veltavio.zopservis.data.local.db.ServisKontrolisanjeLocalEntity;
import com.veltavio.zopservis.data.local.db.ServisOutboxLocalEntity;
import com.veltavio.zopservis.data.local.db.ServisSyncStateLocalEntity;
import java.util.concurrent.Callable;

import q9.k_2;

import u9.d_2;

import y4.f_2;

/**
 * Room data access for the offline servis tables. Each update method binds its values in a fixed
 * position order and returns the Integer from executing its statement. Each upsert hands one
 * entity to an insertion adapter. All work goes through RoomCoroutineRunner.runInTransaction with
 * __db and finishes through the supplied continuation.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ServisOfflineDao_Impl implements ServisOfflineDao {
  // The database that every statement and transaction in this class runs against. The inner
  // callables read it through getDb.
  private final RoomDatabase __db;

  // Rewrites the identity fields of an inspection item. The replacement values take positions 1 to
  // 4 and updatedAt takes 5. The two values that pick the row, kontrolisanjeLocalId and
  // currentEntityId, come last at 6 and 7, so the binding order differs from the parameter order.
  @Override
  public Object replaceInspectionItemPpaIdentity(final String kontrolisanjeLocalId,
      final String currentEntityId, final String correctEntityId,
      final String correctServerEntityId, final String correctPpaIdentityKey,
      final String correctCardJson, final long updatedAt,
      final d_2<? super Integer> $completion) {
    return RoomCoroutineRunner.runInTransaction(__db, new Callable<Integer>() {
      @Override
      public Integer call() {
        // The statement is borrowed here and handed back in the outer finally, so it is returned
        // even when execution throws.
        final f_2 _stmt = ServisOfflineDao_Impl.getReplaceInspectionItemPpaIdentityStatement(ServisOfflineDao_Impl.this).acquire();
        int _argIndex = 1;
        // Each nullable argument takes one of two branches, so a null never reaches the string
        // binding.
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
        // updatedAt is a primitive long, so it is bound with no null branch.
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
          // setTransactionSuccessful is reached only when execution returns normally. If execution
          // throws, endTransaction closes the transaction without that mark and the write is
          // rolled back.
          ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).beginTransaction();
          try {
            final Integer _result = _stmt.u();
            ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).setTransactionSuccessful();
            return _result;
          } finally {
            ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).endTransaction();
          }
        } finally {
          // Release comes after endTransaction, so the statement is given back only once the
          // transaction is closed.
          ServisOfflineDao_Impl.getReplaceInspectionItemPpaIdentityStatement(ServisOfflineDao_Impl.this).release(_stmt);
        }
      }
    }, $completion);
  }

  // Replaces the entity id on an inspection photo. Here currentEntityId is bound at 3, before
  // kontrolisanjeLocalId at 4. That is the reverse of their order in
  // replaceInspectionItemPpaIdentity, so keep each method's positions in step with its own
  // statement when editing.
  @Override
  public Object replaceInspectionPhotoPpaIdentity(final String kontrolisanjeLocalId,
      final String currentEntityId, final String correctEntityId, final long updatedAt,
      final d_2<? super Integer> $completion) {
    return RoomCoroutineRunner.runInTransaction(__db, new Callable<Integer>() {
      @Override
      public Integer call() {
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

  // Stores raw and token for the device picked by entityType and entityId at positions 4 and 5. A
  // null raw or token still takes a position, through the null branch, rather than being skipped.
  @Override
  public Object updateDeviceQr(final String entityType, final String entityId, final String raw,
      final String token, final long updatedAt, final d_2<? super Integer> $completion) {
    return RoomCoroutineRunner.runInTransaction(__db, new Callable<Integer>() {
      @Override
      public Integer call() {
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

  // Selects the device the same way as updateDeviceQr, with the three GPS values placed between
  // token and updatedAt. Each GPS value is a boxed Double and may be null on its own. For example,
  // a latitude and longitude with no accuracy binds positions 3 and 4 as numbers and position 5
  // through the null branch.
  @Override
  public Object updateDeviceQrAndGps(final String entityType, final String entityId,
      final String raw, final String token, final Double gpsLatitude, final Double gpsLongitude,
      final Double gpsAccuracyM, final long updatedAt,
      final d_2<? super Integer> $completion) {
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

  // Binds fifteen positions: twelve data fields, updatedAt at 13, and the selecting entityType and
  // entityId at 14 and 15. Adding a field before updatedAt shifts every later index by one.
  @Override
  public Object updateDeviceTechnicalData(final String entityType, final String entityId,
      final String tipAparata, final String proizvodjac, final String fabrickiBroj,
      final Integer godinaProizvodnje, final String datumNultogFabrickogPregleda,
      final Double masaKg, final Double masaBoceKg, final Double minMasaKg, final Double maxMasaKg,
      final Double minPritisakManometraBar, final Double maxPritisakManometraBar,
      final String detaljiJson, final long updatedAt,
      final d_2<? super Integer> $completion) {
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
          // godinaProizvodnje is a boxed Integer and is unboxed only after the null check, because
          // unboxing null would throw NullPointerException.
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

  // Binds the mass and pressure values at positions 1 to 6 and updatedAt at 7. The rows are
  // selected by entityType, proizvodjac, tipAparata and godinaProizvodnje at 8 to 11, not by an
  // entity id.
  @Override
  public Object updateDeviceTechnicalDataForSamePpaModel(final String entityType,
      final String proizvodjac, final String tipAparata, final int godinaProizvodnje,
      final Double masaKg, final Double masaBoceKg, final Double minMasaKg, final Double maxMasaKg,
      final Double minPritisakManometraBar, final Double maxPritisakManometraBar,
      final long updatedAt, final d_2<? super Integer> $completion) {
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
        // Here godinaProizvodnje is a primitive int, so unlike in updateDeviceTechnicalData it is
        // always bound and never takes the null branch.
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

  // Records the finish flag, the validation JSON and updatedAt for the row picked by localId at
  // position 4.
  @Override
  public Object updateFinishRequest(final String localId, final boolean finishRequested,
      final String localValidationJson, final long updatedAt,
      final d_2<? super Integer> $completion) {
    return RoomCoroutineRunner.runInTransaction(__db, new Callable<Integer>() {
      @Override
      public Integer call() {
        final f_2 _stmt = ServisOfflineDao_Impl.getUpdateFinishRequestStatement(ServisOfflineDao_Impl.this).acquire();
        int _argIndex = 1;
        // The boolean is bound as a number: true binds 1 and false binds 0.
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

  // Writes opisJson and updatedAt for the row picked by localId. A null opisJson is bound through
  // the null branch.
  @Override
  public Object updateHidrantOpis(final String localId, final String opisJson,
      final long updatedAt, final d_2<? super Integer> $completion) {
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

  // Writes cardJson and updatedAt for the item selected by entityType and entityId at positions 3
  // and 4.
  @Override
  public Object updateInspectionItemCard(final String entityType, final String entityId,
      final String cardJson, final long updatedAt, final d_2<? super Integer> $completion) {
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

  // status and serverKontrolisanjeId are nullable and bound independently, so a status can be
  // written while serverKontrolisanjeId is null.
  @Override
  public Object updateIspravaSyncStatus(final String localId, final String status,
      final String serverKontrolisanjeId, final long updatedAt,
      final d_2<? super Integer> $completion) {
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

  // Binds only the validation JSON, updatedAt and the selecting localId. updateFinishRequest binds
  // the same JSON together with the finish flag.
  @Override
  public Object updateLocalValidation(final String localId, final String localValidationJson,
      final long updatedAt, final d_2<? super Integer> $completion) {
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

  // Inserts one inspection item through its insertion adapter inside a transaction. If insert
  // throws, setTransactionSuccessful is skipped and nothing is committed.
  @Override
  public Object upsertInspectionItem(final ServisInspectionItemLocalEntity item,
      final d_2<? super k_2> $completion) {
    return RoomCoroutineRunner.runInTransaction(__db, new Callable<k_2>() {
      @Override
      public k_2 call() {
        // No statement is borrowed here, so the finally block only has to close the transaction.
        ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).beginTransaction();
        try {
          ServisOfflineDao_Impl.getInspectionItemLocalEntityInsertionAdapter(ServisOfflineDao_Impl.this).insert(item);
          ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).setTransactionSuccessful();
          return k_2.a;
        } finally {
          ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  // Follows the same pattern as upsertInspectionItem, for one kontrolisanje entity.
  @Override
  public Object upsertKontrolisanje(final ServisKontrolisanjeLocalEntity item,
      final d_2<? super k_2> $completion) {
    return RoomCoroutineRunner.runInTransaction(__db, new Callable<k_2>() {
      @Override
      public k_2 call() {
        ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).beginTransaction();
        try {
          ServisOfflineDao_Impl.getKontrolisanjeLocalEntityInsertionAdapter(ServisOfflineDao_Impl.this).insert(item);
          ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).setTransactionSuccessful();
          return k_2.a;
        } finally {
          ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  // Follows the same pattern, for one outbox entity.
  @Override
  public Object upsertOutbox(final ServisOutboxLocalEntity item,
      final d_2<? super k_2> $completion) {
    return RoomCoroutineRunner.runInTransaction(__db, new Callable<k_2>() {
      @Override
      public k_2 call() {
        ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).beginTransaction();
        try {
          ServisOfflineDao_Impl.getOutboxLocalEntityInsertionAdapter(ServisOfflineDao_Impl.this).insert(item);
          ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).setTransactionSuccessful();
          return k_2.a;
        } finally {
          ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }

  // Follows the same pattern, for one sync state entity; the parameter is named state rather than
  // item.
  @Override
  public Object upsertSyncState(final ServisSyncStateLocalEntity state,
      final d_2<? super k_2> $completion) {
    return RoomCoroutineRunner.runInTransaction(__db, new Callable<k_2>() {
      @Override
      public k_2 call() {
        ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).beginTransaction();
        try {
          ServisOfflineDao_Impl.getSyncStateLocalEntityInsertionAdapter(ServisOfflineDao_Impl.this).insert(state);
          ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).setTransactionSuccessful();
          return k_2.a;
        } finally {
          ServisOfflineDao_Impl.getDb(ServisOfflineDao_Impl.this).endTransaction();
        }
      }
    }, $completion);
  }
}
