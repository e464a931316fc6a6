/*
 * Builds a résumé filter screen. Each row opens a picker activity, and the chosen value comes back
 * through disMsg as a ModelData tagged with a what code. disMsg shows the value's text and copies
 * its code into the one ModelSouEntity held by this screen. The entity starts with the search key
 * from the launching intent and is filled in piece by piece as choices arrive. Tapping the
 * header's right button posts the entity to the handler looked up under "ActSouSuoJianLiJieGuo"
 * and closes the screen, so only choices made before that tap are sent.
 */
package com.solritec.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.view.ioc.AbIocView;
import com.solritec.F;
import com.solritec.R;
import com.solritec.model.ModelData;
import com.solritec.model.ModelSouEntity;
import com.solritec.view.Headlayout;

public class ActShaiXuanJianLi extends ActBase{
    private Headlayout mHeadlayout;
    @AbIocView(id = R.id.mLinearLayout_diqu)
    private LinearLayout mLinearLayout_diqu;
    @AbIocView(id = R.id.mTextView_diqu)
    private TextView mTextView_diqu;
    @AbIocView(id = R.id.mLinearLayout_shijian)
    private LinearLayout mLinearLayout_shijian;
    @AbIocView(id = R.id.mTextView_shijian)
    private TextView mTextView_shijian;
    @AbIocView(id = R.id.mLinearLayout_jinyan)
    private LinearLayout mLinearLayout_jinyan;
    @AbIocView(id = R.id.mTextView_jinyan)
    private TextView mTextView_jinyan;
    @AbIocView(id = R.id.mLinearLayout_nianlin)//出生日期
    private LinearLayout mLinearLayout_nianlin;
    @AbIocView(id = R.id.mTextView_nianling)
    private TextView mTextView_nianling;
    @AbIocView(id = R.id.mLinearLayout_sex)
    private LinearLayout mLinearLayout_sex;
    @AbIocView(id = R.id.mTextView_sex)
    private TextView mTextView_sex;
    @AbIocView(id = R.id.mLinearLayout_hunyin)
    private LinearLayout mLinearLayout_hunyin;
    @AbIocView(id = R.id.mTextView_hunyin)
    private TextView mTextView_hunyin;
    @AbIocView(id = R.id.mLinearLayout_xueli)
    private LinearLayout mLinearLayout_xueli;
    @AbIocView(id = R.id.mTextView_xueli)
    private TextView mTextView_xueli;
    
    /**
     * Filter criteria gathered across all picker results. One instance lives for the whole screen,
     * so a later choice for the same row overwrites the earlier code.
     */
    private ModelSouEntity mModelSouEntity = new ModelSouEntity();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.act_shaixuanjinali);
        // getStringExtra returns null when the launcher put no "key" extra, and the entity then
        // carries a null key. Seeding the key before any picker result keeps the incoming search
        // text in the filter that is sent back.
        mModelSouEntity.setKey(getIntent().getStringExtra("key"));
        initView();
        setOnclick();
        setData();
    }
    @Override
    public void disMsg(Object object, int what) {
        // The cast assumes every message passed here carries a ModelData. getData is the text
        // shown in the row, and getCode (with getCode_big for district) is what goes into the
        // entity.
        ModelData mModelData =  (ModelData) object;
        switch (what) {
        case 0:
                mTextView_sex.setText(mModelData.getData());//性别
                mModelSouEntity.setSex(mModelData.getCode());
            break;
        case 1://学历
                mTextView_xueli.setText(mModelData.getData());//学历
                mModelSouEntity.setEducation(mModelData.getCode());
            break;
        case 2://工作经验
                mTextView_jinyan.setText(mModelData.getData());//工作经验
                mModelSouEntity.setExperience(mModelData.getCode());
            break;
        case 3:
                mTextView_hunyin.setText(mModelData.getData());//婚姻状态
                mModelSouEntity.setMarriage(mModelData.getCode());
            break;
        // For this code only the label changes and no entity field is set, so the sent entity does
        // not include the age choice.
        case 4://出生日期
                mTextView_nianling.setText(mModelData.getData());//年龄
            break;
        // District results carry two levels: getCode_big fills district and getCode fills
        // sdistrict. A pick with big code A and code B gives district A and sdistrict B.
        case 20:
                mTextView_diqu.setText(mModelData.getData());
                mModelSouEntity.setDistrict(mModelData.getCode_big());
                mModelSouEntity.setSdistrict(mModelData.getCode());
            break;
        // Refresh-time results store their code as the entity's refreshtime.
        case 7:
                mTextView_shijian.setText(mModelData.getData());
                mModelSouEntity.setRefreshtime(mModelData.getCode());
            break;
        default:
            break;
        }
    }
    @Override
    public void initView() {
        // The header is looked up by hand here, unlike the annotated fields.
        mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
        mHeadlayout.setTitle("筛选简历");
        mHeadlayout.setGoBack(this);
        mHeadlayout.setLeftShow();
        mHeadlayout.setRightShow();
        mHeadlayout.getBtn_right().setText("完成");
        // The right button, labelled "完成" above, is the only place the filter leaves this screen.
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the entity with what code 0 to the handler looked up under that name, then
                // finish closes this screen.
                F.mHandlers.get("ActSouSuoJianLiJieGuo").sent(mModelSouEntity,0);
                finish();
            }
        });
    }

    @Override
    public void setOnclick() {
        // Each row uses this activity as its listener, so onClick tells the rows apart by view id.
        mLinearLayout_diqu.setOnClickListener(this);
        mLinearLayout_shijian.setOnClickListener(this);
        mLinearLayout_jinyan.setOnClickListener(this);
        mLinearLayout_nianlin.setOnClickListener(this);
        mLinearLayout_sex.setOnClickListener(this);
        mLinearLayout_hunyin.setOnClickListener(this);
        mLinearLayout_xueli.setOnClickListener(this);
    }

    @Override
    public void setData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.mLinearLayout_diqu:
            // The address picker receives only a "from" tag naming this screen.
            startActivity(new Intent(ActShaiXuanJianLi.this, ActAddressListFa.class).putExtra("from", "ActShaiXuanJianLi"));
            break;
        case R.id.mLinearLayout_shijian:
            // ActPublicList rows all pass "fromclass" naming this screen plus a "from" tag that
            // differs per row: time, experience, birth date, sex, marriage and education each use
            // their own string.
            startActivity(new Intent(ActShaiXuanJianLi.this, ActPublicList.class).putExtra("fromclass", "ActShaiXuanJianLi").putExtra("from", "ShaiXuanShiJian"));
            break;
        case R.id.mLinearLayout_jinyan:
            startActivity(new Intent(ActShaiXuanJianLi.this, ActPublicList.class).putExtra("fromclass", "ActShaiXuanJianLi").putExtra("from", "gongzuojinyan"));
            break;
            
        case R.id.mLinearLayout_nianlin:
            startActivity(new Intent(ActShaiXuanJianLi.this, ActPublicList.class).putExtra("fromclass", "ActShaiXuanJianLi").putExtra("from", "chusheng"));
            break;
        case R.id.mLinearLayout_sex:
            startActivity(new Intent(ActShaiXuanJianLi.this, ActPublicList.class).putExtra("fromclass", "ActShaiXuanJianLi").putExtra("from", "xingbie"));
            break;
        case R.id.mLinearLayout_hunyin:
            startActivity(new Intent(ActShaiXuanJianLi.this, ActPublicList.class).putExtra("fromclass", "ActShaiXuanJianLi").putExtra("from", "hunyin"));
            break;
        case R.id.mLinearLayout_xueli:
            startActivity(new Intent(ActShaiXuanJianLi.this, ActPublicList.class).putExtra("fromclass", "ActShaiXuanJianLi").putExtra("from", "xueli"));
            break;
        default:
            break;
        }
    }
}
