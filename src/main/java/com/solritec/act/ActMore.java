/*
 * Builds the "more" screen: a set of rows that open other screens, a label with the installed
 * version name, a share panel, and an in-app update. setOnclick registers every row with onClick,
 * which dispatches on the view id. For the update, dataLoad() asks the server for the current
 * version and compares it with getVerCode. If they differ and a URL is present, doNewVersionUpdate
 * shows a dialog. Its positive button creates pd and calls downFile, which saves the package on a
 * worker thread and then calls down. down posts to handler, whose handleMessage runs update;
 * update checks the archive's package name and signing certificates before launching the
 * installer. The fields pd and progress are shared between the worker thread and the main-thread
 * handlers.
 */
package com.solritec.act;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ab.view.ioc.AbIocView;
import com.baidu.frontia.Frontia;
import com.baidu.frontia.api.FrontiaAuthorization;
import com.baidu.frontia.api.FrontiaSocialShare;
import com.baidu.frontia.api.FrontiaSocialShareContent;
import com.baidu.frontia.api.FrontiaSocialShareListener;
import com.google.gson.Gson;
import com.solritec.F;
import com.solritec.R;
import com.solritec.model.ModelBanBen;
import com.solritec.model.ModelData;
import com.solritec.model.ModelQiYeZiLiao;
import com.solritec.view.Headlayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 
 * 
 * 〈更多〉
 * 
 */
public class ActMore extends ActBase {
	/**
	 * Title处理
	 */
	private Headlayout mHeadlayout;
	/**
	 * Each row field below is registered in setOnclick and matched by its id in onClick.
	 */
	@AbIocView(id = R.id.mRelativeLayout_update)
	private RelativeLayout mRelativeLayout_update;
	@AbIocView(id = R.id.mRelativeLayout_pinpai)
	private RelativeLayout mRelativeLayout_pinpai;
	@AbIocView(id = R.id.mRelativeLayout_tuijian)
	private RelativeLayout mRelativeLayout_tuijian;
	@AbIocView(id = R.id.mRelativeLayout_diqu)
	private RelativeLayout mRelativeLayout_diqu;
	@AbIocView(id = R.id.mRelativeLayout_peixunchongdian)
	private RelativeLayout mRelativeLayout_peixunchongdian;
	@AbIocView(id = R.id.mRelativeLayout_zhaopinhui)
	private RelativeLayout mRelativeLayout_zhaopinhui;
	@AbIocView(id = R.id.mRelativeLayout_zhichangzixun)
	private RelativeLayout mRelativeLayout_zhichangzixun;
	@AbIocView(id = R.id.mRelativeLayout_dabuzhaopin)
	private RelativeLayout mRelativeLayout_dabuzhaopin;
	@AbIocView(id = R.id.mRelativeLayout_share)
	private RelativeLayout mRelativeLayout_share;
	@AbIocView(id = R.id.mRelativeLayout_yijian)
	private RelativeLayout mRelativeLayout_yijian;
	@AbIocView(id = R.id.mTextView_banben)
	private TextView mTextView_banben;
	@AbIocView(id = R.id.mTextView_diqu)
	private TextView mTextView_diqu;
	/**
	 * Set up in initView and used only when the share row is clicked.
	 */
	FrontiaSocialShare mSocialShare;
	FrontiaSocialShareContent mImageContent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initView, because initView looks up views from it.
		super.setContentView(R.layout.act_more);
		initView();
		setOnclick();
		setData();
	}

	@Override
	public void disMsg(Object obj, int what) {
		// The cast runs before the switch, so obj must be a ModelData for every what, including
		// codes that are ignored.
		ModelData mModelData = (ModelData) obj;
		switch (what) {
		// Only code 20 is handled; it replaces the region text with the returned data string.
		case 20:
			mTextView_diqu.setText(mModelData.getData());
			break;
		default:
			break;
		}
	}

	@Override
	public void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mHeadlayout.setTitle("更多");
		mHeadlayout.setGoBack(ActMore.this);
		mHeadlayout.setLeftShow();
		// 第一步：创建待分享的内容
		mImageContent = new FrontiaSocialShareContent();

		// 第二步：准备统一调用接口
		mSocialShare = Frontia.getSocialShare();
		// The share object is bound to this activity and given a client id for the WEIXIN media
		// type before any show call.
		mSocialShare.setContext(ActMore.this);
		mSocialShare.setClientId(FrontiaAuthorization.MediaType.WEIXIN.toString(),
				"YOUR_WEIXIN_APP_ID");

		mImageContent.setTitle("微招聘");
		mImageContent.setContent("微招聘http://download.example/wap/app.apk");
		mImageContent.setLinkUrl("http://download.example/wap/app.apk");
	}

	@Override
	public void setOnclick() {
		mRelativeLayout_pinpai.setOnClickListener(this);
		mRelativeLayout_update.setOnClickListener(this);
		mRelativeLayout_tuijian.setOnClickListener(this);
		mRelativeLayout_diqu.setOnClickListener(this);
		mRelativeLayout_yijian.setOnClickListener(this);
		mRelativeLayout_peixunchongdian.setOnClickListener(this);
		mRelativeLayout_zhaopinhui.setOnClickListener(this);
		mRelativeLayout_zhichangzixun.setOnClickListener(this);
		mRelativeLayout_dabuzhaopin.setOnClickListener(this);
		mRelativeLayout_share.setOnClickListener(this);
	}

	@Override
	public void setData() {
		try {
			// Shows versionName, the display string, while the update check compares versionCode;
			// if the lookup fails, the label keeps its layout text.
			mTextView_banben.setText(getPackageManager().getPackageInfo(
					getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mRelativeLayout_diqu:
			startActivity(new Intent(ActMore.this, ActAddressListFa.class)
					.putExtra("from", "ActMore"));
			break;
		case R.id.mRelativeLayout_pinpai:
			startActivity(new Intent(ActMore.this, ActPinPai.class));
			break;
		case R.id.mRelativeLayout_tuijian:
			startActivity(new Intent(ActMore.this, ActTuiJian.class));
			break;
		case R.id.mRelativeLayout_peixunchongdian:
			startActivity(new Intent(ActMore.this, ActPeiXunChongDian.class));
			break;
		case R.id.mRelativeLayout_zhaopinhui:
			startActivity(new Intent(ActMore.this, ActZhaoPinHui.class));
			break;
		case R.id.mRelativeLayout_zhichangzixun:
			startActivity(new Intent(ActMore.this, ActZhiChangZiXun.class));
			break;
		case R.id.mRelativeLayout_dabuzhaopin:
			// MEMBER_TYPE "1" loads the company profile, "2" only shows a toast, and any other
			// value, including a missing key that reads as the default, opens login.
			if (F.getUserInfo(getApplicationContext()).getString("MEMBER_TYPE",
					"").equals("1")) {// 非个人用户
				dataLoad(0);
			} else if (F.getUserInfo(getApplicationContext()).getString(
					"MEMBER_TYPE", "").equals("2")) {
				showToast("您不是企业用户");
			} else {
				startActivity(new Intent(ActMore.this, ActLogin.class));
			}
			break;
		case R.id.mRelativeLayout_yijian:
			startActivity(new Intent(ActMore.this, ActYiJianFanKui.class));
			break;
		case R.id.mRelativeLayout_share:
			// The panel is anchored on the window's decor view; ShareListener only logs the
			// outcome.
			mSocialShare.show(getWindow().getDecorView(), mImageContent,
					FrontiaSocialShare.FrontiaTheme.DARK, new ShareListener());
			break;
		case R.id.mRelativeLayout_update:
			// This is the no-argument dataLoad, which runs the version check, not dataLoad(int).
			dataLoad();
			break;

		default:
			break;
		}
	}

	@Override
	public void dataLoad(int type) {
		super.dataLoad(type);
		switch (type) {
		case 0:
			// Requests act=company_profile for the uid stored in user info; the answer decides
			// whether posting a job is allowed.
			loadData(F.TYPE, F.HOU_COMPANY, new String[] { "act", "uid" },
					new String[] { "company_profile",
							F.getUserInfo(getApplicationContext()).getString(
									"UID", "") }, new HttpResponseListener() {
						@Override
						public void onSuccess(int statusCode, String content) {
							ModelQiYeZiLiao mModelQiYeZiLiao = new Gson()
									.fromJson(content, ModelQiYeZiLiao.class);
							// All thirteen fields must be non-empty to open the job-posting
							// screen; one empty field, such as qq, is enough to show the
							// "incomplete profile" toast instead.
							if (!mModelQiYeZiLiao.getCompanyname().equals(
									"")
									&& !mModelQiYeZiLiao.getTrade_cn()
											.equals("")
									&& !mModelQiYeZiLiao.getScale_cn()
											.equals("")
									&& !mModelQiYeZiLiao.getDistrict_cn()
											.equals("")
									&& !mModelQiYeZiLiao.getNature_cn()
											.equals("")
									&& !mModelQiYeZiLiao.getStreet_cn()
											.equals("")
									&& !mModelQiYeZiLiao.getContents()
											.equals("")
									&& !mModelQiYeZiLiao.getContact()
											.equals("")
									&& !mModelQiYeZiLiao.getEmail().equals(
											"")
									&& !mModelQiYeZiLiao.getQq().equals("")
									&& !mModelQiYeZiLiao.getTelephone()
											.equals("")
									&& !mModelQiYeZiLiao.getMobile().equals(
											"")
									&& !mModelQiYeZiLiao.getAddress().equals(
											"")) {
								startActivity(new Intent(ActMore.this,
										ActFaBuZhiWei.class));
							} else {
								showToast("资料未填写完整");
							}
						}
					});

			break;
		default:
			break;
		}
	}

	private void init() {
	}

	@Override
	public void dataLoad() {
		// Asks for act=get_app_version with app_type=1; the reply carries app_vesion and url.
		loadData(F.TYPE, F.HOU_INDEX, new String[] { "act", "app_type" },
				new String[] { "get_app_version", "1" },
				new HttpResponseListener() {
					@Override
					public void onSuccess(int statusCode, String content) {
						ModelBanBen mModelBanBen = new Gson().fromJson(content,
								ModelBanBen.class);
						// The server string is compared with versionCode turned into text. For
						// example, versionCode 12 becomes "12": a reply of "12" shows "up to
						// date", while any other value, higher or lower, offers the update if url
						// is non-null.
						if (mModelBanBen.getApp_vesion().equals(
								getVerCode(ActMore.this) + "")) {
							// The "up to date" toast is posted with a 1000 ms delay.
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									showToast("已经是最新版本了");

								}
							}, 1000);
						} else if (mModelBanBen.getUrl() != null) {
							doNewVersionUpdate(mModelBanBen.getUrl());// 更新版本
						}
					}
				});
	}

	private void pageSwitcher() {
		finish();
	}

	// 获取当前版本号
	public int getVerCode(Context context) {
		// Stays -1 if package com.solritec is not found, and the comparison in dataLoad then uses "-1".
		int verCode = -1;
		try {
			verCode = context.getPackageManager().getPackageInfo(
					"com.solritec", 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("版本号获取异常", e.getMessage());
		}
		return verCode;
	}

	// 进行软件版本的更新操作
	public void doNewVersionUpdate(final String url) {
		// The message is fixed text; neither the version nor the URL is shown to the user.
		StringBuffer sb = new StringBuffer();
		sb.append("发现版本");
		sb.append(",是否更新");
		Dialog dialog = new AlertDialog.Builder(ActMore.this)
				.setTitle("软件更新")
				.setMessage(sb.toString())
				// 设置内容
				.setPositiveButton("更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// pd is created here, before downFile, because downFile, handler and
						// progressHandler all use it. It cannot be cancelled by the user while the
						// download runs.
						pd = new ProgressDialog(ActMore.this);
						pd.setTitle("正在下载");
						// progress still holds the last value written by a previous download, or 0 on
						// the first one.
						pd.setMessage("请稍后。。。" + progress + "%");
						pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
						pd.setCancelable(false);
						downFile(url);
					}
				})
				.setNegativeButton("暂不更新",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						}).create();
		// With cancel disabled, only the two buttons close the dialog.
		dialog.setCancelable(false);
		dialog.show();
	}

	ProgressDialog pd = null; // 进度条对话框
	/**
	 * One file name in the external storage root; downFile writes it and update reads and installs
	 * it.
	 */
	String UPDATE_SERVERAPK = "ApkUpdateAndroid.apk";
	/**
	 * progress is written by the download thread and read on the main thread when progressHandler
	 * updates the text.
	 */
	float progress;

	public void downFile(final String url) {
		// pd must already exist, so downFile may only be called after the positive button has
		// created it; it is shown on the caller's thread before the worker starts.
		pd.show();// 显示进度条对话框
		new Thread() {
			@Override
			public void run() {
				HttpClient client = new DefaultHttpClient();
				HttpGet get = new HttpGet(url);
				HttpResponse response;
				try {
					response = client.execute(get);
					HttpEntity entity = response.getEntity();
					// The content length may be negative when the server does not send it; the
					// progress formula then keeps progress at 0.
					long length = entity.getContentLength();
					InputStream is = entity.getContent();
					FileOutputStream fileOutputStream = null;
					if (is != null) {
						File file = new File(
								Environment.getExternalStorageDirectory(),
								UPDATE_SERVERAPK);
						fileOutputStream = new FileOutputStream(file);
						byte[] b = new byte[1024];
						int count = 0;
						int len = -1;
						while ((len = is.read(b)) != -1) {
							fileOutputStream.write(b, 0, len);
							count += len;
							// Uses the bytes already on disk. For example, with length 2,048,000
							// and 512,000 bytes written, 512000*100/2048000 = 25 in long
							// arithmetic, so progress becomes 25.0.
							progress = length > 0 ? file.length() * 100 / length : 0;
							// sendMessage on progressHandler makes progressHandler the message's
							// target, so each 1024-byte chunk triggers a text update of pd, not an
							// install.
							Message message = handler.obtainMessage();
							progressHandler.sendMessage(message);
						}
					}
					fileOutputStream.flush();
					if (fileOutputStream != null) {
						fileOutputStream.close();
					}
					// Runs only after the stream is closed, so update reads a complete file.
					down();
				} catch (Exception e) {
					// Any failure, whether network, HTTP or file, cancels pd and shows the toast
					// on the UI thread; no install is attempted.
					pd.cancel();
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							showToast("连接地址不完整");
						}
					});
					e.printStackTrace();
				}
			}
		}.start();
	}

	/**
	 * Created in a field initializer, so it is bound to the thread that constructs the activity,
	 * the main thread; messages from down reach it there.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			pd.cancel();
			update();
		}
	};
	Handler progressHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// progress is a float, so the text reads like "25.0%".
			pd.setMessage("请稍后。。。" + progress + "%");
		}
	};

	/**
	 * Sends from a new thread; handler delivers the message on the main thread, which cancels pd
	 * and runs update.
	 */
	public void down() {
		new Thread() {
			@Override
			public void run() {

				Message message = handler.obtainMessage();
				handler.sendMessage(message);
			}
		}.start();
	}

	public void update() {
		File apk = new File(Environment.getExternalStorageDirectory(),
				UPDATE_SERVERAPK);
		// On a failed check the file is deleted and the activity stays open; only a passing check
		// reaches the installer.
		if (!isSignedAsThisApp(apk)) {
			apk.delete();
			showToast("安装包校验失败");
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apk),
				"application/vnd.android.package-archive");
		startActivity(intent);
		// The activity closes once the installer intent has been started.
		finish();
	}

	// 校验安装包的包名与签名是否与当前应用一致
	private boolean isSignedAsThisApp(File apk) {
		PackageManager pm = getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(),
				PackageManager.GET_SIGNATURES);
		// Rejects an archive that cannot be parsed, that has no signatures, or whose package name
		// differs from this app's.
		if (archive == null || archive.signatures == null
				|| archive.signatures.length == 0
				|| !getPackageName().equals(archive.packageName)) {
			return false;
		}
		try {
			PackageInfo installed = pm.getPackageInfo(getPackageName(),
					PackageManager.GET_SIGNATURES);
			// Both sides are compared as sets, so certificate order does not matter, but the sets
			// must be equal: an archive with one extra or one missing signer fails.
			return installed.signatures != null
					&& new HashSet<Signature>(Arrays.asList(installed.signatures))
							.equals(new HashSet<Signature>(Arrays
									.asList(archive.signatures)));
		} catch (PackageManager.NameNotFoundException e) {
			// If this app's own package info cannot be read, the archive is rejected.
			return false;
		}
	}

	/**
	 * 打开下载地址
	 * 
	 * @param updateUrl
	 *            下载地址
	 */
	private void startDown(String updateUrl) {

		// 下载方案一：通过调用系统浏览器下载
		try {
			// Hands the URL to whatever handles ACTION_VIEW; if the start fails, the exception is
			// only printed.
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			Uri content_url = Uri.parse(updateUrl);
			intent.setData(content_url);
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only logs success, the failure code, or cancel under the tag "Test"; the UI is not changed.
	 */
	private class ShareListener implements FrontiaSocialShareListener {

		@Override
		public void onSuccess() {
			Log.d("Test", "share success");
		}

		@Override
		public void onFailure(int errCode, String errMsg) {
			Log.d("Test", "share errCode " + errCode);
		}

		@Override
		public void onCancel() {
			Log.d("Test", "cancel ");
		}

	}
}
