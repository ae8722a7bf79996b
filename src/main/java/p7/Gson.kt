@file:Suppress("ClassName")

// Shim for the R8 name of com.google.gson.Gson (package p7 of the minified build).
package p7

typealias d_2 = com.google.gson.Gson
typealias Gson = com.google.gson.Gson
