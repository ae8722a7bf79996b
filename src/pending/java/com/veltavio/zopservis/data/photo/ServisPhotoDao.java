package com.veltavio.zopservis.data.photo;

import com.veltavio.zopservis.data.local.db.ServisPhotoLocalEntity;

import java.util.List;

import q9.k_2;

import u9.d_2;

/**
 * The list, count and max queries see only rows with is_deleted = 0. getPhoto and
 * deletePhotosForServerReset ignore that flag.
 */
public interface ServisPhotoDao {
    Object upsertServisPhoto(ServisPhotoLocalEntity item, d_2<? super k_2> $completion);

    Object getPhoto(String localId, d_2<? super ServisPhotoLocalEntity> $completion);

    Object photosForDevice(String entityType, String entityId,
            d_2<? super List<ServisPhotoLocalEntity>> $completion);

    Object countPhotosForDevice(String entityType, String entityId, d_2<? super Integer> $completion);

    /**
     * Returns 0, not null, when no live photo exists.
     */
    Object maxPhotoRedniBroj(String entityType, String entityId, d_2<? super Integer> $completion);

    Object markPhotoDeleted(String localId, long updatedAt, d_2<? super Integer> $completion);

    Object deletePhotosForServerReset(List<String> kontrolisanjeIds, String entityType, List<String> entityIds,
            d_2<? super Integer> $completion);
}
