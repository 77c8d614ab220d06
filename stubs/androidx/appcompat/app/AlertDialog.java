// Stand-in for AndroidX's AlertDialog, under the names the app calls: a framework AlertDialog with
// k(which) = getButton and a Builder with p title, l positive, h negative, a create.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

public class AlertDialog extends android.app.AlertDialog {
    AlertDialog(Context c) {
        super(c);
    }

    public Button k(int which) {
        return getButton(which);
    }

    public static class Builder {
        private final AlertDialog d;

        public Builder(Context c) {
            d = new AlertDialog(c);
        }

        public Builder p(CharSequence title) {
            d.setTitle(title);
            return this;
        }

        public Builder l(int text, DialogInterface.OnClickListener l) {
            d.setButton(BUTTON_POSITIVE, d.getContext().getText(text), l);
            return this;
        }

        public Builder h(int text, DialogInterface.OnClickListener l) {
            d.setButton(BUTTON_NEGATIVE, d.getContext().getText(text), l);
            return this;
        }

        public AlertDialog a() {
            return d;
        }
    }
}
