/*
 * Enum with two constants, LOGIN and REGISTER, and no fields or methods.
 */
package app.servis.ui;

public enum AuthMode {
    LOGIN,
    REGISTER
}
