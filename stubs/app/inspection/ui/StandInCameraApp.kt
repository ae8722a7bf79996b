package app.inspection.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/**
 * STAND-IN for the phone's camera app and photo picker, which the app asks for a picture through
 * Android's activity results (ACTION_IMAGE_CAPTURE with EXTRA_OUTPUT, or a content pick). None can
 * run here, so the picture a camera would take is generated on the phone: a 640x480 JPEG of a
 * plate with a few coloured bars. [answer] takes the request, writes the picture where the camera
 * would (the request's EXTRA_OUTPUT, or a new file for a pick) and returns the result's data.
 */
object StandInCameraApp {
    private var shots = 0

    fun answer(context: Context, request: Intent): Intent {
        shots++
        val output = if (request.action == MediaStore.ACTION_IMAGE_CAPTURE) {
            @Suppress("DEPRECATION")
            request.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)
        } else {
            null
        } ?: Uri.fromFile(File(context.cacheDir, "standin_picture_$shots.jpg"))
        val picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(picture)
        canvas.drawColor(Color.rgb(120, 130, 140))
        val paint = Paint()
        listOf(Color.RED, Color.WHITE, Color.DKGRAY).forEachIndexed { i, color ->
            paint.color = color
            canvas.drawRect(80f + 160f * i, 140f, 200f + 160f * i, 340f + 20f * (shots % 3), paint)
        }
        context.contentResolver.openOutputStream(output)!!.use { picture.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return Intent().setData(output)
    }
}
