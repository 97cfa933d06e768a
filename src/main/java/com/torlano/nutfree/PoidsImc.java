/*
 * Computes the user's body mass index (imc) and body fat estimate (img) from one profile row
 * returned by NutriDatabase.getWeightParams(). It then highlights the matching band in each
 * reading table, or shows an error text listing the missing inputs. onCreate binds every view,
 * reads the cursor, computes imc first and img only when imc succeeded. It delegates band lookup
 * to highlightImcCategory and getImgRanges. The database helper opened in onCreate stays open for
 * the activity's life and is closed in onDestroy.
 */
package com.torlano.nutfree;

import android.database.Cursor;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

/**
 * Shows the user's IMC and IMG with their reading tables, highlighting the band that each value
 * falls in. Both are computed from the single user row returned by NutriDatabase.getWeightParams().
 */
public class PoidsImc extends BaseActivity {
	/**
	 * Profile values read from the cursor; sex is expected as 1 or 2 by the branches below, and a
	 * sex or age of 0 counts as missing.
	 */
	int age;
	int sex;
	int unitSystem;
	double height;
	/**
	 * img and imc keep their default 0 when not computed, so the value labels then read 0.0.
	 */
	double img;
	double imc;
	double weight;
	/**
	 * Opened in onCreate and closed in onDestroy.
	 */
	NutriDatabase userData;
	TextView imc2Value;
	TextView imc3Value;
	TextView imc4Value;
	TextView imc5Value;
	TextView imc6Value;
	TextView imc7Value;
	TextView imc1Text;
	TextView imc2Text;
	TextView imc3Text;
	TextView imc4Text;
	TextView imc5Text;
	TextView imc6Text;
	TextView imc7Text;
	TextView imcErrorView;
	TextView imcTitle;
	TextView imcValueView;
	TextView imgErrorView;
	TextView imgTitle;
	TextView imgValueView;
	TableLayout imcTable;
	TableLayout imgTable;
	TextView img1Value;
	TextView img2Value;
	TextView img3Value;
	TextView img4Value;
	TextView img1Text;
	TextView img2Text;
	TextView img3Text;
	TextView img4Text;
	TextView imc1Value;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle); 
		setContentView(LayoutIds.poidsimc);
		// Every view field is bound here before any computation, because highlightImcCategory and
		// getImgRanges write to these fields and would fail on unbound views.
		imcValueView = (TextView) findViewById(ViewIds.imcvaleur);
		imcErrorView = (TextView) findViewById(ViewIds.imcerreur);
		imgValueView = (TextView) findViewById(ViewIds.imgvaleur);
		imgErrorView = (TextView) findViewById(ViewIds.imgerreur);
		imcTable = (TableLayout) findViewById(ViewIds.tablectureimc);
		imgTable = (TableLayout) findViewById(ViewIds.tablectureimg);
		imcTitle = (TextView) findViewById(ViewIds.titre_tab_lecture_imc);
		imgTitle = (TextView) findViewById(ViewIds.titre_tab_lecture_img);
		img1Value = (TextView) findViewById(ViewIds.img1val);
		img2Value = (TextView) findViewById(ViewIds.img2val);
		img3Value = (TextView) findViewById(ViewIds.img3val);
		img4Value = (TextView) findViewById(ViewIds.img4val);
		img1Text = (TextView) findViewById(ViewIds.img1text);
		img2Text = (TextView) findViewById(ViewIds.img2text);
		img3Text = (TextView) findViewById(ViewIds.img3text);
		img4Text = (TextView) findViewById(ViewIds.img4text);
		imc1Value = (TextView) findViewById(ViewIds.imc1val);
		imc2Value = (TextView) findViewById(ViewIds.imc2val);
		imc3Value = (TextView) findViewById(ViewIds.imc3val);
		imc4Value = (TextView) findViewById(ViewIds.imc4val);
		imc5Value = (TextView) findViewById(ViewIds.imc5val);
		imc6Value = (TextView) findViewById(ViewIds.imc6val);
		imc7Value = (TextView) findViewById(ViewIds.imc7val);
		imc1Text = (TextView) findViewById(ViewIds.imc1text);
		imc2Text = (TextView) findViewById(ViewIds.imc2text);
		imc3Text = (TextView) findViewById(ViewIds.imc3text);
		imc4Text = (TextView) findViewById(ViewIds.imc4text);
		imc5Text = (TextView) findViewById(ViewIds.imc5text);
		imc6Text = (TextView) findViewById(ViewIds.imc6text);
		imc7Text = (TextView) findViewById(ViewIds.imc7text);
		// Error texts are loaded up front so both error branches below can concatenate them.
		String tailleerreur = getResources().getString(StringIds.message_erreur_manque_taille);
		String poidserreur = getResources().getString(StringIds.message_erreur_manque_poids);
		String sexeerreur = getResources().getString(StringIds.message_erreur_manque_sexe);
		String imcerreur = getResources().getString(StringIds.message_erreur_manque_imc);
		String ageerreur = getResources().getString(StringIds.message_erreur_manque_age);
		// Fetch user info
		initActivity();
		userData = new NutriDatabase(getBaseContext());
		userData.open();
		// A null cursor skips all computation, leaving every view as the layout defines it.
		Cursor weightParams = userData.getWeightParams();
		if (weightParams != null) {
			// Ties the cursor's lifecycle to the activity so it is released with it.
			startManagingCursor(weightParams);
			unitSystem = weightParams.getInt(weightParams.getColumnIndex("systeme_mesure"));
			height = weightParams.getDouble(weightParams.getColumnIndex("taille"));
			sex = weightParams.getInt(weightParams.getColumnIndex("sexe"));
			age = weightParams.getInt(weightParams.getColumnIndex("age"));
			weight = weightParams.getDouble(weightParams.getColumnIndex("poids_user"));
			boolean imcOk = false;
			// Calculate IMC
			if ((height > 0) && (weight> 0)) {
				imcErrorView.setVisibility(View.GONE);
				imcTable.setVisibility(View.VISIBLE);
				imcTitle.setVisibility(View.VISIBLE);
	      // Both values are normalised through the database helper according to unitSystem before
	      // the formula is applied.
	      double imcWeight = userData.toKilograms(weight, unitSystem);						
	      double imcHeight = userData.toMeters(height, unitSystem);
				imc = imcWeight / (imcHeight* imcHeight);
				highlightImcCategory(imc);
				imcOk = true;
			}
			else {
				// Only a value of exactly 0 adds a message, and the messages are joined with no
				// separator.
				String errorMessage = "";
				if (height == 0) errorMessage += tailleerreur;
				if (weight == 0) errorMessage += poidserreur;
				imcErrorView.setVisibility(View.VISIBLE);
				imcErrorView.setText(errorMessage);
				imcTable.setVisibility(View.GONE);
				imcTitle.setVisibility(View.GONE);
			}
			// Calculate IMG
			if ( imcOk && (sex > 0) && (age > 0)) {
				// sex 1 subtracts nothing and sex 2 subtracts 10.8; e.g. imc 22.9 at age 30 gives
				// 27.5 + 6.9 - 5.4 ≈ 29.0 for sex 1 (band 21 to 33) and about 18.2 for sex 2 (band
				// 8 to 19).
				img = ((1.2 * imc) + (0.23 * age) - (10.8 * (sex - 1)) - 5.4);
				imgErrorView.setVisibility(View.GONE);
				// getImgRanges also decides whether the table and title are shown, so it must run
				// before the highlight checks.
				String[] values = getImgRanges(sex, age);
				img1Value.setText("< "+values[0]);
				img2Value.setText(values[0]+" - "+values[1]);
				img3Value.setText(values[1]+" - "+values[2]);
				img4Value.setText("> "+values[2]);
				// Highlight IMG category
				if (img < Integer.parseInt(values[0])) {
					img1Value.setTextColor(getResources().getColor(ColorRes.couleur_principale));
					img1Value.setTypeface(null, Typeface.BOLD);
					img1Value.setPaintFlags(img1Value.getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);
					img1Text.setTextColor(getResources().getColor(ColorRes.couleur_principale));
					img1Text.setTypeface(null, Typeface.BOLD);
					img1Text.setPaintFlags(img1Text.getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);
				}
				else if ((img >= Integer.parseInt(values[0]))
						&& (img < Integer.parseInt(values[1]))) {
					img2Value.setTextColor(getResources().getColor(ColorRes.couleur_principale));
					img2Value.setTypeface(null, Typeface.BOLD);
					img2Value.setPaintFlags(img2Value.getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);
					img2Text.setTextColor(getResources().getColor(ColorRes.couleur_principale));
					img2Text.setTypeface(null, Typeface.BOLD);
					img2Text.setPaintFlags(img2Text.getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);
				}
				else if ((img >= Integer.parseInt(values[1]))
						&& (img < Integer.parseInt(values[2]))) {
					img3Value.setTextColor(getResources().getColor(ColorRes.couleur_principale));
					img3Value.setTypeface(null, Typeface.BOLD);
					img3Value.setPaintFlags(img3Value.getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);
					img3Text.setTextColor(getResources().getColor(ColorRes.couleur_principale));
					img3Text.setTypeface(null, Typeface.BOLD);
					img3Text.setPaintFlags(img3Text.getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);
				}
				if (img >= Integer.parseInt(values[2])) {
					img4Value.setTextColor(getResources().getColor(ColorRes.couleur_principale));
					img4Value.setTypeface(null, Typeface.BOLD);
					img4Value.setPaintFlags(img4Value.getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);
					img4Text.setTextColor(getResources().getColor(ColorRes.couleur_principale));
					img4Text.setTypeface(null, Typeface.BOLD);
					img4Text.setPaintFlags(img4Text.getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);
				}
			}
			else {
				String errorMessage = "";
				// Each missing input appends its own message, so several can appear together.
				if (sex == 0) errorMessage += sexeerreur;
				if (!imcOk) errorMessage += imcerreur;
				if (age == 0) errorMessage += ageerreur;
				imgErrorView.setVisibility(View.VISIBLE);
				imgErrorView.setText(errorMessage);
				imgTable.setVisibility(View.GONE);
				imgTitle.setVisibility(View.GONE);
			}
			// Display values
			imcValueView.setText(getResources().getString(StringIds.IMC)
					+ " = " + String.format("%.1f", imc));
			imgValueView.setText(getResources().getString(StringIds.IMG)
					+ " = " + String.format("%.1f", img) + " %");
		}
	}

  /**
   * Marks exactly one of seven rows with colour, bold and underline, using lower-inclusive
   * thresholds 16.5, 18.5, 25, 30, 35 and 40, so 25.0 lands in the fourth row; paint flags are
   * OR-ed so existing flags survive.
   */
  private void highlightImcCategory(double imc) {
    if (imc < 16.5) {
      imc1Value.setTextColor(getResources().getColor(ColorRes.couleur_principale));
      imc1Value.setTypeface(null, Typeface.BOLD);
      imc1Value.setPaintFlags(imc1Value.getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);
      imc1Text.setTextColor(getResources().getColor(ColorRes.couleur_principale));
      imc1Text.setTypeface(null, Typeface.BOLD);
      imc1Text.setPaintFlags(imc1Text.getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);
    }
    else if (imc < 18.5) {
      imc2Value.setTextColor(getResources().getColor(ColorRes.couleur_principale));
      imc2Value.setTypeface(null, Typeface.BOLD);
      imc2Value.setPaintFlags(imc2Value.getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);
      imc2Text.setTextColor(getResources().getColor(ColorRes.couleur_principale));
      imc2Text.setTypeface(null, Typeface.BOLD);
      imc2Text.setPaintFlags(imc2Text.getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);
    }
    else if (imc < 25.0) {
      imc3Value.setTextColor(getResources().getColor(ColorRes.couleur_principale));
      imc3Value.setTypeface(null, Typeface.BOLD);
      imc3Value.setPaintFlags(imc3Value.getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);
      imc3Text.setTextColor(getResources().getColor(ColorRes.couleur_principale));
      imc3Text.setTypeface(null, Typeface.BOLD);
      imc3Text.setPaintFlags(imc3Text.getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);
    }
    else if (imc < 30.0) {
      imc4Value.setTextColor(getResources().getColor(ColorRes.couleur_principale));
      imc4Value.setTypeface(null, Typeface.BOLD);
      imc4Value.setPaintFlags(imc4Value.getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);
      imc4Text.setTextColor(getResources().getColor(ColorRes.couleur_principale));
      imc4Text.setTypeface(null, Typeface.BOLD);
      imc4Text.setPaintFlags(imc4Text.getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);
    }
    else if (imc < 35.0) {
      imc5Value.setTextColor(getResources().getColor(ColorRes.couleur_principale));
      imc5Value.setTypeface(null, Typeface.BOLD);
      imc5Value.setPaintFlags(imc5Value.getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);
      imc5Text.setTextColor(getResources().getColor(ColorRes.couleur_principale));
      imc5Text.setTypeface(null, Typeface.BOLD);
      imc5Text.setPaintFlags(imc5Text.getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);
    }
    else if (imc < 40.0) {
      imc6Value.setTextColor(getResources().getColor(ColorRes.couleur_principale));
      imc6Value.setTypeface(null, Typeface.BOLD);
      imc6Value.setPaintFlags(imc6Value.getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);
      imc6Text.setTextColor(getResources().getColor(ColorRes.couleur_principale));
      imc6Text.setTypeface(null, Typeface.BOLD);
      imc6Text.setPaintFlags(imc6Text.getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);
    }
    else if (imc >= 40.0) {
      imc7Value.setTextColor(getResources().getColor(ColorRes.couleur_principale));
      imc7Value.setTypeface(null, Typeface.BOLD);
      imc7Value.setPaintFlags(imc7Value.getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);
      imc7Text.setTextColor(getResources().getColor(ColorRes.couleur_principale));
      imc7Text.setTypeface(null, Typeface.BOLD);
      imc7Text.setPaintFlags(imc7Text.getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);
    }
  }

  /**
   * Returns three ascending bounds as strings, which onCreate both displays and parses back with
   * Integer.parseInt. The IMG table and title are shown only for sex 1 or 2 at age 20 to 79;
   * otherwise all bounds stay "0".
   */
  private String [] getImgRanges(int sex, int age) {
    String values[] = new String[]{"0", "0", "0"};
    // Hidden first so every unmatched sex or age falls through with the table hidden.
    imgTable.setVisibility(View.GONE);
    imgTitle.setVisibility(View.GONE);
    if (sex == 1) {
      if ((age >= 20) && (age < 40)) {
        values[0] = "21";
        values[1] = "33";
        values[2] = "39";
        imgTable.setVisibility(View.VISIBLE);
        imgTitle.setVisibility(View.VISIBLE);
      }
      else if ((age >= 40) && (age < 60)) {
        values[0] = "23";
        values[1] = "35";
        values[2] = "40";
        imgTable.setVisibility(View.VISIBLE);
        imgTitle.setVisibility(View.VISIBLE);
      }
      else if ((age >= 60) && (age < 80)) {
        values[0] = "24";
        values[1] = "36";
        values[2] = "42";
        imgTable.setVisibility(View.VISIBLE);
        imgTitle.setVisibility(View.VISIBLE);
      }
    }	
    else if (sex == 2) {
      if ((age >= 20) && (age < 40)) {
        values[0] = "8";
        values[1] = "19";
        values[2] = "25";
        imgTable.setVisibility(View.VISIBLE);
        imgTitle.setVisibility(View.VISIBLE);
      }
      else if ((age >= 40) && (age < 60)) {
        values[0] = "11";
        values[1] = "22";
        values[2] = "27";
        imgTable.setVisibility(View.VISIBLE);
        imgTitle.setVisibility(View.VISIBLE);
      }
      else if ((age >= 60) && (age < 80)) {
        values[0] = "13";
        values[1] = "25";
        values[2] = "30";
        imgTable.setVisibility(View.VISIBLE);
        imgTitle.setVisibility(View.VISIBLE);
      }
    }
    return values;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Guarded because userData is assigned partway through onCreate.
    if (null != userData) userData.close();
  }  

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Disables this screen's own entry in the menu prepared by the base class; findItem returns
    // null if that item is absent, which would throw here.
    menu.findItem(ViewIds.menu_indicespoids).setEnabled(false);
    return true;
  }
}
