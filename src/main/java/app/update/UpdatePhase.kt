package app.update

/**
 * Where an app update stands, from the idle start through checking and downloading to the
 * installer.
 */
enum class UpdatePhase {
    IDLE,
    CHECKING,
    AVAILABLE,
    UP_TO_DATE,
    DOWNLOADING,
    PERMISSION_REQUIRED,
    INSTALLING,
    FAILED,
}
