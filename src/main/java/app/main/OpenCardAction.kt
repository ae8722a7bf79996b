package app.main

import app.servis.workflow.LocalEntityCallback

/** What opening an item of a list does (none: the item offers no action). */
typealias OpenCardAction = LocalEntityCallback?
