/*
 * Wraps an EditText and an ImageButton inflated from item_edittext into this LinearLayout and
 * links them: a text watcher shows the button only while the field holds text, and tapping the
 * button empties the field. getText, setText and setHint forward to the inner EditText. Both
 * constructors run initView, so the inner views exist before any other method is used.
 */
package com.solritec.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.solritec.R;

public class MEditText extends LinearLayout{

	private EditText mEditText;
	private ImageButton mImageButton;
	
	public EditText getmEditText() {
		return mEditText;
	}
	
	public Editable getText(){
	    return mEditText.getText();
	}
	
	public void setText(CharSequence data){
	    mEditText.setText(data);
	}

	/**
	 * The watcher and click handler read this field when they fire, so after a swap they act on
	 * the new EditText while the watcher stays registered on the old one.
	 */
	public void setmEditText(EditText mEditText) {
		this.mEditText = mEditText;
	}

	public ImageButton getmImageButton() {
		return mImageButton;
	}

	public void setmImageButton(ImageButton mImageButton) {
		this.mImageButton = mImageButton;
	}

	public MEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	
	public MEditText(Context context) {
        super(context);
        initView();
	}
	public void setHint(CharSequence data){
        mEditText.setHint(data);
    }
	
	private void initView(){
		// Inflating with this as root adds the layout's views as children, so the findViewById
		// calls below can find them.
		LayoutInflater.from(getContext()).inflate(R.layout.item_edittext, this);
		mEditText=(EditText)findViewById(R.id.mEditText);
		mImageButton=(ImageButton)findViewById(R.id.mImageButton);
		
		// 有内容时显示清除按钮，无内容时隐藏
		mEditText.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Reads the field's whole text rather than s; deleting the last character leaves
				// "", which sets the button GONE so it also gives up its layout space.
				if(mEditText.getText().toString().equals("")){
					mImageButton.setVisibility(GONE);
				}else {
					mImageButton.setVisibility(VISIBLE);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		
		mImageButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Setting "" fires onTextChanged, which then hides the button.
				mEditText.setText("");
			}
		});
	}
}
