// Stand-in for XPopup's com.lxj.xpopup.XPopup (library not served here): the Builder collects the popup
// options and builds custom popups, an input dialog with OK/cancel and a centered pick list.
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;

public class XPopup {

    public static class Builder {
        private final Context context;
        private final PopupInfo popupInfo = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        /** The view a drop-down popup opens under. */
        public Builder atView(View view) {
            popupInfo.atView = view;
            return this;
        }

        public Builder isClickThrough(boolean clickThrough) {
            popupInfo.isClickThrough = clickThrough;
            return this;
        }

        public Builder maxHeight(int maxHeight) {
            popupInfo.maxHeight = maxHeight;
            return this;
        }

        public Builder hasStatusBarShadow(boolean hasStatusBarShadow) {
            popupInfo.hasStatusBarShadow = hasStatusBarShadow;
            return this;
        }

        public Builder autoOpenSoftInput(boolean autoOpenSoftInput) {
            popupInfo.autoOpenSoftInput = autoOpenSoftInput;
            return this;
        }

        public Builder moveUpToKeyboard(boolean moveUpToKeyboard) {
            popupInfo.moveUpToKeyboard = moveUpToKeyboard;
            return this;
        }

        public Builder enableDrag(boolean enableDrag) {
            popupInfo.enableDrag = enableDrag;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        /** inputContent pre-fills the field; the text in it when OK is pressed goes to the listener. */
        public BasePopupView asInputConfirm(CharSequence title, CharSequence content, CharSequence inputContent,
                                            CharSequence hint, OnInputConfirmListener confirmListener) {
            CenterPopup popup = new CenterPopup(context);
            LinearLayout box = popup.box;
            addTitle(box, title);
            if (!TextUtils.isEmpty(content)) {
                TextView text = new TextView(context);
                text.setText(content);
                box.addView(text);
            }
            EditText input = new EditText(context);
            input.setSingleLine(true);
            input.setHint(hint);
            if (inputContent != null) {
                input.setText(inputContent);
                input.setSelection(input.getText().length());
            }
            box.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout buttons = new LinearLayout(context);
            buttons.setGravity(Gravity.END);
            Button cancel = new Button(context);
            cancel.setText("取消");
            cancel.setOnClickListener(v -> popup.dismiss());
            Button ok = new Button(context);
            ok.setText("确定");
            ok.setOnClickListener(v -> {
                if (confirmListener != null) {
                    confirmListener.onConfirm(input.getText().toString());
                }
                popup.dismiss();
            });
            buttons.addView(cancel);
            buttons.addView(ok);
            box.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return asCustom(popup);
        }

        /** checkedPosition marks the current item (-1 for none); iconIds, when given, go left of each item. */
        public BasePopupView asCenterList(CharSequence title, String[] data, int[] iconIds, int checkedPosition,
                                          OnSelectListener selectListener) {
            CenterPopup popup = new CenterPopup(context);
            addTitle(popup.box, title);
            ListView list = new ListView(context);
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_single_choice, data) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView view = (TextView) super.getView(position, convertView, parent);
                    int icon = iconIds != null && position < iconIds.length ? iconIds[position] : 0;
                    view.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
                    return view;
                }
            });
            if (checkedPosition >= 0 && checkedPosition < data.length) {
                list.setItemChecked(checkedPosition, true);
            }
            list.setOnItemClickListener((parent, view, position, id) -> {
                if (selectListener != null) {
                    selectListener.onSelect(position, data[position]);
                }
                popup.dismiss();
            });
            popup.box.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (popupInfo.maxHeight == 0) {
                popupInfo.maxHeight = (int) (XPopupUtils.getScreenHeight(context) * .7f);
            }
            return asCustom(popup);
        }

        private void addTitle(LinearLayout box, CharSequence title) {
            if (TextUtils.isEmpty(title)) {
                return;
            }
            TextView view = new TextView(context);
            view.setText(title);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            view.setTypeface(Typeface.DEFAULT_BOLD);
            view.setGravity(Gravity.CENTER);
            view.setPadding(0, 0, 0, dp(context, 10));
            box.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private static int dp(Context context, float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** A white rounded box in the middle of the screen, 85% of its width, holding views built in code. */
    private static class CenterPopup extends BasePopupView {
        final LinearLayout box;

        CenterPopup(Context context) {
            super(context);
            box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            int pad = dp(context, 16);
            box.setPadding(pad, pad, pad, pad / 2);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xFFFFFFFF);
            background.setCornerRadius(dp(context, 10));
            box.setBackground(background);
        }

        @Override
        protected View createContentView() {
            return box;
        }

        @Override
        protected LayoutParams contentLayoutParams() {
            int width = (int) (getResources().getDisplayMetrics().widthPixels * .85f);
            return new LayoutParams(width, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        }
    }
}
