/*
 * Lays out a list as an optional header, the data rows and an optional footer, maps adapter
 * positions to data indexes, and keeps the footer's load-more state. Owners feed pages through bd,
 * set the footer with footer and hook scrolling with loadMoreAtEnd. The scroll listener and footer
 * share footerState, so a load starts only while the footer reads HAS_MORE. Subclasses supply the
 * row layout, the holder and the binding.
 */
package com.zy.lcdriver.ui.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zy.lcdriver.R;
import com.zy.lcdriver.network.Const;
import com.zy.lcdriver.presenter.base.BasePresenterImp;
import com.zy.lcdriver.ui.view.base.LoadMoreView;
import com.zy.lcdriver.ui.view.base.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表Adapter基类：an optional header row, the data rows and, if isAddFooter, a footer row that
 * shows the load-more state. bindData and item clicks get the index into data.
 */
public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder, M, P extends BasePresenterImp>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Footer states; only HAS_MORE lets scrolling to the end start a load.
     */
    public static final int LOADING = 0;
    public static final int HAS_MORE = 1;
    public static final int NO_MORE = 2;

    protected Context context;
    protected P presenter;
    protected List<M> data = new ArrayList<>();
    public boolean isAddFooter = true;
    private View header;
    private OnItemClickListener<M> listener;
    /**
     * Starts at NO_MORE, so nothing loads until the owner sets the footer to HAS_MORE.
     */
    private int footerState = NO_MORE;
    private String footerText = "";
    /**
     * The page of the last bd call, and the data index where that page's rows begin.
     */
    private int lastPage, lastPageStart;

    public BaseAdapter(Context context) {
        this.context = context;
    }

    public BaseAdapter(Context context, P presenter) {
        this(context);
        this.presenter = presenter;
    }

    public BaseAdapter(Context context, P presenter, View header) {
        this(context, presenter);
        this.header = header;
    }

    public abstract int provideItemLayoutId();

    public abstract VH createVH(ViewGroup parent, int viewType, View itemView);

    public abstract void bindData(VH holder, int position);

    public void setOnItemClickListener(OnItemClickListener<M> listener) {
        this.listener = listener;
    }

    /**
     * Page 1 replaces the rows, a later page is appended to them; the page bound last, bound
     * again (a reload), replaces its own rows.
     */
    public void bd(List<M> list, int page) {
        // Example: page 1 with 10 rows gives start 0 and 10 rows; page 2 with 4 rows gives start
        // 10 and 14 rows; page 2 again with 5 rows keeps start 10 and gives 15 rows.
        if (page != lastPage) {
            lastPageStart = page == 1 ? 0 : data.size();
        }
        // The kept prefix is copied into a new list; Math.min keeps subList in range if data has
        // shrunk below the page start.
        data = new ArrayList<>(data.subList(0, Math.min(lastPageStart, data.size())));
        data.addAll(list);
        lastPage = page;
        notifyDataSetChanged();
    }

    /**
     * Sets the footer to LOADING, HAS_MORE or NO_MORE with its text.
     */
    public void footer(int state, String text) {
        footerState = state;
        footerText = text;
        if (isAddFooter) {
            // With the footer present it is the last row, so only that row is rebound.
            notifyItemChanged(getItemCount() - 1);
        }
    }

    /**
     * Asks owner for the next page when the list is scrolled to its end while more is there.
     */
    public void loadMoreAtEnd(RecyclerView recyclerView, LoadMoreView owner) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // canScrollVertically(1) returns false at the list's end. Setting LOADING at once
                // stops later scroll events from firing again before the owner answers.
                if (footerState == HAS_MORE && !rv.canScrollVertically(1)) {
                    footerState = LOADING;
                    // Posted so the owner's footer change and request run after this scroll
                    // callback rather than inside it.
                    rv.post(owner::loadMore);
                }
            }
        });
    }

    private int headerCount() {
        return header == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return data.size() + headerCount() + (isAddFooter ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return Const.VIEW_TYPE_HEADER;
        }
        // Example: a header, 3 data rows and a footer give 5 positions: 0 is the header, 1 to 3
        // are normal rows and 4 is the footer, which map to data indexes 0 to 2.
        if (isAddFooter && position == getItemCount() - 1) {
            return Const.VIEW_TYPE_FOOTER;
        }
        return Const.VIEW_TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == Const.VIEW_TYPE_HEADER) {
            // Gives the header the full width and its own height inside the list.
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(header) {
            };
        }
        if (viewType == Const.VIEW_TYPE_FOOTER) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false)) {
            };
        }
        return createVH(parent, viewType, LayoutInflater.from(context).inflate(provideItemLayoutId(), parent, false));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == Const.VIEW_TYPE_FOOTER) {
            ((TextView) holder.itemView.findViewById(R.id.footer_text)).setText(footerText);
        } else if (type == Const.VIEW_TYPE_NORMAL) {
            int index = position - headerCount();
            // Set before bindData, so a row's own click handler wins.
            if (listener != null) {
                // index is fixed at bind time, but the item is read from data when the row is
                // clicked.
                holder.itemView.setOnClickListener(v -> listener.onItemClick(v, index, data.get(index)));
            }
            bindData((VH) holder, index);
        }
    }
}
