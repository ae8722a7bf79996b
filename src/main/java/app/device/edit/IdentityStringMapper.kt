/*
 * Returns its input unchanged whatever the id, since every branch yields p1. The four companion
 * instances differ only in id, and each is reachable a second time through the getter named after
 * one location level, from CELINA down to LOKACIJA.
 */
package app.device.edit

internal class IdentityStringMapper(private val switchId: Int) : Function1<String, String> {
    override operator fun invoke(p1: String): String {
        return when (switchId) {
            0 -> p1
            1 -> p1
            2 -> p1
            else -> p1
        }
    }

    companion object {
        val mapper0 = IdentityStringMapper(0)
        val mapper1 = IdentityStringMapper(1)
        val mapper2 = IdentityStringMapper(2)
        val mapper3 = IdentityStringMapper(3)
        /** The label functions of the identification editor's location levels. */
        val CELINA get() = mapper0
        val POGON get() = mapper1
        val OBJEKAT get() = mapper2
        val LOKACIJA get() = mapper3
    }
}
