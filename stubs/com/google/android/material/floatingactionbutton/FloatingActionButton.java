// Stand-in for Material's FloatingActionButton: an ImageButton that show() and hide() make visible or gone.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context c) {
        super(c);
    }

    public FloatingActionButton(Context c, AttributeSet a) {
        super(c, a);
    }

    /**
     * Switches visibility at once, whereas Material's FloatingActionButton animates show and hide.
     */
    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
