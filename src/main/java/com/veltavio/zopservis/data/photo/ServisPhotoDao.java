/*
 * Declares suspend-style access to locally stored photos: each method takes a Kotlin Continuation
 * and returns Object, which is how a Kotlin suspend function appears from Java.
 * ServisPhotoDao_Impl runs each one against the servis_photo_local table, where a delete is either
 * a soft flag or a hard removal.
 */
package com.veltavio.zopservis.data.photo;

import com.veltavio.zopservis.data.local.db.ServisPhotoLocalEntity;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface ServisPhotoDao {
    Object upsertServisPhoto(ServisPhotoLocalEntity item, Continuation<? super Unit> $completion);

    Object getPhoto(String localId, Continuation<? super ServisPhotoLocalEntity> $completion);

    Object photosForDevice(String entityType, String entityId,
            Continuation<? super List<ServisPhotoLocalEntity>> $completion);

    Object countPhotosForDevice(String entityType, String entityId, Continuation<? super Integer> $completion);

    Object maxPhotoRedniBroj(String entityType, String entityId, Continuation<? super Integer> $completion);

    Object markPhotoDeleted(String localId, long updatedAt, Continuation<? super Integer> $completion);

    Object deletePhotosForServerReset(List<String> kontrolisanjeIds, String entityType, List<String> entityIds,
            Continuation<? super Integer> $completion);
}
