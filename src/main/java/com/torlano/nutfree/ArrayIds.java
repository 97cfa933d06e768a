/*
 * Holds named int constants with consecutive values, so code can refer to each list entry by a
 * readable name instead of a raw number.
 */
package com.torlano.nutfree;

public final class ArrayIds {

    public final static int typerepaslist = 2131361792;
    public static final int jourslist = 2131361793;
    public static final int methodefoodselector = 2131361794;
    public static final int systemesmesurelist = 2131361795;
    public static final int sexelist = 2131361796;
    public static final int activitelist = 2131361797;
    public static final int pertegainparsemainelistlbs = 2131361798;
    public static final int pertegainparsemainelistkg = 2131361799;

}
