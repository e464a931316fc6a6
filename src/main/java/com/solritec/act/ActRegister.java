/*
 * Registration chooser screen: it sets up the header and wires both buttons to this activity's
 * onClick. Whichever registration screen the user picks receives the incoming "from" extra
 * unchanged.
 */
package com.solritec.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.ab.view.ioc.AbIocView;
import com.solritec.R;
import com.solritec.view.Headlayout;

public class ActRegister extends ActBase {


    @AbIocView(id = R.id.mButton_phone)
    private Button mButton_phone;
    @AbIocView(id = R.id.mButton_mail)
    private Button mButton_mail;

    private Headlayout mHeadlayout;

    /**
     * Replaced in onCreate by the "from" extra, which is null when the launching intent carries
     * none.
     */
    private String from = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.act_register);

        from = getIntent().getStringExtra("from");

        initView();
        setOnclick();
        setData();
    }

    @Override
    public void initView() {

        mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
        mHeadlayout.setTitle("会员注册");
        mHeadlayout.setGoBack(this);
        mHeadlayout.setLeftShow();
    }

    @Override
    public void setOnclick() {
        mButton_mail.setOnClickListener(this);
        mButton_phone.setOnClickListener(this);
    }

    @Override
    public void setData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The mail button opens ActGeRenHuiYuanZhuCe and the phone button opens
            // ActQiYeHuiYuanZhuCe. Both pass "from" on, so the next screen sees the same value
            // this one received.
            case R.id.mButton_mail:
                startActivity(new Intent(this, ActGeRenHuiYuanZhuCe.class)
                        .putExtra("from", from));
                break;
            case R.id.mButton_phone:
                startActivity(new Intent(this, ActQiYeHuiYuanZhuCe.class)
                        .putExtra("from", from));
                break;
        }
    }

}
