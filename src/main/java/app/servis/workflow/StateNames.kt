package app.servis.workflow

// The screen state and its controller under the other names their callers use.
typealias ServisViewModel = ServisState
typealias ServisController = IspravaWorkflow
typealias ServisWorkflow = IspravaWorkflow
