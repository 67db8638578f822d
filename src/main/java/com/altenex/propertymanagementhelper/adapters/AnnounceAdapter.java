/*
 * Shows AnncouceEntity.ResultBean records in a RecyclerView, one item_announce row each, with a
 * Glide-loaded image and five text fields. Callers either replace the whole list with onDataChange
 * or append to it with onDataAdd, and both redraw every row. A row tap goes to the
 * AnnounceOnItemClickListener, which may be set at any time because it is read only when the tap
 * happens.
 */
package com.altenex.propertymanagementhelper.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.bean.AnncouceEntity;

import java.util.List;

public class AnnounceAdapter extends RecyclerView.Adapter<AnnounceAdapter.MyViewHolder>{

    private Context context;
    /**
     * The adapter holds the caller's list itself, not a copy, so onDataAdd writes into whatever
     * list was last passed in.
     */
    private List<AnncouceEntity.ResultBean> list;
    private AnnounceOnItemClickListener mListener;
    private LayoutInflater inflater;

    public AnnounceAdapter(Context context, List<AnncouceEntity.ResultBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    public void onDataChange(List<AnncouceEntity.ResultBean> goods_list){
        this.list = goods_list;
        notifyDataSetChanged();
    }

    public void onDataAdd(List<AnncouceEntity.ResultBean> slist){
        // A null slist throws NullPointerException; an empty one changes nothing but still
        // triggers a full redraw.
        for(int i = 0;i < slist.size();i++){
            list.add(slist.get(i));
        }
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout parameters are applied.
        View view = inflater.inflate(R.layout.item_announce,parent,false);
        MyViewHolder viewHolder  = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final AnncouceEntity.ResultBean entity = list.get(position);

        String id = entity.getID();
        // If the image fails to load, the zanwu mipmap is shown in its place.
        Glide.with(context).load(entity.getImage()).error(R.mipmap.zanwu).into(holder.img);
        holder.title.setText(entity.getProductName());

        holder.bingo_number.setText(entity.getLuckyNumber());
        holder.bingo_name.setText(entity.getLuckyName());
        // Concatenating with a string literal hands setText a String, so a numeric count is shown
        // as text rather than taken as a resource id.
        holder.money.setText(""+entity.getLuckyJoinCount());
        holder.time.setText(entity.getFinishTime());

        // A fresh listener is set on every bind, so a recycled row reports the entry it currently
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null){
                    mListener.setItemClick(entity);
                }
            }
        });

    }

    public void setAnnounceOnItemClickListener(AnnounceOnItemClickListener listener){
        this.mListener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView img;
        TextView title,bingo_number,bingo_name,money,time;
        public MyViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.item_announce_img);
            title = (TextView) itemView.findViewById(R.id.item_announce_title);
            bingo_number = (TextView) itemView.findViewById(R.id.item_announce_bingo_number);
            bingo_name = (TextView) itemView.findViewById(R.id.item_announce_my_bingo_name);
            money = (TextView) itemView.findViewById(R.id.item_announce_my_money);
            time = (TextView) itemView.findViewById(R.id.item_announce_bingo_time);
        }
    }

    public interface AnnounceOnItemClickListener{
        void setItemClick(AnncouceEntity.ResultBean entity);
    }
}
