package com.veltavio.zopservis.data.local.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.veltavio.zopservis.data.local.db.ServisInspectionItemLocalEntity;
import com.veltavio.zopservis.data.local.db.ServisKontrolisanjeLocalEntity;
import com.veltavio.zopservis.data.local.db.ServisOutboxLocalEntity;
import com.veltavio.zopservis.data.local.db.ServisSyncStateLocalEntity;

import y4.f_2;

/**
 * Room DAO over the offline tables. Headers, items and outbox rows move from PENDING to SYNCING
 * and then to SYNCED or FAILED. Claims and results are guarded by status, and for headers and
 * items also by updated_at, so a local edit during an upload makes the result statement match no
 * row.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ServisOfflineDao_Impl implements ServisOfflineDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ServisKontrolisanjeLocalEntity> __insertionAdapterOfServisKontrolisanjeLocalEntity;

  private final EntityInsertionAdapter<ServisInspectionItemLocalEntity> __insertionAdapterOfServisInspectionItemLocalEntity;

  private final EntityInsertionAdapter<ServisOutboxLocalEntity> __insertionAdapterOfServisOutboxLocalEntity;

  private final EntityInsertionAdapter<ServisSyncStateLocalEntity> __insertionAdapterOfServisSyncStateLocalEntity;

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

  // Each SharedSQLiteStatement reuses one compiled query across calls, so every query here is
  // fixed text whose only varying parts are the ? binds.
  public ServisOfflineDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfServisKontrolisanjeLocalEntity = new EntityInsertionAdapter<ServisKontrolisanjeLocalEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With INSERT OR REPLACE, a row with the same key is replaced as a whole, so the entity
        // must carry every field, not just the changed ones. The 15 placeholders follow the column
        // list in order.
        return "INSERT OR REPLACE INTO `servis_kontrolisanje_local` (`local_id`,`oblast`,`start_request_json`,`server_kontrolisanje_id`,`hidrant_opis_json`,`finish_requested`,`local_validation_json`,`server_validation_json`,`sync_status`,`attempt_count`,`last_error`,`created_at`,`updated_at`,`last_synced_at`,`rezerva_json`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Positions 1 to 15 must follow the column order in createQuery. Adding a column means
      // changing both places.
      @Override
      public void bind(@NonNull final f_2 statement,
          @NonNull final ServisKontrolisanjeLocalEntity entity) {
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
        // finish_requested is stored as 1 or 0. Other statements here reset it by writing 0.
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
        statement.D(entity.getAttemptCount(), 10);
        if (entity.getLastError() == null) {
          statement.x(11);
        } else {
          statement.s(11, entity.getLastError());
        }
        statement.D(entity.getCreatedAt(), 12);
        statement.D(entity.getUpdatedAt(), 13);
        if (entity.getLastSyncedAt() == null) {
          statement.x(14);
        } else {
          statement.D(entity.getLastSyncedAt(), 14);
        }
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
        // Same whole-row replace. The 19 placeholders follow this column list, and the positions
        // in bind below must match it.
        return "INSERT OR REPLACE INTO `servis_inspection_item_local` (`local_id`,`kontrolisanje_local_id`,`entity_type`,`entity_id`,`server_entity_id`,`ppa_identity_key`,`ppa_inspection_kind`,`redni_broj`,`card_json`,`ppa_payload_json`,`hidrant_payload_json`,`local_validation_json`,`sync_status`,`attempt_count`,`last_error`,`created_at`,`updated_at`,`last_synced_at`,`rezerva_json`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final f_2 statement,
          @NonNull final ServisInspectionItemLocalEntity entity) {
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
        statement.D(entity.getAttemptCount(), 14);
        if (entity.getLastError() == null) {
          statement.x(15);
        } else {
          statement.s(15, entity.getLastError());
        }
        statement.D(entity.getCreatedAt(), 16);
        statement.D(entity.getUpdatedAt(), 17);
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
        // Same whole-row replace for outbox rows. The 10 placeholders follow the column list.
        return "INSERT OR REPLACE INTO `servis_outbox_local` (`id`,`operation_type`,`aggregate_local_id`,`payload_json`,`dedupe_key`,`status`,`attempt_count`,`created_at`,`last_attempt_at`,`last_error`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final f_2 statement,
          @NonNull final ServisOutboxLocalEntity entity) {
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
        statement.D(entity.getAttemptCount(), 7);
        statement.D(entity.getCreatedAt(), 8);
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
        // Same whole-row replace. The 8 placeholders follow the column list.
        return "INSERT OR REPLACE INTO `servis_sync_state_local` (`key`,`last_sync_at`,`last_success_at`,`last_catalog_sync_at`,`last_test_reset_seq`,`bootstrap_complete`,`status`,`message`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final f_2 statement,
          @NonNull final ServisSyncStateLocalEntity entity) {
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
        if (entity.getLastCatalogSyncAt() == null) {
          statement.x(4);
        } else {
          statement.s(4, entity.getLastCatalogSyncAt());
        }
        statement.D(entity.getLastTestResetSeq(), 5);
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
        // Binds are entity_type, then entity_id.
        final String _query = "DELETE FROM servis_uredjaj_local WHERE entity_type = ? AND entity_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDuplicateServerIdentity = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Keeps one local row per server identity. It removes the other devices of the same type
        // that carry this server_entity_id and spares the row whose entity_id is the third bind. A
        // NULL server id deletes nothing.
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
        // Takes the token and its GPS fix away from every other device, leaving them only on the
        // device named by the last two binds. qr_token = NULL is never true in SQL, so a NULL
        // token clears nothing. Binds are updated_at, token, entity_type and entity_id.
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
        // Payloads match after trim() and lower(), so ' QR1 ' and 'qr1' collide. trim() strips
        // only spaces. A NULL payload argument matches nothing. Binds are updated_at, payload,
        // then the entity_type and entity_id of the one device that keeps it.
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
        // Binds are payload, token, updated_at, entity_type and entity_id. GPS columns are left as
        // they are.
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
        // QR fields are always written, so NULL clears them. Each GPS field keeps its stored value
        // when NULL is bound. Binds are payload, token, latitude, longitude, accuracy, updated_at,
        // entity_type and entity_id.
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
        // Clears the QR fields only; GPS stays. ClearDeviceQrAndGps drops both.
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
        // Every listed column is overwritten, so a NULL bind clears it. Binds follow the SET list,
        // then entity_type and entity_id.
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
        // Copies the mass and pressure limits to every device of the same type, maker, model and
        // year, including the target row. Maker, model and year themselves are not changed. Maker
        // matches after trim and lower, and a NULL stored maker counts as ''. Model uses
        // tip_aparata, falling back to tip, with spaces removed, U+2010 hyphens turned into '-'
        // and case ignored, so 'ab 12‐3' matches 'AB12-3'. A NULL maker, model or year argument
        // matches no row. SQLite's lower() and upper() fold only ASCII letters by default.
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
        // A card edit reopens a SYNCED item as PENDING. PENDING, FAILED and SYNCING keep their
        // status. updated_at still moves, so a running upload of this item no longer passes the
        // guard of MarkInspectionItemSynced or MarkInspectionItemFailed. The item then stays
        // SYNCING until a statement such as RecoverInterruptedInspectionItems resets it.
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
        // server_entity_id is always overwritten, so binding NULL clears it. The QR fields and
        // status keep their values when NULL is bound.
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
        // Takes the kontrolisanje local id. Running this before DeleteKontrolisanjeForReset with
        // the same id leaves no item pointing at a removed header.
        final String _query = "DELETE FROM servis_inspection_item_local WHERE kontrolisanje_local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteKontrolisanjeForReset = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM servis_kontrolisanje_local WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfAttachServerKontrolisanje = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // updated_at is left untouched here, so the guard of an upload already in progress still
        // matches after the server id is attached. SYNCING stays SYNCING. Every other status,
        // SYNCED included, becomes PENDING.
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
        // Claims a header for upload. Binds are local_id, the updated_at the caller last read,
        // then local_id again for the subquery. If the row was edited since that read, updated_at
        // differs and no row changes. A SYNCED header is still claimed when any of its items is
        // PENDING, FAILED or SYNCING.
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
        // A row may become SYNCED only if it is still SYNCING with the same updated_at that was
        // bound when it was claimed. Any edit during the upload moves updated_at, so this matches
        // nothing and the row keeps its status.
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
        // This uses the same guard as MarkKontrolisanjeSynced. attempt_count grows by one only
        // when the guard matches, so a lost race is not counted as an attempt.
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
        // Moves an OPREMA item to a new identity within one kontrolisanje and restarts its sync
        // from scratch, with status PENDING, attempt_count 0 and no error. Binds are the new
        // entity_id, server_entity_id, ppa_identity_key, card_json, updated_at, the kontrolisanje
        // local id and the old entity_id. Photos filed under the old entity_id move only through
        // ReplaceInspectionPhotoPpaIdentity.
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
        // Photo side of an identity change. Binds are the new entity_id, updated_at, the old
        // entity_id and kontrolisanje_id. Rows with is_deleted set keep the old id.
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
        // Claims an item only from PENDING or FAILED, and only if updated_at still equals the
        // bound value. An item edited since it was read is skipped.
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
        // Editing hydrant data withdraws a finish request, drops the server validation and forces
        // PENDING, even from SYNCING or SYNCED. The new updated_at makes the guards of a running
        // upload miss.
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
        // Forces PENDING whatever the current status. The new updated_at makes the guards of a
        // running upload miss.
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
        // Changes updated_at without touching sync_status. A header being uploaded then fails the
        // guard of its Synced or Failed statement and stays SYNCING.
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
        // Same reset as UpdateHidrantOpis, without writing hidrant_opis_json.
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
        // Same guard as for the header: only a claimed, unedited SYNCING item becomes SYNCED.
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
        // attempt_count grows only when the guard matches.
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
        // Sets PENDING unconditionally, including from SYNCED or SYNCING. It matches by
        // entity_type and entity_id across every kontrolisanje, not just one. attempt_count and
        // last_error are kept.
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
        // Turns every SYNCING header into FAILED, which MarkKontrolisanjeSyncing accepts again. An
        // existing last_error is kept and attempt_count does not grow. Run while an upload is in
        // progress, this makes that upload's Synced guard miss.
        final String _query = "UPDATE servis_kontrolisanje_local SET sync_status = 'FAILED', last_error = COALESCE(last_error, 'Prethodna sinhronizacija je prekinuta.') WHERE sync_status = 'SYNCING'";
        return _query;
      }
    };
    this.__preparedStmtOfRecoverInterruptedInspectionItems = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same recovery for items. MarkInspectionItemSyncing accepts FAILED again.
        final String _query = "UPDATE servis_inspection_item_local SET sync_status = 'FAILED', last_error = COALESCE(last_error, 'Prethodna sinhronizacija je prekinuta.') WHERE sync_status = 'SYNCING'";
        return _query;
      }
    };
    this.__preparedStmtOfRecoverInterruptedOutbox = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same recovery for outbox rows. MarkOutboxSyncing accepts FAILED again.
        final String _query = "UPDATE servis_outbox_local SET status = 'FAILED', last_error = COALESCE(last_error, 'Prethodna sinhronizacija je prekinuta.') WHERE status = 'SYNCING'";
        return _query;
      }
    };
    this.__preparedStmtOfReopenSyncedKontrolisanjaWithPendingItems = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A SYNCED header that still has any item that is not SYNCED goes back to FAILED, which
        // MarkKontrolisanjeSyncing accepts again. An existing last_error is kept. The subquery
        // refers to the outer row by table name and takes no bind.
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
        // Binds are last_attempt_at, then id. Only PENDING or FAILED rows are claimed, so a row
        // already SYNCING is left alone.
        final String _query = "UPDATE servis_outbox_local SET status = 'SYNCING', last_attempt_at = ?, last_error = NULL WHERE id = ? AND status IN ('PENDING','FAILED')";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOutbox = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes by id with no status check.
        final String _query = "DELETE FROM servis_outbox_local WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkOutboxFailed = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Binds are last_attempt_at, last_error and id. Only a SYNCING row changes, so
        // attempt_count counts only claimed attempts.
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
        // status is always overwritten, while a NULL server id keeps the stored one.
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

}
