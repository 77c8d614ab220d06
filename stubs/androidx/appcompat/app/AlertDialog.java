// Stand-in for AndroidX's AlertDialog: a framework AlertDialog and a Builder that makes one.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog extends android.app.AlertDialog {
    AlertDialog(Context c) {
        super(c);
    }

    public static class Builder {
        private final AlertDialog d;

        public Builder(Context c) {
            d = new AlertDialog(c);
        }

        public Builder setTitle(CharSequence title) {
            d.setTitle(title);
            return this;
        }

        public Builder setPositiveButton(int text, DialogInterface.OnClickListener l) {
            d.setButton(BUTTON_POSITIVE, d.getContext().getText(text), l);
            return this;
        }

        public Builder setNegativeButton(int text, DialogInterface.OnClickListener l) {
            d.setButton(BUTTON_NEGATIVE, d.getContext().getText(text), l);
            return this;
        }

        /**
         * Returns the one dialog made in the constructor; AndroidX builds a new dialog on each
         * create.
         */
        public AlertDialog create() {
            return d;
        }
    }
}
