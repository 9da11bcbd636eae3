/*
 * Lets a user pick up to four membership cards, shows a tiered discounted total, and pays for the
 * order through Alipay, with a WeChat Pay path reachable from a selection sheet. onCreate binds
 * the views and calls queryvipcard, whose reply fills the card labels and sets vp, the unit price
 * that every checkbox click adds to or subtracts from the running total x. The confirm button
 * calls buyvipcard, whose reply supplies the order id vid; it builds an OrderPay_bean and calls
 * pay, which gets a signature from signUrl and runs the Alipay PayTask on a worker thread. The
 * result returns through mHandler on the main thread, which records st and calls changevipcard,
 * and on its success queryterminalviplist. The steps pass state to each other through fields (vp,
 * cl, number, vid, st, orderpaybean), so each request relies on the earlier ones having completed.
 */
package com.calritia.leifeng;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.calritia.leifeng.bean.AuthResult;
import com.calritia.leifeng.bean.BizContent;
import com.calritia.leifeng.bean.OrderPay_bean;
import com.calritia.leifeng.bean.PayResult;
import com.calritia.leifeng.utils.Init;
import com.calritia.leifeng.utils.OrderInfoUtil2_0;
import com.calritia.leifeng.view.ActionSheetDialog;
import com.calritia.leifeng.wxapi.Util;
import com.calritia.leifeng.wxapi.UtilData;
import com.calritia.leifeng.wxapi.WeiXinGenerate;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.Random;

import org.apache.http.Header;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHeader;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that a single onClick handles the back area, the four card
 * checkboxes and the confirm button.
 */
public class VipBuyServiceActivity extends Activity implements View.OnClickListener{
	 /**
	  * Alipay application id: set into the order bean by buyvipcard and checked for emptiness by
	  * payV2 and authV2.
	  */
	 public static final String APPID = "YOUR_ALIPAY_APP_ID";
	    /**
	     * RSA_PRIVATE, TARGET_ID and PID are read only by payV2 and authV2; when a required one is
	     * empty, those methods show a warning dialog instead of starting the SDK.
	     */
	    public static final String RSA_PRIVATE = "";
	    public static final String TARGET_ID = "";
	    public static final String PID = "";
       
	    /**
	     * Message.what codes that tell mHandler whether a message carries a PayTask result map or
	     * an AuthTask result map.
	     */
	    private static final int SDK_PAY_FLAG = 1;
	    private static final int SDK_AUTH_FLAG = 2;
	    /**
	     * sd formats the order bean timestamp; sdft uses the 12-hour hh field plus milliseconds
	     * and forms the digits after the V prefix of out_trade_no.
	     */
	    public static SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//yyyy-MM-dd HH:mm:ss
	    public static SimpleDateFormat sdft = new SimpleDateFormat("yyyyMMddhhmmssSSS");
	 private CheckBox image_1,image_2,image_3,image_4;
	 /**
	  * my_1 shows the undiscounted total and my_2 the discounted one; buyvipcard sends my_2's text
	  * as the price and also as the Alipay total_amount.
	  */
	 private TextView my_1,my_2,tv_money_1,tv_money_2
	 ,tv_money_3,tv_money_4,service_card_1, service_card_2, service_card_3, service_card_4
	 ,text_1,text_2;
	 private RelativeLayout rl_vip_bk;
     private ScrollView src_vip;
     private Button bton_sure;
     /**
      * Shared flow state: vc, vp and vu come from the last price-list entry, cl from the most
      * recently checked box, vid from buyvipcard's reply, st from the pay result, and order_result
      * is the signed string handed to PayTask.
      */
     private String cl,vu,ts,vp,st,st1,result1,vc,order_result,vid,ct1;
     private Context ctx;
     /**
      * Created only in the WeChat sheet item and used in GetPrepayIdTask.onPostExecute, so that
      * task must run after it is set.
      */
     private IWXAPI api;
     String spbill_create_ip;
     private String TAG ="VipBuyServiceActivity";
     String ip=null;
     String gprs = null;
     private OrderPay_bean orderpaybean;
     /**
      * x is the sum of vp over the checked boxes and number is the count of checked boxes; only
      * onClick changes them.
      */
     private double x =0;
     private double y=0;
     private int number=0;
     /**
      * Base Alipay notify URL; buyvipcard appends the ts, vid and os query parameters to it.
      */
     private String callback = "http://203.0.113.10:8181/alipaybuyvipcallback";
     /**
      * Shared by GetPrepayIdTask's pre and post steps, which show and dismiss it.
      */
     private ProgressDialog dialog;
     /** 签名服务地址，可在启动前改写 */
     public static String signUrl = "http://payment-sign.example/test/alipay/SignInfo";



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be requested before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_vipbuyservice);
		ctx=this;
		// init must run before queryvipcard, because that request's reply writes into the
		// TextViews that init looks up.
		init();
		queryvipcard();
		// buyvipcard's reply handler reads ts for the notify URL; it is set here synchronously, so
		// it is in place before any network reply is handled.
		ts = Init.getPhoneNumber(this);
	}
	/**
	 * Looks up every view this screen uses and routes the clickable ones to this activity's
	 * onClick.
	 */
	public void init(){
		rl_vip_bk=(RelativeLayout)findViewById(R.id.rl_vip_bk);
		bton_sure=(Button)findViewById(R.id.bton_sure);
		text_1=(TextView)findViewById(R.id.text_1);
		text_2=(TextView)findViewById(R.id.text_2);
		service_card_1=(TextView)findViewById(R.id.service_card_1);
		service_card_2=(TextView)findViewById(R.id.service_card_2);
		service_card_3=(TextView)findViewById(R.id.service_card_3);
		service_card_4=(TextView)findViewById(R.id.service_card_4);
		tv_money_1=(TextView)findViewById(R.id.tv_money_1);
		tv_money_2=(TextView)findViewById(R.id.tv_money_2);
		tv_money_3=(TextView)findViewById(R.id.tv_money_3);
		tv_money_4=(TextView)findViewById(R.id.tv_money_4);
		image_1=(CheckBox)findViewById(R.id.image_1);
		image_2=(CheckBox)findViewById(R.id.image_2);
		image_3=(CheckBox)findViewById(R.id.image_3);
		image_4=(CheckBox)findViewById(R.id.image_4);
		my_1=(TextView)findViewById(R.id.my_1);
		my_2=(TextView)findViewById(R.id.my_2);
		src_vip=(ScrollView)findViewById(R.id.src_vip);
		src_vip.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				// Returning false leaves every touch unconsumed, so the ScrollView still scrolls
				// normally; the switch has no cases.
				switch(arg1.getAction()){

				}

				return false;
			}
		});
		bton_sure.setOnClickListener(this);
		rl_vip_bk.setOnClickListener(this);
		image_1.setOnClickListener(this);
		image_2.setOnClickListener(this);
		image_3.setOnClickListener(this);
		image_4.setOnClickListener(this);

	}
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.rl_vip_bk:  
			finish();
			break;
		// Every checkbox case follows the same pattern. Checking adds one vp to x and increments
		// number; unchecking subtracts. The labels are then chosen by comparing x with 1 to 4
		// times vp: one card shows full price, two show 0.9 of x, three 0.8 and four 0.7. For vp
		// 100 with two boxes checked, x is 200.0 and my_2 shows 180.0. A total of 0 clears both
		// labels, and a total matching none of these leaves them unchanged.
		case R.id.image_1:   
			if(image_1.isChecked()){
				// cl takes the number of the most recently checked box and is not reset on
				// uncheck, so buyvipcard sends that last value.
				cl="1";
				Log.i("clclclcl", cl+"===========cl");
				number++;
				// Needs vp from the queryvipcard reply; parseDouble throws on null or non-numeric
				// text.
				x+=Double.parseDouble(vp); 
				Log.i("vp的值", x+"==============");
				if(x==Double.parseDouble(vp)){
					my_1.setText(x+"");
					my_2.setText(x+"");
				}else if(x==(Double.parseDouble(vp))*2){
					my_1.setText(x+"");
					my_2.setText((x*0.9)+"");
				}else if(x==(Double.parseDouble(vp))*3){
					my_1.setText(x+"");
					my_2.setText((x*0.8)+"");
				}else if(x==(Double.parseDouble(vp))*4){
					my_1.setText(x+"");
					my_2.setText((x*0.7)+"");
				}else if(x==0){
					my_1.setText("");
					my_2.setText("");
				}
			}else{
				// Unchecking reverses the add: going from three boxes at vp 100 down to two, x
				// falls to 200.0 and my_2 becomes 180.0.
				number--;
				x-=Double.parseDouble(vp); 
				if(x==Double.parseDouble(vp)){
					my_1.setText(x+"");
					my_2.setText(x+"");
				}else if(x==(Double.parseDouble(vp))*2){
					my_1.setText(x+"");
					my_2.setText((x*0.9)+"");
				}else if(x==(Double.parseDouble(vp))*3){
					my_1.setText(x+"");
					my_2.setText((x*0.8)+"");
				}else if(x==(Double.parseDouble(vp))*4){
					my_1.setText(x+"");
					my_2.setText((x*0.7)+"");
				}else if(x==0){
					my_1.setText("");
					my_2.setText("");
				}

			}
			break;
		// Same add, subtract and tier update as image_1, with cl set to "2".
		case R.id.image_2:
			if(image_2.isChecked()){
				cl="2";
				Log.i("cl2cl2cl2cl2", cl+"===========cl2");
				number++;
				x+=Double.parseDouble(vp); 
				if(x==Double.parseDouble(vp)){
					my_1.setText(x+"");
					my_2.setText(x+"");
				}else if(x==(Double.parseDouble(vp))*2){
					my_1.setText(x+"");
					my_2.setText((x*0.9)+"");
				}else if(x==(Double.parseDouble(vp))*3){
					my_1.setText(x+"");
					my_2.setText((x*0.8)+"");
				}else if(x==(Double.parseDouble(vp))*4){
					my_1.setText(x+"");
					my_2.setText((x*0.7)+"");
				}else if(x==0){
					my_1.setText("");
					my_2.setText("");
				}
			}else{
				number--;
				x-=Double.parseDouble(vp); 
				if(x==Double.parseDouble(vp)){
					my_1.setText(x+"");
					my_2.setText(x+"");
				}else if(x==(Double.parseDouble(vp))*2){
					my_1.setText(x+"");
					my_2.setText((x*0.9)+"");
				}else if(x==(Double.parseDouble(vp))*3){
					my_1.setText(x+"");
					my_2.setText((x*0.8)+"");
				}else if(x==(Double.parseDouble(vp))*4){
					my_1.setText(x+"");
					my_2.setText((x*0.7)+"");
				}else if(x==0){
					my_1.setText("");
					my_2.setText("");
				}

			}
			break;
		// Same pattern, with cl set to "3".
		case R.id.image_3:
			if(image_3.isChecked()){
				cl="3";
				Log.i("cl3cl3cl3cl3", cl+"===========cl3");
				number++;
				x+=Double.parseDouble(vp); 
				if(x==Double.parseDouble(vp)){
					my_1.setText(x+"");
					my_2.setText(x+"");
				}else if(x==(Double.parseDouble(vp))*2){
					my_1.setText(x+"");
					my_2.setText((x*0.9)+"");
				}else if(x==(Double.parseDouble(vp))*3){
					my_1.setText(x+"");
					my_2.setText((x*0.8)+"");
				}else if(x==(Double.parseDouble(vp))*4){
					my_1.setText(x+"");
					my_2.setText((x*0.7)+"");
				}else if(x==0){
					my_1.setText("");
					my_2.setText("");
				}

			}else{
				number--;
				x-=Double.parseDouble(vp); 
				if(x==Double.parseDouble(vp)){
					my_1.setText(x+"");
					my_2.setText(x+"");
				}else if(x==(Double.parseDouble(vp))*2){
					my_1.setText(x+"");
					my_2.setText((x*0.9)+"");
				}else if(x==(Double.parseDouble(vp))*3){
					my_1.setText(x+"");
					my_2.setText((x*0.8)+"");
				}else if(x==(Double.parseDouble(vp))*4){
					my_1.setText(x+"");
					my_2.setText((x*0.7)+"");
				}else if(x==0){
					my_1.setText("");
					my_2.setText("");
				}

			}
			break;
		// Same pattern, with cl set to "4".
		case R.id.image_4:
			if(image_4.isChecked()){
				cl="4";
				Log.i("cl4cl4cl4cl4", cl+"===========cl4");
				number++;
				x+=Double.parseDouble(vp); 
				if(x==Double.parseDouble(vp)){
					my_1.setText(x+"");
					my_2.setText(x+"");
				}else if(x==(Double.parseDouble(vp))*2){
					my_1.setText(x+"");
					my_2.setText((x*0.9)+"");
				}else if(x==(Double.parseDouble(vp))*3){
					my_1.setText(x+"");
					my_2.setText((x*0.8)+"");
				}else if(x==(Double.parseDouble(vp))*4){
					my_1.setText(x+"");
					my_2.setText((x*0.7)+"");
				}else if(x==0){
					my_1.setText("");
					my_2.setText("");
				}

			}else{
				number--;
				x-=Double.parseDouble(vp); 
				if(x==Double.parseDouble(vp)){
					my_1.setText(x+"");
					my_2.setText(x+"");
				}else if(x==(Double.parseDouble(vp))*2){
					my_1.setText(x+"");
					my_2.setText((x*0.9)+"");
				}else if(x==(Double.parseDouble(vp))*3){
					my_1.setText(x+"");
					my_2.setText((x*0.8)+"");
				}else if(x==(Double.parseDouble(vp))*4){
					my_1.setText(x+"");
					my_2.setText((x*0.7)+"");
				}else if(x==0){
					my_1.setText("");
					my_2.setText("");
				}
			}
			break;
		case R.id.bton_sure:
			// Posts the order with the current number, cl and my_2 text; the Alipay payment
			// continues from that request's reply.
			buyvipcard();
			break;
		}

	}
	/**
	 * Bottom sheet offering Alipay, which calls buyvipcard, or WeChat Pay, which sets up api and
	 * starts GetPrepayIdTask; it cannot be cancelled or dismissed by touching outside.
	 */
	private void showSelectDialog(){
		ActionSheetDialog d=new ActionSheetDialog(this)
				.builder()
				.setTitle("请选择")
				.setCancelable(false)
				.setCanceledOnTouchOutside(false);
		d.addSheetItem("支付宝支付", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {			
			@Override
			public void onClick(int which) {

				buyvipcard();                //支付宝支付 
			}
		});
		d.addSheetItem("微信支付", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {	
			@Override
			public void onClick(int which) {
				// api must be created and registered here, before GetPrepayIdTask.onPostExecute
				// calls sendReq on it.
				api= WXAPIFactory.createWXAPI(ctx, "YOUR_WECHAT_APP_ID",true);
				api.openWXApp();
				api.registerApp("YOUR_WECHAT_APP_ID");
				String order_id = genOrderId();   //微信支付 
				String body ="会员";
				// The WeChat order uses a fixed price of 1 and the body "会员", independent of the
				// checkbox total.
				int price = 1;
				GetPrepayIdTask getPrepayId = new GetPrepayIdTask(order_id,body,price);
				Log.i("微信 ", "order_id=========="+order_id+"body=="+body+"price==="+price);
				getPrepayId.execute();

			}
		});

		d.show();
	}
	/**
	 * Builds an id from the year, Calendar.MONTH (counted from 0), day, hour, minute and second,
	 * concatenated without padding, followed by four random digits; because the fields are
	 * unpadded, the id length varies.
	 */
	public String genOrderId(){
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		int day = cal.get(Calendar.DAY_OF_MONTH);
		int hour = cal.get(Calendar.HOUR_OF_DAY);
		int mini = cal.get(Calendar.MINUTE);
		int second = cal.get(Calendar.SECOND);		
		// Each of four Random instances gives one digit from 0 to 9, so the suffix ranges from
		// "0000" to "9999" as text.
		String random = new Random().nextInt(10)+""+new Random().nextInt(10)+new Random().nextInt(10)+new Random().nextInt(10);
		String order_id= year+""+month+day+hour+mini+second+random;				
		return order_id;
	}
	//支付宝支付---------------------------------------
	/**
	 * 查询会员卡价格列表
	 */
	public void queryvipcard(){
		// Posts {"ts": phone} as a UTF-8 JSON body; the reply handlers below update views
		// directly.
		AsyncHttpClient client = new AsyncHttpClient();
		String url = "http://"+Init.getIP(this)+":8181/queryvipcard";
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("ts", Init.getPhoneNumber(this));
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		ByteArrayEntity entity = null;
		try {
			entity = new ByteArrayEntity(jsonObject.toString().getBytes("UTF-8"));
			entity.setContentType(new BasicHeader("Content-Type","application/json"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		client.post(this, url, entity, "application/json", new JsonHttpResponseHandler(){

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject object) {
				super.onSuccess(statusCode, headers, object);
				try {
					// Only an "or" value of "1" is treated as success; any other value is ignored
					// without a message.
					if(object.getString("or").equals("1")){
						JSONArray Array=object.getJSONArray("fr");
						// Each entry is placed into the label matching its iid (1 to 4). vc, vp
						// and vu are overwritten on every pass, so after the loop they hold the
						// last entry's values, and that vp becomes the unit price for all four
						// checkboxes.
						for (int i = 0; i < Array.length(); i++) {
							JSONObject job=Array.getJSONObject(i);
							Log.i("查询会员卡价格列表结果",job+"====查询会员卡价格列表结果");
							vc=job.getString("vc");
							vp=job.getString("vp");
							vu=job.getString("vu");
							if ("1".equals(job.getString("iid"))) {
								service_card_1.setText(vc);
								// The price label is vp followed by vu with no separator.
								tv_money_1.setText(vp+vu);	

							} else if ("2".equals(job.getString("iid"))) {
								service_card_2.setText(vc);
								tv_money_2.setText(vp+vu);		
							} else if ("3".equals(job.getString("iid"))) {
								service_card_3.setText(vc);
								tv_money_3.setText(vp+vu);
							} else if ("4".equals(job.getString("iid"))) {
								service_card_4.setText(vc);
								tv_money_4.setText(vp+vu);	
							}
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable,
					JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				Toast.makeText(VipBuyServiceActivity.this, "网络状况不良，请检查网络！", Toast.LENGTH_SHORT).show();
			}
		});
	}
	/**
	 * buyvipcard      
	 * 购买会员卡
	 * 
	 */
	public void buyvipcard(){
		// Sends ts, number as nr, cl, and the discounted price as vp; the price is read from the
		// my_2 label, so it matches what the user sees and is empty when nothing is checked.
		AsyncHttpClient client = new AsyncHttpClient();
		String url = "http://"+Init.getIP(this)+":8181/buyvipcard";
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("ts", Init.getPhoneNumber(this));
			jsonObject.put("nr",number);// 买卡数量
			jsonObject.put("cl",cl);
			jsonObject.put("vp",my_2.getText().toString());//我的价格
			Log.i(" VIP会员购买索引列表，", jsonObject+"========jsonobejct");
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		ByteArrayEntity entity = null;
		try {
			entity = new ByteArrayEntity(jsonObject.toString().getBytes("UTF-8"));
			entity.setContentType(new BasicHeader("Content-Type","application/json"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		client.post(this, url, entity, "application/json",new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject object) {
				super.onSuccess(statusCode, headers, object);
				try {
					if(object.getString("or").equals("1")){
						// vid identifies the card order; the notify URL and the later
						// changevipcard call both need it.
						vid=object.getString("vid");
						Log.i("buyvipcardVip卡的id，", vid+"============vid");
						orderpaybean =new OrderPay_bean();
						BizContent bc = new BizContent();
						// These biz content fields form the Alipay app-pay request; total_amount
						// reuses my_2's text, so the charged amount equals the vp sent to the
						// server.
						bc.setTimeout_express("30m");
						bc.setSeller_id("seller@mail.example");
						bc.setProduct_code("QUICK_MSECURITY_PAY");
						bc.setTotal_amount(my_2.getText().toString());
						bc.setBody("会员");
						// out_trade_no is "V" followed by the sdft timestamp digits.
						bc.setOut_trade_no("V"+sdft.format(new Date()));
						bc.setSubject("会员支付");
						orderpaybean.setBiz_content(bc);
						orderpaybean.setApp_id(APPID);
						orderpaybean.setCharset("utf-8");
						orderpaybean.setMethod("alipay.trade.app.pay");
						// The notify URL takes the form callback?ts=<phone>&vid=<id>&os=4.
						orderpaybean.setNotify_url(callback+"?"+"ts="+ts+"&"+"vid="+vid+"&"+"os="+"4");
						Log.i("回调参数orderbean",orderpaybean.getNotify_url() );
						orderpaybean.setSign_type("RSA");
						orderpaybean.setTimestamp(sd.format(new Date()));
						orderpaybean.setVersion("1.0");
						Log.i("支付参数", orderpaybean+"===orderpaybean");
						// pay reads orderpaybean, so it must be called only after every field
						// above is set.
						pay();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable,
					JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				Toast.makeText(VipBuyServiceActivity.this, "网络状况不良，请检查网络！", Toast.LENGTH_SHORT).show();
			}
		});
	}
	/**
	 * changevipcard
	 * 更改VIP卡订单状态
	 */
	public void changevipcard(){
		// Sends vid and st, both set earlier in the flow: vid by buyvipcard's reply and st by
		// mHandler just before this call.
		AsyncHttpClient client = new AsyncHttpClient();
		String url = "http://"+Init.getIP(this)+":8181/changevipcard";
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("vid", vid);
			jsonObject.put("st", st);//1成功，2失败
			Log.i("更改VIP卡订单状态会员卡状态", st+"=======st");
			Log.i("更改VIP卡订单状态vid", vid+"=======vidoooooooooooo");
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		ByteArrayEntity entity = null;
		try {
			entity = new ByteArrayEntity(jsonObject.toString().getBytes("UTF-8"));
			entity.setContentType(new BasicHeader("Content-Type","application/json"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		client.post(this, url, entity, "application/json",new JsonHttpResponseHandler(){
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject object) {
				super.onSuccess(statusCode, headers, object);
				try {
					if(object.getString("or").equals("1")){
						Toast.makeText(ctx, "成功", Toast.LENGTH_SHORT).show();
						// The terminal list is queried again only after the server accepts the
						// status change.
						queryterminalviplist();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable,
					JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				Toast.makeText(VipBuyServiceActivity.this, "网络状况不良，请检查网络！", Toast.LENGTH_SHORT).show();
			}
		});
	}
	/**
	 * Fetches this phone's records; the loop overwrites ct1 and st1 on each pass, so afterwards
	 * they hold the last record's values.
	 */
	public void queryterminalviplist(){
		AsyncHttpClient client = new AsyncHttpClient();
		String ur = "http://"+Init.getIP(this)+":8181/queryterminalviplist";
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("ts", Init.getPhoneNumber(this));
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		ByteArrayEntity entity = null;
		try {
			entity = new ByteArrayEntity(jsonObject.toString().getBytes("UTF-8"));
			entity.setContentType(new BasicHeader("Content-Type","application/json"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		client.post(this, ur, entity, "application/json", new JsonHttpResponseHandler(){

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject object) {
				super.onSuccess(statusCode, headers, object);
				Log.i("查询用户是否VIP权限获取数据", object+"");
				try {
					if(object.getString("or").equals("1")){
						Toast.makeText(ctx, "成功", Toast.LENGTH_SHORT).show();
						JSONArray ja = object.getJSONArray("fr");
						for(int i=0;i<ja.length();i++){
							JSONObject jt = ja.getJSONObject(i);
							ct1 = jt.getString("ct");
							st1 = jt.getString("st");
						}


					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable,
					JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				Toast.makeText(VipBuyServiceActivity.this, "网络状况不良，请检查网络！", Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Sends orderpaybean.getSign() to signUrl as infoStr. The reply's data.Result is appended as
	 * getSn() + "sign=" + Result to form order_result, the string passed to PayTask.
	 */
	public void pay() {
		AsyncHttpClient client = new AsyncHttpClient();
		String url = signUrl;
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("infoStr", orderpaybean.getSign());
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		ByteArrayEntity entity = null;
		try {
			entity = new ByteArrayEntity(jsonObject.toString().getBytes("UTF-8"));
			entity.setContentType(new BasicHeader("Content-Type","application/json"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		client.post(this, url, entity, "application/json", new JsonHttpResponseHandler(){
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject object) {
				super.onSuccess(statusCode, headers, object);
				try {
					// A reply without a data object or Result field lands in the JSONException
					// catch, and no payment starts.
					JSONObject jbt = object.getJSONObject("data");
					result1 = jbt.getString("Result");
					order_result = orderpaybean.getSn()+"sign="+jbt.getString("Result");
					final Runnable payRunnable = new Runnable() {

						@Override
						public void run() {
							PayTask alipay = new PayTask(VipBuyServiceActivity.this);
							Map<String, String> result = alipay.payV2(order_result, true);				 
							Message msg = new Message();
							msg.what = SDK_PAY_FLAG;
							msg.obj = result;
							mHandler.sendMessage(msg);
						}
					};
					// PayTask.payV2 blocks, so it runs on a new thread and hands its result map to
					// mHandler with SDK_PAY_FLAG.
					Thread payThread = new Thread(payRunnable);
					payThread.start();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable,
					JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				Log.i("getList", "onFailure");
				Toast.makeText(VipBuyServiceActivity.this, "网络状况不良，请检查网络！", Toast.LENGTH_SHORT).show();
			}
		});
	}
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@SuppressWarnings("unused")
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SDK_PAY_FLAG: {
				@SuppressWarnings("unchecked")
				PayResult payResult = new PayResult((Map<String, String>) msg.obj);
				/**
				 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
				 */
				String resultInfo = payResult.getResult();// 同步返回需要验证的信息
				String resultStatus = payResult.getResultStatus();
				// 判断resultStatus 为9000则代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) {
					// 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
					Toast.makeText(VipBuyServiceActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
				// Both outcomes are reported to the server; st must be set before changevipcard
				// reads it.
				st="1";
					changevipcard();
				} else {
					// 该笔订单真实的支付结果，需要依赖服务端的异步通知。
					Toast.makeText(VipBuyServiceActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
					st="2";
					changevipcard();
				}
				break;
			}
			case SDK_AUTH_FLAG: {
				@SuppressWarnings("unchecked")
				AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
				String resultStatus = authResult.getResultStatus();

				// 判断resultStatus 为“9000”且result_code
				// 为“200”则代表授权成功
				if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(
						authResult.getResultCode(), "200")) {
					Toast.makeText(VipBuyServiceActivity.this, "授权成功\n" + String.format("authCode:%s", 
							authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
				} else {
					// 其他状态值则为授权失败
					Toast.makeText(VipBuyServiceActivity.this, "授权失败" + String.format("authCode:%s", 
							authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
				}
				break;
			}
			default:
				break;
			}
		};
	};

	/**
	 * 支付宝支付业务示例
	 * 
	 * @param v
	 */
	public void payV2(View v) {
		// Builds and signs the order locally with RSA_PRIVATE instead of calling signUrl; the OK
		// button on the warning finishes the activity.
		if (TextUtils.isEmpty(APPID) || (TextUtils.isEmpty(RSA_PRIVATE))) {
			new AlertDialog.Builder(this).setTitle("警告").setMessage("需要配置APPID | RSA_PRIVATE")
			.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialoginterface, int i) {
					finish();
				}
			}).show();
			return;
		}
		Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap(APPID);
		String orderParam = OrderInfoUtil2_0.buildOrderParam(params);

		String sign = OrderInfoUtil2_0.getSign(params, RSA_PRIVATE);
		// The final order string is the parameter list and the sign part joined by "&".
		final String orderInfo = orderParam + "&" + sign;
		final Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				PayTask alipay = new PayTask(VipBuyServiceActivity.this);
				Map<String, String> result = alipay.payV2(orderInfo, true);
				Log.i("msp", result.toString());				 
				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		};
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	/**
	 * 支付宝账户授权业务示例
	 * 
	 * @param v
	 */
	public void authV2(View v) {
		// Requires all four of PID, APPID, RSA_PRIVATE and TARGET_ID; here the warning button only
		// closes the dialog, and the activity stays open.
		if (TextUtils.isEmpty(PID) || TextUtils.isEmpty(APPID) || (TextUtils.isEmpty(RSA_PRIVATE))
				|| TextUtils.isEmpty(TARGET_ID)) {
			new AlertDialog.Builder(this).setTitle("警告").setMessage("需要配置PARTNER |" + 
					"APP_ID| RSA_PRIVATE| TARGET_ID")
			.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialoginterface, int i) {
				}
			}).show();
			return;
		}

		// 加签在客户端完成，使用 RSA_PRIVATE
		Map<String, String> authInfoMap = OrderInfoUtil2_0.buildAuthInfoMap(PID, APPID, 
				TARGET_ID);
		String info = OrderInfoUtil2_0.buildOrderParam(authInfoMap);

		String sign = OrderInfoUtil2_0.getSign(authInfoMap, RSA_PRIVATE);
		final String authInfo = info + "&" + sign;
		Runnable authRunnable = new Runnable() {

			@Override
			public void run() {
				// 构造AuthTask 对象
				AuthTask authTask = new AuthTask(VipBuyServiceActivity.this);
				// 调用授权接口，获取授权结果
				Map<String, String> result = authTask.authV2(authInfo, true);

				// The result returns through mHandler as SDK_AUTH_FLAG, where the status and
				// result code decide which toast is shown.
				Message msg = new Message();
				msg.what = SDK_AUTH_FLAG;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		};

		// 在子线程中调用
		Thread authThread = new Thread(authRunnable);
		authThread.start();
	}

	/**
	 * 获取支付宝 SDK 版本号。
	 * 
	 */
	public void getSDKVersion() {
		// Shows the Alipay SDK version string in a Toast.
		PayTask payTask = new PayTask(this);
		String version = payTask.getVersion();
		Toast.makeText(this, version, Toast.LENGTH_SHORT).show();
	}
	//----------------------微信支付-----------------------------------
	private class GetPrepayIdTask extends AsyncTask<Void, Void, Map<String,String>> {

		private String payOrderId,body;
		private int price;

		public GetPrepayIdTask(String order_id,String body,int price){
			payOrderId = order_id;
			this.body = body;
			this.price = price;
		}

		@Override
		protected void onPreExecute() {
			// Assigns the activity's shared dialog field, which onPostExecute dismisses.
			dialog = ProgressDialog.show(VipBuyServiceActivity.this, "提示", "正在支付中");
		}

		@Override
		protected void onPostExecute(Map<String,String> result) {   
			Log.i("微信结果", "result==================="+result);
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			
			// A return_code of FAIL ends the flow without calling WeChat; the dialog created here
			// is dismissed at once.
			if(result.get("return_code").equalsIgnoreCase("FAIL")){      //微信支付失败
				
				dialog = ProgressDialog.show(VipBuyServiceActivity.this,"","");
				dialog.dismiss();
				
			}else {
			String resultCode =  result.get("result_code");    //获取微信支付结果码
			
			  // Only a SUCCESS result_code leads to a payment request; LAST_PREPAYID and
			  // LAST_ORDER keep this attempt's ids in static UtilData fields.
			  if(resultCode.equalsIgnoreCase("SUCCESS")){
				  
				  String prepayId =  result.get("prepay_id");    //预支付会话ID
					Log.i("微信prepayId", "prepayId============="+prepayId);
					UtilData.LAST_PREPAYID = prepayId;
					UtilData.LAST_ORDER= payOrderId;
						//调起支付
						PayReq req2 =WeiXinGenerate.genPayReq(prepayId);   //产生微信支付所需的参数
						Log.i("微信req2", "req2============="+req2);
						api.sendReq(req2);                                     //调起微信支付
					}else if(resultCode.equalsIgnoreCase("FAIL")){    //微信支付失败
						String errCode = result.get("err_code");
						Log.i("微信错误码", errCode);
					}
			}	 
		}

		@Override
		protected Map<String,String> doInBackground(Void... arg0) {

			// Runs on the AsyncTask worker thread, so the synchronous httpPost does not block the
			// UI; the reply bytes are turned into a String with the platform default charset and
			// parsed into a key-value map.
			String param  = WeiXinGenerate.genProductArgs(payOrderId,body,price,UtilData.NOTIFY_URL);   //产生订单参数
			Log.i("微信支付param", "param============="+param);
			byte[] buf = Util.httpPost("https://api.mch.weixin.qq.com/pay/unifiedorder", param);
			String content = new String(buf);          //获取订单接口返回值
			Map<String,String> xml = WeiXinGenerate.decodeXml(content);   //解析接口返回值
			Log.i("微信支付xml", "xml============="+xml);
			return  xml;		 
		}
	}
}
