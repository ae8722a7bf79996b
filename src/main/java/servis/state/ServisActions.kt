package servis.state


/** A click of the servis screens: it runs [action]. */
class ClickAction(private val action: () -> Unit) : kotlin.jvm.internal.Lambda<Unit>(0), () -> Unit {
    override fun invoke() = action()
}

/** The celina's isprava started from the "Servis celine" section, handed to the controller. */
typealias ItemCallback = app.servis.workflow.LocalEntityCallback
