package app.main

typealias AppNavigator = app.servis.workflow.ServisState
typealias AppNavigation = app.servis.workflow.IspravaWorkflow
