/*
 * Lists invitable users, each with an avatar cropped to a circle by Glide, a nickname and a
 * checked or unchecked icon taken from the entity's select flag. The adapter holds the caller's
 * list by reference. change sets one flag, onDataChange swaps the list and onDataAdd appends to
 * it, and each is followed by a full refresh. Taps pass the position and entity to the listener
 * set through setInviteAddOnItemClickListener; the adapter never toggles selection itself.
 */
package com.altenex.propertymanagementhelper.neighborhood.community.groupcontacts;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.bean.InviteAddEntity;
import com.altenex.propertymanagementhelper.utils.GlideCircleTransform;

import java.util.List;

public class InviteAddAdapter extends RecyclerView.Adapter<InviteAddAdapter.MyViewHolder> {
    private List<InviteAddEntity.ResultBean> list;
    private Context context;
    private LayoutInflater inflater;
    private InviteAddOnItemClickListener mListener;

    public InviteAddAdapter(Context context, List<InviteAddEntity.ResultBean> list) {
        this.context = context;
        // list must be non-null, because getItemCount calls size() on it.
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    public void change(int position, boolean isChecked) {

        // position must lie within the list. The whole list is redrawn, not only that row.
        list.get(position).setSelect(isChecked);
        notifyDataSetChanged();
    }

    public void onDataChange(List<InviteAddEntity.ResultBean> goods_list) {
        this.list = goods_list;
        notifyDataSetChanged();
    }

    /**
     * Appends each element in order to the current list, so the list last passed to the
     * constructor or onDataChange grows as well. An empty slist only triggers a refresh.
     */
    public void onDataAdd(List<InviteAddEntity.ResultBean> slist) {
        for (int i = 0; i < slist.size(); i++) {
            list.add(slist.get(i));
        }
        notifyDataSetChanged();
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_invite_add, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final InviteAddEntity.ResultBean entity = list.get(position);
        Glide.with(context)
                .load(entity.getImage())
                .transform(new GlideCircleTransform(context))
                .error(R.mipmap.user_img)
                .into(holder.img);


        holder.name.setText(entity.getNickName());
        // Both icons are set explicitly because a recycled holder keeps the background of the last
        // row it showed.
        if (entity.isSelect()) {
            holder.check.setBackgroundResource(R.mipmap.selected_invite);
        } else {
            holder.check.setBackgroundResource(R.mipmap.uncheck_invite);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The bind-time position and entity are passed on. The adapter does not change
                    // the entity's selection here, and the icon follows isSelect at the next bind.
                    mListener.setItemClick(position, entity);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView img;
        TextView name;
        ImageView check;

        public MyViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.item_invite_img);
            name = (TextView) itemView.findViewById(R.id.item_invite_name);
            check = (ImageView) itemView.findViewById(R.id.item_invite_check);
        }
    }

    public interface InviteAddOnItemClickListener {
        public void setItemClick(int position, InviteAddEntity.ResultBean goodsInfo);
    }

    public void setInviteAddOnItemClickListener(InviteAddOnItemClickListener listener) {
        this.mListener = listener;
    }


}
