/*
 * Many three-argument functions live in one class and are picked by kind. Kinds 0 to 2 ask a
 * ListScope for one intrinsic measure of the size in until. Kinds 3 to 10 compute an intrinsic
 * size over a list with a matching pair of RangeSplitBlocks functions. Any other kind builds,
 * inside the composer passed as await, an InsetsPaddingFilter remembered per insets holder. All
 * arguments are untyped, so a wrong kind or argument type fails with a cast exception.
 */
package app.paging

import layout.ListScope
import runtime.Composer
import runtime.ComposerEmpty
import sizing.IntrinsicSizes

class RangeFunction(val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The parameter names do not fit every use. await is the second size for kinds 3 to 10 and the
     * composer for the else branch, and scope is ignored in that branch.
     */
    override fun invoke(scope: Any?, await: Any?, until: Any?): Any? {
        return when (kind) {
            0 -> (scope as ListScope).minIntrinsicWidth((until as Number).toInt())
            1 -> (scope as ListScope).maxIntrinsicWidth((until as Number).toInt())
            2 -> (scope as ListScope).minIntrinsicHeight((until as Number).toInt())
            // Kinds 3 to 10 differ only in their split block pair and the last two integers: kind
            // 3 passes 1 and 2, and kind 4 passes 1 and 1. These integers go straight to
            // intrinsicSize.
            3 -> IntrinsicSizes.intrinsicSize(
                scope as List<*>, RangeSplitBlocks.split3Main, RangeSplitBlocks.split3Cross,
                (await as Number).toInt(), (until as Number).toInt(), 1, 2
            )
            4 -> IntrinsicSizes.intrinsicSize(
                scope as List<*>, RangeSplitBlocks.split4Main, RangeSplitBlocks.split4Cross,
                (await as Number).toInt(), (until as Number).toInt(), 1, 1
            )
            5 -> IntrinsicSizes.intrinsicSize(
                scope as List<*>, RangeSplitBlocks.split5Main, RangeSplitBlocks.split5Cross,
                (await as Number).toInt(), (until as Number).toInt(), 1, 2
            )
            6 -> IntrinsicSizes.intrinsicSize(
                scope as List<*>, RangeSplitBlocks.split6Main, RangeSplitBlocks.split6Cross,
                (await as Number).toInt(), (until as Number).toInt(), 1, 1
            )
            7 -> IntrinsicSizes.intrinsicSize(
                scope as List<*>, RangeSplitBlocks.split7Main, RangeSplitBlocks.split7Cross,
                (await as Number).toInt(), (until as Number).toInt(), 2, 2
            )
            8 -> IntrinsicSizes.intrinsicSize(
                scope as List<*>, RangeSplitBlocks.split8Main, RangeSplitBlocks.split8Cross,
                (await as Number).toInt(), (until as Number).toInt(), 2, 1
            )
            9 -> IntrinsicSizes.intrinsicSize(
                scope as List<*>, RangeSplitBlocks.split9Main, RangeSplitBlocks.split9Cross,
                (await as Number).toInt(), (until as Number).toInt(), 2, 2
            )
            10 -> IntrinsicSizes.intrinsicSize(
                scope as List<*>, RangeSplitBlocks.split10Main, RangeSplitBlocks.split10Cross,
                (await as Number).toInt(), (until as Number).toInt(), 2, 1
            )
            else -> {
                val composer = await as Composer
                // The two groups opened here close through the two end(false) calls in reverse
                // order. Dropping either one would leave the composer's groups unbalanced.
                composer.startReplaceableGroup(359872873)
                // reading the holder's static state makes sure it is initialized first
                InsetsHolder.viewMap
                val holder = InsetsHolderLookup.current(composer)
                composer.startReplaceableGroup(1157296644)
                val changed = composer.changed(holder)
                var value = composer.rememberedValue()
                // remembered per holder: rebuilt only when the holder changes or nothing is stored yet
                if (changed || value === ComposerEmpty.Empty) {
                    // The filter keeps the insets read at build time. It is rebuilt only when
                    // changed reports true or nothing is stored yet.
                    val insets = holder.insets
                    value = InsetsPaddingFilter(insets)
                    composer.updateRememberedValue(value)
                }
                composer.end(false)
                val result = value as InsetsPaddingFilter
                composer.end(false)
                result
            }
        }
    }

    companion object {
        /**
         * Each companion instance fixes one kind. None exists for the else branch, which needs a
         * RangeFunction built with a kind outside 0 to 10.
         */
        val rangeScope0 = RangeFunction(0)
        val rangeScope1 = RangeFunction(1)
        val rangeScope2 = RangeFunction(2)
        val rangeSplit3 = RangeFunction(3)
        val rangeSplit4 = RangeFunction(4)
        val rangeSplit5 = RangeFunction(5)
        val rangeSplit6 = RangeFunction(6)
        val rangeSplit7 = RangeFunction(7)
        val rangeSplit8 = RangeFunction(8)
        val rangeSplit9 = RangeFunction(9)
        val rangeSplit10 = RangeFunction(10)
    }
}
