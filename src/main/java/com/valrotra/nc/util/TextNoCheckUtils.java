package com.valrotra.nc.util;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

/**
 * Like TextUtils without the tick box: getBuilder().click(text, color, listener, phrases...)
 * .clickInto(textView) makes each phrase clickable in the colour and reports onClick(index).
 */
public class TextNoCheckUtils {

    public interface OnClickListener {
        void onClick(int position);
    }

    public static Builder getBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String text = "";
        private int color;
        private OnClickListener listener;
        private String[] links = new String[0];

        public Builder click(String text, int color, OnClickListener listener, String... links) {
            this.text = text;
            this.color = color;
            this.listener = listener;
            this.links = links;
            return this;
        }

        public void clickInto(TextView textView) {
            SpannableStringBuilder sb = new SpannableStringBuilder(text);
            TextUtils.linkPhrases(sb, 0, text, color, links, position -> {
                if (listener != null) {
                    listener.onClick(position);
                }
            });
            textView.setText(sb);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setHighlightColor(Color.TRANSPARENT);
        }
    }
}
