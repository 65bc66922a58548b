/*
 * Shows one video's details. onCreate binds views, wires clicks and requests details for the id
 * carried in the launching intent. The model answers through onVideoDetailsSuccess or
 * onVideoDetailsError. On success the title and view line are filled, one WebView loads the player
 * page sized to 16:9, the other renders the intro HTML, two ad lists are requested, and a
 * related-items fragment is added. Ad beans stored by those callbacks back later clicks that open
 * WebViewActivity.
 */
package com.lanrevex.www.hrootnews;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanrevex.www.hrootnews.bean.AdListBean;
import com.lanrevex.www.hrootnews.bean.IntentBean;
import com.lanrevex.www.hrootnews.bean.VideoDetailsBean;
import com.lanrevex.www.hrootnews.fragment.CorrelFragment;
import com.lanrevex.www.hrootnews.mode.INewsModel;
import com.lanrevex.www.hrootnews.mode.NewsModelImpl;
import com.lanrevex.www.hrootnews.uilts.AppConfig;
import com.lanrevex.www.hrootnews.uilts.ScreenUtils;
import com.squareup.picasso.Picasso;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public class VideoDetailsActivity extends BaseActivity implements View.OnClickListener ,INewsModel.RequestVideoDetailsLoadData {

    @InjectView(R.id.back_iv)
    ImageView mBackIv;
    @InjectView(R.id.share_iv)
    ImageView mShareIv;
    @InjectView(R.id.webview)
    WebView mWebview;
    @InjectView(R.id.video_wv)
    WebView videoWv;
    @InjectView(R.id.details_title_tv)
    TextView mTitleTv;
    @InjectView(R.id.details_date_tv)
    TextView mDateTv;
    @InjectView(R.id.zanzu_iv)
    ImageView mZanzhuIv;
    @InjectView(R.id.img1)
    ImageView bannerIv;
    @InjectView(R.id.zanzu_ll)
    LinearLayout linearLayout;

    /**
     * First entry of the list requested with "2"; it stays null until that list arrives non-empty,
     * and until then img1 clicks do nothing.
     */
    private AdListBean.BannerBean bannerBean;
    private IntentBean intentBean;
    /**
     * Created before initValue, which needs it to issue the details request; the activity is also
     * its constructor argument.
     */
    private INewsModel iNewsModel;
    /**
     * First entry of the list requested with "3"; while it is null, clicks on zanzu_ll are
     * ignored.
     */
    private AdListBean.BannerBean zanzuBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppConfig.setTranslucentStatus(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_details);
        iNewsModel = new NewsModelImpl(this);
        // Must follow setContentView so the ids exist, and precede initListener, which
        // dereferences the bound fields.
        ButterKnife.inject(this);
        initListener();
        initValue();
    }


    private void initValue() {
        // Both onVideoDetailsError and onVideoDetailsSuccess dismiss this dialog, so every request
        // end closes it.
        showProgressDialog();
        // The intent must carry a Parcelable IntentBean under "DETAILS_BEAN"; without it getId is
        // called on null.
        intentBean = getIntent().getParcelableExtra("DETAILS_BEAN");
        iNewsModel.loadVideoDetails(this, intentBean.getId());
    }


    private void initListener() {
        mBackIv.setOnClickListener(this);
        mShareIv.setOnClickListener(this);
        bannerIv.setOnClickListener(this);
        linearLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.share_iv:
                if (intentBean != null) {
                    AppConfig.showShare(intentBean.getUrl(), intentBean.getTitle(), intentBean.getContent(), intentBean.getImgUrl(), this);
                }
                break;
            case R.id.img1:
                if (bannerBean != null) {
                    goNewDetails(bannerBean);
                }
                break;
            case R.id.zanzu_ll:
                if (zanzuBean != null) {
                    goNewDetails(zanzuBean);
                }
                break;

        }
    }

    //前往新的详情界面
    private void goNewDetails(AdListBean.BannerBean bannerBean) {
        // The parameter shadows the bannerBean field, so this one method serves both the banner
        // and the sponsor bean.
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("AppADUrl", bannerBean.getAppADUrl());
        intent.putExtra("AppADImg", bannerBean.getAppADImg());
        intent.putExtra("AppADTitle", bannerBean.getAppADTitle());
        startActivity(intent);
    }

    /**
     * Player setup: scripts, plugins and script-opened windows on, file access off, page fitted to
     * the view width. No WebViewClient is set here, unlike initWebview.
     */
    private void initVideoWeb(WebView mWebview, String url) {
        mWebview.getSettings().setJavaScriptEnabled(true);// 设置WebView是否支持执行Javascript脚本
        mWebview.getSettings().setPluginState(WebSettings.PluginState.ON); // 设置WebView是否可以载入插件
        mWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//页面是否能打开新窗口
        mWebview.getSettings().setAllowFileAccess(false);// 设置不可访问本地文件
        mWebview.getSettings().setDefaultTextEncodingName("UTF-8");// 设置字体编码
        mWebview.getSettings().setLoadWithOverviewMode(true);
        mWebview.getSettings().setUseWideViewPort(true);
        mWebview.setVisibility(View.VISIBLE);
        mWebview.loadUrl(url);// 加载地址
    }


    /**
     * The intro is wrapped by AppConfig.getHtmlData and loaded with a null base URL. The client
     * loads every followed link inside this same view.
     */
    public void initWebview(WebView mWebview, String data) {
        mWebview.getSettings().setUseWideViewPort(true);
        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.getSettings().setAllowFileAccess(false);

        mWebview.getSettings().setLoadWithOverviewMode(true);
        mWebview.getSettings().setDisplayZoomControls(false);

        mWebview.getSettings().setDefaultTextEncodingName("UTF-8");//设置字符编码
        mWebview.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }
        });
        // TEXT_AUTOSIZING needs KitKat or later; older devices use SINGLE_COLUMN.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            mWebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        }

        mWebview.loadDataWithBaseURL(null, AppConfig.getHtmlData(data,this), "text/html", "utf-8", null);
    }

    /**
     * An error or an empty list leaves both bannerBean and bannerIv unchanged.
     */
    private void getBannerData() {
        iNewsModel.loadBannerList(new INewsModel.RequestBannerLoadData() {
            @Override
            public void onBannerLoadError(int errorId) {

            }

            @Override
            public void onBannerLoadSuccess(List<AdListBean.BannerBean> adList) {
                if (adList.size() != 0) {
                    bannerBean = adList.get(0);
                    Picasso.with(VideoDetailsActivity.this).load(adList.get(0).getAppADImg()).into(bannerIv);

                }
            }
        }, "2");

    }

    /**
     * Unlike the banner, the sponsor row is hidden on error or on an empty list, and shown only
     * when an entry exists.
     */
    private void getZanzuData() {
        iNewsModel.loadBannerList(new INewsModel.RequestBannerLoadData() {
            @Override
            public void onBannerLoadError(int errorId) {
                linearLayout.setVisibility(View.GONE);
            }

            @Override
            public void onBannerLoadSuccess(List<AdListBean.BannerBean> adList) {
                if (adList.size() == 0) {
                    linearLayout.setVisibility(View.GONE);
                } else {
                    linearLayout.setVisibility(View.VISIBLE);
                    zanzuBean = adList.get(0);
                    Picasso.with(VideoDetailsActivity.this).load(adList.get(0).getAppADImg()).into(mZanzhuIv);

                }
            }
        }, "3");

    }

    @Override
    public void onVideoDetailsError(int errorId) {
        dismissProgressDialog();
    }

    /**
     * Also resizes videoWv: pixel width goes to dp, height is dpW / 16 * 9 in integer steps, then
     * back to pixels. A 360 dp width gives 360 / 16 = 22, times 9 = 198 dp. Side margins come from
     * y20.
     */
    private String getUrl(String id) {
        // Size the player to a 16:9 box based on its current width
        float w = videoWv.getWidth();
        int dpW = ScreenUtils.px2dip(this, w);
        int dpH = dpW / 16 * 9;
        int pxH = ScreenUtils.dip2px(this, dpH);
        int margin = getResources().getDimensionPixelOffset(R.dimen.y20);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, pxH);
        layoutParams.setMargins(margin, 0, margin, 0);
        videoWv.setLayoutParams(layoutParams);
        String url = "http://player.youku.com/embed/" + id;
        return url;
    }

    /**
     * getUrl runs before initVideoWeb, so the player's size is set before its URL loads. Ads and
     * the fragment are requested only after a successful load. commitAllowingStateLoss lets the
     * fragment be added even after the state was saved.
     */
    @Override
    public void onVideoDetailsSuccess(VideoDetailsBean videoDetailsBean) {
        dismissProgressDialog();
        mTitleTv.setText(videoDetailsBean.getVideo().getTitle());
        mDateTv.setText(videoDetailsBean.getVideo().getView_num() + "次观看" + "   " + videoDetailsBean.getVideo().getAddtime());
        initVideoWeb(videoWv, getUrl(videoDetailsBean.getVideo().getYoukuid()));
        initWebview(mWebview, videoDetailsBean.getVideo().getIntro());
        getBannerData();
        getZanzuData();
        CorrelFragment fragment = new CorrelFragment();
         getFragmentManager().beginTransaction().add(R.id.correlation, fragment).commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both web views are torn down here, after super.onDestroy: their children are removed
        // first, then they are destroyed.
        videoWv.removeAllViews();
        videoWv.destroy();
        mWebview.removeAllViews();
        mWebview.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // WebView.onPause is reached by name through reflection. Each of the three caught
            // failures is only printed, so the activity still pauses. videoWv is not paused here.
            mWebview.getClass().getMethod("onPause").invoke(mWebview, (Object[]) null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Mirrors onPause, resuming mWebview after super.onResume.
            mWebview.getClass().getMethod("onResume").invoke(mWebview, (Object[]) null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

}
