/*
 * Gathers layout resource ids in one class so screens name layouts through LayoutIds rather than
 * R; each field copies its R.layout value, so renaming or removing a layout fails to compile here.
 * Several come in pairs: a screen or list layout and the row layout its cursor adapter inflates
 * for each entry.
 */
package com.torlano.nutfree;

/** Layout ids, each the aapt constant of the same name. */
public final class LayoutIds {
    public static final int admin = R.layout.admin;
    public static final int aide = R.layout.aide;
    public static final int ajouterbrowseraliments = R.layout.ajouterbrowseraliments;
    public static final int ajouterbrowseralimentsrow = R.layout.ajouterbrowseralimentsrow;
    public static final int ajouterfragmentalimentscrees = R.layout.ajouterfragmentalimentscrees;
    public static final int ajouterfragmentalimentscreesrow = R.layout.ajouterfragmentalimentscreesrow;
    /**
     * Favourites tab and its row: the tab layout must hold favorisListView and the empty-list
     * text, and the row must hold the name, checkBox1 and favoripoids2 views that the view binder
     * fills.
     */
    public static final int ajouterfragmentfavoris = R.layout.ajouterfragmentfavoris;
    public static final int ajouterfragmentfavorisrow = R.layout.ajouterfragmentfavorisrow;
    /**
     * Category list and its row; the row must hold macategorienom, which the adapter fills from
     * CategLibelle and the click handler reads back as the label passed to the browser.
     */
    public static final int ajouterfragmentlistecategories = R.layout.ajouterfragmentlistecategories;
    public static final int ajouterfragmentlistecategoriesrow = R.layout.ajouterfragmentlistecategoriesrow;
    /**
     * Search tab; it must contain the views text and list, used for the instructions, the
     * no-result message or the result list.
     */
    public static final int ajouterfragmentmoteur = R.layout.ajouterfragmentmoteur;
    public static final int ajoutertabs = R.layout.ajoutertabs;
    public static final int alimdatabaseactivity = R.layout.alimdatabaseactivity;
    public static final int alimentcreer = R.layout.alimentcreer;
    public static final int alimentcreerus = R.layout.alimentcreerus;
    public static final int alimentfiche = R.layout.alimentfiche;
    public static final int alimentfiche_listheader = R.layout.alimentfiche_listheader;
    public static final int alimentficherow = R.layout.alimentficherow;
    public static final int apropos = R.layout.apropos;
    public static final int custom_marker_view = R.layout.custom_marker_view;
    public static final int foodselectorfragment = R.layout.foodselectorfragment;
    public static final int foodselectorfragmentaide = R.layout.foodselectorfragmentaide;
    public static final int foodselectorrow = R.layout.foodselectorrow;
    /**
     * Set as the food selector activity's content before its four action bar tabs are added.
     */
    public static final int foodselectortabs = R.layout.foodselectortabs;
    public static final int parametresfragmentavances = R.layout.parametresfragmentavances;
    public static final int parametresfragmentavancesus = R.layout.parametresfragmentavancesus;
    public static final int parametresfragmentobjectifs = R.layout.parametresfragmentobjectifs;
    public static final int parametrestabs = R.layout.parametrestabs;
    public static final int poidsgraphe = R.layout.poidsgraphe;
    public static final int poidsimc = R.layout.poidsimc;
    public static final int poidsinputfragment = R.layout.poidsinputfragment;
    public static final int poidsjournalfragment = R.layout.poidsjournalfragment;
    public static final int poidsjournalfragmentrow = R.layout.poidsjournalfragmentrow;
    public static final int poidstabs = R.layout.poidstabs;
    public static final int upgrade = R.layout.upgrade;
    public static final int userbilanfragment = R.layout.userbilanfragment;
    public static final int userbilanfragmentcompteurs = R.layout.userbilanfragmentcompteurs;
    public static final int userbilanfragmentcompteurs_listheader = R.layout.userbilanfragmentcompteurs_listheader;
    public static final int userbilanfragmentcompteurs_row = R.layout.userbilanfragmentcompteurs_row;
    public static final int userbilanfragmentgraphe = R.layout.userbilanfragmentgraphe;
    public static final int userbilanfragmentgraphe_row = R.layout.userbilanfragmentgraphe_row;
    public static final int userbilanfragmentrow = R.layout.userbilanfragmentrow;
    public static final int userbilantabs = R.layout.userbilantabs;
}
