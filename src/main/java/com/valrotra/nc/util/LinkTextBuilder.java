package com.valrotra.nc.util;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * What the builders of TextUtils and TextNoCheckUtils share: the text, colour, listener and phrases
 * their click(...) stores; the text with the first occurrence of each phrase coloured and reporting a
 * tap as onClick(index of the phrase); and clickInto(textView), which shows build(textView) with its
 * links working. TextUtils.Builder's build puts its tick box in front of the text.
 */
abstract class LinkTextBuilder {
    private String text = "";
    private int color;
    private TextUtils.OnClickListener listener;
    private String[] links = new String[0];

    final void set(String text, int color, TextUtils.OnClickListener listener, String[] links) {
        this.text = text;
        this.color = color;
        this.listener = listener;
        this.links = links;
    }

    public void clickInto(TextView textView) {
        textView.setText(build(textView));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    CharSequence build(TextView textView) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        appendText(sb);
        return sb;
    }

    /** Appends the text to sb with its phrases coloured and clickable. */
    final void appendText(SpannableStringBuilder sb) {
        int offset = sb.length();
        sb.append(text);
        for (int i = 0; i < links.length; i++) {
            int start = text.indexOf(links[i]);
            if (start < 0) {
                continue;
            }
            final int position = i;
            sb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (listener != null) {
                        listener.onClick(position);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, offset + start, offset + start + links[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
