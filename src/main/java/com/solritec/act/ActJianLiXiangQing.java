/*
 * Shows one resume, picked by the "pid" intent extra, and lets the user add it with
 * down_to_favorites or send an invite_interview request for it. onCreate reads pid, sets up the
 * header, inflates the header and footer views into mmListView, fires the preview request and only
 * then wires the footer controls. All three server calls go through dataLoad with type 0, 1 or 2,
 * and each posts the act name, the stored UID and pid. The invite dialog and disMsg share jobs_id
 * and the dialog's job label, and dataLoad(2) reads jobs_id and notes when it builds its request.
 */
package com.solritec.act;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.view.ioc.AbIocView;
import com.google.gson.Gson;
import com.mdx.framework.widget.MImageView;
import com.solritec.F;
import com.solritec.R;
import com.solritec.adapter.AdaYjL;
import com.solritec.model.ModelData;
import com.solritec.model.ModelYuLanJianLi;
import com.solritec.view.Headlayout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 简历详情
 */
public class ActJianLiXiangQing extends ActBase {
	private Headlayout mHeadlayout;
	@AbIocView(id = R.id.mListView)
	private ListView mmListView;
	/**
	 * Header and footer rows of mmListView: the resume fields are shown in them, while the rows
	 * between come from mAdaYjL.
	 */
	private View topView, bootomView;
	private TextView mTextView_name, mTextView_sex, mTextView_age,
			mTextView_marriage_cn, mTextView_identity, mTextView_education_cn,
			mTextView_experience, mTextView_hostholdaddress,
			mTextView_refresh, mTextView_click, mTextView_trade_cn,
			mTextView_intention_jobs, mTextView_district_cn,
			mTextView_ziwojieshao, mTextView_phone, mTextView_mail;
	private MImageView mImageView_touxiang;
	private AdaYjL mAdaYjL;

	/**
	 * mTextView_zhiwei is not part of the page; showSureDialog points it at the label inside the
	 * newest dialog, and disMsg writes into that label.
	 */
	private TextView mTextView_add,mTextView_zhiwei;

	private Button mButton_yaoqingmianshi;

	String pid = "";// 简历ID
	/**
	 * Empty until a job is picked in the invite dialog, and reset to empty when the dialog opens
	 * and by message 119.
	 */
	private String jobs_id = ""; // 职位ID
	/**
	 * Trimmed text from the invite dialog, set just before dataLoad(2) sends it.
	 */
	private String notes = "";
	String intention_jobs = "";
	String jobs_p_id = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_jianlixiangqing);
		pid = getIntent().getStringExtra("pid");
		initView();
		setData();
		// setOnclick must run after setData, because the footer button and text it wires up are
		// only looked up there.
		setOnclick();
	}

	@Override
	public void disMsg(Object obj, int what) {
		ModelData mModelData;
		switch (what) {
		case 0:	
			mModelData = (ModelData) obj;
			mTextView_zhiwei.setText(mModelData.getData());
			jobs_id = mModelData.getCode();
			break;
		case 60:			
			mModelData = (ModelData) obj;
			jobs_id = mModelData.getCode();
			mTextView_zhiwei.setText(mModelData.getData());
			break;
			
		case F.ZHIWEI_ALL:
		    jobs_id = "";
		    mTextView_zhiwei.setText("所有职位");
		    break;
		default:
			break;
		}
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
		mTextView_add.setOnClickListener(this);
	}

	@Override
	public void setData() {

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

		bootomView = LayoutInflater.from(this).inflate(
				R.layout.item_bottom_2, null);
		mTextView_ziwojieshao = (TextView) bootomView
				.findViewById(R.id.mTextView_ziwojieshao);
		mTextView_phone = (TextView) bootomView
				.findViewById(R.id.mTextView_phone);
		mTextView_mail = (TextView) bootomView.findViewById(R.id.mTextView_mail);
		mButton_yaoqingmianshi = (Button) bootomView
				.findViewById(R.id.mButton_yaoqingmianshi);
		mTextView_add = (TextView) bootomView
				.findViewById(R.id.mTextView_add);
		// Header and footer are added while the list has no adapter, because the adapter only
		// arrives with the preview response. Older Android versions require header views to be
		// added before setAdapter.
		mmListView.addHeaderView(topView);
		mmListView.addFooterView(bootomView);		
		dataLoad(0);
	}

	@Override
	public void dataLoad(int type) {
		super.dataLoad(type);
		switch (type) {
		case 0:
			// uid falls back to "" when no UID is stored. Gson parses the response into
			// ModelYuLanJianLi, whose fields are copied into the header and footer views.
			loadData(F.TYPE, F.HOU_COMPANY, new String[] { "act", "uid", "pid" },
					new String[] { "resume_preview",
							F.getUserInfo(getApplicationContext()).getString("UID", ""),
							pid }, new HttpResponseListener() {
						@Override
						public void onSuccess(int statusCode, String content) {
							ModelYuLanJianLi mModelYuLanJianLi = new Gson()
									.fromJson(content, ModelYuLanJianLi.class);
							mAdaYjL = new AdaYjL(getApplicationContext(),
									mModelYuLanJianLi.getWork());
							mImageView_touxiang.setObj(mModelYuLanJianLi
									.getPhoto_img());
							mTextView_name.setText(mModelYuLanJianLi.getFullname());
							mTextView_sex.setText(mModelYuLanJianLi.getSex_cn());
							mTextView_age.setText(mModelYuLanJianLi.getAge());
							mTextView_marriage_cn.setText(mModelYuLanJianLi.getMarriage_cn());
							mTextView_identity.setText(mModelYuLanJianLi.getIdentity());
							mTextView_education_cn.setText(mModelYuLanJianLi.getEducation_cn());
							mTextView_experience.setText(mModelYuLanJianLi.getExperience());
							mTextView_hostholdaddress
									.setText(mModelYuLanJianLi.getHostholdaddress());
							mTextView_refresh.setText(mModelYuLanJianLi.getRefreshtime());
							mTextView_click.setText(mModelYuLanJianLi.getClick());
							mTextView_trade_cn.setText(mModelYuLanJianLi.getTrade_cn());
							mTextView_intention_jobs.setText(mModelYuLanJianLi.getIntention_jobs());
							mTextView_district_cn.setText(mModelYuLanJianLi.getDistrict_cn());
							mTextView_ziwojieshao.setText(mModelYuLanJianLi.getSpecialty());
							mTextView_phone.setText(mModelYuLanJianLi.getTelephone());
							mTextView_mail.setText(mModelYuLanJianLi.getEmail());
							// Setting the adapter only here means the list shows just the header
							// and footer until this response arrives.
							mmListView.setAdapter(mAdaYjL);
						}
					});
			break;
		case 1:
			// Here the resume id is sent under the key "did", not "pid".
			loadData(F.TYPE, F.HOU_COMPANY, new String[] { "act", "uid", "did" },
					new String[] {
							"down_to_favorites",
							F.getUserInfo(getApplicationContext()).getString("UID",
									""), pid }, new HttpResponseListener() {

						@Override
						public void onSuccess(int statusCode, String content) {
							JSONObject mJSONObject;
							try {
								mJSONObject = new JSONObject(content);
								// A response without "flag" gives no feedback at all, and
								// malformed JSON only prints a stack trace.
								if (mJSONObject.has("flag")) {
									switch (mJSONObject.getInt("flag")) {
									case 1:
										showToast("添加成功");
										finish();
										// On success the page closes and the handler registered as
										// "ActQiYeZhongXin" is sent message 0.
										F.mHandlers.get("ActQiYeZhongXin").sent(null, 0);
										break;
									case 0:
										showToast("下载记录id为空");
										break;
									case - 1:
									    showToast("用户未登陆");
									    break;
									case -2:
										showToast("人才库已满");
										break;
									case -3:
										showToast("人才库已存在此记录");
										break;
									// Any flag other than 1, 0, -1, -2 or -3 gets the generic
									// failure toast.
									default:
										showToast(" 添加失败");
										break;
									}
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					});
			break;
		case 2:
			// jobs_id and notes are read when this array is built, so notes must be set before the
			// call. jobs_id is sent even when empty, and that case falls under the flag 0 message,
			// which names an empty job id.
			loadData(F.TYPE, F.HOU_COMPANY, new String[] { "act", "uid",
							"resume_id", "jobs_id", "notes" },
					new String[] {
							"invite_interview",
							F.getUserInfo(getApplicationContext()).getString("UID", ""),
							pid, jobs_id, notes },
					new HttpResponseListener() {
						@Override
						public void onSuccess(int statusCode, String content) {
							JSONObject mJSONObject;
							try {
								mJSONObject = new JSONObject(content);
								if (mJSONObject.has("flag")) {
									switch (mJSONObject.getInt("flag")) {
									case 1:
										showToast("邀请成功");
										finish();
										F.mHandlers.get("ActQiYeZhongXin").sent(null, 0);
										break;
									case 0:
										showToast("简历id为空，或者职位id为空");
										break;
									case -1:
										showToast("用户未登陆");
										break;
									case -2:
										showToast("用户不是企业会员");
										break;
									case -3:
										showToast("企业账户状态为暂停，不能邀请面试");
										break;
									case -4:
										showToast("邀请的面试重复");
										break;
									case -5:
										showToast("企业未发布有效职位，不能邀请面试");
										break;
									case -6:
										showToast("企业服务已到期（积分套餐模式只能用套餐）");
										break;
									case -7:
										showToast("高级简历数超过限制（积分套餐模式只能用套餐）");
										break;
									case -8:
										showToast("发布邀请数超出限制（积分套餐模式只能用套餐）");
										break;
									case - 9:
									    showToast("服务到期或超出邀请条数/积分不足(积分模式/积分套餐模式可以用积分)");
									    break;
									case - 10:
									    showToast("积分不足(积分模式/积分套餐模式可以用积分)");
									    break;
									// Flags outside 1 to -10 end here with no toast.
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

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mButton_yaoqingmianshi:
			showSureDialog();
			break;
		case R.id.mTextView_add:
			dataLoad(1);
			break;
		default:
			break;
		}
	}
	


	/**
	 * Builds a new dialog on every call, so the typed notes and the job label never carry over
	 * from an earlier invite.
	 */
	private void showSureDialog() {
		View dialog_view = LayoutInflater.from(this).inflate(R.layout.item_mianshikuang, null);
		final Dialog unsub_builder = new Dialog(this, R.style.dialog);	
		final EditText mEditText = (EditText) dialog_view.findViewById(R.id.mEditText);
		   mTextView_zhiwei= (TextView) dialog_view.findViewById(R.id.mTextView_zhiwei);
		   dialog_view.findViewById(R.id.mLinearLayout).setOnClickListener(new View.OnClickListener() {
               
               @Override
               public void onClick(View v) {
                   // The dialog stays shown behind ActPublicList. After this, only disMsg changes
                   // the label and jobs_id.
                   startActivity(new Intent(ActJianLiXiangQing.this, ActPublicList.class).putExtra("fromclass", "ActJianLiXiangQing").putExtra("from", "gongsizhiwei"));
               }
           });
		   // A new dialog starts with no job picked: the label and jobs_id are both reset.
		   jobs_id = "";
		   mTextView_zhiwei.setText("选择职位");
		   dialog_view.findViewById(R.id.mButton_close).setOnClickListener(new View.OnClickListener() {
               
               @Override
               public void onClick(View v) {
                   // Closing drops the typed notes but leaves any jobs_id already picked.
                   unsub_builder.dismiss();
               }
           });
		   dialog_view.findViewById(R.id.mButton_sub).setOnClickListener(new View.OnClickListener() {
               
               @Override
               public void onClick(View v) {
                   // Whitespace-only input counts as empty: "   " trims to "", so a toast appears
                   // and the dialog stays open, while "  late  " is sent as "late".
                   if (mEditText.getText().toString().trim().equals("")) {
                       showToast("请输入描述");
                       
                   }else {
                       notes = mEditText.getText().toString().trim();
                       dataLoad(2);
                       // The dialog closes as soon as the request is started, and its result only
                       // shows as a toast or by closing the page.
                       unsub_builder.dismiss();
                   }
               }
           });
		   unsub_builder.setContentView(dialog_view);
           unsub_builder.show();
	}
}
