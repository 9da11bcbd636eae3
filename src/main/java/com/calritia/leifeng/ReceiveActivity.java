/*
 * Shows a paged list of lock-opening call records fetched from the server and keeps it current.
 * onCreate requests the first page and registers with EventBus. Pull-to-refresh resets the page
 * index to 0 and replaces the list, while load-more increments the index and appends to it.
 * sendHttp posts a JSON body holding the phone number, page index, page size, area code and
 * location, parses the "fr" array into ReceiveBean objects and binds a new adapter over the whole
 * list. A push event of type "6" triggers a refresh and plays a sound.
 */
package com.calritia.leifeng;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.calritia.leifeng.adapter.AdapterReceiveList;
import com.calritia.leifeng.bean.Image_flbean;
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

public class ReceiveActivity extends Activity   implements XListView.IXListViewListener{
	/**
	 * Page index sent as "id": 0 on the first load and on every refresh, then raised by one on
	 * each load-more.
	 */
	private int id=0;
	/**
	 * Page size sent as "nb" with every request.
	 */
	private int nb=10;
	private ArrayList<ReceiveBean> list_bean;
	private XListView  list_show;
	private AdapterReceiveList adapter;
	private LinearLayout ln_back;
    private ArrayList<Image_flbean>image;
    private Handler handler;
    private Context ctx;
    /**
     * Display names for the numeric "dct" category code: code n maps to typeNames[n-1], so the
     * valid codes are 1 to 14.
     */
    private String[] typeNames = new String[] { "防盗门开锁", "室内门开锁", "卷闸门开锁",
			"玻璃门开锁", "车库门开锁","新车价格3万到7万","新车价格7万到15万",
			"新车价格15万到30万","新车价格30万到50万","新车价格50万到100万",
			"机械保险柜","电子保险柜","ATM机开锁","金库门开锁"
			};
    
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The dialog stays up until the first response arrives and is dismissed in either
		// onSuccess or onFailure.
		LoadingDialog.getInstance(this).show("加载中...");
		setContentView(R.layout.activity_mine_receive_list);
		ctx=this;
		list_show=(XListView)findViewById(R.id.zjl_listview_show);
		ln_back=(LinearLayout)findViewById(R.id.zjl_ln_back);
		ln_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		// The response callback is delivered asynchronously after onCreate returns, so list_bean
		// has been created by the time onSuccess adds to it.
		sendHttp(id, nb,false);
		list_bean=new ArrayList<ReceiveBean>();
		
		handler=new Handler();
		list_show.setPullLoadEnable(true);
		list_show.setXListViewListener(this);
		// Registration lets onEventMainThread receive posts; it is paired with the unregister in
		// onDestroy.
		EventBus.getDefault().register(this);
	}
	
	@Override
	public void onDestroy() {
			setResult(0, new Intent());  
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	/**
	 * Acts only on the "JPush_over" tag with a non-empty JSON payload whose type is "6". Any
	 * exception from parsing or from creating the player is swallowed.
	 */
	public void onEventMainThread(EventBusClass eb) {
		if (eb.getTAG().equals("JPush_over")) {
			try {
				String s = eb.getSdata();
				if (s == null || "".equals(s)) {
					return;
				}
				JPushBean bean = FastJsonUtil.stringToObject(s,
						JPushBean.class);
				String sh = bean.getType();
				if ("6".equals(sh)) {
					id=0;
					// isRefresh is true, so the response replaces the list instead of appending to
					// it. Resetting id means the next load-more asks for page 1.
					sendHttp(0, nb,true);
					MediaPlayer mp = MediaPlayer.create(ctx, R.raw.oneclickgrabasingle);
					// Each notification creates its own player, which is released when playback
					// ends so its resources are freed.
					mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						public void onCompletion(MediaPlayer player) {
							player.release();
						}
					});
					mp.start();
				}
			} catch (Exception e) {
			}
		}
	}
	/**
	 * The id and nb parameters shadow the fields, so the values passed in are what gets sent.
	 * isRefresh is final so the callback can read it.
	 */
	public void sendHttp(int id,int nb,final boolean isRefresh) {
		AsyncHttpClient client = new AsyncHttpClient(); // 创建对象
		JSONObject jsonObject=new JSONObject();
		try {
			jsonObject.put("ts", Init.getPhoneNumber(this));
			jsonObject.put("id", id+"");
			jsonObject.put("nb", nb+"");
			jsonObject.put("ac", Init.getAdCode(this));//地理编码
			jsonObject.put("gln", Init.getLon(this));//经度
			jsonObject.put("glt", Init.getLat(this));//纬度
		} catch (Exception e) {
			e.printStackTrace();
		}
		ByteArrayEntity e=null;
		try {
			// The body is the JSON text encoded as UTF-8 and sent with a JSON content type.
			e = new ByteArrayEntity(jsonObject.toString().getBytes("UTF-8"));
			e.setContentType(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		client.post(this, "http://" + Init.getIP(this) + ":" + Init.getPort(this) + "/querycalllocklist",e, "application/json",
				new JsonHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers, JSONObject jsonBean) {
						super.onSuccess(statusCode, headers, jsonBean);
						System.out.println("success"+jsonBean+"所接单");
						LoadingDialog.getInstance(ReceiveActivity.this).dismiss();
						try {
							//   刷新时重新创建一个集合来存储 所接到的数据 
							             //  否则 就会进行 数据的累加；加载更多时接在原有数据之后
							if (isRefresh) list_bean=new ArrayList<ReceiveBean>();      
							// Rows are added only when "or" is "1"; for any other value the list
							// and the adapter are left unchanged.
							if (jsonBean.getString("or").equals("1")) {
								JSONArray Array = jsonBean.getJSONArray("fr");
								for (int i = 0; i < Array.length(); i++) {
									JSONObject job = Array.getJSONObject(i);
									ReceiveBean receive=new ReceiveBean();
									receive.setDistance(job.getString("de"));
									receive.setImage_head(job.getString("hiu"));
									// A fresh image list is built for each record, so every
									// ReceiveBean keeps its own attachments.
									image=new ArrayList<Image_flbean>();
									JSONArray jay = job.getJSONArray("fl");
									for (int j= 0; j < jay.length(); j++) {
										JSONObject jbt = jay.getJSONObject(j);
										Image_flbean imagebean=new Image_flbean();
										imagebean.setFn(jbt.getString("fn"));
										imagebean.setFt(jbt.getString("ft"));
										imagebean.setFurl(jbt.getString("furl"));
										imagebean.setTfurl(jbt.getString("tfurl"));
										image.add(imagebean);
									}
									receive.setFl(image);
									receive.setGln(job.getString("gln"));
									receive.setLe(job.getString("le"));
									receive.setTs(job.getString("ts"));
									receive.setPerson_name(job.getString("tun"));
									receive.setGlt(job.getString("glt"));
									receive.setAc(job.getString("ac"));
									receive.setAddress(job.getString("ad"));
									receive.setTime(job.getString("cdt"));
									receive.setUser_xingxi(job.getString("dp"));
									receive.setCid(job.getString("cid"));
									// get returns the raw JSON value, so only the string "1" shows
									// an immediate visit; any other value shows an appointment.
									if("1".equals(job.get("cte"))){
										receive.setCte("立即上门");
									}else{
										receive.setCte("预约上门");
									}
									receive.setDcdt(job.getString("dcdt"));
									// Example: a "dct" value of "3" gives typeNames[2], the third
									// entry.
									receive.setDct(typeNames[new Integer(job.getString("dct"))-1]);
									receive.setDa(job.getString("da"));
									receive.setDs(job.getString("ds"));
									list_bean.add(receive);
								}
								System.out.println(list_bean+"======list_bean列表");
								// The adapter is rebuilt over the whole accumulated list, so rows
								// from earlier pages stay visible after a load-more.
								adapter=new AdapterReceiveList(ReceiveActivity.this, list_bean);
								list_show.setAdapter(adapter);
								adapter.notifyDataSetChanged();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable throwable,
							JSONObject errorResponse) {
						super.onFailure(statusCode, headers, throwable, errorResponse);
						Log.i("getList", "onFailure");
						LoadingDialog.getInstance(ReceiveActivity.this).dismiss();
						Toast.makeText(ReceiveActivity.this, "网络状况不良，请检查网络！", Toast.LENGTH_SHORT).show();
					}

				});
	}

	/**
	 * Ends both the refresh and the load-more indicators. It runs after a fixed 2-second delay,
	 * not when the response arrives.
	 */
	private void load() {
		list_show.stopRefresh();
		list_show.stopLoadMore();
		list_show.setRefreshTime("刚刚");
	}
	@Override
	public void onRefresh() {
		id=0;
		// Clearing the list here empties it right away, and the refresh response then replaces it
		// with a new list.
		list_bean.clear();
		sendHttp(0, nb,true);
		handler.postDelayed(new Runnable() {
			public void run() {
				load();
				
			}
		}, 2000); 
		
	}
	@Override
	public void onLoadMore() {
		// Advances to the next page before sending the request; isRefresh is false, so the results
		// are appended.
		id++;
		sendHttp(id, nb,false);
		handler.postDelayed(new Runnable() {
			public void run() {
				load();
				
			}
		}, 2000); 
		
	}
	
}
