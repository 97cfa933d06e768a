/*
 * Gives named int constants whose values rise by one from the first to the last, so other code can
 * refer to each by name in place of its number.
 */
package com.torlano.nutfree;

public final class DimenResourceIds {

	/**
	 * The five size steps go from very small to very big, with their values in that same rising
	 * order.
	 */
	public final static int taille_very_small = 2131427328;
	public final static int taille_small = 2131427329;
	public final static int taille_medium = 2131427330;
	public final static int taille_big = 2131427331;
	public final static int taille_very_big = 2131427332;
	
	public final static int padding_table_form_crea = 2131427333;
		
	public final static int scrollview_padding = 2131427334;
	
	public final static int boutons_width = 2131427335;
	public final static int boutons_padding = 2131427336;
	public final static int layout_margin = 2131427337;
	public final static int quantite_edittext_width = 2131427338;
	/**
	 * The prefixed names sit in the same run of values; each number is written out in full, so
	 * inserting a constant would shift none of the others.
	 */
	public final static int AF_boutons_paddingTopBottom = 2131427339;
	
	public final static int AF_list_text_size = 2131427340;
	public final static int AF_list_paddingtop = 2131427341;
	public final static int AF_list_paddingbottom = 2131427342;
	public final static int AF_affich_poids_paddingTopBottom = 2131427343;
	
	public final static int AS_paddingTopBottom = 2131427344;
	
	public final static int URA_paddingBoutonAll = 2131427345;
	
	public final static int AC_paddingTop = 2131427346;
	
	public final static int UB_paddingTopBottom = 2131427347;
	public final static int UB_paddingLeftColore = 2131427348;
	
	/**
	 * None of these constants is computed from another; each value is a literal that can be
	 * changed on its own.
	 */
	public final static int ParametresRegime_padding_rubriques = 2131427349;
	public final static int titre_padding_top = 2131427350;
	public final static int titre_padding_bottom = 2131427351;
	
	public final static int PoidsImc_padding_rubriques = 2131427352;
	
	public final static int core_icon_size = 2131427353;
	public final static int core_icon_marginleft = 2131427354;
	public final static int PoidsInput_marge_note = 2131427355;
	public final static int PoidsInput_padding_rubriques = 2131427356;
	public final static int PoidsInput_padding_btn_valider = 2131427357;
}
