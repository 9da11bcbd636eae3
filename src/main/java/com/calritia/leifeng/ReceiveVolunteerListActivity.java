/*
 * Shows a paged list of records from "/queryalarmlist_day", filtered by the "qt" string taken from
 * the launching Intent. It uses the same paging scheme as the other lists: a refresh resets the
 * page index to 0 and rebuilds the list, and load-more increments the index and appends. Each
 * request posts the phone number, page data, area code, "rt" value and GPS position as JSON. Each
 * result row keeps only the time "cdt" and the distance "de". EventBus registration happens in
 * initview and ends in onDestroy.
 */
package com.calritia.leifeng;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.calritia.leifeng.adapter.VolunteerAdapter;
import com.calritia.leifeng.bean.JPushBean;
import com.calritia.leifeng.bean.ReceiveBean;
import com.calritia.leifeng.eventbus.EventBusClass;
import com.calritia.leifeng.utils.FastJsonUtil;
import com.calritia.leifeng.utils.Init;
import com.calritia.leifeng.view.LoadingDialog;
import com.calritia.leifeng.view.XListView;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.apache.http.Header;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.HTTP;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 志愿者消息
 */
public class ReceiveVolunteerListActivity extends Activity implements XListView.IXListViewListener{

	private ImageButton ib_back;
	private XListView volunteerListView;
	private ArrayList<ReceiveBean> volunteerBeans;
	/**
	 * Page index sent as "id": reset to 0 on refresh and incremented on load-more.
	 */
	private int id=0;
    private int nb=10;
    private Context ctx;
    private VolunteerAdapter adapter;
	private Handler handler;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_receivevolunteer_list);
		ctx = ReceiveVolunteerListActivity.this;
		initview();
		// The "qt" extra is read from the Intent again on each refresh and load-more, so every
		// page uses the same filter.
		sendHttp(id, nb, false, getIntent().getStringExtra("qt"));
	}
	
	
	public void initview(){
		ib_back = (ImageButton) findViewById(R.id.ib_volunteer_back);
		ib_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		volunteerListView = (XListView) findViewById(R.id.xlv_volunteer_list);
		volunteerBeans = new ArrayList<ReceiveBean>();
		
		handler=new Handler();
		volunteerListView.setPullLoadEnable(true);
		volunteerListView.setXListViewListener(this);
		
		// Registered here and unregistered in onDestroy, so onEventMainThread only receives events
		// while the activity exists.
		EventBus.getDefault().register(this);
	}
	
	public void onEventMainThread(EventBusClass eb) {
		if (eb.getTAG().equals("JPush_over")) {
			try {
				String s = eb.getSdata();
				if (s == null || "".equals(s)) {
					return;
				}
				JPushBean bean = FastJsonUtil.stringToObject(s,
						JPushBean.class);
			} catch (Exception e) {
			}
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	
	public void sendHttp(int id,int nb,final boolean isRefresh,final String qts){
		String url = "http://"+ Init.getIP(ctx)+":"+ Init.getPort(ctx)+"/queryalarmlist_day";
		// The loading dialog is shown on every request, including refresh and load-more, and is
		// dismissed in either callback.
		LoadingDialog.getInstance(ctx).show("加载中...");
		AsyncHttpClient client = new AsyncHttpClient(); // 创建对象
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("ts", Init.getPhoneNumber(ctx));
			jsonObject.put("id", id + "");
			jsonObject.put("nb", nb + "");
			// The area code is a fixed value here; it is not read from Init.
			jsonObject.put("ac", "654004");
			jsonObject.put("rt",  Init.getRat(ctx));
			jsonObject.put("qt",  qts);
			// The position comes from the GPS getters on Init.
			jsonObject.put("gln", Init.getGpsLon(ctx));// 经度
			jsonObject.put("glt", Init.getGpsLat(ctx));// 纬度
			Log.e("志愿者列表参数", jsonObject+"============");
		} catch (Exception e) {
			e.printStackTrace();
		}
		ByteArrayEntity e = null;
		try {
			e = new ByteArrayEntity(jsonObject.toString().getBytes("UTF-8"));
			e.setContentType(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		client.post(ctx, url, e, "application/json", new JsonHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject object) {
						super.onSuccess(statusCode, headers, object);
						Log.i("志愿者列表警情", object+"====object");
						LoadingDialog.getInstance(ctx).dismiss();
						try {
							// A refresh starts a new list, while load-more keeps appending to the
							// existing one.
							if (isRefresh) volunteerBeans = new ArrayList<ReceiveBean>();
							// Rows are added only when "or" is "1"; otherwise the list and adapter
							// are left as they were.
							if (object.getString("or").equals("1")) {
								JSONArray Array = object.getJSONArray("fr");
								for (int i = 0; i < Array.length(); i++) {
									JSONObject job = Array.getJSONObject(i);
									ReceiveBean receive = new ReceiveBean();
									// Only the time and the distance are read from each record.
									receive.setTime(job.getString("cdt"));
									receive.setDistance(job.getString("de"));
									volunteerBeans.add(receive);
									Log.e("列表数据", volunteerBeans+"=============xlvbean");
								}
								// The adapter is rebuilt over the whole accumulated list after
								// each successful page.
								adapter=new VolunteerAdapter(ctx, volunteerBeans);
								volunteerListView.setAdapter(adapter);
								adapter.notifyDataSetChanged();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
						LoadingDialog.getInstance(ctx).dismiss();
						Toast.makeText(ctx, "网络状况不良，请检查网络！", Toast.LENGTH_SHORT)
								.show();
					}

				});
	}


/**
 * Stops both list indicators. It is called 2 seconds after each request, whether or not the
 * response has arrived.
 */
private void load() {
	volunteerListView.stopRefresh();
	volunteerListView.stopLoadMore();
	volunteerListView.setRefreshTime("刚刚");
}
@Override
public void onRefresh() {
	id=0;
	// The list is emptied immediately, and the refresh response then replaces it with a new list.
	volunteerBeans.clear();
	sendHttp(0, nb, true, getIntent().getStringExtra("qt"));
	handler.postDelayed(new Runnable() {
		public void run() {
			load();
			
		}
	}, 2000); 
	
}
@Override
public void onLoadMore() {
	// Moves to the next page before the request, and the results are appended.
	id++;
	sendHttp(id, nb, false, getIntent().getStringExtra("qt"));
	handler.postDelayed(new Runnable() {
		public void run() {
			load();
			
		}
	}, 2000); 
	
}
}
