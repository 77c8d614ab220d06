// Stand-in for Material's FloatingActionButton: an ImageButton with n() show and i() hide.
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

    public void n() {
        setVisibility(VISIBLE);
    }

    public void i() {
        setVisibility(GONE);
    }
}
