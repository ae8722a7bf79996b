/*
 * Pins down AlnoVikService's HVP rules for PP aparati, which depend on device age. The tests cover
 * which basis applies, which record of the last test is read, whether it is still valid, what
 * withHvpDetails writes, and when buildFieldInspectionBlock stops a field inspection. The block
 * tests age their devices against today's date.
 */
package com.veltavio.zopservis.data.rules

import alnovik.AlnoVikService
import alnovik.InspectionBasis
import alnovik.InspectionStatus
import alnovik.PpaHvpEvidenceValue
import com.veltavio.zopservis.data.ServisMobileCardDto
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class AlnoVikServiceTest {
    private val today = LocalDate.now()
    private fun ppa(year: Int?, vararg detalji: Pair<String, Any?>) =
        ServisMobileCardDto(entityType = "OPREMA", godinaProizvodnje = year, detalji = mapOf(*detalji))

    @Test
    fun basisEvidenceAndValidityFollowTheDeviceAge() {
        assertEquals(2012, AlnoVikService.productionYear(ServisMobileCardDto(datumProizvodnje = "2012-03-01")))
        assertNull(AlnoVikService.determineBasis(null, 2024))
        // With 2024 as the current year, 2019 (age 5) stays NULTI_FABRICKI and 2018 (age 6) needs
        // KONTROLNO_HVP; a future year also gives NULTI_FABRICKI.
        assertEquals(InspectionBasis.NULTI_FABRICKI, AlnoVikService.determineBasis(2019, 2024))
        assertEquals(InspectionBasis.KONTROLNO_HVP, AlnoVikService.determineBasis(2018, 2024))
        assertEquals(InspectionBasis.NULTI_FABRICKI, AlnoVikService.determineBasis(2030, 2024))

        // A date key beats a year key; stored years may come back from JSON as numbers.
        val hvp = ppa(2010, "poslednjeHvpIspitivanjeGodina" to 2021.0, "poslednje_hvp_ispitivanje_at" to "10.04.2022.")
        assertEquals(PpaHvpEvidenceValue(2022, LocalDate.of(2022, 4, 10)), AlnoVikService.findEvidenceForYear(hvp, 2024))
        assertEquals(PpaHvpEvidenceValue(2021, null), AlnoVikService.findEvidenceForYear(ppa(2010, "poslednjeHvpIspitivanjeGodina" to 2021.0), 2024))
        assertEquals(2023, AlnoVikService.findEvidenceForYear(ServisMobileCardDto(godinaProizvodnje = 2023, datumNultogFabrickogPregleda = "2023."), 2024)?.year)

        val checked = LocalDate.of(2024, 6, 1)
        // Evidence is valid when its year reaches the required year and its date, if it has one,
        // is not after the check date.
        assertTrue(AlnoVikService.isValidEvidence(PpaHvpEvidenceValue(2020, null), 2020, checked))
        assertFalse(AlnoVikService.isValidEvidence(PpaHvpEvidenceValue(2019, null), 2020, checked))
        assertFalse(AlnoVikService.isValidEvidence(PpaHvpEvidenceValue(2024, LocalDate.of(2024, 6, 2)), 2020, checked))
        assertFalse(AlnoVikService.isValidEvidence(null, 2020, checked))
    }

    @Test
    fun hvpDetailsAreWrittenForTheBasisWithTheNextTestAndItsStatus() {
        // For a 2021 device, the entered date becomes the factory inspection, and the next test
        // falls five years later, on 2026-03-15.
        val young = AlnoVikService.withHvpDetails(ppa(2021), "15.03.2021.", LocalDate.of(2024, 1, 1))
        assertEquals("2021-03-15", young.datumNultogFabrickogPregleda)
        assertEquals(listOf("NULTI_FABRICKI", "DATUM", "2026-03-15", "PLAN"),
            listOf("hvpOsnov", "hvpPreciznost", "narednoHvpIspitivanjeAt", "hvpStatus").map { young.detalji[it] })

        // Past 15 years the interval is 2 years; a year-only value replaces a stored date.
        val old = AlnoVikService.withHvpDetails(ppa(2005, "poslednjeHvpIspitivanjeAt" to "2020-01-01"), "2022", LocalDate.of(2024, 5, 1))
        // From 2022 with a two-year interval, the next test year is 2024, the current year, so the
        // status is DOSPELO.
        assertEquals(listOf(2022, null, 2024, "GODINA", "DOSPELO"),
            listOf("poslednjeHvpIspitivanjeGodina", "poslednjeHvpIspitivanjeAt", "narednoHvpIspitivanjeGodina", "hvpPreciznost", "hvpStatus").map { old.detalji[it] })

        val noYear = ppa(null)
        // With no production year or with an unreadable date, the same card object comes back
        // unchanged.
        assertSame(noYear, AlnoVikService.withHvpDetails(noYear, "2022", LocalDate.of(2024, 5, 1)))
        val unreadable = ppa(2010)
        assertSame(unreadable, AlnoVikService.withHvpDetails(unreadable, "nije datum", LocalDate.of(2024, 5, 1)))
    }

    @Test
    fun fieldInspectionIsBlockedForRetiredOrDueDevices() {
        assertNull(AlnoVikService.buildFieldInspectionBlock(ServisMobileCardDto(entityType = "HIDRANT_MESTO", godinaProizvodnje = 1980)))
        // A 30-year-old device is out of use, and so is any device whose status reads van_upotrebe
        // in lower case; that message does not mention the age.
        assertEquals(InspectionStatus.VAN_UPOTREBE, AlnoVikService.buildFieldInspectionBlock(ppa(today.year - 30))?.type)
        assertEquals(InspectionStatus.VAN_UPOTREBE, AlnoVikService.buildFieldInspectionBlock(ppa(today.year).copy(status = "van_upotrebe"))?.type)
        assertFalse(AlnoVikService.buildFieldInspectionBlock(ppa(today.year).copy(status = "van_upotrebe"))!!.message.contains("30"))

        val lastTest = today.minusYears(5).minusDays(1)
        // A test five years and one day old is overdue, and the due date shown in the message is
        // that test plus five years.
        val due = AlnoVikService.buildFieldInspectionBlock(ppa(today.year - 10, "poslednjeHvpIspitivanjeAt" to lastTest.toString()))!!
        assertEquals(InspectionStatus.HVP_REQUIRED, due.type)
        assertEquals(lastTest.plusYears(5), due.dueDate)
        assertTrue(due.message, due.message.contains("(" + lastTest.plusYears(5).format(PpaHvpEvidenceValue.DATE_FORMAT) + ")"))

        val recent = ppa(today.year - 10, "poslednjeHvpIspitivanjeAt" to today.minusYears(1).toString())
        assertNull(AlnoVikService.buildFieldInspectionBlock(recent))
        // A test from a year ago needs nothing, but a stored hvp_status of kasni still forces
        // HVP_REQUIRED.
        assertEquals(InspectionStatus.HVP_REQUIRED, AlnoVikService.buildFieldInspectionBlock(recent.copy(detalji = recent.detalji + ("hvp_status" to "kasni")))?.type)
    }
}
