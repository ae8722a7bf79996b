package f

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * R8's merged activity-result contracts (package f of the minified build); [kind] picks the
 * contract: 2 RequestMultiplePermissions (input the permission names, result the grants),
 * 3 StartIntentSenderForResult (input an IntentSenderRequest, result the ActivityResult).
 */
@Suppress("UNCHECKED_CAST")
class a_2(kind: Int) : ActivityResultContract<Any?, Any?>() {
    private val contract: ActivityResultContract<Any?, Any?> = when (kind) {
        2 -> ActivityResultContracts.RequestMultiplePermissions()
        3 -> ActivityResultContracts.StartIntentSenderForResult()
        else -> throw IllegalArgumentException("contract $kind")
    } as ActivityResultContract<Any?, Any?>

    override fun createIntent(context: Context, input: Any?): Intent = contract.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = contract.parseResult(resultCode, intent)

    override fun getSynchronousResult(context: Context, input: Any?): SynchronousResult<Any?>? =
        contract.getSynchronousResult(context, input)
}
