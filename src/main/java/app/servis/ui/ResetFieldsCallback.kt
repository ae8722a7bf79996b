/*
 * Handles an incoming string value. It stores the value in addressErrorText, passes twelve other
 * states to resetFields, and then sets onActiveDialogYearChange to null. The order is fixed: the
 * write happens first, resetFields runs next, and the dialog year is cleared last.
 */
package app.servis.ui

import androidx.compose.runtime.MutableState
import app.inspection.ui.resetFields

class ResetFieldsCallback(
    private val addressErrorText: MutableState<Any?>,
    private val allowedPathsJson: MutableState<Any?>,
    private val allowedPathsLoadError: MutableState<Any?>,
    private val allowedPathsForm: MutableState<Any?>,
    private val allowedPathsSyncedTheme: MutableState<Any?>,
    private val onEnsureAllowedPathsLoadedChange: MutableState<Any?>,
    private val onResetPassword: MutableState<Any?>,
    private val onSubmitPasswordReset: MutableState<Any?>,
    private val onPasswordResetBusyChange: MutableState<Any?>,
    private val onSubmitPasswordResetChange: MutableState<Any?>,
    private val onUserRoleChange: MutableState<Any?>,
    private val onEditModeChange: MutableState<Any?>,
    private val onEnsureAllowedPathsLoadedFieldChange: MutableState<Any?>,
    private val onActiveDialogYearChange: MutableState<Any?>,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // The cast throws for null or any non-String argument, before any state has been written.
        val thisObject = p1 as String
        addressErrorText.value = thisObject
        resetFields(
            allowedPathsJson,
            allowedPathsLoadError,
            allowedPathsForm,
            allowedPathsSyncedTheme,
            onEnsureAllowedPathsLoadedChange,
            onResetPassword,
            onSubmitPasswordReset,
            onPasswordResetBusyChange,
            onSubmitPasswordResetChange,
            onUserRoleChange,
            onEditModeChange,
            onEnsureAllowedPathsLoadedFieldChange,
        )
        // This state is not handed to resetFields; it is cleared here, after resetFields has
        // returned.
        onActiveDialogYearChange.value = null
    }
}
