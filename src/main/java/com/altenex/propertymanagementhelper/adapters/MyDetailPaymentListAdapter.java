/*
 * Shows each fee of a payment detail as one RecyclerView row with its name, period and amount.
 * Each holder looks up its three text views once, when the row is created, and binding only sets
 * their text from the fee at that position.
 */
package com.altenex.propertymanagementhelper.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.bean.MyPaymentDetailEntity;

import java.util.List;

import tools.NumberFormatToString;

/**
 * The fees a payment was made of: name, period and amount.
 */
public class MyDetailPaymentListAdapter extends RecyclerView.Adapter<MyDetailPaymentListAdapter.MyViewHolder> {

    private Context context;
    /**
     * Stored as given. A null list shows no rows, and a change to the list shows only after the
     * owner notifies the adapter.
     */
    private List<MyPaymentDetailEntity.ResultEntity.DetailsEntity> list;

    public MyDetailPaymentListAdapter(Context context, List<MyPaymentDetailEntity.ResultEntity.DetailsEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes attachToRoot as false because the RecyclerView adds the row itself; the parent is
        // passed only so the layout's size parameters apply.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_detailpaymentlist, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        MyPaymentDetailEntity.ResultEntity.DetailsEntity entity = list.get(position);
        holder.tv_name.setText(entity.getName());
        holder.tv_team.setText(entity.getTeam());
        // The amount from NumberFormat2 is put after the yuan sign and a space.
        holder.tv_price.setText("¥ " + NumberFormatToString.NumberFormat2(entity.getPrice()));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_team, tv_price;

        MyViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.id_item_detailpaymentlist_name);
            tv_team = (TextView) itemView.findViewById(R.id.id_item_detailpaymentlist_team);
            tv_price = (TextView) itemView.findViewById(R.id.id_item_detailpaymentlist_price);
        }
    }
}
