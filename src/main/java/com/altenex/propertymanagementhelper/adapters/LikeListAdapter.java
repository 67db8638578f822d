/*
 * Fills a BaseAdapter list with posts, each showing the author's name and avatar, a relative
 * posting time, the text, like and dislike counts and up to three attached images. getView reuses
 * the recycled view through a ViewHolder stored in the view's tag, then rebinds every field from
 * the entity at that position. Like, dislike and image taps are not handled here. They are passed
 * to the callback set by setItemListener, with the row position and either the entity ID or the
 * image number. onDateChange replaces the held list and onDateAdd appends into it, and both then
 * redraw all rows.
 */
package com.altenex.propertymanagementhelper.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.bean.LikeListEntity;
import com.altenex.propertymanagementhelper.utils.PLAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import tools.TimeTool;

public class LikeListAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied; getCount, getItem and getView all read from it, so it must be
     * non-null before the adapter is queried.
     */
    private List<LikeListEntity.ResultEntity.DataEntity> list;
    private Context context;
    private LayoutInflater inflater;
    private setCallbackListener mListener;


    /**
     * Row actions: onLike and onUnLike receive the position and the entity's ID, and onBigPicClick
     * receives the tapped view, the position and the image number 1 to 3.
     */
    public interface setCallbackListener {
        public void onLike(int position, String id);

        public void onUnLike(int position, String id);

        public void onBigPicClick(View view, int position, int index);
    }

    public void setItemListener(setCallbackListener listener) {
        mListener = listener;
    }

    public LikeListAdapter(Context context, List<LikeListEntity.ResultEntity.DataEntity> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    public void onDateChange(List<LikeListEntity.ResultEntity.DataEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Adds into the current list object, so a list the caller passed in also changes; every row is
     * then redrawn.
     */
    public void onDateAdd(List<LikeListEntity.ResultEntity.DataEntity> slist) {
        for (int i = 0; i < slist.size(); i++) {
            list.add(slist.get(i));
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the item ID.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final LikeListEntity.ResultEntity.DataEntity entity = list.get(i);
        ViewHolder holder = null;
        // Views are inflated and looked up only when no recycled view is offered; otherwise the
        // holder saved in the tag is reused, so every field below must be set again on each call.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_likelist, null);
            holder.iv_user_img = (CircleImageView) view.findViewById(R.id.id_item_likelist_user_img);
            holder.iv_img1 = (PLAImageView) view.findViewById(R.id.id_item_likelist_img1);
            holder.iv_img2 = (ImageView) view.findViewById(R.id.id_item_likelist_img2);
            holder.iv_img3 = (ImageView) view.findViewById(R.id.id_item_likelist_img3);
            holder.iv_like = (ImageView) view.findViewById(R.id.id_item_likelist_like);
            holder.iv_unlike = (ImageView) view.findViewById(R.id.id_item_likelist_unlike);
            holder.tv_name = (TextView) view.findViewById(R.id.id_item_likelist_user_name);
            holder.tv_text = (TextView) view.findViewById(R.id.id_item_likelist_text);
            holder.tv_time = (TextView) view.findViewById(R.id.id_item_likelist_time);
            holder.tv_count_like = (TextView) view.findViewById(R.id.id_item_likelist_like_count);
            holder.tv_count_unlike = (TextView) view.findViewById(R.id.id_item_likelist_unlike_count);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tv_name.setText(entity.getNickName());
        // Age of the post, compared against thresholds in seconds: under 60 reads as just now,
        // under an hour as minutes (150 gives 2), under a day as hours (7200 gives 2), under two
        // days as yesterday, and anything older as a month-day hour:minute date.
        long data = TimeTool.getTimeStamp() - entity.getCreateTime();
        if (data < 60) {
            holder.tv_time.setText("刚刚");
        } else if (data >= 60 && data < 60 * 60) {
            holder.tv_time.setText((TimeTool.getTimeStamp() - entity.getCreateTime()) / 60 + "分钟前");
        } else if (data >= 60 * 60 && data < 24 * 60 * 60) {
            holder.tv_time.setText((TimeTool.getTimeStamp() - entity.getCreateTime()) / (60 * 60) + "小时前");
        } else if (data >= 24 * 60 * 60 && data < 48 * 60 * 60) {
            holder.tv_time.setText("昨天");
        } else {
            holder.tv_time.setText(TimeTool.getTimeStamp2Date(entity.getCreateTime(), "MM-dd HH:mm"));
        }
        holder.tv_text.setText(entity.getContent());
        holder.tv_count_like.setText(entity.getPraise() + "");
        holder.tv_count_unlike.setText(entity.getCriticism() + "");
        Glide.with(context).load(entity.getImage())
                .error(R.mipmap.user_img)
                .into(holder.iv_user_img);
        //判断按钮是否被点击过，是的话显示被点击的样式，否则显示未被点击
        if (entity.isIsPraise()) {//点赞
            holder.iv_like.setImageResource(R.mipmap.good);
            holder.tv_count_like.setTextColor(context.getResources().getColor(R.color.colorPrimaryMain));
        } else {
            holder.iv_like.setImageResource(R.mipmap.good_2);
            holder.tv_count_like.setTextColor(context.getResources().getColor(R.color.main_616775));
        }
        if (entity.isIsCriticism()) {//踩
            holder.iv_unlike.setImageResource(R.mipmap.bad_2);
            holder.tv_count_unlike.setTextColor(context.getResources().getColor(R.color.colorPrimaryMain));
        } else {
            holder.iv_unlike.setImageResource(R.mipmap.bad);
            holder.tv_count_unlike.setTextColor(context.getResources().getColor(R.color.main_616775));
        }


        // Each image slot is shown only when its URL is non-empty and set to GONE otherwise; both
        // branches are needed because a recycled row may still hold the previous post's image and
        // visibility.
        if (!TextUtils.isEmpty(entity.getImage1())) {
            Glide.with(context).load(entity.getImage1()).error(R.mipmap.zanwu).into(holder.iv_img1);
            holder.iv_img1.setVisibility(View.VISIBLE);
        } else {
            holder.iv_img1.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(entity.getImage2())) {
            Glide.with(context).load(entity.getImage2()).error(R.mipmap.zanwu).into(holder.iv_img2);
            holder.iv_img2.setVisibility(View.VISIBLE);
        } else {
            holder.iv_img2.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(entity.getImage3())) {
            Glide.with(context).load(entity.getImage3()).error(R.mipmap.zanwu).into(holder.iv_img3);
            holder.iv_img3.setVisibility(View.VISIBLE);
        } else {
            holder.iv_img3.setVisibility(View.GONE);
        }
        // Copied into a final local so the click handlers below can capture it; the value stays
        // fixed at what it was at bind time.
        final int position = i;
        // Handlers are attached only when a listener is set at bind time; they report the position
        // and ID captured for this call, and image taps pass slot number 1, 2 or 3 to match
        // getImage1 to getImage3.
        if (mListener != null) {
            holder.iv_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onLike(position, entity.getID());

                }
            });
            holder.iv_unlike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onUnLike(position, entity.getID());
                }
            });
            holder.iv_img1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onBigPicClick(view, position, 1);
                }
            });
            holder.iv_img2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onBigPicClick(view, position, 2);
                }
            });
            holder.iv_img3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onBigPicClick(view, position, 3);
                }
            });

        }
        return view;
    }

    /**
     * Caches the row's subviews so a recycled view skips findViewById; the first image slot is a
     * PLAImageView and the other two are plain ImageViews.
     */
    class ViewHolder {
        CircleImageView iv_user_img;


        TextView tv_name, tv_text, tv_time, tv_count_like, tv_count_unlike;
        PLAImageView iv_img1;
        ImageView iv_img2, iv_img3;
        ImageView iv_like, iv_unlike;
    }
}
