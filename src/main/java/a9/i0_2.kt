@file:Suppress("ClassName")

package a9

/** The value a device card's item is handed beside the card ([views.ServisCardItem]); it is not read there, and no file tells which library type R8 named so. */
typealias i0_2 = Any
