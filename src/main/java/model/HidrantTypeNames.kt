package model

/** The nozzle diameter (mm) a hydrant of this type has by default: 52 mm outside, 25 mm on a wall. */
val HidrantType.defaultDiameter: Int get() = if (isExternal) 52 else 25
/** Outside hydrants must give the higher flow. */
val HidrantType.highPressure: Boolean get() = isExternal
