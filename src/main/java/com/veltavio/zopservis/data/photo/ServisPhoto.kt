package com.veltavio.zopservis.data.photo

/** A stored photo of a device. */
typealias ServisPhoto = com.veltavio.zopservis.data.local.db.ServisPhotoLocalEntity
