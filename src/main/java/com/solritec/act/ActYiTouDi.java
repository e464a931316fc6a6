/*
 * Shows the user's submitted applications as a paged list with a two-step delete mode. dataLoad(0)
 * requests page number page with size items, appends the results to datas, advances page, and
 * turns off load-more when a short page arrives. Refresh calls clearData first, so loading
 * restarts from page 1. The header's right button first switches into selection mode; on later
 * taps it opens a confirm dialog. That dialog joins the did values of rows marked true in
 * datas_cao and sends them through dataLoad(1), which clears and reloads on success.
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
import com.solritec.adapter.AdaYiTouDi;
import com.solritec.model.ModelChaKanYiTouDiJianLi;
import com.solritec.view.Headlayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已投递的简历
 **/
public class ActYiTouDi extends ActBase {

	@AbIocView(id = R.id.mListView)
	private AbPullListView mListView;
	private Headlayout mHeadlayout;

	private AdaYiTouDi mAdaYiTouDi;

	/**
	 * Static map from row index to checked state, read by the confirm dialog and emptied by
	 * clearData; it is shared by every instance of this activity.
	 */
	public static Map<Integer, Boolean> datas_cao = new HashMap<Integer, Boolean>();
	/**
	 * True until the right button is first tapped and never set back in this class, so every later
	 * tap opens the confirm dialog.
	 */
	boolean isFirst = true;
	int page = 1;
	int size = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_yitoudi);
		initView();
		setOnclick();
		setData();
	}

	@Override
	public void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mHeadlayout.setTitle("已投递的简历");
		mHeadlayout.setGoBack(this);
		mHeadlayout.setLeftShow();
		mHeadlayout.setRightShow();
		mHeadlayout.setRightBacgroud(R.drawable.bianji);
		mHeadlayout.setRightOnclicker(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isFirst) {
					mHeadlayout.setRightBacgroud(R.drawable.delete);
					isFirst = false;
				} else {
					showSureDialog();
				}
				// toogle runs on every tap, including the one that opens the dialog.
				mAdaYiTouDi.toogle();
			}

		});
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
				// Load more reuses dataLoad(0); page already points at the next page, because each
				// successful load increments it.
				dataLoad(0);
			}
		});
	}

	/**
	 * Comma-joined did values built by the confirm dialog and sent as the did parameter of
	 * dataLoad(1).
	 */
	private String dids = "";

	private void showSureDialog() {
		View view = LayoutInflater.from(this).inflate(R.layout.item_delete,
				null);

		Button mButton_sure = (Button) view.findViewById(R.id.mButton_sure);
		Button mButton_quxiao = (Button) view
				.findViewById(R.id.mButton_quxiao);

		final Dialog unsub_builder = new Dialog(this, R.style.dialog);

		unsub_builder.setContentView(view);
		unsub_builder.show();

		mButton_sure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dids = "";
				// Map keys are taken as adapter row indexes 0 to size-1. With entries {0: true, 1:
				// false, 2: true} and rows whose did values are 5, 8 and 9, dids becomes "5,9,"
				// and the trailing comma is then cut to give "5,9".
				for (int i = 0; i < datas_cao.size(); i++) {
					if (datas_cao.get(i)) {
						dids += mAdaYiTouDi
								.getData().get(i).getDid()
								+ ",";
					}
				}

				// When nothing is checked, no request is sent and the dialog just closes.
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
		mAdaYiTouDi = new AdaYiTouDi(this, datas);
		mListView.setAdapter(mAdaYiTouDi);
		dataLoad(0);
	}

	/**
	 * Initialised at construction, so it already exists when setData hands it to the adapter
	 * during onCreate.
	 */
	private List<ModelChaKanYiTouDiJianLi.ModelApply> datas = new ArrayList<ModelChaKanYiTouDiJianLi.ModelApply>();

	@Override
	public void dataLoad(int what) {
		super.dataLoad(what);
		switch (what) {
		case 0:
			loadData(F.TYPE, F.HOU_PERSONAL, new String[] { "act",
					"uid", "page", "size" }, new String[] {
					"apply_jobs",
					F.getUserInfo(getApplicationContext()).getString("UID", ""),
					page + "", size + "" }, new HttpResponseListener() {

				@Override
				public void onSuccess(int statusCode, String content) {
					Gson mGson = new Gson();
					ModelChaKanYiTouDiJianLi mModelChaKanYiTouDiJianLi = mGson.fromJson(
							content, ModelChaKanYiTouDiJianLi.class);
					// start is the count before appending, e.g. 10 after page one, so the adapter
					// is told where the new rows begin.
					int start = datas.size();
					datas.addAll(mModelChaKanYiTouDiJianLi.getApply_jobs());
					mAdaYiTouDi.setData(datas, start);
					page++;
					mListView.stopLoadMore();
					mListView.stopRefresh();
					// A page shorter than size, e.g. 7 of 10, is taken as the last one, and
					// load-more stays off until clearData turns it back on.
					if (mModelChaKanYiTouDiJianLi.getApply_jobs().size() < size) {
						mListView.setPullLoadEnable(false);
					}
				}
			});
			break;
		case 1:
			loadData(F.TYPE, F.HOU_PERSONAL, new String[] { "act",
					"uid", "did" }, new String[] {
					"del_apply",
					F.getUserInfo(getApplicationContext()).getString("UID", ""),
					dids }, new HttpResponseListener() {

				@Override
				public void onSuccess(int statusCode, String content) {
					try {
						JSONObject mJSONObject = new JSONObject(content);
						if (mJSONObject.has("flag")) {
							switch (mJSONObject.getInt("flag")) {
							case 1:
								showToast("删除成功");
								clearData();
								dataLoad(0);
								break;
							// Any flag other than 1 counts as failure; a response without flag
							// shows nothing.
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
			break;
		}
	}

	/**
	 * Resets paging and selection together so the next dataLoad(0) rebuilds the list from page 1.
	 */
	private void clearData() {
		datas_cao.clear();
		datas.clear();
		page = 1;
		mListView.setPullLoadEnable(true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}

}
