package workflow

typealias CardCorrectionState = app.servis.workflow.ServisState
typealias CardCorrectionCallbacks = app.servis.workflow.IspravaWorkflow
/** The screens' navigation actions (a NavActionLambda), as the restart lambdas name them. */
typealias ScreenAction = app.actions.EntryAction
/** The manual search's registry search, as its restart lambda names it. */
typealias SmartSearchState = app.servis.workflow.QrSearchHandler
/** The open isprava's workflow (its state, local repository and scope), as the isprava detail's restart lambda names it. */
typealias IspravaEditState = app.servis.workflow.IspravaWorkflow
