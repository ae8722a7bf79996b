/*
 * Attaches a fresh exchange to a call. It checks call flags under a lock, asks the finder for a
 * codec, records the exchange on the call, then hands the request to a copied chain.
 */
package app.network.interceptor

import ab.g_2
import d4.h
import java.io.IOException
import va.p_2
import va.z_2
import app.network.interceptor.m_2

/** Finds a new or pooled connection to carry a forthcoming request and response. */
object ConnectInterceptor : p_2 {
  override fun a(chain: g_2): z_2 {
    val call = chain.a
    synchronized(call) {
      check(call.W) { "released" }
      check(!call.V)
      check(!call.U)
    }
    val finder = call.R!!
    val client = call.L
    val codec = try {
      // The final argument is true for any method other than GET, for example POST.
      finder.a(chain.f, chain.g, chain.h, client.Q, chain.e.N != "GET").j(client, chain)
    } catch (e: m_2) {
      finder.c(e.M)
      throw e
    } catch (e: IOException) {
      finder.c(e)
      throw m_2(e)
    }
    val exchange = h()
    exchange.b = call
    exchange.c = finder
    exchange.d = codec
    exchange.e = codec.h()
    call.T = exchange
    call.Y = exchange
    synchronized(call) {
      call.U = true
      call.V = true
    }
    // Cancellation is checked only after the exchange has been attached.
    if (call.X) {
      throw IOException("Canceled")
    }
    return g_2.a(chain, 0, exchange, null, 61).b(chain.e)
  }
}
