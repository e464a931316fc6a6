/*
 * Shows a paged list of saved entries with batch delete. setData attaches the adapter and requests
 * page 1, pull-to-refresh resets paging, and load-more asks for the next page; each response is
 * appended to datas. The header's right button first switches the adapter into selection mode and
 * on later taps opens a confirm dialog. Confirming joins the selected did values and sends a
 * delete request, after which the list is rebuilt from page 1 and the handler registered as
 * "ActQiYeZhongXin" is notified.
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
import com.solritec.adapter.AdaMyRenCaiKu;
import com.solritec.model.ModelRenCaiKu;
import com.solritec.view.Headlayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActRenCaiKu extends ActBase {
	
	/**
	 * Selection flags keyed by list position, read when a delete is confirmed. The map is static,
	 * so onCreate and every reset clear it, which stops old flags from pointing at the wrong rows.
	 */
	public static Map<Integer, Boolean> datas_cao = new HashMap<>();

	@AbIocView(id = R.id.mListView)
	private AbPullListView mListView;

	/**
	 * True until the first right-button tap, which only swaps the icon; every later tap opens the
	 * confirm dialog, and each tap toggles the adapter.
	 */
	boolean isFirst = true;
	
	int page = 1;
	int size = 10;
	
	private AdaMyRenCaiKu mAdaMyRenCaiKu;
	private Headlayout mHeadlayout;
	private String dids = "";
	
	private List<ModelRenCaiKu.ModelXueLiListSon> datas = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_whoxiazai);
		datas_cao.clear();
		
		initView();
		setOnclick();
		setData();
	}
	
	@Override
	public void disMsg(Object obj, int what) {	
		super.disMsg(obj, what);
		
		
	}

	@Override
	public void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mHeadlayout.setTitle("我的人才库");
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
				}else{
					showSureDialog();
				}
				mAdaMyRenCaiKu.toogle();
			}
		});
	}

	/**
	 * Returns paging to its start and re-enables load-more, which a short page may have switched
	 * off.
	 */
	private void clearData(){
		datas.clear();
		datas_cao.clear();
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
				dataLoad(0);
			}
		});
	}

	private void showSureDialog(){
		View view = LayoutInflater.from(this).inflate(R.layout.item_delete,null);
		final Dialog unsub_builder = new Dialog(this, R.style.dialog);

		Button mButton_sure = (Button) view
				.findViewById(R.id.mButton_sure);
		Button mButton_quxiao = (Button) view
				.findViewById(R.id.mButton_quxiao);

		unsub_builder.setContentView(view);
		unsub_builder.show();

		mButton_sure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dids = "";
				// Positions run from 0 to the flag count minus one. With flags {0:true, 1:false,
				// 2:true} and did values a, b, c this builds "a,c,", and the trailing comma is cut
				// below to give "a,c".
				for(int i =0;i<datas_cao.size();i++){
					if(datas_cao.get(i)){
						dids+=mAdaMyRenCaiKu.getData().get(i).getDid() + ",";
					}
				}
				
				// With nothing selected, no request is sent and the dialog simply closes.
				if(!AbStrUtil.isEmpty(dids)){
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

		mAdaMyRenCaiKu = new AdaMyRenCaiKu(getApplicationContext(),
				datas);

		mListView.setAdapter(mAdaMyRenCaiKu);
		
		dataLoad(0);
	}
	
	@Override
	public void dataLoad(int type) {
		super.dataLoad(type);
		switch (type) {
		case 0:
			loadData(F.TYPE, F.HOU_COMPANY, new String[]{"act", "uid","page","size"},new String[]{"favorites_list", F.getUserInfo(getApplicationContext()).getString("UID", ""),page + "", size + ""} , new HttpResponseListener() {

				@Override
				public void onSuccess(int statusCode, String content) {
					ModelRenCaiKu mModelRenCaiKu = new Gson().fromJson(content, ModelRenCaiKu.class);

					// The row count before appending, passed to the adapter along with the grown
					// list.
					int start = datas.size();
					
					datas.addAll(mModelRenCaiKu.getFavorites());
					mAdaMyRenCaiKu.setData(datas, start);
					
					page++;

					mListView.stopLoadMore();
					mListView.stopRefresh();
					
					// A page shorter than size means no more data; for example, 10 rows then 4
					// rows leaves page at 3 and load-more off.
					if (mModelRenCaiKu.getFavorites().size() < size) {
						mListView.setPullLoadEnable(false);
					}
				}
			});
			break;
		case 1:
			loadData(F.TYPE, F.HOU_COMPANY, new String[]{"act", "uid","did"},new String[]{"favorites_del", F.getUserInfo(getApplicationContext()).getString("UID", ""),dids} , new HttpResponseListener() {
				
				@Override
				public void onSuccess(int statusCode, String content) {
					try {
						JSONObject mJSONObject = new JSONObject(content);
						if(mJSONObject.has("flag")){
							switch (mJSONObject.getInt("flag")) {
							case 1:
								showToast("删除成功");
								// Same reset as clearData, followed by a fresh first-page load so
								// the deleted rows disappear.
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
			break;
		default:
			break;
		}
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}
	
}
