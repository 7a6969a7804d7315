// Stand-in for SearchableDialog's ir.mirrajabi.searchdialog.SimpleSearchDialogCompat (library not served
// here): the search dialog over the items' titles.
package ir.mirrajabi.searchdialog;

import android.content.Context;
import android.widget.Filter;

import java.util.ArrayList;

import ir.mirrajabi.searchdialog.core.BaseSearchDialogCompat;
import ir.mirrajabi.searchdialog.core.Searchable;

public class SimpleSearchDialogCompat<T extends Searchable> extends BaseSearchDialogCompat<T> {

    public SimpleSearchDialogCompat(Context context, String title, String searchHint, Filter filter,
                                    ArrayList<T> items, SearchResultListener<T> searchResultListener) {
        super(context, title, searchHint, filter, items, searchResultListener);
    }
}
