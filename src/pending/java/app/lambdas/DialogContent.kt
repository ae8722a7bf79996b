/*
 * Renders dialog content in one of two variants, chosen by the imePadding field that each public
 * constructor fixes. Variant 0 hands the stored modifier and content lambda straight to
 * ContentColumn. Variant 1 resolves the dialog description string and builds a width-bounded
 * modifier with a remembered semantics block. It then emits a box layout node aligned to the top
 * start and runs the stored content lambda inside it. The groups and the node opened in variant 1
 * are closed in reverse order before it returns.
 */
package app.lambdas

import com.veltavio.zopservis.demo.R
import composable.ComposableLambda
import app.paging.BoxLayoutRenderer
import functions.Function2
import functions.OneArgFunction
import groups.ComposableBlocks
import app.inspection.ui.ContentColumn
import kotlin.jvm.internal.Lambda
import layout.LayoutNodeFactory
import material.ActionButtonRenderer
import material.DescriptionSemantics
import material.DialogSizes
import modifier.Alignments
import app.filter.ModifierCompanion
import app.filter.ModifierElement
import node.ComposeNodeSetters
import runtime.ComposeRuntime
import runtime.Composer
import runtime.ComposerEmpty
import runtime.ComposerHelpers
import semantics.SemanticsModifiers

class DialogContent private constructor(val imePadding: Int, val waitUntilLayoutIsReady: ModifierElement, val relocationService: ComposableLambda) : Lambda<Any?>(2), Function2 {

    /**
     * Picks variant 1, the box-wrapped dialog.
     */
    constructor(waitUntilLayoutIsReady: ModifierElement, relocationService: ComposableLambda) : this(1, waitUntilLayoutIsReady, relocationService)

    /**
     * Picks variant 0; the changed argument is not stored.
     */
    constructor(waitUntilLayoutIsReady: ModifierElement, relocationService: ComposableLambda, changed: Int) : this(0, waitUntilLayoutIsReady, relocationService)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (imePadding) {
            0 -> {
                val composer = p1 as Composer
                val changedState = (p2 as Number).toInt()
                val combinedKey = ComposeRuntime.updateChangedFlags(49)
                ContentColumn.showContentColumn(waitUntilLayoutIsReady, relocationService, composer, combinedKey)
                return Unit
            }
            else -> {
                val snapshot = p1 as Composer
                val lifecycleOwner = (p2 as Number).toInt()
                // Skips only when the low two flag bits equal 2 and the composer can skip. Flags 2
                // or 6 skip; 0, 1 and 3 run the body.
                if ((lifecycleOwner and 3) == 2 && snapshot.canSkip()) {
                    snapshot.skipToGroupEnd()
                } else {
                    val path = ActionButtonRenderer.stringOf(R.string.m3c_dialog, snapshot)
                    // The width bounds come from DialogSizes.minWidth and DialogSizes.maxWidth.
                    val modifier = androidx.compose.foundation.layout.c_2.k(waitUntilLayoutIsReady, DialogSizes.minWidth, 0.0f, DialogSizes.maxWidth, 10)
                    // The semantics block is rebuilt only when the description string changed or
                    // the slot is still empty; otherwise it is reused from the slot. This group is
                    // closed right after with end(false).
                    snapshot.startGroup(-874813489)
                    val playerId = snapshot.changed(path)
                    var rememberedValue = snapshot.rememberedValue()
                    if (playerId || rememberedValue === ComposerEmpty.value) {
                        rememberedValue = DescriptionSemantics(0, path)
                        snapshot.updateRememberedValue(rememberedValue)
                    }
                    val playerIdChanged = rememberedValue as OneArgFunction
                    snapshot.end(false)
                    // The semantics modifier is appended after the size modifier, so both apply to
                    // the box.
                    val callbackKeyed = modifier.then(SemanticsModifiers.semantics(ModifierCompanion.empty, false, playerIdChanged))
                    snapshot.startGroup(733328855)
                    val measurePolicy = BoxLayoutRenderer.boxPolicy(Alignments.topStart, true, snapshot)
                    snapshot.startGroup(-1323940314)
                    // Emits the box layout node and runs the dialog content inside it.
                    val pathCallback = snapshot.compoundKeyHash
                    val composed = snapshot.currentLocals()
                    val constructor = ComposeNodeSetters.factory
                    val combined = LayoutNodeFactory.materializerOf(callbackKeyed)
                    snapshot.startNode()
                    // On first composition the node is created from the factory. On later passes
                    // the existing node is reused and only the setters below update it.
                    if (snapshot.inserting) {
                        snapshot.createNode(constructor)
                    } else {
                        snapshot.useNode()
                    }
                    ComposeRuntime.applySetter(ComposeNodeSetters.setMeasurePolicy, snapshot, measurePolicy)
                    ComposeRuntime.applySetter(ComposeNodeSetters.setLocals, snapshot, composed)
                    val block = ComposeNodeSetters.setCompositeKey
                    // The composite key is written only when inserting or when the remembered
                    // value differs from the current key hash, which avoids a write on every
                    // recomposition.
                    if (snapshot.inserting || snapshot.rememberedValue() != pathCallback) {
                        ComposerHelpers.updateCompositeKey(pathCallback, snapshot, pathCallback, block)
                    }
                    ComposableBlocks.startContent(snapshot, combined, snapshot, 0, 2058660585)
                    // The content runs with changed flags 0, inside the node just started.
                    relocationService.invoke(snapshot, 0)
                    // Closes in reverse order of opening: the content group, then the node with
                    // end(true), then the groups opened with keys -1323940314 and 733328855.
                    snapshot.end(false)
                    snapshot.end(true)
                    snapshot.end(false)
                    snapshot.end(false)
                }
                return Unit
            }
        }
    }
}
