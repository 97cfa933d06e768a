/*
 * Builds one list row per logged food for the day summary, reading every per-row value from
 * parallel arrays held by the owning BilanFragment at the row's position. Each row shows name,
 * portion, weight, a bar sized from barWidths, and the nutrient amount or percentage. The first
 * row of each meal type also shows a meal header with that meal's total. The last row of each meal
 * group shows an add link. Row buttons get add, delete and edit listeners that capture the
 * position and act on the fragment's arrays.
 */
package com.torlano.nutfree;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class BilanAdapter extends BaseAdapter{

	Activity activity;
	/**
	 * Only sizes the list and answers getItem; getView reads the owner's arrays by the same index.
	 */
	String foodNames[];
	final BilanFragment owner;

    public BilanAdapter(BilanFragment owner, Activity activity, String foodNames[]){
    	super();
    	this.owner = owner;
    	this.activity=activity;
    	this.foodNames=foodNames;  
    }
	
	public int getCount() {
		return foodNames.length;
       }
	
	public Object getItem(int index) {
		return foodNames[index];
	}
	
	public long getItemId(int i){
		return i;
	}
	
	public View getView(int position, View convertView, ViewGroup parent){
		// A fresh row is inflated on every call and convertView is not reused, so no state carries
		// over from a row shown earlier.
		View row=activity.getLayoutInflater().inflate(LayoutIds.userbilanfragmentcompteurs_row, null);

		LinearLayout couleurArriere = (LinearLayout)row.findViewById(ViewIds.LayoutInfos);
		
	        // Odd positions use the app background and even ones the alternate colour, striping
	        // the list.
	        if(position %2 == 1){
	        	couleurArriere.setBackgroundColor(owner.getActivity().getResources().getColor(ColorRes.app_background_color));
	        } else {
	        	couleurArriere.setBackgroundColor(owner.getActivity().getResources().getColor(ColorRes.couleur_alterne_liste));}
	        
	        // A null food name hides the row's info block.
	        if(owner.foodNames[position] == null){
	        	couleurArriere.setVisibility(View.GONE);}
	
			RelativeLayout typeRepas = (RelativeLayout)row.findViewById(ViewIds.typerepasrelativelayout);
			TextView typeRepasLibelleTxview = (TextView)row.findViewById(ViewIds.libelletyperepas);
			TextView typeRepasApport = (TextView)row.findViewById(ViewIds.totalapporttyperepas);		
			
			TextView nameTxview = (TextView)row.findViewById(ViewIds.title);
			
			TextView colorbar = (TextView)row.findViewById(ViewIds.colortext01);
			
			TextView poidsTxview = (TextView)row.findViewById(ViewIds.alimentpoids);
			
			nameTxview.setText(owner.foodNames[position]+" ("+owner.portionLabels[position]+")");
			
			colorbar.setWidth(owner.barWidths[position]);
			
			poidsTxview.setText(owner.weights[position]+"g");
			
			TextView pourcentageTxview = (TextView)row.findViewById(ViewIds.apport_pourcentage);
			TextView apportNutrimentTxview = (TextView)row.findViewById(ViewIds.alimentapportnutriment);
		
			// The position == 0 test comes first, so position-1 is never read at index 0. Example:
			// mealTypes {0,0,2} gives headers on rows 0 and 2.
			if((position == 0) || (owner.mealTypes[position] != owner.mealTypes[position-1])) { 								
			// si premier aliment = typerepas0 ou typerepas courant <> typerepas précédent alors ajouter le label
				String libelle= "";
				// Meal types 0 to 3 map to typerepas1 to typerepas4; any other value leaves the
				// label empty.
				if(owner.mealTypes[position] == 0) {
					libelle = owner.getResources().getString(StringIds.typerepas1);
				} else {
					if(owner.mealTypes[position] == 1) {
						libelle = owner.getResources().getString(StringIds.typerepas2);
					} else {
						if(owner.mealTypes[position] == 2) {
							libelle = owner.getResources().getString(StringIds.typerepas3);;
						} else {
							if(owner.mealTypes[position] == 3) {
								libelle = owner.getResources().getString(StringIds.typerepas4);;}}}}
				typeRepasLibelleTxview.setText(libelle);
				// Shows the total that loadData summed for this meal type, formatted according to
				// displayMode.
				typeRepasApport.setText(owner.dbHelper.formatAmount(owner.totals[owner.mealTypes[position]], owner.displayMode));
				
				typeRepas.setVisibility(View.VISIBLE);}

			// percentages holds sentinels set in loadData: -2 shows the not-available text and no
			// amount, -1 shows the amount without a percentage, and any other value shows both.
			if(owner.percentages[position] == -2) {
				pourcentageTxview.setText(owner.getResources().getString(StringIds.non_disponible));
			} else {
				if(owner.percentages[position] == -1) {
					apportNutrimentTxview.setText(owner.dbHelper.formatAmount(owner.amounts[position], owner.displayMode));
				} else {	
					pourcentageTxview.setText(owner.percentages[position]+"%");
					apportNutrimentTxview.setText(owner.dbHelper.formatAmount(owner.amounts[position], owner.displayMode));}}

			final TextView ajouterAlimenttxtv;
			ajouterAlimenttxtv = (TextView)row.findViewById(ViewIds.ajouterAlimenttxtv);
			// The add link goes on the last row of each meal group: the list's last row, or a row
			// whose next row has a different meal type. Example: {0,0,2} shows it on rows 1 and 2.
			if(position == owner.mealTypes.length-1 ) { // si dernier élement de la liste
				ajouterAlimenttxtv.setVisibility(View.VISIBLE); // rendre visible "ajouter un aliment"
				ajouterAlimenttxtv.setOnClickListener(new AddFoodClickListener(this, position));
	    	} else if(position <= owner.mealTypes.length-2) {										   // sinon si element suivant != type courant alors 
				if(owner.mealTypes[position] != owner.mealTypes[position+1]) {
					ajouterAlimenttxtv.setVisibility(View.VISIBLE);
					ajouterAlimenttxtv.setOnClickListener(new AddFoodClickListener(this, position));}}
			
			ImageButton btnSuppr = (ImageButton)row.findViewById(ViewIds.btnSuppr);
			// Delete and edit listeners capture this position and index the same fragment arrays
			// with it.
			btnSuppr.setOnClickListener(new DeleteFoodClickListener(this, position));

			ImageButton btnModif = (ImageButton)row.findViewById(ViewIds.btnModif);
			btnModif.setOnClickListener(new EditFoodClickListener(this, position));
		
		return row;}}
