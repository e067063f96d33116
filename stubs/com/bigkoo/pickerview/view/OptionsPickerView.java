// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: a picker of one to
// three linked levels, where the second level lists the children of the first pick and the third the
// children of the second.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<T> options1 = Collections.emptyList();
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private final int[] picked = new int[3];
    private final NumberPicker[] columns = new NumberPicker[3];

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1 != null ? options1 : Collections.<T>emptyList();
        this.options2 = options2;
        this.options3 = options2 != null ? options3 : null;
        wheels.removeAllViews();
        int levels = this.options3 != null ? 3 : options2 != null ? 2 : 1;
        for (int i = 0; i < 3; i++) {
            columns[i] = null;
            picked[i] = 0;
            if (i >= levels) continue;
            final int level = i;
            columns[i] = addWheel();
            columns[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                picked[level] = newVal;
                for (int k = level + 1; k < 3; k++) picked[k] = 0;
                refreshFrom(level + 1);
                if (this.options.optionsSelectChangeListener != null) {
                    this.options.optionsSelectChangeListener.onOptionsSelectChanged(picked[0], picked[1], picked[2]);
                }
            });
        }
        refreshFrom(0);
    }

    @Override
    protected void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(picked[0], picked[1], picked[2], btnSubmit);
        }
    }

    private List<T> itemsOf(int level) {
        if (level == 0) return options1;
        if (level == 1) return picked[0] < options2.size() ? options2.get(picked[0]) : null;
        if (picked[0] >= options3.size() || options3.get(picked[0]) == null) return null;
        List<List<T>> children = options3.get(picked[0]);
        return picked[1] < children.size() ? children.get(picked[1]) : null;
    }

    private void refreshFrom(int from) {
        for (int i = from; i < 3; i++) {
            if (columns[i] == null) continue;
            List<String> texts = new ArrayList<>();
            List<T> items = itemsOf(i);
            // Items are shown with String.valueOf, unlike the library, which shows
            // getPickerViewText() for items that implement IPickerViewData.
            if (items != null) for (T item : items) texts.add(String.valueOf(item));
            // Columns never wrap here, because options.cyclic is not passed.
            setItems(columns[i], texts, picked[i], false);
        }
    }
}
