// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): only the members this app calls.
package com.chad.library.adapter.base.entity;

import java.util.List;

/**
 * A row that BaseQuickAdapter.expand/collapse can open (its sub items follow it in the list) and
 * close again. Rows of a lower or equal level end the sub items of an open row.
 */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
