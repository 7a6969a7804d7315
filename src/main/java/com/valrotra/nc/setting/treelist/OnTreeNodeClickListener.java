/*
 * Callback invoked with a tree Node and its position when clicked.
 */
package com.valrotra.nc.setting.treelist;

public interface OnTreeNodeClickListener {
    void onClick(Node node, int position);

}
