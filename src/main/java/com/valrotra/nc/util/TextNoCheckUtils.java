package com.valrotra.nc.util;

/**
 * Like TextUtils without the tick box: getBuilder().click(text, color, listener, phrases...)
 * .clickInto(textView) makes each phrase clickable in the colour and reports onClick(index).
 */
public class TextNoCheckUtils {

    public interface OnClickListener extends TextUtils.OnClickListener {
    }

    public static Builder getBuilder() {
        return new Builder();
    }

    public static class Builder extends LinkTextBuilder {
        public Builder click(String text, int color, OnClickListener listener, String... links) {
            set(text, color, listener, links);
            return this;
        }
    }
}
