/*
 * Serves as the common base of the app's activities. Each one is registered with
 * ApplicationExitUtil and gets a message handler, stored in F.mHandlers under its simple class
 * name, that routes messages to disMsg. Subclasses fill in initView, setOnclick and setData, and
 * they start requests through loadData or its variants, which forward to HttpUtil. Replies arrive
 * in an HttpResponseListener that shows and removes a progress dialog. It also offers a year-month
 * picker, a year-month comparison and a photo picker that writes camera or gallery images to one
 * file on external storage.
 */
package com.solritec.act;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.activity.AbActivity;
import com.ab.http.AbStringHttpResponseListener;
import com.solritec.F;
import com.solritec.R;
import com.solritec.util.ApplicationExitUtil;
import com.solritec.util.BitmapRead;
import com.solritec.util.DemoApplication;
import com.solritec.util.HttpUtil;
import com.solritec.util.MMImageView;
import com.solritec.util.MyHandlerMessage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class ActBase extends AbActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener,
		AdapterView.OnItemClickListener {
	protected TextView titlebar_name;
	protected Button titlebar_left;
	protected TextView titlebar_right;
	protected LinearLayout titlebar;
	private static SimpleDateFormat formatter = new SimpleDateFormat(
			"yyyy年MM月");

	public MyHandlerMessage mhandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ApplicationExitUtil.getIntance().addActivity(this);
		// Each message is passed to disMsg as its obj and what, after the handler's own
		// handleMessage runs. disMsg does nothing unless a subclass overrides it.
		if (mhandler == null)
			mhandler = new MyHandlerMessage() {
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					disMsg(msg.obj, msg.what);
				}
			};
		// 以类名注册消息处理器，供其他页面发送消息
		F.mHandlers.put(getClass().getSimpleName(), mhandler);
	}
	
	
	
	public void disMsg(Object obj, int what) {
	}
	
	
	/**
	 * These overloads, like dataLoad(View), are empty hooks. A subclass overrides the one it needs
	 * and calls it itself, as ActAdd does with dataLoad(0).
	 */
	public void dataLoad() {
	}

	public void dataLoad(int type) {
	}

	public void dataLoad(int type, Object obj) {
	}

	public void dataLoad(int type, Object obj, View v) {
	}

	public void dataLoad(int type, Object obj, View v, Object obj2) {
	}

	public void dataLoad(int type, Object obj, View v, Object obj2, String code) {
	}

	/**
	 * Each loader passes this activity and its arguments straight to HttpUtil. loadDataCa takes
	 * Object values, and loadDataP2Json takes one JSON string instead of name and value arrays.
	 */
	public void loadData(String methodMode, String methodName,
			String[] parmNameArr, String[] parmValueArr,
			AbStringHttpResponseListener listener) {
		HttpUtil.requestData(this, methodMode, methodName, parmNameArr,
				parmValueArr, listener);
	}

	public void loadDataCa(String methodMode, String methodName,
			String[] parmNameArr, Object[] parmValueArr,
			AbStringHttpResponseListener listener) {
		HttpUtil.requestDataCa(this, methodMode, methodName, parmNameArr,
				parmValueArr, listener);
	}

	public void loadDataP2Json(String methodMode, String methodName,
			String json, AbStringHttpResponseListener listener) {
		HttpUtil.requestDataP2Json(this, methodMode, methodName, json, listener);
	}

	public abstract void initView();

	public abstract void setOnclick();

	public abstract void setData();

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	
	/**
	 * 网络请求回调：显示和移除进度框
	 */
	public class HttpResponseListener extends AbStringHttpResponseListener {

		// 开始执行前
		@Override
		public void onStart() {
			// 显示进度框
			super.onStart();
			showProgressDialog();
		}

		// 完成后调用，失败，成功
		@Override
		public void onFinish() {
			// 移除进度框
			super.onFinish();
			removeProgressDialog();
		}

		// 失败，调用
		@Override
		public void onFailure(int statusCode, String content, Throwable error) {
			super.onFailure(statusCode, content, error);
			// A failure shows the content text as a toast and prints error's stack. A subclass
			// that overrides only onSuccess keeps this handling.
			showToast(content);
			error.printStackTrace();
		}

		@Override
		public void onSuccess(int statusCode, String content) {
			super.onSuccess(statusCode, content);
		}

	}

	public void showDialogTime(final TextView editText) {
		View textEntryView = LayoutInflater.from(this).inflate(
				R.layout.dialogtime_item, null);

		final Dialog mDialog = new Dialog(this,R.style.dialog);
		final DatePicker mDatePicker = (DatePicker) textEntryView
				.findViewById(R.id.mDatePicker);
		Button mButton = (Button) textEntryView.findViewById(R.id.mButton);

		mButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// DatePicker months start at 0, hence the +1. Picking March 2015 writes "2015年3月",
				// the same pattern that isDate1Before parses.
				editText.setText(mDatePicker.getYear() + "年"
						+ (mDatePicker.getMonth() + 1) + "月");
				mDialog.dismiss();
			}
		});

		mDialog.setContentView(textEntryView);
		mDialog.setCancelable(true);
		mDialog.show();
	}

	/**
	 * Returns true when date1 is the same month as date2 or earlier; "2014年12月" vs "2015年1月" gives
	 * true. Returns false when date2 is null or either date does not parse.
	 */
	public static boolean isDate1Before(String date1, String date2) {
		if (date2 == null || getDateByFormat(date2, "yyyy年MM月") == null
				|| getDateByFormat(date1, "yyyy年MM月") == null) {
			return false;
		} else {
			if (getDateByFormat(date1, "yyyy年MM月").before(
					getDateByFormat(date2, "yyyy年MM月"))
					|| getDateByFormat(date1, "yyyy年MM月").equals(
							getDateByFormat(date2, "yyyy年MM月")))
				return true;
			else
				return false;
		}
	}

	/**
	 * Builds a new SimpleDateFormat on each call. It returns null when strDate does not parse,
	 * after printing the ParseException, and isDate1Before relies on that null.
	 */
	public static Date getDateByFormat(String strDate, String formatter) {
		SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(formatter);
		Date date = null;
		try {
			date = mSimpleDateFormat.parse(strDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	// ========照相========
	public static final int GETCODE = 1000;
	public static final int CAMERA_WITH_DATA = 1001;
	public static final int PHOTO_PICKED_WITH_DATA = 1002;
	/**
	 * The camera and the gallery both write to this single file, so each new photo overwrites the
	 * previous one.
	 */
	public static final String IMAGE_FILE_LOCATION = Environment
			.getExternalStorageDirectory() + "/te.jpg";
	public String[] photo = { "拍照", "从相册查找" };

	Uri imageUri = Uri.fromFile(new File(IMAGE_FILE_LOCATION));

	public void dialog_zhao() {
		new AlertDialog.Builder(ActBase.this).setTitle("微招聘")
				.setIcon(android.R.drawable.ic_media_play)
				.setItems(photo, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// which is the index into photo. 0 opens the camera, and 1 opens a gallery
						// pick cropped square to 350 by 350. Only the gallery path checks
						// ExistSDCard first.
						switch (which) {
						case 1:
							if (ExistSDCard()) {
								Intent mIntent = new Intent(
										"android.intent.action.GET_CONTENT",
										null);
								mIntent.setType("image/*");
								mIntent.putExtra("crop", "true");
								mIntent.putExtra("aspectX", 1);
								mIntent.putExtra("aspectY", 1);
								mIntent.putExtra("outputX", 350);
								mIntent.putExtra("outputY", 350);
								mIntent.putExtra("scale", true);
								mIntent.putExtra("return-data", false);
								mIntent.putExtra("output", imageUri);
								mIntent.putExtra("outputFormat",
										Bitmap.CompressFormat.JPEG.toString());
								mIntent.putExtra("noFaceDetection", true);
								// With return-data false and output set to imageUri, the cropped
								// JPEG is requested in the shared file rather than in the result
								// intent.
								startActivityForResult(mIntent,
										PHOTO_PICKED_WITH_DATA);
							} else {
								Toast.makeText(getApplicationContext(), "sd卡不存在",
										Toast.LENGTH_SHORT).show();
							}

							break;
						case 0:
							Intent mIntent2 = new Intent(
									"android.media.action.IMAGE_CAPTURE");
							mIntent2.putExtra("output", imageUri);
							startActivityForResult(mIntent2, CAMERA_WITH_DATA);
							break;
						}

					}

				}).show();
	}

	public void whophoto(MMImageView mMMImageView, Bitmap imgPhoto) {
		Bitmap bitmap = BitmapRead.decodeSampledBitmapFromByte(
				bitmap2Byte(imgPhoto), 50.0F, 50.0F);
		new BitmapDrawable(bitmap);
		mMMImageView.setObj("file://" + IMAGE_FILE_LOCATION);
		mMMImageView.reload();
	}

	/**
	 * Compresses at JPEG quality 100 into memory. An IOException from flush or close is printed,
	 * and the bytes written so far are still returned.
	 */
	public static byte[] bitmap2Byte(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return out.toByteArray();
	}

	/**
	 * Creates the shared file's parent folders when the file is missing, then decodes the stream
	 * at uri. A missing target deletes the shared file and yields null, and a stream that cannot
	 * be decoded also yields null.
	 */
	public Bitmap decodeUriAsBitmap(Uri uri) {
		File file = new File(IMAGE_FILE_LOCATION);
		if (!file.exists()) {
			file.getParentFile().mkdirs();
		}
		Bitmap bitmap = null;
		try (InputStream in = getContentResolver().openInputStream(uri)) {
			bitmap = BitmapFactory.decodeStream(in);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			file.delete();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	public void dataLoad(View v) {

	}

	/**
	 * True only when the external storage state is MEDIA_MOUNTED, so a read-only mount counts as
	 * absent.
	 */
	public boolean ExistSDCard() {
		if (android.os.Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED)) {
			return true;
		} else
			return false;
	}

	/**
	 * Casts the application object, so it works only when the app's application class is
	 * DemoApplication.
	 */
	public DemoApplication getDaplication() {
		return (DemoApplication) getApplication();
	}
}
