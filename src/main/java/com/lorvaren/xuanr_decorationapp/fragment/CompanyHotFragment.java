/*
 * Shows the design works of one company, looked up by designerId, in a list under a header whose
 * rating buttons are hidden. onCreate restores designerId and plateCode from the arguments,
 * registers for "sendCommentSuccess" broadcasts, builds the views and adapter, and then requests
 * the works. The reply goes to serverListener; CompanyHotListener and CompanyHotHandler both
 * receive this fragment. onDestroy removes the receiver and sets the exit flag on serverDao.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.util.BitmapUtilsHolder;
import com.lidroid.xutils.bitmap.PauseOnScrollListener;

import java.util.ArrayList;

public class CompanyHotFragment extends Fragment
{

    private String designerId;
    private ListView listView;
    private View rootView;
    /**
     * Public and built in the constructor, so it exists before any view or request.
     */
    public Handler handler;
    View headerView;
    /**
     * worksList and imageList are not created in this file; dataList is created in initViews.
     */
    ArrayList worksList;
    ArrayList imageList;
    ArrayList dataList;
    CompanyHotAdapter adapter;
    TextView plateView;
    TextView dateView;
    TextView commentCountView;
    private Intent intent;
    TextView titleView;
    private LinearLayout buttonLayout;
    private BroadcastReceiver commentReceiver = new CompanyHotCommentReceiver( this );
    String commentCount;
    private ServerDao serverDao;
	private ServerDao.RequestListener serverListener;
	/**
	 * Stored and saved in the arguments, but not sent with any request here.
	 */
	String plateCode;

    /** Used when the system recreates the fragment; it then hands back the saved arguments. */
    public CompanyHotFragment() {
        this( null, null );
    }

    /**
     * The handler and listener exist before any view does. Only designerId goes into the request
     * made in onCreate, which reads both values back from the arguments.
     */
    public CompanyHotFragment( String designerId, String plateCode ) {
        handler = new CompanyHotHandler(this);
        serverListener = new CompanyHotListener(this);
        this.designerId = designerId;
        this.plateCode = plateCode;
        Bundle bundle = new Bundle();
        bundle.putString( "designerId", designerId );
        bundle.putString( "plateCode", plateCode );
        setArguments( bundle );
        return;
    }

    /**
     * Must run after initViews, which creates listView and adapter.
     */
    private void initAdapter() {
        listView.setAdapter( adapter );
        // Image loading pauses during flings only.
        listView.setOnScrollListener( new PauseOnScrollListener( BitmapUtilsHolder.getBitmapUtils(getActivity()), false, true ) );
    }

    private void registerReceiver3() {
        IntentFilter intentfilter = new IntentFilter();
        intentfilter.addAction("sendCommentSuccess");
        getActivity().registerReceiver(commentReceiver, intentfilter);
    }

    /**
     * The header starts hidden with its rating buttons gone, and it is added to the list before
     * initAdapter sets the adapter.
     */
    private void initViews() {
        LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        rootView = inflater.inflate( R.layout.decoration_company_item, null );
        headerView = inflater.inflate( R.layout.case_work_item, null );
        buttonLayout = (LinearLayout)headerView.findViewById( R.id.layout8 );
        buttonLayout.setVisibility( View.GONE );
        plateView = (TextView)headerView.findViewById( R.id.textView1 );
        titleView = (TextView)headerView.findViewById( R.id.textView7 );
        dateView = (TextView)headerView.findViewById( R.id.textView11 );
        commentCountView = (TextView)headerView.findViewById( R.id.textView9 );
        headerView.setVisibility( View.GONE );
        dataList = new ArrayList();
        listView = (ListView)rootView.findViewById( R.id.listView1 );
        listView.addHeaderView( headerView );
        adapter = new CompanyHotAdapter( this );
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        // Returns the view built in onCreate; the inflater and container are not used.
        return rootView;
    }

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        // Both constructors set arguments, so the bundle is present; its strings are null when the
        // no-arg constructor was used and no saved arguments replaced them.
        designerId = getArguments().getString( "designerId" );
        plateCode = getArguments().getString( "plateCode" );
        intent = new Intent();
        registerReceiver3();
        serverDao = new ServerDao( this.getActivity(), false );
        initViews();
        initAdapter();
        // The request is sent last, once the list and adapter exist to take the reply.
        serverDao.GetCompanyDesignWorksInfo( designerId, serverListener );
        return;
    }

    /**
     * Removes the receiver registered in onCreate() and sets the exit flag on serverDao.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances registerReceiver3 from onCreate; without it the activity would keep the
        // receiver after the fragment is gone.
        getActivity().unregisterReceiver( commentReceiver );
        serverDao.setExit( true );
    }
}
