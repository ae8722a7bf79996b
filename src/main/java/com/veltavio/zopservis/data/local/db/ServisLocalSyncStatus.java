/*
 * String constants naming the local sync states, kept in a holder whose private constructor leaves
 * the static INSTANCE as its only object; each value is spelled exactly like its field name.
 */
package com.veltavio.zopservis.data.local.db;

public final class ServisLocalSyncStatus {
    public static final int $stable = 0;
    public static final ServisLocalSyncStatus INSTANCE = new ServisLocalSyncStatus();
    public static final String DRAFT = "DRAFT";
    public static final String FAILED = "FAILED";
    public static final String LOCAL_ONLY = "LOCAL_ONLY";
    public static final String PENDING = "PENDING";
    public static final String SYNCED = "SYNCED";
    public static final String SYNCING = "SYNCING";

    private ServisLocalSyncStatus() {
    }
}
