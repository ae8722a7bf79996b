package com.veltavio.zopservis.hydrant

import com.veltavio.zopservis.data.hydrantCard
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h1400dp-xhdpi")
class HydrantInspectionTest {
    @Test
    fun explore() {
        val app = HydrantApp()
        app.inspect(hydrantCard("H1"))
        fun show(t: String) { com.veltavio.zopservis.Screens.savePng(com.veltavio.zopservis.Screens.draw(app.activity.window.decorView), "hyd-$t"); println("==== $t screen=${app.workflow.state.screen} msg=${app.workflow.state.message.value}"); println(app.describe()) }
        app.click("Prenosivi merač protoka")
        app.click("Dalje: merenja")
        show("merenja")
        app.type("Statički pritisak", "6")
        app.type("Dinamički pritisak", "4")
        app.type("Protok sa prenosivog", "5,5")
        show("typed")
        app.click("Sačuvaj merenja")
        app.settle()
        show("saved")
        app.click("Crevo"); app.click("Nastavak hidranta"); app.click("Mlaznica"); app.click("Oznaka hidranta")
        app.click("Dalje: zaključak")
        show("zakljucak")
        app.click("Sačuvaj i validiraj")
        app.settle()
        show("validated")
    }
}
