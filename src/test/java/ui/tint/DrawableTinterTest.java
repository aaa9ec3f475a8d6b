package ui.tint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DrawableTinterTest {
    private final List<Object> calls = new ArrayList<>();
    private final Drawable drawable = new ColorDrawable(Color.WHITE) {
        @Override
        public Drawable mutate() {
            calls.add("mutate");
            return this;
        }

        @Override
        public void setTintList(ColorStateList tint) {
            calls.add(tint);
        }

        @Override
        public void setTintMode(PorterDuff.Mode mode) {
            calls.add(mode);
        }
    };

    @Test
    public void nullStaysNull() {
        assertNull(DrawableTinter.tintDrawable(null, ColorStateList.valueOf(Color.RED), PorterDuff.Mode.SRC_IN));
    }

    @Test
    public void tintListIsAppliedAfterMutateThenTheMode() {
        ColorStateList red = ColorStateList.valueOf(Color.RED);
        assertSame(drawable, DrawableTinter.tintDrawable(drawable, red, PorterDuff.Mode.SRC_IN));
        assertEquals(List.of("mutate", red, PorterDuff.Mode.SRC_IN), calls);
    }
}
