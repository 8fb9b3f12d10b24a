// Stand-in for the bririvan SDK's BaseActivity: the base of its pages, keeping the page as
// mContext/mActivity and handing its views' clicks (customClick) to onClick.
package com.bririvan.sdk.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class BaseActivity extends Activity implements View.OnClickListener {
    public Context mContext;
    public Activity mActivity;
    public final View.OnClickListener customClick = v -> onClick(v);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
    }

    @Override
    public void onClick(View view) {
    }
}
