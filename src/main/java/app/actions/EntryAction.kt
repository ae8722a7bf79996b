package app.actions

import app.servis.workflow.NavActionLambda

/** The entry screen's actions: the controller's index-dispatched navigation. */
typealias EntryAction = NavActionLambda
