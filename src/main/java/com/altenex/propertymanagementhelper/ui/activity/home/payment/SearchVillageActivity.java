/*
 * Lists the villages of one region and reports the chosen village by broadcast. initEvent reads
 * the city and region that SearchRegionActivity put into the extras, shows them in the header and
 * requests a page of villages for that region. When a reply with Status 1 arrives, onClientSuccess
 * passes it to showList, which parses it with Gson, sets the adapter once and wires item clicks. A
 * tap sends "toCloseSearch" to close SearchRegionActivity, sends "Searchinfo" with the full
 * selection and then finishes this screen.
 */
package com.altenex.propertymanagementhelper.ui.activity.home.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.altenex.propertymanagementhelper.R;
import com.altenex.propertymanagementhelper.adapters.myhouse.VillageListAdapter;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;
import com.altenex.propertymanagementhelper.bean.VillageListEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchVillageActivity extends BaseAppCompatActivity {

	@Bind(R.id.id_top_title)
	TextView idTopTitle;
	@Bind(R.id.id_top_back)
	ImageButton idTopBack;
	@Bind(R.id.id_top_left)
	LinearLayout idTopLeft;
	@Bind(R.id.id_searchvillageactivity_name)
	TextView idSearchvillageactivityName;
	@Bind(R.id.id_searchvillageactivity_list)
	ListView idSearchvillageactivityList;

	int region_id;
	String regionName;
	private List<VillageListEntity.ResultEntity.DataEntity> list;
	private VillageListAdapter adapter;

	int city_id;
	String cityName;
	/**
	 * Sent as pageIndex with each request; it starts at 1 and nothing here changes it, so only the
	 * first page is ever requested.
	 */
	private int pageIndex = 1;// 当前页数，用于分页

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_search_village;
	}

	@Override
	protected void initView() {
		super.initView();
		idTopBack.setVisibility(View.VISIBLE);
	}

	@Override
	protected void initEvent() {
		idTopTitle.setText("选择小区");
		// The extras must exist; a missing int key reads as 0 and a missing string key as null.
		Bundle bundle = this.getIntent().getExtras();
		region_id = bundle.getInt("regionid");
		regionName = bundle.getString("regionname");
		city_id = bundle.getInt("cityid");
		cityName = bundle.getString("cityname");
		// A city "A" and a region "B" show as "A-B"; a missing name is shown as the text "null".
		idSearchvillageactivityName.setText(cityName + "-" + regionName);

		showLoadingProgress(this);
		getVillageList(region_id);
	}

	private void getVillageList(int id) {
		RequestParams params = new RequestParams();
		params.put("id", id);
		params.put("pageIndex", pageIndex);

		startGetClientWithHeaderParams("/api/Community/GetListByRegion", params);
	}

	@Override
	protected void onClientSuccess(String url, JSONObject json) {
		// Hidden whatever the Status, but the list is shown only when Status is 1.
		hidenLoadingProgress();
		try {
			if (json.getInt("Status") == 1) {
				showList(json);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void initViewsAndEvents() {
		initView();
		initEvent();
	}

	protected void showList(JSONObject json) {
		Gson gson = new Gson();
		VillageListEntity bean = gson.fromJson(json.toString(),
				VillageListEntity.class);
		// getResult must not be null here, or this line throws; its data holds the villages on the
		// page.
		list = bean.getResult().getData();

		// The adapter is created and set only on the first successful reply; later replies do not
		// reach it.
		if (adapter == null) {
			adapter = new VillageListAdapter(SearchVillageActivity.this, list);
			idSearchvillageactivityList.setAdapter(adapter);
		}

		idSearchvillageactivityList
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {

						// SearchRegionActivity is registered for this action and finishes on it;
						// this screen closes through finish below instead.
						sendBroadcast(new Intent("toCloseSearch"));

						// Uses the same keys as the broadcast in SearchVillage2Activity, but here
						// with the region that was actually chosen.
						Intent intent = new Intent("Searchinfo");
						Bundle bundle = new Bundle();
						bundle.putInt("cityid", city_id);
						bundle.putString("cityname", cityName);
						bundle.putInt("regionid", region_id);
						bundle.putString("regionname", regionName);
						bundle.putString("villagename", list.get(position)
								.getName());
						bundle.putString("villageid", list.get(position).getID());
						// The coordinates become strings by concatenation, so a latitude of 22.5
						// is sent as "22.5".
						bundle.putString("loc_lng",list.get(position).getLongitude()+"");
						bundle.putString("loc_lat",list.get(position).getLatitude()+"");
						intent.putExtras(bundle);
						sendBroadcast(intent);

						SearchVillageActivity.this.finish();

					}
				});
	}

	@OnClick(R.id.id_top_left)
	public void onClick() {
		SearchVillageActivity.this.finish();
	}

}
