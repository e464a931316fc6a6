/*
 * Shows one job, fetched by the "id" extra, and offers three actions. Tapping the company name
 * opens the company page for "company_id", and the apply and favourite buttons first check the
 * saved member type. Applying takes two steps: the button opens ActGuanLiJianLi, and the request
 * is sent only when a resume id arrives in disMsg with what 30. dataLoad picks its request by type
 * (0 loads the job, 2 applies, 4 adds a favourite), and flag() turns each reply into the number
 * the toasts switch on.
 */
package com.solritec.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ab.view.ioc.AbIocView;
import com.google.gson.Gson;
import com.solritec.F;
import com.solritec.R;
import com.solritec.model.ModelZhiWeiQing;
import com.solritec.view.Headlayout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 职位详情: shows one job (extra "id"), applies to it with a picked resume, adds it to the
 * favourites and opens its company (extra "company_id").
 */
public class ActZhiWeiQing extends ActBase {
	private Headlayout mHeadlayout;
	@AbIocView(id = R.id.mTextView_jobs_name)
	private TextView mTextView_jobs_name;
	@AbIocView(id = R.id.mTextView_com_name)
	private TextView mTextView_com_name;
	@AbIocView(id = R.id.mTextView_wage)
	private TextView mTextView_wage;
	@AbIocView(id = R.id.mTextView_yaoqiu)
	private TextView mTextView_yaoqiu;
	@AbIocView(id = R.id.mTextView_time)
	private TextView mTextView_time;
	@AbIocView(id = R.id.mTextView_contents)
	private TextView mTextView_contents;
	@AbIocView(id = R.id.mTextView_lianxi)
	private TextView mTextView_lianxi;
	@AbIocView(id = R.id.mButton_shenqing)
	private Button mButton_shenqing;
	@AbIocView(id = R.id.mButton_shoucang)
	private Button mButton_shoucang;

	private String id = "";
	private String company_id = "";
	/**
	 * Empty until a resume is chosen; disMsg sets it just before the apply request reads it.
	 */
	private String resume_id = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_zhiweiqing);
		id = getIntent().getStringExtra("id");
		company_id = getIntent().getStringExtra("company_id");
		initView();
		setOnclick();
		setData();
	}

	/**
	 * Only what 30 is handled; other messages are ignored.
	 */
	@Override
	public void disMsg(Object obj, int what) {
		switch (what) {
		case 30:// 选中的简历
			// The object must be a String; it is stored before dataLoad(2) so the request carries
			// this resume.
			resume_id = (String) obj;
			dataLoad(2);
			break;
		}
	}

	@Override
	public void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mHeadlayout.setTitle("职位详情");
		mHeadlayout.setGoBack(this);
		mHeadlayout.setLeftShow();
	}

	@Override
	public void setOnclick() {
		mTextView_com_name.setOnClickListener(this);
		mButton_shenqing.setOnClickListener(this);
		mButton_shoucang.setOnClickListener(this);
	}

	@Override
	public void setData() {
		dataLoad(0);
	}

	@Override
	public void dataLoad(int type) {
		super.dataLoad(type);
		switch (type) {
		case 0:
			loadData(F.TYPE, F.HOU_INDEX, new String[] { "act", "id" },
					new String[] { "jobs_show", id }, new HttpResponseListener() {

						@Override
						public void onSuccess(int statusCode, String content) {
							// The whole reply body is parsed as the job; this request checks no
							// flag.
							ModelZhiWeiQing mModelZhiWeiQing = new Gson().fromJson(content,
									ModelZhiWeiQing.class);
							mTextView_jobs_name.setText(mModelZhiWeiQing.getJobs_name());
							mTextView_com_name.setText(mModelZhiWeiQing.getCompanyname());
							mTextView_wage.setText(mModelZhiWeiQing.getWage_cn());
							// Seven fields are joined by "|", with the amount wrapped as 招聘N人:
							// district A, nature B, category C and amount 3 give "A|B|C|招聘3人|"
							// followed by education, experience and sex.
							mTextView_yaoqiu.setText(mModelZhiWeiQing.getDistrict_cn() + "|"
									+ mModelZhiWeiQing.getNature_cn() + "|" + mModelZhiWeiQing.getCategory_cn()
									+ "|招聘" + mModelZhiWeiQing.getAmount() + "人|"
									+ mModelZhiWeiQing.getEducation_cn() + "|"
									+ mModelZhiWeiQing.getExperience_cn() + "|" + mModelZhiWeiQing.getSex_cn());
							mTextView_time.setText(mModelZhiWeiQing.getRefreshtime());
							// The job text arrives as HTML and is rendered by Html.fromHtml, so
							// tags become formatting instead of showing as text.
							mTextView_contents.setText(Html.fromHtml(mModelZhiWeiQing
									.getContents()));
							// Contact, phone, email and address go on four lines, each with its
							// Chinese label.
							mTextView_lianxi.setText("联系人：" + mModelZhiWeiQing.getContact()
									+ "\n联系电话：" + mModelZhiWeiQing.getTelephone()
									+ "\n联系邮箱：" + mModelZhiWeiQing.getEmail() + "\n联系地址："
									+ mModelZhiWeiQing.getAddress());
						}
					});
			break;
		case 2:// 申请职位
			// notes is always sent empty; resume_id is the one chosen in disMsg.
			loadData(F.TYPE, F.HOU_PERSONAL, new String[] { "act", "uid",
					"id", "resume_id", "notes" }, new String[] {
					"apply_to_jobs",
					F.getUserInfo(getApplicationContext()).getString("UID", ""),
					id, resume_id, "" }, new HttpResponseListener() {

				@Override
				public void onSuccess(int statusCode, String content) {
					// flag() returns 0 for an unreadable reply, which has no case here and so
					// shows 申请失败.
					switch (flag(content)) {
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
						break;
					default:
						showToast("申请失败");
						break;
					}
				}
			});
			break;
		case 4:// 收藏职位
			// The job's id is sent under the parameter name resume_id; a favourite needs no chosen
			// resume.
			loadData(F.TYPE, F.HOU_PERSONAL, new String[] { "act", "uid",
					"resume_id" }, new String[] { "add_favorites",
					F.getUserInfo(getApplicationContext()).getString("UID", ""),
					id }, new HttpResponseListener() {

				@Override
				public void onSuccess(int statusCode, String content) {
					// Here 0 has its own message, so an unreadable reply (flag() gives 0) shows
					// 职位id为空, and any flag not listed, such as -1, shows 已存在对应职位.
					switch (flag(content)) {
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
						break;
					default:
						showToast("已存在对应职位");
						break;
					}
				}
			});
			break;
		}
	}

	/**
	 * Reads the integer flag of a JSON reply. getInt throws when the key is absent or not a
	 * number, so such replies, like malformed JSON, come back as 0.
	 */
	private int flag(String content) {
		try {
			return new JSONObject(content).getInt("flag");
		} catch (JSONException e) {
			e.printStackTrace();
			return 0;
		}
	}

	@Override
	public void onClick(View v) {
		// Read on every click; it is "" when no value is saved.
		String type = F.getUserInfo(getApplicationContext()).getString(
				"MEMBER_TYPE", "");
		switch (v.getId()) {
		case R.id.mTextView_com_name:
			// With CLEAR_TOP, if the company screen is already in the back stack, the screens
			// above it are closed and that entry is relaunched with this id, so moving back and
			// forth between jobs and companies does not keep growing the stack.
			startActivity(new Intent(this, ActGongSiXiangQing.class).putExtra(
					"id", company_id).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
			break;
		case R.id.mButton_shenqing:
		case R.id.mButton_shoucang:
			// Type "1" is refused, and any value other than "1" or "2", including "", leads to the
			// login screen; only "2" reaches the actions.
			if (type.equals("1")) {
				showToast("您不是个人用户");
			} else if (!type.equals("2")) {
				startActivity(new Intent(this, ActLogin.class));
			} else if (v.getId() == R.id.mButton_shenqing) {
				// Nothing is sent yet; the apply request goes out from disMsg once a resume id
				// arrives with what 30.
				startActivity(new Intent(this, ActGuanLiJianLi.class).putExtra(
						"from", "ActZhiWeiQing"));
			} else {
				// A favourite needs no resume, so it is sent at once.
				dataLoad(4);
			}
			break;
		}
	}
}
