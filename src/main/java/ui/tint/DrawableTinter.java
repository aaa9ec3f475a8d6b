/*
 * Applies an optional tint list and mode to a drawable through DrawableCompat and returns the
 * drawable the caller should keep using.
 */
package ui.tint;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.core.graphics.drawable.DrawableCompat;

public final class DrawableTinter {
    public static Drawable tintDrawable(Drawable drawable, ColorStateList tintList, PorterDuff.Mode tintMode) {
        boolean preMarshmallow = Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
        if(drawable == null) {
            return null;
        }
        // The wrapped drawable is mutated before tinting so the tint does not spread to drawables
        // sharing its state. The result can be a different object from the argument.
        if(tintList != null) {
            drawable = DrawableCompat.wrap(drawable).mutate();
            DrawableCompat.setTintList(drawable, tintList);
            if(tintMode != null) {
                DrawableCompat.setTintMode(drawable, tintMode);
            }
        }
        else if(preMarshmallow) {
            drawable.mutate();
        }
        return drawable;
    }
}
