/*
 * Fills a grid or list with the participants of a past campaign, one cell per person with an
 * avatar and a nickname. The caller's context and list are stored by the constructor and read on
 * each getCount and getView call. Recycled cells keep a holder in their tag, so the layout is
 * inflated only for new cells. Avatars load through Glide, and a fixed drawable replaces any image
 * that fails to load.
 */
package com.altenex.propertymanagementhelper.neighborhood.campaign.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.bean.PastCampaignDetailEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PastCampaignDetailJoinUsersAdapter extends BaseAdapter {

    /**
     * Kept by reference from the caller, not copied. It must be non-null because getCount calls
     * size on it directly.
     */
    private List<PastCampaignDetailEntity.ResultEntity.ParticipantsEntity> usersJoinList;
    private Context context;
    private LayoutInflater inflater;

    public PastCampaignDetailJoinUsersAdapter(Context context, List<PastCampaignDetailEntity.ResultEntity.ParticipantsEntity> usersJoinList){
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.usersJoinList = usersJoinList;
    }

    @Override
    public int getCount() {
        return usersJoinList.size();
    }

    @Override
    public Object getItem(int position) {
        return usersJoinList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position itself as the id, so ids shift when the list changes order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        String url = usersJoinList.get(position).getImage();
        String name = usersJoinList.get(position).getNickName();
        // A null convertView means a new cell: inflate it and cache both child views in a holder.
        // Otherwise reuse the cached holder and skip the lookups.
        if(convertView==null){
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_campaigndetailuserjoingrid_layout,parent,false);
            holder.iv_img = (CircleImageView) convertView.findViewById(R.id.id_item_campaiginDetailActivity_UserJoinGrid_img);
            holder.tv_name = (TextView) convertView.findViewById(R.id.id_item_campaiginDetailActivity_UserJoinGrid_name);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        // Issued on every bind, so the image request for a reused cell is replaced by this
        // participant's URL.
        Glide.with(context)
                .load(url)
                .error(R.mipmap.zanwu)
                .into(holder.iv_img);

        holder.tv_name.setText(name);

        return convertView;
    }

    class ViewHolder{
        CircleImageView iv_img;
        TextView tv_name;
    }
}
