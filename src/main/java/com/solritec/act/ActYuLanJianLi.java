/*
 * Shows a read-only preview of one resume, chosen by the pid extra of the starting intent. setData
 * inflates a header with personal details and a footer with the introduction and contact fields,
 * attaches both to the list, then calls dataLoad(0). On success the response is parsed with Gson
 * and the header and footer text views are filled. An adapter over the work entries is then set on
 * the list, so work history appears between header and footer.
 */
package com.solritec.act;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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

/**
 * 预览简历
 **/
public class ActYuLanJianLi extends ActBase {

	@AbIocView(id = R.id.mListView)
	private ListView mmListView;
	private Headlayout mHeadlayout;

	private AdaYjL mAdaYjL;

	private MImageView mImageView_touxiang;
	private TextView mTextView_name;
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
	private TextView mTextView_ziwojieshao;
	private TextView mTextView_phone;
	private TextView mTextView_mail;
	/**
	 * Replaced in onCreate by the intent extra; getStringExtra returns null when that extra is
	 * absent, so the empty default does not survive in that case.
	 */
	private String pid="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_yulanjianli);
		// Read before initView and setData, because dataLoad(0) sends pid as a request parameter.
		pid=getIntent().getStringExtra("pid");
		initView();
		setOnclick();
		setData();
	}

	@Override
	public void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mHeadlayout.setTitle("预览简历");
		mHeadlayout.setGoBack(this);
		mHeadlayout.setLeftShow();
	}

	@Override
	public void setOnclick() {

	}

	@Override
	public void setData() {
		// Inflated without a parent; the list becomes its parent through addHeaderView further
		// down.
		topView = LayoutInflater.from(this).inflate(R.layout.item_top, null);
		// 头部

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
		mTextView_click = (TextView) topView.findViewById(R.id.mTextView_click);
		mTextView_trade_cn = (TextView) topView
				.findViewById(R.id.mTextView_trade_cn);
		mTextView_intention_jobs = (TextView) topView
				.findViewById(R.id.mTextView_intention_jobs);
		mTextView_district_cn = (TextView) topView
				.findViewById(R.id.mTextView_district_cn);

		bootomView = LayoutInflater.from(this).inflate(R.layout.item_bottom,
				null);
		mTextView_ziwojieshao = (TextView) bootomView
				.findViewById(R.id.mTextView_ziwojieshao);
		mTextView_phone = (TextView) bootomView
				.findViewById(R.id.mTextView_phone);
		mTextView_mail = (TextView) bootomView.findViewById(R.id.mTextView_mail);
		// Header and footer are added while no adapter is set, since setAdapter runs only later in
		// onSuccess; older Android versions reject addHeaderView after setAdapter.
		mmListView.addHeaderView(topView);
		mmListView.addFooterView(bootomView);
		// The request starts only after every header and footer view is bound, because onSuccess
		// writes into them.
		dataLoad(0);
	}

	private View topView;
	private View bootomView;
	
	@Override
	public void dataLoad(int what) {
		super.dataLoad(what);
		switch (what) {
		case 0:
			loadData(F.TYPE, F.HOU_PERSONAL, new String[] { "act",
					"uid", "pid" }, new String[] { "resume_preview",
					F.getUserInfo(getApplicationContext()).getString("UID", ""),
					pid},
					new HttpResponseListener() {

						@Override
						public void onSuccess(int statusCode, String content) {
							Gson mGson = new Gson();
							ModelYuLanJianLi mModelYuLanJianLi = mGson.fromJson(
									content, ModelYuLanJianLi.class);
							// The adapter is built from the parsed work list but attached only at
							// the end, after all header and footer text is set.
							mAdaYjL = new AdaYjL(getApplicationContext(),
									mModelYuLanJianLi.getWork());
							// setObj receives the photo value from the response as it is.
							mImageView_touxiang.setObj(mModelYuLanJianLi
									.getPhoto_img());
							mTextView_name.setText(mModelYuLanJianLi
									.getFullname());
							mTextView_sex.setText(mModelYuLanJianLi.getSex_cn());
							mTextView_age.setText(mModelYuLanJianLi.getAge());
							mTextView_marriage_cn.setText(mModelYuLanJianLi
									.getMarriage_cn());
							mTextView_identity.setText(mModelYuLanJianLi
									.getIdentity());
							mTextView_education_cn.setText(mModelYuLanJianLi
									.getEducation_cn());
							mTextView_experience.setText(mModelYuLanJianLi
									.getExperience());
							mTextView_hostholdaddress.setText(mModelYuLanJianLi
									.getHostholdaddress());
							mTextView_refresh.setText(mModelYuLanJianLi
									.getRefreshtime());
							mTextView_click
									.setText(mModelYuLanJianLi.getClick());
							mTextView_trade_cn.setText(mModelYuLanJianLi
									.getTrade_cn());
							mTextView_intention_jobs.setText(mModelYuLanJianLi
									.getIntention_jobs());
							mTextView_district_cn.setText(mModelYuLanJianLi
									.getDistrict_cn());

							// The specialty value fills the introduction view in the footer;
							// telephone and email follow.
							mTextView_ziwojieshao.setText(mModelYuLanJianLi
									.getSpecialty());
							mTextView_phone.setText(mModelYuLanJianLi
									.getTelephone());
							mTextView_mail.setText(mModelYuLanJianLi.getEmail());

							// Setting the adapter last makes the list lay out header, work rows
							// and footer together, with all text already in place.
							mmListView.setAdapter(mAdaYjL);
						}

					});
			break;
		}
	}
}
