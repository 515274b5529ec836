/*
 * Lists decoration companies for one plate in a paged XListView with a banner, loading only once
 * its view exists and it is visible. onCreateView restores cityCode and plateCode, injects
 * listView and creates serverDao. lazyLoad then calls loadData, which resets the paging state and
 * sends three requests: an advert query for "A" plus the plate code, page 0 of companies, and an
 * advert query for the plate code itself. Replies go to listener objects that hold this fragment,
 * and onLoadMore asks for the next page while loadState is "normal".
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.decorationcompany.CompanyInfo;
import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.util.BitmapUtilsHolder;
import com.lorvaren.xuanr_decorationapp.view.AdClickCallback;
import com.lorvaren.xuanr_decorationapp.view.BannerView;
import com.lorvaren.xuanr_decorationapp.view.XListView;
import com.lorvaren.xuanr_decorationapp.view.XListViewListener;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.bitmap.PauseOnScrollListener;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class CompanyOneLevelInterface extends LazyFragment
    implements AdapterView.OnItemClickListener, XListViewListener
{

    private String cityCode;
    private String plateCode;
    /**
     * Zero-based page number, sent as a string; loadData resets it to 0 and onLoadMore increments
     * it.
     */
    private int pageIndex;
    private ServerDao serverDao;
    private boolean isViewReady;
    Intent intent;
    CompanyListAdapter adapter;
    ArrayList bannerImages;
    ArrayList bannerLinks;
    ArrayList worksList;
    ArrayList<List<String>> advertList;
    ArrayList bannerAds;
    /**
     * This class sets it only to "normal" and "loadmore"; while it is not "normal", onLoadMore
     * does nothing.
     */
    String loadState;
    @SuppressLint("HandlerLeak")
    public Handler handler;
    @ViewInject(R.id.xListView5)
    XListView listView;
    private BannerView banner;
    ArrayList<List<String>> companyList;
    private ServerDao.RequestListener advertListener;
    private ServerDao.RequestListener companyListener;
    private AdClickCallback bannerListener;
    private ServerDao.RequestListener advertListener2;
    /**
     * Holds one entry per list position; flags.set in onItemClick throws unless an entry already
     * exists at that index.
     */
    ArrayList<Integer> flags;
    
    /** Used when the system recreates the fragment; it then hands back the saved arguments. */
    public CompanyOneLevelInterface()
    {
        this( null, null );
    }

    public CompanyOneLevelInterface( String cityCode, String plateCode )
    {
        pageIndex = 0;
        loadState = "normal";
        handler = new CompanyOneLevelHandler(this);
        advertListener = new CompanyAdvertListener(this);
        advertListener2 = new CompanyBannerListener(this);
        companyListener = new CompanyListListener(this);
        bannerListener = (AdClickCallback)new CompanyAdClickListener(this);
        this.cityCode = cityCode;
        this.plateCode = plateCode;
        Bundle bundle = new Bundle();
        bundle.putString( "cityCode", cityCode );
        bundle.putString( "plateCode", plateCode );
        setArguments( bundle );
        return;
    }

    @SuppressLint({ "InflateParams" })
    private void loadData() {
        adapter = new CompanyListAdapter( this );
        pageIndex = 0;
        worksList = new ArrayList();
        bannerAds = new ArrayList();
        advertList = new ArrayList();
        flags = new ArrayList();
        bannerLinks = new ArrayList();
        bannerImages = new ArrayList();
        setupList();
        serverDao.GetAdvertMent(cityCode, (new StringBuilder("A")).append(plateCode).toString(), "1", advertListener);
        serverDao.SelectCompanyInfoPage(plateCode, String.valueOf(pageIndex), companyListener);
        serverDao.GetAdvertMent(cityCode, plateCode, "1", advertListener2);
    }

    private void setupList() {
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(false);
        listView.setXListViewListener(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(new PauseOnScrollListener(
                BitmapUtilsHolder.getBitmapUtils(getActivity()),
                false, true));
    }

    void setupBanner() {
        // The banner is built once, from bannerImages as they are at that moment; later calls
        // return early.
        if (banner != null) return;
        banner = new BannerView(getActivity(), bannerImages, bannerListener);
        listView.addBannerView(banner);
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int position, long l) {
        // Positions are shifted by one because of the list header
        ((CompanyItemHolder) view.getTag()).titleView.setTextColor(getResources().getColor(
                R.color.orange));
        // E.g. a tap on position 1 marks flags[0] and opens companyList entry 0.
        flags.set(position - 1, Integer.valueOf(1));
        openCompanyDetail(position - 1);
    }

    private void openCompanyDetail(int position) {
        intent.setClass(getActivity(), CompanyInfo.class);
        // Index 1 of a company entry is sent as COMPANYID, together with the plate code.
        intent.putExtra("COMPANYID", (String) ((List) companyList.get(position))
                .get(1));
        intent.putExtra("PLATECODE", plateCode);
        startActivity(intent);
    }

    @Override
    protected void lazyLoad() {
        // Both checks are needed: without isViewReady, loadData could touch listView before
        // onCreateView has injected it.
        if (isViewReady && visible)
            loadData();
    }

    public View onCreateView(LayoutInflater layoutinflater,
            ViewGroup viewgroup, Bundle bundle) {
        cityCode = getArguments().getString("cityCode");
        plateCode = getArguments().getString("plateCode");
        View view = layoutinflater.inflate(R.layout.ad_listview_item, viewgroup,
                false);
        ViewUtils.inject(this, view);
        intent = new Intent();
        serverDao = new ServerDao(getActivity(), false);
        isViewReady = true;
        // Only plate "1" marks itself visible here; other plates wait for the system's visibility
        // hint.
        if ("1".equals(plateCode))
            setUserVisibleHint(true);
        return view;
    }

    @Override
    public void onRefresh() {
		// No request is made; after 3000 ms, message 1001 goes to handler. Pull refresh is
		// disabled in setupList.
		handler.sendEmptyMessageDelayed(1001, 3000L);
    }

    @Override
	public void onLoadMore() {
		// E.g. two quick load-more triggers at page 0: the first moves to page 1 and sets
		// "loadmore", the second is ignored, so page 1 is requested once.
		if ("normal".equals(loadState)) {
            pageIndex++;
            loadState = "loadmore";
            serverDao.SelectCompanyInfoPage(plateCode,
					String.valueOf(pageIndex), companyListener);
        }
    }

    @Override
	public void onDestroy() {
        super.onDestroy();
        serverDao.setExit(true);
    }
}
