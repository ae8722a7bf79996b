package servis.settings

/** What the signed-in user may open (areas, workshop, isprave). */
typealias AppSettings = app.access.ServisAccessPolicy
