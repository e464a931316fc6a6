/*
 * Static helpers and shared state for the app: toasts, an exit dialog, framework init,
 * soft-keyboard hiding, regex checks for mobile numbers and prices, and the server base URL and
 * endpoint paths. Login details live in the private SharedPreferences file userAotologoin. Each
 * method that touches that file first re-fetches it and stores it in the static userInfoShare, so
 * the field is set only after one of them has run.
 */
package com.solritec;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.activity.AbActivity;
import com.mdx.framework.Frame;
import com.solritec.util.ApplicationExitUtil;
import com.solritec.util.MyHandlerMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class F {
	
	
	public static final int HANGYE_ALL = 110; //行业
	public static final int ZHIWEI_ALL = 119; //职位

	
	
	
	public static class Method {
		
	}
	
	/***********************************  提示信息		*************************/
	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
	
	
	/**
	 * 初始化静态资源
	 * @param activity
	 */
	public static void init(Activity activity) {
		Frame.init(activity);
	}
	
	/**
	 * Read once at class load from the solritec.baseurl system property, falling back to the
	 * built-in default; the field is not final, so it can be reassigned at runtime.
	 */
	public static String BASICURL = System.getProperty("solritec.baseurl", "http://203.0.113.10");
	
	public static String TYPE = "POST";
	
	public static String HOU_INDEX = "/mobile/index.php";
	public static String HOU_USER  = "/mobile/user.php";
	public static String HOU_PERSONAL  = "/mobile/personal.php";
	public static String HOU_COMPANY  = "/mobile/company.php";
	
	
	/**
	 * Mutable static slots shared across the app, starting as empty strings.
	 */
	public static String UNAME = "";
	public static String UPWD = "";
	public static String oppenid = "";
	
	/**
	 * 关闭软键盘
	 * @param activity
	 */
	public static void closeSoftKey(Activity activity)
	  {
	    InputMethodManager inputMethodManager = (InputMethodManager)activity
	      .getSystemService(Context.INPUT_METHOD_SERVICE);
	    // The decor view's token works whichever view has focus; HIDE_NOT_ALWAYS leaves in place a
	    // keyboard that was shown with SHOW_FORCED.
	    inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 
	      InputMethodManager.HIDE_NOT_ALWAYS);
	  }
	
	/**
	 * 判断手机号是否正确
	 * @param mobile
	 * @return
	 */
	  public static boolean isMobile(String mobile)
	  {
	    // Accepts an optional leading 0, then a 13x, 151–159 or 181–189 prefix and eight more
	    // digits: 13812345678 passes, 15012345678 fails on 150; a null argument throws
	    // NullPointerException.
	    Pattern p = Pattern.compile("^0{0,1}(13[0-9]|15[1-9]|18[1-9])[0-9]{8}");
	    Matcher m = p.matcher(mobile);
	    System.out.println(m.matches() + "---");
	    return m.matches();
	  }
	  
	  /***********************************************发送处理	***************************/
	public static Map<String , MyHandlerMessage> mHandlers = new HashMap<String, MyHandlerMessage>();
	
	/**
	 * [弹出退出dialog]
	 * @param baseActivity
	 */
	public static void showExitDialog(final AbActivity baseActivity){
		 TextView tv_title= new TextView(baseActivity);
		 tv_title.setGravity(Gravity.CENTER);
		 tv_title.setText("提示信息");
		 tv_title.setHeight(40);
		 tv_title.setTextSize(20); 
		 
		 TextView tv_message = new TextView(baseActivity);
		 tv_message.setGravity(Gravity.CENTER);
		 tv_message.setText("确认退出");
		 tv_message.setHeight(40);
		 tv_message.setTextSize(18);
		 // The negative button has no listener, so it only dismisses; the positive button ends the
		 // app through ApplicationExitUtil.
		 AlertDialog exitDialog = new AlertDialog.Builder(baseActivity)
			.setCustomTitle(tv_title)
			.setView(tv_message)
			.setPositiveButton("是", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// 退出程序
					ApplicationExitUtil.getIntance().exit();
				}
			})
			.setNegativeButton("否", null)
			.create();// 创建对话框
			exitDialog.show();
	}
	
	public static SharedPreferences userInfoShare;

	//保存用户信息
	public static void saveUserInfo(Context context, String username, String pasw, String isChecked_c, String uid, String member_type){
		userInfoShare = context.getSharedPreferences("userAotologoin", Context.MODE_PRIVATE);
		// Each field is written in its own commit, so each line is a separate synchronous disk
		// write.
		userInfoShare.edit().putString("USERNAME", username).commit();
		userInfoShare.edit().remove("PASW").commit(); // the password is not kept on the device
		userInfoShare.edit().putString("ISCHECKED_C",isChecked_c).commit();
		userInfoShare.edit().putString("UID", uid).commit();
		userInfoShare.edit().putString("MEMBER_TYPE", member_type).commit();
	}
	
	public static void savePas(Context context, String pasw){
		userInfoShare = context.getSharedPreferences("userAotologoin", Context.MODE_PRIVATE);
		userInfoShare.edit().remove("PASW").commit();
	}
	
	public static void clearUserInfo(Context context){
		userInfoShare = context.getSharedPreferences("userAotologoin", Context.MODE_PRIVATE);
		// Keys are overwritten with empty strings rather than removed, so reads return an empty
		// string instead of a caller's default; ISCHECKED_C keeps its value.
		userInfoShare.edit().putString("USERNAME", "").commit();
		userInfoShare.edit().putString("PASW", "").commit();
		userInfoShare.edit().putString("UID", "").commit();
		userInfoShare.edit().putString("MEMBER_TYPE", "").commit();
	}
	
	
	
	public static SharedPreferences getUserInfo(Context context){
		// Also refreshes the static userInfoShare as a side effect.
		userInfoShare = context.getSharedPreferences("userAotologoin", Context.MODE_PRIVATE);
		return userInfoShare;
	}
	
	
	public static boolean isJiaGe(String price){
		// The integer part is 0 or 1–10 digits without a leading zero, with at most two decimals:
		// 12.5 and 0.99 pass, 012 and 3.141 fail.
		Pattern pattern = Pattern.compile("^(([1-9]\\d{0,9})|0)(\\.\\d{1,2})?$");
		Matcher matcher = pattern.matcher(price);
		return matcher.matches();
	}
	
	
}
