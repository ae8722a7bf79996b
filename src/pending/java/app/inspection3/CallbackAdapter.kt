/*
 * Passes every value received by g on to block.
 */
package app.inspection3

import da.c_2

class CallbackAdapter(var block: c_2?) : f7.e_2 {
    override fun g(value: Any?) {
        block!!.invoke(value)
    }
}
