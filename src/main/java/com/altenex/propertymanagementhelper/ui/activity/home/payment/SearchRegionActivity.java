/*
 * Shows the regions of a city chosen earlier and passes the tapped region on to
 * SearchVillageActivity. initViewsAndEvents runs initView and then initEvent, which reads cityid
 * and cityname from the intent extras, shows a progress indicator and requests the region list.
 * When a reply with Status 1 arrives, onClientSuccess hands it to showList, which parses it with
 * Gson and wires up item clicks. The screen closes on its top-left control or when a
 * "toCloseSearch" broadcast arrives, which the village screens send after a village is picked.
 */
package com.altenex.propertymanagementhelper.ui.activity.home.payment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.altenex.propertymanagementhelper.adapters.myhouse.RegionListAdapter;
import com.altenex.propertymanagementhelper.base.BaseAppCompatActivity;
import com.altenex.propertymanagementhelper.bean.RegionListEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchRegionActivity extends BaseAppCompatActivity {


	@Bind(R.id.id_top_title)
	TextView idTopTitle;
	@Bind(R.id.id_top_back)
	ImageButton idTopBack;
	@Bind(R.id.id_top_left)
	LinearLayout idTopLeft;
	@Bind(R.id.id_searchregionactivity_name)
	TextView idSearchregionactivityName;
	@Bind(R.id.id_searchregionactivity_list)
	ListView idSearchregionactivityList;

	/**
	 * Read from the launching intent and passed unchanged to the village screen.
	 */
	int city_id;
	String cityName;
	/**
	 * Replaced on each successful reply; item clicks read the tapped entry from this field by
	 * position.
	 */
	private List<RegionListEntity.ResultEntity> list;
	RegionListAdapter adapter;

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_search_region;
	}

	@Override
	protected void initView() {
		super.initView();
		idTopBack.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Lets this screen close itself once a village has been chosen further along, since it
		// stays open underneath the village screen.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("toCloseSearch");
		registerReceiver(broadcastReceiver,intentFilter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration made in onResume.
		unregisterReceiver(broadcastReceiver);
	}

	@Override
	protected void initEvent() {
		idTopTitle.setText("选择区域");
		// The launching intent must carry extras, or bundle is null and this throws; a missing
		// "cityid" reads as 0 and a missing "cityname" as null.
		Bundle bundle = this.getIntent().getExtras();
		city_id = bundle.getInt("cityid");
		cityName = bundle.getString("cityname");
		idSearchregionactivityName.setText(cityName);
		showLoadingProgress(this);
		getRegionList(city_id);
	}

	private void getRegionList(int id) {
		RequestParams params = new RequestParams();
		params.put("id", id);

		startGetClientWithHeaderParams("/api/Community/GetListOfOpenCity", params);
	}

	@Override
	protected void onClientSuccess(String url, JSONObject json) {
		// Progress is hidden before the status check, so a reply whose Status is not 1 still
		// clears it but shows no list.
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
		RegionListEntity bean = gson.fromJson(json.toString(),
				RegionListEntity.class);
		list = bean.getResult();

		// Only the first successful reply creates and sets an adapter; later calls keep that
		// adapter and neither pass it the new list nor notify it.
		if (adapter == null) {
			adapter = new RegionListAdapter(SearchRegionActivity.this, list);
			idSearchregionactivityList.setAdapter(adapter);
		}

		idSearchregionactivityList
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {

						// SearchVillageActivity reads these four keys to show "city-region" in its
						// header and to load that region's villages.
						Intent intent_region = new Intent(
								SearchRegionActivity.this,
								SearchVillageActivity.class);
						Bundle bundle = new Bundle();
						bundle.putInt("cityid", city_id);
						bundle.putString("cityname", cityName);
						bundle.putInt("regionid", list.get(position).getID());
						bundle.putString("regionname", list.get(position)
								.getName());
						intent_region.putExtras(bundle);
						startActivity(intent_region);

					}
				});
	}

	@OnClick(R.id.id_top_left)
	public void onClick() {
		SearchRegionActivity.this.finish();
	}

	/**
	 * Any broadcast matching the filter finishes the activity; the intent's contents are ignored.
	 */
	private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			SearchRegionActivity.this.finish();
		}
	};

}
