/*
 * Shows one joke at a time from a numbered joke database, paged with previous and next buttons,
 * and remembers the current position in shared preferences through Tools. onCreate builds the
 * views, attaches an ad banner, opens the database with Tools.initDB and then calls init to
 * restore the saved position, so initDB must run before any joke lookup. Positions run from 1 to
 * TOTAL_JOKE_NUM, and each move is saved at once so a restart resumes at the same joke. Share
 * sends the shown text through a chooser, and back asks before quitting.
 */
package com.torvenix.qiushi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.adview.AdViewInterface;
import com.adview.AdViewLayout;

import java.util.List;

public class JokeActivity extends Activity implements View.OnClickListener,AdViewInterface{
	
	/**
	 * Upper bound on positions; next stops here and the counter reads like "12/3894".
	 */
	private static final int TOTAL_JOKE_NUM = 3894;
	
	private TextView txtTitle;
	private TextView txtPos;
	private TextView txtContext;
	private Button btnPre;
	private Button btnNext;
	private Button btnShare;
	private List<Joke> jokeList;
	/**
	 * One-based position of the joke on screen; init turns a stored 0 into 1, so after onCreate it
	 * stays within 1..TOTAL_JOKE_NUM.
	 */
	private int currentPosition= 0;
	private int listIndex = 0;
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main);
        initViews();
        initAD();
        // Has to come before init, which fetches a joke through the database this opens.
        Tools.initDB(this);
        init();
    }
    
    public void initViews(){
    	
    	btnPre = findViewById(R.id.btn_pre);
		btnPre.setOnClickListener(this);
		
		
		btnShare = findViewById(R.id.btn_share);
		btnShare.setOnClickListener(this);
		
		btnNext = findViewById(R.id.btn_next);
		btnNext.setOnClickListener(this);
    	txtContext = this.findViewById(R.id.txtContext);
    	txtPos = this.findViewById(R.id.txtPos); 
    }

    
    public void initAD(){
    	LinearLayout adLayout = this.findViewById(R.id.adLayout);
		// Without the container in the layout, no ad view is created.
		if (adLayout != null) {
			AdViewLayout adView = new AdViewLayout(this,
					"ADVIEW_SDK_KEY_PLACEHOLDER");
			adView.setAdViewInterface(this);
			adLayout.addView(adView);
			adLayout.invalidate();
		}
    }
    
	public void onClick(View v) {
		
		
		switch (v.getId()) {
		case R.id.btn_share:
			String title = "";
			// Takes the rendered text, so the HTML markup from the database is already gone from
			// what gets shared.
			String context = txtContext.getText().toString() ;
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
			intent.putExtra(Intent.EXTRA_TEXT, "《" + title + "》" + "\n\r"
					+ context);
			startActivity(Intent.createChooser(intent, getTitle()));
		
			break;
		case R.id.btn_pre:
		
			// Keeps the position at 1 or more: from 2 it steps to 1, and at 1 it shows a toast.
			if (currentPosition>1){
				
				currentPosition--;
				Joke joke = Tools.getJokeByPos(currentPosition);
				// Saving before rendering means a crash while drawing still resumes at the new
				// position.
				Tools.savePosToPreference(this, currentPosition);
				txtContext.setText(Html.fromHtml(joke.getText()));
				txtPos.setText(currentPosition+"/"+TOTAL_JOKE_NUM);
			
				
			}else{
				Toast.makeText(this, "已经是第一条了", Toast.LENGTH_SHORT).show();
			}
			break;

		case R.id.btn_next:
			
			
			
			// From 3893 it steps to 3894; at 3894 it shows a toast.
			if (currentPosition<TOTAL_JOKE_NUM){
				
				currentPosition++;
				Joke joke = Tools.getJokeByPos(currentPosition);				
				Tools.savePosToPreference(this, currentPosition);
				txtContext.setText(Html.fromHtml(joke.getText()));
				txtPos.setText(currentPosition+"/"+TOTAL_JOKE_NUM);
				
				
			}else{
				Toast.makeText(this, "已经是最后一条了", Toast.LENGTH_SHORT).show();
			}

			break;

		default:
			break;
		}

	
	}
	
	public void init(){
		
		int currPos = Tools.getPosFromPreference(this);
		
		currentPosition = currPos;
		
		Joke joke = null ;
		
		// 0 is the default from getPosFromPreference when nothing has been saved yet, as on first
		// launch.
		if (currPos ==0 ){
			joke= Tools.getJokeByPos(1);
			currentPosition = 1;
			txtPos.setText("1"+"/"+TOTAL_JOKE_NUM);
		}else{
			joke= Tools.getJokeByPos(currPos);
			currentPosition = currPos;
			txtPos.setText(currentPosition+"/"+TOTAL_JOKE_NUM);
		}
		
		// On first launch this stores 1, so later reads no longer hit the default.
		Tools.savePosToPreference(this, currentPosition);
		txtContext.setText(Html.fromHtml(joke.getText()));

	}

	@Override
	public void onClickAd() {
		
	}

	@Override
	public void onDisplayAd() {
		
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {		
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			openOptionsMenu(); // 按下的如果是MENU
		}

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			openQuitDialog();
		}

		// Every key counts as handled, so back only opens the dialog and never finishes the
		// activity directly.
		return true;

	}
	
	private void openQuitDialog(){

		new AlertDialog.Builder(this)
		
		.setTitle("退出")
		
		.setMessage("确定退出了吗？")
		
		.setPositiveButton("确定", new DialogInterface.OnClickListener() {
		
			@Override
			
			public void onClick(DialogInterface dialog, int which){
				// Only the confirm button closes the activity; the cancel button just dismisses
				// the dialog.
				JokeActivity.this.finish();
			}
		
		})
		
		.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			
			@Override
			
			public void onClick(DialogInterface dialog, int which) {
			
			}
		
		}).show();		
	}
}
