/*
 * Builds a vertical tab widget: a row of text tabs, a thin slider bar under it, and a ViewPager
 * filling the rest. Titles and page views live in parallel lists whose indices must stay aligned.
 * Every add rebuilds all tab TextViews from the title list, and every removal drops the same index
 * from each list. Tab clicks move the pager. The pager's page-selected callback then calls
 * computeTabImg, which recolours the tabs, sizes the bar to one page's share of the screen width
 * and animates it from its previous offset.
 */
package com.ab.view.sliding;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.adapter.AbViewPagerAdapter;
import com.ab.global.AbAppData;
import com.ab.util.AbFileUtil;
import com.ab.util.AbImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：通用滑动Tab组件
 * 功能详细描述:
 */
public class AbSlidingTabView3 extends LinearLayout {

	private Context context;
	
	/**Tab字体布局queue**/
	private LinearLayout mTabLayout = null;
	
	/**Tab字体集合**/
	private ArrayList<TextView> tabItemList = null;
	
	/**储存上方滑动页的集合**/
	private ArrayList<View> pagerItemList = null;
	
	/**储存上方tab的title的集合**/
	private List<String> tabItemTextList = null;
	
	/**线性布局参数对象**/
	public LinearLayout.LayoutParams layoutParamsFF = null;
	public LinearLayout.LayoutParams layoutParamsFW = null;
	public LinearLayout.LayoutParams layoutParamsWW = null;

	private ViewPager mViewPager = null;
	
	/**滑动条图片**/
	private ImageView mTabImg = null;
	
	/**当前页卡编号**/
	private int currIndex = 0;
	
	/**屏幕宽度**/
	private int displayWidth = 0;
	
	/**页面适配器**/
	private AbViewPagerAdapter mPagerAdapter = null;
	
	/**Tab字体大小**/
	private int tabTextSize = 12;
	
	/**Tab字体颜色**/
	private int tabColor = Color.BLACK;
	
	private int tabSelectColor = Color.BLACK;
	
	/**Tab滑动条高度**/
	private int tabSlidingHeight = 5;
	
	/**动画图片x偏移量**/
	private int startX = 0;  

	
	/**
	 * 构造函数
	 * @param context
	 * @param attrs
	 */
	public AbSlidingTabView3(Context context,
			 AttributeSet attrs) {
		super(context, attrs);
		
		this.context = context;
		// The cast throws ClassCastException unless the view is created with an Activity context;
		// the width is read once here, so displayWidth does not follow later size changes.
		Display display = ((Activity) this.context).getWindowManager().getDefaultDisplay();
		displayWidth = display.getWidth();
		
		// 线性布局参数对象
		layoutParamsFW = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		layoutParamsFF = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		layoutParamsWW = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		
        //设置为纵向布局
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.rgb(255, 255, 255));
       
        //添加Tab布局
        mTabLayout = new  LinearLayout(context);
        mTabLayout.setOrientation(LinearLayout.HORIZONTAL);//设置为水平布局
        mTabLayout.setGravity(Gravity.CENTER|Gravity.CENTER);
        tabItemList = new ArrayList<TextView>();
        tabItemTextList = new ArrayList<String>();
        addView(mTabLayout,layoutParamsFW);
    
        //添加滑动条布局
    	mTabImg = new ImageView(context); 
    	// The bar starts at the default height; a later setTabSlidingHeight only shows once
    	// computeTabImg replaces these layout params.
    	addView(mTabImg,new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, this.tabSlidingHeight));
    	
    	//添加ViewPager布局
    	mViewPager = new ViewPager(context);
    	mViewPager.setId(1985);
    	pagerItemList = new ArrayList<View>();
    	addView(mViewPager,layoutParamsFF);
    	
    	// A context that is not a FragmentActivity is only logged under TAG, not rejected.
    	if(!(this.context instanceof FragmentActivity)) {
			Log.e(TAG,"\ufffd\ufffd\ufffd\ufffdAbSlidingTabView\ufffd\u0132\ufffd\ufffd\ufffdcontext,\ufffd\ufffd\ufffd\ufffd\ufffd\ufffdFragmentActivity\ufffd\ufffd\u02b5\ufffd\ufffd");
		}
		else
			((FragmentActivity) this.context).getSupportFragmentManager();
		
		// The adapter is handed pagerItemList itself, so the add and remove methods edit this list
		// and then call notifyDataSetChanged for the pager to re-read it.
		mPagerAdapter = new AbViewPagerAdapter(context, pagerItemList);
		mViewPager.setAdapter(mPagerAdapter);
		mViewPager.setOnPageChangeListener(new MyOnPageChangeListener());
		// Keeps up to three pages on each side of the current one attached, so moving between
		// nearby tabs does not rebuild their views.
		mViewPager.setOffscreenPageLimit(3);
		mViewPager.setCurrentItem(0);
	}

	
	/**
	 * Tab滑动动画实现
	 * 描述:
	 * @param v
	 * @param startX
	 * @param toX
	 * @param startY
	 * @param toY
	 */
	public void imageSlide(View v,int startX ,int toX,int startY,int toY){
        
		// Offsets are relative to the bar's laid-out position, which stays at x 0; setFillAfter
		// keeps the bar drawn at toX after the 100 ms run, so its visible place exists only in the
		// animation.
		TranslateAnimation anim = new TranslateAnimation(startX, toX, startY, toY);   
		anim.setDuration(100);    
		anim.setFillAfter(true); 
		v.startAnimation(anim);  
            
           
	}
	
	/**
	 * Tab移动图片位置计算
	 * 描述:
	 * @param index
	 */
	public void computeTabImg(int index){

		// Every tab is reset to tabColor, then only the tab at index gets tabSelectColor; an index
		// outside the list leaves none highlighted.
		for(int i=0;i<tabItemList.size();i++){
			TextView tv = tabItemList.get(i);
			tv.setTextColor(tabColor);
			if(index == i){
				tv.setTextColor(tabSelectColor);
			}
		}
		
		// Needs at least one page: with a count of zero both divisions below throw
		// ArithmeticException.
		int count = mPagerAdapter.getCount();
		// Each tab owns an equal slice of the screen width, e.g. width 1080 with 3 pages gives a
		// 360 px bar, and index 2 puts it at x 720.
		int toX = (displayWidth/count)*index;
		currIndex = index;
		
		mTabImg.setLayoutParams(new LinearLayout.LayoutParams(
				displayWidth/count, tabSlidingHeight));
		imageSlide(mTabImg,startX,toX,0,0);
		// Remembering the last target lets the next call start from where the bar was left, e.g.
		// sliding from 720 back to 0.
		startX=toX;
		
	}
	
	
	/**
	 * 描述：多个滑动页面添加。
	 * @param tabText
	 * @param view
	 */
	public void addItemView(String tabText, View view){
		tabItemTextList.add(tabText);
		pagerItemList.add(view);
		// Tabs are rebuilt from scratch on every add, so the current tabColor and tabTextSize
		// apply to all of them.
		tabItemList.clear();
		mTabLayout.removeAllViews();
		for(int i=0 ; i<tabItemTextList.size(); i++){
			String temp = tabItemTextList.get(i);
			TextView tv = new TextView(context);
			tv.setTextColor(tabColor);
			tv.setTextSize(this.tabTextSize);
			tv.setText(temp);
			tv.setGravity(Gravity.CENTER);
			// Weight 1 splits the row evenly between tabs, matching the equal bar slices computed
			// in computeTabImg.
			tv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,1));
			tabItemList.add(tv);
			mTabLayout.addView(tv);  
			tv.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// The position is looked up at click time, so it stays right after removals
					// shift indices; setCurrentItem then drives onPageSelected.
					mViewPager.setCurrentItem(tabItemList.indexOf(v)); 
				}
			});

		}
		// Selection returns to the first tab after each add, sliding the bar back from its last
		// position.
		computeTabImg(0);
		mPagerAdapter.notifyDataSetChanged();
	}
	
	/**
	 * 描述：多个滑动页面添加。
	 * @param tabTexts 导航栏文本2
	 * @param views 上方滑动布局item
	 */
	public void addItemViews(List<String> tabTexts, List<View> views){
		// tabTexts and views must be the same length, or titles and pages fall out of step.
		tabItemTextList.addAll(tabTexts);
		pagerItemList.addAll(views);
		tabItemList.clear();
		mTabLayout.removeAllViews();
		// One bitmap is loaded per rebuild, and each tab gets its own drawable wrapping it as
		// background.
		Bitmap blockImage = AbFileUtil.getBitmapFormSrc("image/line.png");
		for(int i=0 ; i<tabItemTextList.size(); i++){
			String temp = tabItemTextList.get(i);
			TextView tv = new TextView(context);
			tv.setTextColor(tabColor);
			tv.setTextSize(this.tabTextSize);
			tv.setText(temp);
			tv.setBackgroundDrawable(AbImageUtil.bitmapToDrawable(blockImage));
			tv.setGravity(Gravity.CENTER);
			tv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f));
			tabItemList.add(tv);
			mTabLayout.addView(tv);  
			tv.setOnClickListener(new OnClickListener() { 
				public void onClick(View v) {
					mViewPager.setCurrentItem(tabItemList.indexOf(v)); 
				}
			});

		}
		computeTabImg(0);
		mPagerAdapter.notifyDataSetChanged();
	}
	
	
	/**
	 * 
	 *描述:删除一个滑动页.
	 *@param index
	 */
	public void removeItemView(int index){
		// An out-of-range index throws from this first remove, before any list or the tab row
		// changes.
		tabItemList.remove(index);
		mTabLayout.removeViewAt(index);
		pagerItemList.remove(index);
		tabItemTextList.remove(index);
		mPagerAdapter.notifyDataSetChanged();
		// With tabs left, the selection is clamped to the last tab, e.g. 3 tabs with page 2 shown
		// and index 2 removed leaves 2 tabs and selects min(current, 1).
		if (!tabItemList.isEmpty())
			computeTabImg(Math.min(mViewPager.getCurrentItem(), tabItemList.size() - 1));
	}
	
	/**
	 * 
	 *描述:删除全部滑动页.
	 *@param index
	 */
	public void removeAllItemView(int index){
		// The bar, startX and currIndex keep their old values until the next add calls
		// computeTabImg.
		tabItemList.clear();
		mTabLayout.removeAllViews();
		pagerItemList.clear();
		tabItemTextList.clear();
		mPagerAdapter.notifyDataSetChanged();
	}

	/**
	 * 
	 * 描述:获取滑动ViewPager.
	 * @return
	 */
	public ViewPager getViewPager() {
		return mViewPager;
	}
	
	/**
	 * 
	 * 描述:获取TabLayout.
	 * @return
	 */
	public LinearLayout getTabLayout() {
		return mTabLayout;
	}

	/**
	 * 
	 * 描述:设置TabLayout背景资源.
	 */
	public void setTabLayoutBackground(int res) {
		mTabLayout.setBackgroundResource(res);
	}
	
	/**
	 * 描述:获取Tab字体颜色
	 * @return
	 */
	public int getTabColor() {
		return tabColor;
	}

	/**
	 * 描述:设置Tab字体颜色
	 */
	public void setTabColor(int tabColor) {
		// Stored only; existing tabs take it on the next computeTabImg, which resets every tab's
		// colour.
		this.tabColor = tabColor;
	}
	
	
	/**
	 * 描述:设置Tab滑动图片的背景色
	 */
	public void setTabSelectColor(int tabSelectColor) {
		this.tabSelectColor = tabSelectColor;
		// Paints the bar at once; tab text picks up the new colour on the next computeTabImg.
		mTabImg.setBackgroundColor(tabSelectColor);
	}

	/**
	 * 
	 * 描述:获取Tab字体大小
	 * @return
	 */
	public int getTabTextSize() {
		return tabTextSize;
	}

	
	/**
	 * 
	 * 描述:设置Tab字体大小
	 */
	public void setTabTextSize(int tabTextSize) {
		// Applies only to tabs created by later addItemView or addItemViews calls.
		this.tabTextSize = tabTextSize;
	}


	/**
	 * 获取Tab滑动图片的高度
	 * @return 
	 */
	public int getTabSlidingHeight() {
		return tabSlidingHeight;
	}

	/**
	 *设置Tab滑动图片的高度
	 */
	public void setTabSlidingHeight(int tabSlidingHeight) {
		this.tabSlidingHeight = tabSlidingHeight;
	}



	/**
	 * Only page selection is handled, so the bar jumps once per page instead of following the
	 * finger during a swipe.
	 */
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		// 当滑动状态改变时调用
		public void onPageScrollStateChanged(int state) {
		}

		// 当页面被滑动时调用
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		// 当新的页面被选中时调用
		public void onPageSelected(int position) {
			computeTabImg(position);
		}

	}
	
	private static String TAG = "AbSlidingTabView";
	 /** 是否输出调试信息*/
	private final static boolean D = AbAppData.DEBUG;
	
}
