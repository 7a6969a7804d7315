// Stand-in for SearchableDialog's ir.mirrajabi.searchdialog.core.Searchable (library not served here).
package ir.mirrajabi.searchdialog.core;

public interface Searchable {
    String getTitle();
}
