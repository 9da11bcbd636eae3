/*
 * Loads the reports for the current phone number from "/QueryReport" once, in onCreate, and shows
 * them in a ListView. The request runs through CommonTask using a parameter string built by
 * NetParam. A successful reply is parsed into a JsonBean, and its result code decides the outcome:
 * 0 shows an error toast, 1 binds the report list. Both the success and the failure callbacks
 * dismiss the loading dialog.
 */
package com.calritia.leifeng;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.calritia.leifeng.adapter.ReciveListAdapter;
import com.calritia.leifeng.bean.JsonBean;
import com.calritia.leifeng.bean.RecivedData;
import com.calritia.leifeng.net.CommonTask;
import com.calritia.leifeng.utils.FastJsonUtil;
import com.calritia.leifeng.utils.Init;
import com.calritia.leifeng.utils.NetParam;
import com.calritia.leifeng.utils.ToastUtils;
import com.calritia.leifeng.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class RecivedListActivity extends BaseActivity {


	private String TAG="PersonListActivity";
	private ListView lv_recive;
	private List<RecivedData> mlist;
	private ReciveListAdapter mAdapter;
	
	private LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recived_list);
		setTitle("警情查询");
		hidebtn_right();
		lv_recive=(ListView)findViewById(R.id.listView1);
		// Tapping the right button opens AddPersonActivity and closes this screen.
		getbtn_right().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(RecivedListActivity.this, AddPersonActivity.class));
				finish();
			}
		});
		mlist=new ArrayList<RecivedData>();
		loadingDialog=LoadingDialog.getInstance(this);
		// Uses a transparent drawable as the divider, so no line is drawn between rows.
		lv_recive.setDivider(getResources().getDrawable(R.color.transparent));
		lv_recive.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
			}
		});
		SelectReply();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true without inflating anything lets the menu be shown but leaves it empty.
		return true;
	}
	
	private void SelectReply() {
		loadingDialog.show("加载中...");
		String path = "http://" + Init.getIP(this) + ":"
				+ Init.getPort(this) + "/QueryReport";
		Log.e(TAG, path);
		// The only request parameter is derived from the stored phone number.
		String param = NetParam.getSelectPerson(Init.getPhoneNumber(this));
		CommonTask task = new CommonTask();
		task.setTaskHandler(new CommonTask.CommonTaskHandler() {

			@Override
			public void taskSuccessful(String data) {
				Log.e(TAG,data);
				 JsonBean jsonBean= FastJsonUtil.stringToObject(data, JsonBean.class);
				 // The result string is parsed to an int: 0 means a server error, 1 means success,
				 // and any other value leaves the list unchanged.
				 int result=Integer.valueOf(jsonBean.getResult());
				 if(result==0){
					 ToastUtils.showLong(getApplicationContext(), "服务端发生异常");
				 }else if(result==1){
					 		// The server's report list replaces mlist, and a new adapter is bound
					 		// to it.
					 		mlist=jsonBean.getReport();
							mAdapter = new ReciveListAdapter(mlist,RecivedListActivity.this);
							lv_recive.setAdapter(mAdapter);
				 }
				 // The dialog is dismissed after either result branch, and also when the result
				 // matches neither branch.
				 loadingDialog.dismiss();

			}

			@Override
			public void taskFailed() {
				ToastUtils.showShort(getApplicationContext(),
						"访问失败，请检查网络连接");
				loadingDialog.dismiss();
			}

		});
		// The URL and parameter string are passed in this order to the task.
		task.execute(path, param);
	}

}
