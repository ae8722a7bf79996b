package inspection

import app.inspection4.HydrantTypeInfo
import app.inspection4.hydrantTypeOf

/** The type read from a hydrant's type text. */
fun classifyHydrant(tip: String?): HydrantTypeInfo = hydrantTypeOf(tip)
