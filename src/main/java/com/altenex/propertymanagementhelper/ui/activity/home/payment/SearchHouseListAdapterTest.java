/*
 * Shows a list of house results in a RecyclerView, one row per entry, with a name shared by every
 * row, the entry's area in square metres and a select button. Callers build the adapter with a
 * list and that name and may register an onItemClickListener through setOnItemClick. They replace
 * the data with onDataChange. When the button of a bound row is tapped, onBindViewHolder passes
 * that entry's ID to the listener.
 */
package com.altenex.propertymanagementhelper.ui.activity.home.payment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.bean.SearchHouseListEntity;

import java.util.List;

public class SearchHouseListAdapterTest extends
        RecyclerView.Adapter<SearchHouseListAdapterTest.MyViewHolder> {

    private Context context;
    private List<SearchHouseListEntity.ResultEntity> list;
    private LayoutInflater inflater;
    /**
     * Text put in the name field of every row; it does not change with position.
     */
    String name;

    public SearchHouseListAdapterTest(Context context, List<SearchHouseListEntity.ResultEntity> list,String name) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
        this.name=name;
    }

    /**
     * Swaps in the new list reference and redraws every row; the list must be non-null because
     * getItemCount calls size on it.
     */
    public void onDataChange(List<SearchHouseListEntity.ResultEntity> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater
                .inflate(R.layout.item_searchhouselist,
                        parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Declared final so the click listener below can capture the entry for this position.
        final SearchHouseListEntity.ResultEntity entity = list.get(position);

        holder.tv_name.setText(name);
        // The area is joined with the square-metre sign, so an area of 85 is shown as "85㎡".
        holder.tv_info.setText(entity.getArea()+"㎡");
        holder.btn_pay.setText("选择");

        // The listener is attached only during binding, so rows bound before setOnItemClick is
        // called get no button listener until they are bound again.
        if (mListener != null) {
            holder.btn_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onClick(entity.getID());
                }
            });
        }
    }

    /**
     * Stored for later binds only; rows already on screen are not updated.
     */
    public void setOnItemClick(onItemClickListener listener) {
        this.mListener = listener;
    }

    private onItemClickListener mListener;

    public interface onItemClickListener {
        void onClick(String id);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the three row views once per inflated row, so each later bind can reuse them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_info;
        TextView btn_pay;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.id_item_searchhouselist_name);
            tv_info = (TextView) itemView.findViewById(R.id.id_item_searchhouselist_address);
            btn_pay = (TextView) itemView.findViewById(R.id.id_item_searchhouselist_edit);
        }
    }
}
