/*
 * Shows a list of liked posts below one fixed header row, so adapter position 0 is the header and
 * position p shows list entry p-1. Each row shows the author, a relative time, the text, the like
 * and dislike counts and icons, an avatar and up to three photos. Like, dislike and photo taps go
 * to the listener registered through setItemListener. addHeadView must supply the header before
 * the first layout, because onCreateViewHolder uses headView for type 0. The listener must also be
 * set before rows are bound, since taps are wired only while binding.
 */
package com.altenex.propertymanagementhelper.ui.activity.home.like;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.bean.LikeListEntity;
import com.altenex.propertymanagementhelper.utils.PLAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import tools.TimeTool;

public class NewLikeActivityAdapter extends RecyclerView.Adapter<NewLikeActivityAdapter.MyViewHolder>{

    /**
     * The list is used as passed in, not copied, so changes the caller makes to it show up after
     * the next notify.
     */
    Context context;
    LayoutInflater inflater;
   List<LikeListEntity.ResultEntity.DataEntity> list;
    private View headView;

    public NewLikeActivityAdapter(Context ctx,List<LikeListEntity.ResultEntity.DataEntity> sList) {
        this.context = ctx;
        this.list = sList;
        this.inflater = LayoutInflater.from(ctx);
    }

    //更新数据
    public void onDateChange(List<LikeListEntity.ResultEntity.DataEntity> stuList) {
        list = stuList;
        notifyDataSetChanged();
    }

    /**
     * Appends in place to the list the adapter currently holds, then redraws everything rather
     * than only the new range.
     */
    public void onDateAdd(List<LikeListEntity.ResultEntity.DataEntity> slist) {
        for (int i=0;i<slist.size();i++){
            list.add(slist.get(i));
        }
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The header is a single view given from outside, so the header holder wraps that same
        // instance rather than inflating a layout.
        View root;
        if (viewType == 0) {
            root = headView;
        } else {
            root = LayoutInflater.from(context).inflate(R.layout.item_likelist, parent, false);
        }
        return new MyViewHolder(root,viewType);
    }

    public void addHeadView(View view) {
        headView = view;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is only the header at position 0; every other position is a list row of type 1.
        return position == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        // The header has nothing to bind; its content is set up by whoever built headView.
        if (viewType == 0) {

        } else if (viewType == 1) {
            // Position 1 maps to list index 0, because the header takes position 0.
            final LikeListEntity.ResultEntity.DataEntity entity=list.get(position-1);

            holder.tv_name.setText(entity.getNickName());
            // The thresholds treat this difference as seconds. For example, 5400 gives 5400/3600 =
            // 1 with the hours suffix, and 100000 falls in the 86400 to 172800 band and shows the
            // yesterday label.
            long data=TimeTool.getTimeStamp()-entity.getCreateTime();

            if(data<60){
                holder.tv_time.setText("刚刚");
            }else if(data>=60&&data<3600){
                holder.tv_time.setText((TimeTool.getTimeStamp()-entity.getCreateTime())/60+"分钟前");
            }else if(data>=3600&&data<86400){
                holder.tv_time.setText((TimeTool.getTimeStamp()-entity.getCreateTime())/3600+"小时前");
            }else if(data>=86400&&data<172800){
                holder.tv_time.setText("昨天");
            }else{
                // Anything two days or older shows an absolute month/day time, and so does a
                // negative difference, because it fails every earlier band.
                holder.tv_time.setText(TimeTool.getTimeStamp2Date(entity.getCreateTime(),"MM/dd HH:mm"));
            }

            holder.tv_text.setText(entity.getContent());
            holder.tv_count_like.setText(""+entity.getPraise());
            holder.tv_count_unlike.setText(""+entity.getCriticism());
            Glide.with(context).load(entity.getImage()).into(holder.iv_user_img);

            // Both branches set icon and colour, so a recycled holder never keeps the previous
            // entry's vote state.
            if(entity.isIsPraise()){
                holder.iv_like.setImageResource(R.mipmap.good);
                holder.tv_count_like.setTextColor(context.getResources().getColor(R.color.colorPrimaryMain));
            }else{
                holder.iv_like.setImageResource(R.mipmap.good_2);
                holder.tv_count_like.setTextColor(context.getResources().getColor(R.color.main_616775));
            }
            if(entity.isIsCriticism()){
                holder.iv_unlike.setImageResource(R.mipmap.bad_2);
                holder.tv_count_unlike.setTextColor(context.getResources().getColor(R.color.colorPrimaryMain));
            }else{
                holder.iv_unlike.setImageResource(R.mipmap.bad);
                holder.tv_count_unlike.setTextColor(context.getResources().getColor(R.color.main_616775));
            }

            // An empty or null URL hides that photo slot; each of the three slots is checked on
            // its own.
            if(!TextUtils.isEmpty(entity.getImage1())){
                Glide.with(context).load(entity.getImage1()).into(holder.iv_img1);
                holder.iv_img1.setVisibility(View.VISIBLE);
            }else{
                holder.iv_img1.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(entity.getImage2())){
                Glide.with(context).load(entity.getImage2()).into(holder.iv_img2);
                holder.iv_img2.setVisibility(View.VISIBLE);
            }else{
                holder.iv_img2.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(entity.getImage3())){
                Glide.with(context).load(entity.getImage3()).into(holder.iv_img3);
                holder.iv_img3.setVisibility(View.VISIBLE);
            }else{
                holder.iv_img3.setVisibility(View.GONE);
            }

            // Taps are wired only when a listener exists at bind time, so rows bound before
            // setItemListener get no handlers until they are bound again.
            if(mListener != null) {
                //给每个item注册监听
                holder.iv_like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A vote is taken only when the entry has neither a like nor a dislike, so
                        // each entry gets at most one vote. The stored count is raised by one, so
                        // the row shows the same count when it is bound again.
                        if(!entity.isIsPraise()&&!entity.isIsCriticism()){
                            holder.iv_like.setImageResource(R.mipmap.good);
                            holder.tv_count_like.setTextColor(context.getResources().getColor(R.color.colorPrimaryMain));
                            holder.tv_count_like.setText(""+(entity.getPraise()+1));
                            entity.setPraise(entity.getPraise()+1);
                            entity.setIsPraise(true);
                            entity.setIsCriticism(false);
                            mListener.onLike(entity,position-1,entity.getID());
                        }
                    }
                });

                holder.iv_unlike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dislike button follows the same one-vote rule as the like button,
                        // and it also raises the stored count so the number survives a rebind.
                        if(!entity.isIsPraise()&&!entity.isIsCriticism()){
                            holder.iv_unlike.setImageResource(R.mipmap.bad_2);
                            holder.tv_count_unlike.setTextColor(context.getResources().getColor(R.color.colorPrimaryMain));
                            holder.tv_count_unlike.setText(""+(entity.getCriticism()+1));
                            entity.setCriticism(entity.getCriticism()+1);
                            entity.setIsCriticism(true);
                            entity.setIsPraise(false);
                            // The listener gets the list index (position-1), not the adapter
                            // position.
                            mListener.onUnLike(entity,position-1,entity.getID());
                        }
                    }
                });
                holder.iv_img1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The last argument is the photo slot number, 1 to 3, matching iv_img1 to
                        // iv_img3.
                        mListener.onBigPicClick(view,entity,position-1,1);
                    }
                });
                holder.iv_img2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mListener.onBigPicClick(view,entity,position-1,2);
                    }
                });
                holder.iv_img3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mListener.onBigPicClick(view,entity,position-1,3);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // The header is always counted, so an empty list still shows the header alone.
        return list.size()+ 1;
     }

    private setCallbackListener mListener;
    public void setItemListener(setCallbackListener listener){
        this.mListener = listener;
    }
    /**
     * Every callback receives the entry object itself, which the adapter has already updated for
     * like or dislike before the call.
     */
    public interface setCallbackListener{
        void onLike(LikeListEntity.ResultEntity.DataEntity entity,int position, String ID);
        void onUnLike(LikeListEntity.ResultEntity.DataEntity entity,int position, String ID);
        void onBigPicClick(View view,LikeListEntity.ResultEntity.DataEntity entity,int position,int index);
    }

    class MyViewHolder  extends RecyclerView.ViewHolder {
        ImageView iv_head_bg;
        ImageView iv_head_user;
        CircleImageView iv_user_img;
        PLAImageView iv_img1;
        ImageView iv_img2;
        ImageView iv_img3;
        ImageView iv_like;
        ImageView iv_unlike;
        TextView tv_name;
        TextView tv_text;
        TextView tv_time;
        TextView tv_count_like;
        TextView tv_count_unlike;

        /**
         * This constructor finds no child views, so every field stays null.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
        }

        public MyViewHolder(View itemView, int viewType) {
            super(itemView);
            initView(itemView, viewType);
        }

        private void initView(View itemView, int viewType) {
            // The header holder looks up only the two header ids inside headView; row fields stay
            // null for it, which is why binding skips type 0.
            if (viewType == 0) {
                iv_head_bg = (ImageView) itemView.findViewById(R.id.id_item_likeactivity_bg);
                iv_head_user = (ImageView) itemView.findViewById(R.id.id_item_likeactivity_user);
            } else {
                iv_user_img = (CircleImageView)itemView.findViewById(R.id.id_item_likelist_user_img);
                // The first photo view is cast to PLAImageView, so the row layout must declare
                // that view type for this id.
                iv_img1 = (PLAImageView) itemView.findViewById(R.id.id_item_likelist_img1);
                iv_img2 = (ImageView) itemView.findViewById(R.id.id_item_likelist_img2);
                iv_img3 = (ImageView) itemView.findViewById(R.id.id_item_likelist_img3);
                iv_like = (ImageView) itemView.findViewById(R.id.id_item_likelist_like);
                iv_unlike = (ImageView) itemView.findViewById(R.id.id_item_likelist_unlike);

                tv_name = (TextView) itemView.findViewById(R.id.id_item_likelist_user_name);
                tv_text = (TextView) itemView.findViewById(R.id.id_item_likelist_text);
                tv_time = (TextView) itemView.findViewById(R.id.id_item_likelist_time);
                tv_count_like = (TextView) itemView.findViewById(R.id.id_item_likelist_like_count);
                tv_count_unlike = (TextView) itemView.findViewById(R.id.id_item_likelist_unlike_count);
            }
        }
    }
}
