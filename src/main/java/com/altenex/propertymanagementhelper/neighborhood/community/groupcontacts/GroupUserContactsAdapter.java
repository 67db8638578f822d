/*
 * Shows a group's members in a RecyclerView with sticky section headers. The constructor or
 * onDataChange loads the members with addAll, and rows then read them back through the base
 * adapter's getItem. Each row shows the card name, an avatar loaded by Glide, a muted marker and
 * an admin badge, and swiping is turned off. Headers group rows by the first character of each
 * member's sort letters, with '$' and '%' shown as owner and admin labels. A tap hands the member
 * entity to the listener set through setOnItemClickListener, if one is set.
 */
package com.altenex.propertymanagementhelper.neighborhood.community.groupcontacts;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.bean.GroupDetailEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import tools.indexrecycleview.adapter.expandRecyclerviewadapter.StickyRecyclerHeadersAdapter;
import tools.indexrecycleview.widget.SwipeItemLayout;

public  class GroupUserContactsAdapter extends GroupContactsBaseAdapter<GroupUserContactsAdapter.ContactViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    private List<GroupDetailEntity.ResultEntity.UserListEntity> mLists;
    /**
     * Set true only when createrID equals CREATER; decided once in the constructor.
     */
    private boolean isCreator;//是否是群主
    /**
     * Swipe layouts that closeOpenedSwipeItemLayoutWithAnim closes and then empties together.
     */
    private List<SwipeItemLayout> mOpenedSil = new ArrayList<>();
    private Context mContext;
    private int mPermission;
    private onItemClickListener itemClickListener;
    private String createrID;
    /**
     * 创建人
     */
    public static final String CREATER = "1";
    /**
     * 创建人
     */
    public static final String OWNER = "1";
    /**
     * 学生
     */
    public static final String STUDENT = "student";

    /**
     * Both the list and createrID must be non-null, because the log line calls size() and the
     * creator check calls equals on createrID. The list is kept in mLists for
     * getPositionForSection and is also passed to addAll for the bound rows.
     */
    public GroupUserContactsAdapter(Context ct, List<GroupDetailEntity.ResultEntity.UserListEntity> mLists, int mPermission, String createrID) {

        Log.i("TAG", "mLists==" + mLists.size() + "");
        this.mLists = mLists;
        this.mContext = ct;
        this.mPermission = mPermission;
        addAll(mLists);
        this.createrID = createrID;
        // For example, createrID "1" sets isCreator true, and any other value, including "", sets
        // it false.
        if (createrID.equals(CREATER)) {
            isCreator = true;
        } else {
            isCreator = false;
        }
    }

    /**
     * 数据源改变了，用于筛选的数据发生改变
     *
     * @param mLists
     */
    public void onDataChange(List<GroupDetailEntity.ResultEntity.UserListEntity> mLists) {
        this.mLists = mLists;
        Log.i("TAG", "onDataChange mLists==" + mLists.size() + "");
        // clear must run before addAll, otherwise the new members would be added after the old
        // ones instead of replacing them.
        clear();
        addAll(mLists);
    }


    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_groupusercontancts, parent, false);
        ContactViewHolder viewHolder = new ContactViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, final int position) {
        SwipeItemLayout mItemLayout = holder.mRoot;
        // Swipe is turned off on every bind, because a recycled holder may have come from any row.
        mItemLayout.setSwipeAble(false);


        /**
         * 姓名
         * */
        holder.mName.setText(getItem(position).getGroupCardName());
        Glide.with(mContext)
                .load(getItem(position).getImage())
                .error(R.mipmap.user_img)
                .into(holder.mImg);
        // Both branches set visibility because holders are recycled; GONE also removes the
        // marker's space from the row.
        if (getItem(position).isIsShutUp()) {
            holder.ll_shutUp.setVisibility(View.VISIBLE);
        } else {
            holder.ll_shutUp.setVisibility(View.GONE);
        }
        /**
         *判断是否是管理员
         */
        if (1 == getItem(position).getIsSys()) {
            holder.tv_admin.setVisibility(View.VISIBLE);
        } else {
            holder.tv_admin.setVisibility(View.GONE);
        }

        // The listener is read at click time, so one set after binding still receives clicks; the
        // position is the one captured when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(getItem(position));
                    Log.i("TAG", "adapter position" + position);
                }
            }
        });
    }

    @Override
    public long getHeaderId(int position) {
        // The header id is the character code of the first sort letter, so "B..." gives 66.
        // Adjacent members with the same first character share one header. Sort letters must be
        // non-empty, or charAt(0) throws.
        return getItem(position).getSortLetters().charAt(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_header, parent, false);
        // An anonymous subclass is used because RecyclerView.ViewHolder is abstract. The header
        // layout's root is the TextView that onBindHeaderViewHolder casts.
        return new RecyclerView.ViewHolder(view) {

        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView textView = (TextView) holder.itemView;
        String showValue = String.valueOf(getItem(position).getSortLetters().charAt(0));
        // '$' labels the owner section and '%' the admin section; any other first character, such
        // as "K", is shown as it is.
        if ("$".equals(showValue)) {
            textView.setText("群主");
        } else if ("%".equals(showValue)) {
            textView.setText("管理员");
        } else {
            textView.setText(showValue);
        }

    }

    /**
     * A linear scan returns the first index whose sort letters, upper-cased, start with section,
     * so "abc" matches 'A'. It returns -1 when no member matches, including for an empty list.
     */
    public int getPositionForSection(char section) {
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = mLists.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {

        public TextView mName;
        public SwipeItemLayout mRoot;
        public TextView mDelete;
        CircleImageView mImg;
        LinearLayout ll_shutUp;
        TextView tv_admin;

        public ContactViewHolder(final View itemView) {
            super(itemView);
            mName = (TextView) itemView.findViewById(R.id.item_groupUserAdapter_contact_title);
            mRoot = (SwipeItemLayout) itemView.findViewById(R.id.item_groupUserAdapter_contact_swipe_root);
            mDelete = (TextView) itemView.findViewById(R.id.item_groupUserAdapter_contact_delete);
            mImg = (CircleImageView) itemView.findViewById(R.id.item_groupUserAdapter_contact_img);
            ll_shutUp = (LinearLayout) itemView.findViewById(R.id.item_groupUserAdapter_contact_shutup);
            tv_admin = (TextView) itemView.findViewById(R.id.item_groupUserAdapter_contact_administrator);

        }
    }

    /**
     * Each recorded layout is closed with its animation, and the list is then emptied so the same
     * layouts are not closed again.
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (SwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }


    /**
     * item点击事件处理
     */
    public interface onItemClickListener{
        public void onItemClick(GroupDetailEntity.ResultEntity.UserListEntity resultEntity);
    }

    public void setOnItemClickListener(onItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }
}
