/*
 * Uses one two-argument callback class for six different UI and action callbacks, chosen by the
 * kind set at construction. Most kinds cast the first argument to a composer and pass the four
 * stored slots to a screen function: the main screen, card content, a top bar, a photo thumbnail
 * or a photo list. Kind 3 instead takes a selected card and a no-QR context and starts a
 * coroutine. invoke casts each slot according to the kind, so a slot holding the wrong type fails
 * with a ClassCastException only when the callback is invoked.
 */
package app.servis.ui

import app.cardlist.CardListState
import app.cards.CardContentLambda
import app.cards.CardLambdas
import app.components.PhotoLists
import app.components.PhotoThumbnails
import app.components.TopBars
import app.inspection.ui.MainScreen
import app.main.AppNavigation
import app.main.AppNavigator
import app.main.MainActions
import app.main.NavigationLambda
import app.main.NavigatorLambda
import com.veltavio.zopservis.data.NoQrContext
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.local.db.ServisPhotoLocalEntity
import com.veltavio.zopservis.data.photo.ServisPhotoRepository
import com.veltavio.zopservis.data.session.SessionStore
import j1.B
import j1.J
import j1.O
import j1.T
import j1.f
import j1.f0
import j1.r
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import r8.d

// Each kind keeps different captured values in the four slots.
class ServisActionLambda2 : (Any?, Any?) -> Unit {
    /**
     * Picks the branch in invoke. Values other than 0 through 5 match no branch, so invoke then
     * does nothing.
     */
    @JvmField val kind: Int
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Uses the same slot layout as the first constructor, with fourth typed as q9.a_2.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: q9.a_2, flags: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Always yields kind 2, so invoke reads first as the navigator, second as the title pair,
     * third as the subtitle override and fourth as the navigation target.
     */
    constructor(navigator: AppNavigator, titles: Pair<*, *>, subtitle: String, navigation: AppNavigation, state: j1.v0_2<*>) {
        this.kind = 2
        this.first = navigator
        this.second = titles
        this.third = subtitle
        this.fourth = navigation
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?) {
        when (kind) {
            0 -> {
                val composer = o as j1.p_2
                MainScreen.mainScreen(first as SessionStore, second as b1.f1_2, third as b1.h0_2, fourth as MainActions, composer, j1.q_2.Q(4617))
            }
            1 -> {
                val composer = o as j1.p_2
                // When the masked o1 equals 2 and composer.B() is true, only composer.O() runs and
                // no card content is emitted.
                if (((o1 as Number).toInt() and 0xb) == 2 && composer.B()) {
                    composer.O()
                } else {
                    g1.f1_2.n(
                        CardContentLambda(first as CardListState, second as ServisMobileCardDto, third as j1.v0_2<*>, fourth as j1.v0_2<*>, 0), null,
                        false, null, null, null, null, CardLambdas.buttonContent, composer, 805306368, 510,
                    )
                }
            }
            2 -> {
                val composer = o as j1.p_2
                val changed = (o1 as Number).toInt()
                val titles = second as Pair<*, *>
                val navigator = first as AppNavigator
                if ((changed and 0xb) == 2 && composer.B()) {
                    composer.O()
                } else if (navigator.showsTopBar()) {
                    val title = titles.first as String
                    val subtitleOverride = third as String
                    // A blank override, such as an empty or all-space string, counts as absent.
                    // Example: with override "A", pair second "B" and a route other than "home",
                    // the subtitle is "A · B". On "home" it is only "A". With a blank override off
                    // "home" it is "B", and with both blank it is empty.
                    val primarySubtitle = if (subtitleOverride.isBlank()) null else subtitleOverride
                    val secondarySubtitle = titles.second as String?
                    val subtitle = listOfNotNull(
                        primarySubtitle,
                        if (secondarySubtitle != null && !secondarySubtitle.isBlank() && navigator.currentRoute() != "home") secondarySubtitle else null,
                    ).joinToString(" \u00b7 ")
                    // The back arrow shows on every route except "home", the same route that hides
                    // the secondary subtitle.
                    val showBack = navigator.currentRoute() != "home"
                    val onNavigate = NavigationLambda(fourth as AppNavigation, 0)
                    composer.T(-793660938)
                    val navigatorChanged = composer.f(navigator)
                    var onBack = composer.J()
                    // A new NavigatorLambda is built and stored with f0 only when
                    // composer.f(navigator) returns true or J() returns the j1.k_2.a marker.
                    // Otherwise the object returned by J() is used as the back callback.
                    if (navigatorChanged || onBack === j1.k_2.a) {
                        onBack = NavigatorLambda(navigator, 0)
                        composer.f0(onBack)
                    }
                    val onBackClick = onBack as () -> Unit
                    composer.r(false)
                    composer.T(-793658602)
                    composer.r(false)
                    TopBars.topBar(title, subtitle, showBack, onNavigate, onBackClick, composer, 0)
                }
            }
            3 -> {
                val selected = o as ServisMobileCardDto
                // first.d() runs before the coroutine starts. The launched ServisSuspendLambda
                // (kind 11) gets the navigator, the selected card, the navigation and the context.
                // launch returns at once, so invoke does not wait for it.
                val noQrContext = o1 as NoQrContext
                (first as r8.d_2).d()
                (second as CoroutineScope).launch(
                    block = ServisSuspendLambda(third as AppNavigator, selected, fourth as AppNavigation, noQrContext, null, 11),
                )
            }
            4 -> {
                val composer = o as j1.p_2
                PhotoThumbnails.photoThumbnail(first as ServisPhotoLocalEntity, second as ServisPhotoRepository, third as r0.e0_2, fourth as b1.e1, composer, j1.q_2.Q(73))
            }
            // Takes the same slots as kind 4, except that first is a whole list handed to
            // photoList instead of a single entity handed to photoThumbnail.
            5 -> {
                val composer = o as j1.p_2
                PhotoLists.photoList(first as List<*>, second as ServisPhotoRepository, third as r0.e0_2, fourth as b1.e1, composer, j1.q_2.Q(73))
            }
            // The other kinds are a library's restart lambda (an icon button), left out: the library has its own.
        }
    }
}
