/*
 * Backs a RecyclerView of TypeDto categories with a single selection held in each DTO's selected
 * flag. Every row view shares this adapter as its click listener and carries its position in its
 * tag, which is refreshed on each bind. A click marks only that row selected, redraws the list,
 * and then reports the position to the optional listener.
 */
package cn.ralvovex.daaay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralvovex.daaay.R;
import cn.ralvovex.daaay.entity.dto.TypeDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类面板中的分类列表的适配器
 */
public class CategoryAdapter extends RecyclerView.Adapter<ViewHolder> implements View.OnClickListener {

    List<TypeDto> mList = new ArrayList<>();
    Context mContext;
    OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onCategoryItemClick(int position);
    }

    public CategoryAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.mContext = context;
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Sets the flag on the clicked item and clears it on all others, so at most one item is
     * selected. For example, position 2 in a list of four gives false, false, true, false.
     */
    private void setSelectView(int position) {
        for (int i = 0; i < mList.size(); i++) {
            this.mList.get(i).setSelected(position == i);
        }
        this.notifyDataSetChanged();
    }

    /**
     * 更新列表
     */
    public void setupList(List<TypeDto> list) {
        // The caller's list is kept by reference, and its selected flags are shown exactly as they
        // arrive.
        this.mList = list;
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.category_item, parent, false);
        ViewHolder holder = new ViewHolder(view, mContext);
        // The listener is attached once per created view; the position is read from the tag
        // instead, because holders are rebound to other positions as they scroll.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        TypeDto dto = mList.get(position);
        // The tag is rewritten on every bind so that a reused row reports its current position
        // when clicked.
        holder.itemView.setTag(position);
        holder.setTitle(dto.getTitle());
        holder.setSelected(dto.getSelected());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onClick(View view) {
        // The tag is the autoboxed Integer set in onBindViewHolder, so unboxing it gives the row
        // position.
        int pos = (int) view.getTag();
        setSelectView(pos);
        if (mOnItemClickListener != null)
            mOnItemClickListener.onCategoryItemClick(pos);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

}
