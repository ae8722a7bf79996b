/*
 * Declares the reads and writes for an isprava and its device rows as Kotlin suspend functions.
 * Each method takes a Continuation as its last parameter and returns Object, which is either the
 * result or the coroutine suspension marker. Rows are addressed by isprava id together with either
 * an entity type and id pair or a PPA identity string. Every write takes its updatedAt timestamp
 * from the caller.
 */
package com.veltavio.zopservis.data.local.dao;

import com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity;
import com.veltavio.zopservis.data.local.db.ServisIspravaUredjajLocalEntity;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface ServisIspravaWorkflowDao {
    /**
     * Both active-isprava lookups take an isprava id to leave out, so a caller can find other
     * ispravas holding the same entity or PPA identity.
     */
    Object activeIspraveForEntityExcept(String entityType, String entityId, String excludedIspravaId, Continuation<? super List<ServisIspravaLocalEntity>> continuation);

    Object activeIspraveForPpaIdentityExcept(String ppaIdentity, String excludedIspravaId, Continuation<? super List<ServisIspravaLocalEntity>> continuation);

    Object countRowsForEntity(String ispravaId, String entityType, String entityId, Continuation<? super Integer> continuation);

    Object countRowsForPpaIdentity(String ispravaId, String ppaIdentity, Continuation<? super Integer> continuation);

    Object findActiveHidrantIspravaByMrezaId(String mrezaId, Continuation<? super ServisIspravaLocalEntity> continuation);

    /**
     * Ispravas can be looked up by object, pogon, tip and obuhvat, by a tip and scope key, or,
     * here and below, by hidrant mreza id or most recent per pogon.
     */
    Object findActiveIspravaByObuhvat(String objekatId, String pogonId, String tip, String obuhvat, Continuation<? super ServisIspravaLocalEntity> continuation);

    Object findActiveIspravaByScopeKey(String tip, String scopeKey, Continuation<? super ServisIspravaLocalEntity> continuation);

    Object findMostRecentActiveIspravaByPogon(String objekatId, String pogonId, String tip, Continuation<? super ServisIspravaLocalEntity> continuation);

    Object localRowsToKeepDuringServerRefresh(String ispravaId, Continuation<? super List<ServisIspravaUredjajLocalEntity>> continuation);

    /**
     * Writes that report back deliver an Integer through the continuation, while
     * touchIspravaInProgress delivers only Unit.
     */
    Object markDeviceReviewed(String ispravaId, String entityType, String entityId, String status, long updatedAt, Continuation<? super Integer> continuation);

    Object markRowInProgressIfNotDone(String ispravaId, String entityType, String entityId, long updatedAt, Continuation<? super Integer> continuation);

    Object maxRedniBroj(String ispravaId, Continuation<? super Integer> continuation);

    /**
     * Changes the PPA identity and the entity id of a row in one write, so the two keys stay
     * consistent with each other.
     */
    Object replaceIspravaRowPpaIdentity(String ispravaId, String oldPpaIdentity, String newPpaIdentity, String newEntityId, long updatedAt, Continuation<? super Integer> continuation);

    Object touchIspravaInProgress(String ispravaId, long updatedAt, Continuation<? super Unit> continuation);

    Object updateIspravaServerKontrolisanje(String ispravaId, String serverKontrolisanjeId, long updatedAt, Continuation<? super Integer> continuation);

    /**
     * Sets status, rezultat and napomena together, unlike markDeviceReviewed, which only takes a
     * status.
     */
    Object updateRowStatus(String ispravaId, String entityType, String entityId, String status, String rezultat, String napomena, long updatedAt, Continuation<? super Integer> continuation);
}
