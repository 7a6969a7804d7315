// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.OptionsPickerView (library not served
// here): two linked wheels, the second listing the children of the item picked in the first. Items show
// getPickerViewText() when they implement IPickerViewData, else toString().
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private List<T> options1Items;
    private List<List<T>> options2Items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel(null);
        wheel2 = addWheel(null);
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) ->
                fillSecond(options.isRestoreItem ? 0 : wheel2.getValue()));
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        fill(wheel1, options1Items, options.option1);
        fillSecond(options.option2);
    }

    private void fillSecond(int selected) {
        int first = wheel1.getValue();
        List<T> children = options2Items != null && first < options2Items.size() ? options2Items.get(first) : null;
        fill(wheel2, children, selected);
    }

    private void fill(NumberPicker wheel, List<T> items, int selected) {
        int count = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(1, count)];
        texts[0] = "";
        for (int i = 0; i < count; i++) {
            T item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setWrapSelectorWheel(false);
        wheel.setValue(Math.max(0, Math.min(selected, texts.length - 1)));
    }

    @Override
    protected void onSubmit(View clickView) {
        if (options.optionsSelectListener != null && options1Items != null && !options1Items.isEmpty()) {
            // The third index is always 0 in this stub, which builds only two wheels; the
            // library's OptionsPickerView also supports a third linked wheel.
            options.optionsSelectListener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), 0, clickView);
        }
    }
}
