package servis.state

typealias StatusModel = app.servis.workflow.ServisState
typealias ScreenModel = app.servis.workflow.IspravaWorkflow
