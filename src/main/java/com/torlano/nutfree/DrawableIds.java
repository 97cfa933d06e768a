/*
 * Gathers drawable resource ids in one class for the screens to use instead of R; each field
 * copies its R.drawable value, so renaming or removing a drawable fails to compile here.
 */
package com.torlano.nutfree;

/** Drawable ids, each the aapt constant of the same name. */
public final class DrawableIds {
    public static final int ic_action_important = R.drawable.ic_action_important;
    public static final int ic_action_not_important = R.drawable.ic_action_not_important;
    public static final int linearborder = R.drawable.linearborder;
    public static final int linearborder2 = R.drawable.linearborder2;
    public static final int linearborder2_grenat = R.drawable.linearborder2_grenat;
    public static final int linearborder_grenat = R.drawable.linearborder_grenat;
}
