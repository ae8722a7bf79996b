package com.veltavio.zopservis.hydrant

import com.veltavio.zopservis.data.hydrantCard
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HydrantInspectionTest {
    @Test
    fun explore() {
        val app = HydrantApp()
        app.inspect(hydrantCard("H1"))
        println(app.describe())
        println("SCREEN=" + app.workflow.state.screen + " MSG=" + app.workflow.state.message.value)
    }
}
