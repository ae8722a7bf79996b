package app.ppa.service

/** material3's `LocalTypography` (internal to the library; the base reaches it as g1.e5_2.a). */
internal val LocalTypography = g1.e5_2.a
