/*
 * Declares suspend-style access to the outbox, the sync state and the pending-work counters.
 * Outbox entries can be listed, marked syncing or failed, and deleted. Sync state is read by key
 * and written with an upsert. The recover and reopen calls take no arguments and deliver an
 * Integer through the continuation.
 */
package com.veltavio.zopservis.data.local.dao;

import com.veltavio.zopservis.data.local.db.ServisOutboxLocalEntity;
import com.veltavio.zopservis.data.local.db.ServisSyncStateLocalEntity;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface ServisOfflineSyncDao {
    /**
     * Each counter takes no filter and delivers one Integer count.
     */
    Object countCachedCards(Continuation<? super Integer> continuation);

    Object countPendingGps(Continuation<? super Integer> continuation);

    Object countPendingInspectionItems(Continuation<? super Integer> continuation);

    Object countPendingKontrolisanja(Continuation<? super Integer> continuation);

    Object countPendingOutbox(Continuation<? super Integer> continuation);

    Object countPendingQr(Continuation<? super Integer> continuation);

    Object countPendingQrLinkCorrections(Continuation<? super Integer> continuation);

    Object deleteOutbox(String outboxId, Continuation<? super Integer> continuation);

    /**
     * Deletes the outbox entries for one aggregate type and id whose operation appears in the
     * given list.
     */
    Object deleteOutboxForServerReset(List<String> operations, String aggregateType, String aggregateId, Continuation<? super Integer> continuation);

    Object getSyncState(String key, Continuation<? super ServisSyncStateLocalEntity> continuation);

    Object markOutboxFailed(String outboxId, String error, long updatedAt, Continuation<? super Integer> continuation);

    Object markOutboxSyncing(String outboxId, long updatedAt, Continuation<? super Integer> continuation);

    /**
     * Lists pending GPS outbox entries for one aggregate id.
     */
    Object pendingGpsOutboxForAggregate(String aggregateId, Continuation<? super List<ServisOutboxLocalEntity>> continuation);

    Object pendingOutbox(Continuation<? super List<ServisOutboxLocalEntity>> continuation);

    /**
     * These three recovery calls, one each for items, kontrolisanja and outbox entries, are meant
     * for rows left mid-sync.
     */
    Object recoverInterruptedInspectionItems(Continuation<? super Integer> continuation);

    Object recoverInterruptedKontrolisanja(Continuation<? super Integer> continuation);

    Object recoverInterruptedOutbox(Continuation<? super Integer> continuation);

    /**
     * Reopens kontrolisanja that are marked synced but still have pending items.
     */
    Object reopenSyncedKontrolisanjaWithPendingItems(Continuation<? super Integer> continuation);

    /**
     * Writes an isprava's sync status and error text in one call.
     */
    Object updateIspravaSyncStatus(String ispravaId, String syncStatus, String error, long updatedAt, Continuation<? super Integer> continuation);

    Object upsertOutbox(ServisOutboxLocalEntity servisOutboxLocalEntity, Continuation<? super Unit> continuation);

    /**
     * Sync state is keyed by the same string used in getSyncState.
     */
    Object upsertSyncState(ServisSyncStateLocalEntity servisSyncStateLocalEntity, Continuation<? super Unit> continuation);
}
