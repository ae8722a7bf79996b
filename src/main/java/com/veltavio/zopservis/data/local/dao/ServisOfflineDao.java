/*
 * Gathers the offline device, inspection and sync DAOs into one type.
 */
package com.veltavio.zopservis.data.local.dao;

public interface ServisOfflineDao extends ServisOfflineDeviceDao, ServisOfflineInspectionDao, ServisOfflineSyncDao {
}
