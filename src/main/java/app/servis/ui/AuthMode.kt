package app.servis.ui

/** Which form the login screen shows: the sign-in or the registration / access request. */
enum class AuthMode { LOGIN, REGISTER }
