/*
 * Shows the act_createjianli layout in a full-width PopupWindow dropped below an anchor view,
 * behind the CanShow show, hide and isShow calls. The constructor builds the popup and shows it at
 * once, 2 pixels below the anchor. hide dismisses it, and show drops it again under the same
 * anchor with no offset.
 */
package com.solritec.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solritec.R;

public class PopShare implements CanShow,OnClickListener{
	private View view;
	private Context context;
	private PopupWindow popWindow;
	
	 private TextView tv_pengyou;
	    
	    private TextView tv_qinqi;
	    
	    private TextView tv_zinv;
	    
	    private TextView tv_xiongdi;
	    
	    private TextView tv_qita;
	    
	public PopShare(Context context,View view){
		this.context = context;
		this.view = view;
		initView();
	}
	
	public void initView(){
	    // With a null root, the popup's size comes from the PopupWindow arguments: full parent
	    // width, content height.
	    View popview = LayoutInflater.from(context).inflate(R.layout.act_createjianli, null);
	    popWindow = new PopupWindow(popview,
	            ViewGroup.LayoutParams.FILL_PARENT,
	            ViewGroup.LayoutParams.WRAP_CONTENT);
	    
        // Runs during construction, so a new PopShare is already visible before show is ever
        // called.
        popWindow.showAsDropDown(view, 0, 2);
	    
	    // A non-null background together with outside-touchable lets a touch outside the popup
	    // dismiss it; focusable lets the popup take key input.
	    popWindow.setBackgroundDrawable(new BitmapDrawable(this.context.getResources()));
	    popWindow.setTouchable(true);
	    popWindow.setOutsideTouchable(true);
	    popWindow.setFocusable(true);
	}

	@Override
	public void onClick(View v) {
		v.getId();
	} 
	
	//隐藏popwindow
    public void hide() {
        popWindow.dismiss();
    }

    //获取当前状态
    public boolean isShow() {
        // Turns false after any dismiss, whether from hide or from an outside touch.
        return popWindow.isShowing();
    }

    public void setType(int type) {
        
    }

    public void show() {
        popWindow.showAsDropDown(view);
        
    }
    
}
