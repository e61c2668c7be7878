// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): only the members this app calls.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.entity.IExpandable;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over the caller's own list (mData is that same list instance, so the caller
 * changes its list and calls notifyDataSetChanged). One item layout, or one per type in
 * BaseMultiItemQuickAdapter. An empty view stands in for the rows while the list is empty, and
 * footer views follow the rows (not while the empty view shows).
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int FOOTER_VIEW = 0x333;
    public static final int EMPTY_VIEW = 0x555;

    protected Context mContext;
    protected List<T> mData;
    private final int mLayoutResId;
    private FrameLayout mEmptyLayout;
    private LinearLayout mFooterLayout;
    private OnItemClickListener mOnItemClickListener;
    OnItemChildClickListener mOnItemChildClickListener;

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(@Nullable List<T> data) {
        this(0, data);
    }

    /** Fills the row of holder with item. */
    protected abstract void convert(K helper, T item);

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    /** Inflates layoutResId against viewGroup (not attached) and shows it while mData is empty. */
    public void setEmptyView(@LayoutRes int layoutResId, ViewGroup viewGroup) {
        View emptyView = LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false);
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    /** Adds footer after the rows; returns its index among the footers. */
    public int addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = new LinearLayout(footer.getContext());
            mFooterLayout.setOrientation(LinearLayout.VERTICAL);
            mFooterLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mFooterLayout.addView(footer);
        notifyDataSetChanged();
        return mFooterLayout.getChildCount() - 1;
    }

    /**
     * Opens the IExpandable item at position: its sub items are inserted after it into mData.
     * Returns the number of rows inserted. Rows are redrawn at once (animate is not used).
     */
    @SuppressWarnings("unchecked")
    public int expand(int position, boolean animate) {
        IExpandable expandable = getExpandable(position);
        if (expandable == null) {
            return 0;
        }
        int count = 0;
        List<T> subItems = expandable.getSubItems();
        if (!expandable.isExpanded() && subItems != null) {
            mData.addAll(position + 1, subItems);
            count = subItems.size();
        }
        expandable.setExpanded(true);
        notifyDataSetChanged();
        return count;
    }

    /**
     * Closes the IExpandable item at position: the rows after it are removed from mData up to the
     * next IExpandable of the same or a lower level. Returns the number of rows removed.
     */
    public int collapse(int position, boolean animate) {
        IExpandable expandable = getExpandable(position);
        if (expandable == null) {
            return 0;
        }
        int count = 0;
        while (position + 1 < mData.size()) {
            T next = mData.get(position + 1);
            if (next instanceof IExpandable && ((IExpandable) next).getLevel() <= expandable.getLevel()) {
                break;
            }
            mData.remove(position + 1);
            count++;
        }
        expandable.setExpanded(false);
        notifyDataSetChanged();
        return count;
    }

    private IExpandable getExpandable(int position) {
        if (position < 0 || position >= mData.size() || !(mData.get(position) instanceof IExpandable)) {
            return null;
        }
        return (IExpandable) mData.get(position);
    }

    private boolean isEmptyViewShown() {
        return mEmptyLayout != null && mData.isEmpty();
    }

    private int getFooterCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return isEmptyViewShown() ? 1 : mData.size() + getFooterCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmptyViewShown()) {
            return EMPTY_VIEW;
        }
        return position < mData.size() ? getDefItemViewType(position) : FOOTER_VIEW;
    }

    /** View type of the data row at position. */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    /** Layout of the data rows of viewType. */
    protected int getItemLayoutId(int viewType) {
        return mLayoutResId;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == EMPTY_VIEW && isEmptyViewShown()) {
            return (K) new BaseViewHolder(detach(mEmptyLayout));
        }
        if (viewType == FOOTER_VIEW && mFooterLayout != null) {
            return (K) new BaseViewHolder(detach(mFooterLayout));
        }
        View itemView = LayoutInflater.from(mContext).inflate(getItemLayoutId(viewType), parent, false);
        final K holder = (K) new BaseViewHolder(itemView);
        holder.mAdapter = this;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    /** The shared empty/footer layout can only sit in one row at a time. */
    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == EMPTY_VIEW || viewType == FOOTER_VIEW) {
            return;
        }
        convert(holder, mData.get(position));
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
