/*
 * Shows a paged list of received résumés for the logged-in user and lets them delete a chosen set.
 * dataLoad(0) fetches one page with act apply_jobs and appends it to datas, which the adapter was
 * built with. Refresh resets paging first, while load-more just asks for the next page. The
 * header's right button enters edit mode on its first tap and asks for delete confirmation on
 * later taps. Confirming collects the ids of rows marked true in the static datas_cao map and
 * calls dataLoad(1), whose success resets everything and reloads page one.
 */
package com.solritec.act;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.ab.util.AbStrUtil;
import com.ab.view.ioc.AbIocView;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.google.gson.Gson;
import com.solritec.F;
import com.solritec.R;
import com.solritec.adapter.AdaMyShouDaoJianLi;
import com.solritec.model.ModelShouDaoJianLi;
import com.solritec.view.Headlayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我收到的简历
 * 
 */
public class ActShouDaoJianLi extends ActBase {
	private Headlayout mHeadlayout;
	@AbIocView(id = R.id.mListView)
	private AbPullListView mListView;
	/**
	 * True until the header button is tapped once. It decides whether that tap enters edit mode or
	 * opens the delete dialog.
	 */
	boolean isFirst = true;
	/**
	 * Next page to request, starting at 1. It rises by one after each successful page load and
	 * goes back to 1 on refresh or after a successful delete.
	 */
	int page = 1;
	int size = 10;

	private AdaMyShouDaoJianLi mAdaMyShouDaoJianLi;
	private List<ModelShouDaoJianLi.ModelXueLiListSon> datas = new ArrayList<ModelShouDaoJianLi.ModelXueLiListSon>();

	/**
	 * Comma-separated résumé ids built in the confirm dialog and sent by dataLoad(1).
	 */
	private String dids = "";
	/**
	 * 用来保存列表项的选中状态
	 */
	public static Map<Integer, Boolean> datas_cao = new HashMap<Integer, Boolean>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_whoxiazai);
		// The map is static and outlives this activity, so clearing it here stops selections from
		// an earlier instance carrying over.
		datas_cao.clear();
		initView();
		setOnclick();
		setData();
	}

	@Override
	public void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mHeadlayout.setTitle("我收到的简历");
		mHeadlayout.setGoBack(this);
		mHeadlayout.setLeftShow();
		mHeadlayout.setRightShow();
		mHeadlayout.setRightBacgroud(R.drawable.bianji);
		mHeadlayout.setRightOnclicker(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The first tap only swaps the icon to delete, and later taps show the
				// confirmation dialog. toogle runs on every tap, the first one included.
				if (isFirst) {
					mHeadlayout.setRightBacgroud(R.drawable.delete);
					isFirst = false;
				} else {
					showSureDialog();
				}
				mAdaMyShouDaoJianLi.toogle();
			}
		});
	}
	
	private void clearData(){
		datas.clear();
		datas_cao.clear();
		page = 1;
		// Turns load-more back on, since a short page may have switched it off.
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
				dataLoad(0);
			}
		});
		mListView.setOnItemClickListener(this);
	}

	@Override
	public void dataLoad(int index) {
		super.dataLoad(index);
		switch (index) {
		case 0: {
			loadData(F.TYPE, F.HOU_COMPANY, new String[] { "act", "uid",
					"page", "size" }, new String[] {
					"apply_jobs",
					F.getUserInfo(getApplicationContext()).getString("UID", ""),
					page + "", size + "" }, new HttpResponseListener() {

				public void onSuccess(int status_code, String content) {
					ModelShouDaoJianLi mModelShouDaoJianLi = new Gson().fromJson(
							content, ModelShouDaoJianLi.class);
					// Size before appending, passed to the adapter together with the grown list.
					int start  =  datas.size();
					datas.addAll(mModelShouDaoJianLi.getJobs_apply());
					mAdaMyShouDaoJianLi.setData(datas,start);
					page++;
					mListView.stopLoadMore();
					mListView.stopRefresh();
					// A page shorter than size means there are no more pages. With size 10, a
					// reply of 7 items turns off pull-to-load.
					if (mModelShouDaoJianLi.getJobs_apply().size() < size) {
						mListView.setPullLoadEnable(false);
					}
				}
			});
		}
			break;
		case 1: {
			loadData(F.TYPE, F.HOU_COMPANY, new String[] { "act", "uid",
					"did" }, new String[] { "del_apply",
					F.getUserInfo(getApplicationContext()).getString("UID", ""),
					dids }, new HttpResponseListener() {
				public void onSuccess(int status_code, String content) {
					try {
						JSONObject mJSONObject = new JSONObject(content);
						if (mJSONObject.has("flag")) {
							switch (mJSONObject.getInt("flag")) {
							case 0:
								showToast("待删除id为空");
								break;
							case 1:
								showToast("删除成功");
								// Same reset as clearData, then page one is fetched again. The
								// handler stored under "ActQiYeZhongXin" is also sent what 0 with
								// no object.
								datas.clear();
								datas_cao.clear();
								page = 1;
								mListView.setPullLoadEnable(true);
								F.mHandlers.get("ActQiYeZhongXin").sent(null, 0);
								dataLoad(0);
								break;
							default:
								showToast("删除失败");
								break;
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			});
		}
			break;
		default:
			break;
		}
	}

	private void showSureDialog() {
		View mView_error = LayoutInflater.from(this).inflate(R.layout.item_delete, null);
		final Dialog unsub_builder = new Dialog(this, R.style.dialog);
		Button mButton_sure = (Button) mView_error.findViewById(R.id.mButton_sure);
		Button mButton_quxiao = (Button) mView_error.findViewById(R.id.mButton_quxiao);
		unsub_builder.setContentView(mView_error);
		unsub_builder.show();
		mButton_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dids = "";
				// Map keys are read as list positions 0 to size-1. For example, entries {0:true,
				// 1:false, 2:true} with résumé ids 11, 12 and 13 build "11,13,", and the trim
				// below gives "11,13".
				for (int i = 0; i < datas_cao.size(); i++) {
					if (datas_cao.get(i)) {
						dids += mAdaMyShouDaoJianLi.getData().get(i).getResume_id()+ ",";
					}
				}
				// With nothing selected, dids stays empty and no request is made, but the dialog
				// still closes.
				if (!AbStrUtil.isEmpty(dids)) {
					dids = dids.substring(0, dids.length() - 1);
					dataLoad(1);
				}
				unsub_builder.dismiss();
			}
		});
		mButton_quxiao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				unsub_builder.dismiss();
			}
		});
	}

	@Override
	public void setData() {
		mAdaMyShouDaoJianLi = new AdaMyShouDaoJianLi(getApplicationContext(), datas);
		mListView.setAdapter(mAdaMyShouDaoJianLi);
		dataLoad(0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

}
