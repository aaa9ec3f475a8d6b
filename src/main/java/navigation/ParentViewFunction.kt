package navigation

import android.view.View

/** A view's parent view, or null at the top of the tree. */
object ParentViewFunction : (View) -> View? {
    override fun invoke(view: View): View? = view.parent as? View
}
