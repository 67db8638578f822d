/*
 * Shows the user's delivery addresses while an order or top-up package is being confirmed, and
 * hands the tapped address back to the calling screen. It reuses the inherited address requests
 * and paging state of PostageAddressActivity, and overrides the callbacks that react to them.
 * showList merges each fetched page into the inherited list and feeds the adapter. delIsSuccess,
 * addItemToRecycle, changeItemToRecycle and setDefaultSuccess patch the adapter after the matching
 * operation. defaultPosition is stored by the click handler before the default request, so
 * setDefaultSuccess knows which row to mark.
 */
package com.altenex.propertymanagementhelper.ui.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.altenex.propertymanagementhelper.adapters.PostageListAdapter;
import com.altenex.propertymanagementhelper.bean.PostageAdresListEntity;
import com.altenex.propertymanagementhelper.ui.activity.myself.deliveryaddress.PostageAddressActivity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 确定订单，确定充值套的时候修改送货地址
 */
public class RechangeGoodsPostageListActivity extends PostageAddressActivity {
    /**
     * Created with the first page shown and reused afterwards; the other callbacks here use it
     * without a null check, so they assume showList has run at least once.
     */
    PostageListAdapter adapter;

    @Override
    protected void showList(JSONObject jso) {
        Gson gson = new Gson();
        // Gson maps the response into the typed bean, and only the data array of the result is
        // kept as this page.
        List<PostageAdresListEntity.ResultEntity.DataEntity> page = gson.fromJson(jso.toString(), PostageAdresListEntity.class).getResult().getData();
        List<PostageAdresListEntity.ResultEntity.DataEntity> all = new ArrayList<>();
        // On page 1 the old rows are dropped so a refresh starts over; on later pages, e.g. page 2
        // after 10 rows, the 10 old rows come first and the new ones follow, which is the list
        // that the position-based callbacks index into.
        if (1 != pageIndex && list != null) {
            all.addAll(list);
        }
        all.addAll(page);
        list = all;
        // hasNext, read from the same response, tells the inherited paging code whether another
        // page can be requested.
        hasNext = gson.fromJson(jso.toString(), PostageAdresListEntity.class).getResult().isHaveNext();
        if (adapter != null) {
            // Page 1 replaces the adapter's rows and later pages append, mirroring how list was
            // rebuilt above.
            if (1 == pageIndex) {
                adapter.onDateChange(page);
            } else {
                adapter.onDateAdd(page);
            }
        } else {
            adapter = new PostageListAdapter(RechangeGoodsPostageListActivity.this, page);
            adapter.notifyDataSetChanged();
            Log.i("Tag", "adapter is create");
            idPostaddressList.setAdapter(adapter);
        }

        // Set again on every page; each call replaces the previous listener with an identical
        // handler.
        adapter.setRecycleOnItemClickListener(new PostageListAdapter.OnRecycleItemClickListener() {
            @Override
            public void onItemClick(PostageAdresListEntity.ResultEntity.DataEntity item) {
                // A tap selects the address only when Activity_TYPE is 0: its fields go back under
                // result code 4 and the screen closes, with the full address built by joining
                // province, region, city and street with no separator.
                if (Activity_TYPE == 0) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isDefault", item.isIsDefault());
                    bundle.putString("address_id", item.getID());
                    bundle.putString("user_name", item.getName());
                    bundle.putString("user_phone", item.getPhone());
                    bundle.putString("user_address", item.getProvince() + item.getRegion() + item.getCity() + item.getAddress());
                    intent.putExtras(bundle);
                    setResult(4, intent);
                    finish();
                }
            }

            @Override
            public void onSetDefaultAddress(int position, String itemId) {
                // Rows that are already default are ignored; for others the index is stored in
                // defaultPosition before the request, so setDefaultSuccess can mark that row.
                if (!list.get(position).isIsDefault()) {
                    defaultPosition = position;
                    setDefaultAddress(position, itemId);
                }
            }

            @Override
            public void onDeleteAddress(int position, String itemId) {
                // Swipe delete and long press both go through the same inherited delete request.
                toDelAddress(itemId, position);
            }

            @Override
            public void onItemLongClick(String itemId, int position) {
                toDelAddress(itemId, position);
            }
        });
    }

    @Override
    protected void delIsSuccess() {
        showToast(this, "删除成功");
        // A delPosition of -1 means no row is pending removal, and resetting it afterwards stops a
        // repeated success from removing another row; lastVisibleItem shrinks by one to keep the
        // inherited scroll count in step with the shorter list.
        if (delPosition > -1) {
            adapter.removeData(delPosition);
        }
        delPosition = -1;
        lastVisibleItem--;
    }

    @Override
    public void addItemToRecycle(Bundle bundle) {
        // Builds a row from the bundle of a newly created address, with createTime 0 and never
        // marked default, then scrolls the list back to the top.
        PostageAdresListEntity.ResultEntity.DataEntity entity = new PostageAdresListEntity.ResultEntity.DataEntity();
        entity.setAddress(bundle.getString("address"));
        entity.setName(bundle.getString("name"));
        entity.setCity(bundle.getString("city"));
        entity.setProvince(bundle.getString("province"));
        entity.setRegion(bundle.getString("region"));
        entity.setPhone(bundle.getString("phone"));
        entity.setID(bundle.getString("id"));
        entity.setCreateTime(0);
        entity.setIsDefault(false);
        adapter.addData(entity);
        idPostaddressList.smoothScrollToPosition(0);
    }

    @Override
    public void changeItemToRecycle(Bundle bundle) {
        // Same field mapping as addItemToRecycle, but keeps the edited default flag under key
        // isdefault and replaces the row at the position given in the bundle.
        PostageAdresListEntity.ResultEntity.DataEntity entity = new PostageAdresListEntity.ResultEntity.DataEntity();
        entity.setAddress(bundle.getString("address"));
        entity.setName(bundle.getString("name"));
        entity.setCity(bundle.getString("city"));
        entity.setProvince(bundle.getString("province"));
        entity.setRegion(bundle.getString("region"));
        entity.setPhone(bundle.getString("phone"));
        entity.setID(bundle.getString("id"));
        entity.setCreateTime(0);
        entity.setIsDefault(bundle.getBoolean("isdefault"));
        adapter.changeData(bundle.getInt("position"), entity);
    }

    @Override
    protected void setDefaultSuccess() {
        // Only one address may be default: every flag is cleared, the row at defaultPosition is
        // set, and the whole list is pushed back to the adapter.
        for (PostageAdresListEntity.ResultEntity.DataEntity entity : list) {
            entity.setIsDefault(false);
        }
        list.get(defaultPosition).setIsDefault(true);
        adapter.onDateChange(list);
    }
}
