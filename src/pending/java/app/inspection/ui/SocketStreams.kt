/*
 * Wraps a socket's output and input streams as an okio Sink and Source, each guarded by its own
 * SocketAsyncTimeout so okio deadlines apply to blocking socket calls.
 */
package app.inspection.ui

import okio.InputStreamSource
import okio.OutputStreamSink
import okio.Sink
import okio.SocketAsyncTimeout
import okio.Source
import java.io.IOException
import java.net.Socket

object SocketStreams {

    /**
     * Returns true only when the error has a cause and its message contains "getsockname failed",
     * matched case-sensitively; a null message gives false.
     */
    fun isSocketNameFailure(e: AssertionError): Boolean {
        return e.cause != null && (e.message?.contains("getsockname failed", false) ?: false)
    }

    @Throws(IOException::class)
    fun createSink(socket: Socket): Sink {
        val timeout = SocketAsyncTimeout(socket)
        val sink = OutputStreamSink(socket.getOutputStream(), timeout)
        return timeout.sink(sink)
    }

    @Throws(IOException::class)
    fun createSource(socket: Socket): Source {
        val timeout = SocketAsyncTimeout(socket)
        val source = InputStreamSource(socket.getInputStream(), timeout)
        return timeout.source(source)
    }
}
