package actions

/** The actions the hydrant inspection screen is handed, under the names its clean form uses. */
typealias AddPhotoAction = app.servis.workflow.KontrolaStartChecker
typealias DeletePhotoAction = app.servis.workflow.KontrolaActionLambda
typealias RegenerateCardAction = app.servis.workflow.ReviewSyncLambda
typealias ScreenAction = app.servis.workflow.ReviewStepLambda
