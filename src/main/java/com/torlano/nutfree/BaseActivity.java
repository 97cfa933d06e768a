/*
 * Common activity base that, in the free version, adds an ad banner at the bottom of the layout
 * and provides the shared options menu for every screen. The order is onCreate, then
 * setContentView in the subclass, then initActivity, because loadAd looks up views from the
 * content layout. onStart reads gender and age from NutriDatabase, and loadAd turns them into
 * targeting data for the ad request, so the targeting only takes effect when loadAd runs after a
 * start that found them. The ad view and the database handle are released in onDestroy, and the ad
 * view also follows the pause and resume calls.
 */
package com.torlano.nutfree;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.mediation.admob.AdMobExtras;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * @brief Classe de base pour les activités
 *
 */
@SuppressLint("ResourceAsColor")
public class BaseActivity extends Activity {

	/**
	 * Stays null unless the free version built the banner in loadAd, so every lifecycle method
	 * checks it before use.
	 */
	public AdView adView;
    /**
     * Margin in dp handed to AdBannerListener after dpToPx converts it to pixels.
     */
    static int bannerMarginDp = 90;
	
	/**
	 * Zero means not yet known; onStart keeps re-reading both values from the database while
	 * either is still zero.
	 */
	int gender = 0;
	int age = 0;
	String packageName;
	private NutriDatabase dataStore;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		packageName = getPackageName();
		
		// Forces onCreateOptionsMenu to run again so the version-dependent visibility rules below
		// are applied.
		invalidateOptionsMenu();
		
    }
	
	/**
	 * @brief initialise la vue apres setContentView : bandeau de publicité
	 */
	public void initActivity(){
		loadAd();
	}

	/**
	 * @brief ajoute le bandeau de publicité
	 */
	public void loadAd(){
		String adUnitId = "";

		// The whole banner setup, including its views and listener, only happens in the free
		// version.
		if (AppConfig.freeVersion){

			if ( packageName.equals("com.torlano.nutfreelib")){
				adUnitId = "YOUR_AD_UNIT_ID_FR";	
			}else if (packageName.equals("com.myfoodsus.nutusfreelib")){
				adUnitId = "YOUR_AD_UNIT_ID_US";
			}

			adView = new AdView(this);
			adView.setAdUnitId(adUnitId);
			adView.setAdSize(AdSize.SMART_BANNER);
			
			// Add the AdView to the view hierarchy. 
			// The view will have no size until the ad is loaded.
			RelativeLayout layout = (RelativeLayout) findViewById(R.id.mainLayout);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			// The banner is pinned to the bottom of mainLayout with full width and its own height.
			layout.addView(adView,params);

			// ajouter les views
			final TextView urlTextView = new TextView(this);
			urlTextView.setClickable(true);
			urlTextView.setBackgroundColor(getResources().getColor(R.color.app_background_color));
			urlTextView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
			urlTextView.setLinkTextColor(getResources().getColor(R.color.couleur_secondaire));
			urlTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.taille_medium));
				
			// enregistrement du listener
			final LinearLayout bodyLayout =(LinearLayout) findViewById(R.id.sous_main_linearlayout);
			
			// Example: 90 dp on a screen with density 2.0 gives 180 px.
			int bannerMarginPx = dpToPx(bannerMarginDp);
			
	        // The listener gets the banner, the link text view, the margin and both layouts, so it
	        // can rearrange the screen when ad events arrive.
	        adView.setAdListener(new AdBannerListener(this, adView, urlTextView, bannerMarginPx, bodyLayout, layout, params));
			
			Bundle extras = new Bundle();
			extras.putString("color_bg", "E6EEEB");
			extras.putString("color_text", "015231");
			extras.putString("color_bg_top", "015231");
			extras.putString("color_border", "015231");
			extras.putString("color_link", "015231");
			extras.putString("color_url", "015231");
			AdMobExtras adMobExtras = new AdMobExtras(extras);
			
			// Create an ad request.
			AdRequest.Builder adRequestBuilder  = new AdRequest.Builder();
			// The stored gender codes 1 and 2 are swapped into the AdRequest codes 2 and 1, and
			// any other value gives 0.
			int admobGender = 0;
			if ( gender ==  1){
				admobGender = 2;
			}else if (gender ==2){
				admobGender = 1;
			}
			
			// ajout de mots cles affinant la recherche de publicites
			if (packageName.equals("com.torlano.nutfreelib")){
				adRequestBuilder.addKeyword("nutrition");
				adRequestBuilder.addKeyword("alimentation");
				adRequestBuilder.addKeyword("calories");
				adRequestBuilder.addKeyword("maigrir");
				adRequestBuilder.addKeyword("r\u00e9gime alimentaire");
			}else if (packageName.equals("com.myfoodsus.nutusfreelib")){
				adRequestBuilder.addKeyword("nutrition");
				adRequestBuilder.addKeyword("calories");	
				adRequestBuilder.addKeyword("fitness");	
				adRequestBuilder.addKeyword("diet");	
			}
			
			// pour realiser des tests sur emulateur
			if (AppConfig.adTestMode){
				adRequestBuilder  = adRequestBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
			}
			
			
			// anniversaire
			Calendar birthday = GregorianCalendar.getInstance();
			int current_year = birthday.get(Calendar.YEAR);
			// An age of 0 or 1 sends no birthday. Otherwise mid-year of the birth year is used:
			// with age 30, the birthday is June 30, thirty years before the current year.
			if (age >1){
				birthday.set(current_year-age, Calendar.JUNE, 30);
				Date birthdayDate = birthday.getTime();
				
				adRequestBuilder = adRequestBuilder.setBirthday(birthdayDate);
			}
			
			AdRequest adRequest = adRequestBuilder.setGender(admobGender).addNetworkExtras(adMobExtras).build();
			
			// Start loading the ad in the background.
			adView.loadAd(adRequest);
		}
	}
	
	
	
	public void onDestroy() {
		// Both resources are released before super.onDestroy; dataStore is only non-null if
		// onStart opened it.
		if (adView!=null){
			adView.destroy();
		}
		
		// fermer base de donnees si besoin
		if (dataStore!=null){
			 dataStore.close();
		}

		super.onDestroy();
	}

	public void onResume() {
		super.onResume();
		String packageName = getPackageName();
		// Only the two free package names resume the banner, while onPause pauses it for any
		// package.
		if (packageName.equals("com.torlano.nutfreelib") || packageName.equals("com.myfoodsus.nutusfreelib")){
			if (adView!=null){
				adView.resume();
			}
		}
	}
	
	public void onPause() {
		if (adView!=null){
			adView.pause();
		}
		super.onPause();
	}
	
	/**
	 * Runs the code in {@code runnable} once, before the next draw, from a pre-draw listener
	 * registered on {@code view}.
	 */
	static void runOnPreDraw(final View view, final Runnable runnable) {
	    ViewTreeObserver observer = view.getViewTreeObserver();
	    observer.addOnPreDrawListener(new OnPreDrawOnceListener(runnable, view));
	}
	
	public int dpToPx(int dp) {
	    float density = getResources().getDisplayMetrics().density;
	    // Rounds to the nearest pixel: 10 dp at density 1.5 gives 15.5, which truncates to 15.
	    return (int) (dp * density + 0.5f);
	}
	
	
	
	private boolean hasDatabase() {
		SQLiteDatabase checkDB = null;
		// Defaults to true and turns false only when openDatabase threw, which leaves checkDB
		// null.
		boolean bReponse = true;
		
		try { 
			// Read-only opening is used as a probe of the "aliments" file; the handle is closed at
			// once and nothing is kept.
			checkDB = SQLiteDatabase.openDatabase(getDatabasePath("aliments").getPath(), null, SQLiteDatabase.OPEN_READONLY);
			checkDB.close();
		} catch(SQLiteException e) {
		}
		
		if(checkDB == null) {
			bReponse = false;
		}

		return bReponse;
	}
	
	/**
	 * In the free version, gender and age are read from NutriDatabase once the file exists. Any
	 * exception is swallowed and the current values are kept. dataStore is opened once and
	 * stays open until onDestroy.
	 */
	public void onStart() {
		super.onStart();
		// analyse trackage
		if (AppConfig.analyticsEnabled){
			if ( getPackageName().equals("com.torlano.nutfreelib") ||
					 getPackageName().equals("com.myfoodsus.nutusfreelib")){
				com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStart(this);
			}
		}

		if (AppConfig.freeVersion){
			// Skips the read when no database file exists yet or when both values are already
			// known.
			if (hasDatabase() && (gender==0 || age ==0)){
				try {
					if (dataStore == null) {
						dataStore = new NutriDatabase(getBaseContext());
						dataStore.open();}
					if (dataStore.hasWeightParamsTable()){
						gender = dataStore.getSex();
						age = dataStore.getAge();
					}
				} catch (Exception e) {}
			}
		}
	}
	
	public void onStop() {
		super.onStop();
		// analyse trackage 
		if (AppConfig.analyticsEnabled){
			if ( getPackageName().equals("com.torlano.nutfreelib") ||
					 getPackageName().equals("com.myfoodsus.nutusfreelib") ){
				com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStop(this);
			}
		}
	}
	
	@Override
  public boolean onCreateOptionsMenu(Menu menu) {
	    MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.options_menu, menu);
	    
	    // affichage upgrade
		if (!AppConfig.freeVersion){
			MenuItem item = menu.findItem(R.id.menu_upgrade);
			item.setVisible(false);
	    }
			
	    // selecteur affichage
		MenuItem validationItem = menu.findItem(R.id.menu_validation);
		// Validation is hidden by default; fragments such as the recent-foods list show it again
		// in onPrepareOptionsMenu.
		validationItem.setVisible(false);

		return super.onCreateOptionsMenu(menu);
	}
	
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		boolean bCallSuper = false;
		if (item.getItemId() == R.id.menu_recherche){
			// lancer la recherche classique 
			this.onSearchRequested();
		}else if (item.getItemId() == R.id.menu_poids){
			Intent intent = new Intent(getApplicationContext(), PoidsTabs.class);
			startActivity(intent);
			
		}else if (item.getItemId() == R.id.menu_compteurs){
			Intent intent = new Intent(getApplicationContext(), UserBilanTabs.class);
			startActivity(intent);
		}else if (item.getItemId() == R.id.menu_reglages){
			Intent intent = new Intent(getApplicationContext(), ParametresTabs.class);
			startActivity(intent);
		}else if (item.getItemId() == R.id.menu_outils){

		}else if (item.getItemId() == R.id.menu_creer_aliment){
			// intent stays null for package names not listed below.
			Intent intent = null;
			// options pour la creation d'aliments
			if ( packageName.equals("com.torlano.nutlib") || packageName.equals("com.torlano.nutfreelib")){
				intent = new Intent(this, AlimentCreer.class);
			}else if (packageName.equals("com.myfoodsus.nutuslib") || packageName.equals("com.myfoodsus.nutusfreelib")){
				intent = new Intent(this, CreateFoodActivity.class);
			}
			
			// Food creation opens one of two screens, depending on which pair of package names
			// matches.
			startActivity(intent);
		}else if (item.getItemId() == R.id.menu_selecteur){
			Intent intent = new Intent(getApplicationContext(), FoodSelectorTabs.class);
			startActivity(intent);
		}else if (item.getItemId() == R.id.menu_indicespoids){
			// ouverture indices metaboliques
			Intent intent = new Intent(getApplicationContext(), PoidsImc.class);
			startActivity(intent);
		}else if (item.getItemId() == R.id.menu_reinitdb){
			AlertDialog.Builder alert = new AlertDialog.Builder(this);
			alert.setTitle(getResources().getString(R.string.message_reinit_db_titre));
			alert.setMessage(getResources().getString(R.string.message_reinit_db_msg))
			       .setCancelable(false)
			       .setPositiveButton(getString(R.string.confirm), new ResetDatabaseListener(this))
			       .setNegativeButton(getResources().getString(R.string.Annuler), new ResetDatabaseCancelListener(this));
			
			// create alert dialog
			AlertDialog alertDialog = alert.create();

			// show alert
			alertDialog.show();
			
		}else if (item.getItemId() == R.id.menu_upgrade){
			Intent intent = new Intent(getApplicationContext(), Upgrade.class);
			startActivity(intent);
		}else if (item.getItemId() == R.id.menu_apropos){
			Intent intent = new Intent(getApplicationContext(), Apropos.class);
			startActivity(intent);
		}else if (item.getItemId() == R.id.menu_share){
			// partage
			Intent shareIntent = new Intent();
		    shareIntent.setAction(Intent.ACTION_SEND);
		    shareIntent.setType("text/plain");
		    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.message_partage_titre));
		    shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.message_partage, "https://play.google.com/store/apps/details?id="+getPackageName()));
		    // From API level 19 the share intent is started directly; older levels wrap it in a
		    // chooser titled with the Partager_sur string.
		    if (android.os.Build.VERSION.SDK_INT >= 19){
		    	startActivity(shareIntent);
		    }else{
		    	startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.Partager_sur)));
		    }
		}else{
			bCallSuper = true;
		}
		
		boolean bReponse = false;
		if (bCallSuper){
			bReponse = super.onOptionsItemSelected(item);
		}else{
			bReponse = true;
		}
		
		
		return bReponse;
	}
}
