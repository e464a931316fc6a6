/*
 * Shows the signed-in user's favorites list with paging and lets the user delete marked entries.
 * dataLoad(0) requests one page with act "favorites", the stored "UID", page and size. On success
 * it appends the rows to datas, which the adapter also holds, and advances page. The header's
 * right button first changes its icon, and on later presses opens a confirm dialog. Confirming
 * joins the did of each position flagged true in datas_cao and sends "del_favorites". A success
 * flag clears all paging state and reloads from page 1.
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
import com.solritec.adapter.AdaZhiWeiShouCang;
import com.solritec.model.ModelChaKanShouCangZhiWei;
import com.solritec.view.Headlayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收藏职位
 */
public class ActZhiWeiShouCang extends ActBase{


	private Headlayout mHeadlayout;
	@AbIocView(id = R.id.mListView)	private AbPullListView mListView;

	private AdaZhiWeiShouCang mAdaZhiWeiShouCang;
	/**
	 * Maps a list position to a selected flag, read by position in the confirm handler and emptied
	 * by clearData; being static, it outlives this activity instance and is shared by every
	 * instance.
	 */
	public static Map<Integer, Boolean> datas_cao = new HashMap<Integer, Boolean>();

	/**
	 * True only until the first right-button press, which swaps the icon; it is never set back, so
	 * every later press opens the delete dialog.
	 */
	boolean isFirst = true;
	/**
	 * 1-based number of the next page to request; each successful load raises it by one and
	 * clearData sets it back to 1.
	 */
	int page = 1;
	/**
	 * Rows per page, and also the end-of-list test: a page shorter than this turns off load-more.
	 */
	int size = 10;
	private String dids = "";
	private List<ModelChaKanShouCangZhiWei.ModelApply> datas = new ArrayList<ModelChaKanShouCangZhiWei.ModelApply>();
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_zhiweishoucang);
		initView();
		setOnclick();
		setData();
	}

	public void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mHeadlayout.setTitle("职位收藏夹");
		mHeadlayout.setGoBack(this);
		mHeadlayout.setLeftShow();
		mHeadlayout.setRightShow();
		mHeadlayout.setRightBacgroud(R.drawable.bianji);
		mHeadlayout.setRightOnclicker(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(isFirst){
					mHeadlayout.setRightBacgroud(R.drawable.delete);
					isFirst = false;
				}else {
					showSureDialog();
				}
				mAdaZhiWeiShouCang.toogle();
			}
		});
	}

	/**
	 * Resets paging so the next dataLoad(0) starts over, and turns load-more back on because a
	 * short last page may have turned it off.
	 */
	private void clearData(){
		datas.clear();
		datas_cao.clear();
		page = 1;
		mListView.setPullLoadEnable(true);
	}
	
	public void setOnclick() {
		mListView.setAbOnListViewListener(new AbOnListViewListener() {
			@Override
			public void onRefresh() {
				// Clearing first matters: without it page would keep counting and the fresh rows
				// would be appended after the old ones.
				clearData();
				dataLoad(0);
			}
			
			@Override
			public void onLoadMore() {
				dataLoad(0);
			}
		});
	}
	
	/**
	 * 删除弹框
	 */
	private void showSureDialog() {
		View textEntryView = LayoutInflater.from(ActZhiWeiShouCang.this).inflate(R.layout.item_delete, null);
		final Dialog unsub_builder = new Dialog(ActZhiWeiShouCang.this,R.style.dialog);
		Button mButton_sure = (Button) textEntryView.findViewById(R.id.mButton_sure);
		Button mButton_quxiao = (Button) textEntryView.findViewById(R.id.mButton_quxiao);
		unsub_builder.setContentView(textEntryView);
		unsub_builder.show();
		mButton_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dids = "";
				// Worked example: flags {0:true, 1:false, 2:true} over dids 12, 15, 20 build
				// "12,20,", which is then trimmed to "12,20"; positions index the adapter's
				// getData(), so the map keys must line up with that list.
				for (int i = 0; i < datas_cao.size(); i++) {
					if(datas_cao.get(i)){
						dids += mAdaZhiWeiShouCang.getData().get(i).getDid()+",";
					}
				}
				// With nothing flagged, dids stays empty, no request is sent and the dialog still
				// closes.
				if(!AbStrUtil.isEmpty(dids)){
					dids = dids.substring(0, dids.length()-1);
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

	public void setData() {
		// The adapter receives the same datas list that onSuccess later appends to.
		mAdaZhiWeiShouCang = new AdaZhiWeiShouCang(ActZhiWeiShouCang.this,datas);
		mListView.setAdapter(mAdaZhiWeiShouCang);
		dataLoad(0);
	}
	@Override
	public void dataLoad(int type) {
		super.dataLoad(type);
		switch(type){
		case 0://加载数据
			loadData(F.TYPE, F.HOU_PERSONAL, new String[] { "act","uid","page","size" },
					new String[] { "favorites", F.getUserInfo(getApplicationContext()).getString("UID",""),
			page+"",size+""}, new HttpResponseListener() {
				@Override
				public void onSuccess(int statusCode, String content) {
					ModelChaKanShouCangZhiWei mModelChaKanShouCangZhiWei  = new Gson().fromJson(content, ModelChaKanShouCangZhiWei.class);
					// Count before the append, passed to the adapter as the start of the new rows,
					// e.g. 10 rows loaded plus a full page gives start 10.
					int start = datas.size();
					datas.addAll(mModelChaKanShouCangZhiWei.getFavorites());
					mAdaZhiWeiShouCang.setData(datas,start);
					page ++;
					mListView.stopLoadMore();
					mListView.stopRefresh();
					// Example: with size 10, a reply of 7 rows turns load-more off; a full reply
					// of 10 leaves it on, so the next request may return an empty page.
					if(mModelChaKanShouCangZhiWei.getFavorites().size() < size){
						mListView.setPullLoadEnable(false);
					}
				}
			});
			break;
		case 1://删除
			loadData(F.TYPE, F.HOU_PERSONAL, new String[] { "act","uid","did"},
					new String[] { "del_favorites", F.getUserInfo(getApplicationContext()).getString("UID",""),
					dids}, new HttpResponseListener() {
				@Override
				public void onSuccess(int statusCode, String content) {
					JSONObject mJSONObject;
					try {
						mJSONObject = new JSONObject(content);
						// A reply without "flag" shows nothing, and a flag other than 1 shows the
						// failure toast.
						if(mJSONObject.has("flag")){
							switch (mJSONObject.getInt("flag")) {
							case 1:
								showToast("删除成功");
								// Reloading from page 1 after a delete rebuilds datas and empties
								// datas_cao, so positions and flags match again.
								clearData();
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
			break;
		}
	}

	
	/**
	 * No view id has a case here, so any click falls through to default and does nothing.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

}
