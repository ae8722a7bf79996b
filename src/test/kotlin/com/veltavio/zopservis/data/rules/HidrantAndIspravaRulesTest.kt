/*
 * Checks pure rules that need no database. LocalHidrantRules classifies hydrant types and derives
 * the required flow from type and building height. IspravaGroupingPolicy maps a card to an area, a
 * kind, a scope level and a scope key.
 */
package com.veltavio.zopservis.data.rules

import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.local.isprava.IspravaGroupingPolicy
import com.veltavio.zopservis.data.local.validation.LocalHidrantRules
import org.junit.Assert.assertEquals
import org.junit.Test

class HidrantAndIspravaRulesTest {
    private fun hydrant(tip: String?, vararg detalji: Pair<String, Any?>) =
        ServisMobileCardDto(entityType = "HIDRANT_MESTO", tip = tip, detalji = mapOf(*detalji))

    @Test
    fun hydrantFlowRequirementsFollowTheTypeAndBuildingHeight() {
        // External types are recognised from Podzemni, NH and the Cyrillic Спољни; a wall hydrant
        // and null are not.
        assertEquals(listOf(true, true, false, false, true),
            listOf("Podzemni hidrant", "NH 80", "Zidni hidrant", null, "Спољни").map { LocalHidrantRules.isExternalHidrant(it) })
        assertEquals(5.0 to 2.5, LocalHidrantRules.requiredHidrantFlowLs(hydrant("PH")) to LocalHidrantRules.requiredHidrantFlowLs(hydrant("ZH")))
        // For the ZH card the total rises with height: 22 m gives 5.0, "40,0" gives 7.5, 40.1 to
        // 75 gives 10.0 and 75.5 gives 12.5; the PH card at 90 m stays at 5.0.
        assertEquals(listOf(5.0, 5.0, 7.5, 10.0, 10.0, 12.5, 5.0),
            listOf<Any?>(null, 22.0, "40,0", 40.1, "75", 75.5, 90.0).mapIndexed { i, h ->
                val card = if (i == 6) hydrant("PH", "najvisaVisinskaKotaM" to h) else hydrant("ZH", "najvisa_visinska_kota_m" to h)
                LocalHidrantRules.requiredHidrantTotalFlowLs(card)
            })
        assertEquals(7.5, LocalHidrantRules.requiredHidrantTotalFlowLs(hydrant("ZH", "visinaObjektaM" to 30)), 0.0)
        // Whole numbers drop their decimals, and other values round to two places, so 0.125 gives
        // 0.13.
        assertEquals(listOf("7.5", "5", "0.13"), listOf(7.5, 5.0, 0.125).map(LocalHidrantRules::formatNumber))
    }

    @Test
    fun ispravaScopeGroupsPpaByPlaceAndHydrantsByNetwork() {
        assertEquals(listOf("HIDRANTSKA_MREZA", "PPA", "PPA"),
            listOf(" hidrant_mesto ", "OPREMA", null).map(IspravaGroupingPolicy::desiredOblast))

        val ppa = IspravaGroupingPolicy.autoScope(ServisMobileCardDto(celinaNaziv = " Pogon Č-2 ", objekatNaziv = "Hala", lokacija = "Ulaz"))
        // Names are trimmed, lower-cased and hyphenated into the key, with Č becoming c and _ for
        // blank levels; a named objekat sets OBJEKAT, and no lokacija is kept.
        assertEquals(listOf("PPA", "PERIODICNO_ISPITIVANJE", "OBJEKAT", "AUTO|PPA|PROSTOR|pogon-c-2|_|_|hala|", null),
            listOf(ppa.oblast, ppa.vrsta, ppa.obuhvatTip, ppa.scopeKey, ppa.lokacija))
        assertEquals(listOf("RADNA_JEDINICA", "POGON", "CELINA"), listOf(
            ServisMobileCardDto(radnaJedinicaNaziv = "RJ"), ServisMobileCardDto(pogonNaziv = "P"), ServisMobileCardDto(celinaNaziv = "C"),
        ).map { IspravaGroupingPolicy.autoScope(it).obuhvatTip })
        // A blank lokacija falls back to mestoPolozaj, which gives a LOKACIJA scope.
        val placeOnly = IspravaGroupingPolicy.autoScope(ServisMobileCardDto(lokacija = " ", mestoPolozaj = "Magacin 3"))
        assertEquals(listOf("LOKACIJA", "AUTO|PPA|PROSTOR|_|_|_|_|magacin-3", "Magacin 3"), listOf(placeOnly.obuhvatTip, placeOnly.scopeKey, placeOnly.lokacija))

        // When parentId is blank, the mrezaId detail keys the network scope.
        val byNetworkId = IspravaGroupingPolicy.autoScope(hydrant("PH", "mrezaId" to 17).copy(parentId = " ", pogonNaziv = "P1"))
        assertEquals(listOf("HIDRANTSKA_MREZA", "PERIODICNO_KONTROLISANJE", "POGON", "AUTO|HIDRANT|MREZA|17"),
            listOf(byNetworkId.oblast, byNetworkId.vrsta, byNetworkId.obuhvatTip, byNetworkId.scopeKey))
        assertEquals("AUTO|HIDRANT|MREZA|spoljna-mreza", IspravaGroupingPolicy.autoScope(hydrant("PH", "oznakaInstalacije" to "Spoljna mreža")).scopeKey)
        val noNetwork = IspravaGroupingPolicy.autoScope(hydrant("PH").copy(celinaNaziv = "C1", radnaJedinicaNaziv = "!!"))
        // With no network at all, hydrants group by place, and a name made only of punctuation
        // shows as _.
        assertEquals("CELINA" to "AUTO|HIDRANT|POGON|c1|_|_", noNetwork.obuhvatTip to noNetwork.scopeKey)
        assertEquals("HIDRANTSKA_MREZA", IspravaGroupingPolicy.autoScope(hydrant("PH")).obuhvatTip)
    }
}
