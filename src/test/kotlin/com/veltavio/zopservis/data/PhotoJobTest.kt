/*
 * Checks the photo store behind ServisPhotoRepository across a card's photo list. addPhoto numbers
 * each card's photos in turn and records size, type and description. replacePhoto keeps the
 * photo's number while it swaps the image and removes the old file. deletePhoto removes the file
 * and drops the photo from the card's list.
 */
package com.veltavio.zopservis.data

import android.graphics.Bitmap
import android.net.Uri
import com.veltavio.zopservis.data.photo.ServisPhotoRepository
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PhotoJobTest {
    private val context = freshContext()
    private val photos = ServisPhotoRepository(context)

    /**
     * Writes a blank PNG of the given size into the cache and returns its file URI as picture
     * input for the repository.
     */
    private fun picture(width: Int, height: Int): Uri {
        val file = File(context.cacheDir, "shot_${width}x$height.png")
        file.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    @Test
    fun photoIsStoredNumberedReplacedAndDeleted() {
        val card = ppaCard("P1")
        val first = io { photos.addPhoto(card, "a.png", picture(40, 20), "Natpisna pločica") }
        val second = io { photos.addPhoto(card, "b.png", picture(10, 10)) }
        assertEquals(listOf(1, 2), listOf(first.redniBroj, second.redniBroj))
        // The PNG input is stored as JPEG at the source's 40 by 20 size, together with the
        // description.
        assertEquals(listOf<Any?>(40, 20, "image/jpeg", "Natpisna pločica"), listOf(first.width, first.height, first.mimeType, first.opis))
        val firstFile = File(photos.absolutePath(first))
        assertTrue(firstFile.exists())

        val replaced = io { photos.replacePhoto(first.localId, picture(30, 30)) }!!
        // The replacement keeps number 1 and takes the new picture's width of 30.
        assertEquals(1 to 30, replaced.redniBroj to replaced.width)
        assertFalse(firstFile.exists())

        val secondFile = File(photos.absolutePath(second))
        io { photos.deletePhoto(second.localId) }
        assertFalse(secondFile.exists())
        assertEquals(listOf(first.localId), io { photos.photosFor(card) }.map { it.localId })
        // A photo whose file is gone is written out again from the bytes kept in the database.
        File(photos.absolutePath(replaced)).delete()
        assertTrue(File(photos.absolutePath(replaced)).readBytes().contentEquals(replaced.contentBytes))
    }
}
