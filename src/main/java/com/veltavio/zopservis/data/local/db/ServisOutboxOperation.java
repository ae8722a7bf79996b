/*
 * String constants naming each kind of outbox operation, kept in a holder whose private
 * constructor leaves INSTANCE as its only object. Every value is spelled exactly like its field
 * name, so a stored value such as "QR_LINK" names the constant it came from, and changing a value
 * changes the text every user of that constant writes.
 */
package com.veltavio.zopservis.data.local.db;

/** Tipovi jednog outbox sloga. */
public final class ServisOutboxOperation {
    public static final int $stable = 0;
    public static final ServisOutboxOperation INSTANCE = new ServisOutboxOperation();
    public static final String GPS_EVENT = "GPS_EVENT";
    public static final String OPREMA_TEHNICKI_PODACI_BULK_UPDATE =
            "OPREMA_TEHNICKI_PODACI_BULK_UPDATE";
    public static final String OPREMA_TEHNICKI_PODACI_UPDATE = "OPREMA_TEHNICKI_PODACI_UPDATE";
    public static final String PPA_HVP_DISPATCH = "PPA_HVP_DISPATCH";
    public static final String QR_CREATE_AND_LINK = "QR_CREATE_AND_LINK";
    public static final String QR_FIELD_EVENT = "QR_FIELD_EVENT";
    public static final String QR_LINK = "QR_LINK";
    public static final String QR_LINK_CORRECTION = "QR_LINK_CORRECTION";
    public static final String QR_RESOLVE_AUDIT = "QR_RESOLVE_AUDIT";

    private ServisOutboxOperation() {
    }
}
