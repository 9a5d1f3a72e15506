// Replacement for com.vansuita.library.Icon, which no reachable registry serves: sets a
// drawable, tinted with a colour, on an ImageView.
package com.vansuita.library;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

public class Icon {
    private final ImageView imageView;
    private int color;
    private int icon;

    private Icon(ImageView imageView) {
        this.imageView = imageView;
    }

    public static Icon on(ImageView imageView) {
        return new Icon(imageView);
    }

    public Icon color(int color) {
        this.color = color;
        return this;
    }

    public Icon icon(int icon) {
        this.icon = icon;
        return this;
    }

    public void put() {
        Drawable drawable = ContextCompat.getDrawable(imageView.getContext(), icon).mutate();
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        imageView.setImageDrawable(drawable);
    }
}
