/*
 * Lists the user's houses in a RecyclerView, each row showing city, region and community, the
 * floor, unit and room with the area, and a progress bar of paid months against the house's
 * maximum, coloured by how far along it is. The pay button's label and look switch between paid-up
 * and go-pay by comparing those two numbers. Add, remove and change calls edit the held list in
 * place and send matching notifications so that rows shift and rebind. Row taps, pay, edit and
 * delete go out through one listener interface, with the row position captured at bind time.
 */
package com.altenex.propertymanagementhelper.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.bean.HouseListEntity;

import java.util.List;

import tools.myprogressbar.MonthProgressBar;

public class PaymentHouseListAdapter extends RecyclerView.Adapter<PaymentHouseListAdapter.MyViewHolder> {

    protected Context context;
    protected List<HouseListEntity.ResultEntity.DataEntity> list;
    protected LayoutInflater inflater;
    /**
     * Public, and also set through setMyPayHouseClickListenter; it must be set before rows are
     * bound, because click handlers are attached only when it is non-null.
     */
    public MyPayHouseAdapterOnClickListener myClickListenter;

    public PaymentHouseListAdapter(Context context, List<HouseListEntity.ResultEntity.DataEntity> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list object itself, so later add and remove calls change that same list.
     */
    public void onDateChange(List<HouseListEntity.ResultEntity.DataEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list, so that list must accept add; a full refresh follows.
     */
    public void onDateAdd(List<HouseListEntity.ResultEntity.DataEntity> slist) {
        for (int i = 0; i < slist.size(); i++) {
            list.add(slist.get(i));
        }
        notifyDataSetChanged();
    }


    public void removeData(int position) {
        Log.i("Tag", "apk_list.remove(position)==" + position);
        //这句话删除等同于为mAdapter.getDatas().remove(position)
        list.remove(position);
        // After the removal, the rows from this position on are rebound too, because their click
        // handlers hold the position captured when they were bound and would otherwise report the
        // old index.
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount());
    }

    public void addData(HouseListEntity.ResultEntity.DataEntity dataEntity) {
        // New houses go to the top, and every row is then rebound so that each captured position
        // moves down by one.
        list.add(0, dataEntity);
        notifyItemInserted(0);
        notifyItemRangeChanged(0, getItemCount());
    }

    public void changeData(int position, HouseListEntity.ResultEntity.DataEntity dataEntity) {
        // Replacement is a removal followed by an insert at the same index, so the row goes out
        // and comes back in with the new data.
        removeData(position);
        list.add(position, dataEntity);
        notifyItemInserted(position);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_payhouselist, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        final HouseListEntity.ResultEntity.DataEntity entity = list.get(position);

        holder.tv_name.setText(entity.getCityName() + "-" + entity.getRegionName() + "-" + entity.getCommunityName());
        // An empty unit number is left out of the address rather than shown as a gap.
        if (TextUtils.isEmpty(entity.getUnitNumber())) {
            holder.tv_address.setText(entity.getFloor() + " " + entity.getRoomNo() + "  (" + entity.getArea() + "㎡)");
        } else {
            holder.tv_address.setText(entity.getFloor() + " " + entity.getUnitNumber() + " " + entity.getRoomNo() + "  (" + entity.getArea() + "㎡)");
        }

        int s = entity.getMaxMonth();
        holder.tv_Month.setText(s + "月");

        int m = entity.getMonth();
        holder.progressBar.setMax(s);
        // The middle label is half the maximum by integer division, so a maximum of 11 gives 5.
        holder.progressBar.setMidTextContent(s / 2);

        // Colour bands use integer quarters of the maximum. With a maximum of 12 months, 1–2 paid
        // months show red, 3–5 color_orange, 6–8 orange, and 9 or more green. Zero or negative
        // months take the grey branch below, with an empty bar.
        if (m > 0) {
            if (m < s / 4) {
                holder.progressBar.setTextColor(context.getResources().getColor(R.color.red));
                holder.progressBar.setmReachedBarPaintColor(context.getResources().getColor(R.color.red));
            } else if (m >= s / 4 && m < s / 2) {
                holder.progressBar.setTextColor(context.getResources().getColor(R.color.color_orange));
                holder.progressBar.setmReachedBarPaintColor(context.getResources().getColor(R.color.color_orange));
            } else if (m >= s / 2 && m < s / 4 * 3) {
                holder.progressBar.setTextColor(context.getResources().getColor(R.color.orange));
                holder.progressBar.setmReachedBarPaintColor(context.getResources().getColor(R.color.orange));
            } else if (m >= s / 4 * 3) {
                holder.progressBar.setTextColor(context.getResources().getColor(R.color.color_green));
                holder.progressBar.setmReachedBarPaintColor(context.getResources().getColor(R.color.color_green));
            } else {
                holder.progressBar.setTextColor(context.getResources().getColor(R.color.main_606060));
                holder.progressBar.setmReachedBarPaintColor(context.getResources().getColor(R.color.main_CCCCCC));
            }
            holder.progressBar.setProgress(m);
        } else {
            holder.progressBar.setTextColor(context.getResources().getColor(R.color.main_606060));
            holder.progressBar.setmReachedBarPaintColor(context.getResources().getColor(R.color.main_CCCCCC));
            holder.progressBar.setProgress(0);
        }

        final int item_position=position;

        // Paid up means the paid months have reached the maximum. The button stays enabled in both
        // states, so a tap on a paid-up row still reaches setMyHousePayClick.
        if (entity.getMaxMonth() <= entity.getMonth()) {
            holder.btn_pay.setEnabled(true);
            holder.btn_pay.setText("已缴完");
            holder.btn_pay.setTextColor(context.getResources().getColor(R.color.main_dcdcdc));
            holder.btn_pay.setTextColor(context.getResources().getColor(R.color.main_dcdcdc));
            holder.btn_pay.setBackgroundResource(R.drawable.button_dcdc_border);
        } else {
            holder.btn_pay.setEnabled(true);
            holder.btn_pay.setText("去缴费");
            holder.btn_pay.setTextColor(context.getResources().getColor(R.color.colorPrimaryMain));
            holder.btn_pay.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.button_blue_border));
           }


        // entity and item_position are final so that the anonymous handlers below capture this
        // row's data and index.
        if(myClickListenter!=null) {

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The title always puts the unit number between dashes, unlike the address
                    // line, which drops an empty one.
                    myClickListenter.setMyHouseClick(item_position, entity.getHouseID(), entity.getCommunityName() + "-" + entity.getFloor() + "-" + entity.getUnitNumber() + "-" + entity.getRoomNo());
                }
            });

            holder.btn_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myClickListenter.setMyHousePayClick(item_position,entity);
                }
            });

            holder.ll_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myClickListenter.setMyHouseEditClick(item_position, entity);
                }
            });

            holder.ll_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Delete passes the entity's ID, not the house ID that the row tap sends.
                    myClickListenter.setMyHouseDeleteClick(item_position,entity.getID());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up each row's views once, when the holder is created, so binding only sets values.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_address;
        TextView btn_pay;
        TextView tv_Month;
        MonthProgressBar progressBar;
        LinearLayout ll_delete;
        LinearLayout ll_edit;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.id_item_payhouselist_name);
            tv_address = (TextView) itemView.findViewById(R.id.id_item_payhouselist_address);
            btn_pay = (TextView) itemView.findViewById(R.id.id_item_payhouselist_pay);
            tv_Month = (TextView) itemView.findViewById(R.id.id_item_payhouselist_monthCount);
            progressBar = (MonthProgressBar) itemView.findViewById(R.id.id_item_payhouselist_progressBar);
            ll_delete = (LinearLayout) itemView.findViewById(R.id.id_item_payhouselist_delete);
            ll_edit = (LinearLayout) itemView.findViewById(R.id.id_item_payhouselist_edit);
        }
    }


    /**
     * 点击列表监听
     */
    @SuppressWarnings("代表设置接口的命名")
    public interface MyPayHouseAdapterOnClickListener {
        void setMyHouseClick(int position, String houseID, String AdderssTitle);

        void setMyHousePayClick(int position, HouseListEntity.ResultEntity.DataEntity HouseInfo);

        void setMyHouseEditClick(int position, HouseListEntity.ResultEntity.DataEntity HouseInfo);

        void setMyHouseLongClick(int position, String HouseID);

        void setMyHouseDeleteClick(int position, String HouseID);
    }

    public void setMyPayHouseClickListenter(MyPayHouseAdapterOnClickListener listenter) {
        this.myClickListenter = listenter;
    }
}
