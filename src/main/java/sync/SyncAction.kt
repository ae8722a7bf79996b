package sync

import app.servis.workflow.NavActionLambda

/** A sync action of the data screen (refresh or send): the controller's index-dispatched action. */
typealias SyncAction = NavActionLambda
