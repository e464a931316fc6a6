/*
 * Splash screen that asks the server for the latest app version (act get_app_version, app_type 1)
 * and compares the result with the installed versionCode. When they match it waits one second and
 * moves on. When they differ and a URL is given, it offers an update dialog, downloads the APK on
 * a background thread while a ProgressDialog shows the percentage, then opens the package
 * installer. Request failure, no URL, declining, or a download exception all end in pageSwitcher,
 * which goes through mHandler to moveNext and opens ActMain. The worker threads reach the UI only
 * through the three Handlers created with the activity.
 */
package com.solritec.act;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.baidu.frontia.Frontia;
import com.google.gson.Gson;
import com.solritec.F;
import com.solritec.R;
import com.solritec.model.ModelBanBen;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class StartActivity extends ActBase {
	/**
	 * Shared by the update dialog setup, the download thread and two of the handlers.
	 */
	ProgressDialog pd;
	/**
	 * Written by the download thread and read by progressHandler on the main thread.
	 */
	float progress = 0;
	/**
	 * File name under the external storage root, used both for writing the download and for
	 * handing it to the installer.
	 */
	String UPDATE_SERVERAPK = "ApkUpdateAndroid.apk";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_start);
		Frontia.init(this, "YOUR_FRONTIA_API_KEY");
		pd = new ProgressDialog(this);
		loadData(F.TYPE, F.HOU_INDEX, new String[]{"act","app_type"}, new String[]{"get_app_version","1"}, new HttpResponseListener() {
			@Override
			public void onSuccess(int statusCode, String content) {
				ModelBanBen mModelBanBen=new Gson().fromJson(content, ModelBanBen.class);
				// String equality: a server value "12" matches versionCode 12, but "12.0" counts
				// as a different version and leads to the update path.
				if(mModelBanBen.getApp_vesion().equals(getVerCode(StartActivity.this)+"")){
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							showToast("已经是最新版本了");
							pageSwitcher();
						}
					}, 1000L);
				}else{
					if(mModelBanBen.getUrl()!=null){
						doNewVersionUpdate(mModelBanBen.getUrl());
					}else{
						pageSwitcher();
					}
				}

			}

			@Override
			public void onFailure(int statusCode, String content, Throwable error) {
				super.onFailure(statusCode, content, error);
				pageSwitcher();
			}
		});
	}

	/**
	 * 发现新版本提示更新
	 */
	public void doNewVersionUpdate(final String url) {
		StringBuffer sb = new StringBuffer();
		sb.append("发现版本");
		sb.append(",是否更新");
		Dialog dialog = new AlertDialog.Builder(this)
		.setTitle("软件更新")
		.setMessage(sb.toString())
		// 设置内容
		.setPositiveButton("更新",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int which) {
						// The progress dialog is only configured here; downFile shows it.
						pd.setTitle("正在下载");
						pd.setMessage("请稍后。。。"+progress+"%");
						// 设置ProgressDialog 的进度条风格
						pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
						// 设置ProgressDialog 是否可以按退回键取消
						pd.setCancelable(false);
						downFile(url);
					}
				})
				.setNegativeButton("暂不更新",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								pageSwitcher();
								dialog.dismiss();
							}
						}).create();// 创建
		// 显示对话框
		dialog.setCancelable(false);
		dialog.show();

	}
	public void downFile(final String url) {
		pd.show();
		new Thread() {
			public void run() {
				HttpClient client = new DefaultHttpClient();
				HttpGet get = new HttpGet(url);
				HttpResponse response;
				try {
					response = client.execute(get);
					HttpEntity entity = response.getEntity();
					// HttpEntity reports a negative length when it is unknown, and progress then
					// stays 0.
					long length = entity.getContentLength();
					InputStream is = entity.getContent();
					FileOutputStream fileOutputStream = null;
					if (is != null) {

						File file = new File(Environment
								.getExternalStorageDirectory(),
								UPDATE_SERVERAPK);

						fileOutputStream = new FileOutputStream(file);

						byte[] b = new byte[1024];
						int len = -1;
						int count = 0;
						while ((len = is.read(b)) != -1) {
							fileOutputStream.write(b, 0, len);
							count += len;
							// FileOutputStream writes unbuffered, so file.length() is the number
							// of bytes received so far: 512000 of 2048000 gives 512000*100/2048000
							// = 25, shown as "25.0%" because progress is a float.
							progress = length > 0 ? file.length() * 100 / length : 0;
							Message message = handler.obtainMessage();
							// One message per chunk makes progressHandler refresh the dialog text
							// on the main thread.
							progressHandler.sendMessage(message);

						}
					}

					fileOutputStream.flush();
					if (fileOutputStream != null) {
						fileOutputStream.close();
					}
					// Hands off to the main thread through handler, which closes the dialog and
					// starts the installer.
					down();
				} catch (Exception e) {

					// Any failure while connecting or writing cancels the dialog, shows a toast on
					// the UI thread and continues to the main screen.
					pd.cancel();
					runOnUiThread(new Runnable() {
						public void run() {
							showToast("连接地址不完整");
						}
					});
					e.printStackTrace();
					pageSwitcher();
				}
			}
		}.start();
	}

	/**
	 * Created when the activity is constructed, so handleMessage runs on the main thread even when
	 * a worker thread sends the message.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			moveNext();
		}

	};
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
			pd.setMessage("请稍后。。。"+progress+"%");
		}
	};

	public void down() {
		new Thread() {
			public void run() {
				Message message = handler.obtainMessage();
				handler.sendMessage(message);
			}
		}.start();
	}

	public void update() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Points at the same path that downFile wrote to.
		intent.setDataAndType(Uri.fromFile(new File(Environment
				.getExternalStorageDirectory(), UPDATE_SERVERAPK)),
				"application/vnd.android.package-archive");
		startActivity(intent);
		// finish keeps the splash out of the back stack once the installer opens.
		finish();
	}
	/**
	 * Passes the URL to whatever activity handles VIEW; a failure to start one is only printed.
	 */
	private void startDown(String url) {
		try {
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			Uri content_url = Uri.parse(url);
			intent.setData(content_url);
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 页面跳转
	 */
	private void pageSwitcher() {
		// Routing through mHandler makes moveNext run on the main thread, even when it is called
		// from the download thread's catch block.
		new Thread(new Runnable() {
			public void run() {
				mHandler.sendEmptyMessage(0);
			}
		}).start();
	}

	/**
	 * 获取当前程序的版本号
	 * 
	 */
	public int getVerCode(Context context) {
		// Stays -1 if the package "com.solritec" is not found, and the version check then compares
		// the server value with "-1".
		int verCode = -1;
		try {
			verCode = context.getPackageManager().getPackageInfo(
					"com.solritec", 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("版本号获取异常", e.getMessage());
		}
		return verCode;
	}

	public void moveNext() {
		Intent i = new Intent();
		i.setClass(StartActivity.this.getApplication(),
				ActMain.class);
		startActivity(i);
		// Removes the splash so Back from ActMain does not return to it.
		finish();
	}


	@Override
	public void initView() {

	}

	@Override
	public void setOnclick() {

	}

	@Override
	public void setData() {

	}

}
