/*
 * Treats every method except exact uppercase GET and HEAD as carrying a body, so "get" returns
 * true.
 */
package app.inspection.ui

fun hasBody(method: String): Boolean = method != "GET" && method != "HEAD"
