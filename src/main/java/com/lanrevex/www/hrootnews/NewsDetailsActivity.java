/*
 * Shows one news item. The launching Intent carries a parcelable IntentBean under DETAILS_BEAN.
 * Type "681" loads the bean's URL straight into the WebView with the text and ad views hidden; any
 * other type requests details by id and table. On success the title and date are filled, the body
 * HTML is rendered, ad lists "2" (banner) and "3" (sponsor row) are requested, and a
 * CorrelFragment is added to the correlation container. Tapping an ad opens WebViewActivity with
 * its url, image and title, and share hands the IntentBean fields to AppConfig.showShare.
 */
package com.lanrevex.www.hrootnews;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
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
import com.lanrevex.www.hrootnews.bean.NewsDetailsBean;
import com.lanrevex.www.hrootnews.fragment.CorrelFragment;
import com.lanrevex.www.hrootnews.mode.INewsModel;
import com.lanrevex.www.hrootnews.mode.NewsModelImpl;
import com.lanrevex.www.hrootnews.uilts.AppConfig;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NewsDetailsActivity extends BaseActivity implements View.OnClickListener, INewsModel.RequestNewsDetailsLoadData {

    @InjectView(R.id.back_iv)
    ImageView mBackIv;
    @InjectView(R.id.share_iv)
    ImageView mShareIv;
    @InjectView(R.id.webview)
    WebView mWebview;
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
     * Both stay null until the matching ad list returns a non-empty result, and onClick ignores
     * taps on those views while they are null.
     */
    private IntentBean intentBean;
    private AdListBean.BannerBean bannerBean;
    private AdListBean.BannerBean zanzuBean;
    private INewsModel iNewsModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppConfig.setTranslucentStatus(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details);
        iNewsModel = new NewsModelImpl(this);
        ButterKnife.inject(this);
        initListener();
        initValue();

    }

    private void initValue() {
        // Precondition: the caller supplies DETAILS_BEAN with a non-null type, since getType() is
        // called on the result right away.
        intentBean = getIntent().getParcelableExtra("DETAILS_BEAN");
        if (intentBean.getType().equals("681")) {
            hideView();
            initWebview(intentBean.getUrl(), true);
        } else {
            // This activity is the callback, and both onNewsDetailsError and onNewsDetailsSuccess
            // close the dialog opened here.
            showProgressDialog();
            iNewsModel.loadNewsDetails(this, intentBean.getId(), intentBean.getTable());
        }
    }

    private void hideView() {
        mTitleTv.setVisibility(View.GONE);
        mDateTv.setVisibility(View.GONE);
        mZanzhuIv.setVisibility(View.GONE);
        bannerIv.setVisibility(View.GONE);
        linearLayout.setVisibility(View.GONE);
    }

    private void initListener() {
        mBackIv.setOnClickListener(this);
        mShareIv.setOnClickListener(this);
        bannerIv.setOnClickListener(this);
        linearLayout.setOnClickListener(this);

    }

    /**
     * With flag true, data is a URL and in-page links are followed inside this WebView. With flag
     * false, data is an HTML body wrapped by AppConfig.getHtmlData, and link taps are swallowed.
     */
    public void initWebview(String data, final boolean flag) {
        WebSettings webSettings = mWebview.getSettings();

        //设置WebView属性，能够执行Javascript脚本
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        mWebview.setWebChromeClient(new WebChromeClient());
        mWebview.setWebViewClient(new WebViewClient() {
            // Returning true in both cases keeps the link from being handed to another app; only
            // URL mode reloads it here.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (flag) {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        // TEXT_AUTOSIZING exists from API 19 (KITKAT); older versions fall back to SINGLE_COLUMN.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        }

        webSettings.setSavePassword(true);
        webSettings.setGeolocationEnabled(true);                    //可以使用地理位置
        // Geolocation data goes to an app-private directory named "geolocation", which getDir
        // creates if it is absent.
        webSettings.setGeolocationDatabasePath(getDir("geolocation", MODE_PRIVATE).getPath());
        webSettings.setDomStorageEnabled(true);

        if (flag) {
            mWebview.loadUrl(data);
        } else {
            // Loaded as a page, not as data-URL text, so "%" and "#" in the body stay as they are;
            // the body is decoded as UTF-8.
            mWebview.loadDataWithBaseURL(null, AppConfig.getHtmlData(data, this), "text/html", "utf-8", null);
        }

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

    /**
     * No "from" extra is set, and this screen stays on the back stack under WebViewActivity.
     */
    private void goNewDetails(AdListBean.BannerBean bannerBean) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("AppADUrl", bannerBean.getAppADUrl());
        intent.putExtra("AppADImg", bannerBean.getAppADImg());
        intent.putExtra("AppADTitle", bannerBean.getAppADTitle());
        startActivity(intent);
    }

    @Override
    public void onNewsDetailsError(int errorId) {
        dismissProgressDialog();

    }

    @Override
    public void onNewsDetailsSuccess(NewsDetailsBean bean) {
        dismissProgressDialog();
        mTitleTv.setText(bean.getContent().getTitle());
        mDateTv.setText(bean.getContent().getNodeName() + "    " + AppConfig.formatTime(bean.getContent().getAddDate()));
        initWebview(bean.getContent().getContent(), false);
        // Ads are requested only after details succeed, so a failed details load shows no banner
        // or sponsor.
        getBannerData();
        getZanzuData();
        CorrelFragment correlFragment = new CorrelFragment();
        // Uses the framework fragment manager, not the support one, so CorrelFragment must be a
        // framework Fragment.
        // The answer may come after the screen was left or saved its state, hence allowing state loss.
        getFragmentManager().beginTransaction().add(R.id.correlation, correlFragment).commitAllowingStateLoss();
    }

    private void getBannerData() {
        iNewsModel.loadBannerList(new INewsModel.RequestBannerLoadData() {
            @Override
            public void onBannerLoadError(int errorId) {

            }

            @Override
            public void onBannerLoadSuccess(List<AdListBean.BannerBean> adList) {
                   // An error or an empty list leaves bannerBean null and bannerIv without an
                   // image, so taps on it do nothing.
                   if(adList.size()!=0){
                       bannerBean = adList.get(0);
                       Picasso.with(NewsDetailsActivity.this).load(adList.get(0).getAppADImg()).into(bannerIv);
                   }
            }
        }, "2");
    }

    private void getZanzuData() {
        iNewsModel.loadBannerList(new INewsModel.RequestBannerLoadData() {
            @Override
            public void onBannerLoadError(int errorId) {
                // Unlike the banner, the sponsor row is hidden on error or on an empty list, and
                // shown only when an ad exists.
                linearLayout.setVisibility(View.GONE);
            }

            @Override
            public void onBannerLoadSuccess(List<AdListBean.BannerBean> adList) {
                if (adList.size() == 0) {
                    linearLayout.setVisibility(View.GONE);
                } else {
                    linearLayout.setVisibility(View.VISIBLE);
                    zanzuBean = adList.get(0);
                    Picasso.with(NewsDetailsActivity.this).load(adList.get(0).getAppADImg()).into(mZanzhuIv);
                }

            }
        }, "3");
    }

}
