/*
 * Shows reviews of a past campaign in a RecyclerView: the reviewer's avatar, nickname and text,
 * plus a grid of up to three attached photos. For each row, onBindViewHolder gathers the non-empty
 * photo URLs and builds a fresh inner grid adapter for them. A tap on a grid cell starts
 * BigViewTestActivity with the whole URL list and the tapped index. Rows without photos have their
 * grid adapter and click listener cleared. onDataChange and onDateAdd replace or extend the review
 * list and then redraw all rows.
 */
package com.altenex.propertymanagementhelper.neighborhood.campaign.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.bean.PastCampaignDetailEntity;
import com.altenex.propertymanagementhelper.ui.activity.bigimageviewtest.BigViewTestActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import tools.MyGridView;

public class PastCampaignEvaListAdapter extends RecyclerView.Adapter<PastCampaignEvaListAdapter.MyViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference and must not be null, since getItemCount and onBindViewHolder read it
     * directly. onDateAdd appends into this same object.
     */
    List<PastCampaignDetailEntity.ResultEntity.EvaEntity> list;

    public PastCampaignEvaListAdapter(Context context, List<PastCampaignDetailEntity.ResultEntity.EvaEntity> evaList){
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.list = evaList;
    }

    /**
     * Swaps the reference and does not copy, so later appends go into goods_list.
     */
    public void onDataChange(List<PastCampaignDetailEntity.ResultEntity.EvaEntity> goods_list) {
        this.list = goods_list;
        notifyDataSetChanged();
    }

    /**
     * Appends in order, e.g. 10 reviews plus 4 gives 14, and then redraws all rows.
     */
    public void onDateAdd(List<PastCampaignDetailEntity.ResultEntity.EvaEntity> slist) {
        for (int i = 0; i < slist.size(); i++) {
            list.add(slist.get(i));
        }
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_pastcampaignevalist_layout, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final PastCampaignDetailEntity.ResultEntity.EvaEntity entity = list.get(position);
        holder.tv_userName.setText(entity.getNickName());
        // A failed avatar load falls back to a user placeholder, not the generic drawable used for
        // the photos.
        Glide.with(context)
                .load(entity.getImage())
                .error(R.mipmap.user_img)
                .into(holder.iv_userImg);
        holder.tv_Content.setText(entity.getContent());

        // Collects URLs in the order image1, image2, image3 and skips empty ones. For example,
        // "a", "" and "c" give ["a","c"]. Each getter must return a non-null string, because
        // isEmpty is called on it directly.
        final ArrayList<String> eva_imgs = new ArrayList<>();
        if(!entity.getImage1().isEmpty()){
            eva_imgs.add(entity.getImage1());
        }
        if(!entity.getImage2().isEmpty()){
            eva_imgs.add(entity.getImage2());
        }
        if(!entity.getImage3().isEmpty()){
            eva_imgs.add(entity.getImage3());
        }
        if (eva_imgs.size() > 0) {
            // A new adapter for every bind, built from this row's own URL list, so the grid never
            // shows a previous row's photos.
            EvaImgsAdapter adapter = new EvaImgsAdapter(context, eva_imgs);
            holder.iv_grid.setAdapter(adapter);

            holder.iv_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle bundle = new Bundle();
                    // The viewer gets the URL list under the key "list" and the tapped index under
                    // the key "position".
                    bundle.putStringArrayList("list", eva_imgs);
                    bundle.putInt("position", position);
                    Intent intent = new Intent(context, BigViewTestActivity.class)
                            .putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        } else {
            // a recycled holder may still show another item's images
            holder.iv_grid.setAdapter(null);
            holder.iv_grid.setOnItemClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tv_userName;
        TextView tv_Content;
        CircleImageView iv_userImg;
        MyGridView iv_grid;
        public MyViewHolder(View itemView) {
            super(itemView);
            this.tv_userName = (TextView) itemView.findViewById(R.id.id_item_campaignEvaActivity_evaUserName);
            this.tv_Content = (TextView) itemView.findViewById(R.id.id_item_campaignEvaActivity_evaContent);
            this.iv_userImg = (CircleImageView) itemView.findViewById(R.id.id_item_campaignEvaActivity_evaUserImg);
            this.iv_grid = (MyGridView) itemView.findViewById(R.id.id_item_campaignEvaActivity_evaImgs);
        }
    }

    /**
     * Grid adapter for one review's photo URLs. It keeps its own context, list and inflater, which
     * hide the outer fields of the same names.
     */
    private class EvaImgsAdapter extends BaseAdapter {
        Context context;
        List<String> list;
        private LayoutInflater inflater;

        public EvaImgsAdapter(Context context, List<String> eva_imgs) {
            this.context = context;
            this.list = eva_imgs;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            String entity = list.get(position);
            // Only a new cell is inflated and has its image view looked up; a recycled cell
            // returns its holder from the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_repairdetailphotolist, parent, false);
                holder.iv_img = (ImageView) convertView.findViewById(R.id.id_item_repairdetaillist_img);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // A failed load shows the fixed fallback drawable. Because the call runs on every
            // bind, a reused cell switches to this URL.
            Glide.with(context)
                    .load(entity)
                    .error(R.mipmap.zanwu)
                    .into(holder.iv_img);

            return convertView;
        }
        class ViewHolder {
            ImageView iv_img;
        }
    }
}
