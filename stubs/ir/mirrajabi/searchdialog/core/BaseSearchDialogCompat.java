// Stand-in for SearchableDialog's ir.mirrajabi.searchdialog.core.BaseSearchDialogCompat (library not
// served here): a Dialog with a title, a search box and the list of items; typing filters the list by
// title (or runs the given Filter), and a tap hands the item and its position in the items list to the
// SearchResultListener.
package ir.mirrajabi.searchdialog.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Builds its title, search box and ListView in code instead of inflating the library's layout with
 * its RecyclerView; the listener gets the tapped item and its index in the full items list, which
 * shown maps from the listed row.
 */
public abstract class BaseSearchDialogCompat<T extends Searchable> extends Dialog {
    private final ArrayList<T> items;
    /** Positions in items of the rows now listed. */
    private final List<Integer> shown = new ArrayList<>();
    private final Filter filter;
    private final SearchResultListener<T> listener;
    private final EditText searchBox;
    private final ArrayAdapter<String> adapter;

    public interface SearchResultListener<T> {
        void onSelected(BaseSearchDialogCompat dialog, T item, int position);
    }

    protected BaseSearchDialogCompat(Context context, String title, String searchHint, Filter filter,
                                     ArrayList<T> items, SearchResultListener<T> listener) {
        super(context);
        this.items = items == null ? new ArrayList<>() : items;
        this.filter = filter;
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        layout.addView(titleView);
        searchBox = new EditText(context);
        searchBox.setSingleLine(true);
        searchBox.setHint(searchHint);
        layout.addView(searchBox, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ListView list = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            int index = shown.get(position);
            if (this.listener != null) {
                this.listener.onSelected(this, this.items.get(index), index);
            }
        });
        layout.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(layout);
        Window window = getWindow();
        if (window != null) {
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * .9f),
                    (int) (context.getResources().getDisplayMetrics().heightPixels * .7f));
        }
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (BaseSearchDialogCompat.this.filter != null) {
                    BaseSearchDialogCompat.this.filter.filter(s);
                } else {
                    showMatching(s.toString());
                }
            }
        });
        showMatching("");
    }

    /** Items whose title contains the query, ignoring case; all of them for an empty query. */
    private void showMatching(String query) {
        String q = query.trim().toLowerCase(Locale.ROOT);
        shown.clear();
        adapter.clear();
        for (int i = 0; i < items.size(); i++) {
            T item = items.get(i);
            String title = item.getTitle() == null ? "" : item.getTitle();
            if (TextUtils.isEmpty(q) || title.toLowerCase(Locale.ROOT).contains(q)) {
                shown.add(i);
                adapter.add(title);
            }
        }
    }

    public EditText getSearchBox() {
        return searchBox;
    }
}
