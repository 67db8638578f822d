/*
 * Drives a two-item tab strip for a RecyclerView from fixed label and icon arrays. Each bound row
 * gets its label, its icon loaded through Glide, and a highlight color when its position equals
 * selectedItem. Tapping a row plays a shared scale animation on its icon and reports the position
 * to the registered listener. The selection changes only when the caller passes a position to
 * setSelectItem, which rebinds every row.
 */
package com.altenex.propertymanagementhelper.ui.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.altenex.propertymanagementhelper.R;

/**
 * Title：HomeSelectItemAdapter
 * Description：首页邻里圈和家务事选项卡适配器
 */
public class HomeSelectItemAdapter extends
        RecyclerView.Adapter<HomeSelectItemAdapter.MyViewHolder> {
    // 数据集合
    private String[] name = new String[]{"邻里圈", "家务事",};
    /**
     * Icons indexed by position alongside name. Both arrays must keep the same length, because
     * getItemCount uses name.length while onBindViewHolder reads imgs at the same position.
     */
    private int[] imgs = new int[]{R.mipmap.icon_neighbors_circle, R.mipmap.icon_housework};
    private Context context;
    private LayoutInflater inflater;
    //点击选中的item
    private int selectedItem = 0;
    /**
     * A single Animation, loaded once in the constructor and shared by every row's click handler.
     */
    private Animation anim;

    public HomeSelectItemAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // The duration set next replaces whatever the tween_scale resource declares, so each play
        // lasts 3000 ms. fillAfter keeps the icon at its final scale after the animation ends.
        anim = AnimationUtils.loadAnimation(context, R.anim.tween_scale);
        anim.setDuration(3000);
        anim.setFillEnabled(false);
        anim.setFillAfter(true);
        anim.setRepeatMode(Animation.REVERSE);
    }

    public void setSelectItem(int position) {
        selectedItem = position;
        // notifyDataSetChanged rebinds all rows, which clears the old highlight and draws the new
        // one; a position other than 0 or 1 leaves no row highlighted.
        notifyDataSetChanged();
    }

    /**
     * ItemView的点击事件回调，由调用处实现
     */
    private onItemClickListener mListener;

    /*
  * 创建ViewHolder
  */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_recyclerview_select, parent,
                false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_img;
        TextView tv_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_img = (ImageView) itemView.findViewById(R.id.id_item_home_recyclerItem_img);

            tv_name = (TextView) itemView.findViewById(R.id.id_item_home_recyclerItem_name);
        }
    }

    /*
     * 填充onCreateViewHolder方法返回的holder中的控件
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // selectedItem starts at 0, so the first tab is highlighted before any call to
        // setSelectItem.
        if (selectedItem == position) {
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.newHomeColor));

        } else {
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.main_black));
        }
        holder.tv_name.setText(name[position]);
        Glide.with(context).load(imgs[position]).into(holder.iv_img);
        // A new click listener is set on every bind and captures this row's position; with no
        // listener registered, a tap only plays the animation.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.iv_img.startAnimation(anim);
                if (mListener != null) {
                    mListener.setItemClick(position);
                }
            }
        });
    }

    public interface onItemClickListener {
        void setItemClick(int position);
    }

    /*
     * 设置点击事件监听
     */
    public void addItemClickListener(onItemClickListener listener) {
        // Only one listener is kept; a later call replaces the earlier one.
        this.mListener = listener;
    }

    /*
    * 返回数据集合的大小
    */
    @Override
    public int getItemCount() {
        return name.length;
    }
}
