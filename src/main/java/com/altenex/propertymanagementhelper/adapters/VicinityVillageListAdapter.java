/*
 * Backs a RecyclerView of nearby residential communities in which each row shows only the
 * community name. The list can be replaced or extended, and a tap on a name passes that
 * community's name and ID to a listener set through setOnItemClick.
 */
package com.altenex.propertymanagementhelper.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.bean.VicinityVillageListEntity;

import java.util.List;

/**
 * 附近小区列表适配器
 */
public class VicinityVillageListAdapter extends RecyclerView.Adapter<VicinityVillageListAdapter.MyViewHolder> {
    private Context context;
    private List<VicinityVillageListEntity.ResultEntity.DataEntity> list;
    private LayoutInflater inflater;

    public VicinityVillageListAdapter(Context context, List<VicinityVillageListEntity.ResultEntity.DataEntity> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the reference and rebinds every row. Later appends then go into this new list.
     */
    public void onDataChange(List<VicinityVillageListEntity.ResultEntity.DataEntity> goods_list) {
        this.list = goods_list;
        notifyDataSetChanged();
    }

    /**
     * Appends the next batch in order. The current list must be mutable, and an empty batch only
     * causes a refresh.
     */
    public void onDataAdd(List<VicinityVillageListEntity.ResultEntity.DataEntity> slist) {
        for (int i = 0; i < slist.size(); i++) {
            list.add(slist.get(i));
        }
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_vicinityvillagelist, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final VicinityVillageListEntity.ResultEntity.DataEntity entity = list.get(position);
        holder.tv_name.setText(entity.getName());
        // Only the name TextView is clickable, not the whole row.
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is checked when the tap happens rather than at bind time, so it can
                // be set after the rows are already shown.
                if (mListener != null) {
                    mListener.onClick(entity.getName(), entity.getID());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.id_item_vicinityvillagelist_name);
        }
    }

    //点击后回传小区名称和ID
    public static interface onItemClickListener {
        void onClick(String name, String id);
    }

    /**
     * Null until setOnItemClick is called, and taps before then are ignored.
     */
    private onItemClickListener mListener;

    public void setOnItemClick(onItemClickListener listener) {
        mListener = listener;
    }
}
