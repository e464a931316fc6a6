/*
 * Runs the company-centre screen: it shows the logged-in account's summary, lets the user replace
 * the avatar, and opens the company's other screens. dataLoad(type) is the single entry point for
 * server work: type 0 fetches the summary, type 1 uploads the avatar file, and type 2 checks the
 * company profile before posting a job. setData and disMsg both request type 0, so the summary
 * reloads whenever the base class hands this activity a message. imageUri, IMAGE_FILE_LOCATION and
 * the request codes are inherited fields shared between the picker callbacks and the upload.
 */
package com.solritec.act;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ab.view.ioc.AbIocView;
import com.google.gson.Gson;
import com.solritec.F;
import com.solritec.R;
import com.solritec.model.ModelQiYeZhongXin;
import com.solritec.model.ModelQiYeZiLiao;
import com.solritec.util.BitmapRead;
import com.solritec.util.MMImageView;
import com.solritec.view.Headlayout;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

//企业中心
public class ActQiYeZhongXin extends ActBase {
	@AbIocView(id = R.id.mRelativeLayout_gerenziliao)
	private RelativeLayout mRelativeLayout_gerenziliao;
	@AbIocView(id = R.id.mRelativeLayout_zhanghuzhuangtai)
	private RelativeLayout mRelativeLayout_zhanghuzhuangtai;
	@AbIocView(id = R.id.mRelativeLayout_mimaxiugai)
	private RelativeLayout mRelativeLayout_mimaxiugai;
	@AbIocView(id = R.id.mRelativeLayout_wodefuwu)
	private RelativeLayout mRelativeLayout_wodefuwu;
	private Headlayout mHeadlayout;
	@AbIocView(id = R.id.mImageView_touxiang)
	private MMImageView mImageView_touxiang;
	@AbIocView(id = R.id.mTextView_name)
	private TextView mTextView_name;
	@AbIocView(id = R.id.mTextView_points)
	private TextView mTextView_points;
	@AbIocView(id = R.id.mRelativeLayout_qiyeziliao)
	private RelativeLayout mRelativeLayout_qiyeziliao;
	@AbIocView(id = R.id.mTextView_jobs)
	private TextView mTextView_jobs;
	@AbIocView(id = R.id.mRelativeLayout_fabuzhiwei)
	private RelativeLayout mRelativeLayout_fabuzhiwei;
	@AbIocView(id = R.id.mTextView_count_jobs_apply)
	private TextView mTextView_count_jobs_apply;
	@AbIocView(id = R.id.mRelativeLayout_guanlizhiwei)
	private RelativeLayout mRelativeLayout_guanlizhiwei;
	@AbIocView(id = R.id.mRelativeLayout_sousuo)
	private RelativeLayout mRelativeLayout_sousuo;
	@AbIocView(id = R.id.mRelativeLayout_woxiazaidejianli)
	private RelativeLayout mRelativeLayout_woxiazaidejianli;
	@AbIocView(id = R.id.mRelativeLayout_woshoudaodejianli)
	private RelativeLayout mRelativeLayout_woshoudaodejianli;
	@AbIocView(id = R.id.mTextView_count_down_resume)
	private TextView mTextView_count_down_resume;
	@AbIocView(id = R.id.mTextView_count_favorites)
	private TextView mTextView_count_favorites;
	@AbIocView(id = R.id.mTextView_count_interview)
	private TextView mTextView_count_interview;
	@AbIocView(id = R.id.mRelativeLayout_mianshiyaoqing)
	private RelativeLayout mRelativeLayout_mianshiyaoqing;
	@AbIocView(id = R.id.mRelativeLayout_rencaiku)
	private RelativeLayout mRelativeLayout_rencaiku;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initView, setOnclick and setData run, because they read
		// and wire these views.
		super.setContentView(R.layout.act_qiyezhongxin);
		initView();
		setOnclick();
		setData();
		mTextView_name.setText(F.getUserInfo(this).getString("USERNAME", ""));
	}

	@Override
	public void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mHeadlayout.setTitle("企业中心");
		mHeadlayout.setGoBack(this);
		mHeadlayout.setLeftShow();
		mHeadlayout.setRightShow();
		mHeadlayout.getBtn_right().setText("退出");
		// Logging out clears the stored user info, closes this screen, then sends what=1 to the
		// handler stored under "ActMain"; that entry must exist or get() yields null and the send
		// fails.
		mHeadlayout.setRightOnclicker(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				F.clearUserInfo(getApplicationContext());
				showToast("您已经注销登录");
				finish();
				F.mHandlers.get("ActMain").sent(null, 1);
			}
		});
	}

	@Override
	public void setOnclick() {
		mRelativeLayout_fabuzhiwei.setOnClickListener(this);
		mRelativeLayout_guanlizhiwei.setOnClickListener(this);
		mRelativeLayout_qiyeziliao.setOnClickListener(this);
		mRelativeLayout_wodefuwu.setOnClickListener(this);
		mRelativeLayout_rencaiku.setOnClickListener(this);
		mRelativeLayout_woxiazaidejianli.setOnClickListener(this);
		mRelativeLayout_woshoudaodejianli.setOnClickListener(this);
		mRelativeLayout_mianshiyaoqing.setOnClickListener(this);
		mRelativeLayout_sousuo.setOnClickListener(this);
		mRelativeLayout_gerenziliao.setOnClickListener(this);
		mRelativeLayout_mimaxiugai.setOnClickListener(this);
		mRelativeLayout_zhanghuzhuangtai.setOnClickListener(this);
		mImageView_touxiang.setOnClickListener(this);
	}

	@Override
	public void disMsg(Object obj, int what) {
		super.disMsg(obj, what);
		dataLoad(0);
	}

	@Override
	public void setData() {
		mTextView_name.setText(F.getUserInfo(this).getString("USERNAME", ""));
		dataLoad(0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// super.onActivityResult is reached only inside this check, so a request code of -1 or a
		// cancelled pick skips it as well.
		if (requestCode != -1 && resultCode == RESULT_OK) {
			switch (requestCode) {
			case CAMERA_WITH_DATA:// 当选择拍照时调用
				if (imageUri != null) {
					// The camera result is read from IMAGE_FILE_LOCATION and scaled down to fit
					// within 480 by 480 before display.
					Bitmap imgPhoto = BitmapRead.decodeSampledBitmapFromFile(IMAGE_FILE_LOCATION, 480, 480);
					if (imgPhoto != null) {
						whophoto(mImageView_touxiang, imgPhoto);
						// The upload starts only after a non-null bitmap has been shown.
						dataLoad(1);
					}
				}
				break;
			case PHOTO_PICKED_WITH_DATA:// 当选择从本地获取图片时
				if (imageUri != null) {
					// Gallery images are decoded from imageUri, but dataLoad(1) still uploads the
					// file at IMAGE_FILE_LOCATION.
					Bitmap imgPhoto = decodeUriAsBitmap(imageUri);
					if (imgPhoto != null) {
						whophoto(mImageView_touxiang, imgPhoto);
						dataLoad(1);
					}
				}
				break;
			default:
				break;
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void dataLoad(int type) {
		super.dataLoad(type);
		switch (type) {
		case 0:
			// The request sends act=user_profile with the stored UID, or an empty string if none
			// is saved, and the reply JSON is mapped onto ModelQiYeZhongXin by Gson.
			loadData(F.TYPE, F.HOU_COMPANY, new String[] { "act", "uid" }, new String[] { "user_profile", F.getUserInfo(getApplicationContext()).getString("UID", "") }, new HttpResponseListener() {
				@Override
				public void onSuccess(int statusCode, String content) {
					ModelQiYeZhongXin mModelQiYeZhongXin = new Gson()
							.fromJson(content, ModelQiYeZhongXin.class);
					mImageView_touxiang.setObj(mModelQiYeZhongXin
							.getAvatars());
					mImageView_touxiang.setCircle(true);
					mTextView_points.setText(mModelQiYeZhongXin.getPoints());
					// Each count is wrapped as "共N条", so a jobs value of 5 displays "共5条".
					mTextView_jobs.setText("共" + mModelQiYeZhongXin.getJobs()+"条");
					mTextView_count_down_resume.setText("共"+ mModelQiYeZhongXin.getCount_down_resume()+"条");
					mTextView_count_jobs_apply.setText("共"+ mModelQiYeZhongXin.getCount_jobs_apply()+"条");
					mTextView_count_interview.setText("共"
							+ mModelQiYeZhongXin.getCount_interview()+"条");
					mTextView_count_favorites.setText("共"
							+ mModelQiYeZhongXin.getCount_favorites()+"条");
				}
			});
			break;
		case 1:
			// The values are an Object array so that the avatar File can be sent next to the
			// string fields; this call goes to F.HOU_PERSONAL through loadDataCa rather than
			// loadData.
			loadDataCa(F.TYPE, F.HOU_PERSONAL, new String[] { "act", "uid",
					"avatars" }, new Object[] { "avatars_save",
					F.getUserInfo(getApplicationContext()).getString("UID", ""),
					new File(IMAGE_FILE_LOCATION) },new HttpResponseListener() {
						@Override
						public void onSuccess(int statusCode, String content) {
							JSONObject mJSONObject;
							try {
								mJSONObject = new JSONObject(content);
								// flag 0 shows the failure toast and flag 1 the success toast; a
								// missing flag or any other value shows nothing, and unparsable
								// JSON only prints a stack trace.
								if (mJSONObject.has("flag")) {
									switch (mJSONObject.getInt("flag")) {
									case 0:
										showToast("上传失败");
										break;
									case 1:
										showToast("上传成功");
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
			// Type 2 fetches company_profile for the same UID and decides whether job posting may
			// open.
			loadData(F.TYPE, F.HOU_COMPANY, new String[] { "act", "uid" }, new String[] { "company_profile", F.getUserInfo(getApplicationContext()).getString("UID", "") }, new HttpResponseListener() {
				@Override
				public void onSuccess(int statusCode, String content) {
					ModelQiYeZiLiao mModelQiYeZiLiao = new Gson()
							.fromJson(content, ModelQiYeZiLiao.class);
					// If any of these thirteen fields is empty, the "incomplete" toast shows and
					// nothing opens; ActFaBuZhiWei starts only when all thirteen are non-empty.
					if (mModelQiYeZiLiao.getCompanyname().equals("")
							|| mModelQiYeZiLiao.getTrade_cn().equals("")
							|| mModelQiYeZiLiao.getScale_cn().equals("")
							|| mModelQiYeZiLiao.getDistrict_cn().equals("")
							|| mModelQiYeZiLiao.getNature_cn().equals("")
							|| mModelQiYeZiLiao.getStreet_cn().equals("")
							|| mModelQiYeZiLiao.getContents().equals("")
							|| mModelQiYeZiLiao.getContact().equals("")
							|| mModelQiYeZiLiao.getEmail().equals("")
							|| mModelQiYeZiLiao.getQq().equals("")
							|| mModelQiYeZiLiao.getTelephone().equals("")
							|| mModelQiYeZiLiao.getMobile().equals("")
							|| mModelQiYeZiLiao.getAddress().equals("")) {
						showToast("资料未填写完整");
					} else {
						startActivity(new Intent(ActQiYeZhongXin.this,
								ActFaBuZhiWei.class));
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
		// Unmatched ids fall through the switch and do nothing.
		switch (v.getId()) {
		case R.id.mImageView_touxiang:
			// dialog_zhao is inherited; the camera or gallery result it leads to comes back
			// through onActivityResult.
			dialog_zhao();
			break;
		case R.id.mRelativeLayout_gerenziliao:
			startActivity(new Intent(this, ActGeRenZiLiao.class));
			break;
		case R.id.mRelativeLayout_zhanghuzhuangtai:
			startActivity(new Intent(this, ActZhangHuZhuangTai.class));
			break;
		case R.id.mRelativeLayout_mimaxiugai:
			startActivity(new Intent(this, ActMimaXiugai.class));
			break;
		case R.id.mRelativeLayout_wodefuwu:
			startActivity(new Intent(this, ActWoDeFuWu.class));
			break;
		case R.id.mRelativeLayout_qiyeziliao:
			startActivity(new Intent(this, ActQiYeZiLiao.class));
			break;
		case R.id.mRelativeLayout_fabuzhiwei:
			// Job posting goes through the profile check in dataLoad(2) instead of opening its
			// screen directly.
			dataLoad(2);
			break;
		case R.id.mRelativeLayout_guanlizhiwei:
			startActivity(new Intent(this, ActGuanLiZhiWei.class));
			break;
		case R.id.mRelativeLayout_sousuo:
			startActivity(new Intent(this, ActSouSuoJianLi.class));
			break;
		case R.id.mRelativeLayout_woxiazaidejianli:
			startActivity(new Intent(this, ActWoXiaZaiDeJianLi.class));
			break;
		case R.id.mRelativeLayout_woshoudaodejianli:
			startActivity(new Intent(this, ActShouDaoJianLi.class));
			break;
		case R.id.mRelativeLayout_mianshiyaoqing:
			startActivity(new Intent(this,ActWoFaQiDeMianShiYaoQing.class));
			break;
		case R.id.mRelativeLayout_rencaiku:
			startActivity(new Intent(this,ActRenCaiKu.class));
			break;
		}
	}
}
