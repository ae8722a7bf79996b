/*
 * Declares suspend-style reads and writes for kontrolisanja and their inspection items. A
 * kontrolisanje is keyed by local id and may carry a server id. Its items are found by entity type
 * and id, by PPA identity, or by item id. Each kind of row has its own syncing, synced and failed
 * markers, and a kontrolisanje can also be marked dirty. Finish request, local validation and
 * hidrant opis are stored as plain fields.
 */
package com.veltavio.zopservis.data.local.dao;

import com.veltavio.zopservis.data.local.db.ServisInspectionItemLocalEntity;
import com.veltavio.zopservis.data.local.db.ServisKontrolisanjeLocalEntity;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface ServisOfflineInspectionDao {
    /**
     * Stores the server-side item id and PPA identity on a local item along with a sync status.
     */
    Object attachItemServerIdentity(String localItemId, String serverItemId, String serverPpaIdentity, String syncStatus, long updatedAt, Continuation<? super Integer> continuation);

    /**
     * Unlike most writes here, this one takes no updatedAt timestamp.
     */
    Object attachServerKontrolisanje(String localId, String serverId, Continuation<? super Integer> continuation);

    /**
     * Items and their kontrolisanje are deleted by separate calls, so a full reset needs both.
     */
    Object deleteInspectionItemsForReset(String kontrolisanjeId, Continuation<? super Integer> continuation);

    Object deleteKontrolisanjeForReset(String kontrolisanjeId, Continuation<? super Integer> continuation);

    Object findActiveInspectionItemByPpaIdentityAndKind(String kontrolisanjeId, String ppaIdentity, String kind, Continuation<? super ServisInspectionItemLocalEntity> continuation);

    Object getInspectionItem(String kontrolisanjeId, String entityType, String entityId, Continuation<? super ServisInspectionItemLocalEntity> continuation);

    Object getInspectionItemByPpaIdentity(String kontrolisanjeId, String ppaIdentity, Continuation<? super ServisInspectionItemLocalEntity> continuation);

    Object getKontrolisanje(String localId, Continuation<? super ServisKontrolisanjeLocalEntity> continuation);

    Object getKontrolisanjeByServerId(String serverId, Continuation<? super ServisKontrolisanjeLocalEntity> continuation);

    Object inspectionItems(String kontrolisanjeId, Continuation<? super List<ServisInspectionItemLocalEntity>> continuation);

    /**
     * The error text is stored together with the failed state.
     */
    Object markInspectionItemFailed(String itemId, long updatedAt, String error, Continuation<? super Integer> continuation);

    /**
     * syncedAt and updatedAt are separate values, so the sync time can differ from the last-change
     * time.
     */
    Object markInspectionItemSynced(String itemId, long syncedAt, long updatedAt, Continuation<? super Integer> continuation);

    Object markInspectionItemSyncing(String itemId, long updatedAt, Continuation<? super Integer> continuation);

    Object markKontrolisanjeDirty(String localId, long updatedAt, Continuation<? super Integer> continuation);

    Object markKontrolisanjeFailed(String localId, long updatedAt, String error, Continuation<? super Integer> continuation);

    /**
     * Also records the server id, so marking synced can attach the server identity in the same
     * write.
     */
    Object markKontrolisanjeSynced(String localId, long syncedAt, String serverId, long updatedAt, Continuation<? super Integer> continuation);

    Object markKontrolisanjeSyncing(String localId, long updatedAt, Continuation<? super Integer> continuation);

    Object maxInspectionRedniBroj(String kontrolisanjeId, Continuation<? super Integer> continuation);

    Object pendingKontrolisanja(Continuation<? super List<ServisKontrolisanjeLocalEntity>> continuation);

    /**
     * Besides the PPA identity, this rewrites the item's entity type, entity id and item key in
     * one write.
     */
    Object replaceInspectionItemPpaIdentity(String kontrolisanjeId, String oldPpaIdentity, String newPpaIdentity, String entityType, String entityId, String itemKey, long updatedAt, Continuation<? super Integer> continuation);

    /**
     * Photos have their own identity-replacement call, separate from the item rewrite above.
     */
    Object replaceInspectionPhotoPpaIdentity(String kontrolisanjeId, String oldPpaIdentity, String newPpaIdentity, long updatedAt, Continuation<? super Integer> continuation);

    /**
     * finishPayload is stored as a string next to the finishRequested flag.
     */
    Object updateFinishRequest(String localId, boolean finishRequested, String finishPayload, long updatedAt, Continuation<? super Integer> continuation);

    Object updateHidrantOpis(String localId, String opis, long updatedAt, Continuation<? super Integer> continuation);

    Object updateLocalValidation(String localId, String validationJson, long updatedAt, Continuation<? super Integer> continuation);

    /**
     * Both upserts take a whole entity and deliver only Unit.
     */
    Object upsertInspectionItem(ServisInspectionItemLocalEntity servisInspectionItemLocalEntity, Continuation<? super Unit> continuation);

    Object upsertKontrolisanje(ServisKontrolisanjeLocalEntity servisKontrolisanjeLocalEntity, Continuation<? super Unit> continuation);
}
