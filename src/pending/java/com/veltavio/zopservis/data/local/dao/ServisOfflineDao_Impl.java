package com.veltavio.zopservis.data.local.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

// Holds the database handle, the insertion adapters for the offline servis entities,
// and the prepared statements used for updates and deletes.
@SuppressWarnings({"unchecked", "deprecation"})
public final class ServisOfflineDao_Impl implements ServisOfflineDao {
  // All adapters and prepared statements below are built against this one database, so every
  // insert, update and delete here runs on its connections and inside its transactions.
  private final RoomDatabase __db;

  // The adapters are held as raw EntityInsertionAdapter types with no entity type argument, which
  // is why the class suppresses unchecked warnings.
  private final EntityInsertionAdapter __insertionAdapterOfServisKontrolisanjeLocalEntity;

  private final EntityInsertionAdapter __insertionAdapterOfServisInspectionItemLocalEntity;

  private final EntityInsertionAdapter __insertionAdapterOfServisOutboxLocalEntity;

  private final EntityInsertionAdapter __insertionAdapterOfServisSyncStateLocalEntity;

  // A SharedSQLiteStatement compiles its SQL once and is reused across calls. Each use must
  // acquire it and release it afterwards. If it is still held, the next caller gets a freshly
  // compiled copy instead of the shared one.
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

}
