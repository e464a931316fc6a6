/*
 * Lists the current user's posted jobs a page at a time, opens a job for editing on tap, and
 * deletes a job after a confirm dialog on long press. dataLoad(0) fetches the page named by page
 * and appends it to datas. dataLoad(1) deletes the job whose id is held in the id field, so id
 * must be set before the user confirms, because the dialog's yes button reads it only then. After
 * a successful delete the list is cleared and reloaded from page 1.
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
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.google.gson.Gson;
import com.solritec.F;
import com.solritec.R;
import com.solritec.adapter.AdaGuanLiZhiWei;
import com.solritec.model.ModelGuanLiZhiWei;
import com.solritec.view.Headlayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 管理职位
 */
public class ActGuanLiZhiWei extends ActBase implements
		AdapterView.OnItemLongClickListener {

	private Headlayout mHeadlayout;
	@AbIocView(id = R.id.mListView)
	private AbPullListView mListView;
	private AdaGuanLiZhiWei mAdaGuanLiZhiWei;
	/**
	 * Next page to request; starts at 1 and rises by one after each page loads.
	 */
	int page = 1;
	/**
	 * Page size sent to the server, and also the count below which a reply is taken as the last
	 * page.
	 */
	int size = 10;
	/**
	 * Job id of the pending delete, read only when the dialog's yes button fires.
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
	public void disMsg(Object obj, int what) {
		// Obj carries the id of the job to delete; storing it after the dialog opens is enough,
		// since dataLoad(1) reads it only when the user taps yes.
		showDeleteDialog(this);
		id = obj.toString();

	}

	@Override
	public void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mHeadlayout.setTitle("管理职位");
		mHeadlayout.setGoBack(this);
		mHeadlayout.setLeftShow();

	}

	/**
	 * Resets paging so the next dataLoad(0) starts over at page 1 with an empty list, and turns
	 * load-more back on in case a short page had switched it off.
	 */
	private void clearData() {
		datas.clear();
		page = 1;
		mListView.setPullLoadEnable(true);
	}

	@Override
	public void setOnclick() {
		mListView.setAbOnListViewListener(new AbOnListViewListener() {

			@Override
			public void onRefresh() {
				clearData();
				dataLoad(0);
			}

			@Override
			public void onLoadMore() {
				// Loads the page after the last one fetched, since page already points past it.
				dataLoad(0);
			}
		});
		mListView.setOnItemClickListener(this);
		mListView.setOnItemLongClickListener(this);
	}

	/**
	 * Rows of every page loaded so far; only clearData empties it.
	 */
	private List<ModelGuanLiZhiWei.ModelJobs> datas = new ArrayList<ModelGuanLiZhiWei.ModelJobs>();

	@Override
	public void setData() {

		mAdaGuanLiZhiWei = new AdaGuanLiZhiWei(getApplicationContext(), datas);
		mListView.setAdapter(mAdaGuanLiZhiWei);
		dataLoad(0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position is reduced by one before the adapter lookup, so list row 1 maps to adapter
		// entry 0.
		startActivity(new Intent(this, ActFaBuZhiWei.class).putExtra(
				"id", mAdaGuanLiZhiWei.getId(position -1)));
		
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		showDeleteDialog(this);
		// Uses the same one-row offset as onItemClick.
		this.id=mAdaGuanLiZhiWei.getId(position -1);
		// Returning true consumes the long press, so onItemClick does not also fire.
		return true;
	}

	public void showDeleteDialog(AbActivity context) {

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
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Deletes whatever id holds at the moment of confirming.
						dataLoad(1);
					}
				}).setNegativeButton("否", null).create();
		deleteDialog.show();
	}

	@Override
	public void dataLoad(int type) {
		super.dataLoad(type);
		switch (type) {
		case 0:
			loadData(F.TYPE, F.HOU_COMPANY, new String[] { "act", "uid",
					"page", "size" }, new String[] { "manage_jobs",
					F.getUserInfo(getApplicationContext()).getString("UID", ""),
					page + "", size + "" }, new HttpResponseListener() {

				@Override
				public void onSuccess(int statusCode, String content) {
					ModelGuanLiZhiWei mModelGuanLiZhiWei = new Gson().fromJson(
							content, ModelGuanLiZhiWei.class);

					// Appends rather than replaces, so pages build up until clearData runs.
					datas.addAll(mModelGuanLiZhiWei.getJobs());
					mAdaGuanLiZhiWei.setData(datas);
					page++;
					mListView.stopLoadMore();
					mListView.stopRefresh();
					// A short page marks the end: with size 10, a reply of 7 jobs turns load-more
					// off, while exactly 10 leaves it on, so a list of 20 jobs needs one more
					// fetch that returns 0 before it stops.
					if (mModelGuanLiZhiWei.getJobs().size() < size) {
						mListView.setPullLoadEnable(false);

					}

				}
			});

			break;
		case 1:
			loadData(F.TYPE, F.HOU_COMPANY, new String[] { "act", "uid", "id" },
					new String[] { "del_jobs",
							F.getUserInfo(getApplicationContext()).getString(
									"UID", ""), id }, new HttpResponseListener() {

						@Override
						public void onSuccess(int statusCode, String content) {
							try {
								JSONObject mJSONObject = new JSONObject(content);
								// A reply without a flag, or with a flag other than 0 or 1,
								// changes nothing on screen; a reply that fails to parse only
								// prints a trace.
								if (mJSONObject.has("flag")) {
									switch (mJSONObject.getInt("flag")) {
									case 0:
										showToast("删除失败");
										break;

									case 1:
										showToast("删除成功");

										// Sends code 0, with no payload, to the handler registered
										// as ActQiYeZhongXin.
										F.mHandlers.get("ActQiYeZhongXin").sent(
												null, 0);

										// Reloads from page 1 so the removed job drops out of the
										// list.
										clearData();
										dataLoad(0);

										break;

									default:

										break;
									}

								}
							} catch (JSONException e) {
								e.printStackTrace();
							}

						}
					});
			break;

		default:
			break;
		}
	}
}
