/*
 * Shows a paged list of resumes fetched from the company server. It either runs a search built
 * from the ModelSouEntity passed in the intent or, when a "from" extra is present, lists recent
 * resumes. initView picks the mode into CHOOSE, and every refresh, load-more and filter update
 * re-runs dataLoad with that mode, appending results to datas and advancing page. The download
 * button gathers the pids of rows checked in the static datas_cao map into one comma-separated
 * resume_id and submits it, and the result is reported by a toast for each server flag.
 */
package com.solritec.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.ab.util.AbStrUtil;
import com.ab.view.ioc.AbIocView;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.google.gson.Gson;
import com.solritec.F;
import com.solritec.R;
import com.solritec.adapter.AdaSouSuoJieGuo;
import com.solritec.model.ModelSouEntity;
import com.solritec.model.ModelSouJianLi;
import com.solritec.view.Headlayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 搜索结果
 */
public class ActSouSuoJianLiJieGuo extends ActBase {
	private Headlayout mHeadlayout;
	@AbIocView(id = R.id.mAbPullListView)
	private AbPullListView mListView;
	@AbIocView(id = R.id.mButton_qiehuan)
	private Button mButton_qiehuan;
	@AbIocView(id = R.id.mButton_xiazai)
	private Button mButton_xiazai;

	private AdaSouSuoJieGuo mAdaSouSuoJieGuo;

	/**
	 * True while the list is in its first display state; each press of the switch button passes it
	 * to the adapter and then flips it.
	 */
	private boolean isFirst = true;

	/**
	 * Next page to request, starting at 1; it only advances after a successful response and is
	 * reset to 1 by clearData.
	 */
	int page = 1;
	/**
	 * Page size sent to the server and also the end-of-paging threshold: a reply with fewer items
	 * than this turns load-more off.
	 */
	int size = 10;
	/**
	 * Comma-separated pids built by the download button and sent in the mode 1 request.
	 */
	private String resume_id = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_sousuojianlijieguo);

		mModelSouEntity = (ModelSouEntity) getIntent().getSerializableExtra(
				"mModelSouEntity");
		from = getIntent().getStringExtra("from");
		// The selection map is static, so it is cleared here to drop checks kept from an earlier
		// instance of this screen.
		datas_cao.clear();
		// from must be read before initView, which uses it to pick the request mode and issues the
		// first load.
		initView();
		setOnclick();
		setData();
	}

	String from;

	/**
	 * Receives a new filter entity, then empties the list and restarts at page 1, so the filtered
	 * results replace the old rows rather than extend them.
	 */
	@Override
	public void disMsg(Object obj, int what) {
		super.disMsg(obj, what);
		mModelSouEntity = (ModelSouEntity) obj;
		clearData();
		dataLoad(CHOOSE);
	}

	@Override
	public void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mHeadlayout.setTitle("搜索简历结果");
		mHeadlayout.setGoBack(this);
		mHeadlayout.setLeftShow();
		mAdaSouSuoJieGuo = new AdaSouSuoJieGuo(getApplicationContext(), datas);
		mListView.setAdapter(mAdaSouSuoJieGuo);
		// A non-empty from selects mode 3 (recent resumes, no filter button). Otherwise mode 0
		// searches with mModelSouEntity and shows a filter button that passes the current key on
		// to the filter screen.
		if (!AbStrUtil.isEmpty(from)) {
			CHOOSE = 3;
			dataLoad(CHOOSE);
		} else {
			mHeadlayout.setRightShow();
			mHeadlayout.setRightBacgroud(R.drawable.shaixuan);
			mHeadlayout.setRightOnclicker(new View.OnClickListener() {
                @Override
				public void onClick(View v) {
					startActivity(new Intent(ActSouSuoJianLiJieGuo.this,
                            ActShaiXuanJianLi.class).putExtra("key", mModelSouEntity.getKey()));
				}
			});
			CHOOSE = 0;
			dataLoad(CHOOSE);
		}
	}

	/**
	 * Resets the paging state; load-more is turned back on because an earlier short page may have
	 * turned it off.
	 */
	private void clearData() {
		datas.clear();
		datas_cao.clear();
		page = 1;
		mListView.setPullLoadEnable(true);
	}

	@Override
	public void setOnclick() {
		// Both listeners reuse CHOOSE, so refresh and load-more stay in the mode that initView
		// chose.
		mListView.setAbOnListViewListener(new AbOnListViewListener() {
			@Override
			public void onRefresh() {
				clearData();
				dataLoad(CHOOSE);
			}

			@Override
			public void onLoadMore() {
				dataLoad(CHOOSE);
			}
		});
		mButton_qiehuan.setOnClickListener(this);
		mButton_xiazai.setOnClickListener(this);
	}

	/**
	 * List positions are one ahead of the data list: position 1 opens item 0.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		startActivity(new Intent(
				ActSouSuoJianLiJieGuo.this,
				ActJianLiXiangQing.class).putExtra("pid",
				mAdaSouSuoJieGuo.getData().get(position-1).getPid()));
	}

	@Override
	public void setData() {
	}

    public static Map<Integer, Boolean> datas_cao = new HashMap<Integer, Boolean>();
	private List<ModelSouJianLi.ModelXueLiListSon> datas = new ArrayList<ModelSouJianLi.ModelXueLiListSon>();
	public int CHOOSE = 0;
	private ModelSouEntity mModelSouEntity;

	// 加载数据
	@Override
	public void dataLoad(int type) {
		super.dataLoad(type);

		switch (type) {
		// Mode 0 is a paged search that sends every filter field of mModelSouEntity together with
		// the stored UID.
		case 0:
			loadData(
					F.TYPE,
					F.HOU_COMPANY,
					new String[] { "act", "uid", "page", "size", "key",
							"district", "sdistrict", "category", "subclass",
							"experience", "refreshtime", "sex", "marriage",
							"education" },
					new String[] { "resume_search",
							F.getUserInfo(getApplicationContext())
									.getString("UID", ""),
							page + "",
							size + "",
							mModelSouEntity.getKey(),
							mModelSouEntity.getDistrict(),
							mModelSouEntity.getSdistrict(),
							mModelSouEntity.getCategory(),
							mModelSouEntity.getSubclass(),
							mModelSouEntity.getExperience(),
							mModelSouEntity.getRefreshtime(),
							mModelSouEntity.getSex(),
							mModelSouEntity.getMarriage(),
							mModelSouEntity.getEducation(), }, new HttpResponseListener() {

						// New items are appended and their starting index is handed to the
						// adapter. For example, with 10 rows loaded and 7 returned, start is 10
						// and page moves on; because 7 < 10, load-more is turned off.
						@Override
						public void onSuccess(int statusCode, String content) {
							ModelSouJianLi mModelSouJianLi = new Gson()
									.fromJson(content, ModelSouJianLi.class);

							int start = datas.size();
							datas.addAll(mModelSouJianLi.getResume_list());
							mAdaSouSuoJieGuo.setData(datas, start);
							page++;
							mListView.stopLoadMore();
							mListView.stopRefresh();
							if (mModelSouJianLi.getResume_list().size() < size) {
								mListView.setPullLoadEnable(false);
							}
						}
					});
			break;
		// Mode 1 submits the collected resume_id list and is only reached from the download
		// button.
		case 1:
			loadData(F.TYPE, F.HOU_COMPANY, new String[] { "act", "uid",
					"resume_id" }, new String[] { "add_down_resume",
					F.getUserInfo(getApplicationContext())
							.getString("UID", ""), resume_id },
					new HttpResponseListener() {

						@Override
						public void onSuccess(int statusCode, String content) {
							try {
								JSONObject mJSONObject = new JSONObject(content);
								if (mJSONObject.has("flag")) {
									switch (mJSONObject.getInt("flag")) {
									// On success, a handler registered under "ActQiYeZhongXin" is
									// notified if one exists. Each other listed flag only shows
									// its message, while unlisted or missing flags do nothing and
									// a JSON error is only printed.
									case 1:
										showToast("添加成功");
										if (F.mHandlers
												.containsKey("ActQiYeZhongXin")) {
											F.mHandlers.get("ActQiYeZhongXin")
													.sent(null, 0);
										}
										break;
									case 0:
										showToast("简历id为空");
										break;
									case -2:
										showToast("该用户不是企业会员");
										break;
									case -3:
										showToast("账号状态为暂停，不能添加");
										break;
									case -4:
										showToast("已经下载过该简历");
										break;
									case -5:
										showToast("企业未发布有效职位，不能下载简历");
										break;
									case -6:
										showToast("企业服务已到期（积分套餐模式只能用套餐）");
										break;
									case -7:
										showToast("高级简历数超过限制");
										break;
									case -8:
										showToast("下载的简历数超出限制");
										break;
									case -9:
										showToast("服务到期或超出下载条数/积分不足");
										break;
									case -10:
										showToast("积分不足");
										break;
									}
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					});
			break;
		// Mode 3 is a paged recent-resume listing without filters. An empty page shows a toast,
		// then follows the same append and paging steps as mode 0.
		case 3:
			loadData(
					F.TYPE,
					F.HOU_COMPANY,
					new String[] { "act", "uid", "page", "size", },
					new String[] { "resume_recent",
							F.getUserInfo(getApplicationContext())
									.getString("UID", ""), page + "",
							size + "" }, new HttpResponseListener() {

						@Override
						public void onSuccess(int statusCode, String content) {
							ModelSouJianLi mModelSouJianLi = new Gson()
									.fromJson(content, ModelSouJianLi.class);
							if (mModelSouJianLi.getResume_list().size() <= 0) {
								showToast("没有数据了！");
							}
							int start = datas.size();
							datas.addAll(mModelSouJianLi.getResume_list());
							mAdaSouSuoJieGuo.setData(datas, start);
							page++;
							mListView.stopLoadMore();
							mListView.stopRefresh();
							if (mModelSouJianLi.getResume_list().size() < size) {
								mListView.setPullLoadEnable(false);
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
			// The button's label and icon name the state the next press leads to, and the adapter
			// is told the current state before isFirst flips.
			if (isFirst) {
				mButton_qiehuan.setCompoundDrawablesWithIntrinsicBounds(0,
						R.drawable.liebiao, 0, 0);
				mButton_qiehuan.setText("列表");
			} else {
				mButton_qiehuan.setCompoundDrawablesWithIntrinsicBounds(0,
						R.drawable.mingxi, 0, 0);
				mButton_qiehuan.setText("明细");
			}
			mAdaSouSuoJieGuo.toogle(isFirst);
			isFirst = !isFirst;
			break;
		case R.id.mButton_xiazai:
			resume_id = "";
			// Walks indices 0 to size-1 of datas_cao and takes the pid of each checked row. With
			// rows 0 and 2 checked and pids 5 and 9, this builds "5,9,", and the trailing comma is
			// cut below to give "5,9".
			for (int i = 0; i < datas_cao.size(); i++) {
				if (datas_cao.get(i)) {
					resume_id += mAdaSouSuoJieGuo.getData().get(i).getPid() + ",";
				}
			}
			// An empty string means no row was checked, so no request is sent.
			if (!AbStrUtil.isEmpty(resume_id)) {
				resume_id = resume_id.substring(0, resume_id.length() - 1);
				dataLoad(1);
			} else {
				showToast("请选择");
			}
			break;
		default:
			break;
		}
	}

}
