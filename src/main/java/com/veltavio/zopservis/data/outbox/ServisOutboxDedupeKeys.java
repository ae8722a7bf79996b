/*
 * Builds outbox deduplication keys by joining a fixed per-operation prefix to a caller-supplied
 * id. A non-null id gives the same key on every call, so repeated work on one id maps to one key;
 * a null id is replaced by a fresh random UUID, so that key matches no other. Example:
 * qrLink("abc") always yields "qr-link:abc", while qrLink(null) yields "qr-link:" plus a new UUID
 * each time.
 */
package com.veltavio.zopservis.data.outbox;

import java.util.UUID;

/** Kljucevi za deduplikaciju outbox slogova; bez zadatog id-a koristi se nasumican UUID. */
public final class ServisOutboxDedupeKeys {
    public static final int $stable = 0;
    public static final ServisOutboxDedupeKeys INSTANCE = new ServisOutboxDedupeKeys();

    private ServisOutboxDedupeKeys() {
    }

    public final String opremaTechnical(String deviceId) {
        return "oprema-tech:" + (deviceId != null ? deviceId : UUID.randomUUID().toString());
    }

    public final String opremaTechnicalBulk(String intakeId) {
        return "oprema-tech-bulk:" + (intakeId != null ? intakeId : UUID.randomUUID());
    }

    /**
     * Takes no id at all, so every call returns a key that differs from all earlier ones.
     */
    public final String qrResolve() {
        return "qr-resolve:" + UUID.randomUUID();
    }

    public final String qrField(String qrCodeId) {
        return "qr-field:" + (qrCodeId != null ? qrCodeId : UUID.randomUUID().toString());
    }

    public final String qrCreateAndLink(String intakeId) {
        return "qr-create-link:" + (intakeId != null ? intakeId : UUID.randomUUID().toString());
    }

    public final String qrLink(String correlationId) {
        return "qr-link:" + (correlationId != null ? correlationId : UUID.randomUUID().toString());
    }

    public final String gps(String correlationId) {
        return "gps:" + (correlationId != null ? correlationId : UUID.randomUUID().toString());
    }

    public final String qrLinkCorrection(String correlationId) {
        return "qr-link-correction:" + (correlationId != null ? correlationId : UUID.randomUUID().toString());
    }

    public final String ppaHvpDispatch(String correlationId) {
        return "ppa-hvp-dispatch:" + (correlationId != null ? correlationId : UUID.randomUUID().toString());
    }
}
