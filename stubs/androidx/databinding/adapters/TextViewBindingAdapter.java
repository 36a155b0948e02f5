// Stand-in for androidx.databinding:databinding-adapters (not served): the one binding adapter the
// generated *BindingImpl classes call.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

    /** Sets the text unless the view already shows the same characters. */
    public static void setText(TextView view, CharSequence text) {
        // Unlike the library, which compares Spanned text with equals, this skips the set whenever
        // the characters match, even if the spans differ.
        if (!TextUtils.equals(view.getText(), text == null ? "" : text)) {
            view.setText(text);
        }
    }
}
