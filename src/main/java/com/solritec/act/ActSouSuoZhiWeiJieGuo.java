/*
 * Shows a paged job list that comes either from a filtered search or, when the intent carries a
 * non-empty "from" extra, from the recent-jobs feed, and lets the user favourite or apply for the
 * rows they checked. initView picks the mode, stores it in CHOOSE and fires the first dataLoad.
 * Pull-to-refresh and load-more reuse that mode, while the favourite and apply paths call dataLoad
 * with one-off request codes and reload CHOOSE on success. The page counter, the datas list and
 * the static checked-row map form one paging state that clearData resets together. disMsg code 30
 * supplies a resume id and submits an application for the ids last gathered.
 */
package com.solritec.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.ab.util.AbStrUtil;
import com.ab.view.ioc.AbIocView;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.google.gson.Gson;
import com.solritec.F;
import com.solritec.R;
import com.solritec.adapter.AdaJinJiZhiWeiZhaoPin;
import com.solritec.entity.EntityZhiWeiSouSuo;
import com.solritec.model.ModelSouSuoZhiWeiList;
import com.solritec.view.Headlayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActSouSuoZhiWeiJieGuo extends ActBase {
	@AbIocView(id = R.id.mAbPullListView)
	private AbPullListView mListView;
	private AdaJinJiZhiWeiZhaoPin mAdaJinJiZhiWeiZhaoPin;
	/**
	 * Search criteria for mode 0, read from the intent in onCreate and replaced by disMsg code 0.
	 */
	private EntityZhiWeiSouSuo mEntityZhiWeiSouSuo;
	private Headlayout mHeadlayout;
	/**
	 * Next page to request: starts at 1, goes up by one after each successful list load, and is
	 * set back to 1 by clearData.
	 */
	int page = 1;
	/**
	 * Rows asked for per page; a reply shorter than this is treated as the last page.
	 */
	int size = 10;
	/**
	 * True while the next press of the switch button selects the list layout; each press flips it.
	 */
	private boolean isFirst = true;
	@AbIocView(id = R.id.mButton_shenqing)
	private Button mButton_shenqing;
	@AbIocView(id = R.id.mButton_shoucang)
	private Button mButton_shoucang;
	String from;
	@AbIocView(id = R.id.mButton_qiehuan)
	private Button mButton_qiehuan;
	/**
	 * Comma-joined ids of the checked rows, rebuilt on each favourite or apply press and sent by
	 * request codes 1, 2 and 4.
	 */
	private String id = "";
	/**
	 * Resume id handed in through disMsg code 30 and sent with the application.
	 */
	private String resume_id = "";
	/**
	 * Backing list shared with the adapter; loads append to it and clearData empties it.
	 */
	private List<ModelSouSuoZhiWeiList.ModelXueLiListSon> datas = new ArrayList<ModelSouSuoZhiWeiList.ModelXueLiListSon>();
	/**
	 * Checked state per row position, public and static, so it outlives this instance; this class
	 * only reads and clears it. The button handlers read keys 0 to size-1, so each of those
	 * positions needs an entry.
	 */
	public static Map<Integer, Boolean> datas_cao = new HashMap<Integer, Boolean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_jinjizhaopinzhiwei);
		// When from is empty, dataLoad(0) and disMsg code 0 dereference this object, so the extra
		// must be present in that mode.
		mEntityZhiWeiSouSuo = (EntityZhiWeiSouSuo) getIntent()
				.getSerializableExtra("mEntityZhiWeiSouSuo");
		from = getIntent().getStringExtra("from");
		// initView already sends the first request; setOnclick attaches the list listener
		// afterwards.
		initView();
		setOnclick();
		setData();
	}

	// 0 搜索 1 收藏 2 申请 3近期招聘急聘职位 4 个人收藏
	public int CHOOSE = 0;

	@Override
	public void disMsg(Object obj, int what) {
		switch (what) {
		case 0:
			// Keeps the urgency value of the current criteria across a filter change: if the
			// search opened with emergency "1", the new criteria are sent with "1" whatever they
			// carried.
			String emergency = mEntityZhiWeiSouSuo.getEmergency();
			mEntityZhiWeiSouSuo = (EntityZhiWeiSouSuo) obj;
			mEntityZhiWeiSouSuo.setEmergency(emergency);
			// Starts again from page 1 with an empty list before querying with the new criteria.
			clearData();
			dataLoad(CHOOSE);
			break;

		case 30:
			resume_id = (String) obj;
			// Only member type "2" submits the application; type "1" gets a toast and any other
			// type does nothing.
			if (F.getUserInfo(getApplicationContext()).getString("MEMBER_TYPE",
					"").equals("2")) {
				dataLoad(2);
			} else if (F.getUserInfo(getApplicationContext()).getString(
					"MEMBER_TYPE", "").equals("1")) {
				showToast("您不是个人用户");
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mHeadlayout.setTitle("搜索职位结果");
		mHeadlayout.setGoBack(this);
		mHeadlayout.setLeftShow();
		mAdaJinJiZhiWeiZhaoPin = new AdaJinJiZhiWeiZhaoPin(getApplicationContext(),
				datas);
		mListView.setAdapter(mAdaJinJiZhiWeiZhaoPin);
		// A non-empty from selects the recent-jobs feed with no filter button; otherwise the
		// header gets a filter button and the search mode is used.
		if (!AbStrUtil.isEmpty(from)) {
			CHOOSE = 3;
			dataLoad(CHOOSE);
		} else {
			mHeadlayout.setRightShow();
			mHeadlayout.setRightBacgroud(R.drawable.shaixuan);
			mHeadlayout.setRightOnclicker(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					startActivity(new Intent(ActSouSuoZhiWeiJieGuo.this,
							ActShaiXuan.class));
				}
			});
			CHOOSE = 0;
			dataLoad(CHOOSE);
		}
	}

	/**
	 * Resets paging as a unit: checked rows, loaded rows and page 1, and re-enables the load-more
	 * that a short last page may have turned off.
	 */
	private void clearData() {
		datas_cao.clear();
		datas.clear();
		page = 1;
		mListView.setPullLoadEnable(true);
	}

	@Override
	public void setOnclick() {
		mButton_qiehuan.setOnClickListener(this);
		mButton_shoucang.setOnClickListener(this);
		mButton_shenqing.setOnClickListener(this);
		mListView.setAbOnListViewListener(new AbOnListViewListener() {
			@Override
			public void onRefresh() {
				clearData();
				dataLoad(CHOOSE);
			}

			@Override
			public void onLoadMore() {
				// Asks for the next page with the current counter, keeping the rows already shown.
				dataLoad(CHOOSE);
			}
		});
	}

	@Override
	public void setData() {
	}

	@Override
	public void dataLoad(int type) {
		super.dataLoad(type);
		switch (type) {
		case 3:
			loadData(F.TYPE, F.HOU_PERSONAL,
					new String[] { "act", "uid", "page", "size" },
					new String[] {
							"jobs_recent",
							F.getUserInfo(getApplicationContext()).getString(
									"UID", ""), page + "", size + "" },
					new HttpResponseListener() {

						@Override
						public void onSuccess(int statusCode, String content) {
							ModelSouSuoZhiWeiList mModelSouSuoZhiWeiList = new Gson()
									.fromJson(content,
											ModelSouSuoZhiWeiList.class);
							if (mModelSouSuoZhiWeiList.getJobs_list().size() <= 0) {
								showToast("没有数据了！");
							}
							// start marks where the new rows begin so the adapter knows which rows
							// were added; for example, a second page on top of 10 rows gives start
							// 10.
							int start = datas.size();
							datas.addAll(mModelSouSuoZhiWeiList.getJobs_list());
							mAdaJinJiZhiWeiZhaoPin.setData(datas, start);
							page++;
							mListView.stopLoadMore();
							mListView.stopRefresh();
							// For 23 matching jobs, pages 1 and 2 return 10 rows each and page 3
							// returns 3; since 3 < 10, load-more is switched off and page is left
							// at 4.
							if (mModelSouSuoZhiWeiList.getJobs_list().size() < size) {
								mListView.setPullLoadEnable(false);
							}
						}
					});
			break;
		case 0:
			// Same reply handling as the recent-jobs case, but every criteria field is sent as a
			// request parameter.
			loadData(F.TYPE, F.HOU_PERSONAL,
					new String[] { "act", "uid", "page", "size", "key",
							"district", "sdistrict", "trade", "category",
							"subclass", "settr", "emergency", "education",
							"wage", "scale", "compay_type", "nature" },
					new String[] {
							"jobs_search",
							F.getUserInfo(getApplicationContext()).getString(
									"UID", ""), page + "", size + "",
							mEntityZhiWeiSouSuo.getKey(),
							mEntityZhiWeiSouSuo.getDistrict(),
							mEntityZhiWeiSouSuo.getSdistrict(),
							mEntityZhiWeiSouSuo.getTrade(),
							mEntityZhiWeiSouSuo.getCategory(),
							mEntityZhiWeiSouSuo.getSubclass(),
							mEntityZhiWeiSouSuo.getSettr(),
							mEntityZhiWeiSouSuo.getEmergency(),
							mEntityZhiWeiSouSuo.getEducation(),
							mEntityZhiWeiSouSuo.getWage(),
							mEntityZhiWeiSouSuo.getScale(),
							mEntityZhiWeiSouSuo.getCompay_type(),
							mEntityZhiWeiSouSuo.getNature() },
					new HttpResponseListener() {

						@Override
						public void onSuccess(int statusCode, String content) {
							ModelSouSuoZhiWeiList mModelSouSuoZhiWeiList = new Gson()
									.fromJson(content,
											ModelSouSuoZhiWeiList.class);
							if (mModelSouSuoZhiWeiList.getJobs_list().size() <= 0) {
								showToast("没有数据了！");
							}
							int start = datas.size();
							datas.addAll(mModelSouSuoZhiWeiList.getJobs_list());
							mAdaJinJiZhiWeiZhaoPin.setData(datas, start);
							page++;
							mListView.stopLoadMore();
							mListView.stopRefresh();
							if (mModelSouSuoZhiWeiList.getJobs_list().size() < size) {
								mListView.setPullLoadEnable(false);
							}
						}
					});
			break;
		case 2:
			// Applies for the joined ids with the resume id taken from disMsg code 30, sending
			// empty notes.
			loadData(F.TYPE, F.HOU_PERSONAL, new String[] { "act", "uid",
					"id", "resume_id", "notes" }, new String[] {
					"apply_to_jobs",
					F.getUserInfo(getApplicationContext()).getString("UID", ""),
					id, resume_id, "" }, new ActBase.HttpResponseListener() {

				@Override
				public void onSuccess(int statusCode, String content) {
					// 1 申请成功 -2 你不是个人会员 -3 该账号的状态不是“审核成功” -4
					// 您简历不完整（或未通过系统审核） -5人才已经申请过该职位
					try {
						JSONObject mJSONObject = new JSONObject(content);
						// A reply without a flag key shows nothing; only flag 1 clears and reloads
						// the current list.
						if (mJSONObject.has("flag")) {
							switch (mJSONObject.getInt("flag")) {
							case -2:
								showToast("该用户不是个人会员");
								break;
							case -3:
								showToast("账号状态为暂停，不能申请");
								break;

							case -4:
								showToast("用户简历不完整（或未通过审核）");
								break;
							case -5:
								showToast("重复申请同一个职位");
								break;
							case 1:
								showToast("申请成功");
								clearData();
								dataLoad(CHOOSE);
								break;
							default:
								showToast("申请失败");
								break;
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}
			});

			break;
		case 1:
			// 收藏职位/上传简历的职位id UID
			loadData(F.TYPE, F.HOU_COMPANY,
					new String[] { "act", "uid", "resume_id" }, new String[] {
							"add_favorites",
							F.getUserInfo(getApplicationContext()).getString(
									"UID", ""), id }, new HttpResponseListener() {

						@Override
						public void onSuccess(int statusCode, String content) {
							// 收藏职位  0 职位ID为空 1收藏成功 -2该用户不是个人会员 -3该账号的状态不是审核成功 已存在对应职位
							try {
								JSONObject mJSONObject = new JSONObject(content);
								if (mJSONObject.has("flag")) {
									switch (mJSONObject.getInt("flag")) {
									case -2:
										showToast("该用户不是个人会员");
										break;
									case -3:
										showToast("账号状态为暂停，不能添加");
										break;

									case 0:
										showToast("职位id为空");
										break;
									case 1:
										showToast("收藏成功");
										clearData();
										dataLoad(CHOOSE);
										break;
									default:
										showToast("已存在对应职位");
										break;
									}
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}

						}
					});

			break;
		case 4:
			// 个人收藏职位 UID
			loadData(F.TYPE, F.HOU_PERSONAL,
					new String[] { "act", "uid", "resume_id" }, new String[] {
							"add_favorites",
							F.getUserInfo(getApplicationContext()).getString(
									"UID", ""), id }, new HttpResponseListener() {

						@Override
						public void onSuccess(int statusCode, String content) {
							// 收藏职位  0 职位ID为空 1收藏成功 -2该用户不是个人会员 -3该账号的状态不是审核成功 已存在对应职位
							try {
								JSONObject mJSONObject = new JSONObject(content);
								if (mJSONObject.has("flag")) {
									switch (mJSONObject.getInt("flag")) {
									case -2:
										showToast("该用户不是个人会员");
										break;
									case -3:
										showToast("账号状态为暂停，不能添加");
										break;

									case 0:
										showToast("职位id为空");
										break;
									case 1:
										showToast("收藏成功");
										clearData();
										dataLoad(CHOOSE);
										break;
									default:
										showToast("已存在对应职位");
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

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mButton_qiehuan:
			// The icon and label show the layout the next press will pick, while the adapter is
			// told the current isFirst value before it flips.
			if (isFirst) {
				mButton_qiehuan.setCompoundDrawablesWithIntrinsicBounds(0,
						R.drawable.liebiao, 0, 0);
				mButton_qiehuan.setText("列表");
			} else {
				mButton_qiehuan.setCompoundDrawablesWithIntrinsicBounds(0,
						R.drawable.mingxi, 0, 0);
				mButton_qiehuan.setText("明细");
			}
			mAdaJinJiZhiWeiZhaoPin.toogle(isFirst);
			isFirst = !isFirst;
			break;
		case R.id.mButton_shoucang:
			id = "";
			// Collects the adapter ids of checked positions, e.g. positions 0 and 2 holding ids 5
			// and 9 give "5,9," before trimming.
			for (int j = 0; j < datas_cao.size(); j++) {
				if (datas_cao.get(j)) {
					id += mAdaJinJiZhiWeiZhaoPin.getID(j) + ",";
				}
			}
			if (!AbStrUtil.isEmpty(id)) {
				// Drops the trailing comma, so the example becomes "5,9".
				id = id.substring(0, id.length() - 1);
				// Member type "2" uses request code 4 and type "1" uses code 1; any other type
				// sends nothing.
				if (F.getUserInfo(getApplicationContext()).getString(
						"MEMBER_TYPE", "").equals("2")) {
					dataLoad(4);
				} else if (F.getUserInfo(getApplicationContext()).getString(
						"MEMBER_TYPE", "").equals("1")) {
					dataLoad(1);
				}

			} else {
				showToast("请选择职位");
			}
			break;
		case R.id.mButton_shenqing:
			id = "";
			int checkedCount = 0;
			for (int j = 0; j < datas_cao.size(); j++) {
				if (datas_cao.get(j)) {
					id += mAdaJinJiZhiWeiZhaoPin.getID(j) + ",";
					checkedCount++;
				}
			}
			// Only 1 to 10 checked rows proceed. Here the trailing comma on id is not trimmed.
			if (checkedCount == 0) {
				showToast("请选择职位");
			} else if (checkedCount > 10) {
				showToast("请选择一个职位");
			} else {
				// Opens resume management tagged with this screen's name.
				startActivity(new Intent(this, ActGuanLiJianLi.class).putExtra(
						"from", "ActSouSuoZhiWeiJieGuo"));
			}
			break;
		default:
			break;
		}

	}

}
