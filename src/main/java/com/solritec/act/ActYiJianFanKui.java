/*
 * Shows the signed-in user's feedback list and lets the user delete an entry. onCreate runs
 * initView, setOnclick and setData in that order, and both setData and disMsg call dataLoad(0),
 * which fetches the list by UID and replaces the adapter on success. A long press stores the row's
 * id in the id field and opens a yes/no dialog. Confirming calls dataLoad(1), which sends that id
 * for deletion and, on flag 1, reloads the list through dataLoad(0).
 */
package com.solritec.act;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ab.activity.AbActivity;
import com.ab.view.ioc.AbIocView;
import com.ab.view.pullview.AbPullListView;
import com.google.gson.Gson;
import com.solritec.F;
import com.solritec.R;
import com.solritec.adapter.AdaListYiJIan;
import com.solritec.model.ModelYiJianList;
import com.solritec.view.Headlayout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 意见反馈
 **/
public class ActYiJianFanKui extends ActBase implements AdapterView.OnItemLongClickListener {

	@AbIocView(id = R.id.mListView)
	private AbPullListView mListView;
	private Headlayout mHeadlayout;

	private AdaListYiJIan mAdaListYiJIan;
	/**
	 * Id of the row picked by the last long press; dataLoad(1) sends it, so it must be set before
	 * the dialog's yes button runs.
	 */
	String id = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_list_guanlizhiwei);
		initView();
		setOnclick();
		setData();
	}

	@Override
	public void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mHeadlayout.setTitle("意见反馈");
		mHeadlayout.setGoBack(this);
		mHeadlayout.setLeftShow();
		// Both pull gestures are switched off, so the list is only reloaded through dataLoad(0).
		mListView.setPullLoadEnable(false);
		mListView.setPullRefreshEnable(false);

		mHeadlayout.setRightShow();
		mHeadlayout.getBtn_right().setText("添加");
		mHeadlayout.setRightOnclicker(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(ActYiJianFanKui.this, ActAdd.class));
			}
		});
	}

	@Override
	public void setOnclick() {
		mListView.setOnItemLongClickListener(this);
	}

	@Override
	public void disMsg(Object msg, int what) {
		// Any message routed here, whatever its what value, triggers a full list reload.
		dataLoad(0);
	}

	@Override
	public void setData() {
		dataLoad(0);
	}

	@Override
	public void dataLoad(int what) {
		super.dataLoad(what);
		switch (what) {
		case 0:
			loadData(F.TYPE, F.HOU_INDEX, new String[] { "act",
					"uid" },
					new String[] {
							"get_feedback_list",
							F.getUserInfo(getApplicationContext()).getString(
									"UID", "") }, new HttpResponseListener() {

						@Override
						public void onSuccess(int statusCode, String content) {
							Gson mGson = new Gson();
							ModelYiJianList mModelYiJianList = mGson.fromJson(
									content, ModelYiJianList.class);
							// A new adapter is built on every load, so mAdaListYiJIan stays null
							// until the first successful response; onItemLongClick reads it.
							mAdaListYiJIan = new AdaListYiJIan(
									ActYiJianFanKui.this, mModelYiJianList
											.getFeedback());
							mListView.setAdapter(mAdaListYiJIan);
						}

					});
			break;
		case 1:
			loadData(F.TYPE, F.HOU_INDEX, new String[] { "act",
					"uid", "id" }, new String[] {
					"feedback_del",
					F.getUserInfo(getApplicationContext()).getString("UID", ""),
					id }, new HttpResponseListener() {

				@Override
				public void onSuccess(int statusCode, String content) {
					try {
						JSONObject mJSONObject = new JSONObject(content);
						// A response without flag, or with a flag other than 1 or 0, shows no
						// toast and leaves the list as it is.
						if (mJSONObject.has("flag")) {
							switch (mJSONObject.getInt("flag")) {
							case 1:
								showToast("删除成功");
								dataLoad(0);
								break;
							case 0:
								showToast("删除失败");
								break;
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

			});
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The dialog is only shown here; the id below is assigned in the same call, before the
		// user can press yes.
		showDeleteDialog(this);
		// The adapter index is one below the list position; for example, a long press at position
		// 3 reads the id of adapter row 2.
		this.id = mAdaListYiJIan.getId(position - 1);
		// Returning false leaves the long click unconsumed.
		return false;
	}

	public void showDeleteDialog(final AbActivity context) {

		// Title and message are plain TextViews built in code, centred and given a fixed height
		// and text size.
		TextView tv_title = new TextView(context);
		tv_title.setGravity(Gravity.CENTER);
		tv_title.setText("提示信息");
		tv_title.setHeight(40);
		tv_title.setTextSize(20);

		TextView tv_message = new TextView(context);
		tv_message.setGravity(Gravity.CENTER);
		tv_message.setText("确认删除");
		tv_message.setHeight(40);
		tv_message.setTextSize(18);

		AlertDialog deleteDialog = new AlertDialog.Builder(context)
				.setCustomTitle(tv_title).setView(tv_message)
				.setPositiveButton("是", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dataLoad(1);
					}
				}).setNegativeButton("否", null).create();
		deleteDialog.show();
	}

}
