/*
 * Declares suspend-style reads and writes for locally stored devices. Devices are keyed by entity
 * type plus local id. They can also be found by server id, QR token or QR payload. Writes take the
 * caller's updatedAt timestamp and deliver an Integer through the continuation.
 */
package com.veltavio.zopservis.data.local.dao;

import com.veltavio.zopservis.data.local.db.ServisUredjajLocalEntity;

import kotlin.coroutines.Continuation;

public interface ServisOfflineDeviceDao {
    /**
     * Stores the server id, PPA identity, server entity id and a sync status on a local device in
     * a single write.
     */
    Object attachServerIdentity(String entityType, String localId, String serverId, String ppaIdentity, String serverEntityId, String syncStatus, long updatedAt, Continuation<? super Integer> continuation);

    Object clearDeviceQr(String entityType, String localId, long updatedAt, Continuation<? super Integer> continuation);

    Object clearDeviceQrAndGps(String entityType, String localId, long updatedAt, Continuation<? super Integer> continuation);

    /**
     * The QR value comes with the entity type and local id of one device, so a duplicate can be
     * told apart from that device's own copy.
     */
    Object clearDuplicateQrPayload(String qrPayload, String entityType, String localId, long updatedAt, Continuation<? super Integer> continuation);

    Object clearDuplicateQrToken(String qrToken, String entityType, String localId, long updatedAt, Continuation<? super Integer> continuation);

    Object deleteDevice(String entityType, String localId, Continuation<? super Integer> continuation);

    /**
     * keptLocalId names the local row to leave in place among the rows that share this server id.
     */
    Object deleteDuplicateServerIdentity(String entityType, String serverId, String keptLocalId, Continuation<? super Integer> continuation);

    Object findDeviceByQrPayload(String qrPayload, Continuation<? super ServisUredjajLocalEntity> continuation);

    Object findDeviceByQrToken(String qrToken, Continuation<? super ServisUredjajLocalEntity> continuation);

    Object getDevice(String entityType, String localId, Continuation<? super ServisUredjajLocalEntity> continuation);

    Object getDeviceByServerId(String entityType, String serverId, Continuation<? super ServisUredjajLocalEntity> continuation);

    Object updateDeviceQr(String entityType, String localId, String qrToken, String qrPayload, long updatedAt, Continuation<? super Integer> continuation);

    /**
     * Latitude, longitude and accuracy are boxed Doubles, so null can be passed for any of them.
     */
    Object updateDeviceQrAndGps(String entityType, String localId, String qrToken, String qrPayload, Double latitude, Double longitude, Double accuracy, long updatedAt, Continuation<? super Integer> continuation);

    Object updateDeviceTechnicalData(String entityType, String localId, String vrsta, String proizvodjac, String tip, Integer godinaProizvodnje, String serijskiBroj, Double capacity, Double netMass, Double grossMass, Double workingPressure, Double testPressure, Double volume, String napomena, long updatedAt, Continuation<? super Integer> continuation);

    /**
     * The production year is a primitive int here, unlike the nullable Integer in
     * updateDeviceTechnicalData, so callers must always supply one.
     */
    Object updateDeviceTechnicalDataForSamePpaModel(String entityType, String ppaModel, String excludedLocalId, int godinaProizvodnje, Double capacity, Double netMass, Double grossMass, Double workingPressure, Double testPressure, Double volume, long updatedAt, Continuation<? super Integer> continuation);

    /**
     * The card is stored as a JSON string, addressed by kontrolisanje id and PPA identity.
     */
    Object updateInspectionItemCard(String kontrolisanjeId, String ppaIdentity, String cardJson, long updatedAt, Continuation<? super Integer> continuation);
}
