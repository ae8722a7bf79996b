package app.update

/**
 * Where an app update stands, from the idle start through checking and downloading to the
 * installer. The order is the one the update card's texts are indexed by (ServisScreenLambda);
 * DISABLED is a variant without central updates.
 */
enum class UpdatePhase {
    IDLE,
    DISABLED,
    CHECKING,
    UP_TO_DATE,
    AVAILABLE,
    PERMISSION_REQUIRED,
    DOWNLOADING,
    INSTALLING,
    FAILED,
}
