/*
 * Shows a splash screen, then leaves for the main screen, either directly or through a banner ad.
 * Offline, it waits 2000 ms and opens MainActivity. Online, after 1000 ms it requests banner list
 * "4", loads the first banner image with Picasso and, once that image shows, reveals the skip and
 * enter buttons and schedules the main screen 3000 ms later. Both ways out, goMainActivity and
 * toAdvertDetails, remove queued main-screen messages before starting the next screen and
 * finishing. The url, title and image fields filled from the banner are what toAdvertDetails
 * forwards.
 */
package com.lanrevex.www.hrootnews;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanrevex.www.hrootnews.bean.AdListBean;
import com.lanrevex.www.hrootnews.mode.INewsModel;
import com.lanrevex.www.hrootnews.mode.NewsModelImpl;
import com.lanrevex.www.hrootnews.uilts.AppNetWorkReceiver;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 开始屏页
 */

public class AppStartActivity extends BaseActivity implements View.OnClickListener {


    @InjectView(R.id.go_next_iv)
    ImageView mGoNextIv;
    @InjectView(R.id.goin_iv)
    ImageView mGoinIv;
    @InjectView(R.id.app_start_iv)
    ImageView mAppStartIv;
    /**
     * What-codes for the handler. They are 0 and 1 and must stay distinct, since handleMessage
     * tells the two tasks apart only by msg.what.
     */
    private  static int HANDLER_CODE_MESSAGE=0;
    private static int HANDLER_DATA_MESSAGE=1;
    /**
     * Filled from the first banner in onBannerLoadSuccess. toAdvertDetails forwards whatever they
     * hold, which is empty strings if no banner arrived.
     */
    private String url="";
    private String title="";
    private String imgUrl="";

    /**
     * Messages run on the main thread. HANDLER_CODE_MESSAGE opens the main screen and
     * HANDLER_DATA_MESSAGE starts the banner request. The same what-code can be queued again from
     * several paths. Once the splash is finishing, as after back, messages are dropped.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isFinishing()) {
                return;
            }
            if(msg.what==HANDLER_CODE_MESSAGE){
                goMainActivity();
            }
            if(msg.what==HANDLER_DATA_MESSAGE){
                getData();
            }

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_start);
        ButterKnife.inject(this);
        mGoNextIv.setOnClickListener(this);
        mGoinIv.setOnClickListener(this);
        // A false NetworkState means offline: the ad request is skipped and the main screen opens
        // after 2000 ms. Online, banners are fetched after 1000 ms.
        if(!AppNetWorkReceiver.NetworkState(this)){
            handler.sendEmptyMessageDelayed(HANDLER_CODE_MESSAGE,2000);
        }else{
            handler.sendEmptyMessageDelayed(HANDLER_DATA_MESSAGE,1000);
        }
    }

    private void getData(){
        INewsModel iNewsModel = new NewsModelImpl(this);
        iNewsModel.loadBannerList(new INewsModel.RequestBannerLoadData() {
            @Override
            public void onBannerLoadError(int errorId) {
                 // A failed banner request still reaches the main screen, 1000 ms later, so the
                 // splash never stalls.
                 handler.sendEmptyMessageDelayed(HANDLER_CODE_MESSAGE,1000);
            }

            @Override
            public void onBannerLoadSuccess(List<AdListBean.BannerBean> adList) {
                dismissProgressDialog();
                // 没有广告时直接进入主页
                if (adList.isEmpty()) {
                    handler.sendEmptyMessageDelayed(HANDLER_CODE_MESSAGE,1000);
                    return;
                }
                 // Only the first banner is used, and its fields are kept for the enter button.
                 url=adList.get(0).getAppADUrl();
                  title=adList.get(0).getAppADTitle();
                  imgUrl=adList.get(0).getAppADImg();
                // Picasso loads into mAppStartIv asynchronously. Only on success do the buttons
                // appear and the 3000 ms auto-advance start; on failure the main screen follows
                // after 2000 ms.
                Picasso.with(AppStartActivity.this).load(adList.get(0).getAppADImg()).into(mAppStartIv, new Callback() {
                    @Override
                    public void onSuccess() {
                        mGoNextIv.setVisibility(View.VISIBLE);
                        mGoinIv.setVisibility(View.VISIBLE);
                        handler.sendEmptyMessageDelayed(HANDLER_CODE_MESSAGE,3000);
                    }

                    @Override
                    public void onError() {
                        handler.sendEmptyMessageDelayed(HANDLER_CODE_MESSAGE,2000);
                    }
                });
            }
        }, "4");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case  R.id.go_next_iv:
                goMainActivity();
                break;
            case R.id.goin_iv:
                toAdvertDetails();
                break;
        }
    }

    private void  goMainActivity(){
        // Removing the queued HANDLER_CODE_MESSAGE keeps a pending auto-advance from opening
        // MainActivity a second time after a skip tap. finish() takes the splash off the back
        // stack.
        handler.removeMessages(HANDLER_CODE_MESSAGE);
            Intent intent=new Intent(this,MainActivity.class);
            startActivity(intent);
            finish();
    }

    //点击广告 进入广告详情
    public void toAdvertDetails(){
        // As in goMainActivity, this cancels the queued auto-advance. The extra "from" is set to 1
        // here, while goNewDetails in NewsDetailsActivity sets no "from".
        handler.removeMessages(HANDLER_CODE_MESSAGE);
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("AppADUrl", url);
        intent.putExtra("AppADImg", imgUrl);
        intent.putExtra("AppADTitle", title);
        intent.putExtra("from",1);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token matches every message and callback, so nothing delayed runs after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
