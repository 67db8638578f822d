/*
 * Shows payment records in a RecyclerView: each row gives the record's name, its creation time as
 * yyyy/MM/dd HH:mm, the total price with two decimals and the community address, adding the unit
 * number only when there is one. onDateChange swaps in a new list and onDateAdd appends to the
 * held one, each followed by a full refresh. A tap on a row hands that row's record to the
 * listener set through setOnItemClick.
 */
package com.altenex.propertymanagementhelper.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.bean.PaymentListEntity;

import java.util.List;

import tools.TimeTool;

public class PaymentListAdapter extends RecyclerView.Adapter<PaymentListAdapter.MyViewHolder> {

    private Context context;
    private List<PaymentListEntity.ResultEntity.DataEntity> list;
    private LayoutInflater inflater;
    private onItemClickListener mListener;

    public PaymentListAdapter(Context context, List<PaymentListEntity.ResultEntity.DataEntity> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    public void onDateChange(List<PaymentListEntity.ResultEntity.DataEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends to the list currently held, so that list must be mutable; after onDateChange it is
     * the caller's own list.
     */
    public void onDateAdd(List<PaymentListEntity.ResultEntity.DataEntity> slist) {
        for (int i = 0; i < slist.size(); i++) {
            list.add(slist.get(i));
        }
        notifyDataSetChanged();
    }

    public interface onItemClickListener {
        void onClick(PaymentListEntity.ResultEntity.DataEntity entity);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_paymentlist2, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    /**
     * Must be called before rows are bound; rows bound earlier get no tap handler until they
     * rebind.
     */
    public void setOnItemClick(onItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        final PaymentListEntity.ResultEntity.DataEntity entity = list.get(position);

        holder.tv_name.setText(entity.getName());
        holder.tv_paytime.setText(TimeTool.getTimeStamp2Date(entity.getCreateTime(), "yyyy/MM/dd HH:mm"));
        // The total is formatted to two decimals by the method below, so 12.5 shows as ¥ 12.50.
        holder.tv_totalfee.setText("¥ "+NumberFormat2(entity.getTotalPrice()));
        // Without a unit number the address reads community-floor-room, otherwise
        // community-floor-unit-room, each followed by the area in brackets.
        if(TextUtils.isEmpty(entity.getUnitNumber())){
            holder.tv_address.setText(entity.getCommunityName()+"-"+entity.getFloor()+"-"+entity.getRoomNo()+"  ("+entity.getArea()+"㎡)");
        }else{
            holder.tv_address.setText(entity.getCommunityName()+"-"+entity.getFloor()+"-"+entity.getUnitNumber()+"-"+entity.getRoomNo()+"  ("+entity.getArea()+"㎡)");
        }

        if (mListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onClick(entity);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 保留两位小数
     */
    protected String NumberFormat2(float aFloat) {
        // String.format here uses the default locale, so the decimal separator follows the
        // device's settings.
        return String.format("%.2f", aFloat);
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_paytime, tv_totalfee, tv_address, tv_fee, tv_status,tv_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_paytime = itemView.findViewById(R.id.id_item_paymentlist2_paytime);
            tv_totalfee = itemView.findViewById(R.id.id_item_paymentlist2_totalfee);
            tv_address = itemView.findViewById(R.id.id_item_paymentlist2_address);
            tv_name=itemView.findViewById(R.id.id_item_paymentlist2_text_total_fee);
        }
    }
}
