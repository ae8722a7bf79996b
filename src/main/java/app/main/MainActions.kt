package app.main

/** The registration sender handed to the login screen, as the compiled restart names it. */
typealias MainActions = m8.m0_2
