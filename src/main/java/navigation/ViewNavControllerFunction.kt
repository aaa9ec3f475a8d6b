package navigation

import android.view.View
import androidx.navigation.NavController
import java.lang.ref.WeakReference

/** The NavController a view holds in Navigation's view tag, itself or in a WeakReference, or null. */
object ViewNavControllerFunction : (View) -> NavController? {
    override fun invoke(view: View): NavController? =
        when (val tag = view.getTag(androidx.navigation.R.id.nav_controller_view_tag)) {
            is WeakReference<*> -> tag.get() as NavController?
            is NavController -> tag
            else -> null
        }
}
