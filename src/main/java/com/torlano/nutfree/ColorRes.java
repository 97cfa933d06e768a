package com.torlano.nutfree;

/** Colour ids, each the aapt constant of the same name. */
public final class ColorRes {
    public static final int app_background_color = R.color.app_background_color;
    public static final int couleur_alterne_liste = R.color.couleur_alterne_liste;
    public static final int couleur_principale = R.color.couleur_principale;
    public static final int couleur_top_favori_fond = R.color.couleur_top_favori_fond;
    public static final int couleur_top_favori_texte = R.color.couleur_top_favori_texte;
}
