/*
 * Builds the agreement line as one SpannableStringBuilder: build first puts an optional box glyph
 * at index 0, then appendText adds the text with its phrase links after it. The tick state lives
 * in the Builder, and each tap on the box rebuilds the whole text so the drawable matches it.
 * checkBox has to be called before clickInto for the box to show; its textView argument is not
 * kept, and build uses the one it is given.
 */
package com.valrotra.nc.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * Agreement text with clickable phrases: getBuilder().click(text, color, listener, "《用户协议》", ...)
 * colours each phrase and reports a tap on it as onClick(index of the phrase); checkBox(...) puts a
 * tick box in front of the text that toggles and reports onChecked/onUnChecked; clickInto(textView)
 * shows the result. The box starts unticked.
 */
public class TextUtils {

    public interface OnClickListener {
        void onClick(int position);
    }

    public interface OnImageClickListener {
        void onChecked();

        void onUnChecked();
    }

    public static Builder getBuilder() {
        return new Builder();
    }

    public static class Builder extends LinkTextBuilder {
        private Context context;
        private OnImageClickListener imageListener;
        private boolean hasBox;
        private boolean checked;

        public Builder click(String text, int color, OnClickListener listener, String... links) {
            set(text, color, listener, links);
            return this;
        }

        public Builder checkBox(Context context, TextView textView, OnImageClickListener listener) {
            this.context = context;
            this.imageListener = listener;
            this.hasBox = true;
            return this;
        }

        @Override
        CharSequence build(TextView textView) {
            SpannableStringBuilder sb = new SpannableStringBuilder();
            if (hasBox) {
                // The glyph at index 0 is what the ImageSpan and ClickableSpan cover; the space
                // after it separates the box from the text, which appendText then starts at offset
                // 2.
                sb.append("\u2610 ");
                Drawable box = ContextCompat.getDrawable(context, checked
                        ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
                if (box != null) {
                    // The box is drawn 1.2 times the text size, so 20 px text gives a 24 px
                    // square.
                    int size = (int) (textView.getTextSize() * 1.2f);
                    box.setBounds(0, 0, size, size);
                    sb.setSpan(new ImageSpan(box, ImageSpan.ALIGN_BOTTOM), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                sb.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        checked = !checked;
                        // Only the text is replaced, and the movement method set by clickInto
                        // stays, so the links keep working after a toggle; the flag flips before
                        // the listener runs, so onChecked and onUnChecked see the new state.
                        textView.setText(build(textView));
                        if (imageListener != null) {
                            if (checked) {
                                imageListener.onChecked();
                            } else {
                                imageListener.onUnChecked();
                            }
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                }, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            appendText(sb);
            return sb;
        }
    }
}
