package com.veltavio.zopservis.data.service

/** Hidraulično viši probni (HVP) */
data class PpaHvpSteps(
    // 1. Priprema izvođenja HVP
    val ispitniMedijVoda: Boolean? = null,
    val spoljasnjaPovrsinaOsusena: Boolean? = null,
    val zavariVidljivi: Boolean? = null,
    val prikljucciBezZarobljenogVazduha: Boolean? = null,
    val manometarKlasaTacnostiJedanIliBolja: Boolean? = null,
    val manometarEtaloniranIProveren: Boolean? = null,
    val uredjajZaMerenjeVremenaObezbedjen: Boolean? = null,
    val uputstvoIspitnogUredjajaIstaknuto: Boolean? = null,
    val dozvoljeniPritisakPunjenjaBar: Double? = null,
    val pritisakUtisnutNaBociBar: Double? = null,
    // 2. Izvođenje
    val ispitniPritisakBar: Double? = null,
    val pritisakPostepenoPovecan: Boolean? = null,
    val zadrzavanjeSekundi: Int? = null,
    val bezCurenja: Boolean? = null,
    val bezTrajneDeformacije: Boolean? = null,
    // 3. Sigurnosni ventil
    val sigurnosniVentilNijePrimenljivo: Boolean? = null,
    val maksimalniPritisakOtvaranjaVentilaBar: Double? = null,
    val sigurnosniVentilIspravan: Boolean? = null,
    val bocaOznacenaNeupotrebljivom: Boolean? = null
)
