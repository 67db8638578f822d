/*
 * Shows complaints in a RecyclerView together with their replies and an inline rating form.
 * onBindViewHolder chooses the row state from the entity's times: no reply time hides the form, a
 * reply plus an evaluation time shows the stored score and text locked, and a reply without one
 * opens the form for input. Submitting reads the stars and text and hands them, with the position
 * and entity, to the listener, then locks the row through setEnable. The same listener receives
 * taps on the detail area. onDateChange and onDateAdd replace or extend the held list and redraw
 * every row.
 */
package com.altenex.propertymanagementhelper.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.bean.ComplaintsListEntity;

import java.util.List;

import tools.MyRatingBar;
import tools.TimeTool;


/*
 * 我的 --  我的投诉 列表
 */
public class MyComplaintsListAdapter2 extends RecyclerView.Adapter<MyComplaintsListAdapter2.MyViewHolder> {
    private List<ComplaintsListEntity.ResultEntity.DataEntity> list;
    private Context context;
    private LayoutInflater inflater;
    protected String complaints = "投诉中";
    private MyCompalintsOnItemClickListener2 mListener;

    /**
     * setMyCompalintsClick carries the submitted star count and text, and setItemClick carries the
     * entity of a tapped detail area.
     */
    public interface MyCompalintsOnItemClickListener2 {
        void setMyCompalintsClick(int position, ComplaintsListEntity.ResultEntity.DataEntity bean, int star, String text);

        void setItemClick(ComplaintsListEntity.ResultEntity.DataEntity bean);//点击整条item
    }

    public MyComplaintsListAdapter2(Context context, List<ComplaintsListEntity.ResultEntity.DataEntity> list) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_complaintslist2, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    /**
     * Appends into the held list object itself, so a list the caller passed earlier also grows;
     * all rows are then redrawn.
     */
    public void onDateAdd(List<ComplaintsListEntity.ResultEntity.DataEntity> slist) {
        for (int i = 0; i < slist.size(); i++) {
            list.add(slist.get(i));
        }
        notifyDataSetChanged();
    }

    public void onDateChange(List<ComplaintsListEntity.ResultEntity.DataEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final ComplaintsListEntity.ResultEntity.DataEntity entity = list.get(position);

        holder.tv_content.setText(entity.getContent());//投诉内容
        // An empty or null reply shows a submitted, awaiting-reply message instead.
        if (TextUtils.isEmpty(entity.getReply())) {//回复内容
            holder.tv_reply.setText("已提交，请等待回复");
        } else {
            holder.tv_reply.setText(entity.getReply());
        }

        Log.i("TAG", "complaints status==" + entity.getStatus());
        Log.i("TAG", "complaints getReplyTime==" + entity.getReplyTime());
        Log.i("TAG", "complaints getEvaluationTime==" + entity.getEvaluationTime());
        // A positive reply time marks the complaint as answered and shows the rating area; zero or
        // less hides it in the final else.
        if (entity.getReplyTime() > 0) {//回复时间
            holder.ll_eva.setVisibility(View.VISIBLE);
            // Already evaluated: the stored score and text are shown, and the button, text field
            // and rating bar are disabled, so the row cannot be rated twice.
            if (entity.getEvaluationTime() > 0) {//有评价时间，显示评价后的布局及返回的评价内容与星星个数
                holder.tv_submit.setText("已完成");
                holder.tv_submit.setTextColor(context.getResources().getColor(R.color.main_dcdcdc));
                holder.tv_submit.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.button_dcdc_border));
                holder.ratingBar.setStar(entity.getScore());
                holder.et_evatext.setText(entity.getEvaluation());
                holder.tv_submit.setEnabled(false);
                holder.et_evatext.setEnabled(false);
                holder.ratingBar.setmClickable(false);
                setEnable(holder);

            } else if (entity.getReplyTime() > 0)   //有回复未评价

            {//显示评价选项
                // Not yet evaluated: the form is reset to zero stars and empty text before it is
                // enabled, because a recycled holder may still carry the locked state and values
                // from another row.
                holder.tv_reply.setText(entity.getReply());
                holder.tv_submit.setText("评价");
                holder.tv_submit.setTextColor(context.getResources().getColor(R.color.colorPrimaryMain));
                holder.tv_submit.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.button_blue_border));
                holder.tv_submit.setEnabled(true);
                holder.et_evatext.setEnabled(true);
                holder.ratingBar.setmClickable(true);
                holder.ratingBar.setStar(0);
                holder.et_evatext.setText("");
                // The submit handler is attached only when a listener exists at bind time.
                if (mListener != null) {
                    holder.tv_submit.setOnClickListener(new View.OnClickListener() {//点击评价
                        @Override
                        public void onClick(View view) {
                            // Reads the current star count and text when the click happens; empty
                            // text is sent as the default 满意 (satisfied).
                            int starCount = holder.ratingBar.getStar();
                            String eva = holder.et_evatext.getText().toString();
                            if (TextUtils.isEmpty(eva)) {
                                eva = "满意";
                            }
                            // Only the listener is told. The entity is not updated here, so a
                            // later rebind draws this row again from the entity's own times unless
                            // the data is refreshed.
                            mListener.setMyCompalintsClick(position, entity, starCount, eva);//回调星星个数和评价内容
                            Log.i("TAG", "holder.ratingBar.getStar()==" + starCount);
                            holder.ratingBar.setStar(starCount);

                            holder.et_evatext.setText(eva);
                            holder.tv_submit.setText("已完成");
                            holder.tv_submit.setTextColor(context.getResources().getColor(R.color.main_dcdcdc));
                            holder.tv_submit.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.button_dcdc_border));
                            setEnable(holder);
                        }
                    });
                }

            } else {
                holder.tv_submit.setText(complaints);//显示投诉中
                holder.tv_submit.setTextColor(context.getResources().getColor(R.color.main_dcdcdc));
                holder.tv_submit.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.button_dcdc_border));
                holder.tv_submit.setEnabled(false);
                holder.et_evatext.setEnabled(false);
                holder.ratingBar.setmClickable(false);
            }
        }
        //没有回复时隐藏评价布局

        else {
            holder.ll_eva.setVisibility(View.GONE);
        }

        // Detail-area taps are wired only when a listener is set at bind time.
        if (mListener != null) {
            holder.ll_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.setItemClick(entity);//点击整条投诉
                }
            });
        }
        // The creation date is set last, for every row state.
        holder.tv_time.setText(TimeTool.getTimeStamp2Date(entity.getCreateTime()));
    }

    /**
     * Puts the submit button into its completed, greyed and disabled state and locks the text
     * field and rating bar; it is used after a submit and for rows that are already evaluated.
     */
    private void setEnable(MyViewHolder holder) {
        holder.tv_submit.setText("已完成");
        holder.tv_submit.setTextColor(context.getResources().getColor(R.color.main_dcdcdc));
        holder.tv_submit.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.button_dcdc_border));
        holder.tv_submit.setEnabled(false);
        holder.et_evatext.setEnabled(false);
        holder.ratingBar.setmClickable(false);
    }

    public void setMyCompalintsOnItemClickListener2(MyCompalintsOnItemClickListener2 listener) {
        mListener = listener;
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the views of item_complaintslist2, including the rating bar and the evaluation layout
     * that onBindViewHolder shows or hides.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_content, tv_reply, tv_submit, tv_time;
        EditText et_evatext;
        LinearLayout ll_eva, ll_detail;
        MyRatingBar ratingBar;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_time = (TextView) itemView.findViewById(R.id.id_item_complaintslist2_time);
            tv_content = (TextView) itemView.findViewById(R.id.id_item_complaintslist2_content);
            tv_reply = (TextView) itemView.findViewById(R.id.id_item_complaintslist2_reply);
            tv_submit = (TextView) itemView.findViewById(R.id.id_item_complaintslist2_submit);
            et_evatext = (EditText) itemView.findViewById(R.id.id_item_complaintslist2_evatext);
            ll_eva = (LinearLayout) itemView.findViewById(R.id.id_item_complaintslist2_eva_layout);
            ll_detail = (LinearLayout) itemView.findViewById(R.id.id_item_complaintslist2_itemdetail_layout);
            ratingBar = (MyRatingBar) itemView.findViewById(R.id.id_item_complaintslist2_ratingbar);
        }
    }
}
