/*
 * Second step of the picker: lists the sub-entries of one category and opens the image grid for
 * the entry tapped. onCreate reads the slot array, the empty-slot count and a serialized
 * ResultBean from the extras, then init fills the list from its small entries. A tap copies that
 * entry's image paths into a plain array and starts ImgModelDetailActivity for a result. When that
 * screen returns code IMGMODEL, the same intent is passed straight up to this screen's caller.
 */
package com.altenex.propertymanagementhelper.neighborhood.campaign.release;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.altenex.propertymanagementhelper.R;

import java.util.List;

public class NameSet2Activity extends Activity {


    @Bind(R.id.name_list)
    ListView nameList;
    @Bind(R.id.id_top_title)
    TextView idTopTitle;
    @Bind(R.id.id_top_back)
    ImageButton idTopBack;
    private NameList2Adapter adapter;
    public String[] old_list;
    private int countOfEmpty;

    protected KProgressHUD HUDprogress = null;
    private int IMGMODEL = 20003;

    private ImageInfoData.ResultBean entity;
    private List<ImageInfoData.ResultBean.SmallBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_set);
        ButterKnife.bind(this);
        Bundle bundle = this.getIntent().getExtras();
        old_list = bundle.getStringArray("old_list");
        countOfEmpty = bundle.getInt("count");
        // The "list" extra must hold a ResultBean. getSmall is read both here and in init, so the
        // adapter and the tap handler index the same entries.
        entity = (ImageInfoData.ResultBean) bundle.getSerializable("list");
        list = entity.getSmall();
        init(getIntent().getStringExtra("title"));

    }

    private void init(String title) {
        idTopBack.setVisibility(View.VISIBLE);
        idTopTitle.setText(title);
        adapter = new NameList2Adapter(this, entity.getSmall());
        nameList.setAdapter(adapter);

        nameList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: if the tapped entry has two images, pic_list_1 gets their two paths in
                // order, and the grid shows exactly those.
                String[] pic_list_1 = new String[list.get(position).getList().size()];
                for (int j = 0; j < list.get(position).getList().size(); j++) {
                    pic_list_1[j] = list.get(position).getList().get(j).getImage();
                    Log.i("TAG", "onItemClick: ==" + list.get(position).getList().get(j).getImage());
                }
                Intent intent = new Intent(NameSet2Activity.this, ImgModelDetailActivity.class);
                Bundle bundle = new Bundle();
                // The slot array and empty-slot count are forwarded unchanged from this screen's
                // own extras.
                bundle.putInt("count", countOfEmpty);
                bundle.putStringArray("old_list", old_list);
                bundle.putStringArray("pic_list", pic_list_1);
                intent.putExtras(bundle);
                startActivityForResult(intent, IMGMODEL);
            }
        });

    }

    /**
     * Creates the spinner on first use and shows it. A second call while it is visible returns
     * early, so it is not shown twice. The user cannot cancel it, so hidenLoadingProgress must
     * close it.
     */
    protected void showLoadingProgress(Context context) {
        if (HUDprogress == null) {
            HUDprogress = KProgressHUD.create(context)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(false)
                    .setDimAmount(0.5f);
        } else {
            if (HUDprogress.isShowing()) {
                return;
            }
        }
        HUDprogress.show();
    }

    protected void hidenLoadingProgress() {
        if (HUDprogress != null) {
            if (HUDprogress.isShowing()) {
                HUDprogress.dismiss();
            }
        }
    }

    @OnClick({R.id.id_top_back})
    public void onClick() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, including a plain back from the grid, leaves this screen open.
        // requestCode is not checked.
        if (resultCode == IMGMODEL) {
            setResult(IMGMODEL, data);
            finish();
        }
    }
}
