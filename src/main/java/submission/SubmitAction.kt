package submission

/** What the hydrant screen is handed for submitting: the screen state. */
typealias SubmitAction = app.state.KontrolaWorkflowState
