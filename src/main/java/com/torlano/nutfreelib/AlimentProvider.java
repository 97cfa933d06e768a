/*
 * Exposes the aliment database read-only through a content provider. A static UriMatcher maps four
 * URI shapes to codes 0 to 3, and query sends each code to a helper. Each helper picks a column
 * list and asks AlimentDatabase for either a name search or a row-id lookup. Name and suggestion
 * searches take their text from selectionArgs[0], while single-aliment and shortcut lookups take
 * the row id from the URI's last segment. getType reports a MIME type per code, and insert, update
 * and delete all throw.
 */
package com.torlano.nutfreelib;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import com.torlano.nutfree.AlimentDatabase;

/**
 * Content provider giving access to the aliment database and to search suggestions.
 */
public class AlimentProvider extends ContentProvider {

    String tag = "AlimentProvider";
    /**
     * URI_MATCHER is built from this value when the class loads, so reassigning this non-final
     * field later does not change which URIs match.
     */
    public static String AUTHORITY = "com.torlano.nutfreelib.AlimentProvider";

    /**
     * Built once at class load, with these codes: 0 for the aliment list, 1 for a single aliment,
     * 2 for suggestions and 3 for shortcut refresh.
     */
    private static final UriMatcher URI_MATCHER = buildUriMatcher();

    private AlimentDatabase database;

    /**
     * Builds up a UriMatcher for search suggestion and shortcut refresh queries.
     */
    private static UriMatcher buildUriMatcher() {
        // Unrecognised URIs match NO_MATCH (-1), which query and getType send to their default
        // branch and reject.
        UriMatcher matcher =  new UriMatcher(UriMatcher.NO_MATCH);
        // to get aliments...
        matcher.addURI(AUTHORITY, "aliments", 0);
        // '#' matches only a numeric segment, so aliments/42 gives code 1 while aliments/abc
        // matches nothing.
        matcher.addURI(AUTHORITY, "aliments/#", 1);
        // to get suggestions...
        matcher.addURI(AUTHORITY, SearchManager.SUGGEST_URI_PATH_QUERY, 2);
        // The bare suggestion path and one with a trailing segment both map to code 2. The
        // trailing text is not read; the search text comes from selectionArgs.
        matcher.addURI(AUTHORITY, SearchManager.SUGGEST_URI_PATH_QUERY + "/*", 2);

        //  Add a path to recognize suggested results
                matcher.addURI(AUTHORITY, SearchManager.SUGGEST_URI_PATH_SHORTCUT, 3);
                // Shortcut refreshes carry the row id as the trailing segment, which
                // querySuggestShortcut reads. Here '*' accepts any text, not only digits.
                matcher.addURI(AUTHORITY, SearchManager.SUGGEST_URI_PATH_SHORTCUT + "/*", 3);
        return matcher;
    }

    @Override
    public boolean onCreate() {
        // getContext() is available at this point because the system calls onCreate after
        // attaching the provider.
        database = new AlimentDatabase(getContext());
        return true;
    }

    /**
     * Handles all the aliment searches and suggestion queries from the Search Manager.
     * When requesting a specific aliment, the uri alone is required.
     * When searching all of the aliments for matches, the selectionArgs argument must carry
     * the search query as the first element.
     * All other arguments are ignored.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {

        // Use the UriMatcher to see what kind of query we have and format the db query accordingly
        Cursor cursor;
        switch (URI_MATCHER.match(uri)) {
            case 0:
                // An empty array passes this check, but selectionArgs[0] then throws
                // ArrayIndexOutOfBoundsException. The same applies to the suggestion branch.
                if (selectionArgs == null) {
                    throw new IllegalArgumentException(
                            "selectionArgs must be provided for the Uri: " + uri);
                }
            	   cursor =queryAlimentsByName(selectionArgs[0]);
               break;
            case 1:
            	   // The row id comes from the URI path, so selectionArgs may be null for this
            	   // code.
            	   cursor = queryAliment(uri);
            break;
            case 2:
                if (selectionArgs == null) {
                    throw new IllegalArgumentException(
                            "selectionArgs must be provided for the Uri: " + uri);
                }
                cursor = querySuggestions(selectionArgs[0]);
            break;
    		case 3:
    			cursor = querySuggestShortcut(uri);
    		break;
            default:
                throw new IllegalArgumentException("Unknown Uri: " + uri);
        }
        return cursor;
    }

    /**
     * Handles query requests from the Search Manager.
     */
    private Cursor querySuggestions(String query) {

        // lowercase the query
        query = query.toLowerCase();
        // These are the SearchManager suggestion column names. The search dialog shows
        // suggest_text_1 and puts suggest_intent_data_id into the intent it fires.
        String[] columns = new String[] {
                "_id",
                "suggest_text_1",
                "suggest_intent_data_id"};

        return database.searchFood(query, columns);
    }

    /**
     * Donne une liste d'aliments suivant le nom donné
     */

    private Cursor queryAlimentsByName(String query)
    {

        // The text is lowercased the same way as suggestion queries, so a name typed in any case
        // reaches searchFood in lower case.
        query = query.toLowerCase();

        // This is the same searchFood call as for suggestions, with a wider projection: _id,
        // suggest_text_2, the full nutrient set, the measure and weight pairs, and the remaining
        // flag columns.
        String[] columns = new String[] {
        	"_id","suggest_text_1","suggest_text_2","VITAMINEC","rowId","CATEG_ID","SODIUM"
        	,"MAGNESIUM","PHOSPHORE","POTASSIUM","CALCIUM","MANGANESE","FER","CUIVRE"
        	,"ZINC","SELENIUM","IODE","PROTEINE","GLUCIDES","SUCRES","ENERGIE_CAL"
        	,"AMIDON","POLYOLS","FIBRES","EAU","LIPIDES","AG_SATURES","AG_MONOINSATURES"
        	,"AG_POLYINSATURES","VITAMINEA","BETA_CAROTENE","VITAMINED","VITAMINEE","VITAMINEK"
        	,"VITAMINEB1","VITAMINEB2","VITAMINEB3","VITAMINEB5","VITAMINEB6","VITAMINEB12","VITAMINEB9"
        	,"ALCOOL","CHOLESTEROL","MESURE_1","POIDS_1","MESURE_2","POIDS_2","DECHETS","ISCREA"};
        return database.searchFood(query, columns);
    }
    
    
    
    /**
     * Returns the aliment whose row id is the last segment of the Uri.
     */

    private Cursor queryAliment(Uri uri)
    {

    	// For code 1 the matcher's '#' pattern guarantees this segment is numeric.
    	String rowId = uri.getLastPathSegment();

        // Unlike the name search, this projection leaves out _id.
        String[] columns = new String[] {"suggest_text_1","suggest_text_2","VITAMINEC","rowId","CATEG_ID","SODIUM"
        	,"MAGNESIUM","PHOSPHORE","POTASSIUM","CALCIUM","MANGANESE","FER","CUIVRE"
        	,"ZINC","SELENIUM","IODE","PROTEINE","GLUCIDES","SUCRES","ENERGIE_CAL"
        	,"AMIDON","POLYOLS","FIBRES","EAU","LIPIDES","AG_SATURES","AG_MONOINSATURES"
        	,"AG_POLYINSATURES","VITAMINEA","BETA_CAROTENE","VITAMINED","VITAMINEE","VITAMINEK"
        	,"VITAMINEB1","VITAMINEB2","VITAMINEB3","VITAMINEB5","VITAMINEB6","VITAMINEB12","VITAMINEB9"
        	,"ALCOOL","CHOLESTEROL","MESURE_1","POIDS_1","MESURE_2","POIDS_2","DECHETS","ISCREA"};
        return database.queryByRowId(rowId, columns);
    }


    
    private Cursor querySuggestShortcut(Uri uri) {

        String rowId = uri.getLastPathSegment();

        // suggest_shortcut_id and suggest_intent_data_id are added to the full column set, so the
        // refreshed shortcut row carries the suggestion columns the search dialog reads.
        String[] columns = new String[] {
                "_id",
                "suggest_text_1","suggest_text_2","VITAMINEC","rowId","CATEG_ID","SODIUM"
            	,"MAGNESIUM","PHOSPHORE","POTASSIUM","CALCIUM","MANGANESE","FER","CUIVRE"
            	,"ZINC","SELENIUM","IODE","PROTEINE","GLUCIDES","SUCRES","ENERGIE_CAL"
            	,"AMIDON","POLYOLS","FIBRES","EAU","LIPIDES","AG_SATURES","AG_MONOINSATURES"
            	,"AG_POLYINSATURES","VITAMINEA","BETA_CAROTENE","VITAMINED","VITAMINEE","VITAMINEK"
            	,"VITAMINEB1","VITAMINEB2","VITAMINEB3","VITAMINEB5","VITAMINEB6","VITAMINEB12","VITAMINEB9"
            	,"ALCOOL","CHOLESTEROL","MESURE_1","POIDS_1","MESURE_2","POIDS_2","DECHETS","ISCREA",
                "suggest_shortcut_id",
                "suggest_intent_data_id"
            };
        return database.queryByRowId(rowId, columns);
    }
        @Override
    public String getType(Uri uri) {
        // Codes 0 and 1 report the directory and item cursor types, and codes 2 and 3 use the
        // SearchManager constants. Any other URI throws, as in query.
        switch (URI_MATCHER.match(uri)) {
            case 0:
                return "vnd.android.cursor.dir/vnd.example.android.searchabledict";
            case 1:
                return "vnd.android.cursor.item/vnd.example.android.searchabledict";
            case 2:
            	   return SearchManager.SUGGEST_MIME_TYPE;
            case 3:
            	   return SearchManager.SHORTCUT_MIME_TYPE;
            default:
                throw new IllegalArgumentException("Unknown URL " + uri);
        }
    }


    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The provider is read-only, so every write call ends in this exception.
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
            String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
