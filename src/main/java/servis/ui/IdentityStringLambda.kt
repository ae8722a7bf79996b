/*
 * Holds a function object that returns its String argument unchanged, plus five shared instances,
 * each built with arity 1.
 */
package servis.ui

import kotlin.jvm.internal.Lambda

class IdentityStringLambda(arity: Int, private val `$id`: Int) :
    Lambda<String>(arity), (String) -> String {
    /**
     * The input comes back as is, so an empty string stays empty.
     */
    override fun invoke(value: String): String = value

    companion object {
        @JvmField
        val IDENTITY_0 = IdentityStringLambda(1, 0)

        @JvmField
        val IDENTITY_1 = IdentityStringLambda(1, 1)

        @JvmField
        val IDENTITY_2 = IdentityStringLambda(1, 2)

        @JvmField
        val IDENTITY_3 = IdentityStringLambda(1, 3)

        @JvmField
        val IDENTITY_4 = IdentityStringLambda(1, 4)
    }
}
