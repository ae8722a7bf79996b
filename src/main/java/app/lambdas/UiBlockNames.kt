package app.lambdas

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextStyle
import com.veltavio.zopservis.data.ServisMobileCardDto

// The names UiBlock's blocks call in this package: the composer's skip check, the theme's styles,
// and the getters of the state and of the card.

fun Composer.canSkip(): Boolean = skipping

val Typography.hintStyle: TextStyle get() = bodySmall
val Typography.titleStyle: TextStyle get() = titleMedium

fun MutableState<*>.getValue(): Any? = value

fun ServisMobileCardDto.getTipAparata(): String? = tipAparata
fun ServisMobileCardDto.getTip(): String? = tip
fun ServisMobileCardDto.getProizvodjac(): String? = proizvodjac
fun ServisMobileCardDto.getFabrickiBroj(): String? = fabrickiBroj
fun ServisMobileCardDto.getDatumNultogFabrickogPregleda(): String? = datumNultogFabrickogPregleda
fun ServisMobileCardDto.getGodinaProizvodnje(): Int? = godinaProizvodnje
