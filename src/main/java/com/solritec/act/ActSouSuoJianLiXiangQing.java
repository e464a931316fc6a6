/*
 * Shows one resume's details for the pid passed in the intent, and lets the user request that
 * resume through an add_down_resume call. setData inflates a header with personal fields and a
 * footer with the self-introduction and a button, attaches both to the list, then loads the
 * preview. The response fills those views and installs an adapter over the work entries. The
 * footer button sends the request with this pid, and the server flag is reported by toast.
 */
package com.solritec.act;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.view.ioc.AbIocView;
import com.google.gson.Gson;
import com.mdx.framework.widget.MImageView;
import com.solritec.F;
import com.solritec.R;
import com.solritec.adapter.AdaYjL;
import com.solritec.model.ModelYuLanJianLi;
import com.solritec.view.Headlayout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description:简历详情
 */
public class ActSouSuoJianLiXiangQing extends ActBase {
	private Headlayout mHeadlayout;
	@AbIocView(id = R.id.mListView)
	private ListView mmListView;
	private View topView;
	private TextView mTextView_name;
	private MImageView mImageView_touxiang;
	private TextView mTextView_sex;
	private TextView mTextView_age;
	private TextView mTextView_marriage_cn;
	private TextView mTextView_identity;
	private TextView mTextView_education_cn;
	private TextView mTextView_experience;
	private TextView mTextView_hostholdaddress;
	private TextView mTextView_refresh;
	private TextView mTextView_click;
	private TextView mTextView_trade_cn;
	private TextView mTextView_intention_jobs;
	private TextView mTextView_district_cn;

	private View bootomView;
	private TextView mTextView_ziwojieshao;
	private Button mButton_yaoqingmianshi;

	private AdaYjL mAdaYjL;

	/**
	 * Resume id from the "pid" intent extra; it is used both for the preview query and as
	 * resume_id in the download request.
	 */
	String pid = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_jianlixiangqing);
		pid = getIntent().getStringExtra("pid");
		// setOnclick must run after setData, because the button it wires is only looked up when
		// the footer is inflated there; called earlier, the field would still be null.
		initView();
		setData();
		setOnclick();
	}

	@Override
	public void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mHeadlayout.setTitle("简历详情");
		mHeadlayout.setGoBack(this);
		mHeadlayout.setLeftShow();
	}

	@Override
	public void setOnclick() {
		mButton_yaoqingmianshi.setOnClickListener(this);
	}

	@Override
	public void setData() {
		// Header and footer are inflated without a parent, and their views are found by id inside
		// those inflated views, not in the activity layout.
		topView = LayoutInflater.from(this).inflate(R.layout.item_top, null);
		mTextView_name = (TextView) topView.findViewById(R.id.mTextView_name);
		mImageView_touxiang = (MImageView) topView
				.findViewById(R.id.mImageView_touxiang);
		mTextView_sex = (TextView) topView.findViewById(R.id.mTextView_sex);
		mTextView_age = (TextView) topView.findViewById(R.id.mTextView_age);
		mTextView_marriage_cn = (TextView) topView
				.findViewById(R.id.mTextView_marriage_cn);
		mTextView_identity = (TextView) topView
				.findViewById(R.id.mTextView_identity);
		mTextView_education_cn = (TextView) topView
				.findViewById(R.id.mTextView_education_cn);
		mTextView_experience = (TextView) topView
				.findViewById(R.id.mTextView_experience);
		mTextView_hostholdaddress = (TextView) topView
				.findViewById(R.id.mTextView_hostholdaddress);
		mTextView_refresh = (TextView) topView
				.findViewById(R.id.mTextView_refresh);
		mTextView_click = (TextView) topView
				.findViewById(R.id.mTextView_click);
		mTextView_trade_cn = (TextView) topView
				.findViewById(R.id.mTextView_trade_cn);
		mTextView_intention_jobs = (TextView) topView
				.findViewById(R.id.mTextView_intention_jobs);
		mTextView_district_cn = (TextView) topView
				.findViewById(R.id.mTextView_district_cn);

		bootomView = LayoutInflater.from(this).inflate(R.layout.item_bottom_3,
				null);
		mTextView_ziwojieshao = (TextView) bootomView
				.findViewById(R.id.mTextView_ziwojieshao);
		mButton_yaoqingmianshi = (Button) bootomView
				.findViewById(R.id.mButton_yaoqingmianshi);

		// Header and footer are attached here, before the adapter is set in the response handler;
		// ListView on older Android versions requires that order.
		mmListView.addHeaderView(topView);
		mmListView.addFooterView(bootomView);

		// The preview request is sent last, once every view it fills has been looked up.
		dataLoad(0);
	}

	// 加载数据
	@Override
	public void dataLoad(int type) {
		super.dataLoad(type);

		switch (type) {
		case 0:
			loadData(
					F.TYPE,
					F.HOU_COMPANY,
					new String[] { "act", "uid", "pid" },
					new String[] { "resume_preview",
							F.getUserInfo(getApplicationContext())
									.getString("UID", ""), pid },
					new HttpResponseListener() {

						@Override
						public void onSuccess(int statusCode, String content) {
							// The response is parsed into one model. Its work list feeds a new
							// adapter, which is set on the list at the end so the rows appear
							// together with the filled header and footer.
							ModelYuLanJianLi mModelYuLanJianLi = new Gson()
									.fromJson(content,
											ModelYuLanJianLi.class);
							mAdaYjL = new AdaYjL(getApplicationContext(),
									mModelYuLanJianLi.getWork());
							mImageView_touxiang.setObj(mModelYuLanJianLi
									.getPhoto_img());
							mTextView_name.setText(mModelYuLanJianLi
									.getFullname());
							// Sex "1" shows 男; any other value shows 女.
							if (mModelYuLanJianLi.getSex().equals("1")) {
								mTextView_sex.setText("男");
							} else {
								mTextView_sex.setText("女");
							}
							mTextView_age.setText(mModelYuLanJianLi.getAge());
							mTextView_marriage_cn
									.setText(mModelYuLanJianLi
											.getMarriage_cn());
							mTextView_identity.setText(mModelYuLanJianLi
									.getIdentity());
							mTextView_education_cn
									.setText(mModelYuLanJianLi
											.getEducation_cn());
							mTextView_experience.setText(mModelYuLanJianLi
									.getExperience());
							mTextView_hostholdaddress
									.setText(mModelYuLanJianLi
											.getHostholdaddress());
							mTextView_refresh.setText(mModelYuLanJianLi
									.getRefreshtime());
							mTextView_click.setText(mModelYuLanJianLi
									.getClick());
							mTextView_trade_cn.setText(mModelYuLanJianLi
									.getTrade_cn());
							mTextView_intention_jobs
									.setText(mModelYuLanJianLi
											.getIntention_jobs());
							mTextView_district_cn
									.setText(mModelYuLanJianLi
											.getDistrict_cn());
							// The footer's self-introduction text shows the specialty field.
							mTextView_ziwojieshao
									.setText(mModelYuLanJianLi
											.getSpecialty());
							mmListView.setAdapter(mAdaYjL);
						}
					});
			break;
		// Mode 1 sends only this resume's pid as resume_id, so the request covers a single resume.
		case 1:
			loadData(
					F.TYPE,
					F.HOU_COMPANY,
					new String[] { "act", "uid", "resume_id" },
					new String[] {
							"add_down_resume",
							F.getUserInfo(getApplicationContext())
									.getString("UID", ""), pid },
					new HttpResponseListener() {

						@Override
						public void onSuccess(int statusCode, String content) {
							try {
								JSONObject mJSONObject = new JSONObject(content);
								if (mJSONObject.has("flag")) {
									switch (mJSONObject.getInt("flag")) {
									// Flag 1 notifies a handler under "ActQiYeZhongXin" when one
									// is registered. Each other listed flag shows its message,
									// while unlisted flags, a missing flag or unparsable JSON
									// produce no toast.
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
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The footer button is the only trigger of the download request.
		case R.id.mButton_yaoqingmianshi:
			dataLoad(1);
			break;
		default:
			break;
		}
	}

}
