/*
 * Shows the user's resume list and acts on it in response to messages from other screens. disMsg
 * is the entry point: it first stores a non-null obj as pid, then what chooses a list reload (0),
 * a delete of pid (1), a server refresh (2) or a selection (3). dataLoad posts the matching act to
 * the server, and on flag 1 both delete and refresh call toogle and reload the list. When opened
 * with a from extra, the list shows its selection state, and a selection closes this screen and
 * sends the chosen resume id with what 30 to the screen named by from.
 */
package com.solritec.act;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ab.util.AbStrUtil;
import com.ab.view.ioc.AbIocView;
import com.google.gson.Gson;
import com.solritec.F;
import com.solritec.R;
import com.solritec.adapter.AdaMyJianLi;
import com.solritec.model.ModelGuanLiJianLi;
import com.solritec.view.Headlayout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 管理简历
 * 
 */
public class ActGuanLiJianLi extends ActBase {

	@AbIocView(id = R.id.mListView)
	private ListView mListView;
	private Headlayout mHeadlayout;
	private AdaMyJianLi mAdaMyJianLi;
	/**
	 * Starts true. Each header tap sets the icon (sure when true, bianji when false), passes the
	 * current value to toogle and then flips it.
	 */
	boolean isFirst = true;
	private String pid = "";
	/**
	 * Name of the screen that opened this one; getStringExtra makes it null when the extra is
	 * absent, and AbStrUtil.isEmpty checks cover that case.
	 */
	private String from = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_guanlijianli);
		from = getIntent().getStringExtra("from");
		initView();
		setOnclick();
		setData();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void disMsg(Object obj, int what) {
		// Stored before the switch, so in case 3 pid also takes the position string.
		if (obj != null)
			pid = obj.toString();
		switch (what) {
		case 0: // 显示管理界面
			dataLoad(0);
			break;
		case 1: // 删除
			dataLoad(1);
			break;
		case 2: // 刷新简历
			dataLoad(2);
			break;
		// Here obj is a list position written as a string, for example "2" picks the adapter's
		// third resume, whose id is sent with what 30.
		case 3: // 选择
			finish();
			if (!AbStrUtil.isEmpty(from)) {
				if (from.equals("ActSouSuoZhiWeiJieGuo")) {
					finish();
					F.mHandlers.get("ActSouSuoZhiWeiJieGuo").sent(
							mAdaMyJianLi.getId(Integer.valueOf(obj.toString())),
							30);
				}
				if (from.equals("ActZhiWeiQing")) {
					finish();
					F.mHandlers
							.get("ActZhiWeiQing").sent(
							mAdaMyJianLi.getId(Integer.valueOf(obj.toString())),
							30);
				}
			}
			break;
		}
	}

	@Override
	public void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mHeadlayout.setTitle("管理简历");
		mHeadlayout.setGoBack(this);
		mHeadlayout.setLeftShow();
		mHeadlayout.setRightShow();
		mHeadlayout.setRightBacgroud(R.drawable.bianji);
		mHeadlayout.setRightOnclicker(new View.OnClickListener() { // 编辑

			@Override
			public void onClick(View v) {
				// Until the resume list has arrived there is no adapter, and the tap does nothing.
				if (mAdaMyJianLi == null)
					return;
				if (isFirst) {
					mHeadlayout.setRightBacgroud(R.drawable.sure);
				} else {
					mHeadlayout.setRightBacgroud(R.drawable.bianji);
				}
				mAdaMyJianLi.toogle(isFirst);
				isFirst = !isFirst;
			}
		});
	}

	@Override
	public void dataLoad(int type) {
		super.dataLoad(type);
		switch (type) {
		case 0: // 加载简历
			loadData(F.TYPE, F.HOU_PERSONAL, new String[] { "act", "uid" },
					new String[] { "resume_list",
							F.getUserInfo(getApplicationContext()).getString(
									"UID", "") }, new HttpResponseListener() {

						@Override
						public void onSuccess(int statusCode, String content) {
							ModelGuanLiJianLi mModelGuanLiJianLi = new Gson()
									.fromJson(content,
											ModelGuanLiJianLi.class);
							mAdaMyJianLi = new AdaMyJianLi(ActGuanLiJianLi.this,
									mModelGuanLiJianLi.getResume_list());
							mListView.setAdapter(mAdaMyJianLi);
							// A non-empty from switches on the adapter's selection display again
							// after every reload, because each reload builds a fresh adapter.
							if(!AbStrUtil.isEmpty(from)){
								mAdaMyJianLi.setIsShow(true);
								mAdaMyJianLi.notifyDataSetChanged();
							}
						}
					});
			break;
		case 1: // 删除
			// Uses the pid stored by disMsg, so a delete message must carry the resume's pid as
			// obj.
			loadData(F.TYPE, F.HOU_PERSONAL, new String[] { "act", "uid", "pid" },
					new String[] { "del_resume",
							F.getUserInfo(getApplicationContext()).getString(
									"UID", ""), pid }, new HttpResponseListener() {

						@Override
						public void onSuccess(int statusCode, String content) {
							try {
								JSONObject mJSONObject = new JSONObject(content);
								if (mJSONObject.has("flag")) {
									switch (mJSONObject.getInt("flag")) {
									case 1:
										showToast("删除成功");
										// Passes the current isFirst without flipping it, and the
										// reload that follows replaces this adapter.
										mAdaMyJianLi.toogle(isFirst);
										dataLoad(0);
										// The ActGeRenZhongXin handler gets what 0 only if it is
										// registered.
										if (F.mHandlers.containsKey("ActGeRenZhongXin"))
										F.mHandlers.get("ActGeRenZhongXin")
												.sent(null, 0);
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
		case 2: // 刷新简历
			// Unlike delete, this request sends no pid, only act and uid.
			loadData(F.TYPE, F.HOU_PERSONAL, new String[] { "act", "uid" },
					new String[] { "refresh_resume",
							F.getUserInfo(getApplicationContext()).getString(
									"UID", "") }, new HttpResponseListener() {

						@Override
						public void onSuccess(int statusCode, String content) {
							try {
								JSONObject mJSONObject = new JSONObject(content);
								if (mJSONObject.has("flag")) {
									switch (mJSONObject.getInt("flag")) {
									case 1:
										showToast("刷新成功");
										mAdaMyJianLi.toogle(isFirst);
										dataLoad(0);
										break;
									default:
										showToast("刷新失败");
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
	public void setOnclick() {
		mListView.setOnItemClickListener(this);
	}

	@Override
	public void setData() {
		dataLoad(0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}
}
