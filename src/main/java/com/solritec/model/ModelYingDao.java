/*
 * Builds one page of the guide screens by inflating item_image_yindao into itself and setting that
 * page's background. setData picks whether the page shows the go button or the image view; only
 * the button has a listener. Tapping it opens ActMain in a new task, sends message 0 with a null
 * object to the handler stored under "ActStartYingDao", and stores "1" under "data" in the
 * "hasFisrt" preferences. Both constructors must run init before setonclick, because the listener
 * is attached to the button that init looks up.
 */
package com.solritec.model;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.solritec.F;
import com.solritec.R;
import com.solritec.act.ActMain;

/**
 * 引导页面的显示界面 Model
 */
public class ModelYingDao extends LinearLayout implements
		View.OnClickListener, View.OnLongClickListener {
	private RelativeLayout mRelativeLayout;
	private Button mButton_go;
	private ImageView mImageView;

	
	public ModelYingDao(Context context) {
		super(context);
		init();
		setonclick();
	}

	public ModelYingDao(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
		setonclick();
	}

	/**
	 * Page index 2 shows the button and hides the image; any other index does the opposite.
	 * Example: setData(r, 2) shows the button, while setData(r, 0) or setData(r, 5) shows the
	 * image.
	 */
	public void setData(int res,int i) {

		mRelativeLayout.setBackgroundResource(res);
		
		if(i==2){
			mButton_go.setVisibility(VISIBLE);
			mImageView.setVisibility(GONE);
		}else{
			mButton_go.setVisibility(GONE);
			mImageView.setVisibility(VISIBLE);
			
		}
	}

	private void init() {
		// Inflated with this view as parent, so the findViewById calls below search these inflated
		// children.
		LayoutInflater.from(getContext()).inflate(R.layout.item_image_yindao, this);
		mRelativeLayout=(RelativeLayout)findViewById(R.id.mRelativeLayout);
		mButton_go=(Button)findViewById(R.id.mButton_go);
		mImageView=(ImageView)findViewById(R.id.mImageView);
		
		
	}

	private void setonclick() {
		mButton_go.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// FLAG_ACTIVITY_NEW_TASK lets the start work even when getContext() is not an
				// activity context.
				getContext().startActivity(new Intent(getContext(), ActMain.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				
				// The start screen hears of the tap only through its handler registered under this
				// key; what message 0 triggers is decided there.
				F.mHandlers.get("ActStartYingDao").sent(null,0);
				
				SharedPreferences mSharedPreferences=getContext().getSharedPreferences("hasFisrt", Context.MODE_PRIVATE);
			    // commit writes synchronously, so the value is stored before the click handler
			    // returns.
			    mSharedPreferences.edit().putString("data", "1").commit();
	
			}
		});
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		default:
			break;
		}

	}

	@Override
	public boolean onLongClick(View v) {

		return false;
	}

	
	
}
