/*
 * Handles three more variant bodies, each selected by `variant`. Variant 0 draws content and then
 * a cursor line whose alpha comes from an animated value. Variant 1 gives a key a free request
 * code in the result registry, stores the callback and contract, and delivers any result already
 * waiting for that key. Variant 4 attaches the popup view to its window manager and pushes new
 * parameters. Variants 1 and 4 return a `ServisScreenLambda` wrapping the holder or popup, variant
 * 0 returns Unit, and any other variant throws.
 */
package app.cardui

// Variants 0, 1 and 4 of CardCallbacks (app/cardui/CardCallbacks.kt), parked out of the class: library
// bodies (the text cursor, the activity-result launcher, the popup window).

import android.graphics.Paint
import android.os.Build
import android.os.Parcelable
import anim.AnimatedValue
import app.inspection.ui.DateUtilsKt
import app.inspection.ui.OffsetPacking
import app.servis.ui.ServisScreenLambda
import compat.BundleParcels
import contracts.ResultContract
import geometry.Bounds
import geometry.SizePacking
import graphics.Fill
import graphics.Paints
import iteration.NextValueStep
import iteration.SingleUseSequence
import kotlin.jvm.internal.Lambda
import launch.LauncherHolder
import launch.ResultCallback
import layout.Direction
import model.CascadeSelection
import node.NodeDrawScope
import popup.PopupSettings
import popup.PopupWindowLayout
import registry.ResultRegistry
import results.CallbackEntry
import results.RegisteredLauncher
import results.RequestCodeGenerator
import results.ResultPayload
import runtime.StateHolder
import sequences.GeneratedSequence
import text.TextCompare
import textinput.EditValue
import textinput.PositionMapping

/**
 * The five captured values are untyped; each branch casts them to its own roles, so callers must
 * match the variant they pass.
 */
class CardCallbacksKinds(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val variant: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        return when (variant) {
            0 -> {
                val scope = p1 as NodeDrawScope
                // Content is drawn before the alpha check, so it still appears when the cursor is
                // fully transparent.
                scope.drawContent()
                val canvasScope = scope.canvasScope
                // Alpha is clamped to the range 0 to 1, and a value of exactly 0 skips all cursor
                // drawing.
                val alpha = DateUtilsKt.clamp(((first as AnimatedValue).currentValue() as Number).toFloat(), 0.0f, 1.0f)
                if (alpha != 0.0f) {
                    val mapping = second as PositionMapping
                    val selection = (third as EditValue).selection
                    // The upper 32 bits of the packed selection give the offset that is mapped
                    // into transformed text.
                    val offset = mapping.originalToTransformed((selection shr 32).toInt())
                    val layoutHolder = (fourth as EditorState).layoutResult()
                    val cursorRect: Bounds = if (layoutHolder != null) {
                        layoutHolder.layout.cursorRect(offset)
                    } else {
                        // With no layout result yet, the cursor rect is all zeros, so the line is
                        // drawn at the left edge with zero height.
                        Bounds(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    val width = scope.toPx(CursorDefaults.thickness)
                    // Keep the cursor line horizontally inside the canvas.
                    var x = cursorRect.left + width / 2
                    // Example: with width 2 on a canvas 100 wide and a cursor at left 99.5, x
                    // starts at 100.5, which exceeds maxX 99, so x becomes 99; a left of 0 gives x
                    // 1, which passes both checks.
                    val maxX = SizePacking.width(canvasScope.size()) - width / 2
                    if (x > maxX) {
                        x = maxX
                    }
                    if (x < width / 2) {
                        x = width / 2
                    }
                    val start = OffsetPacking.pack(x, cursorRect.top)
                    val end = OffsetPacking.pack(x, cursorRect.bottom)
                    val brush = fifth as Fill
                    val canvas = canvasScope.drawParams.canvas
                    // The stroke paint is created once and cached on the canvas scope; later draws
                    // reuse it and set only the properties that differ.
                    var paint = canvasScope.strokePaint
                    if (paint == null) {
                        paint = Paints.create()
                        paint.updateStyle(1)
                        canvasScope.strokePaint = paint
                    }
                    val androidPaint: Paint = paint.internalPaint
                    // The brush writes its fill into the paint using the clamped alpha and the
                    // canvas size.
                    brush.applyTo(alpha, canvasScope.size(), paint)
                    if (paint.colorFilter != null) {
                        paint.updateColorFilter(null)
                    }
                    if (paint.blendMode != 3) {
                        paint.updateBlendMode(3)
                    }
                    if (androidPaint.strokeWidth != width) {
                        paint.updateStrokeWidth(width)
                    }
                    if (androidPaint.strokeMiter != 4.0f) {
                        androidPaint.strokeMiter = 4.0f
                    }
                    if (paint.strokeCap() != 0) {
                        paint.updateStrokeCap(0)
                    }
                    if (paint.strokeJoin() != 0) {
                        paint.updateStrokeJoin(0)
                    }
                    if (!androidPaint.isFilterBitmap) {
                        paint.updateFilterQuality(1)
                    }
                    canvas.drawLine(start, end, paint)
                }
                unit
            }
            1 -> {
                val holder = first as LauncherHolder
                val registry = second as ResultRegistry
                val key = third as String
                val contract = fourth as ResultContract
                val callback = ResultCallback(0, fifth as StateHolder)
                val codeToKey = registry.codeToKey
                val pendingResults = registry.pendingResults
                val parsedPendingResults = registry.parsedPendingResults
                val keyToCode = registry.keyToCode
                // A key that already has a request code keeps it; only a new key goes through the
                // search below.
                if (keyToCode[key] == null) {
                    // Pick the first generated request code that is still free.
                    val codes = SingleUseSequence(GeneratedSequence(RequestCodeGenerator.INSTANCE, NextValueStep(1, 1))).iterator()
                    var number: Number
                    do {
                        if (!codes.hasNext()) {
                            throw NoSuchElementException("Sequence contains no element matching the predicate.")
                        }
                        // The loop stops at the first generated code not in `codeToKey`, and
                        // throws NoSuchElementException if the sequence runs out first.
                        number = codes.next() as Number
                    } while (codeToKey.containsKey(number.toInt()))
                    val intValue = number.toInt()
                    // Both maps are written together so each stays the inverse of the other.
                    codeToKey[intValue] = key
                    keyToCode[key] = intValue
                }
                // The callback is stored, replacing any earlier entry for the key, before pending
                // results are delivered, so waiting results reach this callback.
                registry.callbacks[key] = CallbackEntry(callback, contract)
                if (parsedPendingResults.containsKey(key)) {
                    val parsed = parsedPendingResults[key]
                    // The parsed result is removed before delivery, so it is delivered only once.
                    parsedPendingResults.remove(key)
                    callback.onResult(parsed)
                }
                var payload: Any? = null
                // From API level 34 the typed getter is used; below it the raw parcelable is
                // type-checked, and an entry of another type leaves `payload` null.
                if (Build.VERSION.SDK_INT >= 34) {
                    payload = BundleParcels.getParcelable(pendingResults, key, ResultPayload::class.java)
                } else {
                    val type = ResultPayload::class.java
                    val parcelable: Parcelable? = pendingResults.getParcelable(key)
                    if (type.isInstance(parcelable)) {
                        payload = parcelable
                    }
                }
                val result = payload as ResultPayload?
                if (result != null) {
                    // The raw result is removed, then parsed through the contract with its result
                    // code, and handed to the callback.
                    pendingResults.remove(key)
                    val resultCode = result.resultCode
                    callback.onResult(contract.parseResult(result.data, resultCode))
                }
                // The holder receives a launcher bound to this registry, key and contract before
                // the wrapper object is returned.
                holder.launcher = RegisteredLauncher(registry, key, contract)
                ServisScreenLambda(2, holder)
            }
            4 -> {
                val popup = first as PopupWindowLayout
                // The view is added to the window manager before its parameters are updated.
                popup.windowManager.addView(popup, popup.layoutParams)
                popup.updateParameters(second as Function0<Unit>, third as PopupSettings, fourth as String, fifth as Direction)
                ServisScreenLambda(6, popup)
            }
            else -> throw IllegalStateException("Unknown variant: $variant")
        }
    }
}
