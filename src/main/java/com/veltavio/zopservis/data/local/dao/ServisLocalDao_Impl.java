/*
 * Persists and queries local servicing data in SQLite through Room: reference lists, devices,
 * isprava headers, their per-device rows and hydrant equipment requirements. Writes go through
 * five insertion adapters and nine shared statements, all built once in the constructor and
 * reused. Each public method wraps its work in a Callable handed to RoomCoroutineRunner together
 * with the caller's continuation, which is how these Kotlin suspend methods appear from Java.
 * Every write commits in its own transaction, so two calls are never atomic together. Reads bind
 * arguments in placeholder order, map cursor columns into row objects, and close the cursor and
 * release the query in finally.
 */
package com.veltavio.zopservis.data.local.dao;

import app.inspection.ui.RoomCoroutineRunner;
import cursors.CursorColumns;
import cursors.CursorQueries;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.veltavio.zopservis.data.local.db.IspravaPrikazRow;
import com.veltavio.zopservis.data.local.db.IspravaSummaryLocal;
import com.veltavio.zopservis.data.local.db.PpaServiceLocalRow;
import com.veltavio.zopservis.data.local.db.PregledOverviewLocal;
import com.veltavio.zopservis.data.local.db.ServisHydrantEquipmentRequirementLocalEntity;
import com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity;
import com.veltavio.zopservis.data.local.db.ServisIspravaUredjajLocalEntity;
import com.veltavio.zopservis.data.local.db.ServisReferenceLocalEntity;
import com.veltavio.zopservis.data.local.db.ServisUredjajLocalEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements ServisLocalDao on one RoomDatabase. The four literals LOKALNI_NACRT, U_TOKU,
 * NA_POTPIS_CEKA_SYNC and NA_POTPIS appear together in most isprava finders, in both summaries and
 * in the two conflict checks, and mark the isprave still open. touchIspravaInProgress uses three
 * of them and updateIspravaServerKontrolisanje uses only the first. Nothing ties these strings
 * together, so a new open status has to be written into each of those SQL strings separately.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ServisLocalDao_Impl implements ServisLocalDao {
  // The database that every adapter, shared statement and query below is bound to. Transactions
  // are begun and ended on it directly, and the same instance is passed to RoomCoroutineRunner on
  // every call.
  private final RoomDatabase __db;

  // Upserts servis_reference_local rows for upsertReferences. It holds one compiled INSERT OR
  // REPLACE and rebinds it for each entity it receives.
  private final EntityInsertionAdapter<ServisReferenceLocalEntity> __insertionAdapterOfServisReferenceLocalEntity;

  // Upserts hydrant equipment requirement rows for upsertHydrantEquipmentRequirements. In this
  // class, deleteHydrantEquipmentRequirements is the only thing that removes them.
  private final EntityInsertionAdapter<ServisHydrantEquipmentRequirementLocalEntity> __insertionAdapterOfServisHydrantEquipmentRequirementLocalEntity;

  // Upserts device rows into servis_uredjaj_local. The 37 columns it binds are the same ones the
  // two device finders read back by name.
  private final EntityInsertionAdapter<ServisUredjajLocalEntity> __insertionAdapterOfServisUredjajLocalEntity;

  // Upserts one isprava header for upsertIsprava. The status and timestamps it writes are later
  // changed in place by the shared UPDATE statements, without going through this adapter.
  private final EntityInsertionAdapter<ServisIspravaLocalEntity> __insertionAdapterOfServisIspravaLocalEntity;

  // Upserts per-device rows of an isprava. These rows carry status_obrade, rezultat and napomena,
  // which the mark and update statements modify afterwards.
  private final EntityInsertionAdapter<ServisIspravaUredjajLocalEntity> __insertionAdapterOfServisIspravaUredjajLocalEntity;

  // A DELETE with no parameters that clears the hydrant requirements table. Each call acquires,
  // executes and releases it once.
  private final SharedSQLiteStatement __preparedStmtOfDeleteHydrantEquipmentRequirements;

  // Deletes the rows of one isprava_local_id. The statement does not reference the header table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRowsForIsprava;

  // Deletes one header by local_id. The statement does not reference the per-device rows of that
  // header.
  private final SharedSQLiteStatement __preparedStmtOfDeleteIspravaForReset;

  // Marks device rows as done. It matches by entity type and id only, so the isprava does not
  // narrow the match.
  private final SharedSQLiteStatement __preparedStmtOfMarkDeviceReviewed;

  // Re-points one OPREMA row to a corrected entity and PPA identity and appends a fixed note.
  private final SharedSQLiteStatement __preparedStmtOfReplaceIspravaRowPpaIdentity;

  // Sets a row to in progress unless the row is already done.
  private final SharedSQLiteStatement __preparedStmtOfMarkRowInProgressIfNotDone;

  // Overwrites the status, result and note of one row with no check on its current status.
  private final SharedSQLiteStatement __preparedStmtOfUpdateRowStatus;

  // Refreshes the header timestamp and promotes some open statuses to U_TOKU.
  private final SharedSQLiteStatement __preparedStmtOfTouchIspravaInProgress;

  // Stores the server id on a header and promotes only a draft header.
  private final SharedSQLiteStatement __preparedStmtOfUpdateIspravaServerKontrolisanje;

  // Builds every adapter and shared statement up front, against the same database. Each object's
  // createQuery supplies its SQL, and the placeholders in that SQL fix the bind indexes used
  // later. When a column or parameter is added, the SQL and the binding code must change together.
  public ServisLocalDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfServisReferenceLocalEntity = new EntityInsertionAdapter<ServisReferenceLocalEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // INSERT OR REPLACE turns each insert into an upsert. When the new row collides on the
        // table's primary key or a unique constraint, SQLite deletes the old row and inserts this
        // one. All twelve columns therefore take the entity's values, nulls included; nothing is
        // merged with what was stored. bind fills the twelve placeholders by position, in the
        // order of this column list.
        return "INSERT OR REPLACE INTO `servis_reference_local` (`localKey`,`type`,`server_id`,`naziv`,`parent_id`,`parent_naziv`,`kategorija`,`aktivan`,`source`,`updated_at`,`rezerva_text_1`,`rezerva_json`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ServisReferenceLocalEntity entity) {
        // A nullable string needs the bindNull branch because a Java null cannot be bound as text.
        // The same pattern repeats for every nullable column, and each index equals the column's
        // position in createQuery.
        if (entity.getLocalKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getLocalKey());
        }
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getType());
        }
        if (entity.getServerId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getServerId());
        }
        if (entity.getNaziv() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getNaziv());
        }
        if (entity.getParentId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getParentId());
        }
        if (entity.getParentNaziv() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getParentNaziv());
        }
        if (entity.getKategorija() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getKategorija());
        }
        // aktivan is a nullable Boolean stored as an integer: true becomes 1, false becomes 0, and
        // null stays SQL NULL. The reference queries test coalesce(aktivan, 1) = 1, so a null
        // counts as active and only an explicit false hides the entry.
        final Integer _tmp = entity.getAktivan() == null ? null : (entity.getAktivan() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp);
        }
        if (entity.getSource() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSource());
        }
        // updatedAt comes from a primitive long, so it is bound without a null check. It is column
        // 10, between source and rezerva_text_1.
        statement.bindLong(10, entity.getUpdatedAt());
        if (entity.getRezervaText1() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getRezervaText1());
        }
        if (entity.getRezervaJson() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getRezervaJson());
        }
      }
    };
    this.__insertionAdapterOfServisHydrantEquipmentRequirementLocalEntity = new EntityInsertionAdapter<ServisHydrantEquipmentRequirementLocalEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Nine columns. required_quantity, redosled and updated_at come from primitive getters and
        // are always bound as numbers; the text columns may be NULL. redosled and then
        // oprema_label set the read order in hydrantEquipmentRequirements.
        return "INSERT OR REPLACE INTO `servis_hidrant_oprema_zahtev_local` (`local_key`,`tip_hidranta`,`oprema_token`,`oprema_label`,`required_quantity`,`redosled`,`updated_at`,`rezerva_text_1`,`rezerva_json`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ServisHydrantEquipmentRequirementLocalEntity entity) {
        if (entity.getLocalKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getLocalKey());
        }
        if (entity.getTipHidranta() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTipHidranta());
        }
        if (entity.getOpremaToken() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getOpremaToken());
        }
        if (entity.getOpremaLabel() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getOpremaLabel());
        }
        // Positions 5 to 7 are primitives, so every requirement row has a stored quantity, order
        // and timestamp. A quantity of zero is stored as 0, not NULL.
        statement.bindLong(5, entity.getRequiredQuantity());
        statement.bindLong(6, entity.getRedosled());
        statement.bindLong(7, entity.getUpdatedAt());
        if (entity.getRezervaText1() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getRezervaText1());
        }
        if (entity.getRezervaJson() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getRezervaJson());
        }
      }
    };
    this.__insertionAdapterOfServisUredjajLocalEntity = new EntityInsertionAdapter<ServisUredjajLocalEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Thirty-seven placeholders, one per listed column. A column added to servis_uredjaj_local
        // must also be added in three places: in bind at the same position, in the constructor
        // call of ServisUredjajLocalEntity, and in the by-name index lookups of both device
        // finders.
        return "INSERT OR REPLACE INTO `servis_uredjaj_local` (`localKey`,`entity_type`,`entity_id`,`server_entity_id`,`parent_id`,`oznaka`,`naziv`,`tip`,`tip_aparata`,`tip_mobilnog_uredjaja`,`proizvodjac`,`fabricki_broj`,`godina_proizvodnje`,`datum_proizvodnje`,`datum_nultog_fabrickog_pregleda`,`masa_kg`,`masa_boce_kg`,`min_masa_kg`,`max_masa_kg`,`min_pritisak_manometra_bar`,`max_pritisak_manometra_bar`,`celina_naziv`,`pogon_naziv`,`radna_jedinica_naziv`,`objekat_naziv`,`lokacija`,`mesto_polozaj`,`status`,`qr_payload`,`qr_token`,`gps_latitude`,`gps_longitude`,`gps_accuracy_m`,`detalji_json`,`updated_at`,`rezerva_text_1`,`rezerva_json`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ServisUredjajLocalEntity entity) {
        if (entity.getLocalKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getLocalKey());
        }
        if (entity.getEntityType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getEntityType());
        }
        if (entity.getEntityId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEntityId());
        }
        if (entity.getServerEntityId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getServerEntityId());
        }
        if (entity.getParentId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getParentId());
        }
        if (entity.getOznaka() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getOznaka());
        }
        if (entity.getNaziv() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getNaziv());
        }
        if (entity.getTip() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getTip());
        }
        if (entity.getTipAparata() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getTipAparata());
        }
        if (entity.getTipMobilnogUredjaja() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getTipMobilnogUredjaja());
        }
        if (entity.getProizvodjac() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getProizvodjac());
        }
        if (entity.getFabrickiBroj() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getFabrickiBroj());
        }
        // godina_proizvodnje is a nullable Integer widened to long for binding. A missing year is
        // stored as NULL, not 0.
        if (entity.getGodinaProizvodnje() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getGodinaProizvodnje());
        }
        if (entity.getDatumProizvodnje() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getDatumProizvodnje());
        }
        if (entity.getDatumNultogFabrickogPregleda() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getDatumNultogFabrickogPregleda());
        }
        // Mass, pressure and GPS values are nullable Doubles bound with bindDouble. A missing
        // reading stays NULL, so on reading it can be told apart from a measured 0.0.
        if (entity.getMasaKg() == null) {
          statement.bindNull(16);
        } else {
          statement.bindDouble(16, entity.getMasaKg());
        }
        if (entity.getMasaBoceKg() == null) {
          statement.bindNull(17);
        } else {
          statement.bindDouble(17, entity.getMasaBoceKg());
        }
        if (entity.getMinMasaKg() == null) {
          statement.bindNull(18);
        } else {
          statement.bindDouble(18, entity.getMinMasaKg());
        }
        if (entity.getMaxMasaKg() == null) {
          statement.bindNull(19);
        } else {
          statement.bindDouble(19, entity.getMaxMasaKg());
        }
        if (entity.getMinPritisakManometraBar() == null) {
          statement.bindNull(20);
        } else {
          statement.bindDouble(20, entity.getMinPritisakManometraBar());
        }
        if (entity.getMaxPritisakManometraBar() == null) {
          statement.bindNull(21);
        } else {
          statement.bindDouble(21, entity.getMaxPritisakManometraBar());
        }
        if (entity.getCelinaNaziv() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getCelinaNaziv());
        }
        if (entity.getPogonNaziv() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getPogonNaziv());
        }
        if (entity.getRadnaJedinicaNaziv() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getRadnaJedinicaNaziv());
        }
        if (entity.getObjekatNaziv() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getObjekatNaziv());
        }
        if (entity.getLokacija() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getLokacija());
        }
        if (entity.getMestoPolozaj() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getMestoPolozaj());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getStatus());
        }
        if (entity.getQrPayload() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getQrPayload());
        }
        if (entity.getQrToken() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getQrToken());
        }
        if (entity.getGpsLatitude() == null) {
          statement.bindNull(31);
        } else {
          statement.bindDouble(31, entity.getGpsLatitude());
        }
        if (entity.getGpsLongitude() == null) {
          statement.bindNull(32);
        } else {
          statement.bindDouble(32, entity.getGpsLongitude());
        }
        if (entity.getGpsAccuracyM() == null) {
          statement.bindNull(33);
        } else {
          statement.bindDouble(33, entity.getGpsAccuracyM());
        }
        if (entity.getDetaljiJson() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getDetaljiJson());
        }
        // updated_at at position 35 is the only value in this adapter that comes from a primitive
        // getter, so it is always bound as a number.
        statement.bindLong(35, entity.getUpdatedAt());
        if (entity.getRezervaText1() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, entity.getRezervaText1());
        }
        if (entity.getRezervaJson() == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, entity.getRezervaJson());
        }
      }
    };
    this.__insertionAdapterOfServisIspravaLocalEntity = new EntityInsertionAdapter<ServisIspravaLocalEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Seventeen header columns. The status is stored exactly as the entity holds it; only the
        // shared UPDATE statements rewrite it afterwards.
        return "INSERT OR REPLACE INTO `servis_isprava_local` (`local_id`,`server_isprava_id`,`server_kontrolisanje_id`,`evidencijski_broj`,`oblast`,`vrsta`,`obuhvat_tip`,`celina_naziv`,`pogon_naziv`,`radna_jedinica_naziv`,`objekat_naziv`,`lokacija`,`status`,`created_at`,`updated_at`,`rezerva_text_1`,`rezerva_json`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ServisIspravaLocalEntity entity) {
        if (entity.getLocalId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getLocalId());
        }
        if (entity.getServerIspravaId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getServerIspravaId());
        }
        if (entity.getServerKontrolisanjeId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getServerKontrolisanjeId());
        }
        if (entity.getEvidencijskiBroj() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getEvidencijskiBroj());
        }
        if (entity.getOblast() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getOblast());
        }
        if (entity.getVrsta() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getVrsta());
        }
        if (entity.getObuhvatTip() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getObuhvatTip());
        }
        if (entity.getCelinaNaziv() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCelinaNaziv());
        }
        if (entity.getPogonNaziv() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPogonNaziv());
        }
        if (entity.getRadnaJedinicaNaziv() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getRadnaJedinicaNaziv());
        }
        if (entity.getObjekatNaziv() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getObjekatNaziv());
        }
        if (entity.getLokacija() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getLokacija());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getStatus());
        }
        // created_at and updated_at are primitive longs. The finders sort by updated_at DESC and
        // ppaServiceRows uses created_at to break ties, so both always hold a number.
        statement.bindLong(14, entity.getCreatedAt());
        statement.bindLong(15, entity.getUpdatedAt());
        if (entity.getRezervaText1() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getRezervaText1());
        }
        if (entity.getRezervaJson() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getRezervaJson());
        }
      }
    };
    this.__insertionAdapterOfServisIspravaUredjajLocalEntity = new EntityInsertionAdapter<ServisIspravaUredjajLocalEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Twelve columns of a per-device isprava row. entity_type plus entity_id link the row to
        // servis_uredjaj_local in the joins of rowsForIsprava, ppaServiceRows and
        // findActiveHidrantIspravaByMrezaId.
        return "INSERT OR REPLACE INTO `servis_isprava_uredjaj_local` (`id`,`isprava_local_id`,`entity_type`,`entity_id`,`ppa_identity_key`,`redni_broj`,`status_obrade`,`rezultat`,`napomena`,`updated_at`,`rezerva_text_1`,`rezerva_json`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ServisIspravaUredjajLocalEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getIspravaLocalId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getIspravaLocalId());
        }
        if (entity.getEntityType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEntityType());
        }
        if (entity.getEntityId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getEntityId());
        }
        if (entity.getPpaIdentityKey() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPpaIdentityKey());
        }
        // redni_broj is a primitive int. rowsForIsprava and localRowsToKeepDuringServerRefresh
        // sort by it ascending, and maxRedniBroj reads its maximum.
        statement.bindLong(6, entity.getRedniBroj());
        if (entity.getStatusObrade() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getStatusObrade());
        }
        if (entity.getRezultat() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getRezultat());
        }
        if (entity.getNapomena() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getNapomena());
        }
        statement.bindLong(10, entity.getUpdatedAt());
        if (entity.getRezervaText1() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getRezervaText1());
        }
        if (entity.getRezervaJson() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getRezervaJson());
        }
      }
    };
    this.__preparedStmtOfDeleteHydrantEquipmentRequirements = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so one execution removes every requirement row for every
        // tip_hidranta.
        final String _query = "DELETE FROM servis_hidrant_oprema_zahtev_local";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRowsForIsprava = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rows are matched by isprava_local_id only. A null argument makes the comparison NULL,
        // which matches nothing, so a null id deletes no rows.
        final String _query = "DELETE FROM servis_isprava_uredjaj_local WHERE isprava_local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteIspravaForReset = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // local_id = ? with a null argument matches nothing, so deleteIspravaForReset returns 0 in
        // that case.
        final String _query = "DELETE FROM servis_isprava_local WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkDeviceReviewed = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The WHERE clause has no isprava_local_id. One call therefore marks the device URADJENO
        // in every isprava holding a row with that entity_type and entity_id, and the returned
        // count can exceed 1. The placeholders run rezultat, napomena, updated_at, entity_type,
        // entity_id, which is not the Java parameter order.
        final String _query = "\n"
                + "        UPDATE servis_isprava_uredjaj_local\n"
                + "        SET status_obrade = 'URADJENO', rezultat = ?, napomena = ?, updated_at = ?\n"
                + "        WHERE entity_type = ? AND entity_id = ?\n"
                + "    ";
        return _query;
      }
    };
    this.__preparedStmtOfReplaceIspravaRowPpaIdentity = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Changes only OPREMA rows of the given isprava whose entity_id equals the current id. The
        // CASE keeps existing notes: a null, empty or all-space napomena is replaced by the fixed
        // sentence; otherwise a newline (char(10)) and the sentence are appended. For example,
        // 'ok' becomes 'ok', a newline and the sentence. After one call, entity_id holds the
        // corrected id, so repeating the call with the same current id matches the row again only
        // if both ids are equal.
        final String _query = "\n"
                + "        UPDATE servis_isprava_uredjaj_local\n"
                + "        SET entity_id = ?,\n"
                + "            ppa_identity_key = ?,\n"
                + "            napomena = CASE\n"
                + "                WHEN trim(coalesce(napomena, '')) = '' THEN 'QR veza ispravljena tokom otvorenog pregleda.'\n"
                + "                ELSE napomena || char(10) || 'QR veza ispravljena tokom otvorenog pregleda.'\n"
                + "            END,\n"
                + "            updated_at = ?\n"
                + "        WHERE isprava_local_id = ?\n"
                + "          AND entity_type = 'OPREMA'\n"
                + "          AND entity_id = ?\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfMarkRowInProgressIfNotDone = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // status_obrade <> 'URADJENO' keeps finished rows from being reopened. A NULL
        // status_obrade also fails this test, because NULL <> 'URADJENO' is NULL in SQL, so such
        // rows are not moved either. For example, a row already in U_TOKU gets a new updated_at
        // and counts 1; a URADJENO row is left alone and counts 0.
        final String _query = "\n"
                + "        UPDATE servis_isprava_uredjaj_local\n"
                + "        SET status_obrade = 'U_TOKU',\n"
                + "            updated_at = ?\n"
                + "        WHERE isprava_local_id = ?\n"
                + "          AND entity_type = ?\n"
                + "          AND entity_id = ?\n"
                + "          AND status_obrade <> 'URADJENO'\n"
                + "    ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRowStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no guard on the current status, so this can move a URADJENO row back to any
        // status. Passing null for status, rezultat or napomena stores NULL in that column.
        final String _query = "\n"
                + "        UPDATE servis_isprava_uredjaj_local\n"
                + "        SET status_obrade = ?,\n"
                + "            rezultat = ?,\n"
                + "            napomena = ?,\n"
                + "            updated_at = ?\n"
                + "        WHERE isprava_local_id = ?\n"
                + "          AND entity_type = ?\n"
                + "          AND entity_id = ?\n"
                + "    ";
        return _query;
      }
    };
    this.__preparedStmtOfTouchIspravaInProgress = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only LOKALNI_NACRT, NA_POTPIS_CEKA_SYNC and NA_POTPIS become U_TOKU. Any other status,
        // U_TOKU included, is kept, but updated_at is set in every case. So NA_POTPIS turns into
        // U_TOKU, while a header with a status outside that list keeps it and still moves to the
        // top of every list ordered by updated_at DESC.
        final String _query = "\n"
                + "        UPDATE servis_isprava_local\n"
                + "        SET status = CASE WHEN status IN ('LOKALNI_NACRT', 'NA_POTPIS_CEKA_SYNC', 'NA_POTPIS') THEN 'U_TOKU' ELSE status END,\n"
                + "            updated_at = ?\n"
                + "        WHERE local_id = ?\n"
                + "    ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIspravaServerKontrolisanje = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Unlike the touch statement, this promotes only LOKALNI_NACRT to U_TOKU; a header in
        // NA_POTPIS keeps that status while it receives the server id. server_kontrolisanje_id is
        // overwritten unconditionally, so binding null clears it.
        final String _query = "\n"
                + "        UPDATE servis_isprava_local\n"
                + "        SET server_kontrolisanje_id = ?,\n"
                + "            status = CASE WHEN status = 'LOKALNI_NACRT' THEN 'U_TOKU' ELSE status END,\n"
                + "            updated_at = ?\n"
                + "        WHERE local_id = ?\n"
                + "    ";
        return _query;
      }
    };
  }

  // Kotlin callers see a suspend function returning Unit. Completion means the whole list has been
  // committed.
  @Override
  public Object upsertReferences(final List<ServisReferenceLocalEntity> items,
      final Continuation<? super Unit> continuation) {
    // The list is inserted inside one transaction. If binding or inserting any item throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the items already written,
    // so the table never keeps half a batch. An empty list opens and commits an empty transaction.
    return RoomCoroutineRunner.execute(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // insert with a list reuses one compiled statement, binding and executing it for each
          // entity in list order. If two items in the same list collide on a key, the later one
          // replaces the earlier one.
          __insertionAdapterOfServisReferenceLocalEntity.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction in finally always closes the transaction. It commits only when
          // setTransactionSuccessful ran first, which is what lets the return above it complete
          // the work safely.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Device batch upsert under the same commit rule as upsertReferences. REPLACE writes the whole
  // row, so if a device is sent again with fewer fields filled, the old values of the empty fields
  // are lost.
  @Override
  public Object upsertUredjaji(final List<ServisUredjajLocalEntity> items,
      final Continuation<? super Unit> continuation) {
    return RoomCoroutineRunner.execute(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each device is bound through the 37-column adapter in list order; the first failure
          // aborts the whole batch.
          __insertionAdapterOfServisUredjajLocalEntity.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Single header upsert. It still runs in a transaction, so it follows the same commit rule as
  // the batch methods.
  @Override
  public Object upsertIsprava(final ServisIspravaLocalEntity item,
      final Continuation<? super Unit> continuation) {
    return RoomCoroutineRunner.execute(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // insert with a single entity binds once and executes once; a header whose key already
          // exists is replaced in full.
          __insertionAdapterOfServisIspravaLocalEntity.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Batch upsert of per-device rows. Rows of the same isprava that are missing from the list stay
  // as they were; only deleteRowsForIsprava removes them, and it commits separately.
  @Override
  public Object upsertIspravaUredjaji(final List<ServisIspravaUredjajLocalEntity> items,
      final Continuation<? super Unit> continuation) {
    return RoomCoroutineRunner.execute(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A row sent again with a changed status_obrade or rezultat overwrites what the mark and
          // update statements stored earlier.
          __insertionAdapterOfServisIspravaUredjajLocalEntity.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Batch upsert of requirement rows. deleteHydrantEquipmentRequirements runs in its own
  // transaction, so a delete followed by this call makes two separate commits.
  @Override
  public Object upsertHydrantEquipmentRequirements(
      final List<ServisHydrantEquipmentRequirementLocalEntity> items,
      final Continuation<? super Unit> continuation) {
    return RoomCoroutineRunner.execute(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each requirement's quantity and order are bound as numbers; the text fields may be
          // NULL.
          __insertionAdapterOfServisHydrantEquipmentRequirementLocalEntity.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Completes with Unit once the table has been emptied; the number of deleted rows is not
  // reported.
  @Override
  public Object deleteHydrantEquipmentRequirements(final Continuation<? super Unit> continuation) {
    return RoomCoroutineRunner.execute(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire hands out the shared compiled DELETE, or a fresh one while the shared one is in
        // use. The outer finally hands it back with release even if the transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHydrantEquipmentRequirements.acquire();
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows removed; this method discards it.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteHydrantEquipmentRequirements.release(_stmt);
        }
      }
    }, continuation);
  }

  // Removes all per-device rows of one isprava and reports nothing back, so callers cannot tell
  // whether any rows existed.
  @Override
  public Object deleteRowsForIsprava(final String ispravaLocalId,
      final Continuation<? super Unit> continuation) {
    return RoomCoroutineRunner.execute(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The id is bound before the transaction starts. Index 1 is the only placeholder in this
        // DELETE.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRowsForIsprava.acquire();
        int _argIndex = 1;
        if (ispravaLocalId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, ispravaLocalId);
        }
        try {
          __db.beginTransaction();
          try {
            // One statement deletes every row of the isprava, so a reader never sees part of them
            // removed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteRowsForIsprava.release(_stmt);
        }
      }
    }, continuation);
  }

  // Removes one header and returns how many header rows were deleted, unlike deleteRowsForIsprava.
  @Override
  public Object deleteIspravaForReset(final String localId,
      final Continuation<? super Integer> continuation) {
    return RoomCoroutineRunner.execute(__db, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteIspravaForReset.acquire();
        int _argIndex = 1;
        if (localId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, localId);
        }
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete gives the number of deleted rows. 0 means no header had that
            // local_id, or localId was null.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteIspravaForReset.release(_stmt);
        }
      }
    }, continuation);
  }

  // Returns the number of rows marked done across all isprave. Passing null for rezultat or
  // napomena clears that column, because both are assigned unconditionally.
  @Override
  public Object markDeviceReviewed(final String entityType, final String entityId,
      final String rezultat, final String napomena, final long updatedAt,
      final Continuation<? super Integer> continuation) {
    return RoomCoroutineRunner.execute(__db, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // Binding follows the SQL placeholders, not the parameter list: rezultat (1), napomena
        // (2), updatedAt (3), entityType (4), entityId (5).
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkDeviceReviewed.acquire();
        int _argIndex = 1;
        if (rezultat == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, rezultat);
        }
        _argIndex = 2;
        if (napomena == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, napomena);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, updatedAt);
        _argIndex = 4;
        if (entityType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, entityType);
        }
        _argIndex = 5;
        if (entityId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, entityId);
        }
        try {
          __db.beginTransaction();
          try {
            // No isprava filter applies, so a device listed in two isprave gives 2 here.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfMarkDeviceReviewed.release(_stmt);
        }
      }
    }, continuation);
  }

  // Corrects the equipment link of one row inside one isprava and returns how many rows were
  // changed.
  @Override
  public Object replaceIspravaRowPpaIdentity(final String ispravaLocalId,
      final String currentEntityId, final String correctEntityId,
      final String correctPpaIdentityKey, final long updatedAt,
      final Continuation<? super Integer> continuation) {
    return RoomCoroutineRunner.execute(__db, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // Placeholders in SQL order: correctEntityId (1), correctPpaIdentityKey (2), updatedAt
        // (3), ispravaLocalId (4), currentEntityId (5). The Java parameters arrive in a different
        // order, so a swapped index here would silently change the wrong rows.
        final SupportSQLiteStatement _stmt = __preparedStmtOfReplaceIspravaRowPpaIdentity.acquire();
        int _argIndex = 1;
        if (correctEntityId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, correctEntityId);
        }
        _argIndex = 2;
        if (correctPpaIdentityKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, correctPpaIdentityKey);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, updatedAt);
        _argIndex = 4;
        if (ispravaLocalId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, ispravaLocalId);
        }
        _argIndex = 5;
        if (currentEntityId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, currentEntityId);
        }
        try {
          __db.beginTransaction();
          try {
            // The count is 0 when the isprava has no OPREMA row with currentEntityId. It can
            // exceed 1 when several such rows exist in that isprava.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfReplaceIspravaRowPpaIdentity.release(_stmt);
        }
      }
    }, continuation);
  }

  // Returns how many rows were moved to U_TOKU. Rows already done keep their status and their
  // updated_at.
  @Override
  public Object markRowInProgressIfNotDone(final String ispravaLocalId, final String entityType,
      final String entityId, final long updatedAt, final Continuation<? super Integer> continuation) {
    return RoomCoroutineRunner.execute(__db, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkRowInProgressIfNotDone.acquire();
        int _argIndex = 1;
        // updatedAt is placeholder 1 because SET comes before WHERE; the three identifiers follow
        // as 2, 3 and 4.
        _stmt.bindLong(_argIndex, updatedAt);
        _argIndex = 2;
        if (ispravaLocalId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, ispravaLocalId);
        }
        _argIndex = 3;
        if (entityType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, entityType);
        }
        _argIndex = 4;
        if (entityId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, entityId);
        }
        try {
          __db.beginTransaction();
          try {
            // The result is 1 or more when a row that was not done moved to U_TOKU. It is 0 when
            // nothing matched, or when every match is URADJENO or has a NULL status.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfMarkRowInProgressIfNotDone.release(_stmt);
        }
      }
    }, continuation);
  }

  // Writes status, result and note for one device row of one isprava and returns the number of
  // rows rewritten.
  @Override
  public Object updateRowStatus(final String ispravaLocalId, final String entityType,
      final String entityId, final String statusObrade, final String rezultat, final String napomena,
      final long updatedAt, final Continuation<? super Integer> continuation) {
    return RoomCoroutineRunner.execute(__db, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // Seven placeholders: the four SET values first (status, rezultat, napomena, updatedAt),
        // then the three WHERE keys (isprava, type, id).
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRowStatus.acquire();
        int _argIndex = 1;
        if (statusObrade == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, statusObrade);
        }
        _argIndex = 2;
        if (rezultat == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, rezultat);
        }
        _argIndex = 3;
        if (napomena == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, napomena);
        }
        _argIndex = 4;
        _stmt.bindLong(_argIndex, updatedAt);
        _argIndex = 5;
        if (ispravaLocalId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, ispravaLocalId);
        }
        _argIndex = 6;
        if (entityType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, entityType);
        }
        _argIndex = 7;
        if (entityId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, entityId);
        }
        try {
          __db.beginTransaction();
          try {
            // A row is matched by isprava, type and id. If the same device appears twice in one
            // isprava, both rows are overwritten together and the count is 2.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateRowStatus.release(_stmt);
        }
      }
    }, continuation);
  }

  // Completes with Unit whether or not a header with that local_id exists.
  @Override
  public Object touchIspravaInProgress(final String ispravaLocalId, final long updatedAt,
      final Continuation<? super Unit> continuation) {
    return RoomCoroutineRunner.execute(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfTouchIspravaInProgress.acquire();
        int _argIndex = 1;
        // updatedAt fills placeholder 1 and ispravaLocalId fills placeholder 2.
        _stmt.bindLong(_argIndex, updatedAt);
        _argIndex = 2;
        if (ispravaLocalId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, ispravaLocalId);
        }
        try {
          __db.beginTransaction();
          try {
            // The affected count is dropped, so this method gives no sign of whether the header
            // existed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfTouchIspravaInProgress.release(_stmt);
        }
      }
    }, continuation);
  }

  // Links a local header to its server record and returns the number of headers updated.
  @Override
  public Object updateIspravaServerKontrolisanje(final String ispravaLocalId,
      final String serverKontrolisanjeId, final long updatedAt,
      final Continuation<? super Integer> continuation) {
    return RoomCoroutineRunner.execute(__db, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIspravaServerKontrolisanje.acquire();
        int _argIndex = 1;
        // serverKontrolisanjeId (1), updatedAt (2), ispravaLocalId (3), following the
        // SET-then-WHERE order.
        if (serverKontrolisanjeId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, serverKontrolisanjeId);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, updatedAt);
        _argIndex = 3;
        if (ispravaLocalId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, ispravaLocalId);
        }
        try {
          __db.beginTransaction();
          try {
            // 0 means no header had that local_id; in that case neither the id nor the status
            // changed.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateIspravaServerKontrolisanje.release(_stmt);
        }
      }
    }, continuation);
  }

  // Returns a list of names, empty rather than null when nothing matches. Elements can be null
  // when a stored naziv is NULL.
  @Override
  public Object referenceNames(final String type, final int limit,
      final Continuation<? super List<String>> continuation) {
    // Lists names of active references of one type: coalesce(aktivan, 1) = 1 keeps rows with
    // aktivan 1 or NULL and drops 0. Rows whose source is organizaciona_jedinica, in any letter
    // case, come first; within each group rows sort by naziv. For example, Beta with that source
    // is returned before Alfa with another source. A null type matches nothing, because type =
    // NULL is never true.
    final String _sql = "\n        SELECT naziv\n        FROM servis_reference_local\n        WHERE type = ? AND coalesce(aktivan, 1) = 1\n        ORDER BY CASE WHEN lower(coalesce(source, '')) = 'organizaciona_jedinica' THEN 0 ELSE 1 END,\n                 naziv\n        LIMIT ?\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    // limit fills the LIMIT placeholder. 0 gives an empty list, and a negative value removes the
    // limit, as SQLite treats negative limits.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineRunner.executeWithSignal(__db, _cancellationSignal, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        // Only column 0, naziv, is read. A NULL naziv becomes a null element in the list instead
        // of being skipped.
        final Cursor _cursor = CursorQueries.query(__db, _statement);
        try {
          // getCount sizes the list to the number of result rows before filling it.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query released in finally, on success and on exception
          // alike. After release the RoomSQLiteQuery can be reused for another query, so it must
          // not be touched again here.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Same result shape as referenceNames, narrowed by an optional parent name.
  @Override
  public Object referenceNamesByParent(final String type, final String parentNaziv, final int limit,
      final Continuation<? super List<String>> continuation) {
    // A null or all-space parentNaziv turns the parent filter off. Otherwise the trimmed,
    // lower-cased text must occur inside parent_naziv. For example, ' Pogon ' matches 'Glavni
    // POGON 2'. Percent and underscore in the input act as LIKE wildcards. A NULL parent_naziv is
    // compared as an empty string, so it passes only when the filter is off.
    final String _sql = "\n"
            + "        SELECT naziv\n"
            + "        FROM servis_reference_local\n"
            + "        WHERE type = ?\n"
            + "          AND coalesce(aktivan, 1) = 1\n"
            + "          AND (? IS NULL OR trim(?) = '' OR lower(coalesce(parent_naziv, '')) LIKE '%' || lower(trim(?)) || '%')\n"
            + "        ORDER BY CASE WHEN lower(coalesce(source, '')) = 'organizaciona_jedinica' THEN 0 ELSE 1 END,\n"
            + "                 naziv\n"
            + "        LIMIT ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    // parentNaziv is bound at 2, 3 and 4 because the SQL uses it three times: the IS NULL test,
    // the blank test and the LIKE pattern. Anonymous placeholders are each bound separately, so
    // the three copies must be kept in step.
    if (parentNaziv == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentNaziv);
    }
    _argIndex = 3;
    if (parentNaziv == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentNaziv);
    }
    _argIndex = 4;
    if (parentNaziv == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentNaziv);
    }
    _argIndex = 5;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineRunner.executeWithSignal(__db, _cancellationSignal, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        final Cursor _cursor = CursorQueries.query(__db, _statement);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns the distinct celina names of one device type, used alone or as the first level before
  // the narrower device name lists.
  @Override
  public Object deviceCeline(final String entityType, final int limit,
      final Continuation<? super List<String>> continuation) {
    // Distinct, non-blank celina_naziv values for one entity type, sorted. NULL and all-space
    // names are excluded, so the list holds no null element even though the mapping below allows
    // one.
    final String _sql = "\n"
            + "        SELECT DISTINCT celina_naziv\n"
            + "        FROM servis_uredjaj_local\n"
            + "        WHERE entity_type = ?\n"
            + "          AND celina_naziv IS NOT NULL AND trim(celina_naziv) <> ''\n"
            + "        ORDER BY celina_naziv\n"
            + "        LIMIT ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (entityType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, entityType);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineRunner.executeWithSignal(__db, _cancellationSignal, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        final Cursor _cursor = CursorQueries.query(__db, _statement);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns the distinct pogon names of one device type, optionally narrowed by celina.
  @Override
  public Object devicePogoni(final String entityType, final String celinaNaziv, final int limit,
      final Continuation<? super List<String>> continuation) {
    // Only a null celinaNaziv turns the filter off. An empty string matches everything too, since
    // '%%' fits any coalesced value. An all-space value is not trimmed here, so it needs a literal
    // run of spaces in celina_naziv. For example, 'sever' keeps pogoni whose celina is 'Sever 1'
    // or 'JUGOSEVER'.
    final String _sql = "\n"
            + "        SELECT DISTINCT pogon_naziv\n"
            + "        FROM servis_uredjaj_local\n"
            + "        WHERE entity_type = ?\n"
            + "          AND pogon_naziv IS NOT NULL AND trim(pogon_naziv) <> ''\n"
            + "          AND (? IS NULL OR lower(coalesce(celina_naziv, '')) LIKE '%' || lower(?) || '%')\n"
            + "        ORDER BY pogon_naziv\n"
            + "        LIMIT ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (entityType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, entityType);
    }
    _argIndex = 2;
    // celinaNaziv fills placeholders 2 and 3, the IS NULL test and the LIKE pattern; limit is
    // placeholder 4.
    if (celinaNaziv == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, celinaNaziv);
    }
    _argIndex = 3;
    if (celinaNaziv == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, celinaNaziv);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineRunner.executeWithSignal(__db, _cancellationSignal, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        final Cursor _cursor = CursorQueries.query(__db, _statement);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns the distinct objekat names of one device type, narrowed by optional celina and pogon.
  @Override
  public Object deviceObjekti(final String entityType, final String celinaNaziv,
      final String pogonNaziv, final int limit, final Continuation<? super List<String>> continuation) {
    // Each filter is turned off independently by passing null. Both use the same untrimmed,
    // case-folded substring test as devicePogoni. Blank objekat names are excluded before sorting.
    final String _sql = "\n"
            + "        SELECT DISTINCT objekat_naziv\n"
            + "        FROM servis_uredjaj_local\n"
            + "        WHERE entity_type = ?\n"
            + "          AND objekat_naziv IS NOT NULL AND trim(objekat_naziv) <> ''\n"
            + "          AND (? IS NULL OR lower(coalesce(celina_naziv, '')) LIKE '%' || lower(?) || '%')\n"
            + "          AND (? IS NULL OR lower(coalesce(pogon_naziv, '')) LIKE '%' || lower(?) || '%')\n"
            + "        ORDER BY objekat_naziv\n"
            + "        LIMIT ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (entityType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, entityType);
    }
    // Each optional filter takes two placeholders: celina uses 2 and 3, pogon uses 4 and 5, and
    // limit is 6.
    _argIndex = 2;
    if (celinaNaziv == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, celinaNaziv);
    }
    _argIndex = 3;
    if (celinaNaziv == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, celinaNaziv);
    }
    _argIndex = 4;
    if (pogonNaziv == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pogonNaziv);
    }
    _argIndex = 5;
    if (pogonNaziv == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pogonNaziv);
    }
    _argIndex = 6;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineRunner.executeWithSignal(__db, _cancellationSignal, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        final Cursor _cursor = CursorQueries.query(__db, _statement);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns one location text per distinct value, narrowed by celina, pogon and objekat.
  @Override
  public Object deviceLokacije(final String entityType, final String celinaNaziv,
      final String pogonNaziv, final String objekatNaziv, final int limit,
      final Continuation<? super List<String>> continuation) {
    // Each device gives one location: its trimmed lokacija when that is not blank, otherwise its
    // trimmed mesto_polozaj. Devices with both blank are excluded. For example, lokacija '  ' with
    // mesto_polozaj ' Hodnik 2 ' gives 'Hodnik 2'. ORDER BY 1 sorts by that computed value. The
    // returned text is trimmed, so passed back as the lokacija filter of the device finders it
    // still matches as a substring of lokacija + ' ' + mesto_polozaj.
    final String _sql = "\n"
            + "        SELECT DISTINCT coalesce(nullif(trim(lokacija), ''), nullif(trim(mesto_polozaj), ''))\n"
            + "        FROM servis_uredjaj_local\n"
            + "        WHERE entity_type = ?\n"
            + "          AND coalesce(nullif(trim(lokacija), ''), nullif(trim(mesto_polozaj), '')) IS NOT NULL\n"
            + "          AND (? IS NULL OR lower(coalesce(celina_naziv, '')) LIKE '%' || lower(?) || '%')\n"
            + "          AND (? IS NULL OR lower(coalesce(pogon_naziv, '')) LIKE '%' || lower(?) || '%')\n"
            + "          AND (? IS NULL OR lower(coalesce(objekat_naziv, '')) LIKE '%' || lower(?) || '%')\n"
            + "        ORDER BY 1\n"
            + "        LIMIT ?\n"
            + "    ";
    // Eight placeholders: type, then two for each optional filter (celina 2 and 3, pogon 4 and 5,
    // objekat 6 and 7), then limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    if (entityType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, entityType);
    }
    _argIndex = 2;
    if (celinaNaziv == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, celinaNaziv);
    }
    _argIndex = 3;
    if (celinaNaziv == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, celinaNaziv);
    }
    _argIndex = 4;
    if (pogonNaziv == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pogonNaziv);
    }
    _argIndex = 5;
    if (pogonNaziv == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pogonNaziv);
    }
    _argIndex = 6;
    if (objekatNaziv == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, objekatNaziv);
    }
    _argIndex = 7;
    if (objekatNaziv == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, objekatNaziv);
    }
    _argIndex = 8;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineRunner.executeWithSignal(__db, _cancellationSignal, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        final Cursor _cursor = CursorQueries.query(__db, _statement);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns matching devices as full entities, at most limit of them, best matches first.
  @Override
  public Object searchUredjajiByNumber(final String entityType, final String searchText,
      final String celinaNaziv, final String pogonNaziv, final String objekatNaziv,
      final String lokacija, final int limit, final boolean onlyWithoutQr,
      final Continuation<? super List<ServisUredjajLocalEntity>> continuation) {
    // A null or all-space searchText turns the text test off. Otherwise its trimmed, lower-cased
    // form must occur in one string built from nine columns joined by single spaces, so a term can
    // also match across two neighbouring fields. The celina, pogon, objekat and lokacija filters
    // are off when null; otherwise each is an untrimmed substring test, with lokacija searched in
    // lokacija + ' ' + mesto_polozaj. onlyWithoutQr keeps only devices whose qr_payload is NULL or
    // blank.
    final String _sql = "\n"
            + "        SELECT * FROM servis_uredjaj_local\n"
            + "        WHERE entity_type = ?\n"
            + "          AND (\n"
            + "                ? IS NULL OR trim(?) = '' OR\n"
            + "                lower(\n"
            + "                    coalesce(oznaka, '') || ' ' ||\n"
            + "                    coalesce(fabricki_broj, '') || ' ' ||\n"
            + "                    coalesce(naziv, '') || ' ' ||\n"
            + "                    coalesce(tip, '') || ' ' ||\n"
            + "                    coalesce(tip_aparata, '') || ' ' ||\n"
            + "                    coalesce(proizvodjac, '') || ' ' ||\n"
            + "                    coalesce(objekat_naziv, '') || ' ' ||\n"
            + "                    coalesce(lokacija, '') || ' ' ||\n"
            + "                    coalesce(mesto_polozaj, '')\n"
            + "                ) LIKE '%' || lower(trim(?)) || '%'\n"
            + "          )\n"
            + "          AND (? IS NULL OR lower(coalesce(celina_naziv, '')) LIKE '%' || lower(?) || '%')\n"
            + "          AND (? IS NULL OR lower(coalesce(pogon_naziv, '')) LIKE '%' || lower(?) || '%')\n"
            + "          AND (? IS NULL OR lower(coalesce(objekat_naziv, '')) LIKE '%' || lower(?) || '%')\n"
            + "          AND (? IS NULL OR lower(coalesce(lokacija, '') || ' ' || coalesce(mesto_polozaj, '')) LIKE '%' || lower(?) || '%')\n"
            + "          AND (? = 0 OR qr_payload IS NULL OR trim(qr_payload) = '')\n"
            + "        ORDER BY\n"
            + "          CASE\n"
            + "            WHEN lower(coalesce(oznaka, '')) = lower(trim(coalesce(?, ''))) THEN 0\n"
            + "            WHEN lower(coalesce(fabricki_broj, '')) = lower(trim(coalesce(?, ''))) THEN 0\n"
            + "            WHEN lower(coalesce(oznaka, '')) LIKE lower(trim(coalesce(?, ''))) || '%' THEN 1\n"
            + "            WHEN lower(coalesce(fabricki_broj, '')) LIKE lower(trim(coalesce(?, ''))) || '%' THEN 1\n"
            + "            ELSE 2\n"
            + "          END,\n"
            + "          coalesce(celina_naziv, ''),\n"
            + "          coalesce(pogon_naziv, ''),\n"
            + "          coalesce(objekat_naziv, ''),\n"
            + "          coalesce(lokacija, mesto_polozaj, ''),\n"
            + "          coalesce(oznaka, fabricki_broj, naziv, entity_id)\n"
            + "        LIMIT ?\n"
            + "        ";
    // Eighteen placeholders in SQL order: entityType (1), searchText (2 to 4), celina (5, 6),
    // pogon (7, 8), objekat (9, 10), lokacija (11, 12), onlyWithoutQr (13), searchText again for
    // the four ranking tests (14 to 17), limit (18). Adding or moving a ? in the SQL shifts every
    // index after it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 18);
    int _argIndex = 1;
    if (entityType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, entityType);
    }
    _argIndex = 2;
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    _argIndex = 3;
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    _argIndex = 4;
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    _argIndex = 5;
    if (celinaNaziv == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, celinaNaziv);
    }
    _argIndex = 6;
    if (celinaNaziv == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, celinaNaziv);
    }
    _argIndex = 7;
    if (pogonNaziv == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pogonNaziv);
    }
    _argIndex = 8;
    if (pogonNaziv == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pogonNaziv);
    }
    _argIndex = 9;
    if (objekatNaziv == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, objekatNaziv);
    }
    _argIndex = 10;
    if (objekatNaziv == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, objekatNaziv);
    }
    _argIndex = 11;
    if (lokacija == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lokacija);
    }
    _argIndex = 12;
    if (lokacija == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lokacija);
    }
    _argIndex = 13;
    // The boolean is bound as 1 or 0 so the SQL test ? = 0 can switch the QR filter off.
    final int _tmp = onlyWithoutQr ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 14;
    // Rank 0 when oznaka or fabricki_broj equals the trimmed search text, ignoring case; rank 1
    // when either starts with it; rank 2 otherwise. Ties sort by celina, pogon, objekat, location,
    // then identifier. Searching 'ab12' gives oznaka 'AB12' rank 0, fabricki_broj 'AB123' rank 1,
    // and a naziv merely containing it rank 2. With no search text, devices with an empty or NULL
    // oznaka or fabricki_broj rank 0 and all others rank 1.
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    _argIndex = 15;
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    _argIndex = 16;
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    _argIndex = 17;
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    _argIndex = 18;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineRunner.executeWithSignal(__db, _cancellationSignal, new Callable<List<ServisUredjajLocalEntity>>() {
      @Override
      @NonNull
      public List<ServisUredjajLocalEntity> call() throws Exception {
        final Cursor _cursor = CursorQueries.query(__db, _statement);
        try {
          // Column indices are resolved by name once per query and reused for every row, so the
          // mapping does not depend on the column order that SELECT * returns.
          final int _cursorIndexOfLocalKey = CursorColumns.getColumnIndex(_cursor, "localKey");
          final int _cursorIndexOfEntityType = CursorColumns.getColumnIndex(_cursor, "entity_type");
          final int _cursorIndexOfEntityId = CursorColumns.getColumnIndex(_cursor, "entity_id");
          final int _cursorIndexOfServerEntityId = CursorColumns.getColumnIndex(_cursor, "server_entity_id");
          final int _cursorIndexOfParentId = CursorColumns.getColumnIndex(_cursor, "parent_id");
          final int _cursorIndexOfOznaka = CursorColumns.getColumnIndex(_cursor, "oznaka");
          final int _cursorIndexOfNaziv = CursorColumns.getColumnIndex(_cursor, "naziv");
          final int _cursorIndexOfTip = CursorColumns.getColumnIndex(_cursor, "tip");
          final int _cursorIndexOfTipAparata = CursorColumns.getColumnIndex(_cursor, "tip_aparata");
          final int _cursorIndexOfTipMobilnogUredjaja = CursorColumns.getColumnIndex(_cursor, "tip_mobilnog_uredjaja");
          final int _cursorIndexOfProizvodjac = CursorColumns.getColumnIndex(_cursor, "proizvodjac");
          final int _cursorIndexOfFabrickiBroj = CursorColumns.getColumnIndex(_cursor, "fabricki_broj");
          final int _cursorIndexOfGodinaProizvodnje = CursorColumns.getColumnIndex(_cursor, "godina_proizvodnje");
          final int _cursorIndexOfDatumProizvodnje = CursorColumns.getColumnIndex(_cursor, "datum_proizvodnje");
          final int _cursorIndexOfDatumNultogFabrickogPregleda = CursorColumns.getColumnIndex(_cursor, "datum_nultog_fabrickog_pregleda");
          final int _cursorIndexOfMasaKg = CursorColumns.getColumnIndex(_cursor, "masa_kg");
          final int _cursorIndexOfMasaBoceKg = CursorColumns.getColumnIndex(_cursor, "masa_boce_kg");
          final int _cursorIndexOfMinMasaKg = CursorColumns.getColumnIndex(_cursor, "min_masa_kg");
          final int _cursorIndexOfMaxMasaKg = CursorColumns.getColumnIndex(_cursor, "max_masa_kg");
          final int _cursorIndexOfMinPritisakManometraBar = CursorColumns.getColumnIndex(_cursor, "min_pritisak_manometra_bar");
          final int _cursorIndexOfMaxPritisakManometraBar = CursorColumns.getColumnIndex(_cursor, "max_pritisak_manometra_bar");
          final int _cursorIndexOfCelinaNaziv = CursorColumns.getColumnIndex(_cursor, "celina_naziv");
          final int _cursorIndexOfPogonNaziv = CursorColumns.getColumnIndex(_cursor, "pogon_naziv");
          final int _cursorIndexOfRadnaJedinicaNaziv = CursorColumns.getColumnIndex(_cursor, "radna_jedinica_naziv");
          final int _cursorIndexOfObjekatNaziv = CursorColumns.getColumnIndex(_cursor, "objekat_naziv");
          final int _cursorIndexOfLokacija = CursorColumns.getColumnIndex(_cursor, "lokacija");
          final int _cursorIndexOfMestoPolozaj = CursorColumns.getColumnIndex(_cursor, "mesto_polozaj");
          final int _cursorIndexOfStatus = CursorColumns.getColumnIndex(_cursor, "status");
          final int _cursorIndexOfQrPayload = CursorColumns.getColumnIndex(_cursor, "qr_payload");
          final int _cursorIndexOfQrToken = CursorColumns.getColumnIndex(_cursor, "qr_token");
          final int _cursorIndexOfGpsLatitude = CursorColumns.getColumnIndex(_cursor, "gps_latitude");
          final int _cursorIndexOfGpsLongitude = CursorColumns.getColumnIndex(_cursor, "gps_longitude");
          final int _cursorIndexOfGpsAccuracyM = CursorColumns.getColumnIndex(_cursor, "gps_accuracy_m");
          final int _cursorIndexOfDetaljiJson = CursorColumns.getColumnIndex(_cursor, "detalji_json");
          final int _cursorIndexOfUpdatedAt = CursorColumns.getColumnIndex(_cursor, "updated_at");
          final int _cursorIndexOfRezervaText1 = CursorColumns.getColumnIndex(_cursor, "rezerva_text_1");
          final int _cursorIndexOfRezervaJson = CursorColumns.getColumnIndex(_cursor, "rezerva_json");
          final List<ServisUredjajLocalEntity> _result = new ArrayList<ServisUredjajLocalEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ServisUredjajLocalEntity _item;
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
            // updated_at is read as a primitive without an isNull check, matching the non-null
            // long the adapter always writes.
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
            // The constructor takes all 37 values by position, in the adapter's column order. A
            // reordered or added entity field must be mirrored here and in findUredjajiForObuhvat.
            _item = new ServisUredjajLocalEntity(_tmpLocalKey,_tmpEntityType,_tmpEntityId,_tmpServerEntityId,_tmpParentId,_tmpOznaka,_tmpNaziv,_tmpTip,_tmpTipAparata,_tmpTipMobilnogUredjaja,_tmpProizvodjac,_tmpFabrickiBroj,_tmpGodinaProizvodnje,_tmpDatumProizvodnje,_tmpDatumNultogFabrickogPregleda,_tmpMasaKg,_tmpMasaBoceKg,_tmpMinMasaKg,_tmpMaxMasaKg,_tmpMinPritisakManometraBar,_tmpMaxPritisakManometraBar,_tmpCelinaNaziv,_tmpPogonNaziv,_tmpRadnaJedinicaNaziv,_tmpObjekatNaziv,_tmpLokacija,_tmpMestoPolozaj,_tmpStatus,_tmpQrPayload,_tmpQrToken,_tmpGpsLatitude,_tmpGpsLongitude,_tmpGpsAccuracyM,_tmpDetaljiJson,_tmpUpdatedAt,_tmpRezervaText1,_tmpRezervaJson);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns every device of one type in the given scope, with no row limit.
  @Override
  public Object findUredjajiForObuhvat(final String entityType, final String celinaNaziv,
      final String pogonNaziv, final String objekatNaziv, final String lokacija,
      final Continuation<? super List<ServisUredjajLocalEntity>> continuation) {
    // There is no LIMIT and no text search. Each of celina, pogon, objekat and lokacija narrows by
    // case-folded substring when non-null and is ignored when null; lokacija is matched against
    // lokacija + ' ' + mesto_polozaj. For example, objekatNaziv 'Hala' keeps devices in 'Hala A'
    // and 'Skladisna hala'. Results sort by objekat, then location, then the first non-null of
    // oznaka, fabricki_broj, naziv and entity_id.
    final String _sql = "\n"
            + "        SELECT * FROM servis_uredjaj_local\n"
            + "        WHERE entity_type = ?\n"
            + "          AND (? IS NULL OR lower(coalesce(celina_naziv, '')) LIKE '%' || lower(?) || '%')\n"
            + "          AND (? IS NULL OR lower(coalesce(pogon_naziv, '')) LIKE '%' || lower(?) || '%')\n"
            + "          AND (? IS NULL OR lower(coalesce(objekat_naziv, '')) LIKE '%' || lower(?) || '%')\n"
            + "          AND (? IS NULL OR lower(coalesce(lokacija, '') || ' ' || coalesce(mesto_polozaj, '')) LIKE '%' || lower(?) || '%')\n"
            + "        ORDER BY coalesce(objekat_naziv, ''), coalesce(lokacija, mesto_polozaj, ''), coalesce(oznaka, fabricki_broj, naziv, entity_id)\n"
            + "        ";
    // Nine placeholders: type, then two each for celina (2, 3), pogon (4, 5), objekat (6, 7) and
    // lokacija (8, 9).
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (entityType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, entityType);
    }
    _argIndex = 2;
    if (celinaNaziv == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, celinaNaziv);
    }
    _argIndex = 3;
    if (celinaNaziv == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, celinaNaziv);
    }
    _argIndex = 4;
    if (pogonNaziv == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pogonNaziv);
    }
    _argIndex = 5;
    if (pogonNaziv == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pogonNaziv);
    }
    _argIndex = 6;
    if (objekatNaziv == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, objekatNaziv);
    }
    _argIndex = 7;
    if (objekatNaziv == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, objekatNaziv);
    }
    _argIndex = 8;
    if (lokacija == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lokacija);
    }
    _argIndex = 9;
    if (lokacija == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lokacija);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineRunner.executeWithSignal(__db, _cancellationSignal, new Callable<List<ServisUredjajLocalEntity>>() {
      @Override
      @NonNull
      public List<ServisUredjajLocalEntity> call() throws Exception {
        final Cursor _cursor = CursorQueries.query(__db, _statement);
        try {
          // Uses the same by-name lookup and row mapping as searchUredjajiByNumber; both must
          // change together when servis_uredjaj_local gains or loses a column.
          final int _cursorIndexOfLocalKey = CursorColumns.getColumnIndex(_cursor, "localKey");
          final int _cursorIndexOfEntityType = CursorColumns.getColumnIndex(_cursor, "entity_type");
          final int _cursorIndexOfEntityId = CursorColumns.getColumnIndex(_cursor, "entity_id");
          final int _cursorIndexOfServerEntityId = CursorColumns.getColumnIndex(_cursor, "server_entity_id");
          final int _cursorIndexOfParentId = CursorColumns.getColumnIndex(_cursor, "parent_id");
          final int _cursorIndexOfOznaka = CursorColumns.getColumnIndex(_cursor, "oznaka");
          final int _cursorIndexOfNaziv = CursorColumns.getColumnIndex(_cursor, "naziv");
          final int _cursorIndexOfTip = CursorColumns.getColumnIndex(_cursor, "tip");
          final int _cursorIndexOfTipAparata = CursorColumns.getColumnIndex(_cursor, "tip_aparata");
          final int _cursorIndexOfTipMobilnogUredjaja = CursorColumns.getColumnIndex(_cursor, "tip_mobilnog_uredjaja");
          final int _cursorIndexOfProizvodjac = CursorColumns.getColumnIndex(_cursor, "proizvodjac");
          final int _cursorIndexOfFabrickiBroj = CursorColumns.getColumnIndex(_cursor, "fabricki_broj");
          final int _cursorIndexOfGodinaProizvodnje = CursorColumns.getColumnIndex(_cursor, "godina_proizvodnje");
          final int _cursorIndexOfDatumProizvodnje = CursorColumns.getColumnIndex(_cursor, "datum_proizvodnje");
          final int _cursorIndexOfDatumNultogFabrickogPregleda = CursorColumns.getColumnIndex(_cursor, "datum_nultog_fabrickog_pregleda");
          final int _cursorIndexOfMasaKg = CursorColumns.getColumnIndex(_cursor, "masa_kg");
          final int _cursorIndexOfMasaBoceKg = CursorColumns.getColumnIndex(_cursor, "masa_boce_kg");
          final int _cursorIndexOfMinMasaKg = CursorColumns.getColumnIndex(_cursor, "min_masa_kg");
          final int _cursorIndexOfMaxMasaKg = CursorColumns.getColumnIndex(_cursor, "max_masa_kg");
          final int _cursorIndexOfMinPritisakManometraBar = CursorColumns.getColumnIndex(_cursor, "min_pritisak_manometra_bar");
          final int _cursorIndexOfMaxPritisakManometraBar = CursorColumns.getColumnIndex(_cursor, "max_pritisak_manometra_bar");
          final int _cursorIndexOfCelinaNaziv = CursorColumns.getColumnIndex(_cursor, "celina_naziv");
          final int _cursorIndexOfPogonNaziv = CursorColumns.getColumnIndex(_cursor, "pogon_naziv");
          final int _cursorIndexOfRadnaJedinicaNaziv = CursorColumns.getColumnIndex(_cursor, "radna_jedinica_naziv");
          final int _cursorIndexOfObjekatNaziv = CursorColumns.getColumnIndex(_cursor, "objekat_naziv");
          final int _cursorIndexOfLokacija = CursorColumns.getColumnIndex(_cursor, "lokacija");
          final int _cursorIndexOfMestoPolozaj = CursorColumns.getColumnIndex(_cursor, "mesto_polozaj");
          final int _cursorIndexOfStatus = CursorColumns.getColumnIndex(_cursor, "status");
          final int _cursorIndexOfQrPayload = CursorColumns.getColumnIndex(_cursor, "qr_payload");
          final int _cursorIndexOfQrToken = CursorColumns.getColumnIndex(_cursor, "qr_token");
          final int _cursorIndexOfGpsLatitude = CursorColumns.getColumnIndex(_cursor, "gps_latitude");
          final int _cursorIndexOfGpsLongitude = CursorColumns.getColumnIndex(_cursor, "gps_longitude");
          final int _cursorIndexOfGpsAccuracyM = CursorColumns.getColumnIndex(_cursor, "gps_accuracy_m");
          final int _cursorIndexOfDetaljiJson = CursorColumns.getColumnIndex(_cursor, "detalji_json");
          final int _cursorIndexOfUpdatedAt = CursorColumns.getColumnIndex(_cursor, "updated_at");
          final int _cursorIndexOfRezervaText1 = CursorColumns.getColumnIndex(_cursor, "rezerva_text_1");
          final int _cursorIndexOfRezervaJson = CursorColumns.getColumnIndex(_cursor, "rezerva_json");
          final List<ServisUredjajLocalEntity> _result = new ArrayList<ServisUredjajLocalEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ServisUredjajLocalEntity _item;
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
            // The entity is built by position in the adapter's column order, the same call as in
            // the search method.
            _item = new ServisUredjajLocalEntity(_tmpLocalKey,_tmpEntityType,_tmpEntityId,_tmpServerEntityId,_tmpParentId,_tmpOznaka,_tmpNaziv,_tmpTip,_tmpTipAparata,_tmpTipMobilnogUredjaja,_tmpProizvodjac,_tmpFabrickiBroj,_tmpGodinaProizvodnje,_tmpDatumProizvodnje,_tmpDatumNultogFabrickogPregleda,_tmpMasaKg,_tmpMasaBoceKg,_tmpMinMasaKg,_tmpMaxMasaKg,_tmpMinPritisakManometraBar,_tmpMaxPritisakManometraBar,_tmpCelinaNaziv,_tmpPogonNaziv,_tmpRadnaJedinicaNaziv,_tmpObjekatNaziv,_tmpLokacija,_tmpMestoPolozaj,_tmpStatus,_tmpQrPayload,_tmpQrToken,_tmpGpsLatitude,_tmpGpsLongitude,_tmpGpsAccuracyM,_tmpDetaljiJson,_tmpUpdatedAt,_tmpRezervaText1,_tmpRezervaJson);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns the total number of stored devices across all entity types.
  @Override
  public Object countUredjaji(final Continuation<? super Integer> continuation) {
    // COUNT(*) without GROUP BY always returns exactly one row, so an empty table gives 0, not
    // null.
    final String _sql = "SELECT COUNT(*) FROM servis_uredjaj_local";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineRunner.executeWithSignal(__db, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = CursorQueries.query(__db, _statement);
        try {
          final Integer _result;
          // moveToFirst is false only when no row came back, and COUNT(*) always returns one, so
          // the null branch is a fallback only.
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
    }, continuation);
  }

  // Returns other open isprave that already list the same PPA equipment. The list is empty rather
  // than null when there are none.
  @Override
  public Object activeIspraveForPpaIdentityExcept(final String excludedLocalId,
      final String ppaIdentityKey,
      final Continuation<? super List<ServisIspravaLocalEntity>> continuation) {
    // An isprava matches when it has an OPREMA row with this ppa_identity_key, is not
    // excludedLocalId, and is in one of the four open statuses. DISTINCT i.* collapses an isprava
    // that lists the key on several rows into one result, and the newest updated_at comes first. A
    // null ppaIdentityKey or a null excludedLocalId makes its comparison NULL, so either gives an
    // empty list.
    final String _sql = "\n"
            + "        SELECT DISTINCT i.*\n"
            + "        FROM servis_isprava_local i\n"
            + "        JOIN servis_isprava_uredjaj_local iu ON iu.isprava_local_id = i.local_id\n"
            + "        WHERE iu.entity_type = 'OPREMA'\n"
            + "          AND iu.ppa_identity_key = ?\n"
            + "          AND i.local_id <> ?\n"
            + "          AND i.status IN ('LOKALNI_NACRT', 'U_TOKU', 'NA_POTPIS_CEKA_SYNC', 'NA_POTPIS')\n"
            + "        ORDER BY i.updated_at DESC\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The key is bound first and the excluded id second, the reverse of the parameter list,
    // because that is the placeholder order in the SQL.
    if (ppaIdentityKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ppaIdentityKey);
    }
    _argIndex = 2;
    if (excludedLocalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, excludedLocalId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineRunner.executeWithSignal(__db, _cancellationSignal, new Callable<List<ServisIspravaLocalEntity>>() {
      @Override
      @NonNull
      public List<ServisIspravaLocalEntity> call() throws Exception {
        final Cursor _cursor = CursorQueries.query(__db, _statement);
        try {
          // Header columns are looked up by name in the i.* result. The same header mapping
          // follows in every finder that returns ServisIspravaLocalEntity.
          final int _cursorIndexOfLocalId = CursorColumns.getColumnIndex(_cursor, "local_id");
          final int _cursorIndexOfServerIspravaId = CursorColumns.getColumnIndex(_cursor, "server_isprava_id");
          final int _cursorIndexOfServerKontrolisanjeId = CursorColumns.getColumnIndex(_cursor, "server_kontrolisanje_id");
          final int _cursorIndexOfEvidencijskiBroj = CursorColumns.getColumnIndex(_cursor, "evidencijski_broj");
          final int _cursorIndexOfOblast = CursorColumns.getColumnIndex(_cursor, "oblast");
          final int _cursorIndexOfVrsta = CursorColumns.getColumnIndex(_cursor, "vrsta");
          final int _cursorIndexOfObuhvatTip = CursorColumns.getColumnIndex(_cursor, "obuhvat_tip");
          final int _cursorIndexOfCelinaNaziv = CursorColumns.getColumnIndex(_cursor, "celina_naziv");
          final int _cursorIndexOfPogonNaziv = CursorColumns.getColumnIndex(_cursor, "pogon_naziv");
          final int _cursorIndexOfRadnaJedinicaNaziv = CursorColumns.getColumnIndex(_cursor, "radna_jedinica_naziv");
          final int _cursorIndexOfObjekatNaziv = CursorColumns.getColumnIndex(_cursor, "objekat_naziv");
          final int _cursorIndexOfLokacija = CursorColumns.getColumnIndex(_cursor, "lokacija");
          final int _cursorIndexOfStatus = CursorColumns.getColumnIndex(_cursor, "status");
          final int _cursorIndexOfCreatedAt = CursorColumns.getColumnIndex(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorColumns.getColumnIndex(_cursor, "updated_at");
          final int _cursorIndexOfRezervaText1 = CursorColumns.getColumnIndex(_cursor, "rezerva_text_1");
          final int _cursorIndexOfRezervaJson = CursorColumns.getColumnIndex(_cursor, "rezerva_json");
          final List<ServisIspravaLocalEntity> _result = new ArrayList<ServisIspravaLocalEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ServisIspravaLocalEntity _item;
            final String _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            }
            final String _tmpServerIspravaId;
            if (_cursor.isNull(_cursorIndexOfServerIspravaId)) {
              _tmpServerIspravaId = null;
            } else {
              _tmpServerIspravaId = _cursor.getString(_cursorIndexOfServerIspravaId);
            }
            final String _tmpServerKontrolisanjeId;
            if (_cursor.isNull(_cursorIndexOfServerKontrolisanjeId)) {
              _tmpServerKontrolisanjeId = null;
            } else {
              _tmpServerKontrolisanjeId = _cursor.getString(_cursorIndexOfServerKontrolisanjeId);
            }
            final String _tmpEvidencijskiBroj;
            if (_cursor.isNull(_cursorIndexOfEvidencijskiBroj)) {
              _tmpEvidencijskiBroj = null;
            } else {
              _tmpEvidencijskiBroj = _cursor.getString(_cursorIndexOfEvidencijskiBroj);
            }
            final String _tmpOblast;
            if (_cursor.isNull(_cursorIndexOfOblast)) {
              _tmpOblast = null;
            } else {
              _tmpOblast = _cursor.getString(_cursorIndexOfOblast);
            }
            final String _tmpVrsta;
            if (_cursor.isNull(_cursorIndexOfVrsta)) {
              _tmpVrsta = null;
            } else {
              _tmpVrsta = _cursor.getString(_cursorIndexOfVrsta);
            }
            final String _tmpObuhvatTip;
            if (_cursor.isNull(_cursorIndexOfObuhvatTip)) {
              _tmpObuhvatTip = null;
            } else {
              _tmpObuhvatTip = _cursor.getString(_cursorIndexOfObuhvatTip);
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
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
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
            // The header entity is built by position in the isprava adapter's column order;
            // created_at and updated_at are read as primitives.
            _item = new ServisIspravaLocalEntity(_tmpLocalId,_tmpServerIspravaId,_tmpServerKontrolisanjeId,_tmpEvidencijskiBroj,_tmpOblast,_tmpVrsta,_tmpObuhvatTip,_tmpCelinaNaziv,_tmpPogonNaziv,_tmpRadnaJedinicaNaziv,_tmpObjekatNaziv,_tmpLokacija,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt,_tmpRezervaText1,_tmpRezervaJson);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Same conflict check as the PPA variant, keyed by entity_type and entity_id instead of the
  // identity key.
  @Override
  public Object activeIspraveForEntityExcept(final String excludedLocalId, final String entityType,
      final String entityId,
      final Continuation<? super List<ServisIspravaLocalEntity>> continuation) {
    // Returns open isprave other than excludedLocalId that hold a row for this entity_type and
    // entity_id, newest first. The type is a parameter here rather than fixed to OPREMA. A null in
    // any of the three arguments gives an empty list.
    final String _sql = "\n"
            + "        SELECT DISTINCT i.*\n"
            + "        FROM servis_isprava_local i\n"
            + "        JOIN servis_isprava_uredjaj_local iu ON iu.isprava_local_id = i.local_id\n"
            + "        WHERE iu.entity_type = ?\n"
            + "          AND iu.entity_id = ?\n"
            + "          AND i.local_id <> ?\n"
            + "          AND i.status IN ('LOKALNI_NACRT', 'U_TOKU', 'NA_POTPIS_CEKA_SYNC', 'NA_POTPIS')\n"
            + "        ORDER BY i.updated_at DESC\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Binding follows the WHERE clause: entityType (1), entityId (2), excludedLocalId (3).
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
    _argIndex = 3;
    if (excludedLocalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, excludedLocalId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineRunner.executeWithSignal(__db, _cancellationSignal, new Callable<List<ServisIspravaLocalEntity>>() {
      @Override
      @NonNull
      public List<ServisIspravaLocalEntity> call() throws Exception {
        final Cursor _cursor = CursorQueries.query(__db, _statement);
        try {
          final int _cursorIndexOfLocalId = CursorColumns.getColumnIndex(_cursor, "local_id");
          final int _cursorIndexOfServerIspravaId = CursorColumns.getColumnIndex(_cursor, "server_isprava_id");
          final int _cursorIndexOfServerKontrolisanjeId = CursorColumns.getColumnIndex(_cursor, "server_kontrolisanje_id");
          final int _cursorIndexOfEvidencijskiBroj = CursorColumns.getColumnIndex(_cursor, "evidencijski_broj");
          final int _cursorIndexOfOblast = CursorColumns.getColumnIndex(_cursor, "oblast");
          final int _cursorIndexOfVrsta = CursorColumns.getColumnIndex(_cursor, "vrsta");
          final int _cursorIndexOfObuhvatTip = CursorColumns.getColumnIndex(_cursor, "obuhvat_tip");
          final int _cursorIndexOfCelinaNaziv = CursorColumns.getColumnIndex(_cursor, "celina_naziv");
          final int _cursorIndexOfPogonNaziv = CursorColumns.getColumnIndex(_cursor, "pogon_naziv");
          final int _cursorIndexOfRadnaJedinicaNaziv = CursorColumns.getColumnIndex(_cursor, "radna_jedinica_naziv");
          final int _cursorIndexOfObjekatNaziv = CursorColumns.getColumnIndex(_cursor, "objekat_naziv");
          final int _cursorIndexOfLokacija = CursorColumns.getColumnIndex(_cursor, "lokacija");
          final int _cursorIndexOfStatus = CursorColumns.getColumnIndex(_cursor, "status");
          final int _cursorIndexOfCreatedAt = CursorColumns.getColumnIndex(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorColumns.getColumnIndex(_cursor, "updated_at");
          final int _cursorIndexOfRezervaText1 = CursorColumns.getColumnIndex(_cursor, "rezerva_text_1");
          final int _cursorIndexOfRezervaJson = CursorColumns.getColumnIndex(_cursor, "rezerva_json");
          final List<ServisIspravaLocalEntity> _result = new ArrayList<ServisIspravaLocalEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ServisIspravaLocalEntity _item;
            final String _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            }
            final String _tmpServerIspravaId;
            if (_cursor.isNull(_cursorIndexOfServerIspravaId)) {
              _tmpServerIspravaId = null;
            } else {
              _tmpServerIspravaId = _cursor.getString(_cursorIndexOfServerIspravaId);
            }
            final String _tmpServerKontrolisanjeId;
            if (_cursor.isNull(_cursorIndexOfServerKontrolisanjeId)) {
              _tmpServerKontrolisanjeId = null;
            } else {
              _tmpServerKontrolisanjeId = _cursor.getString(_cursorIndexOfServerKontrolisanjeId);
            }
            final String _tmpEvidencijskiBroj;
            if (_cursor.isNull(_cursorIndexOfEvidencijskiBroj)) {
              _tmpEvidencijskiBroj = null;
            } else {
              _tmpEvidencijskiBroj = _cursor.getString(_cursorIndexOfEvidencijskiBroj);
            }
            final String _tmpOblast;
            if (_cursor.isNull(_cursorIndexOfOblast)) {
              _tmpOblast = null;
            } else {
              _tmpOblast = _cursor.getString(_cursorIndexOfOblast);
            }
            final String _tmpVrsta;
            if (_cursor.isNull(_cursorIndexOfVrsta)) {
              _tmpVrsta = null;
            } else {
              _tmpVrsta = _cursor.getString(_cursorIndexOfVrsta);
            }
            final String _tmpObuhvatTip;
            if (_cursor.isNull(_cursorIndexOfObuhvatTip)) {
              _tmpObuhvatTip = null;
            } else {
              _tmpObuhvatTip = _cursor.getString(_cursorIndexOfObuhvatTip);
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
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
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
            _item = new ServisIspravaLocalEntity(_tmpLocalId,_tmpServerIspravaId,_tmpServerKontrolisanjeId,_tmpEvidencijskiBroj,_tmpOblast,_tmpVrsta,_tmpObuhvatTip,_tmpCelinaNaziv,_tmpPogonNaziv,_tmpRadnaJedinicaNaziv,_tmpObjekatNaziv,_tmpLokacija,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt,_tmpRezervaText1,_tmpRezervaJson);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns one open header, or null when none matches.
  @Override
  public Object findActiveIspravaByObuhvat(final String oblast, final String celinaNaziv,
      final String pogonNaziv, final String objekatNaziv,
      final Continuation<? super ServisIspravaLocalEntity> continuation) {
    // Finds the newest open isprava of one oblast whose celina, pogon and objekat equal the given
    // names, ignoring letter case. NULL on either side is read as an empty string, so a null
    // argument matches headers where that column is NULL or empty. For example, ('PPA', 'Sever',
    // null, null) matches a header with celina 'SEVER' and no pogon or objekat, but not one whose
    // pogon is 'P1'. A null oblast matches nothing.
    final String _sql = "\n"
            + "        SELECT * FROM servis_isprava_local\n"
            + "        WHERE oblast = ?\n"
            + "          AND status IN ('LOKALNI_NACRT', 'U_TOKU', 'NA_POTPIS_CEKA_SYNC', 'NA_POTPIS')\n"
            + "          AND lower(coalesce(celina_naziv, '')) = lower(coalesce(?, ''))\n"
            + "          AND lower(coalesce(pogon_naziv, '')) = lower(coalesce(?, ''))\n"
            + "          AND lower(coalesce(objekat_naziv, '')) = lower(coalesce(?, ''))\n"
            + "        ORDER BY updated_at DESC\n"
            + "        LIMIT 1\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (oblast == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, oblast);
    }
    _argIndex = 2;
    if (celinaNaziv == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, celinaNaziv);
    }
    _argIndex = 3;
    if (pogonNaziv == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pogonNaziv);
    }
    _argIndex = 4;
    if (objekatNaziv == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, objekatNaziv);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineRunner.executeWithSignal(__db, _cancellationSignal, new Callable<ServisIspravaLocalEntity>() {
      @Override
      @Nullable
      public ServisIspravaLocalEntity call() throws Exception {
        final Cursor _cursor = CursorQueries.query(__db, _statement);
        try {
          final int _cursorIndexOfLocalId = CursorColumns.getColumnIndex(_cursor, "local_id");
          final int _cursorIndexOfServerIspravaId = CursorColumns.getColumnIndex(_cursor, "server_isprava_id");
          final int _cursorIndexOfServerKontrolisanjeId = CursorColumns.getColumnIndex(_cursor, "server_kontrolisanje_id");
          final int _cursorIndexOfEvidencijskiBroj = CursorColumns.getColumnIndex(_cursor, "evidencijski_broj");
          final int _cursorIndexOfOblast = CursorColumns.getColumnIndex(_cursor, "oblast");
          final int _cursorIndexOfVrsta = CursorColumns.getColumnIndex(_cursor, "vrsta");
          final int _cursorIndexOfObuhvatTip = CursorColumns.getColumnIndex(_cursor, "obuhvat_tip");
          final int _cursorIndexOfCelinaNaziv = CursorColumns.getColumnIndex(_cursor, "celina_naziv");
          final int _cursorIndexOfPogonNaziv = CursorColumns.getColumnIndex(_cursor, "pogon_naziv");
          final int _cursorIndexOfRadnaJedinicaNaziv = CursorColumns.getColumnIndex(_cursor, "radna_jedinica_naziv");
          final int _cursorIndexOfObjekatNaziv = CursorColumns.getColumnIndex(_cursor, "objekat_naziv");
          final int _cursorIndexOfLokacija = CursorColumns.getColumnIndex(_cursor, "lokacija");
          final int _cursorIndexOfStatus = CursorColumns.getColumnIndex(_cursor, "status");
          final int _cursorIndexOfCreatedAt = CursorColumns.getColumnIndex(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorColumns.getColumnIndex(_cursor, "updated_at");
          final int _cursorIndexOfRezervaText1 = CursorColumns.getColumnIndex(_cursor, "rezerva_text_1");
          final int _cursorIndexOfRezervaJson = CursorColumns.getColumnIndex(_cursor, "rezerva_json");
          final ServisIspravaLocalEntity _result;
          // Only the first row is read. LIMIT 1 with ORDER BY updated_at DESC makes it the most
          // recently updated match; with no match the result is null.
          if (_cursor.moveToFirst()) {
            final String _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            }
            final String _tmpServerIspravaId;
            if (_cursor.isNull(_cursorIndexOfServerIspravaId)) {
              _tmpServerIspravaId = null;
            } else {
              _tmpServerIspravaId = _cursor.getString(_cursorIndexOfServerIspravaId);
            }
            final String _tmpServerKontrolisanjeId;
            if (_cursor.isNull(_cursorIndexOfServerKontrolisanjeId)) {
              _tmpServerKontrolisanjeId = null;
            } else {
              _tmpServerKontrolisanjeId = _cursor.getString(_cursorIndexOfServerKontrolisanjeId);
            }
            final String _tmpEvidencijskiBroj;
            if (_cursor.isNull(_cursorIndexOfEvidencijskiBroj)) {
              _tmpEvidencijskiBroj = null;
            } else {
              _tmpEvidencijskiBroj = _cursor.getString(_cursorIndexOfEvidencijskiBroj);
            }
            final String _tmpOblast;
            if (_cursor.isNull(_cursorIndexOfOblast)) {
              _tmpOblast = null;
            } else {
              _tmpOblast = _cursor.getString(_cursorIndexOfOblast);
            }
            final String _tmpVrsta;
            if (_cursor.isNull(_cursorIndexOfVrsta)) {
              _tmpVrsta = null;
            } else {
              _tmpVrsta = _cursor.getString(_cursorIndexOfVrsta);
            }
            final String _tmpObuhvatTip;
            if (_cursor.isNull(_cursorIndexOfObuhvatTip)) {
              _tmpObuhvatTip = null;
            } else {
              _tmpObuhvatTip = _cursor.getString(_cursorIndexOfObuhvatTip);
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
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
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
            _result = new ServisIspravaLocalEntity(_tmpLocalId,_tmpServerIspravaId,_tmpServerKontrolisanjeId,_tmpEvidencijskiBroj,_tmpOblast,_tmpVrsta,_tmpObuhvatTip,_tmpCelinaNaziv,_tmpPogonNaziv,_tmpRadnaJedinicaNaziv,_tmpObjekatNaziv,_tmpLokacija,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt,_tmpRezervaText1,_tmpRezervaJson);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns the newest open header of the oblast carrying this scope key, or null.
  @Override
  public Object findActiveIspravaByScopeKey(final String oblast, final String scopeKey,
      final Continuation<? super ServisIspravaLocalEntity> continuation) {
    // The scope key stored in rezerva_text_1 is compared by plain equality, so the match is
    // case-sensitive and untrimmed, unlike the name-based finder. A null scopeKey never matches.
    final String _sql = "\n"
            + "        SELECT * FROM servis_isprava_local\n"
            + "        WHERE oblast = ?\n"
            + "          AND status IN ('LOKALNI_NACRT', 'U_TOKU', 'NA_POTPIS_CEKA_SYNC', 'NA_POTPIS')\n"
            + "          AND rezerva_text_1 = ?\n"
            + "        ORDER BY updated_at DESC\n"
            + "        LIMIT 1\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (oblast == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, oblast);
    }
    _argIndex = 2;
    if (scopeKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, scopeKey);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineRunner.executeWithSignal(__db, _cancellationSignal, new Callable<ServisIspravaLocalEntity>() {
      @Override
      @Nullable
      public ServisIspravaLocalEntity call() throws Exception {
        final Cursor _cursor = CursorQueries.query(__db, _statement);
        try {
          final int _cursorIndexOfLocalId = CursorColumns.getColumnIndex(_cursor, "local_id");
          final int _cursorIndexOfServerIspravaId = CursorColumns.getColumnIndex(_cursor, "server_isprava_id");
          final int _cursorIndexOfServerKontrolisanjeId = CursorColumns.getColumnIndex(_cursor, "server_kontrolisanje_id");
          final int _cursorIndexOfEvidencijskiBroj = CursorColumns.getColumnIndex(_cursor, "evidencijski_broj");
          final int _cursorIndexOfOblast = CursorColumns.getColumnIndex(_cursor, "oblast");
          final int _cursorIndexOfVrsta = CursorColumns.getColumnIndex(_cursor, "vrsta");
          final int _cursorIndexOfObuhvatTip = CursorColumns.getColumnIndex(_cursor, "obuhvat_tip");
          final int _cursorIndexOfCelinaNaziv = CursorColumns.getColumnIndex(_cursor, "celina_naziv");
          final int _cursorIndexOfPogonNaziv = CursorColumns.getColumnIndex(_cursor, "pogon_naziv");
          final int _cursorIndexOfRadnaJedinicaNaziv = CursorColumns.getColumnIndex(_cursor, "radna_jedinica_naziv");
          final int _cursorIndexOfObjekatNaziv = CursorColumns.getColumnIndex(_cursor, "objekat_naziv");
          final int _cursorIndexOfLokacija = CursorColumns.getColumnIndex(_cursor, "lokacija");
          final int _cursorIndexOfStatus = CursorColumns.getColumnIndex(_cursor, "status");
          final int _cursorIndexOfCreatedAt = CursorColumns.getColumnIndex(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorColumns.getColumnIndex(_cursor, "updated_at");
          final int _cursorIndexOfRezervaText1 = CursorColumns.getColumnIndex(_cursor, "rezerva_text_1");
          final int _cursorIndexOfRezervaJson = CursorColumns.getColumnIndex(_cursor, "rezerva_json");
          final ServisIspravaLocalEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            }
            final String _tmpServerIspravaId;
            if (_cursor.isNull(_cursorIndexOfServerIspravaId)) {
              _tmpServerIspravaId = null;
            } else {
              _tmpServerIspravaId = _cursor.getString(_cursorIndexOfServerIspravaId);
            }
            final String _tmpServerKontrolisanjeId;
            if (_cursor.isNull(_cursorIndexOfServerKontrolisanjeId)) {
              _tmpServerKontrolisanjeId = null;
            } else {
              _tmpServerKontrolisanjeId = _cursor.getString(_cursorIndexOfServerKontrolisanjeId);
            }
            final String _tmpEvidencijskiBroj;
            if (_cursor.isNull(_cursorIndexOfEvidencijskiBroj)) {
              _tmpEvidencijskiBroj = null;
            } else {
              _tmpEvidencijskiBroj = _cursor.getString(_cursorIndexOfEvidencijskiBroj);
            }
            final String _tmpOblast;
            if (_cursor.isNull(_cursorIndexOfOblast)) {
              _tmpOblast = null;
            } else {
              _tmpOblast = _cursor.getString(_cursorIndexOfOblast);
            }
            final String _tmpVrsta;
            if (_cursor.isNull(_cursorIndexOfVrsta)) {
              _tmpVrsta = null;
            } else {
              _tmpVrsta = _cursor.getString(_cursorIndexOfVrsta);
            }
            final String _tmpObuhvatTip;
            if (_cursor.isNull(_cursorIndexOfObuhvatTip)) {
              _tmpObuhvatTip = null;
            } else {
              _tmpObuhvatTip = _cursor.getString(_cursorIndexOfObuhvatTip);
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
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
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
            _result = new ServisIspravaLocalEntity(_tmpLocalId,_tmpServerIspravaId,_tmpServerKontrolisanjeId,_tmpEvidencijskiBroj,_tmpOblast,_tmpVrsta,_tmpObuhvatTip,_tmpCelinaNaziv,_tmpPogonNaziv,_tmpRadnaJedinicaNaziv,_tmpObjekatNaziv,_tmpLokacija,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt,_tmpRezervaText1,_tmpRezervaJson);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns the newest open hydrant-network isprava that covers any hydrant place under the given
  // parent, or null.
  @Override
  public Object findActiveHidrantIspravaByMrezaId(final String parentId,
      final Continuation<? super ServisIspravaLocalEntity> continuation) {
    // The query follows header, then its rows, then the device table, joined on entity_type and
    // entity_id, and requires at least one HIDRANT_MESTO device whose parent_id equals the
    // argument. A row whose device is missing from servis_uredjaj_local cannot make its isprava
    // match. DISTINCT stops a header with several matching hydrants from repeating before LIMIT 1
    // picks the first.
    final String _sql = "\n"
            + "        SELECT DISTINCT i.*\n"
            + "        FROM servis_isprava_local i\n"
            + "        JOIN servis_isprava_uredjaj_local iu ON iu.isprava_local_id = i.local_id\n"
            + "        JOIN servis_uredjaj_local u\n"
            + "          ON u.entity_type = iu.entity_type AND u.entity_id = iu.entity_id\n"
            + "        WHERE i.oblast = 'HIDRANTSKA_MREZA'\n"
            + "          AND i.status IN ('LOKALNI_NACRT', 'U_TOKU', 'NA_POTPIS_CEKA_SYNC', 'NA_POTPIS')\n"
            + "          AND u.entity_type = 'HIDRANT_MESTO'\n"
            + "          AND u.parent_id = ?\n"
            + "        ORDER BY i.updated_at DESC\n"
            + "        LIMIT 1\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineRunner.executeWithSignal(__db, _cancellationSignal, new Callable<ServisIspravaLocalEntity>() {
      @Override
      @Nullable
      public ServisIspravaLocalEntity call() throws Exception {
        final Cursor _cursor = CursorQueries.query(__db, _statement);
        try {
          final int _cursorIndexOfLocalId = CursorColumns.getColumnIndex(_cursor, "local_id");
          final int _cursorIndexOfServerIspravaId = CursorColumns.getColumnIndex(_cursor, "server_isprava_id");
          final int _cursorIndexOfServerKontrolisanjeId = CursorColumns.getColumnIndex(_cursor, "server_kontrolisanje_id");
          final int _cursorIndexOfEvidencijskiBroj = CursorColumns.getColumnIndex(_cursor, "evidencijski_broj");
          final int _cursorIndexOfOblast = CursorColumns.getColumnIndex(_cursor, "oblast");
          final int _cursorIndexOfVrsta = CursorColumns.getColumnIndex(_cursor, "vrsta");
          final int _cursorIndexOfObuhvatTip = CursorColumns.getColumnIndex(_cursor, "obuhvat_tip");
          final int _cursorIndexOfCelinaNaziv = CursorColumns.getColumnIndex(_cursor, "celina_naziv");
          final int _cursorIndexOfPogonNaziv = CursorColumns.getColumnIndex(_cursor, "pogon_naziv");
          final int _cursorIndexOfRadnaJedinicaNaziv = CursorColumns.getColumnIndex(_cursor, "radna_jedinica_naziv");
          final int _cursorIndexOfObjekatNaziv = CursorColumns.getColumnIndex(_cursor, "objekat_naziv");
          final int _cursorIndexOfLokacija = CursorColumns.getColumnIndex(_cursor, "lokacija");
          final int _cursorIndexOfStatus = CursorColumns.getColumnIndex(_cursor, "status");
          final int _cursorIndexOfCreatedAt = CursorColumns.getColumnIndex(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorColumns.getColumnIndex(_cursor, "updated_at");
          final int _cursorIndexOfRezervaText1 = CursorColumns.getColumnIndex(_cursor, "rezerva_text_1");
          final int _cursorIndexOfRezervaJson = CursorColumns.getColumnIndex(_cursor, "rezerva_json");
          final ServisIspravaLocalEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            }
            final String _tmpServerIspravaId;
            if (_cursor.isNull(_cursorIndexOfServerIspravaId)) {
              _tmpServerIspravaId = null;
            } else {
              _tmpServerIspravaId = _cursor.getString(_cursorIndexOfServerIspravaId);
            }
            final String _tmpServerKontrolisanjeId;
            if (_cursor.isNull(_cursorIndexOfServerKontrolisanjeId)) {
              _tmpServerKontrolisanjeId = null;
            } else {
              _tmpServerKontrolisanjeId = _cursor.getString(_cursorIndexOfServerKontrolisanjeId);
            }
            final String _tmpEvidencijskiBroj;
            if (_cursor.isNull(_cursorIndexOfEvidencijskiBroj)) {
              _tmpEvidencijskiBroj = null;
            } else {
              _tmpEvidencijskiBroj = _cursor.getString(_cursorIndexOfEvidencijskiBroj);
            }
            final String _tmpOblast;
            if (_cursor.isNull(_cursorIndexOfOblast)) {
              _tmpOblast = null;
            } else {
              _tmpOblast = _cursor.getString(_cursorIndexOfOblast);
            }
            final String _tmpVrsta;
            if (_cursor.isNull(_cursorIndexOfVrsta)) {
              _tmpVrsta = null;
            } else {
              _tmpVrsta = _cursor.getString(_cursorIndexOfVrsta);
            }
            final String _tmpObuhvatTip;
            if (_cursor.isNull(_cursorIndexOfObuhvatTip)) {
              _tmpObuhvatTip = null;
            } else {
              _tmpObuhvatTip = _cursor.getString(_cursorIndexOfObuhvatTip);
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
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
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
            _result = new ServisIspravaLocalEntity(_tmpLocalId,_tmpServerIspravaId,_tmpServerKontrolisanjeId,_tmpEvidencijskiBroj,_tmpOblast,_tmpVrsta,_tmpObuhvatTip,_tmpCelinaNaziv,_tmpPogonNaziv,_tmpRadnaJedinicaNaziv,_tmpObjekatNaziv,_tmpLokacija,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt,_tmpRezervaText1,_tmpRezervaJson);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns the newest open header for a celina and pogon regardless of objekat, or null.
  @Override
  public Object findMostRecentActiveIspravaByPogon(final String oblast, final String celinaNaziv,
      final String pogonNaziv,
      final Continuation<? super ServisIspravaLocalEntity> continuation) {
    // Works like findActiveIspravaByObuhvat but has no objekat condition. It uses the same
    // case-insensitive equality with null read as empty. For example, celina 'Sever' and pogon
    // 'P1' match headers for objekat 'A' and 'B' alike, and whichever was updated later is
    // returned.
    final String _sql = "\n"
            + "        SELECT * FROM servis_isprava_local\n"
            + "        WHERE oblast = ?\n"
            + "          AND status IN ('LOKALNI_NACRT', 'U_TOKU', 'NA_POTPIS_CEKA_SYNC', 'NA_POTPIS')\n"
            + "          AND lower(coalesce(celina_naziv, '')) = lower(coalesce(?, ''))\n"
            + "          AND lower(coalesce(pogon_naziv, '')) = lower(coalesce(?, ''))\n"
            + "        ORDER BY updated_at DESC\n"
            + "        LIMIT 1\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (oblast == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, oblast);
    }
    _argIndex = 2;
    if (celinaNaziv == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, celinaNaziv);
    }
    _argIndex = 3;
    if (pogonNaziv == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pogonNaziv);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineRunner.executeWithSignal(__db, _cancellationSignal, new Callable<ServisIspravaLocalEntity>() {
      @Override
      @Nullable
      public ServisIspravaLocalEntity call() throws Exception {
        final Cursor _cursor = CursorQueries.query(__db, _statement);
        try {
          final int _cursorIndexOfLocalId = CursorColumns.getColumnIndex(_cursor, "local_id");
          final int _cursorIndexOfServerIspravaId = CursorColumns.getColumnIndex(_cursor, "server_isprava_id");
          final int _cursorIndexOfServerKontrolisanjeId = CursorColumns.getColumnIndex(_cursor, "server_kontrolisanje_id");
          final int _cursorIndexOfEvidencijskiBroj = CursorColumns.getColumnIndex(_cursor, "evidencijski_broj");
          final int _cursorIndexOfOblast = CursorColumns.getColumnIndex(_cursor, "oblast");
          final int _cursorIndexOfVrsta = CursorColumns.getColumnIndex(_cursor, "vrsta");
          final int _cursorIndexOfObuhvatTip = CursorColumns.getColumnIndex(_cursor, "obuhvat_tip");
          final int _cursorIndexOfCelinaNaziv = CursorColumns.getColumnIndex(_cursor, "celina_naziv");
          final int _cursorIndexOfPogonNaziv = CursorColumns.getColumnIndex(_cursor, "pogon_naziv");
          final int _cursorIndexOfRadnaJedinicaNaziv = CursorColumns.getColumnIndex(_cursor, "radna_jedinica_naziv");
          final int _cursorIndexOfObjekatNaziv = CursorColumns.getColumnIndex(_cursor, "objekat_naziv");
          final int _cursorIndexOfLokacija = CursorColumns.getColumnIndex(_cursor, "lokacija");
          final int _cursorIndexOfStatus = CursorColumns.getColumnIndex(_cursor, "status");
          final int _cursorIndexOfCreatedAt = CursorColumns.getColumnIndex(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorColumns.getColumnIndex(_cursor, "updated_at");
          final int _cursorIndexOfRezervaText1 = CursorColumns.getColumnIndex(_cursor, "rezerva_text_1");
          final int _cursorIndexOfRezervaJson = CursorColumns.getColumnIndex(_cursor, "rezerva_json");
          final ServisIspravaLocalEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            }
            final String _tmpServerIspravaId;
            if (_cursor.isNull(_cursorIndexOfServerIspravaId)) {
              _tmpServerIspravaId = null;
            } else {
              _tmpServerIspravaId = _cursor.getString(_cursorIndexOfServerIspravaId);
            }
            final String _tmpServerKontrolisanjeId;
            if (_cursor.isNull(_cursorIndexOfServerKontrolisanjeId)) {
              _tmpServerKontrolisanjeId = null;
            } else {
              _tmpServerKontrolisanjeId = _cursor.getString(_cursorIndexOfServerKontrolisanjeId);
            }
            final String _tmpEvidencijskiBroj;
            if (_cursor.isNull(_cursorIndexOfEvidencijskiBroj)) {
              _tmpEvidencijskiBroj = null;
            } else {
              _tmpEvidencijskiBroj = _cursor.getString(_cursorIndexOfEvidencijskiBroj);
            }
            final String _tmpOblast;
            if (_cursor.isNull(_cursorIndexOfOblast)) {
              _tmpOblast = null;
            } else {
              _tmpOblast = _cursor.getString(_cursorIndexOfOblast);
            }
            final String _tmpVrsta;
            if (_cursor.isNull(_cursorIndexOfVrsta)) {
              _tmpVrsta = null;
            } else {
              _tmpVrsta = _cursor.getString(_cursorIndexOfVrsta);
            }
            final String _tmpObuhvatTip;
            if (_cursor.isNull(_cursorIndexOfObuhvatTip)) {
              _tmpObuhvatTip = null;
            } else {
              _tmpObuhvatTip = _cursor.getString(_cursorIndexOfObuhvatTip);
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
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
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
            _result = new ServisIspravaLocalEntity(_tmpLocalId,_tmpServerIspravaId,_tmpServerKontrolisanjeId,_tmpEvidencijskiBroj,_tmpOblast,_tmpVrsta,_tmpObuhvatTip,_tmpCelinaNaziv,_tmpPogonNaziv,_tmpRadnaJedinicaNaziv,_tmpObjekatNaziv,_tmpLokacija,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt,_tmpRezervaText1,_tmpRezervaJson);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns the rows of one isprava that still hold local work which a server refresh is meant to
  // keep; the list is empty when none do.
  @Override
  public Object localRowsToKeepDuringServerRefresh(final String ispravaLocalId,
      final Continuation<? super List<ServisIspravaUredjajLocalEntity>> continuation) {
    // Each row is left-joined to the inspection item with the same isprava id, entity_type and
    // entity_id. A row is kept when it is not URADJENO, when its item's sync_status is PENDING,
    // FAILED or SYNCING, or when an item exists with neither a PPA nor a hydrant payload. A
    // URADJENO row with no item, or with an item that is in none of those states and has a
    // payload, is left out. Results sort by redni_broj, then updated_at.
    final String _sql = "\n"
            + "        SELECT iu.*\n"
            + "        FROM servis_isprava_uredjaj_local iu\n"
            + "        LEFT JOIN servis_inspection_item_local item\n"
            + "          ON item.kontrolisanje_local_id = iu.isprava_local_id\n"
            + "         AND item.entity_type = iu.entity_type\n"
            + "         AND item.entity_id = iu.entity_id\n"
            + "        WHERE iu.isprava_local_id = ?\n"
            + "          AND (\n"
            + "              iu.status_obrade <> 'URADJENO'\n"
            + "              OR item.sync_status IN ('PENDING', 'FAILED', 'SYNCING')\n"
            + "              OR (item.local_id IS NOT NULL AND item.ppa_payload_json IS NULL AND item.hidrant_payload_json IS NULL)\n"
            + "          )\n"
            + "        ORDER BY iu.redni_broj ASC, iu.updated_at ASC\n"
            + "    ";
    // A row whose status_obrade is NULL fails the first test, because NULL <> 'URADJENO' is NULL.
    // Such a row is kept only through one of the item conditions.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ispravaLocalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ispravaLocalId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineRunner.executeWithSignal(__db, _cancellationSignal, new Callable<List<ServisIspravaUredjajLocalEntity>>() {
      @Override
      @NonNull
      public List<ServisIspravaUredjajLocalEntity> call() throws Exception {
        final Cursor _cursor = CursorQueries.query(__db, _statement);
        try {
          final int _cursorIndexOfId = CursorColumns.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfIspravaLocalId = CursorColumns.getColumnIndex(_cursor, "isprava_local_id");
          final int _cursorIndexOfEntityType = CursorColumns.getColumnIndex(_cursor, "entity_type");
          final int _cursorIndexOfEntityId = CursorColumns.getColumnIndex(_cursor, "entity_id");
          final int _cursorIndexOfPpaIdentityKey = CursorColumns.getColumnIndex(_cursor, "ppa_identity_key");
          final int _cursorIndexOfRedniBroj = CursorColumns.getColumnIndex(_cursor, "redni_broj");
          final int _cursorIndexOfStatusObrade = CursorColumns.getColumnIndex(_cursor, "status_obrade");
          final int _cursorIndexOfRezultat = CursorColumns.getColumnIndex(_cursor, "rezultat");
          final int _cursorIndexOfNapomena = CursorColumns.getColumnIndex(_cursor, "napomena");
          final int _cursorIndexOfUpdatedAt = CursorColumns.getColumnIndex(_cursor, "updated_at");
          final int _cursorIndexOfRezervaText1 = CursorColumns.getColumnIndex(_cursor, "rezerva_text_1");
          final int _cursorIndexOfRezervaJson = CursorColumns.getColumnIndex(_cursor, "rezerva_json");
          final List<ServisIspravaUredjajLocalEntity> _result = new ArrayList<ServisIspravaUredjajLocalEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ServisIspravaUredjajLocalEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpIspravaLocalId;
            if (_cursor.isNull(_cursorIndexOfIspravaLocalId)) {
              _tmpIspravaLocalId = null;
            } else {
              _tmpIspravaLocalId = _cursor.getString(_cursorIndexOfIspravaLocalId);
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
            final String _tmpPpaIdentityKey;
            if (_cursor.isNull(_cursorIndexOfPpaIdentityKey)) {
              _tmpPpaIdentityKey = null;
            } else {
              _tmpPpaIdentityKey = _cursor.getString(_cursorIndexOfPpaIdentityKey);
            }
            // redni_broj is read as a primitive int, matching the non-null value the row adapter
            // writes.
            final int _tmpRedniBroj;
            _tmpRedniBroj = _cursor.getInt(_cursorIndexOfRedniBroj);
            final String _tmpStatusObrade;
            if (_cursor.isNull(_cursorIndexOfStatusObrade)) {
              _tmpStatusObrade = null;
            } else {
              _tmpStatusObrade = _cursor.getString(_cursorIndexOfStatusObrade);
            }
            final String _tmpRezultat;
            if (_cursor.isNull(_cursorIndexOfRezultat)) {
              _tmpRezultat = null;
            } else {
              _tmpRezultat = _cursor.getString(_cursorIndexOfRezultat);
            }
            final String _tmpNapomena;
            if (_cursor.isNull(_cursorIndexOfNapomena)) {
              _tmpNapomena = null;
            } else {
              _tmpNapomena = _cursor.getString(_cursorIndexOfNapomena);
            }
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
            // The entity's arguments follow the adapter's column order: id, isprava id, type,
            // entity id, PPA key, redni_broj, status, result, note, timestamp, then the two
            // reserve fields.
            _item = new ServisIspravaUredjajLocalEntity(_tmpId,_tmpIspravaLocalId,_tmpEntityType,_tmpEntityId,_tmpPpaIdentityKey,_tmpRedniBroj,_tmpStatusObrade,_tmpRezultat,_tmpNapomena,_tmpUpdatedAt,_tmpRezervaText1,_tmpRezervaJson);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Counts rows of one isprava for a given device; a count of 0 means the device is not listed
  // there.
  @Override
  public Object countRowsForEntity(final String ispravaLocalId, final String entityType,
      final String entityId, final Continuation<? super Integer> continuation) {
    // COUNT(*) always returns one row, so an absent device gives 0 rather than null, and so does
    // any null argument.
    final String _sql = "\n"
            + "        SELECT COUNT(*) FROM servis_isprava_uredjaj_local\n"
            + "        WHERE isprava_local_id = ?\n"
            + "          AND entity_type = ?\n"
            + "          AND entity_id = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (ispravaLocalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ispravaLocalId);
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
    return RoomCoroutineRunner.executeWithSignal(__db, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = CursorQueries.query(__db, _statement);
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
    }, continuation);
  }

  // Counts rows of one isprava that carry this ppa_identity_key.
  @Override
  public Object countRowsForPpaIdentity(final String ispravaLocalId,
      final String ppaIdentityKey, final Continuation<? super Integer> continuation) {
    // The count includes rows of every entity type. A result above 0 means the identity is already
    // listed in that isprava; a null key gives 0.
    final String _sql = "\n"
            + "        SELECT COUNT(*) FROM servis_isprava_uredjaj_local\n"
            + "        WHERE isprava_local_id = ?\n"
            + "          AND ppa_identity_key = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (ispravaLocalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ispravaLocalId);
    }
    _argIndex = 2;
    if (ppaIdentityKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ppaIdentityKey);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineRunner.executeWithSignal(__db, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = CursorQueries.query(__db, _statement);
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
    }, continuation);
  }

  // Returns the highest row number in the isprava, or 0 when the isprava has no rows.
  @Override
  public Object maxRedniBroj(final String ispravaLocalId,
      final Continuation<? super Integer> continuation) {
    // coalesce turns the NULL that MAX gives over zero rows into 0. Rows numbered 1, 2 and 5 give
    // 5, and adding 1 then gives 6; an isprava with no rows gives 0, so adding 1 gives 1. Gaps
    // such as 3 and 4 are never filled this way.
    final String _sql = "SELECT coalesce(MAX(redni_broj), 0) FROM servis_isprava_uredjaj_local WHERE isprava_local_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ispravaLocalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ispravaLocalId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineRunner.executeWithSignal(__db, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = CursorQueries.query(__db, _statement);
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
    }, continuation);
  }

  // Returns display rows for one isprava in redni_broj order. The list is empty when the isprava
  // has no rows or none of its devices are stored.
  @Override
  public Object rowsForIsprava(final String ispravaLocalId,
      final Continuation<? super List<IspravaPrikazRow>> continuation) {
    // The row's own fields are joined with the device's descriptive columns by entity_type and
    // entity_id. The inner JOIN drops any row whose device is missing from servis_uredjaj_local,
    // so the list can be shorter than the isprava's row count. The device's status, updated_at and
    // reserve fields are not selected.
    final String _sql = "\n"
            + "        SELECT\n"
            + "            iu.isprava_local_id AS isprava_local_id,\n"
            + "            iu.id AS row_id,\n"
            + "            iu.redni_broj AS redni_broj,\n"
            + "            iu.status_obrade AS status_obrade,\n"
            + "            iu.rezultat AS rezultat,\n"
            + "            iu.napomena AS napomena,\n"
            + "            u.entity_type AS entity_type,\n"
            + "            u.entity_id AS entity_id,\n"
            + "            u.server_entity_id AS server_entity_id,\n"
            + "            u.parent_id AS parent_id,\n"
            + "            u.oznaka AS oznaka,\n"
            + "            u.naziv AS naziv,\n"
            + "            u.tip AS tip,\n"
            + "            u.tip_aparata AS tip_aparata,\n"
            + "            u.tip_mobilnog_uredjaja AS tip_mobilnog_uredjaja,\n"
            + "            u.proizvodjac AS proizvodjac,\n"
            + "            u.fabricki_broj AS fabricki_broj,\n"
            + "            u.godina_proizvodnje AS godina_proizvodnje,\n"
            + "            u.datum_proizvodnje AS datum_proizvodnje,\n"
            + "            u.datum_nultog_fabrickog_pregleda AS datum_nultog_fabrickog_pregleda,\n"
            + "            u.masa_kg AS masa_kg,\n"
            + "            u.masa_boce_kg AS masa_boce_kg,\n"
            + "            u.min_masa_kg AS min_masa_kg,\n"
            + "            u.max_masa_kg AS max_masa_kg,\n"
            + "            u.min_pritisak_manometra_bar AS min_pritisak_manometra_bar,\n"
            + "            u.max_pritisak_manometra_bar AS max_pritisak_manometra_bar,\n"
            + "            u.celina_naziv AS celina_naziv,\n"
            + "            u.pogon_naziv AS pogon_naziv,\n"
            + "            u.radna_jedinica_naziv AS radna_jedinica_naziv,\n"
            + "            u.objekat_naziv AS objekat_naziv,\n"
            + "            u.lokacija AS lokacija,\n"
            + "            u.mesto_polozaj AS mesto_polozaj,\n"
            + "            u.qr_payload AS qr_payload,\n"
            + "            u.qr_token AS qr_token,\n"
            + "            u.gps_latitude AS gps_latitude,\n"
            + "            u.gps_longitude AS gps_longitude,\n"
            + "            u.gps_accuracy_m AS gps_accuracy_m,\n"
            + "            u.detalji_json AS detalji_json\n"
            + "        FROM servis_isprava_uredjaj_local iu\n"
            + "        JOIN servis_uredjaj_local u\n"
            + "          ON u.entity_type = iu.entity_type AND u.entity_id = iu.entity_id\n"
            + "        WHERE iu.isprava_local_id = ?\n"
            + "        ORDER BY iu.redni_broj ASC\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ispravaLocalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ispravaLocalId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineRunner.executeWithSignal(__db, _cancellationSignal, new Callable<List<IspravaPrikazRow>>() {
      @Override
      @NonNull
      public List<IspravaPrikazRow> call() throws Exception {
        final Cursor _cursor = CursorQueries.query(__db, _statement);
        try {
          final List<IspravaPrikazRow> _result = new ArrayList<IspravaPrikazRow>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final IspravaPrikazRow _item;
            // Columns are read by position, 0 to 37, in the exact order of the SELECT list rather
            // than by alias. Inserting or moving an expression in the SELECT shifts every later
            // index and must be matched here.
            final String _tmpIspravaLocalId;
            if (_cursor.isNull(0)) {
              _tmpIspravaLocalId = null;
            } else {
              _tmpIspravaLocalId = _cursor.getString(0);
            }
            final String _tmpRowId;
            if (_cursor.isNull(1)) {
              _tmpRowId = null;
            } else {
              _tmpRowId = _cursor.getString(1);
            }
            // redni_broj at index 2 is read without an isNull check, since it comes from the
            // non-null row column.
            final int _tmpRedniBroj;
            _tmpRedniBroj = _cursor.getInt(2);
            final String _tmpStatusObrade;
            if (_cursor.isNull(3)) {
              _tmpStatusObrade = null;
            } else {
              _tmpStatusObrade = _cursor.getString(3);
            }
            final String _tmpRezultat;
            if (_cursor.isNull(4)) {
              _tmpRezultat = null;
            } else {
              _tmpRezultat = _cursor.getString(4);
            }
            final String _tmpNapomena;
            if (_cursor.isNull(5)) {
              _tmpNapomena = null;
            } else {
              _tmpNapomena = _cursor.getString(5);
            }
            final String _tmpEntityType;
            if (_cursor.isNull(6)) {
              _tmpEntityType = null;
            } else {
              _tmpEntityType = _cursor.getString(6);
            }
            final String _tmpEntityId;
            if (_cursor.isNull(7)) {
              _tmpEntityId = null;
            } else {
              _tmpEntityId = _cursor.getString(7);
            }
            final String _tmpServerEntityId;
            if (_cursor.isNull(8)) {
              _tmpServerEntityId = null;
            } else {
              _tmpServerEntityId = _cursor.getString(8);
            }
            final String _tmpParentId;
            if (_cursor.isNull(9)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(9);
            }
            final String _tmpOznaka;
            if (_cursor.isNull(10)) {
              _tmpOznaka = null;
            } else {
              _tmpOznaka = _cursor.getString(10);
            }
            final String _tmpNaziv;
            if (_cursor.isNull(11)) {
              _tmpNaziv = null;
            } else {
              _tmpNaziv = _cursor.getString(11);
            }
            final String _tmpTip;
            if (_cursor.isNull(12)) {
              _tmpTip = null;
            } else {
              _tmpTip = _cursor.getString(12);
            }
            final String _tmpTipAparata;
            if (_cursor.isNull(13)) {
              _tmpTipAparata = null;
            } else {
              _tmpTipAparata = _cursor.getString(13);
            }
            final String _tmpTipMobilnogUredjaja;
            if (_cursor.isNull(14)) {
              _tmpTipMobilnogUredjaja = null;
            } else {
              _tmpTipMobilnogUredjaja = _cursor.getString(14);
            }
            final String _tmpProizvodjac;
            if (_cursor.isNull(15)) {
              _tmpProizvodjac = null;
            } else {
              _tmpProizvodjac = _cursor.getString(15);
            }
            final String _tmpFabrickiBroj;
            if (_cursor.isNull(16)) {
              _tmpFabrickiBroj = null;
            } else {
              _tmpFabrickiBroj = _cursor.getString(16);
            }
            final Integer _tmpGodinaProizvodnje;
            if (_cursor.isNull(17)) {
              _tmpGodinaProizvodnje = null;
            } else {
              _tmpGodinaProizvodnje = _cursor.getInt(17);
            }
            final String _tmpDatumProizvodnje;
            if (_cursor.isNull(18)) {
              _tmpDatumProizvodnje = null;
            } else {
              _tmpDatumProizvodnje = _cursor.getString(18);
            }
            final String _tmpDatumNultogFabrickogPregleda;
            if (_cursor.isNull(19)) {
              _tmpDatumNultogFabrickogPregleda = null;
            } else {
              _tmpDatumNultogFabrickogPregleda = _cursor.getString(19);
            }
            final Double _tmpMasaKg;
            if (_cursor.isNull(20)) {
              _tmpMasaKg = null;
            } else {
              _tmpMasaKg = _cursor.getDouble(20);
            }
            final Double _tmpMasaBoceKg;
            if (_cursor.isNull(21)) {
              _tmpMasaBoceKg = null;
            } else {
              _tmpMasaBoceKg = _cursor.getDouble(21);
            }
            final Double _tmpMinMasaKg;
            if (_cursor.isNull(22)) {
              _tmpMinMasaKg = null;
            } else {
              _tmpMinMasaKg = _cursor.getDouble(22);
            }
            final Double _tmpMaxMasaKg;
            if (_cursor.isNull(23)) {
              _tmpMaxMasaKg = null;
            } else {
              _tmpMaxMasaKg = _cursor.getDouble(23);
            }
            final Double _tmpMinPritisakManometraBar;
            if (_cursor.isNull(24)) {
              _tmpMinPritisakManometraBar = null;
            } else {
              _tmpMinPritisakManometraBar = _cursor.getDouble(24);
            }
            final Double _tmpMaxPritisakManometraBar;
            if (_cursor.isNull(25)) {
              _tmpMaxPritisakManometraBar = null;
            } else {
              _tmpMaxPritisakManometraBar = _cursor.getDouble(25);
            }
            final String _tmpCelinaNaziv;
            if (_cursor.isNull(26)) {
              _tmpCelinaNaziv = null;
            } else {
              _tmpCelinaNaziv = _cursor.getString(26);
            }
            final String _tmpPogonNaziv;
            if (_cursor.isNull(27)) {
              _tmpPogonNaziv = null;
            } else {
              _tmpPogonNaziv = _cursor.getString(27);
            }
            final String _tmpRadnaJedinicaNaziv;
            if (_cursor.isNull(28)) {
              _tmpRadnaJedinicaNaziv = null;
            } else {
              _tmpRadnaJedinicaNaziv = _cursor.getString(28);
            }
            final String _tmpObjekatNaziv;
            if (_cursor.isNull(29)) {
              _tmpObjekatNaziv = null;
            } else {
              _tmpObjekatNaziv = _cursor.getString(29);
            }
            final String _tmpLokacija;
            if (_cursor.isNull(30)) {
              _tmpLokacija = null;
            } else {
              _tmpLokacija = _cursor.getString(30);
            }
            final String _tmpMestoPolozaj;
            if (_cursor.isNull(31)) {
              _tmpMestoPolozaj = null;
            } else {
              _tmpMestoPolozaj = _cursor.getString(31);
            }
            final String _tmpQrPayload;
            if (_cursor.isNull(32)) {
              _tmpQrPayload = null;
            } else {
              _tmpQrPayload = _cursor.getString(32);
            }
            final String _tmpQrToken;
            if (_cursor.isNull(33)) {
              _tmpQrToken = null;
            } else {
              _tmpQrToken = _cursor.getString(33);
            }
            final Double _tmpGpsLatitude;
            if (_cursor.isNull(34)) {
              _tmpGpsLatitude = null;
            } else {
              _tmpGpsLatitude = _cursor.getDouble(34);
            }
            final Double _tmpGpsLongitude;
            if (_cursor.isNull(35)) {
              _tmpGpsLongitude = null;
            } else {
              _tmpGpsLongitude = _cursor.getDouble(35);
            }
            final Double _tmpGpsAccuracyM;
            if (_cursor.isNull(36)) {
              _tmpGpsAccuracyM = null;
            } else {
              _tmpGpsAccuracyM = _cursor.getDouble(36);
            }
            final String _tmpDetaljiJson;
            if (_cursor.isNull(37)) {
              _tmpDetaljiJson = null;
            } else {
              _tmpDetaljiJson = _cursor.getString(37);
            }
            // IspravaPrikazRow receives the 38 values in SELECT order. entity_type and entity_id
            // come from the device table; the join guarantees they equal the row's own values.
            _item = new IspravaPrikazRow(_tmpIspravaLocalId,_tmpRowId,_tmpRedniBroj,_tmpStatusObrade,_tmpRezultat,_tmpNapomena,_tmpEntityType,_tmpEntityId,_tmpServerEntityId,_tmpParentId,_tmpOznaka,_tmpNaziv,_tmpTip,_tmpTipAparata,_tmpTipMobilnogUredjaja,_tmpProizvodjac,_tmpFabrickiBroj,_tmpGodinaProizvodnje,_tmpDatumProizvodnje,_tmpDatumNultogFabrickogPregleda,_tmpMasaKg,_tmpMasaBoceKg,_tmpMinMasaKg,_tmpMaxMasaKg,_tmpMinPritisakManometraBar,_tmpMaxPritisakManometraBar,_tmpCelinaNaziv,_tmpPogonNaziv,_tmpRadnaJedinicaNaziv,_tmpObjekatNaziv,_tmpLokacija,_tmpMestoPolozaj,_tmpQrPayload,_tmpQrToken,_tmpGpsLatitude,_tmpGpsLongitude,_tmpGpsAccuracyM,_tmpDetaljiJson);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns summaries of open isprave, newest first, at most limit of them.
  @Override
  public Object recentIsprave(final int limit,
      final Continuation<? super List<IspravaSummaryLocal>> continuation) {
    // COUNT(iu.id) ignores the NULL row the LEFT JOIN produces, so a header with no rows reports 0
    // items, and its two SUMs are 0 because each CASE falls to ELSE 0. A header with 3 rows, 2 of
    // them URADJENO and 1 NEISPRAVNO, reports 3, 2 and 1. The remaining header columns come from
    // the group of each local_id.
    final String _sql = "\n        SELECT i.local_id, i.oblast, i.vrsta, i.evidencijski_broj, i.celina_naziv, i.pogon_naziv, i.objekat_naziv, i.lokacija, i.status,\n               COUNT(iu.id) AS broj_stavki,\n               SUM(CASE WHEN iu.status_obrade = 'URADJENO' THEN 1 ELSE 0 END) AS broj_uradjeno,\n               SUM(CASE WHEN iu.rezultat = 'NEISPRAVNO' THEN 1 ELSE 0 END) AS broj_neispravno\n        FROM servis_isprava_local i\n        LEFT JOIN servis_isprava_uredjaj_local iu ON iu.isprava_local_id = i.local_id\n        WHERE i.status IN ('LOKALNI_NACRT', 'U_TOKU', 'NA_POTPIS_CEKA_SYNC', 'NA_POTPIS')\n        GROUP BY i.local_id\n        ORDER BY i.updated_at DESC\n        LIMIT ?\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineRunner.executeWithSignal(__db, _cancellationSignal, new Callable<List<IspravaSummaryLocal>>() {
      @Override
      @NonNull
      public List<IspravaSummaryLocal> call() throws Exception {
        final Cursor _cursor = CursorQueries.query(__db, _statement);
        try {
          final List<IspravaSummaryLocal> _result = new ArrayList<IspravaSummaryLocal>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final IspravaSummaryLocal _item;
            final String _tmpLocalId;
            if (_cursor.isNull(0)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getString(0);
            }
            final String _tmpOblast;
            if (_cursor.isNull(1)) {
              _tmpOblast = null;
            } else {
              _tmpOblast = _cursor.getString(1);
            }
            final String _tmpVrsta;
            if (_cursor.isNull(2)) {
              _tmpVrsta = null;
            } else {
              _tmpVrsta = _cursor.getString(2);
            }
            final String _tmpEvidencijskiBroj;
            if (_cursor.isNull(3)) {
              _tmpEvidencijskiBroj = null;
            } else {
              _tmpEvidencijskiBroj = _cursor.getString(3);
            }
            final String _tmpCelinaNaziv;
            if (_cursor.isNull(4)) {
              _tmpCelinaNaziv = null;
            } else {
              _tmpCelinaNaziv = _cursor.getString(4);
            }
            final String _tmpPogonNaziv;
            if (_cursor.isNull(5)) {
              _tmpPogonNaziv = null;
            } else {
              _tmpPogonNaziv = _cursor.getString(5);
            }
            final String _tmpObjekatNaziv;
            if (_cursor.isNull(6)) {
              _tmpObjekatNaziv = null;
            } else {
              _tmpObjekatNaziv = _cursor.getString(6);
            }
            final String _tmpLokacija;
            if (_cursor.isNull(7)) {
              _tmpLokacija = null;
            } else {
              _tmpLokacija = _cursor.getString(7);
            }
            final String _tmpStatus;
            if (_cursor.isNull(8)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(8);
            }
            // The three counts are read as primitive ints. For every returned header the query
            // yields numbers, never NULL.
            final int _tmpBrojStavki;
            _tmpBrojStavki = _cursor.getInt(9);
            final int _tmpBrojUradjeno;
            _tmpBrojUradjeno = _cursor.getInt(10);
            final int _tmpBrojNeispravno;
            _tmpBrojNeispravno = _cursor.getInt(11);
            _item = new IspravaSummaryLocal(_tmpLocalId,_tmpOblast,_tmpVrsta,_tmpEvidencijskiBroj,_tmpCelinaNaziv,_tmpPogonNaziv,_tmpObjekatNaziv,_tmpLokacija,_tmpStatus,_tmpBrojStavki,_tmpBrojUradjeno,_tmpBrojNeispravno);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns the totals for one oblast as a single object.
  @Override
  public Object pregledOverview(final String oblast,
      final Continuation<? super PregledOverviewLocal> continuation) {
    // COUNT(DISTINCT i.local_id) is needed because the LEFT JOIN repeats a header once per row;
    // without DISTINCT, a header with 4 rows would be counted 4 times. When no header matches, the
    // aggregate still returns one row; SUM yields NULL there and COALESCE turns it into 0, so the
    // result is 0, 0, 0, 0.
    final String _sql = "\n        SELECT\n               COUNT(DISTINCT i.local_id) AS broj_isprava,\n               COUNT(iu.id) AS broj_stavki,\n               COALESCE(SUM(CASE WHEN iu.status_obrade = 'URADJENO' THEN 1 ELSE 0 END), 0) AS broj_uradjeno,\n               COALESCE(SUM(CASE WHEN iu.rezultat = 'NEISPRAVNO' THEN 1 ELSE 0 END), 0) AS broj_neispravno\n        FROM servis_isprava_local i\n        LEFT JOIN servis_isprava_uredjaj_local iu ON iu.isprava_local_id = i.local_id\n        WHERE i.status IN ('LOKALNI_NACRT', 'U_TOKU', 'NA_POTPIS_CEKA_SYNC', 'NA_POTPIS')\n          AND i.oblast = ?\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (oblast == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, oblast);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineRunner.executeWithSignal(__db, _cancellationSignal, new Callable<PregledOverviewLocal>() {
      @Override
      @Nullable
      public PregledOverviewLocal call() throws Exception {
        final Cursor _cursor = CursorQueries.query(__db, _statement);
        try {
          final PregledOverviewLocal _result;
          // An aggregate without GROUP BY always yields one row, so moveToFirst succeeds and the
          // null branch does not arise from an empty match.
          if (_cursor.moveToFirst()) {
            final int _tmpBrojIsprava;
            _tmpBrojIsprava = _cursor.getInt(0);
            final int _tmpBrojStavki;
            _tmpBrojStavki = _cursor.getInt(1);
            final int _tmpBrojUradjeno;
            _tmpBrojUradjeno = _cursor.getInt(2);
            final int _tmpBrojNeispravno;
            _tmpBrojNeispravno = _cursor.getInt(3);
            _result = new PregledOverviewLocal(_tmpBrojIsprava,_tmpBrojStavki,_tmpBrojUradjeno,_tmpBrojNeispravno);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns faulty PPA equipment rows across all isprave, most recently changed first, at most
  // limit of them.
  @Override
  public Object ppaServiceRows(final int limit,
      final Continuation<? super List<PpaServiceLocalRow>> continuation) {
    // Selects OPREMA rows of PPA isprave whose rezultat is NEISPRAVNO, with the header number,
    // device data and row status. There is no header status filter, so rows from isprave in any
    // status appear. lokacija falls back to mesto_polozaj only when lokacija is NULL; unlike
    // deviceLokacije, a blank value is kept. Both inner joins drop rows whose header or device is
    // missing. Ties on updated_at are broken by the header's created_at.
    final String _sql = "\n        SELECT\n            iu.isprava_local_id AS isprava_local_id,\n            i.evidencijski_broj AS evidencijski_broj,\n            iu.redni_broj AS redni_broj,\n            u.tip_aparata AS tip_aparata,\n            u.tip AS tip,\n            u.proizvodjac AS proizvodjac,\n            u.fabricki_broj AS fabricki_broj,\n            u.godina_proizvodnje AS godina_proizvodnje,\n            u.pogon_naziv AS pogon_naziv,\n            u.objekat_naziv AS objekat_naziv,\n            coalesce(u.lokacija, u.mesto_polozaj) AS lokacija,\n            iu.status_obrade AS status_obrade,\n            iu.rezultat AS rezultat,\n            iu.napomena AS napomena,\n            iu.updated_at AS updated_at\n        FROM servis_isprava_uredjaj_local iu\n        JOIN servis_isprava_local i ON i.local_id = iu.isprava_local_id\n        JOIN servis_uredjaj_local u ON u.entity_type = iu.entity_type AND u.entity_id = iu.entity_id\n        WHERE i.oblast = 'PPA'\n          AND iu.entity_type = 'OPREMA'\n          AND coalesce(iu.rezultat, '') = 'NEISPRAVNO'\n        ORDER BY iu.updated_at DESC, i.created_at DESC\n        LIMIT ?\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineRunner.executeWithSignal(__db, _cancellationSignal, new Callable<List<PpaServiceLocalRow>>() {
      @Override
      @NonNull
      public List<PpaServiceLocalRow> call() throws Exception {
        final Cursor _cursor = CursorQueries.query(__db, _statement);
        try {
          final List<PpaServiceLocalRow> _result = new ArrayList<PpaServiceLocalRow>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PpaServiceLocalRow _item;
            final String _tmpIspravaLocalId;
            if (_cursor.isNull(0)) {
              _tmpIspravaLocalId = null;
            } else {
              _tmpIspravaLocalId = _cursor.getString(0);
            }
            final String _tmpEvidencijskiBroj;
            if (_cursor.isNull(1)) {
              _tmpEvidencijskiBroj = null;
            } else {
              _tmpEvidencijskiBroj = _cursor.getString(1);
            }
            final int _tmpRedniBroj;
            _tmpRedniBroj = _cursor.getInt(2);
            final String _tmpTipAparata;
            if (_cursor.isNull(3)) {
              _tmpTipAparata = null;
            } else {
              _tmpTipAparata = _cursor.getString(3);
            }
            final String _tmpTip;
            if (_cursor.isNull(4)) {
              _tmpTip = null;
            } else {
              _tmpTip = _cursor.getString(4);
            }
            final String _tmpProizvodjac;
            if (_cursor.isNull(5)) {
              _tmpProizvodjac = null;
            } else {
              _tmpProizvodjac = _cursor.getString(5);
            }
            final String _tmpFabrickiBroj;
            if (_cursor.isNull(6)) {
              _tmpFabrickiBroj = null;
            } else {
              _tmpFabrickiBroj = _cursor.getString(6);
            }
            final Integer _tmpGodinaProizvodnje;
            if (_cursor.isNull(7)) {
              _tmpGodinaProizvodnje = null;
            } else {
              _tmpGodinaProizvodnje = _cursor.getInt(7);
            }
            final String _tmpPogonNaziv;
            if (_cursor.isNull(8)) {
              _tmpPogonNaziv = null;
            } else {
              _tmpPogonNaziv = _cursor.getString(8);
            }
            final String _tmpObjekatNaziv;
            if (_cursor.isNull(9)) {
              _tmpObjekatNaziv = null;
            } else {
              _tmpObjekatNaziv = _cursor.getString(9);
            }
            final String _tmpLokacija;
            if (_cursor.isNull(10)) {
              _tmpLokacija = null;
            } else {
              _tmpLokacija = _cursor.getString(10);
            }
            // Index 11 is iu.status_obrade and goes into PpaServiceLocalRow's status slot, so the
            // list carries the row's status, not the header's.
            final String _tmpStatus;
            if (_cursor.isNull(11)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(11);
            }
            final String _tmpRezultat;
            if (_cursor.isNull(12)) {
              _tmpRezultat = null;
            } else {
              _tmpRezultat = _cursor.getString(12);
            }
            final String _tmpNapomena;
            if (_cursor.isNull(13)) {
              _tmpNapomena = null;
            } else {
              _tmpNapomena = _cursor.getString(13);
            }
            // updated_at at index 14 is the row's own timestamp and the first sort key of the
            // query.
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(14);
            _item = new PpaServiceLocalRow(_tmpIspravaLocalId,_tmpEvidencijskiBroj,_tmpRedniBroj,_tmpTipAparata,_tmpTip,_tmpProizvodjac,_tmpFabrickiBroj,_tmpGodinaProizvodnje,_tmpPogonNaziv,_tmpObjekatNaziv,_tmpLokacija,_tmpStatus,_tmpRezultat,_tmpNapomena,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns the header with this local_id, or null.
  @Override
  public Object getIsprava(final String localId,
      final Continuation<? super ServisIspravaLocalEntity> continuation) {
    // A null localId matches nothing and yields null, just as a missing header does.
    final String _sql = "SELECT * FROM servis_isprava_local WHERE local_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (localId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, localId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineRunner.executeWithSignal(__db, _cancellationSignal, new Callable<ServisIspravaLocalEntity>() {
      @Override
      @Nullable
      public ServisIspravaLocalEntity call() throws Exception {
        final Cursor _cursor = CursorQueries.query(__db, _statement);
        try {
          final int _cursorIndexOfLocalId = CursorColumns.getColumnIndex(_cursor, "local_id");
          final int _cursorIndexOfServerIspravaId = CursorColumns.getColumnIndex(_cursor, "server_isprava_id");
          final int _cursorIndexOfServerKontrolisanjeId = CursorColumns.getColumnIndex(_cursor, "server_kontrolisanje_id");
          final int _cursorIndexOfEvidencijskiBroj = CursorColumns.getColumnIndex(_cursor, "evidencijski_broj");
          final int _cursorIndexOfOblast = CursorColumns.getColumnIndex(_cursor, "oblast");
          final int _cursorIndexOfVrsta = CursorColumns.getColumnIndex(_cursor, "vrsta");
          final int _cursorIndexOfObuhvatTip = CursorColumns.getColumnIndex(_cursor, "obuhvat_tip");
          final int _cursorIndexOfCelinaNaziv = CursorColumns.getColumnIndex(_cursor, "celina_naziv");
          final int _cursorIndexOfPogonNaziv = CursorColumns.getColumnIndex(_cursor, "pogon_naziv");
          final int _cursorIndexOfRadnaJedinicaNaziv = CursorColumns.getColumnIndex(_cursor, "radna_jedinica_naziv");
          final int _cursorIndexOfObjekatNaziv = CursorColumns.getColumnIndex(_cursor, "objekat_naziv");
          final int _cursorIndexOfLokacija = CursorColumns.getColumnIndex(_cursor, "lokacija");
          final int _cursorIndexOfStatus = CursorColumns.getColumnIndex(_cursor, "status");
          final int _cursorIndexOfCreatedAt = CursorColumns.getColumnIndex(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorColumns.getColumnIndex(_cursor, "updated_at");
          final int _cursorIndexOfRezervaText1 = CursorColumns.getColumnIndex(_cursor, "rezerva_text_1");
          final int _cursorIndexOfRezervaJson = CursorColumns.getColumnIndex(_cursor, "rezerva_json");
          final ServisIspravaLocalEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            }
            final String _tmpServerIspravaId;
            if (_cursor.isNull(_cursorIndexOfServerIspravaId)) {
              _tmpServerIspravaId = null;
            } else {
              _tmpServerIspravaId = _cursor.getString(_cursorIndexOfServerIspravaId);
            }
            final String _tmpServerKontrolisanjeId;
            if (_cursor.isNull(_cursorIndexOfServerKontrolisanjeId)) {
              _tmpServerKontrolisanjeId = null;
            } else {
              _tmpServerKontrolisanjeId = _cursor.getString(_cursorIndexOfServerKontrolisanjeId);
            }
            final String _tmpEvidencijskiBroj;
            if (_cursor.isNull(_cursorIndexOfEvidencijskiBroj)) {
              _tmpEvidencijskiBroj = null;
            } else {
              _tmpEvidencijskiBroj = _cursor.getString(_cursorIndexOfEvidencijskiBroj);
            }
            final String _tmpOblast;
            if (_cursor.isNull(_cursorIndexOfOblast)) {
              _tmpOblast = null;
            } else {
              _tmpOblast = _cursor.getString(_cursorIndexOfOblast);
            }
            final String _tmpVrsta;
            if (_cursor.isNull(_cursorIndexOfVrsta)) {
              _tmpVrsta = null;
            } else {
              _tmpVrsta = _cursor.getString(_cursorIndexOfVrsta);
            }
            final String _tmpObuhvatTip;
            if (_cursor.isNull(_cursorIndexOfObuhvatTip)) {
              _tmpObuhvatTip = null;
            } else {
              _tmpObuhvatTip = _cursor.getString(_cursorIndexOfObuhvatTip);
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
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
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
            _result = new ServisIspravaLocalEntity(_tmpLocalId,_tmpServerIspravaId,_tmpServerKontrolisanjeId,_tmpEvidencijskiBroj,_tmpOblast,_tmpVrsta,_tmpObuhvatTip,_tmpCelinaNaziv,_tmpPogonNaziv,_tmpRadnaJedinicaNaziv,_tmpObjekatNaziv,_tmpLokacija,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt,_tmpRezervaText1,_tmpRezervaJson);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns a header by its server kontrolisanje id, or null.
  @Override
  public Object getIspravaByServerKontrolisanjeId(final String serverKontrolisanjeId,
      final Continuation<? super ServisIspravaLocalEntity> continuation) {
    // There is no ORDER BY, so if several headers share this id, SQLite picks which one LIMIT 1
    // returns. A null argument never matches.
    final String _sql = "SELECT * FROM servis_isprava_local WHERE server_kontrolisanje_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (serverKontrolisanjeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serverKontrolisanjeId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineRunner.executeWithSignal(__db, _cancellationSignal, new Callable<ServisIspravaLocalEntity>() {
      @Override
      @Nullable
      public ServisIspravaLocalEntity call() throws Exception {
        final Cursor _cursor = CursorQueries.query(__db, _statement);
        try {
          final int _cursorIndexOfLocalId = CursorColumns.getColumnIndex(_cursor, "local_id");
          final int _cursorIndexOfServerIspravaId = CursorColumns.getColumnIndex(_cursor, "server_isprava_id");
          final int _cursorIndexOfServerKontrolisanjeId = CursorColumns.getColumnIndex(_cursor, "server_kontrolisanje_id");
          final int _cursorIndexOfEvidencijskiBroj = CursorColumns.getColumnIndex(_cursor, "evidencijski_broj");
          final int _cursorIndexOfOblast = CursorColumns.getColumnIndex(_cursor, "oblast");
          final int _cursorIndexOfVrsta = CursorColumns.getColumnIndex(_cursor, "vrsta");
          final int _cursorIndexOfObuhvatTip = CursorColumns.getColumnIndex(_cursor, "obuhvat_tip");
          final int _cursorIndexOfCelinaNaziv = CursorColumns.getColumnIndex(_cursor, "celina_naziv");
          final int _cursorIndexOfPogonNaziv = CursorColumns.getColumnIndex(_cursor, "pogon_naziv");
          final int _cursorIndexOfRadnaJedinicaNaziv = CursorColumns.getColumnIndex(_cursor, "radna_jedinica_naziv");
          final int _cursorIndexOfObjekatNaziv = CursorColumns.getColumnIndex(_cursor, "objekat_naziv");
          final int _cursorIndexOfLokacija = CursorColumns.getColumnIndex(_cursor, "lokacija");
          final int _cursorIndexOfStatus = CursorColumns.getColumnIndex(_cursor, "status");
          final int _cursorIndexOfCreatedAt = CursorColumns.getColumnIndex(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorColumns.getColumnIndex(_cursor, "updated_at");
          final int _cursorIndexOfRezervaText1 = CursorColumns.getColumnIndex(_cursor, "rezerva_text_1");
          final int _cursorIndexOfRezervaJson = CursorColumns.getColumnIndex(_cursor, "rezerva_json");
          final ServisIspravaLocalEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpLocalId;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmpLocalId = null;
            } else {
              _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            }
            final String _tmpServerIspravaId;
            if (_cursor.isNull(_cursorIndexOfServerIspravaId)) {
              _tmpServerIspravaId = null;
            } else {
              _tmpServerIspravaId = _cursor.getString(_cursorIndexOfServerIspravaId);
            }
            final String _tmpServerKontrolisanjeId;
            if (_cursor.isNull(_cursorIndexOfServerKontrolisanjeId)) {
              _tmpServerKontrolisanjeId = null;
            } else {
              _tmpServerKontrolisanjeId = _cursor.getString(_cursorIndexOfServerKontrolisanjeId);
            }
            final String _tmpEvidencijskiBroj;
            if (_cursor.isNull(_cursorIndexOfEvidencijskiBroj)) {
              _tmpEvidencijskiBroj = null;
            } else {
              _tmpEvidencijskiBroj = _cursor.getString(_cursorIndexOfEvidencijskiBroj);
            }
            final String _tmpOblast;
            if (_cursor.isNull(_cursorIndexOfOblast)) {
              _tmpOblast = null;
            } else {
              _tmpOblast = _cursor.getString(_cursorIndexOfOblast);
            }
            final String _tmpVrsta;
            if (_cursor.isNull(_cursorIndexOfVrsta)) {
              _tmpVrsta = null;
            } else {
              _tmpVrsta = _cursor.getString(_cursorIndexOfVrsta);
            }
            final String _tmpObuhvatTip;
            if (_cursor.isNull(_cursorIndexOfObuhvatTip)) {
              _tmpObuhvatTip = null;
            } else {
              _tmpObuhvatTip = _cursor.getString(_cursorIndexOfObuhvatTip);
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
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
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
            _result = new ServisIspravaLocalEntity(_tmpLocalId,_tmpServerIspravaId,_tmpServerKontrolisanjeId,_tmpEvidencijskiBroj,_tmpOblast,_tmpVrsta,_tmpObuhvatTip,_tmpCelinaNaziv,_tmpPogonNaziv,_tmpRadnaJedinicaNaziv,_tmpObjekatNaziv,_tmpLokacija,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt,_tmpRezervaText1,_tmpRezervaJson);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns the requirement list for one hydrant type in display order; it is empty when the type
  // has no rows.
  @Override
  public Object hydrantEquipmentRequirements(final String tipHidranta,
      final Continuation<? super List<ServisHydrantEquipmentRequirementLocalEntity>> continuation) {
    // Rows sort by redosled ascending, with ties broken by oprema_label. A null tipHidranta
    // matches nothing.
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM servis_hidrant_oprema_zahtev_local\n"
            + "        WHERE tip_hidranta = ?\n"
            + "        ORDER BY redosled ASC, oprema_label ASC\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tipHidranta == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tipHidranta);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutineRunner.executeWithSignal(__db, _cancellationSignal, new Callable<List<ServisHydrantEquipmentRequirementLocalEntity>>() {
      @Override
      @NonNull
      public List<ServisHydrantEquipmentRequirementLocalEntity> call() throws Exception {
        final Cursor _cursor = CursorQueries.query(__db, _statement);
        try {
          final int _cursorIndexOfLocalKey = CursorColumns.getColumnIndex(_cursor, "local_key");
          final int _cursorIndexOfTipHidranta = CursorColumns.getColumnIndex(_cursor, "tip_hidranta");
          final int _cursorIndexOfOpremaToken = CursorColumns.getColumnIndex(_cursor, "oprema_token");
          final int _cursorIndexOfOpremaLabel = CursorColumns.getColumnIndex(_cursor, "oprema_label");
          final int _cursorIndexOfRequiredQuantity = CursorColumns.getColumnIndex(_cursor, "required_quantity");
          final int _cursorIndexOfRedosled = CursorColumns.getColumnIndex(_cursor, "redosled");
          final int _cursorIndexOfUpdatedAt = CursorColumns.getColumnIndex(_cursor, "updated_at");
          final int _cursorIndexOfRezervaText1 = CursorColumns.getColumnIndex(_cursor, "rezerva_text_1");
          final int _cursorIndexOfRezervaJson = CursorColumns.getColumnIndex(_cursor, "rezerva_json");
          final List<ServisHydrantEquipmentRequirementLocalEntity> _result = new ArrayList<ServisHydrantEquipmentRequirementLocalEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ServisHydrantEquipmentRequirementLocalEntity _item;
            final String _tmpLocalKey;
            if (_cursor.isNull(_cursorIndexOfLocalKey)) {
              _tmpLocalKey = null;
            } else {
              _tmpLocalKey = _cursor.getString(_cursorIndexOfLocalKey);
            }
            final String _tmpTipHidranta;
            if (_cursor.isNull(_cursorIndexOfTipHidranta)) {
              _tmpTipHidranta = null;
            } else {
              _tmpTipHidranta = _cursor.getString(_cursorIndexOfTipHidranta);
            }
            final String _tmpOpremaToken;
            if (_cursor.isNull(_cursorIndexOfOpremaToken)) {
              _tmpOpremaToken = null;
            } else {
              _tmpOpremaToken = _cursor.getString(_cursorIndexOfOpremaToken);
            }
            final String _tmpOpremaLabel;
            if (_cursor.isNull(_cursorIndexOfOpremaLabel)) {
              _tmpOpremaLabel = null;
            } else {
              _tmpOpremaLabel = _cursor.getString(_cursorIndexOfOpremaLabel);
            }
            // required_quantity, redosled and updated_at are read as primitives, matching the
            // primitive getters the adapter binds from.
            final int _tmpRequiredQuantity;
            _tmpRequiredQuantity = _cursor.getInt(_cursorIndexOfRequiredQuantity);
            final int _tmpRedosled;
            _tmpRedosled = _cursor.getInt(_cursorIndexOfRedosled);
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
            _item = new ServisHydrantEquipmentRequirementLocalEntity(_tmpLocalKey,_tmpTipHidranta,_tmpOpremaToken,_tmpOpremaLabel,_tmpRequiredQuantity,_tmpRedosled,_tmpUpdatedAt,_tmpRezervaText1,_tmpRezervaJson);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns an empty list: every column in this DAO is bound and read directly as text, integer or
  // real, so no type converter classes are involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
