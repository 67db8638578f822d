/*
 * Binds GameListEntity.ResultEntity.DataEntity entries to item_gamelist rows with a name, a
 * description and a Glide-loaded image. Only the tv_play text reacts to taps; it passes the
 * entry's URL and ID to the onClickListener, which is looked up when the tap happens. onDataChange
 * replaces the list and onDataAdd extends it, and each redraws all rows.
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
import com.altenex.propertymanagementhelper.bean.GameListEntity;

import java.util.List;

public class GameListAdapter extends RecyclerView.Adapter<GameListAdapter.MyViewHolder>{

    private Context context;
    /**
     * Refers to the caller's list, not a copy; onDataAdd appends into it.
     */
    private List<GameListEntity.ResultEntity.DataEntity> list;
    private onClickListener mListener;
    private LayoutInflater inflater;

    public GameListAdapter(Context context, List<GameListEntity.ResultEntity.DataEntity> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    public void onDataChange(List<GameListEntity.ResultEntity.DataEntity> goods_list){
        this.list = goods_list;
        notifyDataSetChanged();
    }

    /**
     * Appends in order to the current list; a null argument throws NullPointerException, and an
     * empty one still redraws everything.
     */
    public void onDataAdd(List<GameListEntity.ResultEntity.DataEntity> slist){
        for(int i = 0;i < slist.size();i++){
            list.add(slist.get(i));
        }
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_gamelist,parent,false);
        MyViewHolder viewHolder  = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final GameListEntity.ResultEntity.DataEntity entity = list.get(position);
        holder.tv_name.setText(entity.getName());
        holder.tv_detail.setText(entity.getContent());
        // On a failed load the zanwu mipmap is shown instead.
        Glide.with(context).load(entity.getImage()).error(R.mipmap.zanwu).into(holder.iv_img);

        // A new listener is installed on every bind, so a recycled row always plays the entry it
        // now shows.
        holder.tv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set the tap does nothing.
                if(mListener != null){
                    mListener.playGame(entity.getUrl(),entity.getID());
                }
            }
        });

    }

    public void setOnClickListener(onClickListener listener){
        this.mListener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tv_name,tv_detail,tv_play;
        ImageView iv_img;
        public MyViewHolder(View itemView) {
            super(itemView);

            tv_name = (TextView) itemView.findViewById(R.id.id_item_gamelist_name);
            tv_detail = (TextView) itemView.findViewById(R.id.id_item_gamelist_detail);
            tv_play = (TextView) itemView.findViewById(R.id.id_item_gamelist_play);
            iv_img = (ImageView) itemView.findViewById(R.id.id_item_gamelist_img);
        }
    }

    /**
     * Gets only the URL and ID of the tapped entry, not the entry itself.
     */
    public interface onClickListener{
        void playGame(String url,String id);
    }
}
