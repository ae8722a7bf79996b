package app.cardui

/** The sign-in with (server address, user name, password): the login screen's [b1.f1_2]. */
typealias ServisComposeLambda = b1.f1_2
