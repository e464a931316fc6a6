/*
 * Personal center screen: on creation it requests the user profile from the personal endpoint with
 * the stored UID, parses the reply with Gson into ModelGeRenZhongXin, and fills the round avatar
 * and five count labels. Tapping a row opens its screen. Tapping the avatar calls dialog_zhao from
 * ActBase, whose camera or gallery result comes back to onActivityResult, which shows the picture
 * and uploads it with dataLoad(1). The header's right button clears the stored user info, closes
 * this screen and sends message 1 to the handler stored under ActMain's simple name. disMsg
 * answers any message by reloading the profile.
 */
package com.solritec.act;

import android.app.Activity;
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
import com.solritec.model.ModelGeRenZhongXin;
import com.solritec.util.BitmapRead;
import com.solritec.util.MMImageView;
import com.solritec.view.Headlayout;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class ActGeRenZhongXin extends ActBase {

	private Headlayout mHeadlayout;

	@AbIocView(id = R.id.mRelativeLayout_createjianli)
	private RelativeLayout mRelativeLayout_createjianli;
	@AbIocView(id = R.id.mRelativeLayout_guanlijianli)
	private RelativeLayout mRelativeLayout_guanlijianli;
	@AbIocView(id = R.id.mRelativeLayout_whoxiazai)
	private RelativeLayout mRelativeLayout_whoxiazai;
	@AbIocView(id = R.id.mRelativeLayout_getyaoqing)
	private RelativeLayout mRelativeLayout_getyaoqing;
	@AbIocView(id = R.id.mRelativeLayout_yitoudi)
	private RelativeLayout mRelativeLayout_yitoudi;
	@AbIocView(id = R.id.mRelativeLayout_zhiweishoucang)
	private RelativeLayout mRelativeLayout_zhiweishoucang;
	@AbIocView(id = R.id.mRelativeLayout_gerenziliao)
	private RelativeLayout mRelativeLayout_gerenziliao;
	@AbIocView(id = R.id.mRelativeLayout_zhanghuzhuangtai)
	private RelativeLayout mRelativeLayout_zhanghuzhuangtai;
	@AbIocView(id = R.id.mRelativeLayout_mimaxiugai)
	private RelativeLayout mRelativeLayout_mimaxiugai;
	@AbIocView(id = R.id.mImageView_touxiang)
	private MMImageView mImageView_touxiang;
	@AbIocView(id = R.id.mTextView_jianli)
	private TextView mTextView_jianli;
	@AbIocView(id = R.id.mTextView_xiazaijianli)
	private TextView mTextView_xiazaijianli;
	@AbIocView(id = R.id.mTextView_mianshiyaoqing)
	private TextView mTextView_mianshiyaoqing;
	@AbIocView(id = R.id.mTextView_toudijianli)
	private TextView mTextView_toudijianli;
	@AbIocView(id = R.id.mTextView_zhiweishoucang)
	private TextView mTextView_zhiweishoucang;
	@AbIocView(id = R.id.mTextView_name)
	private TextView mTextView_name;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_gerenzhongxin);

		initView();
		setOnclick();
		setData();
	}

	@Override
	public void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mHeadlayout.setTitle("个人中心");
		mHeadlayout.setGoBack(this);
		mHeadlayout.setLeftShow();
		mHeadlayout.setRightShow();
		mHeadlayout.getBtn_right().setText("退出");
		mHeadlayout.setRightOnclicker(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Stored user info is cleared before finish, so the screen that handles the
				// message sees the user already logged out.
				F.clearUserInfo(getApplicationContext());
				showToast("您已经注销登录");
				finish();
				// This needs ActMain to have put its handler into F.mHandlers under its simple
				// class name; the message carries no object and what = 1.
				F.mHandlers.get(ActMain.class.getSimpleName()).sent(null, 1);

			}
		});
	}

	@Override
	public void setOnclick() {
		mRelativeLayout_createjianli.setOnClickListener(this);
		mRelativeLayout_gerenziliao.setOnClickListener(this);
		mRelativeLayout_guanlijianli.setOnClickListener(this);
		mRelativeLayout_whoxiazai.setOnClickListener(this);
		mRelativeLayout_mimaxiugai.setOnClickListener(this);
		mRelativeLayout_getyaoqing.setOnClickListener(this);
		mRelativeLayout_yitoudi.setOnClickListener(this);
		mRelativeLayout_zhanghuzhuangtai.setOnClickListener(this);
		mRelativeLayout_zhiweishoucang.setOnClickListener(this);
		mImageView_touxiang.setOnClickListener(this);
	}

	@Override
	public void disMsg(Object obj, int what) {
		// obj and what are ignored, so any message sent here triggers a fresh profile load.
		dataLoad(0);
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	public void setData() {
		dataLoad(0);
		// The name label comes from the stored USERNAME, not from the profile reply, and is ""
		// when nothing is stored.
		mTextView_name.setText(F.getUserInfo(this).getString("USERNAME", ""));
	}

	@Override
	public void dataLoad(int type) {
		super.dataLoad(type);
		switch (type) {
		case 0:
			// The UID is read from the stored user info at call time and is sent as "" if none is
			// stored.
			loadData(F.TYPE, F.HOU_PERSONAL, new String[] { "act", "uid" },
					new String[] { "user_profile",
							F.getUserInfo(getApplicationContext()).getString(
									"UID", "") }, new HttpResponseListener() {

						@Override
						public void onSuccess(int statusCode, String content) {
							// Gson fills the model fields from the JSON keys by name. Each count
							// is shown as "共" + value + "条", so a count of 3 displays 共3条.
							ModelGeRenZhongXin mModelGeRenZhongXin = (new Gson())
									.fromJson(content,
											ModelGeRenZhongXin.class);

							mImageView_touxiang.setObj(mModelGeRenZhongXin
									.getAvatars());
							mImageView_touxiang.setCircle(true);

							mTextView_jianli.setText("共"
									+ mModelGeRenZhongXin.getCount_resume()
									+ "条");
							mTextView_xiazaijianli.setText("共"
									+ mModelGeRenZhongXin.getJobs_down() + "条");
							mTextView_mianshiyaoqing
									.setText("共"
											+ mModelGeRenZhongXin
													.getCount_interview()
											+ "条");
							mTextView_toudijianli.setText("共"
									+ mModelGeRenZhongXin.getJobs_apply() + "条");
							mTextView_zhiweishoucang.setText("共"
									+ mModelGeRenZhongXin.getJobs_interest()
									+ "条");
						}

					});
			break;

		case 1:
			// loadDataCa takes Object values so that a File can be sent next to the strings. The
			// upload always reads the file at IMAGE_FILE_LOCATION, not the bitmap already shown.
			// Flag 0 and flag 1 each show a message; any other flag shows nothing.
			loadDataCa(F.TYPE, F.HOU_PERSONAL, new String[] { "act", "uid",
					"avatars" }, new Object[] { "avatars_save",
					F.getUserInfo(getApplicationContext()).getString("UID", ""),
					new File(IMAGE_FILE_LOCATION) },
					new HttpResponseListener() {
						@Override
						public void onSuccess(int statusCode, String content) {
							try {
								JSONObject mJSONObject = new JSONObject(content);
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
			// F.BASICURL is static shared state, so it stays changed after this call for later
			// readers. This action sends fixed values and reads the key "result" instead of
			// "flag".
			F.BASICURL = "http://203.0.113.10/";
			loadDataCa(F.TYPE, "user", new String[] { "act", "user_id",
					"user_picture" }, new Object[] { "user_upload", "194",
					new File(IMAGE_FILE_LOCATION) }, new HttpResponseListener() {

				@Override
				public void onSuccess(int statusCode, String content) {
					try {
						JSONObject mJSONObject = new JSONObject(content);
						if (mJSONObject.has("result")) {
							switch (mJSONObject.getInt("result")) {
							case 1:
								F.showToast(ActGeRenZhongXin.this, "上传成功");
								break;
							case -1:
								F.showToast(ActGeRenZhongXin.this, "用户未登录");
								break;
							case -2:
								F.showToast(ActGeRenZhongXin.this,
										"图片格式错误（JPG，PNG，gif）");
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
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed picks return here, before super.onActivityResult is reached.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		switch (requestCode) {
		case CAMERA_WITH_DATA:
			if (imageUri != null) {
				// The camera photo is read back from IMAGE_FILE_LOCATION and decoded within a 480
				// by 480 bound. The upload runs only if the decode gives a bitmap.
				Bitmap imgPhoto =  BitmapRead.decodeSampledBitmapFromFile(IMAGE_FILE_LOCATION,
								480.0F, 480.0F);
				if (imgPhoto!=null) {
					whophoto(mImageView_touxiang,imgPhoto);
					dataLoad(1);
				}
			}
			break;
		case PHOTO_PICKED_WITH_DATA:
			if (imageUri != null) {
				// The gallery branch decodes imageUri for display, but dataLoad(1) still uploads
				// the file at IMAGE_FILE_LOCATION.
				Bitmap imgPhoto =  decodeUriAsBitmap(imageUri);
				if (imgPhoto!=null) {
					whophoto(mImageView_touxiang,imgPhoto);
					dataLoad(1);
				}
			}
			break;
		}
		// For RESULT_OK results the base class also gets the callback after the local handling.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mImageView_touxiang:
			// The avatar dialog comes from ActBase; its result arrives in onActivityResult under
			// CAMERA_WITH_DATA or PHOTO_PICKED_WITH_DATA.
			dialog_zhao();

			break;
		case R.id.mRelativeLayout_createjianli:
			// The extra is passed under the key "form" with the same string as its value.
			startActivity(new Intent(this, ActCreateJianLi.class).putExtra(
					"form", "form"));

			break;
		case R.id.mRelativeLayout_guanlijianli:
			startActivity(new Intent(this, ActGuanLiJianLi.class));

			break;
		case R.id.mRelativeLayout_whoxiazai:
			startActivity(new Intent(this, ActWhoXiaZai.class));

			break;
		case R.id.mRelativeLayout_getyaoqing:
			startActivity(new Intent(this, ActGetYaoqing.class));

			break;
		case R.id.mRelativeLayout_yitoudi:
			startActivity(new Intent(this, ActYiTouDi.class));

			break;
		case R.id.mRelativeLayout_zhiweishoucang:
			startActivity(new Intent(this, ActZhiWeiShouCang.class));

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

		default:
			break;
		}

	}
}
