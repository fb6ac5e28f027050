/*
 * Lists the cities of one province, titled with the province name. The province object arrives in
 * the launch intent. Tapping a city posts a ModelPostCity with both ids, both names and this
 * screen's TAG as the source, then closes the screen. Because the screen also subscribes to
 * ModelPostCity, any such event, its own or another screen's, closes it through onMessage.
 */
package com.tordavex.car.car.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.car.adapter.CityAdapter;
import com.tordavex.car.car.model.ModelArea;
import com.tordavex.car.car.model.ModelPostCity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CityActivity extends BaseActivity {


    /**
     * Sent as the "from" value so receivers can tell which screen produced the city choice.
     */
    private static final String TAG = "CityActivity";
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.listview)
    ListView listview;
    private ModelArea.Privence privence;

    public static void startActivity(Activity activity, String title, ModelArea.Privence
            privence) {
        Intent intent = new Intent(activity, CityActivity.class);
        intent.putExtra("title", title);
        // The province travels as a Serializable extra and is read back with getSerializableExtra
        // under the "citys" key.
        intent.putExtra("citys", privence);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(CityActivity.this);
        initView();
        initListener();
    }


    private void initView() {
        String title = getIntent().getStringExtra("title");
         // The province must be present, since both the title and the city list come from it.
         privence = (ModelArea.Privence) getIntent().getSerializableExtra("citys");
        tv_title.setText(privence.getName());
        CityAdapter adapter = new CityAdapter(this, privence.getCitys());
        listview.setAdapter(adapter);
    }

    private void initListener() {
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object object = parent.getItemAtPosition(position);
                if (object instanceof ModelArea.City) {
                    ModelArea.City city = (ModelArea.City) object;
                    ModelPostCity modelPostCity = new ModelPostCity();

                    // Province and city are sent together, so a receiver gets a full choice from
                    // one event.
                    modelPostCity.setPrivenceId(privence.getId());
                    modelPostCity.setPrivenceName(privence.getName());
                    modelPostCity.setCityId(city.getId());
                    modelPostCity.setCityName(city.getName());
                    // Lets subscribers of the shared ModelPostCity type tell this screen's events
                    // apart from those of other screens.
                    modelPostCity.setFrom(TAG);
                    EventBus.getDefault().post(modelPostCity);
                    // Closing right after posting returns the user to the screen that receives the
                    // city.
                    finish();
                }

            }
        });
    }


    @OnClick(R.id.tv_back)
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_city;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ModelPostCity modelPostCity) {
        finish();
    }

}
