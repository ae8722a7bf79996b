package workflow

typealias CardCorrectionState = app.servis.workflow.ServisState
typealias CardCorrectionCallbacks = app.servis.workflow.IspravaWorkflow
