/*
 * A filter step that holds a function which produces its filter later.
 */
package app.filter

import platform.WrapperBase
import runtime.Composer

class FunctionWrapper(
    val function: Function3<Filter, Composer, Int, Filter>,
) : WrapperBase(), Step
