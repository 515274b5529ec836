/*
 * Hosts two tabs switched by a radio group: a picture wall, shown by TuKuFragment, and a topic
 * list, shown by ZhuanTiFragment, each placed in the same container. onCreate builds serverDao and
 * plateNames, then requests plate names, and only after that wires the views. Checking the default
 * tab can run onCheckedChanged at once, and that needs serverDao to exist. The filter button opens
 * a popup rebuilt on each opening. Its three collapsible sections hold entries that each send a
 * condition request, made of a type code and a value, to serverDao with pictureListener. Every
 * request is answered through the same listener and handler.
 */
package com.lorvaren.xuanr_decorationapp.tuku;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.server.ServerDao;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class MapStorage extends FragmentActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener{

	private RadioGroup radioGroup;
	private RadioButton defaultRadio;
	private View backButton;
	private View filterButton;
	PopupWindow popupWindow;
	/**
	 * Pixels per dp, taken from the display metrics in onCreate. The popup multiplies its dp sizes
	 * by it, so at density 2.0 the 150 dp width becomes 300 px and a 30 dp plate row becomes 60
	 * px.
	 */
	private float screenDensity;
	private boolean isPopupShowing = false;
	private boolean isLoading = false;
	/**
	 * Filled from the reply to the "S" plate request in onCreate. It is read only when a popup is
	 * built, so a popup opened before that reply arrives has no dynamic plate rows.
	 */
	ArrayList<String> plateNames;
	private FragmentManager fragmentManager;
	private FragmentTransaction fragmentTransaction;
	private boolean isTuKuMode;
	ServerDao serverDao;
	ArrayList pictureList;
	ArrayList imageList;
	ArrayList folderList;
	ArrayList tagList;
	/**
	 * Created at field initialization and bound to this activity before onCreate runs.
	 */
	Handler handler = new MapStorageHandler(this);
	
	private void initViews(){
		radioGroup = (RadioGroup) findViewById(R.id.TuKuAndZhuanTi);
		defaultRadio = (RadioButton) findViewById(R.id.TuKu);
		backButton = findViewById(R.id.back);
		imageList = new ArrayList<ArrayList<String>>();
		folderList = new ArrayList<ArrayList<String>>();
		tagList = new ArrayList<String>();
		filterButton = findViewById(R.id.filter);
		
	}
	
	private void bindListeners(){
		backButton.setOnClickListener(this);
		radioGroup.setOnCheckedChangeListener(this);
		// The change listener is attached first, so checking the default tab here runs
		// onCheckedChanged, as long as this call changes the button's state. That handler can
		// start the first picture request, which is why onCreate creates serverDao before calling
		// bindListeners.
		defaultRadio.setChecked(true);
		filterButton.setOnClickListener(this);
	}
	
	/**
	 * Replaces whatever fragment is in the container with a new TuKuFragment, and that fragment
	 * reads the current picture list when it is created. Both tab methods use the tag
	 * "MapStorage", so the tag finds whichever fragment was committed last.
	 */
	final void showTuKuFragment(){
		fragmentManager = getSupportFragmentManager();
		fragmentTransaction = fragmentManager.beginTransaction();
		TuKuFragment fragment = new TuKuFragment();
		fragmentTransaction.replace(R.id.fragment_container, fragment, "MapStorage");
		fragmentTransaction.commit();
	}
	
	/**
	 * A new ZhuanTiFragment is created on every switch to this tab, so its paging starts again
	 * from page 0.
	 */
	private void showZhuanTiFragment(){
		fragmentManager = getSupportFragmentManager();
		fragmentTransaction = fragmentManager.beginTransaction();
		ZhuanTiFragment fragment = new ZhuanTiFragment();
		fragmentTransaction.replace(R.id.fragment_container, fragment, "MapStorage");
		fragmentTransaction.commit();
	}
	
	/**
	 * Only creates popupWindow and fills it; the filter branch of onClick shows it. A new content
	 * view is inflated each time, so open sections and plate rows from an earlier popup do not
	 * carry over. The dynamic plate rows are therefore added once per popup, not piled up.
	 */
	public void showPopupMenu(){
		View contentView = getLayoutInflater().inflate(R.layout.popup_window, null , false);
		// Making the content view focusable in touch mode lets it receive key events, which
		// BackKeyListener needs in order to see the back key.
		contentView.setFocusable(true);
		contentView.setFocusableInTouchMode(true);
		
		
		// The width is 150 dp converted to pixels, and the height wraps the content.
		popupWindow = new PopupWindow(contentView, (int)(150*screenDensity),LinearLayout.LayoutParams.WRAP_CONTENT);
		popupWindow.setAnimationStyle(R.style.popupAnimation  );
		contentView.setOnTouchListener(new DismissTouchListener());
		contentView.setOnKeyListener(new BackKeyListener());

		
		// Each of these three header rows toggles its own section and collapses the other two.
		View layoutToggleOne = contentView.findViewById(R.id.typeButton1);
		View layoutToggleTwo = contentView.findViewById(R.id.plateButton);
		View layoutToggleThree = contentView.findViewById(R.id.styleButton);
		
		// Handled in onClick, where it sends condition type "3" with value "1".
		View typeButton = contentView.findViewById(R.id.typeButton2);

		LinearLayout typeLayout = (LinearLayout) contentView.findViewById(R.id.typeLayout);
		LinearLayout plateLayout = (LinearLayout)contentView.findViewById(R.id.plateLayout);
		LinearLayout styleLayout = (LinearLayout)contentView.findViewById(R.id.styleLayout);
		LinearLayout plateList = (LinearLayout) contentView.findViewById(R.id.PlateList);
		
		TextView plateTypeOne = (TextView) contentView.findViewById(R.id.plateTypeOne);
		TextView plateTypeTwo = (TextView) contentView.findViewById(R.id.plateTypeTwo);
		TextView plateTypeThree=(TextView) contentView.findViewById(R.id.plateTypeThree);
		TextView plateTypeFour = (TextView) contentView.findViewById(R.id.plateTypeFour);
		TextView plateTypeFive = (TextView) contentView.findViewById(R.id.plateTypeFive);
		TextView plateTypeSix=(TextView) contentView.findViewById(R.id.plateTypeSix);		
		TextView plateTypeSeven=(TextView) contentView.findViewById(R.id.plateTypeSeven);	
		
		// Holds the nine style entries. Index i sends value i+1 under type "4", so indices 0 to 8
		// give "1" to "9".
		TextView [] stylePlateTypes = new TextView[9];

		stylePlateTypes[0] = (TextView) contentView.findViewById(R.id.styleTypeOne);
		stylePlateTypes[1] = (TextView) contentView.findViewById(R.id.styleTypeTwo);
		stylePlateTypes[2] = (TextView) contentView.findViewById(R.id.styleTypeThree);
		stylePlateTypes[3] = (TextView) contentView.findViewById(R.id.styleTypeFour);
		stylePlateTypes[4] = (TextView) contentView.findViewById(R.id.styleTypeFive);
		stylePlateTypes[5] = (TextView) contentView.findViewById(R.id.styleTypeSix);
		stylePlateTypes[6] = (TextView) contentView.findViewById(R.id.styleTypeSeven);
		stylePlateTypes[7] = (TextView) contentView.findViewById(R.id.styleTypeEight);
		stylePlateTypes[8] = (TextView) contentView.findViewById(R.id.styleTypeNine);

		
		// Adds one row, 30 dp tall, per plate name. The row's position plus one is sent under
		// condition type "2", so the first row sends "1". The fixed plate entries send type "1".
		for(int i = 0; i < plateNames.size(); i++){
			TextView plateName = new TextView(MapStorage.this);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,(int)(30*screenDensity));
			plateName.setLayoutParams(layoutParams);
			plateName.setGravity(Gravity.CENTER);
			plateName.setTextColor(getResources().getColor(R.color.text_black_color));
			plateName.setTextSize(14);
			plateName.setText(plateNames.get(i));
			plateName.setOnClickListener(new ConditionTwoClickListener(i));
			plateList.addView(plateName);
		}
		

		layoutToggleOne.setOnClickListener(new LayoutToggleListener(typeLayout, plateLayout, styleLayout));
		layoutToggleTwo.setOnClickListener(new LayoutToggleListenerTwo(plateLayout, typeLayout, styleLayout));
		layoutToggleThree.setOnClickListener(new LayoutToggleListenerThree(styleLayout, typeLayout, plateLayout));
		
		// These fixed entries go through the activity's onClick, which maps each view id to its
		// own condition request.
		typeButton.setOnClickListener(this);
		plateTypeOne.setOnClickListener(this);
		plateTypeTwo.setOnClickListener(this);
		plateTypeThree.setOnClickListener(this);
		plateTypeFour.setOnClickListener(this);
		plateTypeFive.setOnClickListener(this);
		plateTypeSix.setOnClickListener(this);
		plateTypeSeven.setOnClickListener(this);
		
		for(int i = 0; i < stylePlateTypes.length; i++){
			stylePlateTypes[i].setOnClickListener(new ConditionFourClickListener(i));
		}

	}
	

	
	/**
	 * Dismisses the popup when a touch reaches the content view itself. It returns false, so the
	 * event is left unconsumed and normal handling continues.
	 */
	private class DismissTouchListener implements View.OnTouchListener{

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if(popupWindow != null && popupWindow.isShowing()){
				popupWindow.dismiss();
			}
			return false;
		}
		
	}
	
	/**
	 * Consumes the back key even when the popup is not showing, so back never passes on from this
	 * view. Every other key returns false.
	 */
	private class BackKeyListener implements View.OnKeyListener{

		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			if(keyCode == KeyEvent.KEYCODE_BACK){
				if(popupWindow != null && popupWindow.isShowing()){
					popupWindow.dismiss();
				}
				return true;
			}
			return false;
		}
		
	}
	
	/**
	 * Switches its chosen section between VISIBLE and GONE, then hides the other two, so at most
	 * one section is open after any click. An INVISIBLE section counts as not visible and becomes
	 * VISIBLE.
	 */
	private class LayoutToggleListener implements View.OnClickListener{
		private LinearLayout layoutChoosen;
		private LinearLayout layoutDismiss1;
		private LinearLayout layoutDismiss2;
		
		public LayoutToggleListener(LinearLayout layoutChoosen, LinearLayout layout1, LinearLayout layout2){
			this.layoutChoosen = layoutChoosen;
			this.layoutDismiss1 = layout1;
			this.layoutDismiss2 = layout2;
		}
		@Override
		public void onClick(View v) {
			if(layoutChoosen.getVisibility() != View.VISIBLE){
				layoutChoosen.setVisibility(View.VISIBLE);
			}
			else{
				layoutChoosen.setVisibility(View.GONE);
			}
			
			layoutDismiss1.setVisibility(View.GONE);
			layoutDismiss2.setVisibility(View.GONE);
		}
		
	}
	
	/**
	 * Same toggle as LayoutToggleListener, built with the plate section as the chosen one.
	 */
	private class LayoutToggleListenerTwo implements View.OnClickListener{
		private LinearLayout layoutChoosen;
		private LinearLayout layoutDismiss1;
		private LinearLayout layoutDismiss2;
		
		public LayoutToggleListenerTwo(LinearLayout layoutChoosen, LinearLayout layout1, LinearLayout layout2){
			this.layoutChoosen = layoutChoosen;
			this.layoutDismiss1 = layout1;
			this.layoutDismiss2 = layout2;
		}
		@Override
		public void onClick(View v) {
			if(layoutChoosen.getVisibility() != View.VISIBLE){
				layoutChoosen.setVisibility(View.VISIBLE);
			}
			else{
				layoutChoosen.setVisibility(View.GONE);
			}
			layoutDismiss1.setVisibility(View.GONE);
			layoutDismiss2.setVisibility(View.GONE);
		}
		
	}
	
	/**
	 * Same toggle again, built with the style section as the chosen one.
	 */
	private class LayoutToggleListenerThree implements View.OnClickListener{
		private LinearLayout layoutChoosen;
		private LinearLayout layoutDismiss1;
		private LinearLayout layoutDismiss2;
		
		public LayoutToggleListenerThree(LinearLayout layoutChoosen, LinearLayout layout1, LinearLayout layout2){
			this.layoutChoosen = layoutChoosen;
			this.layoutDismiss1 = layout1;
			this.layoutDismiss2 = layout2;
		}
		@Override
		public void onClick(View v) {
			if(layoutChoosen.getVisibility() != View.VISIBLE){
				layoutChoosen.setVisibility(View.VISIBLE);
			}
			else{
				layoutChoosen.setVisibility(View.GONE);
			}
			
			layoutDismiss1.setVisibility(View.GONE);
			layoutDismiss2.setVisibility(View.GONE);
		}
		
	}
	
	/**
	 * Sends condition type "2" with the row's index plus one. For example, the third dynamic row
	 * sends "3".
	 */
	private class ConditionTwoClickListener implements View.OnClickListener{
		private int indextag;
		public ConditionTwoClickListener(int index){
			this.indextag = index;
		}

		@Override
		public void onClick(View v) {			
			// popupWindow is set here, because this listener is only attached from showPopupMenu,
			// which creates the window first.
			popupWindow.dismiss();
			serverDao.getConditionPicutureListInfoPage("2", (indextag + 1) + "", pictureListener);
		}
		
	}

	
	/**
	 * Sends condition type "4" with the index plus one. For example, stylePlateTypes[0] sends "1"
	 * and stylePlateTypes[8] sends "9".
	 */
	private class ConditionFourClickListener implements View.OnClickListener{
		private int indextag;
		public ConditionFourClickListener(int index){
			this.indextag = index;
		}
		@Override
		public void onClick(View v) {
			popupWindow.dismiss();
			serverDao.getConditionPicutureListInfoPage("4", (indextag + 1) + "", pictureListener);		
		}
		
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch(checkedId){
		case R.id.TuKu:
			isTuKuMode = true;
			filterButton.setVisibility(View.VISIBLE);
			// With no pictures yet, this requests list type "1", page "0", and returns before
			// showTuKuFragment runs. Once pictureList holds entries, checking this tab again shows
			// the fragment straight away.
			if(pictureList == null || pictureList.size() == 0){
				serverDao.GetPictureListInfo("1", "0", pictureListener);
				return;
			}
			showTuKuFragment();
			break;
			
		case R.id.ZhuanTi:
			isTuKuMode = false;
			// The filter popup only sends picture conditions, so the button is hidden while the
			// topic list is shown.
			filterButton.setVisibility(View.GONE);
			showZhuanTiFragment();
			break;
		}
	}



	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.back:
			finish();
			break;
			
		// Each condition request passes a type code and a value. Here it is type "3" with "1"; the
		// seven fixed plate entries below send type "1" with values "1" to "7".
		case R.id.typeButton2:
			popupWindow.dismiss();
			serverDao.getConditionPicutureListInfoPage("3", "1", pictureListener);
			break;
			
		case R.id.plateTypeOne:
			popupWindow.dismiss();
			serverDao.getConditionPicutureListInfoPage("1", "1", pictureListener);
			break;
			
		case R.id.plateTypeTwo:
			popupWindow.dismiss();
			serverDao.getConditionPicutureListInfoPage("1", "2", pictureListener);
			break;
			
		case R.id.plateTypeThree:
			popupWindow.dismiss();
			serverDao.getConditionPicutureListInfoPage("1", "3", pictureListener);
			break;
			
		case R.id.plateTypeFour:
			popupWindow.dismiss();
			serverDao.getConditionPicutureListInfoPage("1", "4", pictureListener);
			break;
			
		case R.id.plateTypeFive:
			popupWindow.dismiss();
			serverDao.getConditionPicutureListInfoPage("1", "5", pictureListener);
			break;
			
		case R.id.plateTypeSix:
			popupWindow.dismiss();
			serverDao.getConditionPicutureListInfoPage("1", "6", pictureListener);
			break;
			
		case R.id.plateTypeSeven:
			popupWindow.dismiss();
			serverDao.getConditionPicutureListInfoPage("1", "7", pictureListener);
			break;
		
		case R.id.filter:
			// The filter button toggles the popup. When popupWindow is null or hidden, a fresh
			// popup is built and shown below the button with no offset; when it is showing, it is
			// dismissed.
			if(popupWindow == null || !popupWindow.isShowing()){
				showPopupMenu();
				popupWindow.showAsDropDown(v, 0, 0);
				// Focus and outside-touch settings are made after the window is shown, and
				// update() then applies them to the window already on screen.
				popupWindow.setFocusable(true);				
				popupWindow.setOutsideTouchable(true);
				popupWindow.update();
				PaintDrawable paintDrawable = new PaintDrawable();
				popupWindow.setBackgroundDrawable(paintDrawable);
			}
			else{
				popupWindow.dismiss();
			}
			break;
		}
	}

	/**
	 * PictureListListener rebuilds tagList and folderList from the response and sends 1001 to
	 * handler, which shows the TuKu fragment.
	 */
	ServerDao.RequestListener pictureListener = new PictureListListener(this);
	/**
	 * Appends the name of each plate to plateNames without clearing it first, so a repeated
	 * response would add duplicate names.
	 */
	private ServerDao.RequestListener plateListener = new PlateListListener(this);

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map_storage);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); 
		
		// serverDao and plateNames must exist before the plate request and before bindListeners,
		// because both can lead to code that uses them.
		serverDao = new ServerDao(MapStorage.this, false);
		screenDensity = getResources().getDisplayMetrics().density;
		plateNames = new ArrayList<String>();
		// Requests plates with "S". plateListener appends the names to plateNames when the reply
		// arrives.
		serverDao.SelectPlateInfo("S", plateListener);
		
		initViews();
		bindListeners();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Sets the exit flag on this activity's own serverDao. Each fragment creates its own
		// ServerDao and sets its own flag.
		serverDao.setExit(true);
	}

}
