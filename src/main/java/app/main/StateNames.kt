package app.main

typealias AppNavigator = app.servis.workflow.ServisState
typealias AppNavigation = app.servis.workflow.IspravaWorkflow

/** The navigation callbacks of the controller and of the state under the names the top bar uses. */
typealias NavigationLambda = app.servis.workflow.NavActionLambda
typealias NavigatorLambda = app.servis.workflow.NavLambda
